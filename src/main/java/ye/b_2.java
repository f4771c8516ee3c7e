package ye;

/** Error helpers of the reactive streams. */
public final class b_2 {
    private b_2() {
    }

    /** Rethrows errors no stream may swallow (virtual machine errors, linkage errors); others pass. */
    public static void T(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
