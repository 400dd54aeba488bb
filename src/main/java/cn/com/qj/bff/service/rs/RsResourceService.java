/*
 * Finds the goods that a SKU belongs to and attaches the full SKU list of those goods. It does
 * this in three remote queries: the SKU by skuNo, the goods by that SKU's goodsCode, then every
 * SKU of those goods. The two injected services carry the queries. The caller's tenant and channel
 * are reused in each query, so all three stay inside one tenant and channel.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 商品资源服务
 *
 */
@Repository
public class RsResourceService extends SupperFacade {

    @Autowired
    private RsSkuService rsSkuService;
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    /**
     * 取SKU所属商品(含SKU列表, BFF内完成), 未找到返回null
     *
     */
    public RsResourceGoodsReDomain getResourceGoodsReDomain(Map<String, Object> map) {
        // A fresh map keeps only tenant, channel and skuNo, so other keys in the caller's map do
        // not reach the SKU query.
        Map<String, Object> skuMap = new HashMap<String, Object>();
        skuMap.put("tenantCode", map.get("tenantCode"));
        skuMap.put("channelCode", map.get("channelCode"));
        skuMap.put("skuNo", map.get("skuNo"));
        SupQueryResult<RsSkuReDomain> skuResult = rsSkuService.querySkuPage(skuMap);
        // No matching SKU ends the lookup with null; only the first row is used when several
        // match.
        if (null == skuResult || ListUtil.isEmpty(skuResult.getList())) {
            return null;
        }
        // Copying skuMap carries tenant and channel over, and removing skuNo keeps the goods query
        // from being filtered by it.
        Map<String, Object> goodsMap = new HashMap<String, Object>(skuMap);
        goodsMap.remove("skuNo");
        goodsMap.put("goodsCode", skuResult.getList().get(0).getGoodsCode());
        // goodsClass and goodsType are passed as given, including null when the caller left them
        // out.
        goodsMap.put("goodsClass", map.get("goodsClass"));
        goodsMap.put("goodsType", map.get("goodsType"));
        SupQueryResult<RsResourceGoodsReDomain> goodsResult = rsResourceGoodsService.queryResourceGoodsPage(goodsMap);
        if (null == goodsResult || ListUtil.isEmpty(goodsResult.getList())) {
            return null;
        }
        RsResourceGoodsReDomain rsResourceGoodsReDomain = goodsResult.getList().get(0);
        // Reusing skuMap with skuNo dropped and goodsCode added turns the one-SKU lookup into a
        // query for every SKU of the found goods.
        skuMap.remove("skuNo");
        skuMap.put("goodsCode", rsResourceGoodsReDomain.getGoodsCode());
        rsResourceGoodsReDomain.setRsSkuDomainList(new ArrayList<>(rsSkuService.querySkuPage(skuMap).getList()));
        return rsResourceGoodsReDomain;
    }
}
