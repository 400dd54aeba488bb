/*
 * Describes one goods line of an invoice record. It links back to the parent through invlistCode
 * and invlistOpcode and carries SKU and SPU identifiers, a quantity, a price and a money figure as
 * BigDecimal, and display names. No field relates the amounts, so money is not computed from price
 * and quantity here, and whatever sets them must keep them consistent.
 */
package cn.com.qj.bff.domain.inv;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 开票流水商品
 */
public class InvInvlistGoodsDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Join keys matching fields of the same names on InvInvlistDomain; nothing here enforces that
     * the values agree.
     */
    private String invlistCode;
    private String invlistOpcode;
    private String skuCode;
    private String spuCode;
    /**
     * Quantity is a BigDecimal, so fractional amounts such as 0.5 can be held.
     */
    private BigDecimal goodsNum;
    /**
     * Stored independently of contractGoodsPrice and goodsNum; for example, price 2.50 with
     * goodsNum 4 gives 10.00 here only if the setter passes 10.00.
     */
    private BigDecimal contractGoodsMoney;
    private BigDecimal contractGoodsPrice;
    private String goodsName;
    private String skuName;
    private String skuNo;
    private String goodsCode;

    public String getInvlistCode() {
        return invlistCode;
    }

    public void setInvlistCode(String invlistCode) {
        this.invlistCode = invlistCode;
    }

    public String getInvlistOpcode() {
        return invlistOpcode;
    }

    public void setInvlistOpcode(String invlistOpcode) {
        this.invlistOpcode = invlistOpcode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getContractGoodsMoney() {
        return contractGoodsMoney;
    }

    public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
        this.contractGoodsMoney = contractGoodsMoney;
    }

    public BigDecimal getContractGoodsPrice() {
        return contractGoodsPrice;
    }

    public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
        this.contractGoodsPrice = contractGoodsPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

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
}
