package app.maps;

/** Opens places in a map; the order details screen keeps one for its map button. */
public class MapLauncher {
}
