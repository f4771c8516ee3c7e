package attributes;

/**
 * Key of one attribute. Keys compare by identity, so two keys with the same name stay distinct.
 */
public final class AttributeKey {
    public final String name;

    public AttributeKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
