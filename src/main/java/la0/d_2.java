package la0;

/** The style a bridge value source (app.data.bridge.ValueSource) gives with its value; nothing in this build reads its members. */
public interface d_2 {
}
