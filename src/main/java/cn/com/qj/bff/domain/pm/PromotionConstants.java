package cn.com.qj.bff.domain.pm;

/**
 * 营销常量
 */
public class PromotionConstants {

    /** 营销对象: 所有 */
    public static final Integer TARGET_TYPE_0 = 0;
}
