package com.ralrolio.common_business;

/**
 * Ids of the data-binding variables of this module's layouts. 0 stands for every property.
 */
public class BR {
  public static final int _all = 0;

  public static final int clickProxy = 1;

  public static final int viewModel = 2;

  public static final int withdrawType = 3;

}
