package modeling;

/**
 * One on-device model to fetch: its use case, its version and where its rule file is downloaded
 * from (null when it has none). The rule file is stored as useCase_version_rule.
 */
public final class ModelTask {
    public final String useCase;
    public final int version;
    public final String ruleUrl;

    public ModelTask(String useCase, int version, String ruleUrl) {
        this.useCase = useCase;
        this.version = version;
        this.ruleUrl = ruleUrl;
    }
}
