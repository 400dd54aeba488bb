/*
 * A serializable pair of a channel code and its display name. Both fields start as null and are
 * read and written only through the getters and setters.
 */
package cn.com.qj.bff.common.bean;

import java.io.Serializable;

/**
 * 渠道
 *
 */
public class DisChannel implements Serializable {

    /**
     * A fixed serial version, so that serialized instances stay readable while the field set stays
     * the same.
     */
    private static final long serialVersionUID = 1L;

    private String channelCode;

    private String channelName;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
