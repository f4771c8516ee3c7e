package descriptors;

import app.names.Name;
import locations.LookupSite;

/** A resolved class; its inner scope finds the classes nested in it. */
public interface ClassNode {
    /** The scope of the class's members, where nested classes are looked up. */
    Scope innerScope();

    /** A member scope: finds a classifier by its simple name, or null. */
    interface Scope {
        Object findClassifier(Name name, LookupSite site);
    }
}
