/*
 * Keeps a text field's number inside a fixed range each time the field loses focus. Text that does
 * not parse resets the field to the minimum.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

class AlarmProfileScreen_JTextField_focusAdapter extends FocusAdapter
{
	private AlarmProfileScreen adaptee;
	JTextField text;
	int min;
	int max;

	AlarmProfileScreen_JTextField_focusAdapter(AlarmProfileScreen adaptee,JTextField text,int min,int max)
	{
		this.text = text;
		this.max = max;
		this.min = min;
		this.adaptee = adaptee;
	}

	public void focusLost(FocusEvent e)
	{
		FocusLost(text,min,max);
	}

	public void FocusLost(JTextField text,int min,int max)
	{
		long level;
		try
		{
			level = Long.parseLong(text.getText());
			// Values outside min..max are clamped to the nearest bound, e.g. with min 1 and max 10
			// the text "25" becomes "10".
			if(level < min)
			{
				level = min;
			}
			if(level > max)
			{
				level = max;
			}
		}
		catch(NumberFormatException nfe)
		{	
			// Empty text, non-digits, or a number beyond long range all become min, e.g. "abc"
			// with min 1 becomes "1".
			level = min;
		}
		text.setText(""+level + "");		
	}

}
