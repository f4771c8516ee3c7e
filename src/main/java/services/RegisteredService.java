package services;

/** A service that the component registry hands out by its class. */
public interface RegisteredService {
}
