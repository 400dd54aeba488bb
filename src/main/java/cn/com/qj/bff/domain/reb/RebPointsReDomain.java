/*
 * Same members as RebPointsDomain, inherited along with its Serializable marker; declares only a
 * serialVersionUID.
 */
package cn.com.qj.bff.domain.reb;

/**
 * 返利开启使用比例
 */
public class RebPointsReDomain extends RebPointsDomain {

    private static final long serialVersionUID = 1L;
}
