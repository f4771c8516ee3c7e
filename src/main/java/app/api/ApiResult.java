package app.api;

/** A result item of a server list; lists keep only the items that are there. */
public final class ApiResult {
}
