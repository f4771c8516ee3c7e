package app.listpage.state;

/**
 * One item of a list page: the constant it stands for, its settings, its name and its flag.
 */
public final class ListItemState {
    public final Object enumValue;
    public final Object config;
    public final Object name;
    public final Object flag;

    public ListItemState(Object enumValue, Object config, Object name, Object flag) {
        this.enumValue = enumValue;
        this.config = config;
        this.name = name;
        this.flag = flag;
    }
}
