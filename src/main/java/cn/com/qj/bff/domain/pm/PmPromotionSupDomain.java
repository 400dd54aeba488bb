/*
 * Serializable carrier of promotion and tenant codes only. Values are stored exactly as passed,
 * null or blank included, and instances compare by identity.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

/**
 * 营销供应商
 */
public class PmPromotionSupDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String promotionCode;
    private String tenantCode;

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
}
