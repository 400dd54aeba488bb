/*
 * Carries one search result: the raw hits in sourcelist, each a map from field name to value, and
 * count as a separate Long.
 */
package cn.com.qj.bff.domain.es;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 搜索引擎查询结果
 */
public class ReturnBean implements Serializable {

    private List<Map<String, Object>> sourcelist;
    /**
     * Boxed Long, so it is null until set, and unboxing it to a long while null throws
     * NullPointerException.
     */
    private Long count;

    public List<Map<String, Object>> getSourcelist() {
        return sourcelist;
    }

    public void setSourcelist(List<Map<String, Object>> sourcelist) {
        this.sourcelist = sourcelist;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }
}
