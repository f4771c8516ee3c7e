package app.order2;

/**
 * The driver assigned to a passenger's trip, as the trip screen shows it: the driver (name, photo,
 * rating and vehicle), the phone number to call and the driver's last position (a
 * app.model.DriverPosition, or null).
 */
public final class DriverInfo {
    public final Driver driver;
    public final String phone;
    public final Object position;

    public DriverInfo(Driver driver, String phone, Object position) {
        this.driver = driver;
        this.phone = phone;
        this.position = position;
    }

    public Driver driver() {
        return driver;
    }

    public String phone() {
        return phone;
    }

    /** The driver; a rating of 0 means the driver has none. */
    public static final class Driver {
        public final String name;
        public final String photoUrl;
        public final float rating;
        public final Vehicle vehicle;

        public Driver(String name, String photoUrl, float rating, Vehicle vehicle) {
            this.name = name;
            this.photoUrl = photoUrl;
            this.rating = rating;
            this.vehicle = vehicle;
        }
    }

    /** The driver's vehicle; type picks its icon on the map. */
    public static final class Vehicle {
        public final String model;
        public final String color;
        public final String plate;
        public final Object type;

        public Vehicle(String model, String color, String plate, Object type) {
            this.model = model;
            this.color = color;
            this.plate = plate;
            this.type = type;
        }
    }
}
