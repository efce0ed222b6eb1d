/*
 * Added as a focus listener on a CustomTextField, so that when focus leaves the field its integer
 * entry is forced into the bounds given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import com.evderel.ems.ipdslam.client.common.swingutil.CustomTextField;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class JTextField_focusAdapter extends FocusAdapter
{
    private CustomTextField text;
    private int min, max;


    JTextField_focusAdapter(CustomTextField text, int min, int max)
    {
        this.text = text;
        this.min = min;
        this.max = max;
    }


    // Clamps the entered value to [min, max]; a non-numeric entry falls back to min.
    public void focusLost(FocusEvent event)
    {
        try
        {
            int value = Integer.parseInt(this.text.getText());

            // With min 1 and max 10, 0 becomes "1", 15 becomes "10" and 7 stays as typed. Text
            // beyond int range also fails parseInt and so becomes min.
            if (value < min)
            {
                text.setText(min + "");
            }
            else if (value > max)
            {
                text.setText(max + "");
            }
        }
        catch (Exception e)
        {
            text.setText(min + "");
        }
    }
}
