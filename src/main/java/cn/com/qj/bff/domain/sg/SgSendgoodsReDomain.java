/*
 * Holds one send-goods result: its sendgoodsCode, the memberBcode and the list of goods-line
 * beans, each exposed through a plain getter and setter.
 */
package cn.com.qj.bff.domain.sg;

import java.io.Serializable;
import java.util.List;

/**
 * 发货单(返回)
 */
public class SgSendgoodsReDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sendgoodsCode;
    private String memberBcode;
    /**
     * The getter returns the stored list itself, not a copy, so edits made through it change this
     * bean; the list stays null until it is set.
     */
    private List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList;

    public String getSendgoodsCode() {
        return sendgoodsCode;
    }

    public void setSendgoodsCode(String sendgoodsCode) {
        this.sendgoodsCode = sendgoodsCode;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public List<SgSendgoodsGoodsReDomain> getSgSendgoodsGoodsReDomainList() {
        return sgSendgoodsGoodsReDomainList;
    }

    public void setSgSendgoodsGoodsReDomainList(List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList) {
        this.sgSendgoodsGoodsReDomainList = sgSendgoodsGoodsReDomainList;
    }
}
