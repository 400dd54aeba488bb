/*
 * Spring MVC controller under /web/pm/promotionplat that serves promotion management endpoints.
 * Most endpoints pass a fixed promotion-type code plus the TYPE_PLAT or TYPE_BUS marker to save,
 * page-query, update and state-change helpers inherited from PromotionSupCon. A save endpoint and
 * its matching page query use the same code. The larger methods build client-facing lists: they
 * page promotions, drop those that pmPromotionService.checkBasePm rejects for the current user and
 * channel, and attach SKU data priced through the resource, SKU, search-engine and member-price
 * services. Channel and flag settings are read from distributed caches whose keys are
 * hyphen-joined codes.
 */
package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.es.AccurateQueryDomain;
import cn.com.qj.bff.domain.es.ReturnBean;
import cn.com.qj.bff.domain.es.SearchDomain;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionTargetlistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionTargetlistReDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.pm.PromotionConstants;
import cn.com.qj.bff.domain.pm.UserBean;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.sh.ShShsettlRateconDomain;
import cn.com.qj.bff.domain.sh.ShShsettlReDomain;
import cn.com.qj.bff.service.es.SearchengineService;
import cn.com.qj.bff.service.mpr.MpMpriceService;
import cn.com.qj.bff.service.pm.PmPromotionRangelistService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.pm.PmPromotionTargetlistService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsResourceService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.sh.ShShsettlRateconService;
import cn.com.qj.bff.service.sh.ShShsettlService;

import com.yqbsoft.laser.service.esb.core.cache.dis.DisUtil;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 类描述：运营营销服务
 *
 */
@Controller
@RequestMapping(value = "/web/pm/promotionplat", name = "运营营销服务")
public class PromotionPlatCon extends PromotionSupCon {
    /**
     * Prefix for every logger key in this class, for example CODE +
     * ".savePromotionAssembleSh.paramStr.null".
     */
    protected static String CODE = "pm.promotionplat.con";

    /**
     * Used only by savePromotionAssembleSh, to find the tenant's settlement configuration with
     * shsettlType "2".
     */
    @Autowired
    private ShShsettlService shShsettlService;
    /**
     * Runs the checkBasePm eligibility check in the client list endpoints and the plain page query
     * in queryMhPromotionPage.
     */
    @Autowired
    private PmPromotionService pmPromotionService;
    /**
     * Loads a promotion's target entries, keyed by promotionCode and tenantCode; read by
     * queryPromotionNotStartedPage and queryMhPromotionPage.
     */
    @Autowired
    private PmPromotionTargetlistService pmPromotionTargetlistService;
    /**
     * Package-private, unlike most fields here; queryPromotionPageForC uses it to load the goods
     * entity, with its base price, for a skuNo.
     */
    @Autowired
    RsResourceService rsResourceService;
    /**
     * Re-prices a goods entity for the session user; the returned object replaces the one passed
     * in.
     */
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;
    /**
     * Batch-saves the rate records that makeShShsettlRatecon builds.
     */
    @Autowired
    private ShShsettlRateconService shShsettlRateconService;
    /**
     * Reads the range entries of a promotion, whose rangeCode values serve as SKU numbers in
     * queryPromotionRsSkuPag.
     */
    @Autowired
    private PmPromotionRangelistService pmPromotionRangelistService;

    /**
     * Supplies querySkuOnePage, queryNewSkuOnePage and the querySkuPage fallback used by the list
     * endpoints.
     */
    @Autowired
    private RsSkuService rsSkuService;
    /**
     * Search engine queried by getRsSkuReDomain with exact-match filters.
     */
    @Autowired
    private SearchengineService searchengineService;
    /**
     * Applies member prices to SKU maps in queryPromotionRsSkuPag; any exception it throws ends
     * that request with null.
     */
    @Autowired
    MpMpriceService mpMpriceService;

    /**
     * Superclass hook; the returned "promotionplat" matches the last segment of this controller's
     * request mapping.
     */
    @Override
    protected String getContext() {
        return "promotionplat";
    }

    // 查询营销服务信息(通用)
    @RequestMapping(value = "getPromotion.json", name = "获取营销服务信息(通用)")
    @ResponseBody
    public PmPromotionReDomain getPromotion(HttpServletRequest request, Integer promotionId) {
        // Looks a promotion up by numeric id; a null promotionId is passed through unchanged.
        return getPromotionPlus(promotionId);
    }

    // 查询营销服务信息(通用)
    @RequestMapping(value = "getPromotionByCode.json", name = "获取营销服务信息(通用)")
    @ResponseBody
    public PmPromotionReDomain getPromotionByCode(HttpServletRequest request, String promotionCode) {
        // Lookup by promotion code; the request is forwarded along with it.
        return getPromotionByCodePro(request, promotionCode);
    }

    // 更新营销(通用)
    @RequestMapping(value = "updatePromotion.json", name = "更新营销(通用)")
    @ResponseBody
    public HtmlJsonReBean updatePromotion(HttpServletRequest request, String paramStr) {
        // TYPE_PLAT marks the update as platform level; only the bargain-price endpoints below use
        // TYPE_BUS.
        return updatePromotionPlus(request, paramStr, TYPE_PLAT);
    }

    // 删除营销(通用)
    @RequestMapping(value = "deletePromotion.json", name = "删除营销(通用)")
    @ResponseBody
    public HtmlJsonReBean deletePromotion(String promotionId) {
        // The id is passed through as a string; no parsing or checks happen here.
        return deletePromotionPlus(promotionId);
    }

    // 更新营销服务状态
    @RequestMapping(value = "updatePromotionState.json", name = "更新营销服务状态")
    @ResponseBody
    public HtmlJsonReBean updatePromotionState(String promotionId, Integer dataState, Integer oldDataState) {
        // Both the new and the previous state go to the helper.
        return updatePromotionStatePro(promotionId, dataState, oldDataState);
    }

    // 营销服务终止
    @RequestMapping(value = "updatePromotionStateStop.json", name = "营销服务终止")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStop(String promotionId) {
        // Calls the inherited one-argument promotionStateStop, not the two-argument endpoint of
        // the same name defined further down.
        return promotionStateStop(promotionId);
    }

    // 营销服务开始
    @RequestMapping(value = "updatePromotionStateStart.json", name = "营销服务开始")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStateStart(String promotionId) {
        // Start counterpart of updatePromotionStateStop; only the id is forwarded.
        return promotionStateStart(promotionId);
    }

    // 增加满减活动
    @RequestMapping(value = "savePromotionFullSub.json", name = "增加满减活动")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullSub(HttpServletRequest request, String paramStr) {
        // Save pattern shared by every savePromotion* endpoint: two null arguments, the type code
        // ("0002" here) and TYPE_PLAT. queryPromotionPageFullSub pages the same code, so both must
        // change together.
        return savePromotionPlus(request, paramStr, null, null, "0002", TYPE_PLAT);
    }

    // 查询满减活动分页列表
    @RequestMapping(value = "queryPromotionPageFullSub.json", name = "查询满减活动分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFullSub(HttpServletRequest request) {
        // Page pattern shared by most query endpoints: type code, null sub-type, null, 0,
        // TYPE_PLAT and no extra map.
        return promotionPage(request, "0002", null, null, 0, TYPE_PLAT, null);
    }

