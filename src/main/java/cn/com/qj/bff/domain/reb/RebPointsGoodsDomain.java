/*
 * One goods entry of a points setup: its own code, the owning pointsCode and tenant, three
 * pointsGoodsOp strings and a pointsGoodsTerm. Every field is a String and every accessor reads or
 * replaces one field, so no format or pairing between the option fields is enforced here.
 * RebPointsGoodsReDomain inherits it unchanged.
 */
package cn.com.qj.bff.domain.reb;

import java.io.Serializable;

/**
 * 返利商品
 */
public class RebPointsGoodsDomain implements Serializable {

    private static final long serialVersionUID = 1L;
    private String pointsGoodsCode;
    /**
     * Links back to a points setup by code only. Setting it does not add this entry to any
     * RebPointsDomain list.
     */
    private String pointsCode;
    private String tenantCode;
    private String pointsGoodsOp1;
    private String pointsGoodsOp2;
    private String pointsGoodsOp3;
    private String pointsGoodsTerm;

    public String getPointsGoodsCode() {
        return pointsGoodsCode;
    }

    public void setPointsGoodsCode(String pointsGoodsCode) {
        this.pointsGoodsCode = pointsGoodsCode;
    }

    public String getPointsCode() {
        return pointsCode;
    }

    public void setPointsCode(String pointsCode) {
        this.pointsCode = pointsCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPointsGoodsOp1() {
        return pointsGoodsOp1;
    }

    public void setPointsGoodsOp1(String pointsGoodsOp1) {
        this.pointsGoodsOp1 = pointsGoodsOp1;
    }

    public String getPointsGoodsOp2() {
        return pointsGoodsOp2;
    }

    public void setPointsGoodsOp2(String pointsGoodsOp2) {
        this.pointsGoodsOp2 = pointsGoodsOp2;
    }

    public String getPointsGoodsOp3() {
        return pointsGoodsOp3;
    }

    public void setPointsGoodsOp3(String pointsGoodsOp3) {
        this.pointsGoodsOp3 = pointsGoodsOp3;
    }

    public String getPointsGoodsTerm() {
        return pointsGoodsTerm;
    }

    public void setPointsGoodsTerm(String pointsGoodsTerm) {
        this.pointsGoodsTerm = pointsGoodsTerm;
    }
}
