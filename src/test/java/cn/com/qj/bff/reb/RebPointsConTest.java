/*
 * Drives the rebate-points web endpoints through the shared base class's perform, seed and signIn
 * helpers and checks their JSON answers. rebateRules takes one rule through its whole lifecycle,
 * carrying the database id from the page query into each later call. rebateProgress writes rules
 * and goods directly through seed, then checks the targets and progress figures that the detail
 * list derives from them. Both tests use one tenant code, which the endpoints are expected to
 * return on read.
 */
package cn.com.qj.bff.reb;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.com.qj.bff.BffTestBase;

import com.jayway.jsonpath.JsonPath;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;

class RebPointsConTest extends BffTestBase {

    /**
     * The endpoints are expected to return this value as tenantCode, and every seeded row carries
     * it so that the queries find those rows.
     */
    private static final String TENANT = "796758877233610836";

    /**
     * Every endpoint sits under /web/reb/points/; a null session means the call is made without
     * signing in.
     */
    private ResultActions call(String url, MockHttpSession session, String... params) throws Exception {
        return perform("/web/reb/points/" + url, session, params);
    }


    /**
     * Adds one goods row to a rule through the seed helper. The four op values are targets, and
     * the detail list adds them up per rule.
     */
    private void seedGoods(String pointsCode, String op1, String op2, String op3, String term) {
        seed("reb.pointsGoods.savePointsGoods", "rebPointsGoodsDomain", Map.of("pointsCode", pointsCode, "tenantCode", TENANT,
                "pointsGoodsOp1", op1, "pointsGoodsOp2", op2, "pointsGoodsOp3", op3, "pointsGoodsTerm", term));
    }

    /** Save a rule with its types, goods and users, read it, change, list, delete; the detail list shows it to its user. */
    @Test
    void rebateRules() throws Exception {
        // The rule, its goods and its user are sent as one JSON string, so the goods and user rows
        // are saved along with the rule.
        call("savePoints.json", null, "rebPointsDomainStr", "{\"pointsCode\":\"PT-B1\",\"pointsDatetype\":\"2\",\"pointsDatatype\":\"1\","
                + "\"rebPointsGoodsDomainList\":[{\"pointsGoodsOp1\":\"10\",\"pointsGoodsOp2\":\"20\",\"pointsGoodsOp3\":\"30\",\"pointsGoodsTerm\":\"40\"}],"
                + "\"rebPointsUsersDomainList\":[{\"userinfoCode\":\"UB1\"}]}").andExpect(jsonPath("$.sysRecode").value("success"));
        // The signed-in user UB1 sees the rule saved for it, and the test expects the memo "月返"
        // for pointsDatetype 2.
        call("queryPointsPageDetailes.json", signIn("UB1")).andExpect(jsonPath("$.list[*].pointsCode", contains("PT-B1")))
                .andExpect(jsonPath("$.list[0].memo").value("月返"));
        // Only the page query exposes the generated pointsId, so the later calls must come after
        // this one.
        String page = call("queryPointsPage.json", null, "pointsCode", "PT-B1").andExpect(jsonPath("$.list", hasSize(1)))
                .andReturn().getResponse().getContentAsString();
        // The cast relies on json-path returning the id as an Integer, which holds while the id
        // fits in an int.
        String id = String.valueOf((Integer) JsonPath.read(page, "$.list[0].pointsId"));
        call("getPoints.json", null, "pointsId", id).andExpect(jsonPath("$.tenantCode").value(TENANT))
                .andExpect(jsonPath("$.rebPointsGoodsDomainList[0].pointsGoodsOp3").value("30"))
                .andExpect(jsonPath("$.rebPointsUsersDomainList[*].userinfoCode", contains("UB1")));
        // The state change and the update run before the delete, so both act on a row that still
        // exists.
        call("updatePointsState.json", null, "pointsId", id, "dataState", "1").andExpect(jsonPath("$.sysRecode").value("success"));
        // The update carries nothing but the id, and it still has to succeed.
        call("updatePoints.json", null, "rebPointsDomainStr", "{\"pointsId\":" + id + "}").andExpect(jsonPath("$.sysRecode").value("success"));
        call("deletePoints.json", null, "pointsId", id).andExpect(jsonPath("$.sysRecode").value("success"));
        // Once the rule is deleted, reading it back gives an empty response body rather than an
        // error object.
        call("getPoints.json", null, "pointsId", id).andExpect(content().string(""));
        // An empty domain string is expected to be refused with the message "null".
        call("savePoints.json", null, "rebPointsDomainStr", "").andExpect(jsonPath("$.msg").value("null"));
    }

