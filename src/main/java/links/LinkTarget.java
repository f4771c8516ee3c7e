package links;

/** The link a sign-up screen may open, as its ScreenArgs carry it. */
public final class LinkTarget {
}
