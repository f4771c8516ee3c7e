package ui;

/** A view part that a presenter can show or hide and enable or disable. */
public interface DemoPresenter {
    void setVisible(boolean visible);

    void setEnabled(boolean enabled);
}
