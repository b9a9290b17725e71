// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.decoration.GridDividerDecoration.
package com.bytedance.sdk.dp.proguard.decoration;

public class GridDividerDecoration {
}
