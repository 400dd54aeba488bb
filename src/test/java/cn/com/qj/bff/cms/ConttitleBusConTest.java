/*
 * Drives the floor and floor-item endpoints under the conttitleBusiness root through MockMvc. Each
 * test seeds rows, and for member prices two cache entries, then calls endpoints with or without a
 * signed-in session and checks fields of the JSON answer. Floors are conttitle rows tied to a menu
 * code. Items are contlist rows tied to a floor code and, for goods, to a SKU number held in
 * contlistOpcode. Each test keys its data on its own code suffix (C1, C2, C3, C4g, C4h).
 */
package cn.com.qj.bff.cms;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.com.qj.bff.BffTestBase;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;

class ConttitleBusConTest extends BffTestBase {

    /**
     * call appends the path to this root as given, so paths passed to call must not begin with a
     * slash.
     */
    private static final String URL = "/web/cms/conttitleBusiness/";
    private static final String TENANT = "796758877233610836";

    /**
     * Params are name/value pairs in order; a null session sends the request with no member signed
     * in.
     */
    private ResultActions call(String path, MockHttpSession session, String... params) throws Exception {
        return perform(URL + path, session, params);
    }


    /**
     * Seeds one floor item already at dataState 2 for the tenant; opcode is the SKU number for
     * goods items, and order becomes contlistOrder.
     */
    private void item(String conttitleCode, String menu, String opcode, String type, int order) {
        seed("cms.conttitle.saveContlist", "cmsContlistDomain", Map.of("tenantCode", TENANT, "conttitleCode", conttitleCode,
                "tginfoMenuCode", menu, "contlistOpcode", opcode, "conttitleType", type, "contlistOrder", order, "dataState", 2));
    }

    /**
     * The make price is always price + 20, so a SKU at 100 reads back as contlistPrice1 120. The
     * name Name-<skuNo> and the price come back as contlistName and contlistPrice.
     */
    private void sku(String skuNo, String channelCode, int price) {
        seed("rs.sku.saveSku", "rsSkuDomain", Map.of("tenantCode", TENANT, "skuNo", skuNo, "channelCode", channelCode, "goodsPro", "0",
                "pricesetNprice", price, "pricesetMakeprice", price + 20, "goodsName", "Name-" + skuNo, "dataPic", "pic-" + skuNo, "dataOpbillstate", 1));
    }

    @Test
    void floors() throws Exception {
        // The regex replaces the whole body with the dataObj string, which is the new floor's
        // code. \w+ matches only letters, digits and underscore, so a code with any other
        // character would leave the whole body in code.
        String code = call("saveConttitle.json", null, "tginfoMenuCode", "M-C1", "conttitleName", "Floor C1", "dataState", "0")
                .andExpect(jsonPath("$.sysRecode", is("success"))).andReturn().getResponse().getContentAsString().replaceAll(".*\"dataObj\":\"(\\w+)\".*", "$1");
        call("queryConttitlePageForSc.json", null, "tginfoMenuCode", "M-C1").andExpect(jsonPath("$.list[0].conttitleName", is("Floor C1")));
        // Starts the floor by moving it from state 0 to 2; oldDataState names the state it is in
        // now, and the page query after it confirms 2.
        call("updateConttitleStateStart.json", null, "conttitleCode", code, "dataState", "2", "oldDataState", "0")
                .andExpect(jsonPath("$.sysRecode", is("success")));
        call("queryConttitlePage.json", null, "conttitleCode", code).andExpect(jsonPath("$.list[0].dataState", is(2)));
        call("updateConttitleStateStop.json", null, "conttitleCode", "", "dataState", "1", "oldDataState", "2")
                .andExpect(jsonPath("$.sysRecode", is("error")));
        String item = seed("cms.conttitle.saveContlist", "cmsContlistDomain", Map.of("tenantCode", TENANT, "conttitleCode", code));
        // updateConttitleState.json is given a contlistCode, and the query that follows reads that
        // item at state 2, so this endpoint changes an item's state.
        call("updateConttitleState.json", signIn("U-C1"), "contlistCode", item, "dataState", "2", "oldDataState", "0")
                .andExpect(jsonPath("$.sysRecode", is("success")));
        call("queryContlistPage.json", null, "contlistCode", item).andExpect(jsonPath("$.list[0].dataState", is(2)));
    }

