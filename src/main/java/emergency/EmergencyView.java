package emergency;

/**
 * Marks the emergency (SOS) screen's view, which its presenter drives while the screen is shown.
 */
public interface EmergencyView extends session.SessionCallback {
}
