package camera;

import java.util.List;

/**
 * What the attach state keeps for one use case: its session setup (first), its settings (second),
 * its stream settings and capture types, and whether it is attached to the camera and visible.
 */
public final class AttachInfo {
    public final SessionSetup first;
    public final UseCaseSettings second;
    public final StreamSettings streamSettings;
    public final List<Object> captureTypes;
    public boolean attached;
    public boolean visible;

    public AttachInfo(SessionSetup first, UseCaseSettings second, StreamSettings streamSettings, List<Object> captureTypes) {
        this.first = first;
        this.second = second;
        this.streamSettings = streamSettings;
        this.captureTypes = captureTypes;
    }
}
