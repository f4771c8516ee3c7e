package app.data2;

// The flag picture of a country, as a drawable resource id.
public final class FlagImage implements imagedata.ImageData {
    public final int resId;

    public FlagImage(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
