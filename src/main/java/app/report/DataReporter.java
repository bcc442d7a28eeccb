/*
 * Single-method contract that hands a Bundle to whatever implements the reporting.
 */
package app.report;

import android.os.Bundle;

public interface DataReporter {
    void reportData(Bundle bundle);
}
