package app.items.ui;

import app.ui.binding.TextViewBinder;

/** The views of a list row that also shows a rating: the rating's text. */
public interface RatingItemHolder {
    TextViewBinder getRatingTextHolder();
}
