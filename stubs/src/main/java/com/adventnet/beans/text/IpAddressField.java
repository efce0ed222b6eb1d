/* Stand-in for the host library type com.adventnet.beans.text.IpAddressField: only the members this project calls. */
package com.adventnet.beans.text;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * An IPv4 address entry: a panel of four NumericTextFields, one per octet, separated by dots. The
 * text is the four octet texts joined with dots.
 */
public class IpAddressField extends javax.swing.JPanel {

    private final NumericTextField[] octets = new NumericTextField[4];
    private boolean editable = true;

    public IpAddressField() {
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        setBackground(Color.white);
        if (UIManager.getBorder("TextField.border") != null) {
            setBorder(UIManager.getBorder("TextField.border"));
        }
        for (int i = 0; i < octets.length; i++) {
            if (i > 0) {
                add(new JLabel("."));
            }
            octets[i] = new NumericTextField();
            octets[i].setColumns(3);
            octets[i].setHorizontalAlignment(JTextField.CENTER);
            octets[i].setBorder(BorderFactory.createEmptyBorder());
            add(octets[i]);
        }
    }

    public String getText() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < octets.length; i++) {
            if (i > 0) {
                sb.append('.');
            }
            sb.append(octets[i].getText());
        }
        return sb.toString();
    }

    /** Fills the octets from a dotted address; missing parts are left empty. */
    public void setText(String text) {
        String[] parts = (text == null) ? new String[0] : text.trim().split("\\.", -1);
        for (int i = 0; i < octets.length; i++) {
            octets[i].setText(i < parts.length ? parts[i].trim() : "");
        }
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        for (int i = 0; i < octets.length; i++) {
            octets[i].setEditable(editable);
        }
    }

    public boolean isEditable() {
        return editable;
    }

    /** Enter in any octet fires the listener, as in a single text field. */
    public void addActionListener(java.awt.event.ActionListener listener) {
        for (int i = 0; i < octets.length; i++) {
            octets[i].addActionListener(listener);
        }
    }
}
