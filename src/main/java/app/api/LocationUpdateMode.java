/*
 * Location update modes with the wire codes 1 and 2.
 */
package app.api;

public enum LocationUpdateMode
{
    PRECISE(1), 
    HOURLY(2);
    
    public final int value;
    
    private LocationUpdateMode(final int value) {
        this.value = value;
    }
    
    /**
     * Turns a wire code back into a constant: 1 gives PRECISE, 2 gives HOURLY, and any other code
     * gives null, so callers must expect null.
     */
    public static LocationUpdateMode fromValue(final int n) {
        switch (n) {
            default: {
                return null;
            }
            case 2: {
                return LocationUpdateMode.HOURLY;
            }
            case 1: {
                return LocationUpdateMode.PRECISE;
            }
        }
    }
}
