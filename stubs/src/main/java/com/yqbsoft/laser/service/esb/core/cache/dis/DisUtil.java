/*
 * Stand-in for the maker's library class of the same name: the same Redis hash reads as SupDisUtil.
 */
package com.yqbsoft.laser.service.esb.core.cache.dis;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

public class DisUtil {

    public static <T> T getMapJson(String key, String field, Class<T> clazz) {
        return SupDisUtil.getMapJson(key, field, clazz);
    }
}
