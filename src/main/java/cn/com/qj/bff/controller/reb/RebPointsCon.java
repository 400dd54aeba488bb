/*
 * Spring MVC controller that serves JSON endpoints under /web/reb/points for rebate "points"
 * records, passing most work to RebPointsService and using the goods and users services for child
 * rows. Save and update parse a JSON string into RebPointsDomain and stamp it with the tenant code
 * taken from the request. getPoints loads one record and attaches its goods and users lists, both
 * queried by that record's tenantCode and pointsCode. queryPointsPageDetailes limits a page query
 * to the session user's pcode and tenant, then edits each returned row in place, adding a memo and
 * targets and ratios worked out from the row's goods list.
 */
package cn.com.qj.bff.controller.reb;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.reb.MaiHeRebPoints;
import cn.com.qj.bff.domain.reb.MaiHeRebPointsExt;
import cn.com.qj.bff.domain.reb.RebPointsDomain;
import cn.com.qj.bff.domain.reb.RebPointsGoodsDomain;
import cn.com.qj.bff.domain.reb.RebPointsGoodsReDomain;
import cn.com.qj.bff.domain.reb.RebPointsReDomain;
import cn.com.qj.bff.domain.reb.RebPointsUsersDomain;
import cn.com.qj.bff.domain.reb.RebPointsUsersReDomain;
import cn.com.qj.bff.service.reb.RebPointsGoodsService;
import cn.com.qj.bff.service.reb.RebPointsService;
import cn.com.qj.bff.service.reb.RebPointsUsersService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * 返利开启使用比例Controller(Points)
 * </p>
 *
 */
@Controller
@RequestMapping(value = "/web/reb/points", name = "返利开启  使用比例")
public class RebPointsCon extends SpringmvcController {

    /**
     * Prefix for every log key written by this controller, as in "reb.points.con.savePoints".
     */
    private static String CODE = "reb.points.con";

    @Autowired
    private RebPointsService rebPointsService;
    /**
     * Package-private and injected by Spring, like the field above; used by getPoints and
     * queryPointsPageDetailes to fetch goods rows by pointsCode.
     */
    @Autowired
    RebPointsGoodsService rebPointsGoodsService;
    /**
     * Injected by Spring; only getPoints uses it, to fetch the users attached to a points record.
     */
    @Autowired
    RebPointsUsersService rebPointsUsersService;

