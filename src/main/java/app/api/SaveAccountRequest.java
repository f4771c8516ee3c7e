package app.api;

import model.EntityId;

/**
 * Asks the payment gateway to save the account of an entity: its token, encrypted with the
 * gateway's current key, and the account payload as JSON.
 */
public final class SaveAccountRequest {
    public final EntityId entityId;
    public String encryptedToken;
    public String payload;

    public SaveAccountRequest(EntityId entityId) {
        this.entityId = entityId;
    }
}
