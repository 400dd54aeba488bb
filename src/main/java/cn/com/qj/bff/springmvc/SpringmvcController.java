/*
 * Base class for controllers. It turns request parameters into platform query maps stamped with
 * the configured tenant, and reads the logged-in UserSession from the HTTP session. It also
 * resolves the channel, app and member codes, letting request parameters win and falling back to
 * the session or configuration. The tenant code, tenant member code and default channel come from
 * bff.* properties; getTenantCode ignores the request. The merchant code is the session user's
 * userPcode and fills the memberCode and memberBcode filters.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.log.BffLogger;
import cn.com.qj.bff.core.util.HtmlUtil;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Value;

/**
 * 控制器基类: 请求参数、登录用户、租户与渠道
 *
 */
public abstract class SpringmvcController {

    /**
     * Session attribute key under which the logged-in UserSession is stored and read.
     */
    public static final String USER_SESSION = "userSession";

    /**
     * The logger is created with the runtime subclass, so log entries name the concrete
     * controller.
     */
    protected BffLogger logger = new BffLogger(getClass());

    @Value("${bff.tenantCode}")
    private String tenantCode;

    @Value("${bff.tenantMemberCode}")
    private String tenantMemberCode;

    @Value("${bff.channelCode}")
    private String channelCode;

    protected abstract String getContext();

    protected String getTenantCode(HttpServletRequest request) {
        return tenantCode;
    }

    protected UserSession getUserSession(HttpServletRequest request) {
        // getSession(false) does not create a session, so an anonymous request yields a null
        // UserSession.
        HttpSession session = request.getSession(false);
        return null == session ? null : (UserSession) session.getAttribute(USER_SESSION);
    }

    protected UserSession getUserInfo(HttpServletRequest request) {
        return getUserSession(request);
    }

    protected Map<String, Object> assemMapParam(HttpServletRequest request) {
        Map<String, Object> map = HtmlUtil.tranMap(request.getParameterMap());
        // tenantCode is put after the request parameters are copied, so it overrides any
        // tenantCode the client sent.
        map.put("tenantCode", getTenantCode(request));
        return map;
    }

    protected Map<String, Object> assemMapMemberParam(HttpServletRequest request) {
        Map<String, Object> map = assemMapParam(request);
        // memberCode is null when nobody is logged in.
        map.put("memberCode", getMerchantCode(request));
        return map;
    }

    protected Map<String, Object> getQueryMapParams(HttpServletRequest request) {
        return assemMapParam(request);
    }

    protected Map<String, Object> getQueryMapParam(String keys, Object... values) {
        Map<String, Object> map = new HashMap<>();
        // Keys are comma-separated and paired with values by position; surplus keys or values are
        // dropped. For example, "a,b" with the single value 1 gives {a=1}.
        String[] keyArr = keys.split(",");
        for (int i = 0; i < keyArr.length && i < values.length; i++) {
            map.put(keyArr[i], values[i]);
        }
        return map;
    }

    protected Map<String, Object> getPageQueryMapParams(HttpServletRequest request) {
        Map<String, Object> map = assemMapParam(request);
        makeDefPage(map);
        return map;
    }

    protected Map<String, Object> getMemberBcodeQueryMapParams(HttpServletRequest request) {
        Map<String, Object> map = assemMapParam(request);
        map.put("memberBcode", getMerchantCode(request));
        return map;
    }

    protected void makeDefPage(Map<String, Object> map) {
        // putIfAbsent keeps any page or rows the request sent and otherwise defaults to page 1
        // with 10 rows.
        map.putIfAbsent("page", 1);
        map.putIfAbsent("rows", 10);
    }

    protected String getMerchantCode(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        return null == userSession ? null : userSession.getUserPcode();
    }

    protected String getNowChannel(HttpServletRequest request) {
        String requestChannel = request.getParameter("channelCode");
        // A blank or absent channelCode parameter falls back to the configured channel.
        return StringUtils.isBlank(requestChannel) ? channelCode : requestChannel;
    }

    protected String getPmChannel(HttpServletRequest request) {
        return getNowChannel(request);
    }

    protected String getProappCode(HttpServletRequest request) {
        String proappCode = request.getParameter("proappCode");
        UserSession userSession = getUserSession(request);
        // A non-blank request parameter wins; the session's proappCode is used only when the
        // parameter is blank and a user is logged in.
        return StringUtils.isBlank(proappCode) && null != userSession ? userSession.getProappCode() : proappCode;
    }

    protected String getOauthEnvCode(HttpServletRequest request) {
        return request.getParameter("oauthEnvCode");
    }

    protected String getTenantMemberCode(HttpServletRequest request) {
        return tenantMemberCode;
    }

    protected boolean checkMemquaPlat(HttpServletRequest request) {
        // True only when the logged-in user's pcode equals the configured tenant member code; with
        // no session it is false.
        return tenantMemberCode.equals(getMerchantCode(request));
    }

    protected DisChannel getChannelByMemRe(String memberCode, HttpServletRequest request) {
        String tenant = getTenantCode(request);
        // The channel-sort setting is read from the SupDisUtil cache under a key built from the
        // tenant. A blank member code or a missing setting returns null.
        String channelSort = SupDisUtil.getMap("DdFalgSetting-key", tenant + "-channelSort-channelSort");
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(channelSort)) {
            return null;
        }
        // The DisChannel cache key is memberCode, channelSort and tenant joined by hyphens.
        return SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-" + channelSort + "-" + tenant, DisChannel.class);
    }

    protected String getChannelByMem(String memberCode, HttpServletRequest request) {
        DisChannel disChannel = getChannelByMemRe(memberCode, request);
        // Only the channel code is taken from the cached DisChannel; null when none was found.
        return null == disChannel ? null : disChannel.getChannelCode();
    }
}
