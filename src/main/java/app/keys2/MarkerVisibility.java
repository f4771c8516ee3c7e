package app.keys2;

/** How the map shows the markers of a screen: hidden, or all of them shown. */
public enum MarkerVisibility {
    INVISIBLE,
    MULTI_ON
}
