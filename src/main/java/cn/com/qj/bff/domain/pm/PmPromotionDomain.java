/*
 * Holds the settings of one promotion as a plain bean. Scalar fields carry codes, names, time
 * windows, limits and coded flags, and lists carry child records for targets, ranges, terminals,
 * conditions, discounts, channels, merchants and suppliers. Every getter returns one field and
 * every setter assigns one field, with no validation, defaulting or derived value, so any field
 * never set stays null. Most scalar fields carry a @ColumnName label whose text also spells out
 * what their numeric codes mean. Nothing here links one field to another, so any agreement between
 * a flag, a list or a time window is up to the callers.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Because the class implements Serializable, Java serialization also writes the child lists, so
 * their element types must be serializable too or writing the object fails.
 */
public class PmPromotionDomain extends BaseDomain implements Serializable {

   
	@ColumnName("资源类别")
	private String goodsClass;
	/**
	 * This value is kept fixed so that serialized instances stay readable after recompiling;
	 * changing it makes previously written bytes fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 8782689347934089708L;

/**
 * The key is an Integer rather than an int, so an unset key is null and not 0.
 */
@ColumnName("主键")
   private Integer promotionId;
   @ColumnName("营销基本编号")
   private String pbCode;
   @ColumnName("营销名称")
   private String pbName;
   @ColumnName("营销编号")
   private String promotionCode;

   //营销活动名字
   @ColumnName("营销活动名字")
   private String promotionName;

   //0活动1卷

   @ColumnName("0活动1卷")
   private String promotionInType;

   //优惠券批次
   @ColumnName("优惠券批次")
   private String couponBatch;

   //父营销编号
   @ColumnName("父营销编号")
   private String promotionPcode;

   //0主1子
   @ColumnName("0主1子")
   private String promotionType;

   //支付后核销数量
   @ColumnName("支付后核销数量")
   private Integer couponOnceNump;

   //实际开团CODE
   @ColumnName("实际开团CODE")
   private String promotionActcode;

   //指定供应商0全部1指定
   @ColumnName("指定供应商0全部1指定")
   private Integer promotionSup;
   

   //老营销编号
   @ColumnName("老营销编号")
   private String promotionOldcode;
   private String departCode;
   @ColumnName("下级业务状态")
   private Integer dataOpnextbillstate;

   @ColumnName("实际开团名称")
   private String promotionActname;
   /**
    * The label codes 0 as all merchants and 1 as specified ones. promotionDis uses the same 0/1
    * scheme for channels, promotionTer for terminals and promotionSup for suppliers. No setter
    * checks the value, so any other integer, or null, is stored as given.
    */
   @ColumnName("指定商家0全部1指定")
   private Integer promotionMem;
   
   @ColumnName("指定渠道0全部1指定")
   private Integer promotionDis;
   
   @ColumnName("指定终端（产品）0全部1指定")
   private Integer promotionTer;
   
   /**
    * There is no ordering check, so a begin time later than promotionEndtime is stored as given.
    * The same holds for the receive window and the display window.
    */
   @ColumnName("开始时间")
   private Date promotionBegintime;

   @ColumnName("结束时间")
   private Date promotionEndtime;

   @ColumnName("领取开始时间")
   private Date receiveStart;

   @ColumnName("领取结束时间")
   private Date receiveEnd;
   /**
    * Per the label, 0 means participation is unlimited. Because the type is Integer, null is a
    * separate state from both 0 and a real limit such as 3.
    */
   @ColumnName("参与次数(0不限次数)")
   private Integer promotionFrequency;
   
   @ColumnName("是否抹零")
   private Integer promotionMoling;
   
   @ColumnName("优惠券单次总张数")
   private Integer couponOnceNums;
   
   @ColumnName("营销页面URL")
   private String promotionUrl;
   //卖家CODE
   @ColumnName("卖家CODE")
   private String memberCode;
   
