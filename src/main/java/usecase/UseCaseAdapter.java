package usecase;

/**
 * A use case over what its source hands out. Kind 25: the sign-in phone screen's code sender, over
 * the SMS code repository.
 */
public final class UseCaseAdapter {
    public final Object source;
    public final int kind;

    public UseCaseAdapter(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
