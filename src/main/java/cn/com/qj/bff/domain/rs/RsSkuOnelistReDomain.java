/*
 * Adds no members to RsSkuOnelistDomain; its serialVersionUID is its own.
 */
package cn.com.qj.bff.domain.rs;

/**
 * 商品起订量用户范围
 */
public class RsSkuOnelistReDomain extends RsSkuOnelistDomain {

    private static final long serialVersionUID = 1L;
}
