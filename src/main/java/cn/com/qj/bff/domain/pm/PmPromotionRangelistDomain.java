/*
 * Describes one range row of a promotion: its id, promotion and range codes, the pprl option
 * fields, three discount amounts, a coupon count, appmanageIcode, member and tenant identity, and
 * a data state. It is a flat value carrier: no field is derived from another, and each accessor
 * reads or replaces one field without checks. PmPromotionRangelistReDomain extends it without
 * adding fields, so any change here reaches that type too.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 营销范围
 */
public class PmPromotionRangelistDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer rather than int, so an unset id reads as null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer promotionRangelistId;
    private String promotionCode;
    private String rangeCode;
    private String pprlOpname;
    private String pprlOpurl;
    private String pprlOpcode3;
    /**
     * The three discount fields are independent BigDecimals. BigDecimal.equals compares scale, so
     * 5.0 and 5.00 differ, while compareTo reports them equal; this matters when matching amounts.
     */
    private BigDecimal discountAmount;
    private BigDecimal discountAmount1;
    private BigDecimal discountAmount4;
    /**
     * Boxed count that may be null. Handle null before arithmetic, since unboxing it throws.
     */
    private Integer couponOnceAnums;
    private String appmanageIcode;
    /**
     * memberCode and memberName are set separately, so nothing keeps the name matched to the code.
     */
    private String memberCode;
    private String memberName;
    private String tenantCode;
    /**
     * Nullable state kept as an Integer; no value is interpreted or validated within this class.
     */
    private Integer dataState;

    public Integer getPromotionRangelistId() {
        return promotionRangelistId;
    }

    public void setPromotionRangelistId(Integer promotionRangelistId) {
        this.promotionRangelistId = promotionRangelistId;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getRangeCode() {
        return rangeCode;
    }

    public void setRangeCode(String rangeCode) {
        this.rangeCode = rangeCode;
    }

    public String getPprlOpname() {
        return pprlOpname;
    }

    public void setPprlOpname(String pprlOpname) {
        this.pprlOpname = pprlOpname;
    }

    public String getPprlOpurl() {
        return pprlOpurl;
    }

    public void setPprlOpurl(String pprlOpurl) {
        this.pprlOpurl = pprlOpurl;
    }

    public String getPprlOpcode3() {
        return pprlOpcode3;
    }

    public void setPprlOpcode3(String pprlOpcode3) {
        this.pprlOpcode3 = pprlOpcode3;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public BigDecimal getDiscountAmount1() {
        return discountAmount1;
    }

    public void setDiscountAmount1(BigDecimal discountAmount1) {
        this.discountAmount1 = discountAmount1;
    }

    public BigDecimal getDiscountAmount4() {
        return discountAmount4;
    }

    public void setDiscountAmount4(BigDecimal discountAmount4) {
        this.discountAmount4 = discountAmount4;
    }

    public Integer getCouponOnceAnums() {
        return couponOnceAnums;
    }

    public void setCouponOnceAnums(Integer couponOnceAnums) {
        this.couponOnceAnums = couponOnceAnums;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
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
