/*
 * A serializable record of the logged-in user, filled through setters and read by controllers.
 * userPcode serves as the member code for the member-price query and for merchant promotions, and
 * merberCompname as the member name on merchant promotions.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;

/**
 * 登录用户
 *
 */
public class UserSession implements Serializable {

    /**
     * A fixed serial version, so that stored sessions stay readable while the fields stay the
     * same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The member code used by queryMpMpriceSku and makePromotion. If it is null, null is passed on
     * to those service calls.
     */
    private String userPcode;
    private String userCode;
    private String userName;
    /**
     * Copied by makePromotion into the memberName of merchant promotions.
     */
    private String merberCompname;
    private String tenantCode;
    private String proappCode;
    private String qualityQtypeName;
    private String userinfoParentCode;
    private String userinfoParentName;
    private String userinfoDischannelcode;

    public String getUserPcode() {
        return userPcode;
    }

    public void setUserPcode(String userPcode) {
        this.userPcode = userPcode;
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

    public String getMerberCompname() {
        return merberCompname;
    }

    public void setMerberCompname(String merberCompname) {
        this.merberCompname = merberCompname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public String getQualityQtypeName() {
        return qualityQtypeName;
    }

    public void setQualityQtypeName(String qualityQtypeName) {
        this.qualityQtypeName = qualityQtypeName;
    }

    public String getUserinfoParentCode() {
        return userinfoParentCode;
    }

    public void setUserinfoParentCode(String userinfoParentCode) {
        this.userinfoParentCode = userinfoParentCode;
    }

    public String getUserinfoParentName() {
        return userinfoParentName;
    }

    public void setUserinfoParentName(String userinfoParentName) {
        this.userinfoParentName = userinfoParentName;
    }

    public String getUserinfoDischannelcode() {
        return userinfoDischannelcode;
    }

    public void setUserinfoDischannelcode(String userinfoDischannelcode) {
        this.userinfoDischannelcode = userinfoDischannelcode;
    }
}
