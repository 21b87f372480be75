package com.garsatec.phonehome.view;

/**
 * Interface for listening wheel changed event.
 */
public interface WheelChangeListener
{

    /**
     * Takes no arguments, so a listener has to read the new value elsewhere.
     */
    void onValueChanged();
}
