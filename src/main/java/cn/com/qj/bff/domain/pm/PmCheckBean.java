/*
 * Bundles the inputs of a check: a channel code, a proappCode, a tenant code and a UserBean, all
 * mutable and unchecked.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

/**
 * 营销校验: 渠道、终端、用户
 */
public class PmCheckBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelCode;
    private String proappCode;
    private String tenantCode;
    /**
     * The UserBean reference is stored as given and returned as the same object, so changes made
     * through it are visible here; it is null until set.
     */
    private UserBean userBean;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }
}
