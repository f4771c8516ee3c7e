// Stand-in for CameraX's TextureView preview implementation (androidx.camera.view), which is not
// served here: it shows a camera preview in a TextureView. It holds its preview state; no camera
// feeds it in this build.
package u0;

public final class r_2 {
    /** The implementation's preview state. */
    public final State a = new State();

    /** What the implementation tracks between surface requests. */
    public static final class State {
        /** The pending next-frame callback, or null. */
        public Object j;
    }
}
