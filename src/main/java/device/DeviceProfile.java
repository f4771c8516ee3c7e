package device;

/** What the server session knows of the device it runs on. */
public interface DeviceProfile {
}
