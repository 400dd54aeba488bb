/*
 * Pairs an mpriceCode with a SKU number, a tenant code and one BigDecimal price, pricesetNprice;
 * every field is mutable and unchecked.
 */
package cn.com.qj.bff.domain.mpr;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 会员价格
 */
public class MpMpriceDomain implements Serializable {

    private String mpriceCode;
    private String skuNo;
    private String tenantCode;
    /**
     * Null until set and exact decimal: 9.90 and 9.9 are equal by compareTo but not by equals.
     */
    private BigDecimal pricesetNprice;

    public String getMpriceCode() {
        return mpriceCode;
    }

    public void setMpriceCode(String mpriceCode) {
        this.mpriceCode = mpriceCode;
    }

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

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }
}
