package com.ss.texturerender;

/** Something shared that counts its holders. */
public interface RefCounted {
    int acquire();

    int release();
}
