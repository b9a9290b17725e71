package unnamed;

public class ConfigResponse extends ApiResponse2<SettingConfig> {

}
