// Stand-in for a DivKit entity class (not served here) under the app's name RatioConfig; the app's
// InputValidator only reads its PARAMETER, a ratio parameter with no default.
package app.dispatch4;

import config.Parameter;

public final class RatioConfig {

    public static final Parameter<Double> PARAMETER = new Parameter<>(null);
}