   @ColumnName("卖家名称")
   private String memberName;
   //appcode
   @ColumnName("APPCODE")
   private String appmanageIcode;

   @ColumnName("租户CODE")
   private String tenantCode;
   
   /**
    * The label codes the activation mode as 0 for system and 1 for member.
    */
   @ColumnName("激活方式(系统0会员1)")
   private Integer activationMode;
   /**
    * The label's range codes are 0 whole store, 1 specified shop, 2 specified type, 3 specified
    * brand, 4 specified category and 5 specified SKU.
    */
   @ColumnName("营销范围类型(全场0指定店铺1指定类型2指定品牌3指定分类4指定商品sku5)")
   private Integer rangeType;
   /**
    * The label's target codes are 0 all, 1 member level, 2 member group, 3 member tag and 4
    * individual member.
    */
   @ColumnName("营销对象(所有0会员等级1会员组2会员标签3会员4)")
   private Integer targetType;
   @ColumnName("优先级")
   private Integer priority;
   /**
    * This field, refundtype and returngoodstype all follow the label scheme of 0 not allowed and 1
    * allowed.
    */
   @ColumnName("是否可叠加使用(不可以-0可以-1)")
   private Integer sharetype;
   
   @ColumnName("退款类型(不可以-0可以-1)")
   private Integer refundtype;
   
   @ColumnName("退货类型(不可以-0可以-1)")
   private Integer returngoodstype;
   
   /**
    * The label's send codes are 0 member claims, 1 order cashback, 2 referral rebate, 3 calculated
    * automatically on order, 4 issued automatically by the activity and 5 members gifting to each
    * other.
    */
   @ColumnName("发送方式(会员领取-0订单返现-1推荐返利-2订单自动算-3活动自动发-4会员互赠-5)")
   private Integer sendtype;
   
   /**
    * This field and ContractNum carry no column label. ContractNum's name starts with a capital
    * letter, and its accessors are getContractNum and setContractNum.
    */
   private Integer couponOnceNumd;
   private Integer ContractNum;

   public String getPbName() {
	return pbName;
}

public void setPbName(String pbName) {
	this.pbName = pbName;
}

public String getDepartCode() {
	return departCode;
}

public void setDepartCode(String departCode) {
	this.departCode = departCode;
}

public String getPromotionOldcode() {
	return promotionOldcode;
}

public void setPromotionOldcode(String promotionOldcode) {
	this.promotionOldcode = promotionOldcode;
}

public Integer getDataOpnextbillstate() {
	return dataOpnextbillstate;
}

public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
	this.dataOpnextbillstate = dataOpnextbillstate;
}

   /**
    * The child collections are held by reference. A setter stores the caller's own list and the
    * getter hands back that same list, so a later change made to it by either side shows up in
    * this object.
    */
   private List<PmPromotionTargetlistDomain> pmPromotionTargetList;
   private List<PmPromotionRangelistDomain> pmPromotionRangeList;
   /**
    * This list is independent of pmPromotionRangeList even though it holds the same element type;
    * setting or changing one never touches the other.
    */
   private List<PmPromotionRangelistDomain> delPmPromotionRangeList;
   private List<PmPromotionTerminalDomain> pmPromotionTerminalList;
   private List<PmPromotionConditionDomain> pmPromotionConditionList;
   private List<PmPromotionDiscountDomain> pmPromotionDiscountList;
   private List<PmPromotionDisDomain> pmPromotionDisList;
   private List<PmPromotionMemDomain> pmPromotionMemList;
   private List<PmPromotionSupDomain> pmPromotionSupList;

public Integer getPromotionSup() {
	return promotionSup;
}

public void setPromotionSup(Integer promotionSup) {
	this.promotionSup = promotionSup;
}

public String getPromotionPcode() {
	return promotionPcode;
}

public void setPromotionPcode(String promotionPcode) {
	this.promotionPcode = promotionPcode;
}

public String getPromotionType() {
	return promotionType;
}

