package config;

/** The options of one camera use case, as a use case's config builder makes them. */
public interface SessionConfig {
    /** Option key of the use case's target type (a TargetType). */
    String TARGET_TYPE = "camera.useCase.targetType";
}
