/*
 * Tests the per-SKU minimum-order rules. checkQuantities saves rules keyed by SKU alone, by SKU
 * and user, and by SKU and channel, then checks order lines against them. Each failure message
 * names the SKU and its minimum. rules takes rules and their list entries through save, update,
 * state change, read, the user minimum query and deletion, in a fixed order that the later calls
 * rely on. check builds the two-line order payload that checkQuantities sends.
 */
package cn.com.qj.bff.rs;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.com.qj.bff.BffTestBase;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;

class SkuOneConTest extends BffTestBase {

    /**
     * Every endpoint sits under /web/rs/skuOne/.
     */
    private ResultActions call(String url, MockHttpSession session, String... params) throws Exception {
        return perform("/web/rs/skuOne/" + url, session, params);
    }

    /**
     * Always sends SKU-S1A with quantity 5, which meets that SKU's minimum of 5, so only the
     * second line can fail. Extra params are copied in after the first pair. For example,
     * check(user, "SKU-S1B", 9) sends [{SKU-S1A,5},{SKU-S1B,9}].
     */
    private ResultActions check(MockHttpSession session, String skuCode, int goodsNum, String... params) throws Exception {
        // Two extra slots hold the rsSkuDomainListJson name and its JSON value.
        String[] all = new String[params.length + 2];
        all[0] = "rsSkuDomainListJson";
        all[1] = "[{\"skuCode\":\"SKU-S1A\",\"goodsNum\":5},{\"skuCode\":\"" + skuCode + "\",\"goodsNum\":" + goodsNum + "}]";
        System.arraycopy(params, 0, all, 2, params.length);
        return call("checkSkuOne.json", session, all);
    }

    /** Each SKU's quantity against the rules of its SKU, the user and the channel. */
    @Test
    void checkQuantities() throws Exception {
        // The rules apply to SKU-S1A for anyone, to SKU-S1B only for user US1 (skuOneValue), and
        // to SKU-S1C only in channel CH-S1.
        call("saveSkuOne.json", null, "rsSkuOneDomainJson", "{\"skuCode\":\"SKU-S1A\",\"skuOneNum\":5}");
        call("saveSkuOne.json", null, "rsSkuOneDomainJson", "{\"skuCode\":\"SKU-S1B\",\"skuOneValue\":\"US1\",\"skuOneNum\":10}");
        call("saveSkuOne.json", null, "rsSkuOneDomainJson", "{\"skuCode\":\"SKU-S1C\",\"channelCode\":\"CH-S1\",\"skuOneNum\":3}");
        MockHttpSession user = signIn("US1");
        check(user, "SKU-S1B", 10).andExpect(jsonPath("$.sysRecode").value("success"));
        // 9 is below US1's minimum of 10, so the expected message quotes the SKU and 10.
        check(user, "SKU-S1B", 9).andExpect(jsonPath("$.msg").value("商品SKU-S1B起订量为10"));
        // The same 9 passes for a different user, because the SKU-S1B rule is bound to US1 only.
        check(signIn("US1-o"), "SKU-S1B", 9).andExpect(jsonPath("$.sysRecode").value("success"));
        // Here SKU-S1A appears twice, with 5 and 4, and the line with 4 is expected to fail
        // against the minimum of 5.
        check(user, "SKU-S1A", 4).andExpect(jsonPath("$.msg").value("商品SKU-S1A起订量为5"));
        // With no session, the channel rule applies through the channelCode param, and 1 is below
        // 3.
        check(null, "SKU-S1C", 1, "channelCode", "CH-S1").andExpect(jsonPath("$.msg").value("商品SKU-S1C起订量为3"));
        // A list value that is not valid JSON is expected to answer error.
        call("checkSkuOne.json", user, "rsSkuDomainListJson", "x").andExpect(jsonPath("$.sysRecode").value("error"));
        call("checkSkuOne.json", user).andExpect(jsonPath("$.msg").value("null"));
    }

    /** Rules and user ranges saved, read, changed, listed and deleted; the user's minimum, else "1". */
    @Test
    void rules() throws Exception {
        String rule = "{\"skuOneCode\":\"SO-S2A\",\"skuCode\":\"SKU-S2\",\"skuOneValue\":\"US2\",\"skuOneNum\":6,\"dataState\":0}";
        // The save is expected to echo the rule code in dataObj.
        call("saveSkuOne.json", null, "rsSkuOneDomainJson", rule).andExpect(jsonPath("$.dataObj").value("SO-S2A"));
        // SO-S2C is saved with only a code, so it can be deleted later without touching SO-S2A.
        call("saveSkuOne.json", null, "rsSkuOneDomainJson", "{\"skuOneCode\":\"SO-S2C\"}");
        // The rule and its two list entries are saved in one call, and both entries are expected
        // back in order.
        call("saveOrUpdateSkuOneAndSkuOneList.json", null, "rsSkuOneDomainJson",
                "{\"skuOneCode\":\"SO-S2B\",\"rsSkuOnelistDomainList\":[{\"skuOnelistCode\":\"SOL-S2a\"},{\"skuOnelistCode\":\"SOL-S2b\"}]}")
                .andExpect(jsonPath("$.sysRecode").value("success"));
        call("updateSkuOne.json", null, "rsSkuOneDomainJson", "{\"skuOneCode\":\"SO-S2A\",\"skuOneNum\":8}")
                .andExpect(jsonPath("$.sysRecode").value("success"));
        call("updateSkuOneStateByCode.json", null, "skuOneCode", "SO-S2A", "dataState", "1", "oldDataState", "0")
                .andExpect(jsonPath("$.sysRecode").value("success"));
        // The read is expected to show the updated minimum of 8, the new state 1 and the tenant
        // code.
        call("getSkuOneByCode.json", null, "skuOneCode", "SO-S2A").andExpect(jsonPath("$.skuOneNum").value(8))
                .andExpect(jsonPath("$.dataState").value(1)).andExpect(jsonPath("$.tenantCode").value("796758877233610836"));
        call("querySkuOnePage.json", null, "skuCode", "SKU-S2").andExpect(jsonPath("$.list", hasSize(1)));
        // US2 gets its own minimum as the number 8, while a user with no rule gets the string "1".
        call("querySkuOneNum.json", signIn("US2")).andExpect(jsonPath("$.dataObj").value(8));
        call("querySkuOneNum.json", signIn("US2-n")).andExpect(jsonPath("$.dataObj").value("1"));
        call("querySkuOneNum.json", null).andExpect(jsonPath("$.msg").value("未登录"));
        call("querySkuOneListPage.json", null, "skuOneCode", "SO-S2B").andExpect(jsonPath("$.list[*].skuOnelistCode", contains("SOL-S2a", "SOL-S2b")));
        call("deleteSkuOneListByCode.json", null, "skuOneListCode", "SOL-S2a").andExpect(jsonPath("$.sysRecode").value("success"));
        call("deleteSkuOneByCode.json", null, "skuOneCode", "SO-S2C").andExpect(jsonPath("$.sysRecode").value("success"));
        // The batch delete is expected to answer error. After it, SO-S2A reads back as an empty
        // body.
        call("deleteBatchSkuOneByCode.json", null, "skuOneCodesJson", "SO-S2A,SO-S2C").andExpect(jsonPath("$.sysRecode").value("error"));
        call("getSkuOneByCode.json", null, "skuOneCode", "SO-S2A").andExpect(content().string(""));
        call("deleteSkuOneByCode.json", null).andExpect(jsonPath("$.msg").value("null"));
    }
}
