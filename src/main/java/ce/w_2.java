package ce;

/** A path whose drawn part an update sets from a start to an end fraction; callers only hand it on. */
public interface w_2 {
}
