package permission

/**
 * Receives the choice made in the location permission dialog.
 */
interface PermissionDialogListener {

    /**
     * The user declined to turn location on.
     */
    fun onDismiss()

    /**
     * The user chose to turn location on.
     */
    fun openLocationSettings()
}
