/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.talrilio.weather360.ui.drawer.typeface;

public class FontHelper {
}
