package cn.com.qj.bff.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import cn.com.qj.bff.BffTestBase;
import cn.com.qj.bff.common.send.PostParamMap;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Promotion jobs P1-P9 (PromotionPlatCon) and R1-R3 (PromotionRangelistCon).
 */
class PromotionConTest extends BffTestBase {

    private static final String T = "796758877233610836";
    private static final String P = "/web/pm/promotionplat/";
    private static final String R = "/web/pm/promotionRangelist/";
    private static final ObjectMapper M = new ObjectMapper();

    private static String j(String s) {
        return s.replace('\'', '"');
    }

    private String seed(String api, String name, String json) {
        PostParamMap<String, Object> p = new PostParamMap<>(api);
        p.putParam(name, j(json));
        return String.valueOf(router.sendMesReBean(p).getDataObj());
    }

    private void promo(String code, String extra) {
        seed("pm.promotion.savePromotion", "pmPromotionDomain", "{'promotionCode':'" + code + "','tenantCode':'" + T + "'," + extra + "}");
    }

    private void range(String promotionCode, String rangeCode) {
        seed("pm.promotionRangelist.savePromotionRangelist", "d", "{'promotionCode':'" + promotionCode + "','rangeCode':'" + rangeCode + "','tenantCode':'" + T + "','dataState':0}");
    }

    private void sku(String skuNo, String channelCode, String price, String memberCode, String memPrice) {
        String sku = "{'skuNo':'" + skuNo + "','goodsCode':'G-" + skuNo + "','channelCode':'" + channelCode + "','tenantCode':'" + T + "','pricesetNprice':" + price + ",'dataOpbillstate':1}";
        seed("rs.sku.saveSku", "d", sku);
        seed("rs.skuOne.saveSkuOne", "d", sku);
        seed("rs.resourceGoods.saveResourceGoods", "d", "{'goodsCode':'G-" + skuNo + "','channelCode':'" + channelCode + "','tenantCode':'" + T + "','goodsClass':'B2B-STORE','goodsType':'00'}");
        if (null != memberCode) {
            seed("mpr.mprice.saveMprice", "d", "{'skuNo':'" + skuNo + "','memberCode':'" + memberCode + "','channelCode':'" + channelCode + "','tenantCode':'" + T + "','pricesetNprice':" + memPrice + "}");
        }
    }

    private List<Map<String, Object>> rows(String api, String key, Object value) {
        PostParamMap<String, Object> p = new PostParamMap<>(api);
        p.putParam(key, value);
        return router.senReList(p, (Class<Map<String, Object>>) (Class<?>) Map.class);
    }

