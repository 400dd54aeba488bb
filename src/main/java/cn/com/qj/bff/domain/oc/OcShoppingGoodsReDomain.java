/*
 * Holds only a SKU number and a tenant code, with no quantity or price; the runtime derives its
 * serialization id from the class shape.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

/**
 * 购物车商品
 */
public class OcShoppingGoodsReDomain implements Serializable {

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
