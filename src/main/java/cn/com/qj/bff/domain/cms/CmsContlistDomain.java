/*
 * A serializable holder for one content entry under a content title. It carries identifiers, an
 * order value, a plain and a Now variant of the name and the picture, four prices and a data
 * state. It only stores values through getters and setters, and every field starts as null.
 */
package cn.com.qj.bff.domain.cms;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 栏目商品内容
 */
public class CmsContlistDomain implements Serializable {

    /**
     * The Integer fields are boxed, so an id, order or state that was never set reads as null
     * rather than 0.
     */
    private Integer contlistId;
    private String contlistCode;
    private String tenantCode;
    private String contlistOpcode;
    private String conttitleType;
    /**
     * conttitleCode, conttitleType, tenantCode and tginfoMenuCode also appear on
     * CmsConttitleDomain, whose cmsContlistDomainList holds entries of this type.
     */
    private String conttitleCode;
    private String tginfoMenuCode;
    /**
     * A boxed order value. It is null when not supplied, so any code that sorts by it has to
     * handle null.
     */
    private Integer contlistOrder;
    private String memberCode;
    private String userCode;
    private String contlistName;
    /**
     * Each Now field is a separate string with no link to its plain counterpart; setting one
     * leaves the other as it was.
     */
    private String contlistNameNow;
    private String contlistPicurl;
    private String contlistPicurlNow;
    /**
     * The four prices are separate BigDecimal fields. None is computed from another here, and each
     * keeps the scale it was given, so 10.5 and 10.50 stay distinct.
     */
    private BigDecimal contlistPrice;
    private BigDecimal contlistPriceNow;
    private BigDecimal contlistPrice1;
    private BigDecimal contlistPrice2;
    /**
     * A boxed state value that is null until set, matching the dataState field on
     * CmsConttitleDomain.
     */
    private Integer dataState;

    public Integer getContlistId() {
        return contlistId;
    }

    public void setContlistId(Integer contlistId) {
        this.contlistId = contlistId;
    }

    public String getContlistCode() {
        return contlistCode;
    }

    public void setContlistCode(String contlistCode) {
        this.contlistCode = contlistCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getContlistOpcode() {
        return contlistOpcode;
    }

    public void setContlistOpcode(String contlistOpcode) {
        this.contlistOpcode = contlistOpcode;
    }

    public String getConttitleType() {
        return conttitleType;
    }

    public void setConttitleType(String conttitleType) {
        this.conttitleType = conttitleType;
    }

    public String getConttitleCode() {
        return conttitleCode;
    }

    public void setConttitleCode(String conttitleCode) {
        this.conttitleCode = conttitleCode;
    }

    public String getTginfoMenuCode() {
        return tginfoMenuCode;
    }

    public void setTginfoMenuCode(String tginfoMenuCode) {
        this.tginfoMenuCode = tginfoMenuCode;
    }

    public Integer getContlistOrder() {
        return contlistOrder;
    }

    public void setContlistOrder(Integer contlistOrder) {
        this.contlistOrder = contlistOrder;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getContlistName() {
        return contlistName;
    }

    public void setContlistName(String contlistName) {
        this.contlistName = contlistName;
    }

    public String getContlistNameNow() {
        return contlistNameNow;
    }

    public void setContlistNameNow(String contlistNameNow) {
        this.contlistNameNow = contlistNameNow;
    }

    public String getContlistPicurl() {
        return contlistPicurl;
    }

    public void setContlistPicurl(String contlistPicurl) {
        this.contlistPicurl = contlistPicurl;
    }

    public String getContlistPicurlNow() {
        return contlistPicurlNow;
    }

    public void setContlistPicurlNow(String contlistPicurlNow) {
        this.contlistPicurlNow = contlistPicurlNow;
    }

    public BigDecimal getContlistPrice() {
        return contlistPrice;
    }

    public void setContlistPrice(BigDecimal contlistPrice) {
        this.contlistPrice = contlistPrice;
    }

    public BigDecimal getContlistPriceNow() {
        return contlistPriceNow;
    }

    public void setContlistPriceNow(BigDecimal contlistPriceNow) {
        this.contlistPriceNow = contlistPriceNow;
    }

    public BigDecimal getContlistPrice1() {
        return contlistPrice1;
    }

    public void setContlistPrice1(BigDecimal contlistPrice1) {
        this.contlistPrice1 = contlistPrice1;
    }

    public BigDecimal getContlistPrice2() {
        return contlistPrice2;
    }

    public void setContlistPrice2(BigDecimal contlistPrice2) {
        this.contlistPrice2 = contlistPrice2;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
