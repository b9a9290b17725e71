/*
 * Ref-counted texture handle; renderTexture draws with lock's int, then calls unlock.
 */
package com.ss.texturerender;

public interface TextureId extends RefCounted {
    public int lock();

    public void unlock();
}