public void setPromotionType(String promotionType) {
	this.promotionType = promotionType;
}

public Integer getCouponOnceNump() {
	return couponOnceNump;
}

public void setCouponOnceNump(Integer couponOnceNump) {
	this.couponOnceNump = couponOnceNump;
}

public String getPromotionActcode() {
	return promotionActcode;
}

public void setPromotionActcode(String promotionActcode) {
	this.promotionActcode = promotionActcode;
}

public String getPromotionActname() {
	return promotionActname;
}

public void setPromotionActname(String promotionActname) {
	this.promotionActname = promotionActname;
}

public Integer getContractNum() {
	return ContractNum;
}

/**
 * The parameter name differs from the field name only in case, so the plain assignment reaches the
 * field without needing this.
 */
public void setContractNum(Integer contractNum) {
	ContractNum = contractNum;
}

public Integer getCouponOnceNumd() {
	return couponOnceNumd;
}

public void setCouponOnceNumd(Integer couponOnceNumd) {
	this.couponOnceNumd = couponOnceNumd;
}

public List<PmPromotionRangelistDomain> getDelPmPromotionRangeList() {
	return delPmPromotionRangeList;
}

public void setDelPmPromotionRangeList(
		List<PmPromotionRangelistDomain> delPmPromotionRangeList) {
	this.delPmPromotionRangeList = delPmPromotionRangeList;
}

private String promotionNcode;

/**
 * Per the label, a group forms either when the headcount is reached (0) or when the time is up
 * (1).
 */
@ColumnName("成团条件0达到人数1时间到")
private Integer promotionOkconf;

@ColumnName("显示开始时间")
private Date promotionShowstime;
@ColumnName("显示结束时间")
private Date promotionShowetime;

/**
 * These group-buy counters are plain Integers with no link between them. Nothing here checks that
 * the used count stays within the per-group count.
 */
@ColumnName("必选商品选择种类")
private Integer couponOnceCnums;

@ColumnName("每个人数（团购）")
private Integer couponOnceNumso;

@ColumnName("每个已经使用人数")
private Integer couponOnceNumsod;

/**
 * Per the label this value is in minutes, so 30 stands for half an hour; promotionPaytime below
 * uses the same unit. No unit conversion happens in this class.
 */
@ColumnName("单个时效性（分）")
private Integer couponOnceOdate;

@ColumnName("支付时间（分）")
private Integer promotionPaytime;

//0未完成1完成2失败
@ColumnName("0未完成1完成2失败")
private Integer promotionState;

@ColumnName("激活人头像")
private String promotionActurl;

@ColumnName("三方代码")
private String promotionOcode;

@ColumnName("三方状态")
private String promotionOstate;

@ColumnName("渠道代码")
private String channelCode;
@ColumnName("渠道名称")
private String channelName;

@ColumnName("门店CODE") 
private String memberCcode;

@ColumnName("门店名称") 
private String memberCname;
/**
 * The employee, member, user and audit fields down to promotionModified carry no column label.
 */
private String employeeCode;
private String employeeName;
private String memberMcode;
private String memberMname;
private String userCode;
private String userName;
private String  promotionAucode;
private String  promotionAuname;
private String  promotionAuremark;
private Date promotionModified;
/**
 * Because this is a BigDecimal, equals also compares scale, so 1.0 and 1.00 are unequal under
 * equals; use compareTo when comparing amounts.
 */
private BigDecimal promotionPamt;

public String getPromotionNcode() {
	return promotionNcode;
}

public void setPromotionNcode(String promotionNcode) {
	this.promotionNcode = promotionNcode;
}

public String getPromotionAucode() {
	return promotionAucode;
}

public void setPromotionAucode(String promotionAucode) {
	this.promotionAucode = promotionAucode;
}

public String getPromotionAuname() {
	return promotionAuname;
}

public void setPromotionAuname(String promotionAuname) {
	this.promotionAuname = promotionAuname;
}

