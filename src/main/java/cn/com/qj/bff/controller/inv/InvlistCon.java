/*
 * Serves JSON endpoints for invoice records (开票流水): saving them from a user invoice profile, a
 * send-goods document or one or more contracts, listing and reading them, changing their state,
 * deleting them, and turning one record into a platform order. Most handlers build a query map
 * from the request, stamp it with the session member code and the tenant code, call a service, and
 * then enrich each returned record. Enrichment attaches the user invoice profile, looked up by
 * tenant code and userinv code, and sometimes the record's goods lines, looked up by invlistCode.
 * Save handlers may first create a new user invoice profile and reuse the code it returns. Delete
 * handlers and fcSaveOrder compare the session user pcode with the record's member code before
 * they act.
 */
package cn.com.qj.bff.controller.inv;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.inv.InvInvlistDomain;
import cn.com.qj.bff.domain.inv.InvInvlistGoodsDomain;
import cn.com.qj.bff.domain.inv.InvInvlistGoodsReDomain;
import cn.com.qj.bff.domain.inv.InvInvlistReDomain;
import cn.com.qj.bff.domain.inv.InvInvsetReDomain;
import cn.com.qj.bff.domain.inv.InvUserinvDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.PackageDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.service.inv.InvInvlistGoodsService;
import cn.com.qj.bff.service.inv.InvInvlistService;
import cn.com.qj.bff.service.inv.InvInvsetService;
import cn.com.qj.bff.service.inv.InvUserinvService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 开票流水
 */
@Controller
@RequestMapping(value = "/web/inv/invlist", name = "开票流水")
public class InvlistCon extends SpringmvcController {
    /**
     * Prefix for every log key in this controller; each call appends the method name, such as CODE
     * + ".saveInvlist".
     */
    private static String CODE = "inv.invlist.con";

    /**
     * Services injected by Spring. The controller keeps no per-request state in fields, so
     * handlers share only these service references.
     */
    @Autowired
    private InvInvlistService invInvlistService;
    @Autowired
    private InvUserinvService invUserinvService;
    @Autowired
    private OcContractService ocContractService;
    @Autowired
    private InvInvsetService invInvsetService;
    @Autowired
    private SgSendgoodsService sgSendgoodsService;
    @Autowired
    private InvInvlistGoodsService invInvlistGoodsService;

