package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

/**
 * 订单
 */
public class OcContractDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer contractId;
    private String contractBillcode;
    private Integer dataState;
    private String tenantCode;

    public Integer getContractId() {
        return contractId;
    }

    public void setContractId(Integer contractId) {
        this.contractId = contractId;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
