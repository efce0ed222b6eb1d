/*
 * Text field whose document refuses any character listed in invalidChar and keeps the text to
 * maxlength characters, which is 255 unless a constructor sets it. Inserts are refused once the
 * text is full, replaces are applied and then trimmed, and setText feeds characters one at a time
 * through the insert check.
 */
package com.evderel.ems.ipdslam.client.common.swingutil;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class CustomTextField extends JTextField {
	public CustomTextField(){
		this.setDocument(new MyPlainDocument(this));

	}
	public CustomTextField(int i){
		maxlength = i;
		this.setDocument(new MyPlainDocument(this));
	}
	/**
	 * The array is kept as given, so later changes to it change what is filtered.
	 */
	public CustomTextField(int i,char[] ch){
		
		this.maxlength = i;
		this.invalidChar = ch;
		this.setDocument(new MyPlainDocument(this));
	}
	public CustomTextField(int i,String ch){
		
		this.maxlength = i;
		// Copies each character of the string, so "./" forbids both '.' and '/'.
		this.invalidChar = new char[ch.length()];
		for(int j = 0;j<ch.length();j++){
			this.invalidChar[j] = ch.charAt(j);
		}
		this.setDocument(new MyPlainDocument(this));
	}
	
	static class MyPlainDocument extends PlainDocument {
		private final CustomTextField customTextField;

		MyPlainDocument(final CustomTextField customTextField) {
			this.customTextField = customTextField;
		}

		public void insertString(final int offset, final String str, final AttributeSet attributes)
				throws BadLocationException
		{
			if(!this.checkChar(str))
				return;
			
		
			String length1 = getText(0, getLength());		
			// The length is checked before the insert, so single-character inserts stop exactly at
			// maxlength; setText relies on this by inserting one character at a time.
			if ((length1.length() < this.customTextField.maxlength))
			{
				super.insertString(offset, str, attributes);

			}

		}

		public void replace(final int offset, final int length, final String str, final AttributeSet attributes)
				throws BadLocationException
		{
			if(!this.checkChar(str))
				return;
			
			 super.replace(offset,length,str, attributes);
			 String length1 = getText(0, getLength());		
			// Trims from the end, not from the edit point: with maxlength 5 and a result of
			// "abcdefg", two characters from offset 5 are removed, leaving "abcde".
			if ((length1.length() > this.customTextField.maxlength))
			{
				// Trim anything beyond the maximum length
				this.remove(this.customTextField.maxlength, getText(0, getLength()).length()-this.customTextField.maxlength);

			}

		}
		
		private boolean checkChar(String str){
			// Null means no character is forbidden.
			if(this.customTextField.invalidChar == null)
				return true;
			
			for(int i = 0;i<str.length();i++){
				char temp = str.charAt(i);
				for(int k = 0; k<this.customTextField.invalidChar.length; k++){
					if(temp == this.customTextField.invalidChar[k])
						return false;
				}
			}
			return true;

		}
	}
	
	public void setText(String str){
		try{
			// A string longer than maxlength keeps only its first maxlength characters; a null
			// string leaves the field empty once the NullPointerException is caught and printed.
			this.getDocument().remove(0, this.getText().length());
			for(int i = 0;i<str.length();i++){
				this.getDocument().insertString(this.getText().length(),""+str.charAt(i),null);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Read on every edit, so changing it after construction affects the next insert or replace.
	 */
	public int maxlength = 255;
	
	public char[] invalidChar = null;
}
