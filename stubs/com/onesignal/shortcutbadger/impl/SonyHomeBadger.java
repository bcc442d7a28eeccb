/*
 * Stand-in for ShortcutBadger's Sony launcher badger as bundled in the OneSignal SDK
 * (com.onesignal.shortcutbadger.impl.SonyHomeBadger). The project only passes it around as a type.
 */
package com.onesignal.shortcutbadger.impl;

public class SonyHomeBadger {
}
