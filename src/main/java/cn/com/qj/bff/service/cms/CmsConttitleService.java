/*
 * Forwards content-title and content-list operations to a remote service. Each method builds a
 * PostParamMap named by a route string under "cms.conttitle.", adds its arguments, and sends the
 * map through the htmlIBaseService inherited from SupperFacade. Writes return the HtmlJsonReBean
 * from sendMesReBean, single reads go through sendReObject with the expected class, and paged
 * queries go through sendReSupObject. queryConttitleReDomainByCode is the one composite method: it
 * runs the title query, then one list query per title, and attaches each list to its title. The
 * class declares no fields of its own.
 */
package cn.com.qj.bff.service.cms;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cms.CmsContlistDomain;
import cn.com.qj.bff.domain.cms.CmsContlistReDomain;
import cn.com.qj.bff.domain.cms.CmsConttitleDomain;
import cn.com.qj.bff.domain.cms.CmsConttitleReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 站点内容及栏目商品内容
 *
 */
@Repository
public class CmsConttitleService extends SupperFacade {

    /**
     * 描述: 增加站点内容
     *
     */
    public HtmlJsonReBean saveConttitle(CmsConttitleDomain cmsConttitleDomain) {
        // Domain objects are added with putParamToJson, while scalar ids elsewhere in this class
        // go through putParam; the route and key strings are sent as written, with no local check
        // of the domain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.conttitle.saveConttitle");
        pmap.putParamToJson("cmsConttitleDomain", cmsConttitleDomain);
        // The HtmlJsonReBean from sendMesReBean is returned as is, so any success or error
        // reporting comes entirely from that call.
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 更新站点内容
     *
     */
    public HtmlJsonReBean updateConttitle(CmsConttitleDomain cmsConttitleDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.conttitle.updateConttitle");
        pmap.putParamToJson("cmsConttitleDomain", cmsConttitleDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 删除站点内容
     *
     */
    public HtmlJsonReBean deleteConttitle(Integer conttitleId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.conttitle.deleteConttitle");
        // The id is sent as given; a null id is not rejected here.
        pmap.putParam("conttitleId", conttitleId);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 获取站点内容
     *
     */
    public CmsConttitleReDomain getConttitle(Integer conttitleId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.conttitle.getConttitle");
        pmap.putParam("conttitleId", conttitleId);
        // sendReObject is given the target class, so the reply comes back typed as a
        // CmsConttitleReDomain.
        return this.htmlIBaseService.sendReObject(pmap, CmsConttitleReDomain.class);
    }

    /**
     * 描述: 查询站点内容分页列表
     *
     */
    public SupQueryResult<CmsConttitleReDomain> queryConttitlePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.conttitle.queryConttitlePage");
        // The caller's filter map is sent whole under the key "map", so any filter, order or
        // paging keys must already be in it; queryConttitleReDomainByCode relies on this.
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, CmsConttitleReDomain.class);
    }

    /**
     * 描述: 更新站点内容状态
     *
     */
    public HtmlJsonReBean updateConttitleState(Integer conttitleId, Integer dataState, Integer oldDataState) {
        // Sends dataState and oldDataState alongside the id, each as its own parameter rather than
        // inside a JSON map.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.conttitle.updateConttitleState");
        pmap.putParam("conttitleId", conttitleId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 根据代码更新站点内容状态
     *
     */
    public HtmlJsonReBean updateConttitleStateByCode(String tenantCode, String conttitleCode, Integer dataState, Integer oldDataState) {
        // Identifies the record by the tenantCode and conttitleCode pair instead of the numeric
        // id; otherwise it sends the same state pair as updateConttitleState.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.conttitle.updateConttitleStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("conttitleCode", conttitleCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 发布栏目下的楼层
     *
     */
    public HtmlJsonReBean updateConttitleTreleaseByCode(String tenantCode, String tginfoMenuCode) {
        // Only the tenant and menu code are sent; which titles are affected is decided by the
        // receiving route.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.conttitle.updateConttitleTreleaseByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("tginfoMenuCode", tginfoMenuCode);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 增加栏目商品内容
     *
     */
    public HtmlJsonReBean saveContlist(CmsContlistDomain cmsContlistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.conttitle.saveContlist");
        pmap.putParamToJson("cmsContlistDomain", cmsContlistDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 批量增加栏目商品内容
     *
     */
    public HtmlJsonReBean saveContlistBatch(List<CmsContlistReDomain> cmsContlistDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.conttitle.saveContlistBatch");
        // The whole list is sent as one parameter in a single call, not one call per item, and an
        // empty list is still sent.
        pmap.putParamToJson("cmsContlistDomainList", cmsContlistDomainList);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 更新栏目商品内容
     *
     */
    public HtmlJsonReBean updateContlist(CmsContlistDomain cmsContlistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.conttitle.updateContlist");
        pmap.putParamToJson("cmsContlistDomain", cmsContlistDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 删除栏目商品内容
     *
     */
    public HtmlJsonReBean deleteContlist(Integer contlistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.conttitle.deleteContlist");
        pmap.putParam("contlistId", contlistId);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 获取栏目商品内容
     *
     */
    public CmsContlistReDomain getContlist(Integer contlistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.conttitle.getContlist");
        pmap.putParam("contlistId", contlistId);
        return this.htmlIBaseService.sendReObject(pmap, CmsContlistReDomain.class);
    }

    /**
     * 描述: 查询栏目商品内容分页列表
     *
     */
    public SupQueryResult<CmsContlistReDomain> queryContlistPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.conttitle.queryContlistPage");
        // Follows the same pattern as queryConttitlePage; queryConttitleReDomainByCode calls it
        // once per title.
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, CmsContlistReDomain.class);
    }

    /**
     * 描述: 更新栏目商品内容状态
     *
     */
    public HtmlJsonReBean updateContlistState(Integer contlistId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.conttitle.updateContlistState");
        pmap.putParam("contlistId", contlistId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 根据代码更新栏目商品内容状态
     *
     */
    public HtmlJsonReBean updateContlistStateByCode(String tenantCode, String contlistCode, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.conttitle.updateContlistStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contlistCode", contlistCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 根据代码更新栏目商品内容排序
     *
     */
    public HtmlJsonReBean updateContlistOrder(String contlistOrder, String contlistCode, String tenantCode) {
        // Note the argument order: the new order value comes first and tenantCode last, unlike the
        // other by-code methods, which start with tenantCode. Swapping the arguments still
        // compiles because all three are Strings.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.conttitle.updateContlistOrder");
        pmap.putParam("contlistOrder", contlistOrder);
        pmap.putParam("contlistCode", contlistCode);
        pmap.putParam("tenantCode", tenantCode);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 根据ID更新栏目商品内容排序
     *
     */
    public HtmlJsonReBean updateContlistOrderById(Map<String, Object> map) {
        // Takes a free-form map and sends it whole under "map"; the keys it needs are not checked
        // here.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.conttitle.updateContlistOrderById");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 根据栏目代码获取站点内容记录，每个楼层带其栏目商品内容
     *
     */
    public List<CmsConttitleReDomain> queryConttitleReDomainByCode(String tenantCode, String tginfoMenuCode) {
        // Builds the title filter from the tenant, the menu code, and order=true with orderStr
        // "CONTTITLE_ORDER"; no page or row keys are added.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("tginfoMenuCode", tginfoMenuCode);
        map.put("order", true);
        map.put("orderStr", "CONTTITLE_ORDER");
        SupQueryResult<CmsConttitleReDomain> conttitleResult = queryConttitlePage(map);
        // A missing result or list yields a fresh empty ArrayList rather than null, so callers can
        // iterate the return value without a check.
        if (null == conttitleResult || null == conttitleResult.getList()) {
            return new ArrayList<>();
        }
        // Each title costs one extra remote query: for 4 titles this makes 1 + 4 = 5 calls, so
        // cost grows with the number of titles.
        for (CmsConttitleReDomain cmsConttitleReDomain : conttitleResult.getList()) {
            Map<String, Object> listMap = new HashMap<>();
            listMap.put("tenantCode", tenantCode);
            // Each list query is scoped by the title's conttitleCode and the same tenant, and is
            // ordered by "CONTLIST_ORDER".
            listMap.put("conttitleCode", cmsConttitleReDomain.getConttitleCode());
            listMap.put("order", true);
            listMap.put("orderStr", "CONTLIST_ORDER");
            SupQueryResult<CmsContlistReDomain> contlistResult = queryContlistPage(listMap);
            // A null list result becomes an empty list; otherwise the result's list is stored as
            // returned. The title objects are changed in place.
            cmsConttitleReDomain.setCmsContlistReDomainList(null == contlistResult ? new ArrayList<>() : contlistResult.getList());
        }
        // Returns the same list object that the title query returned, now carrying each title's
        // content list.
        return conttitleResult.getList();
    }

    /**
     * 描述: 站点内容按当前用户处理（用户可为空）
     *
     */
    public List<CmsConttitleReDomain> makeConttitle(List<CmsConttitleReDomain> list, UserSession userSession) {
        return list;
    }
}
