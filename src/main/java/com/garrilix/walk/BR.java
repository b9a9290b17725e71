package com.garrilix.walk;

/**
 * Ids of the data-binding variables of this module's layouts. 0 stands for every property.
 */
public class BR {
  public static final int _all = 0;

  public static final int actionHandler = 1;

  public static final int clickHandler = 2;

  public static final int controller = 3;

  public static final int dialog = 4;

  public static final int eventHandler = 5;

  public static final int listener = 6;

  public static final int pageState = 7;

  public static final int payType = 8;

  public static final int refreshState = 9;

  public static final int showAd = 10;

  public static final int signDay = 11;

  public static final int viewModel = 12;

  public static final int withdrawType = 13;

}
