// Stand-in for the Android support library's ActivityOptionsCompat, as far as the served ARouter 1.5.2 uses it.
package android.support.v4.app;

import android.os.Bundle;

public abstract class ActivityOptionsCompat {

    public abstract Bundle toBundle();
}
