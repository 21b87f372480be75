package com.garsatec.phonehome.view;

/**
 * The interface Wheel adapter.
 */
public interface WheelAdapter
{

    /**
     * Gets wheel item record count.
     * 
     * @return the item count
     */
    int getItemCount();

    /**
     * Gets wheel item.
     * 
     * @param index
     *            the item index
     * @return the item text
     */
    String getItem(int index);

    /**
     * Gets maximum length of values.
     * 
     * @return the maximum value length
     */
    int getMaxLength();
}
