package config;

/** What a camera session's output is for: the on-screen preview or image analysis (card scanning). */
public enum TargetType {
    PREVIEW,
    IMAGE_ANALYSIS
}
