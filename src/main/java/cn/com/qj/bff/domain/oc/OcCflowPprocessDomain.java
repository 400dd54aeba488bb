/*
 * Identifies an order-flow node by a numeric id and ties it to an order through contractBillcode
 * within a tenant.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

/**
 * 订单流水节点
 */
public class OcCflowPprocessDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer: null when unset, and unboxing a null id throws NullPointerException.
     */
    private Integer cflowPprocessId;
    /**
     * Matched by value against OcContractDomain.contractBillcode; no reference to an order object
     * is held.
     */
    private String contractBillcode;
    private String tenantCode;

    public Integer getCflowPprocessId() {
        return cflowPprocessId;
    }

    public void setCflowPprocessId(Integer cflowPprocessId) {
        this.cflowPprocessId = cflowPprocessId;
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
