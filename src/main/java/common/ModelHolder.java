package common;

/** Holds the model a view is bound to. */
public class ModelHolder {
    public Object model;

    public ModelHolder() {
    }

    public ModelHolder(Object model) {
        this.model = model;
    }
}
