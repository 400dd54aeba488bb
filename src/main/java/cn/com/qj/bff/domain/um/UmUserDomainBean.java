/*
 * Holds a user's numeric userId, its userCode and the tenantCode as a serializable bean with plain
 * accessors.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UmUserDomainBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An Integer, so an absent id stays null; unboxing it into an int while it is null throws
     * NullPointerException.
     */
    private Integer userId;
    private String userCode;
    private String tenantCode;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
