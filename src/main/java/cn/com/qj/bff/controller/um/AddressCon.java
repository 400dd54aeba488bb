/*
 * Spring MVC controller that serves JSON endpoints under /web/um/address for the logged-in
 * member's addresses. Each endpoint first reads the UserSession from the request and gives up,
 * with an error HtmlJsonReBean or null, when there is none. It then calls UmAddressService,
 * writing the session's user Pcode and the request's tenant code onto the data so the owner always
 * comes from the session. Endpoints that change one address by id load it first and compare its
 * userCode with the session Pcode. saveAddress and updateAddress also pass the stored address to
 * ExUserService after the write succeeds. The AM and address batch endpoints first turn a JSON
 * array string into AmAddress objects.
 */
package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.AmAddress;
import cn.com.qj.bff.domain.um.UmAddressDomain;
import cn.com.qj.bff.domain.um.UmAddressReDomain;
import cn.com.qj.bff.domain.um.UmUserattrReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.service.mh.ExUserService;
import cn.com.qj.bff.service.um.UmAddressService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserattrService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 地址接口
 * 
 */
@Controller
@RequestMapping(value = "/web/um/address", name = "用户地址信息")
public class AddressCon extends SpringmvcController {

    /**
     * Prefix for every log key written by this controller; the method name is appended after it.
     */
    private static String CODE = "um.address.con";

    @Autowired
    private UmAddressService umAddressService;

    /**
     * Used only by updateAddress, to look up qualification rows that block the change.
     */
    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;
    
    /**
     * Receives the address after a successful save (sendUserAdressToOa) or update
     * (sendUserAdressToSap); its result becomes the endpoint's response.
     */
    @Autowired
    ExUserService exUserService;

    /**
     * Supplies a per-user attribute whose userattrType is read as the maximum number of addresses
     * in saveAddress.
     */
    @Autowired
    private UserattrService userattrService;

    @Override
    protected String getContext() {
        // Context name given to the base controller.
        return "address";
    }

