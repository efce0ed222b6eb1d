/*
 * Normalizes a numeric text field whenever it loses focus: focusLost passes the field and the
 * bounds captured at construction to FocusLost, which rewrites the text as a clamped whole number.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

class AlarmProfileScreen_JTextField_focusAdapter extends FocusAdapter {
    private AlarmProfileScreen adaptee;
    JTextField text;
    int min, max;
    AlarmProfileScreen_JTextField_focusAdapter(AlarmProfileScreen adaptee, JTextField descField,int min,int max) {
        this.text = descField;
        this.max = max;
        this.min = min;
        this.adaptee = adaptee;
    }

    public void focusLost(FocusEvent e) {
        FocusLost(text,min,max);
    }

    // clamps the entered value to [min, max]; non-numeric input falls back to min
    public void FocusLost(JTextField descField,int min,int max) {
        // A long is parsed, so ints past the bounds still clamp; with min 1 and max 100, "250"
        // becomes "100", while "abc" or empty becomes "1".
        long num;
        try{
            num = Long.parseLong(descField.getText());
            if (num < min) num = min;
            if (num > max) num = max;
        }catch(NumberFormatException ex)
        {
            num = min;
        }
        descField.setText(num + "");
    }
}
