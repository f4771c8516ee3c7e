package app.api;

/**
 * The meter's reading for a fare: the tariff's rate, the base time and distance, and the extra
 * time and distance that some cost modes add on top.
 */
public final class Taximeter {
    public final double rate;
    public final long extraTime;
    public final long time;
    public final double distance;
    public double extraDistance;

    public Taximeter(double rate, long extraTime, long time, double distance) {
        this.rate = rate;
        this.extraTime = extraTime;
        this.time = time;
        this.distance = distance;
    }

    @Override
    public String toString() {
        return "Taximeter{rate=" + rate + ", extraTime=" + extraTime + ", time=" + time
                + ", distance=" + distance + ", extraDistance=" + extraDistance + "}";
    }
}