    /**
     * Supplies the context name "points" to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "points";
    }

    /**
     * (新增)保存返利开启使用比例信息
     *
     * @param request
     * @param rebPointsDomainStr json字符串转实体
     * @return
     * @apiNote 根据Points保存到数据库
     */
    @RequestMapping(value = "savePoints.json", name = "增加返利开启  使用比例")
    @ResponseBody
    public HtmlJsonReBean savePoints(HttpServletRequest request, String rebPointsDomainStr) {
        // A blank body is rejected with ERRORCODE and the message "null" before it reaches the
        // JSON binder.
        if (StringUtils.isBlank(rebPointsDomainStr)) {
            logger.error(CODE + ".savePoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RebPointsDomain rebPointsDomain = JsonUtil.buildNormalBinder().getJsonToObject(rebPointsDomainStr,
                RebPointsDomain.class);
        // Replaces any tenantCode sent in the JSON, so the record is always saved under the tenant
        // resolved from the request.
        rebPointsDomain.setTenantCode(getTenantCode(request));
        return rebPointsService.savePoints(rebPointsDomain);
    }

    /**
     * 获取返利开启使用比例信息
     *
     * @param pointsId
     * @return
     * @apiNote 获取返利开启使用比例信息
     */
    @RequestMapping(value = "getPoints.json", name = "获取返利开启  使用比例信息")
    @ResponseBody
    public RebPointsReDomain getPoints(Integer pointsId) {
        // A missing pointsId returns a null body rather than an error bean, unlike the other
        // endpoints.
        if (StringUtils.isBlank(pointsId)) {
            logger.error(CODE + ".getPoints", "param is null");
            return null;
        }
        RebPointsReDomain points = rebPointsService.getPoints(pointsId);

        // An unknown id returns null at once and skips both child queries.
        if(points==null){
            return points;
        }
        // One filter map, keyed by the loaded record's tenantCode and pointsCode, serves both the
        // goods query and the users query.
        Map<String, Object> map = new HashMap();
        map.put("tenantCode",points.getTenantCode());
        map.put("pointsCode",points.getPointsCode());
        List<RebPointsGoodsDomain> rebPointsGoodsDomainList=new ArrayList<RebPointsGoodsDomain>();

        SupQueryResult<RebPointsGoodsReDomain> rebPointsGoodsReDomainSupQueryResult = rebPointsGoodsService.queryPointsGoodsPage(map);
        // A null result or an empty page leaves the list empty rather than null, so callers always
        // get a list to iterate.
        if(rebPointsGoodsReDomainSupQueryResult!=null && CollectionUtils.isNotEmpty(rebPointsGoodsReDomainSupQueryResult.getList())){
            for (RebPointsGoodsReDomain rebPointsGoodsReDomain : rebPointsGoodsReDomainSupQueryResult.getList()) {
                // Each RebPointsGoodsReDomain is added to a List of RebPointsGoodsDomain, so the
                // re-domain type must be usable as the base domain.
                rebPointsGoodsDomainList.add(rebPointsGoodsReDomain);
            }
        }

        points.setRebPointsGoodsDomainList(rebPointsGoodsDomainList);

        List<RebPointsUsersDomain> rebPointsUsersDomainList=new ArrayList<RebPointsUsersDomain>();
        SupQueryResult<RebPointsUsersReDomain> rebPointsUsersReDomainSupQueryResult = rebPointsUsersService.queryPointsUsersPage(map);
        // Same null and empty handling as the goods query: the users list is set even when nothing
        // is found.
        if(rebPointsUsersReDomainSupQueryResult!=null && CollectionUtils.isNotEmpty(rebPointsUsersReDomainSupQueryResult.getList())){
            for(RebPointsUsersReDomain rebPointsUsersReDomain : rebPointsUsersReDomainSupQueryResult.getList()){
                rebPointsUsersDomainList.add(rebPointsUsersReDomain);
            }
        }

        points.setRebPointsUsersDomainList(rebPointsUsersDomainList);

        return points;
    }

    /**
     * (修改)更新返利开启使用比例信息
     *
     * @param request
     * @param rebPointsDomainStr json字符串转实体
     * @return
     * @apiNote 根据Points更新信息到数据库
     */
    @RequestMapping(value = "updatePoints.json", name = "更新返利开启  使用比例")
    @ResponseBody
    public HtmlJsonReBean updatePoints(HttpServletRequest request, String rebPointsDomainStr) {
        // Same blank check as savePoints; the parsed domain is expected to carry the id that the
        // service uses to find the row.
        if (StringUtils.isBlank(rebPointsDomainStr)) {
            logger.error(CODE + ".updatePoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RebPointsDomain rebPointsDomain = JsonUtil.buildNormalBinder().getJsonToObject(rebPointsDomainStr,
                RebPointsDomain.class);
        // The request's tenant replaces any tenantCode in the JSON, as in savePoints.
        rebPointsDomain.setTenantCode(getTenantCode(request));
        return rebPointsService.updatePoints(rebPointsDomain);
    }

    /**
     * (删)根据参数pointsId删除返利开启使用比例信息
     *
     * @param pointsId
     * @return
     * @apiNote 根据Points删除数据库
     */
    @RequestMapping(value = "deletePoints.json", name = "删除返利开启  使用比例")
    @ResponseBody
    public HtmlJsonReBean deletePoints(Integer pointsId) {
        // A null pointsId gets the ERRORCODE bean and no delete call is made.
        if (StringUtils.isBlank(pointsId)) {
            logger.error(CODE + ".deletePoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rebPointsService.deletePoints(pointsId);
    }

    /**
     * 多条件分页查询返利开启使用比例列表信息
     *
     * @param request
     * @return
     * @apiNote 返回Result集合
     */
    @RequestMapping(value = "queryPointsPage.json", name = "查询返利开启  使用比例分页列表")
    @ResponseBody
    public SupQueryResult<RebPointsReDomain> queryPointsPage(HttpServletRequest request) {
        // Filters come from the request parameters; the order and fuzzy flags are added only when
        // a map was built, and a null map is passed to the service unchanged.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);

        }
        return rebPointsService.queryPointsPage(param);
    }


    /**
     * 更新返利开启使用比例状态
     *
     * @param pointsId
     * @return
     * @apiNote 根据Points更新状态
     */
    @RequestMapping(value = "updatePointsState.json", name = "更新返利开启  使用比例状态")
    @ResponseBody
    public HtmlJsonReBean updatePointsState(String pointsId, Integer dataState, Integer oldDataState) {
        // pointsId arrives as a String and is parsed with Integer.valueOf, so a non-numeric value
        // throws NumberFormatException instead of returning the error bean.
        if (StringUtils.isBlank(pointsId)) {
            logger.error(CODE + ".updatePointsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The fourth argument is passed as null; the service decides what that means.
        return rebPointsService.updatePointsState(Integer.valueOf(pointsId), dataState, oldDataState, null);
    }


    /**
     * Returns the current user's rebate rows with display data added: quarterly rows get four
     * per-quarter targets and progress values, annual rows get a target and a replaced ratio, and
     * rows whose pointsDatetype is "1" or "2" only get a memo.
     */
    @RequestMapping(value = "queryPointsPageDetailes.json", name = "查询返利列详情")
    @ResponseBody
    public SupQueryResult<MaiHeRebPoints> queryPointsPageDetailes(HttpServletRequest request) {
        try {
            Map<String, Object> param = assemMapParam(request);
            if (null != param) {
                param.put("order", true);
                param.put("fuzzy", true);

            }
            // Without a session, or without a user pcode, the method returns a new empty
            // SupQueryResult instead of an error.
            UserSession userSession = getUserSession(request);
            if (null == userSession) {
                logger.error(CODE + ".queryPointsPageDetailes.userSession", "userSession is null");
                return new SupQueryResult();
            }
            String userinfoCode = userSession.getUserPcode();
            if (null == userinfoCode) {
                logger.error(CODE + ".queryPointsPageDetailes.userinfoCode", "userinfoCode is null");
                return new SupQueryResult();
            }
            // put replaces any userinfoCode or tenantCode sent as request parameters, so the query
            // is always limited to the session user and the request's tenant.
            param.put("userinfoCode", userinfoCode);
            param.put("tenantCode", getTenantCode(request));
            SupQueryResult<MaiHeRebPoints> maiHeRebPointsSupQueryResult = rebPointsService.queryPointsPageDetailes(param);
            List<MaiHeRebPoints> maiHeRebPointsList = maiHeRebPointsSupQueryResult.getList();
            logger.info(CODE + ".queryPointsPageDetailes.maiHeRebPointsSupQueryQuery", JsonUtil.buildNormalBinder().toJson(maiHeRebPointsList));
            // An empty page returns a fresh empty SupQueryResult rather than the service's own
            // result object.
            if (ListUtil.isEmpty(maiHeRebPointsList)) {
                logger.error(CODE + ".queryPointsPageDetailes.maiHeRebPointsList", "maiHeRebPointsList is null");
                return new SupQueryResult();
            }
            for (MaiHeRebPoints maiHeRebPoints : maiHeRebPointsList) {
                // pointsDatetype and pointsDatatype are separate fields: the first chooses between
                // memo-only handling and the goods-based calculation, and the second chooses
                // quarterly ("1") or annual ("2") inside that calculation.
                if (!"2".equals(maiHeRebPoints.getPointsDatetype()) && !"1".equals(maiHeRebPoints.getPointsDatetype())){

                    String pointsCode = maiHeRebPoints.getPointsCode();
                    Map<String,Object> pointsGoodsmap=new HashMap<>();
                    pointsGoodsmap.put("pointsCode",pointsCode);
                    // Goods are looked up by pointsCode alone, with no tenant filter.
                    SupQueryResult<RebPointsGoodsReDomain> rebPointsGoodsReDomainSupQueryResult = rebPointsGoodsService.queryPointsGoodsPage(pointsGoodsmap);
                    List<RebPointsGoodsReDomain> pointsGoodslist = rebPointsGoodsReDomainSupQueryResult.getList();
                    // A row with no goods is logged and left as the service returned it, with no
                    // memo or targets.
                    if (ListUtil.isEmpty(pointsGoodslist)) {
                        logger.error(CODE + ".queryPointsPageDetailes.pointsGoodslist", "pointsGoodslist is null");
                        continue;
                    }
                    if ("1".equals(maiHeRebPoints.getPointsDatatype()) ) {
                        maiHeRebPoints.setMemo("季返");
                        BigDecimal orderTarget = BigDecimal.ZERO; // 初始值为0
                        // Each sum skips null goods values and adds the rest as BigDecimal; for
                        // example, goods with Op1 values 100 and 50 give pointsGoodsOp1Sum 150.
                        BigDecimal pointsGoodsOp1Sum = pointsGoodslist.stream()
                                .map(RebPointsGoodsDomain::getPointsGoodsOp1) // 获取PointsGoodsOp1字段
                                .filter(Objects::nonNull) // 过滤null值
                                .map(BigDecimal::new) // 转换为BigDecimal
                                .reduce(BigDecimal.ZERO, BigDecimal::add); // 累加
                        BigDecimal pointsGoodsOp2Sum = pointsGoodslist.stream()
                                .map(RebPointsGoodsDomain::getPointsGoodsOp2) // 获取PointsGoodsOp2字段
                                .filter(Objects::nonNull) // 过滤null值
                                .map(BigDecimal::new) // 转换为BigDecimal
                                .reduce(BigDecimal.ZERO, BigDecimal::add); // 累加
                        BigDecimal pointsGoodsOp3Sum = pointsGoodslist.stream()
                                .map(RebPointsGoodsDomain::getPointsGoodsOp3) // 获取PointsGoodsOp3字段
                                .filter(Objects::nonNull) // 过滤null值
                                .map(BigDecimal::new) // 转换为BigDecimal
                                .reduce(BigDecimal.ZERO, BigDecimal::add); // 累加
                        // The fourth quarter's total comes from PointsGoodsTerm rather than from
                        // an Op4 field.
                        BigDecimal pointsGoodsOp4Sum = pointsGoodslist.stream()
                                .map(RebPointsGoodsDomain::getPointsGoodsTerm) // 获取PointsGoodsTerm字段
                                .filter(Objects::nonNull) // 过滤null值
                                .map(BigDecimal::new) // 转换为BigDecimal
                                .reduce(BigDecimal.ZERO, BigDecimal::add); // 累加

                        // The row's overall target is the four quarterly sums added together; for
                        // example, 150 + 200 + 0 + 50 gives "400".
                        orderTarget = orderTarget.add(pointsGoodsOp1Sum)
                                .add(pointsGoodsOp2Sum)
                                .add(pointsGoodsOp3Sum)
                                .add(pointsGoodsOp4Sum);
                        maiHeRebPoints.setOrderTarget(orderTarget.toString());

                        // Four child entries are built, Q1 to Q4, each holding its quarter's
                        // target and a progress value equal to that quarter's user ratio divided
                        // by the target.
                        List<MaiHeRebPointsExt> list = new ArrayList<>();
                        // 生成子明细
                        MaiHeRebPointsExt maiHeRebPointsExtQ1 = new MaiHeRebPointsExt();
                        maiHeRebPointsExtQ1.setOrderTarget(pointsGoodsOp1Sum.toString());
                        // A zero target sets the progress to "0" because dividing a BigDecimal by
                        // zero throws ArithmeticException; otherwise the result is rounded HALF_UP
                        // to two places, so a ratio of 30 over a target of 150 gives "0.20".
                        if (pointsGoodsOp1Sum.compareTo(BigDecimal.ZERO) == 0){
                            maiHeRebPointsExtQ1.setTargetProgressValue("0");
                        }else{
                            maiHeRebPointsExtQ1.setTargetProgressValue(maiHeRebPoints.getPointsuserUserRatio1().divide(pointsGoodsOp1Sum, 2, RoundingMode.HALF_UP).toString());
                        }
                        maiHeRebPointsExtQ1.setQuarterlyAssessment("Q1");

                        MaiHeRebPointsExt maiHeRebPointsExtQ2 = new MaiHeRebPointsExt();
                        maiHeRebPointsExtQ2.setOrderTarget(pointsGoodsOp2Sum.toString());
                        // Q2 follows the same rule, using pointsuserUserRatio2 and the Op2 sum.
                        if (pointsGoodsOp2Sum.compareTo(BigDecimal.ZERO) == 0){
                            maiHeRebPointsExtQ2.setTargetProgressValue("0");
                        }else{
                            maiHeRebPointsExtQ2.setTargetProgressValue(maiHeRebPoints.getPointsuserUserRatio2().divide(pointsGoodsOp2Sum, 2, RoundingMode.HALF_UP).toString());
                        }
                        maiHeRebPointsExtQ2.setQuarterlyAssessment("Q2");

                        MaiHeRebPointsExt maiHeRebPointsExtQ3 = new MaiHeRebPointsExt();
                        maiHeRebPointsExtQ3.setOrderTarget(pointsGoodsOp3Sum.toString());
                        // Q3 follows the same rule, using pointsuserUserRatio3 and the Op3 sum.
                        if (pointsGoodsOp3Sum.compareTo(BigDecimal.ZERO) == 0){
                            maiHeRebPointsExtQ3.setTargetProgressValue("0");
                        }else{
                            maiHeRebPointsExtQ3.setTargetProgressValue(maiHeRebPoints.getPointsuserUserRatio3().divide(pointsGoodsOp3Sum, 2, RoundingMode.HALF_UP).toString());
                        }
                        maiHeRebPointsExtQ3.setQuarterlyAssessment("Q3");

                        MaiHeRebPointsExt maiHeRebPointsExtQ4 = new MaiHeRebPointsExt();
                        maiHeRebPointsExtQ4.setOrderTarget(pointsGoodsOp4Sum.toString());
                        // Q4 follows the same rule, using pointsuserUserRatio4 and the Term sum.
                        if (pointsGoodsOp4Sum.compareTo(BigDecimal.ZERO) == 0){
                            maiHeRebPointsExtQ4.setTargetProgressValue("0");

                        }else{
                            maiHeRebPointsExtQ4.setTargetProgressValue(maiHeRebPoints.getPointsuserUserRatio4().divide(pointsGoodsOp4Sum, 2, RoundingMode.HALF_UP).toString());
                        }
                        maiHeRebPointsExtQ4.setQuarterlyAssessment("Q4");

                        // Entries are added in quarter order, Q1 to Q4, and replace any list
                        // already on the row.
                        list.add(maiHeRebPointsExtQ1);
                        list.add(maiHeRebPointsExtQ2);
                        list.add(maiHeRebPointsExtQ3);
                        list.add(maiHeRebPointsExtQ4);
                        maiHeRebPoints.setMaiHeRebPointsExtlist(list);
                    }
                    // This check is separate from the quarterly one, but a pointsDatatype cannot
                    // equal both "1" and "2", so each row gets at most one of the two
                    // calculations.
                    if( "2".equals(maiHeRebPoints.getPointsDatatype()) ) {
                        //年返 达成目标 预计年返金额 比例
                        maiHeRebPoints.setMemo("年返");
                        // Annual rows use only the Op1 values; their sum becomes the row's
                        // orderTarget.
                        BigDecimal pointsGoodsOp1Sum = pointsGoodslist.stream()
                                .map(RebPointsGoodsDomain::getPointsGoodsOp1) // 获取PointsGoodsOp1字段
                                .filter(Objects::nonNull) // 过滤null值
                                .map(BigDecimal::new) // 转换为BigDecimal
                                .reduce(BigDecimal.ZERO, BigDecimal::add); // 累加
                        maiHeRebPoints.setOrderTarget(pointsGoodsOp1Sum.toString());
                        // pointsuserUserRatio1 is overwritten in place by ratio divided by target,
                        // rounded HALF_UP to two places, so 120 over 400 returns 0.30, and a zero
                        // target sets it to zero.
                        if (pointsGoodsOp1Sum.compareTo(BigDecimal.ZERO) == 0){
                            maiHeRebPoints.setPointsuserUserRatio1(BigDecimal.ZERO); // 预计 返利金额
                        }else{
                            maiHeRebPoints.setPointsuserUserRatio1(maiHeRebPoints.getPointsuserUserRatio1().divide(pointsGoodsOp1Sum, 2, RoundingMode.HALF_UP)); // 预计 返利金额

                        }
                    }

                }else{
                    // These rows skip the goods lookup entirely and only get a memo chosen by
                    // pointsDatetype.
                    if ("1".equals(maiHeRebPoints.getPointsDatetype())){
                        maiHeRebPoints.setMemo("单品返利");
                    }else if ("2".equals(maiHeRebPoints.getPointsDatetype())){
                        maiHeRebPoints.setMemo("月返");
                    }

                }
            }
            // The returned object is the service's own result, with its rows edited in place by
            // the loop above.
            logger.info(CODE + ".queryPointsPageDetailes.maiHeRebPointsSupQueryQuery", JsonUtil.buildNormalBinder().toJson(maiHeRebPointsSupQueryResult));
            return maiHeRebPointsSupQueryResult;
        }catch (Exception e){
            // Only the message is logged; the same exception is then rethrown so the failure still
            // reaches the caller.
            logger.error(CODE + ".queryPointsPageDetailes", e.getMessage());
            throw e;
        }
    }

}
