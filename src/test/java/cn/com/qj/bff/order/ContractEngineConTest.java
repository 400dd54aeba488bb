/*
 * Exercises order-engine endpoints under the contractEngine root, always signed in as OU1. Each
 * test seeds orders at chosen dataState values and calls an endpoint. It then checks the returned
 * msg or sysRecode, or the calls logged for an engine method and order code, read back through
 * calls.
 */
package cn.com.qj.bff.order;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.com.qj.bff.BffTestBase;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The order-engine jobs of ContractEngineCon through MockMvc and the stand-in. */
class ContractEngineConTest extends BffTestBase {

    private static final String T = "796758877233610836";

    /**
     * The engine method most endpoints here are expected to log. The batch endpoints that take
     * currentDataState log oc.contract.sendContractNext instead, and a refused audit logs
     * sendContractBack.
     */
    private static final String NEXT = "oc.contractEngine.sendContractNext";

    /**
     * When a field is absent, path gives a missing node, so asText yields an empty string rather
     * than failing.
     */
    private JsonNode web(String url, String... params) throws Exception {
        return json("/web/oc/contractEngine/" + url + ".json", signIn("OU1"), params);
    }

    /**
     * The nanoTime suffix gives each order seeded in a run its own code.
     */
    private String order(int dataState) {
        String code = "OC" + System.nanoTime();
        seed("oc.contract.saveContract", "ocContractDomain", Map.of("contractBillcode", code, "dataState", dataState, "tenantCode", T));
        return code;
    }

    /**
     * Each logged call is a row whose map entry holds the parameters sent for that order.
     */
    private List<Map<String, Object>> calls(String method, String code) {
        return rows("x.call.queryCall", "map", Map.of("method", method, "contractBillcode", code));
    }

    @Test
    void sendContractNext() throws Exception {
        String a = order(1), b = order(1), c = order(2);
        assertEquals("success", web("sendContractNext", "contractBillcode", a, "flag", "F").path("sysRecode").asText());
        // The logged map joins the request's flag with the signed-in user's code and name.
        assertEquals(Map.of("flag", "F", "userCode", "OU1", "userName", "Name-OU1"), calls(NEXT, a).get(0).get("map"));
        assertEquals("success", web("sendContractNextBuiMat", "contractBillcode", b).path("sysRecode").asText());
        assertEquals(1, calls(NEXT, b).size());
        // BySg accepts an order at state 2, where the other two endpoints were given orders at
        // state 1.
        assertEquals("success", web("sendContractNextBySg", "contractBillcode", c).path("sysRecode").asText());
        assertEquals(1, calls(NEXT, c).size());
    }

    @Test
    void sendContractNextRefused() throws Exception {
        for (String url : List.of("sendContractNext", "sendContractNextBuiMat", "sendContractNextBySg")) {
            assertEquals("null", web(url, "contractBillcode", "").path("msg").asText());
        }
        String shipped = order(3);
        // At state 3, BySg refuses with the not-found-or-shipped message and logs nothing.
        assertEquals("订单不存在或订单已发货", web("sendContractNextBySg", "contractBillcode", shipped).path("msg").asText());
        assertEquals(0, calls(NEXT, shipped).size());
    }

