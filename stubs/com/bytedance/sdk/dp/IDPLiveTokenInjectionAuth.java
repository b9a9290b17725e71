// Stand-in for the content SDK's IDPLiveTokenInjectionAuth: the host's provider of live sign-in tokens.
package com.bytedance.sdk.dp;

public interface IDPLiveTokenInjectionAuth {
}
