/*
 * Exercises promotion endpoints under the promotionplat root (P) and range-list endpoints under
 * the promotionRangelist root (R) through the test base's JSON helper. Members are signed in only
 * where a result depends on the member. Rows are seeded as single-quoted JSON built by promo,
 * range and sku, and request bodies go through j to turn those quotes into double quotes. Results
 * are compared as plain lists: codes flattens one field of a JSON list, and methods flattens the
 * method names of the calls logged for a promotion.
 */
package cn.com.qj.bff.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.qj.bff.BffTestBase;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * The promotion jobs of PromotionPlatCon and PromotionRangelistCon.
 */
class PromotionConTest extends BffTestBase {

    private static final String T = "796758877233610836";
    private static final String P = "/web/pm/promotionplat/";
    private static final String R = "/web/pm/promotionRangelist/";

    /**
     * Swaps every apostrophe for a double quote, so JSON can be written inside Java strings
     * without escaping; a value can therefore never hold an apostrophe of its own.
     */
    private static String j(String s) {
        return s.replace('\'', '"');
    }

    /**
     * extra is a comma-separated run of JSON members in the same single-quote style, placed after
     * the code and tenant; it reaches seed without going through j.
     */
    private void promo(String code, String extra) {
        seed("pm.promotion.savePromotion", "pmPromotionDomain", "{'promotionCode':'" + code + "','tenantCode':'" + T + "'," + extra + "}");
    }

    /**
     * Links a promotion code to a range code at dataState 0; no promotion row is needed for it.
     */
    private void range(String promotionCode, String rangeCode) {
        seed("pm.promotionRangelist.savePromotionRangelist", "d", "{'promotionCode':'" + promotionCode + "','rangeCode':'" + rangeCode + "','tenantCode':'" + T + "','dataState':0}");
    }

    /**
     * The same SKU JSON is saved through both rs.sku and rs.skuOne, plus a goods row of class
     * B2B-STORE and type 00 for its G-<skuNo> goods code. A member price is added only when
     * memberCode is not null. price and memPrice go in unquoted, so they must be numeric literals.
     */
    private void sku(String skuNo, String channelCode, String price, String memberCode, String memPrice) {
        String sku = "{'skuNo':'" + skuNo + "','goodsCode':'G-" + skuNo + "','channelCode':'" + channelCode + "','tenantCode':'" + T + "','pricesetNprice':" + price + ",'dataOpbillstate':1}";
        seed("rs.sku.saveSku", "d", sku);
        seed("rs.skuOne.saveSkuOne", "d", sku);
        seed("rs.resourceGoods.saveResourceGoods", "d", "{'goodsCode':'G-" + skuNo + "','channelCode':'" + channelCode + "','tenantCode':'" + T + "','goodsClass':'B2B-STORE','goodsType':'00'}");
        if (null != memberCode) {
            seed("mpr.mprice.saveMprice", "d", "{'skuNo':'" + skuNo + "','memberCode':'" + memberCode + "','channelCode':'" + channelCode + "','tenantCode':'" + T + "','pricesetNprice':" + memPrice + "}");
        }
    }

    /**
     * Keeps list order. A node without the field contributes an empty string, since path gives a
     * missing node whose asText is empty.
     */
    private static List<String> codes(JsonNode list, String field) {
        List<String> codes = new ArrayList<>();
        list.forEach(n -> codes.add(n.path(field).asText()));
        return codes;
    }

    /**
     * A call row without a method entry contributes the text null through String.valueOf.
     */
    private static List<String> methods(List<Map<String, Object>> calls) {
        List<String> methods = new ArrayList<>();
        calls.forEach(c -> methods.add(String.valueOf(c.get("method"))));
        return methods;
    }

