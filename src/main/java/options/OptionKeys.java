package options;

/** The keys of a step's option set; PRIMARY marks that the step's main option is on. */
public enum OptionKeys {
    PRIMARY
}
