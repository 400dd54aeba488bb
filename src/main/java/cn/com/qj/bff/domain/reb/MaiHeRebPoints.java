/*
 * Holds one points setup: its code, pointsDatetype and pointsDatatype strings, a memo, an order
 * target, four user ratios and a list of MaiHeRebPointsExt rows. The class computes nothing;
 * ratios and rows are stored as handed in. Any total, and any consistency between this orderTarget
 * and each row's own orderTarget, is up to callers.
 */
package cn.com.qj.bff.domain.reb;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 返利详情
 */
public class MaiHeRebPoints implements Serializable {

    private static final long serialVersionUID = 1L;
    private String pointsCode;
    private String pointsDatetype;
    private String pointsDatatype;
    private String memo;
    /**
     * Kept as a String, so numeric comparison needs parsing first.
     */
    private String orderTarget;
    /**
     * Four separate ratios with no bounds checked here. As BigDecimals, 0.5 and 0.50 are unequal
     * under equals but equal under compareTo, so compare them with compareTo.
     */
    private BigDecimal pointsuserUserRatio1;
    private BigDecimal pointsuserUserRatio2;
    private BigDecimal pointsuserUserRatio3;
    private BigDecimal pointsuserUserRatio4;
    /**
     * Holds the caller's list itself, with no copy. A null list and an empty list both stay as
     * given.
     */
    private List<MaiHeRebPointsExt> maiHeRebPointsExtlist;

    public String getPointsCode() {
        return pointsCode;
    }

    public void setPointsCode(String pointsCode) {
        this.pointsCode = pointsCode;
    }

    public String getPointsDatetype() {
        return pointsDatetype;
    }

    public void setPointsDatetype(String pointsDatetype) {
        this.pointsDatetype = pointsDatetype;
    }

    public String getPointsDatatype() {
        return pointsDatatype;
    }

    public void setPointsDatatype(String pointsDatatype) {
        this.pointsDatatype = pointsDatatype;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getOrderTarget() {
        return orderTarget;
    }

    public void setOrderTarget(String orderTarget) {
        this.orderTarget = orderTarget;
    }

    public BigDecimal getPointsuserUserRatio1() {
        return pointsuserUserRatio1;
    }

    public void setPointsuserUserRatio1(BigDecimal pointsuserUserRatio1) {
        this.pointsuserUserRatio1 = pointsuserUserRatio1;
    }

    public BigDecimal getPointsuserUserRatio2() {
        return pointsuserUserRatio2;
    }

    public void setPointsuserUserRatio2(BigDecimal pointsuserUserRatio2) {
        this.pointsuserUserRatio2 = pointsuserUserRatio2;
    }

    public BigDecimal getPointsuserUserRatio3() {
        return pointsuserUserRatio3;
    }

    public void setPointsuserUserRatio3(BigDecimal pointsuserUserRatio3) {
        this.pointsuserUserRatio3 = pointsuserUserRatio3;
    }

    public BigDecimal getPointsuserUserRatio4() {
        return pointsuserUserRatio4;
    }

    public void setPointsuserUserRatio4(BigDecimal pointsuserUserRatio4) {
        this.pointsuserUserRatio4 = pointsuserUserRatio4;
    }

    public List<MaiHeRebPointsExt> getMaiHeRebPointsExtlist() {
        return maiHeRebPointsExtlist;
    }

    public void setMaiHeRebPointsExtlist(List<MaiHeRebPointsExt> maiHeRebPointsExtlist) {
        this.maiHeRebPointsExtlist = maiHeRebPointsExtlist;
    }
}
