/*
 * Sends single-record calls for user invoice titles to the backend. The save posts the whole
 * domain object and returns a status bean. The lookup sends a tenant code and a title code and
 * returns the record as InvUserinvDomain.
 */
package cn.com.qj.bff.service.inv;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.inv.InvUserinvDomain;

import org.springframework.stereotype.Repository;

/**
 * 发票抬头
 *
 */
@Repository
public class InvUserinvService extends SupperFacade {

    /**
     * 描述: 增加发票抬头(dataObj 为新抬头编号)
     *
     */
    public HtmlJsonReBean saveUserinv(InvUserinvDomain invUserinvDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("inv.userinv.saveUserinv");
        // The whole domain object travels under the single key invUserinvDomain, and nothing is
        // added to it here.
        pmap.putParamToJson("invUserinvDomain", invUserinvDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 根据编号获取发票抬头
     *
     */
    public InvUserinvDomain getUserinvByCode(String tenantCode, String userinvCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("inv.userinv.getUserinvByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("userinvCode", userinvCode);
        // Unlike the save, this call asks for a typed object rather than a status bean, so the
        // caller gets the record itself.
        return this.htmlIBaseService.sendReObject(pmap, InvUserinvDomain.class);
    }
}
