/*
 * Response type whose getData yields a SettingConfig, as SettingPresenter reads it.
 */
package unnamed;

public class ConfigResponse extends BaseResponse<SettingConfig> {

}
