/*
 * Process-wide on/off switch whose state comes from ConfigLoader.
 */
package unnamed;

import androidx.annotation.Nullable;

public class PushSwitch {

    /**
     * The nested holder creates the instance on first access, relying on class initialization for
     * thread safety.
     */
    private static class Holder{
        private final static PushSwitch INSTANCE=new PushSwitch();
    }

    /**
     * Stays false until a refresh succeeds.
     */
    private boolean enabled=false;

    public static PushSwitch getInstance(){
        return Holder.INSTANCE;
    }

    public boolean isEnabled(){
        return enabled;
    }

    public void refreshState(){
        ConfigLoader.load(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess( Boolean data) {
                enabled=data;
            }

            @Override
            public void onError(int errorCode,  String msg, @Nullable Boolean localData) {

            }
        });
    }
}
