package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;

import java.security.MessageDigest;

/** Asks the phone's open-id service (com.heytap.openid) for an id of this app, through OpenIdInterface. */
public final class OuidCore {
    private static final String SERVICE_PACKAGE = "com.heytap.openid";

    public static final class Holder {
        public static final OuidCore INSTANCE = new OuidCore();
    }

    private Intent serviceIntent() {
        Intent intent = new Intent("action.com.heytap.openid.OPEN_ID_SERVICE");
        intent.setComponent(new ComponentName(SERVICE_PACKAGE, "com.heytap.openid.IdentifyService"));
        return intent;
    }

    /** True when the id service is installed. */
    public boolean load(Context context) {
        try {
            return context.getPackageManager().resolveService(serviceIntent(), 0) != null;
        } catch (Throwable e) {
            return false;
        }
    }

    /** The id of the given kind ("OUID"), or null when the service gives none. Blocks: not on the main thread. */
    public String read(Context context, final String kind) {
        final String packageName = context.getPackageName();
        final String signature = signatureSha1(context);
        return new BinderHelper<>(context, serviceIntent(), new BinderHelper.BinderConverter<OpenIdInterface, String>() {
            @Override
            public OpenIdInterface convert(IBinder binder) {
                return OpenIdInterface.OpenIdStub.asInterface(binder);
            }

            @Override
            public String convert(OpenIdInterface service) throws Exception {
                return ((OpenIdInterface.OpenIdStub.OpenIdProxy) service).getOpenId(packageName, signature, kind);
            }
        }).execute();
    }

    private static String signatureSha1(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            return HexUtil.toHex(MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray()));
        } catch (Throwable e) {
            return null;
        }
    }
}
