/*
 * Gathers one user's identity for promotion checks: member code and name, proappCode, tenant, user
 * code and name, and an open map of extra values. Each accessor reads or replaces a single field,
 * and nothing here fills one field from another.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;
import java.util.Map;

/**
 * 营销校验用户
 */
public class UserBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String memberCode;
    private String memberName;
    private String proappCode;
    private String tenantCode;
    private String userCode;
    private String userName;
    private Map<String, Object> userMap;

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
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

    public Map<String, Object> getUserMap() {
        return userMap;
    }

    /**
     * Stores the given map reference itself. Because the map's value type is Object, Java
     * serialization of a UserBean succeeds only when the map and every value in it are
     * serializable.
     */
    public void setUserMap(Map<String, Object> userMap) {
        this.userMap = userMap;
    }
}
