package analytics.dispatch;

/** The analytics configuration of the app: the app name and version to report, when set. */
public final class AppConfig extends BaseComponent {
    public String appName;
    public String appVersion;

    public AppConfig(AppContext environment) {
        super(environment);
    }

    @Override
    public void registerInstance() {
    }
}
