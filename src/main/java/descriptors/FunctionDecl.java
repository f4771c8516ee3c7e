package descriptors;

/** A function declaration as reflection sees it; constructors, getters and setters are kinds of it. */
public interface FunctionDecl {
}
