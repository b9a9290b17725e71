// Stand-in for the content SDK's DPWidgetParam: base of the widget parameter classes.
package com.bytedance.sdk.dp;

public class DPWidgetParam {
    public String mScene = "";
}
