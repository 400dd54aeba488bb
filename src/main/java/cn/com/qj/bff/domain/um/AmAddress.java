/*
 * Holds a short form of a user address: its addressCode, userCode, tenantCode, addressType and
 * free-text addressDetail, each with a plain getter and setter. It repeats a subset of the fields
 * of UmAddressDomain but is not related to it by inheritance, so values must be copied field by
 * field between the two.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

/**
 * 用户地址(AM)
 */
public class AmAddress implements Serializable {

    private static final long serialVersionUID = 1L;

    private String addressCode;
    private String userCode;
    private String tenantCode;
    private String addressType;
    private String addressDetail;

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }
}
