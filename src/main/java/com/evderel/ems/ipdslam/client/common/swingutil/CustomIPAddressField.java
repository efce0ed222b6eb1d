/*
 * Extends the library IP address field so that its octet text fields, found by walking its nested
 * panels, each take only digits up to 255 and pass focus to the next octet on a period or tab key.
 * A listener per field selects the text on focus or double-click. The collected fields back
 * enabling and getValidIPAddress, while getIpAddress and the validity checks read the whole text
 * from getText.
 */
package com.evderel.ems.ipdslam.client.common.swingutil;

import com.adventnet.beans.text.IpAddressField;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class CustomIPAddressField extends IpAddressField {

  private Vector ipAddressFieldVec = new Vector();

  public CustomIPAddressField() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reports the first octet field's state; setEnabled keeps all fields alike.
   */
  public boolean isEnabled() {
    return ((JTextField) ipAddressFieldVec.get(0)).isEnabled();
  }

  public void setEnabled(boolean pEnabled) {
    for (int i = 0; i < ipAddressFieldVec.size(); i++) {
      ((JTextField) ipAddressFieldVec.get(i)).setEnabled(pEnabled);
    }
  }

  public Vector getIpAddressFieldVec() {
    return ipAddressFieldVec;
  }

  /**
   * Joins the octets with dots after parseInt, which drops leading zeros: fields 010, 0, 0, 1 give
   * 10.0.0.1. An empty field throws NumberFormatException.
   */
  public String getValidIPAddress() {
	  
    String pIPAddress = "";
    for (int i = 0; i < ipAddressFieldVec.size(); i++) {
      pIPAddress += Integer.parseInt(((JTextField) ipAddressFieldVec.get(i)).getText()+"")+ ".";
    }
    // Cuts the trailing dot left by the loop.
    return pIPAddress.substring(0, pIPAddress.length() - 1);
  }

  public boolean isValidIpAddress() {
    return this.isIpAddressValid(this.getText());
  }

  public boolean isIpAddressValid() {
    return this.isIpAddressValid(this.getText());
  }

  /**
   * Splits getText on dots and needs at least four parts, else the array index throws.
   */
  public int[] getIpAddress() {
    int ip[] = new int[4];
    String ipStr[] = this.getText().split("\\.");
    for (int i = 0; i < 4; i++) {
      ip[i] = Integer.parseInt(ipStr[i]);
    }
    return ip;
  }

  public static boolean isIpAddressValid(String strIPAddr) {
    int dotCounter = 0;
    int dotPoint[] = new int[3];
    String ipStr[] = new String[4];

    for (int i = 0; i < strIPAddr.length(); i++) {
      if (strIPAddr.charAt(i) == '.') {
        // Only the first three dot positions are kept; further dots still count and fail the check
        // below.
        if (dotCounter < 3) {
          dotPoint[dotCounter] = i;
        }
        dotCounter++;
      } else if (strIPAddr.charAt(i) < '0' || strIPAddr.charAt(i) > '9') {
        return false;
      }
    }

    if (dotCounter != 3) {
      return false;
    }

    ipStr[0] = strIPAddr.substring(0, dotPoint[0]);
    ipStr[1] = strIPAddr.substring(dotPoint[0] + 1, dotPoint[1]);
    ipStr[2] = strIPAddr.substring(dotPoint[1] + 1, dotPoint[2]);
    ipStr[3] = strIPAddr.substring(dotPoint[2] + 1);

    if (ipStr[0].length() == 0 || ipStr[1].length() == 0
        || ipStr[2].length() == 0 || ipStr[3].length() == 0) {
      return false;
    }

    if (ipStr[0].length() > 3 || ipStr[1].length() > 3
        || ipStr[2].length() > 3 || ipStr[3].length() > 3) {
      return false;
    }

    int ip[] = { Integer.parseInt(ipStr[0]), Integer.parseInt(ipStr[1]),
        Integer.parseInt(ipStr[2]), Integer.parseInt(ipStr[3]) };

    if (ip[0] < 1 || ip[0] > 223 || ip[1] < 0 || ip[1] > 255 || ip[2] < 0
        || ip[2] > 255 || ip[3] < 0 || ip[3] > 255 || ip[3] == 0) {
      return false;
    }

    return true;
  }

  private void jbInit() throws Exception {

    // collect the octet text fields of the underlying panel
    getIPAddressField(this, ipAddressFieldVec);

    // attach listeners and a numeric document to each octet field
    for (int i = 0; i < ipAddressFieldVec.size(); i++) {
      JTextField ipAddressField = (JTextField) ipAddressFieldVec
          .get(i);

      IPAddressField_IPAddressField_conn item = new IPAddressField_IPAddressField_conn(
          this, ipAddressField, i);
      ipAddressField.addMouseListener(item);
      ipAddressField.addFocusListener(item);
      ipAddressField.addKeyListener(item);
      // accepts only digits whose resulting value does not exceed 255
      PlainDocument doc = new PlainDocument() {
        public void insertString(int offs, String text, AttributeSet a)
            throws BadLocationException {
          if (!check(text))
            return;

          // Parses the text the field would hold after the insert: with 25 present, typing 6 gives
          // 256 and is dropped, typing 0 gives 250 and is kept.
          String old = getText(0, getLength());
          StringBuffer newStr = new StringBuffer(old);
          newStr.insert(offs, text);
          // A parse failure, such as inserting empty text into an empty field, is swallowed and
          // nothing is inserted.
          try {
            if (Integer.parseInt(newStr.toString()) > 255)
              return;
            super.insertString(offs, text, a);
          } catch (Exception e) {
          }
        }

        // Applies the same rule to replacements, which setText also goes through; removal is not
        // overridden, so deleting characters is not limited.
        public void replace(int offs, int length, String text,
            AttributeSet attrs) throws BadLocationException {
          if (!check(text))
            return;

          String old = getText(0, getLength());
          StringBuffer newStr = new StringBuffer(old);
          newStr.replace(offs, offs + length, text);
          try {
            if (Integer.parseInt(newStr.toString()) > 255)
              return;
            super.replace(offs, length, text, attrs);
          } catch (Exception e) {
          }
        }

        private boolean check(String text) {
          for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9')
              return false;
          }
          return true;
        }
      };

      ipAddressField.setDocument(doc);
      // Starts each octet at 0, which passes the 255 check.
      ipAddressField.setText("0");
    }

  }

  /**
   * Searches depth first, adding text fields in component order; that order gives each field its
   * index for focus moves.
   */
  private void getIPAddressField(JPanel pJPanel, Vector pJTextFieldVec) {
    for (int i = 0; i < pJPanel.getComponentCount(); i++) {
      Component pComp = pJPanel.getComponent(i);
      if (pComp instanceof JTextField) {
        pJTextFieldVec.add((JTextField) pComp);
      } else if (pComp instanceof JPanel) {
        getIPAddressField((JPanel) pComp, pJTextFieldVec);
      }
    }
  }

  static class IPAddressField_IPAddressField_conn extends MouseAdapter
      implements FocusListener, Serializable, KeyListener {
    private JTextField textField;

    private boolean isSelectAll;

    /**
     * Index of this listener's field in ipAddressFieldVec.
     */
    private int order;

	private final CustomIPAddressField owner;

    public IPAddressField_IPAddressField_conn(CustomIPAddressField
        aOwner, JTextField aComp, int i) {
      owner = aOwner;
      textField = null;
      isSelectAll = true;
      order = 0;
      textField = aComp;
      this.order = i;
    }

    public void focusLost(FocusEvent focusEvent) {
    }

    public void focusGained(FocusEvent focusEvent) {
      textField.selectAll();
    }

    public void mousePressed(MouseEvent mouseEvent) {
    }

    public void mouseClicked(MouseEvent mouseEvent) {
      if (mouseEvent.getClickCount() >= 2) {
        textField.selectAll();
      }
    }

    public void mouseExited(MouseEvent mouseEvent) {
    }

    public void keyPressed(KeyEvent keyEvent) {
    }

    /**
     * Moves focus to the next octet on period, keypad decimal or tab while this field has focus;
     * the field at index 3 is treated as the last.
     */
    public void keyReleased(KeyEvent e) {
      if ((e.getKeyCode() == KeyEvent.VK_DECIMAL
          || e.getKeyCode() == KeyEvent.VK_PERIOD || e
          .getKeyCode() == KeyEvent.VK_TAB)
          && ((JTextField) owner.ipAddressFieldVec.get(order))
              .hasFocus() && order != 3) {
        ((JTextField) owner.ipAddressFieldVec.get(order + 1))
            .requestFocus();
      }
    }

    public void keyTyped(KeyEvent e) {

    }
  }

}
