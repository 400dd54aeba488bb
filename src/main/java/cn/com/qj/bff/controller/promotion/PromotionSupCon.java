/*
 * Promotion operations shared by platform and merchant controllers, which forward to the
 * promotion, range-list and user-coupon services. makePromotion turns a JSON parameter string into
 * a promotion domain; it always sets the tenant and, for the merchant type, adds the session
 * member. Save, update and range updates all start from it. State changes pass the old state along
 * with the new one. The start and stop-and-delete variants push or withdraw the promotion's goods
 * only after the state change succeeds. Page queries start from the request's parameter map and
 * add only the filters that are set.
 */
package cn.com.qj.bff.controller.promotion;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.service.pm.PmPromotionRangelistService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.pm.PmUserCouponService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 营销服务基类: 平台(TYPE_PLAT)与商家(TYPE_BUS)
 *
 */
public abstract class PromotionSupCon extends SpringmvcController {
    private static String CODE = "pm.promotionSup.con";

    /**
     * The type flags are compared with equals. Any value other than TYPE_BUS, null included, takes
     * the platform path.
     */
    protected static final String TYPE_PLAT = "plat";
    protected static final String TYPE_BUS = "bus";
    /**
     * The target states for start and stop. Each is passed as the new dataState together with the
     * old one.
     */
    private static final Integer STATE_START = 1;
    private static final Integer STATE_STOP = 2;

    @Autowired
    private PmPromotionService pmPromotionService;
    @Autowired
    private PmPromotionRangelistService pmPromotionRangelistService;
    @Autowired
    private PmUserCouponService pmUserCouponService;

    protected PmPromotionReDomain getPromotionPlus(Integer promotionId) {
        // A null id returns null without calling the service.
        if (null == promotionId) {
            logger.error(CODE + ".getPromotionPlus", "promotionId is null");
            return null;
        }
        return pmPromotionService.getPromotion(promotionId);
    }

    protected PmPromotionReDomain getPromotionByCodePro(HttpServletRequest request, String promotionCode) {
        // A blank code returns null. Otherwise the lookup uses the request's tenant and the
        // promotion code.
        if (StringUtils.isBlank(promotionCode)) {
            logger.error(CODE + ".getPromotionByCodePro", "promotionCode is null");
            return null;
        }
        return pmPromotionService.getPromotionByPnCode(getTenantCode(request), promotionCode);
    }

    /**
     * 描述: paramStr 转营销, 设租户; 商家营销设商家
     *
     */
    private PmPromotionDomain makePromotion(HttpServletRequest request, String paramStr, String type) {
        // Every early return here gives null, and callers turn that into a "param is null" error
        // bean.
        if (StringUtils.isBlank(paramStr)) {
            logger.error(CODE + ".makePromotion", "paramStr is null");
            return null;
        }
        PmPromotionDomain pmPromotionDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
        if (null == pmPromotionDomain) {
            logger.error(CODE + ".makePromotion", "pmPromotionDomain is null");
            return null;
        }
        // The tenant always comes from the request and overrides any tenantCode in the JSON.
        pmPromotionDomain.setTenantCode(getTenantCode(request));
        // For merchant promotions, the member code and name come from the session and override the
        // JSON. With no session, the whole build returns null.
        if (TYPE_BUS.equals(type)) {
            UserSession userSession = getUserSession(request);
            if (null == userSession) {
                logger.error(CODE + ".makePromotion", "userSession is null");
                return null;
            }
            pmPromotionDomain.setMemberCode(userSession.getUserPcode());
            pmPromotionDomain.setMemberName(userSession.getMerberCompname());
        }
        return pmPromotionDomain;
    }

