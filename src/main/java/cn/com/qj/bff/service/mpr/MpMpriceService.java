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
 * 会员价服务
 *
 */
@Repository
public class MpMpriceService extends SupperFacade {

    /**
     * 查询会员价分页列表
     *
     */
    public SupQueryResult<MpMpriceDomain> queryMpMpricePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mpr.mpMprice.queryMpMpricePage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.senReSupObject(pmap, MpMpriceDomain.class);
    }

    /**
     * SKU按会员价定价(BFF内完成): 有该会员、SKU、渠道的会员价时取会员价, 全部SKU返回
     *
     */
    public List<Map<String, Object>> makeMemPrice(List<Map<String, Object>> rsSkuList, UserSession userSession, String channelCode, String tenantCode) {
        if (ListUtil.isEmpty(rsSkuList) || null == userSession) {
            return rsSkuList;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberCode", userSession.getUserPcode());
        map.put("channelCode", channelCode);
        map.put("tenantCode", tenantCode);
        map.put("skuNo", rsSkuList.stream().map(u -> String.valueOf(u.get("skuNo"))).collect(Collectors.joining(",")));
        SupQueryResult<MpMpriceDomain> supQueryResult = queryMpMpricePage(map);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            return rsSkuList;
        }
        for (MpMpriceDomain mpMpriceDomain : supQueryResult.getList()) {
            for (Map<String, Object> rsSku : rsSkuList) {
                if (mpMpriceDomain.getSkuNo().equals(rsSku.get("skuNo"))) {
                    rsSku.put("pricesetNprice", mpMpriceDomain.getPricesetNprice());
                }
            }
        }
        return rsSkuList;
    }
}
