/*
 * Declares an empty class that has no fields, methods or behavior.
 */
package com.quametix.beings.xedom.ej.util;

public class LocationUtils {
	
}
