/*
 * Stand-in for the maker's library class of the same name: only the members this project calls.
 */
package com.yqbsoft.laser.service.tool.util;

public class EmptyUtil {

    public static boolean isEmpty(Object obj) {
        return null == obj;
    }
}
