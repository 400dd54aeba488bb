/*
 * Spring MVC controller that exposes JSON endpoints for SKU minimum-order settings and their
 * user-range list entries, handing every operation to the injected RsSkuOneService. Most handlers
 * first check their request parameter, then pass the tenant code taken from the request into the
 * service call. Write handlers decode a JSON string into RsSkuOneDomain and overwrite its tenant
 * code before delegating. Page queries build a parameter map from the request with assemMapParam
 * and add ordering and fuzzy-match flags. A missing parameter is logged under the CODE prefix and
 * answered with an error bean, or with null for the single lookup.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsSkuOneDomain;
import cn.com.qj.bff.domain.rs.RsSkuOneReDomain;
import cn.com.qj.bff.domain.rs.RsSkuOnelistReDomain;
import cn.com.qj.bff.service.rs.RsSkuOneService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description: 商品起订量设置-Controller
 */
@Controller
@RequestMapping(value = "/web/rs/skuOne", name = "商品起订量设置")
public class SkuOneCon extends SpringmvcController {

    /**
     * Prefix joined with a method-specific suffix to form the first argument of each error log
     * call.
     */
    private static String CODE = "rs.skuOne.con";

    @Autowired
    private RsSkuOneService rsSkuOneService;

    @Override
    protected String getContext() {
        return "skuOne";
    }

