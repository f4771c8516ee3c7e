package app.carousel;

import java.util.function.Consumer;

import app.analytics.EventParams;

/**
 * Parameters of the address carousel's view event: how many items it showed of each kind.
 */
public final class CarouselViewParams implements Consumer<EventParams> {
    public final int total;
    public final int count;

    public CarouselViewParams(int total, int count) {
        this.total = total;
        this.count = count;
    }

    @Override
    public void accept(EventParams params) {
        params.putNumber("total", total);
        params.putNumber("count", count);
    }
}
