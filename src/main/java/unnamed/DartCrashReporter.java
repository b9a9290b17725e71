/*
 * Reports crashes of the Dart crash type. attachHeader first lets the base reporter fill the
 * entity, then builds a header from the context, runs its extra steps, and attaches it along with
 * the config.
 */
package unnamed;

import android.content.Context;

import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;

class DartCrashReporter extends CrashReporter {
    DartCrashReporter(Context context, CrashConfig config, CrashHandler handler) {
        super(CrashType.DART, context, config, handler);
    }

    @Override
    public com.apm.insight.entity.uca6 attachHeader(com.apm.insight.entity.uca6 entity) {
        super.attachHeader(entity);
        Header header = Header.ದ(this.context);
        Header.ᴟ(header);
        Header.ଘ(header);
        header.ဏ();
        header.ᝥ();
        header.ឮ();
        entity.ᴟ(header);
        com.apm.insight.l.u140d.ದ(entity, header, this.config);
        return entity;
    }
}
