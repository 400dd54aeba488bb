/*
 * Identifies a record by a numeric id and ties it to an order through contractBillcode and
 * tenantCode.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

/**
 * 订单结算
 */
public class OcContractSettlDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null when unset; unboxing it then throws NullPointerException.
     */
    private Integer contractSettlId;
    /**
     * A plain string key, not an order reference; a lookup by this key alone ignores tenantCode
     * unless the caller adds it.
     */
    private String contractBillcode;
    private String tenantCode;

    public Integer getContractSettlId() {
        return contractSettlId;
    }

    public void setContractSettlId(Integer contractSettlId) {
        this.contractSettlId = contractSettlId;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
