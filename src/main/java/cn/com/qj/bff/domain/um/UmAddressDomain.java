/*
 * Describes one user address as a serializable bean. It holds the numeric addressId and
 * addressCode; userCode, userName and tenantCode; addressMember and addressPhone; province, city
 * and area, each as a code plus a name; the detail text; addressDefault, addressType and
 * dataState. Every field has a plain getter and setter and no logic, so nothing is validated or
 * derived. UmAddressReDomain extends this class without adding fields, while AmAddress repeats a
 * few of its fields without sharing the type.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

/**
 * 用户地址
 */
public class UmAddressDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An Integer rather than an int, so an unset id stays null instead of defaulting to 0.
     */
    private Integer addressId;
    private String addressCode;
    private String userCode;
    private String userName;
    private String tenantCode;
    private String addressMember;
    private String addressPhone;
    /**
     * Each region level is a code/name pair, and setting provinceCode leaves provinceName
     * untouched, so both halves must be set together to stay consistent.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String areaCode;
    private String areaName;
    private String addressDetail;
    /**
     * The default flag is a String, not a boolean, so its allowed values are whatever the caller
     * and the remote side agree on; nothing here checks them.
     */
    private String addressDefault;
    private String addressType;
    /**
     * An Integer status that is null until set; unboxing it while null throws
     * NullPointerException.
     */
    private Integer dataState;

    public Integer getAddressId() {
        return addressId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getAddressMember() {
        return addressMember;
    }

    public void setAddressMember(String addressMember) {
        this.addressMember = addressMember;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    public void setAddressPhone(String addressPhone) {
        this.addressPhone = addressPhone;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAddressDefault() {
        return addressDefault;
    }

    public void setAddressDefault(String addressDefault) {
        this.addressDefault = addressDefault;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
