/*
 * Runs a search by sending the SearchDomain, under the key "searchDomain", to route
 * "es.searchengine.find" through the inherited htmlIBaseService and returning the reply as a
 * ReturnBean; nothing is checked or changed locally.
 */
package cn.com.qj.bff.service.es;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.es.ReturnBean;
import cn.com.qj.bff.domain.es.SearchDomain;

import org.springframework.stereotype.Repository;

/**
 * 搜索引擎
 *
 */
@Repository
public class SearchengineService extends SupperFacade {

    /**
     * 描述: 搜索引擎查询
     *
     */
    public ReturnBean find(SearchDomain searchDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("es.searchengine.find");
        pmap.putParamToJson("searchDomain", searchDomain);
        return this.htmlIBaseService.sendReObject(pmap, ReturnBean.class);
    }
}
