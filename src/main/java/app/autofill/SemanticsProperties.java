package app.autofill;

// The semantic properties that lambdas set by key on a node's configuration.
public final class SemanticsProperties {
    public static final Key ROLE = new Key(AutofillKeys.role);

    private SemanticsProperties() {}

    // One property: setValue stores the value under its name in the scope's SemanticsConfig.
    public static final class Key {
        public final String name;

        public Key(String name) {
            this.name = name;
        }

        public void setValue(Object scope, Object value) {
            if (scope instanceof SemanticsConfig) {
                ((SemanticsConfig) scope).set(name, value);
            } else if (scope instanceof ConfigNode) {
                ((ConfigNode) scope).config.set(name, value);
            }
        }
    }
}
