package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpString;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfileTemplate;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

	private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
	private boolean wait = false;
	private boolean error = false;
	private int panel=0;

	boolean isThreadStop = false;

	JTabbedPane jTabbedPane1 = new JTabbedPane();

	JButton exportBtn = new JButton();
	JButton templateBtn = new JButton();
	JButton refreshBtn = new JButton();
	JButton addBtn = new JButton();
	JTable jTable1=new JTable();

	JTable jTable2=new JTable();

	JTable jTable3=new JTable();

	JDialog profileDlg0 = null,profileDlg1 = null,profileDlg3 = null,profileDlg4 = null,profileDlg6 = null;

	XDSLLineProfile profilePanel0 = new XDSLLineProfile();

	XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();


  	XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();

  	XDSLTVChannelProfile		profilePanel4	= new XDSLTVChannelProfile();

  	XDSLTrafficPolicingProfile	profilePanel6	= new XDSLTrafficPolicingProfile();

	JTable jTable4=new JTable();

	JTable jTable5=new JTable();

	JTable jTable6=new JTable();


	public void refreshdlg3() {
				try{
					// Throws when no row is selected (getSelectedRow() returns -1); the catch
					// below prints the trace and the dialog keeps its previous contents.
					String iptv1= jTable4.getValueAt(jTable4.getSelectedRow(), 1).toString();
					profilePanel3.jTextField1.setText(iptv1);
					// Returns before the dialog table is cleared, so if the profile is not in
					// storage the old rows stay on screen while the name field already shows the
					// new name.
					if(storageAPI.getObject(iptv1, "MulticastServiceProfileTemplate")==null) return;
					((DefaultTableModel)profilePanel3.jTable1.getModel()).setRowCount(0);

					// Column 0 is left empty here and filled with "true" or "false" below, so each
					// row starts with the membership flag followed by the first three columns of
					// jTable5.
					String table2[][]=new String[jTable5.getRowCount()][4];
					for(int i=0;i<jTable5.getRowCount();i++){
						for(int j=0;j<3;j++)
						table2[i][j+1] = jTable5.getValueAt(i,j).toString();
					}

				for(int i=0;i<jTable5.getRowCount();i++)
				{
					// The trailing comma lets the startsWith and indexOf tests match the first or
					// a middle entry; endsWith(","+id) can never match because the string now ends
					// in a comma. Example: "3,7," matches id 3 by startsWith and id 7 by
					// indexOf(",7,").
					String newBitMap=jTable4.getValueAt(jTable4.getSelectedRow(), 1).toString()+",";
					if( newBitMap.startsWith(table2[i][1]+",")||newBitMap.endsWith(","+table2[i][1])
							|| newBitMap.indexOf( ","+table2[i][1]+",")!=-1)
							table2[i][0] = "true";
					else
							table2[i][0] = "false";
				}
				for(int i=0;i<jTable5.getRowCount();i++)
					((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(table2[i]);
			}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
	}


    public void refreshdlg5() {
		// No try block here: with no row selected, index is -1 and getValueAt throws in the thread
		// that started this call.
		int index = jTable6.getSelectedRow();
	    profilePanel6.jTextField1.setText(jTable6.getValueAt(index, 1).toString());
	    // Column 2 must hold an integer string, or new Integer throws NumberFormatException.
	    profilePanel6.jSpinner1.setValue(new Integer(jTable6.getValueAt(index, 2).toString()));
	    profilePanel6.jComboBox1.setSelectedItem(jTable6.getValueAt(index, 3).toString());
    }

	public void refreshdlg4() {
		MulticastProfileTemplate iptv2;
		try{
				String channel= jTable5.getValueAt(jTable5.getSelectedRow(), 1).toString();
				// Column 1 of jTable5 holds the profile ID (see refreshtable4); the same text is
				// the storage key for the lookup below.
				profilePanel4.jSpinner1.setValue(new Integer(channel));

			if((iptv2 = (MulticastProfileTemplate)storageAPI.getObject(channel ,"MulticastProfileTemplate"))==null)
			return;

			profilePanel4.jTextField1.setText(iptv2.getProfileName());
			profilePanel4.ipAddressField1.setText(iptv2.getProfileIPAddress ());
			// The stored priority is used directly as the combo index, so it must stay within the
			// combo's item range (0-3 in refreshtable4).
			profilePanel4.jComboBox1.setSelectedIndex(iptv2.getProfilePriority());
			profilePanel4.jSpinner2.setValue(new Integer(iptv2.getProfileRate()));

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
    }

		public void refreshtable0() {
		LineProfileTemplate lpt;
		try{
			Vector result;
			Iterator iter;
			if((result = storageAPI.getObjects("LineProfileTemplate", null)) != null && result.size() != 0) {

				Object[] newRow = null;
				for(iter = result.iterator(); iter.hasNext(); ) {
					newRow = new Object[7];
					lpt = (LineProfileTemplate)iter.next();

		 			newRow[0]=new Boolean(false);
					newRow[1]= "" + lpt.getProfileName();
					newRow[2]="ADSL";
					// Line type 2 means Fast and 3 means Interleave; any other value leaves
					// columns 3, 5 and 6 null.
					if(lpt.getConfProfileLineType()==2)
						newRow[3]="Fast";
					else if(lpt.getConfProfileLineType()==3)
						newRow[3]="Interleave";

					if(lpt.getAtucConfRateMode()==1)
						newRow[4]="Fixed";
					else if(lpt.getAtucConfRateMode()==2)
						newRow[4]="Adaptive/Startup";
					else if(lpt.getAtucConfRateMode()==3)
						newRow[4]="Adaptive/Runtime";

					// Reference comparison with ==, which works here only because newRow[3] is
					// always one of the literals assigned above.
					if( newRow[3] =="Fast" )
					{
						// Stored rates are divided by 1000 with integer division. Example: 1536000
						// shows as "1536"; 999 shows as "0".
						newRow[5]=""+lpt.getAturChanConfFastMaxTxRate()/1000+" / "+lpt.getAturChanConfFastMinTxRate()/1000;
						newRow[6]=""+lpt.getAtucChanConfFastMaxTxRate()/1000+" / "+lpt.getAtucChanConfFastMinTxRate()/1000;
					}
					else if( newRow[3] =="Interleave" )
					{
						newRow[5]=""+lpt.getAturChanConfInterleaveMaxTxRate()/1000+" / "+lpt.getAturChanConfInterleaveMinTxRate()/1000;
						newRow[6]=""+lpt.getAtucChanConfInterleaveMaxTxRate()/1000+" / "+lpt.getAtucChanConfInterleaveMinTxRate()/1000;
					}

					((DefaultTableModel)jTable1.getModel()).addRow(newRow);
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}



	public void refreshtable1() {
		PMProfileTemplate pmt;
		try{
			Vector result;
			Iterator iter;
			if((result = storageAPI.getObjects("PMProfileTemplate", null)) != null && result.size() != 0) {

				Object[] newRow = null;
				String newRow2[]=null;
				for(iter = result.iterator(); iter.hasNext(); )
				{
					newRow = new Object[6];
					newRow2 = new String[12];

					pmt = (PMProfileTemplate)iter.next();
					newRow[0] = new Boolean(false);
					newRow[1] = "" + pmt.getProfileName();

					newRow2[0] = "" + pmt.getAtuc15MinES();
					newRow2[1] = "" + pmt.getAtuc15MinSES();
					newRow2[2] = "" + pmt.getAtuc15MinUAS();
					newRow2[3] = "" + pmt.getAtuc1DayES();
					newRow2[4] = "" + pmt.getAtuc1DaySES();
					newRow2[5] = "" + pmt.getAtuc1DayUAS();
					newRow2[6] = "" + pmt.getAtur15MinES();
					newRow2[7] = "" + pmt.getAtur15MinSES();
					newRow2[8] = "" + pmt.getAtur15MinUAS();
					newRow2[9] = "" + pmt.getAtur1DayES();
					newRow2[10] = "" + pmt.getAtur1DaySES();
					newRow2[11] = "" + pmt.getAtur1DayUAS();

				 	// A zero threshold is shown as "---", so three zeros display as "--- / --- /
				 	// ---".
				 	for(int i=0;i<12;i++)
				 	{
				 		if(newRow2[i].equals("0"))
							 newRow2[i]="---";
					}

					newRow[2]=newRow2[0]+" / "+newRow2[1]+" / "+newRow2[2];
					newRow[3]=newRow2[3]+" / "+newRow2[4]+" / "+newRow2[5];
					newRow[4]=newRow2[6]+" / "+newRow2[7]+" / "+newRow2[8];
					newRow[5]=newRow2[9]+" / "+newRow2[10]+" / "+newRow2[11];



					((DefaultTableModel)jTable2.getModel()).addRow(newRow);
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}




		public void refreshtable2() {
		IPTrafficProfileTemplate iptpt;
		try{
			Vector result;
			Iterator iter;
			if((result = storageAPI.getObjects("IPTrafficProfileTemplate", null)) != null && result.size() != 0) {

			Object[] newRow = null;
			for(iter = result.iterator(); iter.hasNext(); ) {

				newRow = new Object[5];
				iptpt = (IPTrafficProfileTemplate)iter.next();
	 			newRow[0] = new Boolean(false);
				newRow[1] = "" + iptpt.getProfileName();

				if(iptpt.getProfileDsPriority()==0)
					newRow[2]="low";
				else if(iptpt.getProfileDsPriority()==1)
					newRow[2]="medium";
				else if(iptpt.getProfileDsPriority()==2)
					newRow[2]="high";
				else if(iptpt.getProfileDsPriority()==3)
					newRow[2]="highest";

				newRow[3]=iptpt.getProfileMaxDsRate()+"";

				// Each code maps to a fixed upstream rate; any value above 7 leaves column 4 null.
				if(iptpt.getProfileUsRateLimit()==0)//0:no limit,1:32,2:64,3:128,4:256,5:384,6:512,7:768
					newRow[4]="<no limit>";
				else if(iptpt.getProfileUsRateLimit()==1)
					newRow[4]="32";
				else if(iptpt.getProfileUsRateLimit()==2)
					newRow[4]="64";
				else if(iptpt.getProfileUsRateLimit()==3)
					newRow[4]="128";
				else if(iptpt.getProfileUsRateLimit()==4)
					newRow[4]="256";
				else if(iptpt.getProfileUsRateLimit()==5)
					newRow[4]="384";
				else if(iptpt.getProfileUsRateLimit()==6)
					newRow[4]="512";
				else if(iptpt.getProfileUsRateLimit()==7)
					newRow[4]="768";



				((DefaultTableModel)jTable3.getModel()).addRow(newRow);
			}
		}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}



	public void refreshtable3() {
		MulticastServiceProfileTemplate mspt;
		try{
			Vector result;
			Iterator iter;
			if((result = storageAPI.getObjects("MulticastServiceProfileTemplate", null)) != null && result.size() != 0) {

			Object[] newRow = null;
			for(iter = result.iterator(); iter.hasNext(); ) {
				newRow = new Object[3];
				mspt = (MulticastServiceProfileTemplate)iter.next();

	 			newRow[0] = new Boolean(false);

				newRow[1] = "" + mspt.getProfileName();

				// The bitmap is wrapped in single quotes before being handed to SnmpString, and
				// the toString() of the result is what the channel converter receives.
				SnmpString XDSLString = new SnmpString("'"+mspt.getProfileBitMap()+"'");
				newRow[2] = MulticastServiceProfileBitMap.BitMaptoChannel0(XDSLString.toString());

				((DefaultTableModel)jTable4.getModel()).addRow(newRow);
			}
		}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}


	public void refreshtable5() {
		TrafficPolicingProfileTemplate xtpt;
		try{
			Vector result;
			Iterator iter;
		    if((result = storageAPI.getObjects("TrafficPolicingProfileTemplate", null)) != null && result.size() != 0) {

			    Object[] newRow = null;
			    for(iter = result.iterator(); iter.hasNext(); ) {
				    newRow = new Object[5];
				    xtpt = (TrafficPolicingProfileTemplate)iter.next();

		 		    newRow[0] = new Boolean(false);
				    newRow[1] = "" + xtpt.getProfileName();
				    newRow[2] = "" + xtpt.getCIR();
					// Each branch converts the action to a string and compares it with one code
					// 0-15; any other value leaves column 3 null.
					if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("0"))
						newRow[3] = "no action";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("1"))
						newRow[3] = "drop";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("2"))
						newRow[3] = "change DSCP as Best Effort";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("3"))
						newRow[3] = "change DSCP as AF11";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("4"))
						newRow[3] = "change DSCP as AF12";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("5"))
						newRow[3] = "change DSCP as AF13";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("6"))
						newRow[3] = "change DSCP as AF21";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("7"))
						newRow[3] = "change DSCP as AF22";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("8"))
						newRow[3] = "change DSCP as AF23";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("9"))
						newRow[3] = "change DSCP as AF31";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("10"))
						newRow[3] = "change DSCP as AF32";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("11"))
						newRow[3] = "change DSCP as AF33";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("12"))
						newRow[3] = "change DSCP as AF41";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("13"))
						newRow[3] = "change DSCP as AF42";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("14"))
						newRow[3] = "change DSCP as AF43";
					else if(new StringBuffer().append("").append(xtpt.getAction()).toString().equals("15"))
						newRow[3] = "change DSCP as Expedited Forwarding";

					((DefaultTableModel)jTable6.getModel()).addRow(newRow);
			}
		}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}



	public void refreshtable4() {
		MulticastProfileTemplate iptv;
		try{
			Vector result;
			Iterator iter;
			if((result = storageAPI.getObjects("MulticastProfileTemplate", null)) != null && result.size() != 0) {

			Object[] newRow = null;
			for(iter = result.iterator(); iter.hasNext(); ) {
				newRow = new Object[6];
				iptv = (MulticastProfileTemplate)iter.next();

	 			newRow[0] = new Boolean(false);

	 			newRow[1]=""+iptv.getProfileID ();
				newRow[2] =iptv.getProfileName();
				newRow[3] = iptv.getProfileIPAddress();

				if(iptv.getProfilePriority() ==0)
					newRow[4] = "low";
				else if(iptv.getProfilePriority() ==1)
					newRow[4] = "medium";
				else if(iptv.getProfilePriority() ==2)
					newRow[4] = "high";
				else if(iptv.getProfilePriority() ==3)
					newRow[4] = "highest";

				newRow[5]=""+iptv.getProfileRate();

				((DefaultTableModel)jTable5.getModel()).addRow(newRow);
			}
		}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Runs on a worker thread. The buttons and tabs stay disabled until the reload ends, so a
	 * second refresh cannot start while this one is running.
	 */
	public void run() {

		setBusyCursor();
		setBtnState(false);
		jTabbedPane1.setEnabled(false);

		clearScreen();

		try{

			// A stop request only takes effect before the reload begins; the controls below are
			// still re-enabled.
			if(isThreadStop) return;

			// Tab 2 shows traffic policing profiles, so it reloads through refreshtable5. No
			// branch here calls refreshtable2.
			if(panel==4){
				refreshtable4();
			}
			else if(panel==3){
				refreshtable3();
			}
			else if(panel==2){
				refreshtable5();
			}
			else if(panel==1){
				refreshtable1();
			}
			else if(panel==0){
				refreshtable0();
			}

	    }catch(Exception pex){
			pex.printStackTrace();
		}


		addBtn.setEnabled(true);
		refreshBtn.setEnabled(true);
		exportBtn.setEnabled(true);
		templateBtn.setEnabled(true);
		jTabbedPane1.setEnabled(true);
		jTabbedPane1.requestFocus();

		setNormalCursor();
	}


	/**
	 * Handles an SNMP config result. Success clears wait; failure sets error, which
	 * waitForResponce checks first.
	 */
	public void setResult(ConfigResultEvent event) {
		Vector result =SNMPUtil.getConfigResult(event);
		if(SNMPUtil.isConfigSuccess(result))
			wait = false;
		else {
			// Once set, error is never cleared in this class, so every later waitForResponce
			// returns false at its first check.
			error = true;



			if(SNMPUtil.isTimeOut(result)) {
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
		    } else {
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
		    }
		}
	}

	/**
	 * Polls every 250 ms. It returns true once wait is false, and false on error or when the time
	 * exceeds SNMPUtil.CONFIGTASK_TIME_OUT; that time is in ms only if the constant is.
	 */
	boolean waitForResponce() throws InterruptedException {
		int timeSpent = 0;
		while(true) {
	        Thread.sleep(250);
			// Error is checked before success, so a failure reported after a success still makes
			// this return false.
			if(error)
				return false;
			else if(!wait)
				return true;
			else if(timeSpent > SNMPUtil.CONFIGTASK_TIME_OUT)
		        return false;
			else
				timeSpent += 250;
		}
	}



	/**
	 * Standalone test launcher that runs the screen in its own frame.
	 */
	public static void main(String[] args){

		JFrame frame = new JFrame();
		frame.setTitle("xDSL Profile Template Test");
		frame.setSize(600,480);

		ADSLProfileTemplate_Screen screen = new ADSLProfileTemplate_Screen();
		frame.getContentPane().add(screen);

		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();

		SNMPUtil.initForTest(screen);

	}



	/**
	 * Opens the selected tab's profile in read-only mode: OK is hidden, Cancel becomes Close, and
	 * key fields are locked.
	 */
	public void showBtn_actionPerformed(ActionEvent e) {
		// check for Show button




		if(jTabbedPane1.getSelectedIndex()==0) {
		  	profilePanel0.jTabbedPane1.setSelectedIndex(0);
		  	profilePanel0.okBtn.setVisible(false);
		  	profilePanel0.cancelBtn.setText("Close");
		  	profilePanel0.profileNameTF.setEditable(false);
		  	profileDlg0.setTitle("xDSL Line Profile");

		  	UIUtil.centerWindow(profileDlg0);

			// The fields are filled on a separate thread because setVisible on a modal dialog
			// blocks until the dialog closes. The fields may still be empty when the dialog first
			// appears.
			new Thread(new Runnable(){
				public void run(){
				  	refreshdlg0();
				}
			}).start();
			profileDlg0.setVisible(true);
		}
		else if(jTabbedPane1.getSelectedIndex()==1) {
	 		profilePanel1.okBtn.setVisible(false);
		  	profilePanel1.cancelBtn.setText("Close");
		  	profilePanel1.jTextField1.setEditable(false);
		  	profileDlg1.setTitle("xDSL PM Threshold Profile");
		  	UIUtil.centerWindow(profileDlg1);
			new Thread(new Runnable(){
				public void run(){
				  	refreshdlg1();
				}
			}).start();
			profileDlg1.setVisible(true);
		}
		else if(jTabbedPane1.getSelectedIndex()==2) {
			profilePanel6.jTextField1.setEditable(false);
	 		profilePanel6.okBtn.setVisible(false);
		  	profilePanel6.cancelBtn.setText("Close");
		  	profileDlg6.setTitle("ADSL Traffic Policing Profile");
		  	UIUtil.centerWindow(profileDlg6);
			new Thread(new Runnable(){
				public void run(){
				  	refreshdlg5();
				}
			}).start();
			profileDlg6.setVisible(true);
		}
		else if(jTabbedPane1.getSelectedIndex()==4) {
			initTableHeader(false);
			((DefaultTableModel)jTable5.getModel()).setRowCount(0);
			refreshtable4();
	 		profilePanel3.okBtn.setVisible(false);
		  	profilePanel3.cancelBtn.setText("Close");
		  	profilePanel3.jTextField1.setEditable(false);
		  	profileDlg3.setTitle("xDSL Multicast Service Profile");
		  	UIUtil.centerWindow(profileDlg3);
			new Thread(new Runnable(){
				public void run(){
				  	refreshdlg3();
				}
			}).start();
			profileDlg3.setVisible(true);
		}
		else if(jTabbedPane1.getSelectedIndex()==3) {
	 		profilePanel4.okBtn.setVisible(false);
		  	profilePanel4.cancelBtn.setText("Close");
            profilePanel4.jSpinner1.setEnabled(false);
		  	profileDlg4.setTitle("xDSL Multicast Channel Profile");
		  	UIUtil.centerWindow(profileDlg4);
			new Thread(new Runnable(){
				public void run(){
				  	refreshdlg4();
				}
			}).start();
			profileDlg4.setVisible(true);
		}
	}
}
