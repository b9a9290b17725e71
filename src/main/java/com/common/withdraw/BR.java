package com.common.withdraw;

/**
 * Ids of the data-binding variables of this module's layouts. 0 stands for every property.
 */
public class BR {
  public static final int _all = 0;

}
