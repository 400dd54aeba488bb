/*
 * Pages through distribution settings by forwarding the caller's filter map to the platform's
 * sh.shsettl query.
 */
package cn.com.qj.bff.service.sh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.sh.ShShsettlReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 分销设置服务
 *
 */
@Repository
public class ShShsettlService extends SupperFacade {

    /**
     * 查询分销设置分页列表
     *
     */
    public SupQueryResult<ShShsettlReDomain> queryShsettlPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sh.shsettl.queryShsettlPage");
        // The filter map is serialized as JSON under "map"; the result is parsed into
        // ShShsettlReDomain rows.
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, ShShsettlReDomain.class);
    }
}
