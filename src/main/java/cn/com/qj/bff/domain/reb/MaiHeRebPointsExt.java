/*
 * One detail row under MaiHeRebPoints: an order target, a progress value and an assessment, all
 * strings. Even the progress value is a String, so callers must parse it before any arithmetic and
 * handle text that is not numeric.
 */
package cn.com.qj.bff.domain.reb;

import java.io.Serializable;

/**
 * 返利季度明细
 */
public class MaiHeRebPointsExt implements Serializable {

    private static final long serialVersionUID = 1L;
    private String orderTarget;
    private String targetProgressValue;
    private String quarterlyAssessment;

    public String getOrderTarget() {
        return orderTarget;
    }

    public void setOrderTarget(String orderTarget) {
        this.orderTarget = orderTarget;
    }

    public String getTargetProgressValue() {
        return targetProgressValue;
    }

    public void setTargetProgressValue(String targetProgressValue) {
        this.targetProgressValue = targetProgressValue;
    }

    public String getQuarterlyAssessment() {
        return quarterlyAssessment;
    }

    public void setQuarterlyAssessment(String quarterlyAssessment) {
        this.quarterlyAssessment = quarterlyAssessment;
    }
}
