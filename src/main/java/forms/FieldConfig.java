package forms;

import api.FieldVisibility;

/** The configuration of a form field: details.spec.visibility says whether it is required, optional or hidden. */
public class FieldConfig {
    /** No configuration yet. */
    public static final FieldConfig EMPTY = new FieldConfig(null);

    public final Details details;

    public FieldConfig(FieldVisibility visibility) {
        this.details = new Details(new Spec(visibility));
    }

    public static final class Details {
        public final Spec spec;

        public Details(Spec spec) {
            this.spec = spec;
        }
    }

    public static final class Spec {
        public final FieldVisibility visibility;

        public Spec(FieldVisibility visibility) {
            this.visibility = visibility;
        }
    }
}