    @RequestMapping(value = "saveAddress.json", name = "增加用户地址信息")
    @ResponseBody
    public HtmlJsonReBean saveAddress(HttpServletRequest request, UmAddressDomain umAddressDomain) {
        // Saves a new address for the session user after checking a per-user limit, then forwards
        // it to OA; the client gets the forwarding result, not the save result.
        if (null == umAddressDomain) {
            this.logger.error(CODE + ".saveAddress", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The limit lookup is keyed by merchant code, tenant and the fixed remark text. It runs
        // before the session check, so it is made even when the request is later rejected.
        HashMap<String, Object> userAttrMap = new HashMap<>();
        userAttrMap.put("userCode", this.getMerchantCode(request));
        userAttrMap.put("userattrRemark","用户地址数量");
        userAttrMap.put("tenantCode", this.getTenantCode(request));
        SupQueryResult<UmUserattrReDomainBean> umUserattrReDomainBeanSupQueryResult= userattrService.queryUserattrPage(userAttrMap);
        UserSession userSession = this.getUserSession(request);
        if(null == userSession){
            this.logger.error(CODE + ".saveAddress", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // These setters overwrite whatever owner, name and tenant the client posted, so the count
        // below and the save both apply to the session user.
        umAddressDomain.setUserCode(userSession.getUserPcode());
        umAddressDomain.setUserName(userSession.getMerberCompname());
        umAddressDomain.setTenantCode(this.getTenantCode(request));
        // The existing addresses are counted as the size of the list returned by the page query
        // for this user and tenant.
        Map<String, Object> map = new HashMap<>();
        map.put("userCode", umAddressDomain.getUserCode());
        map.put("tenantCode", umAddressDomain.getTenantCode());
        SupQueryResult<UmAddressReDomain> umAddressReDomainSupQueryResult = umAddressService.queryAddressPage(map);
        // The limit is the first attribute row's userattrType when such a row exists. Example:
        // userattrType 3 with 3 stored addresses is rejected with "地址最多保存3个", while 2 stored
        // addresses is allowed.
        if(null != umUserattrReDomainBeanSupQueryResult && ListUtil.isNotEmpty(umUserattrReDomainBeanSupQueryResult.getList())){
            if (umAddressReDomainSupQueryResult != null && CollectionUtils.isNotEmpty(umAddressReDomainSupQueryResult.getList()) && umAddressReDomainSupQueryResult.getList().size()>=umUserattrReDomainBeanSupQueryResult.getList().get(0).getUserattrType()) {
                this.logger.error(CODE + ".saveAddress.maxAddressNum", "地址最多保存" +  umUserattrReDomainBeanSupQueryResult.getList().get(0).getUserattrType()+ "个");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "地址最多保存" +  umUserattrReDomainBeanSupQueryResult.getList().get(0).getUserattrType()+ "个");
            }
        }else {
            // Without an attribute row the limit is fixed at 5: 5 stored addresses are rejected
            // and 4 pass.
            if (umAddressReDomainSupQueryResult != null && CollectionUtils.isNotEmpty(umAddressReDomainSupQueryResult.getList()) && umAddressReDomainSupQueryResult.getList().size()>=5) {
                this.logger.error(CODE + "saveAddress.maxAddressNum", map);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "地址最多保存5个");
            }
        }
        // A failed save is returned as is, and nothing is sent to OA.
        HtmlJsonReBean htmlJsonReBean = umAddressService.saveAddress(umAddressDomain);
        if(!htmlJsonReBean.isSuccess()){
            return htmlJsonReBean;
        }
        // The save result's dataObj is taken as the new address code, so the OA message carries
        // the key that was just created.
        umAddressDomain.setAddressCode(htmlJsonReBean.getDataObj().toString());
        return exUserService.sendUserAdressToOa(umAddressDomain);
    }

    @RequestMapping(value = "getAddress.json", name = "获取用户地址信息信息")
    @ResponseBody
    public UmAddressReDomain getAddress(HttpServletRequest request, Integer addressId) {
        // Returns null for a blank id, a missing session, an unknown id, or an address owned by
        // another user, so the caller sees the same empty response in every case.
        if (StringUtils.isBlank(addressId)) {
            this.logger.error(CODE + ".getAddress", "param is null");
            return null;
        }
        UserSession userSession = this.getUserSession(request);
        if(null == userSession) {
            this.logger.error(CODE + ".getAddress", "UserSession is null");
            return null;
        }
        UmAddressReDomain umAddressReDomain = umAddressService.getAddress(addressId);
        if(null == umAddressReDomain){
            return null;
        }
        // Ownership check: the stored userCode must equal the session Pcode, otherwise the address
        // is withheld.
        if(!umAddressReDomain.getUserCode().equals(userSession.getUserPcode())){
            return null;
        }
        return umAddressReDomain;
    }

    @RequestMapping(value = "updateAddress.json", name = "更新用户地址信息")
    @ResponseBody
    public HtmlJsonReBean updateAddress(HttpServletRequest request, UmAddressDomain umAddressDomain) {
        // Steps run in this order: session, ownership of the stored address, qualification block,
        // owner stamping, update, then forwarding to SAP. Each failure returns before any write.
        if (null == umAddressDomain) {
            this.logger.error(CODE + ".updateAddress", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if(null == userSession) {
            this.logger.error(CODE + ".updateAddress", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The address id comes from the posted domain, and the stored row, not the posted
        // userCode, decides ownership.
        UmAddressReDomain address = umAddressService.getAddress(umAddressDomain.getAddressId());
        if (null == address || !address.getUserCode().equals(userSession.getUserPcode())) {
            this.logger.error(CODE + ".updateAddress", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The request parameters are reused as the query, narrowed to the session user and the
        // fixed qualification key. Any matching row refuses the update with the message shown.
        Map<String, Object> param = super.assemMapParam(request);
        param.put("userinfoQuaKey", "jingxiaoshang");
        param.put("userinfoCode", userSession.getUserPcode());
        List<UmUserinfoQuaReDomain> umUserinfoQuaReDomainList= umUserinfoQuaService.queryUserinfoQuaPage(param).getList();
        if(ListUtil.isNotEmpty(umUserinfoQuaReDomainList)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "经销商不允许更改地址");
        }
        // The owner fields are stamped only after all checks, so the posted values never reach the
        // service.
        umAddressDomain.setUserCode(userSession.getUserPcode());
        umAddressDomain.setUserName(userSession.getMerberCompname());
        umAddressDomain.setTenantCode(this.getTenantCode(request));
        // Only a successful update is forwarded to SAP; on failure the service's result is
        // returned unchanged.
        HtmlJsonReBean htmlJsonReBean = umAddressService.updateAddress(umAddressDomain);
        if(!htmlJsonReBean.isSuccess()){
            return htmlJsonReBean;
        }
        return exUserService.sendUserAdressToSap(umAddressDomain);
    }

    @RequestMapping(value = "deleteAddress.json", name = "删除用户地址信息")
    @ResponseBody
    public HtmlJsonReBean deleteAddress(HttpServletRequest request, Integer addressId) {
        // The return value depends on the outcome: an error bean for a blank id, null for no
        // session or an unknown id, "异常操作" for another user's address, otherwise the service's
        // delete result.
        if (StringUtils.isBlank(addressId)) {
            this.logger.error(CODE + ".deleteAddress", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if(null == userSession) {
            this.logger.error(CODE + ".deleteAddress", "UserSession is null");
            return null;
        }
        UmAddressReDomain umAddressReDomain = umAddressService.getAddress(addressId);
        if(null == umAddressReDomain){
            return null;
        }
        if(!umAddressReDomain.getUserCode().equals(userSession.getUserPcode())){
            this.logger.error(CODE + ".deleteAddress", "getUserCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "异常操作");
        }
        return umAddressService.deleteAddress(addressId);
    }

    @RequestMapping(value = "queryAddressPage.json", name = "查询用户地址信息分页列表")
    @ResponseBody
    public SupQueryResult<UmAddressReDomain> queryAddressPage(HttpServletRequest request) {
        // Request parameters become the query, with ordering and fuzzy matching switched on.
        Map<String, Object> param = super.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = this.getUserSession(request);
        if(null == userSession) {
            this.logger.error(CODE + ".queryAddressPage", "UserSession is null");
            return null;
        }
        // 平台可查所有用户的地址, 其他用户只查自己的
        if(!this.checkMemquaPlat(request)) {
            param.put("userCode", userSession.getUserPcode());
        }
        return umAddressService.queryAddressPage(param);
    }
    @RequestMapping(value = "queryAddressPageByUserPcode.json", name = "查询该用户地址信息分页列表")
    @ResponseBody
    public SupQueryResult<UmAddressReDomain> queryAddressPageByUserPcode(HttpServletRequest request) {
        // Same query as queryAddressPage, but userCode is always the session user's, whatever
        // checkMemquaPlat returns.
        Map<String, Object> param = super.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // The session check sits inside the non-null branch, so it runs only when
            // assemMapParam returns a map.
            UserSession userSession = this.getUserSession(request);
            if(null == userSession) {
                this.logger.error(CODE + ".getDefAddress", "UserSession is null");
                return null;
            }
            param.put("userCode", userSession.getUserPcode());
        }
        return umAddressService.queryAddressPage(param);
    }

    @RequestMapping(value = "updateAddressState.json", name = "更新用户地址信息状态")
    @ResponseBody
    public HtmlJsonReBean updateAddressState(HttpServletRequest request, String addressId, Integer dataState, Integer oldDataState) {
        // addressId arrives as text and is parsed with Integer.valueOf, so it must be a decimal
        // integer.
        if (StringUtils.isBlank(addressId)) {
            this.logger.error(CODE + ".updateAddressState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if(null == userSession) {
            this.logger.error(CODE + ".updateAddressState", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmAddressReDomain umAddressReDomain = umAddressService.getAddress(Integer.valueOf(addressId));
        // An unknown id and a foreign address get the same "异常操作" reply.
        if(null == umAddressReDomain || !umAddressReDomain.getUserCode().equals(userSession.getUserPcode())){
            this.logger.error(CODE + ".updateAddressState", "getUserCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "异常操作");
        }
        // dataState and oldDataState are passed through unchanged; what they mean is up to the
        // service.
        return umAddressService.updateAddressState(Integer.valueOf(addressId), dataState, oldDataState);
    }

    @RequestMapping(value = "updateAddressDefault.json", name = "更新用户默认地址")
    @ResponseBody
    public HtmlJsonReBean updateAddressDefault(HttpServletRequest request, String addressCode) {
        // No ownership lookup is done here. The service gets the session Pcode together with the
        // address code and tenant.
        if (StringUtils.isBlank(addressCode)) {
            this.logger.error(CODE + ".updateAddressDefault", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if(null == userSession) {
            this.logger.error(CODE + ".updateAddressDefault", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return umAddressService.updateAddressDefault(userSession.getUserPcode(), addressCode, this.getTenantCode(request));
    }

    @RequestMapping(value = "getDefAddress.json", name = "获取用户默认地址信息")
    @ResponseBody
    public UmAddressReDomain getDefAddress(HttpServletRequest request) {
        // Returns the default address for the session user and tenant, or null when there is no
        // session.
        UserSession userSession = this.getUserSession(request);
        if(null == userSession) {
            this.logger.error(CODE + ".getDefAddress", "UserSession is null");
            return null;
        }
        return umAddressService.getDefAddressBymerberCode(userSession.getUserPcode(), this.getTenantCode(request));
    }

    @RequestMapping(value = "queryAddressBymerberCode.json", name = "获取用户地址列表")
    @ResponseBody
    public List<UmAddressReDomain> queryAddressBymerberCode(HttpServletRequest request) {
        // Lists the session user's addresses in the current tenant.
        UserSession userSession = this.getUserSession(request);
        if(null == userSession ) {
            this.logger.error(CODE + ".queryAddressBymerberCode", "UserSession is null");
            return null;
        }
        return umAddressService.queryAddressBymerberCode(userSession.getUserPcode(), this.getTenantCode(request));
    }

    @RequestMapping(value = "queryAddressForUser.json", name = "获取用户地址列表")
    @ResponseBody
    public List<UmAddressReDomain> queryAddressForUser(HttpServletRequest request, String userinfoCode) {
        // The caller may read its own addresses, or any user's addresses when checkMemquaPlat is
        // true. Example: session user A asking for B without platform rights gets null.
        if(StringUtils.isBlank(userinfoCode)){
            return null;
        }
        UserSession userSession = this.getUserSession(request);
        if(null == userSession || (!userinfoCode.equals(userSession.getUserPcode()) && !this.checkMemquaPlat(request))) {
            this.logger.error(CODE + ".queryAddressForUser", "UserSession is null or not the user's");
            return null;
        }
        return umAddressService.queryAddressBymerberCode(userinfoCode, this.getTenantCode(request));
    }

    @RequestMapping(value = "saveAddressForUser.json", name = "增加用户地址信息")
    @ResponseBody
    public HtmlJsonReBean saveAddressForUser(HttpServletRequest request, UmAddressDomain umAddressDomain) {
        // Unlike saveAddress, this path applies no count limit and sends nothing to OA. The owner
        // is still the session user.
        if (null == umAddressDomain) {
            this.logger.error(CODE + ".saveAddress", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if(null == userSession){
            this.logger.error(CODE + ".saveAddressForUser", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        umAddressDomain.setUserCode(userSession.getUserPcode());
        umAddressDomain.setUserName(userSession.getMerberCompname());
        umAddressDomain.setTenantCode(this.getTenantCode(request));
        return umAddressService.saveAddress(umAddressDomain);
    }
    @RequestMapping(value = "queryAmUserAddressByCode.json", name = "获取用户地址列表(AM)")
    @ResponseBody
    public List<AmAddress> queryAmUserAddressByCode(HttpServletRequest request) {
        // The session is read once for the check and again for the Pcode.
        if(null == this.getUserSession(request)) {
            this.logger.error(CODE + ".queryAmUserAddressByCode", "UserSession is null");
            return null;
        }
        return umAddressService.queryAmUserAddressByCode(this.getUserSession(request).getUserPcode(),this.getTenantCode(request));
    }
    @RequestMapping(value = "updateAmUserAddressByCode.json", name = "更新用户地址列表(AM)")
    @ResponseBody
    public HtmlJsonReBean updateAmUserAddressByCode(HttpServletRequest request, String amAddressesStr) {
        if(null == this.getUserSession(request)) {
            this.logger.error(CODE + ".updateAmUserAddressByCode", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // amAddressesStr must be a JSON array of AmAddress objects; an empty parsed list is
        // rejected before the service is called.
        List<AmAddress> amAddresses = JsonUtil.buildNonDefaultBinder().getJsonToList(amAddressesStr, AmAddress.class);
        if(ListUtil.isEmpty(amAddresses)){
            this.logger.error(CODE + ".saveAddressForUser", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "测试错误");
        }
        // The whole parsed list is handed over together with the session user and tenant, so every
        // entry is handled for that owner.
        return umAddressService.updateAmUserAddressByCode(this.getUserSession(request).getUserPcode(),this.getTenantCode(request),amAddresses);
    }
    @RequestMapping(value = "getAmUserByCode.json", name = "获取会员信息(AM)")
    @ResponseBody
    public UmUserinfoDomain getAmUserByCode(HttpServletRequest request) {
        // Returns the member record for the session user and tenant via the address service.
        if(null == this.getUserSession(request)) {
            this.logger.error(CODE + ".getAmUserByCode", "UserSession is null");
            return null;
        }
        return umAddressService.getAmUserByCode(this.getUserSession(request).getUserPcode(),this.getTenantCode(request));
    }

    @RequestMapping(value = "queryUserAddressByCode.json", name = "获取用户地址列表(address)")
    @ResponseBody
    public List<AmAddress> queryUserAddressByCode(HttpServletRequest request,String addressCode, String addressType) {
        if(null == this.getUserSession(request)) {
            this.logger.error(CODE + ".queryUserAddressByCode", "UserSession is null");
            return null;
        }
        // addressCode and addressType are passed to the service as sent, alongside the session
        // user and tenant.
        return umAddressService.queryUserAddressByCode(this.getUserSession(request).getUserPcode(),this.getTenantCode(request),addressCode,addressType);
    }
    @RequestMapping(value = "updateUserAddressByCode.json", name = "更新用户地址列表(address)")
    @ResponseBody
    public HtmlJsonReBean updateUserAddressByCode(HttpServletRequest request, String amAddressesStr) {
        if(null == this.getUserSession(request)) {
            this.logger.error(CODE + ".updateUserAddressByCode", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same parsing rule as updateAmUserAddressByCode; an empty result is answered with "格式错误".
        List<AmAddress> amAddresses = JsonUtil.buildNonDefaultBinder().getJsonToList(amAddressesStr, AmAddress.class);
        if(ListUtil.isEmpty(amAddresses)){
            this.logger.error(CODE + ".amAddresses", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "格式错误");
        }
        return umAddressService.updateUserAddressByCode(this.getUserSession(request).getUserPcode(),this.getTenantCode(request),amAddresses);
    }
    @RequestMapping(value = "deleteUserAddressByCode.json", name = "生产地址列表(address)")
    @ResponseBody
    public HtmlJsonReBean deleteUserAddressByCode(HttpServletRequest request, String amAddressesStr) {
        if(null == this.getUserSession(request)) {
            this.logger.error(CODE + ".deleteUserAddressByCode", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The parsed list names the addresses to delete, and the service gets it with the session
        // user and tenant.
        List<AmAddress> amAddresses = JsonUtil.buildNonDefaultBinder().getJsonToList(amAddressesStr, AmAddress.class);
        if(ListUtil.isEmpty(amAddresses)){
            this.logger.error(CODE + ".amAddresses", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "格式错误");
        }
        return umAddressService.deleteUserAddressByCode(this.getUserSession(request).getUserPcode(),this.getTenantCode(request),amAddresses);
    }
    @RequestMapping(value = "saveUserAddressByCode.json", name = "新增地址列表(address)")
    @ResponseBody
    public HtmlJsonReBean saveUserAddressByCode(HttpServletRequest request, String amAddressesStr) {
        if(null == this.getUserSession(request)) {
            this.logger.error(CODE + ".saveUserAddressByCode", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The parsed list holds the new addresses to store for the session user and tenant; an
        // empty list is rejected with "格式错误".
        List<AmAddress> amAddresses = JsonUtil.buildNonDefaultBinder().getJsonToList(amAddressesStr, AmAddress.class);
        if(ListUtil.isEmpty(amAddresses)){
            this.logger.error(CODE + ".amAddresses", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "格式错误");
        }
        return umAddressService.saveUserAddressByCode(this.getUserSession(request).getUserPcode(),this.getTenantCode(request),amAddresses);
    }
}
