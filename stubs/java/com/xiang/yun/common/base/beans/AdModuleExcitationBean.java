/*
 * Stand-in for the maker's ad SDK (com.xiang.yun ad core, not served here): the data of an incentive
 * ("excitation") ad module.
 */
package com.xiang.yun.common.base.beans;

public class AdModuleExcitationBean {
}
