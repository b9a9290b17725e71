package com.ss.texturerender;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.Surface;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The SurfaceTexture a video decodes into, with the window surface its frames are drawn to and any extra output
 * surfaces, all as EGL surfaces of its renderer's context. It travels in a Bundle to the render thread.
 */
public class VideoSurfaceTexture extends SurfaceTexture implements Serializable {
    private final BaseRenderer renderer;
    private final TextureId texId;
    private final int objectId;
    private final Surface renderSurface;
    private final int useSr;
    private final ReentrantLock lock = new ReentrantLock();
    private final Map<Surface, EGLSurface> extraSurfaces = new LinkedHashMap<>();
    private EGLSurface windowSurface = EGL14.EGL_NO_SURFACE;
    private volatile boolean released;
    private volatile boolean paused;
    private int texWidth;
    private int texHeight;

    public VideoSurfaceTexture(BaseRenderer renderer, TextureId texId, int objectId, Surface renderSurface, int useSr) {
        super(texId.lock());
        texId.unlock();
        this.renderer = renderer;
        this.texId = texId;
        this.objectId = objectId;
        this.renderSurface = renderSurface;
        this.useSr = useSr;
    }

    @Override
    public void setDefaultBufferSize(int width, int height) {
        texWidth = width;
        texHeight = height;
        super.setDefaultBufferSize(width, height);
    }

    public int getTexWidth() {
        return texWidth;
    }

    public int getTexHeight() {
        return texHeight;
    }

    public TextureId getTexId() {
        return texId;
    }

    public int getUseSr() {
        return useSr;
    }

    public int getOjbectId() {
        return objectId;
    }

    public boolean isCurrentObject(int id) {
        return objectId == id;
    }

    public Surface getRenderSurface() {
        return renderSurface;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPaused() {
        return paused;
    }

    public void lock() {
        lock.lock();
    }

    public void unlock() {
        lock.unlock();
    }

    public boolean isRelease() {
        return released;
    }

    @Override
    public void release() {
        lock();
        try {
            released = true;
            releaseAllExtraSurface();
            if (windowSurface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(renderer.eglDisplay, windowSurface);
                windowSurface = EGL14.EGL_NO_SURFACE;
            }
            super.release();
        } finally {
            unlock();
        }
    }

    /** Only frames no larger than the largest texture GL takes go through super resolution. */
    public boolean supportProcessResolution(int width, int height) {
        int[] max = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, max, 0);
        return width > 0 && height > 0 && width <= max[0] && height <= max[0];
    }

    public void notifySRError(int code) {
        Logger.logDebug("VideoSurfaceTexture", "super resolution error " + code + " on " + this);
    }

    /**
     * Makes the window surface of the render surface current, first dropping the old one when recreate is set;
     * a given surface other than EGL_NO_SURFACE is used instead of a new one.
     */
    public boolean createEGLWindowSurface(boolean recreate, EGLSurface surface) {
        if (recreate && windowSurface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglDestroySurface(renderer.eglDisplay, windowSurface);
            windowSurface = EGL14.EGL_NO_SURFACE;
        }
        if (windowSurface == EGL14.EGL_NO_SURFACE) {
            windowSurface = surface != EGL14.EGL_NO_SURFACE ? surface : newWindowSurface(renderSurface);
        }
        return windowSurface != EGL14.EGL_NO_SURFACE && makeCurrent(windowSurface);
    }

    private EGLSurface newWindowSurface(Surface surface) {
        if (surface == null || !surface.isValid()) {
            return EGL14.EGL_NO_SURFACE;
        }
        EGLSurface eglSurface = EGL14.eglCreateWindowSurface(renderer.eglDisplay, renderer.eglConfig, surface,
                new int[]{EGL14.EGL_NONE}, 0);
        return eglSurface == null ? EGL14.EGL_NO_SURFACE : eglSurface;
    }

    public boolean isMakeCurrent() {
        return windowSurface != EGL14.EGL_NO_SURFACE;
    }

    public boolean makeCurrent() {
        return makeCurrent(windowSurface);
    }

    public boolean makeCurrent(EGLSurface surface) {
        return EGL14.eglMakeCurrent(renderer.eglDisplay, surface, surface, renderer.eglContext);
    }

    public void eglSwapBuffer(EGLSurface surface) {
        EGL14.eglSwapBuffers(renderer.eglDisplay, surface);
    }

    private int query(EGLSurface surface, int what) {
        int[] value = new int[1];
        EGL14.eglQuerySurface(renderer.eglDisplay, surface, what, value, 0);
        return value[0];
    }

    public int getViewportWidth() {
        return query(windowSurface, EGL14.EGL_WIDTH);
    }

    public int getViewportHeight() {
        return query(windowSurface, EGL14.EGL_HEIGHT);
    }

    public int getConsumerWidth(EGLSurface surface) {
        return query(surface, EGL14.EGL_WIDTH);
    }

    public int getConsumerHeight(EGLSurface surface) {
        return query(surface, EGL14.EGL_HEIGHT);
    }

    public Map<Surface, EGLSurface> getExtraRealSurfaces() {
        return extraSurfaces;
    }

    public void initExtraSurface(Surface surface) {
        if (!extraSurfaces.containsKey(surface)) {
            EGLSurface eglSurface = newWindowSurface(surface);
            if (eglSurface != EGL14.EGL_NO_SURFACE) {
                extraSurfaces.put(surface, eglSurface);
            }
        }
    }

    public void releaseExtraSurface(Surface surface) {
        EGLSurface eglSurface = extraSurfaces.remove(surface);
        if (eglSurface != null) {
            EGL14.eglDestroySurface(renderer.eglDisplay, eglSurface);
        }
    }

    public void releaseAllExtraSurface() {
        for (EGLSurface eglSurface : extraSurfaces.values()) {
            EGL14.eglDestroySurface(renderer.eglDisplay, eglSurface);
        }
        extraSurfaces.clear();
    }
}
