package api;

/** An event the API client reports to its listeners; it carries no data of its own. */
public class ApiEvent {
}
