/*
 * Adds a nested list of CmsContlistReDomain entries to the fields inherited from
 * CmsConttitleDomain, so one object carries both.
 */
package cn.com.qj.bff.domain.cms;

import java.io.Serializable;
import java.util.List;

/**
 * 站点内容（楼层）及其栏目商品内容
 */
public class CmsConttitleReDomain extends CmsConttitleDomain implements Serializable {

    private List<CmsContlistReDomain> cmsContlistReDomainList;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up here; it is
     * null until the setter runs.
     */
    public List<CmsContlistReDomain> getCmsContlistReDomainList() {
        return cmsContlistReDomainList;
    }

    public void setCmsContlistReDomainList(List<CmsContlistReDomain> cmsContlistReDomainList) {
        this.cmsContlistReDomainList = cmsContlistReDomainList;
    }
}
