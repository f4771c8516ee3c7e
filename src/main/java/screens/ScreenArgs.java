package screens;

/**
 * What a sign-up screen starts with: two texts, the link it may open and the state of its form.
 */
public final class ScreenArgs {
    public final String firstText;
    public final String secondText;
    public final Object linkTarget;
    public final Object formState;

    public ScreenArgs(String firstText, String secondText, Object linkTarget, Object formState) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.linkTarget = linkTarget;
        this.formState = formState;
    }
}
