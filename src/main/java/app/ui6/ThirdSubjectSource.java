/*
 * Exposes a third event stream; CodePresenter and EditablePresenter return their focus streams.
 */
package app.ui6;

import app.streams.Stream2;

public interface ThirdSubjectSource {
    Stream2 thirdSubject();
}
