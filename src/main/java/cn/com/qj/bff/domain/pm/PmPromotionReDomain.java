/*
 * Extends PmPromotionDomain with a data state and a list of RsSkuReDomain records. Java
 * serialization of an instance succeeds only if the list object and each element in it are
 * serializable.
 */
package cn.com.qj.bff.domain.pm;

import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import java.io.Serializable;
import java.util.List;

/**
 * 营销服务返回
 */
public class PmPromotionReDomain extends PmPromotionDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer dataState;
    private List<RsSkuReDomain> rsSkuReDomainList;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public List<RsSkuReDomain> getRsSkuReDomainList() {
        return rsSkuReDomainList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through the getter.
     */
    public void setRsSkuReDomainList(List<RsSkuReDomain> rsSkuReDomainList) {
        this.rsSkuReDomainList = rsSkuReDomainList;
    }
}
