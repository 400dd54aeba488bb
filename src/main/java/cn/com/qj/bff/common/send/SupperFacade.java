/*
 * A base for service classes. Each subclass gets the injected router client to make its remote
 * platform calls with.
 */
package cn.com.qj.bff.common.send;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 服务基类: 经路由调用平台服务
 *
 */
public abstract class SupperFacade {

    @Autowired
    protected HtmlIBaseService htmlIBaseService;
}
