package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;

/**
 * Panel for the xDSL profile template tabs: one table, dialog and profile panel per profile kind,
 * with shared refresh, add, modify, delete and details buttons.
 */
public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
	
	Properties props = null;	
	
	/**
	 * Set to 2 whenever a table row is double-clicked, so the dialog opens read-only as a details
	 * view.
	 */
	private int actionType = 1; // 2: view details
	/**
	 * Tab indexes 3 and 4 map to panel values 4 and 3, and the export branches swap the same way.
	 * Keep these mappings together when reordering tabs.
	 */
	private int panel = 0;
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JButton refreshBtn = new JButton();
	JButton deleteBtn = new JButton();
	JButton addBtn = new JButton();
	JButton modifyBtn = new JButton();
	JButton detailsBtn = new JButton();
	JTable jTable1 = new JTable();
	JTable jTable2 = new JTable();
	JTable jTable3 = new JTable();
	JDialog profileDlg0 = null;
	JDialog profileDlg1 = null;
	JDialog profileDlg2 = null;
	JDialog profileDlg3 = null;
	JDialog profileDlg4 = null;
	JDialog profileDlg6 = null;
	XDSLLineProfile profilePanel0 = new XDSLLineProfile();
	XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
	XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
	XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
	XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
	XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();
	JTable jTable4 = new JTable();
	JTable jTable5 = new JTable();
	JTable jTable6 = new JTable();
	
	/**
	 * Exports the table of the selected tab. Row 0 is the column header row and table row n
	 * becomes export row n+1. An empty table exports only the header. A tab index with no branch
	 * leaves the export data unset, but the dialog still opens.
	 */
	public void exportBtn_actionPerformed(ActionEvent e) 
    {
    	ExportDialog ExportDialog1 = ExportDialog.getInstance(UIUtil.getWindow(this));

 		Vector ret = new Vector();
		Vector header = new Vector();
		
    	if(jTabbedPane1.getSelectedIndex()==0)
    	{
    		ExportDialog1.addExportHeader("Title", "Line Profile Template");
    		ExportDialog1.addDefaultExportHeader(props);
    		
	    	DefaultTableModel dtm=(DefaultTableModel)jTable1.getModel();		
			Vector vector = dtm.getDataVector();
			
			for(int col=0;col<dtm.getColumnCount();col++)
			{
				header.add(dtm.getColumnName(col));
			}
			
			ret.add(0, header);
        	for(int row=0;row<vector.size();row++)
			{ 
				// This adds the model's own row vector, not a copy, so the status-icon replacement
				// below also changes column 0 of the row the table holds.
				ret.add(row+1, vector.get(row));
				
				// Column 0 holds an icon path on these tabs. It is exported as the text "enable"
				// or "disable". Any other value is exported unchanged.
				if (((Vector)vector.get(row)).get(0).toString().endsWith("Enable.png"))
				{
					((Vector)ret.get(row+1)).remove(0);
					((Vector)ret.get(row+1)).add(0,"enable");
				}
				else if (((Vector)vector.get(row)).get(0).toString().endsWith("Disable.png"))
				{
					((Vector)ret.get(row+1)).remove(0);
					((Vector)ret.get(row+1)).add(0,"disable");
				}
			}
     		
     		ExportDialog1.setExportData(ret);
    	}
    	else if(jTabbedPane1.getSelectedIndex()==1)
    	{
    		ExportDialog1.addExportHeader("Title", "Alarm Profile Template");
    		ExportDialog1.addDefaultExportHeader(props);
    		
	    	DefaultTableModel dtm=(DefaultTableModel)jTable2.getModel();		
			Vector vector = dtm.getDataVector();
			
			for(int col=0;col<dtm.getColumnCount();col++)
			{
				header.add(dtm.getColumnName(col));
			}
			
			ret.add(0, header);
        	for(int row=0;row<vector.size();row++)
			{ 
				ret.add(row+1, vector.get(row));				
				
				if (((Vector)vector.get(row)).get(0).toString().endsWith("Enable.png"))
				{
					((Vector)ret.get(row+1)).remove(0);
					((Vector)ret.get(row+1)).add(0,"enable");
				}
				else if (((Vector)vector.get(row)).get(0).toString().endsWith("Disable.png"))
				{
					((Vector)ret.get(row+1)).remove(0);
					((Vector)ret.get(row+1)).add(0,"disable");
				}
			}
     		
     		ExportDialog1.setExportData(ret);
    	}
    	else if(jTabbedPane1.getSelectedIndex()==2)
    	{
    		ExportDialog1.addExportHeader("Title", "Traffic Policing Profile Template");
    		ExportDialog1.addDefaultExportHeader(props);
    		
    		DefaultTableModel dtm=(DefaultTableModel)jTable6.getModel();		
			Vector vector = dtm.getDataVector();
			
			for(int col=0;col<dtm.getColumnCount();col++)
			{
				header.add(dtm.getColumnName(col));
			}
			
			ret.add(0, header);
        	// This tab has no icon column, so rows are exported without replacing anything.
        	for(int row=0;row<vector.size();row++)
			{ 
				ret.add(row+1, vector.get(row));				
			}
     		
     		ExportDialog1.setExportData(ret);
    	}
    	else if(jTabbedPane1.getSelectedIndex()==4)
    	{
    		ExportDialog1.addExportHeader("Title", "Multicast Service Profile Template");
    		ExportDialog1.addDefaultExportHeader(props);
    		
    		DefaultTableModel dtm=(DefaultTableModel)jTable4.getModel();		
			Vector vector = dtm.getDataVector();
			
			for(int col=0;col<dtm.getColumnCount();col++)
			{
				header.add(dtm.getColumnName(col));
			}
			
			ret.add(0, header);
        	for(int row=0;row<vector.size();row++)
			{ 
    			ret.add(row+1, vector.get(row));
    			
				if (((Vector)vector.get(row)).get(0).toString().endsWith("Enable.png"))
				{
					((Vector)ret.get(row+1)).remove(0);
					((Vector)ret.get(row+1)).add(0,"enable");
				}
				else if (((Vector)vector.get(row)).get(0).toString().endsWith("Disable.png"))
				{
					((Vector)ret.get(row+1)).remove(0);
					((Vector)ret.get(row+1)).add(0,"disable");
				}
			}
     		
     		ExportDialog1.setExportData(ret);
    	}
    	else if(jTabbedPane1.getSelectedIndex()==3)
    	{
    		ExportDialog1.addExportHeader("Title", "Multicast Channel Profile Template");
    		ExportDialog1.addDefaultExportHeader(props);
    		
    		DefaultTableModel dtm = (DefaultTableModel) jTable5.getModel();		
			Vector vector = dtm.getDataVector();
			
			for(int col=0;col<dtm.getColumnCount();col++)
			{
				header.add(dtm.getColumnName(col));
			}
			
			ret.add(0, header);
        	for(int row=0;row<vector.size();row++)
			{ 
				ret.add(row+1, vector.get(row));
				
				if (((Vector)vector.get(row)).get(0).toString().endsWith("Enable.png"))
				{
					((Vector)ret.get(row+1)).remove(0);
					((Vector)ret.get(row+1)).add(0,"enable");
				}
				else if (((Vector)vector.get(row)).get(0).toString().endsWith("Disable.png"))
				{
					((Vector)ret.get(row+1)).remove(0);
					((Vector)ret.get(row+1)).add(0,"disable");
				}
			}
     		
     		ExportDialog1.setExportData(ret);
    	}
    	
    	ExportDialog1.setVisible(true);
    	
    }
	
	/**
	 * The selection belongs to the previous tab, so the row actions are disabled until a row is
	 * clicked again. The query restarts on every tab change, even when panel keeps its value.
	 */
	public void jTabbedPane1_stateChanged(ChangeEvent e) {	
		detailsBtn.setEnabled(false);
		deleteBtn.setEnabled(false);
		modifyBtn.setEnabled(false);
		
		if(jTabbedPane1.getSelectedIndex()==0&&panel != 0)
		{
			panel = 0; 
		}
		else if(jTabbedPane1.getSelectedIndex()==1&&panel != 1)
		{
			panel = 1; 
		}
		else if(jTabbedPane1.getSelectedIndex()==2&&panel != 2)
		{
			panel = 2;
		}else if(jTabbedPane1.getSelectedIndex()==4&&panel != 3)
		{
			panel = 3; 
		}else if(jTabbedPane1.getSelectedIndex()==3&&panel != 4)
		{
			panel = 4; 
		}
		startQueryThread();
	}
	
	/**
	 * A click with a selected row enables the row actions, and a click with none disables them. A
	 * double-click on an enabled table opens the profile read-only: OK is hidden and Cancel
	 * becomes Close.
	 */
	public void jTable1_mouseClicked(MouseEvent e)
	{
		if(jTable1.getSelectedRow()!=-1)
		{
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		}else{
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}
		
		if(e.getClickCount()>=2&&jTable1.isEnabled())
		{  
			// A double-click on column 0 opens no details for this table.
			if(jTable1.getSelectedColumn() == 0)
		    	return;
			
			actionType = 2;
			profilePanel0.okBtn.setVisible(false);
			profilePanel0.cancelBtn.setText("Close");
			profilePanel0.profileNameTF.setEditable(false);
			profileDlg0.setTitle("xDSL Line Profile");
			UIUtil.centerWindow(profileDlg0);
			
			// Loading runs on its own thread, started before setVisible, so filling the dialog
			// does not wait for the dialog to be shown or closed.
			Thread thread = new Thread(new Runnable() {
	            public void run() {
	            	refreshdlg0();
	            }
	        });
			thread.start();

			profileDlg0.setVisible(true);
		}
	}
	
	public void jTable2_mouseClicked(MouseEvent e)
	{
		if(jTable2.getSelectedRow()!=-1)
		{
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		}else{
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}
		
		if(e.getClickCount()>=2&&jTable2.isEnabled())
		{ 
			actionType = 2;
			profilePanel1.okBtn.setVisible(false);
			profilePanel1.cancelBtn.setText("Close");
			profilePanel1.jTextField1.setEditable(false);
			profileDlg1.setTitle("xDSL Alarm Profile");
			UIUtil.centerWindow(profileDlg1);
			
			Thread thread = new Thread(new Runnable() {
	            public void run() {
	            	refreshdlg1();
	            }
	        });
			thread.start();

			profileDlg1.setVisible(true);
		}
	}
	
	public void jTable3_mouseClicked(MouseEvent e)
	{
		if(jTable3.getSelectedRow()!=-1)
		{
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		}else{
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}
		
		if(e.getClickCount()>=2&&jTable3.isEnabled())
		{

			actionType = 2;
			profilePanel2.okBtn.setVisible(false);
			profilePanel2.cancelBtn.setText("Close");
			profilePanel2.jTextField1.setEditable(false);
			profileDlg2.setTitle("xDSL IP Traffic Profile");
			UIUtil.centerWindow(profileDlg2);
			
			Thread thread = new Thread(new Runnable() {
	            public void run() {
	            	refreshdlg2();
	            }
	        });
			thread.start();
			
			profileDlg2.setVisible(true);
		}
	}
	
	public void jTable4_mouseClicked(MouseEvent e)
	{
		if(jTable4.getSelectedRow()!=-1)
		{
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		}
		else
		{
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}
		// Runs on every click, before the double-click check.
		initTableHeader(false);
		if(e.getClickCount()>=2&&jTable4.isEnabled())
		{
			actionType = 2;
			((DefaultTableModel)jTable5.getModel()).setRowCount(0);
			refreshtable4();
			profilePanel3.okBtn.setVisible(false);
			profilePanel3.cancelBtn.setText("Close");
			profilePanel3.jTextField1.setEditable(false);
			profileDlg3.setTitle("xDSL Multicast Service Profile");
			UIUtil.centerWindow(profileDlg3);
			
			Thread thread = new Thread(new Runnable() {
	            public void run() {
	            	refreshdlg3();
	            }
	        });
			thread.start();
			
			profileDlg3.setVisible(true);
		}
	}
	
	public void jTable5_mouseClicked(MouseEvent e)
	{
		if(jTable5.getSelectedRow()!=-1)
		{
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		}
		else
		{
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}
			
		if(e.getClickCount()>=2&&jTable5.isEnabled())
		{
			actionType = 2;

			profilePanel4.okBtn.setVisible(false);
			profilePanel4.cancelBtn.setText("Close");

			// The channel dialog locks its spinner instead of a name field.
			profilePanel4.jSpinner1.setEnabled(false);
			profileDlg4.setTitle("xDSL Multicast Channel Profile");
			UIUtil.centerWindow(profileDlg4);
			
			Thread thread = new Thread(new Runnable() {
	            public void run() {
	            	refreshdlg4();
	            }
	        });
			thread.start();
			
			profileDlg4.setVisible(true);
		}
	}
	
	/**
	 * Key code 10 is Enter. Enter on a focused, enabled button acts like a click. A disabled
	 * button ignores it.
	 */
	void refreshBtn_keyReleased(KeyEvent Key)
	{
		if(Key.getKeyCode()==10)
		{
			if(refreshBtn.isEnabled())
				refreshBtn.doClick();
		}
	}
	
	void addBtn_keyReleased(KeyEvent Key)
	{
		if(Key.getKeyCode()==10)
		{
			if(addBtn.isEnabled())
				addBtn.doClick();
		}
	}
	
	void modifyBtn_keyReleased(KeyEvent Key)
	{
		if(Key.getKeyCode()==10)
		{
			if(modifyBtn.isEnabled())
				modifyBtn.doClick();
		}
	}
	void deleteBtn_keyReleased(KeyEvent Key)
	{
		if(Key.getKeyCode()==10)
		{
			if(deleteBtn.isEnabled())
				deleteBtn.doClick();
		}
	}
	void detailsBtn_keyReleased(KeyEvent Key)
	{
		if(Key.getKeyCode()==10)
		{
			if(detailsBtn.isEnabled())
				detailsBtn.doClick();
		}
	}
	
	public void jTable6_mouseClicked(MouseEvent e)
	{
		if(jTable6.getSelectedRow()!=-1)
		{
			detailsBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		}else{
			detailsBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}
		
		if(e.getClickCount()>=2&&jTable6.isEnabled())
		{  
			actionType = 2;
			profilePanel6.okBtn.setVisible(false);
			profilePanel6.cancelBtn.setText("Close");
			profilePanel6.jTextField1.setEditable(false);
			profileDlg6.setTitle("ADSL Traffic Policing Profile");
			UIUtil.centerWindow(profileDlg6);
			
			Thread thread = new Thread(new Runnable() {
	            public void run() {
	            	// Tab 2 and its jTable6 and profileDlg6 are loaded by refreshdlg5.
	            	refreshdlg5();
	            }
	        });
			thread.start();

			profileDlg6.setVisible(true);
		}
	}
	
	/**
	 * Looks up a class by name and rethrows ClassNotFoundException as NoClassDefFoundError, so
	 * callers handle no checked exception.
	 */
	static Class class$(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
