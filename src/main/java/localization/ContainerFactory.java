package localization;

/** Provides the message container of the content screens (ProviderFactory2 kind 1). */
public interface ContainerFactory {
    Object get();
}
