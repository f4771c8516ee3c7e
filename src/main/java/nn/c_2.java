package nn;

/** The context a value builder is made with; builders only keep it. */
public interface c_2 {
}
