/*
 * Declares an empty type with no fields or methods.
 */
package com.quametix.beings.xedom.ej.beings;

public class BeingState {

}
