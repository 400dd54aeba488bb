/*
 * One user entry of a points setup, linking its own code to a pointsCode, a tenant and a
 * userinfoCode. All four are strings stored as given. Setting pointsCode does not add the entry to
 * any RebPointsDomain user list, and instances compare by identity.
 */
package cn.com.qj.bff.domain.reb;

import java.io.Serializable;

/**
 * 返利用户
 */
public class RebPointsUsersDomain implements Serializable {

    private static final long serialVersionUID = 1L;
    private String pointsUsersCode;
    private String pointsCode;
    private String tenantCode;
    private String userinfoCode;

    public String getPointsUsersCode() {
        return pointsUsersCode;
    }

    public void setPointsUsersCode(String pointsUsersCode) {
        this.pointsUsersCode = pointsUsersCode;
    }

    public String getPointsCode() {
        return pointsCode;
    }

    public void setPointsCode(String pointsCode) {
        this.pointsCode = pointsCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }
}
