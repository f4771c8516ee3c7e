/*
 * Exposes one event stream: CodePresenter returns its change stream and EditablePresenter its
 * secondSubject.
 */
package app.ui6;

import app.streams.Stream2;

public interface SecondSubjectSource {
    Stream2 secondSubject();
}
