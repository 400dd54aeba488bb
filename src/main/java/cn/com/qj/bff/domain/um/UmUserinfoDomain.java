/*
 * Links a userinfo record, identified by its numeric userinfoId and its userinfoCode, to a
 * userCode within a tenantCode. It is a plain serializable bean with no logic, so any of the four
 * fields can be null independently.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

/**
 * 会员信息
 */
public class UmUserinfoDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A boxed Integer: null means the id was never set, which a primitive int could not express.
     */
    private Integer userinfoId;
    private String userinfoCode;
    private String userCode;
    private String tenantCode;

    public Integer getUserinfoId() {
        return userinfoId;
    }

    public void setUserinfoId(Integer userinfoId) {
        this.userinfoId = userinfoId;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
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
