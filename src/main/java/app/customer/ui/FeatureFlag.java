package app.customer.ui;

import java.util.Collections;
import java.util.List;

/**
 * A feature that can be switched on for the captcha service's defaults; all lists every feature.
 * The code names no feature, so the list is empty.
 */
public final class FeatureFlag {
    public static final List<FeatureFlag> all = Collections.emptyList();

    private FeatureFlag() {
    }
}