public String getPromotionAuremark() {
	return promotionAuremark;
}

public void setPromotionAuremark(String promotionAuremark) {
	this.promotionAuremark = promotionAuremark;
}

public Date getPromotionModified() {
	return promotionModified;
}

public void setPromotionModified(Date promotionModified) {
	this.promotionModified = promotionModified;
}

public BigDecimal getPromotionPamt() {
	return promotionPamt;
}

public void setPromotionPamt(BigDecimal promotionPamt) {
	this.promotionPamt = promotionPamt;
}

public String getMemberCname() {
	return memberCname;
}

public void setMemberCname(String memberCname) {
	this.memberCname = memberCname;
}

public String getChannelCode() {
	return channelCode;
}

public void setChannelCode(String channelCode) {
	this.channelCode = channelCode;
}

public String getChannelName() {
	return channelName;
}

public void setChannelName(String channelName) {
	this.channelName = channelName;
}

public String getMemberCcode() {
	return memberCcode;
}

public void setMemberCcode(String memberCcode) {
	this.memberCcode = memberCcode;
}

public String getGoodsClass() {
	return goodsClass;
}

public void setGoodsClass(String goodsClass) {
	this.goodsClass = goodsClass;
}

/**
 * The label codes the origin as 0 self-published, 1 pushed by a channel and 2 intermediate data.
 */
@ColumnName("0自己发布1.渠道推送2.中间数据")
private Integer promotionOrgin;
@ColumnName("商铺分类代码")
private String classtreeShopcode;
@ColumnName("商铺分类名称")
private String classtreeShopname;
/**
 * This field has the same label text as couponBatch, but the two are separate fields set and read
 * independently.
 */
@ColumnName("优惠券批次")
private String couponBatchCode;

/**
 * The label reads as a yes/no flag for whether a rebate applies; its numeric coding is not given
 * here.
 */
@ColumnName("是否返利")
private Integer partRebate;
/**
 * This field carries no column label and is exposed only through getPromotionWhole and
 * setPromotionWhole.
 */
private String promotionWhole;


public Integer getPartRebate() {
	return partRebate;
}

public void setPartRebate(Integer partRebate) {
	this.partRebate = partRebate;
}

public String getCouponBatchCode() {
	return couponBatchCode;
}

public void setCouponBatchCode(String couponBatchCode) {
	this.couponBatchCode = couponBatchCode;
}

public String getClasstreeShopcode() {
	return classtreeShopcode;
}

public void setClasstreeShopcode(String classtreeShopcode) {
	this.classtreeShopcode = classtreeShopcode;
}

public String getClasstreeShopname() {
	return classtreeShopname;
}

public void setClasstreeShopname(String classtreeShopname) {
	this.classtreeShopname = classtreeShopname;
}

public Integer getPromotionOrgin() {
	return promotionOrgin;
}

public void setPromotionOrgin(Integer promotionOrgin) {
	this.promotionOrgin = promotionOrgin;
}

public Integer getPromotionOkconf() {
	return promotionOkconf;
}

public void setPromotionOkconf(Integer promotionOkconf) {
	this.promotionOkconf = promotionOkconf;
}

public Date getPromotionShowstime() {
	return promotionShowstime;
}

public void setPromotionShowstime(Date promotionShowstime) {
	this.promotionShowstime = promotionShowstime;
}

public Date getPromotionShowetime() {
	return promotionShowetime;
}

public void setPromotionShowetime(Date promotionShowetime) {
	this.promotionShowetime = promotionShowetime;
}

public Integer getCouponOnceCnums() {
	return couponOnceCnums;
}

public void setCouponOnceCnums(Integer couponOnceCnums) {
	this.couponOnceCnums = couponOnceCnums;
}

/**
 * The getter returns the stored reference unchanged, which is null when no list was ever set, so
 * callers iterating over it must handle null.
 */
