package app.callbacks2;

/** A screen that shows a prompt over the bottom bar; state is the prompt's state, null while none is shown. */
public class PromptScreen {
    public Object state;
}
