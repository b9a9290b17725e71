// Stand-in for the Android support library's Fragment, which the served ARouter 1.5.2 names beside the
// framework's: no page of this app is one, so a route to a fragment is an AndroidX or framework one.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    public void setArguments(Bundle args) {
    }
}
