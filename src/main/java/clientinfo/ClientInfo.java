package clientinfo;

/** Who the payment client is: the app's name, version and build, its publishable key and account. */
public final class ClientInfo {
    public final String appName;
    public final String appVersion;
    public final String appBuild;
    public final String clientKey;
    public final String accountId;

    public ClientInfo(String appName, String appVersion, String appBuild, String clientKey, String accountId) {
        this.appName = appName;
        this.appVersion = appVersion;
        this.appBuild = appBuild;
        this.clientKey = clientKey;
        this.accountId = accountId;
    }
}
