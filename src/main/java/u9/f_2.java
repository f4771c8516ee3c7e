package u9;

/** Told once whether an SDK feature is enabled (a feature-check callback). */
public interface f_2 {
    void b(boolean enabled);
}
