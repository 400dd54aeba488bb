/*
 * Calls a platform service by sending an HTTP form POST to the configured router URL, then binds
 * the JSON reply into the type the caller asks for. Each public method goes through the private
 * send. send puts the map's API code in a method field and adds every non-null entry, URL-encoded
 * as UTF-8. The public methods differ only in how they bind the returned text. If the HTTP
 * exchange fails, send logs the error and throws IllegalStateException, so callers get an
 * exception rather than a null result. Every call made through this bean shares one HTTP client.
 */
package cn.com.qj.bff.common.send;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.log.BffLogger;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 平台路由客户端: 以表单 POST 调用 method = apiCode
 *
 */
@Component
public class HtmlIBaseService {

    private static final String CODE = "common.send.HtmlIBaseService";

    private final BffLogger logger = new BffLogger(HtmlIBaseService.class);

    /**
     * Built once and reused for every call; each request to the router uses HTTP/1.1.
     */
    private final HttpClient httpClient = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

    /**
     * The router endpoint, taken from bff.routerUrl. send parses it with URI.create on every call,
     * outside the try block.
     */
    @Value("${bff.routerUrl}")
    private String routerUrl;

    public HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> pmap) {
        HtmlJsonReBean htmlJsonReBean = JsonUtil.buildNormalBinder().getJsonToObject(send(pmap), HtmlJsonReBean.class);
        // If the binder yields null, an error bean is returned with the API code as its message.
        // Callers can then test isSuccess without a null check.
        if (null == htmlJsonReBean) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, pmap.getApiCode());
        }
        return htmlJsonReBean;
    }

    public <T> T sendReObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
        return JsonUtil.buildNormalBinder().getJsonToObject(send(pmap), clazz);
    }

    @SuppressWarnings("unchecked")
    public <T> SupQueryResult<T> sendReSupObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
        // The list is first bound with no element type. It is then written back to JSON and bound
        // again as clazz, so its elements end up as T; the rest of the page result is kept as it
        // is.
        SupQueryResult<Object> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(send(pmap), SupQueryResult.class);
        if (null != supQueryResult && null != supQueryResult.getList()) {
            String listJson = JsonUtil.buildNormalBinder().toJson(supQueryResult.getList());
            supQueryResult.setList((List<Object>) JsonUtil.buildNormalBinder().getJsonToList(listJson, clazz));
        }
        return (SupQueryResult<T>) supQueryResult;
    }

    public <T> List<T> sendReList(PostParamMap<String, Object> pmap, Class<T> clazz) {
        return JsonUtil.buildNormalBinder().getJsonToList(send(pmap), clazz);
    }

    private String send(PostParamMap<String, Object> pmap) {
        List<String> fields = new ArrayList<>();
        // The API code is always the first field and is encoded like every value. A pmap that also
        // holds a method key sends that name twice.
        fields.add("method=" + URLEncoder.encode(pmap.getApiCode(), StandardCharsets.UTF_8));
        for (Map.Entry<String, Object> entry : pmap.entrySet()) {
            // Null values are left out rather than sent as empty fields. Other values are turned
            // into text with String.valueOf, so an Integer 10 is sent as 10 and a list is sent as
            // its toString.
            if (null != entry.getValue()) {
                fields.add(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8) + "="
                        + URLEncoder.encode(String.valueOf(entry.getValue()), StandardCharsets.UTF_8));
            }
        }
        HttpRequest httpRequest = HttpRequest.newBuilder(URI.create(routerUrl))
                .header("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofString(String.join("&", fields))).build();
        try {
            // The body is returned whatever the HTTP status is. Only exceptions thrown during the
            // exchange reach the catch.
            return httpClient.send(httpRequest, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
        } catch (Exception e) {
            logger.error(CODE + ".send." + pmap.getApiCode(), e.getMessage());
            // Catching InterruptedException clears the thread's interrupt flag, so this sets it
            // again and callers further up can still see the interruption.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            // 路由不可达不是"未找到": 交由调用方以错误返回
            throw new IllegalStateException(CODE + ".send." + pmap.getApiCode(), e);
        }
    }
}
