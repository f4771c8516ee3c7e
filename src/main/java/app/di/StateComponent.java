package app.di;

/** The component of the app's state graph that a component holder keeps. */
public interface StateComponent {
}
