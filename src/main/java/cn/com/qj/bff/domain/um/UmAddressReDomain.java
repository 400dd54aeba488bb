/*
 * Reuses every field and accessor of UmAddressDomain unchanged, under its own serialization
 * version.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

/**
 * 用户地址(返回)
 */
public class UmAddressReDomain extends UmAddressDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
