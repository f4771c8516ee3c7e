package flow.combine

// Marks a slot of the latest-values array that has not received a value yet (null is a value).
object PickupStatesMarker
