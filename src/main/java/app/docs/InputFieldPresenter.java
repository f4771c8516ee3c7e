package app.docs;

import subjects.EventSubject;

/** The presenter of one input field of the documents screen; events carries the field's input events. */
public class InputFieldPresenter {
    public final EventSubject<Object> events = new EventSubject<>();
}
