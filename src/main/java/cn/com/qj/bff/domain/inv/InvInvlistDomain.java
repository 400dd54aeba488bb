/*
 * Mutable invoice-record carrier: one header with identifiers, an amount, party and tenant fields,
 * an embedded InvUserinvDomain and a list of InvInvlistGoodsDomain lines. Several userinv* fields
 * repeat fields of InvUserinvDomain, and nothing here keeps the two in step, so a caller that
 * fills both must copy the values itself. Every accessor is a plain field read or write with no
 * validation, so any field may be null. The fixed serialVersionUID lets serialized forms stay
 * readable across field additions.
 */
package cn.com.qj.bff.domain.inv;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 开票流水
 */
public class InvInvlistDomain implements Serializable {

    /**
     * Fixed stream id, so adding a field does not by itself stop older serialized instances from
     * being read; changing this value does.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, so an unset id is null rather than 0, and auto-unboxing it into an int throws
     * NullPointerException.
     */
    private Integer invlistId;
    private String invlistCode;
    private String invlistName;
    private String invlistMeno;
    /**
     * BigDecimal keeps exact decimal amounts; compare with compareTo, because equals also compares
     * scale, so 1.0 and 1.00 are not equal by equals.
     */
    private BigDecimal invlistOpamt;
    private String invlistOpcode;
    private String invlistOptype;
    /**
     * Same name as InvUserinvDomain.userinvCode but stored apart from invUserinvDomain; setting
     * one does not update the other.
     */
    private String userinvCode;
    private String invlistBankno;
    private String invlistAddr;
    private String userinvType;
    private String userinvSort;
    private String userinvMember;
    private String userinvUeamil;
    private String invlistOcode1;
    private String memberCode;
    private String memberName;
    private String userCode;
    private String userName;
    private String tenantCode;
    /**
     * Boxed Integer with no default, and this class defines no meaning for its values; unboxing it
     * while null throws NullPointerException.
     */
    private Integer dataState;
    /**
     * Nested object reference; the getter returns this same instance, so changes made through it
     * affect this record.
     */
    private InvUserinvDomain invUserinvDomain;
    /**
     * Line items for this record, stored and returned as the same list object and null until set,
     * so check for null before iterating.
     */
    private List<InvInvlistGoodsDomain> invInvlistGoodsDomainList;

    public Integer getInvlistId() {
        return invlistId;
    }

    public void setInvlistId(Integer invlistId) {
        this.invlistId = invlistId;
    }

    public String getInvlistCode() {
        return invlistCode;
    }

    public void setInvlistCode(String invlistCode) {
        this.invlistCode = invlistCode;
    }

    public String getInvlistName() {
        return invlistName;
    }

    public void setInvlistName(String invlistName) {
        this.invlistName = invlistName;
    }

    public String getInvlistMeno() {
        return invlistMeno;
    }

    public void setInvlistMeno(String invlistMeno) {
        this.invlistMeno = invlistMeno;
    }

    public BigDecimal getInvlistOpamt() {
        return invlistOpamt;
    }

    public void setInvlistOpamt(BigDecimal invlistOpamt) {
        this.invlistOpamt = invlistOpamt;
    }

    public String getInvlistOpcode() {
        return invlistOpcode;
    }

    public void setInvlistOpcode(String invlistOpcode) {
        this.invlistOpcode = invlistOpcode;
    }

    public String getInvlistOptype() {
        return invlistOptype;
    }

    public void setInvlistOptype(String invlistOptype) {
        this.invlistOptype = invlistOptype;
    }

    public String getUserinvCode() {
        return userinvCode;
    }

    public void setUserinvCode(String userinvCode) {
        this.userinvCode = userinvCode;
    }

    public String getInvlistBankno() {
        return invlistBankno;
    }

    public void setInvlistBankno(String invlistBankno) {
        this.invlistBankno = invlistBankno;
    }

    public String getInvlistAddr() {
        return invlistAddr;
    }

    public void setInvlistAddr(String invlistAddr) {
        this.invlistAddr = invlistAddr;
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

    public String getInvlistOcode1() {
        return invlistOcode1;
    }

    public void setInvlistOcode1(String invlistOcode1) {
        this.invlistOcode1 = invlistOcode1;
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

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public InvUserinvDomain getInvUserinvDomain() {
        return invUserinvDomain;
    }

    public void setInvUserinvDomain(InvUserinvDomain invUserinvDomain) {
        this.invUserinvDomain = invUserinvDomain;
    }

    public List<InvInvlistGoodsDomain> getInvInvlistGoodsDomainList() {
        return invInvlistGoodsDomainList;
    }

    public void setInvInvlistGoodsDomainList(List<InvInvlistGoodsDomain> invInvlistGoodsDomainList) {
        this.invInvlistGoodsDomainList = invInvlistGoodsDomainList;
    }
}