    @Test
    void advanceBatches() throws Exception {
        String a = order(2), b = order(2);
        seed("oc.contract.savePackage", "ocPackageDomain", Map.of("packageCode", "P" + a, "contractBillcode", a, "tenantCode", T));
        String str = "[{\"contractBillcode\":\"" + a + "\"},{\"contractBillcode\":\"" + b + "\"}]";
        // dataObj lists b, the order without a package, which gets no call. a is advanced with its
        // package code in the map.
        assertEquals(b, web("sendContractNextBatchBySg", "contractBillcodeStr", str).path("dataObj").path(0).path("contractBillcode").asText());
        assertEquals("P" + a, ((Map<?, ?>) calls(NEXT, a).get(0).get("map")).get("packageCode"));
        assertEquals(0, calls(NEXT, b).size());
        // An empty array is refused with msg paramMaps.
        assertEquals("paramMaps", web("sendContractNextBatchBySg", "contractBillcodeStr", "[]").path("msg").asText());

        String c = order(5), d = order(5);
        // currentDataState must match the orders' state: 6 against orders at 5 gives the
        // state-wrong message, and an unknown code in the list gives the code-wrong one.
        assertEquals("订单状态有误", web("sendBatchContractNext", "contractBillcodes", c + "," + d, "currentDataState", "6").path("msg").asText());
        assertEquals("订单号有误", web("sendBatchContractNext", "contractBillcodes", c + ",NO" + d, "currentDataState", "5").path("msg").asText());
        assertEquals("success", web("sendBatchContractNext", "contractBillcodes", c + "," + d, "currentDataState", "5").path("sysRecode").asText());
        assertEquals(1, calls("oc.contract.sendContractNext", c).size());
        assertEquals(1, calls("oc.contract.sendContractNext", d).size());

        String e = order(901);
        // No codes are sent; orders are picked by state. So e at 901 is advanced, while 902 finds
        // none and gives the state-wrong message.
        assertEquals("success", web("sendDataStateBatchContractNext", "currentDataState", "901").path("sysRecode").asText());
        assertEquals(1, calls("oc.contract.sendContractNext", e).size());
        assertEquals("订单状态有误", web("sendDataStateBatchContractNext", "currentDataState", "902").path("msg").asText());
    }

    @Test
    void sendDataStateBatch() throws Exception {
        String a = order(11), b = order(11);
        // Both orders move from 11 to 12, and type is stored as goodsClass.
        assertEquals("success", web("sendDataStateBatch", "contractBillcodeStr", a + "," + b, "oldDataState", "11", "dataState", "12", "type", "G1").path("sysRecode").asText());
        for (String code : List.of(a, b)) {
            Map<String, Object> contract = record("oc.contract.getContractByCode", "contractBillcode", code);
            assertEquals(12, contract.get("dataState"));
            assertEquals("G1", contract.get("goodsClass"));
        }
        // Repeating 11 to 12 on an order now at 12 is refused; leaving out dataState gives msg
        // null.
        assertEquals("订单状态有误", web("sendDataStateBatch", "contractBillcodeStr", a, "oldDataState", "11", "dataState", "12").path("msg").asText());
        assertEquals("null", web("sendDataStateBatch", "contractBillcodeStr", a, "oldDataState", "12").path("msg").asText());
    }

    @Test
    void sendContractNextAudit() throws Exception {
        String a = order(30), b = order(30), c = order(30), done = order(31);
        // The parameter is named contractBbillcode and takes a comma-separated list. yhagree
        // advances each order and passes dataStateStr on in the map.
        assertEquals("success", web("sendContractNextAudit", "contractBbillcode", a + "," + b, "dataStateStr", "yhagree").path("sysRecode").asText());
        assertEquals("yhagree", ((Map<?, ?>) calls(NEXT, a).get(0).get("map")).get("dataStateStr"));
        assertEquals(1, calls(NEXT, b).size());
        // refuse sends the order back instead and logs no advance.
        assertEquals("success", web("sendContractNextAudit", "contractBbillcode", c, "dataStateStr", "refuse").path("sysRecode").asText());
        assertEquals(1, calls("oc.contractEngine.sendContractBack", c).size());
        assertEquals(0, calls(NEXT, c).size());
        // An order already at 31 gives the already-processed message, an unknown code gives the
        // data-error one, and a missing dataStateStr gives msg null.
        assertEquals("数据已处理", web("sendContractNextAudit", "contractBbillcode", done, "dataStateStr", "yhagree").path("msg").asText());
        assertEquals("数据错误", web("sendContractNextAudit", "contractBbillcode", "NO" + done, "dataStateStr", "yhagree").path("msg").asText());
        assertEquals("null", web("sendContractNextAudit", "contractBbillcode", a).path("msg").asText());
    }
}
