package descriptors;

/**
 * Where a declaration came from; NO_SOURCE stands for a declaration without a source.
 */
public interface SourceElement {
    SourceElement NO_SOURCE = new SourceElement() {
        @Override
        public String toString() {
            return "NO_SOURCE";
        }
    };
}
