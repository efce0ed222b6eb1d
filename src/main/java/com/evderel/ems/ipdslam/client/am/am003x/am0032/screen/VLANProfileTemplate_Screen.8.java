package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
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
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;

public class VLANProfileTemplate_Screen
	extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
	Properties props = null;
	private SNMPUtil miniDslamUtil = null;
	private boolean  wait = false, error = false;
	private int actionType = 1;
	private int panel = 2;
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JButton exportBtn = new JButton();
	JButton templateBtn = new JButton();
	JButton refreshBtn = new JButton();
	JButton deleteBtn = new JButton();
	JButton addBtn = new JButton();
	JButton modifyBtn = new JButton();
	JButton detailsBtn = new JButton();
	MultiColorTable jTable1 = new MultiColorTable();
	MultiColorTable jTable2 = new MultiColorTable();
	MultiColorTable jTable3 = new MultiColorTable();


	JDialog profileDlg0 = null;
	JDialog profileDlg1 = null;
	JDialog profileDlg2 = null;
	JDialog profileDlg3 = null;
	JDialog profileDlg4 = null;

	XDSLLineProfile profilePanel0 = new XDSLLineProfile();
	XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
	XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
	XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
	XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();

	MultiColorTable jTable4 = new MultiColorTable();
	MultiColorTable jTable5 = new MultiColorTable();

	/**
	 * Sets every row of the queried column to 6 without waiting between sets. Unlike the other
	 * deleteOldProfile methods, nothing is skipped as in use and nothing is returned.
	 */
	public void deleteOldProfile1()
	{
		try
		{
			String oid[] = new String[] {".1.3.6.1.2.1.10.94.1.1.15.1.20"};
			Object rv = miniDslamUtil.queryValues(oid, null, 6);

			// A failed query returns early only when there is no error string. With an error
			// string set, execution goes on, and a null rv then does nothing because of the vbs
			// null check below.
			if (rv == null || (rv instanceof SnmpNull))
			{
				if (miniDslamUtil.getLastErrorCode() == 22)
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this),
						"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				}
				else if (miniDslamUtil.getLastErrorString() != null)
                {
                	SNMPUtil.showStatus(UIUtil.getFrame(this),
                		"Query Result", miniDslamUtil.getLastErrorString(), 0);
                }

                if (miniDslamUtil.getLastErrorString() == null)
				{
					return;
				}
			}

			SnmpVarBind vbs[][] = (SnmpVarBind[][])rv;

			if (vbs != null && vbs.length > 0)
			{
				for (int i = 0; i < vbs.length; i++)
				{
					SnmpVar vars[] = new SnmpVar[] {new SnmpInt(6)};
					String oid1[] = new String[] {vbs[i][0].getObjectID().toString()};
					miniDslamUtil.setValues(oid1, vars, 2, "Old PM Profile Delete" + (i + 1));
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Deletes every IP profile row whose name is not referenced by the in-use column. Returns the
	 * names that were kept because they are in use. Returns null as soon as one set gets no good
	 * response, leaving the remaining rows untouched.
	 */
	public Vector deleteOldProfile2()
	{
		Vector Vector1 = new Vector();
		Properties Props = new Properties();

		try
		{
	    	String oid[] = new String[] {".1.3.6.1.4.1.3646.1300.100.11.1.1.8"};

			/////先查询是否正在使用
	    	Object rv1 = miniDslamUtil.queryValues(oid[0], 6);

			if (rv1 == null || (rv1 instanceof SnmpNull))
			{
				if (miniDslamUtil.getLastErrorCode() == 22)
				{
				}
				else if (miniDslamUtil.getLastErrorString() != null)
                {
                }
			}
			else
			{
				SnmpVarBind vbs[][] = (SnmpVarBind[][])rv1;

				for (int i = 0; i < vbs.length; i++)
				{
					// Blank values are skipped so that an unassigned entry does not mark the empty
					// name as in use.
					if (!vbs[i][0].getVariable().toString().equals(""))
		            {
		            	Props.setProperty(vbs[i][0].getVariable().toString(),"true");
		            }
				}
			}
	    	/////先查询是否正在使用

			String oid1[] = new String[] {".1.3.6.1.4.1.3646.1300.100.11.2.2.1.5"};

			Object rv = miniDslamUtil.queryValues(oid1, null, 6);

			if (rv == null || (rv instanceof SnmpNull))
			{
				if (miniDslamUtil.getLastErrorCode() == 22)
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this),
						"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				}
				else if (miniDslamUtil.getLastErrorString() != null)
                {
                	SNMPUtil.showStatus(UIUtil.getFrame(this),
                		"Query Result", miniDslamUtil.getLastErrorString(), 0);
                }

                if (miniDslamUtil.getLastErrorString() == null)
				{
					return Vector1;
				}
			}

			SnmpVarBind vbs[][] = (SnmpVarBind[][])rv;

			if (vbs != null && vbs.length > 0)
			{
				for (int i = 0; i < vbs.length; i++)
				{
					String idtemp = "";
					int []oidtemp = vbs[i][0].getObjectID().toIntArray();

					// the profile name is encoded in the OID index, one character per sub-identifier
					for (int j = 14; j < oidtemp.length; j++)
					{
						idtemp = idtemp + (char)(byte)(oidtemp[j]);
					}

					if (Props.getProperty(idtemp) != null)
					{
						Vector1.add(idtemp);
					}
					else
					{
			    		SnmpVar vars[] = new SnmpVar[] {new SnmpInt(6)};
			    		String oid2[] = new String[] {vbs[i][0].getObjectID().toString()};
				 		// wait and error are reset before each set, so waitForResponce does not
				 		// see the result of the previous row.
				 		wait = true;
						error = false;

						miniDslamUtil.setValues(oid2, vars, 2, "Old IP Profile Delete" + (i + 1));

						// Stops at the first failed delete. Rows already deleted stay deleted.
						if(!waitForResponce())
						{
							return null;
						}
					}
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return Vector1;
	}

	/**
	 * Same flow as deleteOldProfile2, applied to multicast service profiles and the in-use column
	 * under 100.5.2.
	 */
	public Vector deleteOldProfile3()
	{
		Vector Vector1 = new Vector();
		Properties Props = new Properties();

		try
		{
	    	String oid[] = new String[] {".1.3.6.1.4.1.3646.1300.100.5.2.1.5"};

			/////先查询是否正在使用
	    	Object rv1 = miniDslamUtil.queryValues(oid[0], 6);

			if (rv1 == null || (rv1 instanceof SnmpNull))
			{
				if (miniDslamUtil.getLastErrorCode() == 22)
				{
				}
				else if (miniDslamUtil.getLastErrorString() != null)
                {
                }
			}
			else
			{
				SnmpVarBind vbs[][] = (SnmpVarBind[][])rv1;

				for (int i = 0; i < vbs.length; i++)
				{
					if (!vbs[i][0].getVariable().toString().equals(""))
		            {
		            	Props.setProperty(vbs[i][0].getVariable().toString(),"true");
		            }
				}
			}
	    	/////先查询是否正在使用

			String oid1[] = new String[] {".1.3.6.1.4.1.3646.1300.100.5.3.2.1.3"};

			Object rv = miniDslamUtil.queryValues(oid1, null, 6);

			if (rv == null || (rv instanceof SnmpNull))
			{
				if (miniDslamUtil.getLastErrorCode() == 22)
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this),
						"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				}
				else if (miniDslamUtil.getLastErrorString() != null)
                {
                	SNMPUtil.showStatus(UIUtil.getFrame(this),
                		"Query Result", miniDslamUtil.getLastErrorString(), 0);
                }

                if (miniDslamUtil.getLastErrorString() == null)
				{
					return Vector1;
				}
			}

			SnmpVarBind vbs[][] = (SnmpVarBind[][])rv;

			if (vbs != null && vbs.length > 0)
			{
				for (int i = 0; i < vbs.length; i++)
				{
					String idtemp = "";
					int []oidtemp = vbs[i][0].getObjectID().toIntArray();

					// the profile name is encoded in the OID index, one character per sub-identifier
					for (int j = 14; j < oidtemp.length; j++)
					{
						// Same byte narrowing as in deleteOldProfile2: 65 gives 'A', and values
						// above 127 come out sign-extended.
						idtemp = idtemp + (char)(byte)(oidtemp[j]);
					}

					if (Props.getProperty(idtemp) != null)
					{
						Vector1.add(idtemp);
					}
					else
					{
			    		SnmpVar vars[] = new SnmpVar[] {new SnmpInt(6)};
			    		String oid2[] = new String[] {vbs[i][0].getObjectID().toString()};
				 		wait = true;
						error = false;

						miniDslamUtil.setValues(oid2, vars, 2, "Old Multicast Service Profile Delete" + (i + 1));

						if(!waitForResponce())
						{
							return null;
						}
					}
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return Vector1;
	}

	/**
	 * Channel profiles are in use when any service profile's bitmap includes them. Rows are
	 * matched by the value in the second queried column, and the delete is sent to the first
	 * column's OID of the same row.
	 */
	public Vector deleteOldProfile4()
	{
		Vector Vector1 = new Vector();
		Properties Props = new Properties();

		try
		{
	    	String oid[] = new String[] {".1.3.6.1.4.1.3646.1300.100.5.3.2.1.2"};

			/////先查询是否正在使用
	    	Object rv1 = miniDslamUtil.queryValues(oid[0], 6);

			if (rv1 == null || (rv1 instanceof SnmpNull))
			{
				if (miniDslamUtil.getLastErrorCode() == 22)
				{
				}
				else if (miniDslamUtil.getLastErrorString() != null)
                {
                }
			}
			else
			{
				SnmpVarBind vbs[][] = (SnmpVarBind[][])rv1;

				for (int i = 0; i < vbs.length; i++)
				{
					// Each bitmap expands to a list of channel values. Every value is recorded as
					// a key, so a channel shared by several service profiles is still kept.
					Vector vectemp = MulticastServiceProfileBitMap.BitMaptoChannel1(vbs[i][0].getVariable().toString());

						if (!vectemp.isEmpty())
						{
							// lastIndexOf(lastElement) is at least the last index, so this loop
							// visits every element of the list.
							for (int j = 0; j <= vectemp.lastIndexOf(vectemp.lastElement()); j++)
							{
		            			Props.setProperty(vectemp.get(j).toString(),"true");
							}
		            	}
				}
			}
	    	/////先查询是否正在使用

			String oid1[] = new String[] {".1.3.6.1.4.1.3646.1300.100.5.1.2.1.6", ".1.3.6.1.4.1.3646.1300.100.5.1.2.1.1"};

			Object rv = miniDslamUtil.queryValues(oid1, null, 6);

			if (rv == null || (rv instanceof SnmpNull))
			{
				if (miniDslamUtil.getLastErrorCode() == 22)
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this),
						"Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				}
				else if (miniDslamUtil.getLastErrorString() != null)
                {
                	SNMPUtil.showStatus(UIUtil.getFrame(this),
                		"Query Result", miniDslamUtil.getLastErrorString(), 0);
                }

                if (miniDslamUtil.getLastErrorString() == null)
				{
					return Vector1;
				}
			}

			SnmpVarBind vbs[][] = (SnmpVarBind[][])rv;

			if (vbs != null && vbs.length > 0)
			{
				for (int i = 0; i < vbs.length; i++)
				{
					// Column 1 holds the channel value that is compared with the bitmap entries.
					// Column 0 is only used for its OID.
					String idtemp = vbs[i][1].getVariable().toString();

					if (Props.getProperty(idtemp) != null)
					{
						Vector1.add(idtemp);
					}
					else
					{
			    		SnmpVar vars[] = new SnmpVar[] {new SnmpInt(6)};
			    		String oid2[] = new String[] {vbs[i][0].getObjectID().toString()};
				 		wait = true;
						error = false;

						miniDslamUtil.setValues(oid2, vars, 2, "Old Multicast Profile Delete" + (i + 1));

						if(!waitForResponce())
						{
							return null;
						}
					}
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return Vector1;
	}
	/**
	 * Tab index to table: 0 is jTable3 (IP traffic), 1 is jTable5 (channel), 2 is jTable4
	 * (multicast service). Any other tab shows the dialog with no data set.
	 */
	public void exportBtn_actionPerformed(ActionEvent e)
	{
		ExportDialog exd = ExportDialog.getInstance(UIUtil.getWindow(this));

		Vector head = new Vector();

		Vector data = new Vector();

		if(jTabbedPane1.getSelectedIndex() == 0)
		{
			//export
				exd.addExportHeader("Title", "IP Traffic Profile Template");
				exd.addDefaultExportHeader(props);

			DefaultTableModel dtm3 = (DefaultTableModel) jTable3.getModel();
			Vector vector_data = dtm3.getDataVector();

			for(int j = 0; j < dtm3.getColumnCount();j++)
			{
				head.add(dtm3.getColumnName(j));
			}
			// Row 0 of the export is the header, so table row k goes to position k+1.
			data.add(0,head);

			for(int k = 0; k < vector_data.size(); k++)
			{
				// Each row is copied, so replacing the icon cell with text below does not change
				// the table model.
				data.add(k+1,new Vector((Vector)vector_data.get(k)));

		    	// The first cell holds an icon path. A path ending in Enable.png or Disable.png is
		    	// written out as "enable" or "disable". Any other value is left unchanged.
		    	if (((Vector)vector_data.get(k)).get(0).toString().endsWith("Enable.png"))
		    	{
		    		((Vector)data.get(k+1)).remove(0);
		    		((Vector)data.get(k+1)).add(0,"enable");
		    	}
		    	else if (((Vector)vector_data.get(k)).get(0).toString().endsWith("Disable.png"))
		    	{
		    		((Vector)data.get(k+1)).remove(0);
		    		((Vector)data.get(k+1)).add(0,"disable");
		    	}

			}

    			exd.setExportData(data);

		}
		else if (jTabbedPane1.getSelectedIndex() == 2)
		{
			//export
				exd.addExportHeader("Title", "Multicast Service Profile Template");
				exd.addDefaultExportHeader(props);

			DefaultTableModel dtm4 = (DefaultTableModel) jTable4.getModel();
			Vector vector_data = dtm4.getDataVector();

			for(int j = 0; j < dtm4.getColumnCount();j++)
			{
				head.add(dtm4.getColumnName(j));
			}
			data.add(0,head);

			for(int k = 0; k < vector_data.size(); k++)
			{
				data.add(k+1,new Vector((Vector)vector_data.get(k)));

		    	if (((Vector)vector_data.get(k)).get(0).toString().endsWith("Enable.png"))
		    	{
		    		((Vector)data.get(k+1)).remove(0);
		    		((Vector)data.get(k+1)).add(0,"enable");
		    	}
		    	else if (((Vector)vector_data.get(k)).get(0).toString().endsWith("Disable.png"))
		    	{
		    		((Vector)data.get(k+1)).remove(0);
		    		((Vector)data.get(k+1)).add(0,"disable");
		    	}

			}

    			exd.setExportData(data);

		}
		else if (jTabbedPane1.getSelectedIndex() == 1)
		{
			//export
				exd.addExportHeader("Title", "Multicast Channel Profile Template");
				exd.addDefaultExportHeader(props);
			DefaultTableModel dtm5 = (DefaultTableModel) jTable5.getModel();
			Vector vector_data = dtm5.getDataVector();

			for(int j = 0; j < dtm5.getColumnCount();j++)
			{
				head.add(dtm5.getColumnName(j));
			}
			data.add(0,head);

			for(int k = 0; k < vector_data.size(); k++)
			{
				data.add(k+1,new Vector((Vector)vector_data.get(k)));

		    	if (((Vector)vector_data.get(k)).get(0).toString().endsWith("Enable.png"))
		    	{
		    		((Vector)data.get(k+1)).remove(0);
		    		((Vector)data.get(k+1)).add(0,"enable");
		    	}
		    	else if (((Vector)vector_data.get(k)).get(0).toString().endsWith("Disable.png"))
		    	{
		    		((Vector)data.get(k+1)).remove(0);
		    		((Vector)data.get(k+1)).add(0,"disable");
		    	}

			}

    			exd.setExportData(data);

		}

		exd.setVisible(true);
	}

	/**
	 * The buttons are disabled because any selection belonged to the table that was showing
	 * before. panel is set to the profile kind of the new tab (0 to 2, 2 to 3, 1 to 4) before the
	 * query thread starts.
	 */
	public void jTabbedPane1_stateChanged(ChangeEvent e)
	{
		detailsBtn.setEnabled(false);
		deleteBtn.setEnabled(false);
		modifyBtn.setEnabled(false);

	if (jTabbedPane1.getSelectedIndex() == 0 && panel != 0)
	{
		panel = 2;
	}
	else if (jTabbedPane1.getSelectedIndex() == 2 && panel != 3)
	{
		panel = 3;
	}
	else if (jTabbedPane1.getSelectedIndex() == 1 && panel != 4)
	{
		panel = 4;
	}
		startQueryThread();
	}

	/**
	 * A single click enables or disables the row buttons depending on whether a row is selected. A
	 * double click opens the line profile dialog in read-only detail mode (actionType 2).
	 */
	public void jTable1_mouseClicked(MouseEvent e)
	{
		if (jTable1.getSelectedRow() != -1)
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

		if (e.getClickCount() >= 2)
		{
			actionType = 2;
			profilePanel0.okBtn.setVisible(false);
			profilePanel0.cancelBtn.setText("Close");
			profilePanel0.profileNameTF.setEditable(false);
			profileDlg0.setTitle("xDSL Line Profile");
			UIUtil.centerWindow(profileDlg0);
	        (new Thread(new Runnable() {public void run()
				{
					refreshdlg0();
				}})).start();
			profileDlg0.setVisible(true);
		}
	}

	public void jTable2_mouseClicked(MouseEvent e)
	{
		if (jTable2.getSelectedRow() != -1)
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

		if (e.getClickCount() >= 2)
		{
			actionType = 2;
			profilePanel1.okBtn.setVisible(false);
			profilePanel1.cancelBtn.setText("Close");
			profilePanel1.jTextField1.setEditable(false);
			profileDlg1.setTitle("xDSL PM Threshold Profile");
			UIUtil.centerWindow(profileDlg1);
	        (new Thread(new Runnable() {public void run()
				{
					refreshdlg1();
				}})).start();
			profileDlg1.setVisible(true);
		}
	}

	public void jTable3_mouseClicked(MouseEvent e)
	{
		if (jTable3.getSelectedRow() != -1)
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

		if (e.getClickCount() >= 2)
		{
			actionType = 2;
			profilePanel2.okBtn.setVisible(false);
			profilePanel2.cancelBtn.setText("Close");
			profilePanel2.jTextField1.setEditable(false);
			profileDlg2.setTitle("xDSL IP Traffic Profile");
			UIUtil.centerWindow(profileDlg2);
	        (new Thread(new Runnable() {public void run()
				{
					refreshdlg2();
				}})).start();
			profileDlg2.setVisible(true);
		}
	}

	/**
	 * Unlike the other tables, this one resets the header on every click. A double click also
	 * clears jTable5 and refreshes table 4 before opening the dialog.
	 */
	public void jTable4_mouseClicked(MouseEvent e)
	{
		if (jTable4.getSelectedRow() != -1)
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
		
		initTableHeader(false);
		
		if (e.getClickCount() >= 2)
		{
			actionType = 2;
			
			((DefaultTableModel)jTable5.getModel()).setRowCount(0);
				refreshtable4();			
			
			profilePanel3.okBtn.setVisible(false);
			profilePanel3.cancelBtn.setText("Close");
			profilePanel3.jTextField1.setEditable(false);
			profileDlg3.setTitle("xDSL Multicast Service Profile");
			UIUtil.centerWindow(profileDlg3);
	        (new Thread(new Runnable() {public void run()
				{
					refreshdlg3();
				}})).start();
			profileDlg3.setVisible(true);
		}
	}

	public void jTable5_mouseClicked(MouseEvent e)
	{
		if (jTable5.getSelectedRow() != -1)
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

		if (e.getClickCount() >= 2)
		{
			actionType = 2;
			profilePanel4.okBtn.setVisible(false);
			profilePanel4.cancelBtn.setText("Close");
			// This dialog locks its key field with a spinner instead of a text field.
			profilePanel4.jSpinner1.setEnabled(false);
			profileDlg4.setTitle("xDSL Multicast Channel Profile");
			UIUtil.centerWindow(profileDlg4);
	        (new Thread(new Runnable() {public void run()
				{
					refreshdlg4();
				}})).start();
			profileDlg4.setVisible(true);
		}
	}

    /**
     * Enter on a focused button triggers its click, but only while the button is enabled, so a
     * disabled button does not act on the key press.
     */
    void refreshBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled())
        {
            refreshBtn.doClick();
        }
    }

    void addBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled())
        {
            addBtn.doClick();
        }
    }

    void modifyBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled())
        {
            modifyBtn.doClick();
        }
    }

    void deleteBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled())
        {
            deleteBtn.doClick();
        }
    }

    void detailsBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && detailsBtn.isEnabled())
        {
            detailsBtn.doClick();
        }
    }

    void templateBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && templateBtn.isEnabled())
        {
            templateBtn.doClick();
        }
    }

    void exportBtn_keyReleased(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled())
        {
            exportBtn.doClick();
        }
    }
}
