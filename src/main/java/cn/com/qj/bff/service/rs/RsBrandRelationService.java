/*
 * Queries brand relation records a page at a time through rs.brandRelation.queryBrandRelationPage,
 * sending the caller's filter map and returning rows typed as RsBrandRelationReDomain.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsBrandRelationReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 品牌关联
 *
 */
@Repository
public class RsBrandRelationService extends SupperFacade {

    /**
     * 描述: 查询品牌关联分页列表
     *
     */
    public SupQueryResult<RsBrandRelationReDomain> queryBrandRelationPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.brandRelation.queryBrandRelationPage");
        pmap.putParamToJson("map", map);
        // Each row of the returned page is built as RsBrandRelationReDomain from the response.
        return this.htmlIBaseService.sendReSupObject(pmap, RsBrandRelationReDomain.class);
    }
}
