/*
 * Tests the brand web endpoints: creation with owner and channel data, the duplicate-name check,
 * state changes, deletion blocked while goods still use the brand, and the listing queries. The
 * channel helper writes two hash entries before a save, and the listings expect the saved brand to
 * carry that channel. brandId reads the generated id back from the page query so later calls can
 * use it. Each test works with its own brand names and user codes.
 */
package cn.com.qj.bff.rs;

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.com.qj.bff.BffTestBase;

import com.jayway.jsonpath.JsonPath;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;

class RsBrandConTest extends BffTestBase {

    /**
     * Platform-owned brands are expected to have this tenant code as their memberCode.
     */
    private static final String TENANT = "796758877233610836";

    /**
     * Every endpoint sits under /web/rs/brand/.
     */
    private ResultActions call(String url, MockHttpSession session, String... params) throws Exception {
        return perform("/web/rs/brand/" + url, session, params);
    }


    /**
     * Returns the id of the first row that the name query matches, which is why every test gives
     * its brands unique names. The Integer cast assumes the id fits in an int.
     */
    private String brandId(String brandName) throws Exception {
        String page = call("queryBrandPage.json", null, "brandName", brandName).andReturn().getResponse().getContentAsString();
        return String.valueOf((Integer) JsonPath.read(page, "$.list[0].brandId"));
    }

    /**
     * Writes the tenant's channel-sort setting "BRS" and then the member's channel JSON. The
     * second entry's key uses the same "BRS" segment: for example, UBR1 gets the field "UBR1-" +
     * "BRS-" + TENANT with channelCode CH-BR1.
     */
    private void channel(String memberCode, String channelCode) {
        hset("DdFalgSetting-key", TENANT + "-channelSort-channelSort", "BRS");
        hset("DisChannel-memberCode", memberCode + "-BRS-" + TENANT, "{\"channelCode\":\"" + channelCode + "\",\"channelName\":\"N\"}");
    }

    /** Owners and channel set on save, a duplicate name refused, a name checked. */
    @Test
    void createBrand() throws Exception {
        MockHttpSession user = signIn("UBR1");
        // The channel entries have to exist before the save, because the test expects the saved
        // brand to carry CH-BR1.
        channel("UBR1", "CH-BR1");
        call("saveBrandForUser.json", user, "brandName", "BR1-A").andExpect(jsonPath("$.sysRecode").value("success"));
        // The plain save refuses a name that already exists, with the message "商品品牌重复".
        call("saveBrand.json", user, "brandName", "BR1-A").andExpect(jsonPath("$.msg").value("商品品牌重复"));
        // The platform save accepts the same name again, so the page query is expected to return
        // two rows: the user-owned one first, then the platform-owned one.
        call("saveBrandForPlat.json", user, "brandName", "BR1-A").andExpect(jsonPath("$.sysRecode").value("success"));
        call("queryBrandPage.json", null, "brandName", "BR1-A").andExpect(jsonPath("$.list", hasSize(2)))
                .andExpect(jsonPath("$.list[0].memberCode").value("UBR1"))
                .andExpect(jsonPath("$.list[0].memberName").value("Comp-UBR1"))
                .andExpect(jsonPath("$.list[0].channelCode").value("CH-BR1"))
                .andExpect(jsonPath("$.list[1].memberCode").value(TENANT))
                .andExpect(jsonPath("$.list[1].memberName").value("平台"));
        call("checkBrandName.json", null, "brandName", "BR1-A").andExpect(jsonPath("$.brandName").value("BR1-A"));
        // With no brandName sent, the check answers with an empty body.
        call("checkBrandName.json", null).andExpect(content().string(""));
    }

