package methods;

import model.EntityId;

/** A payment method saved on the server for an account; ownerId is the entity it belongs to. */
public class SavedMethod {
    public final EntityId ownerId;

    public SavedMethod(EntityId ownerId) {
        this.ownerId = ownerId;
    }
}
