/*
 * Builds a SKU search from the request's tenant and a parameter map, and passes it to the
 * search-engine service. Paging values are copied through unchanged. Each of the three optional
 * comma-separated filters becomes an exact-match condition on a keyword field, but only when it is
 * not blank.
 */
package cn.com.qj.bff.controller.es;

import cn.com.qj.bff.domain.es.AccurateQueryDomain;
import cn.com.qj.bff.domain.es.SearchDomain;
import cn.com.qj.bff.service.es.SearchengineService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;

/**
 * 搜索引擎查询
 *
 */
@Controller
public class SearchengineCon extends SpringmvcController {

    @Autowired
    private SearchengineService searchengineService;

    @Override
    protected String getContext() {
        return "searchengine";
    }

    /**
     * 描述: 按SKU编号、商品属性、渠道查询SKU
     *
     */
    public Object find(HttpServletRequest request, Map<String, Object> map) {
        SearchDomain searchDomain = new SearchDomain();
        searchDomain.setTenantCode(getTenantCode(request));
        searchDomain.setBizType("sku");
        // page and rows are copied as given, and are null when absent. No default paging is
        // applied here.
        Map<String, Object> pageMap = new HashMap<>();
        pageMap.put("page", map.get("page"));
        pageMap.put("rows", map.get("rows"));
        searchDomain.setPageMap(pageMap);
        List<AccurateQueryDomain> accurateQueryList = new ArrayList<>();
        addAccurateQuery(accurateQueryList, "skuNo.keyword", map.get("skuNo"));
        addAccurateQuery(accurateQueryList, "goodsPro.keyword", map.get("goodsPro"));
        // The channel filter is read from the key channelCodeStr, not channelCode.
        addAccurateQuery(accurateQueryList, "channelCode.keyword", map.get("channelCodeStr"));
        searchDomain.setAccurateQueryList(accurateQueryList);
        return searchengineService.find(searchDomain);
    }

    private void addAccurateQuery(List<AccurateQueryDomain> accurateQueryList, String accurateField, Object values) {
        // A blank or missing filter adds no condition. When all three are blank, the search goes
        // out with an empty condition list.
        if (StringUtils.isBlank(values)) {
            return;
        }
        AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
        accurateQueryDomain.setAccurateField(accurateField);
        // The value is split on commas with no trimming. For example, "A1, B2" gives "A1" and "
        // B2", and the second keeps its leading space.
        accurateQueryDomain.setAccurateFieldValues(Arrays.asList(String.valueOf(values).split(",")));
        accurateQueryList.add(accurateQueryDomain);
    }
}
