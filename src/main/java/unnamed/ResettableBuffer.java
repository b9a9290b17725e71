/*
 * Frame whose process step zeroes flags and swaps in an empty byte array.
 */
package unnamed;

/**
 * 重置为空的buffer。
 */
public final class ResettableBuffer extends FrameBase {

	@Override
	public void process() {
		flags = 0;
		bytes = new byte[0];
	}
}
