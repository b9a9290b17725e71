// Stand-in for the video SDK's native super-resolution engine (OpenCL/DSP kernels), which no served package
// provides: it never initialises, so the renderer falls back to drawing the plain video texture.
package com.ss.texturerender;

public class SuperResolution {
    public boolean init(String kernelBinPath, int algorithm, boolean isExternalOes) {
        return false;
    }

    public boolean initWithMaxSize(String kernelBinPath, int algorithm, boolean isExternalOes, int maxHeight, int maxWidth) {
        return false;
    }

    public int process(int textureId, int width, int height, float[] transform, boolean orientationFlipped) {
        return -1;
    }

    public int getOutputTextureId() {
        return -1;
    }

    public void release() {
    }
}
