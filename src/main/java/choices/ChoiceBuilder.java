package choices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a menu of choices: a header, an items line and one entry per added action with its
 * label, in the order added.
 */
public final class ChoiceBuilder {
    /** One entry of the menu: what it does when picked and its label. */
    public static final class Choice {
        public final Object action;
        public final String label;

        public Choice(Object action, String label) {
            this.action = action;
            this.label = label;
        }
    }

    /** The built menu. */
    public static final class Choices {
        public final int kind;
        public final String header;
        public final String items;
        public final List<Choice> entries;

        Choices(int kind, String header, String items, List<Choice> entries) {
            this.kind = kind;
            this.header = header;
            this.items = items;
            this.entries = entries;
        }
    }

    public final int kind;
    public String items;
    public String header;
    private final List<Choice> entries = new ArrayList<>();

    public ChoiceBuilder(int kind) {
        this.kind = kind;
    }

    public ChoiceBuilder add(Object action, String label) {
        entries.add(new Choice(action, label));
        return this;
    }

    public Choices build() {
        return new Choices(kind, header, items, Collections.unmodifiableList(new ArrayList<>(entries)));
    }
}
