package app.timeoffset;

import app.binding.Property;

/**
 * The time-offset picker screen's view: the title, subtitle and value texts and the confirm
 * button's label, each a property the screen's widgets bind to.
 */
public final class TimeOffsetView {
    public final Property titleLabel = new Property();
    public final Property subtitleLabel = new Property();
    public final Property valueLabel = new Property();
    public final Property confirmButton = new Property();
}
