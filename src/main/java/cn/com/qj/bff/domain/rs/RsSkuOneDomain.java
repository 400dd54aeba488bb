/*
 * Ties a skuOneCode setting to a skuCode and a channel, with a skuOneValue string, a skuOneNum
 * amount, a tenant, a data state and a list of RsSkuOnelistDomain rows. Each list row carries its
 * own skuOneCode and tenantCode. Nothing here checks that those match this object's values, or
 * that skuOneNum is positive.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 商品起订量设置
 */
public class RsSkuOneDomain implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * skuOneId and dataState are boxed, so both read null until set.
     */
    private Integer skuOneId;
    private String skuOneCode;
    private String skuCode;
    /**
     * Stored as a String alongside the numeric skuOneNum; nothing here keeps the two consistent.
     */
    private String skuOneValue;
    private String channelCode;
    private BigDecimal skuOneNum;
    private String tenantCode;
    private Integer dataState;
    /**
     * Holds the caller's list itself. A null list stays null and is not replaced with an empty
     * one.
     */
    private List<RsSkuOnelistDomain> rsSkuOnelistDomainList;

    public Integer getSkuOneId() {
        return skuOneId;
    }

    public void setSkuOneId(Integer skuOneId) {
        this.skuOneId = skuOneId;
    }

    public String getSkuOneCode() {
        return skuOneCode;
    }

    public void setSkuOneCode(String skuOneCode) {
        this.skuOneCode = skuOneCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuOneValue() {
        return skuOneValue;
    }

    public void setSkuOneValue(String skuOneValue) {
        this.skuOneValue = skuOneValue;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public BigDecimal getSkuOneNum() {
        return skuOneNum;
    }

    public void setSkuOneNum(BigDecimal skuOneNum) {
        this.skuOneNum = skuOneNum;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public List<RsSkuOnelistDomain> getRsSkuOnelistDomainList() {
        return rsSkuOnelistDomainList;
    }

    public void setRsSkuOnelistDomainList(List<RsSkuOnelistDomain> rsSkuOnelistDomainList) {
        this.rsSkuOnelistDomainList = rsSkuOnelistDomainList;
    }
}