    @Test
    void items() throws Exception {
        call("saveContlist.json", null, "conttitleCode", "T-C2", "contlistOpcode", "S-C2a", "contlistCode", "L-C2a")
                .andExpect(jsonPath("$.sysRecode", is("success")));
        // parmStr holds a JSON array of items. The later query expects this item to carry
        // memberCode U-C2, the member signed in for the batch.
        call("saveContlistBatchForSc.json", signIn("U-C2"), "parmStr", "[{\"conttitleCode\":\"T-C2\",\"contlistOpcode\":\"S-C2b\"}]")
                .andExpect(jsonPath("$.sysRecode", is("success")));
        call("updateContlistForSc.json", null, "contlistCode", "L-C2a", "contlistOrder", "7").andExpect(jsonPath("$.sysRecode", is("success")));
        call("queryContlistPage.json", null, "conttitleCode", "T-C2").andExpect(jsonPath("$.list", hasSize(2)))
                .andExpect(jsonPath("$.list[0].contlistOrder", is(7))).andExpect(jsonPath("$.list[1].memberCode", is("U-C2")));
        call("saveContlistBatchForSc.json", signIn("U-C2"), "parmStr", "[{\"conttitleCode\":\"T-C2s\",\"contlistCode\":\"L-C2s1\",\"contlistOrder\":1},"
                + "{\"conttitleCode\":\"T-C2s\",\"contlistCode\":\"L-C2s2\",\"contlistOrder\":2}]");
        // Moving L-C2s1 from order 1 to 3 places it after L-C2s2 at order 2, so the ForSc query is
        // expected to list L-C2s2 and then L-C2s1.
        call("updateContlistOrderForSc.json", null, "contlistCode", "L-C2s1", "contlistOrder", "3").andExpect(jsonPath("$.sysRecode", is("success")));
        call("queryContlistPageForSc.json", signIn("U-C2"), "conttitleCode", "T-C2s").andExpect(jsonPath("$.list[*].contlistCode", contains("L-C2s2", "L-C2s1")));
    }

    @Test
    void placeGoodsOnMenu() throws Exception {
        MockHttpSession session = signIn("U-C3");
        call("saveConttitleAndContlist.json", session, "paramStr",
                "{\"tginfoMenuCode\":\"M-C3\",\"cmsContlistDomainList\":[{\"contlistOpcode\":\"S-C3a\"},{\"contlistOpcode\":\"S-C3b\"}]}")
                .andExpect(jsonPath("$.sysRecode", is("success")));
        // A second save for the same menu with S-C3c and S-C3a. The query after it expects only
        // these two items, S-C3c first and the second at order 1, rather than the three distinct
        // SKUs of both saves.
        call("saveConttitleAndContlist.json", session, "paramStr",
                "{\"tginfoMenuCode\":\"M-C3\",\"cmsContlistDomainList\":[{\"contlistOpcode\":\"S-C3c\"},{\"contlistOpcode\":\"S-C3a\"}]}");
        call("querySaveGoodsPage.json", null, "tginfoMenuCode", "M-C3").andExpect(jsonPath("$.list", hasSize(2)))
                .andExpect(jsonPath("$.list[0].contlistOpcode", is("S-C3c"))).andExpect(jsonPath("$.list[1].contlistOrder", is(1)));
    }

