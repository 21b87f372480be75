package com.garsatec.phonehome.view;

/**
 * Numeric Wheel adapter.
 */
public final class NumericWheelAdapter implements WheelAdapter
{

    /** The default max value */
    private static final int DEFAULT_MAX_VALUE = 9;

    /** the min value */
    private int minValue;

    /** the max value */
    private int maxValue;

    /** the format string */
    private String format;

    /**
     * Default constructor, using the default max value
     */
    public NumericWheelAdapter()
    {
        this(DEFAULT_MAX_VALUE);
    }

    /**
     * Constructor
     * 
     * @param maxValue
     *            the wheel max value
     */
    public NumericWheelAdapter(int maxValue)
    {
        this.minValue = 0;
        this.maxValue = maxValue;
        this.format = null;
    }

    @Override
    public final int getItemCount()
    {
        // Both bounds are inclusive, so the default range 0..9 gives ten items.
        return maxValue - minValue + 1;
    }

    @Override
    public final String getItem(int index)
    {
        // An out-of-range index returns null rather than throwing.
        if (index >= 0 && index < getItemCount())
        {
            int value = minValue + index;
            String text = format != null ? String.format(format, value) : Integer.toString(value);
            // Single-character results are zero-padded, so 5 shows as "05". This also applies
            // after a format.
            if (text.length() < 2)
            {
                text = '0' + text;
            }
            return text;
        }
        return null;
    }

    @Override
    public final int getMaxLength()
    {
        // The length is that of the larger magnitude, plus one for a minus sign. For example,
        // -12..5 gives 3.
        int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int len = Integer.toString(max).length();
        if (minValue < 0)
        {
            len++;
        }
        // getItem pads every item to at least two characters.
        return Math.max(len, 2);
    }
}
