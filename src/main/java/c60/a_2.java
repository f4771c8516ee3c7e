package c60;

/** A step that can hand itself over as a plain stream: a gives that stream. */
public interface a_2 {
    w50.l a();
}
