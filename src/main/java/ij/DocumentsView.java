package ij;

import app.view.ValueView;
import imagedata.ImageData;
import java.util.function.Consumer;
import sources.ButtonSource;
import sources.ChatInputSource;
import sources.ChatTitleSource;
import sources.ImageSource;
import vc.ChatListSource;

/**
 * The view of the documents screen: the list of document fields (text rows and image rows), the
 * document type choice, the texts, the save button, and the image picker.
 */
public interface DocumentsView {
    /** A document field filled with text. */
    interface TextItem {
        ChatInputSource getTextField();
    }

    /** A document field filled with a photo. */
    interface ImageItem {
        ChatTitleSource getRequiredTextView();

        ChatTitleSource name();

        ValueView getImageHolder();
    }

    /** What an image row shows: its state code (0 for empty) and the picture, if any. */
    final class ImageValue {
        public final int state;
        public final ImageData image;

        public ImageValue(int state, ImageData image) {
            this.state = state;
            this.image = image;
        }
    }

    ChatListSource getDocumentsList();

    ButtonSource getSaveButton();

    ChatTitleSource getTitleView();

    ValueView getDocumentTypes();

    ChatTitleSource getMessageView();

    /** Asks the user for a picture (camera or gallery, as the request says). */
    void requestImage(ImageSource.Request request);

    void setImageListener(Consumer consumer);
}
