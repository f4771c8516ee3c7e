package app.connectivity;

// An enum value that is kept in preferences as its code.
public interface StoredEnum {
    String code();
}
