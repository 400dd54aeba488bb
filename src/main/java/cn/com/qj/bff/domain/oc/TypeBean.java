/*
 * Carries two string codes, blance and pmode, with no validation; either may be null, and nothing
 * here limits them to a fixed set.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

/**
 * 订单类型设置
 */
public class TypeBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String blance;
    private String pmode;

    public String getBlance() {
        return blance;
    }

    public void setBlance(String blance) {
        this.blance = blance;
    }

    public String getPmode() {
        return pmode;
    }

    public void setPmode(String pmode) {
        this.pmode = pmode;
    }
}
