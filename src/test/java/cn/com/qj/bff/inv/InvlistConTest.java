/*
 * Exercises the invoice endpoints under the invlist root: saving invoices from orders or send
 * notes, reading one, state changes, renaming and deletion, listings, and turning an invoice into
 * an order. Rows are seeded as single-quoted JSON, while paramStr bodies are switched to double
 * quotes before they are sent. invoice builds a title, an invoice on it and one goods line for a
 * member, and returns the invoice's code and id, which most tests start from. record reads rows
 * back by code so the tests can check what the endpoints stored.
 */
package cn.com.qj.bff.inv;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.com.qj.bff.BffTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The invoice jobs of InvlistCon through MockMvc and the platform stand-in.
 */
class InvlistConTest extends BffTestBase {

    private static final String T = "796758877233610836";

    /**
     * Params are name/value pairs; a null session calls with no member signed in.
     */
    private ResultActions call(String url, MockHttpSession session, String... params) throws Exception {
        return perform("/web/inv/invlist/" + url, session, params);
    }

    /** A title, an invoice of the user with it and one line; answers {invlistCode, invlistId}. */
    private String[] invoice(String user, String sku) {
        // The title's name is Title-<sku>, which later reads check as userinvName.
        String title = seed("inv.userinv.saveUserinv", "invUserinvDomain",
                "{'tenantCode':'" + T + "','userinvName':'Title-" + sku + "','userinvUadd':'Road 1','memberCode':'" + user + "'}");
        // The invoice starts at dataState 0, belongs to user and points at the new title's code.
        String code = seed("inv.invlist.saveInvlist", "invInvlistDomain", "{'tenantCode':'" + T + "','userinvCode':'" + title
                + "','memberCode':'" + user + "','memberName':'M-" + user + "','invlistName':'N-" + sku + "','dataState':0}");
        seed("inv.invlistGoods.saveInvlistGoods", "invInvlistGoodsDomain",
                "{'tenantCode':'" + T + "','invlistCode':'" + code + "','skuCode':'" + sku + "'}");
        // seed gives the invoice code. The numeric id, which the read, state, update and delete
        // endpoints take, is looked up by that code.
        return new String[] {code, String.valueOf(record("inv.invlist.getInvlistByCode", "invlistCode", code).get("invlistId"))};
    }

    @Test
    void saveInvlistWithNewTitleAndLinesFromOrders() throws Exception {
        for (String c : new String[] {"I1C1", "I1C2"}) {
            // Each order has one goods line of 2 at price 5 under SKU-<code>.
            seed("oc.contract.saveContract", "ocContractDomain", "{'tenantCode':'" + T + "','contractBillcode':'" + c
                    + "','goodsList':[{'skuCode':'SKU-" + c + "','goodsName':'Tea-" + c + "','goodsNum':2,'contractGoodsPrice':5}]}");
        }
        // invlistOpcode names both orders, comma-separated. The title carries no userinvCode, and
        // the checks below find a title created for the signed-in member.
        String paramStr = "{'invlistOpamt':20,'invlistOpcode':'I1C1,I1C2','invlistOptype':'OcContract',"
                + "'invUserinvDomain':{'userinvName':'Title I1','userinvBankno':'BANK-I1'}}";
        // [^"]+ takes the dataObj string, the new invoice code, out of the raw body.
        String code = call("saveInvlist.json", signIn("I1U"), "paramStr", paramStr.replace('\'', '"'))
                .andExpect(jsonPath("$.sysRecode").value("success")).andReturn().getResponse().getContentAsString()
                .replaceAll(".*\"dataObj\":\"([^\"]+)\".*", "$1");
        // The created title is found by member code and is the one the invoice points at. The bank
        // number is copied onto the invoice, and the member code comes from the session.
        Map<String, Object> title = record("inv.userinv.getUserinvByCode", "memberCode", "I1U");
        assertEquals("Title I1", title.get("userinvName"));
        Map<String, Object> saved = record("inv.invlist.getInvlistByCode", "invlistCode", code);
        assertEquals(title.get("userinvCode"), saved.get("userinvCode"));
        assertEquals("BANK-I1", saved.get("invlistBankno"));
        assertEquals("I1U", saved.get("memberCode"));
        List<?> lines = (List<?>) saved.get("invInvlistGoodsDomainList");
        // One line per order goods line, in the order given by invlistOpcode, each carrying the
        // code of its order as invlistOpcode.
        assertEquals(List.of("SKU-I1C1", "SKU-I1C2"), lines.stream().map(l -> ((Map<?, ?>) l).get("skuCode")).toList());
        assertEquals("I1C2", ((Map<?, ?>) lines.get(1)).get("invlistOpcode"));
    }

