/*
 * Sends user and shipping-address records onward. Each method packs its domain object as JSON into
 * a PostParamMap built with a dotted code, then passes it to the inherited
 * htmlIBaseService.sendMesReBean and returns the resulting HtmlJsonReBean unchanged. The three
 * methods are independent and share no state, so pushing one address to both destinations takes
 * two separate calls.
 */
package cn.com.qj.bff.service.mh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmAddressDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;

import org.springframework.stereotype.Repository;

/**
 * oa和sap推送数据
 *
 */
@Repository
public class ExUserService extends SupperFacade {

	
	

     /**
     * 描述:  单个更新/存入UserInfo数据到oa库
     *
     */
    public HtmlJsonReBean sendUserinfoToOa(UmUserDomainBean umUserDomainBean)  {
		// The object is stored under the key umUserinfoDomain, not under a name taken from its
		// UmUserDomainBean type.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mh.exUser.sendUserinfoToOa");
        pmap.putParamToJson("umUserinfoDomain", umUserDomainBean);
        return this.htmlIBaseService.sendMesReBean(pmap);
	}

    /**
     * 描述:  存入收货地址数据到oa库
     *
     */
    public HtmlJsonReBean sendUserAdressToOa(UmAddressDomain umAddressDomain)  {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mh.exUser.sendUserAdressToOa");
        pmap.putParamToJson("umAddressDomain", umAddressDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 描述:  存入收货地址数据到sap库
     *
     */
    public HtmlJsonReBean sendUserAdressToSap(UmAddressDomain umAddressDomain)  {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mh.exUser.sendUserAdressToSap");
        pmap.putParamToJson("umAddressDomain", umAddressDomain);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }
	
}
