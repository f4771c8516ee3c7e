package actions;

/** What a waybill step acts on: the repository that confirms the waybill or goes to its place. */
public final class WaybillAction {
    public final Object repository;

    public WaybillAction(Object repository) {
        this.repository = repository;
    }
}
