/*
 * Queries pages of CmsTginfoMenuReDomain records remotely. The caller's map is sent whole as the
 * "map" parameter on route "cms.tginfoMenu.queryTginfoMenuPage", and the reply comes back as a
 * SupQueryResult. No filter or paging key is added here.
 */
package cn.com.qj.bff.service.cms;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.cms.CmsTginfoMenuReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 站点栏目
 *
 */
@Repository
public class CmsTginfoMenuService extends SupperFacade {

    /**
     * 描述: 查询站点栏目分页列表
     *
     */
    public SupQueryResult<CmsTginfoMenuReDomain> queryTginfoMenuPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.tginfoMenu.queryTginfoMenuPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, CmsTginfoMenuReDomain.class);
    }
}
