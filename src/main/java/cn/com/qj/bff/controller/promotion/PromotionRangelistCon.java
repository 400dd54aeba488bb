/*
 * Exposes HTTP JSON endpoints for the list of items a promotion applies to (its range list),
 * delegating storage to PmPromotionRangelistService and promotion lookups and sending to
 * PmPromotionService. Write and query requests take the tenant code from the request, not from the
 * client body. Batch save and single soft-delete change the range list first and only, on success,
 * ask the promotion service to send the promotion or its removed goods. The code-filtered query
 * first calls the inherited queryMpMpriceSku and uses its data as a range-code filter, so that
 * inherited call must succeed before any range list query runs.
 */
package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.controller.mpr.MpMpriceCon;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.service.mpr.MpMpriceService;
import cn.com.qj.bff.service.pm.PmPromotionRangelistService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 营销范围列表服务服务
 */
@Controller
@RequestMapping(value = "/web/pm/promotionRangelist", name = "营销范围列表服务")
public class PromotionRangelistCon extends MpMpriceCon {
    /**
     * Prefix for the log keys written by every endpoint, joined with the method name.
     */
    private static String CODE = "pm.promotionRangelist.con";

    @Autowired
    private PmPromotionRangelistService pmPromotionRangelistService;

    @Autowired
    private PmPromotionService pmPromotionService;

    @Autowired
    private MpMpriceService mpMpriceService;

    @Autowired
    private UserService userService;

    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;

    /**
     * Context name reported to the MpMpriceCon base controller.
     */
    @Override
    protected String getContext() {
        return "promotionRangelist";
    }

