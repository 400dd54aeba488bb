/*
 * Carries one user attribute entry: an integer userattrType, the userCode it belongs to, a
 * free-text userattrRemark and the tenantCode, with plain getters and setters.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

/**
 * 用户属性
 */
public class UmUserattrReDomainBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An Integer type code with no range checked here; it is null until set, so unboxing it (for
     * example in a switch) throws NullPointerException when it is unset.
     */
    private Integer userattrType;
    private String userCode;
    private String userattrRemark;
    private String tenantCode;

    public Integer getUserattrType() {
        return userattrType;
    }

    public void setUserattrType(Integer userattrType) {
        this.userattrType = userattrType;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserattrRemark() {
        return userattrRemark;
    }

    public void setUserattrRemark(String userattrRemark) {
        this.userattrRemark = userattrRemark;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
