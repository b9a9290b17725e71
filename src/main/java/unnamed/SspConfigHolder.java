/*
 * Keeps the given TaskListener. The constructor requires AppConfigLoader.currentConfig to be
 * non-null because it reads the SSP rate and switch.
 */
package unnamed;

public final class SspConfigHolder {

    private TaskListener config;

    public SspConfigHolder(TaskListener taskListener) {
        AppConfigLoader.currentConfig.getSsp_cp_rate();
        AppConfigLoader.currentConfig.isSsp_cp_switch();
        this.config = taskListener;
    }

}
