/*
 * Queries delivery orders and their goods lines, and builds one order together with its lines.
 * getSendgoodsByCode fetches the order header first. Only when the header exists does it query the
 * lines through querySendgoodsGoodsPage, using the same tenant and order code.
 */
package cn.com.qj.bff.service.sg;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 发货单
 *
 */
@Repository
public class SgSendgoodsService extends SupperFacade {

    /**
     * 描述: 查询发货单分页列表
     *
     */
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPage(Map<String, Object> map) {
        // The filter map is sent as JSON under "map"; the result is a paged list of order headers.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.querySendgoodsPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, SgSendgoodsReDomain.class);
    }

    /**
     * 描述: 查询发货单商品分页列表
     *
     */
    public SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage(Map<String, Object> map) {
        // Its lines come back as SgSendgoodsGoodsReDomain. getSendgoodsByCode uses this query to
        // fill one order.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.querySendgoodsGoodsPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, SgSendgoodsGoodsReDomain.class);
    }

    /**
     * 描述: 根据编号获取发货单及其商品
     *
     */
    public SgSendgoodsReDomain getSendgoodsByCode(String tenantCode, String sendgoodsCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.getSendgoodsByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsCode", sendgoodsCode);
        SgSendgoodsReDomain sgSendgoodsReDomain = this.htmlIBaseService.sendReObject(pmap, SgSendgoodsReDomain.class);
        // No header means no order, so the lines query is skipped.
        if (null == sgSendgoodsReDomain) {
            return null;
        }
        // The lines are filtered only by tenant and order code.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsCode", sendgoodsCode);
        SupQueryResult<SgSendgoodsGoodsReDomain> supQueryResult = querySendgoodsGoodsPage(map);
        // A null lines result leaves the header's line list unset, but the header is still
        // returned.
        if (null != supQueryResult) {
            sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(supQueryResult.getList());
        }
        return sgSendgoodsReDomain;
    }
}
