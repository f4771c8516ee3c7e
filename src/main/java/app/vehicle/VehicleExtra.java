package app.vehicle;

/** Extra data shown with a vehicle type in the order list (compared by value by the row). */
public class VehicleExtra {
}
