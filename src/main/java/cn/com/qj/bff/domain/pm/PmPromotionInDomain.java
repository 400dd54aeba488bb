/*
 * Bundles promotion and tenant codes with a target type, a target code and a sendtype value. Every
 * field is a nullable reference that the accessors only read or replace, so callers decide which
 * combinations are valid.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

/**
 * 营销缓存(pm-promotion)
 */
public class PmPromotionInDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String promotionCode;
    private String tenantCode;
    /**
     * Boxed, so it can be null. PromotionConstants.TARGET_TYPE_0.equals(targetType) returns false
     * for null, whereas an unboxing comparison would throw NullPointerException.
     */
    private Integer targetType;
    private Integer sendtype;
    private String targetCode;

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getTargetType() {
        return targetType;
    }

    public void setTargetType(Integer targetType) {
        this.targetType = targetType;
    }

    public Integer getSendtype() {
        return sendtype;
    }

    public void setSendtype(Integer sendtype) {
        this.sendtype = sendtype;
    }

    public String getTargetCode() {
        return targetCode;
    }

    public void setTargetCode(String targetCode) {
        this.targetCode = targetCode;
    }
}
