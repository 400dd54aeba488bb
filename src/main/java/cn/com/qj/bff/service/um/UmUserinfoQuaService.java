/*
 * Pages through member qualification records by forwarding the caller's filter map to
 * um.userinfoQua.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 会员资质
 *
 */
@Repository
public class UmUserinfoQuaService extends SupperFacade {

    /**
     * 描述: 查询会员资质分页列表
     *
     */
    public SupQueryResult<UmUserinfoQuaReDomain> queryUserinfoQuaPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.userinfoQua.queryUserinfoQuaPage");
        // The filter map is serialized as JSON under "map"; the rows are parsed into
        // UmUserinfoQuaReDomain.
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, UmUserinfoQuaReDomain.class);
    }
}
