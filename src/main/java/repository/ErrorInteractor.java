package repository;

/**
 * The interactor that turns an outcome into the text shown for it: it holds the resources and
 * settings that the outcome's wrapper reads.
 */
public final class ErrorInteractor extends BaseInteractor {
    public final Object resources;
    public final Object settings;

    public ErrorInteractor(Object resources, Object settings) {
        this.resources = resources;
        this.settings = settings;
    }
}
