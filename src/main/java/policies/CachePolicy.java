package policies;

/** How a cached settings entry may be used; part of its cache key. No policy is named by the app's own code. */
public enum CachePolicy {
}
