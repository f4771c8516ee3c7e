package placeapi;

/** Where the user's places are looked up and saved (the server's place service). */
public interface PlaceRepository {
}
