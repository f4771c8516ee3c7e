package api;

/**
 * Whether a merchant requirement must be met.
 */
public enum RequirementMode {
    OPTIONAL
}