    /**
     * Context name that this controller hands to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "invlist";
    }

    // 增加开票流水
    @RequestMapping(value = "saveInvlist.json", name = "增加开票流水")
    @ResponseBody
    public HtmlJsonReBean saveInvlist(HttpServletRequest request, String paramStr) {
        // Only a missing parameter is rejected here. Any non-null string goes on to JSON parsing
        // into InvInvlistDomain on the next step.
        if (null == paramStr) {
            logger.error(CODE + ".saveInvlist", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        InvInvlistDomain invInvlistDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr,
                InvInvlistDomain.class);
        BigDecimal invlistOpamt = invInvlistDomain.getInvlistOpamt();
        // The amount must be present and not negative, so 0 passes and -0.01 fails. The operation
        // code must not be blank, because the goods lines built later are keyed by it.
        if (null == invlistOpamt || invlistOpamt.compareTo(BigDecimal.ZERO) < 0 || StringUtils.isBlank(invInvlistDomain.getInvlistOpcode())) {
            logger.error(CODE + ".saveInvlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        // The nested user invoice profile is required: its bank, address, type and number fields
        // are copied onto the record below.
        InvUserinvDomain invUserinvDomain = invInvlistDomain.getInvUserinvDomain();
        if (null == invUserinvDomain) {
            logger.error(CODE + ".saveInvlist", "invUserinvDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        String code = null;
        // A profile with a null or empty code is treated as new. It is saved under the session
        // identity and the tenant, and the dataObj returned by saveUserinv, as a string, becomes
        // the record's userinvCode. If the profile already has a code, nothing is saved and the
        // record keeps the userinvCode it carried in the JSON.
        if (null == invUserinvDomain.getUserinvCode() || "".equals(invUserinvDomain.getUserinvCode())) {
            invUserinvDomain.setMemberCode(userSession.getUserPcode());
            invUserinvDomain.setMemberName(userSession.getUserName());
            invUserinvDomain.setUserCode(userSession.getUserCode());
            invUserinvDomain.setUserName(userSession.getUserName());
            invUserinvDomain.setTenantCode(getTenantCode(request));
            HtmlJsonReBean htmlJsonReBean = invUserinvService.saveUserinv(invUserinvDomain);
            if (null != htmlJsonReBean.getDataObj()) {
                code = htmlJsonReBean.getDataObj().toString();
                invInvlistDomain.setUserinvCode(code);
            }
        }

        // Snapshots the profile's bank number and address onto the record, so the record keeps
        // these values as they were at save time.
        invInvlistDomain.setInvlistBankno(invUserinvDomain.getUserinvBankno());
        invInvlistDomain.setInvlistAddr(invUserinvDomain.getUserinvAdd());

        invInvlistDomain.setUserinvType(invUserinvDomain.getUserinvType());
        invInvlistDomain.setUserinvSort(invUserinvDomain.getUserinvSort());
        invInvlistDomain.setUserinvMember(invUserinvDomain.getUserinvMember());
        invInvlistDomain.setUserinvUeamil(invUserinvDomain.getUserinvUeamil());
        // The profile's userinvNo is stored in the record's invlistOcode1 field.
        invInvlistDomain.setInvlistOcode1(invUserinvDomain.getUserinvNo());

        // Session values overwrite any member, user or tenant fields sent in the JSON. The member
        // name is taken from the session user name.
        invInvlistDomain.setMemberCode(userSession.getUserPcode());
        invInvlistDomain.setMemberName(userSession.getUserName());
        invInvlistDomain.setUserCode(userSession.getUserCode());
        invInvlistDomain.setUserName(userSession.getUserName());
        invInvlistDomain.setTenantCode(getTenantCode(request));
        // Must run after memberCode and tenantCode are set above: getInvInvlistGoodsDomains uses
        // the tenant code to look up the send-goods document and the member code to check that it
        // belongs to this member.
        invInvlistDomain.setInvInvlistGoodsDomainList(getInvInvlistGoodsDomains(invInvlistDomain));
        return invInvlistService.saveInvlist(invInvlistDomain);
    }

    // 查询发送商品分页列表
    @RequestMapping(value = "querySendgoodsPageByUser.json", name = "用户查询发送商品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageByUser(HttpServletRequest request) {
        // Request parameters become the query filters. A missing session returns an empty result
        // rather than an error bean.
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".querySendgoodsPageByUser", "userSession is null");
            return new SupQueryResult<SgSendgoodsReDomain>();
        }
        // Restricts the page to send-goods documents whose buyer member is the session's user
        // pcode.
        param.put("memberBcode", userSession.getUserPcode());
        logger.error(CODE + ".querySendgoodsPageByUser", param.toString());

        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService
                .querySendgoodsPage(param);

        if (!EmptyUtil.isEmpty(sgSendgoodsReDomainSupQueryResult)
                && ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())) {
            // Runs one extra goods query per document on the page. For example, a page of 10
            // documents costs 11 service calls.
            for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainSupQueryResult.getList()) {
                Map<String, Object> goodsParam = new HashMap<>();
                goodsParam.put("tenantCode", getTenantCode(request));
                goodsParam.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
                logger.error(CODE + ".querySendgoodsPageByUser", goodsParam.toString());
                SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage = sgSendgoodsService
                        .querySendgoodsGoodsPage(goodsParam);
                // A document's goods list is replaced only when its query returns rows. Documents
                // without rows keep whatever list the page query gave them.
                if (!EmptyUtil.isEmpty(sgSendgoodsGoodsReDomainPage)
                        && ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())) {
                    sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(sgSendgoodsGoodsReDomainPage.getList());
                }
            }
        }

        return sgSendgoodsReDomainSupQueryResult;
    }

    // 增加发货单开票流水
    @RequestMapping(value = "saveSgSendgoodsInvlist.json", name = "增加发货单开票流水")
    @ResponseBody
    public HtmlJsonReBean saveSgSendgoodsInvlist(HttpServletRequest request, String paramStr) {
        // Shares its log keys with saveInvlist, so its errors appear under CODE + ".saveInvlist".
        if (null == paramStr) {
            logger.error(CODE + ".saveInvlist", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        InvInvlistDomain invInvlistDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr,
                InvInvlistDomain.class);
        // The operation type is fixed to "SgSendgoods" whatever the client sent. invlistOpcode is
        // then read as the send-goods code.
        invInvlistDomain.setInvlistOptype("SgSendgoods");


        // Looks up the send-goods document by tenant code and invlistOpcode; the document's own
        // goods list is used below.
        SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsService.getSendgoodsByCode(getTenantCode(request), invInvlistDomain.getInvlistOpcode());
        // A missing document, a missing session and a document owned by another buyer member all
        // return the same message. The null session check comes before getUserPcode is called.
        if (null == sgSendgoodsReDomain || null == userSession || !userSession.getUserPcode().equals(sgSendgoodsReDomain.getMemberBcode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单不能为空");
        }
        // A document with no goods lines cannot be invoiced, so it is rejected before any profile
        // is saved.
        if (ListUtil.isEmpty(sgSendgoodsReDomain.getSgSendgoodsGoodsReDomainList())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单商品不能为空");
        }
        InvUserinvDomain invUserinvDomain = invInvlistDomain.getInvUserinvDomain();
        if (null == invUserinvDomain) {
            logger.error(CODE + ".saveInvlist", "invUserinvDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        String code = null;
        // Same profile handling as saveInvlist. `code` holds the new profile code, or null when
        // the profile already had one.
        if (null == invUserinvDomain.getUserinvCode() || "".equals(invUserinvDomain.getUserinvCode())) {
            invUserinvDomain.setMemberCode(userSession.getUserPcode());
            invUserinvDomain.setMemberName(userSession.getUserName());
            invUserinvDomain.setUserCode(userSession.getUserCode());
            invUserinvDomain.setUserName(userSession.getUserName());
            invUserinvDomain.setTenantCode(getTenantCode(request));
            HtmlJsonReBean htmlJsonReBean = invUserinvService.saveUserinv(invUserinvDomain);
            if (null != htmlJsonReBean.getDataObj()) {
                code = htmlJsonReBean.getDataObj().toString();
                invInvlistDomain.setUserinvCode(code);
            }
        }

        // Unlike saveInvlist, this path does not copy bank, address or type fields from the
        // profile, and it does not check the amount.
        invInvlistDomain.setMemberCode(userSession.getUserPcode());
        invInvlistDomain.setMemberName(userSession.getUserName());
        invInvlistDomain.setUserCode(userSession.getUserCode());
        invInvlistDomain.setUserName(userSession.getUserName());
        invInvlistDomain.setTenantCode(getTenantCode(request));
        // Each goods line starts as a property copy of a send-goods goods line. It then gets the
        // document code as invlistOpcode and `code` from the profile step as invlistCode.
        List<InvInvlistGoodsDomain> invInvlistGoodsDomainList = new ArrayList<>();
        for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sgSendgoodsReDomain.getSgSendgoodsGoodsReDomainList()) {
            InvInvlistGoodsDomain invInvlistGoodsDomain = new InvInvlistGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(invInvlistGoodsDomain, sgSendgoodsGoodsReDomain);
                invInvlistGoodsDomain.setInvlistOpcode(invInvlistDomain.getInvlistOpcode());
                invInvlistGoodsDomain.setInvlistCode(code);
                invInvlistGoodsDomainList.add(invInvlistGoodsDomain);
            } catch (Exception e) {
                logger.error(CODE + ".sgSendgoodsGoodsReDomainList", "fileList is null");
            }
        }

        invInvlistDomain.setInvInvlistGoodsDomainList(invInvlistGoodsDomainList);
        return invInvlistService.saveInvlist(invInvlistDomain);
    }

    // 获取发货开票流水信息
    @RequestMapping(value = "getSgSendgoodsInvlist.json", name = "获取发货开票流水信息")
    @ResponseBody
    public InvInvlistReDomain getInvlist(Integer invlistId) {
        // A missing id returns an empty body, not an error bean.
        if (StringUtils.isBlank(invlistId)) {
            logger.error(CODE + ".getInvlist", "param is null");
            return null;
        }
        InvInvlistReDomain invInvlistReDomain = invInvlistService.getInvlist(invlistId);
        if (null == invInvlistReDomain) {
            return null;
        }
        // Attaches the user invoice profile by the record's own tenant and userinv code; it may be
        // null if no profile matches.
        InvUserinvDomain invUserinvDomain = invUserinvService.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
        invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);
        Map<String, Object> map = new HashMap<>();
        // Goods lines are queried by invlistCode alone. The page list is assigned as returned, so
        // the field may be set to null or an empty list.
        map.put("invlistCode", invInvlistReDomain.getInvlistCode());
        List<InvInvlistGoodsReDomain> invInvlistGoodsReDomainList = invInvlistGoodsService.queryInvlistGoodsPage(map).getList();
        invInvlistReDomain.setInvInvlistGoodsReDomainList(invInvlistGoodsReDomainList);
        return invInvlistReDomain;
    }

    // 更新开票流水
    @RequestMapping(value = "updateInvlist.json", name = "更新开票流水")
    @ResponseBody
    public HtmlJsonReBean updateInvlist(HttpServletRequest request, InvInvlistDomain invInvlistDomain) {
        // Spring binds the form fields into the domain. The tenant code is then taken from the
        // request, not from the client.
        if (null == invInvlistDomain) {
            logger.error(CODE + ".updateInvlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        invInvlistDomain.setTenantCode(getTenantCode(request));
        return invInvlistService.updateInvlist(invInvlistDomain);
    }

    // 删除开票流水
    @RequestMapping(value = "deleteInvlist.json", name = "删除开票流水")
    @ResponseBody
    public HtmlJsonReBean deleteInvlist(HttpServletRequest request, Integer invlistId) {
        // Deletion goes ahead only when checkInvlistOwner returns null; otherwise its error bean
        // is returned unchanged.
        if (StringUtils.isBlank(invlistId)) {
            logger.error(CODE + ".deleteInvlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean ownerReBean = checkInvlistOwner(request, invlistId);
        if (null != ownerReBean) {
            return ownerReBean;
        }
        return invInvlistService.deleteInvlist(invlistId);
    }

    // 查询开票流水分页列表
    @RequestMapping(value = "queryInvlistPage.json", name = "查询开票流水分页列表")
    @ResponseBody
    public SupQueryResult<InvInvlistReDomain> queryInvlistPage(HttpServletRequest request, String dataStateStr) {
        // order and fuzzy are added to whatever filters the request carried.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        //增加商品搜索
        String tenantCode = getTenantCode(request);
        param.put("tenantCode", tenantCode);
        // skuCode and spuCode are cast to String. Each one, when set, first narrows the search to
        // invoices whose goods lines match it.
        String skuCode = (String) param.get("skuCode");
        String spuCode = (String) param.get("spuCode");
        List<InvInvlistGoodsReDomain> invInvlistGoodsReDomainList = new ArrayList<>();
        // A sku search with no matching goods lines returns an empty page at once, so the main
        // query is skipped.
        if (StringUtils.isNotBlank(skuCode)) {
            HashMap<String, Object> invlistGoodsMap = new HashMap<>();
            invlistGoodsMap.put("fuzzy", true);
            invlistGoodsMap.put("tenantCode", tenantCode);
            invlistGoodsMap.put("skuCode", skuCode);

            SupQueryResult<InvInvlistGoodsReDomain> invInvlistGoodsReDomainSupQueryResult = invInvlistGoodsService.queryInvlistGoodsPage(invlistGoodsMap);
            logger.info(CODE + ".queryInvlistPage.invInvlistGoodsReDomainList", JsonUtil.buildNormalBinder().toJson(invInvlistGoodsReDomainList));
            if (ListUtil.isEmpty(invInvlistGoodsReDomainSupQueryResult.getList())) {
                logger.info(CODE + ".queryInvlistPage.invInvlistGoodsReDomainSupQueryResult", "invInvlistGoodsReDomainSupQueryResult is null");
                return new SupQueryResult<>();
            }
            invInvlistGoodsReDomainList.addAll(invInvlistGoodsReDomainSupQueryResult.getList());
        }
        // The spu search works the same way. Its lines are appended, so both filters add up: if
        // sku matches lines of A and spu matches lines of A and B, the list holds lines of A, A
        // and B.
        if (StringUtils.isNotBlank(spuCode)) {
            HashMap<String, Object> invlistGoodsMap = new HashMap<>();
            invlistGoodsMap.put("fuzzy", true);
            invlistGoodsMap.put("tenantCode", tenantCode);
            invlistGoodsMap.put("spuCode", spuCode);

            SupQueryResult<InvInvlistGoodsReDomain> invInvlistGoodsReDomainSupQueryResult = invInvlistGoodsService.queryInvlistGoodsPage(invlistGoodsMap);
            logger.info(CODE + ".queryInvlistPage.invInvlistGoodsReDomainList", JsonUtil.buildNormalBinder().toJson(invInvlistGoodsReDomainList));
            if (ListUtil.isEmpty(invInvlistGoodsReDomainSupQueryResult.getList())) {
                logger.info(CODE + ".queryInvlistPage.invInvlistGoodsReDomainSupQueryResult", "invInvlistGoodsReDomainSupQueryResult is null");
                return new SupQueryResult<>();
            }
            invInvlistGoodsReDomainList.addAll(invInvlistGoodsReDomainSupQueryResult.getList());
        }
        String invlistCode = null;
        if (ListUtil.isNotEmpty(invInvlistGoodsReDomainList)) {
            // Reduces the matched lines to distinct invoice codes joined by commas; the example
            // above gives "A,B".
            invlistCode = invInvlistGoodsReDomainList.stream().map(InvInvlistGoodsDomain::getInvlistCode).distinct().collect(Collectors.joining(","));
        }
        // Without sku or spu filters no invlistCode filter is added, and the page covers all of
        // the member's records that match the other filters.
        if (StringUtils.isNotBlank(invlistCode)) {
            param.put("invlistCode", invlistCode);
        }

        // memberCode is forced to the session pcode, so this list shows only the caller's member's
        // records. Any invlistOpcode filter from the request is then removed.
        param.put("memberCode", getUserSession(request).getUserPcode());
        param.remove("invlistOpcode");
        logger.info(CODE + ".queryInvlistPage.param", JsonUtil.buildNormalBinder().toJson(param));
        SupQueryResult<InvInvlistReDomain> invInvlistReDomainList = invInvlistService.queryInvlistPage(param);
        logger.info(CODE + ".queryInvlistPage.invInvlistReDomainList", JsonUtil.buildNormalBinder().toJson(invInvlistReDomainList.getList()));
        List<InvInvlistReDomain> invInvlistReDomainArr = invInvlistReDomainList.getList();
        if (null != invInvlistReDomainArr && invInvlistReDomainArr.size() > 0) {
            // For each record, attaches its user invoice profile and, when there are any, its
            // goods lines from a tenant-scoped query. That is two extra calls per row.
            for (InvInvlistReDomain invInvlistReDomain : invInvlistReDomainArr) {
                InvUserinvDomain invUserinvDomain = invUserinvService.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
                invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);
                HashMap<String, Object> invlistGoodsMap = new HashMap<>();
                invlistGoodsMap.put("tenantCode", tenantCode);
                invlistGoodsMap.put("invlistCode", invInvlistReDomain.getInvlistCode());

                SupQueryResult<InvInvlistGoodsReDomain> invInvlistGoodsReDomainSupQueryResult = invInvlistGoodsService.queryInvlistGoodsPage(invlistGoodsMap);
                if (ListUtil.isNotEmpty(invInvlistGoodsReDomainSupQueryResult.getList())) {
                    invInvlistReDomain.setInvInvlistGoodsReDomainList(invInvlistGoodsReDomainSupQueryResult.getList());
                }
            }
        }
        logger.info(CODE + ".queryInvlistPage.invInvlistReDomainList2222", JsonUtil.buildNormalBinder().toJson(invInvlistReDomainList));
        return invInvlistReDomainList;
    }


    // 增值税普通发票审核
    @RequestMapping(value = "queryInvlistPageOrd.json", name = "增值税普通发票审核")
    @ResponseBody
    public SupQueryResult<InvInvlistReDomain> queryInvlistPageOrd(HttpServletRequest request) {
        // Review list: userCode and userName filters are removed and no memberCode is set, so it
        // covers records of every member in the tenant that match the other filters.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.remove("userCode");
        param.remove("userName");
        param.put("tenantCode", getTenantCode(request));
        SupQueryResult<InvInvlistReDomain> invInvlistReDomainList = invInvlistService.queryInvlistPage(param);
        List<InvInvlistReDomain> invInvlistReDomainArr = invInvlistReDomainList.getList();
        if (null != invInvlistReDomainArr && invInvlistReDomainArr.size() > 0) {
            // Only the user invoice profile is attached here; goods lines are not loaded.
            for (InvInvlistReDomain invInvlistReDomain : invInvlistReDomainArr) {
                InvUserinvDomain invUserinvDomain = invUserinvService.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());

                invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);
            }
        }
        return invInvlistReDomainList;
    }

    /**
     * invlistId arrives as a string and is parsed with Integer.valueOf, so a non-numeric value
     * throws NumberFormatException. Both the new and the old state go to the service; the last
     * argument is null.
     */
    @RequestMapping(value = "updateInvlistState.json", name = "更新开票流水状态")
    @ResponseBody
    public HtmlJsonReBean updateInvlistState(String invlistId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(invlistId)) {
            logger.error(CODE + ".updateInvlistState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return invInvlistService.updateInvlistState(Integer.valueOf(invlistId), dataState, oldDataState, null);
    }

    /**
     * Makes the same service call as updateInvlistState; only the log key differs.
     */
    @RequestMapping(value = "updateInvlistStateOrd.json", name = "审核普通的状态")
    @ResponseBody
    public HtmlJsonReBean updateInvlistStateOrd(String invlistId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(invlistId)) {
            logger.error(CODE + ".updateInvlistStateOrd", "invlistId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return invInvlistService.updateInvlistState(Integer.valueOf(invlistId), dataState, oldDataState, null);
    }

    /**
     * Like getInvlist, except that the goods list is set only when the query returns rows.
     */
    @RequestMapping(value = "getInvlistOrd.json", name = "查看普通发票的信息")
    @ResponseBody
    public InvInvlistReDomain getInvlistOrd(Integer invlistId) {
        if (StringUtils.isBlank(invlistId)) {
            logger.error(CODE + ".getInvlistOrd", "invlistId is null");
            return null;
        }
        InvInvlistReDomain invInvlistReDomain = invInvlistService.getInvlist(invlistId);
        if (null == invInvlistReDomain) {
            return null;
        }
        InvUserinvDomain invUserinvDomain = invUserinvService.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
        invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);
        Map<String, Object> map = new HashMap<>();
        map.put("invlistCode", invInvlistReDomain.getInvlistCode());
        SupQueryResult<InvInvlistGoodsReDomain> invInvlistGoodsReDomainSupQueryResult = invInvlistGoodsService.queryInvlistGoodsPage(map);
        if (ListUtil.isNotEmpty(invInvlistGoodsReDomainSupQueryResult.getList())) {
            invInvlistReDomain.setInvInvlistGoodsReDomainList(invInvlistGoodsReDomainSupQueryResult.getList());
        }


        return invInvlistReDomain;
    }

    /**
     * wap端查看发票列表
     */
    @RequestMapping(value = "queryInvlistPageTowap.json", name = "wap端查看发票列表")
    @ResponseBody
    public SupQueryResult<InvInvlistReDomain> queryInvlistPageTowap(HttpServletRequest request, String dataStateStr) {
        // Limited to the session member's records. dataStateStr is added as a filter only when it
        // is not blank.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        UserSession userSession = getUserSession(request);
        param.put("memberCode", userSession.getUserPcode());
        if (StringUtils.isNotBlank(dataStateStr)) {
            param.put("dataStateStr", dataStateStr);
        }
        SupQueryResult<InvInvlistReDomain> invInvlistReDomainList = invInvlistService.queryInvlistPage(param);

        List<InvInvlistReDomain> invInvlistReDomainArr = invInvlistReDomainList.getList();
        if (null != invInvlistReDomainArr && invInvlistReDomainArr.size() > 0) {
            for (InvInvlistReDomain invInvlistReDomain : invInvlistReDomainArr) {
                InvUserinvDomain invUserinvDomain = invUserinvService.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());

                invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);
            }
        }
        return invInvlistReDomainList;
    }

    /**
     * 查看未开票的订单  WEB端
     */
    @RequestMapping(value = "queryContractPage.json", name = "查看未开票的订单列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPagePlat(HttpServletRequest request) {
        // Lists the session member's contracts filtered by invoice state 0, excluding contract
        // type "08". The data states default to "2,3,4" when the request gives none.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
        }
        // The raw value is turned into a string with String.valueOf, so a non-string parameter is
        // still accepted.
        String dataStatestrs = null == param.get("dataStatestrs") ? null : String.valueOf(param.get("dataStatestrs"));
        if (StringUtils.isBlank(dataStatestrs)) {
            dataStatestrs = "2,3,4";
        }
        // After the default above, dataStatestrs is not blank at this point, so this put runs on
        // every call.
        if (StringUtils.isNotBlank(dataStatestrs)) {
            param.put("dataStatestrs", dataStatestrs);
        }
        UserSession userSession = getUserSession(request);
        param.put("contractInvstate", 0);
        param.put("memberBcode", userSession.getUserPcode());
        param.put("tenantCode", getTenantCode(request));
        param.put("notContractType", "08");
        return ocContractService.queryContractPageReDomain(param);
    }

    /**
     * Splits a comma list into integers: "1,2,3" gives [1, 2, 3]. Segments are not trimmed, so "1,
     * 2" or an empty segment throws NumberFormatException.
     */
    private List<Integer> getList(String paramStr) {
        String[] idStr = paramStr.split(",");
        List<Integer> retList = new ArrayList<>();
        for (String id : idStr) {
            retList.add(Integer.parseInt(id));
        }
        return retList;
    }

    /**
     * 发票到订单 WEB端
     */
    @RequestMapping(value = "fcSaveOrder.json", name = "发票到订单")
    @ResponseBody
    public HtmlJsonReBean fcSaveOrder(HttpServletRequest request, String invlistCode) {
        // An empty code returns an empty body rather than an error bean.
        if (StringUtils.isEmpty(invlistCode)) {
            logger.error(CODE + ".fcSaveOrder", "invlistCode is null");
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".fcSaveOrder", "未登陆");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登陆");
        }
        String userPcode = userSession.getUserPcode();
        // The record is fetched by tenant code and invoice code, then checked against the session
        // member. A record of another member gets the same message as a missing one.
        InvInvlistReDomain invInvlistReDomain = invInvlistService.getInvlistByCode(getTenantCode(request), invlistCode);
        if (null == invInvlistReDomain) {
            logger.error(CODE + ".fcSaveOrder.invInvlistReDomain", "未查询到信息");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到信息");
        }
        if (!userPcode.equals(invInvlistReDomain.getMemberCode())) {
            logger.error(CODE + ".fcSaveOrder.invInvlistReDomain.memberCode", "未查询到信息");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到信息");
        }
        // saveOrder reads the area code, receiver address and receiver name from this attached
        // profile.
        InvUserinvDomain invUserinvDomain = invUserinvService.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
        invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);
        return saveOrder(request, invInvlistReDomain, invlistCode);
    }

    /**
     * Builds one order containing one package with one goods line, priced from the first invoice
     * setting, and creates it through the contract service.
     */
    private HtmlJsonReBean saveOrder(HttpServletRequest request, InvInvlistReDomain invInvlistReDomain, String code) {
        if (null == invInvlistReDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // An empty filter map is used, and the first setting in the returned list supplies the
        // price. With no settings the method returns null, not an error bean.
        Map<String, Object> invSetMap = new HashMap<>();
        List<InvInvsetReDomain> invInvsetReDomainList = invInvsetService.queryInvsetPage(invSetMap).getList();
        if (null == invInvsetReDomainList || invInvsetReDomainList.size() == 0) {
            logger.error(CODE + ".saveOrder", "invInvsetReDomainList is null");
            return null;
        }
        InvInvsetReDomain invInvsetReDomain = invInvsetReDomainList.get(0);
        InvUserinvDomain invUserinvDomain = invInvlistReDomain.getInvUserinvDomain();
        OrderDomain orderDomain = new OrderDomain();
        // "11" serves both as the contract type of the new order and as the key for reading order
        // settings.
        String shoppingType = "11";
        Map<String, Object> map = new HashMap<>();
        // When settings exist, the balance and payment mode go both into the order and into the
        // response map built below.
        TypeBean typeBean = ocContractService.getOcSetting(shoppingType, invInvlistReDomain.getTenantCode());
        if (null != typeBean) {
            orderDomain.setContractBlance(typeBean.getBlance());
            orderDomain.setContractPmode(typeBean.getPmode());

            map.put("contractBlance", typeBean.getBlance());
            map.put("contractPmode", typeBean.getPmode());

        }
        orderDomain.setAreaCode(invUserinvDomain.getAreaCode()); // 区划编码
        orderDomain.setContractRemark(invInvlistReDomain.getInvlistMeno());
        orderDomain.setContractType(shoppingType);
        orderDomain.setContractTypepro("03");
        orderDomain.setGoodsReceiptArrdess(invUserinvDomain.getUserinvUadd());
        orderDomain.setGoodsReceiptMem(invUserinvDomain.getUserinvName());
        // The receiver phone is set to an empty string.
        orderDomain.setGoodsReceiptPhone("");  // 无收货人电话

        // The invoice code is stored as the order's nbill code and, below, as the goods and sku
        // code and number, which ties the order to the invoice record.
        orderDomain.setContractNbillcode(code);
        // The package and goods lists are attached before they are filled. The order reaches the
        // goods line through these references, so adding to the lists afterwards still shows up in
        // the order.
        List<PackageDomain> packageList = new ArrayList<>();
        orderDomain.setPackageList(packageList);
        PackageDomain packageDomain = new PackageDomain();
        packageList.add(packageDomain);
        List<OcContractGoodsDomain> contractGoodsList = new ArrayList<>();
        packageDomain.setContractGoodsList(contractGoodsList);
        OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
        contractGoodsList.add(ocContractGoodsDomain);

        ocContractGoodsDomain.setAppmanageIcode(getProappCode(request));
        // One unit at the setting amount: an invsetOpamt of 10 gives a price of 10, a money of 10
        // and an in-money of 10, with a quantity of 1.
        ocContractGoodsDomain.setContractGoodsInmoney(invInvsetReDomain.getInvsetOpamt());
        ocContractGoodsDomain.setContractGoodsMoney(invInvsetReDomain.getInvsetOpamt());
        ocContractGoodsDomain.setContractGoodsPrice(invInvsetReDomain.getInvsetOpamt());
        ocContractGoodsDomain.setGoodsCamount(BigDecimal.ONE);
        ocContractGoodsDomain.setGoodsNum(BigDecimal.ONE);
        // The name is member name + invoice name (blank becomes "") + "开票". A member "X" with a
        // blank invoice name gives "X开票". The sku name below is built the same way.
        ocContractGoodsDomain.setGoodsName(invInvlistReDomain.getMemberName() + (StringUtils.isBlank(invInvlistReDomain.getInvlistName()) ? "" : invInvlistReDomain.getInvlistName()) + "开票");
        ocContractGoodsDomain.setGoodsNo(code);
        ocContractGoodsDomain.setGoodsCode(code);
        ocContractGoodsDomain.setSkuCode(code);
        ocContractGoodsDomain.setSkuNo(code);

        ocContractGoodsDomain.setSkuName(invInvlistReDomain.getMemberName() + (StringUtils.isBlank(invInvlistReDomain.getInvlistName()) ? "" : invInvlistReDomain.getInvlistName()) + "开票");

        // The buyer is the invoice record's member. The seller is the tenant's member code, named
        // "平台".
        ocContractGoodsDomain.setMemberBcode(invInvlistReDomain.getMemberCode());
        ocContractGoodsDomain.setMemberBname(invInvlistReDomain.getMemberName());
        ocContractGoodsDomain.setMemberCode(getTenantMemberCode(request)); // 平台
        ocContractGoodsDomain.setMemberName("平台");

        UserSession userSession = getUserSession(request);
        List<OrderDomain> orderDomainList = new ArrayList<>();
        orderDomainList.add(orderDomain);
        map.put("contractType", shoppingType);
        HtmlJsonReBean htmlJsonReBean = ocContractService.createOcOrder(orderDomainList, shoppingType, userSession, getProappCode(request), getOauthEnvCode(request),null);
        // On success the bean's dataObj is replaced by the map. The map then holds the balance and
        // payment mode (when settings existed), the contract type, dataBmoney (the amount) and
        // contractBillcode (the service's original dataObj). On failure the service's bean is
        // returned unchanged.
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
            map.put("dataBmoney", invInvsetReDomain.getInvsetOpamt());
            map.put("contractBillcode", htmlJsonReBean.getDataObj());
            htmlJsonReBean.setDataObj(map);
            return htmlJsonReBean;
        } else {
            return htmlJsonReBean;
        }

    }

    /**
     * 查看未开票的发货单 WEB端
     */
    @RequestMapping(value = "querySgSendgoodsInvlistPage.json", name = "查看未开票的发货单列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsGoodsPage(HttpServletRequest request) {
        // Shares its query with queryPcSendgoodsGoodsPage through
        // getSgSendgoodsReDomainSupQueryResult.
        return getSgSendgoodsReDomainSupQueryResult(request);
    }

    // 查询发货开票流水分页列表  WEB端
    @RequestMapping(value = "querySendgoodsInvlistPage.json", name = "查询发货开票流水分页列表")
    @ResponseBody
    public SupQueryResult<InvInvlistReDomain> querySgSendgoodsInvlistPage(HttpServletRequest request) {
        // The tenant code is added only when the map exists. fetchInfo returns null for a null
        // map. No member filter is added here.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("tenantCode", getTenantCode(request));
        }
        return fetchInfo(param);
    }

    // 发货开票流水列表-发票审核页
    @RequestMapping(value = "querySendgoodsInvlistForAud.json", name = "发货开票流水列表-发票审核页")
    @ResponseBody
    public SupQueryResult<InvInvlistReDomain> querySendgoodsInvlistForAud(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("tenantCode", getTenantCode(request));
        }
        return fetchInfo(param);
    }

    /**
     * Runs the page query and attaches each record's user invoice profile; goods lines are not
     * loaded.
     */
    private SupQueryResult<InvInvlistReDomain> fetchInfo(Map<String, Object> param) {
        if (null == param) {
            return null;
        }
        SupQueryResult<InvInvlistReDomain> invInvlistReDomainList = invInvlistService.queryInvlistPage(param);

        List<InvInvlistReDomain> invInvlistReDomainArr = invInvlistReDomainList.getList();
        if (null != invInvlistReDomainArr && invInvlistReDomainArr.size() > 0) {
            for (InvInvlistReDomain invInvlistReDomain : invInvlistReDomainArr) {
                InvUserinvDomain invUserinvDomain = invUserinvService.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
                invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);
            }
        }
        return invInvlistReDomainList;
    }


    // 查看发货单发票的信息
    @RequestMapping(value = "getSendgoodsInvlist.json", name = "查看发货单发票的信息")
    @ResponseBody
    public InvInvlistReDomain getSendgoodsInvlist(Integer invlistId) {
        // Returns the record with its user invoice profile only, without goods lines.
        if (StringUtils.isBlank(invlistId)) {
            logger.error(CODE + ".getInvlistOrd", "invlistId is null");
            return null;
        }
        InvInvlistReDomain invInvlistReDomain = invInvlistService.getInvlist(invlistId);
        if (null == invInvlistReDomain) {
            return null;
        }
        InvUserinvDomain invUserinvDomain = invUserinvService.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
        invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);
        return invInvlistReDomain;
    }

    //审核发货普通的状态
    @RequestMapping(value = "updateSendgoodsInvlist.json", name = "审核发货普通的状态")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsInvlist(String invlistId, Integer dataState, Integer oldDataState) {
        // Makes the same state-update call as updateInvlistStateOrd, and logs under that method's
        // key.
        if (StringUtils.isBlank(invlistId)) {
            logger.error(CODE + ".updateInvlistStateOrd", "invlistId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return invInvlistService.updateInvlistState(Integer.valueOf(invlistId), dataState, oldDataState, null);
    }

    /**
     * 查看Pc未开票的发货单
     */
    @RequestMapping(value = "queryPcSgSendgoodsInvlistPage.json", name = "查看Pc未开票的发货单列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> queryPcSendgoodsGoodsPage(HttpServletRequest request) {
        return getSgSendgoodsReDomainSupQueryResult(request);
    }

    private SupQueryResult<SgSendgoodsReDomain> getSgSendgoodsReDomainSupQueryResult(HttpServletRequest request) {
        // Filters come from the base-class helper getMemberBcodeQueryMapParams. Invoice state 0 is
        // then added.
        Map<String, Object> param = getMemberBcodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("contractInvstate", 0);
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(param);
        if (ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())) {
            // One map is reused for every document. Both keys are overwritten on each pass, so no
            // value carries over from the previous document.
            Map<String, Object> map = new HashMap<>();
            for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainSupQueryResult.getList()) {
                map.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
                map.put("tenantCode", getTenantCode(request));
                SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsGoodsPage(map);
                List<SgSendgoodsGoodsReDomain> list = sgSendgoodsGoodsReDomainSupQueryResult.getList();
                // Here the goods list is set even when the query returns null or an empty list.
                sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(list);
            }
        } else {
            logger.info(CODE + ".querySendgoodsGoodsPage", param.toString());
        }
        return sgSendgoodsReDomainSupQueryResult;
    }

    /**
     * Builds goods lines by operation type: "SgSendgoods" copies a send-goods document's lines and
     * "OcContract" copies the lines of each listed contract. Any other type gives an empty list.
     * It reads tenantCode and memberCode from the domain, so callers set them first.
     */
    private List<InvInvlistGoodsDomain> getInvInvlistGoodsDomains(InvInvlistDomain invInvlistDomain) {
        List<InvInvlistGoodsDomain> invInvlistGoodsDomainList = new ArrayList<>();
        if (null != invInvlistDomain.getInvlistOptype() && invInvlistDomain.getInvlistOptype().equals("SgSendgoods")) {
            SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsService.getSendgoodsByCode(invInvlistDomain.getTenantCode(), invInvlistDomain.getInvlistOpcode());
            // A missing document, one owned by another buyer member, or one with no lines gives an
            // empty list, and the record is then saved with no goods lines.
            if (null == sgSendgoodsReDomain || !invInvlistDomain.getMemberCode().equals(sgSendgoodsReDomain.getMemberBcode())
                    || ListUtil.isEmpty(sgSendgoodsReDomain.getSgSendgoodsGoodsReDomainList())) {
                logger.error(CODE + ".getInvInvlistGoodsDomains", "发货单不能为空");
                return invInvlistGoodsDomainList;
            }

            for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sgSendgoodsReDomain.getSgSendgoodsGoodsReDomainList()) {
                InvInvlistGoodsDomain invInvlistGoodsDomain = new InvInvlistGoodsDomain();
                try {
                    BeanUtils.copyAllPropertys(invInvlistGoodsDomain, sgSendgoodsGoodsReDomain);
                    invInvlistGoodsDomain.setInvlistOpcode(invInvlistDomain.getInvlistOpcode());
                    // After the bulk copy, money is set to the send-goods tax-inclusive unit price
                    // (pricesetNprice) and price to its tax-exclusive unit price. This overrides
                    // whatever the copy put in these fields.
                    invInvlistGoodsDomain.setContractGoodsMoney(sgSendgoodsGoodsReDomain.getPricesetNprice());//含税单价
                    invInvlistGoodsDomain.setContractGoodsPrice(sgSendgoodsGoodsReDomain.getContractGoodsPrice());//不含税单价
                    invInvlistGoodsDomainList.add(invInvlistGoodsDomain);
                } catch (Exception e) {
                    logger.error(CODE + ".sgSendgoodsGoodsReDomainList", "fileList is null");
                }
            }
        }
        // For contracts, invlistOpcode is a comma list of contract bill codes such as "C1,C2".
        // Each code is looked up in turn with the same tenant-scoped map, and the lines of all the
        // contracts are combined into one list.
        if (null != invInvlistDomain.getInvlistOptype() && invInvlistDomain.getInvlistOptype().equals("OcContract")) {
            String[] split = invInvlistDomain.getInvlistOpcode().split(",");
            OcContractReDomain contractByCode =null;
            Map<String,Object> map = new HashMap<>();
            map.put("tenantCode",invInvlistDomain.getTenantCode());
            for (String code :split) {
                map.put("contractBillcode",code);
                contractByCode=ocContractService.getContractByCode(map);
                List<InvInvlistGoodsDomain> invInvlistGoodsDomains = makeInvInvlistGoods(contractByCode);
                if (ListUtil.isNotEmpty(invInvlistGoodsDomains)){
                    invInvlistGoodsDomainList.addAll(invInvlistGoodsDomains);
                }
            }
        }
        return invInvlistGoodsDomainList;
    }

    /**
     * Turns one contract's goods into invoice goods lines. A null contract or one with no goods
     * gives an empty list.
     */
    private List<InvInvlistGoodsDomain> makeInvInvlistGoods(OcContractReDomain contractByCode) {
        List<InvInvlistGoodsDomain> invInvlistGoodsDomainList = new ArrayList<>();
        if (null == contractByCode || ListUtil.isEmpty(contractByCode.getGoodsList())) {
            return invInvlistGoodsDomainList;
        }
        for (OcContractGoodsDomain ocContractGoodsDomain : contractByCode.getGoodsList()) {
            InvInvlistGoodsDomain invInvlistGoodsDomain = new InvInvlistGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(invInvlistGoodsDomain, ocContractGoodsDomain);
                // Each line carries its own contract's bill code, so lines from several contracts
                // in one record can still be traced back to their contract.
                invInvlistGoodsDomain.setInvlistOpcode(contractByCode.getContractBillcode());
                invInvlistGoodsDomainList.add(invInvlistGoodsDomain);
            } catch (Exception e) {
                logger.error(CODE + ".OoContractGoodsDomainList", "fileList is null");
            }
        }
        return invInvlistGoodsDomainList;
    }

    @RequestMapping(value = "queryInvlistPageForAt.json", name = "竞价发票列表")
    @ResponseBody
    public SupQueryResult<InvInvlistReDomain> queryInvlistPageForAt(HttpServletRequest request, String dataStateStr) {
        // Same query as queryInvlistPageTowap: limited to the session member, with dataStateStr
        // added as a filter only when it is not blank.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = getUserSession(request);
        param.put("memberCode", userSession.getUserPcode());
        if (StringUtils.isNotBlank(dataStateStr)) {
            param.put("dataStateStr", dataStateStr);
        }
        SupQueryResult<InvInvlistReDomain> invInvlistReDomainList = invInvlistService.queryInvlistPage(param);

        List<InvInvlistReDomain> invInvlistReDomainArr = invInvlistReDomainList.getList();
        if (null != invInvlistReDomainArr && invInvlistReDomainArr.size() > 0) {
            for (InvInvlistReDomain invInvlistReDomain : invInvlistReDomainArr) {
                InvUserinvDomain invUserinvDomain = invUserinvService.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
                invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);
            }
        }
        return invInvlistReDomainList;
    }
    // 删除开票流水
    @RequestMapping(value = "deleteInvlistForAt.json", name = "删除开票流水")
    @ResponseBody
    public HtmlJsonReBean deleteInvlistForAt(HttpServletRequest request, Integer invlistId) {
        // Same ownership-checked delete as deleteInvlist, under the same log key.
        if (StringUtils.isBlank(invlistId)) {
            logger.error(CODE + ".deleteInvlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean ownerReBean = checkInvlistOwner(request, invlistId);
        if (null != ownerReBean) {
            return ownerReBean;
        }
        return invInvlistService.deleteInvlist(invlistId);
    }

    // 开票流水须属于当前会员(同 fcSaveOrder), 否则返回错误
    private HtmlJsonReBean checkInvlistOwner(HttpServletRequest request, Integer invlistId) {
        // Returns null when the caller may act on the record, and an error bean otherwise.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".checkInvlistOwner", "未登陆");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登陆");
        }
        InvInvlistReDomain invInvlistReDomain = invInvlistService.getInvlist(invlistId);
        // A missing record and a record of another member give the same message, so a caller
        // cannot tell them apart.
        if (null == invInvlistReDomain || !userSession.getUserPcode().equals(invInvlistReDomain.getMemberCode())) {
            logger.error(CODE + ".checkInvlistOwner", "未查询到信息");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到信息");
        }
        return null;
    }

}