    @Test
    void savePromotionOfType() throws Exception {
        MockHttpSession s = signIn("U-P1");
        // The four typed saves share one promotion name, so one page query can read them back in
        // save order.
        assertEquals("success", json(P + "savePromotionFullSub.json", s, "paramStr", j("{'promotionCode':'P1A','promotionName':'N-P1'}")).path("sysRecode").asText());
        json(P + "savePromotionFullGiftStr.json", s, "paramStr", j("{'promotionCode':'P1B','promotionName':'N-P1'}"));
        json(P + "savePromotionBargainPrice.json", s, "paramStr", j("{'promotionCode':'P1C','promotionName':'N-P1'}"));
        // A settlement of type 2 is seeded before the AssembleSh save; the rate row checked below
        // refers to it.
        seed("sh.shsettl.saveShsettl", "d", "{'shsettlCode':'SH-P1','shsettlType':'2','tenantCode':'" + T + "'}");
        json(P + "savePromotionAssembleSh.json", s, "paramStr", j("{'promotionCode':'P1D','promotionName':'N-P1','pmPromotionRangeList':[{'rangeCode':'SKU-P1','pprlOpname':'Tea','discountAmount4':0.1}]}"));
        JsonNode list = json(P + "queryPromotionPage.json", s, "promotionName", "N-P1").path("list");
        assertEquals(List.of("P1A", "P1B", "P1C", "P1D"), codes(list, "promotionCode"));
        // Each typed save stamps its own pbCode: FullSub 0002, FullGiftStr 0001, BargainPrice 0022
        // and AssembleSh 0011.
        assertEquals(List.of("0002", "0001", "0022", "0011"), codes(list, "pbCode"));
        // FullSub stores the tenant code and BargainPrice stores the signed-in member U-P1.
        // FullGiftStr and AssembleSh store no member code, and asText with an empty default covers
        // a missing field.
        assertEquals(List.of(T, "", "U-P1", ""), List.of(list.get(0).path("tenantCode").asText(), list.get(1).path("memberCode").asText(""), list.get(2).path("memberCode").asText(), list.get(3).path("memberCode").asText("")));
        Map<String, Object> rate = rows("sh.shsettlRatecon.queryShsettlRatecon", "shsettlRateconOpcode", "SKU-P1").get(0);
        // For the AssembleSh range on SKU-P1, a rate row is expected with settlement SH-P1, type
        // skuNo, name Tea from pprlOpname and rate 0.1 from discountAmount4.
        assertEquals(List.of("SH-P1", "skuNo", "Tea", "0.1"), List.of(rate.get("shsettlCode"), rate.get("shsettlRateconType"), rate.get("shsettlRateconOpname"), String.valueOf(rate.get("shsettlRate"))));
        // a blank or unreadable paramStr is refused
        assertEquals("error", json(P + "savePromotionFree.json", s, "paramStr", " ").path("sysRecode").asText());
        assertEquals("error", json(P + "savePromotionAssembleSh.json", s, "paramStr", "").path("sysRecode").asText());
        assertEquals("error", json(P + "updatePromotion.json", s, "paramStr", "{bad").path("sysRecode").asText());
    }

    @Test
    void listPromotionsOfType() throws Exception {
        promo("P2A", "'pbCode':'0011','promotionType':'0','promotionName':'N-P2'");
        promo("P2B", "'pbCode':'0011','promotionType':'1','promotionName':'N-P2'");
        promo("P2C", "'pbCode':'0022','memberCode':'U-P2','promotionName':'N-P2'");
        promo("P2D", "'pbCode':'0022','memberCode':'OTHER','promotionName':'N-P2'");
        promo("P2E", "'pbCode':'0021','promotionName':'N-P2'");
        MockHttpSession s = signIn("U-P2");
        // Assemble lists pbCode 0011 with promotionType 0, and Assembles the same pbCode with type
        // 1. BargainPrice shows only the signed-in member's 0022 row (P2C, not P2D), RedEnvelopes
        // shows 0021, and FullSub finds no 0002 row under this name.
        assertEquals(List.of("P2A"), codes(json(P + "queryPromotionPageAssemble.json", s, "promotionName", "N-P2").path("list"), "promotionCode"));
        assertEquals(List.of("P2B"), codes(json(P + "queryPromotionPageAssembles.json", s, "promotionName", "N-P2").path("list"), "promotionCode"));
        assertEquals(List.of("P2C"), codes(json(P + "queryPromotionBargainPrice.json", s, "promotionName", "N-P2").path("list"), "promotionCode"));
        assertEquals(List.of("P2E"), codes(json(P + "queryRedEnvelopesCourtesyPageStr.json", s, "promotionName", "N-P2").path("list"), "promotionCode"));
        assertEquals(0, json(P + "queryPromotionPageFullSub.json", s, "promotionName", "N-P2").path("list").size());
    }

