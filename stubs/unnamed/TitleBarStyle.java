// Stands in for TitleBar's bar style (com.hjq.bar, not served): the styles name the base unnamed.BaseBarStyle under this name too.
package unnamed;

public class TitleBarStyle extends BaseBarStyle {
}
