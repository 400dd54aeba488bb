/*
 * Queries rebate user records a page at a time through reb.pointsUsers.queryPointsUsersPage,
 * sending the caller's filter map and returning rows typed as RebPointsUsersReDomain.
 */
package cn.com.qj.bff.service.reb;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.reb.RebPointsUsersReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 返利用户
 *
 */
@Repository
public class RebPointsUsersService extends SupperFacade {

    /**
     * 描述: 查询返利用户分页列表
     *
     */
    public SupQueryResult<RebPointsUsersReDomain> queryPointsUsersPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("reb.pointsUsers.queryPointsUsersPage");
        // The map is sent as given, so any paging or tenant keys must already be in it.
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, RebPointsUsersReDomain.class);
    }
}
