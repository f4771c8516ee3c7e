package camera2;

/** The Camera2 control of one camera, to which a capture-option session sends its changed options. */
public class Camera2Control {
}
