package a7;

/**
 * A resource that the layout helpers release when done (closed, shut down, recycled or released,
 * by what it is).
 */
public interface c_2 {
}
