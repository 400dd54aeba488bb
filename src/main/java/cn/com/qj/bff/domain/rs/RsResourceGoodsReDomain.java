/*
 * Describes one goods item by code, with its brand, channel and tenant codes and a list of its
 * SKUs. Each RsSkuDomain also carries its own goodsCode and tenantCode, and nothing here keeps
 * them equal to this object's.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;
import java.util.List;

/**
 * 商品
 */
public class RsResourceGoodsReDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String goodsCode;
    private String brandCode;
    private String channelCode;
    private String tenantCode;
    private List<RsSkuDomain> rsSkuDomainList;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public List<RsSkuDomain> getRsSkuDomainList() {
        return rsSkuDomainList;
    }

    /**
     * Keeps the caller's list reference. Serialization needs the actual list implementation to be
     * serializable.
     */
    public void setRsSkuDomainList(List<RsSkuDomain> rsSkuDomainList) {
        this.rsSkuDomainList = rsSkuDomainList;
    }
}
