/*
 * Fetches pages of InvInvlistGoodsReDomain records from route
 * "inv.invlistGoods.queryInvlistGoodsPage". It sends the caller's filter map whole under "map" and
 * returns the SupQueryResult from sendReSupObject unchanged, so filter and paging keys must
 * already be in the map.
 */
package cn.com.qj.bff.service.inv;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.inv.InvInvlistGoodsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 开票流水商品
 *
 */
@Repository
public class InvInvlistGoodsService extends SupperFacade {

    /**
     * 描述: 查询开票流水商品分页列表
     *
     */
    public SupQueryResult<InvInvlistGoodsReDomain> queryInvlistGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("inv.invlistGoods.queryInvlistGoodsPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, InvInvlistGoodsReDomain.class);
    }
}
