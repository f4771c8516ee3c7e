package app.geo;

/** The tariff zone an order's pickup lies in, by its id and name; the service class info is shown for it. */
public final class TariffZone {
    public final String id;
    public final String name;

    public TariffZone(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TariffZone && java.util.Objects.equals(((TariffZone) other).id, id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return name != null ? name : String.valueOf(id);
    }
}
