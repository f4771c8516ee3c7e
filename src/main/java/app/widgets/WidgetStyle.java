package app.widgets;

/** A look (colours, text appearance) that a presenter sends to a styled view to apply. */
public interface WidgetStyle {
}