    /** Read, change, state changes; a brand in use is not deleted, a free one is. */
    @Test
    void changeBrand() throws Exception {
        MockHttpSession user = signIn("UBR2");
        // Both brands start in dataState 0, and their codes let goods rows refer to them later.
        call("saveBrandForUser.json", user, "brandName", "BR2-A", "brandCode", "BR2-CA", "dataState", "0");
        call("saveBrandForUser.json", user, "brandName", "BR2-B", "brandCode", "BR2-CB", "dataState", "0");
        String a = brandId("BR2-A");
        String b = brandId("BR2-B");
        call("updateBrand.json", null, "brandId", a, "brandName", "BR2-A2").andExpect(jsonPath("$.sysRecode").value("success"));
        call("brandStateStop.json", null, "brandId", a).andExpect(jsonPath("$.sysRecode").value("success"));
        // After the stop call, the brand is expected to read back with dataState -1 and the
        // updated name.
        call("getBrand.json", null, "brandId", a).andExpect(jsonPath("$.brandName").value("BR2-A2")).andExpect(jsonPath("$.dataState").value(-1));
        call("brandStateStart.json", null, "brandId", a).andExpect(jsonPath("$.sysRecode").value("success"));
        // Calling startEdit straight after start is expected to answer error.
        call("brandStateStartEdit.json", null, "brandId", a).andExpect(jsonPath("$.sysRecode").value("error"));
        // The state update sends the expected old state 0 along with the new state 2.
        call("updateBrandState.json", null, "brandId", a, "dataState", "2", "oldDataState", "0").andExpect(jsonPath("$.sysRecode").value("success"));
        // A goods row that carries BR2-CA marks brand A as in use, so the next delete of A is
        // refused.
        seed("rs.resourceGoods.saveResourceGoods", "rsResourceGoodsDomain", Map.of("goodsCode", "G-BR2", "brandCode", "BR2-CA", "tenantCode", TENANT));
        call("deleteBrand.json", null, "brandId", a).andExpect(jsonPath("$.msg").value("商品品牌使用中"));
        call("deleteBrand.json", null, "brandId", b).andExpect(jsonPath("$.sysRecode").value("success"));
        call("getBrand.json", null, "brandId", b).andExpect(content().string(""));
        // A delete without brandId is expected to answer with the message "null".
        call("deleteBrand.json", null).andExpect(jsonPath("$.msg").value("null"));
    }

    /** Lists by the user, by channel, by qualifications, for the middle platform. */
    @Test
    void brandLists() throws Exception {
        MockHttpSession user = signIn("UBR3");
        channel("UBR3", "CH-BR3");
        call("saveBrandForUser.json", user, "brandName", "BR3-A", "brandCode", "BR3-CA");
        // A second user saves BR3-B, so the user-scoped queries below should still return only
        // BR3-A.
        call("saveBrandForUser.json", signIn("UOBR3"), "brandName", "BR3-B", "brandCode", "BR3-CB");
        // The distribution query is expected to return only the signed-in user's brand, carrying
        // the channel set above.
        call("queryBrandPageForDis.json", user, "brandName", "BR3").andExpect(jsonPath("$.list", hasSize(1)))
                .andExpect(jsonPath("$.list[0].channelCode").value("CH-BR3"));
        call("queryBrandPageByMem.json", user, "brandName", "BR3", "goodsClass", "GC").andExpect(jsonPath("$.list", hasSize(1)));
        // UBR3-nc has no channel entries written, and the query is expected to give an empty body.
        call("queryBrandPageForC.json", signIn("UBR3-nc"), "brandName", "BR3", "goodsClass", "GC").andExpect(content().string(""));
        // The middle-platform query answers with a bare array and is expected to contain both
        // brands.
        call("queryBrandFromMsc.json", null, "brandName", "BR3").andExpect(jsonPath("$", hasSize(2)));
        // brandCode takes a comma-separated list of codes.
        call("queryBrandFromDisGysBySer.json", null, "brandCode", "BR3-CA,BR3-CB", "tenantCode", TENANT).andExpect(jsonPath("$", hasSize(2)));
        call("queryBraFromDisZxBySer.json", null, "brandName", "BR3").andExpect(content().string(""));
        // A qualification row keyed by BR3-CB is expected to make queryBrandPageStr return BR3-B
        // for UBR3, even though that brand belongs to the other user.
        seed("um.userinfoQua.saveUserinfoQua", "umUserinfoQuaDomain",
                Map.of("userinfoCode", "UBR3", "userinfoQuaKey", "BR3-CB", "userinfoQuaVaule1", "1", "tenantCode", TENANT));
        call("queryBrandPageStr.json", user).andExpect(jsonPath("$.list", hasSize(1))).andExpect(jsonPath("$.list[0].brandName").value("BR3-B"));
        // A user with no qualification rows is expected to get an empty list.
        call("queryBrandPageStr.json", signIn("UBR3-n")).andExpect(jsonPath("$.list").isEmpty());
    }
}
