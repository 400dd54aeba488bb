/*
 * Exercises the address endpoints under /web/um/address/ with signed-in sessions, then reads the
 * stored records back through the platform APIs to check what each endpoint changed. The helpers
 * do the plumbing: web posts a form, address seeds an address, addressId turns a code into the id
 * the endpoints take, and calls counts the outbound calls logged for an address. Every user code
 * ends in System.nanoTime(), so each test works on its own fresh users and counts are not thrown
 * off by earlier data.
 */
package cn.com.qj.bff.um;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.qj.bff.BffTestBase;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

/** The address jobs of AddressCon through MockMvc and the stand-in. */
class AddressConTest extends BffTestBase {

    /**
     * Tenant code put on every seeded record and expected on saved ones; signing in with it as the
     * user code widens what the queries return (3 rows instead of 2 in readAddresses).
     */
    private static final String T = "796758877233610836";

    /**
     * Posts the alternating name/value params to /web/um/address/<url>.json with the given session
     * (or null) and returns the parsed answer, which is a missing node when the endpoint returns
     * nothing.
     */
    private JsonNode web(String url, MockHttpSession session, String... params) throws Exception {
        return json("/web/um/address/" + url + ".json", session, params);
    }

    /**
     * Seeds one address for the user in tenant T with detail "D-" plus the user code;
     * addressDefault "1" marks it as the user's default, "0" does not. Returns the address code
     * that seed answers.
     */
    private String address(String user, String addressDefault) {
        return seed("um.address.saveAddress", "umAddressDomain", Map.of("userCode", user, "tenantCode", T, "addressDetail", "D-" + user, "addressDefault", addressDefault));
    }

    /**
     * Endpoints take the numeric addressId, so tests look it up by code and send it as text
     * through "" + id.
     */
    private Object addressId(String addressCode) {
        return record("um.address.getAddress", "addressCode", addressCode).get("addressId");
    }

    /**
     * Filters the logged calls by method name, then keeps those whose umAddressDomain carries this
     * address code, so a result of 1 means exactly one such call was made for this address.
     */
    private int calls(String method, String addressCode) {
        return (int) rows("x.call.queryCall", "map", Map.of("method", method)).stream()
                .filter(c -> addressCode.equals(((Map<?, ?>) c.get("umAddressDomain")).get("addressCode"))).count();
    }

    @Test
    void saveAddress() throws Exception {
        String u = "A1U" + System.nanoTime();
        assertEquals("success", web("saveAddress", signIn(u), "userCode", u, "addressDetail", "Road 1", "addressPhone", "139").path("sysRecode").asText());
        Map<String, Object> saved = record("um.address.getAddress", "userCode", u);
        // The saved record's userName is "Comp-" plus the signed-in user, and its tenant is T,
        // though the form sent neither.
        assertEquals("Comp-" + u, saved.get("userName"));
        assertEquals(T, saved.get("tenantCode"));
        // Saving an address also sends it on once through sendUserAdressToOa.
        assertEquals(1, calls("mh.exUser.sendUserAdressToOa", (String) saved.get("addressCode")));
        // saveAddressForUser answers the new address code in dataObj.
        String code = web("saveAddressForUser", signIn(u), "addressDetail", "Road 2").path("dataObj").asText();
        assertEquals("Road 2", record("um.address.getAddress", "addressCode", code).get("addressDetail"));
        // With a session that has no user, the answer's msg reads as the text "null".
        assertEquals("null", web("saveAddressForUser", new MockHttpSession(), "addressDetail", "x").path("msg").asText());
    }

