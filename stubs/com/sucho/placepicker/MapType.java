/*
 * Stand-in for the place picker's MapType (com.github.suchoX:PlacePicker, com.sucho.placepicker).
 */
package com.sucho.placepicker;

public enum MapType {
    NONE,
    NORMAL,
    SATELLITE,
    TERRAIN,
    HYBRID
}
