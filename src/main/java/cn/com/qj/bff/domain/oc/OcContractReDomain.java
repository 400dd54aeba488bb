/*
 * Reuses every OcContractDomain field unchanged and adds only its own serialization id.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;

/**
 * 订单(返回)
 */
public class OcContractReDomain extends OcContractDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