public List<PmPromotionSupDomain> getPmPromotionSupList() {
	return pmPromotionSupList;
}

public void setPmPromotionSupList(List<PmPromotionSupDomain> pmPromotionSupList) {
	this.pmPromotionSupList = pmPromotionSupList;
}

public List<PmPromotionDisDomain> getPmPromotionDisList() {
	return pmPromotionDisList;
}

public void setPmPromotionDisList(List<PmPromotionDisDomain> pmPromotionDisList) {
	this.pmPromotionDisList = pmPromotionDisList;
}

public List<PmPromotionMemDomain> getPmPromotionMemList() {
	return pmPromotionMemList;
}

public void setPmPromotionMemList(List<PmPromotionMemDomain> pmPromotionMemList) {
	this.pmPromotionMemList = pmPromotionMemList;
}

   //营销对象
   public List<PmPromotionTargetlistDomain> getPmPromotionTargetList() {
	return pmPromotionTargetList;
}

public void setPmPromotionTargetList(List<PmPromotionTargetlistDomain> pmPromotionTargetList) {
	this.pmPromotionTargetList = pmPromotionTargetList;
}

public List<PmPromotionRangelistDomain> getPmPromotionRangeList() {
	return pmPromotionRangeList;
}

public void setPmPromotionRangeList(
		List<PmPromotionRangelistDomain> pmPromotionRangeList) {
	this.pmPromotionRangeList = pmPromotionRangeList;
}

public List<PmPromotionTerminalDomain> getPmPromotionTerminalList() {
	return pmPromotionTerminalList;
}

public void setPmPromotionTerminalList(
		List<PmPromotionTerminalDomain> pmPromotionTerminalList) {
	this.pmPromotionTerminalList = pmPromotionTerminalList;
}

public List<PmPromotionConditionDomain> getPmPromotionConditionList() {
	return pmPromotionConditionList;
}

public void setPmPromotionConditionList(
		List<PmPromotionConditionDomain> pmPromotionConditionList) {
	this.pmPromotionConditionList = pmPromotionConditionList;
}

public List<PmPromotionDiscountDomain> getPmPromotionDiscountList() {
	return pmPromotionDiscountList;
}

