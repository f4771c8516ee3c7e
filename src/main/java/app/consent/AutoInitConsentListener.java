/*
 * Saves each consent change as the boolean preference "auto_init" in the store held by the
 * registry's PushService metadata, cast to SessionBridge.
 */
package app.consent;

import registry.ComponentRegistry;
import privacy.ConsentListener;
import push.PushService;
import analytics.session.SessionBridge;

public final class AutoInitConsentListener implements ConsentListener {
    @Override // privacy.ConsentListener
    public void onConsentChanged(boolean enabled) {
        ((SessionBridge) ((PushService) ComponentRegistry.getInstance().get(PushService.class)).metadata.store).saveBooleanPreference("auto_init", enabled);
    }
}