    /**
     * pbCode is set even when it is null. A non-null memberCode then overrides whatever member
     * came from the JSON or the session, and memberName is copied along with it even if it is
     * null.
     */
    protected HtmlJsonReBean savePromotionPlus(HttpServletRequest request, String paramStr, String memberCode, String memberName, String pbCode, String type) {
        PmPromotionDomain pmPromotionDomain = makePromotion(request, paramStr, type);
        if (null == pmPromotionDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        pmPromotionDomain.setPbCode(pbCode);
        if (null != memberCode) {
            pmPromotionDomain.setMemberCode(memberCode);
            pmPromotionDomain.setMemberName(memberName);
        }
        return pmPromotionService.savePromotion(pmPromotionDomain);
    }

    protected HtmlJsonReBean savePromotionPlusStr(HttpServletRequest request, String paramStr, String memberCode, String memberName, String pbCode, String type) {
        // Passes its arguments unchanged to savePromotionPlus.
        return savePromotionPlus(request, paramStr, memberCode, memberName, pbCode, type);
    }

    protected HtmlJsonReBean updatePromotionPlus(HttpServletRequest request, String paramStr, String type) {
        // Built by the same rules as a save, but with no pbCode and no member override.
        PmPromotionDomain pmPromotionDomain = makePromotion(request, paramStr, type);
        if (null == pmPromotionDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        return pmPromotionService.updatePromotion(pmPromotionDomain);
    }

    protected HtmlJsonReBean updatePromotionPlusStr(HttpServletRequest request, String paramStr, String type) {
        return updatePromotionPlus(request, paramStr, type);
    }

    protected HtmlJsonReBean deletePromotionPlus(String promotionId) {
        // Only a blank id is rejected with an error bean. A non-numeric id such as "12a" makes
        // Integer.valueOf throw NumberFormatException.
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".deletePromotionPlus", "promotionId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "promotionId is null");
        }
        return pmPromotionService.deletePromotion(Integer.valueOf(promotionId));
    }

    protected HtmlJsonReBean updatePromotionStatePro(String promotionId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionStatePro", "promotionId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "promotionId is null");
        }
        // The caller supplies the old state it expects. No lookup is made here, unlike
        // changePromotionState.
        return pmPromotionService.updatePromotionState(Integer.valueOf(promotionId), dataState, oldDataState);
    }

    /**
     * 描述: 营销服务由当前状态改为 dataState
     *
     */
    private HtmlJsonReBean changePromotionState(String promotionId, Integer dataState) {
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".changePromotionState", "promotionId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "promotionId is null");
        }
        // The promotion is read first, so the transition always names the stored dataState as the
        // old state and uses the stored promotionId.
        PmPromotionReDomain pmPromotionReDomain = pmPromotionService.getPromotion(Integer.valueOf(promotionId));
        if (null == pmPromotionReDomain) {
            logger.error(CODE + ".changePromotionState", "promotion is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "promotion is null");
        }
        return pmPromotionService.updatePromotionState(pmPromotionReDomain.getPromotionId(), dataState, pmPromotionReDomain.getDataState());
    }

    // 营销服务终止
    protected HtmlJsonReBean promotionStateStop(String promotionId) {
        // Moves the promotion to STATE_STOP from whatever state is stored. No goods are withdrawn.
        return changePromotionState(promotionId, STATE_STOP);
    }

    // 营销服务开始, 并推送营销商品
    protected HtmlJsonReBean promotionStateStart(String promotionId) {
        HtmlJsonReBean htmlJsonReBean = changePromotionState(promotionId, STATE_START);
        // The goods are pushed only after a successful state change. If the push then fails, the
        // new state remains and the push error is returned.
        if (!htmlJsonReBean.isSuccess()) {
            return htmlJsonReBean;
        }
        // changePromotionState has already checked this id as non-blank and parsed it, so this
        // parse repeats that step.
        return sendPromotion(Integer.valueOf(promotionId));
    }

    // 营销服务停止, 并推送删除营销商品
    protected HtmlJsonReBean promotionStateStopAndDelete(String promotionId, Integer oldDataState) {
        // Unlike promotionStateStop, the caller gives the old state. The goods deletion is pushed
        // only if the state change succeeds.
        HtmlJsonReBean htmlJsonReBean = updatePromotionStatePro(promotionId, STATE_STOP, oldDataState);
        if (!htmlJsonReBean.isSuccess()) {
            return htmlJsonReBean;
        }
        return sendPromotionDeleteGoods(Integer.valueOf(promotionId));
    }

    protected SupQueryResult<PmPromotionReDomain> promotionPage(HttpServletRequest request, String pbCode, String promotionType, String memberCcode, int promotionOrgin, String type, Map<String, Object> map) {
        // Starts from the map that assemMapParam builds from the request. For merchants, the
        // merchant code is added as memberCode.
        Map<String, Object> param = assemMapParam(request);
        if (TYPE_BUS.equals(type)) {
            param.put("memberCode", getMerchantCode(request));
        }
        return queryPromotionPageForC(param, pbCode, promotionType, memberCcode, promotionOrgin, type, map);
    }

    // 平台查询所有门店营销
    protected SupQueryResult<PmPromotionReDomain> getPromotionPageForStore(HttpServletRequest request, String pbCode, String promotionType, String memberCcode, int promotionOrgin, String type) {
        // No extra map is passed, so only the named filters apply. type still decides whether the
        // merchant code is added.
        return promotionPage(request, pbCode, promotionType, memberCcode, promotionOrgin, type, null);
    }

    /**
     * Each filter is added only when set: a null string or a promotionOrgin of 0 counts as unset.
     * The extra map is applied last, so its keys override those with the same name; for example, a
     * map with pbCode P2 replaces pbCode P1.
     */
    protected SupQueryResult<PmPromotionReDomain> queryPromotionPageForC(Map<String, Object> param, String pbCode, String promotionType, String memberCcode, int promotionOrgin, String type, Map<String, Object> map) {
        if (null != pbCode) {
            param.put("pbCode", pbCode);
        }
        if (null != promotionType) {
            param.put("promotionType", promotionType);
        }
        if (null != memberCcode) {
            param.put("memberCcode", memberCcode);
        }
        if (0 != promotionOrgin) {
            param.put("promotionOrgin", promotionOrgin);
        }
        if (null != map) {
            param.putAll(map);
        }
        SupQueryResult<PmPromotionReDomain> supQueryResult = pmPromotionService.queryPromotionPage(param);
        // A null service result becomes an empty SupQueryResult, so callers always get an object
        // back.
        return null == supQueryResult ? new SupQueryResult<PmPromotionReDomain>() : supQueryResult;
    }

    protected SupQueryResult<PmUserCouponReDomain> queryUsercouponPagePlus(HttpServletRequest request, String pbCode, String type, Map<String, Object> map) {
        // Unlike the promotion page, a null service result is returned as it is. The extra map is
        // again applied last and can override pbCode or memberCode.
        Map<String, Object> param = assemMapParam(request);
        if (null != pbCode) {
            param.put("pbCode", pbCode);
        }
        if (TYPE_BUS.equals(type)) {
            param.put("memberCode", getMerchantCode(request));
        }
        if (null != map) {
            param.putAll(map);
        }
        return pmUserCouponService.queryUsercouponPage(param);
    }

    protected HtmlJsonReBean sendPromotion(Integer promotionId) {
        // A null id gives an error bean before the service is called.
        if (null == promotionId) {
            logger.error(CODE + ".sendPromotion", "promotionId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "promotionId is null");
        }
        return pmPromotionService.sendPromotionById(promotionId);
    }

    protected HtmlJsonReBean sendPromotionDeleteGoods(Integer promotionId) {
        // A null id gives an error bean before the service is called.
        if (null == promotionId) {
            logger.error(CODE + ".sendPromotionDeleteGoods", "promotionId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "promotionId is null");
        }
        return pmPromotionService.sendPromotionDeleteGoods(promotionId);
    }

    /**
     * 描述: 修改营销范围: 删除 delPmPromotionRangeList 并推送删除商品, 保存 pmPromotionRangeList 并重推
     *
     */
    protected HtmlJsonReBean updatePromotionRangelist(HttpServletRequest request, String paramStr) {
        // Parsed as a platform promotion, so no session member is added. The JSON must carry a
        // promotionId.
        PmPromotionDomain pmPromotionDomain = makePromotion(request, paramStr, TYPE_PLAT);
        if (null == pmPromotionDomain || null == pmPromotionDomain.getPromotionId()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        // Step one deletes each listed range row, stopping at the first failure. It then pushes
        // the deletion of the promotion's goods once for the whole batch.
        if (ListUtil.isNotEmpty(pmPromotionDomain.getDelPmPromotionRangeList())) {
            for (PmPromotionRangelistDomain pmPromotionRangelistDomain : pmPromotionDomain.getDelPmPromotionRangeList()) {
                HtmlJsonReBean htmlJsonReBean = pmPromotionRangelistService.deletePromotionRangelist(pmPromotionRangelistDomain.getPromotionRangelistId());
                // Rows deleted before a failure stay deleted. The rest of the rows, and all later
                // steps, are skipped.
                if (!htmlJsonReBean.isSuccess()) {
                    return htmlJsonReBean;
                }
            }
            HtmlJsonReBean htmlJsonReBean = sendPromotionDeleteGoods(pmPromotionDomain.getPromotionId());
            if (!htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
        }
        // Step two gives each new range row the parsed promotion's code and tenant, then saves
        // them all in one batch call.
        if (ListUtil.isNotEmpty(pmPromotionDomain.getPmPromotionRangeList())) {
            for (PmPromotionRangelistDomain pmPromotionRangelistDomain : pmPromotionDomain.getPmPromotionRangeList()) {
                // promotionCode is taken from the JSON as it is; it is not looked up, so it is
                // null if the JSON leaves it out.
                pmPromotionRangelistDomain.setPromotionCode(pmPromotionDomain.getPromotionCode());
                pmPromotionRangelistDomain.setTenantCode(pmPromotionDomain.getTenantCode());
            }
            HtmlJsonReBean htmlJsonReBean = pmPromotionRangelistService.savePromotionRangelistBatch(pmPromotionDomain.getPmPromotionRangeList());
            if (!htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
        }
        // Step three pushes the promotion again. It also runs when both lists are empty, so it can
        // be used as a plain re-push.
        return sendPromotion(pmPromotionDomain.getPromotionId());
    }
}
