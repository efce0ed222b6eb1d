/*
 * Clamps an integer text field to a fixed range whenever it loses focus.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.evderel.ems.ipdslam.client.common.swingutil.CustomTextField;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

//only allow int
class JTextField_focusAdapter extends FocusAdapter{
    private CustomTextField text;
    private int min;
    private int max;
    JTextField_focusAdapter(CustomTextField text, int min, int max) {
        this.text = text;
        this.min = min;
        this.max = max;
    }

    public void focusLost(FocusEvent e) {
        try{
            // Empty or non-integer text throws here, and the catch then writes min.
            int value = Integer.parseInt(text.getText());
            // With min 1 and max 10, 0 becomes 1, 15 becomes 10, and 5 stays.
            if(value < min)
                text.setText(min + "");
            else if (value > max)
                text.setText(max + "");
        }catch(Exception ex)
        {
            text.setText(min + "");
        }
    }
}
