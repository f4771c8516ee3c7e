package repository;

/** The base of the repository interactors: the API client and the local store they work with. */
public abstract class BaseInteractor {
    public Object client;
    public Object store;
}
