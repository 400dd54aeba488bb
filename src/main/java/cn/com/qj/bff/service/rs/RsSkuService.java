/*
 * Three SKU list queries that differ only in the rs.sku API code they call. Each sends the
 * caller's filter map as JSON under "map" and returns the paged result typed as RsSkuReDomain.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 商品SKU
 *
 */
@Repository
public class RsSkuService extends SupperFacade {

    /**
     * 描述: 查询SKU分页列表
     *
     */
    public SupQueryResult<RsSkuReDomain> querySkuOnePage(Map<String, Object> map) {
        // Despite its name, this calls rs.sku.querySkuOnePage and returns SKUs, not rs.skuOne
        // minimum-order rules.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.querySkuOnePage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, RsSkuReDomain.class);
    }

    /**
     * 描述: 查询SKU分页列表(全部)
     *
     */
    public SupQueryResult<RsSkuReDomain> querySkuPage(Map<String, Object> map) {
        // RsResourceService uses this query both for the single-SKU lookup and for the goods' SKU
        // list.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.querySkuPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, RsSkuReDomain.class);
    }

    /**
     * 描述: 查询新品SKU分页列表
     *
     */
    public SupQueryResult<RsSkuReDomain> queryNewSkuOnePage(Map<String, Object> map) {
        // Same filter format as the other two queries, sent to the new-goods SKU API.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.sku.queryNewSkuOnePage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, RsSkuReDomain.class);
    }
}
