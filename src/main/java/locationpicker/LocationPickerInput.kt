package locationpicker

/**
 * Which end of the route the picked place fills: the start when isStartLocation, else the
 * destination.
 */
data class LocationPickerInput(val isStartLocation: Boolean)
