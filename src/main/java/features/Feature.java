package features;

/**
 * The kinds of report the crash SDK can send.
 */
public enum Feature {
    CrashReport,
    ErrorReport,
    AnrReport
}
