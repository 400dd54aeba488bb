package cn.com.qj.bff.domain.rs;

import java.io.Serializable;

/**
 * 商品
 */
public class RsResourceGoodsReDomain implements Serializable {

    private static final long serialVersionUID = 1L;
    private String goodsCode;
    private String brandCode;
    private String tenantCode;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
