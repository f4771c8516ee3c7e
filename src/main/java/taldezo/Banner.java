package taldezo;

/** A banner shown above a screen's content. */
public interface Banner {
}
