/*
 * Adds a single pprlTerm string to the inherited target fields; it is set and read independently
 * of them.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

/**
 * 营销对象返回
 */
public class PmPromotionTargetlistReDomain extends PmPromotionTargetlistDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String pprlTerm;

    public String getPprlTerm() {
        return pprlTerm;
    }

    public void setPprlTerm(String pprlTerm) {
        this.pprlTerm = pprlTerm;
    }
}
