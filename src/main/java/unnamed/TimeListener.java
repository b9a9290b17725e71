/*
 * Callback that receives a single long time value per event.
 */
package unnamed;

public interface TimeListener {
  void onTimeEvent(long time);
}
