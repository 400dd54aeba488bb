/*
 * Stand-in for the maker's library class of the same name, on Jackson: null on blank or bad text, unknown properties ignored.
 */
package com.yqbsoft.laser.service.tool.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class JsonUtil {

    private final ObjectMapper mapper;

    private JsonUtil(JsonInclude.Include include) {
        mapper = new ObjectMapper().setSerializationInclusion(include)
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }

    public static JsonUtil buildNormalBinder() {
        return new JsonUtil(JsonInclude.Include.ALWAYS);
    }

    public static JsonUtil buildNonDefaultBinder() {
        return new JsonUtil(JsonInclude.Include.NON_DEFAULT);
    }

    public static JsonUtil buildNonNullBinder() {
        return new JsonUtil(JsonInclude.Include.NON_NULL);
    }

    public String toJson(Object obj) {
        try {
            return mapper.writeValueAsString(obj);
        } catch (Exception e) {
            return null;
        }
    }

    public <T> T getJsonToObject(String json, Class<T> clazz) {
        return read(json, mapper.constructType(clazz));
    }

    public <T> List<T> getJsonToList(String json, Class<T> clazz) {
        return read(json, mapper.getTypeFactory().constructCollectionType(List.class, clazz));
    }

    public List<Map<String, Object>> getJsonToListByMap(String json, Class<?> valueClass) {
        return read(json, mapper.getTypeFactory().constructCollectionType(List.class,
                mapper.getTypeFactory().constructMapType(Map.class, String.class, valueClass)));
    }

    public <K, V> Map<K, V> getJsonToMap(String json, Class<K> keyClass, Class<V> valueClass) {
        return read(json, mapper.getTypeFactory().constructMapType(Map.class, keyClass, valueClass));
    }

    private <T> T read(String json, JavaType type) {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            return mapper.readValue(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
