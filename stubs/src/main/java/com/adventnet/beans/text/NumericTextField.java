/* Stand-in for the host library type com.adventnet.beans.text.NumericTextField: only the members this project calls. */
package com.adventnet.beans.text;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/** A text field that takes digits only. */
public class NumericTextField extends javax.swing.JTextField {

    public NumericTextField() {
        super();
        setDocument(new PlainDocument() {
            public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
                if (text == null) {
                    return;
                }
                for (int i = 0; i < text.length(); i++) {
                    if (!Character.isDigit(text.charAt(i))) {
                        return;
                    }
                }
                super.insertString(offset, text, attributes);
            }
        });
    }
}
