/*
 * Declares no methods, so implementing it adds no behaviour here.
 */
package com.garsatec.phonehome.view;

public interface WheelMarker
{
}
