package app.environment;

/** The environment the service component runs in (the settings profile ignores it and uses the default). */
public interface Environment {
}
