package app.tasks4;

/**
 * The dependency module a provider is made from. The providers built with it take it as their
 * first argument but read nothing from it, so it declares nothing.
 */
public interface TaskFactory {
}
