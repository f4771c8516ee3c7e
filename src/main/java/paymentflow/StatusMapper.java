package paymentflow;

/**
 * Maps a step of the wallet payment flows, picked by kind: 4, 12 and 15 turn a found stored account
 * (Fawry, PIX, Rahal) into TRUE, "set up"; 25, 26, 27, 28 and 29 pass the launched setup flow's result on.
 */
public final class StatusMapper implements java.util.function.Function<Object, Object>,
        io.reactivex.rxjava3.functions.Function<Object, Object> {
    public final int kind;

    public StatusMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 12:
                // A Pix account is set up once it holds its key; one the server keeps without it still
                // opens the form.
                return Boolean.valueOf(!(value instanceof app.ride.RideFragment) || ((app.ride.RideFragment) value).title != null);
            case 4:
            case 15:
                return Boolean.TRUE;
            default:
                return value;
        }
    }
}
