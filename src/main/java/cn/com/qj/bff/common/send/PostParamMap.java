/*
 * A HashMap of call parameters that also carries a fixed API code naming the service the router
 * should invoke. HtmlIBaseService reads both when it builds the form body.
 */
package cn.com.qj.bff.common.send;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.util.HashMap;

/**
 * 远程调用参数: apiCode 与各参数
 *
 */
public class PostParamMap<K, V> extends HashMap<K, V> {

    private static final long serialVersionUID = 1L;

    private final String apiCode;

    public PostParamMap(String apiCode) {
        this.apiCode = apiCode;
    }

    public String getApiCode() {
        return apiCode;
    }

    /**
     * The unchecked casts let String keys and any value go into a map of any K and V. They are
     * only consistent when the map is used as PostParamMap<String, Object>.
     */
    @SuppressWarnings("unchecked")
    public void putParam(String key, Object value) {
        put((K) key, (V) value);
    }

    @SuppressWarnings("unchecked")
    public void putParamToJson(String key, Object value) {
        // Stores the value as one JSON string made by the non-null binder, so the router receives
        // the whole object in a single form field.
        put((K) key, (V) JsonUtil.buildNonNullBinder().toJson(value));
    }
}
