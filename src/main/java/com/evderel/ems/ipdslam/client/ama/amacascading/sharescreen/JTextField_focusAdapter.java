/*
 * Keeps a numeric text field within a fixed range: when the field loses focus, its text is parsed
 * and replaced by that value clamped to the bounds given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.FocusEvent;

import javax.swing.JTextField;

class JTextField_focusAdapter
	extends java.awt.event.FocusAdapter
{
    private ProfileManagementScreen adaptee;
    private JTextField text;
    /**
     * Inclusive bounds; min is also the fallback for text that cannot be parsed.
     */
    private int min;
    private int max;
    
    JTextField_focusAdapter(JTextField text, int min, int max) {
        this.adaptee = adaptee;
        this.text    = text;
        this.min     = min;
        this.max     = max;
    }

    public void focusLost(FocusEvent e) {
        FocusLost(text, min, max);
    }
    
    // Clamps the field's number to [a_min, a_max]; non-numeric text becomes a_min.
    public void FocusLost(JTextField a_field, int a_min, int a_max) {
        JTextField t_field = a_field;
        int t_min          = a_min;
        int t_max          = a_max;

        long retval;
        try {
            // Parsing as long lets values beyond int range be clamped, e.g. "99999999999" with max
            // 100 becomes 100.
            long tmp = Long.parseLong(t_field.getText());
            retval = tmp;                   

            // The min check runs before the max check, so if min exceeds max the max wins: min 10,
            // max 5, input 3 gives 10, then 5.
            if (retval < t_min)
            {
            	retval = t_min;
            }

            if (retval > t_max)
            {
            	retval = t_max;
            }
        }
        catch(NumberFormatException exc) {
            retval = t_min;
        }

        // Writes back even in range, normalising e.g. "007" to "7".
        t_field.setText("" + retval);            
    }    
}
