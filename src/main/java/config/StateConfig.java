package config;

/** The settings a state presenter is built with. */
public interface StateConfig {
}
