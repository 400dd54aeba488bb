/*
 * Inherits all fields and accessors of RebPointsGoodsDomain, including Serializable, adding
 * nothing.
 */
package cn.com.qj.bff.domain.reb;

/**
 * 返利商品
 */
public class RebPointsGoodsReDomain extends RebPointsGoodsDomain {

    private static final long serialVersionUID = 1L;
}
