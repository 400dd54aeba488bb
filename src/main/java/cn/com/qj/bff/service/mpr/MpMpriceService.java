/*
 * Fetches member price records and overlays them onto SKU maps. makeMemPrice builds one query from
 * the session's user code, the channel, the tenant and a comma-joined list of every SKU number,
 * and calls queryMpricePage once. It then writes each matching record's pricesetNprice into the
 * SKU maps in place and returns the same list it was given.
 */
package cn.com.qj.bff.service.mpr;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.mpr.MpMpriceDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Repository;

/**
 * 会员价格
 *
 */
@Repository
public class MpMpriceService extends SupperFacade {

    /**
     * 描述: 查询会员价格分页列表
     *
     */
    public SupQueryResult<MpMpriceDomain> queryMpricePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mprice.queryMpricePage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, MpMpriceDomain.class);
    }

    /**
     * 描述: SKU按会员价格定价：有该会员、SKU、渠道的会员价格记录的取会员价格，其余保留原价
     *
     */
    public List<Map<String, Object>> makeMemPrice(List<Map<String, Object>> skuList, UserSession userSession, String channelCode, String tenantCode) {
        // With no session or no SKUs there is no member to price for, so the list comes back
        // untouched and no query is sent.
        if (null == userSession || ListUtil.isEmpty(skuList)) {
            return skuList;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("memberCode", userSession.getUserPcode());
        map.put("channelCode", channelCode);
        // For SKUs A1 and B2 this gives "A1,B2"; a map with no skuNo key contributes the text
        // "null".
        map.put("skuNo", skuList.stream().map(sku -> String.valueOf(sku.get("skuNo"))).collect(Collectors.joining(",")));
        SupQueryResult<MpMpriceDomain> supQueryResult = queryMpricePage(map);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            return skuList;
        }
        for (Map<String, Object> sku : skuList) {
            for (MpMpriceDomain mpMpriceDomain : supQueryResult.getList()) {
                // Matching uses equals on the value stored in the map, and every record is
                // checked, so if several records share a SKU the last one in the result list sets
                // the price.
                if (mpMpriceDomain.getSkuNo().equals(sku.get("skuNo"))) {
                    sku.put("pricesetNprice", mpMpriceDomain.getPricesetNprice());
                }
            }
        }
        return skuList;
    }
}
