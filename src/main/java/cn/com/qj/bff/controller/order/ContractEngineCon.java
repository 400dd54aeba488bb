/*
 * Exposes JSON endpoints that move orders to their next workflow step, or change their node state
 * in bulk. Each handler checks its required parameters, then reads the tenant code and session
 * user through inherited helpers. The user's code and name are put into a parameter map for the
 * service layer. Most single-order handlers pass that map straight to the engine service's
 * sendContractNext. Batch handlers first look up orders or packages through the contract service
 * and check their dataState, then act once per order. Batch results are either a list of the
 * entries that were not advanced, or the last failing response.
 */
package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcPackageReDomain;
import cn.com.qj.bff.service.oc.OcContractEngineService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/contractEngine", name = "订单引擎服务")
public class ContractEngineCon extends SpringmvcController {
    /**
     * Prefix for the log keys written by every handler here.
     */
    private static String CODE = "oc.contractEngine.con";
    @Autowired
    private OcContractEngineService ocContractEngineService;
    @Autowired
    private OcContractService ocContractService;

    /**
     * Supplies the context name that the inherited controller logic asks for.
     */
    @Override
    protected String getContext() {
        return "contractEngine";
    }

    @RequestMapping(value = "sendContractNext.json", name = "订单下一步")
    public @ResponseBody HtmlJsonReBean sendContractNext(HttpServletRequest request, String contractBillcode) {
        // A blank billcode returns ERRORCODE with the message "null" and never reaches the
        // service.
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".sendContractNext", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        // Every request parameter goes into the extra map, so any field the client sends is
        // forwarded to the engine.
        Map<String, Object> map = getQueryMapParams(request);
        UserSession userSession = getUserSession(request);
        // The session user's code and name overwrite any request parameters with the same names.
        map.put("userCode", userSession.getUserCode());
        map.put("userName", userSession.getUserName());
        // Both keys are dropped from the map because the tenant and billcode go to the service as
        // separate arguments.
        map.remove("tenantCode");
        map.remove("contractBillcode");
        return ocContractEngineService.sendContractNext(contractBillcode, tenantCode, map);
    }

    @RequestMapping(value = "sendContractNextBuiMat.json", name = "订单下一步(全渠道建材)")
    public @ResponseBody HtmlJsonReBean sendContractNextBuiMat(HttpServletRequest request, String contractBillcode) {
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".sendContractNextBuiMat", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = getQueryMapParams(request);
        UserSession userSession = getUserSession(request);
        map.put("userCode", userSession.getUserCode());
        map.put("userName", userSession.getUserName());
        map.remove("tenantCode");
        map.remove("contractBillcode");
        return ocContractEngineService.sendContractNext(contractBillcode, tenantCode, map);
    }

    @RequestMapping(value = "sendContractNextBySg.json", name = "订单下一步(一键发货)")
    public @ResponseBody HtmlJsonReBean sendContractNextBySg(HttpServletRequest request, String contractBillcode) {
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".sendContractNextBySg", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //订单判断
        Map<String, Object> getContractMap = getQueryMapParam("contractBillcode,tenantCode", contractBillcode, getTenantCode(request));
        OcContractReDomain contractByCode = ocContractService.getContractByCode(getContractMap);
        // The null check runs first, so a missing order is rejected before getDataState is read.
        // Only an order whose dataState is exactly 2 may continue.
        if (null == contractByCode || 2 != contractByCode.getDataState()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在或订单已发货");
        }

        String tenantCode = getTenantCode(request);
        Map<String, Object> map = getQueryMapParams(request);
        UserSession userSession = getUserSession(request);
        map.put("userCode", userSession.getUserCode());
        map.put("userName", userSession.getUserName());
        map.remove("tenantCode");
        map.remove("contractBillcode");
        return ocContractEngineService.sendContractNext(contractBillcode, tenantCode, map);
    }

