package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

// Refreshes the profile detail panels from the selected table rows and fills the profile
// tables from storage.
public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable,ConfigResultListener {
    boolean template = true;
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    
    JTable jTable1 = new JTable();
    JTable jTable2 = new JTable();
    JTable jTable3 = new JTable();
    
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();
    JTable jTable4 = new JTable();
    JTable jTable5 = new JTable();
    JTable jTable6 = new JTable();
  
	// refresh jdialog 1
	public void refreshdlg1()
	{
		try
		{
			// getSelectedRow() is -1 when no row is selected, so getValueAt throws. The catch
			// below prints it and leaves the panel as it was. Column 1 holds the profile name,
			// which is also the storage key.
			String profname=jTable2.getValueAt(jTable2.getSelectedRow(),1).toString();
			profilePanel1.jTextField1.setText(profname);
			
			Object obj = storageAPI.getObject(profname, "PMProfileTemplate");

            // If the name is not in storage, the name field is updated but every threshold keeps
            // its earlier value.
            if (obj == null)
			{
				return;
			}

			PMProfileTemplate pproftemp = (PMProfileTemplate) obj;
			
			// A stored threshold of 0 means the counter is switched off. Each of the twelve blocks
			// below unchecks its box and shows 0. refreshtable1 shows the same zero as "---".
			if(pproftemp.getAtuc15MinES()==0)
			{
				// setSelected does not fire action events, so the handler is called by hand to
				// sync the panel. setEnabled runs after it, so the field state set here is the one
				// that stays.
				profilePanel1.jCheckBox1.setSelected(false);profilePanel1.jCheckBox1_actionPerformed(null);
				profilePanel1.jTextField2.setEnabled(false);profilePanel1.jTextField2.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox1.setSelected(true);profilePanel1.jCheckBox1_actionPerformed(null);
				profilePanel1.jTextField2.setEnabled(true);profilePanel1.jTextField2.setValue(new Integer(""+pproftemp.getAtuc15MinES()));
			}
			if(pproftemp.getAtuc15MinSES()==0)
			{
				profilePanel1.jCheckBox2.setSelected(false);profilePanel1.jCheckBox2_actionPerformed(null);
				profilePanel1.jTextField3.setEnabled(false);profilePanel1.jTextField3.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox2.setSelected(true);profilePanel1.jCheckBox2_actionPerformed(null);
				profilePanel1.jTextField3.setEnabled(true);profilePanel1.jTextField3.setValue(new Integer(""+pproftemp.getAtuc15MinSES()));
			}
			if(pproftemp.getAtuc15MinUAS()==0)
			{
				profilePanel1.jCheckBox3.setSelected(false);profilePanel1.jCheckBox3_actionPerformed(null);
				profilePanel1.jTextField4.setEnabled(false);profilePanel1.jTextField4.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox3.setSelected(true);profilePanel1.jCheckBox3_actionPerformed(null);
				profilePanel1.jTextField4.setEnabled(true);profilePanel1.jTextField4.setValue(new Integer(""+pproftemp.getAtuc15MinUAS()));
			}
			if(pproftemp.getAtur15MinES()==0)
			{
				profilePanel1.jCheckBox7.setSelected(false);profilePanel1.jCheckBox7_actionPerformed(null);
				profilePanel1.jTextField8.setEnabled(false);profilePanel1.jTextField8.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox7.setSelected(true);profilePanel1.jCheckBox7_actionPerformed(null);
				profilePanel1.jTextField8.setEnabled(true);profilePanel1.jTextField8.setValue(new Integer(""+pproftemp.getAtur15MinES()));
			}
			if(pproftemp.getAtur15MinSES()==0)
			{
				profilePanel1.jCheckBox8.setSelected(false);profilePanel1.jCheckBox8_actionPerformed(null);
				profilePanel1.jTextField9.setEnabled(false);profilePanel1.jTextField9.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox8.setSelected(true);profilePanel1.jCheckBox8_actionPerformed(null);
				profilePanel1.jTextField9.setEnabled(true);profilePanel1.jTextField9.setValue(new Integer(""+pproftemp.getAtur15MinSES()));
			}
			if(pproftemp.getAtur15MinUAS()==0)
			{
				profilePanel1.jCheckBox9.setSelected(false);profilePanel1.jCheckBox9_actionPerformed(null);
				profilePanel1.jTextField10.setEnabled(false);profilePanel1.jTextField10.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox9.setSelected(true);profilePanel1.jCheckBox9_actionPerformed(null);
				profilePanel1.jTextField10.setEnabled(true);profilePanel1.jTextField10.setValue(new Integer(""+pproftemp.getAtur15MinUAS()));
			}
			if(pproftemp.getAtuc1DayES()==0)
			{
				profilePanel1.jCheckBox4.setSelected(false);profilePanel1.jCheckBox4_actionPerformed(null);
				profilePanel1.jTextField5.setEnabled(false);profilePanel1.jTextField5.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox4.setSelected(true);profilePanel1.jCheckBox4_actionPerformed(null);
				profilePanel1.jTextField5.setEnabled(true);profilePanel1.jTextField5.setValue(new Integer(""+pproftemp.getAtuc1DayES()));
			}
			if(pproftemp.getAtuc1DaySES()==0)
			{
				profilePanel1.jCheckBox5.setSelected(false);profilePanel1.jCheckBox5_actionPerformed(null);
				profilePanel1.jTextField6.setEnabled(false);profilePanel1.jTextField6.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox5.setSelected(true);profilePanel1.jCheckBox5_actionPerformed(null);
				profilePanel1.jTextField6.setEnabled(true);profilePanel1.jTextField6.setValue(new Integer(""+pproftemp.getAtuc1DaySES()));
			}
			if(pproftemp.getAtuc1DayUAS()==0)
			{
				profilePanel1.jCheckBox6.setSelected(false);profilePanel1.jCheckBox6_actionPerformed(null);
				profilePanel1.jTextField7.setEnabled(false);profilePanel1.jTextField7.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox6.setSelected(true);profilePanel1.jCheckBox6_actionPerformed(null);
				profilePanel1.jTextField7.setEnabled(true);profilePanel1.jTextField7.setValue(new Integer(""+pproftemp.getAtuc1DayUAS()));
			}
			if(pproftemp.getAtur1DayES()==0)
			{
				profilePanel1.jCheckBox10.setSelected(false);profilePanel1.jCheckBox10_actionPerformed(null);
				profilePanel1.jTextField11.setEnabled(false);profilePanel1.jTextField11.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox10.setSelected(true);profilePanel1.jCheckBox10_actionPerformed(null);
				profilePanel1.jTextField11.setEnabled(true);profilePanel1.jTextField11.setValue(new Integer(""+pproftemp.getAtur1DayES()));
			}
			if(pproftemp.getAtur1DaySES()==0)
			{
				profilePanel1.jCheckBox11.setSelected(false);profilePanel1.jCheckBox11_actionPerformed(null);
				profilePanel1.jTextField12.setEnabled(false);profilePanel1.jTextField12.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox11.setSelected(true);profilePanel1.jCheckBox11_actionPerformed(null);
				profilePanel1.jTextField12.setEnabled(true);profilePanel1.jTextField12.setValue(new Integer(""+pproftemp.getAtur1DaySES()));
			}
			if(pproftemp.getAtur1DayUAS()==0)
			{
				profilePanel1.jCheckBox12.setSelected(false);profilePanel1.jCheckBox12_actionPerformed(null);
				profilePanel1.jTextField13.setEnabled(false);profilePanel1.jTextField13.setValue(new Integer("0"));
			}
			else
			{
				profilePanel1.jCheckBox12.setSelected(true);profilePanel1.jCheckBox12_actionPerformed(null);
				profilePanel1.jTextField13.setEnabled(true);profilePanel1.jTextField13.setValue(new Integer(""+pproftemp.getAtur1DayUAS()));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	// refresh jdialog2 
	public void refreshdlg2()
	{
		try
		{
			// Same selection rule as refreshdlg1: with no selected row, the exception is caught
			// and printed.
			String profname=jTable3.getValueAt(jTable3.getSelectedRow(),1).toString();
			profilePanel2.jTextField1.setText(profname);
			
			Object obj = storageAPI.getObject(profname, "IPTrafficProfileTemplate");

            if (obj == null)
			{
				return;
			}

			IPTrafficProfileTemplate ipproftemp = (IPTrafficProfileTemplate) obj;
			
			// The stored priority and upstream-limit codes are used directly as combo indices.
			// They follow the same order refreshtable2 uses for its labels: 0..3 and 0..7. A code
			// outside the combo's range makes setSelectedIndex throw, which the catch absorbs.
			profilePanel2.jComboBox1.setSelectedIndex(ipproftemp.getProfileDsPriority());
			profilePanel2.jSpinner1.setValue(new Integer(ipproftemp.getProfileMaxDsRate()));
			profilePanel2.jComboBox2.setSelectedIndex(ipproftemp.getProfileUsRateLimit());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	 // refresh jdialog3
	public void refreshdlg3()
	{
		try
		{
			// Column 1 of the selected jTable4 row is used both as the storage key and as the
			// comma-separated list of channel ids tested below.
			String profname=jTable4.getValueAt(jTable4.getSelectedRow(),1).toString();
		
			profilePanel3.jTextField1.setText(profname);
			
			Object obj = storageAPI.getObject(profname, "MulticastServiceProfileTemplate");

            // The channel table is cleared only after this check. A missing profile therefore
            // leaves the previous profile's rows on screen.
            if (obj == null)
			{
				return;
			}

			((DefaultTableModel)profilePanel3.jTable1.getModel()).setRowCount(0);
			// Each row is {selected flag, jTable5 columns 0..2}. Column 0 stays free for the
			// "true"/"false" string set below.
			String[][] tvchprofname=new String[jTable5.getRowCount()][4];
			for (int j=0;j<jTable5.getRowCount();j++)
		    {
				for (int i=0;i<3;i++)
				{
					tvchprofname[j][i+1]=jTable5.getValueAt(j,i).toString();
			    }			
		    }
			for(int j=0;j<jTable5.getRowCount();j++)
			{
				// A trailing comma is appended so that every listed id, including the last, is
				// followed by a comma. For example, "3,7" becomes "3,7,". Id 3 then matches by
				// prefix "3," and id 7 by ",7,", while id 37 matches neither.
				String chprofname=jTable4.getValueAt(jTable4.getSelectedRow(),1).toString()+",";
				if((chprofname.startsWith(tvchprofname[j][1]+","))||(chprofname.endsWith(","+tvchprofname[j][1]))||(chprofname.indexOf(","+tvchprofname[j][1]+",")!=-1))
				{
					tvchprofname[j][0]="true";
				}
				else
				{
					tvchprofname[j][0]="false";
				}
			}
					
			for(int j=0;j<jTable5.getRowCount();j++)
		    {
		    	((DefaultTableModel)profilePanel3.jTable1.getModel()).addRow(tvchprofname[j]);
		    }
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	  // refresh jdialog5
		public void refreshdlg5()
		{
			// Unlike the other refresh methods, this one has no try/catch. No selection (row -1)
			// or a non-numeric cell in columns 2..5 throws to the caller. Columns 1..7 of jTable6
			// map in order onto the name, four spinners and two combos.
			int rs=jTable6.getSelectedRow();
			profilePanel6.jTextField1.setText(jTable6.getValueAt(rs,1).toString());
			profilePanel6.jSpinner1.setValue(new Integer(jTable6.getValueAt(rs,2).toString()));
			profilePanel6.jSpinner2.setValue(new Integer(jTable6.getValueAt(rs,3).toString()));
			profilePanel6.jSpinner3.setValue(new Integer(jTable6.getValueAt(rs,4).toString()));
			profilePanel6.jSpinner4.setValue(new Integer(jTable6.getValueAt(rs,5).toString()));
			profilePanel6.jComboBox1.setSelectedItem(jTable6.getValueAt(rs,6).toString());
			profilePanel6.jComboBox2.setSelectedItem(jTable6.getValueAt(rs,7).toString());
		}
	
	// refresh jdialog4
	public void refreshdlg4()
	{
		try
		{
			// Column 1 of the selected jTable5 row is both the spinner value and the storage key.
			// It must parse as an integer, or the NumberFormatException is caught before the
			// lookup.
			String id=jTable5.getValueAt(jTable5.getSelectedRow(),1).toString();
		
			profilePanel4.jSpinner1.setValue(new Integer(id));
			
			Object obj = storageAPI.getObject(id, "MulticastProfileTemplate");

            if (obj == null)
			{
				return;
			}

			MulticastProfileTemplate mproftemp = (MulticastProfileTemplate) obj;
			
			
			profilePanel4.jTextField1.setText(mproftemp.getProfileName());
			profilePanel4.ipAddressField1.setText(mproftemp.getProfileIPAddress());
			profilePanel4.jComboBox1.setSelectedIndex(mproftemp.getProfilePriority());
			profilePanel4.jSpinner2.setValue(new Integer(mproftemp.getProfileRate()));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
    
    // refresh main screen table0
    public void refreshtable0()
    {
    	try
        {
    		// Rows are only appended here. Calling this again without clearing jTable1 duplicates
    		// every profile. An empty or null result leaves the table untouched.
    		Vector result=storageAPI.getObjects("LineProfileTemplate",null);
            if((result==null)||(result.size()==0))
            {  
              return;
            }
            
            LineProfileTemplate l = null;
            for (Iterator mItr = result.iterator(); mItr.hasNext(); ) 
            {
            	Object[] mRowData = new Object[7];
            	l = (LineProfileTemplate)mItr.next();
            	// Column 0 starts unchecked for every row.
            	mRowData[0]=false;
            	mRowData[1]=""+l.getProfileName();
            	mRowData[2]="ADSL";
            	// Line types other than 2 and 3 leave column 3 empty. They then match neither
            	// branch below, so the rate columns stay null too. The same holds for rate modes
            	// outside 1..3 in column 4.
            	if(l.getConfProfileLineType()==2){mRowData[3]="Fast";}
            	else if(l.getConfProfileLineType()==3){mRowData[3]="Interleave";}
            	if(l.getAtucConfRateMode()==1){mRowData[4]="Fixed";}
            	else if(l.getAtucConfRateMode()==2){mRowData[4]="Adaptive/Startup";}
            	else if(l.getAtucConfRateMode()==3){mRowData[4]="Adaptive/Runtime";}
            	// == compares references. It matches only because column 3 was just assigned these
            	// same string literals, so keep the labels identical in both places if they
            	// change.
            	if(mRowData[3]=="Fast")
            	{
            		// Rates are divided by 1000 for display as "max / min". For example, 8000000
            		// and 32000 show as "8000 / 32" when the getters return integers, which drop
            		// any remainder. Column 5 takes the ATU-R values and column 6 the ATU-C ones.
            		mRowData[5]=""+(l.getAturChanConfFastMaxTxRate()/1000)+" / "+(l.getAturChanConfFastMinTxRate()/1000);
            		mRowData[6]=""+(l.getAtucChanConfFastMaxTxRate()/1000)+" / "+(l.getAtucChanConfFastMinTxRate()/1000);   		
            	}
            	else if(mRowData[3]=="Interleave")
            	{
            		mRowData[5]=""+(l.getAturChanConfInterleaveMaxTxRate()/1000)+" / "+(l.getAturChanConfInterleaveMinTxRate()/1000);
            		mRowData[6]=""+(l.getAtucChanConfInterleaveMaxTxRate()/1000)+" / "+(l.getAtucChanConfInterleaveMinTxRate()/1000);
            	}
            	
            	((DefaultTableModel) jTable1.getModel()).addRow(mRowData);
    	    }
       }
       catch (Exception e)
       {
           e.printStackTrace();
       }
    }
    
    // refresh main screen table1
    public void refreshtable1()
    {
    	try
        {
    		// Like refreshtable0, this appends without clearing jTable2.
    		Vector result=storageAPI.getObjects("PMProfileTemplate",null);
            if((result==null)||(result.size()==0))
            {  
              return;
            }
           
            PMProfileTemplate pmp = null;
            for (Iterator mItr = result.iterator(); mItr.hasNext(); ) 
            {
            	Object[] mRowData = new Object[6];
            	// The twelve counters are collected as strings, so zero can be swapped for "---"
            	// before the four column strings are built.
            	String XX[]=new String[12];
            	pmp = (PMProfileTemplate)mItr.next();
            	mRowData[0]=false;
            	mRowData[1]=""+pmp.getProfileName();
            	XX[0]=""+pmp.getAtuc15MinES();
            	XX[1]=""+pmp.getAtuc15MinSES();
            	XX[2]=""+pmp.getAtuc15MinUAS();
            	XX[3]=""+pmp.getAtuc1DayES();
            	XX[4]=""+pmp.getAtuc1DaySES();
            	XX[5]=""+pmp.getAtuc1DayUAS();
            	XX[6]=""+pmp.getAtur15MinES();
            	XX[7]=""+pmp.getAtur15MinSES();
            	XX[8]=""+pmp.getAtur15MinUAS();
            	XX[9]=""+pmp.getAtur1DayES();
            	XX[10]=""+pmp.getAtur1DaySES();
            	XX[11]=""+pmp.getAtur1DayUAS();
            	
            	for(int i=0;i<12;i++)
            	{
            		// Zero marks a disabled threshold, matching the unchecked boxes in
            		// refreshdlg1.
            		if(XX[i].equals("0"))XX[i]="---";
            	}
            	
            	// Columns 2..5 are ATU-C 15 min, ATU-C 1 day, ATU-R 15 min and ATU-R 1 day. Each
            	// reads ES / SES / UAS, e.g. "10 / --- / 5".
            	mRowData[2]=""+XX[0]+" / "+XX[1]+" / "+XX[2];
            	mRowData[3]=""+XX[3]+" / "+XX[4]+" / "+XX[5];
            	mRowData[4]=""+XX[6]+" / "+XX[7]+" / "+XX[8];
            	mRowData[5]=""+XX[9]+" / "+XX[10]+" / "+XX[11];
            	
            	((DefaultTableModel) jTable2.getModel()).addRow(mRowData);
    	    }
       }
       catch (Exception e)
       {
           e.printStackTrace();
       }
    }

    // refresh main screen table2
    public void refreshtable2()
    {
    	try
        {
    		// This appends to jTable3 without clearing, as in the other table refreshes.
    		Vector result=storageAPI.getObjects("IPTrafficProfileTemplate",null);
            if((result==null)||(result.size()==0))
            {  
              return;
            }
           
            IPTrafficProfileTemplate ipp = null;
            for (Iterator mItr = result.iterator(); mItr.hasNext(); ) 
            {
            	Object[] mRowData = new Object[5];
            	ipp = (IPTrafficProfileTemplate)mItr.next();
            	mRowData[0]=false;
            	mRowData[1]=""+ipp.getProfileName();
            	// Priority codes 0..3 become labels here, and refreshdlg2 uses the same codes as
            	// combo indices. Any other code leaves column 2 null.
            	if(ipp.getProfileDsPriority()==0)mRowData[2]="low";
            	else if(ipp.getProfileDsPriority()==1)mRowData[2]="medium";
            	else if(ipp.getProfileDsPriority()==2)mRowData[2]="high";
            	else if(ipp.getProfileDsPriority()==3)mRowData[2]="highest";
            	
               	// The maximum downstream rate is shown as stored, unlike the /1000 scaling in
               	// refreshtable0.
               	mRowData[3]=""+ipp.getProfileMaxDsRate();
               	
            	// Limit codes 1..7 map to the listed rates and 0 means no limit. A code outside
            	// 0..7 leaves column 4 null.
            	if(ipp.getProfileUsRateLimit()==0)mRowData[4]="<no limit>";
            	else if(ipp.getProfileUsRateLimit()==1)mRowData[4]="32";
            	else if(ipp.getProfileUsRateLimit()==2)mRowData[4]="64";
            	else if(ipp.getProfileUsRateLimit()==3)mRowData[4]="128";
            	else if(ipp.getProfileUsRateLimit()==4)mRowData[4]="256";
            	else if(ipp.getProfileUsRateLimit()==5)mRowData[4]="384";
            	else if(ipp.getProfileUsRateLimit()==6)mRowData[4]="512";
            	else if(ipp.getProfileUsRateLimit()==7)mRowData[4]="768";
    
            	((DefaultTableModel) jTable3.getModel()).addRow(mRowData);
    	    }
       }
       catch (Exception e)
       {
           e.printStackTrace();
       }
    }
   
  
}
