package api;

/** A person's name in parts; each part may be missing. */
public class NameParts {
    public String firstName;
    public String lastName;
    public String suffix;
}