    /** Quarterly and yearly targets and progress (two places) computed from the rules' goods; zero targets give 0. */
    @Test
    void rebateProgress() throws Exception {
        // Ratios 1 to 4 act as the quarterly progress values. Ratio1 75 measured against the
        // first-quarter target of 150 gives 0.50, and ratio2 100 against 300 gives 0.33.
        Map<String, Object> quarterly = Map.of("pointsCode", "PT-B2Q", "userinfoCode", "UB2-x", "tenantCode", TENANT,
                "pointsDatetype", "3", "pointsDatatype", "1", "pointsuserUserRatio1", 75, "pointsuserUserRatio2", 100,
                "pointsuserUserRatio3", 9, "pointsuserUserRatio4", 9);
        seed("reb.points.savePoints", "rebPointsDomain", quarterly);
        // Across the two goods rows the quarter targets add up to 150, 300, 0 and 0, for an
        // orderTarget of 450.00. The zero third quarter is expected to give progress "0".
        seedGoods("PT-B2Q", "100.00", "300", "0.00", "0");
        seedGoods("PT-B2Q", "50", "0", "0", "0");
        // A pointsDatatype of 2 makes this rule yearly. Its single goods op1 of 60 is the target,
        // and ratio1 30 out of 60 is expected back as 0.5.
        seed("reb.points.savePoints", "rebPointsDomain", Map.of("pointsCode", "PT-B2Y", "userinfoCode", "UB2-x", "tenantCode", TENANT,
                "pointsDatetype", "3", "pointsDatatype", "2", "pointsuserUserRatio1", 30));
        seedGoods("PT-B2Y", "60", "0", "0", "0");
        // This rule has no goods and a pointsDatetype of 2, so it is expected to show up only as
        // the monthly "月返" entry.
        seed("reb.points.savePoints", "rebPointsDomain", Map.of("pointsCode", "PT-B2M", "userinfoCode", "UB2-x", "tenantCode", TENANT,
                "pointsDatetype", "2"));
        // The expected order is quarterly, then yearly, then monthly.
        call("queryPointsPageDetailes.json", signIn("UB2-x")).andExpect(jsonPath("$.list", hasSize(3)))
                .andExpect(jsonPath("$.list[0].memo").value("季返"))
                .andExpect(jsonPath("$.list[0].orderTarget").value("450.00"))
                .andExpect(jsonPath("$.list[0].maiHeRebPointsExtlist[0].orderTarget").value("150.00"))
                .andExpect(jsonPath("$.list[0].maiHeRebPointsExtlist[0].targetProgressValue").value("0.50"))
                .andExpect(jsonPath("$.list[0].maiHeRebPointsExtlist[1].targetProgressValue").value("0.33"))
                .andExpect(jsonPath("$.list[0].maiHeRebPointsExtlist[2].targetProgressValue").value("0"))
                .andExpect(jsonPath("$.list[0].maiHeRebPointsExtlist[3].quarterlyAssessment").value("Q4"))
                .andExpect(jsonPath("$.list[1].memo").value("年返"))
                .andExpect(jsonPath("$.list[1].orderTarget").value("60"))
                .andExpect(jsonPath("$.list[1].pointsuserUserRatio1").value(0.5))
                .andExpect(jsonPath("$.list[2].memo").value("月返"));
        // Without a session the detail list is expected to be empty.
        call("queryPointsPageDetailes.json", null).andExpect(jsonPath("$.list").isEmpty());
        // UB2-y has one goods-less quarterly rule and one monthly rule, which checks that a rule
        // with no goods does not drop the user's other rules.
        seed("reb.points.savePoints", "rebPointsDomain", Map.of("pointsCode", "PT-B2N", "userinfoCode", "UB2-y", "tenantCode", TENANT, "pointsDatetype", "3"));
        seed("reb.points.savePoints", "rebPointsDomain", Map.of("pointsCode", "PT-B2NM", "userinfoCode", "UB2-y", "tenantCode", TENANT, "pointsDatetype", "2"));
        // a rule without goods gets no targets and leaves the user's other rules in place
        call("queryPointsPageDetailes.json", signIn("UB2-y")).andExpect(jsonPath("$.list[*].pointsCode", contains("PT-B2N", "PT-B2NM")))
                .andExpect(jsonPath("$.list[1].memo").value("月返"));
    }
}
