package app.widgets;

/** A view showing a title with a subtitle under it. */
public interface TextPairWidget {
    void setTitle(String title);

    void setSubtitle(String subtitle);
}
