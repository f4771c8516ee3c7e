package app.texts;

/** The texts of the trip-complete screen: its title, the five rating options, the comment hint and the button. */
public interface TextResources {
    String getTitle();

    String getOption1();

    String getOption2();

    String getOption3();

    String getOption4();

    String getOption5();

    String getCommentHint();

    String getActionText();
}
