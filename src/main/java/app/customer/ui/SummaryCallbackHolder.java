package app.customer.ui;

import java.util.EnumMap;
import java.util.Map;

// Records which sections and route points of the order summary screen are shown now.
public final class SummaryCallbackHolder {
    private final Map<SummarySection, Boolean> sections = new EnumMap<>(SummarySection.class);
    private final Map<SummaryPoint, Boolean> points = new EnumMap<>(SummaryPoint.class);

    public void setFlag(SummarySection section, boolean visible) {
        sections.put(section, visible);
    }

    public void setPointVisible(SummaryPoint point, boolean visible) {
        points.put(point, visible);
    }
}
