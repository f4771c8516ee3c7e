// Stand-in for a module loaded from Google Play services (the result of loading a dynamite module),
// which is not served here: it holds the module and its version as they were given.
package moduleloading;

public final class LoadedModule {
    /** The loaded module (a dynamicmodules.DynamicModule). */
    public final Object module;
    /** The version of the module that was loaded. */
    public final int version;

    public LoadedModule(Object module, int version) {
        this.module = module;
        this.version = version;
    }
}
