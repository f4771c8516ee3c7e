// Stand-in for the binder stub of Google Play services' TFLite logger creator, which is not served
// here: only its marker is read, before the logger creator interface is looked up.
package tflitebinder;

public final class LoggerCreatorStub {
    /** Marks that the logger creator's binder classes are present. */
    public static final Object loggerMarker = new Object();

    private LoggerCreatorStub() {
    }
}
