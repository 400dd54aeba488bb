/*
 * Holds one invoice-title record: its code and name, its type and sort codes, member, mail and
 * bank strings, two addresses, an area code, and the member, user and tenant it belongs to. Every
 * field is a String with plain accessors, so this class checks no format, length or required
 * field. InvInvlistDomain embeds it and also keeps several userinv* values as fields of its own.
 */
package cn.com.qj.bff.domain.inv;

import java.io.Serializable;

/**
 * 发票抬头
 */
public class InvUserinvDomain implements Serializable {

    /**
     * Fixed stream id, so serialized instances stay readable after fields are added, as long as
     * this value is left unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * InvInvlistDomain.userinvCode can hold a copy of this value, but the two are separate strings
     * and are not linked.
     */
    private String userinvCode;
    private String userinvName;
    private String userinvType;
    private String userinvSort;
    private String userinvMember;
    private String userinvUeamil;
    private String userinvNo;
    private String userinvBankno;
    /**
     * userinvAdd and userinvUadd are two separate strings; nothing here derives one from the
     * other.
     */
    private String userinvAdd;
    private String userinvUadd;
    /**
     * Plain code string; this class does no lookup or validation of the area.
     */
    private String areaCode;
    /**
     * The member and user code/name pairs are set independently, so a code can be present while
     * its name is null.
     */
    private String memberCode;
    private String memberName;
    private String userCode;
    private String userName;
    /**
     * Tenant scope is a plain string, and this class applies no tenant filtering.
     */
    private String tenantCode;

    public String getUserinvCode() {
        return userinvCode;
    }

    public void setUserinvCode(String userinvCode) {
        this.userinvCode = userinvCode;
    }

    public String getUserinvName() {
        return userinvName;
    }

    public void setUserinvName(String userinvName) {
        this.userinvName = userinvName;
    }

    public String getUserinvType() {
        return userinvType;
    }

    public void setUserinvType(String userinvType) {
        this.userinvType = userinvType;
    }

    public String getUserinvSort() {
        return userinvSort;
    }

    public void setUserinvSort(String userinvSort) {
        this.userinvSort = userinvSort;
    }

    public String getUserinvMember() {
        return userinvMember;
    }

    public void setUserinvMember(String userinvMember) {
        this.userinvMember = userinvMember;
    }

    public String getUserinvUeamil() {
        return userinvUeamil;
    }

    public void setUserinvUeamil(String userinvUeamil) {
        this.userinvUeamil = userinvUeamil;
    }

    public String getUserinvNo() {
        return userinvNo;
    }

    public void setUserinvNo(String userinvNo) {
        this.userinvNo = userinvNo;
    }

    public String getUserinvBankno() {
        return userinvBankno;
    }

    public void setUserinvBankno(String userinvBankno) {
        this.userinvBankno = userinvBankno;
    }

    public String getUserinvAdd() {
        return userinvAdd;
    }

    public void setUserinvAdd(String userinvAdd) {
        this.userinvAdd = userinvAdd;
    }

    public String getUserinvUadd() {
        return userinvUadd;
    }

    public void setUserinvUadd(String userinvUadd) {
        this.userinvUadd = userinvUadd;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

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
}
