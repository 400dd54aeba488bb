/*
 * Wrappers for contract flow operations. Each method fills a PostParamMap built with an
 * oc.contractEngine code and returns whatever the inherited htmlIBaseService.sendMesReBean yields.
 * Plain strings and flags go in through putParam, objects and lists through putParamToJson, and
 * one payload through the map's raw put. No state is held between calls, so any ordering, such as
 * updating a contract before advancing its flow, is left to callers.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcCflowPprocessDomain;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class OcContractEngineService extends SupperFacade {


    /**
     * 流水：下一步
     *
     */
    public HtmlJsonReBean sendContractNext(String contractBillcode, String tenantCode, Map<String, Object> map) {
        // Next and back send the same parameter shape: the contract bill code and tenant code as
        // plain values, plus the extra map serialized as JSON. They differ only in the code
        // string.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contractEngine.sendContractNext");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 流水：回退
     *
     */
    public HtmlJsonReBean sendContractBack(String contractBillcode, String tenantCode, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contractEngine.sendContractBack");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述:  更新合同
     *
     */
    public HtmlJsonReBean sendUpdateContract(OcContractDomain ocContractDomain, boolean nextflag) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contractEngine.sendUpdateContract");
        pmap.putParamToJson("ocContractDomain", ocContractDomain);
        // nextflag is sent as a plain boolean alongside the JSON contract rather than inside it.
        pmap.putParam("nextflag", nextflag);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 抵消付款通知sap
     *
     */
    public HtmlJsonReBean sendSaveOffPayOk(OcContractSettlDomain ocContractSettlDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contractEngine.sendSaveOffPayOk");
        pmap.putParamToJson("ocContractSettlDomain", ocContractSettlDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新流水节点信息
     *
     */
    public HtmlJsonReBean sendCflowPprocess(OcCflowPprocessDomain ocCflowPprocessDomain) {
        // The code string here is sendFlowNode, not the method's own name, so tracing this call to
        // its handler means searching for that code.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contractEngine.sendFlowNode");
        pmap.putParamToJson("ocCflowPprocessDomain", ocCflowPprocessDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 抵消付款批量通知sap
     *
     */
    public HtmlJsonReBean sendSaveOffPayOkBatch(List<OcContractSettlDomain>  ocContractSettlDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contractEngine.sendSaveOffPayOkBatch");
        pmap.putParamToJson("ocContractSettlDomainList", ocContractSettlDomainList);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * 描述: 付款凭证推送
     *
     */
    public HtmlJsonReBean sendSavePayBack(Object dataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contractEngine.sendSavePayBack");
        // dataState is stored with the map's plain put, bypassing the putParam and putParamToJson
        // helpers that the other methods use.
        pmap.put("dataState", dataState);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 流水 将内存中的数据更新到数据库中
     *
     */
    public HtmlJsonReBean queryPprocessLoadDb() {
        // Only the code is sent, with no parameters.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contractEngine.queryPprocessLoadDb");
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

}
