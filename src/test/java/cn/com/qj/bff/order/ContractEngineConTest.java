package cn.com.qj.bff.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import cn.com.qj.bff.BffTestBase;
import cn.com.qj.bff.common.send.PostParamMap;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** O1–O4: the order-engine jobs of ContractEngineCon through MockMvc and the stand-in. */
class ContractEngineConTest extends BffTestBase {

    private static final String T = "796758877233610836";

    private static final String NEXT = "oc.contractEngine.sendContractNext";

    @SuppressWarnings("unchecked")
    private Map<String, Object> web(String url, String... kv) throws Exception {
        MockHttpServletRequestBuilder rb = post("/web/oc/contractEngine/" + url + ".json").session(signIn("OU1"));
        for (int i = 0; i < kv.length; i += 2) rb.param(kv[i], kv[i + 1]);
        String body = mvc.perform(rb).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return new ObjectMapper().readValue(body, Map.class);
    }

    private String order(int dataState) {
        String code = "OC" + System.nanoTime();
        PostParamMap<String, Object> p = new PostParamMap<>("oc.contract.saveContract");
        p.putParamToJson("ocContractDomain", Map.of("contractBillcode", code, "dataState", dataState, "tenantCode", T));
        router.sendMesReBean(p);
        return code;
    }

    @SuppressWarnings("rawtypes")
    private List<Map> calls(String method, String code) {
        PostParamMap<String, Object> p = new PostParamMap<>("x.call.queryCallPage");
        p.putParamToJson("map", Map.of("method", method, "contractBillcode", code));
        return router.senReSupObject(p, Map.class).getList();
    }

    @Test
    void sendContractNext() throws Exception {
        String a = order(1), b = order(1), c = order(2);
        assertEquals("success", web("sendContractNext", "contractBillcode", a, "flag", "F").get("sysRecode"));
        assertEquals(Map.of("flag", "F", "userCode", "OU1", "userName", "Name-OU1"), calls(NEXT, a).get(0).get("map"));
        assertEquals("success", web("sendContractNextBuiMat", "contractBillcode", b).get("sysRecode"));
        assertEquals(1, calls(NEXT, b).size());
        assertEquals("success", web("sendContractNextBySg", "contractBillcode", c).get("sysRecode"));
        assertEquals(1, calls(NEXT, c).size());
    }

    @Test
    void sendContractNextRefused() throws Exception {
        for (String url : List.of("sendContractNext", "sendContractNextBuiMat", "sendContractNextBySg")) {
            assertEquals("null", web(url, "contractBillcode", "").get("msg"));
        }
        String shipped = order(3);
        assertEquals("订单不存在或订单已发货", web("sendContractNextBySg", "contractBillcode", shipped).get("msg"));
        assertEquals("订单不存在或订单已发货", web("sendContractNextBySg", "contractBillcode", "NO" + shipped).get("msg"));
        assertEquals(0, calls(NEXT, shipped).size());
    }

    @Test
    void advanceBatches() throws Exception {
        String a = order(2), b = order(2);
        PostParamMap<String, Object> p = new PostParamMap<>("oc.contract.savePackage");
        p.putParamToJson("ocPackageDomain", Map.of("packageCode", "P" + a, "contractBillcode", a, "tenantCode", T));
        router.sendMesReBean(p);
        String str = "[{\"contractBillcode\":\"" + a + "\"},{\"contractBillcode\":\"" + b + "\"}]";
        Map<String, Object> re = web("sendContractNextBatchBySg", "contractBillcodeStr", str);
        assertEquals(List.of(Map.of("contractBillcode", b)), re.get("dataObj"));
        assertEquals("P" + a, ((Map<?, ?>) calls(NEXT, a).get(0).get("map")).get("packageCode"));
        assertEquals(0, calls(NEXT, b).size());
        assertEquals("paramMaps", web("sendContractNextBatchBySg", "contractBillcodeStr", "[]").get("msg"));

        String c = order(5), d = order(5);
        assertEquals("订单状态有误", web("sendBatchContractNext", "contractBillcodes", c + "," + d, "currentDataState", "6").get("msg"));
        assertEquals("订单号有误", web("sendBatchContractNext", "contractBillcodes", c + ",NO" + d, "currentDataState", "5").get("msg"));
        assertEquals("success", web("sendBatchContractNext", "contractBillcodes", c + "," + d, "currentDataState", "5").get("sysRecode"));
        assertEquals(1, calls("oc.contract.sendContractNext", c).size());
        assertEquals(1, calls("oc.contract.sendContractNext", d).size());

        String e = order(901);
        assertEquals("success", web("sendDataStateBatchContractNext", "currentDataState", "901").get("sysRecode"));
        assertEquals(1, calls("oc.contract.sendContractNext", e).size());
        assertEquals("订单状态有误", web("sendDataStateBatchContractNext", "currentDataState", "902").get("msg"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void sendDataStateBatch() throws Exception {
        String a = order(11), b = order(11);
        assertEquals("success", web("sendDataStateBatch", "contractBillcodeStr", a + "," + b, "oldDataState", "11", "dataState", "12", "type", "G1").get("sysRecode"));
        for (String code : List.of(a, b)) {
            PostParamMap<String, Object> p = new PostParamMap<>("oc.contract.getContractByCode");
            p.putParamToJson("map", Map.of("contractBillcode", code));
            Map<String, Object> contract = router.senReObject(p, Map.class);
            assertEquals(12, contract.get("dataState"));
            assertEquals("G1", contract.get("goodsClass"));
        }
        assertEquals("订单状态有误", web("sendDataStateBatch", "contractBillcodeStr", a, "oldDataState", "11", "dataState", "12").get("msg"));
        assertEquals("null", web("sendDataStateBatch", "contractBillcodeStr", a, "oldDataState", "12").get("msg"));
    }

    @Test
    void sendContractNextAudit() throws Exception {
        String a = order(30), b = order(30), c = order(30), done = order(31);
        assertEquals("success", web("sendContractNextAudit", "contractBbillcode", a + "," + b, "dataStateStr", "yhagree").get("sysRecode"));
        assertEquals("yhagree", ((Map<?, ?>) calls(NEXT, a).get(0).get("map")).get("dataStateStr"));
        assertEquals(1, calls(NEXT, b).size());
        assertEquals("success", web("sendContractNextAudit", "contractBbillcode", c, "dataStateStr", "refuse").get("sysRecode"));
        assertEquals(1, calls("oc.contractEngine.sendContractBack", c).size());
        assertEquals(0, calls(NEXT, c).size());
        assertEquals("数据已处理", web("sendContractNextAudit", "contractBbillcode", done, "dataStateStr", "yhagree").get("msg"));
        assertEquals("数据错误", web("sendContractNextAudit", "contractBbillcode", "NO" + done, "dataStateStr", "yhagree").get("msg"));
        assertEquals("null", web("sendContractNextAudit", "contractBbillcode", a).get("msg"));
    }
}
