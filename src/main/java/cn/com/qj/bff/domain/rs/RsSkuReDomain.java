/*
 * Extends RsSkuDomain with extra price, quantity and descriptive fields: pricesetMakeprice, supply
 * number and weight, goodsName, dataPic, dataOpbillstate, goods number and weight, goodsAhnum,
 * goodsTopnum and saleChannel. It redeclares goodsNum, and its accessors override the superclass
 * pair, so on an instance of this class both getGoodsNum and setGoodsNum use the field declared
 * here. Like its parent it declares no serialVersionUID, so one is derived from the class shape.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 商品SKU
 */
public class RsSkuReDomain extends RsSkuDomain implements Serializable {

    private BigDecimal pricesetMakeprice;
    private BigDecimal goodsSupplynum;
    private String goodsName;
    private String dataPic;
    private Integer dataOpbillstate;
    /**
     * Separate from RsSkuDomain's private goodsNum. A value set through the overriding setter
     * lands here, and the superclass field is left as it was.
     */
    private BigDecimal goodsNum;
    private BigDecimal goodsWeight;
    private BigDecimal goodsAhnum;
    private BigDecimal goodsSupplyweight;
    private BigDecimal goodsTopnum;
    private String saleChannel;

    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }

    public BigDecimal getGoodsSupplynum() {
        return goodsSupplynum;
    }

    public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
        this.goodsSupplynum = goodsSupplynum;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        this.dataPic = dataPic;
    }

    public Integer getDataOpbillstate() {
        return dataOpbillstate;
    }

    public void setDataOpbillstate(Integer dataOpbillstate) {
        this.dataOpbillstate = dataOpbillstate;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    /**
     * Overrides RsSkuDomain.setGoodsNum, so calls made through an RsSkuDomain reference also reach
     * this method.
     */
    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getGoodsAhnum() {
        return goodsAhnum;
    }

    public void setGoodsAhnum(BigDecimal goodsAhnum) {
        this.goodsAhnum = goodsAhnum;
    }

    public BigDecimal getGoodsSupplyweight() {
        return goodsSupplyweight;
    }

    public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
        this.goodsSupplyweight = goodsSupplyweight;
    }

    public BigDecimal getGoodsTopnum() {
        return goodsTopnum;
    }

    public void setGoodsTopnum(BigDecimal goodsTopnum) {
        this.goodsTopnum = goodsTopnum;
    }

    public String getSaleChannel() {
        return saleChannel;
    }

    public void setSaleChannel(String saleChannel) {
        this.saleChannel = saleChannel;
    }
}
