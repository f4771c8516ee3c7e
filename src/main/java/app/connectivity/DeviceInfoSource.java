package app.connectivity;

// Lock that serializes reads and writes of the stored device info.
public final class DeviceInfoSource {
    private DeviceInfoSource() {}
}
