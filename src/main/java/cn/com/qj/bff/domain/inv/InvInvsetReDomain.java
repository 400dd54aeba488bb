/*
 * Wraps a single BigDecimal amount, invsetOpamt, which is null until set; compare values with
 * compareTo, because equals is scale-sensitive.
 */
package cn.com.qj.bff.domain.inv;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 开票设置(返回)
 */
public class InvInvsetReDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal invsetOpamt;

    public BigDecimal getInvsetOpamt() {
        return invsetOpamt;
    }

    public void setInvsetOpamt(BigDecimal invsetOpamt) {
        this.invsetOpamt = invsetOpamt;
    }
}