    @Test
    void readUpdateDelete() throws Exception {
        promo("P3A", "'promotionName':'N-P3'");
        // The id is read back by code because the update, read and delete endpoints address
        // promotions by id.
        String id = json(P + "getPromotionByCode.json", null, "promotionCode", "P3A").path("promotionId").asText();
        json(P + "updatePromotion.json", null, "paramStr", j("{'promotionId':" + id + ",'promotionName':'N-P3b'}"));
        json(P + "updatePromotionStr.json", null, "paramStr", j("{'promotionId':" + id + ",'promotionUrl':'U-P3'}"));
        JsonNode got = json(P + "getPromotion.json", null, "promotionId", id);
        // After both updates, the read still shows the code alongside the new name and the url, so
        // each update changed only the field it was sent.
        assertEquals(List.of("P3A", "N-P3b", "U-P3"), List.of(got.path("promotionCode").asText(), got.path("promotionName").asText(), got.path("promotionUrl").asText()));
        assertEquals("success", json(P + "deletePromotion.json", null, "promotionId", id).path("sysRecode").asText());
        // After delete, getPromotion yields no JSON, which the helper gives as a missing node.
        assertTrue(json(P + "getPromotion.json", null, "promotionId", id).isMissingNode());
        assertEquals("error", json(P + "deletePromotion.json", null, "promotionId", "").path("sysRecode").asText());
    }

    @Test
    void promotionStates() throws Exception {
        promo("P4A", "'dataState':0");
        String id = json(P + "getPromotionByCode.json", null, "promotionCode", "P4A").path("promotionId").asText();
        // Start moves state 0 to 1 and Stop moves it to 2, each checked by reading the promotion
        // back.
        json(P + "updatePromotionStateStart.json", null, "promotionId", id);
        assertEquals(1, json(P + "getPromotion.json", null, "promotionId", id).path("dataState").asInt());
        json(P + "updatePromotionStateStop.json", null, "promotionId", id);
        assertEquals(2, json(P + "getPromotion.json", null, "promotionId", id).path("dataState").asInt());
        // Naming old state 0 while the promotion is at 2 is refused; the next call puts it back to
        // 0 by naming 2.
        assertEquals("error", json(P + "updatePromotionState.json", null, "promotionId", id, "dataState", "1", "oldDataState", "0").path("sysRecode").asText());
        json(P + "updatePromotionState.json", null, "promotionId", id, "dataState", "0", "oldDataState", "2");
        // promotionStateStop from 0 ends at 2, like updatePromotionStateStop.
        assertEquals("success", json(P + "promotionStateStop.json", null, "promotionId", id, "oldDataState", "0").path("sysRecode").asText());
        assertEquals(2, json(P + "getPromotion.json", null, "promotionId", id).path("dataState").asInt());
        // Over all these state changes, the log for the promotion holds exactly these two engine
        // calls, in this order.
        assertEquals(List.of("pm.promotion.sendPromotionById", "pm.promotion.sendPromotionDeleteGoods"), methods(rows("x.call.queryCall", "promotionId", id)));
    }

