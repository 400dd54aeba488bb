/*
 * Pairs a promotion with one target: promotion and tenant codes plus a pptlType string and a
 * target code. Both of the latter are free strings, so no set of allowed values is enforced here.
 * PmPromotionTargetlistReDomain inherits all four fields.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

/**
 * 营销对象
 */
public class PmPromotionTargetlistDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String promotionCode;
    private String tenantCode;
    private String pptlType;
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

    public String getPptlType() {
        return pptlType;
    }

    public void setPptlType(String pptlType) {
        this.pptlType = pptlType;
    }

    public String getTargetCode() {
        return targetCode;
    }

    public void setTargetCode(String targetCode) {
        this.targetCode = targetCode;
    }
}
