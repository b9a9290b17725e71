package com.garrilix.common;

/**
 * Ids of the data-binding variables of this module's layouts. 0 stands for every property.
 */
public class BR {
  public static final int _all = 0;

  public static final int defaultPageState = 1;

  public static final int errorMessage = 2;

  public static final int pageState = 3;

  public static final int refreshState = 4;

  public static final int walletState = 5;

}
