/*
 * Queries user coupon records a page at a time, forwarding the caller's filter map to
 * pm.userCoupon.queryUsercouponPage and returning rows typed as PmUserCouponReDomain.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户优惠券服务
 *
 */
@Repository
public class PmUserCouponService extends SupperFacade {

    /**
     * 查询用户优惠券分页列表
     *
     */
    public SupQueryResult<PmUserCouponReDomain> queryUsercouponPage(Map<String, Object> map) {
        // The route spells userCoupon and queryUsercouponPage with different case, and renaming
        // either changes which backend route is called.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.userCoupon.queryUsercouponPage");
        pmap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(pmap, PmUserCouponReDomain.class);
    }
}
