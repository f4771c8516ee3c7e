package tripinfo

/**
 * Makes the holders of the trip info screen's operation rows (R.layout.trip_info_operation_item); the
 * list controller is given this object as the rows' holder factory.
 */
object OperationHolderCreator
