package images;

import java.util.Objects;

/** An image to show, given by its source: a URL, a resource id, a drawable or a bitmap. */
public final class ImageValue<T> {
    public final T source;

    public ImageValue(T source) {
        this.source = source;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageValue && Objects.equals(source, ((ImageValue<?>) o).source);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(source);
    }
}
