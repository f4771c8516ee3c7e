// Stand-in for the binder stub of Google Play services' TFLite dynamite loader, which is not served
// here: only its marker is read, before the loader interface is looked up.
package tflitebinder;

public final class LoaderStub {
    /** Marks that the loader's binder classes are present. */
    public static final Object loaderMarker = new Object();

    private LoaderStub() {
    }
}