    @Test
    void pushGoodsAndChangeRanges() throws Exception {
        promo("P5A", "'promotionName':'N-P5'");
        String id = json(P + "getPromotionByCode.json", null, "promotionCode", "P5A").path("promotionId").asText();
        range("P5A", "S5-old");
        // The old range's id is read back to build the delete list of the range change.
        Object rangeId = rows("pm.promotionRangelist.queryPromotionRangelist", "promotionCode", "P5A").get(0).get("promotionRangelistId");
        assertEquals("success", json(P + "sendPromotionById.json", null, "promotionId", id).path("sysRecode").asText());
        json(P + "sendPromotionDeleteGsById.json", null, "promotionId", id);
        // One call deletes the old range by id and adds S5-new; the new range gets the tenant code
        // though none is sent.
        json(P + "updateDelPromotionRangelist.json", null, "paramStr", j("{'promotionId':" + id + ",'promotionCode':'P5A','delPmPromotionRangeList':[{'promotionRangelistId':" + rangeId + "}],'pmPromotionRangeList':[{'rangeCode':'S5-new'}]}"));
        List<Map<String, Object>> ranges = rows("pm.promotionRangelist.queryPromotionRangelist", "promotionCode", "P5A");
        assertEquals(List.of("S5-new", T), List.of(ranges.get(0).get("rangeCode"), ranges.get(0).get("tenantCode")));
        assertEquals(1, ranges.size());
        // The two direct sends come first; the range change then logs a delete-goods call before a
        // fresh send-by-id.
        assertEquals(List.of("pm.promotion.sendPromotionById", "pm.promotion.sendPromotionDeleteGoods", "pm.promotion.sendPromotionDeleteGoods", "pm.promotion.sendPromotionById"), methods(rows("x.call.queryCall", "promotionId", id)));
        // a range that is gone can't be deleted, and the change says so
        assertEquals("error", json(P + "updateDelPromotionRangelist.json", null, "paramStr", j("{'promotionId':" + id + ",'delPmPromotionRangeList':[{'promotionRangelistId':" + rangeId + "}]}")).path("sysRecode").asText());
    }

    @Test
    void userCoupons() throws Exception {
        for (String pb : List.of("0003", "0004", "0005")) {
            // One coupon each of pbCode 0003, 0004 and 0005 for U-P6; each typed query picks out
            // one of them, and the all-page query returns all three.
            seed("pm.userCoupon.saveUsercoupon", "d", "{'usercouponCode':'C-P6-" + pb + "','pbCode':'" + pb + "','userCode':'U-P6','promotionCode':'P6-" + pb + "','tenantCode':'" + T + "'}");
        }
        assertEquals(List.of("0004"), codes(json(P + "queryUsercouponPage.json", null, "userCode", "U-P6").path("list"), "pbCode"));
        assertEquals(List.of("0005"), codes(json(P + "queryUsercouponPageDiscount.json", null, "userCode", "U-P6").path("list"), "pbCode"));
        assertEquals(List.of("0003"), codes(json(P + "queryUsercouponPageCasheQuivalent.json", null, "userCode", "U-P6").path("list"), "pbCode"));
        JsonNode all = json(P + "queryUsercouponAllPage.json", null, "userCode", "U-P6").path("list");
        assertEquals(List.of(3, "U-P6", "P6-0003"), List.of(all.size(), all.path(0).path("userCode").asText(), all.path(0).path("promotionCode").asText()));
    }