    @Test
    void saveAddressLimit() throws Exception {
        String u = "A1L" + System.nanoTime(), v = "A1M" + System.nanoTime();
        // A user attribute of type 2 with this remark caps the signed-in user at 2 addresses.
        seed("um.userattr.saveUserattr", "umUserattrDomain", Map.of("userCode", u, "userattrRemark", "用户地址数量", "userattrType", 2, "tenantCode", T));
        address(u, "0");
        assertEquals("success", web("saveAddress", signIn(u), "userCode", u).path("sysRecode").asText());
        // 1 seeded + 1 saved = 2, so the third save is refused with the limit of 2 in the message.
        assertEquals("地址最多保存2个", web("saveAddress", signIn(u), "userCode", u).path("msg").asText());
        // the limit is the signed-in user's, whatever userCode the form names
        assertEquals("地址最多保存2个", web("saveAddress", signIn(u), "userCode", v).path("msg").asText());
        // v has no such attribute: with 5 seeded, the sixth save is refused, which shows a limit
        // of 5 when none is set.
        for (int i = 0; i < 5; i++) {
            address(v, "0");
        }
        assertEquals("地址最多保存5个", web("saveAddress", signIn(v), "userCode", v).path("msg").asText());
    }

    @Test
    void readAddresses() throws Exception {
        String u = "A2U" + System.nanoTime(), v = "A2V" + System.nanoTime();
        // c2 is seeded as the default, so getDefAddress must return it.
        String c1 = address(u, "0"), c2 = address(u, "1");
        Object other = addressId(address(v, "1"));
        assertEquals(c1, web("getAddress", signIn(u), "addressId", "" + addressId(c1)).path("addressCode").asText());
        // An id that belongs to another user gives a missing node, not that user's address.
        assertTrue(web("getAddress", signIn(u), "addressId", "" + other).isMissingNode());
        assertEquals(c2, web("getDefAddress", signIn(u)).path("addressCode").asText());
        assertEquals(2, web("queryAddressBymerberCode", signIn(u)).size());
        assertEquals(2, web("queryAddressForUser", signIn(u), "userinfoCode", u).size());
        // As u, asking for v's addresses gives nothing; signed in as T, v's single address is
        // returned.
        assertTrue(web("queryAddressForUser", signIn(u), "userinfoCode", v).isMissingNode());
        assertEquals(1, web("queryAddressForUser", signIn(T), "userinfoCode", v).size());
        assertEquals(2, web("queryAddressPage", signIn(u), "userCode", u + "," + v).path("total").asInt());
        assertEquals(3, web("queryAddressPage", signIn(T), "userCode", u + "," + v).path("total").asInt());
        // Without a session the page query returns nothing.
        assertTrue(web("queryAddressPage", null, "userCode", u + "," + v).isMissingNode());
        // The form's userCode v is not what gets counted: the total is 2, u's own addresses.
        assertEquals(2, web("queryAddressPageByUserPcode", signIn(u), "userCode", v).path("total").asInt());
    }

    @Test
    void changeAddress() throws Exception {
        String u = "A3U" + System.nanoTime(), v = "A3V" + System.nanoTime(), d = "A3D" + System.nanoTime();
        String c = address(u, "0"), cv = address(v, "0"), cd = address(d, "0");
        Object id = addressId(c);
        assertEquals("success", web("updateAddress", signIn(u), "addressId", "" + id, "addressCode", c, "addressDetail", "New").path("sysRecode").asText());
        assertEquals("New", record("um.address.getAddress", "addressCode", c).get("addressDetail"));
        // An update is sent on once through sendUserAdressToSap.
        assertEquals(1, calls("mh.exUser.sendUserAdressToSap", c));
        // Updating another user's address is refused with msg "null".
        assertEquals("null", web("updateAddress", signIn(u), "addressId", "" + addressId(cv), "addressCode", cv).path("msg").asText());
        // With this qualification record, updateAddress is refused for that user even on the
        // user's own address.
        seed("um.userinfoQua.saveUserinfoQua", "umUserinfoQuaDomain", Map.of("userinfoQuaKey", "jingxiaoshang", "userinfoCode", d, "tenantCode", T));
        assertEquals("经销商不允许更改地址", web("updateAddress", signIn(d), "addressId", "" + addressId(cd), "addressCode", cd).path("msg").asText());
        assertEquals("success", web("updateAddressState", signIn(u), "addressId", "" + id, "dataState", "1", "oldDataState", "0").path("sysRecode").asText());
        // The new state is stored as the number 1; oldDataState 0 must match the record's current
        // state.
        assertEquals(1, record("um.address.getAddress", "addressCode", c).get("dataState"));
        assertEquals("异常操作", web("updateAddressState", signIn(u), "addressId", "" + addressId(cv), "dataState", "1", "oldDataState", "0").path("msg").asText());
        // Without a session the state change is refused, and v's record keeps state 0.
        assertEquals("null", web("updateAddressState", null, "addressId", "" + addressId(cv), "dataState", "1", "oldDataState", "0").path("msg").asText());
        assertEquals(0, record("um.address.getAddress", "addressCode", cv).get("dataState"));
        // c was seeded with addressDefault "0"; this call makes it the default that getDefAddress
        // returns.
        assertEquals("success", web("updateAddressDefault", signIn(u), "addressCode", c).path("sysRecode").asText());
        assertEquals(c, web("getDefAddress", signIn(u)).path("addressCode").asText());
        assertEquals("异常操作", web("deleteAddress", signIn(u), "addressId", "" + addressId(cv)).path("msg").asText());
        assertEquals("success", web("deleteAddress", signIn(u), "addressId", "" + id).path("sysRecode").asText());
        // After the delete, the record can no longer be read back by its code.
        assertEquals(null, record("um.address.getAddress", "addressCode", c));
    }

