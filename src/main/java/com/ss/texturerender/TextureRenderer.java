/*
 * Draws each video frame from a VideoSurfaceTexture with GLES 2.0, first onto every extra output
 * surface and then onto the texture's main surface, optionally running a SuperResolution pass
 * before drawing. initPrograms builds an external-OES program and, with SR enabled, a plain 2D
 * program. renderTexture updates the image, calls processSuperResolution when the algorithm and
 * flags allow it, and drawFrame picks the 2D program for SR output or the OES program for the raw
 * frame. handleMessage applies SR configuration and adds or removes extra surfaces. Both draw
 * paths reuse the base class's stMatrix, vertex and texture buffers and attribute locations, so
 * all calls belong on the thread whose EGL context is current.
 */
package com.ss.texturerender;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.Surface;

import java.nio.Buffer;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class TextureRenderer extends BaseRenderer {

    /**
     * Set when SR init fails; processSuperResolution reports it once through notifySRError(1) and
     * then clears it.
     */
    private boolean srFailed = false;
    protected SuperResolution superResolution = null;
    /**
     * Starts at 3, which renderTexture never runs SR for (it needs 0 or 1), so SR stays off until
     * a config with 0 or 1 initializes successfully.
     */
    protected int srAlgorithm = 3;

    public TextureRenderer(boolean enableSr, int textrureType) {
        super(enableSr, textrureType);
    }

    //-------------------------------- sr --------------------------------

    private void drawTexture2d(int textureId, int consumerWidth, int consumerHeight) {
        // Unlike drawOesTexture, no stMatrix is applied: coordinates pass straight through the 2D
        // vertex shader onto a regular GL_TEXTURE_2D.
        GLES20.glUseProgram(program2d);

        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        GLES20.glViewport(0, 0, consumerWidth, consumerHeight);

        ((Buffer) vertexBuf).position(0);
        // Stride 3 * 4 = three 4-byte floats (x, y, z) per vertex; the texture coordinates below
        // use 2 * 4 = 8 bytes.
        GLES20.glVertexAttribPointer(aPositionLoc, 3, GLES20.GL_FLOAT, false, 3 * 4, vertexBuf);
        GLES20.glEnableVertexAttribArray(aPositionLoc);

        ((Buffer) textureBuf).position(0);
        GLES20.glVertexAttribPointer(aTextureCoordLoc, 2, GLES20.GL_FLOAT, false, 2 * 4, textureBuf);
        GLES20.glEnableVertexAttribArray(aTextureCoordLoc);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Four vertices as a triangle strip make the two triangles of one full-viewport quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        GLES20.glDisableVertexAttribArray(aPositionLoc);
        GLES20.glDisableVertexAttribArray(aTextureCoordLoc);
    }

    private void initTexture2dProgram() {
        // Built only with SR enabled; drawTexture2d is reachable only then too, because
        // renderTexture also requires srEnabled before using SR output.
        if (!srEnabled) {
            return;
        }

        program2d = GlUtil.createProgram(GlUtil.loadShader(GLES20.GL_VERTEX_SHADER,
                "attribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n  gl_Position =  aPosition;\n  vTextureCoord = aTextureCoord.xy;\n}\n"),
                GlUtil.loadShader(GLES20.GL_FRAGMENT_SHADER,
                "precision mediump float;\nvarying vec2 vTextureCoord;\nuniform sampler2D sTexture;\nvoid main() {\n  gl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n"),
                null);

        GLES20.glUseProgram(program2d);

        aPositionLoc = GLES20.glGetAttribLocation(program2d, "aPosition");
        // -1 means the attribute is absent; returning here leaves aTextureCoordLoc unlooked-up.
        if (aPositionLoc == -1) {
            logError(0, "Could not get attrib location for aPosition");
            return;
        }

        aTextureCoordLoc = GLES20.glGetAttribLocation(program2d, "aTextureCoord");
        if (aTextureCoordLoc == -1) {
            logError(0, "Could not get attrib location for aTextureCoord");
            return;
        }
    }

    private void applySuperResolutionConfig(Message msg) {
        Bundle data = msg.getData();
        if (data == null) {
            Logger.logDebug(TAG, "set super resolution config but missing bundle?");
            return;
        }

        // Bundle.getInt yields 0 for absent keys, so a missing srAlgType means algorithm 0 and
        // missing sizes select plain init.
        int newAlgorithm = data.getInt("srAlgType");
        int maxWidth = data.getInt("srMaxSizeWidth");
        int maxHeight = data.getInt("srMaxSizeHeight");
        String binPath = (String) data.getSerializable("kernelBinPath");
        String oclModelName = (String) data.getSerializable("oclModleName");
        String dspModelName = (String) data.getSerializable("dspModleName");

        // All three strings must be non-empty or the whole config is ignored and any current SR
        // instance is kept.
        if (binPath == null || binPath.isEmpty() || oclModelName == null || oclModelName.isEmpty() || dspModelName == null || dspModelName.isEmpty()) {
            Logger.logDebug(TAG, "sr config is empty");
            return;
        }

        // Work happens only when the algorithm changes. Example: srAlgorithm 3, config 0
        // initializes; a second config 0 with new sizes or paths changes nothing.
        if (srAlgorithm != newAlgorithm) {
            // The old instance is released before the new one is built, so a failed init leaves no
            // SR instance while srAlgorithm keeps its old value.
            if (superResolution != null) {
                Logger.logDebug(TAG, "release prev SR instance");
                superResolution.release();
                superResolution = null;
            }

            Logger.logDebug(TAG, "start init sr");
            superResolution = new SuperResolution();
            // Both sizes must be positive to use initWithMaxSize; note height is passed before
            // width.
            if (maxWidth > 0 && maxHeight > 0) {
                if (!superResolution.initWithMaxSize(binPath, newAlgorithm, true, maxHeight, maxWidth)) {
                    // Recorded for processSuperResolution to report on the next SR-eligible frame,
                    // then this instance is discarded.
                    srFailed = true;
                    Logger.logDebug(TAG, "sr init set max texture size failed");
                    superResolution.release();
                    superResolution = null;
                    return;
                }
            } else if (!superResolution.init(binPath, newAlgorithm, true)) {
                srFailed = true;
                Logger.logDebug(TAG, "sr init failed");
                superResolution.release();
                superResolution = null;
                return;
            }

            // Updated only after success, so a failed algorithm can be retried by sending the same
            // config again.
            srAlgorithm = newAlgorithm;
            Logger.logDebug(TAG, "init sr success");
        }
    }

    /**
     * Returns the SR output texture id, or -1, which makes renderTexture fall back to drawing the
     * raw OES frame.
     */
    private int processSuperResolution(int videoTextureId, VideoSurfaceTexture videoSurfaceTexture, boolean videoOrientationFlipped) {
        int textureWidth = videoSurfaceTexture.getTexWidth();
        int textureHeight = videoSurfaceTexture.getTexHeight();

        // Example: algorithm 0 is running and a config for 1 fails; srAlgorithm stays 0, so the
        // next frame lands here, notifies error 1 once, and later frames just return -1.
        if (superResolution == null) {
            if (srFailed) {
                videoSurfaceTexture.notifySRError(1);
                srFailed = false;
            }
            return -1;
        }

        // Unsupported frame sizes fall back silently, with no error notification.
        if (!videoSurfaceTexture.supportProcessResolution(textureWidth, textureHeight)) {
            return -1;
        }

        // The SurfaceTexture transform and the flip flag go to process so it can sample the
        // external texture.
        videoSurfaceTexture.getTransformMatrix(stMatrix);

        // Unlike init failure, a process failure keeps the instance and notifies error 2 on every
        // failing frame.
        if (superResolution.process(videoTextureId, textureWidth, textureHeight, stMatrix, videoOrientationFlipped) == -1) {
            Logger.logDebug(TAG, "process SR failed");
            videoSurfaceTexture.notifySRError(2);
            return -1;
        }

        return superResolution.getOutputTextureId();
    }

    /**
     * The transform matrix is fetched fresh each frame because the SurfaceTexture can change it
     * between frames.
     */
    private void drawOesTexture(int videoTextureId, VideoSurfaceTexture videoSurfaceTexture, int consumerWidth, int consumerHeight) {
        GLES20.glUseProgram(programOes);

        videoSurfaceTexture.getTransformMatrix(stMatrix);

        // Clear the color buffer.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        GLES20.glViewport(0, 0, consumerWidth, consumerHeight);

        // pass vertax buffer to render surface
        ((Buffer) vertexBuf).position(0);
        GLES20.glVertexAttribPointer(oesPositionLoc, 3, GLES20.GL_FLOAT, false, 3 * 4, vertexBuf);
        GLES20.glEnableVertexAttribArray(oesPositionLoc);

        //pass texture corrd to render surface
        ((Buffer) textureBuf).position(0);
        GLES20.glVertexAttribPointer(oesTextureCoordLoc, 2, GLES20.GL_FLOAT, false, 2 * 4, textureBuf);
        GLES20.glEnableVertexAttribArray(oesTextureCoordLoc);

        //pass texture matrix
        GLES20.glUniformMatrix4fv(uSTMatrixLoc, 1, false, stMatrix, 0);

        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, videoTextureId);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);

        GLES20.glDisableVertexAttribArray(oesPositionLoc);
        GLES20.glDisableVertexAttribArray(oesTextureCoordLoc);
    }

    /**
     * Takes height before width, the reverse of the helpers it calls; both callers pass the height
     * getter first.
     */
    private void drawFrame(int videoTextureId, VideoSurfaceTexture videoSurfaceTexture, boolean isSRProcessed, int consumerHeight, int consumerWidth) {
        if (isSRProcessed) {
            drawTexture2d(videoTextureId, consumerWidth, consumerHeight);
        } else {
            drawOesTexture(videoTextureId, videoSurfaceTexture, consumerWidth, consumerHeight);
        }
    }

    private void initOesProgram() {
        // The vertex shader multiplies coordinates by uSTMatrix; the fragment shader needs
        // GL_OES_EGL_image_external to use samplerExternalOES.
        programOes = GlUtil.createProgram(GlUtil.loadShader(GLES20.GL_VERTEX_SHADER,
                "uniform mat4 uSTMatrix;\nattribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n  gl_Position = aPosition;\n  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n}\n"),
                GlUtil.loadShader(GLES20.GL_FRAGMENT_SHADER,
                "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 vTextureCoord;\nuniform samplerExternalOES sTexture;\nvoid main() {\n  gl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n"),
                null);

        GLES20.glUseProgram(programOes);
        oesPositionLoc = GLES20.glGetAttribLocation(programOes, "aPosition");
        if (oesPositionLoc == -1) {
            logError(0, "Could not get attrib location for vPosition");
            return;
        }

        oesTextureCoordLoc = GLES20.glGetAttribLocation(programOes, "aTextureCoord");
        if (oesTextureCoordLoc == -1) {
            logError(0, "Could not get attrib location for aTextureCoord");
            return;
        }

        uSTMatrixLoc = GLES20.glGetUniformLocation(programOes, "uSTMatrix");
        if (uSTMatrixLoc == -1) {
            logError(0, "Could not get attrib location for uSTMatrix");
            return;
        }
    }

    @Override
    protected void deletePrograms() {
        Logger.logDebug(TAG,"delete program");
        // Program names above 0 were created; 0 means initPrograms skipped that program.
        if (programOes > 0) {
            GLES20.glDeleteProgram(programOes);
        }
        if (program2d > 0) {
            GLES20.glDeleteProgram(program2d);
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        // What 12 applies SR config; what 25 manages extra surfaces by arg1: 1 adds, 2 releases
        // one, 3 releases all, any other value does nothing.
        switch (msg.what) {
            case 12:{
                applySuperResolutionConfig(msg);
                break;
            }
            case 25: {
                Bundle data = msg.getData();
                Surface surface = (Surface) data.getParcelable("surface");
                VideoSurfaceTexture videoSurfaceTexture = (VideoSurfaceTexture) data.getSerializable("texture");
                int type = msg.arg1;
                if (type == 1) {
                    videoSurfaceTexture.initExtraSurface(surface);
                } else if (type == 2) {
                    videoSurfaceTexture.releaseExtraSurface(surface);
                } else if (type == 3) {
                    videoSurfaceTexture.releaseAllExtraSurface();
                }
                break;
            }
        }
    }

    @Override
    protected void releaseSuperResolution() {
        // Nulling after release lets this run repeatedly without releasing twice.
        if (superResolution != null) {
            Logger.logDebug(TAG, "release video sr");
            superResolution.release();
            superResolution = null;
        }
    }

    @Override
    public synchronized void stopRendering() {
        super.stopRendering();
    }

    @Override
    protected void initPrograms() {
        // A textureType of -1 builds neither program.
        if (textureType == -1) {
            return;
        }
        initOesProgram();
        // init program for 2d since we may process the super resolution
        initTexture2dProgram();
    }

    @Override
    protected boolean renderTexture(VideoSurfaceTexture videoSurfaceTexture) {
        if (videoSurfaceTexture == null) {
            Logger.logDebug(TAG, "surface texture is null not draw");
            return false;
        }

        try {
            // The lock spans the release check and updateTexImage so the texture cannot be
            // released between them; finally unlocks even on the early return.
            videoSurfaceTexture.lock();
            if (videoSurfaceTexture.isRelease()) {
                Logger.logDebug(TAG, "surface texture is released not draw");
                return false;
            }
            videoSurfaceTexture.updateTexImage();
        } finally {
            videoSurfaceTexture.unlock();
        }

        // A paused texture still consumes its new frame through updateTexImage but is not drawn.
        if (videoSurfaceTexture.isPaused()) {
            Logger.logDebug(TAG, "texture" + videoSurfaceTexture + " is paused");
            return false;
        }

        if (!videoSurfaceTexture.isMakeCurrent()) {
            if (videoSurfaceTexture.getRenderSurface() == null) {
                Logger.logDebug(TAG, "texture : " + videoSurfaceTexture + " not set surface");
                return false;
            }

            // A retry is made only while no message 4 is pending; if one is, the frame goes on
            // without creating a surface.
            if (!handler.hasMessages(4)) {
                Logger.logDebug(TAG, "texture : " + videoSurfaceTexture + ", retry create");
                if (!videoSurfaceTexture.createEGLWindowSurface(false, EGL14.EGL_NO_SURFACE)) {
                    Logger.logDebug(TAG, "texture : " + videoSurfaceTexture + ", retry failed");
                    // failed and just skip this frame
                    return false;
                }
            }
        }

        boolean isSRProcessed = false;

        TextureId videoTextureId = videoSurfaceTexture.getTexId();
        // lock returns the GL texture name; every exit after here must call unlock, as the early
        // return below and the final draw do.
        int logicTexId = videoTextureId.lock();
        int renderVideoTextureId = logicTexId;

        // SR runs only for algorithm 0 or 1, with SR enabled at construction and the texture opted
        // in through getUseSr() == 1; true is passed as the flip flag.
        if ((srAlgorithm == 0 ||
                srAlgorithm == 1) &&
                srEnabled &&
                videoSurfaceTexture.getUseSr() == 1) {
            int outputTextureId = processSuperResolution(renderVideoTextureId, videoSurfaceTexture, true);
            if (outputTextureId != -1) {
                isSRProcessed = true;
                Logger.logDebug(TAG, "sr process success");
                renderVideoTextureId = outputTextureId;
            } else {
                isSRProcessed = false;
                Logger.logDebug(TAG, "ocl sr failed");
            }
        }

        // Set once any extra surface is drawn, since that leaves another surface current and the
        // main surface must be made current again.
        boolean ridExtra = false;
        Map<Surface, EGLSurface> extraSurfaceMap = videoSurfaceTexture.getExtraRealSurfaces();
        // Each extra surface gets the frame at its own consumer size and is swapped immediately.
        for (Map.Entry<Surface, EGLSurface> entry0 : extraSurfaceMap.entrySet()) {
            EGLSurface currentSurface = entry0.getValue();
            videoSurfaceTexture.makeCurrent(currentSurface);
            drawFrame(renderVideoTextureId, videoSurfaceTexture, isSRProcessed, videoSurfaceTexture.getConsumerHeight(currentSurface), videoSurfaceTexture.getConsumerWidth(currentSurface));
            videoSurfaceTexture.eglSwapBuffer(currentSurface);
            ridExtra = true;
        }

        // If this texture is not the current object and has no current surface, the frame is
        // dropped after the extras are drawn; if it does, it takes over objectId.
        if (!videoSurfaceTexture.isCurrentObject(objectId)) {
            if(!videoSurfaceTexture.isMakeCurrent()){
                Logger.logDebug(TAG, "tex: " + videoSurfaceTexture + " not current object id " + objectId + ", " + videoSurfaceTexture.getOjbectId());
                videoTextureId.unlock();
                return false;
            }else{
                Logger.logDebug(TAG, "not active texture but already make current : " + videoSurfaceTexture);
                videoSurfaceTexture.makeCurrent();
                objectId = videoSurfaceTexture.getOjbectId();
                Logger.logDebug(TAG, "texture switch surface & playing " + objectId);
            }
        } else if (ridExtra) {
            videoSurfaceTexture.makeCurrent();
        }

        // The main surface is drawn at the texture's viewport size; no buffer swap happens here.
        drawFrame(renderVideoTextureId, videoSurfaceTexture, isSRProcessed, videoSurfaceTexture.getViewportHeight(), videoSurfaceTexture.getViewportWidth());
        videoTextureId.unlock();
        // Success is judged only by glGetError, so any GL error still pending from earlier calls
        // also counts as failure.
        return GLES20.glGetError() == GLES20.GL_NO_ERROR;
    }
}
