/*
 * Serves Spring MVC JSON endpoints that manage site content titles (conttitle) and the entries
 * listed under them (contlist), and passes each request on to CmsConttitleService. Write endpoints
 * overwrite the tenant code, and sometimes the user and merchant codes, with values from the
 * request session before saving. Many public endpoints are thin wrappers around private *Common
 * helpers, so a plain endpoint and its ForSc twin behave the same. Read endpoints for goods-type
 * entries add SKU name, price and picture from RsSkuService; the by-code endpoints also filter
 * entries against a SKU list and apply member prices through RsResourceGoodsService. Request
 * helpers such as getTenantCode, assemMapParam and queryMpMpriceSku are inherited through
 * MpMpriceCon.
 */
package cn.com.qj.bff.controller.cms;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.controller.es.SearchengineCon;
import cn.com.qj.bff.controller.mpr.MpMpriceCon;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cms.CmsContlistDomain;
import cn.com.qj.bff.domain.cms.CmsContlistReDomain;
import cn.com.qj.bff.domain.cms.CmsConttitleDomain;
import cn.com.qj.bff.domain.cms.CmsConttitleReDomain;
import cn.com.qj.bff.domain.cms.CmsTginfoMenuReDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.cms.CmsConttitleService;
import cn.com.qj.bff.service.cms.CmsTginfoMenuService;
import cn.com.qj.bff.service.oc.OcShoppingService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 业务方法组合实现
 */
@Controller
@RequestMapping(value = "/web/cms/conttitleBusiness", name = "站点内容配置")
public class ConttitleBusCon extends MpMpriceCon {
    /**
     * Prefix for log keys; each method appends its own suffix, giving keys such as
     * "cms.conttitle.con.saveConttitle".
     */
    private static String CODE = "cms.conttitle.con";

    /**
     * Content type whose entries get SKU enrichment in makeContlist and both makeContList*
     * helpers. Entries of any other type pass through untouched. The guess-you-like query also
     * uses it as a filter.
     */
    private static String conttitleType = "goods";
    public static final String CONTTITLE_MENU_TENANTCODE = "conttitle-menu-tenantCode";
    /**
     * Used only by queryContlistPageForYk, which hands the collected SKU numbers to this search
     * controller.
     */
    @Autowired
    private SearchengineCon searchengineCon;
    @Autowired
    private CmsConttitleService cmsConttitleService;
    /**
     * Used only by the guess-you-like endpoint, to read the current member's cart goods.
     */
    @Autowired
    private OcShoppingService ocShoppingService;
    /**
     * Looks up one SKU by tenant, SKU number and, in the by-code helpers, channel, to enrich
     * content entries.
     */
    @Autowired
    private RsSkuService rsSkuService;
    /**
     * Used only by querySaveGoodsPage, to list the menus of a tginfoCode when no menu code is
     * given.
     */
    @Autowired
    private CmsTginfoMenuService cmsTginfoMenuService;
    /**
     * Supplies member-specific prices for SKUs in the two makeContList* helpers.
     */
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    /**
     * Returns the fixed context name "conttitle" that the base controller asks for.
     */
    @Override
    protected String getContext() {
        return "conttitle";
    }

