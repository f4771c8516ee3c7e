package api;

/** A currency the user may pick. */
public class CurrencyInfo {
}
