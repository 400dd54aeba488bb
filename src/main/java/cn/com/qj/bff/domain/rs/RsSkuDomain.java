/*
 * Holds one SKU's keys and figures: skuNo, goodsCode, tenant, skuCode, a price and a goods
 * quantity. Price and quantity are BigDecimals, so fractional quantities are allowed. equals
 * treats 2.0 and 2.00 as different, unlike compareTo.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 商品SKU
 */
public class RsSkuDomain implements Serializable {

    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
     * adding or changing a member changes it.
     */
    private String skuNo;
    private String goodsCode;
    private String tenantCode;
    private BigDecimal pricesetNprice;
    private String skuCode;
    private BigDecimal goodsNum;

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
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

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }
}
