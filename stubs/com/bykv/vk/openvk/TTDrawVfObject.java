// Stand-in for the Pangle "bykv" SDK's com.bykv.vk.openvk.TTDrawVfObject (ad SDK not rebuilt).
package com.bykv.vk.openvk;

/** One loaded draw (full-height video feed) ad; the callers only receive it. */
public interface TTDrawVfObject {
}
