package app.config;

/** The texts a feature screen shows above and below its content. */
public interface FeatureConfig {
    String headerText();

    String footerText();
}
