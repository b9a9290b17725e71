// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.dialog.ShareDialogBase.
package com.bytedance.sdk.dp.proguard.dialog;

public class ShareDialogBase {
}
