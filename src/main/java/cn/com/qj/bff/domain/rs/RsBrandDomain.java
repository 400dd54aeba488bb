/*
 * Describes a brand: numeric id, code and name, owning member code and name, channel code and
 * name, tenant and data state. Names are stored next to their codes rather than looked up, so a
 * renamed member or channel leaves stale names until the setters are called again. RsBrandReDomain
 * inherits every member.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

/**
 * 商品品牌
 */
public class RsBrandDomain implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * brandId and dataState are boxed Integers that stay null until set; unboxing either while
     * null throws NullPointerException.
     */
    private Integer brandId;
    private String brandCode;
    private String brandName;
    private String memberCode;
    private String memberName;
    /**
     * channelCode and channelName are separate fields, and nothing keeps them in step.
     */
    private String channelCode;
    private String channelName;
    private String tenantCode;
    private Integer dataState;

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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
}
