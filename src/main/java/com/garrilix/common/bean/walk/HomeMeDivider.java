package com.garrilix.common.bean.walk;

/** Home list item: divider. */
public class HomeMeDivider {
}
