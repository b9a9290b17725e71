// Stand-in for the content SDK's scrambled item holder (proguard.ar.a): the adapter2 holder under its second package.
package com.bytedance.sdk.dp.proguard.ar;

import android.view.View;

import androidx.annotation.NonNull;

public class a extends com.bytedance.sdk.dp.proguard.adapter2.a {
    public a(@NonNull View itemView) {
        super(itemView);
    }
}
