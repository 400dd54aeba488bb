package cn.com.qj.bff.domain.cms;

import java.io.Serializable;

/**
 * 栏目商品内容
 */
public class CmsContlistReDomain extends CmsContlistDomain implements Serializable {

}