    @Test
    void saveSgSendgoodsInvlistWithLinesFromSendNote() throws Exception {
        seed("sg.sendgoods.saveSendgoods", "sgSendgoodsDomain", "{'tenantCode':'" + T + "','sendgoodsCode':'SG-I1','memberBcode':'I1S'}");
        seed("sg.sendgoodsGoods.saveSendgoodsGoods", "sgSendgoodsGoodsDomain",
                "{'tenantCode':'" + T + "','sendgoodsCode':'SG-I1','skuCode':'SKU-SG-I1','goodsNum':3,'contractGoodsPrice':7}");
        String paramStr = "{'invlistOpamt':21,'invlistOpcode':'SG-I1','invUserinvDomain':{'userinvCode':'OLD-TITLE'}}";
        // I1X doesn't own SG-I1 (memberBcode I1S) and gets the same empty-send-note refusal as for
        // a note that doesn't exist.
        call("saveSgSendgoodsInvlist.json", signIn("I1X"), "paramStr", paramStr.replace('\'', '"')).andExpect(jsonPath("$.msg").value("发货单不能为空"));
        // For the owner the save succeeds. The type is set to SgSendgoods though paramStr names
        // none, and the line copies the SKU, the note code and price 7 from the note's goods.
        String code = call("saveSgSendgoodsInvlist.json", signIn("I1S"), "paramStr", paramStr.replace('\'', '"'))
                .andExpect(jsonPath("$.sysRecode").value("success")).andReturn().getResponse().getContentAsString()
                .replaceAll(".*\"dataObj\":\"([^\"]+)\".*", "$1");
        Map<String, Object> saved = record("inv.invlist.getInvlistByCode", "invlistCode", code);
        assertEquals("SgSendgoods", saved.get("invlistOptype"));
        Map<?, ?> line = (Map<?, ?>) ((List<?>) saved.get("invInvlistGoodsDomainList")).get(0);
        assertEquals("SKU-SG-I1", line.get("skuCode"));
        assertEquals("SG-I1", line.get("invlistOpcode"));
        assertEquals(7, line.get("contractGoodsPrice"));
    }

    @Test
    void saveRefusals() throws Exception {
        MockHttpSession s = signIn("I1R");
        // Without paramStr the msg is the text null.
        call("saveInvlist.json", s).andExpect(jsonPath("$.msg").value("null"));
        // A negative amount is refused with the parameter-error message.
        call("saveInvlist.json", s, "paramStr", "{\"invlistOpamt\":-1,\"invlistOpcode\":\"X\"}")
                .andExpect(jsonPath("$.sysRecode").value("error")).andExpect(jsonPath("$.msg").value("参数错误"));
        call("saveSgSendgoodsInvlist.json", s, "paramStr", "{\"invlistOpcode\":\"SG-NONE\"}")
                .andExpect(jsonPath("$.msg").value("发货单不能为空"));
        seed("sg.sendgoods.saveSendgoods", "sgSendgoodsDomain", "{'tenantCode':'" + T + "','sendgoodsCode':'SG-EMPTY','memberBcode':'I1R'}");
        // The only goods row belongs to SG-OTHER, so SG-EMPTY has none and the goods-empty message
        // comes back.
        seed("sg.sendgoodsGoods.saveSendgoodsGoods", "sgSendgoodsGoodsDomain", "{'sendgoodsCode':'SG-OTHER'}");
        call("saveSgSendgoodsInvlist.json", s, "paramStr", "{\"invlistOpcode\":\"SG-EMPTY\"}")
                .andExpect(jsonPath("$.msg").value("发货单商品不能为空"));
    }

