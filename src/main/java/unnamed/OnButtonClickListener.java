/*
 * Callback that receives the id of a clicked button.
 */
package unnamed;

public interface OnButtonClickListener {
  void onButtonClick(int buttonId);
}
