package cn.com.qj.bff;

import cn.com.qj.bff.common.send.HtmlIBaseService;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.springmvc.SpringmvcController;
import cn.com.qj.bff.stub.PlatformStandIn;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;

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
        registry.add("bff.routerUrl", () -> "http://localhost:" + STAND_IN.getAddress().getPort() + "/router");
    }

    /** Posts the params (name, value, ...) to a BFF url, in the session when one is given. */
    protected ResultActions perform(String url, MockHttpSession session, String... params) throws Exception {
        MockHttpServletRequestBuilder req = MockMvcRequestBuilders.post(url);
        if (null != session) {
            req.session(session);
        }
        for (int i = 0; i < params.length; i += 2) {
            req.param(params[i], params[i + 1]);
        }
        return mvc.perform(req);
    }

    /** Seeds the stand-in with the save call a service sends; answers the dataObj (the new code). */
    protected Object seed(String api, String name, Object domain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>(api);
        pmap.putParamToJson(name, domain);
        return router.sendMesReBean(pmap).getDataObj();
    }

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
        try (Jedis jedis = new Jedis("localhost", 6379)) {
            jedis.hset(key, field, value);
        }
    }
}
