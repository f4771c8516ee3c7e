package markerstyle;

/** How the map shows the passenger's location marker; a presenter's getStyle picks the others. */
public enum LocationMarkerStyle {
    INVISIBLE
}
