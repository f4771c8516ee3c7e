package profiles;

/** The profile service that the ride screen resolves the passenger's profiles with. */
public class ProfileService {
}
