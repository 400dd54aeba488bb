/*
 * Describes one exact-match condition: a field name plus either a single value or a list of
 * values; the class never checks which of the two is set.
 */
package cn.com.qj.bff.domain.es;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索引擎精确查询条件
 */
public class AccurateQueryDomain implements Serializable {

    private String accurateField;
    /**
     * Single-value form kept alongside accurateFieldValues; no rule here says only one is filled,
     * so whoever reads both must choose which one wins.
     */
    private String accurateFieldValue;
    private List<String> accurateFieldValues;

    public String getAccurateField() {
        return accurateField;
    }

    public void setAccurateField(String accurateField) {
        this.accurateField = accurateField;
    }

    public String getAccurateFieldValue() {
        return accurateFieldValue;
    }

    public void setAccurateFieldValue(String accurateFieldValue) {
        this.accurateFieldValue = accurateFieldValue;
    }

    public List<String> getAccurateFieldValues() {
        return accurateFieldValues;
    }

    public void setAccurateFieldValues(List<String> accurateFieldValues) {
        this.accurateFieldValues = accurateFieldValues;
    }
}
