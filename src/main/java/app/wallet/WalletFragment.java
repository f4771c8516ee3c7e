package app.wallet;

/** The wallet section of a ride's screen; ride holds the ride data it shows (notice and badge). */
public class WalletFragment {
    public Object ride;
}
