/*
 * Adds nothing to RebPointsUsersDomain beyond its own serialVersionUID.
 */
package cn.com.qj.bff.domain.reb;

/**
 * 返利用户
 */
public class RebPointsUsersReDomain extends RebPointsUsersDomain {

    private static final long serialVersionUID = 1L;
}
