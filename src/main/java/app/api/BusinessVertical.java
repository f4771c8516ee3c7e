package app.api;

/**
 * A line of business a company offers besides rides (food, shops...): its type and the title
 * shown on its button. A vertical without a title gets no button.
 */
public final class BusinessVertical {
    public BusinessVerticalType type;
    public String title;
}
