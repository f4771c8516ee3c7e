package camera;

/** The stream settings (resolution, frame rate) chosen for a use case; the attach state only keeps them. */
public interface StreamSettings {
}
