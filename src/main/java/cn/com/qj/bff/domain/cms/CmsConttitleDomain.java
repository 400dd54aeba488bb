/*
 * A serializable holder for one content title. It has identifiers, a type, a menu code, a plain
 * and a Now name, a data state, and the list of content entries under the title. It only stores
 * values, and every field starts as null.
 */
package cn.com.qj.bff.domain.cms;

import java.io.Serializable;
import java.util.List;

/**
 * 站点内容（楼层）
 */
public class CmsConttitleDomain implements Serializable {

    private Integer conttitleId;
    private String conttitleCode;
    private String tenantCode;
    private String userCode;
    private String conttitleType;
    private String tginfoMenuCode;
    private String conttitleName;
    private String conttitleNameNow;
    /**
     * A boxed state value that is null until set, like dataState on its entries.
     */
    private Integer dataState;
    /**
     * The child entries are typed as the base CmsContlistDomain, so a CmsContlistReDomain can be
     * added as well.
     */
    private List<CmsContlistDomain> cmsContlistDomainList;

    public Integer getConttitleId() {
        return conttitleId;
    }

    public void setConttitleId(Integer conttitleId) {
        this.conttitleId = conttitleId;
    }

    public String getConttitleCode() {
        return conttitleCode;
    }

    public void setConttitleCode(String conttitleCode) {
        this.conttitleCode = conttitleCode;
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

    public String getConttitleType() {
        return conttitleType;
    }

    public void setConttitleType(String conttitleType) {
        this.conttitleType = conttitleType;
    }

    public String getTginfoMenuCode() {
        return tginfoMenuCode;
    }

    public void setTginfoMenuCode(String tginfoMenuCode) {
        this.tginfoMenuCode = tginfoMenuCode;
    }

    public String getConttitleName() {
        return conttitleName;
    }

    public void setConttitleName(String conttitleName) {
        this.conttitleName = conttitleName;
    }

    public String getConttitleNameNow() {
        return conttitleNameNow;
    }

    public void setConttitleNameNow(String conttitleNameNow) {
        this.conttitleNameNow = conttitleNameNow;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public List<CmsContlistDomain> getCmsContlistDomainList() {
        return cmsContlistDomainList;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes to it
     * show through here. A null argument is kept as null.
     */
    public void setCmsContlistDomainList(List<CmsContlistDomain> cmsContlistDomainList) {
        this.cmsContlistDomainList = cmsContlistDomainList;
    }
}
