/*
 * Reuses all fields and accessors of UmUserinfoQuaDomain unchanged, with its own serialVersionUID.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

/**
 * 会员资质(返回)
 */
public class UmUserinfoQuaReDomain extends UmUserinfoQuaDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
