/*
 * Selects the map kind; its ordinal is the integer sent to native getMapPoints3D.
 */
package port.pwrup.google.potato;

public enum MapType {
    TWO_D, // 0
    THREE_D, // 1

}
