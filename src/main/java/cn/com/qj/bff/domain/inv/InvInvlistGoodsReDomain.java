/*
 * Adds no fields to InvInvlistGoodsDomain and declares only its own serialization id.
 */
package cn.com.qj.bff.domain.inv;

import java.io.Serializable;

/**
 * 开票流水商品(返回)
 */
public class InvInvlistGoodsReDomain extends InvInvlistGoodsDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
