package cn.com.qj.bff.service.dis;

import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * 渠道
 *
 */
@Repository
public class DisChannelService extends SupperFacade {
}
