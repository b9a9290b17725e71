package com.ss.texturerender;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A render thread with its own EGL context (current on a 1x1 pbuffer until a window surface is made current),
 * the full-screen quad and the GL program state the renderers draw with.
 */
public abstract class BaseRenderer {
    protected static final String TAG = "TextureRender";

    protected final boolean srEnabled;
    protected final int textureType;

    protected int programOes;
    protected int program2d;
    protected int oesPositionLoc;
    protected int oesTextureCoordLoc;
    protected int uSTMatrixLoc;
    protected int aPositionLoc;
    protected int aTextureCoordLoc;
    protected final float[] stMatrix = new float[16];
    /** The quad as a triangle strip: x, y, z per vertex. */
    protected final FloatBuffer vertexBuf = floats(-1f, -1f, 0f, 1f, -1f, 0f, -1f, 1f, 0f, 1f, 1f, 0f);
    /** The texture coordinates of the quad's vertices: s, t per vertex. */
    protected final FloatBuffer textureBuf = floats(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f);
    /** The object id of the texture whose window surface is current. */
    protected int objectId = -1;

    protected EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    protected EGLConfig eglConfig;
    protected EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface pbufferSurface = EGL14.EGL_NO_SURFACE;

    private final HandlerThread thread;
    protected final Handler handler;

    protected BaseRenderer(boolean enableSr, int textureType) {
        this.srEnabled = enableSr;
        this.textureType = textureType;
        thread = new HandlerThread(TAG);
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                BaseRenderer.this.handleMessage(msg);
            }
        };
        handler.post(() -> {
            if (initEGL()) {
                initPrograms();
            }
        });
    }

    private static FloatBuffer floats(float... values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    private boolean initEGL() {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if (eglDisplay == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            logError(1, "could not initialize EGL");
            return false;
        }
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        int[] attributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT | EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
        if (!EGL14.eglChooseConfig(eglDisplay, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            logError(2, "no EGL config");
            return false;
        }
        eglConfig = configs[0];
        eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig, EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        pbufferSurface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig,
                new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
        if (eglContext == EGL14.EGL_NO_CONTEXT
                || !EGL14.eglMakeCurrent(eglDisplay, pbufferSurface, pbufferSurface, eglContext)) {
            logError(3, "could not make the EGL context current");
            return false;
        }
        return true;
    }

    protected void logError(int code, String msg) {
        Logger.logDebug(TAG, "error " + code + ": " + msg);
    }

    /** Releases the GL state on the render thread, then ends the thread. */
    public synchronized void stopRendering() {
        handler.post(() -> {
            releaseSuperResolution();
            if (eglContext != EGL14.EGL_NO_CONTEXT) {
                deletePrograms();
                EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
                EGL14.eglDestroySurface(eglDisplay, pbufferSurface);
                EGL14.eglDestroyContext(eglDisplay, eglContext);
                eglContext = EGL14.EGL_NO_CONTEXT;
            }
            thread.quitSafely();
        });
    }

    protected abstract void initPrograms();

    protected abstract void deletePrograms();

    protected abstract void releaseSuperResolution();

    protected abstract void handleMessage(Message msg);

    /** Draws the texture's latest frame; false when nothing was drawn or GL reported an error. */
    protected abstract boolean renderTexture(VideoSurfaceTexture videoSurfaceTexture);
}
