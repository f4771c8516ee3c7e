package holders;

/** Holds the processor a camera session uses. */
public final class ProcessorHolder {
    public final Object processor;

    public ProcessorHolder(Object processor) {
        this.processor = processor;
    }
}
