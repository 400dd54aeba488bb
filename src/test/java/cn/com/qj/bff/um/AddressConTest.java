package cn.com.qj.bff.um;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import cn.com.qj.bff.BffTestBase;
import cn.com.qj.bff.common.send.PostParamMap;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** A1–A5: the address jobs of AddressCon through MockMvc and the stand-in. */
class AddressConTest extends BffTestBase {

    private static final String T = "796758877233610836";

    private Object body(String url, MockHttpSession session, String... kv) throws Exception {
        MockHttpServletRequestBuilder rb = post("/web/um/address/" + url + ".json").session(session);
        for (int i = 0; i < kv.length; i += 2) rb.param(kv[i], kv[i + 1]);
        String body = mvc.perform(rb).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return body.isEmpty() ? null : new ObjectMapper().readValue(body, Object.class);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> web(String url, MockHttpSession session, String... kv) throws Exception {
        return (Map<String, Object>) body(url, session, kv);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String url, MockHttpSession session, String... kv) throws Exception {
        return (List<Map<String, Object>>) body(url, session, kv);
    }

    private String save(String api, String key, Map<String, Object> domain) {
        PostParamMap<String, Object> p = new PostParamMap<>(api);
        p.putParamToJson(key, domain);
        return String.valueOf(router.sendMesReBean(p).getDataObj());
    }

    private String address(String user) {
        return save("um.address.saveAddress", "umAddressDomain", Map.of("userCode", user, "tenantCode", T, "addressDetail", "D-" + user, "dataState", 0));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> record(String api, String key, Object value) {
        PostParamMap<String, Object> p = new PostParamMap<>(api);
        p.putParam(key, value);
        return router.senReObject(p, Map.class);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<Map> calls(String method, String addressCode) {
        PostParamMap<String, Object> p = new PostParamMap<>("x.call.queryCallPage");
        p.putParamToJson("map", Map.of("method", method));
        return router.senReSupObject(p, Map.class).getList().stream()
                .filter(c -> addressCode.equals(((Map<?, ?>) c.get("umAddressDomain")).get("addressCode"))).toList();
    }

    @Test
    void saveAddress() throws Exception {
        String u = "A1U" + System.nanoTime();
        Map<String, Object> re = web("saveAddress", signIn(u), "userCode", u, "addressDetail", "Road 1", "addressPhone", "139");
        assertEquals("success", re.get("sysRecode"));
        Map<String, Object> saved = record("um.address.getAddress", "userCode", u);
        assertEquals("Comp-" + u, saved.get("userName"));
        assertEquals(T, saved.get("tenantCode"));
        assertEquals(1, calls("mh.exUser.sendUserAdressToOa", (String) saved.get("addressCode")).size());
        re = web("saveAddressForUser", signIn(u), "addressDetail", "Road 2");
        assertEquals("Road 2", record("um.address.getAddress", "addressCode", re.get("dataObj")).get("addressDetail"));
        assertEquals("null", web("saveAddressForUser", new MockHttpSession(), "addressDetail", "x").get("msg"));
    }

    @Test
    void saveAddressLimit() throws Exception {
        String u = "A1L" + System.nanoTime(), v = "A1M" + System.nanoTime();
        save("um.userattr.saveUserattr", "umUserattrDomain", Map.of("userCode", u, "userattrRemark", "用户地址数量", "userattrType", 2, "tenantCode", T));
        address(u);
        assertEquals("success", web("saveAddress", signIn(u), "userCode", u).get("sysRecode"));
        assertEquals("地址最多保存2个", web("saveAddress", signIn(u), "userCode", u).get("msg"));
        for (int i = 0; i < 5; i++) address(v);
        assertEquals("地址最多保存5个", web("saveAddress", signIn(v), "userCode", v).get("msg"));
    }

    @Test
    void readAddresses() throws Exception {
        String u = "A2U" + System.nanoTime(), v = "A2V" + System.nanoTime();
        String c1 = address(u);
        address(u);
        Object other = record("um.address.getAddress", "addressCode", address(v)).get("addressId");
        Object id = record("um.address.getAddress", "addressCode", c1).get("addressId");
        assertEquals(c1, web("getAddress", signIn(u), "addressId", "" + id).get("addressCode"));
        assertNull(web("getAddress", signIn(u), "addressId", "" + other));
        assertEquals(c1, web("getDefAddress", signIn(u)).get("addressCode"));
        assertEquals(2, list("queryAddressBymerberCode", signIn(u)).size());
        assertEquals(1, list("queryAddressForUser", signIn(u), "userinfoCode", v).size());
        assertEquals(3, web("queryAddressPage", signIn(u), "userCode", u + "," + v).get("total"));
        assertEquals(2, web("queryAddressPageByUserPcode", signIn(u), "userCode", v).get("total"));
    }

    @Test
    void changeAddress() throws Exception {
        String u = "A3U" + System.nanoTime(), v = "A3V" + System.nanoTime(), d = "A3D" + System.nanoTime();
        String c = address(u), cv = address(v), cd = address(d);
        Object id = record("um.address.getAddress", "addressCode", c).get("addressId");
        Object idv = record("um.address.getAddress", "addressCode", cv).get("addressId");
        Object idd = record("um.address.getAddress", "addressCode", cd).get("addressId");
        assertEquals("success", web("updateAddress", signIn(u), "addressId", "" + id, "addressCode", c, "addressDetail", "New").get("sysRecode"));
        assertEquals("New", record("um.address.getAddress", "addressCode", c).get("addressDetail"));
        assertEquals(1, calls("mh.exUser.sendUserAdressToSap", c).size());
        assertEquals("null", web("updateAddress", signIn(u), "addressId", "" + idv, "addressCode", cv).get("msg"));
        save("um.userinfoQua.saveUserinfoQua", "umUserinfoQuaDomain", Map.of("userinfoQuaKey", "jingxiaoshang", "userinfoCode", d, "tenantCode", T));
        assertEquals("经销商不允许更改地址", web("updateAddress", signIn(d), "addressId", "" + idd, "addressCode", cd).get("msg"));
        assertEquals("success", web("updateAddressState", signIn(u), "addressId", "" + id, "dataState", "1", "oldDataState", "0").get("sysRecode"));
        assertEquals(1, record("um.address.getAddress", "addressCode", c).get("dataState"));
        assertEquals("success", web("updateAddressDefault", signIn(u), "addressCode", c).get("sysRecode"));
        assertEquals("异常操作", web("deleteAddress", signIn(u), "addressId", "" + idv).get("msg"));
        assertEquals("success", web("deleteAddress", signIn(u), "addressId", "" + id).get("sysRecode"));
        assertNull(record("um.address.getAddress", "addressCode", c));
    }

    @Test
    void amAddressesAndMember() throws Exception {
        String u = "A4U" + System.nanoTime();
        String c = address(u);
        address(u);
        assertEquals(2, list("queryAmUserAddressByCode", signIn(u)).size());
        String list = "[{\"addressCode\":\"" + c + "\",\"addressDetail\":\"AM\"}]";
        assertEquals("success", web("updateAmUserAddressByCode", signIn(u), "amAddressesStr", list).get("sysRecode"));
        assertEquals("AM", record("um.address.getAddress", "addressCode", c).get("addressDetail"));
        assertEquals("测试错误", web("updateAmUserAddressByCode", signIn(u), "amAddressesStr", "x").get("msg"));
        assertEquals(u, web("getAmUserByCode", signIn(u)).get("userCode"));
    }

    @Test
    void addressListsByCode() throws Exception {
        String u = "A5U" + System.nanoTime(), c1 = u + "-1", c2 = u + "-2";
        String list = "[{\"addressCode\":\"" + c1 + "\",\"addressType\":\"1\"},{\"addressCode\":\"" + c2 + "\",\"addressType\":\"2\"}]";
        assertEquals("success", web("saveUserAddressByCode", signIn(u), "amAddressesStr", list).get("sysRecode"));
        List<Map<String, Object>> found = list("queryUserAddressByCode", signIn(u), "addressCode", c1 + "," + c2, "addressType", "2");
        assertEquals(c2, found.get(0).get("addressCode"));
        list = "[{\"addressCode\":\"" + c1 + "\",\"addressDetail\":\"Up\"}]";
        assertEquals("success", web("updateUserAddressByCode", signIn(u), "amAddressesStr", list).get("sysRecode"));
        found = list("queryUserAddressByCode", signIn(u), "addressCode", c1);
        assertEquals("Up", found.get(0).get("addressDetail"));
        assertEquals("success", web("deleteUserAddressByCode", signIn(u), "amAddressesStr", "[{\"addressCode\":\"" + c2 + "\"}]").get("sysRecode"));
        assertEquals(0, list("queryUserAddressByCode", signIn(u), "addressCode", c2).size());
        assertEquals("格式错误", web("saveUserAddressByCode", signIn(u), "amAddressesStr", "[]").get("msg"));
    }
}
