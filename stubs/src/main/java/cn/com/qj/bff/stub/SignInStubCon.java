/*
 * Stand-in for the platform's sign-in service (not rebuilt): binds the UserSession fields from the form
 * and keeps the UserSession in the HTTP session, where SpringmvcController.getUserSession reads it.
 */
package cn.com.qj.bff.stub;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.springmvc.SpringmvcController;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/stub")
public class SignInStubCon {

    @PostMapping("signIn.json")
    @ResponseBody
    public HtmlJsonReBean signIn(HttpServletRequest request, UserSession userSession) {
        request.getSession(true).setAttribute(SpringmvcController.USER_SESSION, userSession);
        return new HtmlJsonReBean(userSession);
    }
}
