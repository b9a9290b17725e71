// Stand-in for the content SDK's scrambled element base (host.core.base.u1d1f) of cards handed to the host.
package com.bytedance.sdk.dp.host.core.base;

import com.bytedance.sdk.dp.IDPElement;

public abstract class u1d1f implements IDPElement {
}