public void setPmPromotionDiscountList(
		List<PmPromotionDiscountDomain> pmPromotionDiscountList) {
	this.pmPromotionDiscountList = pmPromotionDiscountList;
}

	public Integer getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(Integer promotionId) {
		this.promotionId = promotionId;
	}
	
	public String getPbCode() {
		return pbCode;
	}

	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}
	
	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}
	
	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}
	
	public String getPromotionInType() {
		return promotionInType;
	}

	public void setPromotionInType(String promotionInType) {
		this.promotionInType = promotionInType;
	}
	
	public String getCouponBatch() {
		return couponBatch;
	}

	public void setCouponBatch(String couponBatch) {
		this.couponBatch = couponBatch;
	}
	
	
	
	public Integer getPromotionMem() {
		return promotionMem;
	}

	public void setPromotionMem(Integer promotionMem) {
		this.promotionMem = promotionMem;
	}

	public Integer getPromotionDis() {
		return promotionDis;
	}

	public void setPromotionDis(Integer promotionDis) {
		this.promotionDis = promotionDis;
	}

	public Integer getPromotionTer() {
		return promotionTer;
	}

	public void setPromotionTer(Integer promotionTer) {
		this.promotionTer = promotionTer;
	}

	/**
	 * Date is mutable, and this getter returns the stored object itself, so calling setTime on the
	 * result changes this promotion's begin time without going through the setter.
	 */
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
	public Date getReceiveStart() {
		return receiveStart;
	}

	public void setReceiveStart(Date receiveStart) {
		this.receiveStart = receiveStart;
	}
	
	public Date getReceiveEnd() {
		return receiveEnd;
	}

	public void setReceiveEnd(Date receiveEnd) {
		this.receiveEnd = receiveEnd;
	}
	
	public Integer getPromotionFrequency() {
		return promotionFrequency;
	}

	public void setPromotionFrequency(Integer promotionFrequency) {
		this.promotionFrequency = promotionFrequency;
	}
	
	
	public Integer getPromotionMoling() {
		return promotionMoling;
	}

	public void setPromotionMoling(Integer promotionMoling) {
		this.promotionMoling = promotionMoling;
	}	

	public Integer getCouponOnceNums() {
		return couponOnceNums;
	}

	public void setCouponOnceNums(Integer couponOnceNums) {
		this.couponOnceNums = couponOnceNums;
	}
	
	public String getPromotionUrl() {
		return promotionUrl;
	}

	public void setPromotionUrl(String promotionUrl) {
		this.promotionUrl = promotionUrl;
	}
	
	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	
	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}



	public Integer getActivationMode() {
		return activationMode;
	}

	public void setActivationMode(Integer activationMode) {
		this.activationMode = activationMode;
	}

	public Integer getRangeType() {
		return rangeType;
	}

	public void setRangeType(Integer rangeType) {
		this.rangeType = rangeType;
	}
	
	public Integer getTargetType() {
		return targetType;
	}

	public void setTargetType(Integer targetType) {
		this.targetType = targetType;
	}
	
	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}
	
	public Integer getSharetype() {
		return sharetype;
	}

	public void setSharetype(Integer sharetype) {
		this.sharetype = sharetype;
	}
	
	public Integer getRefundtype() {
		return refundtype;
	}

	public void setRefundtype(Integer refundtype) {
		this.refundtype = refundtype;
	}
	
	public Integer getReturngoodstype() {
		return returngoodstype;
	}

	public void setReturngoodstype(Integer returngoodstype) {
		this.returngoodstype = returngoodstype;
	}
	
	public Integer getSendtype() {
		return sendtype;
	}

	public void setSendtype(Integer sendtype) {
		this.sendtype = sendtype;
	}

	public Integer getCouponOnceNumso() {
		return couponOnceNumso;
	}

	public void setCouponOnceNumso(Integer couponOnceNumso) {
		this.couponOnceNumso = couponOnceNumso;
	}

	public Integer getCouponOnceNumsod() {
		return couponOnceNumsod;
	}

	public void setCouponOnceNumsod(Integer couponOnceNumsod) {
		this.couponOnceNumsod = couponOnceNumsod;
	}

	public Integer getCouponOnceOdate() {
		return couponOnceOdate;
	}

	public void setCouponOnceOdate(Integer couponOnceOdate) {
		this.couponOnceOdate = couponOnceOdate;
	}

	public Integer getPromotionPaytime() {
		return promotionPaytime;
	}

	public void setPromotionPaytime(Integer promotionPaytime) {
		this.promotionPaytime = promotionPaytime;
	}

	/**
	 * The label codes the state as 0 unfinished, 1 complete and 2 failed. Since the field is an
	 * Integer, null means no state has been set and is distinct from 0.
	 */
	public Integer getPromotionState() {
		return promotionState;
	}

	public void setPromotionState(Integer promotionState) {
		this.promotionState = promotionState;
	}

	public String getPromotionActurl() {
		return promotionActurl;
	}

	public void setPromotionActurl(String promotionActurl) {
		this.promotionActurl = promotionActurl;
	}

	public String getPromotionOcode() {
		return promotionOcode;
	}

	public void setPromotionOcode(String promotionOcode) {
		this.promotionOcode = promotionOcode;
	}

	public String getPromotionOstate() {
		return promotionOstate;
	}

	public void setPromotionOstate(String promotionOstate) {
		this.promotionOstate = promotionOstate;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Returns the raw string as last set; nothing in this class parses or checks its content.
	 */
	public String getPromotionWhole() {
		return promotionWhole;
	}

	public void setPromotionWhole(String promotionWhole) {
		this.promotionWhole = promotionWhole;
	}


	

}
