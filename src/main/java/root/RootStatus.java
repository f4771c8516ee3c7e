package root;

import app.connectivity.StoredEnum;

/**
 * Whether the device looks rooted; UNKNOWN when the check did not finish.
 */
public enum RootStatus implements StoredEnum {
    UNKNOWN,
    NOT_ROOTED,
    ROOTED;

    @Override
    public String code() {
        return name();
    }
}
