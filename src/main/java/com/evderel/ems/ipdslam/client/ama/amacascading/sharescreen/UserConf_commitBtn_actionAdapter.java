/*
 * Relays each ActionEvent unchanged to commitBtn_actionPerformed on the UserConf given at
 * construction; the adapter keeps no state besides that reference.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UserConf_commitBtn_actionAdapter implements ActionListener
	    {
 		private UserConf adaptee;	  
 		UserConf_commitBtn_actionAdapter(UserConf adaptee)
 		    {
 			this.adaptee = adaptee;
 		    }
 		public void actionPerformed(ActionEvent e)
 		{
 	    		adaptee.commitBtn_actionPerformed(e);
 		}
	}
