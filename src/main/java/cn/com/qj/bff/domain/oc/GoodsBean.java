/*
 * Holds one goods line of an order as a plain mutable bean: SKU identifiers, quantity, weight,
 * price, warehouse, channel, and customer or supplier codes. It also has several free-text fields
 * whose meaning varies by business, as their comments note. Every accessor just reads or writes
 * its field, with no validation or derived values. A main method builds a sample list and prints
 * it as JSON through the imported binder.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 订单商品明细bean
 */
public class GoodsBean{

    /**
     * The sample in main identifies the goods by this code alone and leaves skuId null.
     */
    private String skuCode;
    private String shoppingType;
    /**
     * Quantity and weight use BigDecimal so fractional values stay exact; both stay null until
     * set, so readers must handle null.
     */
    private BigDecimal goodsNum;
    private BigDecimal goodsWeght;
    private String goodsContract;
    private String contractNbillcode;//基本编号  合同号 皮肤openid alipayid 装饰  租赁冗余
    private String pricesetType ;//价格类型  0：当前价 1：永久价
    /**
     * Boxed Integer, so an unset id is null rather than 0.
     */
    private Integer skuId ;//商品SKUid
    private String channelCode ;
    private String proappCode ;
    private String shoppingGoodsPm ;
    /**
     * Held as a String, so a quantity passed here arrives as text rather than a number.
     */
    private String contractProperty;//装饰的时候传数量
    private String memberCode;//会员code  风幕机 租赁 租金总额

    private String goodsSpec1;//租赁所属区域

    private String goodsSpec5;//订单选择运输方式  用户填写的联系人信息 装饰 客户订单号 无返款

    private String goodsPro;//合同登记 合同所属会员或外部会员
    /**
     * The ColumnName annotations attach a Chinese label to a field; plain fields have none.
     */
    @ColumnName("仓库代码")
    private String warehouseCode;
    @ColumnName("仓库名称")
    private String warehouseName;
    private String mschannelCode;
    /**
     * Stored as a Date object by reference, so changing that Date after calling the setter also
     * changes this bean.
     */
    @ColumnName("下单后多少天预计交货")
    private Date goodsDay;
    /**
     * The C-suffixed pair identifies the customer and the G-suffixed pair below identifies the
     * supplier; the two pairs are independent, and nothing keeps a code and its name in step.
     */
    private String memberCcode;//客户编码  客户信息及渠道信息 加打印选择
    private String memberCname;//客户名称
    private String memberGcode;//供应商编码
    private String memberGname;//供应商名称

    private String skuNo;//条形码  型号
    @ColumnName("条码")
    private String skuBarcode;
    /**
     * Price as an exact decimal; no currency or scale is enforced here.
     */
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;

    /**
     * Kept as a String despite its name; the bean does nothing with it beyond storing it.
     */
    private String checkGoodsNum;//验证商品不能重复添加

    private String contractGoodsGtype;//判断是租金还是税金

    /**
     * Accessors below store and return values unchanged, including null, and run no checks, so the
     * bean enforces no rule on any of these fields.
     */
    public String getGoodsSpec5() {
        return goodsSpec5;
    }

    public void setGoodsSpec5(String goodsSpec5) {
        this.goodsSpec5 = goodsSpec5;
    }

    public String getGoodsSpec1() {
        return goodsSpec1;
    }

    public void setGoodsSpec1(String goodsSpec1) {
        this.goodsSpec1 = goodsSpec1;
    }

    public Date getGoodsDay() {
        return goodsDay;
    }

    public void setGoodsDay(Date goodsDay) {
        this.goodsDay = goodsDay;
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public void setSkuBarcode(String skuBarcode) {
        this.skuBarcode = skuBarcode;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getMemberGcode() {
        return memberGcode;
    }

    public void setMemberGcode(String memberGcode) {
        this.memberGcode = memberGcode;
    }

    public String getMemberGname() {
        return memberGname;
    }

    public void setMemberGname(String memberGname) {
        this.memberGname = memberGname;
    }

    public String getContractProperty() {
        return contractProperty;
    }

    public void setContractProperty(String contractProperty) {
        this.contractProperty = contractProperty;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public String getShoppingGoodsPm() {
        return shoppingGoodsPm;
    }

    public void setShoppingGoodsPm(String shoppingGoodsPm) {
        this.shoppingGoodsPm = shoppingGoodsPm;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public Integer getSkuId() {
        return skuId;
    }

    public void setSkuId(Integer skuId) {
        this.skuId = skuId;
    }

    public String getContractNbillcode() {
        return contractNbillcode;
    }

    public void setContractNbillcode(String contractNbillcode) {
        this.contractNbillcode = contractNbillcode;
    }

    public String getPricesetType() {
        return pricesetType;
    }

    public void setPricesetType(String pricesetType) {
        this.pricesetType = pricesetType;
    }

    public String getGoodsContract() {
        return goodsContract;
    }

    public void setGoodsContract(String goodsContract) {
        this.goodsContract = goodsContract;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getShoppingType() {
        return shoppingType;
    }

    public void setShoppingType(String shoppingType) {
        this.shoppingType = shoppingType;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsWeght() {
        return goodsWeght;
    }

    public void setGoodsWeght(BigDecimal goodsWeght) {
        this.goodsWeght = goodsWeght;
    }

    public String getGoodsPro() {
        return goodsPro;
    }

    public void setGoodsPro(String goodsPro) {
        this.goodsPro = goodsPro;
    }

    public String getCheckGoodsNum() {
        return checkGoodsNum;
    }

    public void setCheckGoodsNum(String checkGoodsNum) {
        this.checkGoodsNum = checkGoodsNum;
    }

    public String getContractGoodsGtype() {
        return contractGoodsGtype;
    }

    public void setContractGoodsGtype(String contractGoodsGtype) {
        this.contractGoodsGtype = contractGoodsGtype;
    }

    /**
     * Prints a sample one-item order list as JSON, showing the shape the bean serializes to.
     */
    public static void main(String[] args) {
        List<GoodsBean> list=new ArrayList<GoodsBean>();
        GoodsBean goodsBean=new GoodsBean();

        // The bean is added before its fields are set; this works because the list holds the same
        // object, so the setters below still show up in the output.
        list.add(goodsBean);

        // Only four fields are filled; the rest stay null in the bean.
        goodsBean.setShoppingType("08");
        goodsBean.setSkuCode("0ed8523b9bb84e11a9e517eb4041b399");
        goodsBean.setGoodsNum(BigDecimal.ONE);
        goodsBean.setGoodsWeght(BigDecimal.ONE);
        // Serializes the whole list, so the printed text is a JSON array holding one object.
        String s=JsonUtil.buildNormalBinder().toJson(list);
        System.out.println(s);


    }
}
