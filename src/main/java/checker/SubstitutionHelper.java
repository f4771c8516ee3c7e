package checker;

/** Substitutes the type arguments of one simple type; the type system context hands it out. */
public interface SubstitutionHelper {
}
