package app.api;

import app.message.GroupOptions;
import app.message.GroupStyle;

/** How a group of tariffs is shown on checkout: its name, its header style and its options. */
public final class TariffGroupInfo {
    public String name;
    public GroupStyle style;
    public GroupOptions options;
}
