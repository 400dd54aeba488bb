/*
 * Forwards user address operations to the platform's um.address APIs; each method sends exactly
 * one request. The methods fall into three groups: calls keyed by a numeric addressId, calls keyed
 * by userCode and tenantCode, and batch calls that send an AmAddress list as JSON. Answers are
 * parsed into a result bean, a single object or a list, depending on the send method used.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.AmAddress;
import cn.com.qj.bff.domain.um.UmAddressDomain;
import cn.com.qj.bff.domain.um.UmAddressReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户地址
 *
 */
@Repository
public class UmAddressService extends SupperFacade {

    /**
     * 描述: 查询用户地址分页列表
     *
     */
    public SupQueryResult<UmAddressReDomain> queryAddressPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.queryAddressPage");
        // The filter map is sent as JSON under "map"; the rows come back as UmAddressReDomain.
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, UmAddressReDomain.class);
    }

    /**
     * 描述: 增加用户地址
     *
     */
    public HtmlJsonReBean saveAddress(UmAddressDomain umAddressDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.saveAddress");
        // The whole domain is sent as JSON under "umAddressDomain"; the platform's answer bean is
        // returned.
        pmap.putParamToJson("umAddressDomain", umAddressDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 获取用户地址
     *
     */
    public UmAddressReDomain getAddress(Integer addressId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.getAddress");
        // A single address is addressed only by its numeric id, with no tenant parameter.
        pmap.putParam("addressId", addressId);
        return this.htmlIBaseService.sendReObject(pmap, UmAddressReDomain.class);
    }

    /**
     * 描述: 更新用户地址
     *
     */
    public HtmlJsonReBean updateAddress(UmAddressDomain umAddressDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.updateAddress");
        // Uses the same JSON parameter name as saveAddress, under the update API code.
        pmap.putParamToJson("umAddressDomain", umAddressDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 删除用户地址
     *
     */
    public HtmlJsonReBean deleteAddress(Integer addressId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.deleteAddress");
        // Deletion is keyed by addressId alone, like getAddress.
        pmap.putParam("addressId", addressId);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 更新用户地址状态
     *
     */
    public HtmlJsonReBean updateAddressState(Integer addressId, Integer dataState, Integer oldDataState) {
        // Both the target and the current data state are sent with the id.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.updateAddressState");
        pmap.putParam("addressId", addressId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 更新用户默认地址
     *
     */
    public HtmlJsonReBean updateAddressDefault(String userCode, String addressCode, String tenantCode) {
        // The default is set per user and tenant, identified by addressCode rather than by
        // addressId.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.updateAddressDefault");
        pmap.putParam("userCode", userCode);
        pmap.putParam("addressCode", addressCode);
        pmap.putParam("tenantCode", tenantCode);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 获取用户默认地址
     *
     */
    public UmAddressReDomain getDefAddressBymerberCode(String userCode, String tenantCode) {
        // Returns the user's default address as one object, keyed by userCode and tenantCode.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.getDefAddressBymerberCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        return this.htmlIBaseService.sendReObject(pmap, UmAddressReDomain.class);
    }

    /**
     * 描述: 获取用户地址列表
     *
     */
    public List<UmAddressReDomain> queryAddressBymerberCode(String userCode, String tenantCode) {
        // Returns every address of the user as a list, using sendReList instead of a paged query.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.queryAddressBymerberCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        return this.htmlIBaseService.sendReList(pmap, UmAddressReDomain.class);
    }

    /**
     * 描述: 获取用户地址列表(AM)
     *
     */
    public List<AmAddress> queryAmUserAddressByCode(String userCode, String tenantCode) {
        // Same keys as queryAddressBymerberCode, but the rows are parsed as AmAddress.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.queryAmUserAddressByCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        return this.htmlIBaseService.sendReList(pmap, AmAddress.class);
    }

    /**
     * 描述: 更新用户地址列表(AM)
     *
     */
    public HtmlJsonReBean updateAmUserAddressByCode(String userCode, String tenantCode, List<AmAddress> amAddressList) {
        // The user and tenant are plain parameters, while the address list is sent as JSON under
        // "amAddressList".
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.updateAmUserAddressByCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("amAddressList", amAddressList);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 获取会员信息(AM)
     *
     */
    public UmUserinfoDomain getAmUserByCode(String userCode, String tenantCode) {
        // Although it lives under um.address, this call returns the member record parsed as
        // UmUserinfoDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.getAmUserByCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        return this.htmlIBaseService.sendReObject(pmap, UmUserinfoDomain.class);
    }

    /**
     * 描述: 获取用户地址列表(address)
     *
     */
    public List<AmAddress> queryUserAddressByCode(String userCode, String tenantCode, String addressCode, String addressType) {
        // Narrows the user's addresses by addressCode and addressType; both are sent as given,
        // null included.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.queryUserAddressByCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("addressCode", addressCode);
        pmap.putParam("addressType", addressType);
        return this.htmlIBaseService.sendReList(pmap, AmAddress.class);
    }

    /**
     * 描述: 更新用户地址列表(address)
     *
     */
    public HtmlJsonReBean updateUserAddressByCode(String userCode, String tenantCode, List<AmAddress> amAddressList) {
        // Same parameter layout as updateAmUserAddressByCode, sent to the address-list update API.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.updateUserAddressByCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("amAddressList", amAddressList);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 删除用户地址列表(address)
     *
     */
    public HtmlJsonReBean deleteUserAddressByCode(String userCode, String tenantCode, List<AmAddress> amAddressList) {
        // The addresses to delete are passed as a JSON list rather than by id.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.deleteUserAddressByCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("amAddressList", amAddressList);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述: 新增用户地址列表(address)
     *
     */
    public HtmlJsonReBean saveUserAddressByCode(String userCode, String tenantCode, List<AmAddress> amAddressList) {
        // Creates addresses in bulk with the same user, tenant and list parameters as the update
        // and delete calls.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.address.saveUserAddressByCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("amAddressList", amAddressList);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }
}