    @RequestMapping(value = "sendContractNextBatchBySg.json", name = "订单下一步批量(一键发货)")
    public @ResponseBody HtmlJsonReBean sendContractNextBatchBySg(HttpServletRequest request, String contractBillcodeStr) {
        if (StringUtils.isEmpty(contractBillcodeStr)) {
            logger.error(CODE + ".sendContractNextBatchBySg", "contractBillcodeStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        List<Map<String, Object>> paramMaps = JsonUtil.buildNonDefaultBinder().getJsonToListByMap(contractBillcodeStr, Object.class);
        // An empty or unparsable array is rejected before any order is touched.
        if (ListUtil.isEmpty(paramMaps)) {
            logger.error(CODE + ".paramMaps", "paramMaps is null" + contractBillcodeStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "paramMaps");
        }
        //订单判断
        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        UserSession userSession = getUserSession(request);
        String contractBillcode = "";
        // For each entry: a blank code or an order with no package is added to the result
        // unchanged; a successful step adds nothing; a failed step adds the entry with its code
        // restored.
        for (Map<String, Object> paramMap : paramMaps) {
            contractBillcode = String.valueOf(paramMap.get("contractBillcode"));
            if (StringUtils.isEmpty(contractBillcode)) {
                list.add(paramMap);
                continue;
            }
            map.put("contractBillcode", contractBillcode);
            map.put("tenantCode", tenantCode);
            // Only the first package in the returned page supplies packageCode and packageId for
            // the step.
            SupQueryResult<OcPackageReDomain> ocPackageReDomainSupQueryResult = ocContractService.queryPackagePage(map);
            if (ListUtil.isEmpty(ocPackageReDomainSupQueryResult.getList())) {
                list.add(paramMap);
                continue;
            }
            paramMap.put("packageCode", ocPackageReDomainSupQueryResult.getList().get(0).getPackageCode());
            paramMap.put("packageId", ocPackageReDomainSupQueryResult.getList().get(0).getPackageId());
            paramMap.put("userCode", userSession.getUserCode());
            paramMap.put("userName", userSession.getUserName());
            // The per-entry map is handed to the engine directly, so the tenant and billcode are
            // removed, just as in the single-order handlers.
            paramMap.remove("tenantCode");
            paramMap.remove("contractBillcode");
            HtmlJsonReBean htmlJsonReBean = ocContractEngineService.sendContractNext(contractBillcode, tenantCode, paramMap);
            if (!htmlJsonReBean.isSuccess()) {
                // The billcode is put back so the caller can tell which order failed.
                paramMap.put("contractBillcode", contractBillcode);
                list.add(paramMap);
            }
        }
        // An empty list means every entry was advanced. Example: for entries A, B, C where B has
        // no package and C's step fails, the list holds B and C.
        return new HtmlJsonReBean(list);
    }

    @RequestMapping(value = "sendBatchContractNext.json", name = "批量订单下一步")
    public @ResponseBody HtmlJsonReBean sendBatchContractNext(HttpServletRequest request, String contractBillcodes, String currentDataState) {
        if (StringUtils.isEmpty(contractBillcodes)) {
            logger.error(CODE + ".sendBatchContractNext", "contractBillcodes is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = getQueryMapParams(request);
        UserSession userSession = getUserSession(request);
        map.put("userCode", userSession.getUserCode());
        map.put("userName", userSession.getUserName());
        map.remove("tenantCode");
        map.remove("contractBillcode");
        // The first invalid code aborts the request, so a bad code or state anywhere leaves all
        // orders unchanged.
        for (String contractBillcode : getCodeStrList(contractBillcodes)) {
            Map<String, Object> param = new HashMap<>();
            param.put("contractBillcode", contractBillcode);
            param.put("tenantCode", tenantCode);
            OcContractReDomain contractByCode = ocContractService.getContractByCode(param);
            if (null == contractByCode) {
                logger.error(CODE + ".sendBatchContractNext.contractByCode", contractByCode);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单号有误");
            }
            // currentDataState is parsed as an Integer and must equal each order's stored state; a
            // non-numeric value makes Integer.valueOf throw NumberFormatException.
            if (StringUtils.isEmpty(currentDataState) || !Integer.valueOf(currentDataState).equals(contractByCode.getDataState())) {
                logger.error(CODE + ".sendBatchContractNext.dataState", contractByCode.getDataState());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态有误");
            }
        }
        // This pass calls the contract service's sendContractNext, not the engine service's. Every
        // order is attempted, and the result is the last failing response, or the default bean if
        // none fail. Example: codes A,B,C where A and C fail returns C's response.
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        for (String contractBillcode : getCodeStrList(contractBillcodes)) {
            HtmlJsonReBean nextReBean = ocContractService.sendContractNext(contractBillcode, tenantCode, map);
            if (!nextReBean.isSuccess()) {
                htmlJsonReBean = nextReBean;
            }
        }
        return htmlJsonReBean;
    }

    @RequestMapping(value = "sendDataStateBatchContractNext.json", name = "批量更改订单节点状态下一步")
    public @ResponseBody HtmlJsonReBean sendDataStateBatchContractNext(HttpServletRequest request, String contractBillcodeStr, String currentDataState) {
        if (StringUtils.isEmpty(currentDataState)) {
            logger.error(CODE + ".sendDataStateBatchContractNext", "contractBillcodes is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The query filter is built from the request, with the order and fuzzy flags added.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        String tenantCode = getTenantCode(request);
        // This map is built fresh rather than from the request parameters, so only the user fields
        // reach the service.
        Map<String, Object> map = new HashMap<>();
        UserSession userSession = getUserSession(request);
        map.put("userCode", userSession.getUserCode());
        map.put("userName", userSession.getUserName());
        map.put("tenantCode", tenantCode);
        map.remove("tenantCode");
        map.remove("contractBillcode");
        param.put("tenantCode", tenantCode);
        param.put("dataState", currentDataState);
        // Orders are selected by the filter plus currentDataState rather than by a list of codes.
        // Only the orders in the returned page are advanced.
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryContractPage(param);
        // No matching order in that state returns "订单状态有误" without changing anything.
        if (ListUtil.isEmpty(ocContractReDomainSupQueryResult.getList())) {
            logger.error(CODE + "sendDataStateBatchContractNext", currentDataState);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态有误");
        }
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        for (OcContractReDomain ocContractReDomain : ocContractReDomainSupQueryResult.getList()) {
            HtmlJsonReBean nextReBean = ocContractService.sendContractNext(ocContractReDomain.getContractBillcode(), tenantCode, map);
            if (!nextReBean.isSuccess()) {
                htmlJsonReBean = nextReBean;
            }
        }
        return htmlJsonReBean;
    }

    /**
     * Splits on commas without trimming, so "A, B" yields "A" and " B". String.split drops
     * trailing empty parts, so "A,B," gives two codes, but "A,,B" keeps an empty middle code.
     */
    protected List<String> getCodeStrList(String codesStr) {
        String[] codeStr = codesStr.split(",");
        List<String> codeList = new ArrayList<>();
        for (String code : codeStr) {
            codeList.add(code);
        }
        return codeList;
    }

    @RequestMapping(value = "sendDataStateBatch.json", name = "批量更改订单节点状态")
    public @ResponseBody HtmlJsonReBean sendDataStateBatch(HttpServletRequest request, String contractBillcodeStr, String dataState, String oldDataState, String type) {
        if (StringUtils.isEmpty(oldDataState) || StringUtils.isEmpty(dataState)) {
            logger.error(CODE + ".sendDataStateBatch", "contractBillcodes is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = getUserSession(request);
        map.put("userCode", userSession.getUserCode());
        map.put("userName", userSession.getUserName());
        map.remove("tenantCode");
        map.remove("contractBillcode");
        // Orders must currently be in oldDataState and match contractBillcodeStr under the fuzzy
        // query.
        param.put("tenantCode", tenantCode);
        param.put("dataState", oldDataState);
        param.put("contractBillcode", contractBillcodeStr);
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryContractPage(param);
        if (ListUtil.isEmpty(ocContractReDomainSupQueryResult.getList())) {
            logger.error(CODE + "sendDataStateBatch", "oldDataState"+oldDataState+"dataState" + dataState);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态有误");
        }
        for (OcContractReDomain ocContractReDomain : ocContractReDomainSupQueryResult.getList()) {
            // The target state is parsed from dataState, and each order's current state is passed
            // along with it.
            ocContractService.updateContractStateExtend(ocContractReDomain.getContractId(), Integer.valueOf(dataState), ocContractReDomain.getDataState());
            // When type is given, each order gets its own single-entry batch update.
            if(StringUtils.isNotBlank(type)) {
                List<Map<String, Object>> list = new ArrayList<>();
                Map<String, Object> contractMap = new HashMap<>();
                contractMap.put("contractBillcode",ocContractReDomain.getContractBillcode());
                contractMap.put("goodsClass", type);
                list.add(contractMap);
                ocContractService.updateContractBatch(list);
            }
        }
        // Returns a success bean once the loop ends; the return values of the update calls are not
        // inspected.
        return new HtmlJsonReBean();
    }

    /**
     * 用户确认订单状态
     *
     * @param request
     * @param contractBbillcode 订单编号
     * @param dataStateStr      yhagree 用户同意
     *                          refuse 用户拒绝
     */
    @RequestMapping(value = "sendContractNextAudit.json", name = "用户确认订单")
    public @ResponseBody HtmlJsonReBean sendContractNextAudit(HttpServletRequest request, String contractBbillcode, String dataStateStr) {
        // Both the billcode and the decision string are required.
        if (StringUtils.isEmpty(contractBbillcode) || StringUtils.isEmpty(dataStateStr)) {
            logger.error(CODE + ".sendContractNextAudit", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = getQueryMapParams(request);
        getUserSession(request);

        Map<String, Object> ocMap = new HashMap<>();
        ocMap.put("tenantCode", tenantCode);
        ocMap.put("contractBillcode", contractBbillcode);
        // The page is queried by tenant and billcode, and every order it returns is processed
        // below.
        SupQueryResult<OcContractReDomain> supQueryResult = ocContractService.queryContractPage(ocMap);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + ".sendContractNextAudit.supQueryResult", ocMap);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
        }
        //所有订单状态须为30
        Boolean dataFlag = supQueryResult.getList().stream()
                .anyMatch(data -> data.getDataState() != 30);
        // If any returned order is not in state 30, the whole request is rejected as already
        // handled, and no order is changed.
        if (dataFlag) {
            logger.error(CODE + ".sendContractNextAudit.supQueryResult", "订单状态有误");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据已处理");
        }
        // The decision and the current time as contractDepositdate are added to the shared map
        // that every call below receives.
        map.put("dataStateStr", dataStateStr);
        map.put("contractDepositdate", new Date());
        // "yhagree" advances each order and "refuse" sends each one back. Any other value changes
        // nothing, and the service responses are discarded.
        if ("yhagree".equals(dataStateStr)) {
            supQueryResult.getList().stream()
                    .forEach(ocContractReDomain -> ocContractEngineService.sendContractNext(ocContractReDomain.getContractBillcode(), tenantCode, map));

        } else if ("refuse".equals(dataStateStr)) {
            supQueryResult.getList().stream()
                    .forEach(ocContractReDomain -> ocContractEngineService.sendContractBack(ocContractReDomain.getContractBillcode(), tenantCode, map));

        }
        // The response is always an empty success bean once the state check passes.
        return new HtmlJsonReBean();
    }

}
