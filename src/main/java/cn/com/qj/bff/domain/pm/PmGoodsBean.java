/*
 * Holds only a SKU number and a tenant code, the same two fields as OcShoppingGoodsReDomain, but
 * with a fixed serialization id.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

/**
 * 营销计算-赠品
 */
public class PmGoodsBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String skuNo;
    private String tenantCode;

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
