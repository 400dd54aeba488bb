/*
 * Pages through user attributes by forwarding the caller's filter map to the platform's
 * um.userattr query.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.um.UmUserattrReDomainBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户属性
 *
 */
@Repository
public class UserattrService extends SupperFacade {

    /**
     * 描述: 查询用户属性分页列表
     *
     */
    public SupQueryResult<UmUserattrReDomainBean> queryUserattrPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.userattr.queryUserattrPage");
        // The filter map is sent as JSON under "map"; the rows come back as
        // UmUserattrReDomainBean.
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, UmUserattrReDomainBean.class);
    }
}
