/*
 * Normalises a numeric text field when it loses focus: the text is parsed as a long, clamped to
 * the min and max given at construction, and written back.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.FocusEvent;

import javax.swing.JTextField;

class JTextField_focusAdapter extends java.awt.event.FocusAdapter 
{
	private ProfileManagementScreen adaptee;
	private JTextField text;
	private int min;
	private int max;
	
	JTextField_focusAdapter(JTextField text,int min,int max) 
	{   this.adaptee = adaptee;
		this.text=text;
		this.min=min;
		this.max=max;
	}
	
	public void focusLost(FocusEvent e) 
	{   FocusLost(text, min, max);
	}
	
	public void FocusLost(JTextField text,int min,int max)
	{	
		long positiveInt = min;
		try
		{
			positiveInt = Long.parseLong(text.getText());
		
		if(positiveInt < min){positiveInt = min;}
		if(positiveInt > max){positiveInt = max;}
		}
		catch(NumberFormatException ne)
        {
			// Non-numeric text, or digits too long for a long, fall back to min; with min 1 and
			// max 100, "250" becomes "100" and "abc" becomes "1".
			positiveInt=min;
			
        }
		
		text.setText(positiveInt+"");
	}
	
}
