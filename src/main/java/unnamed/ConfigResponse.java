package unnamed;

/** The server's content settings answer, with the settings as its data. */
public class ConfigResponse extends ApiResponse2<SettingConfig> {
}
