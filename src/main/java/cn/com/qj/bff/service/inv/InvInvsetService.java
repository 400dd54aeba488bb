/*
 * Forwards a caller-built filter map to the inv.invset.queryInvsetPage route through the inherited
 * htmlIBaseService and returns the matching rows as a page result.
 */
package cn.com.qj.bff.service.inv;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.inv.InvInvsetReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 开票设置
 *
 */
@Repository
public class InvInvsetService extends SupperFacade {

    /**
     * 描述: 查询开票设置分页列表
     *
     */
    public SupQueryResult<InvInvsetReDomain> queryInvsetPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("inv.invset.queryInvsetPage");
        pmap.putParamToJson("map", map);
        // Passing InvInvsetReDomain.class tells the sender which type to build each row of the
        // returned page from.
        return this.htmlIBaseService.sendReSupObject(pmap, InvInvsetReDomain.class);
    }
}
