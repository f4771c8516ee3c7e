package breadcrumbs;

import crashreport.BreadcrumbLogger;

/** Takes the receiver that analytics events are written to as crash-report breadcrumbs. */
public interface BreadcrumbRegistrar {
    /** A null receiver stops the recording. */
    void registerAnalyticsReceiver(BreadcrumbLogger receiver);
}
