/*
 * Flattens multi-valued request parameters, as servlet parameter maps give them, into one value
 * per key.
 */
package cn.com.qj.bff.core.util;

import java.util.HashMap;
import java.util.Map;

public class HtmlUtil {

    /**
     * 请求参数转为单值Map
     *
     */
    public static Map<String, Object> tranMap(Map<String, String[]> paramMap) {
        // A null input gives null, not an empty map.
        if (null == paramMap) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, String[]> entry : paramMap.entrySet()) {
            String[] values = entry.getValue();
            // Only the first value is kept, so a=[x,y] becomes a=x. A null or empty array maps the
            // key to null, and the key is still kept.
            map.put(entry.getKey(), null == values || values.length == 0 ? null : values[0]);
        }
        return map;
    }
}
