/*
 * Wraps the invlist routes of a remote service. Each method builds a PostParamMap named
 * "inv.invlist." plus its action, adds its arguments, and sends the map through the
 * htmlIBaseService inherited from SupperFacade. Saves, updates, deletes and state changes return
 * the HtmlJsonReBean of sendMesReBean. Single lookups, by id or by tenant and code, return an
 * InvInvlistReDomain through sendReObject, and the page query returns a SupQueryResult through
 * sendReSupObject. The class has no fields of its own, so calls are independent.
 */
package cn.com.qj.bff.service.inv;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.inv.InvInvlistDomain;
import cn.com.qj.bff.domain.inv.InvInvlistReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 开票流水
 *
 */
@Repository
public class InvInvlistService extends SupperFacade {

    /**
     * 描述: 增加开票流水
     *
     */
    public HtmlJsonReBean saveInvlist(InvInvlistDomain invInvlistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("inv.invlist.saveInvlist");
        // The domain is added with putParamToJson, while ids and codes in the other methods use
        // putParam.
        pmap.putParamToJson("invInvlistDomain", invInvlistDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 获取开票流水
     *
     */
    public InvInvlistReDomain getInvlist(Integer invlistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("inv.invlist.getInvlist");
        pmap.putParam("invlistId", invlistId);
        return this.htmlIBaseService.sendReObject(pmap, InvInvlistReDomain.class);
    }

    /**
     * 描述: 根据编号获取开票流水
     *
     */
    public InvInvlistReDomain getInvlistByCode(String tenantCode, String invlistCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("inv.invlist.getInvlistByCode");
        // Looks up the record by the tenantCode and invlistCode pair instead of the numeric id.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("invlistCode", invlistCode);
        return this.htmlIBaseService.sendReObject(pmap, InvInvlistReDomain.class);
    }

    /**
     * 描述: 更新开票流水
     *
     */
    public HtmlJsonReBean updateInvlist(InvInvlistDomain invInvlistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("inv.invlist.updateInvlist");
        pmap.putParamToJson("invInvlistDomain", invInvlistDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 删除开票流水
     *
     */
    public HtmlJsonReBean deleteInvlist(Integer invlistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("inv.invlist.deleteInvlist");
        pmap.putParam("invlistId", invlistId);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 查询开票流水分页列表
     *
     */
    public SupQueryResult<InvInvlistReDomain> queryInvlistPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("inv.invlist.queryInvlistPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, InvInvlistReDomain.class);
    }

    /**
     * 描述: 更新开票流水状态
     *
     */
    public HtmlJsonReBean updateInvlistState(Integer invlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("inv.invlist.updateInvlistState");
        pmap.putParam("invlistId", invlistId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // Unlike the state methods in CmsConttitleService, this one also takes a map. The map is
        // added with putParamToJson next to the three scalar parameters, so extra fields travel
        // with the state change in the same call.
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }
}
