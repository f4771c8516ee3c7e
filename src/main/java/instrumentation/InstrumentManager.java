package instrumentation;

/** The crash and error instrumentation feature; crash reports about its setup are filed under this class. */
public final class InstrumentManager {
    private InstrumentManager() {
    }
}