    @Test
    void guessYouLikeLeavesOutCartSkus() throws Exception {
        // Two goods items are seeded, but only S-C4g2 gets a SKU, and the seed below puts S-C4g1
        // in U-C4g's cart.
        item("T-C4g", "M-C4g", "S-C4g1", "goods", 0);
        item("T-C4g", "M-C4g", "S-C4g2", "goods", 1);
        sku("S-C4g2", "CH001", 50);
        seed("oc.shopping.saveShoppingGoods", "ocShoppingGoodsDomain", Map.of("tenantCode", TENANT, "memberBcode", "U-C4g", "skuNo", "S-C4g1"));
        call("queryContlistGuessYouLike.json", signIn("U-C4g"), "conttitleCode", "T-C4g").andExpect(jsonPath("$.list", hasSize(1)))
                .andExpect(jsonPath("$.list[0].contlistOpcode", is("S-C4g2"))).andExpect(jsonPath("$.list[0].contlistPrice", is(50)))
                .andExpect(jsonPath("$.list[0].contlistName", is("Name-S-C4g2")));
        // An empty floor code yields an empty body, not an empty list.
        call("queryContlistGuessYouLike.json", signIn("U-C4g"), "conttitleCode", "").andExpect(content().string(""));
        call("queryContlistPageForYk.json", null, "conttitleCode", "T-C4g", "rows", "5")
                .andExpect(jsonPath("$.dataObj.count", is(1))).andExpect(jsonPath("$.dataObj.sourcelist[0].skuNo", is("S-C4g2")));
    }

    @Test
    void homepageFloorsAtMemberPrice() throws Exception {
        String floor = (String) seed("cms.conttitle.saveConttitle", "cmsConttitleDomain", Map.of("tenantCode", TENANT, "tginfoMenuCode", "M-C4h"));
        item(floor, "M-C4h", "S-C4h1", "goods", 0);
        item(floor, "M-C4h", "S-C4h2", "goods", 1);
        item(floor, "M-C4h", "banner-C4h", "jpg", 2);
        sku("S-C4h1", "CH-C4h", 100);
        sku("S-C4h2", "CH-C4h", 60);
        seed("mpr.mprice.saveMprice", "mpMpriceDomain", Map.of("tenantCode", TENANT, "memberCode", "U-C4h", "skuNo", "S-C4h1", "channelCode", "CH-C4h", "pricesetNprice", 80));
        // The first entry maps the tenant's channel-sort field to SORT-C4h. The second entry's
        // field name is built from the member code, that sort value and the tenant, and its value
        // names channel CH-C4h.
        hset("DdFalgSetting-key", TENANT + "-channelSort-channelSort", "SORT-C4h");
        hset("DisChannel-memberCode", "U-C4h-SORT-C4h-" + TENANT, "{\"channelCode\":\"CH-C4h\"}");
        MockHttpSession session = signIn("U-C4h");
        // Expects two of the three items: first S-C4h1 at the member price 80, with contlistPrice1
        // 120 (100 + 20 from sku), then the banner.
        call("queryConttitleReDomainByCode.json", session, "tginfoMenuCode", "M-C4h", "channelCode", "CH-C4h")
                .andExpect(jsonPath("$[0].cmsContlistReDomainList", hasSize(2)))
                .andExpect(jsonPath("$[0].cmsContlistReDomainList[0].contlistPrice", is(80)))
                .andExpect(jsonPath("$[0].cmsContlistReDomainList[0].contlistPrice1", is(120)))
                .andExpect(jsonPath("$[0].cmsContlistReDomainList[1].contlistOpcode", is("banner-C4h")));
        // With both SKU numbers listed, the prices are 80 for S-C4h1 (member price) and 60 for
        // S-C4h2, which has no member price.
        call("queryConttitleReDomainByCodeBySku.json", session, "tginfoMenuCode", "M-C4h", "channelCode", "CH-C4h", "mpSkuNos", "S-C4h1,S-C4h2")
                .andExpect(jsonPath("$[0].cmsContlistReDomainList[*].contlistPrice", is(java.util.List.of(80, 60))));
        call("queryConttitleReDomainByCodeBySku.json", session, "tginfoMenuCode", "M-C4h", "channelCode", "CH-C4h", "mpSkuNos", "")
                .andExpect(content().json("[]"));
        // Without a session, queryConttitleByUser returns all three items of the floor, the banner
        // included.
        call("queryConttitleByUser.json", null, "tginfoMenuCode", "M-C4h").andExpect(jsonPath("$[0].cmsContlistReDomainList", hasSize(3)));
    }
}
