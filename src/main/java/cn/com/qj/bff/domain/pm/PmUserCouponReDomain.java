/*
 * Ties a usercoupon code to a pbCode, a tenant, a user and a promotion. All five are plain strings
 * stored as given, with no check that they refer to existing records. The class has no equals or
 * hashCode, so instances compare by identity.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

/**
 * 用户优惠券
 */
public class PmUserCouponReDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String usercouponCode;
    private String pbCode;
    private String tenantCode;
    private String userCode;
    private String promotionCode;

    public String getUsercouponCode() {
        return usercouponCode;
    }

    public void setUsercouponCode(String usercouponCode) {
        this.usercouponCode = usercouponCode;
    }

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }
}
