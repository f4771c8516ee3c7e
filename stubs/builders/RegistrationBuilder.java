// Stand-in for Play services' RegistrationMethods.Builder, which is not served here: collects the
// register and unregister calls of a listener, its holder and the method key; build() checks that
// the parts are set and gives the registration that a GoogleApi client (j_2.b) takes.
package builders;

import com.google.android.gms.common.api.internal.m_2;

public final class RegistrationBuilder {
    public boolean autoResolve;
    public Object register;
    public Object unregister;
    public m_2<?> holder;
    public int methodKey;

    public RegistrationBuilder build() {
        if (register == null) {
            throw new IllegalArgumentException("Must set register function");
        }
        if (unregister == null) {
            throw new IllegalArgumentException("Must set unregister function");
        }
        if (holder == null) {
            throw new IllegalArgumentException("Must set holder");
        }
        return this;
    }
}
