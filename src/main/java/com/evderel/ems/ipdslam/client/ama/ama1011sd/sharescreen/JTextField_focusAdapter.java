/*
 * Normalises a numeric text field when it loses focus: the text is parsed as a long, pulled into
 * the min to max range given at construction, and written back as plain decimal digits.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 *<p>Title:JTextField_focusAdapter</p>
 *<p>Description: It provides JTextField focus lost</p>
 */
class JTextField_focusAdapter extends FocusAdapter {
    private ProfileManagementScreen adaptee;
    private JTextField text;
    private int min;
    private int max;

    JTextField_focusAdapter(JTextField text, int min, int max) {
        this.adaptee = adaptee;
        this.text = text;
        this.min = min;
        this.max = max;
    }

    public void focusLost(FocusEvent e) {
        FocusLost(text, min, max);
    }

    public void FocusLost(JTextField tf, int min, int max) {
        long number = 0;

        try{
            // For example, with min 1 and max 10, "25" becomes "10" and "0" becomes "1".
            number = Long.parseLong(tf.getText());
            //input number is less than min
            if(number < min)
                number = min;
            //input number is greater than max
            if(number > max)
                number = max;

        }
        catch(NumberFormatException ne){
            // Empty or non-numeric text, or a number too large for a long, resets to min; with
            // range 1 to 10, "abc" becomes "1".
            number = min;
        }
        tf.setText(number + "");
    }
}
