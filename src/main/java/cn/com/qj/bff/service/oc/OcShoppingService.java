/*
 * Queries cart goods a page at a time by forwarding the caller's filter map to the
 * oc.shopping.queryShoppingGoodsPage route and returning rows typed as OcShoppingGoodsReDomain.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 购物车
 *
 */
@Repository
public class OcShoppingService extends SupperFacade {

    /**
     * 描述: 查询购物车商品分页列表
     *
     */
    public SupQueryResult<OcShoppingGoodsReDomain> queryShoppingGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.queryShoppingGoodsPage");
        // Paging and filter keys all live in this one map, and nothing is added here, so the
        // caller must supply them.
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, OcShoppingGoodsReDomain.class);
    }
}
