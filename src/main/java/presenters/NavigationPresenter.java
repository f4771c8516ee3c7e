package presenters;

/** The presenter of the navigation screen; redoProperty holds its redo value. */
public class NavigationPresenter {
    public final Property redoProperty = new Property();

    /** One value of the screen's state. */
    public static final class Property {
        private Object value;

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }
}