    /**
     * 增加营销范围列表服务
     *
     * @param promotionRangelistDomain 营销范围列表服务DOMAIN
     */
    @RequestMapping(value = "savePromotionRangelist.json", name = "增加营销范围列表服务")
    @ResponseBody
    public HtmlJsonReBean savePromotionRangelist(HttpServletRequest request, PmPromotionRangelistDomain promotionRangelistDomain) {
        // A missing domain gets an error bean instead of reaching the service.
        if (null == promotionRangelistDomain) {
            logger.error(CODE + ".savePromotionRangelist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Tenant code is always overwritten from the request, so a value sent by the client is
        // ignored.
        promotionRangelistDomain.setTenantCode(getTenantCode(request));
        return pmPromotionRangelistService.savePromotionRangelist(promotionRangelistDomain);
    }

    /**
     * 获取营销范围列表服务信息
     *
     * @param pprlId
     */
    @RequestMapping(value = "getPromotionRangelist.json", name = "获取营销范围列表服务信息")
    @ResponseBody
    public PmPromotionRangelistReDomain getPromotionRangelist(Integer pprlId) {
        // Returns null rather than an error bean when StringUtils.isBlank rejects the id, so
        // callers must handle a null body.
        if (StringUtils.isBlank(pprlId)) {
            logger.error(CODE + ".getPromotionRangelist", "param is null");
            return null;
        }
        return pmPromotionRangelistService.getPromotionRangelist(pprlId);
    }

    /**
     * 更新营销范围列表服务
     *
     * @param promotionRangelistDomain 营销范围列表服务DOMAIN
     */
    @RequestMapping(value = "updatePromotionRangelist.json", name = "更新营销范围列表服务")
    @ResponseBody
    public HtmlJsonReBean updatePromotionRangelist(HttpServletRequest request, PmPromotionRangelistDomain promotionRangelistDomain) {
        if (null == promotionRangelistDomain) {
            logger.error(CODE + ".updatePromotionRangelist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same tenant override as in save, applied before the update reaches the service.
        promotionRangelistDomain.setTenantCode(getTenantCode(request));
        return pmPromotionRangelistService.updatePromotionRangelist(promotionRangelistDomain);
    }

    /**
     * 删除营销范围列表服务
     *
     * @param pprlId
     */
    @RequestMapping(value = "deletePromotionRangelist.json", name = "删除营销范围列表服务")
    @ResponseBody
    public HtmlJsonReBean deletePromotionRangelist(Integer pprlId) {
        if (StringUtils.isBlank(pprlId)) {
            logger.error(CODE + ".deletePromotionRangelist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pmPromotionRangelistService.deletePromotionRangelist(pprlId);
    }

    /**
     * 查询营销范围列表服务分页列表
     */
    @RequestMapping(value = "queryPromotionRangelistPage.json", name = "查询营销范围列表服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionRangelistReDomain> queryPromotionRangelistPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // The order and fuzzy flags are added only when the request map exists; a null map is
        // still passed to the service as is.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return pmPromotionRangelistService.queryPromotionRangelistPage(param);
    }

    /**
     * 更新营销范围列表服务状态的方法
     *
     * @param pprlId
     * @param dataState
     * @param oldDataState
     */
    @RequestMapping(value = "updatePromotionRangelistState.json", name = "更新营销范围列表服务状态")
    @ResponseBody
    public HtmlJsonReBean updatePromotionRangelistState(String pprlId, Integer dataState, Integer oldDataState) {
        // The id arrives as a string and is converted with Integer.valueOf, so a non-numeric value
        // throws NumberFormatException instead of returning an error bean.
        if (StringUtils.isBlank(pprlId)) {
            logger.error(CODE + ".updatePromotionRangelistState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pmPromotionRangelistService.updatePromotionRangelistState(Integer.valueOf(pprlId), dataState, oldDataState);
    }

    /**
     * 营销对象列表批量新增
     *
     * @param paramStr
     */
    @RequestMapping(value = "savePromotionRangelistBatch.json", name = "营销对象列表批量新增")
    @ResponseBody
    public HtmlJsonReBean savePromotionRangelistBatch(HttpServletRequest request, String paramStr) {
        // paramStr is a whole promotion in JSON; its pmPromotionRangeList carries the entries, and
        // its header fields are copied onto each of them below.
        PmPromotionDomain promotionDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
        if (null == promotionDomain) {
            logger.error(CODE + ".savePromotionPlus", "promotionDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<PmPromotionRangelistDomain> pmPromotionRangelistDomainList = promotionDomain.getPmPromotionRangeList();
        if (ListUtil.isEmpty(pmPromotionRangelistDomainList)) {
            logger.error(CODE + ".savePromotionRangelistBatch", "pmPromotionRangeList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        for (PmPromotionRangelistDomain promotionRangelistDomain : pmPromotionRangelistDomainList) {
            // Each entry takes the promotion code, app code, member name and member code from the
            // enclosing promotion, overriding any values in the entry, so all saved entries belong
            // to that one promotion.
            promotionRangelistDomain.setPromotionCode(promotionDomain.getPromotionCode());
            promotionRangelistDomain.setAppmanageIcode(promotionDomain.getAppmanageIcode());
            promotionRangelistDomain.setTenantCode(getTenantCode(request));
            promotionRangelistDomain.setMemberName(promotionDomain.getMemberName());
            promotionRangelistDomain.setMemberCode(promotionDomain.getMemberCode());
        }
        HtmlJsonReBean htmlJsonReBean = pmPromotionRangelistService.savePromotionRangelistBatch(pmPromotionRangelistDomainList);
        // The promotion is sent only after the batch save succeeds; a failed save returns its own
        // bean and nothing is sent.
        if (!htmlJsonReBean.isSuccess()) {
            return htmlJsonReBean;
        }
        return pmPromotionService.sendPromotionById(promotionDomain.getPromotionId());
    }

    /**
     * 更新营销范围列表服务状态为已删除的方法
     *
     * @param pprlId
     */
    @RequestMapping(value = "deletePromotionTargetlistState.json", name = "更新营销对象列表服务状态为已删除")
    @ResponseBody
    public HtmlJsonReBean deletePromotionTargetlistState(String pprlId) {
        if (StringUtils.isBlank(pprlId)) {
            logger.error(CODE + ".deletePromotionTargetlistState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Looks the entry up before changing it, because its tenant code and promotion code are
        // needed to find the owning promotion.
        PmPromotionRangelistReDomain promotionRangelist = pmPromotionRangelistService.getPromotionRangelist(Integer.valueOf(pprlId));
        if (null == promotionRangelist) {
            logger.error(CODE + ".deletePromotionTargetlistState", "promotionRangelist is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The promotion is resolved before the state change, so a missing promotion leaves the
        // entry untouched.
        PmPromotionReDomain promotionByPnCode = pmPromotionService.getPromotionByPnCode(promotionRangelist.getTenantCode(), promotionRangelist.getPromotionCode());
        if (null == promotionByPnCode) {
            logger.error(CODE + ".deletePromotionTargetlistState", "promotion is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Soft delete: moves the entry's data state to -1, passing 0 as the expected old state,
        // instead of removing the row.
        HtmlJsonReBean htmlJsonReBean = pmPromotionRangelistService.updatePromotionRangelistState(Integer.valueOf(pprlId), -1, 0);
        if (!htmlJsonReBean.isSuccess()) {
            return htmlJsonReBean;
        }
        // Sends the deleted-goods notice using the id of the promotion found above, only after the
        // state change succeeded.
        return pmPromotionService.sendPromotionDeleteGoods(promotionByPnCode.getPromotionId());
    }

    /**
     * 根据Code查询营销范围列表服务分页列表
     */
    @RequestMapping(value = "queryPromotionRangelistPagebyCode.json", name = "根据Code查询营销范围列表服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionRangelistReDomain> queryPromotionRangelistPagebyCode(HttpServletRequest request, String promotionCode) {
        // A blank promotion code yields null, not an empty result.
        if (StringUtils.isBlank(promotionCode)) {
            logger.error(CODE + ".queryPromotionRangelistPagebyCode", "param is null");
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("promotionCode", promotionCode);
        param.put("fuzzy", true);
        //查询商品对象分页列表
        HtmlJsonReBean htmlJsonReBean = queryMpMpriceSku(request);
        // Needs success, a non-null data object and a non-empty string form of it; for example an
        // empty string as data goes to the else branch and returns an empty result.
        if (htmlJsonReBean.isSuccess() && htmlJsonReBean.getDataObj() != null && !StringUtils.isEmpty(htmlJsonReBean.getDataObj() + "")) {
            param.put("rangeCode", htmlJsonReBean.getDataObj());
            SupQueryResult<PmPromotionRangelistReDomain> pmPromotionRangelistReDomainSupQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(param);
            // An empty or null page is replaced by a new empty SupQueryResult, so this branch
            // never returns null.
            if (pmPromotionRangelistReDomainSupQueryResult == null || CollectionUtils.isEmpty(pmPromotionRangelistReDomainSupQueryResult.getList())) {
                return new SupQueryResult<>();
            }
            return pmPromotionRangelistReDomainSupQueryResult;
        } else {
            return new SupQueryResult<>();
        }
    }

    /**
     * 增加商品对象列表服务
     *
     * @param pmPromotionRangelistDomainListStr 商品对象列表DOMAINListStr
     */
    @RequestMapping(value = "saveGoodsObjectlist.json", name = "增加商品对象列表服务")
    @ResponseBody
    public HtmlJsonReBean saveGoodsObjectlist(HttpServletRequest request, String pmPromotionRangelistDomainListStr) {
        // A blank string gets an error bean with code "error" and a message naming the parameter.
        if (StringUtils.isBlank(pmPromotionRangelistDomainListStr)) {
            logger.error(CODE + ".saveGoodsObjectlist.praram", "pmPromotionRangelistDomainListStr is null");
            return new HtmlJsonReBean("error", "pmPromotionRangelistDomainListStr is null");
        } else {
            // The string is a JSON array of entries; unlike savePromotionRangelistBatch, no
            // promotion fields are filled in here and no promotion is sent afterwards, so each
            // entry must carry its own promotion code.
            List<PmPromotionRangelistDomain> pmPromotionRangelistDomainList = JsonUtil.buildNonDefaultBinder().getJsonToList(pmPromotionRangelistDomainListStr, PmPromotionRangelistDomain.class);
            if (ListUtil.isEmpty(pmPromotionRangelistDomainList)) {
                logger.error(CODE + ".saveGoodsObjectlist.praram==", "promotionTargetlistDomainStr is null!");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "pmPromotionRangelistDomainList is null!");
            }
            for (PmPromotionRangelistDomain pmPromotionRangelistDomain : pmPromotionRangelistDomainList) {
                // Only the tenant code is set per entry, again taken from the request.
                pmPromotionRangelistDomain.setTenantCode(getTenantCode(request));
            }
            return pmPromotionRangelistService.savePromotionRangelistBatch(pmPromotionRangelistDomainList);
        }
    }

    /**
     * 批量删除商品对象列表服务
     *
     * @param pptlIdStr
     */
    @RequestMapping(value = "deleteGoodsTargetlistBatch.json", name = "批量刪除商品对象列表服务")
    @ResponseBody
    public HtmlJsonReBean deleteGoodsTargetlistBatch(String pptlIdStr) {
        if (null == pptlIdStr) {
            logger.error(CODE + ".deleteGoodsTargetlistBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Ids are comma separated; for example "3,4" deletes 3 then 4, while "3,,4" makes
        // Integer.parseInt throw on the empty piece after 3 was already deleted, because each id
        // is deleted as it is parsed.
        String[] pptlIds = pptlIdStr.split(",");
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        for (String pptlId : pptlIds) {
            HtmlJsonReBean deleteReBean = pmPromotionRangelistService.deletePromotionRangelist(Integer.parseInt(pptlId));
            // 保留第一个失败结果
            if (htmlJsonReBean.isSuccess()) {
                htmlJsonReBean = deleteReBean;
            }
        }
        return htmlJsonReBean;
    }

    /**
     * 根据品牌/货分类查询营销列表
     */
    @RequestMapping(value = "queryPmBybrandOrGoodsclass.json", name = "查询品牌货分类的营销范围")
    @ResponseBody
    public SupQueryResult queryPmBybrandOrGoodsclass(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            logger.error(CODE + ".queryPmBybrandOrGoodsclass", "paramStr is null");
            return null;
        }
        // paramStr is a JSON object whose keys become query filters; tenantCode is then forced
        // from the request, overriding any key of that name.
        Map<String, Object> jsonToMap = JsonUtil.buildNonNullBinder().getJsonToMap(paramStr, String.class, Object.class);
        jsonToMap.put("tenantCode", getTenantCode(request));
        // No range entries gives null, not an empty result.
        List<PmPromotionRangelistReDomain> list = pmPromotionRangelistService.queryPromotionRangelistPage(jsonToMap).getList();
        if (ListUtil.isEmpty(list)) {
            logger.error(CODE + ".queryPmBybrandOrGoodsclass", "promotionCode is null");
            return null;
        }

        List resultList = new ArrayList();
        // One promotion query per range entry, keyed only by its promotion code; two entries with
        // the same code add that promotion's rows twice, and the result list is built without
        // de-duplication.
        for (PmPromotionRangelistReDomain pmPromotionRangelistReDomain : list) {
            Map map = new HashMap();
            map.put("promotionCode", pmPromotionRangelistReDomain.getPromotionCode());
            List pmList = pmPromotionRangelistService.queryPromotionPage(map).getList();
            resultList.addAll(pmList);
        }
        // Only the list is set on the result; it is a fresh SupQueryResult holding the
        // concatenated promotion rows.
        SupQueryResult supQueryResult = new SupQueryResult();
        supQueryResult.setList(resultList);
        return supQueryResult;
    }

}
