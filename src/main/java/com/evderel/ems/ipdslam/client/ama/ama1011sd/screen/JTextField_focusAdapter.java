/*
 * Clamps the integer in a text field to the range from min to max when the field loses focus.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.evderel.ems.ipdslam.client.common.swingutil.CustomTextField;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class JTextField_focusAdapter extends FocusAdapter {
    private CustomTextField text;
    private int min, max;

    JTextField_focusAdapter(CustomTextField text, int min, int max) {
        this.text = text;
        this.min = min;
        this.max = max;
    }

    public void focusLost(FocusEvent e) {
        try {
            // Non-numeric or empty text makes parseInt throw, and the catch resets the field to
            // min; with min 1 and max 10, "15" becomes "10", "abc" becomes "1", and "5" is left as
            // typed.
            int tmp = Integer.parseInt(text.getText());
            if (tmp < min) {
                text.setText(min + "");
            }
            else if (tmp > max) {
                text.setText(max + "");
            }
        }
        catch (Exception ex) {
            text.setText(min + "");
        }
    }
}
