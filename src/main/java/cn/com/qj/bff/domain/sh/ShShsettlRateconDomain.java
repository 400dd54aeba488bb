/*
 * Carries one rate setting for the settlement named by shsettlCode: a type, a decimal rate, the
 * opcode, opname, opurl and opremark fields, a sort value and the tenant code. It is a passive
 * bean, and nothing here checks the rate's range or ties the fields together, so any such rule
 * lies with whoever fills or reads it.
 */
package cn.com.qj.bff.domain.sh;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 分销比例设置
 */
public class ShShsettlRateconDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String shsettlCode;
    private String shsettlRateconType;
    /**
     * Stored as a BigDecimal so that a rate such as 0.05 keeps its exact decimal digits instead of
     * a binary approximation; no scale or bound is enforced.
     */
    private BigDecimal shsettlRate;
    private String shsettlRateconOpcode;
    private String shsettlRateconOpname;
    private String shsettlRateconOpurl;
    private String shsettlRateconOpremark;
    /**
     * The sort value is a String, so if it is ordered as text, "10" sorts before "9"; pad the
     * values or compare them numerically if numeric order is wanted.
     */
    private String shsettlRateconSort;
    private String tenantCode;

    public String getShsettlCode() {
        return shsettlCode;
    }

    public void setShsettlCode(String shsettlCode) {
        this.shsettlCode = shsettlCode;
    }

    public String getShsettlRateconType() {
        return shsettlRateconType;
    }

    public void setShsettlRateconType(String shsettlRateconType) {
        this.shsettlRateconType = shsettlRateconType;
    }

    public BigDecimal getShsettlRate() {
        return shsettlRate;
    }

    public void setShsettlRate(BigDecimal shsettlRate) {
        this.shsettlRate = shsettlRate;
    }

    public String getShsettlRateconOpcode() {
        return shsettlRateconOpcode;
    }

    public void setShsettlRateconOpcode(String shsettlRateconOpcode) {
        this.shsettlRateconOpcode = shsettlRateconOpcode;
    }

    public String getShsettlRateconOpname() {
        return shsettlRateconOpname;
    }

    public void setShsettlRateconOpname(String shsettlRateconOpname) {
        this.shsettlRateconOpname = shsettlRateconOpname;
    }

    public String getShsettlRateconOpurl() {
        return shsettlRateconOpurl;
    }

    public void setShsettlRateconOpurl(String shsettlRateconOpurl) {
        this.shsettlRateconOpurl = shsettlRateconOpurl;
    }

    public String getShsettlRateconOpremark() {
        return shsettlRateconOpremark;
    }

    public void setShsettlRateconOpremark(String shsettlRateconOpremark) {
        this.shsettlRateconOpremark = shsettlRateconOpremark;
    }

    public String getShsettlRateconSort() {
        return shsettlRateconSort;
    }

    public void setShsettlRateconSort(String shsettlRateconSort) {
        this.shsettlRateconSort = shsettlRateconSort;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
