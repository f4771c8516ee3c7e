package app.autofill;

import layout.HostNode;

// One node of the semantics tree: the root it belongs to, whether its children's properties are
// merged into it, the layout node it describes and its own (unmerged) properties.
public final class ConfigNode {
    public final RootSemantics root;
    public final boolean mergingEnabled;
    public final HostNode host;
    public final SemanticsConfig config;

    public ConfigNode(RootSemantics root, boolean mergingEnabled, HostNode host, SemanticsConfig config) {
        this.root = root;
        this.mergingEnabled = mergingEnabled;
        this.host = host;
        this.config = config;
    }
}
