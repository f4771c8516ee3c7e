/*
 * Forwards each consent change straight to the PerformanceMonitor singleton's enabled switch.
 */
package app.consent;

import performance.PerformanceMonitor;
import privacy.ConsentListener;

public final class PerformanceConsentListener implements ConsentListener {
    @Override // privacy.ConsentListener
    public final void onConsentChanged(boolean enabled) {
        PerformanceMonitor.getInstance().setEnabled(enabled);
    }
}
