/*
 * Queries goods pages and applies member prices to SKUs by delegating to the injected
 * MpMpriceService. For a single goods record, getRsGoodMemPriceReBean converts its typed SKU list
 * to maps through a JSON round trip. makeMemPrice then overwrites pricesetNprice wherever a member
 * price exists, and the maps are converted back to RsSkuDomain and stored as a new list on the
 * same goods object.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.service.mpr.MpMpriceService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 商品
 */
@Repository
public class RsResourceGoodsService extends SupperFacade {

    /**
     * Spring injects this field, and both pricing methods depend on it being set.
     */
    @Autowired
    private MpMpriceService mpMpriceService;

    /**
     * SKU按会员价格定价（无会员价格的保留原价）
     */
    public List<Map<String, Object>> getShoppGoodMemPriceReBean(List<Map<String, Object>> skuList, UserSession userSession, String channelCode, String tenantCode) {
        // A thin pass-through: the same list object comes back, with prices changed in place
        // wherever a member price matched.
        return mpMpriceService.makeMemPrice(skuList, userSession, channelCode, tenantCode);
    }

    /**
     * 描述: 查询商品分页列表
     *
     */
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGoods.queryResourceGoodsPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsReDomain.class);
    }

    /**
     * 商品SKU按会员价格定价(BFF内完成), 返回同一商品
     */
    public RsResourceGoodsReDomain getRsGoodMemPriceReBean(RsResourceGoodsReDomain rsResourceGoodsReDomain, UserSession userSession, String channelCode, String tenantCode) {
        // A null goods object, or one with no SKUs, is returned as is and no price query is sent.
        if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())) {
            return rsResourceGoodsReDomain;
        }
        List<Map<String, Object>> skuMapList = JsonUtil.buildNormalBinder().getJsonToListByMap(JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain.getRsSkuDomainList()), Object.class);
        skuMapList = mpMpriceService.makeMemPrice(skuMapList, userSession, channelCode, tenantCode);
        // setRsSkuDomainList receives a new ArrayList, so a reference to the old SKU list keeps
        // the original prices.
        rsResourceGoodsReDomain.setRsSkuDomainList(new ArrayList<>(JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(skuMapList), RsSkuDomain.class)));
        return rsResourceGoodsReDomain;
    }
}
