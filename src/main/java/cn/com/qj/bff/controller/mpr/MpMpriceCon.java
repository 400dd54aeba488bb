package cn.com.qj.bff.controller.mpr;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mpr.MpMpriceDomain;
import cn.com.qj.bff.service.mpr.MpMpriceService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 会员价服务
 */
public abstract class MpMpriceCon extends SpringmvcController {
    private static String CODE = "mpr.mpMprice.con";

    @Autowired
    private MpMpriceService mpMpriceService;

    /**
     * 当前会员有会员价的SKU编号(逗号分隔)
     */
    protected HtmlJsonReBean queryMpMpriceSku(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".queryMpMpriceSku", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberCode", userSession.getUserPcode());
        map.put("tenantCode", getTenantCode(request));
        SupQueryResult<MpMpriceDomain> supQueryResult = mpMpriceService.queryMpMpricePage(map);
        if (null == supQueryResult || null == supQueryResult.getList()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "mprice is null");
        }
        return new HtmlJsonReBean(supQueryResult.getList().stream().map(MpMpriceDomain::getSkuNo).collect(Collectors.joining(",")));
    }
}