    @RequestMapping(value = "checkSkuOne.json", name = "检查商品起定量")
    @ResponseBody
    public HtmlJsonReBean checkSkuOne(HttpServletRequest request, String rsSkuDomainListJson) {
        // Only null is rejected here, so an empty string still reaches the service.
        if (null == rsSkuDomainListJson) {
            this.logger.error(CODE + ".rsSkuDomainListJson", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The session, current channel and tenant are passed on unchecked, so a null session also
        // reaches the service.
        UserSession userSession = getUserSession(request);
        return rsSkuOneService.makeSkuOneBySku(rsSkuDomainListJson, userSession, getNowChannel(request), this.getTenantCode(request));
    }

    @RequestMapping(value = "saveSkuOne.json", name = "增加商品起订量设置")
    @ResponseBody
    public HtmlJsonReBean saveSkuOne(HttpServletRequest request, String rsSkuOneDomainJson) {
        if (null == rsSkuOneDomainJson) {
            this.logger.error(CODE + ".saveSkuOne", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Any tenant code present in the posted JSON is replaced by the request's tenant on the
        // next line.
        RsSkuOneDomain rsSkuOneDomain = JsonUtil.buildNormalBinder().getJsonToObject(rsSkuOneDomainJson, RsSkuOneDomain.class);
        rsSkuOneDomain.setTenantCode(getTenantCode(request));
        return this.rsSkuOneService.saveSkuOne(rsSkuOneDomain);
    }

    @RequestMapping(value = "saveOrUpdateSkuOneAndSkuOneList.json", name = "增加商品起订量设置")
    @ResponseBody
    public HtmlJsonReBean saveOrUpdateSkuOneAndSkuOneList(HttpServletRequest request, String rsSkuOneDomainJson) {
        if (null == rsSkuOneDomainJson) {
            this.logger.error(CODE + ".saveSkuOne", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsSkuOneDomain rsSkuOneDomain = JsonUtil.buildNormalBinder().getJsonToObject(rsSkuOneDomainJson, RsSkuOneDomain.class);
        rsSkuOneDomain.setTenantCode(getTenantCode(request));
        return this.rsSkuOneService.saveOrUpdateSkuOneAndSkuOneList(rsSkuOneDomain);
    }

    @RequestMapping(value = "getSkuOneByCode.json", name = "获取商品起订量设置信息")
    @ResponseBody
    public RsSkuOneReDomain getSkuOne(HttpServletRequest request, String skuOneCode) {
        // The return type is the domain object itself, so a blank code can only be answered with
        // null rather than an error bean.
        if(StringUtils.isBlank(skuOneCode)){
            this.logger.error(CODE + ".getSkuOne", "param is null");
            return null;
        }
        return this.rsSkuOneService.getSkuOneByCode(this.getTenantCode(request), skuOneCode);
    }

    @RequestMapping(value = "updateSkuOne.json", name = "更新商品起订量设置")
    @ResponseBody
    public HtmlJsonReBean updateSkuOne(HttpServletRequest request, String rsSkuOneDomainJson) {
        if (null == rsSkuOneDomainJson) {
            this.logger.error(CODE + ".updateSkuOne", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsSkuOneDomain rsSkuOneDomain = JsonUtil.buildNormalBinder().getJsonToObject(rsSkuOneDomainJson, RsSkuOneDomain.class);
        rsSkuOneDomain.setTenantCode(getTenantCode(request));
        return this.rsSkuOneService.updateSkuOne(rsSkuOneDomain);
    }

    @RequestMapping(value = "deleteSkuOneByCode.json", name = "删除商品起订量设置")
    @ResponseBody
    public HtmlJsonReBean deleteSkuOneByCode(HttpServletRequest request,String skuOneCode) {
        if(StringUtils.isBlank(skuOneCode)){
            this.logger.error(CODE + ".deleteSkuOne", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.rsSkuOneService.deleteSkuOneByCode(this.getTenantCode(request), skuOneCode);
    }

    @RequestMapping(value = "deleteBatchSkuOneByCode.json", name = "批量删除商品起订量设置")
    @ResponseBody
    public HtmlJsonReBean deleteBatchSkuOneByCode(HttpServletRequest request,String skuOneCodesJson) {
        if(StringUtils.isBlank(skuOneCodesJson)){
            this.logger.error(CODE + ".deleteBatchSkuOneByCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The input is treated as plain comma-separated codes. For example, "A1,B2" deletes A1 and
        // then B2.
        String[] codeStr = skuOneCodesJson.split(",");
        // This empty bean is returned only when the split yields no codes. For example, ",," is
        // not blank but splits to an empty array.
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        String tenantCode = this.getTenantCode(request);
        // Deletions run one at a time and stop at the first null or unsuccessful result. Codes
        // deleted before that point stay deleted, and on success the last call's result is
        // returned.
        for(String code : codeStr){
            htmlJsonReBean = this.rsSkuOneService.deleteSkuOneByCode(tenantCode, code);
            if(null == htmlJsonReBean || !htmlJsonReBean.isSuccess()){
                return htmlJsonReBean;
            }
        }
        return htmlJsonReBean;
    }

    @RequestMapping(value = "querySkuOnePage.json", name = "查询商品起订量设置分页列表")
    @ResponseBody
    public SupQueryResult<RsSkuOneReDomain> querySkuOnePage(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        // When no map is built, the flags are skipped and null goes to the service.
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        return this.rsSkuOneService.querySkuOnePage(param);
    }

    @RequestMapping(value = "querySkuOneNum.json", name = "查询商品起订量设置分页列表")
    @ResponseBody
    public HtmlJsonReBean querySkuOneNum(HttpServletRequest request) {
        // A session is required because the query below is filtered by the logged-in user's pcode.
        UserSession session = this.getUserSession(request);
        if(null == session){
            this.logger.error(CODE + ".deleteSkuOne", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
        }
        Map<String, Object> param = this.assemMapParam(request);
        // The user's pcode is matched against the skuOneValue column, which selects the settings
        // that apply to this user.
        param.put("skuOneValue",session.getUserPcode());
        param.put("order",true);
        SupQueryResult<RsSkuOneReDomain> supQueryResult = this.rsSkuOneService.querySkuOnePage(param);
        // When nothing matches, the string "1" is answered instead of an error.
        if(null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())){
            this.logger.error(CODE + ".deleteSkuOne", "param is null");
            return new HtmlJsonReBean("1");
        }
        // Only the first row of the ordered page is used. With order set, the ordering applied by
        // the service decides which setting wins when several match.
        return new HtmlJsonReBean(supQueryResult.getList().get(0).getSkuOneNum());
    }

    @RequestMapping(value = "updateSkuOneStateByCode.json", name = "更新商品起订量设置状态")
    @ResponseBody
    public HtmlJsonReBean updateSkuOneState(HttpServletRequest request, String skuOneCode,Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(skuOneCode)) {
            this.logger.error(CODE + ".updateSkuOneState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Only the code is checked. Both state values are forwarded as given and may be null.
        return this.rsSkuOneService.updateSkuOneStateByCode(this.getTenantCode(request), skuOneCode, dataState, oldDataState, null);
    }

    @RequestMapping(value = "querySkuOneListPage.json", name = "查询商品起订量用户范围设置分页列表")
    @ResponseBody
    public SupQueryResult<RsSkuOnelistReDomain> querySkuOneListPage(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        // Uses the same ordering and fuzzy flags as the settings page, but queries the user-range
        // list entries.
        return this.rsSkuOneService.querySkuOnelistPage(param);
    }

    @RequestMapping(value = "deleteSkuOneListByCode.json", name = "删除商品起订量用户范围设置")
    @ResponseBody
    public HtmlJsonReBean deleteSkuOneListByCode(HttpServletRequest request,String skuOneListCode) {
        if(StringUtils.isBlank(skuOneListCode)){
            this.logger.error(CODE + ".deleteSkuOneListByCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Removes a single user-range entry by its own code. The parent setting is not touched
        // here.
        return this.rsSkuOneService.deleteSkuOnelistByCode(this.getTenantCode(request), skuOneListCode);
    }

}
