/*
 * Finds the member prices for the logged-in member and returns their SKU numbers joined into one
 * comma-separated string. The query uses the tenant, the member code and the member's channel, all
 * taken from the request and the session.
 */
package cn.com.qj.bff.controller.mpr;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mpr.MpMpriceDomain;
import cn.com.qj.bff.service.mpr.MpMpriceService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 会员价格
 *
 */
public abstract class MpMpriceCon extends SpringmvcController {
    private static String CODE = "mpr.mprice.con";

    @Autowired
    private MpMpriceService mpMpriceService;

    /**
     * 描述: 当前会员有会员价格的SKU编号（逗号分隔）
     *
     */
    protected HtmlJsonReBean queryMpMpriceSku(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        // Without a session there is no member code, so the call ends with a not-logged-in error
        // before any query is made.
        if (null == userSession) {
            logger.error(CODE + ".queryMpMpriceSku", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", getTenantCode(request));
        map.put("memberCode", userSession.getUserPcode());
        map.put("channelCode", getChannelByMem(userSession.getUserPcode(), request));
        SupQueryResult<MpMpriceDomain> supQueryResult = mpMpriceService.queryMpricePage(map);
        // A null result and an empty list are both reported as "no member price".
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + ".queryMpMpriceSku", "mprice is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无会员价格");
        }
        // SKU numbers are joined in list order, so SKUs S1 and S2 give "S1,S2". Duplicates are
        // kept, and a null SKU appears as the text null.
        return new HtmlJsonReBean(supQueryResult.getList().stream().map(MpMpriceDomain::getSkuNo).collect(Collectors.joining(",")));
    }
}
