package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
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
        return this.htmlIBaseService.senReObject(pmap, OcContractReDomain.class);
    }

    /**
     * 描述: 查询订单分页列表(返回ReDomain)
     *
     */
    public SupQueryResult<OcContractReDomain> queryContractPageReDomain(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.queryContractPageReDomain");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.senReSupObject(pmap, OcContractReDomain.class);
    }

    /**
     * 描述: 获取订单类型设置
     *
     */
    public TypeBean getOcSetting(String contractType, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.getOcSetting");
        pmap.putParam("contractType", contractType);
        pmap.putParam("tenantCode", tenantCode);
        return this.htmlIBaseService.senReObject(pmap, TypeBean.class);
    }

    /**
     * 描述: 下单: 由下单包裹商品与登录买家组装订单并保存, dataObj 为新订单号
     *
     */
    public HtmlJsonReBean createOcOrder(List<OrderDomain> orderDomainList, String contractType, UserSession userSession,
            String proappCode, String oauthEnvCode, Map<String, Object> map) {
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "orderDomainList is null");
        for (OrderDomain orderDomain : orderDomainList) {
            OcContractDomain ocContractDomain = new OcContractDomain();
            try {
                BeanUtils.copyAllPropertys(ocContractDomain, orderDomain);
            } catch (Exception e) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "orderDomain is error");
            }
            List<OcContractGoodsDomain> goodsList = new ArrayList<>();
            for (PackageDomain packageDomain : orderDomain.getPackageList()) {
                goodsList.addAll(packageDomain.getContractGoodsList());
            }
            ocContractDomain.setGoodsList(goodsList);
            ocContractDomain.setContractType(contractType);
            ocContractDomain.setMemberBcode(userSession.getUserPcode());
            ocContractDomain.setMemberBname(userSession.getMerberCompname());
            ocContractDomain.setTenantCode(userSession.getTenantCode());
            PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.saveContract");
            pmap.putParamToJson("ocContractDomain", ocContractDomain);
            htmlJsonReBean = this.htmlIBaseService.sendMesReBean(pmap);
            if (!htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
        }
        return htmlJsonReBean;
    }
}
