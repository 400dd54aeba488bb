/*
 * Queries rebate goods records a page at a time through reb.pointsGoods.queryPointsGoodsPage,
 * sending the caller's filter map and returning rows typed as RebPointsGoodsReDomain.
 */
package cn.com.qj.bff.service.reb;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.reb.RebPointsGoodsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 返利商品
 *
 */
@Repository
public class RebPointsGoodsService extends SupperFacade {

    /**
     * 描述: 查询返利商品分页列表
     *
     */
    public SupQueryResult<RebPointsGoodsReDomain> queryPointsGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("reb.pointsGoods.queryPointsGoodsPage");
        pmap.putParamToJson("map", map);
        // The result is returned as the sender yields it; this method adds no null or empty
        // handling of its own.
        return this.htmlIBaseService.sendReSupObject(pmap, RebPointsGoodsReDomain.class);
    }
}
