/*
 * Extends InvInvlistDomain with a second line list typed as InvInvlistGoodsReDomain, held apart
 * from the inherited invInvlistGoodsDomainList.
 */
package cn.com.qj.bff.domain.inv;

import java.io.Serializable;
import java.util.List;

/**
 * 开票流水(返回)
 */
public class InvInvlistReDomain extends InvInvlistDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Independent of the inherited list: filling one leaves the other null.
     */
    private List<InvInvlistGoodsReDomain> invInvlistGoodsReDomainList;

    public List<InvInvlistGoodsReDomain> getInvInvlistGoodsReDomainList() {
        return invInvlistGoodsReDomainList;
    }

    public void setInvInvlistGoodsReDomainList(List<InvInvlistGoodsReDomain> invInvlistGoodsReDomainList) {
        this.invInvlistGoodsReDomainList = invInvlistGoodsReDomainList;
    }
}