    @Test
    void storefrontPromotionsOfTargetedUserWithPresalePrices() throws Exception {
        // The same pair of cache entries as in the floor tests, here mapping U-P7 through SORT-C4h
        // to CH-P7, the channel of the SKU below.
        hset("DdFalgSetting-key", T + "-channelSort-channelSort", "SORT-C4h");
        hset("DisChannel-memberCode", "U-P7-SORT-C4h-" + T, "{\"channelCode\":\"CH-P7\"}");
        sku("SKU-P7", "CH-P7", "10", "U-P7", "9");
        // Shared by all four promotions: pbCode 0024 and one range on SKU-P7 with discountAmount
        // 5, discountAmount1 8.5 and couponOnceAnums 2. SKU-P7 lists at 10, with a member price of
        // 9 for U-P7.
        String presale = "'pbCode':'0024','couponOnceCnums':1,'activationMode':1,'promotionName':'N-P7','pmPromotionRangeList':[{'rangeCode':'SKU-P7','discountAmount':5,'discountAmount1':8.5,'couponOnceAnums':2}]";
        for (String code : List.of("P7A", "P7B", "P7C", "P7D")) {
            promo(code, presale);
        }
        // Cache entries are keyed by promotion code and tenant. After j, the targetCode of P7A and
        // P7B is a JSON string holding a nested JSON object whose value names one member. P7C has
        // targetType 0, and P7D gets no entry.
        hset("pm-promotion", "P7A-" + T, j("{'targetType':4,'targetCode':'{\\'0-=\\':\\'|U-P7|\\'}'}"));
        hset("pm-promotion", "P7B-" + T, j("{'targetType':4,'targetCode':'{\\'0-=\\':\\'|OTHER|\\'}'}"));
        hset("pm-promotion", "P7C-" + T, j("{'targetType':0}"));
        JsonNode list = json(P + "queryPromotionPageForC.json", signIn("U-P7"), "pbCode", "0024", "promotionName", "N-P7").path("list");
        // outside the targets (P7B) and not in the cache (P7D) left out; TARGET_TYPE_0 (P7C) admitted
        assertEquals(List.of("P7A", "P7C"), codes(list, "promotionCode"));
        JsonNode sku = list.get(0).path("rsSkuReDomainList").get(0);
        // The values line up with the seeds: pricesetNprice 8.5 is the range's discountAmount1,
        // pricesetMakeprice 9 is the member price, goodsTopnum 2 is its couponOnceAnums, and
        // goodsNum and goodsAhnum 5 are its discountAmount.
        assertEquals(List.of("SKU-P7", "8.5", "9", "5", "2", "5"), List.of(sku.path("skuNo").asText(), sku.path("pricesetNprice").asText(), sku.path("pricesetMakeprice").asText(),
                sku.path("goodsNum").asText(), sku.path("goodsTopnum").asText(), sku.path("goodsAhnum").asText()));
        // Without a session, the query still answers with a list.
        assertTrue(json(P + "queryPromotionPageForC.json", null, "pbCode", "0024", "promotionName", "N-P7").path("list").isArray());
    }

    @Test
    void presaleNotStartedFilteredByTargets() throws Exception {
        String n = "'pbCode':'0024','couponOnceCnums':1,'activationMode':1,";
        // Here targetType sits on the promotion rows and targets are target-list rows. P7E targets
        // U-P7n, P7F another member, and P7G has type 0. P7H has type 4 but no target rows and is
        // expected in neither list.
        promo("P7E", n + "'targetType':4,'promotionName':'N-P7n'");
        promo("P7F", n + "'targetType':4,'promotionName':'N-P7n'");
        promo("P7G", n + "'targetType':0,'promotionName':'N-P7n'");
        promo("P7H", n + "'targetType':4,'promotionName':'N-P7n'");
        seed("pm.promotionTargetlist.savePromotionTargetlist", "d", "{'promotionCode':'P7E','tenantCode':'" + T + "','pptlType':'userinfoCode','targetCode':'U-P7n'}");
        seed("pm.promotionTargetlist.savePromotionTargetlist", "d", "{'promotionCode':'P7F','tenantCode':'" + T + "','pptlType':'userinfoCode','targetCode':'OTHER'}");
        JsonNode list = json(P + "queryPromotionNotStartedPage.json", signIn("U-P7n"), "pbCode", "0024", "promotionName", "N-P7n").path("list");
        assertEquals(List.of("P7E", "P7G"), codes(list, "promotionCode"));
        // without a session only the untargeted presale is shown
        assertEquals(List.of("P7G"), codes(json(P + "queryPromotionNotStartedPage.json", null, "pbCode", "0024", "promotionName", "N-P7n").path("list"), "promotionCode"));
    }

