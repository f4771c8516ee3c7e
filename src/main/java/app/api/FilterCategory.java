package app.api;

/**
 * A taxi option the passenger may ask for with the order: the taxi options screen (FilterPresenter mode 2) lists
 * them in this order, and the picked ones are the order's options (CreateOrderStream.serviceTypes, the details'
 * services, OrderDetails field 6 by their codes). The code names none of them: they are numbered here, and the
 * list shows each by its name as words.
 */
public enum FilterCategory {
    OPTION_1(1),
    OPTION_2(2),
    OPTION_3(3),
    OPTION_4(4),
    OPTION_5(5);

    /** The wire code. */
    public final int code;

    FilterCategory(int code) {
        this.code = code;
    }

    /** The option with this wire code, or null for an unknown code. */
    public static FilterCategory fromCode(int code) {
        for (FilterCategory option : values()) {
            if (option.code == code) {
                return option;
            }
        }
        return null;
    }
}