    /**
     * Creates a content title. A null domain is rejected with an error bean before the service is
     * called.
     */
    @RequestMapping(value = "saveConttitle.json", name = "增加站点内容配置")
    @ResponseBody
    public HtmlJsonReBean saveConttitle(HttpServletRequest request, CmsConttitleDomain cmsConttitleDomain) {
        if (null == cmsConttitleDomain) {
            logger.error(CODE + ".saveConttitle", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Any tenant code the client sent is replaced with the one from the request, so titles are
        // always saved under the caller's tenant.
        cmsConttitleDomain.setTenantCode(getTenantCode(request));
        return cmsConttitleService.saveConttitle(cmsConttitleDomain);
    }

    /**
     * Returns goods entries of one title, leaving out SKUs that are already in the member's cart,
     * with SKU data filled in by makeContlist. A blank conttitleCode or a missing session returns
     * null and not an empty result.
     */
    @RequestMapping(value = "queryContlistGuessYouLike.json", name = "获取猜你喜欢的商品（不在购物车的）")
    @ResponseBody
    public SupQueryResult<CmsContlistReDomain> queryContlistGuessYouLike(HttpServletRequest request, String conttitleCode) {
        // 获取站点内容信息，没有查询站点信息返回
        if (StringUtils.isBlank(conttitleCode)) {
            logger.error(CODE + ".queryContlistGuessYouLike.conttitleCode", "conttitleCode is null");
            return null;
        }
        // assemMapParam builds the query map from the request parameters. When it returns null,
        // the filters below are skipped.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // Sorts by the CONTLIST_ORDER column, restricts results to goods-type entries of this
            // title, and keeps only entries whose dataState is 2.
            param.put("order", true);
            param.put("orderStr", "CONTLIST_ORDER");
            param.put("conttitleCode", conttitleCode);
            param.put("conttitleType", conttitleType);
            param.put("dataState", "2");
        }
        String tenantCode = getTenantCode(request);
        // The cart lookup needs a logged-in member, so a request without a session ends here.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".queryContlistGuessYouLike.UserSession", "UserSession is null");
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        // The cart is keyed by memberBcode, which is filled from the session's user pcode.
        map.put("memberBcode", userSession.getUserPcode());
        SupQueryResult<OcShoppingGoodsReDomain> queryResult = ocShoppingService.queryShoppingGoodsPage(map);
        if (null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
            // 不能为这些skuno查询数据
            String contlistOpcodeNot = "";
            // Builds a comma-joined exclusion string from the cart's SKU numbers and skips blank
            // ones. For cart SKUs A and B the loop yields ",A,B", because every SKU is prefixed
            // with a comma.
            for (OcShoppingGoodsReDomain reDomain : queryResult.getList()) {
                if (StringUtils.isBlank(reDomain.getSkuNo())) {
                    // 小概率事件
                    continue;
                }
                contlistOpcodeNot = contlistOpcodeNot + ',' + reDomain.getSkuNo();
            }
            // The exclusion filter is added only when at least one non-blank SKU was found, so an
            // empty cart leaves the query unfiltered.
            if (StringUtils.isNotBlank(contlistOpcodeNot)) {
                param.put("contlistOpcodeNot", contlistOpcodeNot);
            }
        }
        return makeContlist(cmsConttitleService.queryContlistPage(param));
    }

    /**
     * Fills price, name and picture on goods entries from their SKU. It changes the entries in
     * place and returns the same result object. A null or empty result is returned as is. It
     * issues one SKU query per qualifying entry.
     */
    private SupQueryResult<CmsContlistReDomain> makeContlist(SupQueryResult<CmsContlistReDomain> cmsContlist) {
        if (null == cmsContlist || ListUtil.isEmpty(cmsContlist.getList())) {
            return cmsContlist;
        }
        for (CmsContlistReDomain cmsContlistReDomain : cmsContlist.getList()) {
            // Only entries with a tenant, an opcode and a type equal to "goods" are enriched. The
            // opcode serves as the SKU number in the lookup.
            if (StringUtils.isBlank(cmsContlistReDomain.getTenantCode()) || StringUtils.isBlank(cmsContlistReDomain.getContlistOpcode()) || StringUtils.isBlank(cmsContlistReDomain.getConttitleType()) || !conttitleType.equals(cmsContlistReDomain.getConttitleType())) {
                continue;
            }
            Map<String, Object> skumap = new HashMap<>();
            skumap.put("tenantCode", cmsContlistReDomain.getTenantCode());
            skumap.put("skuNo", cmsContlistReDomain.getContlistOpcode());
            SupQueryResult<RsSkuReDomain> skuqueryResult = rsSkuService.querySkuOnePage(skumap);
            // An entry with no matching SKU keeps its stored values.
            if (null == skuqueryResult || ListUtil.isEmpty(skuqueryResult.getList())) {
                continue;
            }
            // Only the first SKU row is used. Each field, together with its *Now copy, is
            // overwritten only when the SKU value is present, so stored values survive when SKU
            // data is missing.
            RsSkuReDomain rsSkuReDomain = skuqueryResult.getList().get(0);
            if (null != rsSkuReDomain.getPricesetNprice()) {
                cmsContlistReDomain.setContlistPrice(rsSkuReDomain.getPricesetNprice());
                cmsContlistReDomain.setContlistPriceNow(rsSkuReDomain.getPricesetNprice());
            }
            if (StringUtils.isNotBlank(rsSkuReDomain.getGoodsName())) {
                cmsContlistReDomain.setContlistName(rsSkuReDomain.getGoodsName());
                cmsContlistReDomain.setContlistNameNow(rsSkuReDomain.getGoodsName());
            }

            if (StringUtils.isNotBlank(rsSkuReDomain.getDataPic())) {
                cmsContlistReDomain.setContlistPicurl(rsSkuReDomain.getDataPic());
                cmsContlistReDomain.setContlistPicurlNow(rsSkuReDomain.getDataPic());
            }
        }
        return cmsContlist;
    }

    /**
     * Shared by getConttitle and getConttitleForSc. A missing id is logged and yields null without
     * a service call.
     */
    private CmsConttitleReDomain getConttitleCommon(Integer conttitleId) {
        if (StringUtils.isBlank(conttitleId)) {
            logger.error(CODE + ".getConttitle", "param is null");
            return null;
        }
        // Reads the title by its numeric id.
        return cmsConttitleService.getConttitle(conttitleId);
    }

    /**
     * Returns a single title by id through getConttitleCommon.
     */
    @RequestMapping(value = "getConttitle.json", name = "获取站点内容配置信息")
    @ResponseBody
    public CmsConttitleReDomain getConttitle(Integer conttitleId) {
        return getConttitleCommon(conttitleId);
    }

    /**
     * Shared by updateConttitle and updateConttitleForSc. It rejects a null domain and forces the
     * request's tenant code before updating.
     */
    private HtmlJsonReBean updateConttitleCommon(HttpServletRequest request, CmsConttitleDomain cmsConttitleDomain) {
        if (null == cmsConttitleDomain) {
            logger.error(CODE + ".updateConttitle", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        cmsConttitleDomain.setTenantCode(getTenantCode(request));
        return cmsConttitleService.updateConttitle(cmsConttitleDomain);
    }

    /**
     * Updates a content title through updateConttitleCommon.
     */
    @RequestMapping(value = "updateConttitle.json", name = "更新站点内容配置")
    @ResponseBody
    public HtmlJsonReBean updateConttitle(HttpServletRequest request, CmsConttitleDomain cmsConttitleDomain) {
        return updateConttitleCommon(request, cmsConttitleDomain);
    }

    /**
     * Deletes a title by id. A missing id returns an error bean and the service is not called.
     */
    @RequestMapping(value = "deleteConttitle.json", name = "删除站点内容配置")
    @ResponseBody
    public HtmlJsonReBean deleteConttitle(Integer conttitleId) {
        if (StringUtils.isBlank(conttitleId)) {
            logger.error(CODE + ".deleteConttitle", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return cmsConttitleService.deleteConttitle(conttitleId);
    }

    /**
     * Runs a paged title query from the request parameters with the order and fuzzy flags added.
     * It is shared only by queryConttitlePage.
     */
    private SupQueryResult<CmsConttitleReDomain> queryConttitlePageCommon(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            // 站点名称使用模糊查询
            param.put("fuzzy", true);
        }
        return cmsConttitleService.queryConttitlePage(param);
    }

    /**
     * Paged list of titles built from the raw request parameters.
     */
    @RequestMapping(value = "queryConttitlePage.json", name = "查询站点内容配置分页列表")
    @ResponseBody
    public SupQueryResult<CmsConttitleReDomain> queryConttitlePage(HttpServletRequest request) {
        return queryConttitlePageCommon(request);
    }

    /**
     * Same as queryConttitlePageCommon but for entries. No SKU enrichment is applied here, unlike
     * the guess-you-like and ForSc list endpoints.
     */
    private SupQueryResult<CmsContlistReDomain> queryContlistPageCommon(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            // 站点名称使用模糊查询
            param.put("fuzzy", true);
        }
        return cmsConttitleService.queryContlistPage(param);
    }

    /**
     * Paged list of entries built from the raw request parameters, without SKU data.
     */
    @RequestMapping(value = "queryContlistPage.json", name = "查询站点内容配置分页列表")
    @ResponseBody
    public SupQueryResult<CmsContlistReDomain> queryContlistPage(HttpServletRequest request) {
        return queryContlistPageCommon(request);
    }

    /**
     * Rejects a null entry and forces the request's tenant code before updating. It is used only
     * by updateContlist.
     */
    private HtmlJsonReBean updateContlistCommon(HttpServletRequest request, CmsContlistDomain cmsContlistDomain) {
        if (null == cmsContlistDomain) {
            logger.error(CODE + ".updateContlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        cmsContlistDomain.setTenantCode(getTenantCode(request));
        return cmsConttitleService.updateContlist(cmsContlistDomain);
    }

    /**
     * Updates one content entry through updateContlistCommon.
     */
    @RequestMapping(value = "updateContlist.json", name = "更新栏目商品内容配置")
    @ResponseBody
    public HtmlJsonReBean updateContlist(HttpServletRequest request, CmsContlistDomain cmsContlistDomain) {
        return updateContlistCommon(request, cmsContlistDomain);
    }

    /**
     * Shared by deleteContlist and deleteContlistForSc. Both pass a contlist id, which this helper
     * receives as conttitleId and hands to deleteContlist.
     */
    private HtmlJsonReBean deleteContlistCommon(Integer conttitleId) {
        if (StringUtils.isBlank(conttitleId)) {
            logger.error(CODE + ".deleteContlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return cmsConttitleService.deleteContlist(conttitleId);
    }

    /**
     * Deletes one content entry by its id.
     */
    @RequestMapping(value = "deleteContlist.json", name = "删除栏目商品内容配置")
    @ResponseBody
    public HtmlJsonReBean deleteContlist(Integer contlistId) {
        return deleteContlistCommon(contlistId);
    }

    /**
     * Shared by saveContlist and saveContlistForSc. It rejects null and forces the tenant code
     * before saving.
     */
    private HtmlJsonReBean saveContlistCommon(HttpServletRequest request, CmsContlistDomain cmsContlistDomain) {
        if (null == cmsContlistDomain) {
            logger.error(CODE + ".saveContlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        cmsContlistDomain.setTenantCode(getTenantCode(request));
        return cmsConttitleService.saveContlist(cmsContlistDomain);
    }

    /**
     * Adds one content entry through saveContlistCommon.
     */
    @RequestMapping(value = "saveContlist.json", name = "增加栏目商品内容配置")
    @ResponseBody
    public HtmlJsonReBean saveContlist(HttpServletRequest request, CmsContlistDomain cmsContlistDomain) {
        return saveContlistCommon(request, cmsContlistDomain);
    }

    /**
     * Saves many entries from one JSON array string. Only a null string is caught up front. A
     * string that parses to no entries returns sysRecode "error" with a message asking the caller
     * to check the parameter type.
     */
    @RequestMapping(value = "saveContlistBatchForSc.json", name = "批量增加栏目商品内容配置给星云")
    @ResponseBody
    public HtmlJsonReBean saveContlistBatchForSc(HttpServletRequest request, String parmStr) {
        if (null == parmStr) {
            logger.error(CODE + ".saveContlistBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<CmsContlistReDomain> cmsContlistReDomainList = JsonUtil.buildNormalBinder().getJsonToList(parmStr, CmsContlistReDomain.class);
        if (ListUtil.isEmpty(cmsContlistReDomainList)) {
            return new HtmlJsonReBean("error", "请检查参数类型");
        }
        // Every entry gets the caller's merchant code as memberCode, plus the user code and tenant
        // code from the request, overwriting any values in the JSON.
        for (CmsContlistReDomain cmsContlistDomain : cmsContlistReDomainList) {
            cmsContlistDomain.setMemberCode(getMerchantCode(request));
            cmsContlistDomain.setUserCode(getUserInfo(request).getUserCode());
            cmsContlistDomain.setTenantCode(getTenantCode(request));
        }

        // All entries go to the service in one batch call, so a failure is reported once for the
        // whole list.
        return cmsConttitleService.saveContlistBatch(cmsContlistReDomainList);
    }

    /**
     * Shared by getContlist and getContlistForSc. A missing id returns null without a service
     * call.
     */
    private CmsContlistReDomain getContlistCommon(Integer contlistId) {
        if (StringUtils.isBlank(contlistId)) {
            logger.error(CODE + ".getContlist", "param is null");
            return null;
        }
        return cmsConttitleService.getContlist(contlistId);
    }

    /**
     * Returns one content entry by id.
     */
    @RequestMapping(value = "getContlist.json", name = "获取栏目商品内容配置信息")
    @ResponseBody
    public CmsContlistReDomain getContlist(Integer contlistId) {
        return getContlistCommon(contlistId);
    }

    /**
     * Changes the state of content entries identified by contlistCode, passing both the new and
     * the old state to updateContlistStateByCode. The tenant, code and both states must all be
     * present, or an error bean is returned.
     */
    @RequestMapping(value = "updateConttitleState.json", name = "更新商品栏目状态")
    @ResponseBody
    public HtmlJsonReBean updateConttitleState(HttpServletRequest request, String contlistCode, Integer dataState, Integer oldDataState) {
        String tenantCode = getTenantCode(request);
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(CODE + ".updateConttitleState", "tenantCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(contlistCode)) {
            logger.error(CODE + ".updateConttitleState", "contlistCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(dataState)) {
            logger.error(CODE + ".updateConttitleState", "dataState is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".updateConttitleState", "oldDataState is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return cmsConttitleService.updateContlistStateByCode(tenantCode, contlistCode, dataState, oldDataState);
    }

    /**
     * Sets the state of every title under one menu. menuOpcode is used as the tginfoMenuCode
     * filter. It returns the last service result, or a fresh empty bean when the menu has no
     * titles.
     */
    @RequestMapping(value = "updateConttitleStates.json", name = "更新商品栏目状态")
    @ResponseBody
    public HtmlJsonReBean updateConttitleStates(String menuOpcode, String dataState, HttpServletRequest request) {
        if (StringUtils.isBlank(menuOpcode)) {
            logger.error(CODE + ".updateConttitleStates", "tginfoMenuCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tginfoMenuCode", menuOpcode);
        map.put("tenantCode", getTenantCode(request));
        // The query carries only the menu and tenant keys; no paging keys are added here.
        List<CmsConttitleReDomain> cmsConttitleReDomainList = cmsConttitleService.queryConttitlePage(map).getList();
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        for (CmsConttitleReDomain cmsConttitleReDomain : cmsConttitleReDomainList) {
            // Each title's current dataState is passed as the old state. dataState is parsed with
            // Integer.valueOf for every title, so a non-numeric or null value throws
            // NumberFormatException once any title exists.
            htmlJsonReBean = cmsConttitleService.updateConttitleState(cmsConttitleReDomain.getConttitleId(), Integer.valueOf(dataState), cmsConttitleReDomain.getDataState());
            // The loop stops at the first result whose sysRecode is not "success". Titles updated
            // before that keep their new state.
            if (!"success".equals(htmlJsonReBean.getSysRecode())) {
                logger.error(CODE + ".updateConttitleStates", "updateConttitleState is error");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }
        }
        return htmlJsonReBean;
    }


    /**
     * Changes one entry's state by id. The string id is parsed with Integer.valueOf after the
     * blank check, so a non-numeric id throws NumberFormatException.
     */
    @RequestMapping(value = "updateContlistState.json", name = "更新商品列表状态")
    @ResponseBody
    public HtmlJsonReBean updateContlistState(String contlistId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(contlistId)) {
            logger.error(CODE + ".updateContlistState", "conttitleId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(dataState)) {
            logger.error(CODE + ".updateContlistState", "dataState is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".updateContlistState", "oldDataState is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return cmsConttitleService.updateContlistState(Integer.valueOf(contlistId), dataState, oldDataState);
    }

    /**
     * Replaces every entry of a menu's title with the list sent in paramStr. It creates the title
     * first if none exists, deletes the old entries, then saves the new ones in the order they
     * were sent.
     */
    @RequestMapping(value = "saveConttitleAndContlist.json", name = "保存栏目下的商品")
    @ResponseBody
    public HtmlJsonReBean saveConttitleAndContlist(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            logger.error(CODE + ".saveConttitleAndContlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 获取前端传参
        CmsConttitleDomain cmsConttitleDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, CmsConttitleDomain.class);
        List<CmsContlistDomain> cmsContlistDomainList = cmsConttitleDomain.getCmsContlistDomainList();
        if (ListUtil.isEmpty(cmsContlistDomainList)) {
            logger.error(CODE + ".saveConttitleAndContlist", "cmsContlistDomaincList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        // The session's user code is stamped on the title and on every new entry below.
        UserSession userSession = getUserSession(request);

        cmsConttitleDomain.setTenantCode(tenantCode);
        cmsConttitleDomain.setUserCode(userSession.getUserCode());
        // Only the first entry's type is checked. If it is "shopdes" the title becomes "shopdes";
        // any other value, including null, makes it "goods".
        if (!"shopdes".equals(cmsContlistDomainList.get(0).getConttitleType()))
            cmsConttitleDomain.setConttitleType("goods");
        else
            cmsConttitleDomain.setConttitleType("shopdes");
        //是否已存在查询条件
        Map<String, Object> map = assemMapParam(request);
        map.put("tginfoMenuCode", cmsConttitleDomain.getTginfoMenuCode());
        map.put("tenantCode", tenantCode);
        List<CmsConttitleReDomain> cmsConttitleReDomainList = cmsConttitleService.queryConttitlePage(map).getList();
        // With no title under this menu, one is saved. The same query is then run again to read
        // back the stored code and id, which the entries below need.
        if (0 == cmsConttitleReDomainList.size()) {
            HtmlJsonReBean htmlJsonReBean = cmsConttitleService.saveConttitle(cmsConttitleDomain);
            if (!htmlJsonReBean.isSuccess()) {
                logger.error(CODE + ".saveConttitleAndContlist", "saveConttitle is failed");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "saveConttitle is failed");
            }
            // 根据菜单编码查询栏目编码，查询栏目编码下是否有数据
            List<CmsConttitleReDomain> list = cmsConttitleService.queryConttitlePage(map).getList();
            if (ListUtil.isEmpty(list)) {
                logger.error(CODE + ".saveConttitleAndContlist", "cmsConttitleReDomain is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "cmsConttitleReDomain is null");
            }
            CmsConttitleReDomain cmsConttitleReDomain = list.get(0);
            cmsConttitleDomain.setConttitleCode(cmsConttitleReDomain.getConttitleCode());
            cmsConttitleDomain.setConttitleId(cmsConttitleReDomain.getConttitleId());
        } else {
            // When titles already exist, the first one replaces the parsed title. Title fields
            // sent in paramStr other than the entry list are therefore not saved in this branch.
            cmsConttitleDomain = cmsConttitleReDomainList.get(0);
        }
        //批量新增按全删全增
        Map<String, Object> mapParam = new HashMap<>();
        mapParam.put("conttitleCode", cmsConttitleDomain.getConttitleCode());
        mapParam.put("tginfoMenuCode", cmsConttitleDomain.getTginfoMenuCode());
        mapParam.put("tenantCode", tenantCode);
        List<CmsContlistReDomain> oldCmsContlistReDomainList = cmsConttitleService.queryContlistPage(mapParam).getList();
        if (0 < oldCmsContlistReDomainList.size()) {
            for (CmsContlistReDomain cmsContlistReDomain : oldCmsContlistReDomainList) {
                HtmlJsonReBean htmlJsonReBean = cmsConttitleService.deleteContlist(cmsContlistReDomain.getContlistId());
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    logger.error(CODE + ".saveConttitleAndContlist", "del is error");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
                }
            }
        }
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        int count = 0;
        // Each new entry is stamped with user, tenant, title code and menu code. contlistOrder
        // takes the entry's zero-based position, so three entries are stored with orders 0, 1 and
        // 2.
        for (CmsContlistDomain cmsContlistDomain : cmsContlistDomainList) {
            cmsContlistDomain.setUserCode(userSession.getUserCode());
            cmsContlistDomain.setTenantCode(tenantCode);
            cmsContlistDomain.setConttitleCode(cmsConttitleDomain.getConttitleCode());
            cmsContlistDomain.setContlistOrder(count);
            cmsContlistDomain.setTginfoMenuCode(cmsConttitleDomain.getTginfoMenuCode());

            htmlJsonReBean = cmsConttitleService.saveContlist(cmsContlistDomain);
            count = count + 1;
            // The first failed save ends the call. Entries saved before it stay, and the old ones
            // are already gone.
            if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                logger.error(CODE + ".saveConttitleAndContlist", "param is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }
        }
        // On success, returns the bean from the last save.
        return htmlJsonReBean;
    }

    /**
     * Lists the entries already added. With a menu code it queries that menu. Without one it
     * collects the entries of every menu under tginfoCode. Either way the result holds only a
     * list, with no paging totals.
     */
    @RequestMapping(value = "querySaveGoodsPage.json", name = "查询栏目已添加的商品分页列表")
    @ResponseBody
    public SupQueryResult<CmsContlistReDomain> querySaveGoodsPage(HttpServletRequest request, String tginfoCode, String tginfoMenuCode) {
        // 赋值查询站点数据所需要的内容
        if (null == tginfoMenuCode) {
            String tenantCode = getTenantCode(request);
            Map<String, Object> param = new HashMap<>();
            // The order and fuzzy flags here apply to the menu query only; the per-menu entry
            // queries below carry just the menu code and tenant.
            param.put("order", true);
            // 站点名称使用模糊查询
            param.put("fuzzy", true);
            param.put("tenantCode", tenantCode);
            param.put("tginfoCode", tginfoCode);
            List<CmsTginfoMenuReDomain> cmsTginfoMenuReDomainList = cmsTginfoMenuService.queryTginfoMenuPage(param).getList();
            // A tginfoCode with no menus returns null rather than an empty result.
            if (null == cmsTginfoMenuReDomainList || 0 == cmsTginfoMenuReDomainList.size()) {
                logger.error(CODE + ".querySaveGoodsPage", "param is null");
                return null;
            }
            List<String> tginfoMenuCodeList = new ArrayList<>();
            for (CmsTginfoMenuReDomain cmsTginfoMenuReDomain : cmsTginfoMenuReDomainList) {
                tginfoMenuCodeList.add(cmsTginfoMenuReDomain.getTginfoMenuCode());
            }
            List<CmsContlistReDomain> cmsContlistReDomainList = new ArrayList<>();
            // One entry query per menu. Results are appended in menu order, so entries of the
            // first menu come first.
            for (String menuCode : tginfoMenuCodeList) {
                Map<String, Object> menuMap = new HashMap<>();
                menuMap.put("tginfoMenuCode", menuCode);
                menuMap.put("tenantCode", tenantCode);
                List<CmsContlistReDomain> menuContlistReDomainList = cmsConttitleService.queryContlistPage(menuMap).getList();
                for (CmsContlistReDomain cmsContlistReDomain : menuContlistReDomainList) {
                    cmsContlistReDomainList.add(cmsContlistReDomain);
                }
            }
            SupQueryResult<CmsContlistReDomain> supQueryResult = new SupQueryResult<>();
            supQueryResult.setList(cmsContlistReDomainList);
            return supQueryResult;
        } else {
            // With a menu code given, tginfoCode is ignored and a single entry query runs with the
            // order and fuzzy flags.
            String tenantCode = getTenantCode(request);
            Map<String, Object> param = new HashMap<>();
            param.put("order", true);
            // 站点名称使用模糊查询
            param.put("fuzzy", true);
            param.put("tginfoMenuCode", tginfoMenuCode);
            param.put("tenantCode", tenantCode);
            List<CmsContlistReDomain> cmsContlistReDomainList = cmsConttitleService.queryContlistPage(param).getList();

            SupQueryResult<CmsContlistReDomain> supQueryResult = new SupQueryResult<>();
            supQueryResult.setList(cmsContlistReDomainList);
            return supQueryResult;
        }
    }

    /**
     * Sets the order value of an entry by its code. The tenant, order and code must all be
     * non-blank.
     */
    @RequestMapping(value = "updateContlistForSc.json", name = "更新栏目内容排序配置给星云")
    @ResponseBody
    public HtmlJsonReBean updateContlistForSc(HttpServletRequest request, String contlistOrder, String contlistCode) {
        String tenantCode = getTenantCode(request);
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(CODE + ".updateConttitleState", "tenantCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(contlistOrder)) {
            logger.error(CODE + ".updateConttitleState", "contlistOrder is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(contlistCode)) {
            logger.error(CODE + ".updateConttitleState", "contlistCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The service takes the arguments as order, code, tenant.
        return cmsConttitleService.updateContlistOrder(contlistOrder, contlistCode, tenantCode);
    }

    /**
     * Same service call as updateContlistForSc, but only null is rejected. Blank strings and a
     * blank tenant code reach the service.
     */
    @RequestMapping(value = "updateContlistOrderForSc.json", name = "更新栏目内容排序配置给星云")
    @ResponseBody
    public HtmlJsonReBean updateContlistOrderForSc(HttpServletRequest request, String contlistCode, String contlistOrder) {
        if (null == contlistCode || null == contlistOrder) {
            logger.error(CODE + ".updateContlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        return cmsConttitleService.updateContlistOrder(contlistOrder, contlistCode, tenantCode);
    }

    /**
     * Passes the assembled request parameters unchanged to the id-based order update.
     */
    @RequestMapping(value = "updateContlistOrderForScById.json", name = "根据ID栏目内容排序配置给星云")
    @ResponseBody
    public HtmlJsonReBean updateContlistOrderForScById(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return cmsConttitleService.updateContlistOrderById(param);
    }

    /**
     * Deletes an entry by id through deleteContlistCommon.
     */
    @RequestMapping(value = "deleteContlistForSc.json", name = "删除栏目商品内容配置给星云")
    @ResponseBody
    public HtmlJsonReBean deleteContlistForSc(Integer contlistId) {
        return deleteContlistCommon(contlistId);
    }

    /**
     * Adds an entry through saveContlistCommon, with the tenant forced from the request.
     */
    @RequestMapping(value = "saveContlistForSc.json", name = "增加栏目商品内容配置给星云")
    @ResponseBody
    public HtmlJsonReBean saveContlistForSc(HttpServletRequest request, CmsContlistDomain cmsContlistDomain) {
        return saveContlistCommon(request, cmsContlistDomain);
    }

    /**
     * Returns one entry by id through getContlistCommon.
     */
    @RequestMapping(value = "getContlistForSc.json", name = "获取栏目商品内容配置信息给星云")
    @ResponseBody
    public CmsContlistReDomain getContlistForSc(Integer contlistId) {
        return getContlistCommon(contlistId);
    }

    /**
     * Lists a title's entries sorted by CONTLIST_ORDER, starting from the map assemMapMemberParam
     * builds. Only goods-type entries are then enriched with SKU data by makeContlist.
     */
    @RequestMapping(value = "queryContlistPageForSc.json", name = "查询栏目商品、文章、图片内容分页列表给星云")
    @ResponseBody
    public SupQueryResult<CmsContlistReDomain> queryContlistPageForSc(HttpServletRequest request, String conttitleCode, String conttitleType) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("orderStr", "CONTLIST_ORDER");
            // 站点编码
            param.put("conttitleCode", conttitleCode);
            // 信息类型
            param.put("conttitleType", conttitleType);
        }
        return makeContlist(cmsConttitleService.queryContlistPage(param));
    }

    /**
     * Finds a title's entries, then runs a search for their SKU numbers and puts the search result
     * in dataObj of the returned bean. When no entries match, the bean is returned without
     * dataObj.
     */
    @RequestMapping(value = "queryContlistPageForYk.json", name = "查询栏目商品、文章、图片内容分页列表给星云")
    @ResponseBody
    public HtmlJsonReBean queryContlistPageForYk(HttpServletRequest request, String conttitleCode, String conttitleType, String channelCodeStr, String rows, String page) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("orderStr", "CONTLIST_ORDER");
            // 站点编码
            param.put("conttitleCode", conttitleCode);
            // 信息类型
            param.put("conttitleType", conttitleType);
        }
        // rows defaults to "15" and page to "1". Both go only into the search map, not into the
        // entry query above.
        if (StringUtils.isBlank(rows)) {
            rows = "15";
        }
        if (StringUtils.isBlank(page)) {
            page = "1";
        }
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        SupQueryResult<CmsContlistReDomain> queryResult = cmsConttitleService.queryContlistPage(param);
        if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
            return htmlJsonReBean;
        }
        Map<String, Object> map = new HashMap<>();
        // Opcodes are joined with commas by commons-lang3, which writes null elements as empty
        // strings. Opcodes ["A", null, "B"] become "A,,B".
        List<String> skuNoList = queryResult.getList().stream().map(CmsContlistDomain::getContlistOpcode)
                .collect(Collectors.toList());
        map.put("skuNo", org.apache.commons.lang3.StringUtils.join(skuNoList, ","));
        // The search also gets fixed values for goodsPro, searchType and ykflag, together with the
        // caller's channelCodeStr and paging.
        map.put("goodsPro", "0,5,10");
        map.put("searchType", "match_phrase");
        map.put("ykflag",true);
        map.put("channelCodeStr",channelCodeStr);
        map.put("rows", rows);
        map.put("page", page);
        htmlJsonReBean.setDataObj(searchengineCon.find(request, map));
        return htmlJsonReBean;
    }

    /**
     * Returns one title by id through getConttitleCommon.
     */
    @RequestMapping(value = "getConttitleForSc.json", name = "获取站点内容配置信息给星云")
    @ResponseBody
    public CmsConttitleReDomain getConttitleForSc(Integer conttitleId) {
        return getConttitleCommon(conttitleId);
    }

    /**
     * Logs the incoming domain at info level, then updates through updateConttitleCommon.
     */
    @RequestMapping(value = "updateConttitleForSc.json", name = "更新站点内容配置给星云")
    @ResponseBody
    public HtmlJsonReBean updateConttitleForSc(HttpServletRequest request, CmsConttitleDomain cmsConttitleDomain) {
        logger.info(CODE + ".updateConttitleState", "tenantCode is null" + cmsConttitleDomain);
        return updateConttitleCommon(request, cmsConttitleDomain);
    }

    /**
     * Paged titles of one menu, sorted by CONTTITLE_ORDER. Unlike queryConttitlePage, no fuzzy
     * flag is added.
     */
    @RequestMapping(value = "queryConttitlePageForSc.json", name = "查询站点内容配置分页列表给星云")
    @ResponseBody
    public SupQueryResult<CmsConttitleReDomain> queryConttitlePageForSc(HttpServletRequest request, String tginfoMenuCode) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("orderStr", "CONTTITLE_ORDER");
            param.put("tginfoMenuCode", tginfoMenuCode);
        }
        return cmsConttitleService.queryConttitlePage(param);
    }

    /**
     * Runs the same code path as updateConttitleStateStop. The new state comes from the caller,
     * not from the endpoint.
     */
    @RequestMapping(value = "updateConttitleStateStart.json", name = "更新商品栏目状态启用给星云")
    @ResponseBody
    public HtmlJsonReBean updateConttitleStateStart(HttpServletRequest request, String conttitleCode, Integer dataState, Integer oldDataState) {
        return updateConttitleStateCom(request, conttitleCode, dataState, oldDataState);
    }

    /**
     * Identical to updateConttitleStateStart; the caller's dataState decides the result.
     */
    @RequestMapping(value = "updateConttitleStateStop.json", name = "更新商品栏目状态停用给星云")
    @ResponseBody
    public HtmlJsonReBean updateConttitleStateStop(HttpServletRequest request, String conttitleCode, Integer dataState, Integer oldDataState) {
        return updateConttitleStateCom(request, conttitleCode, dataState, oldDataState);
    }

    /**
     * Publishes the titles of a menu for the request's tenant. No parameter is checked before the
     * service call.
     */
    @RequestMapping(value = "updateConttitleTreleaseByCode.json", name = "发布楼层给星云")
    @ResponseBody
    public HtmlJsonReBean updateConttitleTreleaseByCode(HttpServletRequest request, String tginfoMenuCode) {

        String tenantCode = getTenantCode(request);

        return cmsConttitleService.updateConttitleTreleaseByCode(tenantCode, tginfoMenuCode);
    }

    /**
     * Shared state change for titles by code. Tenant, code, new state and old state must all be
     * present, or an error bean is returned.
     */
    private HtmlJsonReBean updateConttitleStateCom(HttpServletRequest request, String conttitleCode, Integer dataState, Integer oldDataState) {
        String tenantCode = getTenantCode(request);
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(CODE + ".updateConttitleState", "tenantCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(conttitleCode)) {
            logger.error(CODE + ".updateConttitleState", "conttitleCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(dataState)) {
            logger.error(CODE + ".updateConttitleState", "dataState is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".updateConttitleState", "oldDataState is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return cmsConttitleService.updateConttitleStateByCode(tenantCode, conttitleCode, dataState, oldDataState);

    }

    /**
     * Lists entries of one menu and type, sorted by CONTLIST_ORDER, without SKU enrichment.
     */
    @RequestMapping(value = "queryContlistPageForScByTGmenuCode.json", name = "查询店铺内容分页列表给星云")
    @ResponseBody
    public SupQueryResult<CmsContlistReDomain> queryContlistPageForScByTGmenuCode(
            HttpServletRequest request,
            String tginfoMenuCode,
            String conttitleType) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("orderStr", "CONTLIST_ORDER");
            // 图谱栏目代码
            param.put("tginfoMenuCode", tginfoMenuCode);
            // 信息类型
            param.put("conttitleType", conttitleType);
        }
        return cmsConttitleService.queryContlistPage(param);
    }

    /**
     * Lists "shopdes" entries of one fixed menu code, sorted by CONTLIST_ORDER. Only the request
     * parameters can narrow it further.
     */
    @RequestMapping(value = "queryShopdesContlistPageForSc.json", name = "查询pc竞价店铺内容分页列表给星云")
    @ResponseBody
    public SupQueryResult<CmsContlistReDomain> queryShopdesContlistPageForSc(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("orderStr", "CONTLIST_ORDER");
            // 信息类型
            param.put("conttitleType", "shopdes");
            // 图谱栏目代码
            param.put("tginfoMenuCode", "ee6a936cce464eca8b3415d16aab3289");
        }
        return cmsConttitleService.queryContlistPage(param);
    }

    /**
     * 根据栏目代码获取站点内容记录
     */
    @RequestMapping(value = "queryConttitleReDomainByCode.json", name = "根据栏目代码获取站点内容配置")
    @ResponseBody
    public List<CmsConttitleReDomain> queryConttitleReDomainByCode(HttpServletRequest request, String tginfoMenuCode) {
        // Builds titles for a menu with makeConttitle, then keeps goods entries only if they
        // appear in the SKU list from queryMpMpriceSku, and re-prices them.
        List<CmsConttitleReDomain> list = new ArrayList<>();
        UserSession userSession = getUserSession(request);

        // cmsConttitleReDomains starts empty, so the branch below is always taken and the titles
        // always come from the service.
        List<CmsConttitleReDomain> cmsConttitleReDomains = new ArrayList<>();
        logger.info(CODE + ".queryConttitleReDomainByCode", "conttitleCode is " + cmsConttitleReDomains.toString());
        if (ListUtil.isEmpty(cmsConttitleReDomains)) {
            logger.error(CODE + ".queryConttitleReDomainByCode", "conttitleCode is null");
            cmsConttitleReDomains = cmsConttitleService.queryConttitleReDomainByCode(getTenantCode(request), tginfoMenuCode);

        }
        if (ListUtil.isNotEmpty(cmsConttitleReDomains)) {
            // makeConttitle runs only when the service returned titles; otherwise list stays empty
            // and is returned unchanged.
            list = cmsConttitleService.makeConttitle(cmsConttitleReDomains, userSession);
        }
        // 获取栏目商品信息
        return makeContListCmsConttitleReDomain(list, userSession, request);
    }

    /**
     * 根据栏目代码获取站点内容记录
     */
    @RequestMapping(value = "queryConttitleReDomainByCodeBySku.json", name = "根据栏目代码获取站点内容配置")
    @ResponseBody
    public List<CmsConttitleReDomain> queryConttitleReDomainByCodeBySku(HttpServletRequest request, String tginfoMenuCode, String channelCode, String mpSkuNos) {
        // Same flow as queryConttitleReDomainByCode, but the SKU filter and channel come from
        // mpSkuNos and channelCode. If either is blank, an empty list is returned.
        if (StringUtils.isBlank(mpSkuNos) || StringUtils.isBlank(channelCode)) {
            logger.error(CODE + ".queryConttitleReDomainByCodeBySku", "mpSkuNos or channelCode is null");
            return new ArrayList<>();
        }
        List<CmsConttitleReDomain> list = new ArrayList<>();
        UserSession userSession = getUserSession(request);

        // As in queryConttitleReDomainByCode, this list starts empty, so the service call below
        // always runs.
        List<CmsConttitleReDomain> cmsConttitleReDomains = new ArrayList<>();
        logger.info(CODE + ".queryConttitleReDomainByCodeBySku", "conttitleCode is " + cmsConttitleReDomains.toString());
        if (ListUtil.isEmpty(cmsConttitleReDomains)) {
            logger.error(CODE + ".queryConttitleReDomainByCodeBySku", "conttitleCode is null");
            cmsConttitleReDomains = cmsConttitleService.queryConttitleReDomainByCode(getTenantCode(request), tginfoMenuCode);

        }
        if (ListUtil.isNotEmpty(cmsConttitleReDomains)) {
            list = cmsConttitleService.makeConttitle(cmsConttitleReDomains, userSession);
        }
        // 获取栏目商品信息
        return makeContListCmsConttitleSku(list, userSession, mpSkuNos, channelCode);
    }

    /**
     * 获取使用的商品数据
     */
    private List<CmsConttitleReDomain> makeContListCmsConttitleSku(List<CmsConttitleReDomain> list, UserSession userSession, String mpSkuNos, String channelCode) {
        // Rebuilds each title's entry list from the requested SKUs. A non-goods entry is kept if
        // its opcode is in mpSkuNos. A goods entry is kept only if its SKU has a price and
        // DataOpbillstate 1. An empty list, a missing session or blank SKUs returns list
        // unchanged.
        if (ListUtil.isEmpty(list) || null == userSession || StringUtils.isBlank(mpSkuNos)) {
            logger.error(CODE + ".makeContListCmsConttitleReDomain.userSession", JsonUtil.buildNormalBinder().toJson(userSession));
            return list;
        }
        // The map works as a lookup set. "A,B,A" gives keys A and B, so duplicates collapse.
        String[] skuNos = mpSkuNos.split(",");
        Map<String, String> skuNoMap = new HashMap<>();
        for (String skuNo : skuNos) {
            skuNoMap.put(skuNo, skuNo);
        }
        for (CmsConttitleReDomain cmsConttitleReDomain : list) {
            if (ListUtil.isEmpty(cmsConttitleReDomain.getCmsContlistReDomainList())) {
                continue;
            }
            List<CmsContlistReDomain> cmsContlistReDomainList = new ArrayList<>();
            for (CmsContlistReDomain cmsContlistReDomain : cmsConttitleReDomain.getCmsContlistReDomainList()) {
                // 只保留请求中指定的SKU
                if (StringUtils.isBlank(cmsContlistReDomain.getContlistOpcode()) || StringUtils.isBlank(skuNoMap.get(cmsContlistReDomain.getContlistOpcode()))) {
                    continue;
                }
                // 非商品类型的内容直接保留
                if (StringUtils.isBlank(cmsContlistReDomain.getTenantCode()) || StringUtils.isBlank(cmsContlistReDomain.getContlistOpcode()) || StringUtils.isBlank(cmsContlistReDomain.getConttitleType()) || !conttitleType.equals(cmsContlistReDomain.getConttitleType())) {
                    cmsContlistReDomainList.add(cmsContlistReDomain);
                    continue;
                }
                Map<String, Object> skumap = new HashMap<>();
                skumap.put("tenantCode", cmsContlistReDomain.getTenantCode());
                skumap.put("skuNo", cmsContlistReDomain.getContlistOpcode());
                skumap.put("channelCode", channelCode);
                // The SKU is looked up for this channel. A goods entry with no SKU row is dropped.
                SupQueryResult<RsSkuReDomain> skuqueryResult = rsSkuService.querySkuOnePage(skumap);
                logger.error(CODE + ".skuqueryResult", JsonUtil.buildNormalBinder().toJson(skuqueryResult));
                if (null == skuqueryResult || ListUtil.isEmpty(skuqueryResult.getList())) {
                    continue;
                }
                RsSkuReDomain rsSkuReDomain = skuqueryResult.getList().get(0);
                // A goods entry is kept only when the SKU has a price and DataOpbillstate equals
                // 1. It first takes the SKU's price, make price and GoodsSupplynum as
                // ContlistPrice2.
                if (null != rsSkuReDomain.getPricesetNprice() && 1 == rsSkuReDomain.getDataOpbillstate()) {
                    cmsContlistReDomain.setContlistPrice(rsSkuReDomain.getPricesetNprice());
                    cmsContlistReDomain.setContlistPrice1(rsSkuReDomain.getPricesetMakeprice());
                    cmsContlistReDomain.setContlistPrice2(rsSkuReDomain.getGoodsSupplynum());
                    cmsContlistReDomain.setContlistPriceNow(rsSkuReDomain.getPricesetNprice());
                    // The SKU rows go through JSON to become plain maps for the member-price
                    // service. The returned maps are converted back to SKU objects, and the first
                    // one's prices override ContlistPrice and ContlistPrice1.
                    List<Map<String, Object>> objmapList = JsonUtil.buildNormalBinder().getJsonToListByMap(JsonUtil.buildNormalBinder().toJson(skuqueryResult.getList()), Object.class);
                    List<Map<String, Object>> mpList = rsResourceGoodsService.getShoppGoodMemPriceReBean(objmapList, userSession, channelCode, userSession.getTenantCode());
                    if (ListUtil.isNotEmpty(mpList)) {
                        List<RsSkuReDomain> rsSkuReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(mpList), RsSkuReDomain.class);
                        RsSkuReDomain skuReDomain = rsSkuReDomainList.get(0);
                        cmsContlistReDomain.setContlistPrice(skuReDomain.getPricesetNprice());
                        cmsContlistReDomain.setContlistPrice1(skuReDomain.getPricesetMakeprice());
                    }
                    cmsContlistReDomainList.add(cmsContlistReDomain);
                }

                // Name and picture are filled from the SKU only where the stored value is blank,
                // so configured text takes precedence.
                if (StringUtils.isBlank(cmsContlistReDomain.getContlistName())) {
                    cmsContlistReDomain.setContlistName(rsSkuReDomain.getGoodsName());
                    cmsContlistReDomain.setContlistNameNow(rsSkuReDomain.getGoodsName());
                }
                if (StringUtils.isBlank(cmsContlistReDomain.getContlistPicurl())) {
                    cmsContlistReDomain.setContlistPicurl(rsSkuReDomain.getDataPic());
                    cmsContlistReDomain.setContlistPicurlNow(rsSkuReDomain.getDataPic());
                }
            }
            // The title's entries are replaced by the rebuilt list, which keeps the original
            // relative order.
            cmsConttitleReDomain.setCmsContlistReDomainList(cmsContlistReDomainList);
        }
        return list;
    }


    /**
     * 获取使用的商品数据
     */
    private List<CmsConttitleReDomain> makeContListCmsConttitleReDomain(List<CmsConttitleReDomain> list, UserSession userSession, HttpServletRequest request) {
        // Keeps goods entries whose SKU is in the list from queryMpMpriceSku and whose SKU is
        // priced, with DataOpbillstate 1, on the current channel, then applies member prices.
        // Non-goods entries are kept as is. An empty list or a missing session returns list
        // unchanged.
        if (ListUtil.isEmpty(list) || null == userSession) {
            logger.error(CODE + ".makeContListCmsConttitleReDomain.userSession", JsonUtil.buildNormalBinder().toJson(userSession));
            return list;
        }
        // queryMpMpriceSku is called once per request, and its dataObj is read as a
        // comma-separated SKU list for every entry.
        HtmlJsonReBean htmlJsonReBean = queryMpMpriceSku(request);
        for (CmsConttitleReDomain cmsConttitleReDomain : list) {
            if (ListUtil.isEmpty(cmsConttitleReDomain.getCmsContlistReDomainList())) {
                continue;
            }
            List<CmsContlistReDomain> cmsContlistReDomainList = new ArrayList<>();
            for (CmsContlistReDomain cmsContlistReDomain : cmsConttitleReDomain.getCmsContlistReDomainList()) {
                // 非商品类型的内容直接保留
                if (StringUtils.isBlank(cmsContlistReDomain.getTenantCode()) || StringUtils.isBlank(cmsContlistReDomain.getContlistOpcode()) || StringUtils.isBlank(cmsContlistReDomain.getConttitleType()) || !conttitleType.equals(cmsContlistReDomain.getConttitleType())) {
                    cmsContlistReDomainList.add(cmsContlistReDomain);
                    continue;
                }
                // If the SKU call failed or returned no data, every goods entry is dropped.
                // Matching is exact on the split strings: with "A,B" an entry with opcode "B"
                // passes, but with "A, B" it does not, because the piece is " B".
                if (!htmlJsonReBean.isSuccess() || htmlJsonReBean.getDataObj() == null || StringUtils.isEmpty(String.valueOf(htmlJsonReBean.getDataObj())) || !Arrays.asList(htmlJsonReBean.getDataObj().toString().split(",")).contains(cmsContlistReDomain.getContlistOpcode()))
                    continue;
                Map<String, Object> skumap = new HashMap<>();
                skumap.put("tenantCode", cmsContlistReDomain.getTenantCode());
                skumap.put("skuNo", cmsContlistReDomain.getContlistOpcode());
                // getNowChannel is called per entry, both for the SKU lookup and for the
                // member-price call.
                skumap.put("channelCode", getNowChannel(request));
                SupQueryResult<RsSkuReDomain> skuqueryResult = rsSkuService.querySkuOnePage(skumap);
                logger.error(CODE + ".skuqueryResult", JsonUtil.buildNormalBinder().toJson(skuqueryResult));
                if (null == skuqueryResult || ListUtil.isEmpty(skuqueryResult.getList())) {
                    continue;
                }
                RsSkuReDomain rsSkuReDomain = skuqueryResult.getList().get(0);
                // Same keep rule and member-price override as in makeContListCmsConttitleSku:
                // price present and DataOpbillstate 1, then the first member-price row replaces
                // ContlistPrice and ContlistPrice1.
                if (null != rsSkuReDomain.getPricesetNprice() && 1 == rsSkuReDomain.getDataOpbillstate()) {
                    cmsContlistReDomain.setContlistPrice(rsSkuReDomain.getPricesetNprice());
                    cmsContlistReDomain.setContlistPrice1(rsSkuReDomain.getPricesetMakeprice());
                    cmsContlistReDomain.setContlistPrice2(rsSkuReDomain.getGoodsSupplynum());
                    cmsContlistReDomain.setContlistPriceNow(rsSkuReDomain.getPricesetNprice());
                    List<Map<String, Object>> objmapList = JsonUtil.buildNormalBinder().getJsonToListByMap(JsonUtil.buildNormalBinder().toJson(skuqueryResult.getList()), Object.class);
                    List<Map<String, Object>> mpList = rsResourceGoodsService.getShoppGoodMemPriceReBean(objmapList, userSession, getNowChannel(request), userSession.getTenantCode());
                    if (ListUtil.isNotEmpty(mpList)) {
                        List<RsSkuReDomain> rsSkuReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(mpList), RsSkuReDomain.class);
                        RsSkuReDomain skuReDomain = rsSkuReDomainList.get(0);
                        cmsContlistReDomain.setContlistPrice(skuReDomain.getPricesetNprice());
                        cmsContlistReDomain.setContlistPrice1(skuReDomain.getPricesetMakeprice());
                    }
                    cmsContlistReDomainList.add(cmsContlistReDomain);
                }

                // Blank names and pictures are filled from the SKU, leaving configured values in
                // place.
                if (StringUtils.isBlank(cmsContlistReDomain.getContlistName())) {
                    cmsContlistReDomain.setContlistName(rsSkuReDomain.getGoodsName());
                    cmsContlistReDomain.setContlistNameNow(rsSkuReDomain.getGoodsName());
                }
                if (StringUtils.isBlank(cmsContlistReDomain.getContlistPicurl())) {
                    cmsContlistReDomain.setContlistPicurl(rsSkuReDomain.getDataPic());
                    cmsContlistReDomain.setContlistPicurlNow(rsSkuReDomain.getDataPic());
                }
            }
            cmsConttitleReDomain.setCmsContlistReDomainList(cmsContlistReDomainList);
        }
        return list;
    }


    /**
     * 渠道是否激活配置
     */
    public static String getChannelSort(String tenantCode, String flagSettingType, String flagSettingCode) {
        // Reads a setting from the shared SupDisUtil map "DdFalgSetting-key". Any blank argument
        // returns null before the lookup.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // The field is joined with dashes: tenant "t1", type "ch", code "x" give "t1-ch-x".
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }

    /**
     * 单个渠道-会员渠道配置
     */
    protected DisChannel getChannelMemberCode(String memberCode, String channelSort, String tenantCode) {
        // Reads a DisChannel from the shared map "DisChannel-memberCode", with the JSON decoded to
        // DisChannel. Any blank argument returns null.
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelSort)) {
            return null;
        }
        // The key order is member, channel sort, tenant: "m1", "s1", "t1" give "m1-s1-t1".
        return SupDisUtil.getMapJson("DisChannel-memberCode",memberCode+"-"+channelSort+"-"+tenantCode,DisChannel.class);

    }

    /**
     * 根据栏目代码获取站点内容记录
     */
    @RequestMapping(value = "queryConttitleByUser.json", name = "根据栏目代码获取站点内容配置")
    @ResponseBody
    public List<CmsConttitleReDomain> queryConttitleByCode(HttpServletRequest request, String tginfoMenuCode) {
        // Returns titles built by makeConttitle for the menu, with no SKU filtering or re-pricing.
        // When the service finds no titles, an empty list is returned.
        List<CmsConttitleReDomain> list = new ArrayList<>();
        UserSession userSession = getUserSession(request);
        List<CmsConttitleReDomain> cmsConttitleReDomains = cmsConttitleService.queryConttitleReDomainByCode(getTenantCode(request), tginfoMenuCode);
        if (ListUtil.isNotEmpty(cmsConttitleReDomains)) {
            list = cmsConttitleService.makeConttitle(cmsConttitleReDomains, userSession);
        }
        return list;
    }


    /**
     * 信息配置增加商品
     */
    @RequestMapping(value = "saveContlistForBus.json", name = "增加栏目商品内容配置")
    @ResponseBody
    public HtmlJsonReBean saveContlistForBus(HttpServletRequest request, String parmStr) {
        // Adds one entry from JSON, creating the menu's title first if none exists. The request
        // parameters are read here only for an optional "conttileName" key.
        Map<String, Object> param = assemMapParam(request);
        if (StringUtils.isBlank(parmStr)) {
            logger.error(CODE + ".saveContlistForBus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // JSON that parses to null returns sysRecode "error" with a message asking the caller to
        // check the parameter type.
        CmsContlistReDomain cmsContlistReDomain = JsonUtil.buildNormalBinder().getJsonToObject(parmStr, CmsContlistReDomain.class);
        if (null == cmsContlistReDomain) {
            return new HtmlJsonReBean("error", "请检查参数类型");
        }
        // The title is looked up by the entry's menu code under the request's tenant.
        Map<String, Object> titleMap = new HashMap<>();
        titleMap.put("tenantCode", getTenantCode(request));
        titleMap.put("tginfoMenuCode", cmsContlistReDomain.getTginfoMenuCode());
        SupQueryResult<CmsConttitleReDomain> supQueryResult = cmsConttitleService.queryConttitlePage(titleMap);
        String conttitleCode = null;
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            // A new title reuses the menu code as its conttitle code and takes the entry's type.
            // Its name comes from the conttileName request parameter if present, otherwise from
            // the entry's name.
            CmsConttitleReDomain cmsConttitleReDomain = new CmsConttitleReDomain();
            cmsConttitleReDomain.setConttitleCode(cmsContlistReDomain.getTginfoMenuCode());
            cmsConttitleReDomain.setTginfoMenuCode(cmsContlistReDomain.getTginfoMenuCode());
            cmsConttitleReDomain.setConttitleType(cmsContlistReDomain.getConttitleType());
            cmsConttitleReDomain.setConttitleName(null == param.get("conttileName") ? cmsContlistReDomain.getContlistName() : (String) param.get("conttileName"));
            cmsConttitleReDomain.setConttitleNameNow(cmsConttitleReDomain.getConttitleName());
            cmsConttitleReDomain.setTenantCode(getTenantCode(request));
            HtmlJsonReBean htmlJsonReBean = cmsConttitleService.saveConttitle(cmsConttitleReDomain);
            // Only a sysRecode of "error" aborts; any other code continues.
            if ("error".equals(htmlJsonReBean.getSysRecode())) {
                logger.error(CODE + ".saveContlistForBus.htmlJsonReBean", JsonUtil.buildNormalBinder().toJson(cmsConttitleReDomain));
                return new HtmlJsonReBean("error", "操作失败！");
            }
            // The new title's code is read from dataObj, which is cast to String.
            conttitleCode = (null == htmlJsonReBean.getDataObj() ? null : (String) htmlJsonReBean.getDataObj());
        }
        // When a title already existed, conttitleCode is still null here, so the first found
        // title's code is used.
        if (StringUtils.isBlank(conttitleCode)) {
            conttitleCode = supQueryResult.getList().get(0).getConttitleCode();
        }
        // The entry is linked to the chosen title. Merchant, user and tenant codes from the
        // request overwrite anything in the JSON before the save.
        cmsContlistReDomain.setConttitleCode(conttitleCode);
        cmsContlistReDomain.setMemberCode(getMerchantCode(request));
        cmsContlistReDomain.setUserCode(getUserInfo(request).getUserCode());
        cmsContlistReDomain.setTenantCode(getTenantCode(request));
        return cmsConttitleService.saveContlist(cmsContlistReDomain);
    }
}
