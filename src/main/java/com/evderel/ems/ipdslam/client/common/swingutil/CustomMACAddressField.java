/*
 * Provides a text field for MAC addresses in 00:60:85:82:53:aa form whose document accepts
 * lower-case hex digits only, inserts ':' separators itself, and caps the text at 17 characters.
 * setText feeds a value through that document, and isValidMACAddress checks the resulting layout.
 */
package com.evderel.ems.ipdslam.client.common.swingutil;

import javax.swing.JFormattedTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class CustomMACAddressField extends JFormattedTextField {
  public CustomMACAddressField() {
    this.setDocument(new MyPlainDocument(this));
  }

  /**
   * set the mac_text to this.getText()
   * 
   * @param mac_text
   *            the text, 17 chars like this: 00:60:85:82:53:aa ;
   *            any other length is replaced by 00:00:00:00:00:00
   */
  public void setText(String mac_text) {
    if (mac_text.length() != 17) {
      mac_text = "00:00:00:00:00:00";
    }

    try {
      this.getDocument().remove(0, this.getText().length());
      // Clears the field, then re-inserts characters one at a time at the end, skipping separator
      // positions so the document adds its own ':'; index 5 is not skipped, but a ':' there is
      // rejected by the document's character check.
      for (int i = 0; i < 17; i++) {
        if (i == 2 || i == 8 || i == 8 || i == 11 || i == 14) {

        } else {
          this.getDocument().insertString(getText().length(),
              mac_text.charAt(i) + "", null);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public boolean isValidMACAddress() {
    String mac = this.getText();
    
    if (mac.length() != 17)
      return false;

    // Colons must sit at 2, 5, 8, 11 and 14; removing them and requiring 12 remaining characters
    // rejects any extra colon elsewhere.
    if (mac.charAt(2) != ':' || mac.charAt(5) != ':' || mac.charAt(8) != ':'
        || mac.charAt(11) != ':' || mac.charAt(14) != ':')
      return false;
    	mac = mac.replaceAll(":", "");
    if (mac.length() != 12)
      return false;

    return true;
  }

  // accepts lower-case hex digits and adds a ':' separator after each pair
  static class MyPlainDocument extends PlainDocument {
	private final CustomMACAddressField owner;
	  
	  MyPlainDocument(CustomMACAddressField field){
		  this.owner = field;
	  }
	  
    public void insertString(int offset, String str, AttributeSet a)
        throws BadLocationException {
      if (!check(str))
        return;
      
      if(!isInRange(offset, str, a))
    	  return;

      // When the text already has 2, 5, 8, 11 or 14 characters, the character is inserted and then
      // ':' at the same offset, so the separator lands before it: 00 plus 6 becomes 00:6.
      if (getText(0, getLength()).length() == 2
          || getText(0, getLength()).length() == 5
          || getText(0, getLength()).length() == 8
          || getText(0, getLength()).length() == 11
          || getText(0, getLength()).length() == 14) {
        super.insertString(offset, str, a);
        super.insertString(offset, ":", a);
      } else {
        super.insertString(offset, str, a);
      }

    }

    public void replace(int offset, int length, String str, AttributeSet a)
        throws BadLocationException {
      if (!check(str))
    	  return;
      
      if(!isInRange(offset, length, str, a))
        return;
      
      if (getText(0, getLength()).length() == 2
          || getText(0, getLength()).length() == 5
          || getText(0, getLength()).length() == 8
          || getText(0, getLength()).length() == 11
          || getText(0, getLength()).length() == 14) {
        super.replace(offset, length, str, a);
        super.replace(offset, 0, ":", a);
      } else {
        super.replace(offset, length, str, a);
      }
    }

    /**
     * Rejects a replacement that would make the text longer than 17 characters, and any edit whose
     * offset is out of range.
     */
    private boolean isInRange(int offset, int length, String str, AttributeSet a)
    {
    	try 
    	{
    	StringBuffer newStr = new StringBuffer(getText(0, getLength()));
        	newStr.replace(offset, offset + length, str);
        	if(newStr.toString().length()>17)
        		return false;
        	return true;
    	} catch (Exception e) {
    		return false;
		}
     
    }
    
    private boolean isInRange(int offset, String str, AttributeSet a)
    {
    	try 
    	{
    	StringBuffer newStr = new StringBuffer(getText(0, getLength()));
        	newStr.insert(offset, str);
        	if(newStr.toString().length()>17)
        		return false;
			return true;
		} catch (Exception e) {
			return false;
		}
    }
    /**
     * Upper-case hex letters, colons and all other characters are refused, which drops the whole
     * inserted string.
     */
    private boolean check(String str) {
      for (int i = 0; i < str.length(); i++) {
        char c = str.charAt(i);
        if (!((c >= '0' && c <= '9') || (c >= 'a' && c <= 'f'))) {
          return false;
        }
      }
      return true;
    }
  };

}