    @Test
    void promotionGoodsAtMemberPrice() throws Exception {
        // Ranges for P8A are seeded without a promotion row; SKU-P8a has a member price of 7 for
        // U-P8, and SKU-P8b has none.
        range("P8A", "SKU-P8a");
        range("P8A", "SKU-P8b");
        sku("SKU-P8a", "CH-P8", "10", "U-P8", "7");
        sku("SKU-P8b", "CH-P8", "20", null, null);
        JsonNode page = json(P + "queryPromotionRsSkuPag.json", signIn("U-P8"), "promotionCode", "P8A", "channelCode", "CH-P8");
        assertEquals(List.of("SKU-P8a", "SKU-P8b"), codes(page.path("list"), "skuNo"));
        // SKU-P8a shows the member price 7 instead of 10, while SKU-P8b keeps its list price 20.
        assertEquals(List.of("7", "20"), codes(page.path("list"), "pricesetNprice"));
        assertEquals(2, page.path("total").asInt());
        // With no params and no session, the body is empty.
        assertTrue(json(P + "queryPromotionRsSkuPag.json", null).isMissingNode());
    }

    @Test
    void dealerPromotionsFilteredByTargetType() throws Exception {
        for (String code : List.of("P9A", "P9B", "P9C")) {
            promo(code, "'dataState':9");
        }
        // P9D has no target row, but it has one range named Tea with a pprlOpcode3 value.
        promo("P9D", "'dataState':9,'pmPromotionRangeList':[{'rangeCode':'R-P9','pprlOpcode3':'x','pprlOpname':'Tea'}]");
        String target = "pm.promotionTargetlist.savePromotionTargetlist";
        seed(target, "d", "{'promotionCode':'P9A','tenantCode':'" + T + "','pptlType':'userinfoCode','targetCode':'U-P9'}");
        seed(target, "d", "{'promotionCode':'P9B','tenantCode':'" + T + "','pptlType':'userinfoCode','targetCode':'OTHER'}");
        // P9C targets U-P9 by memberLevel rather than userinfoCode, and like P9B it is expected to
        // be left out.
        seed(target, "d", "{'promotionCode':'P9C','tenantCode':'" + T + "','pptlType':'memberLevel','targetCode':'U-P9'}");
        MockHttpSession s = signIn("U-P9");
        assertEquals(List.of("P9A", "P9D"), codes(json(P + "queryMhPromotionPage.json", s, "dataState", "9").path("list"), "promotionCode"));
        // The search Coffee leaves out P9D, whose range is named Tea, and keeps P9A.
        assertEquals(List.of("P9A"), codes(json(P + "queryMhPromotionPage.json", s, "dataState", "9", "search", "Coffee").path("list"), "promotionCode"));
        // With one row per page, page 2 holds the second of P9A and P9D.
        assertEquals(List.of("P9D"), codes(json(P + "queryMhPromotionPage.json", s, "dataState", "9", "page", "2", "rows", "1").path("list"), "promotionCode"));
    }

    @Test
    void ranges() throws Exception {
        // Saved from plain request parameters; the page read below shows the tenant code filled
        // in.
        assertEquals("success", json(R + "savePromotionRangelist.json", null, "promotionCode", "R1A", "rangeCode", "S-R1").path("sysRecode").asText());
        JsonNode got = json(R + "queryPromotionRangelistPage.json", null, "promotionCode", "R1A").path("list").get(0);
        String id = got.path("promotionRangelistId").asText();
        assertEquals(T, got.path("tenantCode").asText());
        json(R + "updatePromotionRangelist.json", null, "promotionRangelistId", id, "rangeCode", "S-R1b");
        // State changes, reads and deletes address the range by pprlId, while update uses
        // promotionRangelistId.
        json(R + "updatePromotionRangelistState.json", null, "pprlId", id, "dataState", "1");
        got = json(R + "getPromotionRangelist.json", null, "pprlId", id);
        assertEquals(List.of("S-R1b", "1"), List.of(got.path("rangeCode").asText(), got.path("dataState").asText()));
        assertEquals("success", json(R + "deletePromotionRangelist.json", null, "pprlId", id).path("sysRecode").asText());
        assertTrue(json(R + "getPromotionRangelist.json", null, "pprlId", id).isMissingNode());
        // An empty pprlId gives msg null.
        assertEquals("null", json(R + "updatePromotionRangelistState.json", null, "pprlId", "").path("msg").asText());
    }

