package icons;

/** Shows a list of selectable options, each with the picture its key names. */
public class OptionsPresenter {
    public final Pictures pictures;

    public OptionsPresenter(Pictures pictures) {
        this.pictures = pictures;
    }

    /** Gives the picture of an option key. */
    public interface Pictures {
        Object pictureFor(Object key);
    }
}
