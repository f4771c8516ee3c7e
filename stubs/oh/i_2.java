// Stand-in for the Firebase Performance SDK's application process state (a protobuf enum of the
// perf SDK), which is not served here: the states a performance record is sent with.
package oh;

public enum i_2 {
    APPLICATION_PROCESS_STATE_UNKNOWN,
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
