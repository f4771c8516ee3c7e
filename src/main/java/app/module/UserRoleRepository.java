package app.module;

/** The passenger's roles (for example corporate member or admin) as a stream of updates. */
public interface UserRoleRepository {
    w50.l observeRole();
}