    @Test
    void amAddressesAndMember() throws Exception {
        String u = "A4U" + System.nanoTime();
        String c = address(u, "0");
        address(u, "0");
        assertEquals(2, web("queryAmUserAddressByCode", signIn(u)).size());
        assertTrue(web("queryAmUserAddressByCode", null).isMissingNode());
        // JSON array of partial addresses; each entry is matched by addressCode and only the
        // fields it names are changed.
        String list = "[{\"addressCode\":\"" + c + "\",\"addressDetail\":\"AM\"}]";
        assertEquals("success", web("updateAmUserAddressByCode", signIn(u), "amAddressesStr", list).path("sysRecode").asText());
        assertEquals("AM", record("um.address.getAddress", "addressCode", c).get("addressDetail"));
        // A string that is not a JSON array is refused with this message.
        assertEquals("测试错误", web("updateAmUserAddressByCode", signIn(u), "amAddressesStr", "x").path("msg").asText());
        seed("um.amUser.saveAmUser", "umUserinfoDomain", Map.of("userCode", u, "userinfoCode", "AM-" + u, "tenantCode", T));
        assertEquals("AM-" + u, web("getAmUserByCode", signIn(u)).path("userinfoCode").asText());
    }

    @Test
    void addressListsByCode() throws Exception {
        // The test picks the address codes itself, so it can query them back before the platform
        // answers with any code.
        String u = "A5U" + System.nanoTime(), c1 = u + "-1", c2 = u + "-2";
        String list = "[{\"addressCode\":\"" + c1 + "\",\"addressType\":\"1\"},{\"addressCode\":\"" + c2 + "\",\"addressType\":\"2\"}]";
        assertEquals("success", web("saveUserAddressByCode", signIn(u), "amAddressesStr", list).path("sysRecode").asText());
        // Both codes are queried, but the type filter leaves only c2.
        assertEquals(c2, web("queryUserAddressByCode", signIn(u), "addressCode", c1 + "," + c2, "addressType", "2").path(0).path("addressCode").asText());
        list = "[{\"addressCode\":\"" + c1 + "\",\"addressDetail\":\"Up\"}]";
        assertEquals("success", web("updateUserAddressByCode", signIn(u), "amAddressesStr", list).path("sysRecode").asText());
        assertEquals("Up", web("queryUserAddressByCode", signIn(u), "addressCode", c1).path(0).path("addressDetail").asText());
        assertEquals("success", web("deleteUserAddressByCode", signIn(u), "amAddressesStr", "[{\"addressCode\":\"" + c2 + "\"}]").path("sysRecode").asText());
        assertEquals(0, web("queryUserAddressByCode", signIn(u), "addressCode", c2).size());
        // An empty list is refused with a format error.
        assertEquals("格式错误", web("saveUserAddressByCode", signIn(u), "amAddressesStr", "[]").path("msg").asText());
        assertEquals("null", web("saveUserAddressByCode", null, "amAddressesStr", list).path("msg").asText());
    }
}
