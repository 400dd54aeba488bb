package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 商品
 *
 */
@Repository
public class RsResourceGoodsService extends SupperFacade {

    /**
     * 描述: 查询商品分页列表
     *
     */
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.queryResourceGoodsPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.senReSupObject(pmap, RsResourceGoodsReDomain.class);
    }
}
