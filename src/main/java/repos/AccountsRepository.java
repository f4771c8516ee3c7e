package repos;

import reactive.Single;

/** The payment accounts of an entity; load gives them, asking the server again when refresh is set. */
public interface AccountsRepository {
    Single load(Object entityId, boolean refresh);
}
