/*
 * Links an entry code to a skuOneCode setting within a tenant. Setting skuOneCode here does not
 * add the entry to any RsSkuOneDomain list, and the three strings are stored unchecked.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

/**
 * 商品起订量用户范围
 */
public class RsSkuOnelistDomain implements Serializable {

    private static final long serialVersionUID = 1L;
    private String skuOnelistCode;
    private String skuOneCode;
    private String tenantCode;

    public String getSkuOnelistCode() {
        return skuOnelistCode;
    }

    public void setSkuOnelistCode(String skuOnelistCode) {
        this.skuOnelistCode = skuOnelistCode;
    }

    public String getSkuOneCode() {
        return skuOneCode;
    }

    public void setSkuOneCode(String skuOneCode) {
        this.skuOneCode = skuOneCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
