/*
 * Groups a points setup with its goods and users. It holds an id, a code and a tenant, lists of
 * RebPointsGoodsDomain and RebPointsUsersDomain, and pointsDatetype and pointsDatatype strings.
 * Each child row carries its own pointsCode and tenantCode, and nothing here checks that they
 * match this object's values. RebPointsReDomain inherits every member unchanged.
 */
package cn.com.qj.bff.domain.reb;

import java.io.Serializable;
import java.util.List;

/**
 * 返利开启使用比例
 */
public class RebPointsDomain implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Boxed id that is null until set; unboxing a null throws.
     */
    private Integer pointsId;
    private String pointsCode;
    private String tenantCode;
    /**
     * Both list setters keep the caller's reference without copying, so edits to the original list
     * show here. Either list may be null.
     */
    private List<RebPointsGoodsDomain> rebPointsGoodsDomainList;
    private List<RebPointsUsersDomain> rebPointsUsersDomainList;
    private String pointsDatetype;
    private String pointsDatatype;

    public Integer getPointsId() {
        return pointsId;
    }

    public void setPointsId(Integer pointsId) {
        this.pointsId = pointsId;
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

    public List<RebPointsGoodsDomain> getRebPointsGoodsDomainList() {
        return rebPointsGoodsDomainList;
    }

    public void setRebPointsGoodsDomainList(List<RebPointsGoodsDomain> rebPointsGoodsDomainList) {
        this.rebPointsGoodsDomainList = rebPointsGoodsDomainList;
    }

    public List<RebPointsUsersDomain> getRebPointsUsersDomainList() {
        return rebPointsUsersDomainList;
    }

    public void setRebPointsUsersDomainList(List<RebPointsUsersDomain> rebPointsUsersDomainList) {
        this.rebPointsUsersDomainList = rebPointsUsersDomainList;
    }

    public String getPointsDatetype() {
        return pointsDatetype;
    }

    public void setPointsDatetype(String pointsDatetype) {
        this.pointsDatetype = pointsDatetype;
    }

    public String getPointsDatatype() {
        return pointsDatatype;
    }

    public void setPointsDatatype(String pointsDatatype) {
        this.pointsDatatype = pointsDatatype;
    }
}
