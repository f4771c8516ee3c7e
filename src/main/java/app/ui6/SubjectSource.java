/*
 * Exposes one event stream, such as ListPresenter's scroll stream, TabsPresenter's selected stream
 * or WebPresenter's subject.
 */
package app.ui6;

import app.streams.Stream2;

public interface SubjectSource {
    Stream2 subject();
}
