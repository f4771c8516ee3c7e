package app.endpoint;

/** The endpoint part of the component graph; the API client is built when it is present. */
public class EndpointModule {
}
