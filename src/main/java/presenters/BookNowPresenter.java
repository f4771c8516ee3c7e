package presenters;

import app.session2.ScreenPresenter;

/** The presenter of the book-now option: it tells its view whether to show the option. */
public interface BookNowPresenter extends ScreenPresenter {
}
