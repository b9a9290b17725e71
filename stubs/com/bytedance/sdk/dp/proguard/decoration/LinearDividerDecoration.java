// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.decoration.LinearDividerDecoration.
package com.bytedance.sdk.dp.proguard.decoration;

public class LinearDividerDecoration {
}
