// Stand-in for Firebase A/B Testing's component registrar, which is not served here: the component
// it builds only keeps the source it was built from; no experiments are ever fetched or applied.
package com.google.firebase.abt.component;

public final class AbtRegistrar {
    private AbtRegistrar() {
    }

    /** The A/B testing component made from the source. */
    public static Component a(Object source) {
        return new Component(source);
    }

    /** The A/B testing component: it holds its source and knows no experiments. */
    public static final class Component {
        public final Object source;

        Component(Object source) {
            this.source = source;
        }
    }
}
