/*
 * Sends promotion CRUD, state, paged-query and re-push calls to the pm.promotion backend routes,
 * and also checks promotion targeting locally. checkBasePm makes no remote call. It reads the
 * promotion's targetType and targetCode and parses targetCode as a JSON map. It then requires the
 * checked user's member code or user code to appear, bounded by bars, in every entry whose key
 * ends in "-=".
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PromotionConstants;
import cn.com.qj.bff.domain.pm.UserBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 营销服务
 *
 */
@Repository
public class PmPromotionService extends SupperFacade {

    /**
     * 增加营销
     *
     */
    public HtmlJsonReBean savePromotion(PmPromotionDomain pmPromotionDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotion.savePromotion");
        pmap.putParamToJson("pmPromotionDomain", pmPromotionDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新营销
     *
     */
    public HtmlJsonReBean updatePromotion(PmPromotionDomain pmPromotionDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotion.updatePromotion");
        pmap.putParamToJson("pmPromotionDomain", pmPromotionDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取营销
     *
     */
    public PmPromotionReDomain getPromotion(Integer promotionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotion.getPromotion");
        pmap.putParam("promotionId", promotionId);
        // Returns the record as PmPromotionReDomain, the same type getPromotionByPnCode returns
        // for a code lookup.
        return this.htmlIBaseService.sendReObject(pmap, PmPromotionReDomain.class);
    }

    /**
     * 根据营销编号获取营销
     *
     */
    public PmPromotionReDomain getPromotionByPnCode(String tenantCode, String promotionCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotion.getPromotionByPnCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("promotionCode", promotionCode);
        return this.htmlIBaseService.sendReObject(pmap, PmPromotionReDomain.class);
    }

    /**
     * 删除营销
     *
     */
    public HtmlJsonReBean deletePromotion(Integer promotionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotion.deletePromotion");
        pmap.putParam("promotionId", promotionId);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新营销状态
     *
     */
    public HtmlJsonReBean updatePromotionState(Integer promotionId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotion.updatePromotionState");
        pmap.putParam("promotionId", promotionId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询营销分页列表
     *
     */
    public SupQueryResult<PmPromotionReDomain> queryPromotionPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotion.queryPromotionPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, PmPromotionReDomain.class);
    }

    /**
     * 营销商品重推
     *
     */
    public HtmlJsonReBean sendPromotionById(Integer promotionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotion.sendPromotionById");
        pmap.putParam("promotionId", promotionId);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 营销删除商品推送
     *
     */
    public HtmlJsonReBean sendPromotionDeleteGoods(Integer promotionId) {
        // Both push calls send only promotionId and differ only in route name.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotion.sendPromotionDeleteGoods");
        pmap.putParam("promotionId", promotionId);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 校验用户是否为营销对象(BFF内完成): 营销对象为所有时通过, 否则 targetCode 中 "=" 所列编码须含用户编码
     *
     */
    public HtmlJsonReBean checkBasePm(PmPromotionInDomain pmPromotionInDomain, PmCheckBean pmCheckBean) {
        // The check passes with "true" when there is no promotion, no target type, a target type
        // equal to PromotionConstants.TARGET_TYPE_0, or a blank targetCode; no user data is needed
        // in these cases.
        if (null == pmPromotionInDomain || null == pmPromotionInDomain.getTargetType()
                || PromotionConstants.TARGET_TYPE_0.equals(pmPromotionInDomain.getTargetType())
                || StringUtils.isBlank(pmPromotionInDomain.getTargetCode())) {
            return new HtmlJsonReBean(String.valueOf(true));
        }
        // targetCode must be a JSON object of string to string; a sample value
        // {"member-=":"|M1|M2|"} parses to one entry.
        Map<String, String> targetMap = JsonUtil.buildNormalBinder().getJsonToMap(pmPromotionInDomain.getTargetCode(), String.class, String.class);
        // A null check bean leaves userBean null, which fails any "-=" entry below but has no
        // effect when no such entry exists.
        UserBean userBean = null == pmCheckBean ? null : pmCheckBean.getUserBean();
        boolean flag = true;
        if (null != targetMap) {
            for (Map.Entry<String, String> entry : targetMap.entrySet()) {
                // Keys not ending in "-=" are ignored, so a map holding only such keys yields
                // "true" for any user.
                if (entry.getKey().endsWith("-=")) {
                    // Codes are matched with bars on both sides, so with the value "|M1|M2|" the
                    // code M1 passes while M matches neither entry. A list such as "M1|M2" finds
                    // neither code, because each code must have a bar on both sides. Once flag
                    // turns false it stays false.
                    flag = flag && null != userBean && null != entry.getValue()
                            && (entry.getValue().contains("|" + userBean.getMemberCode() + "|") || entry.getValue().contains("|" + userBean.getUserCode() + "|"));
                }
            }
        }
        // The verdict travels as the string "true" or "false" inside the bean, not as a boolean,
        // so callers compare text.
        return new HtmlJsonReBean(String.valueOf(flag));
    }
}
