package app.api;

/** Account information kept as the value of a map entry. */
public final class ApiAccountInfo {
}
