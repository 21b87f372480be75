/*
 * Declares a public interface that has no methods.
 */
package com.garsatec.phonehome.category;

public interface ControlCallback {
}
