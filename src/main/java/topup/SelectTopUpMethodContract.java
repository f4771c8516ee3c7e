package topup;

/** The top-up method screen as its presenter sees it; the presenter reaches the views through the screen's bindings. */
public interface SelectTopUpMethodContract extends app.transition.ControllerView {
}
