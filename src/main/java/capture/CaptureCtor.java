package capture;

import types.ProjectionNode;
import types.TypeCtor;

/** The constructor of a captured type: it keeps the type argument projection that was captured. */
public interface CaptureCtor extends TypeCtor {
    ProjectionNode getProjection();
}
