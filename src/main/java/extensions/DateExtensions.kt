/*
 * Null dates reach DateUtils.formatDateRange as empty strings.
 */
package extensions

import app.common.DateUtils

fun formatDateRange(startDateString: String?, endDateString: String?): String =
    DateUtils.formatDateRange(startDateString.orEmpty(), endDateString.orEmpty())
