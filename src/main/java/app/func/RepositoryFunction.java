package app.func;

import java.util.function.Supplier;

/**
 * Hands a screen's repository to what loads through it, tagged with a kind (12: the contact
 * screen's loading repository, behind its event logger).
 */
public final class RepositoryFunction implements Supplier<Object> {
    public final Object repository;
    public final int kind;

    public RepositoryFunction(Object repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return repository;
    }
}
