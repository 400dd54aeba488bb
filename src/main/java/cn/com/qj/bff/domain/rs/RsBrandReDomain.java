/*
 * Inherits every field and accessor of RsBrandDomain unchanged; only the serialVersionUID is its
 * own.
 */
package cn.com.qj.bff.domain.rs;

/**
 * 商品品牌
 */
public class RsBrandReDomain extends RsBrandDomain {

    private static final long serialVersionUID = 1L;
}
