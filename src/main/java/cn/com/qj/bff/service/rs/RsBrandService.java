/*
 * Forwards goods brand calls to the rs.brand routes: a paged query, save, get by id, update,
 * delete, state change and a lookup by name within a tenant. Every method builds one PostParamMap
 * named for its route and sends it through the inherited htmlIBaseService. Writes return an
 * HtmlJsonReBean status, while reads return RsBrandReDomain records or a page of them.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsBrandDomain;
import cn.com.qj.bff.domain.rs.RsBrandReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 商品品牌
 *
 */
@Repository
public class RsBrandService extends SupperFacade {

    /**
     * 描述: 查询商品品牌分页列表
     *
     */
    public SupQueryResult<RsBrandReDomain> queryBrandPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.brand.queryBrandPage");
        pmap.putParamToJson("map", map);
        // Filter and paging keys come only from the caller's map.
        return this.htmlIBaseService.sendReSupObject(pmap, RsBrandReDomain.class);
    }

    /**
     * 描述: 新增商品品牌
     *
     */
    public HtmlJsonReBean saveBrand(RsBrandDomain rsBrandDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.brand.saveBrand");
        // The status bean is returned unchanged, so callers check its success themselves.
        pmap.putParamToJson("rsBrandDomain", rsBrandDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 获取商品品牌
     *
     */
    public RsBrandReDomain getBrand(Integer brandId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.brand.getBrand");
        // Get and delete key the record only by brandId, while getBrandByName needs the tenant
        // code as well.
        pmap.putParam("brandId", brandId);
        return this.htmlIBaseService.sendReObject(pmap, RsBrandReDomain.class);
    }

    /**
     * 描述: 更新商品品牌
     *
     */
    public HtmlJsonReBean updateBrand(RsBrandDomain rsBrandDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.brand.updateBrand");
        pmap.putParamToJson("rsBrandDomain", rsBrandDomain);
        // Update reuses the save's key name rsBrandDomain, so the same domain object shape serves
        // both routes.
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 删除商品品牌
     *
     */
    public HtmlJsonReBean deleteBrand(Integer brandId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.brand.deleteBrand");
        pmap.putParam("brandId", brandId);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 更新商品品牌状态
     *
     */
    public HtmlJsonReBean updateBrandState(Integer brandId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.brand.updateBrandState");
        pmap.putParam("brandId", brandId);
        pmap.putParam("dataState", dataState);
        // The old state is sent with the new one, and nothing here compares them.
        pmap.putParam("oldDataState", oldDataState);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 按名称获取商品品牌
     *
     */
    public RsBrandReDomain getBrandByName(String brandName, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.brand.getBrandByName");
        // The name is sent as given, with no trimming or case change here.
        pmap.putParam("brandName", brandName);
        pmap.putParam("tenantCode", tenantCode);
        return this.htmlIBaseService.sendReObject(pmap, RsBrandReDomain.class);
    }
}
