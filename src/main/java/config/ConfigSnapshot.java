package config;

/** One remote-config snapshot (fetched or active); its template version tells two snapshots apart. */
public final class ConfigSnapshot {
    public final Long templateVersion;

    public ConfigSnapshot(Long templateVersion) {
        this.templateVersion = templateVersion;
    }
}
