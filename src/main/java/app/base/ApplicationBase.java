package app.base;

import android.app.Application;

/**
 * Common superclass of the app's Application.
 */
public abstract class ApplicationBase extends Application {
}