    @Test
    void readOne() throws Exception {
        String id = invoice("I2U", "SKU-I2")[1];
        // The three reads by id differ: getSgSendgoodsInvlist returns title and lines,
        // getInvlistOrd the lines, and getSendgoodsInvlist the title without a line list.
        call("getSgSendgoodsInvlist.json", null, "invlistId", id).andExpect(jsonPath("$.invUserinvDomain.userinvName").value("Title-SKU-I2"))
                .andExpect(jsonPath("$.invInvlistGoodsReDomainList[0].skuCode").value("SKU-I2"));
        call("getInvlistOrd.json", null, "invlistId", id).andExpect(jsonPath("$.invInvlistGoodsReDomainList[0].skuCode").value("SKU-I2"));
        call("getSendgoodsInvlist.json", null, "invlistId", id).andExpect(jsonPath("$.invUserinvDomain.userinvName").value("Title-SKU-I2"))
                .andExpect(jsonPath("$.invInvlistGoodsReDomainList").doesNotExist());
        // Without invlistId the body is empty.
        call("getInvlistOrd.json", null).andExpect(content().string(""));
    }

    @Test
    void changeOne() throws Exception {
        String[] inv = invoice("I3U", "SKU-I3");
        call("updateInvlistState.json", null, "invlistId", inv[1], "dataState", "1", "oldDataState", "0")
                .andExpect(jsonPath("$.sysRecode").value("success"));
        // The invoice is at 1 by now, while this call names 0 as the old state. It is expected to
        // fail, and the read below still finds state 1.
        call("updateInvlistStateOrd.json", null, "invlistId", inv[1], "dataState", "2", "oldDataState", "0")
                .andExpect(jsonPath("$.sysRecode").value("error"));
        call("updateInvlist.json", null, "invlistId", inv[1], "invlistName", "Renamed").andExpect(jsonPath("$.sysRecode").value("success"));
        Map<String, Object> saved = record("inv.invlist.getInvlistByCode", "invlistCode", inv[0]);
        assertEquals(1, saved.get("dataState"));
        assertEquals("Renamed", saved.get("invlistName"));
        // A member other than the owner finds nothing to delete; the owner's delete removes the
        // row.
        call("deleteInvlistForAt.json", signIn("I3V"), "invlistId", inv[1]).andExpect(jsonPath("$.msg").value("未查询到信息"));
        call("deleteInvlist.json", signIn("I3U"), "invlistId", inv[1]).andExpect(jsonPath("$.sysRecode").value("success"));
        assertNull(record("inv.invlist.getInvlistByCode", "invlistCode", inv[0]));
        // Without params the msg is the text null.
        call("updateSendgoodsInvlist.json", null).andExpect(jsonPath("$.msg").value("null"));
    }

