/*
 * Queries promotion target records a page at a time, forwarding the caller's filter map to
 * pm.promotionTargetlist.queryPromotionTargetlistPage and returning rows as
 * PmPromotionTargetlistReDomain.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.pm.PmPromotionTargetlistReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 营销对象服务
 *
 */
@Repository
public class PmPromotionTargetlistService extends SupperFacade {

    /**
     * 查询营销对象分页列表
     *
     */
    public SupQueryResult<PmPromotionTargetlistReDomain> queryPromotionTargetlistPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.promotionTargetlist.queryPromotionTargetlistPage");
        pmap.putParamToJson("map", map);
        // No filter keys are added here, so paging and tenant limits come only from what the
        // caller put in the map.
        return this.htmlIBaseService.sendReSupObject(pmap, PmPromotionTargetlistReDomain.class);
    }
}
