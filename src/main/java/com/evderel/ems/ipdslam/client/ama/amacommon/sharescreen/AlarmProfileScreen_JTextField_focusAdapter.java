/*
 * Clamps a numeric text field of AlarmProfileScreen when it loses focus: the text is parsed as a
 * long and limited to the range min to max, and any unparsable text becomes min.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

class AlarmProfileScreen_JTextField_focusAdapter extends FocusAdapter{
    private AlarmProfileScreen adaptee;
    JTextField text;
    int min;
    int max;
    AlarmProfileScreen_JTextField_focusAdapter(AlarmProfileScreen adaptee,JTextField text,int min,int max) {
        this.text = text;
        this.max = max;
        this.min = min;
        this.adaptee = adaptee;
    }
    public void focusLost(FocusEvent e) {
        FocusLost(text,min,max);
    }
    /**
     * Works on the txt passed in; with min 1 and max 100, "250" becomes "100", "0" becomes "1",
     * and an empty field becomes "1".
     */
    public void FocusLost(JTextField txt, int min, int max){
        JTextField src = txt;
        long value = min;
        try{
            value = Long.parseLong(src.getText());
            if(value < min)
                value = min;
            if(value > max)
                value = max;
        }catch(NumberFormatException ex){
            value = min;
        }
        src.setText(""+value);
    }
}
