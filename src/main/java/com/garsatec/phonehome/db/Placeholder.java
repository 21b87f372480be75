/*
 * Declares an empty final class with no fields or methods.
 */
package com.garsatec.phonehome.db;

public final class Placeholder {
}
