/*
 * Keeps two MultiTypeHolder instances built with fixed constructor arguments per state.
 */
package app.tasks3;

import app.support.MultiTypeHolder;

public final class ThrottleState {
    public final MultiTypeHolder primaryHolder = new MultiTypeHolder(16, (byte) 0);
    public final MultiTypeHolder secondaryHolder = new MultiTypeHolder(30, 15);
}
