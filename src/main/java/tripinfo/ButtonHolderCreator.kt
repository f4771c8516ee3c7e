package tripinfo

/**
 * Makes the holders of the trip status messages' button rows (R.layout.button_item); the list
 * controller is given this object as the rows' holder factory.
 */
object ButtonHolderCreator
