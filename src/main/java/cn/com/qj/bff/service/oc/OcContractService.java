/*
 * Wraps backend order routes. Lookups and paged queries take a filter map, while next-step and
 * state calls take codes or ids, and each call forwards through the inherited htmlIBaseService.
 * createOcOrder is the one method with its own logic: for every incoming order it copies the
 * order's properties into a new contract and flattens the goods from all its packages into one
 * list. It then stamps contract type, buyer and tenant from the session and saves the contract
 * with a separate call, stopping at the first failure.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcPackageReDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.PackageDomain;
import cn.com.qj.bff.domain.oc.TypeBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 订单
 *
 */
@Repository
public class OcContractService extends SupperFacade {

    /**
     * 描述: 根据订单号获取订单
     *
     */
    public OcContractReDomain getContractByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.getContractByCode");
        pmap.putParamToJson("map", map);
        // Unlike the paged queries, this returns a single OcContractReDomain built from the
        // response.
        return this.htmlIBaseService.sendReObject(pmap, OcContractReDomain.class);
    }

    /**
     * 描述: 查询包裹分页列表
     *
     */
    public SupQueryResult<OcPackageReDomain> queryPackagePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.queryPackagePage");
        pmap.putParamToJson("map", map);
        // Packages are queried through the oc.contract route group, not through a separate package
        // route.
        return this.htmlIBaseService.sendReSupObject(pmap, OcPackageReDomain.class);
    }

    /**
     * 描述: 查询订单分页列表
     *
     */
    public SupQueryResult<OcContractReDomain> queryContractPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.queryContractPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }

    /**
     * 描述: 订单下一步
     *
     */
    public HtmlJsonReBean sendContractNext(String contractBillcode, String tenantCode, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.sendContractNext");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("tenantCode", tenantCode);
        // Codes go in as plain params while the extra map goes through putParamToJson, so both
        // shapes travel in the same request.
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 更新订单状态
     *
     */
    public HtmlJsonReBean updateContractStateExtend(Integer contractId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateContractStateExtend");
        pmap.putParam("contractId", contractId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 批量更新订单
     *
     */
    public HtmlJsonReBean updateContractBatch(List<Map<String, Object>> ocContractDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateContractBatch");
        // The list is passed whole, so one request carries every order in the batch.
        pmap.putParamToJson("ocContractDomainList", ocContractDomainList);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 查询订单分页列表(返回ReDomain)
     *
     */
    public SupQueryResult<OcContractReDomain> queryContractPageReDomain(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.queryContractPageReDomain");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }

    /**
     * 描述: 获取订单类型设置
     *
     */
    public TypeBean getOcSetting(String contractType, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.getOcSetting");
        pmap.putParam("contractType", contractType);
        pmap.putParam("tenantCode", tenantCode);
        return this.htmlIBaseService.sendReObject(pmap, TypeBean.class);
    }

    /**
     * 描述: 下单: 由下单包裹商品与登录买家组装订单并保存, dataObj 为新订单号
     *
     */
    public HtmlJsonReBean createOcOrder(List<OrderDomain> orderDomainList, String contractType, UserSession userSession,
            String proappCode, String oauthEnvCode, Map<String, Object> map) {
        // This default is returned only when orderDomainList is empty; a null list throws at the
        // loop instead. After each save it is replaced by that save's result.
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "orderDomainList is null");
        for (OrderDomain orderDomain : orderDomainList) {
            OcContractDomain ocContractDomain = new OcContractDomain();
            try {
                // On a copy failure the method returns at once, and contracts saved for earlier
                // orders in the list are not undone here.
                BeanUtils.copyAllPropertys(ocContractDomain, orderDomain);
            } catch (Exception e) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "orderDomain is error");
            }
            List<OcContractGoodsDomain> goodsList = new ArrayList<>();
            // Goods from every package are merged in order into one list; a null package list or a
            // null goods list throws here.
            for (PackageDomain packageDomain : orderDomain.getPackageList()) {
                goodsList.addAll(packageDomain.getContractGoodsList());
            }
            ocContractDomain.setGoodsList(goodsList);
            // These setters run after the copy, so the given contract type and the session's buyer
            // and tenant override any values copied from the order.
            ocContractDomain.setContractType(contractType);
            ocContractDomain.setMemberBcode(userSession.getUserPcode());
            ocContractDomain.setMemberBname(userSession.getMerberCompname());
            ocContractDomain.setTenantCode(userSession.getTenantCode());
            PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.saveContract");
            pmap.putParamToJson("ocContractDomain", ocContractDomain);
            // Each order is saved by its own call. On a fully successful run the bean from the
            // last save is returned, so with two orders the caller sees only the second order's
            // dataObj.
            htmlJsonReBean = this.htmlIBaseService.sendMesReBean(pmap);
            if (!htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
        }
        return htmlJsonReBean;
    }
}
