package app.account;

/**
 * What the user did on the feedback screen: leave it or send the text typed.
 */
public enum FeedbackAction {
    EXIT,
    SEND
}
