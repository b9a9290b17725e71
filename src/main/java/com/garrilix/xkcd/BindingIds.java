/*
 * Gives the data-binding BR ids for _all, vm and click stable names.
 */
package com.garrilix.xkcd;

public class BindingIds {
  public static final int allId = BR._all;

  public static final int vmId = BR.vm;

  public static final int clickId = BR.click;
}
