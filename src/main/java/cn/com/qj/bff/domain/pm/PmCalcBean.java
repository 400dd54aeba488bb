/*
 * Carries the result of a promotion or coupon calculation for goods: which promotion applied, its
 * totals for money, discounted money, quantity and weight, and the discount amount and type. It
 * also holds freight, display messages, gifts and the validity window. It is a serializable bean
 * with only field access, and no total or discount is computed in it, so whoever fills it sets
 * each value. Nested PmCheckBean and PmGoodsBean objects are held by reference.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 营销计算-商品
 */
public class PmCalcBean extends BaseDomain implements Serializable {


    /**
     * Fixed so serialized instances stay readable by this class while its fields keep a compatible
     * shape.
     */
    private static final long serialVersionUID = 787709025077180966L;

    /**
     * Package-private primitive, so it defaults to false and never holds null; the getter uses the
     * boolean bean form isAve, so the property name is ave.
     */
    boolean ave;//判断是平均么
    /**
     * The field is a free String, so values other than those in the label are not rejected.
     */
    @ColumnName("0活动1卷")
    private String promotionInType;//优惠券还是活动
    @ColumnName("营销基本编号")
    private String pbCode;//活动编号  优惠券模板code
    @ColumnName("营销名称")
    private String pbName;//活动名称    优惠券模板名称
    @ColumnName("营销Code")
    private String promotionCode;
    private String promotionName ;
    /**
     * Money totals are BigDecimal and null until set; sumAveMoney, sumMoney and sumRefMoney are
     * independent fields, so nothing here keeps them consistent with each other.
     */
    private BigDecimal sumAveMoney;//平均总优惠
    private BigDecimal sumMoney;//商口总 价  包含折扣前三种 最高优惠  最低优惠 整单优惠
    private BigDecimal sumRefMoney;//折扣总价
    private BigDecimal sumNum; //数量
    private BigDecimal sumWeight;//重量
    private BigDecimal disMoney;
    /**
     * Boxed Integer, so it can be null besides the listed types.
     */
    private Integer discType;//享受类型   1 折扣 2 换购 3 优惠 4满送活动
    /**
     * No access modifier, so classes in this package can read it directly as well as through the
     * getter.
     */
    PmCheckBean pmCheckBean;//对应查询金额
    private BigDecimal logisMoney;//商品模式运费
    private String disMsg ;//满金额
    private String disNextMsg ;//未优惠差额文字提示和商品满足后描述
    /**
     * The setter keeps the given list itself, so later changes to that list show through this
     * bean.
     */
    private List<PmGoodsBean> giftList ;//赠品跳转到商品
    /**
     * Dates are stored by reference; nothing here checks that the begin time precedes the end
     * time.
     */
    private Date promotionBegintime;//活动开始时间
    private Date promotionEndtime ;//活动结束时间
    private String tenantCode ;//租户编号

    private BigDecimal promotionPamt; //优惠卷面值

    /**
     * Public, so it can be written directly, bypassing setPpdId; both paths change the same field.
     */
    public Integer ppdId ;//会员满减活动参加id

    /**
     * Another BigDecimal amount, null until set.
     */
    private BigDecimal disOptionMoney;

    public boolean isAve() {
        return ave;
    }

    public void setAve(boolean ave) {
        this.ave = ave;
    }

    public String getPromotionInType() {
        return promotionInType;
    }

    public void setPromotionInType(String promotionInType) {
        this.promotionInType = promotionInType;
    }

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }

    public String getPbName() {
        return pbName;
    }

    public void setPbName(String pbName) {
        this.pbName = pbName;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public BigDecimal getSumAveMoney() {
        return sumAveMoney;
    }

    public void setSumAveMoney(BigDecimal sumAveMoney) {
        this.sumAveMoney = sumAveMoney;
    }

    public Date getPromotionBegintime() {
        return promotionBegintime;
    }

    public void setPromotionBegintime(Date promotionBegintime) {
        this.promotionBegintime = promotionBegintime;
    }

    public Date getPromotionEndtime() {
        return promotionEndtime;
    }

    public void setPromotionEndtime(Date promotionEndtime) {
        this.promotionEndtime = promotionEndtime;
    }

    public List<PmGoodsBean> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<PmGoodsBean> giftList) {
        this.giftList = giftList;
    }

    public String getDisNextMsg() {
        return disNextMsg;
    }

    public void setDisNextMsg(String disNextMsg) {
        this.disNextMsg = disNextMsg;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getDisMsg() {
        return disMsg;
    }

    public void setDisMsg(String disMsg) {
        this.disMsg = disMsg;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public BigDecimal getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(BigDecimal sumMoney) {
        this.sumMoney = sumMoney;
    }

    public BigDecimal getSumRefMoney() {
        return sumRefMoney;
    }

    public void setSumRefMoney(BigDecimal sumRefMoney) {
        this.sumRefMoney = sumRefMoney;
    }

    public BigDecimal getSumNum() {
        return sumNum;
    }

    public void setSumNum(BigDecimal sumNum) {
        this.sumNum = sumNum;
    }

    public BigDecimal getSumWeight() {
        return sumWeight;
    }

    public void setSumWeight(BigDecimal sumWeight) {
        this.sumWeight = sumWeight;
    }

    public BigDecimal getDisMoney() {
        return disMoney;
    }

    public void setDisMoney(BigDecimal disMoney) {
        this.disMoney = disMoney;
    }

    public Integer getDiscType() {
        return discType;
    }

    public void setDiscType(Integer discType) {
        this.discType = discType;
    }

    public PmCheckBean getPmCheckBean() {
        return pmCheckBean;
    }

    public void setPmCheckBean(PmCheckBean pmCheckBean) {
        this.pmCheckBean = pmCheckBean;
    }

    public BigDecimal getLogisMoney() {
        return logisMoney;
    }

    public void setLogisMoney(BigDecimal logisMoney) {
        this.logisMoney = logisMoney;
    }

    public BigDecimal getPromotionPamt() {
        return promotionPamt;
    }

    public void setPromotionPamt(BigDecimal promotionPamt) {
        this.promotionPamt = promotionPamt;
    }

    public Integer getPpdId() {
        return ppdId;
    }

    public void setPpdId(Integer ppdId) {
        this.ppdId = ppdId;
    }

    public BigDecimal getDisOptionMoney() {
        return disOptionMoney;
    }

    public void setDisOptionMoney(BigDecimal disOptionMoney) {
        this.disOptionMoney = disOptionMoney;
    }
}