    private JsonNode call(MockHttpSession s, String url, String... kv) throws Exception {
        MockHttpServletRequestBuilder b = post(url);
        if (null != s) {
            b.session(s);
        }
        for (int i = 0; i < kv.length; i += 2) {
            b.param(kv[i], kv[i + 1]);
        }
        return M.readTree(mvc.perform(b).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    private static List<String> codes(JsonNode list, String field) {
        List<String> codes = new ArrayList<>();
        list.forEach(n -> codes.add(n.path(field).asText()));
        return codes;
    }

    private static List<String> methods(List<Map<String, Object>> calls) {
        List<String> methods = new ArrayList<>();
        calls.forEach(c -> methods.add(String.valueOf(c.get("method"))));
        return methods;
    }

    @Test
    void p1SavePromotionOfType() throws Exception {
        MockHttpSession s = signIn("U-P1");
        assertEquals("success", call(s, P + "savePromotionFullSub.json", "paramStr", j("{'promotionCode':'P1A','promotionName':'N-P1'}")).path("sysRecode").asText());
        call(s, P + "savePromotionFullGiftStr.json", "paramStr", j("{'promotionCode':'P1B','promotionName':'N-P1'}"));
        call(s, P + "savePromotionBargainPrice.json", "paramStr", j("{'promotionCode':'P1C','promotionName':'N-P1'}"));
        seed("sh.shsettl.saveShsettl", "d", "{'shsettlCode':'SH-P1','shsettlType':'2','tenantCode':'" + T + "'}");
        call(s, P + "savePromotionAssembleSh.json", "paramStr", j("{'promotionCode':'P1D','promotionName':'N-P1','pmPromotionRangeList':[{'rangeCode':'SKU-P1','pprlOpname':'Tea','discountAmount4':0.1}]}"));
        JsonNode list = call(s, P + "queryPromotionPage.json", "promotionName", "N-P1").path("list");
        assertEquals(List.of("P1A", "P1B", "P1C", "P1D"), codes(list, "promotionCode"));
        assertEquals(List.of("0002", "0001", "0022", "0011"), codes(list, "pbCode"));
        assertEquals(List.of(T, "", "U-P1", ""), List.of(list.get(0).path("tenantCode").asText(), list.get(1).path("memberCode").asText(""), list.get(2).path("memberCode").asText(), list.get(3).path("memberCode").asText("")));
        Map<String, Object> rate = rows("sh.shsettlRatecon.queryShsettlRatecon", "shsettlRateconOpcode", "SKU-P1").get(0);
        assertEquals(List.of("SH-P1", "skuNo", "Tea", "0.1"), List.of(rate.get("shsettlCode"), rate.get("shsettlRateconType"), rate.get("shsettlRateconOpname"), String.valueOf(rate.get("shsettlRate"))));
        // a blank or unreadable paramStr is refused
        assertEquals("error", call(s, P + "savePromotionFree.json", "paramStr", " ").path("sysRecode").asText());
        assertEquals("error", call(s, P + "savePromotionAssembleSh.json", "paramStr", "").path("sysRecode").asText());
        assertEquals("error", call(s, P + "updatePromotion.json", "paramStr", "{bad").path("sysRecode").asText());
    }

    @Test
    void p2ListPromotionsOfType() throws Exception {
        promo("P2A", "'pbCode':'0011','promotionType':'0','promotionName':'N-P2'");
        promo("P2B", "'pbCode':'0011','promotionType':'1','promotionName':'N-P2'");
        promo("P2C", "'pbCode':'0022','memberCode':'U-P2','promotionName':'N-P2'");
        promo("P2D", "'pbCode':'0022','memberCode':'OTHER','promotionName':'N-P2'");
        promo("P2E", "'pbCode':'0021','promotionName':'N-P2'");
        MockHttpSession s = signIn("U-P2");
        assertEquals(List.of("P2A"), codes(call(s, P + "queryPromotionPageAssemble.json", "promotionName", "N-P2").path("list"), "promotionCode"));
        assertEquals(List.of("P2B"), codes(call(s, P + "queryPromotionPageAssembles.json", "promotionName", "N-P2").path("list"), "promotionCode"));
        assertEquals(List.of("P2C"), codes(call(s, P + "queryPromotionBargainPrice.json", "promotionName", "N-P2").path("list"), "promotionCode"));
        assertEquals(List.of("P2E"), codes(call(s, P + "queryRedEnvelopesCourtesyPageStr.json", "promotionName", "N-P2").path("list"), "promotionCode"));
        assertEquals(0, call(s, P + "queryPromotionPageFullSub.json", "promotionName", "N-P2").path("list").size());
    }

    @Test
    void p3ReadUpdateDelete() throws Exception {
        promo("P3A", "'promotionName':'N-P3'");
        String id = call(null, P + "getPromotionByCode.json", "promotionCode", "P3A").path("promotionId").asText();
        call(null, P + "updatePromotion.json", "paramStr", j("{'promotionId':" + id + ",'promotionName':'N-P3b'}"));
        call(null, P + "updatePromotionStr.json", "paramStr", j("{'promotionId':" + id + ",'promotionUrl':'U-P3'}"));
        JsonNode got = call(null, P + "getPromotion.json", "promotionId", id);
        assertEquals(List.of("P3A", "N-P3b", "U-P3"), List.of(got.path("promotionCode").asText(), got.path("promotionName").asText(), got.path("promotionUrl").asText()));
        assertEquals("success", call(null, P + "deletePromotion.json", "promotionId", id).path("sysRecode").asText());
        assertTrue(call(null, P + "getPromotion.json", "promotionId", id).isMissingNode());
        assertEquals("error", call(null, P + "deletePromotion.json", "promotionId", "").path("sysRecode").asText());
    }

    @Test
    void p4State() throws Exception {
        promo("P4A", "'dataState':0");
        String id = call(null, P + "getPromotionByCode.json", "promotionCode", "P4A").path("promotionId").asText();
        call(null, P + "updatePromotionStateStart.json", "promotionId", id);
        assertEquals(1, call(null, P + "getPromotion.json", "promotionId", id).path("dataState").asInt());
        call(null, P + "updatePromotionStateStop.json", "promotionId", id);
        assertEquals(2, call(null, P + "getPromotion.json", "promotionId", id).path("dataState").asInt());
        assertEquals("error", call(null, P + "updatePromotionState.json", "promotionId", id, "dataState", "1", "oldDataState", "0").path("sysRecode").asText());
        call(null, P + "updatePromotionState.json", "promotionId", id, "dataState", "0", "oldDataState", "2");
        assertEquals("success", call(null, P + "promotionStateStop.json", "promotionId", id, "oldDataState", "0").path("sysRecode").asText());
        assertEquals(2, call(null, P + "getPromotion.json", "promotionId", id).path("dataState").asInt());
        assertEquals(List.of("pm.promotion.sendPromotionById", "pm.promotion.sendPromotionDeleteGoods"), methods(rows("x.call.queryCall", "promotionId", id)));
    }

    @Test
    void p5PushGoodsAndChangeRanges() throws Exception {
        promo("P5A", "'promotionName':'N-P5'");
        String id = call(null, P + "getPromotionByCode.json", "promotionCode", "P5A").path("promotionId").asText();
        range("P5A", "S5-old");
        Object rangeId = rows("pm.promotionRangelist.queryPromotionRangelist", "promotionCode", "P5A").get(0).get("promotionRangelistId");
        assertEquals("success", call(null, P + "sendPromotionById.json", "promotionId", id).path("sysRecode").asText());
        call(null, P + "sendPromotionDeleteGsById.json", "promotionId", id);
        call(null, P + "updateDelPromotionRangelist.json", "paramStr", j("{'promotionId':" + id + ",'promotionCode':'P5A','delPmPromotionRangeList':[{'promotionRangelistId':" + rangeId + "}],'pmPromotionRangeList':[{'rangeCode':'S5-new'}]}"));
        List<Map<String, Object>> ranges = rows("pm.promotionRangelist.queryPromotionRangelist", "promotionCode", "P5A");
        assertEquals(List.of("S5-new", T), List.of(ranges.get(0).get("rangeCode"), ranges.get(0).get("tenantCode")));
        assertEquals(1, ranges.size());
        assertEquals(List.of("pm.promotion.sendPromotionById", "pm.promotion.sendPromotionDeleteGoods", "pm.promotion.sendPromotionDeleteGoods", "pm.promotion.sendPromotionById"), methods(rows("x.call.queryCall", "promotionId", id)));
    }

    @Test
    void p6UserCoupons() throws Exception {
        for (String pb : List.of("0003", "0004", "0005")) {
            seed("pm.userCoupon.saveUsercoupon", "d", "{'usercouponCode':'C-P6-" + pb + "','pbCode':'" + pb + "','userCode':'U-P6','tenantCode':'" + T + "'}");
        }
        assertEquals(List.of("0004"), codes(call(null, P + "queryUsercouponPage.json", "userCode", "U-P6").path("list"), "pbCode"));
        assertEquals(List.of("0005"), codes(call(null, P + "queryUsercouponPageDiscount.json", "userCode", "U-P6").path("list"), "pbCode"));
        assertEquals(List.of("0003"), codes(call(null, P + "queryUsercouponPageCasheQuivalent.json", "userCode", "U-P6").path("list"), "pbCode"));
        assertEquals(3, call(null, P + "queryUsercouponAllPage.json", "userCode", "U-P6").path("list").size());
    }

    @Test
    void p7StorefrontPromotionsOfTargetedUserWithPresalePrices() throws Exception {
        hset("DdFalgSetting-key", T + "-channelSort-channelSort", "SORT-C4h");
        hset("DisChannel-memberCode", "U-P7-SORT-C4h-" + T, "{\"channelCode\":\"CH-P7\"}");
        sku("SKU-P7", "CH-P7", "10", "U-P7", "9");
        String presale = "'pbCode':'0024','couponOnceCnums':1,'activationMode':1,'promotionName':'N-P7','pmPromotionRangeList':[{'rangeCode':'SKU-P7','discountAmount':5,'discountAmount1':8.5,'couponOnceAnums':2}]";
        for (String code : List.of("P7A", "P7B", "P7C", "P7D")) {
            promo(code, presale);
        }
        hset("pm-promotion", "P7A-" + T, j("{'targetType':4,'targetCode':'{\\'0-=\\':\\'|U-P7|\\'}'}"));
        hset("pm-promotion", "P7B-" + T, j("{'targetType':4,'targetCode':'{\\'0-=\\':\\'|OTHER|\\'}'}"));
        hset("pm-promotion", "P7C-" + T, j("{'targetType':0}"));
        JsonNode list = call(signIn("U-P7"), P + "queryPromotionPageForC.json", "pbCode", "0024", "promotionName", "N-P7").path("list");
        // outside the targets (P7B) and not in the cache (P7D) left out; TARGET_TYPE_0 (P7C) admitted
        assertEquals(List.of("P7A", "P7C"), codes(list, "promotionCode"));
        JsonNode sku = list.get(0).path("rsSkuReDomainList").get(0);
        assertEquals(List.of("SKU-P7", "8.5", "9", "5", "2", "5"), List.of(sku.path("skuNo").asText(), sku.path("pricesetNprice").asText(), sku.path("pricesetMakeprice").asText(),
                sku.path("goodsNum").asText(), sku.path("goodsTopnum").asText(), sku.path("goodsAhnum").asText()));
    }

    @Test
    void p7PresaleNotStartedFilteredByTargets() throws Exception {
        String n = "'pbCode':'0024','couponOnceCnums':1,'activationMode':1,";
        promo("P7E", n + "'targetType':4,'promotionName':'N-P7n'");
        promo("P7F", n + "'targetType':4,'promotionName':'N-P7n'");
        promo("P7G", n + "'targetType':0,'promotionName':'N-P7n'");
        promo("P7H", n + "'targetType':4,'promotionName':'N-P7n'");
        seed("pm.promotionTargetlist.savePromotionTargetlist", "d", "{'promotionCode':'P7E','tenantCode':'" + T + "','pptlType':'userinfoCode','targetCode':'U-P7n'}");
        seed("pm.promotionTargetlist.savePromotionTargetlist", "d", "{'promotionCode':'P7F','tenantCode':'" + T + "','pptlType':'userinfoCode','targetCode':'OTHER'}");
        JsonNode list = call(signIn("U-P7n"), P + "queryPromotionNotStartedPage.json", "pbCode", "0024", "promotionName", "N-P7n").path("list");
        assertEquals(List.of("P7E", "P7G"), codes(list, "promotionCode"));
    }

    @Test
    void p8PromotionGoodsAtMemberPrice() throws Exception {
        range("P8A", "SKU-P8a");
        range("P8A", "SKU-P8b");
        sku("SKU-P8a", "CH-P8", "10", "U-P8", "7");
        sku("SKU-P8b", "CH-P8", "20", null, null);
        JsonNode page = call(signIn("U-P8"), P + "queryPromotionRsSkuPag.json", "promotionCode", "P8A", "channelCode", "CH-P8");
        assertEquals(List.of("SKU-P8a", "SKU-P8b"), codes(page.path("list"), "skuNo"));
        assertEquals(List.of("7", "20"), codes(page.path("list"), "pricesetNprice"));
        assertEquals(2, page.path("total").asInt());
        assertTrue(call(null, P + "queryPromotionRsSkuPag.json").isMissingNode());
    }

    @Test
    void p9DealerPromotionsFilteredByTargetType() throws Exception {
        for (String code : List.of("P9A", "P9B", "P9C")) {
            promo(code, "'dataState':9");
        }
        promo("P9D", "'dataState':9,'pmPromotionRangeList':[{'rangeCode':'R-P9','pprlOpcode3':'x','pprlOpname':'Tea'}]");
        String target = "pm.promotionTargetlist.savePromotionTargetlist";
        seed(target, "d", "{'promotionCode':'P9A','tenantCode':'" + T + "','pptlType':'userinfoCode','targetCode':'U-P9'}");
        seed(target, "d", "{'promotionCode':'P9B','tenantCode':'" + T + "','pptlType':'userinfoCode','targetCode':'OTHER'}");
        seed(target, "d", "{'promotionCode':'P9C','tenantCode':'" + T + "','pptlType':'memberLevel','targetCode':'U-P9'}");
        MockHttpSession s = signIn("U-P9");
        assertEquals(List.of("P9A", "P9D"), codes(call(s, P + "queryMhPromotionPage.json", "dataState", "9").path("list"), "promotionCode"));
        assertEquals(List.of("P9A"), codes(call(s, P + "queryMhPromotionPage.json", "dataState", "9", "search", "Coffee").path("list"), "promotionCode"));
        assertEquals(List.of("P9D"), codes(call(s, P + "queryMhPromotionPage.json", "dataState", "9", "page", "2", "rows", "1").path("list"), "promotionCode"));
    }

    @Test
    void r1Ranges() throws Exception {
        assertEquals("success", call(null, R + "savePromotionRangelist.json", "promotionCode", "R1A", "rangeCode", "S-R1").path("sysRecode").asText());
        JsonNode got = call(null, R + "queryPromotionRangelistPage.json", "promotionCode", "R1A").path("list").get(0);
        String id = got.path("promotionRangelistId").asText();
        assertEquals(T, got.path("tenantCode").asText());
        call(null, R + "updatePromotionRangelist.json", "promotionRangelistId", id, "rangeCode", "S-R1b");
        call(null, R + "updatePromotionRangelistState.json", "pprlId", id, "dataState", "1");
        got = call(null, R + "getPromotionRangelist.json", "pprlId", id);
        assertEquals(List.of("S-R1b", "1"), List.of(got.path("rangeCode").asText(), got.path("dataState").asText()));
        assertEquals("success", call(null, R + "deletePromotionRangelist.json", "pprlId", id).path("sysRecode").asText());
        assertTrue(call(null, R + "getPromotionRangelist.json", "pprlId", id).isMissingNode());
        assertEquals("null", call(null, R + "updatePromotionRangelistState.json", "pprlId", "").path("msg").asText());
    }

    @Test
    void r2RangesInBatches() throws Exception {
        promo("R2A", "'promotionName':'N-R2'");
        String pid = call(null, P + "getPromotionByCode.json", "promotionCode", "R2A").path("promotionId").asText();
        assertEquals("success", call(null, R + "savePromotionRangelistBatch.json", "paramStr", j("{'promotionId':" + pid + ",'promotionCode':'R2A','tenantCode':'" + T + "','memberCode':'M-R2','pmPromotionRangeList':[{'rangeCode':'S-R2a'},{'rangeCode':'S-R2b'}]}")).path("sysRecode").asText());
        call(null, R + "saveGoodsObjectlist.json", "pmPromotionRangelistDomainListStr", j("[{'promotionCode':'R2A','rangeCode':'S-R2c','dataState':0}]"));
        List<Map<String, Object>> ranges = rows("pm.promotionRangelist.queryPromotionRangelist", "promotionCode", "R2A");
        assertEquals(List.of("S-R2a", "S-R2b", "S-R2c"), List.of(ranges.get(0).get("rangeCode"), ranges.get(1).get("rangeCode"), ranges.get(2).get("rangeCode")));
        assertEquals(List.of("M-R2", T), List.of(ranges.get(0).get("memberCode"), ranges.get(2).get("tenantCode")));
        assertEquals("success", call(null, R + "deletePromotionTargetlistState.json", "pprlId", String.valueOf(ranges.get(2).get("promotionRangelistId"))).path("sysRecode").asText());
        assertEquals(-1, rows("pm.promotionRangelist.queryPromotionRangelist", "rangeCode", "S-R2c").get(0).get("dataState"));
        call(null, R + "deleteGoodsTargetlistBatch.json", "pptlIdStr", ranges.get(0).get("promotionRangelistId") + "," + ranges.get(1).get("promotionRangelistId"));
        assertEquals(1, rows("pm.promotionRangelist.queryPromotionRangelist", "promotionCode", "R2A").size());
        assertEquals(List.of("pm.promotion.sendPromotionById", "pm.promotion.sendPromotionDeleteGoods"), methods(rows("x.call.queryCall", "promotionId", pid)));
        assertEquals("error", call(null, R + "saveGoodsObjectlist.json", "pmPromotionRangelistDomainListStr", "").path("sysRecode").asText());
        assertEquals("error", call(null, R + "savePromotionRangelistBatch.json", "paramStr", "").path("sysRecode").asText());
    }

    @Test
    void r3RangesUserMaySee() throws Exception {
        range("R3A", "SKU-R3a");
        range("R3A", "SKU-R3b");
        sku("SKU-R3a", "CH-R3", "10", "U-R3", "8");
        assertEquals(List.of("SKU-R3a"), codes(call(signIn("U-R3"), R + "queryPromotionRangelistPagebyCode.json", "promotionCode", "R3A").path("list"), "rangeCode"));
        assertTrue(call(signIn("U-R3"), R + "queryPromotionRangelistPagebyCode.json", "promotionCode", "").isMissingNode());
        promo("R3B", "'promotionName':'N-R3'");
        range("R3B", "BR-R3");
        assertEquals(List.of("R3B"), codes(call(null, R + "queryPmBybrandOrGoodsclass.json", "paramStr", j("{'rangeCode':'BR-R3'}")).path("list"), "promotionCode"));
    }
}
