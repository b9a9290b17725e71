/*
 * Base class for device-ID suppliers that bind to a service in a given vendor package. Subclasses
 * supply the service Intent and a Binder converter, and getId passes both to a BinderHelper, whose
 * string result becomes Result.oaid. isSupported asks checker, which by default calls
 * PackageSupportChecker.check on packageName.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

// 支持设备id获取的厂商
public abstract class AbstractIdSupplier<SERVICE> implements IdSupplier {
    public final String packageName;
    // 判断设备是否支持设备id获取
    public ValueProvider<Boolean> checker = new ValueProvider() {
        @Override
        public Object provide(Object[] values) {
            return PackageSupportChecker.check((Context) values[0], AbstractIdSupplier.this.packageName);
        }
    };

    // 获取需要连接的服务 Intent 对象
    public abstract Intent createIntent(Context context);

    // 获取服务 Binder 的转换器
    public abstract BinderHelper.BinderConverter<SERVICE, String> getConverter();

    public AbstractIdSupplier(String pkgName) {
        this.packageName = pkgName;
    }

    // 连接服务，并获取需要的设备 ID 结果
    @Override
    public Result getId(Context context) {
        Intent intent = createIntent(context);
        BinderHelper.BinderConverter<SERVICE, String> converter = getConverter();
        BinderHelper<SERVICE, String> helper = new BinderHelper<>(context, intent, converter);
        String id = helper.execute();
        // A null or empty id yields null rather than a Result, so callers must null-check.
        if (TextUtils.isEmpty(id)) {
            return null;
        } else {
            IdSupplier.Result result = new IdSupplier.Result();
            result.oaid = id;
            return result;
        }
    }

    // 判断是否支持
    @Override
    public boolean isSupported(Context context) {
        // A null context is reported as unsupported and never reaches the checker's Context cast.
        if (context == null) return false;
        return checker.get(context).booleanValue();
    }
}
