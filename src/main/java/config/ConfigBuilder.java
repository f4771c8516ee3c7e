package config;

/** Builds the options of one camera use case into a SessionConfig. */
public interface ConfigBuilder {
    SessionConfig createSessionConfig();
}
