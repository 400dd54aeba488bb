/*
 * Sends a batch of distribution ratio settings to the platform in one sh.shsettlRatecon call.
 */
package cn.com.qj.bff.service.sh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.sh.ShShsettlRateconDomain;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 分销比例设置服务
 *
 */
@Repository
public class ShShsettlRateconService extends SupperFacade {

    /**
     * 批量增加分销比例设置
     *
     */
    public HtmlJsonReBean saveShsettlRateconBatch(List<ShShsettlRateconDomain> shShsettlRateconDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sh.shsettlRatecon.saveShsettlRateconBatch");
        // The whole list travels as one JSON parameter in a single request.
        pmap.putParamToJson("shShsettlRateconDomainList", shShsettlRateconDomainList);
        return this.htmlIBaseService.sendMesReBean(pmap);
    }
}
