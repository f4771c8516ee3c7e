package emergency;

/**
 * Marks the emergency (SOS) screen's view, which its presenter drives.
 */
public interface EmergencyView {
}
