/*
 * Forwards create, read, update, delete, state-change and paged-query calls for promotion range
 * records to the pm.promotionRangelist routes. It also offers a paged promotion query on the
 * pm.promotion route group. Writes return an HtmlJsonReBean status, single reads return
 * PmPromotionRangelistReDomain and pages return SupQueryResult. Each call builds one PostParamMap
 * and sends it through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 营销范围服务
 *
 */
@Repository
public class PmPromotionRangelistService extends SupperFacade {

    /**
     * 增加营销范围
     *
     */
    public HtmlJsonReBean savePromotionRangelist(PmPromotionRangelistDomain pmPromotionRangelistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionRangelist.savePromotionRangelist");
        pmap.putParamToJson("pmPromotionRangelistDomain", pmPromotionRangelistDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量增加营销范围
     *
     */
    public HtmlJsonReBean savePromotionRangelistBatch(List<PmPromotionRangelistDomain> pmPromotionRangelistDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionRangelist.savePromotionRangelistBatch");
        // The whole list goes in one request, so the batch is sent as a single call rather than
        // one call per record.
        pmap.putParamToJson("pmPromotionRangelistDomainList", pmPromotionRangelistDomainList);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取营销范围
     *
     */
    public PmPromotionRangelistReDomain getPromotionRangelist(Integer pprlId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionRangelist.getPromotionRangelist");
        // The method takes pprlId, but the route receives it under the key promotionRangelistId;
        // the delete and state calls use the same key.
        pmap.putParam("promotionRangelistId", pprlId);
        return this.htmlIBaseService.sendReObject(pmap, PmPromotionRangelistReDomain.class);
    }

    /**
     * 更新营销范围
     *
     */
    public HtmlJsonReBean updatePromotionRangelist(PmPromotionRangelistDomain pmPromotionRangelistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionRangelist.updatePromotionRangelist");
        // Update sends the full domain object under the same key name the save uses.
        pmap.putParamToJson("pmPromotionRangelistDomain", pmPromotionRangelistDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除营销范围
     *
     */
    public HtmlJsonReBean deletePromotionRangelist(Integer pprlId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionRangelist.deletePromotionRangelist");
        // Delete is keyed only by id, and no tenant code is sent with it.
        pmap.putParam("promotionRangelistId", pprlId);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新营销范围状态
     *
     */
    public HtmlJsonReBean updatePromotionRangelistState(Integer pprlId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionRangelist.updatePromotionRangelistState");
        pmap.putParam("promotionRangelistId", pprlId);
        pmap.putParam("dataState", dataState);
        // The prior state travels with the new one, and both are sent as given, with no check here
        // that they differ.
        pmap.putParam("oldDataState", oldDataState);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询营销范围分页列表
     *
     */
    public SupQueryResult<PmPromotionRangelistReDomain> queryPromotionRangelistPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionRangelist.queryPromotionRangelistPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, PmPromotionRangelistReDomain.class);
    }

    /**
     * 查询营销分页列表
     *
     */
    public SupQueryResult<PmPromotionReDomain> queryPromotionPage(Map<String, Object> map) {
        // This reaches the pm.promotion route, so it gives the same kind of result as
        // PmPromotionService.queryPromotionPage, which calls the same route.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotion.queryPromotionPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, PmPromotionReDomain.class);
    }
}
