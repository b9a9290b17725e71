/*
 * Callback that reports one integer stage value to its implementer.
 */
package unnamed;

public interface NotifyListener {

    void oNotify(int stage);
}
