/*
 * Spring MVC controller serving JSON endpoints under /web/rs/brand for creating, reading,
 * updating, deleting and listing product brands, delegating persistence to RsBrandService. Saving
 * first picks the owning member from the platform tenant or the session user, then rejects a name
 * already used by that tenant and member, then attaches the member's channel, in that order.
 * Deletion checks goods records and brand relations for the brand code and refuses while either
 * query returns rows. Most list endpoints build a parameter map and pass it to queryBrandMain,
 * which adds sort and fuzzy flags plus the merchant's channel code and yields null when a
 * goodsClass filter has no channel to go with it. The List-returning variants unwrap that page,
 * and the two BySer variants build the map from raw request parameters and require a tenantCode.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.rs.RsBrandDomain;
import cn.com.qj.bff.domain.rs.RsBrandReDomain;
import cn.com.qj.bff.domain.rs.RsBrandRelationReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.rs.RsBrandRelationService;
import cn.com.qj.bff.service.rs.RsBrandService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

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
 * 
 * @Description: 商品品牌CON
 *
 */
@Controller
@RequestMapping(value = "/web/rs/brand" ,name="商品品牌")
public class RsBrandCon extends SpringmvcController {
	/**
	 * Prefix for every logger.error tag in this class, so each logged tag reads like
	 * "rs.brand.con.deleteBrand".
	 */
	private static String CODE = "rs.brand.con";
	/**
	 * Brand lookups, paging, saves, updates, state changes and deletes all go through this
	 * service.
	 */
	@Autowired
	private RsBrandService rsBrandService;
	/**
	 * Used only by deleteBrand to find goods still carrying a brand code.
	 */
	@Autowired
	private RsResourceGoodsService rsResourceGoodsService;
	@Autowired
	private RsBrandRelationService rsBrandRelationService;
	@Autowired
	private DisChannelService disChannelService;
	@Autowired
	private UmUserinfoQuaService umUserinfoQuaService;

	/**
	 * saveBrand compares its type argument against these with equals; a non-blank type matching
	 * none of them leaves memberCode and memberName exactly as bound from the request.
	 */
	protected static String TYPE_PLAT = "plat";
	protected static String TYPE_BUS = "bus";
	protected static String TYPE_USER = "user";

	@Override
	protected String getContext() {
		// Fixed context name "brand" returned to the base controller.
		return "brand";
	}

	/**
	 * @Description: 增加商品品牌
	 */
	@ResponseBody
	@RequestMapping(value = "saveBrand.json",name="增加商品品牌")
	public HtmlJsonReBean saveBrand(HttpServletRequest request, RsBrandDomain rsBrandDomain) {
		// A null type makes saveBrand take its blank-type branch, where checkMemquaPlat decides
		// between platform and session-user ownership.
		return saveBrand(request, rsBrandDomain, null);
	}

	@ResponseBody
	@RequestMapping(value = "saveBrandForPlat.json",name="增加商品品牌(平台)")
	public HtmlJsonReBean saveBrandForPlat(HttpServletRequest request, RsBrandDomain rsBrandDomain) {
		// Forces platform ownership: the tenant's member code and the fixed member name "平台",
		// whoever is logged in.
		return saveBrand(request, rsBrandDomain, TYPE_PLAT);
	}

	@ResponseBody
	@RequestMapping(value = "saveBrandForUser.json",name="增加商品品牌(用户)")
	public HtmlJsonReBean saveBrandForUser(HttpServletRequest request, RsBrandDomain rsBrandDomain) {
		// Forces ownership by the logged-in user: session user pcode and company name.
		return saveBrand(request, rsBrandDomain, TYPE_USER);
	}

