/*
 * Inherits every member of RsSkuOneDomain, declaring only its own serialVersionUID.
 */
package cn.com.qj.bff.domain.rs;

/**
 * 商品起订量设置
 */
public class RsSkuOneReDomain extends RsSkuOneDomain {

    private static final long serialVersionUID = 1L;
}