    @Test
    void rangesInBatches() throws Exception {
        promo("R2A", "'promotionName':'N-R2'");
        String pid = json(P + "getPromotionByCode.json", null, "promotionCode", "R2A").path("promotionId").asText();
        // The batch sends tenantCode OTHER, yet the saved ranges carry the test tenant; memberCode
        // M-R2 is kept.
        assertEquals("success", json(R + "savePromotionRangelistBatch.json", null, "paramStr", j("{'promotionId':" + pid + ",'promotionCode':'R2A','tenantCode':'OTHER','memberCode':'M-R2','pmPromotionRangeList':[{'rangeCode':'S-R2a'},{'rangeCode':'S-R2b'}]}")).path("sysRecode").asText());
        json(R + "saveGoodsObjectlist.json", null, "pmPromotionRangelistDomainListStr", j("[{'promotionCode':'R2A','rangeCode':'S-R2c','dataState':0}]"));
        List<Map<String, Object>> ranges = rows("pm.promotionRangelist.queryPromotionRangelist", "promotionCode", "R2A");
        assertEquals(List.of("S-R2a", "S-R2b", "S-R2c"), List.of(ranges.get(0).get("rangeCode"), ranges.get(1).get("rangeCode"), ranges.get(2).get("rangeCode")));
        assertEquals(List.of("M-R2", T, T), List.of(ranges.get(0).get("memberCode"), ranges.get(0).get("tenantCode"), ranges.get(2).get("tenantCode")));
        // The row is kept with its dataState set to -1, so it is still found by range code.
        assertEquals("success", json(R + "deletePromotionTargetlistState.json", null, "pprlId", String.valueOf(ranges.get(2).get("promotionRangelistId"))).path("sysRecode").asText());
        assertEquals(-1, rows("pm.promotionRangelist.queryPromotionRangelist", "rangeCode", "S-R2c").get(0).get("dataState"));
        // Takes a comma-separated id list; removing the first two ranges leaves only the row at
        // -1.
        json(R + "deleteGoodsTargetlistBatch.json", null, "pptlIdStr", ranges.get(0).get("promotionRangelistId") + "," + ranges.get(1).get("promotionRangelistId"));
        assertEquals(1, rows("pm.promotionRangelist.queryPromotionRangelist", "promotionCode", "R2A").size());
        // Across the batch calls, the log for the promotion holds one send-by-id followed by one
        // delete-goods call.
        assertEquals(List.of("pm.promotion.sendPromotionById", "pm.promotion.sendPromotionDeleteGoods"), methods(rows("x.call.queryCall", "promotionId", pid)));
        assertEquals("error", json(R + "saveGoodsObjectlist.json", null, "pmPromotionRangelistDomainListStr", "").path("sysRecode").asText());
        assertEquals("error", json(R + "savePromotionRangelistBatch.json", null, "paramStr", "").path("sysRecode").asText());
    }

    @Test
    void rangesUserMaySee() throws Exception {
        range("R3A", "SKU-R3a");
        range("R3A", "SKU-R3b");
        sku("SKU-R3a", "CH-R3", "10", "U-R3", "8");
        // Of the two ranges, only SKU-R3a, which has a SKU and a member price for U-R3, is
        // returned.
        assertEquals(List.of("SKU-R3a"), codes(json(R + "queryPromotionRangelistPagebyCode.json", signIn("U-R3"), "promotionCode", "R3A").path("list"), "rangeCode"));
        assertTrue(json(R + "queryPromotionRangelistPagebyCode.json", signIn("U-R3"), "promotionCode", "").isMissingNode());
        promo("R3B", "'promotionName':'N-R3'");
        range("R3B", "BR-R3");
        // Promotions are found by a range code given inside paramStr; BR-R3 belongs only to R3B.
        assertEquals(List.of("R3B"), codes(json(R + "queryPmBybrandOrGoodsclass.json", null, "paramStr", j("{'rangeCode':'BR-R3'}")).path("list"), "promotionCode"));
    }
}
