// Kind branches of ScreenStateMapper that no code constructs; kept verbatim, out of the build
// (kinds 29 and up read StateHolder.source, which this version's loadbalance.StateHolder lacks).
package app.ui.taxi;

import loadbalance.StateHolder;

final class ScreenStateMapperUnreachedCopies {
    Object apply(int kind, Object obj) {
        switch (kind) {
            // Kinds 29 and up, and negative kinds, all read the holder's current source value.
            default:
                return ((StateHolder) obj).source.current.get();
        }
    }
}
