/*
 * Wraps ItemAdapter with a constructor that hands the given resolver straight to the superclass
 * and adds nothing else.
 */
package com.bytedance.sdk.dp.proguard.author;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.proguard.adapter3.ItemAdapter;
import com.bytedance.sdk.dp.proguard.item.ItemResolver;

class AuthorAdapterBase extends ItemAdapter {
    public AuthorAdapterBase(@NonNull ItemResolver resolver) {
        super(resolver);
    }
}
