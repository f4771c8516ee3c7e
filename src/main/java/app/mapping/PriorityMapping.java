package app.mapping;

/**
 * The stored number of a delivery priority, as kept in the transport tables and job extras:
 * DEFAULT is 0, VERY_LOW 1 and HIGHEST 2.
 */
public final class PriorityMapping {
    private PriorityMapping() {
    }

    public static int toInt(Enum<?> priority) {
        switch (priority.name()) {
            case "DEFAULT":
                return 0;
            case "VERY_LOW":
                return 1;
            case "HIGHEST":
                return 2;
            default:
                throw new IllegalArgumentException("PriorityMapping is missing known Priority value " + priority);
        }
    }
}
