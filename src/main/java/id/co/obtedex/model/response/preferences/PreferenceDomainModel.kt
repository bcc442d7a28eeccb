/*
 * Wraps a mutable list of preference items as one domain value.
 */
package id.co.obtedex.model.response.preferences

import java.util.ArrayList

data class PreferenceDomainModel(val preferences: ArrayList<PreferenceData>)