    @Test
    void invoiceLists() throws Exception {
        // Two invoices for I4U and one for I4V, which the I4U listings must leave out.
        String a = invoice("I4U", "SKU-I4A")[0];
        String b = invoice("I4U", "SKU-I4B")[0];
        invoice("I4V", "SKU-I4C");
        MockHttpSession s = signIn("I4U");
        // The skuCode filter keeps only the invoice with a matching line, with its title and lines
        // nested in.
        call("queryInvlistPage.json", s, "skuCode", "SKU-I4B").andExpect(jsonPath("$.list[*].invlistCode", contains(b)))
                .andExpect(jsonPath("$.list[0].invUserinvDomain.userinvName").value("Title-SKU-I4B"))
                .andExpect(jsonPath("$.list[0].invInvlistGoodsReDomainList[0].skuCode").value("SKU-I4B"));
        // With no match, the answer has no list field at all.
        call("queryInvlistPage.json", s, "skuCode", "SKU-NONE").andExpect(jsonPath("$.list").doesNotExist());
        // The Towap list holds both of the signed-in member's invoices, in the order they were
        // made.
        call("queryInvlistPageTowap.json", s).andExpect(jsonPath("$.list[*].invlistCode", contains(a, b)))
                .andExpect(jsonPath("$.list[1].invUserinvDomain.userinvName").value("Title-SKU-I4B"));
        // The Ord page takes memberCode as a parameter, needs no session, and counts I4V's single
        // invoice.
        call("queryInvlistPageOrd.json", null, "memberCode", "I4V").andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].invUserinvDomain.userinvName").value("Title-SKU-I4C"));
    }

    @Test
    void notYetInvoiced() throws Exception {
        // A send note and two orders of I5U, all with contractInvstate 0.
        seed("sg.sendgoods.saveSendgoods", "sgSendgoodsDomain",
                "{'tenantCode':'" + T + "','sendgoodsCode':'SG-I5','memberBcode':'I5U','contractInvstate':0}");
        seed("sg.sendgoodsGoods.saveSendgoodsGoods", "sgSendgoodsGoodsDomain",
                "{'tenantCode':'" + T + "','sendgoodsCode':'SG-I5','skuCode':'SKU-SG-I5'}");
        seed("oc.contract.saveContract", "ocContractDomain",
                "{'tenantCode':'" + T + "','contractBillcode':'I5C','memberBcode':'I5U','contractInvstate':0,'dataState':2}");
        // This order differs only by contractType 08 and is expected to be absent from the
        // contract page.
        seed("oc.contract.saveContract", "ocContractDomain",
                "{'tenantCode':'" + T + "','contractBillcode':'I5C-08','memberBcode':'I5U','contractInvstate':0,'dataState':2,'contractType':'08'}");
        MockHttpSession s = signIn("I5U");
        call("querySgSendgoodsInvlistPage.json", s).andExpect(jsonPath("$.list[*].sendgoodsCode", contains("SG-I5")))
                .andExpect(jsonPath("$.list[0].sgSendgoodsGoodsReDomainList[0].skuCode").value("SKU-SG-I5"));
        call("querySendgoodsPageByUser.json", s).andExpect(jsonPath("$.list[0].sgSendgoodsGoodsReDomainList[0].skuCode").value("SKU-SG-I5"));
        // Without a session, the send-note page is empty.
        call("querySendgoodsPageByUser.json", null).andExpect(jsonPath("$.total").value(0));
        call("queryContractPage.json", s).andExpect(jsonPath("$.list[*].contractBillcode", contains("I5C")));
    }

    @Test
    void invoiceToOrder() throws Exception {
        // The values 10, 11 and B1 expected on the new order match these two seeds.
        seed("inv.invset.saveInvset", "invInvsetDomain", "{'tenantCode':'" + T + "','invsetOpamt':10}");
        seed("oc.ocSetting.saveOcSetting", "ocSettingDomain", "{'tenantCode':'" + T + "','contractType':'11','blance':'B1','pmode':'P1'}");
        String code = invoice("I6U", "SKU-I6")[0];
        // The new order comes back as dataObj; its contractBillcode is cut out of the raw body by
        // the regex.
        String bill = call("fcSaveOrder.json", signIn("I6U"), "invlistCode", code).andExpect(jsonPath("$.sysRecode").value("success"))
                .andExpect(jsonPath("$.dataObj.contractType").value("11")).andExpect(jsonPath("$.dataObj.dataBmoney").value(10))
                .andExpect(jsonPath("$.dataObj.contractBlance").value("B1")).andReturn().getResponse().getContentAsString()
                .replaceAll(".*\"contractBillcode\":\"([^\"]+)\".*", "$1");
        Map<String, Object> order = record("oc.contract.getContractByCode", "contractCode", bill);
        assertEquals("I6U", order.get("memberBcode"));
        // The receiver name is the title name. The single goods line is priced at the invset
        // amount 10 and carries the invoice code as skuCode.
        assertEquals("Title-SKU-I6", order.get("goodsReceiptMem"));
        Map<?, ?> goods = (Map<?, ?>) ((List<?>) order.get("goodsList")).get(0);
        assertEquals(10, goods.get("contractGoodsPrice"));
        assertEquals(code, goods.get("skuCode"));
        // Only the invoice's member can order it: another member gets the not-found message, and
        // no session gets the not-logged-in one.
        call("fcSaveOrder.json", signIn("I6V"), "invlistCode", code).andExpect(jsonPath("$.msg").value("未查询到信息"));
        call("fcSaveOrder.json", null, "invlistCode", code).andExpect(jsonPath("$.msg").value("未登陆"));
    }
}
