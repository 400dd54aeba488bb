/*
 * A response envelope holding a result code, a message and a data object. Whether it counts as
 * success depends only on the code being equal to SUCCESS.
 */
package cn.com.qj.bff.core.bean;

import java.io.Serializable;

/**
 * 接口返回
 *
 */
public class HtmlJsonReBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String ERRORCODE = "error";

    public static final String SUCCESS = "success";

    /**
     * Defaults to SUCCESS, so the no-argument and data constructors both make successful results.
     * Only the two-argument constructor or the setter can mark an error.
     */
    private String sysRecode = SUCCESS;

    private String msg;

    private Object dataObj;

    public HtmlJsonReBean() {
    }

    public HtmlJsonReBean(String sysRecode, String msg) {
        this.sysRecode = sysRecode;
        this.msg = msg;
    }

    public HtmlJsonReBean(Object dataObj) {
        this.dataObj = dataObj;
    }

    /**
     * Any code other than SUCCESS, null included, counts as a failure.
     */
    public boolean isSuccess() {
        return SUCCESS.equals(sysRecode);
    }

    public String getSysRecode() {
        return sysRecode;
    }

    public void setSysRecode(String sysRecode) {
        this.sysRecode = sysRecode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getDataObj() {
        return dataObj;
    }

    public void setDataObj(Object dataObj) {
        this.dataObj = dataObj;
    }
}
