package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.table.DefaultTableModel;

public class ADSLProfileList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
	private boolean wait = false;
	private boolean error = false;
	private String CONFIG_ACTION = "";

	private boolean []v1 = {false, false, false, false, false, false, false, false};
	private int v2 = 0;

	private SNMPUtil miniDslamUtil = null;
	boolean isThreadStop = false;
	private int panel = 0;

	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JButton exportBtn = new JButton();
	JButton templateBtn = new JButton();
	JButton refreshBtn = new JButton();
	JButton addBtn = new JButton();
	SortTable jTable1 = new SortTable();
	SortTable jTable5 = new SortTable();
	XDSLLineProfile profilePanel0 = new XDSLLineProfile();
	JButton commitBtn = new JButton();

	public void refreshtable4()
	{
		Object queryResult = null;
		boolean error = false;
		try
		{
			// Six columns are requested per row, and the row loop reads results[i][0..5]. The
			// column count must match the table model.
			queryResult = miniDslamUtil.queryValues(queryOIDList5, null, 6);
			if ((queryResult == null) || (queryResult instanceof SnmpNull))
			{
				// Error code 22 is reported with the timeout text; other errors show the library's
				// error string, if there is one.
				if (miniDslamUtil.getLastErrorCode() == 22)
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				}
				else
				{
					if (miniDslamUtil.getLastErrorString() != null)
					{
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
					}
				}
				refreshBtn.setEnabled(true);
				// With an error string present, only the refresh button is re-enabled here.
				// Without one, error is set and execution falls through to the cast below. An
				// SnmpNull result then throws ClassCastException, which is caught, leaving the
				// reduced button set.
				if (miniDslamUtil.getLastErrorString() != null)
				{
				return;
				}
				
				error = true;
			}

			SnmpVarBind[][] results = (SnmpVarBind[][])queryResult;
			Object[][] tVector = null;
			if ((results != null) && (results.length > 0))
			{
				tVector = new Object[results.length][6];
				for (int i = 0; i < tVector.length; i++)
				{
					// Column 5 maps "1" to Enable; every other value, including an empty one,
					// shows Disable.
					if(results[i][5].getVariable().toString().equals("1"))
						tVector[i][5] = ("Enable");
					else
						tVector[i][5] = ("Disable");
					tVector[i][0] = results[i][0].getVariable().toString();
					tVector[i][1] = results[i][1].getVariable().toString();
					tVector[i][2] = results[i][2].getVariable().toString();
					// Column 3 maps only 0..3 to low..highest; any other value leaves the cell
					// null.
					if(results[i][3].getVariable().toString().equals("0"))
						tVector[i][3] = ("low");
					else if(results[i][3].getVariable().toString().equals("1"))
						tVector[i][3] = ("medium");
					else if(results[i][3].getVariable().toString().equals("2"))
						tVector[i][3] = ("high");
					else if(results[i][3].getVariable().toString().equals("3"))
						tVector[i][3] = ("highest");
					tVector[i][4] = results[i][4].getVariable().toString();

					if (tVector != null)
					{
						((DefaultTableModel) jTable5.getModel()).addRow(tVector[i]);
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		if (error)
		{
			refreshBtn.setEnabled(true);
			addBtn.setEnabled(true);
		}
		else
        {
			addBtn.setEnabled(true);
			refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            templateBtn.setEnabled(true);
            commitBtn.setEnabled(true);
		}
	}

	public void run()
	{
		// The buttons and tabs stay disabled for the whole query so a second refresh or tab switch
		// cannot start while this one is filling a table.
		setBusyCursor();
		setBtnState(false);
			jTabbedPane1.setEnabled(false);
		clearScreen();

		try
		{
			if (isThreadStop)
			{
				return;
			}

			// panel picks the table to reload. Values outside 0..4 load nothing, but the controls
			// are still re-enabled below.
			if (panel == 4)
			{
				refreshtable4();
			}
			else if (panel == 3)
			{
				refreshtable3();
			}
			else if (panel == 2)
			{
				refreshtable5();
			}
			else if (panel == 1)
			{
				refreshtable1();
			}
			else if (panel == 0)
			{
				refreshtable0();
			}
		}
		catch (Exception e)
		{
	        e.printStackTrace();
	      }

			// These lines run after any exception as well, so the screen never stays locked.
			addBtn.setEnabled(true);
			refreshBtn.setEnabled(true);
			exportBtn.setEnabled(true);
			templateBtn.setEnabled(true);
			commitBtn.setEnabled(true);
	        jTabbedPane1.setEnabled(true);
	        jTabbedPane1.requestFocus();
		setNormalCursor();
	}

	boolean waitForResponce() throws InterruptedException
	{
		// timeOutCount counts milliseconds slept before the latest check. With a limit of 1000,
		// false is returned after the sixth sleep, about 1.5 s.
		int timeOutCount = 0;
		while (true)
		{
			Thread.sleep(250);
			// error is tested before wait, so a failure reported by setResult wins even if wait
			// was also cleared.
			if (error)
			{
				return false;
			}
			if (!wait)
			{
				return true;
			}
			if (timeOutCount > SNMPUtil.CONFIGTASK_TIME_OUT)
			{
				return false;
			}
			timeOutCount += 250;
		}
	}

	public void setResult(ConfigResultEvent cre)
	{
		Vector configResult = SNMPUtil.getConfigResult(cre);
		// The "Check PVC" path only sets error or clears wait for waitForResponce. It leaves the
		// buttons, cursor and table alone, and CONFIG_ACTION is cleared for the next request.
		if (CONFIG_ACTION.equals("Check PVC"))
		{
			if (!SNMPUtil.isConfigSuccess(configResult))
			{
				error = true;
				if (SNMPUtil.isTimeOut(configResult))
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				}
				else
				{
					SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configResult);
				}
			}
			else
			{
				wait = false;
			}
			CONFIG_ACTION = "";
			return;
		}
		
		// Any other action re-enables the buttons and always requeries, whether or not the
		// configuration succeeded.
		addBtn.setEnabled(true);
		refreshBtn.setEnabled(true);
		exportBtn.setEnabled(true);
		templateBtn.setEnabled(true);
		commitBtn.setEnabled(true);
		if (CONFIG_ACTION.equals("DELETE PROFILE"))
		{
			CONFIG_ACTION="";
			if (SNMPUtil.isConfigSuccess(configResult))
			{
				showMessage("Delete Profile Successed!");
			}
		}

		if (!SNMPUtil.isConfigSuccess(configResult))
		{
			if (SNMPUtil.isTimeOut(configResult))
			{
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
			}
			else
			{
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configResult);
			}
		}
		// The requery runs on a new thread, so the table is rebuilt after the result dialogs are
		// shown.
		startQueryThread();
		setNormalCursor();
	}

	public static void main(String[] args)
	{
		JFrame jframe = new JFrame();
		jframe.setTitle("ADSL Profile List Test");
		jframe.setSize(600, 480);
		ADSLProfileList_Screen profileListJPanel1 = new ADSLProfileList_Screen();
		jframe.getContentPane().add(profileListJPanel1);
		// 3 is JFrame.EXIT_ON_CLOSE, so closing this test frame ends the JVM.
		jframe.setDefaultCloseOperation(3);
		jframe.setVisible(true);
		jframe.show();
		SNMPUtil.initForTest(profileListJPanel1);
	}

	//==== For Line Standard Data Access ===///
	// Adds the bit value of each selected line standard check box to v2
	private int lineStandardDataAcces()
	{
		if (profilePanel0.jCheckBox1.isSelected())
		{
			v2 += 1;
		}

		if (profilePanel0.jCheckBox2.isSelected())
		{
			v2 += 2;
		}

		if (profilePanel0.jCheckBox3.isSelected())
		{
			v2 += 4;
		}

		if (profilePanel0.jCheckBox4.isSelected())
		{
			v2 += 8;
		}

		if (profilePanel0.jCheckBox5.isSelected())
		{
			v2 += 16;
		}

		if (profilePanel0.jCheckBox6.isSelected())
		{
			v2 += 32;
		}

		if (profilePanel0.jCheckBox7.isSelected())
		{
			v2 += 64;
		}

		if (profilePanel0.jCheckBox8.isSelected())
		{
			v2 += 128;
		}

		return v2;
	}

	// Splits the bit mask into v1, highest bit first
	private void lineStandardDataAccess(int standardData)
	{
		if(standardData/128 == 1)
		{
			v1[0] = true;
			standardData = standardData - 128;
		}
		if(standardData/64 == 1)
		{
			v1[1] = true;
			standardData = standardData - 64;
		}
		if(standardData/32 == 1)
		{
			v1[2] = true;
			standardData = standardData - 32;
		}
		if(standardData/16 == 1)
		{
			v1[3] = true;
			standardData = standardData - 16;
		}
		if(standardData/8 == 1)
		{
			v1[4] = true;
			standardData = standardData - 8;
		}
		if(standardData/4 == 1)
		{
			v1[5] = true;
			standardData = standardData - 4;
		}
		if(standardData/2 == 1)
		{
			v1[6] = true;
			standardData = standardData - 2;
		}
		if(standardData/1 == 1)
		{
			v1[7] = true;
			standardData = standardData - 1;
		}
	}

	//==========================================//
	public void refreshdlg0()
	{
		// getSelectedRow returns -1 when no row is selected. Callers must make sure a row is
		// selected before this runs.
		int SelectedValue = jTable1.getSelectedRow();
		profilePanel0.profileNameTF.setText(jTable1.getValueAt(SelectedValue, 0).toString());
		String index = jTable1.getValueAt(SelectedValue, 0).toString();

		// Each column OID is suffixed with the profile name (column 0) encoded by strToOid, so
		// every query addresses this one profile's row.
		String[] queryOIDList7 = {".1.3.6.1.2.1.10.94.1.1.14.1.15."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.29."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.5."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.8."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.4."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.7."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.6."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.19."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.22."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.18."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.21."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.20."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.9."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.10."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.23."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.24."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.11."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.12."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.13."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.14."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.15."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.25."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.26."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.27."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.28."+SNMPUtil.strToOid(index),
		".1.3.6.1.2.1.10.94.1.1.14.1.29."+SNMPUtil.strToOid(index),

		".1.3.6.1.4.1.3646.1300.6.2.1.5.1.1."+SNMPUtil.strToOid(index),
		".1.3.6.1.4.1.3646.1300.6.2.1.5.1.2."+SNMPUtil.strToOid(index),
		".1.3.6.1.4.1.3646.1300.6.2.1.5.1.4."+SNMPUtil.strToOid(index),
		".1.3.6.1.4.1.3646.1300.6.2.1.5.1.5."+SNMPUtil.strToOid(index),
		".1.3.6.1.4.1.3646.1300.6.2.1.5.1.6."+SNMPUtil.strToOid(index),
		".1.3.6.1.4.1.3646.1300.6.2.1.5.1.7."+SNMPUtil.strToOid(index),
		".1.3.6.1.4.1.3646.1300.6.2.1.5.1.8."+SNMPUtil.strToOid(index),
		".1.3.6.1.4.1.3646.1300.6.2.1.5.1.9."+SNMPUtil.strToOid(index),
		".1.3.6.1.4.1.3646.1300.6.2.1.5.1.10."+SNMPUtil.strToOid(index),
		".1.3.6.1.4.1.3646.1300.6.2.1.5.1.11."+SNMPUtil.strToOid(index),
		".1.3.6.1.4.1.3646.1300.6.2.1.5.1.12."+SNMPUtil.strToOid(index)
		};

		// The second argument is passed through to queryValues; the result is read as one SnmpVar
		// per OID, in list order.
		SnmpVar[] queryResult = (SnmpVar[])miniDslamUtil.queryValues(queryOIDList7, 2);

		if(jTable1.getValueAt(SelectedValue, 3).toString() == "Fixed")
		{
			profilePanel0.jRadioButton3.setSelected(true);
			profilePanel0.jRadioButton3_actionPerformed(null);
		}
		else if(jTable1.getValueAt(SelectedValue,3).toString() == "Adaptive/Startup")
		{
			profilePanel0.jRadioButton4.setSelected(true);
			profilePanel0.jRadioButton4_actionPerformed(null);
		}
		else if(jTable1.getValueAt(SelectedValue,3).toString() == "Adaptive/Runtime")
		{
			profilePanel0.jRadioButton5.setSelected(true);
			profilePanel0.jRadioButton5_actionPerformed(null);
		}
		// Result positions follow the order of queryOIDList7, so 21 is the .25 column and 23 the
		// .27 column. Adding, removing or reordering an OID above shifts every index used below.
		profilePanel0.jSpinner1.setValue(new Integer(Integer.parseInt(queryResult[21].toString())/1000));
		profilePanel0.jSpinner2.setValue(new Integer(Integer.parseInt(queryResult[23].toString())/1000));
		profilePanel0.jSpinner4.setValue(new Integer(Integer.parseInt(queryResult[16].toString())/1000));
		profilePanel0.jSpinner5.setValue(new Integer(Integer.parseInt(queryResult[18].toString())/1000));
		profilePanel0.jSpinner9.setValue(new Integer(queryResult[2].toString()));
		profilePanel0.jSpinner10.setValue(new Integer(queryResult[3].toString()));
		profilePanel0.jSpinner11.setValue(new Integer(queryResult[4].toString()));
		profilePanel0.jSpinner12.setValue(new Integer(queryResult[5].toString()));
		profilePanel0.jSpinner13.setValue(new Integer(queryResult[6].toString()));
		profilePanel0.jSpinner16.setValue(new Integer(queryResult[7].toString()));
		profilePanel0.jSpinner17.setValue(new Integer(queryResult[8].toString()));
		profilePanel0.jSpinner18.setValue(new Integer(queryResult[9].toString()));
		profilePanel0.jSpinner19.setValue(new Integer(queryResult[10].toString()));
		profilePanel0.jSpinner20.setValue(new Integer(queryResult[11].toString()));
		profilePanel0.jSpinner7.setValue(new Integer(queryResult[12].toString()));
		profilePanel0.jSpinner8.setValue(new Integer(queryResult[13].toString()));
		profilePanel0.jSpinner14.setValue(new Integer(queryResult[14].toString()));
		profilePanel0.jSpinner15.setValue(new Integer(queryResult[15].toString()));
		profilePanel0.jSpinner22.setValue(new Integer(queryResult[26].toString()));
		profilePanel0.jSpinner21.setValue(new Integer(queryResult[27].toString()));

		if(jTable1.getValueAt(SelectedValue,2).toString() == "Interleave")
		{
			profilePanel0.jRadioButton1.setSelected(true);
			profilePanel0.jRadioButton1_actionPerformed(null);
			profilePanel0.jSpinner6.setValue(new Integer(queryResult[20].toString()));				
			profilePanel0.jSpinner3.setValue(new Integer(queryResult[25].toString()));
		}
		else if(jTable1.getValueAt(SelectedValue,2).toString() == "Fast")
		{
			profilePanel0.jRadioButton2.setSelected(true);
			profilePanel0.jRadioButton2_actionPerformed(null);
			profilePanel0.jSpinner6.setValue(new Integer(queryResult[20].toString()));				
			profilePanel0.jSpinner3.setValue(new Integer(queryResult[25].toString()));
		}

		// Position 28 is the first enterprise OID. 0 selects jRadioButton7 and 1 selects
		// jRadioButton6; any other value leaves the previous selection.
		if(queryResult[28].toString().equals("0"))
		{
			profilePanel0.jRadioButton7.setSelected(true);
			profilePanel0.jRadioButton7_actionPerformed(null);
		}
		else if( queryResult[28].toString().equals("1") )
		{
			profilePanel0.jRadioButton6.setSelected(true);
			profilePanel0.jRadioButton6_actionPerformed(null);
		}
		// These spinners show the device value divided by 1000 with integer division, so 8160
		// shows as 8. Writes back need the same scale.
		profilePanel0.jSpinner23.setValue(new Integer(Integer.parseInt(queryResult[29].toString())/1000));
		profilePanel0.jSpinner24.setValue(new Integer(Integer.parseInt(queryResult[30].toString())/1000));
		profilePanel0.jSpinner25.setValue(new Integer(queryResult[32].toString()));
		profilePanel0.jSpinner26.setValue(new Integer(queryResult[31].toString()));

		if(Integer.parseInt(queryResult[33].toString()) == 0)
		profilePanel0.CPEL3StateRequestRejectRadio.setSelected(true);
		else
		profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true);

		profilePanel0.jComboBox2.setSelectedIndex(Integer.parseInt(queryResult[34].toString()));

		profilePanel0.jComboBox1.setSelectedIndex(Integer.parseInt(queryResult[35].toString()));

		// The last OID (enterprise column .12) holds the line standard bit mask that is decoded
		// into v1.
		lineStandardDataAccess(Integer.parseInt(queryResult[36].toString()));


		// The check boxes run in the opposite order to v1: jCheckBox1 is the 1 bit (v1[7]) and
		// jCheckBox8 the 128 bit (v1[0]). This matches the weights in lineStandardDataAcces.
		profilePanel0.jCheckBox1.setSelected(v1[7]);
		profilePanel0.jCheckBox2.setSelected(v1[6]);
		profilePanel0.jCheckBox3.setSelected(v1[5]);
		profilePanel0.jCheckBox4.setSelected(v1[4]);
		profilePanel0.jCheckBox5.setSelected(v1[3]);
		profilePanel0.jCheckBox6.setSelected(v1[2]);
		profilePanel0.jCheckBox7.setSelected(v1[1]);
		profilePanel0.jCheckBox8.setSelected(v1[0]);


		// reset the decoded bits for the next read
		for (int i = 0; i < v1.length; i++)
		{
			v1[i] = false;
		}
	}               
}
