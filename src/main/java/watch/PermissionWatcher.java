package watch;

/** Watches the app's permissions; the permission provider comes from the supplier when first needed. */
public final class PermissionWatcher {
    public final Object providerSupplier;

    public PermissionWatcher(Object providerSupplier) {
        this.providerSupplier = providerSupplier;
    }
}
