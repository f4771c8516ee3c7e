package un;

/** Something text is written to, piece by piece (c appends one piece). */
public interface a_2 {
    void c(String text);
}
