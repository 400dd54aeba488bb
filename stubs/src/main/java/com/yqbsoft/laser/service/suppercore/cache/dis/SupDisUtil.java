/*
 * Stand-in for the maker's library class of the same name: reads the platform's cache hashes from Redis through Jedis.
 */
package com.yqbsoft.laser.service.suppercore.cache.dis;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

import redis.clients.jedis.Jedis;

public class SupDisUtil {

    private static String host = "localhost";

    private static int port = 6379;

    public static void connect(String redisHost, int redisPort) {
        host = redisHost;
        port = redisPort;
    }

    public static String getMap(String key, String field) {
        try (Jedis jedis = new Jedis(host, port)) {
            return jedis.hget(key, field);
        }
    }

    public static <T> T getMapJson(String key, String field, Class<T> clazz) {
        return JsonUtil.buildNormalBinder().getJsonToObject(getMap(key, field), clazz);
    }
}
