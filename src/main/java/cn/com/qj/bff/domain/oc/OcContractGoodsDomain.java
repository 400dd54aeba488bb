/*
 * Describes one order line: an appmanageIcode, several BigDecimal money, price and quantity
 * figures, goods and SKU identifiers and names, and two member code/name pairs. Both
 * OcContractDomain.goodsList and PackageDomain.contractGoodsList use it. No method computes or
 * checks the figures, so any total must be set consistently by the caller.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单商品
 */
public class OcContractGoodsDomain implements Serializable {

    /**
     * Fixed stream id; keep it unchanged so already serialized instances can still be read.
     */
    private static final long serialVersionUID = 1L;

    private String appmanageIcode;
    /**
     * contractGoodsInmoney and contractGoodsMoney are separate figures; neither is derived here
     * from the other or from price and quantity.
     */
    private BigDecimal contractGoodsInmoney;
    private BigDecimal contractGoodsMoney;
    /**
     * Unit price as given; for example, price 3.00 with goodsNum 2 gives a money of 6.00 only if
     * the setter stores 6.00.
     */
    private BigDecimal contractGoodsPrice;
    /**
     * goodsCamount and goodsNum are two distinct quantities, and no rule here ties them together.
     */
    private BigDecimal goodsCamount;
    private BigDecimal goodsNum;
    private String goodsName;
    /**
     * goodsNo, goodsCode, skuCode and skuNo are four distinct identifier strings, so a lookup must
     * use the one its target expects.
     */
    private String goodsNo;
    private String goodsCode;
    private String skuCode;
    private String skuNo;
    private String skuName;
    /**
     * memberBcode and memberBname match field names on OcContractDomain, while memberCode and
     * memberName form a second pair; no code here checks them against each other.
     */
    private String memberBcode;
    private String memberBname;
    private String memberCode;
    private String memberName;

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public BigDecimal getContractGoodsInmoney() {
        return contractGoodsInmoney;
    }

    public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
        this.contractGoodsInmoney = contractGoodsInmoney;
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

    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
