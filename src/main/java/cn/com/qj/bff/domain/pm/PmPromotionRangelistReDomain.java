/*
 * Inherits every field and accessor of PmPromotionRangelistDomain, adding only its own
 * serialVersionUID.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

/**
 * 营销范围返回
 */
public class PmPromotionRangelistReDomain extends PmPromotionRangelistDomain implements Serializable {

    private static final long serialVersionUID = 1L;

}
