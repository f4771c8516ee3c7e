package layout;

import app.autofill.SemanticsConfig;

/** A node told of each change of its semantics configuration. */
public interface ConfigurableNode {
    void onChanged(SemanticsConfig config);
}
