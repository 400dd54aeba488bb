/*
 * Holds a tginfoMenuCode and tenantCode pair with plain accessors and no validation, so either
 * value may be null or empty when read.
 */
package cn.com.qj.bff.domain.cms;

import java.io.Serializable;

/**
 * 站点栏目
 */
public class CmsTginfoMenuReDomain implements Serializable {

    private String tginfoMenuCode;
    private String tenantCode;

    public String getTginfoMenuCode() {
        return tginfoMenuCode;
    }

    public void setTginfoMenuCode(String tginfoMenuCode) {
        this.tginfoMenuCode = tginfoMenuCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
