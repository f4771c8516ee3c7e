package serialinternal;

/**
 * The descriptor of a serializable class as generated for it: its serial name, its element names
 * and each element's own descriptor, by index.
 */
public class GeneratedDescriptor {
    public final String serialName;
    public final String[] elementNames;
    public final GeneratedDescriptor[] elementDescriptors;

    public GeneratedDescriptor(String serialName, String[] elementNames, GeneratedDescriptor[] elementDescriptors) {
        this.serialName = serialName;
        this.elementNames = elementNames;
        this.elementDescriptors = elementDescriptors;
    }

    public String getSerialName() {
        return serialName;
    }

    /** The descriptor of the element at index; the index must be a valid element index. */
    public GeneratedDescriptor getElementDescriptor(int index) {
        return elementDescriptors[index];
    }

    @Override
    public String toString() {
        return serialName;
    }
}
