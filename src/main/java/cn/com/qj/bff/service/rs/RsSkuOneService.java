/*
 * Checks posted order quantities against minimum-order rules and forwards rule and user-scope
 * maintenance to the platform. Each maintenance method packs its arguments into a PostParamMap
 * under an rs.skuOne API code and sends it through htmlIBaseService. makeSkuOneBySku is the one
 * method with its own logic. It fetches the rules for all posted SKUs through querySkuOnePage and
 * matches them locally against the user's pcode and the channel.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSkuOneDomain;
import cn.com.qj.bff.domain.rs.RsSkuOneReDomain;
import cn.com.qj.bff.domain.rs.RsSkuOnelistReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.stereotype.Repository;

/**
 * 商品起订量设置
 *
 */
@Repository
public class RsSkuOneService extends SupperFacade {

    /**
     * 描述: 按用户和渠道的起订量规则检查商品数量
     *
     */
    public HtmlJsonReBean makeSkuOneBySku(String rsSkuDomainListJson, UserSession userSession, String channelCode, String tenantCode) {
        // The posted JSON is bound to RsSkuDomain objects; an empty list makes the method return
        // an error bean.
        List<RsSkuDomain> rsSkuDomainList = JsonUtil.buildNormalBinder().getJsonToList(rsSkuDomainListJson, RsSkuDomain.class);
        if (ListUtil.isEmpty(rsSkuDomainList)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        // All SKU codes are joined into one comma-separated skuCode filter, so one query fetches
        // the rules for every SKU. For example, SKUs A1 and B2 give "A1,B2".
        map.put("skuCode", rsSkuDomainList.stream().map(RsSkuDomain::getSkuCode).collect(Collectors.joining(",")));
        SupQueryResult<RsSkuOneReDomain> supQueryResult = querySkuOnePage(map);
        // When no rule exists for any posted SKU, there is nothing to enforce and a plain success
        // bean is returned.
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            return new HtmlJsonReBean();
        }
        // Without a session, userPcode is null, so any rule with a non-blank skuOneValue is
        // skipped, since equals(null) is false.
        String userPcode = null == userSession ? null : userSession.getUserPcode();
        for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
            for (RsSkuOneReDomain rsSkuOneReDomain : supQueryResult.getList()) {
                // A rule applies only if all of these hold: its skuCode matches, it has a
                // skuOneNum, and its skuOneValue and channelCode are each blank or equal to the
                // user's pcode and the channel. For example, a rule for channel C1 is ignored when
                // the channel is C2.
                if (!Objects.equals(rsSkuOneReDomain.getSkuCode(), rsSkuDomain.getSkuCode())
                        || null == rsSkuOneReDomain.getSkuOneNum()
                        || (StringUtils.isNotBlank(rsSkuOneReDomain.getSkuOneValue()) && !rsSkuOneReDomain.getSkuOneValue().equals(userPcode))
                        || (StringUtils.isNotBlank(rsSkuOneReDomain.getChannelCode()) && !rsSkuOneReDomain.getChannelCode().equals(channelCode))) {
                    continue;
                }
                // A missing quantity counts as below the minimum. For example, goodsNum 3 against
                // skuOneNum 5 returns the error for that SKU. The first failure returns at once,
                // and later SKUs are not checked.
                if (null == rsSkuDomain.getGoodsNum() || rsSkuDomain.getGoodsNum().compareTo(rsSkuOneReDomain.getSkuOneNum()) < 0) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                            "商品" + rsSkuDomain.getSkuCode() + "起订量为" + rsSkuOneReDomain.getSkuOneNum().toPlainString());
                }
            }
        }
        // Reached when every applicable rule was met, or when no rule applied.
        return new HtmlJsonReBean();
    }

    /**
     * 描述: 新增商品起订量设置
     *
     */
    public HtmlJsonReBean saveSkuOne(RsSkuOneDomain rsSkuOneDomain) {
        // The domain is sent as JSON under "rsSkuOneDomain".
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.skuOne.saveSkuOne");
        pmap.putParamToJson("rsSkuOneDomain", rsSkuOneDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 新增或更新商品起订量设置及用户范围
     *
     */
    public HtmlJsonReBean saveOrUpdateSkuOneAndSkuOneList(RsSkuOneDomain rsSkuOneDomain) {
        // Same parameter name as saveSkuOne, but a separate API that covers both insert and update
        // along with the user-scope list.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.skuOne.saveOrUpdateSkuOneAndSkuOneList");
        pmap.putParamToJson("rsSkuOneDomain", rsSkuOneDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 更新商品起订量设置
     *
     */
    public HtmlJsonReBean updateSkuOne(RsSkuOneDomain rsSkuOneDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.skuOne.updateSkuOne");
        pmap.putParamToJson("rsSkuOneDomain", rsSkuOneDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 按代码获取商品起订量设置
     *
     */
    public RsSkuOneReDomain getSkuOneByCode(String tenantCode, String skuOneCode) {
        // A rule is addressed by tenant plus skuOneCode; the answer is parsed into
        // RsSkuOneReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.skuOne.getSkuOneByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("skuOneCode", skuOneCode);
        return this.htmlIBaseService.sendReObject(pmap, RsSkuOneReDomain.class);
    }

    /**
     * 描述: 按代码删除商品起订量设置
     *
     */
    public HtmlJsonReBean deleteSkuOneByCode(String tenantCode, String skuOneCode) {
        // Deletion uses the same tenant-and-code key as getSkuOneByCode.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.skuOne.deleteSkuOneByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("skuOneCode", skuOneCode);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 查询商品起订量设置分页列表
     *
     */
    public SupQueryResult<RsSkuOneReDomain> querySkuOnePage(Map<String, Object> map) {
        // The filter map is sent as JSON under "map"; makeSkuOneBySku depends on this query.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.skuOne.querySkuOnePage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, RsSkuOneReDomain.class);
    }

    /**
     * 描述: 按代码更新商品起订量设置状态
     *
     */
    public HtmlJsonReBean updateSkuOneStateByCode(String tenantCode, String skuOneCode, Integer dataState, Integer oldDataState,
            Map<String, Object> map) {
        // Both the new and the current data state are sent, together with the extra map as JSON.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.skuOne.updateSkuOneStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("skuOneCode", skuOneCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 查询商品起订量用户范围分页列表
     *
     */
    public SupQueryResult<RsSkuOnelistReDomain> querySkuOnelistPage(Map<String, Object> map) {
        // User-scope rows use their own query API and result type, RsSkuOnelistReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.skuOne.querySkuOnelistPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, RsSkuOnelistReDomain.class);
    }

    /**
     * 描述: 按代码删除商品起订量用户范围
     *
     */
    public HtmlJsonReBean deleteSkuOnelistByCode(String tenantCode, String skuOnelistCode) {
        // User-scope rows are deleted by skuOnelistCode, not by the parent skuOneCode.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.skuOne.deleteSkuOnelistByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("skuOnelistCode", skuOnelistCode);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }
}
