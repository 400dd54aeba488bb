/*
 * Returns only the shsettlCode of a settlement setting, as a serializable bean with one getter and
 * one setter.
 */
package cn.com.qj.bff.domain.sh;

import java.io.Serializable;

/**
 * 分销设置返回
 */
public class ShShsettlReDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String shsettlCode;

    public String getShsettlCode() {
        return shsettlCode;
    }

    public void setShsettlCode(String shsettlCode) {
        this.shsettlCode = shsettlCode;
    }
}
