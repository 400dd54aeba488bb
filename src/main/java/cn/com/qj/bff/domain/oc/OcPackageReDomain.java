/*
 * Identifies a package by numeric id and code and ties it to an order through contractBillcode;
 * unlike the other order-linked records here, it carries no tenantCode.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

/**
 * 订单包裹
 */
public class OcPackageReDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * packageId and packageCode are separate identifiers, set independently, and either may be
     * null.
     */
    private Integer packageId;
    private String packageCode;
    private String contractBillcode;

    public Integer getPackageId() {
        return packageId;
    }

    public void setPackageId(Integer packageId) {
        this.packageId = packageId;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }
}
