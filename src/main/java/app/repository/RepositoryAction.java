package app.repository;

import functions.Action;

/**
 * A step run on a repository as one part of a merged completion (kind 1: the sign-in step's
 * subtitle refresh, beside the store actions). The callers show no work of its own, so it keeps the
 * repository and completes at once.
 */
public final class RepositoryAction implements Action {
    public final Object repository;
    public final int kind;

    public RepositoryAction(Object repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
