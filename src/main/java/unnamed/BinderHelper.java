package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Binds the service of the intent, waits up to 3 seconds for its binder, reads a value from it
 * through the converter and unbinds. Blocks, so it runs off the main thread.
 */
public class BinderHelper<SERVICE, RESULT> {
    public interface BinderConverter<SERVICE, RESULT> {
        SERVICE convert(IBinder binder);

        RESULT convert(SERVICE service) throws Exception;
    }

    private final Context context;
    private final Intent intent;
    private final BinderConverter<SERVICE, RESULT> converter;

    public BinderHelper(Context context, Intent intent, BinderConverter<SERVICE, RESULT> converter) {
        this.context = context;
        this.intent = intent;
        this.converter = converter;
    }

    /** The value, or null when the service cannot be bound or answers nothing. */
    public RESULT execute() {
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binders.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return null;
            }
            IBinder binder = binders.poll(3, TimeUnit.SECONDS);
            return binder == null ? null : converter.convert(converter.convert(binder));
        } catch (Throwable e) {
            return null;
        } finally {
            try {
                context.unbindService(connection);
            } catch (Throwable ignored) {
            }
        }
    }
}
