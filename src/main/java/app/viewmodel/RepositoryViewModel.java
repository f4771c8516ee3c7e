package app.viewmodel;

import app.tasks.Repository;

/** The view model of a screen that reads its data from the app's repository. */
public final class RepositoryViewModel {
    public final Repository repository;

    public RepositoryViewModel(Repository repository) {
        this.repository = repository;
    }
}
