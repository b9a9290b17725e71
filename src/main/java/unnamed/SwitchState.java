/*
 * Mutable pair of an on flag and a from string, which starts off and empty.
 */
package unnamed;

public class SwitchState {
    public boolean on;
    public String from;

    public SwitchState() {
        on = false;
        from = "";
    }
}
