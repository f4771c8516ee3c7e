package addresses;

/** An address shown on two lines; a null line is hidden. */
public interface AddressLinesView {
    void setFirstLine(String text);

    void setSecondLine(String text);
}
