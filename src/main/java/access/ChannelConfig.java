package access;

/**
 * The channel settings that the status-change notifier posts with, as the component's case
 * function derives them from its base config.
 */
public class ChannelConfig {
}
