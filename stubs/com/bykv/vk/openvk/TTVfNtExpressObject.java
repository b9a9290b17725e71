// Stand-in for the Pangle "bykv" SDK's com.bykv.vk.openvk.TTVfNtExpressObject (ad SDK not rebuilt).
package com.bykv.vk.openvk;

/** One loaded template ad; the callers only receive it. */
public interface TTVfNtExpressObject {
}
