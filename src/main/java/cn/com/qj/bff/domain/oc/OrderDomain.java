/*
 * Extends the order fields with a list of PackageDomain, each holding its own goods lines apart
 * from the inherited goodsList.
 */
package cn.com.qj.bff.domain.oc;

import java.util.List;

/**
 * 下单
 */
public class OrderDomain extends OcContractDomain {

    private static final long serialVersionUID = 1L;

    private List<PackageDomain> packageList;

    public List<PackageDomain> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<PackageDomain> packageList) {
        this.packageList = packageList;
    }
}
