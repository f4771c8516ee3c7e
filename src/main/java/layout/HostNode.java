package layout;

import app.autofill.SemanticsConfig;

/**
 * A node of the UI tree that autofill looks at: its current semantics properties (null when it
 * has none) and its semantics id.
 */
public interface HostNode {
    SemanticsConfig currentConfig();

    int getSemanticsId();
}
