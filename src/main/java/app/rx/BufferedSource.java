package app.rx;

/** The default number of values that the combining operators buffer per source (RxJava's "rx3.buffer-size", 128). */
public final class BufferedSource {

    public static final int BUFFER_SIZE = Math.max(1, Integer.getInteger("rx3.buffer-size", 128));

    private BufferedSource() {
    }
}
