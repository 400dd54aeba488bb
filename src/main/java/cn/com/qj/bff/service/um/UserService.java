package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 用户服务
 *
 */
@Repository
public class UserService extends SupperFacade {
}
