package api;

/** Settings of the API client; the defaults are used as they are. */
public class ApiConfig {
}
