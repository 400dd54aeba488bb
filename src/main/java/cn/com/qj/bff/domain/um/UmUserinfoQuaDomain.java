/*
 * Carries one qualification entry for a userinfo record: a userinfoQuaKey, the userinfoCode it
 * belongs to and the tenantCode, each a String with plain accessors. UmUserinfoQuaReDomain extends
 * it without adding fields.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

/**
 * 会员资质
 */
public class UmUserinfoQuaDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userinfoQuaKey;
    private String userinfoCode;
    private String tenantCode;

    public String getUserinfoQuaKey() {
        return userinfoQuaKey;
    }

    public void setUserinfoQuaKey(String userinfoQuaKey) {
        this.userinfoQuaKey = userinfoQuaKey;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