	/**
	 * Order matters here: memberCode and tenantCode must be set before the duplicate query, which
	 * filters on them, and makeChannel reads memberCode, so it must run after ownership is
	 * decided.
	 */
	private HtmlJsonReBean saveBrand(HttpServletRequest request, RsBrandDomain rsBrandDomain, String type) {
		// 判断参数
		if (null == rsBrandDomain) {
			logger.error(CODE + ".saveBrand", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// 构建
		UserSession userSession = getUserSession(request);

		// Blank type (only via saveBrand.json, which passes null) lets checkMemquaPlat choose:
		// true gives platform ownership, false gives the session user's pcode and company name.
		if (StringUtils.isBlank(type)) {
			if (checkMemquaPlat(request)) {
				rsBrandDomain.setMemberCode(getTenantMemberCode(request));
				rsBrandDomain.setMemberName("平台");
			} else {
				rsBrandDomain.setMemberCode(userSession.getUserPcode());
				rsBrandDomain.setMemberName(userSession.getMerberCompname());
			}
		} else {
			if (TYPE_PLAT.equals(type)) { // 平台
				rsBrandDomain.setMemberCode(getTenantMemberCode(request));
				rsBrandDomain.setMemberName("平台");
			} else if (TYPE_BUS.equals(type)) { // 有上级用户时归属上级
				if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
					rsBrandDomain.setMemberCode(userSession.getUserinfoParentCode());
					rsBrandDomain.setMemberName(userSession.getUserinfoParentName());
				} else {
					rsBrandDomain.setMemberCode(userSession.getUserPcode());
					rsBrandDomain.setMemberName(userSession.getMerberCompname());
				}
			} else if (TYPE_USER.equals(type)) {
				rsBrandDomain.setMemberCode(userSession.getUserPcode());
				rsBrandDomain.setMemberName(userSession.getMerberCompname());
			}
		}
		// Tenant code is always taken from the request context, overwriting any tenantCode bound
		// from client input.
		rsBrandDomain.setTenantCode(getTenantCode(request));

		// 判断名称是否存在
		Map<String, Object> param = new HashMap<>();
		// Duplicate key is tenant plus member plus name, so two members of one tenant may each own
		// a brand with the same name.
		param.put("tenantCode", rsBrandDomain.getTenantCode());
		param.put("memberCode", rsBrandDomain.getMemberCode());
		param.put("brandName", rsBrandDomain.getBrandName());
		SupQueryResult<RsBrandReDomain> result = rsBrandService.queryBrandPage(param);
		// Any returned row rejects the save with 商品品牌重复; a null result counts as no duplicate.
		if (null != result && ListUtil.isNotEmpty(result.getList())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品品牌重复");
		}

		// If no channel is found, makeChannel does nothing and the brand is saved with whatever
		// channel fields the request bound.
		makeChannel(rsBrandDomain, request);
		return rsBrandService.saveBrand(rsBrandDomain);
	}

	/**
	 * 构建渠道
	 * 
	 * @param rsBrandDomain
	 * @param request
	 */
	private void makeChannel(RsBrandDomain rsBrandDomain, HttpServletRequest request) {
		// Each guard returns silently, so a missing member code or an unresolved channel never
		// blocks the save.
		if (null == rsBrandDomain || null == request) {
			return;
		}
		String memberCode = rsBrandDomain.getMemberCode();
		if (StringUtils.isBlank(memberCode)) {
			return;
		}
		// Channel lookup by the brand's member code through the inherited getChannelByMemRe
		// helper.
		DisChannel disChannel = getChannelByMemRe(memberCode, request);
		if (null == disChannel) {
			return;
		}
		rsBrandDomain.setChannelCode(disChannel.getChannelCode());
		rsBrandDomain.setChannelName(disChannel.getChannelName());
	}

	/**
	 * @Description: 获取商品品牌信息
	 */
	@ResponseBody
	@RequestMapping(value = "getBrand.json",name="获取商品品牌信息")
	public RsBrandDomain getBrand(String brandId) {
		// A blank id yields a null body; a non-numeric id makes Integer.valueOf throw
		// NumberFormatException.
		if (StringUtils.isBlank(brandId)) {
			logger.error(CODE + ".getBrand", "param is null");
			return null;
		}
		return rsBrandService.getBrand(Integer.valueOf(brandId));
	}

	/**
	 * @Description: 编辑商品品牌
	 */
	@ResponseBody
	@RequestMapping(value = "updateBrand.json",name="编辑商品品牌")
	public HtmlJsonReBean updateBrand(HttpServletRequest request, RsBrandDomain rsBrandDomain) {
		// Unlike saveBrand, only the tenant code is set here; owner, channel and name go to
		// updateBrand as bound, with no duplicate-name query.
		if (null == rsBrandDomain) {
			logger.error(CODE + ".updateBrand", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// 构建
		rsBrandDomain.setTenantCode(getTenantCode(request));

		return rsBrandService.updateBrand(rsBrandDomain);
	}

	/**
	 * @Description: 删除商品品牌
	 */
	@ResponseBody
	@RequestMapping(value = "deleteBrand.json",name="删除商品品牌")
	public HtmlJsonReBean deleteBrand(HttpServletRequest request, String brandId) {
		// A blank id, an id with no brand, and a brand with a blank code all return the same
		// "null" error code.
		if (StringUtils.isBlank(brandId)) {
			logger.error(CODE + ".deleteBrand", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// 判断品牌是否在使用
		RsBrandReDomain brandReDomain = rsBrandService.getBrand(Integer.valueOf(brandId));
		String brandCode = null == brandReDomain ? null : brandReDomain.getBrandCode();
		if (StringUtils.isBlank(brandCode)) {
			logger.error(CODE + ".deleteBrand", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// One map feeds both usage queries: brand code, request tenant, fuzzy and validFlag set to
		// true.
		Map<String, Object> param = new HashMap<>();
		param.put("brandCode", brandCode);
		param.put("tenantCode", getTenantCode(request));
		param.put("fuzzy", true);
		param.put("validFlag", true);
		SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainSupQueryResult = rsResourceGoodsService.queryResourceGoodsPage(param);
		SupQueryResult<RsBrandRelationReDomain> brandRelationReDomainSupQueryResult = rsBrandRelationService.queryBrandRelationPage(param);
		// Rows from either query, goods or brand relations, block deletion with 商品品牌使用中; only when
		// both lists are null or empty is the brand deleted by id.
		if ((null != rsResourceGoodsReDomainSupQueryResult.getList()
				&& rsResourceGoodsReDomainSupQueryResult.getList().size() > 0)
				|| (null != brandRelationReDomainSupQueryResult.getList()
				&& brandRelationReDomainSupQueryResult.getList().size() > 0)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品品牌使用中");

		} else {
			return rsBrandService.deleteBrand(Integer.valueOf(brandId));
		}
	}

	/**
	 * @Description: 分销商用户品牌
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandPageForDis.json",name="分销商用户品牌")
	public SupQueryResult<RsBrandReDomain> queryBrandPageForDis(HttpServletRequest request) {
		// Limits results to brands whose memberCode is the session user's pcode, then applies the
		// shared channel and sort logic.
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		param.put("memberCode", userSession.getUserPcode());

		// 主函数
		return queryBrandMain(param, request);
	}

	/**
	 * @Description: 商品品牌列表(分页)
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandPage.json",name="商品品牌列表(分页)")
	public SupQueryResult<RsBrandReDomain> queryBrandPage(HttpServletRequest request) {
		// Sends request params straight to the service with order and fuzzy flags, skipping the
		// channel lookup done by queryBrandMain.
		Map<String, Object> param = assemMapParam(request);
		param.put("order", true);
		param.put("fuzzy", true);
		
		getUserSession(request);

		return rsBrandService.queryBrandPage(param);
	}

	/**
	 * @Description: 商品品牌列表(分页)
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandPageStr.json",name="商品品牌列表(分页)")
	public SupQueryResult<RsBrandReDomain> queryBrandPageStr(HttpServletRequest request) {
		// Lists only brands whose codes appear as keys in the user's qualification records; no
		// session, a blank pcode, or no matching records all return an empty page, not null.
		Map<String, Object> param = assemMapParam(request);
		param.put("order", true);
		
		UserSession session = getUserSession(request);
		if (null == session || StringUtils.isBlank(session.getUserPcode())) {
			logger.error(CODE + ".queryBrandPage", "session is null");
			return new SupQueryResult<>();
		}
		// Both queries share this map, so userinfoCode and userinfoQuaVaule1 (set to "1") also
		// reach the brand query along with the request params.
		param.put("userinfoCode", session.getUserPcode());
		param.put("userinfoQuaVaule1", "1");
		SupQueryResult<UmUserinfoQuaReDomain> userinfoQuaPage = umUserinfoQuaService.queryUserinfoQuaPage(param);
		
		if (null != userinfoQuaPage && !ListUtil.isEmpty(userinfoQuaPage.getList())) {
			// Qualification keys are joined with commas, e.g. keys "B01" and "B02" give brandCode
			// "B01,B02" for the brand query.
			String userKeys = userinfoQuaPage.getList().stream().map(UmUserinfoQuaDomain::getUserinfoQuaKey).collect(Collectors.joining(","));
			param.put("brandCode", userKeys);
		} else {
			logger.error(CODE + ".queryBrandPage.userinfoQuaPage", param);
			return new SupQueryResult<>();		
		}

		return rsBrandService.queryBrandPage(param);
	}
	

	/**
	 * @Description: 商品品牌列表(分页)
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandPageByUser.json",name="商品品牌列表(分页)")
	public SupQueryResult<RsBrandReDomain> queryBrandPageByUser(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		// Same member restriction as queryBrandPageForDis: the session user's pcode becomes
		// memberCode before the shared query.
		param.put("memberCode", userSession.getUserPcode());

		// 主函数
		return queryBrandMain(param, request);
	}

	/**
	 * @Description: 商品品牌列表(分页)
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandPageForCms.json",name="商品品牌列表(分页)")
	public SupQueryResult<RsBrandReDomain> queryBrandPageForCms(HttpServletRequest request) {
		// This and the other one-line list endpoints below add nothing to the request params; they
		// differ from each other only by URL and mapping name.
		Map<String, Object> param = assemMapParam(request);

		// 主函数
		return queryBrandMain(param, request);
	}

	/**
	 * @Description: 商品品牌列表(分页)-分销
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandPageForSh.json",name="商品品牌列表(分页)-分销")
	public SupQueryResult<RsBrandReDomain> queryBrandPageForSh(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);

		// 主函数
		return queryBrandMain(param, request);
	}

	/**
	 * @Description: 商品品牌列表(分页)-福点发布
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandFromFdRel.json" ,name="商品品牌列表(分页)-福点发布")
	public SupQueryResult<RsBrandReDomain> queryBrandFromFdRel(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);

		// 主函数
		return queryBrandMain(param, request);
	}

	/**
	 * @Description: 商品品牌列表(分页)-虚拟发布
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandFromXnRel.json",name="商品品牌列表(分页)-虚拟发布")
	public SupQueryResult<RsBrandReDomain> queryBrandFromXnRel(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);

		// 主函数
		return queryBrandMain(param, request);
	}

	/**
	 * @Description: 商品品牌列表(分页)-福点编辑
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandFromFdEdit.json",name="商品品牌列表(分页)-福点编辑")
	public SupQueryResult<RsBrandReDomain> queryBrandFromFdEdit(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);

		// 主函数
		return queryBrandMain(param, request);
	}

	/**
	 * @Description: 商品品牌列表(分页)-虚拟编辑
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandFromXnEdit.json",name="商品品牌列表(分页)-虚拟编辑")
	public SupQueryResult<RsBrandReDomain> queryBrandFromXnEdit(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);

		// 主函数
		return queryBrandMain(param, request);
	}

	/**
	 * @Description: 商品品牌列表(分页)-套餐编辑
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandFromTcEdit.json",name="商品品牌列表(分页)-套餐编辑")
	public SupQueryResult<RsBrandReDomain> queryBrandFromTcEdit(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);

		// 主函数
		return queryBrandMain(param, request);
	}

	/**
	 * @Description: 商品品牌列表(分页)-供应商编辑
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandFromGysEdit.json",name="商品品牌列表(分页)-供应商编辑")
	public SupQueryResult<RsBrandReDomain> queryBrandFromGysEdit(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);

		// 主函数
		return queryBrandMain(param, request);
	}

	/**
	 * @Description: 商品品牌列表(分页) - C端
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandPageFromC.json",name="商品品牌列表(分页)- C端")
	public SupQueryResult<RsBrandReDomain> queryBrandPageFromC(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);

		// 主函数
		return queryBrandMain(param, request);
	}

	/**
	 * @Description: 商品品牌列表 - 虚拟分类页
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandFromGoodsClass.json",name="商品品牌列表- 虚拟分类页")
	public SupQueryResult<RsBrandReDomain> queryBrandFromGoodsClass(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);

		// 主函数
		return queryBrandMain(param, request);
	}

	// 商品品牌主函数
	private SupQueryResult<RsBrandReDomain> queryBrandMain(Map<String, Object> param, HttpServletRequest request) {
		// Order and fuzzy flags are added here, so every caller gets sorted, fuzzy-matched
		// results.
		if(null != param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// goodsClass is read from a fresh assemMapParam map, not from param, so it comes from the
		// request even when the caller built param with assemMapMemberParam.
		String goodsClass = (String) assemMapParam(request).get("goodsClass");

		// The merchant's channel code is always written, even when null, replacing any channelCode
		// sent by the client.
		String channelCode = getChannelByMem(getMerchantCode(request), request);
		param.put("channelCode", channelCode);

		// Example: goodsClass "C1" with no channel for the merchant returns null, an empty
		// response, instead of querying without a channel; without goodsClass the query runs with
		// whatever channelCode was found.
		if (StringUtils.isNotBlank(goodsClass) && StringUtils.isBlank(channelCode)) {
			logger.error(CODE + ".queryBrandMain.goodsClass");
			return null;
		}

		return rsBrandService.queryBrandPage(param);
	}

	/**
	 * @Description: 编辑商品品牌状态
	 */
	@ResponseBody
	@RequestMapping(value = "updateBrandState.json",name="编辑商品品牌状态")
	public HtmlJsonReBean updateBrandState(String brandId, Integer dataState, Integer oldDataState) {
		// Passes the client's dataState and oldDataState through to the service unchanged; only
		// the id is checked.
		if (StringUtils.isBlank(brandId)) {
			logger.error(CODE + ".updateBrandState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// 主函数
		return rsBrandService.updateBrandState(Integer.valueOf(brandId), dataState, oldDataState);
	}

	/**
	 * @Description: 商品品牌列表-频道列表
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandFromMsc.json" ,name="商品品牌列表-频道列表")
	public List<RsBrandReDomain> queryBrandFromMsc(HttpServletRequest request) {
		// List-returning wrapper: null from queryBrandMain, as when goodsClass is given but no
		// channel is found, becomes a null body; otherwise only the page's list is returned.
		Map<String, Object> param = assemMapParam(request);

		// 主函数
		SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param, request);
		if (null == qlist)
			return null;
		return qlist.getList();
	}

	/**
	 * @Description: 商品品牌列表-渠道供应商
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandFromDisGys.json",name="商品品牌列表-渠道供应商")
	public List<RsBrandReDomain> queryBrandFromDisGys(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);

		// 主函数
		SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param, request);
		if (null == qlist)
			return null;
		return qlist.getList();
	}
	/**
	 * @Description: 商品品牌列表-渠道供应商
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandFromDisGysBySer.json" ,name="商品品牌列表-渠道供应商 - 技术中台")
	public List<RsBrandReDomain> queryBrandFromDisGysBySer(HttpServletRequest request) {
		// Built from the raw parameter map rather than assemMapParam, so tenantCode must come from
		// the client and no fuzzy flag is added.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if(null==param){
			param=new HashMap<>();
		}
		
		// Same goodsClass and channel rule as queryBrandMain, with goodsClass still read through
		// assemMapParam.
		String goodsClass = (String) assemMapParam(request).get("goodsClass");
		String channelCode = getChannelByMem(getMerchantCode(request), request);
		param.put("channelCode", channelCode);

		if (StringUtils.isNotBlank(goodsClass) && StringUtils.isBlank(channelCode)) {
			logger.error(CODE + ".queryBrandMain.goodsClass");
			return null;
		}
		// String.valueOf accepts non-string values; an absent or blank tenantCode, e.g. "  ",
		// returns null before any query is made.
		String tenantCode = null == param.get("tenantCode") ? null : String.valueOf(param.get("tenantCode"));
		if(null==tenantCode || StringUtils.isBlank(tenantCode)){
			logger.error(CODE + ".queryBrandFromDisGysBySer", "param is null");
			return null;
		}
		param.put("order", true);

		SupQueryResult<RsBrandReDomain> supQueryResult = rsBrandService.queryBrandPage(param);
		// A null result or null list also yields null, so callers get either a list or a null
		// body.
		if (null == supQueryResult || null == supQueryResult.getList()) {
			logger.error(CODE + ".queryBrandFromDisGysBySer", "result is null");
			return null;
		}
		return supQueryResult.getList();
	}
	/**
	 * @Description: 商品品牌列表-渠道直销
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandFromDisZx.json",name="商品品牌列表-渠道直销")
	public List<RsBrandReDomain> queryBrandFromDisZx(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);

		// 主函数
		SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param, request);
		if (null == qlist)
			return null;
		return qlist.getList();
	}

	/**
	 * @Description: 商品品牌列表-销售渠道
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandFromDisSale.json",name="商品品牌列表-销售渠道")
	public List<RsBrandReDomain> queryBrandFromDisSale(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);

		// 主函数
		SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param, request);
		if (null == qlist)
			return null;
		return qlist.getList();
	}

	/**
	 * @Description: 商品品牌列表-门店渠道
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandFromDisStore.json" ,name="商品品牌列表-门店渠道")
	public List<RsBrandReDomain> queryBrandFromDisStore(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);

		// 主函数
		SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param, request);
		if (null == qlist)
			return null;
		return qlist.getList();
	}

	/**
	 * @Description: 商品品牌列表--渠道直销 -- 技术中台
	 */
	@ResponseBody
	@RequestMapping(value = "queryBraFromDisZxBySer.json" ,name="商品品牌列表-渠道直销 - 技术中台")
	public List<RsBrandReDomain> queryBraFromDisZxBySer(HttpServletRequest request) {
		// Same steps as queryBrandFromDisGysBySer, including its log tags; only the URL differs.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if(null==param){
			param=new HashMap<>();
		}
		String goodsClass = (String) assemMapParam(request).get("goodsClass");
		String channelCode = getChannelByMem(getMerchantCode(request), request);
		param.put("channelCode", channelCode);

		if (StringUtils.isNotBlank(goodsClass) && StringUtils.isBlank(channelCode)) {
			logger.error(CODE + ".queryBrandMain.goodsClass");
			return null;
		}
		// Requires a client-supplied tenantCode exactly as the channel-supplier variant does.
		String tenantCode = null == param.get("tenantCode") ? null : String.valueOf(param.get("tenantCode"));
		if(null==tenantCode || StringUtils.isBlank(tenantCode)){
			logger.error(CODE + ".queryBrandFromDisGysBySer", "param is null");
			return null;
		}
		param.put("order", true);

		SupQueryResult<RsBrandReDomain> supQueryResult = rsBrandService.queryBrandPage(param);
		if (null == supQueryResult || null == supQueryResult.getList()) {
			logger.error(CODE + ".queryBrandFromDisGysBySer", "result is null");
			return null;
		}
		return supQueryResult.getList();
	}

	/**
	 * @Description: 商品品牌列表-权益
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandFromQy.json" ,name="商品品牌列表-权益")
	public List<RsBrandReDomain> queryBrandFromQy(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);

		// 主函数
		SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param, request);
		if (null == qlist)
			return null;
		return qlist.getList();
	}

	/**
	 * @Description: 商品品牌列表-母子商品
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandFromRs.json" ,name="商品品牌列表-母子商品")
	public List<RsBrandReDomain> queryBrandFromRs(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);

		// 主函数
		SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param, request);
		if (null == qlist)
			return null;
		return qlist.getList();
	}

	/**
	 * @Description: 商品品牌列表-权益给平台
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandFromQyForPlat.json",name="商品品牌列表-权益给平台")
	public List<RsBrandReDomain> queryBrandFromQyForPlat(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);

		// 主函数
		SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param, request);
		if (null == qlist)
			return null;
		return qlist.getList();
	}

	/**
	 * @Description: 商品品牌列表-套餐商品
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandFromTc.json",name="商品品牌列表-套餐商品")
	public List<RsBrandReDomain> queryBrandFromTc(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);

		// 主函数
		SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param, request);
		if (null == qlist)
			return null;
		return qlist.getList();
	}

	/**
	 * @Description: 检查商品名称
	 */
	@ResponseBody
	@RequestMapping(value = "checkBrandName.json",name="检查商品名称")
	public RsBrandReDomain checkBrandName(HttpServletRequest request, String brandName) {
		// Looks up by name and tenant only, while saveBrand's duplicate check also keys on
		// memberCode, so this can report a brand owned by another member.
		if (StringUtils.isBlank(brandName)) {
			logger.error(CODE + ".checkBrandName", "参数为空");
			return null;
		}
		return rsBrandService.getBrandByName(brandName, getTenantCode(request));
	}

	/**
	 * @Description: 商品品牌列表主函数
	 */
	private List<RsBrandReDomain> queryBrandMain(HttpServletRequest request) {
		// List helper: sorted but without the fuzzy flag, and it runs makeDefPage on the map just
		// before the query.
		Map<String, Object> param = assemMapParam(request);
		param.put("order", true);

		// 查询商家频道编号 - 直销按频道查
		String goodsClass = (String) assemMapParam(request).get("goodsClass");
		String channelCode = getChannelByMem(getMerchantCode(request), request);
		param.put("channelCode", channelCode);

		if (StringUtils.isNotBlank(goodsClass) && StringUtils.isBlank(channelCode)) {
			logger.error(CODE + ".queryBrandMain.goodsClass");
			return null;
		}

		// Applied after channelCode is set, right before the service call.
		makeDefPage(param);
		SupQueryResult<RsBrandReDomain> supQueryResult = rsBrandService.queryBrandPage(param);
		if (null == supQueryResult || null == supQueryResult.getList()) {
			return null;
		}
		return supQueryResult.getList();
	}

	/**
	 * 商品品牌列表(分页) - C端
	 * 
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandPageForC.json",name="商品品牌列表(分页-C端)")
	public SupQueryResult<RsBrandReDomain> queryBrandPageForC(HttpServletRequest request) {
		// Goes through the same queryBrandMain path as queryBrandPageFromC.
		Map<String, Object> param = assemMapParam(request);

		// 主函数
		return queryBrandMain(param, request);
	}
	
	/**
	 * 商品品牌列表(分页)
	 * 
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandPageByMem.json",name="商品品牌列表")
	public SupQueryResult<RsBrandReDomain> queryBrandPageByMem(HttpServletRequest request) {
		// Params come from assemMapMemberParam; queryBrandMain still reads goodsClass from
		// assemMapParam and adds the channel code.
		Map<String, Object> param = assemMapMemberParam(request);

		// 主函数
		return queryBrandMain(param, request);
	}

	/**
	 * 商品品牌列表(分页) 分销商
	 * 
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandPageForRet.json",name="商品品牌列表-分销商")
	public SupQueryResult<RsBrandReDomain> queryBrandPageForRet(HttpServletRequest request) {
		// Same path as queryBrandPageByMem, under a different URL.
		Map<String, Object> param = assemMapMemberParam(request);

		// 主函数
		return queryBrandMain(param, request);
	}

	/**
	 * @Description: 编辑商品品牌状态 - 停用
	 */
	@ResponseBody
	@RequestMapping(value = "brandStateStop.json" ,name="编辑商品品牌状态-停用")
	public HtmlJsonReBean brandStateStop(String brandId, Integer dataState, Integer oldDataState) {
		// The state pair is fixed here: -1 as dataState and 0 as oldDataState, in the same
		// argument order as updateBrandState.
		if (StringUtils.isBlank(brandId)) {
			logger.error(CODE + ".updateBrandState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// 主函数
		return rsBrandService.updateBrandState(Integer.valueOf(brandId), -1, 0);
	}

	/**
	 * @Description: 编辑商品品牌状态 - 启用
	 */
	@ResponseBody
	@RequestMapping(value = "brandStateStart.json",name="编辑商品品牌状态-启用")
	public HtmlJsonReBean brandStateStart(String brandId) {
		// Fixed pair in reverse: 0 as dataState and -1 as oldDataState.
		if (StringUtils.isBlank(brandId)) {
			logger.error(CODE + ".updateBrandState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// 主函数
		return rsBrandService.updateBrandState(Integer.valueOf(brandId), 0, -1);
	}

	/**
	 * @Description: 编辑商品品牌状态 - 启用 - 接口
	 */
	@ResponseBody
	@RequestMapping(value = "brandStateStartEdit.json",name="编辑商品品牌状态-启用接口2")
	public HtmlJsonReBean brandStateStartEdit(String brandId) {
		// Same steps and state pair as brandStateStart, only the URL differs.
		if (StringUtils.isBlank(brandId)) {
			logger.error(CODE + ".updateBrandState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// 主函数
		return rsBrandService.updateBrandState(Integer.valueOf(brandId), 0, -1);
	}

	/**
	 * @Description: 商品品牌列表-分销商渠道
	 */
	@ResponseBody
	@RequestMapping(value = "queryBrandPageByDisRetail.json" ,name="商品品牌列表-分销商渠道")
	public SupQueryResult<RsBrandReDomain> queryBrandPageByDisRetail(HttpServletRequest request) {
		// Member-scoped params through the shared queryBrandMain path.
		Map<String, Object> param = assemMapMemberParam(request);

		// 主函数
		return queryBrandMain(param, request);
	}
}
