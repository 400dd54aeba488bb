/*
 * Bundles a search request: tenantCode and bizType scope it, pageMap holds paging entries as
 * untyped key/value pairs, and accurateQueryList holds AccurateQueryDomain exact-match conditions.
 */
package cn.com.qj.bff.domain.es;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 搜索引擎查询条件
 */
public class SearchDomain implements Serializable {

    private String tenantCode;
    private String bizType;
    /**
     * Values are typed as Object, so readers must cast them; this class fixes neither the keys nor
     * the value types.
     */
    private Map<String, Object> pageMap;
    /**
     * Null and an empty list are distinct states, and the getter hands back the same list instance
     * that was set.
     */
    private List<AccurateQueryDomain> accurateQueryList;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public Map<String, Object> getPageMap() {
        return pageMap;
    }

    public void setPageMap(Map<String, Object> pageMap) {
        this.pageMap = pageMap;
    }

    public List<AccurateQueryDomain> getAccurateQueryList() {
        return accurateQueryList;
    }

    public void setAccurateQueryList(List<AccurateQueryDomain> accurateQueryList) {
        this.accurateQueryList = accurateQueryList;
    }
}
