/*
 * Stand-in for the maker's library class of the same name: copies the properties that both beans have, destination first.
 */
package com.yqbsoft.laser.service.tool.util;

public class BeanUtils {

    public static void copyAllPropertys(Object dest, Object src) throws Exception {
        org.springframework.beans.BeanUtils.copyProperties(src, dest);
    }
}
