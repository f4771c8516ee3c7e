package app.roles;

import java.util.function.Function;

/** A mapping step on the passenger's role updates, chosen by kind: 23 passes the role on for the menu as it is. */
public final class RoleMapper implements Function<Object, Object> {
    public final int kind;

    public RoleMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object role) {
        return role;
    }
}
