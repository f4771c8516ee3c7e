/*
 * Callback over one RecipientKey, selected by kind. Kind 0 maps an Optional to an empty stream
 * when it holds a key equal to this one, and to a one-item stream of this key otherwise;
 * RefreshMapper uses this to decide whether to run its kind 0 chain. Kinds 1 and 2 set the key's
 * phone or label to the given string and return the same key, now modified.
 */
package app.sync;

import app.data.RecipientKey;

import java.util.Optional;

import reactive.Observable;
import app.sources.ImageSource;
import functions.Callback;

public final class UserIdMapper implements Callback {
    public final int kind;
    public final RecipientKey document;

    public UserIdMapper(RecipientKey document, int kind) {
        this.kind = kind;
        this.document = document;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                Optional optional = Optional.class.cast(value);
                // An empty Optional also yields the key, so when nothing is stored yet the key is
                // emitted.
                if (optional.isPresent() &&
                        ((RecipientKey) optional.get()).equals(document)) {
                    return com.bumptech.glide.d_2.o(ImageSource.EMPTY);
                }
                return Observable.just(document);
            case 1:
                String phone = String.class.cast(value);
                // The key is changed in place, so every holder of this RecipientKey instance sees
                // the new phone.
                document.phone = phone;
                return document;
            default:
                String tag = String.class.cast(value);
                document.label = tag;
                return document;
        }
    }

}
