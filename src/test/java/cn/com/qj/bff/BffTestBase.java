package cn.com.qj.bff;

import cn.com.qj.bff.common.send.HtmlIBaseService;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.springmvc.SpringmvcController;
import cn.com.qj.bff.stub.PlatformStandIn;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import redis.clients.jedis.Jedis;

/**
 * Base of the tests: the real Spring context, the platform stand-in in this JVM on a free port, Redis on localhost.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class BffTestBase {

    /**
     * This is static so it starts once per JVM, before the Spring context needs its port in
     * routerUrl. Port 0 lets the OS pick a free one.
     */
    private static final HttpServer STAND_IN = startStandIn();

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected HtmlIBaseService router;

    private static HttpServer startStandIn() {
        try {
            return PlatformStandIn.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @DynamicPropertySource
    static void routerUrl(DynamicPropertyRegistry registry) {
        // This points the context's bff.routerUrl at that server's /router path on the chosen
        // port.
        registry.add("bff.routerUrl", () -> "http://localhost:" + STAND_IN.getAddress().getPort() + "/router");
    }

    /** Posts the params (name, value, ...) to a BFF url, in the session when one is given. */
    protected ResultActions perform(String url, MockHttpSession session, String... params) throws Exception {
        MockHttpServletRequestBuilder req = MockMvcRequestBuilders.post(url);
        if (null != session) {
            req.session(session);
        }
        // Params are name/value pairs. An odd count throws on the last name.
        for (int i = 0; i < params.length; i += 2) {
            req.param(params[i], params[i + 1]);
        }
        return mvc.perform(req);
    }

    /** Posts to a BFF url and reads the answer (a missing node when it is empty). */
    protected JsonNode json(String url, MockHttpSession session, String... params) throws Exception {
        return new ObjectMapper().readTree(perform(url, session, params).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /** Seeds the stand-in with the save call a service sends (a domain, or its JSON written with ' for "); answers the dataObj. */
    protected String seed(String api, String name, Object domain) {
        // Every ' becomes ", including inside values, so JSON can be written in Java literals
        // without escapes.
        Object value = domain instanceof String ? ((String) domain).replace('\'', '"') : domain;
        // String.valueOf turns a null dataObj into the text "null".
        return String.valueOf(router.sendMesReBean(params(api, name, value)).getDataObj());
    }

    /** What a get call of the stand-in answers for the params (name, value, ...), or null. */
    @SuppressWarnings("unchecked")
    protected Map<String, Object> record(String api, Object... params) {
        return router.sendReObject(params(api, params), Map.class);
    }

    /** What a list call of the stand-in answers for the params (a map as JSON); x.call.queryCall reads the calls it kept. */
    @SuppressWarnings("unchecked")
    protected List<Map<String, Object>> rows(String api, Object... params) {
        return (List<Map<String, Object>>) (List<?>) router.sendReList(params(api, params), Map.class);
    }

    /**
     * This builds params the same way the services do. Map values go as JSON and everything else
     * as plain parameters.
     */
    private static PostParamMap<String, Object> params(String api, Object... params) {
        PostParamMap<String, Object> pmap = new PostParamMap<>(api);
        for (int i = 0; i < params.length; i += 2) {
            if (params[i + 1] instanceof Map) {
                pmap.putParamToJson((String) params[i], params[i + 1]);
            } else {
                pmap.putParam((String) params[i], params[i + 1]);
            }
        }
        return pmap;
    }

    /**
     * The given code serves as both userPcode and userCode. Name and company derive from it, e.g.
     * "U1" gives "Name-U1" and "Comp-U1".
     */
    protected MockHttpSession signIn(String userPcode) {
        UserSession userSession = new UserSession();
        userSession.setUserPcode(userPcode);
        userSession.setUserCode(userPcode);
        userSession.setUserName("Name-" + userPcode);
        userSession.setMerberCompname("Comp-" + userPcode);
        userSession.setTenantCode("796758877233610836");
        MockHttpSession session = new MockHttpSession();
        session.setAttribute(SpringmvcController.USER_SESSION, userSession);
        return session;
    }

    protected void hset(String key, String field, String value) {
        // Each call opens and closes its own connection to localhost:6379, so Redis must be
        // running there.
        try (Jedis jedis = new Jedis("localhost", 6379)) {
            jedis.hset(key, field, value);
        }
    }
}
