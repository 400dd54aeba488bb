/*
 * Forwards rebate points settings calls to the reb.points routes: save, get, update, delete, state
 * change, a paged query and a paged per-user detail query. Each method builds one PostParamMap
 * keyed by route name and sends it through the inherited htmlIBaseService. Writes return an
 * HtmlJsonReBean status, and reads return typed records or pages.
 */
package cn.com.qj.bff.service.reb;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.reb.MaiHeRebPoints;
import cn.com.qj.bff.domain.reb.RebPointsDomain;
import cn.com.qj.bff.domain.reb.RebPointsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 返利开启使用比例
 *
 */
@Repository
public class RebPointsService extends SupperFacade {

    /**
     * 描述: 新增返利开启使用比例
     *
     */
    public HtmlJsonReBean savePoints(RebPointsDomain rebPointsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("reb.points.savePoints");
        pmap.putParamToJson("rebPointsDomain", rebPointsDomain);
        // The status bean is returned as received, and no success check is made here.
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 获取返利开启使用比例
     *
     */
    public RebPointsReDomain getPoints(Integer pointsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("reb.points.getPoints");
        // Lookup and delete both identify the record only by pointsId.
        pmap.putParam("pointsId", pointsId);
        return this.htmlIBaseService.sendReObject(pmap, RebPointsReDomain.class);
    }

    /**
     * 描述: 更新返利开启使用比例
     *
     */
    public HtmlJsonReBean updatePoints(RebPointsDomain rebPointsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("reb.points.updatePoints");
        // Save and update send the same domain type under the same key, differing only in route.
        pmap.putParamToJson("rebPointsDomain", rebPointsDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 删除返利开启使用比例
     *
     */
    public HtmlJsonReBean deletePoints(Integer pointsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("reb.points.deletePoints");
        pmap.putParam("pointsId", pointsId);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 查询返利开启使用比例分页列表
     *
     */
    public SupQueryResult<RebPointsReDomain> queryPointsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("reb.points.queryPointsPage");
        pmap.putParamToJson("map", map);
        // All paging and filter keys come from the caller's map unchanged.
        return this.htmlIBaseService.sendReSupObject(pmap, RebPointsReDomain.class);
    }

    /**
     * 描述: 更新返利开启使用比例状态
     *
     */
    public HtmlJsonReBean updatePointsState(Integer pointsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("reb.points.updatePointsState");
        pmap.putParam("pointsId", pointsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // Unlike updatePromotionState and updateBrandState, this state change also sends an extra
        // map through putParamToJson alongside the id and both states.
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 查询用户的返利详情
     *
     */
    public SupQueryResult<MaiHeRebPoints> queryPointsPageDetailes(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("reb.points.queryPointsPageDetailes");
        pmap.putParamToJson("map", map);
        // Detail rows come back as MaiHeRebPoints rather than RebPointsReDomain, so their shape
        // differs from the rows of queryPointsPage.
        return this.htmlIBaseService.sendReSupObject(pmap, MaiHeRebPoints.class);
    }
}
