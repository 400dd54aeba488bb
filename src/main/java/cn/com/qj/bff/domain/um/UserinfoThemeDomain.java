/*
 * Plain data holder for an account's theme and supplier or partner profile: 21 String fields, each
 * with a getter and setter pair that has no validation, defaults or derived values. Every field
 * starts as null until set, and flags and amounts are kept as text rather than numbers. There is
 * only the implicit no-argument constructor, so an instance starts empty and is filled through its
 * setters, which is the shape JavaBean-style mappers expect.
 */
package cn.com.qj.bff.domain.um;

/**
 * @Description: 账户主题信息
 *
 */
public class UserinfoThemeDomain   {

	/**
	 * 公司主题字段
	 */
	private String companyTheme;
	

	/**
	 * 客户代码
	 */
	private String companyCode;
	
	 /**
     * 合作伙伴类型
     */
    private String partnerType;
	
    /**
     * 业务联系人
     */
    private String busContactPerson;
    
    /**
     * 业务联系人电话
     */
    private String busContactPhone;
    
    /**
     * 可签约品牌
     */
    private String signBrand;
    
    /**
     * 是否签约供应商,0：否，1：是
     */
    private String signWhether;
    
    /**
     * 订单最低起购量
     */
    private String minAmount;
    
    /**
     * 无法签约供应商原因
     */
    private String signNotReson;
    

    /**
     * 二级分类
     */
    private String secClass;
    
    /**
     * 是否有效供应商,0：否，1：是
     */
    private String validityWhether;
    
    /**
     * 三级分类
     */
    private String thrClass;
    
    /**
     * 备注
     */
    private String memo;

    /**
     * 保证金(元)
     */
   	private String bond;
   	

	/**
	 * 付款方式
	 */
	private String paymentMethod ;
	/**
     * 账期方式
     */
    private String accountMethod;
    
    
    /**
     * 信用额度(元)
     */
    private String creditAmout;
    
    /**
     * 客户渠道名称
     */
    private String customerChannelName;
    /**
     * 客户渠道代码
     */
    private String customerChannelCode;
    




	/**
	 * 结算方式编码
	 */
	private String settleMethodCode;

	/**
	 * 结算方式名称
	 */
	private String settleMethodName;



    
    
    
    
    /**
     * The getter and setter pairs below follow JavaBeans naming for each field, so reflective
     * mappers see the property names exactly as spelled here. Every setter stores the reference it
     * is given: null is accepted, and nothing is trimmed or checked.
     */
    public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public String getAccountMethod() {
		return accountMethod;
	}

	public void setAccountMethod(String accountMethod) {
		this.accountMethod = accountMethod;
	}

	/**
	 * The property is named creditAmout to match the field, so any JSON or map key carrying the
	 * credit limit must use that exact spelling or the value stays null.
	 */
	public String getCreditAmout() {
		return creditAmout;
	}

	public void setCreditAmout(String creditAmout) {
		this.creditAmout = creditAmout;
	}

	public String getCompanyTheme() {
		return companyTheme;
	}

	public void setCompanyTheme(String companyTheme) {
		this.companyTheme = companyTheme;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getPartnerType() {
		return partnerType;
	}

	public void setPartnerType(String partnerType) {
		this.partnerType = partnerType;
	}

	public String getBusContactPerson() {
		return busContactPerson;
	}

	public void setBusContactPerson(String busContactPerson) {
		this.busContactPerson = busContactPerson;
	}

	public String getBusContactPhone() {
		return busContactPhone;
	}

	public void setBusContactPhone(String busContactPhone) {
		this.busContactPhone = busContactPhone;
	}

	public String getSignBrand() {
		return signBrand;
	}

	public void setSignBrand(String signBrand) {
		this.signBrand = signBrand;
	}

	/**
	 * Per the field comment the flag is expected as the text 0 or 1, but any string, including
	 * null or empty, is stored, so code reading it must cope with other values.
	 */
	public String getSignWhether() {
		return signWhether;
	}

	public void setSignWhether(String signWhether) {
		this.signWhether = signWhether;
	}

	/**
	 * Quantities and money, such as minAmount, bond and creditAmout, are held as text, so any
	 * arithmetic needs parsing by the caller, which must handle null, blank or non-numeric values
	 * itself.
	 */
	public String getMinAmount() {
		return minAmount;
	}

	public void setMinAmount(String minAmount) {
		this.minAmount = minAmount;
	}

	public String getSignNotReson() {
		return signNotReson;
	}

	public void setSignNotReson(String signNotReson) {
		this.signNotReson = signNotReson;
	}

	public String getSecClass() {
		return secClass;
	}

	public void setSecClass(String secClass) {
		this.secClass = secClass;
	}

	/**
	 * Same 0 or 1 text convention as signWhether, and likewise unchecked here.
	 */
	public String getValidityWhether() {
		return validityWhether;
	}

	public void setValidityWhether(String validityWhether) {
		this.validityWhether = validityWhether;
	}

	public String getThrClass() {
		return thrClass;
	}

	public void setThrClass(String thrClass) {
		this.thrClass = thrClass;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getBond() {
		return bond;
	}

	public void setBond(String bond) {
		this.bond = bond;
	}

	public String getCustomerChannelName() {
		return customerChannelName;
	}

	public void setCustomerChannelName(String customerChannelName) {
		this.customerChannelName = customerChannelName;
	}

	public String getCustomerChannelCode() {
		return customerChannelCode;
	}

	public void setCustomerChannelCode(String customerChannelCode) {
		this.customerChannelCode = customerChannelCode;
	}

	/**
	 * The settlement method code and name are set independently and nothing here keeps them
	 * consistent, so updating one without the other leaves them mismatched.
	 */
	public String getSettleMethodCode() {
		return settleMethodCode;
	}

	public void setSettleMethodCode(String settleMethodCode) {
		this.settleMethodCode = settleMethodCode;
	}

	public String getSettleMethodName() {
		return settleMethodName;
	}

	public void setSettleMethodName(String settleMethodName) {
		this.settleMethodName = settleMethodName;
	}

	
    
    
}
