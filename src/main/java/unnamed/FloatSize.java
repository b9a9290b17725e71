/*
 * Holds a mutable float width and height, printed as "WxH" and compared by exact value.
 */
package unnamed;

public class FloatSize {
    private float width;
    private float height;

    public FloatSize(float width, float height) {
        super();
        this.width = width;
        this.height = height;
    }

    public FloatSize() {
        // With no arguments the size defaults to 1 by 1.
        this(1.0F, 1.0F);
    }

    @Override
    public String toString() {
        return getWidth() + "x" + getHeight();
    }

    public boolean matches(float width, float height) {
        // Uses plain ==, so NaN never matches and -0.0f matches 0.0f.
        return this.width == width && this.height == height;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getHeight() {
        return this.height;
    }

    public float getWidth() {
        return this.width;
    }
}
