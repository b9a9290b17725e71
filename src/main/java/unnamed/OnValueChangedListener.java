/*
 * Single-method callback that receives the new integer value.
 */
package unnamed;

public interface OnValueChangedListener{

    /** 当值变化时执行 */
    void onValueChanged(int value);
}