    // 增加满赠活动
    @RequestMapping(value = "savePromotionFullGift.json", name = "增加满赠活动")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullGift(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null, null, "0001", TYPE_PLAT);
    }

    // 查询满赠活动分页列表
    @RequestMapping(value = "queryPromotionPageFullGift.json", name = "查询满赠活动分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFullGift(HttpServletRequest request) {
        // Same "0001" code as savePromotionFullGift and queryPromotionPageFullGiftStr.
        return promotionPage(request, "0001", null, null, 0, TYPE_PLAT, null);
    }

    // 增加满折活动
    @RequestMapping(value = "savePromotionFullDiscount.json", name = "增加满折活动")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullDiscount(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null, null, "0006", TYPE_PLAT);
    }

    // 查询满折活动分页列表
    @RequestMapping(value = "queryPromotionPageFullDiscount.json", name = "查询满折活动分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFulldiscount(HttpServletRequest request) {
        // Pairs with savePromotionFullDiscount through code "0006".
        return promotionPage(request, "0006", null, null, 0, TYPE_PLAT, null);
    }

    // 增加满减卷
    @RequestMapping(value = "savePromotionFullSubRoll.json", name = "增加满减卷")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullSubRoll(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null, null, "0004", TYPE_PLAT);
    }

    // 查询满减卷分页列表
    @RequestMapping(value = "queryPromotionPageFullSubRoll.json", name = "查询满减卷分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFullSubRoll(HttpServletRequest request) {
        // Pairs with savePromotionFullSubRoll through code "0004"; queryUsercouponPage filters
        // issued coupons by the same code.
        return promotionPage(request, "0004", null, null, 0, TYPE_PLAT, null);
    }

    // 增加折扣卷
    @RequestMapping(value = "savePromotionDiscount.json", name = "增加折扣卷")
    @ResponseBody
    public HtmlJsonReBean savePromotionDiscount(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null, null, "0005", TYPE_PLAT);
    }

    // 查询折扣卷分页列表
    @RequestMapping(value = "queryPromotionPageDiscount.json", name = "查询折扣卷分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageDiscount(HttpServletRequest request) {
        // Code "0005" is also the filter in queryUsercouponPageDiscount.
        return promotionPage(request, "0005", null, null, 0, TYPE_PLAT, null);
    }

    // 增加代金营卷
    @RequestMapping(value = "savePromotionCasheQuivalent.json", name = "增加代金营卷")
    @ResponseBody
    public HtmlJsonReBean savePromotionCasheQuivalent(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null, null, "0003", TYPE_PLAT);
    }

    // 查询代金卷分页列表
    @RequestMapping(value = "queryPromotionPageCasheQuivalent.json", name = "查询代金卷分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageCasheQuivalent(HttpServletRequest request) {
        // Code "0003" is also the filter in queryUsercouponPageCasheQuivalent and in
        // savePromotionCasheQuivalentStr.
        return promotionPage(request, "0003", null, null, 0, TYPE_PLAT, null);
    }

    // 查询团购服务分页列表
    @RequestMapping(value = "queryPromotionPageGroup.json", name = "查询团购服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageGroup(HttpServletRequest request) {
        // Pairs with savePromotionGroup through code "0008".
        return promotionPage(request, "0008", null, null, 0, TYPE_PLAT, null);
    }

    // 增加团购
    @RequestMapping(value = "savePromotionGroup.json", name = "增加团购")
    @ResponseBody
    public HtmlJsonReBean savePromotionGroup(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null, null, "0008", TYPE_PLAT);
    }

    // 查询秒杀服务分页列表
    @RequestMapping(value = "queryPromotionPageSeckill.json", name = "查询秒杀服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageSeckill(HttpServletRequest request) {
        // Uses code "0007". The seckill endpoints at queryPromotionJSeckill use "0015", so the two
        // sets list separate promotions.
        return promotionPage(request, "0007", null, null, 0, TYPE_PLAT, null);
    }

    // 增加秒杀
    @RequestMapping(value = "savePromotionSeckill.json", name = "增加秒杀")
    @ResponseBody
    public HtmlJsonReBean savePromotionSeckill(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null, null, "0007", TYPE_PLAT);
    }

    // 查询买N赠X服务分页列表
    @RequestMapping(value = "queryPromotionPageInfos.json", name = "查询买N赠X服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageInfos(HttpServletRequest request) {
        // Pairs with savePromotionInfos through code "0012".
        return promotionPage(request, "0012", null, null, 0, TYPE_PLAT, null);
    }

    // 增加买N赠X
    @RequestMapping(value = "savePromotionInfos.json", name = "增加买N赠X")
    @ResponseBody
    public HtmlJsonReBean savePromotionInfos(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null, null, "0012", TYPE_PLAT);
    }

    // 查询秒杀分页列表
    @RequestMapping(value = "queryPromotionJSeckill.json", name = "查询秒杀分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionJSeckill(HttpServletRequest request) {
        // Code "0015" pairs with savePromotionJSeckill only.
        return promotionPage(request, "0015", null, null, 0, TYPE_PLAT, null);
    }

    // 增加秒杀
    @RequestMapping(value = "savePromotionJSeckill.json", name = "增加秒杀")
    @ResponseBody
    public HtmlJsonReBean savePromotionJSeckill(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null, null, "0015", TYPE_PLAT);
    }

    // 查询X元Y件服务分页列表
    @RequestMapping(value = "queryPromotionOpenActivityXy.json", name = "查询X元Y件服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionOpenActivityXy(HttpServletRequest request) {
        // Pairs with savePromotionOpenActivityXy through code "0014".
        return promotionPage(request, "0014", null, null, 0, TYPE_PLAT, null);
    }

    // 增加X元Y件
    @RequestMapping(value = "savePromotionOpenActivityXy.json", name = "增加X元Y件")
    @ResponseBody
    public HtmlJsonReBean savePromotionOpenActivityXy(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null, null, "0014", TYPE_PLAT);
    }

    // 查询N件Y折/元服务分页列表
    @RequestMapping(value = "queryPromotionNpartsYfold.json", name = "查询N件Y折/元服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionNpartsYfold(HttpServletRequest request) {
        // Pairs with savePromotionOpenNpartsYfold through code "0013".
        return promotionPage(request, "0013", null, null, 0, TYPE_PLAT, null);
    }

    // 增加N件Y折/元
    @RequestMapping(value = "savePromotionOpenNpartsYfold.json", name = "增加N件Y折/元")
    @ResponseBody
    public HtmlJsonReBean savePromotionOpenNpartsYfold(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null, null, "0013", TYPE_PLAT);
    }

    // 查询拼团母服务分页列表
    @RequestMapping(value = "queryPromotionPageAssemble.json", name = "查询拼团母服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageAssemble(HttpServletRequest request) {
        // Same code "0011" as queryPromotionPageAssembles. Only the second argument differs, "0"
        // here and "1" there, and that is what splits the two lists.
        return promotionPage(request, "0011", "0", null, 0, TYPE_PLAT, null);
    }

    // 查询拼团子服务分页列表
    @RequestMapping(value = "queryPromotionPageAssembles.json", name = "查询拼团子服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageAssembles(HttpServletRequest request) {
        // Passes "1" as the second argument, where queryPromotionPageAssemble passes "0", for the
        // same code "0011".
        return promotionPage(request, "0011", "1", null, 0, TYPE_PLAT, null);
    }

    // 增加拼团
    @RequestMapping(value = "savePromotionAssembles.json", name = "增加拼团")
    @ResponseBody
    public HtmlJsonReBean savePromotionAssembles(HttpServletRequest request, String paramStr) {
        // Both assemble lists and savePromotionAssembleSh save under "0011"; nothing here passes
        // the "0"/"1" split, so it must come from paramStr or from the helper.
        return savePromotionPlus(request, paramStr, null, null, "0011", TYPE_PLAT);
    }

    // 查询包邮服务分页列表
    @RequestMapping(value = "queryPromotionPageFree.json", name = "查询包邮服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFree(HttpServletRequest request) {
        // Pairs with savePromotionFree through code "0009".
        return promotionPage(request, "0009", null, null, 0, TYPE_PLAT, null);
    }

    // 增加包邮
    @RequestMapping(value = "savePromotionFree.json", name = "增加包邮")
    @ResponseBody
    public HtmlJsonReBean savePromotionFree(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null, null, "0009", TYPE_PLAT);
    }

    // 查询优惠码服务分页列表
    @RequestMapping(value = "queryPromotionPageCode.json", name = "查询优惠码服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageCode(HttpServletRequest request) {
        // Pairs with savePromotionCode through code "0010".
        return promotionPage(request, "0010", null, null, 0, TYPE_PLAT, null);
    }

    // 增加优惠码
    @RequestMapping(value = "savePromotionCode.json", name = "增加优惠码")
    @ResponseBody
    public HtmlJsonReBean savePromotionCode(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null, null, "0010", TYPE_PLAT);
    }

    // 通过营销Id的营销商品重推
    @RequestMapping(value = "sendPromotionById.json", name = "营销商品重推")
    @ResponseBody
    public HtmlJsonReBean sendPromotionById(Integer promotionId) {
        // Goods for an existing promotion are pushed again; only the numeric id is needed.
        return sendPromotion(promotionId);
    }

    // 营销删除商品推送
    @RequestMapping(value = "sendPromotionDeleteGsById.json", name = "营销删除商品推送")
    @ResponseBody
    public HtmlJsonReBean sendPromotionDeleteGsById(Integer promotionId) {
        // Push counterpart for goods removed from a promotion.
        return sendPromotionDeleteGoods(promotionId);
    }

    // 查询用户的优惠券分页列表
    @RequestMapping(value = "queryUsercouponPage.json", name = "查询满减优惠券领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponPage(HttpServletRequest request) {
        // Coupon-claim pages take the type code as their second argument; the last argument is
        // null, as in the other coupon pages.
        return queryUsercouponPagePlus(request, "0004", TYPE_PLAT, null);
    }

    // 查询用户的优惠券分页列表
    @RequestMapping(value = "queryUsercouponPageDiscount.json", name = "查询折扣优惠券领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponPageDiscount(HttpServletRequest request) {
        return queryUsercouponPagePlus(request, "0005", TYPE_PLAT, null);
    }

    // 查询用户的代金优惠券分页列表
    @RequestMapping(value = "queryUsercouponPageCasheQuivalent.json", name = "查询代金优惠券领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponPageCasheQuivalent(HttpServletRequest request) {
        // Code "0003" matches the cash-equivalent save and page endpoints.
        return queryUsercouponPagePlus(request, "0003", TYPE_PLAT, null);
    }

    // 营销服务停止
    @RequestMapping(value = "promotionStateStop.json", name = "营销服务停止")
    @ResponseBody
    public HtmlJsonReBean promotionStateStop(String promotionId,
                                             Integer oldDataState) {
        // Two-argument overload of the inherited promotionStateStop; it passes oldDataState to a
        // combined stop-and-delete helper.
        return promotionStateStopAndDelete(promotionId, oldDataState);

    }

    // 查询平台查询所有门店营销分页列表
    @RequestMapping(value = "queryPromotionPage.json", name = "查询平台查询所有门店营销分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPage(HttpServletRequest request) {
        // A null type code and null filters leave the store-wide page query unrestricted by
        // promotion type.
        return getPromotionPageForStore(request, null, null, null, 0, TYPE_PLAT);
    }


    //修改营销范围
    @RequestMapping(value = "updateDelPromotionRangelist.json", name = "修改营销范围")
    @ResponseBody
    public HtmlJsonReBean updateDelPromotionRangelist(HttpServletRequest request, String paramStr) {

        // paramStr goes to the inherited range-list update as it is; no validation happens here.
        return updatePromotionRangelist(request, paramStr);

    }

    // 增加注册有礼活动
    @RequestMapping(value = "saveCourtesyOfRegistration.json", name = "增加注册有礼活动")
    @ResponseBody
    public HtmlJsonReBean saveCourtesyOfRegistration(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null, null, "0017", TYPE_PLAT);
    }

    // 查询注册有礼活动分页列表
    @RequestMapping(value = "queryCourtesyOfRegistrationPage.json", name = "查询注册有礼活动分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryCourtesyOfRegistrationPage(HttpServletRequest request) {
        // Pairs with saveCourtesyOfRegistration through code "0017".
        return promotionPage(request, "0017", null, null, 0, TYPE_PLAT, null);
    }

    // 增加下单有礼活动
    @RequestMapping(value = "saveOrderCourtesy.json", name = "增加下单有礼活动")
    @ResponseBody
    public HtmlJsonReBean saveOrderCourtesy(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null, null, "0018", TYPE_PLAT);
    }

    // 查询下单有礼分页列表
    @RequestMapping(value = "queryOrderCourtesyPage.json", name = "查询下单有礼分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryOrderCourtesyPage(HttpServletRequest request) {
        // Pairs with saveOrderCourtesy through code "0018".
        return promotionPage(request, "0018", null, null, 0, TYPE_PLAT, null);
    }

    // 增加生日有礼活动
    @RequestMapping(value = "saveBirthdayCourtesy.json", name = "增加生日有礼活动")
    @ResponseBody
    public HtmlJsonReBean saveBirthdayCourtesy(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null, null, "0019", TYPE_PLAT);
    }

    // 查询生日有礼分页列表
    @RequestMapping(value = "queryBirthdayCourtesyPage.json", name = "查询生日有礼分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryBirthdayCourtesyPage(HttpServletRequest request) {
        // Pairs with saveBirthdayCourtesy through code "0019".
        return promotionPage(request, "0019", null, null, 0, TYPE_PLAT, null);
    }

    // 新增红包有礼活动
    @RequestMapping(value = "saveRedEnvelopesCourtesy.json", name = "新增红包有礼活动")
    @ResponseBody
    public HtmlJsonReBean saveRedEnvelopesCourtesy(HttpServletRequest request, String paramStr) {
        return savePromotionPlus(request, paramStr, null, null, "0021", TYPE_PLAT);
    }

    // 查询红包有礼分页列表
    @RequestMapping(value = "queryRedEnvelopesCourtesy.json", name = "查询红包有礼分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryRedEnvelopesCourtesy(HttpServletRequest request) {
        // Code "0021" is also used by saveRedEnvelopesCourtesyStr and
        // queryRedEnvelopesCourtesyPageStr.
        return promotionPage(request, "0021", null, null, 0, TYPE_PLAT, null);
    }

    // 查询指定用户的所有卷
    @RequestMapping(value = "queryUsercouponAllPage.json", name = "查询卷领用分页列表")
    @ResponseBody
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponAllPage(HttpServletRequest request) {
        // A null type code means claims are not narrowed to one coupon type.
        return queryUsercouponPagePlus(request, null, TYPE_PLAT, null);
    }

    // 查询特价列表
    @RequestMapping(value = "queryPromotionBargainPrice.json", name = "查询特价分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionBargainPrice(HttpServletRequest request) {
        // Bargain-price queries pass TYPE_BUS where the other page queries pass TYPE_PLAT;
        // savePromotionBargainPrice does the same, so the pair stays consistent.
        return promotionPage(request, "0022", null, null, 0, TYPE_BUS, null);
    }

    // 增加特价
    @RequestMapping(value = "savePromotionBargainPrice.json", name = "增加特价")
    @ResponseBody
    public HtmlJsonReBean savePromotionBargainPrice(HttpServletRequest request, String paramStr) {
        // Uses TYPE_BUS to match queryPromotionBargainPrice.
        return savePromotionPlus(request, paramStr, null, null, "0022", TYPE_BUS);
    }

    // 增加拼团(设置分销比例)
    @RequestMapping(value = "savePromotionAssembleSh.json", name = "增加拼团(设置分销比例)")
    @ResponseBody
    public HtmlJsonReBean savePromotionAssembleSh(HttpServletRequest request, String paramStr) {
        // Checked before parsing so that a blank body returns a readable error rather than going
        // to the JSON binder.
        if (StringUtils.isBlank(paramStr)) {
            logger.error(CODE + ".savePromotionAssembleSh.paramStr.null", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "paramStr is null");
        }
        // The non-default binder parses the body into a domain only to build rate records. The
        // promotion itself is saved later from the raw paramStr.
        PmPromotionDomain promotionDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
        // A null parse result ends the request before any settlement data is read or written.
        if (null == promotionDomain) {
            logger.error(CODE + ".savePromotionAssembleSh.promotionDomain.null", "promotionDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "promotionDomain is null");
        }
        // Set so that makeShShsettlRatecon copies the tenant into every rate record.
        promotionDomain.setTenantCode(getTenantCode(request));
        List<ShShsettlRateconDomain> shShsettlRateconDomainList = new ArrayList<ShShsettlRateconDomain>();
        Map<String, Object> param = new HashMap<String, Object>();
        // Looks up the tenant's settlement configurations of shsettlType "2".
        param.put("tenantCode", getTenantCode(request));
        param.put("shsettlType", "2");
        SupQueryResult<ShShsettlReDomain> shShsettlReDomainSupQueryResult = shShsettlService.queryShsettlPage(param);
        // Without such a configuration nothing is saved, neither rates nor promotion, and the
        // caller gets "分销设置不存在".
        if (null == shShsettlReDomainSupQueryResult || ListUtil.isEmpty(shShsettlReDomainSupQueryResult.getList())) {
            logger.error(CODE + ".savePromotionAssembleSh.ShsettlList", "ShsettlList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "分销设置不存在");
        }
        // When several configurations match, only the first one in the returned list supplies the
        // code.
        String shsettlCode = shShsettlReDomainSupQueryResult.getList().get(0).getShsettlCode();
        // Builds one rate record per range entry into the empty list created above.
        makeShShsettlRatecon(shShsettlRateconDomainList, promotionDomain, shsettlCode);
        // Rates are stored before the promotion. Nothing in this method removes them if the
        // savePromotionPlus call that follows returns an error.
        shShsettlRateconService.saveShsettlRateconBatch(shShsettlRateconDomainList);
        // Saved under the same code "0011" as savePromotionAssembles, with the original paramStr.
        return savePromotionPlus(request, paramStr, null, null, "0011", TYPE_PLAT);
    }

    /**
     * Appends one settlement-rate record per promotion range entry to the caller's list. Each
     * record is tied to shsettlCode and carries the entry's SKU code, name, URL and rate. A null
     * promotion adds nothing, and the list is changed in place, not returned.
     */
    void makeShShsettlRatecon(List<ShShsettlRateconDomain> shShsettlRateconDomainList, PmPromotionDomain promotionDomain, String shsettlCode) {
        // Guard for a null domain only; the range list is iterated directly.
        if (null == promotionDomain) return;
        for (PmPromotionRangelistDomain pmPromotionRangelistDomain : promotionDomain.getPmPromotionRangeList()) {
            ShShsettlRateconDomain shShsettlRateconDomain = new ShShsettlRateconDomain();
            shShsettlRateconDomain.setShsettlCode(shsettlCode);
            // Fixed type "skuNo", because rangeCode is taken as a SKU number.
            shShsettlRateconDomain.setShsettlRateconType("skuNo");
            // The entry's discountAmount4 becomes the settlement rate.
            shShsettlRateconDomain.setShsettlRate(pmPromotionRangelistDomain.getDiscountAmount4());
            // rangeCode is written both as the operation code and, below, as the operation remark.
            shShsettlRateconDomain.setShsettlRateconOpcode(pmPromotionRangelistDomain.getRangeCode());
            shShsettlRateconDomain.setShsettlRateconOpname(pmPromotionRangelistDomain.getPprlOpname());
            shShsettlRateconDomain.setShsettlRateconOpurl(pmPromotionRangelistDomain.getPprlOpurl());
            shShsettlRateconDomain.setShsettlRateconOpremark(pmPromotionRangelistDomain.getRangeCode());
            // Every record built here uses the fixed sort value "group".
            shShsettlRateconDomain.setShsettlRateconSort("group");
            // Relies on savePromotionAssembleSh having set the tenant on the domain first.
            shShsettlRateconDomain.setTenantCode(promotionDomain.getTenantCode());
            shShsettlRateconDomainList.add(shShsettlRateconDomain);
        }
    }

// 增加满减活动
    @RequestMapping(value = "savePromotionFullSubStr.json", name = "增加满减活动")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullSubStr(HttpServletRequest request, String paramStr) {
        // The *Str save variants call savePromotionPlusStr with the same argument layout as
        // savePromotionPlus.
        return savePromotionPlusStr(request, paramStr, null, null, "0002", TYPE_PLAT);
    }

    // 增加满赠活动
    @RequestMapping(value = "savePromotionFullGiftStr.json", name = "增加满赠活动")
    @ResponseBody
    public HtmlJsonReBean savePromotionFullGiftStr(HttpServletRequest request, String paramStr) {
        return savePromotionPlusStr(request, paramStr, null, null, "0001", TYPE_PLAT);
    }

    // 增加代金营卷
    @RequestMapping(value = "savePromotionCasheQuivalentStr.json", name = "增加代金营卷")
    @ResponseBody
    public HtmlJsonReBean savePromotionCasheQuivalentStr(HttpServletRequest request, String paramStr) {
        return savePromotionPlusStr(request, paramStr, null, null, "0003", TYPE_PLAT);
    }

    // 更新营销(通用)
    @RequestMapping(value = "updatePromotionStr.json", name = "更新营销(通用)")
    @ResponseBody
    public HtmlJsonReBean updatePromotionStr(HttpServletRequest request, String paramStr) {
        // String-based counterpart of updatePromotion, also with TYPE_PLAT.
        return updatePromotionPlusStr(request, paramStr, TYPE_PLAT);
    }


    // 增加红包有礼活动
    @RequestMapping(value = "saveRedEnvelopesCourtesyStr.json", name = "增加红包有礼活动")
    @ResponseBody
    public HtmlJsonReBean saveRedEnvelopesCourtesyStr(HttpServletRequest request, String paramStr) {
        return savePromotionPlusStr(request, paramStr, null, null, "0021", TYPE_PLAT);
    }

    // 查询满赠活动分页列表
    @RequestMapping(value = "queryPromotionPageFullGiftStr.json", name = "查询满赠活动分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageFullGiftStr(HttpServletRequest request) {
        // Same arguments as queryPromotionPageFullGift, so both endpoints return the same page.
        return promotionPage(request, "0001", null, null, 0, TYPE_PLAT, null);
    }


    // 查询红包有礼活动分页列表
    @RequestMapping(value = "queryRedEnvelopesCourtesyPageStr.json", name = "查询红包有礼分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryRedEnvelopesCourtesyPageStr(HttpServletRequest request) {
        // Unlike the other page queries, this one passes a non-null extra map as the last argument
        // of promotionPage.
        Map<String, Object> map = new HashMap<>();
        map.put("fileName", "红包订单列表");
        map.put("excelTemplate", "promotionEnvelope");
        // Same code "0021" as queryRedEnvelopesCourtesy; only the extra map differs.
        return promotionPage(request, "0021", null, null, 0, TYPE_PLAT, map);
    }

    // 查询C端秒杀或拼团服务分页列表
    @RequestMapping(value = "queryPromotionPageForC.json", name = "C端查询秒杀或拼团服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPageForC(HttpServletRequest request) {
        // Request parameters drive the query. pbCode picks the promotion type and decides below
        // whether SKU data is attached.
        Map<String, Object> param = assemMapParam(request);
        // For "0024" the query is narrowed by couponOnceCnums and activationMode and sorted by
        // DEPART_SHORTNAME in ascending order.
        if ("0024".equals(param.get("pbCode"))) {
            param.put("couponOnceCnums", "1");
            param.put("activationMode", "1");
            param.put("order", true);
            param.put("orderStr", "DEPART_SHORTNAME ASC");
        }
        // The check bean carries the channel, proapp, tenant and, when logged in, the user that
        // checkBasePm judges each promotion against.
        PmCheckBean pmCheckBean = new PmCheckBean();
        pmCheckBean.setChannelCode(getPmChannel(request));
        pmCheckBean.setProappCode(getProappCode(request));
        UserSession userSession = getUserSession(request);
        logger.info(CODE + "queryPromotionPageForC.userSession", "user:" + JsonUtil.buildNormalBinder().toJson(userSession) + "param:" + JsonUtil.buildNonDefaultBinder().toJson(param));
        // Anonymous requests leave the user bean unset, so checkBasePm runs without user details.
        if (null != userSession) {
            UserBean userBean = new UserBean();
            userBean.setMemberCode(userSession.getUserPcode());
            userBean.setMemberName(userSession.getMerberCompname());
            userBean.setProappCode(userSession.getProappCode());
            userBean.setTenantCode(userSession.getTenantCode());
            userBean.setUserCode(userSession.getUserCode());
            userBean.setUserName(userSession.getUserName());
            String jsonUserSession = JsonUtil.buildNonDefaultBinder().toJson(userSession);
            // The whole session is also serialized into a map, so that checks can read session
            // fields the typed setters do not cover.
            Map<String, Object> userMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonUserSession, String.class, Object.class);
            userBean.setUserMap(userMap);
            pmCheckBean.setUserBean(userBean);
        }

        // Sessions whose quality type name is "直营店" get an empty result before any promotion is
        // queried.
        if (null != userSession && StringUtils.isNotBlank(userSession.getQualityQtypeName()) && "直营店".equals(userSession.getQualityQtypeName())) {
            logger.info("直营店不参加营销", userSession.getUserPcode());
            return new SupQueryResult<PmPromotionReDomain>();
        }
        List<PmPromotionReDomain> pmPromotionReDomains = new ArrayList<>();
        // The session's tenant takes precedence; without a session the tenant comes from the
        // request.
        pmCheckBean.setTenantCode(null == userSession ? getTenantCode(request) : userSession.getTenantCode());
        PmPromotionInDomain pmPromotionInDomain = null;
        // Inherited overload taking the parameter map; it returns promotions before any
        // eligibility filtering.
        SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = queryPromotionPageForC(param, null, null, null, 0, null, null);
        logger.info(CODE + "queryPromotionPageForC.pmPromotionReDomainSupQueryResult", JsonUtil.buildNormalBinder().toJson(pmPromotionReDomainSupQueryResult));
        // Only pbCode "0022", "0024" and "0002" enter the filtering block. For any other pbCode
        // nothing is added to pmPromotionReDomains, so the list is replaced with an empty one at
        // the end.
        if ("0022".equals(param.get("pbCode")) || "0024".equals(param.get("pbCode")) || "0002".equals(param.get("pbCode"))) {
            RsSkuReDomain rsSkuDomain = null;
            DisChannel disChannel = null;
            // Reads the cached flag setting whose type and code are both "channelSort" for the
            // request's tenant.
            String channelSort = getChannelSort(getTenantCode(request), "channelSort", "channelSort");
            if (StringUtils.isNotBlank(channelSort)) {
                // When a channel sort is configured, the merchant's distribution channel is
                // required; a cache miss ends the method early.
                disChannel = getChannelMemberCode(getMerchantCode(request), channelSort, getTenantCode(request));
                if (null == disChannel) {
                    logger.error(CODE + ".queryPromotionPageForC.disChannel", "isnull");
                    // This early return hands back the promotions as queried, with no eligibility
                    // check and no SKU data.
                    return pmPromotionReDomainSupQueryResult;
                }
            }
            // With no channel sort configured, the channel code is the empty string in all goods
            // and SKU lookups below.
            String channelCode = null != disChannel ? disChannel.getChannelCode() : "";

            if (ListUtil.isNotEmpty(pmPromotionReDomainSupQueryResult.getList())) {
                for (PmPromotionReDomain pmPromotionReDomain : pmPromotionReDomainSupQueryResult.getList()) {
                    // The full promotion rule is read from the "pm-promotion" cache, keyed
                    // promotionCode-tenantCode, for example "P100-T1"; a cache miss skips that
                    // promotion.
                    pmPromotionInDomain = DisUtil.getMapJson("pm-promotion", pmPromotionReDomain.getPromotionCode() + "-" + pmPromotionReDomain.getTenantCode(), PmPromotionInDomain.class);
                    logger.error("queryPromotionPageForC.pmPromotionInDomain==" + pmPromotionReDomain.getPromotionCode() + "==", JsonUtil.buildNonDefaultBinder().toJson(pmPromotionReDomain));
                    if (null == pmPromotionInDomain) {
                        logger.error(CODE + "queryPromotionPageForC.pmPromotionInDomain", pmPromotionReDomain.getPromotionCode());
                        continue;
                    }
                    // Checks the cached rule against the channel, tenant and user in pmCheckBean.
                    HtmlJsonReBean htmlJsonReBean = pmPromotionService.checkBasePm(pmPromotionInDomain, pmCheckBean);

                    boolean flag = false;
                    // The check passes only when the call succeeded and dataObj reads as true: a
                    // dataObj of "true" gives true, and any other text or a null dataObj gives
                    // false.
                    if (null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
                        flag = Boolean.valueOf(htmlJsonReBean.getDataObj().toString());
                    }
                    logger.error("queryPromotionPageForC.flag", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
                    if (!flag) {
                        logger.error(CODE + "queryPromotionPageForC.flag", JsonUtil.buildNonDefaultBinder().toJson(pmPromotionInDomain) + "" + JsonUtil.buildNonDefaultBinder().toJson(pmCheckBean));
                        continue;
                    }
                    // Added before its SKUs are built; the list is attached to this same object at
                    // the end of the iteration.
                    pmPromotionReDomains.add(pmPromotionReDomain);
                    List<RsSkuReDomain> rsSkuReDomainList = new ArrayList<>();

                    List<PmPromotionRangelistDomain> pmPromotionRangeList = pmPromotionReDomain.getPmPromotionRangeList();
                    if (ListUtil.isNotEmpty(pmPromotionRangeList)) {
                        // One SKU query map per promotion, reused for each of its range entries,
                        // with skuNo overwritten each time.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("tenantCode", pmPromotionReDomain.getTenantCode());
                        map.put("channelCode", channelCode);
                        // Bill-state filter 1 applies to every type here except "0024".
                        if (!"0024".equals(param.get("pbCode"))) {
                            map.put("dataOpbillstate", 1);
                        }
                        for (PmPromotionRangelistDomain pmPromotionRangelistDomain : pmPromotionRangeList) {


                            //返回商品实体(含基础价)
                            Map<String, Object> goodsMap = getPageQueryMapParams(request);
                            // Each range entry's rangeCode is looked up as a skuNo among
                            // "B2B-STORE" goods of type "00" in the resolved channel.
                            goodsMap.put("skuNo", pmPromotionRangelistDomain.getRangeCode());
                            goodsMap.put("goodsClass", "B2B-STORE");
                            goodsMap.put("channelCode", channelCode);
                            goodsMap.put("goodsType", "00");
                            RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceService.getResourceGoodsReDomain(goodsMap);
                            // Range entries whose goods cannot be found are skipped and contribute
                            // no SKU.
                            if (null == rsResourceGoodsReDomain) {
                                logger.error(CODE + ".queryPromotionPageForC.未找到该商品", JsonUtil.buildNormalBinder().toJson(map));
                                continue;
                            }
                            // The goods entity is replaced by its member-priced version, using the
                            // goods' own channel and tenant.
                            rsResourceGoodsReDomain = rsResourceGoodsService.getRsGoodMemPriceReBean(rsResourceGoodsReDomain, userSession, rsResourceGoodsReDomain.getChannelCode(), rsResourceGoodsReDomain.getTenantCode());

                            map.put("skuNo", pmPromotionRangelistDomain.getRangeCode());
                            logger.error("queryPromotionPageForC.map========map", map.toString()+"==========pmPromotionRangelistDomain=========" + JsonUtil.buildNonDefaultBinder().toJson(pmPromotionRangelistDomain));
                            // Reset for each entry so that a SKU found for an earlier range entry
                            // is never reused.
                            rsSkuDomain = null;
                            // Only the first SKU of the page is used for this range entry.
                            SupQueryResult<RsSkuReDomain> skuOnePage = rsSkuService.querySkuOnePage(map);
                            if (skuOnePage != null && ListUtil.isNotEmpty(skuOnePage.getList())) {
                                rsSkuDomain = skuOnePage.getList().get(0);
                            }
                            if (null != rsSkuDomain) {
                                // The SKU's current price is overwritten with the member-priced
                                // price of the goods SKU that has the same skuNo; when no goods
                                // SKU matches, the queried price stays.
                                if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
                                    // 获取sku商品明细表
                                    for (RsSkuDomain goodsSkuDomain : rsResourceGoodsReDomain.getRsSkuDomainList()) {
                                        if (StringUtils.isNotBlank(pmPromotionRangelistDomain.getRangeCode()) && pmPromotionRangelistDomain.getRangeCode().equals(goodsSkuDomain.getSkuNo())) {
                                            logger.error(CODE + ".queryPromotionPageForC.sku", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
                                            rsSkuDomain.setPricesetNprice(goodsSkuDomain.getPricesetNprice());
                                            break;
                                        }
                                    }
                                }
                                // This test uses the promotion's own pbCode, not the request's;
                                // for "0002" the SKU keeps its goods price.
                                if ("0024".equals(pmPromotionReDomain.getPbCode()) || "0022".equals(pmPromotionReDomain.getPbCode())) {
                                    // All four quantity fields get the integer part of
                                    // discountAmount; for example, 5.8 gives 5 in each.
                                    rsSkuDomain.setGoodsNum(new BigDecimal(pmPromotionRangelistDomain.getDiscountAmount().intValue()));  //返回最大购买数量
                                    // A discountAmount whose integer part is 0 marks the SKU with
                                    // saleChannel "9".
                                    if(pmPromotionRangelistDomain.getDiscountAmount().intValue()==0){
                                        rsSkuDomain.setSaleChannel("9");    //不可销售
                                    }
                                    rsSkuDomain.setGoodsWeight(new BigDecimal(pmPromotionRangelistDomain.getDiscountAmount().intValue()));  //返回已抢购数量
                                    rsSkuDomain.setGoodsAhnum(new BigDecimal(pmPromotionRangelistDomain.getDiscountAmount().intValue()));  //返回直推需要成团数量
                                    rsSkuDomain.setGoodsSupplyweight(new BigDecimal(pmPromotionRangelistDomain.getDiscountAmount().intValue()));//返回实际购买数量
                                    // Must run before nprice is overwritten below, so makeprice
                                    // keeps the pre-promotion price; for example, makeprice 12.00
                                    // and then nprice 9.90 from discountAmount1.
                                    rsSkuDomain.setPricesetMakeprice(rsSkuDomain.getPricesetNprice());  //返回原价
                                    // The per-person limit is set only when couponOnceAnums is
                                    // present; otherwise goodsTopnum keeps whatever the SKU query
                                    // returned.
                                    if (null != pmPromotionRangelistDomain.getCouponOnceAnums()) {
                                        rsSkuDomain.setGoodsTopnum(new BigDecimal(pmPromotionRangelistDomain.getCouponOnceAnums().intValue())); //返回每人最大购买数
                                    }
                                    rsSkuDomain.setPricesetNprice(pmPromotionRangelistDomain.getDiscountAmount1());  //返回现价
                                }
                                // Only entries that have both a goods entity and a SKU reach the
                                // list.
                                rsSkuReDomainList.add(rsSkuDomain);
                            }
                        }
                    } else {
                        // A promotion without range entries gets the first page of up to 10 SKUs
                        // of its tenant and channel instead.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("tenantCode", pmPromotionReDomain.getTenantCode());
                        map.put("channelCode", channelCode);
                        map.put("dataOpbillstate", 1);
                        map.put("rows", 10);
                        map.put("page", 1);
                        map.put("endRow", 0);
                        map.put("startRow", 10);

                        // Unlike the range-entry path, this query is not narrowed to particular
                        // SKU numbers.
                        SupQueryResult<RsSkuReDomain> skuOnePage = rsSkuService.queryNewSkuOnePage(map);
                        //sku改成商品，查出来是sku,查询出商品的详情，再区分商品的组合
                        for (RsSkuReDomain rsSkuReDomain : skuOnePage.getList()) {

                            //返回商品实体(含基础价)
                            Map<String, Object> goodsMap = getPageQueryMapParams(request);
                            // Each returned SKU is matched back to its goods entity to pick up the
                            // member price.
                            goodsMap.put("skuNo", rsSkuReDomain.getSkuNo());
                            goodsMap.put("goodsClass", "B2B-STORE");
                            goodsMap.put("channelCode", channelCode);
                            goodsMap.put("goodsType", "00");

                            RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceService.getResourceGoodsReDomain(goodsMap);
                            // A missing goods entity only skips the price override; that SKU is
                            // still added by the addAll below.
                            if (null == rsResourceGoodsReDomain) {
                                logger.error(CODE + ".queryPromotionPageForC.未找到该商品", JsonUtil.buildNormalBinder().toJson(map));
                                continue;
                            }
                            rsResourceGoodsReDomain = rsResourceGoodsService.getRsGoodMemPriceReBean(rsResourceGoodsReDomain, userSession, rsResourceGoodsReDomain.getChannelCode(), rsResourceGoodsReDomain.getTenantCode());

                            // 获取sku商品明细表
                            if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
                                for (RsSkuDomain goodsSkuDomain : rsResourceGoodsReDomain.getRsSkuDomainList()) {
                                    // Only the goods SKU with the same skuNo supplies the price,
                                    // and the loop stops at the first match.
                                    if (StringUtils.isNotBlank(rsSkuReDomain.getSkuNo()) && rsSkuReDomain.getSkuNo().equals(goodsSkuDomain.getSkuNo())) {
                                        logger.error(CODE + ".queryPromotionPageForC.sku111", JsonUtil.buildNormalBinder().toJson(goodsSkuDomain));
                                        rsSkuReDomain.setPricesetNprice(goodsSkuDomain.getPricesetNprice());
                                        break;
                                    }
                                }
                            }
                        }
                        // Every SKU from the page is attached, including any whose goods lookup
                        // failed.
                        if (ListUtil.isNotEmpty(skuOnePage.getList())) {
                            rsSkuReDomainList.addAll(skuOnePage.getList());
                        }
                    }

                    // Each promotion that passed the check carries its own SKU list, which may be
                    // empty.
                    pmPromotionReDomain.setRsSkuReDomainList(rsSkuReDomainList);
                }
            }
        }
        // List and rows are both replaced by the promotions that passed. The total from the
        // original query is left unchanged.
        pmPromotionReDomainSupQueryResult.setList(pmPromotionReDomains);
        pmPromotionReDomainSupQueryResult.setRows(pmPromotionReDomains);
        return pmPromotionReDomainSupQueryResult;
    }

    // 查询C端未开始的预售活动
    @RequestMapping(value = "queryPromotionNotStartedPage.json", name = "未开始的预售活动")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionNotStartedPage(HttpServletRequest request) {
        // Same "0024" narrowing as queryPromotionPageForC, without the ordering parameters.
        Map<String, Object> param = assemMapParam(request);
        if ("0024".equals(param.get("pbCode"))) {
            param.put("couponOnceCnums", "1");
            param.put("activationMode", "1");
        }
        PmCheckBean pmCheckBean = new PmCheckBean();
        pmCheckBean.setChannelCode(getPmChannel(request));
        pmCheckBean.setProappCode(getProappCode(request));
        UserSession userSession = getUserSession(request);

        // Builds the same user bean as queryPromotionPageForC; anonymous requests leave it unset.
        if (null != userSession) {
            UserBean userBean = new UserBean();
            userBean.setMemberCode(userSession.getUserPcode());
            userBean.setMemberName(userSession.getMerberCompname());
            userBean.setProappCode(userSession.getProappCode());
            userBean.setTenantCode(userSession.getTenantCode());
            userBean.setUserCode(userSession.getUserCode());
            userBean.setUserName(userSession.getUserName());
            String jsonUserSession = JsonUtil.buildNonDefaultBinder().toJson(userSession);
            Map<String, Object> userMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonUserSession, String.class, Object.class);
            userBean.setUserMap(userMap);
            pmCheckBean.setUserBean(userBean);
        }
        List<PmPromotionReDomain> pmPromotionReDomains = new ArrayList<>();
        pmCheckBean.setTenantCode(null == userSession ? getTenantCode(request) : userSession.getTenantCode());
        // Promotions come from the inherited query; each is then judged only by its target
        // entries, with no cache read or SKU data.
        SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = queryPromotionPageForC(param, null, null, null, 0, null, null);
        // Shared across iterations; promotionCode and tenantCode are overwritten for each
        // promotion.
        Map<String, Object> map = new HashMap();

        if (ListUtil.isNotEmpty(pmPromotionReDomainSupQueryResult.getList())) {
            for (PmPromotionReDomain pmPromotionReDomain : pmPromotionReDomainSupQueryResult.getList()) {
                // A fresh rule object is built from the page row, not read from the "pm-promotion"
                // cache as in queryPromotionPageForC.
                PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();

                pmPromotionInDomain.setTargetType(pmPromotionReDomain.getTargetType());
                pmPromotionInDomain.setSendtype(pmPromotionReDomain.getSendtype());
                pmPromotionInDomain.setPromotionCode(pmPromotionReDomain.getPromotionCode());
                pmPromotionInDomain.setTenantCode(pmPromotionReDomain.getTenantCode());
                // Target type drives the branch below: TARGET_TYPE_0 is kept without a check, and
                // any other type needs its target entries.
                int targetType = pmPromotionInDomain.getTargetType();

                if (targetType != PromotionConstants.TARGET_TYPE_0.intValue()) {

                    map.put("promotionCode", pmPromotionInDomain.getPromotionCode());
                    map.put("tenantCode", pmPromotionInDomain.getTenantCode());

                    // Loads this promotion's target entries for the eligibility check.
                    SupQueryResult<PmPromotionTargetlistReDomain> qtargetList = pmPromotionTargetlistService.queryPromotionTargetlistPage(map);
                    // With a null or empty target result, a non-zero target type promotion is
                    // neither checked nor added.
                    if (null != qtargetList && ListUtil.isNotEmpty(qtargetList.getList())) {
                        String targetStr = "|";
                        Map<String, String> rmap = new HashMap<String, String>();
                        String key = "";

                        for (PmPromotionTargetlistReDomain pmPromotionTargetlist : qtargetList.getList()) {
                            if (StringUtils.isBlank(pmPromotionTargetlist.getPprlTerm())) {
                                // A blank relation term is stored as "=" on the entry itself
                                // before it is used in the key.
                                pmPromotionTargetlist.setPprlTerm("=");// 若是关系为空，设置默认为=
                            }
                            // Keys join "0-" and the term. For example, targets A with a blank
                            // term, B with "=" and C with ">" give {"0-=":"|A|B|","0->":"|C|"}.
                            key = "0-" + pmPromotionTargetlist.getPprlTerm();

                            targetStr = rmap.get(key);
                            // The first code for a key starts from "|"; later codes are appended
                            // after the existing trailing bar.
                            if (StringUtils.isBlank(targetStr)) {
                                targetStr = "|";
                            }
                            targetStr = targetStr + pmPromotionTargetlist.getTargetCode() + "|";
                            rmap.put(key, targetStr);
                        }
                        // The grouped targets are sent to checkBasePm as a JSON object in
                        // targetCode.
                        pmPromotionInDomain.setTargetCode(JsonUtil.buildNormalBinder().toJson(rmap));
                        HtmlJsonReBean htmlJsonReBean = pmPromotionService.checkBasePm(pmPromotionInDomain, pmCheckBean);

                        boolean flag = false;
                        // Same reading as in queryPromotionPageForC: only a successful call whose
                        // dataObj reads as true keeps the promotion.
                        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
                            flag = Boolean.valueOf(htmlJsonReBean.getDataObj().toString());
                        }
                        logger.error(CODE + ".queryPromotionNotStartedPage.flag", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
                        if (!flag) {
                            logger.error(CODE + ".queryPromotionNotStartedPage.flag", JsonUtil.buildNonDefaultBinder().toJson(pmPromotionInDomain) + "" + JsonUtil.buildNonDefaultBinder().toJson(pmCheckBean));
                            continue;
                        }
                        pmPromotionReDomains.add(pmPromotionReDomain);
                    }
                } else {
                    // Promotions with TARGET_TYPE_0 skip the target lookup and check, and are
                    // always kept.
                    pmPromotionReDomains.add(pmPromotionReDomain);
                }
            }

        }
        // Only kept promotions are returned; the total from the original query stays.
        pmPromotionReDomainSupQueryResult.setList(pmPromotionReDomains);
        pmPromotionReDomainSupQueryResult.setRows(pmPromotionReDomains);
        return pmPromotionReDomainSupQueryResult;
    }

    /**
     * @param memberCode    会员编码
     * @param channelSort   渠道类型
     * @param tenantCode    租户
     * @return DisChannel
     */

    protected DisChannel getChannelMemberCode(String memberCode,String channelSort,String tenantCode){
        // Returns null when any part of the key is blank, without touching the cache.
        if(StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode) ||StringUtils.isBlank(channelSort)){
            return null;
        }
        //以member+类型+tenant缓存
        return SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-" + channelSort + "-" + tenantCode, DisChannel.class);
    }

    /**
     * Static cache read of a flag setting. It returns null when any argument is blank; otherwise
     * it returns the cached string value, which may itself be null on a miss.
     */
    public static String getChannelSort(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }

        //缓存key
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        // The field is tenantCode-type-code; for the call in queryPromotionPageForC that is, for
        // example, "T1-channelSort-channelSort" in the "DdFalgSetting-key" map.
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }

    /**
     * 通过促销码查询促销商品列表
     */
    @RequestMapping(value = "queryPromotionRsSkuPag.json", name = "根据营销Code查询营销商品")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryPromotionRsSkuPag(HttpServletRequest request) {
        // A missing promotionCode returns null, not an empty result.
        Map<String, Object> param = assemMapParam(request);
        if (null == param.get("promotionCode")) {
            logger.error(CODE + "queryPromotionRsSkuPag.promotionCode", JsonUtil.buildNonDefaultBinder().toJson(param));
            return null;
        }
        SupQueryResult<RsSkuReDomain> rsSkuReDomainSupQueryResult = new SupQueryResult();
        // The channel comes from getNowChannel here, where the client lists use getPmChannel for
        // checks.
        String channelCode = getNowChannel(request);
        // The range entries, whose rangeCode values are SKU numbers, decide how SKUs are found.
        SupQueryResult<PmPromotionRangelistReDomain> pmPromotionRangelistReDomainSupQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(param);
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", getTenantCode(request));
        map.put("channelCode", channelCode);
        String skuNo = "";
        Integer page = null;
        Integer rows = null;
        // With range entries, their codes are joined by commas, for example "S1,S2", and page and
        // rows stay null.
        if (ListUtil.isNotEmpty(pmPromotionRangelistReDomainSupQueryResult.getList())) {
        	skuNo = pmPromotionRangelistReDomainSupQueryResult.getList().stream().map(u -> u.getRangeCode()).collect(Collectors.joining(","));
            map.put("skuNo", skuNo);
        } else {
        	// Without range entries, page and rows default to 1 and 10 when absent or empty, and
        	// the SKU filter becomes the request's rangeCode.
        	page = Integer.valueOf(null == param.get("page") || StringUtils.isEmpty(String.valueOf(param.get("page"))) ? "1" : String.valueOf(param.get("page")));
        	rows = Integer.valueOf(null == param.get("rows") || StringUtils.isEmpty(String.valueOf(param.get("rows"))) ? "10" : String.valueOf(param.get("rows")));
        	map.put("page", param.get("page"));
            map.put("rows", param.get("rows"));
            map.put("skuNo", param.get("rangeCode"));
        }
        // In the no-range branch skuNo is still "", so getRsSkuReDomain returns an empty result
        // and the fallback below runs.
        SupQueryResult<RsSkuReDomain> supQueryResult = getRsSkuReDomain(skuNo, getTenantCode(request),channelCode,  null, page, rows);
        // Falls back to the SKU service with the map built above when the search engine gives no
        // rows.
        if(CollectionUtils.isEmpty(supQueryResult.getList())) {
        	supQueryResult = rsSkuService.querySkuPage(map);
        }
        // No SKUs from either source gives an empty result, not null.
        if(CollectionUtils.isEmpty(supQueryResult.getList())) return new SupQueryResult<>();
        List<RsSkuReDomain> rsSkuReDomainList = supQueryResult.getList();
        // The SKUs are turned into plain maps through a JSON round trip, because makeMemPrice
        // works on map lists.
        List<Map<String, Object>> objmapList = JsonUtil.buildNormalBinder().getJsonToListByMap(JsonUtil.buildNormalBinder().toJson(rsSkuReDomainList), Object.class);
        List<Map<String, Object>> relist = null;
        try {
        	// Member pricing uses the session user and the same channel and tenant as the SKU
        	// lookup; a failure logs the message and returns null.
        	relist = mpMpriceService.makeMemPrice(objmapList, getUserSession(request), channelCode, getTenantCode(request));
		} catch (Exception e) {
			logger.error(CODE + ".queryPromotionRsSkuPag.makeMemPrice", e.getMessage());
			return null;
		}
        if(CollectionUtils.isEmpty(relist))  return new SupQueryResult<>();
        // The priced maps go back through JSON into RsSkuReDomain objects.
        List<RsSkuReDomain> reDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(relist), RsSkuReDomain.class);
        
        // The total comes from the SKU query, not from the size of the priced list.
        rsSkuReDomainSupQueryResult.setTotal(supQueryResult.getTotal());
        rsSkuReDomainSupQueryResult.setRows(reDomainList);
        rsSkuReDomainSupQueryResult.setList(reDomainList);
        return rsSkuReDomainSupQueryResult;
    }

    /**
     * Finds SKUs in the search engine with exact matches on the keyword fields skuNo, channelCode
     * and, when given, goodsType. Comma-separated values in skuNo or goodsType become multi-value
     * matches. A blank skuNo, tenantCode or channelCode gives an empty result without a search.
     */
    public SupQueryResult<RsSkuReDomain> getRsSkuReDomain(String skuNo, String tenantCode, String channelCode, String goodsType, Integer page, Integer rows) {
    	SupQueryResult<RsSkuReDomain> supQueryResult = new SupQueryResult<> ();
        // This guard is what turns the empty skuNo from queryPromotionRsSkuPag's no-range branch
        // into an empty result.
        if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode)) {
            logger.debug(CODE + ".getSku", "skuNo" + skuNo + "tenantCode" + tenantCode + "channelCode" + channelCode);
            return supQueryResult;
        }
        SearchDomain searchDomain = new SearchDomain();
        searchDomain.setTenantCode(tenantCode);
        searchDomain.setBizType("sku");

        Map<String, Object> pageMap = new HashMap<String, Object>();
        // The page map gets page 1 and rows 10 only when the arguments are null; non-null
        // arguments add nothing to it.
        if(page == null) {
        	pageMap.put("page", 1);
        }
        if(rows == null) {
        	pageMap.put("rows", 10);
        }
        searchDomain.setPageMap(pageMap);

        List<RsSkuReDomain> rsSkuDomainList = new ArrayList<RsSkuReDomain>();

        List<AccurateQueryDomain> accurateQueryList = new ArrayList<>();

        // After the guard above this is always true, so the skuNo filter is always added; "S1,S2"
        // becomes the value list [S1, S2].
        if (StringUtils.isNotBlank(skuNo)) {
            AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
            String[] skuNos = skuNo.split(",");
            List<String> skuNoList = Arrays.asList(skuNos);
            accurateQueryDomain.setAccurateField("skuNo.keyword");
            accurateQueryDomain.setAccurateFieldValues(skuNoList);
            accurateQueryList.add(accurateQueryDomain);
        }

        //渠道
        if (StringUtils.isNotBlank(channelCode)) {
            // Also always reached after the guard; the channel must match exactly.
            AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField("channelCode.keyword");
            accurateQueryDomain.setAccurateFieldValue(channelCode);
            accurateQueryList.add(accurateQueryDomain);
        }
        //商品类型
        if (StringUtils.isNotBlank(goodsType)) {
            // Optional; the only caller in this class passes null, so this filter is skipped
            // there.
            String[] goodsTypes = goodsType.split(",");
            List<String> goodsTypeList = Arrays.asList(goodsTypes);
            AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField("goodsType.keyword");
            accurateQueryDomain.setAccurateFieldValues(goodsTypeList);
            accurateQueryList.add(accurateQueryDomain);
        }
        searchDomain.setAccurateQueryList(accurateQueryList);
        // A null return or an empty source list leaves the result with no list set.
        ReturnBean returnBean = searchengineService.find(searchDomain);
        if (null != returnBean) {
            List<Map<String, Object>> sourcelistMap = returnBean.getSourcelist();
            if (ListUtil.isNotEmpty(sourcelistMap)) {
                // Search hits are raw maps and are converted through JSON into RsSkuReDomain; the
                // total is the engine's hit count.
                rsSkuDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(sourcelistMap), RsSkuReDomain.class);
                supQueryResult.setList(rsSkuDomainList);
                supQueryResult.setTotal(returnBean.getCount());
            }
        }
        return supQueryResult;
    }
    
    
    /**
     * Lists promotions the logged-in user takes part in. It filters by target entries matched to
     * the session and by an optional search text in the range entries, then pages the result in
     * memory.
     */
    @RequestMapping(value = "queryMhPromotionPage.json", name = "查询经销商参与的活动列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryMhPromotionPage(HttpServletRequest request ,String search) {
    	SupQueryResult<PmPromotionReDomain> supQueryResult = new SupQueryResult<PmPromotionReDomain>();
    	// Only dataState from the request reaches the service query; page, rows and search are
    	// applied locally below.
    	Map<String, Object> param = assemMapParam(request);
    	logger.info(CODE + ".queryMhPromotionPage", param);
    	UserSession userSession = getUserSession(request);
    	Map<String, Object> map = new HashMap<>();
    	map.put("tenantCode", getTenantCode(request));
    	map.put("dataState", param.get("dataState"));
    	SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = pmPromotionService.queryPromotionPage(map);
    	// No promotions, or a null result, gives an empty result with no list.
    	if(pmPromotionReDomainSupQueryResult == null || CollectionUtils.isEmpty(pmPromotionReDomainSupQueryResult.getList())) return supQueryResult;
    	List<PmPromotionReDomain> resList = new ArrayList<PmPromotionReDomain>();
    	List<PmPromotionReDomain> list = pmPromotionReDomainSupQueryResult.getList();
    	for(PmPromotionReDomain pmPromotionReDomain : list) {
    		Map<String, Object> targetMap = new HashMap<>();
    		targetMap.put("tenantCode", getTenantCode(request));
    		targetMap.put("promotionCode", pmPromotionReDomain.getPromotionCode());
    		// One target query per promotion, so the cost grows with the number of promotions
    		// returned.
    		SupQueryResult<PmPromotionTargetlistReDomain> pmPromotionTargetlistReDomainSupQueryResult = pmPromotionTargetlistService.queryPromotionTargetlistPage(targetMap);
    		// A null target result drops the promotion, while an empty list keeps it, since then
    		// no target rule restricts it.
    		if(pmPromotionTargetlistReDomainSupQueryResult == null) continue;
			if(!CollectionUtils.isEmpty(pmPromotionTargetlistReDomainSupQueryResult.getList())) {
	    		PmPromotionTargetlistDomain pmPromotionTargetlistDomain = pmPromotionTargetlistReDomainSupQueryResult.getList().get(0);
	    		// The first entry's pptlType decides how every entry is matched: "userinfoCode"
	    		// compares target codes with the session's userPcode.
	    		if("userinfoCode".equals(pmPromotionTargetlistDomain.getPptlType())) {
	    			List<PmPromotionTargetlistDomain> collect = pmPromotionTargetlistReDomainSupQueryResult.getList().stream().filter(u->u.getTargetCode().equals(userSession.getUserPcode())).collect(Collectors.toList());
	    			if(CollectionUtils.isEmpty(collect)) continue;
	    		} else if("userinfoDischannelcode".equals(pmPromotionTargetlistDomain.getPptlType())){
	    			// "userinfoDischannelcode" compares target codes with the session's
	    			// distribution channel code.
	    			List<PmPromotionTargetlistDomain> collect = pmPromotionTargetlistReDomainSupQueryResult.getList().stream().filter(u->u.getTargetCode().equals(userSession.getUserinfoDischannelcode())).collect(Collectors.toList());
	    			if(CollectionUtils.isEmpty(collect)) continue;
	    		} else {
	    			// Any other target type drops the promotion.
	    			continue;
	    		}
			}
			// A non-empty search keeps the promotion only if some range entry's rangeCode,
			// pprlOpcode3 or pprlOpname contains the text. Promotions without range entries are
			// not filtered by search.
			if(!CollectionUtils.isEmpty(pmPromotionReDomain.getPmPromotionRangeList()) && !StringUtils.isEmpty(search)) {
				List<PmPromotionRangelistDomain> collect = pmPromotionReDomain.getPmPromotionRangeList().stream().filter(u->u.getRangeCode().contains(search) || u.getPprlOpcode3().contains(search) || u.getPprlOpname().contains(search)).collect(Collectors.toList());
				if(CollectionUtils.isEmpty(collect)) continue;
			}
			resList.add(pmPromotionReDomain);
    	}
    	// When nothing matches, the result has no list and no total.
    	if(CollectionUtils.isEmpty(resList)) return supQueryResult;
    	// The total is the number of matches before paging.
    	supQueryResult.setTotal(resList.size());
    	if(param.get("page") != null && param.get("rows") != null) {
	    	Integer page = Integer.valueOf(String.valueOf(param.get("page")));
	    	Integer rows = Integer.valueOf(String.valueOf( param.get("rows")));
	    	// For 25 matches and rows 10: page 2 gives entries 10 to 19; page 3 fails this test
	    	// but passes the next, giving 20 to 24; page 4 passes neither, so no list is set.
	    	if(page * rows <= resList.size()) {
	    		supQueryResult.setList(resList.subList((page-1) * rows, page * rows));
	    	} else if(((page-1) * rows) <= resList.size()) {
	    		supQueryResult.setList(resList.subList((page-1) * rows, resList.size()));
	    	}
    	} else {
    		// Without both page and rows, all matches are returned.
    		supQueryResult.setList(resList);
    	}
    	return supQueryResult;
    }

}
