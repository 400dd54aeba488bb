/*
 * Links a brand relation code to a brand code within a tenant. The three strings are stored as
 * given, and nothing here checks that the brand code exists or matches an RsBrandDomain.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

/**
 * 品牌关联
 */
public class RsBrandRelationReDomain implements Serializable {

    private static final long serialVersionUID = 1L;
    private String brandRelationCode;
    private String brandCode;
    private String tenantCode;

    public String getBrandRelationCode() {
        return brandRelationCode;
    }

    public void setBrandRelationCode(String brandRelationCode) {
        this.brandRelationCode = brandRelationCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
