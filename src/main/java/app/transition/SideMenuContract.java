package app.transition;

/** The side menu (drawer) of a screen. */
public interface SideMenuContract extends ControllerView {
}
