/*
 * Single-method callback that receives the new selected state.
 */
package unnamed;

public interface StateListener {

  void onStateChanged(boolean selected);
}
