/*
 * Stand-in for the maker's library class of the same name: the base of domain beans, no members called.
 */
package com.yqbsoft.laser.service.suppercore.supper;

import java.io.Serializable;

public class BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
