/*
 * Enumerates the settlement forms an order can be paid or discounted with. Each constant carries a
 * short code equal to its own name, a display name and a group type string, all exposed through
 * getters and setters.
 */
package cn.com.qj.bff.domain.oc;

/**
 * 优惠卷、分次等数据形式
 */
public enum ContractSettlType {
    VD("VD","账户","0"),//vdCountchrg
    CAS("CAS","现金","0"),//cash
    PAY("PAY","支付","0"),//payCode
    INT("INT","积分","3"),//pointCode
    COP("COP","优惠卷","3"),//couponCode
    PM("PM","活动","3"),//promotionCode
    SUB("SUB","分次","4"),//subsCode
    UR("UR","权益","5"),//equiCode
    CRP("CRP","信保","0"),
    APM("APM","直降活动叠加","99"),//apmCode
    ;
    private String code;
    private String name;
    private String type;

    /**
     * The type string groups constants, for example INT, COP and PM all share "3".
     */
    ContractSettlType(String code, String name,String type) {
        this.code = code;
        this.name = name;
        this.type=type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
