package capture;

import model.CapturedTypeNode;

/** Marks a captured type made the old way (before the new inference's captured types). */
public interface LegacyCapturedType extends CapturedTypeNode {
}
