/*
 * Passes key releases on the Refresh button to SysGeneralInfo.refreshBtn_keyReleased, which clicks
 * the button when Enter is released while enabled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysGeneralInfo_refreshBtn_keyAdapter extends KeyAdapter 
{
 	SysGeneralInfo adaptee;

 	SysGeneralInfo_refreshBtn_keyAdapter(SysGeneralInfo adaptee)
 	{
   		this.adaptee = adaptee;
 	}
 	
 	public void keyReleased(KeyEvent e)
 	{
   		adaptee.refreshBtn_keyReleased(e);
 	}
}
