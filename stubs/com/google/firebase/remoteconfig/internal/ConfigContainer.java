// Stand-in for Firebase Remote Config's ConfigContainer (not served): one stored set of config values.
package com.google.firebase.remoteconfig.internal;

public final class ConfigContainer {
}
