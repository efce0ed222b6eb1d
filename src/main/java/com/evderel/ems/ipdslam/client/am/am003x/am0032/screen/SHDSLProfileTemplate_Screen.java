/*
 * A Swing panel for keeping SHDSL line and PM threshold profile templates in user storage and
 * pushing chosen ones to a device over SNMP. Each tab lists one template kind; run(), on a
 * background thread, clears and refills the table of the tab recorded in panel. Add, Modify and
 * Detail share one modal dialog per kind, and actionType tells the OK handler whether to add or
 * update. A download writes each chosen template as one multi-value SNMP set, then waits on the
 * wait/error flags that setResult changes when the device replies. customInit must run before any
 * dialog is opened, since it creates both dialogs.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.NameCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.SHDSLLineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.SHDSLPMProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SHDSLLineProfile;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.SHDSLPMThresholdProfile;

/**
 * Runnable supplies the table reload that startQueryThread runs on a new thread.
 * ConfigResultListener supplies setResult, which ends each wait in waitForResponce.
 */
public class SHDSLProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
	/**
	 * Kept so exportBtn_actionPerformed can add the default export header; setProperties also
	 * copies it into po.
	 */
	Properties props = null;
	private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
	/**
	 * Handed to the SNMP helper in customInit and to CommitDialog, so the parameters set through
	 * setProperties reach both.
	 */
	private ParameterObject po = new ParameterObject();
	private Applet applet = null;
	/**
	 * Built in jbInit with this panel as its config-result listener, so every set it sends reports
	 * back through setResult.
	 */
	private SNMPUtil miniDslamUtil = null;

	/**
	 * Each startQueryThread call replaces this reference with a new thread. It does not stop or
	 * wait for the one before.
	 */
	private Thread queryThread = null;
	/**
	 * Set by stopQueryThread. run checks it only once, before it reads storage.
	 */
	boolean isThreadStop = false;

	/**
	 * Handshake for SNMP sets. A caller sets wait true and error false before setValues, setResult
	 * then clears wait or raises error, and waitForResponce polls both.
	 */
	private boolean wait = false;
	private boolean error = false;

	ImageIcon enable = new ImageIcon(IPDSLAMConstants.dir +"/icons/Enable.png");
	ImageIcon disable = new ImageIcon(IPDSLAMConstants.dir +"/icons/Disable.png");

	public final static int ADD = 1;
	public final static int MODIFY = 2;
	/**
	 * Written by the Add and Modify buttons and read by both OK listeners to choose add0/add1 or
	 * modify0/modify1.
	 */
	private int actionType = ADD;
	/**
	 * Index of the visible tab, 0 for Line and 1 for PM Threshold. The tab listener keeps it
	 * current, and run, clearScreen, getSelectedProfile and templateBtn_actionPerformed all read
	 * it.
	 */
	private int panel = 0;

	/**
	 * The first header is empty because initTable() finds the checkbox column by the name "" to
	 * fix its width. Column 1 holds the profile name that the lookups and the duplicate check
	 * read.
	 */
	String[] columnName1 = {"", "Profile Name", "Operation Mode", "MaxRate / MinRate", "Transmission Mode"};
	String[] columnName2 = {"", "Profile Name", "CO Min SNR Margin", "CO Max Loop Attn", "CO 15Min ES / SES / UAS / LOSWS / CRC"};

	/**
	 * These stay null until customInit builds them around profilePanel0 and profilePanel1.
	 */
	JDialog profileDlg0 = null;
	JDialog profileDlg1 = null;

	SHDSLLineProfile profilePanel0 = new SHDSLLineProfile();
	SHDSLPMThresholdProfile profilePanel1 = new SHDSLPMThresholdProfile();

	/**
	 * Each initTable call replaces this model, so after jbInit it refers to jTable2's model.
	 */
	SortTableModel sortTableModel = null;
	//Line
	private String[] queryOIDList1 = {
		".1.3.6.1.2.1.10.48.1.10.1.2",
		".1.3.6.1.2.1.10.48.1.10.1.3",
		".1.3.6.1.2.1.10.48.1.10.1.4",
		".1.3.6.1.2.1.10.48.1.10.1.5",
		".1.3.6.1.2.1.10.48.1.10.1.6",
		".1.3.6.1.2.1.10.48.1.10.1.7",
		".1.3.6.1.2.1.10.48.1.10.1.8",
		".1.3.6.1.2.1.10.48.1.10.1.9",
		".1.3.6.1.2.1.10.48.1.10.1.10",
		".1.3.6.1.2.1.10.48.1.10.1.11",
		".1.3.6.1.2.1.10.48.1.10.1.12",
		".1.3.6.1.2.1.10.48.1.10.1.13",
		".1.3.6.1.2.1.10.48.1.10.1.14",
		".1.3.6.1.2.1.10.48.1.10.1.15",
		".1.3.6.1.2.1.10.48.1.10.1.16"
	};

	//PM
	private String[] queryOIDList2 = {
		".1.3.6.1.2.1.10.48.1.11.1.2",
		".1.3.6.1.2.1.10.48.1.11.1.3",
		".1.3.6.1.2.1.10.48.1.11.1.4",
		".1.3.6.1.2.1.10.48.1.11.1.5",
		".1.3.6.1.2.1.10.48.1.11.1.6",
		".1.3.6.1.2.1.10.48.1.11.1.7",
		".1.3.6.1.2.1.10.48.1.11.1.8",
		".1.3.6.1.2.1.10.48.1.11.1.9"
	};

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	JButton exportBtn = new JButton();
	JButton templateBtn = new JButton();
	JButton deleteBtn = new JButton();
	JButton detailBtn = new JButton();
	JButton modifyBtn = new JButton();
	JButton addBtn = new JButton();
	JButton refreshBtn = new JButton();
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	JScrollPane jScrollPane2 = new JScrollPane();
	SortTable jTable1 = new SortTable();
	SortTable jTable2 = new SortTable();
	JPanel jPanel5 = new JPanel();
	BorderLayout borderLayout5 = new BorderLayout();
	JPanel jPanel6 = new JPanel();
	BorderLayout borderLayout6 = new BorderLayout();
	Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	/**
	 * customInit sets the maximum to 800. A download resets it to the number of chosen profiles.
	 */
	JProgressBar jProgressBar1 = new JProgressBar();

	/**
	 * Used by main. applet stays null and is passed as null to the SNMPUtil built in jbInit.
	 */
	public SHDSLProfileTemplate_Screen()
	{
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public SHDSLProfileTemplate_Screen(Applet applet)
	{
		this.applet = applet;
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Lays out the tabbed tables in the centre and the button row, with the progress bar above it,
	 * at the bottom. It wires the Enter-key and click adapters and the dialog OK and Cancel
	 * handlers, then builds the two table models and the SNMP helper.
	 */
	private void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		jPanel2.setBorder(border1);
		jPanel1.setBorder(border2);
		jPanel1.setLayout(borderLayout2);
		exportBtn.setText("Export");
		exportBtn.addKeyListener(new SHDSLProfileTemplate_Screen_exportBtn_keyAdapter(this));
		exportBtn.addActionListener(new SHDSLProfileTemplate_Screen_exportBtn_actionAdapter(this));
		templateBtn.setText("Download Selected Profiles to NE");
		templateBtn.addKeyListener(new SHDSLProfileTemplate_Screen_templateBtn_keyAdapter(this));
		templateBtn.addActionListener(new SHDSLProfileTemplate_Screen_templateBtn_actionAdapter(this));
		deleteBtn.setText("Delete");
		deleteBtn.addKeyListener(new SHDSLProfileTemplate_Screen_deleteBtn_keyAdapter(this));
		deleteBtn.addActionListener(new SHDSLProfileTemplate_Screen_deleteBtn_actionAdapter(this));
		detailBtn.setText("Detail");
		detailBtn.addKeyListener(new SHDSLProfileTemplate_Screen_detailBtn_keyAdapter(this));
		detailBtn.addActionListener(new SHDSLProfileTemplate_Screen_detailBtn_actionAdapter(this));
		modifyBtn.setText("Modify");
		modifyBtn.addKeyListener(new SHDSLProfileTemplate_Screen_modifyBtn_keyAdapter(this));
		modifyBtn.addActionListener(new SHDSLProfileTemplate_Screen_modifyBtn_actionAdapter(this));
		addBtn.setText("Add");
		addBtn.addKeyListener(new SHDSLProfileTemplate_Screen_addBtn_keyAdapter(this));
		addBtn.addActionListener(new SHDSLProfileTemplate_Screen_addBtn_actionAdapter(this));
		refreshBtn.setText("Rrefresh");
		refreshBtn.addKeyListener(new SHDSLProfileTemplate_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new SHDSLProfileTemplate_Screen_refreshBtn_actionAdapter(this));
		jPanel3.setLayout(borderLayout3);
		jPanel4.setLayout(borderLayout4);
		jTable1.addMouseListener(new SHDSLProfileTemplate_Screen_jTable1_mouseAdapter(this));
		jTable2.addMouseListener(new SHDSLProfileTemplate_Screen_jTable2_mouseAdapter(this));
		jPanel5.setLayout(borderLayout5);
		jPanel6.setLayout(borderLayout6);
		jPanel6.setBorder(border3);
		this.add(jPanel1, BorderLayout.CENTER);
		jPanel2.add(refreshBtn);
		jPanel2.add(addBtn);
		jPanel2.add(modifyBtn);
		jPanel2.add(deleteBtn);
		jPanel2.add(detailBtn);
		jPanel2.add(templateBtn);
		jPanel2.add(exportBtn);
		jPanel5.add(jPanel6, BorderLayout.NORTH);
		jPanel6.add(jProgressBar1, BorderLayout.NORTH);
		jPanel1.add(jTabbedPane1, BorderLayout.CENTER);
		jTabbedPane1.add(jPanel3, "Line");
		jTabbedPane1.add(jPanel4, "PM Threshold");
		jPanel4.add(jScrollPane2, BorderLayout.CENTER);
		jScrollPane2.getViewport().add(jTable2);
		jPanel3.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTable1);
		jPanel5.add(jPanel2, BorderLayout.CENTER);
		this.add(jPanel5, BorderLayout.SOUTH);
		//Line Profile Lister
		profilePanel0.okBtn.addActionListener(new ActionListener()
		{
			// A single OK button serves both add and edit. actionType, set when the dialog was
			// opened, picks which method runs.
			public void actionPerformed(ActionEvent e)
			{
				//add
				if(actionType == ADD)
				{
					add0();
				}
				//modify
				else if(actionType == MODIFY)
				{
					modify0();
				}
				// The table reloads after every OK press, even when validation kept the dialog
				// open, so the shown list always matches storage.
				startQueryThread();
				setNormalCursor();
			}
		});
		//PMT Profile Lister
		profilePanel1.okBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				//add
				if(actionType == ADD)
				{
					add1();
				}
				//modify
				else if(actionType == MODIFY)
				{
					modify1();
				}
				startQueryThread();
				setNormalCursor();
			}
		});
		// Cancel only hides the modal dialog. Nothing is written.
		profilePanel0.cancelBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				profileDlg0.setVisible(false);
			}
		});
		profilePanel1.cancelBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				profileDlg1.setVisible(false);
			}
		});
		// Column 0 becomes an editable Boolean checkbox that marks rows for download. The other
		// columns are read-only.
		this.initTable(jTable1, columnName1);
		this.initTable(jTable2, columnName2);
		// These three need a selected row. The table click handlers turn them on.
		detailBtn.setEnabled(false);
		deleteBtn.setEnabled(false);
		modifyBtn.setEnabled(false);
		jTabbedPane1.addChangeListener(new SHDSLProfileTemplate_Screen_jTabbedPane1_changeAdapter(this));
		UIUtil.setAllComponentFont(this);
		// With the no-argument constructor, applet is null at this point.
		miniDslamUtil = new SNMPUtil(applet);
		miniDslamUtil.setDebug(IPDSLAMConstants.debug);
		miniDslamUtil.setConfigResultListener(this);
	}

	/**
	 * Validates the line profile dialog, builds a new SHDSLLineProfileTemplate from its controls
	 * and adds it to user storage under the profile name. Each failed check shows a warning and
	 * returns with the dialog still open. On success, or on a storage exception, the dialog is
	 * hidden.
	 */
	public void add0()
	{
		if(profilePanel0.jTextField1.getText().equals(""))
		{
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
			"Data is blank!",
			"SHDSL Profile",
			JOptionPane.DEFAULT_OPTION,
			JOptionPane.WARNING_MESSAGE,
			null);
			return;
		}
		
		if(NameCheck.isInvalidName(profilePanel0.jTextField1.getText()))
		{
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
			"Invalid Profile name!",
			"SHDSL Profile",
			JOptionPane.DEFAULT_OPTION,
			JOptionPane.WARNING_MESSAGE,
			null);
			return;
		}
		
		// Names longer than 32 characters are refused. A 33-character name stops here even though
		// NameCheck accepted it.
		if(profilePanel0.jTextField1.getText().length() > 32)
		{
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
			"Line Profile name is too long! Its proper length must be no more than 32.",
			"Invalid Line Profile name",
			JOptionPane.DEFAULT_OPTION,
			JOptionPane.WARNING_MESSAGE,
			null);
			return;
		}
		
		// Duplicates are checked against the names in column 1 of the loaded table. A name that is
		// in storage but not in the table is caught later by the storage lookup.
		if(jTable1.getRowCount() > 0)
		{
			for(int i = 0; i < jTable1.getRowCount(); i++)
			{
				if(profilePanel0.jTextField1.getText().equals(jTable1.getValueAt(i, 1).toString()))
				{
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0),
					"The name has existed!",
					"SHDSL Profile",
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null);
					return;
				}
			}
		}
		// All four SNR margin checkboxes unchecked is refused. The dialog switches to its second
		// tab, where those boxes are.
		if(!(profilePanel0.jCheckBox1.isSelected() || profilePanel0.jCheckBox2.isSelected() || profilePanel0.jCheckBox3.isSelected() || profilePanel0.jCheckBox4.isSelected()))
		{
			profilePanel0.jTabbedPane1.setSelectedIndex(1);
			showMessage("At least one imte of SNR margins should be selected!");
			return;
		}
		// With jRadioButton2 selected, min must be strictly below max. For example, min 2048 and
		// max 2048 is refused, while the same values with jRadioButton1 pass.
		if (profilePanel0.jRadioButton2.isSelected() && Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) >= Integer.parseInt(profilePanel0.jSpinner2.getValue().toString()))
		{
			profilePanel0.jTabbedPane1.setSelectedIndex(0);
			showMessage("Maximum value should be greater than Minimum value!");
			return;
		}
		// Buttons are turned off here. Only the reload that the OK handler starts turns them back
		// on.
		setBusyCursor();
		setBtnState(false);
		String profileName = profilePanel0.jTextField1.getText();
		try
		{
			//check if the profile name exists
			Object o = (SHDSLLineProfileTemplate)storageAPI.getObject(profilePanel0.jTextField1.getText(), "SHDSLLineProfileTemplate");
			// A stored template with the same name ends the method here, before the dialog is
			// hidden.
			if(o != null)
				return;
			SHDSLLineProfileTemplate shdslLineProfileTemplate = new SHDSLLineProfileTemplate();
			shdslLineProfileTemplate.setProfileName(profileName);
			// The rate mode follows the spinner values, not the radio buttons. Equal min and max
			// store 1, anything else stores 2.
			if(Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) == Integer.parseInt(profilePanel0.jSpinner2.getValue().toString()))
				shdslLineProfileTemplate.setRateMode(1);
			else
				shdslLineProfileTemplate.setRateMode(2);
			// Spinners hold thousands, storage holds the full figure. A spinner value of 2048 is
			// stored as 2048000, and refreshtable0 and refreshdlg0 divide by 1000 again.
			shdslLineProfileTemplate.setMinRate(Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) * 1000);
			shdslLineProfileTemplate.setMaxRate(Integer.parseInt(profilePanel0.jSpinner2.getValue().toString()) * 1000);
			shdslLineProfileTemplate.setCurrentTargetMarginUp(Integer.parseInt(profilePanel0.jSpinner3.getValue().toString()));
			shdslLineProfileTemplate.setWorstTargetMarinUp(Integer.parseInt(profilePanel0.jSpinner4.getValue().toString()));
			shdslLineProfileTemplate.setCurrentTargetMarginDown(Integer.parseInt(profilePanel0.jSpinner5.getValue().toString()));
			shdslLineProfileTemplate.setWorstTargetMarinDown(Integer.parseInt(profilePanel0.jSpinner6.getValue().toString()));
			// The transmission mode is stored as a hex byte string ending in a colon. If no radio
			// button is selected, the empty string is stored.
			String s = "";
			if(profilePanel0.jRadioButton5.isSelected())
			{
				s = "80:";
			}
			else if(profilePanel0.jRadioButton6.isSelected())
			{
				s = "40:";
			}
			else if(profilePanel0.jRadioButton7.isSelected())
			{
				s = "C0:";
			}
			shdslLineProfileTemplate.setTxMode(s);
			// Each SNR margin checkbox adds one bit. Box 1 is 0x20, box 2 is 0x10, box 3 is 0x80
			// and box 4 is 0x40. With boxes 1 and 3 checked, the sum is 0xA0, stored as "a0:"
			// because toHexString gives lowercase digits. refreshdlg0 reads the same bits back.
			int intCheckVar = 0;
			if(profilePanel0.jCheckBox1.isSelected())
				intCheckVar += 0x20;
			if(profilePanel0.jCheckBox2.isSelected())
				intCheckVar += 0x10;
			if(profilePanel0.jCheckBox3.isSelected())
				intCheckVar += 0x80;
			if(profilePanel0.jCheckBox4.isSelected())
				intCheckVar += 0x40;
			String usedTargetMarginsStr = "";
			Integer value = new Integer(intCheckVar);
			usedTargetMarginsStr = Integer.toHexString(value.intValue());
			shdslLineProfileTemplate.setUsedTargetMargins(usedTargetMarginsStr + ":");
			// PSD mask is 1 for jRadioButton3 and 2 for jRadioButton4. Line probe is 1 for
			// jRadioButton9 and 2 for jRadioButton8. refreshdlg0 maps these back to the same
			// buttons.
			if(profilePanel0.jRadioButton3.isSelected())
				shdslLineProfileTemplate.setPSDMask(1);
			else if(profilePanel0.jRadioButton4.isSelected())
				shdslLineProfileTemplate.setPSDMask(2);
			if(profilePanel0.jRadioButton9.isSelected())
				shdslLineProfileTemplate.setLineProbe(1);
			else if(profilePanel0.jRadioButton8.isSelected())
				shdslLineProfileTemplate.setLineProbe(2);
			// The profile name is also the storage key. modify0 and the delete and lookup methods
			// find the template by that key.
			storageAPI.addObject(shdslLineProfileTemplate, profileName);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		profileDlg0.setVisible(false);
	}

	/**
	 * Rebuilds the line template from the dialog and replaces the stored one with the same name.
	 * The name checks are skipped because the Modify dialog makes the name field read-only.
	 */
	public void modify0()
	{
		if(!(profilePanel0.jCheckBox1.isSelected() || profilePanel0.jCheckBox2.isSelected() || profilePanel0.jCheckBox3.isSelected() || profilePanel0.jCheckBox4.isSelected()))
		{
			profilePanel0.jTabbedPane1.setSelectedIndex(1);
			showMessage("At least one imte of SNR margins should be selected!");
			return;
		}
		if (profilePanel0.jRadioButton2.isSelected() && Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) >= Integer.parseInt(profilePanel0.jSpinner2.getValue().toString()))
		{
			profilePanel0.jTabbedPane1.setSelectedIndex(0);
			showMessage("Maximum value should be greater than Minimum value!");
			return;
		}
		setBusyCursor();
		setBtnState(false);
		String profileName = profilePanel0.jTextField1.getText();
		try
		{
			//check if the profile name exists
			Object o = (SHDSLLineProfileTemplate)storageAPI.getObject(profilePanel0.jTextField1.getText(), "SHDSLLineProfileTemplate");
			// Only a template already in storage can be updated. If it has been deleted since the
			// list loaded, the method returns with the dialog still open.
			if(o == null)
				return;
			SHDSLLineProfileTemplate shdslLineProfileTemplate = new SHDSLLineProfileTemplate();
			shdslLineProfileTemplate.setProfileName(profileName);
			if(Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) == Integer.parseInt(profilePanel0.jSpinner2.getValue().toString()))
				shdslLineProfileTemplate.setRateMode(1);
			else
				shdslLineProfileTemplate.setRateMode(2);
			shdslLineProfileTemplate.setMinRate(Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) * 1000);
			shdslLineProfileTemplate.setMaxRate(Integer.parseInt(profilePanel0.jSpinner2.getValue().toString()) * 1000);
			shdslLineProfileTemplate.setCurrentTargetMarginUp(Integer.parseInt(profilePanel0.jSpinner3.getValue().toString()));
			shdslLineProfileTemplate.setWorstTargetMarinUp(Integer.parseInt(profilePanel0.jSpinner4.getValue().toString()));
			shdslLineProfileTemplate.setCurrentTargetMarginDown(Integer.parseInt(profilePanel0.jSpinner5.getValue().toString()));
			shdslLineProfileTemplate.setWorstTargetMarinDown(Integer.parseInt(profilePanel0.jSpinner6.getValue().toString()));
			String s = "";
			if(profilePanel0.jRadioButton5.isSelected())
			{
				s = "80:";
			}
			else if(profilePanel0.jRadioButton6.isSelected())
			{
				s = "40:";
			}
			else if(profilePanel0.jRadioButton7.isSelected())
			{
				s = "C0:";
			}
			shdslLineProfileTemplate.setTxMode(s);
			int intCheckVar = 0;
			if(profilePanel0.jCheckBox1.isSelected())
				intCheckVar += 0x20;
			if(profilePanel0.jCheckBox2.isSelected())
				intCheckVar += 0x10;
			if(profilePanel0.jCheckBox3.isSelected())
				intCheckVar += 0x80;
			if(profilePanel0.jCheckBox4.isSelected())
				intCheckVar += 0x40;
			String usedTargetMarginsStr = "";
			Integer value = new Integer(intCheckVar);
			usedTargetMarginsStr = Integer.toHexString(value.intValue());
			shdslLineProfileTemplate.setUsedTargetMargins(usedTargetMarginsStr + ":");
			if(profilePanel0.jRadioButton3.isSelected())
				shdslLineProfileTemplate.setPSDMask(1);
			else if(profilePanel0.jRadioButton4.isSelected())
				shdslLineProfileTemplate.setPSDMask(2);
			if(profilePanel0.jRadioButton9.isSelected())
				shdslLineProfileTemplate.setLineProbe(1);
			else if(profilePanel0.jRadioButton8.isSelected())
				shdslLineProfileTemplate.setLineProbe(2);
			// A new object replaces the stored one, so every field comes from the dialog, not from
			// the old template.
			storageAPI.updateObject(shdslLineProfileTemplate, profileName);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		profileDlg0.setVisible(false);
	}

	/**
	 * Validates the PM threshold dialog and adds a new SHDSLPMProfileTemplate under its name. It
	 * uses the same name checks as add0, but there is no margin or rate check.
	 */
	public void add1()
	{
		if(profilePanel1.jTextField1.getText().equals(""))
		{
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
			"Data is blank!",
			"SHDSL Profile",
			JOptionPane.DEFAULT_OPTION,
			JOptionPane.WARNING_MESSAGE,
			null);
			return;
		}
		
		if(NameCheck.isInvalidName(profilePanel1.jTextField1.getText()))
		{
			JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
			"Invalid Profile name!",
			"SHDSL Profile",
			JOptionPane.DEFAULT_OPTION,
			JOptionPane.WARNING_MESSAGE,
			null);
			return;
		}
		
		if(profilePanel1.jTextField1.getText().length() > 32)
		{
			JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
			"PM Profile name is too long! Its proper length must be no more than 32.",
			"Invalid PM Profile name",
			JOptionPane.DEFAULT_OPTION,
			JOptionPane.WARNING_MESSAGE,
			null);
			return;
		}		
		
		if(jTable2.getRowCount() > 0)
		{
			for(int i = 0; i < jTable2.getRowCount(); i++)
			{
				if(profilePanel1.jTextField1.getText().equals(jTable2.getValueAt(i, 1).toString()))
				{
					JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1),
					"The name has existed!",
					"SHDSL Profile",
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null);
					return;
				}
			}
		}
		setBusyCursor();
		setBtnState(false);
		String profileName = profilePanel1.jTextField1.getText();
		try
		{
			//check if the profile name exists
			Object o = (SHDSLPMProfileTemplate)storageAPI.getObject(profilePanel1.jTextField1.getText(), "SHDSLPMProfileTemplate");
			if(o != null)
				return;
			SHDSLPMProfileTemplate shdslPMProfileTemplate = new SHDSLPMProfileTemplate();
			shdslPMProfileTemplate.setProfileName(profileName);
			shdslPMProfileTemplate.setMinSNRMargin(Integer.parseInt(profilePanel1.jSpinner1.getValue().toString()));
			// 127 marks the loop attenuation threshold as unset. refreshtable1 shows it as "---"
			// and refreshdlg1 leaves checkbox 2 clear for it.
			if(profilePanel1.jCheckBox2.isSelected())
				shdslPMProfileTemplate.setMaxLoopAttenuation(Integer.parseInt(profilePanel1.jSpinner2.getValue().toString()));
			else
				shdslPMProfileTemplate.setMaxLoopAttenuation(127);
			shdslPMProfileTemplate.setES(Integer.parseInt(profilePanel1.jSpinner3.getValue().toString()));
			shdslPMProfileTemplate.setSES(Integer.parseInt(profilePanel1.jSpinner4.getValue().toString()));
			shdslPMProfileTemplate.setUAS(Integer.parseInt(profilePanel1.jSpinner5.getValue().toString()));
			shdslPMProfileTemplate.setLOSWS(Integer.parseInt(profilePanel1.jSpinner6.getValue().toString()));
			shdslPMProfileTemplate.setCRC(Integer.parseInt(profilePanel1.jSpinner7.getValue().toString()));
			storageAPI.addObject(shdslPMProfileTemplate, profileName);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		profileDlg1.setVisible(false);
	}

	/**
	 * Updates a stored PM template from the dialog. It has no field checks and returns early if no
	 * template with that name is stored.
	 */
	public void modify1()
	{
		setBusyCursor();
		setBtnState(false);
		String profileName = profilePanel1.jTextField1.getText();
		try
		{
			//check if the profile name exists
			Object o = (SHDSLPMProfileTemplate)storageAPI.getObject(profilePanel1.jTextField1.getText(), "SHDSLPMProfileTemplate");
			if(o == null)
				return;
			SHDSLPMProfileTemplate shdslPMProfileTemplate = new SHDSLPMProfileTemplate();
			shdslPMProfileTemplate.setProfileName(profileName);
			shdslPMProfileTemplate.setMinSNRMargin(Integer.parseInt(profilePanel1.jSpinner1.getValue().toString()));
			if(profilePanel1.jCheckBox2.isSelected())
				shdslPMProfileTemplate.setMaxLoopAttenuation(Integer.parseInt(profilePanel1.jSpinner2.getValue().toString()));
			else
				shdslPMProfileTemplate.setMaxLoopAttenuation(127);
			shdslPMProfileTemplate.setES(Integer.parseInt(profilePanel1.jSpinner3.getValue().toString()));
			shdslPMProfileTemplate.setSES(Integer.parseInt(profilePanel1.jSpinner4.getValue().toString()));
			shdslPMProfileTemplate.setUAS(Integer.parseInt(profilePanel1.jSpinner5.getValue().toString()));
			shdslPMProfileTemplate.setLOSWS(Integer.parseInt(profilePanel1.jSpinner6.getValue().toString()));
			shdslPMProfileTemplate.setCRC(Integer.parseInt(profilePanel1.jSpinner7.getValue().toString()));
			storageAPI.updateObject(shdslPMProfileTemplate, profileName);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		profileDlg1.setVisible(false);
	}

	/**
	 * Warning dialog used by the margin and rate checks and by the download thread.
	 */
	public void showMessage(String message)
	{
		JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
		message,
		"SHDSL Profile",
		JOptionPane.DEFAULT_OPTION,
		JOptionPane.WARNING_MESSAGE,
		null);
	}

	/**
	 * pack() sizes the dialog, then the fixed 500 by 500 size replaces that result. The dialog is
	 * modal, so setVisible(true) blocks the caller until the dialog is hidden.
	 */
	void initCfgDialog(JDialog dlg, JPanel panel)
	{
		dlg.getContentPane().add(panel);
		dlg.setModal(true);
		dlg.pack();
		dlg.setSize(500,500);
	}

	/**
	 * Fixes the checkbox column of both tables at 20 pixels. It finds the column by its empty
	 * header, so the first entry of columnName1 and columnName2 must stay "".
	 */
	void initTable()
	{
		jTable1.getColumn("").setMaxWidth(20);
		jTable1.getColumn("").setMinWidth(20);
		jTable1.getColumn("").setPreferredWidth(20);
		jTable1.getColumn("").setResizable(false);
		jTable2.getColumn("").setMaxWidth(20);
		jTable2.getColumn("").setMinWidth(20);
		jTable2.getColumn("").setPreferredWidth(20);
		jTable2.getColumn("").setResizable(false);
	}

	/**
	 * Class objects for Object and Boolean, looked up by name through class$ on first use and
	 * cached here.
	 */
	static Class class$java$lang$Object;
	static Class class$java$lang$Boolean;
	/**
	 * Gives the table a new SortTableModel with no rows, with the given headers, and registers it
	 * both as the table's sort model and as its data model.
	 */
	void initTable(SortTable table, String[] columnName)
	{
		table.setDefaultRenderer((class$java$lang$Object != null) ? class$java$lang$Object : (class$java$lang$Object = this.class$("java.lang.Object")), new MultiColorTableCellRenderer());
		sortTableModel = new SortTableModel(columnName, 0)
		{
			// Only the checkbox column can be edited, so users can tick rows but not change
			// displayed values.
			public boolean isCellEditable(int row, int column)
			{
				if(column == 0)
					return true;
				else
					return false;
			}
			// Reporting Boolean for column 0 makes JTable draw and edit that column as a checkbox.
			// getSelectedProfile relies on the value being a Boolean.
			public Class getColumnClass(int column)
			{
				if(column == 0)
				{
					return (class$java$lang$Boolean != null) ? class$java$lang$Boolean : (class$java$lang$Boolean = class$("java.lang.Boolean"));
				}
				return super.getColumnClass(column);
			}
		};
		table.setSortTableModel(sortTableModel);
		table.setModel(sortTableModel);
	}

	/**
	 * Empties only the table of the current tab. The other tab keeps its rows until it is shown
	 * and reloaded.
	 */
	public void clearScreen()
	{
		if(panel ==0)
			((DefaultTableModel)jTable1.getModel()).setRowCount(0);
		else if(panel == 1)
			((DefaultTableModel)jTable2.getModel()).setRowCount(0);
	}

	/**
	 * po now holds these properties, and customInit passes po on to the SNMP helper.
	 */
	public void setProperties(Properties props)
	{
		this.props = props;
		po.setParameters(props);
	}

	public void setBusyCursor()
	{
		setCursor(UIUtil.getBusyCursor());
	}

	public void setNormalCursor()
	{
		setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * Covers all seven buttons. Callers turn them off during storage or SNMP work and back on when
	 * it ends.
	 */
	public void setBtnState(boolean enable)
	{
		deleteBtn.setEnabled(enable);
		detailBtn.setEnabled(enable);
		modifyBtn.setEnabled(enable);
		addBtn.setEnabled(enable);
		refreshBtn.setEnabled(enable);
		exportBtn.setEnabled(enable);
		templateBtn.setEnabled(enable);
	}

	/**
	 * Must run after the panel is in a window, since both dialogs use UIUtil.getFrame(this) as
	 * their owner. It ends by loading the first table.
	 */
	public void customInit(Applet applet)
	{
		jProgressBar1.setMaximum(800);
		miniDslamUtil.setParameterObject(po);
		profileDlg0 = new JDialog (UIUtil.getFrame(this));
		profileDlg1 = new JDialog (UIUtil.getFrame(this));
		initCfgDialog(profileDlg0, profilePanel0);
		initCfgDialog(profileDlg1, profilePanel1);
		initTable();
		this.startQueryThread();
	}

	/**
	 * Drops listeners from this panel and both dialog panels, flags the query thread to stop and
	 * frees the SNMP helper's resources.
	 */
	public void destroy()
	{
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(profilePanel0);
		RemoveListener.removeAllListener(profilePanel1);
		stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	/**
	 * Clears the stop flag and starts a new reload thread. Each tab change, refresh, delete and OK
	 * press calls it.
	 */
	public void startQueryThread()
	{
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	/**
	 * Interrupting only matters while the thread is blocked. run does not check the flag again
	 * after it starts reading storage.
	 */
	public void stopQueryThread()
	{
		isThreadStop = true;
		if(queryThread != null)
			queryThread.interrupt();
		queryThread = null;
	}

	/**
	 * Reads every stored line template and appends one row per template to jTable1. Callers must
	 * clear the table first, as run does, or rows repeat.
	 */
	public void refreshtable0()
	{
		boolean snmpCapChecked = false;
		try
		{
			Vector result = storageAPI.getObjects("SHDSLLineProfileTemplate", null);
			// With no stored templates, this returns before the button re-enable at the end. run
			// still turns the buttons back on.
			if(result == null || result.size() == 0)
				return;
			Object value = null;
			Iterator it = result.iterator();
			while(it.hasNext())
			{
				// A row has five cells: an unticked checkbox, the name, a fixed "2-wire" mode, the
				// rates in thousands as "max / min" (for example 2048000 and 192000 give "2048 /
				// 192"), and the annex.
				Object[] rows = new Object[5];
				SHDSLLineProfileTemplate shdslLineProfileTemplate = (SHDSLLineProfileTemplate)it.next();
				//column 0
				rows[0] = new Boolean(false);
				//column 1
				rows[1] = shdslLineProfileTemplate.getProfileName();
				//column 2
				rows[2] = "2-wire";
				//column 3
				rows[3] = (shdslLineProfileTemplate.getMaxRate()/1000) + " / " + (shdslLineProfileTemplate.getMinRate()/1000);
				//column 4
				char txMode = (new SnmpString("'" + shdslLineProfileTemplate.getTxMode() + "'")).toString().charAt(0);
				// The first character of the parsed transmission-mode string is compared with 0x40
				// ('@'), 0x80 and 0xC0, the values add0 writes as "40:", "80:" and "C0:". Any
				// other value leaves the cell null.
				if(txMode == '@')
				{
					rows[4] = "Annex B";
				}
				else if(txMode == (char)128)
				{
					rows[4] = "Annex A";
				}
				else if(txMode == (char)0xc0)
				{
					rows[4] = "Annex A + B";
				}
				((DefaultTableModel)jTable1.getModel()).addRow(rows);
			}
		}
		catch(Exception ex1)
		{
			ex1.printStackTrace();
		}
		// snmpCapChecked is never set true in this method, so the else branch is the one taken.
		if(snmpCapChecked)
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
		}
	}

	/**
	 * Reads every stored PM template and appends a row to jTable2. Zero values, and loop
	 * attenuation 127, are shown as "---".
	 */
	public void refreshtable1()
	{
		boolean snmpCapChecked = false;
		try
		{
			Vector result = storageAPI.getObjects("SHDSLPMProfileTemplate", null);
			if(result == null || result.size() == 0)
				return;
			Object value = null;
			Iterator it = result.iterator();
			while(it.hasNext())
			{
				Object[] rows = new Object[5];
				SHDSLPMProfileTemplate shdslPMProfileTemplate = (SHDSLPMProfileTemplate)it.next();
				//column 0
				rows[0] = new Boolean(false);
				//column 1
				rows[1] = shdslPMProfileTemplate.getProfileName();

				// 0 is treated as unset, matching refreshdlg1, which ticks a checkbox only for
				// non-zero values.
				if(shdslPMProfileTemplate.getMinSNRMargin() != 0)
				{
					rows[2] = shdslPMProfileTemplate.getMinSNRMargin() + "";
				}
				else
				{
					rows[2] = "---";
				}

				// 127 is the unset value that add1 and modify1 store when loop attenuation is not
				// enabled.
				if(shdslPMProfileTemplate.getMaxLoopAttenuation() != 127)
				{
					rows[3] = shdslPMProfileTemplate.getMaxLoopAttenuation() + "";
				}
				else
				{
					rows[3] = "---";
				}
				// Each counter starts as "---" and is replaced only when its stored value is
				// non-zero.
				String es = "---";
				String ses = "---";
				String uas ="---";
				String losws = "---";
				String crc = "---";
				if(shdslPMProfileTemplate.getES() != 0)
				{
					es = shdslPMProfileTemplate.getES() + "";
				}

				if(shdslPMProfileTemplate.getSES() != 0)
				{
					ses = shdslPMProfileTemplate.getSES() + "";
				}

				if(shdslPMProfileTemplate.getUAS() != 0)
				{
					uas = shdslPMProfileTemplate.getUAS() + "";
				}

				if(shdslPMProfileTemplate.getLOSWS() != 0)
				{
					losws = shdslPMProfileTemplate.getLOSWS() + "";
				}

				if(shdslPMProfileTemplate.getCRC() != 0)
				{
					crc = shdslPMProfileTemplate.getCRC() + "";
				}
				// For example, ES 10, SES 0, UAS 0, LOSWS 5 and CRC 0 give "10 / --- / --- / 5 /
				// ---".
				rows[4] = es + " / " + ses + " / "  + uas + " / "  + losws+ " / " + crc;
				((DefaultTableModel)jTable2.getModel()).addRow(rows);
			}
		}
		catch(Exception ex1)
		{
			ex1.printStackTrace();
		}
		if(snmpCapChecked)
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
		}
	}

	/**
	 * Body of the query thread. It locks the buttons and tabs, clears the current table, reloads
	 * it from storage for the tab in panel, then unlocks. Detail, Delete and Modify stay off until
	 * a row is clicked again.
	 */
	public void run()
	{
		setBusyCursor();
		setBtnState(false);
		jTabbedPane1.setEnabled(false);
		// Clearing before the stop check means a stopped thread still leaves the table empty.
		clearScreen();
		try
		{
			// Only this one check sees a stop request. After this point the reload runs to the
			// end.
			if(isThreadStop) return;
			if(panel == 1)
			{
				this.refreshtable1();
			}
			else if(panel == 0)
			{
				this.refreshtable0();
			}
		}
		catch(Exception ex2)
		{
			ex2.printStackTrace();
		}
		// These run even after an exception, so a failed reload does not leave the screen locked.
		// The tabs are re-enabled so the user can switch again.
		addBtn.setEnabled(true);
		refreshBtn.setEnabled(true);
		exportBtn.setEnabled(true);
		templateBtn.setEnabled(true);
		jTabbedPane1.setEnabled(true);
		jTabbedPane1.requestFocus();
		setNormalCursor();
	}

	/**
	 * Called when each SNMP set completes. Success clears wait. Failure sets error and shows
	 * either a timeout notice or the detailed result, which makes waitForResponce return false.
	 */
	public void setResult(ConfigResultEvent result)
	{
		Vector results = SNMPUtil.getConfigResult(result);
		if(SNMPUtil.isConfigSuccess(results))
			wait = false;
		else
		{
			error = true;
			//Open a dialog for config result.
			if(SNMPUtil.isTimeOut(results))
			{
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
			}
			else
			{
				SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), results);
			}
		}
	}

	/**
	 * Polls every 250 ms until setResult clears wait (true), sets error (false), or the elapsed
	 * count exceeds SNMPUtil.CONFIGTASK_TIME_OUT (false). The count is checked before it grows, so
	 * with a 1000 ms limit the sixth pass sees 1250 and gives up after about 1.5 s of sleeping.
	 */
	boolean waitForResponce() throws InterruptedException
	{
		int wTime = 0;
		do
		{
			Thread.sleep(250);
			if(error) return false;
			if(!wait) break;
			if(wTime > SNMPUtil.CONFIGTASK_TIME_OUT) return false;
			wTime += 250;
		}
		while(true);
		return true;
	}

	/**
	 * Stand-alone test frame. customInit is never called, so the dialogs stay null and the table
	 * is not loaded.
	 */
	public static void main(String args[])
	{
		JFrame frame = new JFrame();
		frame.setTitle("xDSL Profile List Test");
		frame.setSize(600, 480);
		SHDSLProfileTemplate_Screen po = new SHDSLProfileTemplate_Screen();
		frame.getContentPane().add(po);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		frame.show();
		SNMPUtil.initForTest(po);
	}

	/**
	 * Switching tabs clears the row selection state, records the new tab in panel and reloads that
	 * tab's table.
	 */
	public void jTabbedPane1_stateChanged(ChangeEvent e)
	{
		detailBtn.setEnabled(false);
		deleteBtn.setEnabled(false);
		modifyBtn.setEnabled(false);

		if(jTabbedPane1.getSelectedIndex() == 0 && panel != 0)
			panel = 0;
		else if(jTabbedPane1.getSelectedIndex() ==1 && panel != 1)
			panel = 1;
		this.startQueryThread();
	}

	public void refreshBtn_actionPerformed(ActionEvent e)
	{
		this.startQueryThread();
	}

	/**
	 * Deletes the selected row of the visible tab, then reloads, including when the user answers
	 * No.
	 */
	public void deleteBtn_actionPerformed(ActionEvent e)
	{
		if (jTabbedPane1.getSelectedIndex() == 0)
		{
			delete0();
		}
		else if(jTabbedPane1.getSelectedIndex() == 1)
		{
			delete1();
		}
		this.startQueryThread();
	}

	/**
	 * After confirmation, deletes the stored line template named in column 1 of the selected row.
	 * The button is enabled only after a row click, so a row is normally selected.
	 */
	public void delete0()
	{
		if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "SHDSL Profile Information",
		JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION)
		{
			setBusyCursor();
			setBtnState(false);
			try
			{
				// The view row index is used directly with the table. The name is read from what
				// is displayed.
				String profileName = jTable1.getValueAt(jTable1.getSelectedRow(), 1).toString();
				Object o = storageAPI.getObject(profileName, "SHDSLLineProfileTemplate");
				if(o != null)
					storageAPI.deleteObject(o, profileName);
			}
			catch(Exception ex)
			{
				// An exception only restores the cursor. The buttons stay off until the reload
				// started by deleteBtn_actionPerformed turns them on.
				setNormalCursor();
			}
		}
	}

	public void delete1()
	{
		if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "SHDSL Profile Information",
		JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION)
		{
			setBusyCursor();
			setBtnState(false);
			try
			{
				String profileName = jTable2.getValueAt(jTable2.getSelectedRow(), 1).toString();
				Object o = storageAPI.getObject(profileName, "SHDSLPMProfileTemplate");
				if(o != null)
					storageAPI.deleteObject(o, profileName);
			}
			catch(Exception ex)
			{
				setNormalCursor();
			}
		}
	}

	/**
	 * Resets the dialog of the visible tab to its initial values, makes the name editable and
	 * shows it. Because the dialog is modal, this returns only after OK hides it or Cancel closes
	 * it.
	 */
	public void addBtn_actionPerformed(ActionEvent e)
	{
		actionType = ADD;
		if (jTabbedPane1.getSelectedIndex() == 0)
		{
			profilePanel0.initValue();
			profileDlg0.setTitle("SHDSL Line Profile");
			UIUtil.centerWindow(profileDlg0);
			profilePanel0.okBtn.setVisible(true);
			profilePanel0.cancelBtn.setText("Cancel");
			profilePanel0.jTextField1.setEditable(true);
			profileDlg0.setVisible(true);
		}
		else if(jTabbedPane1.getSelectedIndex() == 1)
		{
			profilePanel1.initValue();
			profileDlg1.setTitle("SHDSL PM Threshold Profile");
			UIUtil.centerWindow(profileDlg1);
			profilePanel1.okBtn.setVisible(true);
			profilePanel1.cancelBtn.setText("Cancel");
			profilePanel1.jTextField1.setEditable(true);
			profileDlg1.setVisible(true);
		}
	}

	/**
	 * Fills the line profile dialog from the stored template named by the selected jTable1 row,
	 * reversing the mapping used by add0. It runs on its own thread while the modal dialog is
	 * open.
	 */
	public void refreshdlg0()
	{
		String profileName = jTable1.getValueAt(jTable1.getSelectedRow(), 1).toString();
		profilePanel0.jTextField1.setText(profileName);
		try
		{
			Object o = storageAPI.getObject(profileName, "SHDSLLineProfileTemplate");
			if(o == null)
				return;
			SHDSLLineProfileTemplate shdslLineProfileTemplate = (SHDSLLineProfileTemplate)o;
			// Selecting the radio button alone does not run its handler, so the handler is called
			// directly to update the dialog's dependent controls.
			if(shdslLineProfileTemplate.getRateMode() == 1)
			{
				profilePanel0.jRadioButton1.setSelected(true);
				profilePanel0.jRadioButton1_actionPerformed(null);
			}
			else if(shdslLineProfileTemplate.getRateMode() == 2)
			{
				profilePanel0.jRadioButton2.setSelected(true);
				profilePanel0.jRadioButton2_actionPerformed(null);
			}
			// Stored rates are divided by 1000 back into spinner units. For example, 2048000 shows
			// as 2048.
			profilePanel0.jSpinner1.setValue(new Integer(shdslLineProfileTemplate.getMinRate() / 1000));
			profilePanel0.jSpinner2.setValue(new Integer(shdslLineProfileTemplate.getMaxRate() / 1000));
			// The first character of the parsed margin string carries the bit flags that add0
			// built. For example, 0xA0 ticks box 3 (0x80) and box 1 (0x20).
			char ch = (new SnmpString("'" + shdslLineProfileTemplate.getUsedTargetMargins() + "'")).toString().charAt(0);
			// All four boxes are cleared first, so a bit that is not set leaves its box unticked
			// whatever initValue set.
			profilePanel0.jCheckBox1.setSelected(false);
			profilePanel0.jCheckBox2.setSelected(false);
			profilePanel0.jCheckBox3.setSelected(false);
			profilePanel0.jCheckBox4.setSelected(false);
			if((ch&0x80)/0x80 == 1)
			{
				profilePanel0.jCheckBox3.setSelected(true);
				profilePanel0.jCheckBox3_actionPerformed(null);
			}
			if((ch&0x40)/0x40 == 1)
			{
				profilePanel0.jCheckBox4.setSelected(true);
				profilePanel0.jCheckBox4_actionPerformed(null);
			}
			if((ch&0x20)/0x20 == 1)
			{
				profilePanel0.jCheckBox1.setSelected(true);
				profilePanel0.jCheckBox1_actionPerformed(null);
			}
			if((ch&0x10)/0x10 == 1)
			{
				profilePanel0.jCheckBox2.setSelected(true);
				profilePanel0.jCheckBox2_actionPerformed(null);
			}
			profilePanel0.jSpinner3.setValue(new Integer(shdslLineProfileTemplate.getCurrentTargetMarginUp()));
			profilePanel0.jSpinner4.setValue(new Integer(shdslLineProfileTemplate.getWorstTargetMarinUp()));
			profilePanel0.jSpinner5.setValue(new Integer(shdslLineProfileTemplate.getCurrentTargetMarginDown()));
			profilePanel0.jSpinner6.setValue(new Integer(shdslLineProfileTemplate.getWorstTargetMarinDown()));
			if(shdslLineProfileTemplate.getPSDMask() == 1)
				profilePanel0.jRadioButton3.setSelected(true);
			else if(shdslLineProfileTemplate.getPSDMask() == 2)
				profilePanel0.jRadioButton4.setSelected(true);
			// Reuses ch for the transmission mode. 0x80, 0x40 ('@') and 0xC0 select jRadioButton5,
			// 6 and 7, the reverse of add0.
			ch = (new SnmpString("'" + shdslLineProfileTemplate.getTxMode() + "'")).toString().charAt(0);
			if(ch == (char)128)
				profilePanel0.jRadioButton5.setSelected(true);
			else if(ch == '@')
				profilePanel0.jRadioButton6.setSelected(true);
			else if(ch == (char)0xc0)
				profilePanel0.jRadioButton7.setSelected(true);
			if(shdslLineProfileTemplate.getLineProbe() == 1)
				profilePanel0.jRadioButton9.setSelected(true);
			else if(shdslLineProfileTemplate.getLineProbe() == 2)
				profilePanel0.jRadioButton8.setSelected(true);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Fills the PM dialog from the stored template named by the selected jTable2 row. Only values
	 * that are set (non-zero, or not 127 for loop attenuation) tick their checkbox and fill their
	 * spinner.
	 */
	public void refreshdlg1()
	{
		String profileName = jTable2.getValueAt(jTable2.getSelectedRow(), 1).toString();
		profilePanel1.jTextField1.setText(profileName);
		try
		{
			Object o = storageAPI.getObject(profileName, "SHDSLPMProfileTemplate");
			if(o == null)
				return;
			SHDSLPMProfileTemplate shdslPMProfileTemplate = (SHDSLPMProfileTemplate)o;
			// The handler is called after ticking so that the spinner tied to the checkbox becomes
			// usable before its value is set.
			if(shdslPMProfileTemplate.getMinSNRMargin() != 0)
			{
				profilePanel1.jCheckBox1.setSelected(true);
				profilePanel1.jCheckBox1_actionPerformed(null);
				profilePanel1.jSpinner1.setValue(new Integer(shdslPMProfileTemplate.getMinSNRMargin()));
			}
			if(shdslPMProfileTemplate.getMaxLoopAttenuation() != 127)
			{
				profilePanel1.jCheckBox2.setSelected(true);
				profilePanel1.jCheckBox2_actionPerformed(null);
				profilePanel1.jSpinner2.setValue(new Integer(shdslPMProfileTemplate.getMaxLoopAttenuation()));
			}
			if(shdslPMProfileTemplate.getES() != 0)
			{
				profilePanel1.jCheckBox3.setSelected(true);
				profilePanel1.jCheckBox3_actionPerformed(null);
				profilePanel1.jSpinner3.setValue(new Integer(shdslPMProfileTemplate.getES()));
			}
			if(shdslPMProfileTemplate.getSES() != 0)
			{
				profilePanel1.jCheckBox4.setSelected(true);
				profilePanel1.jCheckBox4_actionPerformed(null);
				profilePanel1.jSpinner4.setValue(new Integer(shdslPMProfileTemplate.getSES()));
			}
			if(shdslPMProfileTemplate.getUAS() != 0)
			{
				profilePanel1.jCheckBox5.setSelected(true);
				profilePanel1.jCheckBox5_actionPerformed(null);
				profilePanel1.jSpinner5.setValue(new Integer(shdslPMProfileTemplate.getUAS()));
			}
			if(shdslPMProfileTemplate.getLOSWS() != 0)
			{
				profilePanel1.jCheckBox6.setSelected(true);
				profilePanel1.jCheckBox6_actionPerformed(null);
				profilePanel1.jSpinner6.setValue(new Integer(shdslPMProfileTemplate.getLOSWS()));
			}
			if(shdslPMProfileTemplate.getCRC() != 0)
			{
				profilePanel1.jCheckBox7.setSelected(true);
				profilePanel1.jCheckBox7_actionPerformed(null);
				profilePanel1.jSpinner7.setValue(new Integer(shdslPMProfileTemplate.getCRC()));
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Opens the dialog for the visible tab as read-only: name locked, OK hidden, Cancel relabelled
	 * Close. The same loader as Modify fills it.
	 */
	public void detailBtn_actionPerformed(ActionEvent e)
	{
		if (jTabbedPane1.getSelectedIndex() == 0)
		{
			profilePanel0.initValue();
			profilePanel0.jTabbedPane1.setSelectedIndex(0);
			profilePanel0.jTextField1.setEditable(false);
			profilePanel0.okBtn.setVisible(false);
			profilePanel0.cancelBtn.setText("Close");
			profileDlg0.setTitle("SHDSL Line Profile");
			// The loader is started before setVisible(true) because the modal call blocks. A load
			// placed after it would only run once the dialog closed.
			new Thread(new Runnable()
			{
				public void run()
				{
					refreshdlg0();
				}
			}
			).start();
			UIUtil.centerWindow(profileDlg0);
			profileDlg0.setVisible(true);
		}
		else if(jTabbedPane1.getSelectedIndex() == 1)
		{
			profilePanel1.initValue();
			profilePanel1.jTextField1.setEditable(false);
			profilePanel1.okBtn.setVisible(false);
			profilePanel1.cancelBtn.setText("Close");
			profileDlg1.setTitle("SHDSL PM Threshold Profile");
			new Thread(new Runnable()
			{
				public void run()
				{
					refreshdlg1();
				}
			}
			).start();
			UIUtil.centerWindow(profileDlg1);
			profileDlg1.setVisible(true);
		}
	}

	/**
	 * Opens the dialog for the visible tab with the name locked and OK shown. actionType is set to
	 * MODIFY so OK calls modify0 or modify1.
	 */
	public void modifyBtn_actionPerformed(ActionEvent e)
	{
		actionType = MODIFY;
		if (jTabbedPane1.getSelectedIndex() == 0)
		{
			profilePanel0.initValue();
			profilePanel0.jTabbedPane1.setSelectedIndex(0);
			profilePanel0.okBtn.setVisible(true);
			profilePanel0.cancelBtn.setText("Cancel");
			profilePanel0.jTextField1.setEditable(false);
			profileDlg0.setTitle("SHDSL Line Profile");
			UIUtil.centerWindow(profileDlg0);
			new Thread(new Runnable()
			{
				public void run()
				{
					refreshdlg0();
				}
			}
			).start();
			profileDlg0.setVisible(true);
		}
		else if(jTabbedPane1.getSelectedIndex() == 1)
		{
			profilePanel1.initValue();
			profilePanel1.okBtn.setVisible(true);
			profilePanel1.cancelBtn.setText("Cancel");
			profilePanel1.jTextField1.setEditable(false);
			profileDlg1.setTitle("SHDSL PM Threshold Profile");
			UIUtil.centerWindow(profileDlg1);
			new Thread(new Runnable()
			{
				public void run()
				{
					refreshdlg1();
				}
			}
			).start();
			profileDlg1.setVisible(true);
		}
	}
	/**
	 * Enables the row buttons only while jTable1 has a selection. A double-click opens Modify for
	 * that row.
	 */
	public void jTable1_mouseClicked(MouseEvent e)
	{
		if(jTable1.getSelectedRow() != -1)
		{
			detailBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		}
		else
		{
			detailBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}
		// Double-click goes through modifyBtn_actionPerformed, which picks its dialog by the
		// selected tab, and that is the tab this table is on.
		if(e.getClickCount() >= 2)
		{
			modifyBtn_actionPerformed(null);
		}
	}

	/**
	 * Same rules as jTable1_mouseClicked, for the PM threshold table.
	 */
	public void jTable2_mouseClicked(MouseEvent e)
	{
		if(jTable2.getSelectedRow() != -1)
		{
			detailBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		}
		else
		{
			detailBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
			modifyBtn.setEnabled(false);
		}
		if(e.getClickCount() >= 2)
		{
			modifyBtn_actionPerformed(null);
		}
	}

	/**
	 * Runs a CommitDialog with the same parameter object as the SNMP helper, then destroys it.
	 */
	public void commitBtn_actionPerformed(ActionEvent e)
	{
		CommitDialog cd = new CommitDialog(UIUtil.getFrame(this), applet);
		cd.setParameterObject(po);
		cd.commit();
		cd.destroy();
	}

	/**
	 * Builds a vector for ExportDialog. Element 0 holds the column names, including the empty
	 * checkbox header, and each later element is one row vector from the visible table, checkbox
	 * Boolean included.
	 */
	public void exportBtn_actionPerformed(ActionEvent e)
	{
		ExportDialog export = ExportDialog.getInstance(UIUtil.getWindow(this));
		Vector columnVector = new Vector();
		Vector exportData = new Vector();
		if (jTabbedPane1.getSelectedIndex() == 0)
		{
			export.addExportHeader("Title", "SHDSL Line Profile List");
			export.addDefaultExportHeader(this.props);
			DefaultTableModel model = ((DefaultTableModel)jTable1.getModel());
			Vector rows = ((DefaultTableModel)jTable1.getModel()).getDataVector();
			for(int column=0; column<model.getColumnCount(); column++)
			{
				columnVector.add(model.getColumnName(column));
			}
			// The header row takes index 0, so data row i is stored at i+1.
			exportData.add(0, columnVector);
			for(int i=0; i<rows.size(); i++)
			{
				exportData.add(i+1, rows.get(i));
			}
			export.setExportData(exportData);
		}
		else if(jTabbedPane1.getSelectedIndex() == 1)
		{
			export.addExportHeader("Title", "SHDSL PM Threshold Profile List");
			export.addDefaultExportHeader(this.props);
			DefaultTableModel model = ((DefaultTableModel)jTable2.getModel());
			Vector rows = ((DefaultTableModel)jTable2.getModel()).getDataVector();
			for(int column=0; column<model.getColumnCount(); column++)
			{
				columnVector.add(model.getColumnName(column));
			}
			exportData.add(0, columnVector);
			for(int i=0; i<rows.size(); i++)
			{
				exportData.add(i+1, rows.get(i));
			}
			export.setExportData(exportData);
		}
		export.setVisible(true);
	}
    /**
     * Returns the line profile names on the device that another table still refers to, and deletes
     * every other line profile row on the device. It returns null if a delete is refused or times
     * out. The device is read twice: once for the names in use, then for every row of the profile
     * table.
     */
    public Vector deleteOldProfile0()
    {
        Vector profileNameVec = new Vector();
        Properties profileNameProperty = new Properties();
        String profileNameOID;
		int queryTimes = 6;
        try
        {	
            //Query profile names in use
			profileNameOID = ".1.3.6.1.2.1.10.48.1.1.1.2";
            // Walks the column at this OID and records each non-empty value as an in-use profile
            // name. A failed walk is not reported and leaves the set empty, so every profile is
            // then treated as unused.
            Object result = miniDslamUtil.queryValues(profileNameOID, queryTimes);
    		if(result == null || result instanceof SnmpNull) 
    		{
    			//errors of this query are not reported
    			if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT || miniDslamUtil.getLastErrorString() == null)
    			{
    			}
			}
            else
            {
        		// Each row of the result is one returned variable binding. Only its first binding
        		// is read.
        		SnmpVarBind[][] resultATUCLine = (SnmpVarBind[][])result;
                for(int resultATUCLine_i = 0; resultATUCLine_i < resultATUCLine.length; resultATUCLine_i++)
                {
                	if(!resultATUCLine[resultATUCLine_i][0].getVariable().toString().equals(""))
                    	profileNameProperty.setProperty(resultATUCLine[resultATUCLine_i][0].getVariable().toString(), "true");
                }
            }
            //Query ProfileRowState
            String[] oids = new String[1];    
            oids[0] = ".1.3.6.1.2.1.10.48.1.10.1.16"; 
            // Walks the row-state column of the line profile table. Each returned OID ends with
            // the row's profile-name index.
            result = miniDslamUtil.queryValues(oids, null, queryTimes);
    		if(result == null || result instanceof SnmpNull) 
    		{
    			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
	    		{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				}
				else if(miniDslamUtil.getLastErrorString() != null)
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);					
				}                
				// Only when no error string is set does this return the empty list. Otherwise
				// execution goes on with the failed result.
				if(miniDslamUtil.getLastErrorString() == null)
					return profileNameVec;
			}
    		SnmpVarBind[][] resultProfileRowState = (SnmpVarBind[][])result;
    		
            if(resultProfileRowState != null && resultProfileRowState.length > 0)
            {
            	for(int resultProfileRowState_i = 0; resultProfileRowState_i < resultProfileRowState.length; resultProfileRowState_i++)
    	        {
    				String profileName = "";
    	            // The column OID has 12 sub-ids, so the sub-ids from index 12 on form the
    	            // name. Each one becomes one character. For example, trailing sub-ids 97 and
    	            // 98 give "ab".
    	            int[] resultProfileName = resultProfileRowState[resultProfileRowState_i][0].getObjectID().toIntArray();
    	            //the sub-ids after the 12 column sub-ids hold the profile name
    	            for(int j = 12; j < resultProfileName.length; j++)
    	            {
    	            	profileName += String.valueOf((char)(byte)resultProfileName[j]);
    	            }
    	            // A name found in the in-use set is kept and returned. Any other row is
    	            // deleted.
    	            if(profileNameProperty.getProperty(profileName) != null)
    	            {
    	                profileNameVec.add(profileName);
    	            }
    	            else
    	            {  //delete profile
    					SnmpVar[] value = new SnmpVar[1];
    					// 6 is written to that row's row-state cell, which the branch's own
    					// comment marks as deleting the profile.
    					value[0] = new SnmpInt(6);
    					String[] deleteOID = new String[1];
    					deleteOID[0] = resultProfileRowState[resultProfileRowState_i][0].getObjectID().toString();
    		            wait = true;
    		    		error = false;
    		            miniDslamUtil.setValues(deleteOID,value,SNMPUtil.SET_MULTIPLE_VALUE,"Old Line Profile Delete"+(resultProfileRowState_i+1));
    		            // Deletes go one at a time: each set must be confirmed through setResult
    		            // before the next row is handled. The first failure ends the method with
    		            // null.
    		            if(!waitForResponce()) return null;
    	            }
    	        }
            }
            
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        // Exceptions are only printed. The names gathered so far are still returned.
        return profileNameVec;
    }
    
    /**
     * Same steps as deleteOldProfile0, for the PM threshold profile table, using this method's two
     * column OIDs.
     */
    public Vector  deleteOldProfile1()
    {
        Vector profileNameVec = new Vector();
        Properties profileNameProperty = new Properties();
        String profileNameOID;
		int queryTimes = 6;
        try
        {	
            //Query profile names in use
			profileNameOID = ".1.3.6.1.2.1.10.48.1.1.1.3";
            Object result = miniDslamUtil.queryValues(profileNameOID, queryTimes);
    		if(result == null || result instanceof SnmpNull) 
    		{
    			//errors of this query are not reported
    			if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT || miniDslamUtil.getLastErrorString() == null)
    			{
    			}
			}
            else
            {
        		SnmpVarBind[][] resultATUCLine = (SnmpVarBind[][])result;
                for(int resultATUCLine_i = 0; resultATUCLine_i < resultATUCLine.length; resultATUCLine_i++)
                {
                	if(!resultATUCLine[resultATUCLine_i][0].getVariable().toString().equals(""))
                    	profileNameProperty.setProperty(resultATUCLine[resultATUCLine_i][0].getVariable().toString(), "true");
                }
            }
            //Query Profile_Row_State
            String[] oids = new String[1];    
            oids[0] = ".1.3.6.1.2.1.10.48.1.11.1.9"; 
            result = miniDslamUtil.queryValues(oids, null, queryTimes);
    		if(result == null || result instanceof SnmpNull) 
    		{
    			if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
	    		{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
				}
				else if(miniDslamUtil.getLastErrorString() != null)
				{
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);					
				}                
				if(miniDslamUtil.getLastErrorString() == null)
					return profileNameVec;
			}
    		SnmpVarBind[][] resultProfileRowState = (SnmpVarBind[][])result;
    		
            if(resultProfileRowState != null && resultProfileRowState.length > 0)
            {
            	for(int resultProfileRowState_i = 0; resultProfileRowState_i < resultProfileRowState.length; resultProfileRowState_i++)
    	        {
    				String profileName = "";
    	            int[] resultProfileName = resultProfileRowState[resultProfileRowState_i][0].getObjectID().toIntArray();
    	            //the sub-ids after the 12 column sub-ids hold the profile name
    	            for(int j = 12; j < resultProfileName.length; j++)
    	            {
    	            	profileName += String.valueOf((char)(byte)resultProfileName[j]);
    	            }
    	            if(profileNameProperty.getProperty(profileName) != null)
    	            {
    	                profileNameVec.add(profileName);
    	            }
    	            else
    	            {  //delete profile
    					SnmpVar[] value = new SnmpVar[1];
    					value[0] = new SnmpInt(6);
    					String[] deleteOID = new String[1];
    					deleteOID[0] = resultProfileRowState[resultProfileRowState_i][0].getObjectID().toString();
    		            wait = true;
    		    		error = false;
    		            miniDslamUtil.setValues(deleteOID,value,SNMPUtil.SET_MULTIPLE_VALUE,"Old PM Profile Delete"+(resultProfileRowState_i+1));
    		            if(!waitForResponce()) return null;
    	            }
    	        }
            }
            
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        return profileNameVec;
    }
    
    //1: already has, 0: has not, -1: query failed
    public int hasAdslLineProfile()
    { 	
		// A get-next on the row-state column. If the returned OID still starts with the column
		// plus ".", the table has at least one row. If it has moved past the column, the table is
		// empty.
		String oid = ".1.3.6.1.2.1.10.48.1.10.1.16";
        Object result = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
        if(result == null || (result instanceof SnmpNull))
        {
        	if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
    		{
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
				"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
			}
			else
			{
				if(miniDslamUtil.getLastErrorString() != null)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
			}
            return -1;
        }
        else
        {
        	SnmpVarBind var = (SnmpVarBind)result;
        	String objectID = var.getObjectID().toString();
            // The trailing "." stops a column OID that only shares a prefix, such as one ending in
            // 160, from counting as a row.
            if(objectID.startsWith(oid + "."))
            {
            	return 1;
            }
            return 0;
        }
    }
    
    /**
     * Same check as hasAdslLineProfile, for the PM threshold row-state column.
     */
    public int hasPmThresholdProfile()
    { 	
		String oid = ".1.3.6.1.2.1.10.48.1.11.1.9";
        Object result = miniDslamUtil.queryValues(oid, SNMPUtil.QUERY_TYPE_SCALAR_NEXT);
        if(result == null || (result instanceof SnmpNull))
        {
        	if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
    		{
				SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
					"Time out. Maybe device is unreachable or SNMP community is read only.", 0);
    		}
    		else
    		{
				if(miniDslamUtil.getLastErrorString() != null)
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
    		}
            return -1;
        }
        else
        {
        	SnmpVarBind var = (SnmpVarBind)result;
        	String objectID = var.getObjectID().toString();
            if(objectID.startsWith(oid + "."))
            {
            	return 1;
            }
            return 0;
        }
    }

    /**
     * For each stored line template whose name is in the given vector, sends one 11-value SNMP set
     * that writes its fields to the device and finishes with the row-state cell. It waits for each
     * reply before moving on. It returns false on a null storage result, any failed or timed-out
     * set, or an exception, and true otherwise, including when no name matches.
     */
    public boolean addNewProfile0(Vector vector)
    {
        try
		{
			Vector result = storageAPI.getObjects("SHDSLLineProfileTemplate", null);
			if(result == null) return false;
			Object value = null;
			// profileIndex counts every stored template, chosen or not. For example, a chosen
			// template that is third in storage sets the progress bar to 3.
			int profileIndex = 0;
			Iterator it = result.iterator();
			while(it.hasNext())
			{
				profileIndex++;
				SHDSLLineProfileTemplate shdslLineProfileTemplate = (SHDSLLineProfileTemplate)it.next();
				// Names come from getSelectedProfile, so matching is exact on the profile name.
				if(vector.contains(shdslLineProfileTemplate.getProfileName()))
				{
					System.out.println("Downloading SHDSLLineProfileTemplate: " + shdslLineProfileTemplate.getProfileName());
					String newProfileID = shdslLineProfileTemplate.getProfileName();
					// Value i goes to OID i. Rates go as gauges in full units (not thousands), the
					// two bitmap strings go as ProfileListBitmap, and index 10 writes 1 to the
					// row-state column.
					SnmpVar[] queryValue = new SnmpVar[11];
					queryValue[0] = new SnmpGauge(shdslLineProfileTemplate.getMinRate());
					queryValue[1] = new SnmpGauge(shdslLineProfileTemplate.getMaxRate());
					queryValue[2] = new SnmpInt(shdslLineProfileTemplate.getPSDMask());
					queryValue[3] = new ProfileListBitmap(shdslLineProfileTemplate.getTxMode());
					queryValue[4] = new SnmpInt(shdslLineProfileTemplate.getCurrentTargetMarginDown());
					queryValue[5] = new SnmpInt(shdslLineProfileTemplate.getWorstTargetMarinDown());
					queryValue[6] = new SnmpInt(shdslLineProfileTemplate.getCurrentTargetMarginUp());
					queryValue[7] = new SnmpInt(shdslLineProfileTemplate.getWorstTargetMarinUp());
					queryValue[8] = new ProfileListBitmap(shdslLineProfileTemplate.getUsedTargetMargins());
					queryValue[9] = new SnmpInt(shdslLineProfileTemplate.getLineProbe());
					queryValue[10] = new SnmpInt(1);
					String[] queryOIDList1 = new String[11];
					// Every OID is a column prefix plus the profile name turned into index sub-ids
					// by SNMPUtil.strToOid, so all 11 cells address the same new row.
					queryOIDList1[0] = ".1.3.6.1.2.1.10.48.1.10.1.3" + "." + SNMPUtil.strToOid(newProfileID);
					queryOIDList1[1] = ".1.3.6.1.2.1.10.48.1.10.1.4" + "." + SNMPUtil.strToOid(newProfileID);
					queryOIDList1[2] = ".1.3.6.1.2.1.10.48.1.10.1.5" + "." + SNMPUtil.strToOid(newProfileID);
					queryOIDList1[3] = ".1.3.6.1.2.1.10.48.1.10.1.6" + "." + SNMPUtil.strToOid(newProfileID);
					queryOIDList1[4] = ".1.3.6.1.2.1.10.48.1.10.1.9" + "." + SNMPUtil.strToOid(newProfileID);
					queryOIDList1[5] = ".1.3.6.1.2.1.10.48.1.10.1.10" + "." + SNMPUtil.strToOid(newProfileID);
					queryOIDList1[6] = ".1.3.6.1.2.1.10.48.1.10.1.11" + "." + SNMPUtil.strToOid(newProfileID);
					queryOIDList1[7] = ".1.3.6.1.2.1.10.48.1.10.1.12" + "." + SNMPUtil.strToOid(newProfileID);
					queryOIDList1[8] = ".1.3.6.1.2.1.10.48.1.10.1.13" + "." + SNMPUtil.strToOid(newProfileID);
					queryOIDList1[9] = ".1.3.6.1.2.1.10.48.1.10.1.15" + "." + SNMPUtil.strToOid(newProfileID);
					queryOIDList1[10] = ".1.3.6.1.2.1.10.48.1.10.1.16" + "." + SNMPUtil.strToOid(newProfileID);
					wait = true;
					error = false;
					miniDslamUtil.setValues(queryOIDList1,queryValue,SNMPUtil.SET_MULTIPLE_VALUE,"New SHDSL Line Profile Add" + (profileIndex));
					// One failed profile stops the download. Profiles already written stay on the
					// device.
					if(!waitForResponce()) return false;
					jProgressBar1.setValue(profileIndex);
				}
			}
			return true;
		}
		catch(Exception ex1)
		{
			ex1.printStackTrace();
		}
		return false;
    }
    
    /**
     * The PM threshold version of addNewProfile0: an 8-value set per chosen stored template,
     * ending with 1 in the row-state column, with the same wait and return rules.
     */
    public boolean addNewProfile1(Vector vector)
    {
        try
		{
			Vector result = storageAPI.getObjects("SHDSLPMProfileTemplate", null);
			if(result == null) return false;
			Object value = null;
			int profileIndex = 0;
			Iterator it = result.iterator();
			while(it.hasNext())
			{
				profileIndex++;
				SHDSLPMProfileTemplate shdslPMProfileTemplate = (SHDSLPMProfileTemplate)it.next();
				if(vector.contains(shdslPMProfileTemplate.getProfileName()))
				{
					System.out.println("Downloading SHDSLPMProfileTemplate: " + shdslPMProfileTemplate.getProfileName());
					String newProfileID = shdslPMProfileTemplate.getProfileName();
					SnmpVar[] queryValue1 = new SnmpVar[8];
					queryValue1[0] = new SnmpInt(shdslPMProfileTemplate.getMaxLoopAttenuation());
					queryValue1[1] = new SnmpInt(shdslPMProfileTemplate.getMinSNRMargin());
					queryValue1[2] = new SnmpGauge(shdslPMProfileTemplate.getES());
					queryValue1[3] = new SnmpGauge(shdslPMProfileTemplate.getSES());
					queryValue1[4] = new SnmpInt(shdslPMProfileTemplate.getCRC());
					queryValue1[5] = new SnmpGauge(shdslPMProfileTemplate.getLOSWS());
					queryValue1[6] = new SnmpGauge(shdslPMProfileTemplate.getUAS());
					queryValue1[7] = new SnmpInt(1);
					String[] queryOIDList1 = new String[8];
					queryOIDList1[0] = ".1.3.6.1.2.1.10.48.1.11.1.2" + "." + SNMPUtil.strToOid(newProfileID);
					queryOIDList1[1] = ".1.3.6.1.2.1.10.48.1.11.1.3" + "." + SNMPUtil.strToOid(newProfileID);
					queryOIDList1[2] = ".1.3.6.1.2.1.10.48.1.11.1.4" + "." + SNMPUtil.strToOid(newProfileID);
					queryOIDList1[3] = ".1.3.6.1.2.1.10.48.1.11.1.5" + "." + SNMPUtil.strToOid(newProfileID);
					queryOIDList1[4] = ".1.3.6.1.2.1.10.48.1.11.1.6" + "." + SNMPUtil.strToOid(newProfileID);
					queryOIDList1[5] = ".1.3.6.1.2.1.10.48.1.11.1.7" + "." + SNMPUtil.strToOid(newProfileID);
					queryOIDList1[6] = ".1.3.6.1.2.1.10.48.1.11.1.8" + "." + SNMPUtil.strToOid(newProfileID);
					queryOIDList1[7] = ".1.3.6.1.2.1.10.48.1.11.1.9" + "." + SNMPUtil.strToOid(newProfileID);
					wait = true;
					error = false;
					miniDslamUtil.setValues(queryOIDList1,queryValue1,SNMPUtil.SET_MULTIPLE_VALUE,"New SHDSL PM Profile Add" + (profileIndex));
					if(!waitForResponce()) return false;
					jProgressBar1.setValue(profileIndex);
				}
			}
			return true;
		}
		catch(Exception ex1)
		{
			ex1.printStackTrace();
		}
		return false;
    }
    
    /**
     * Collects the names in column 1 of every row whose checkbox in column 0 is ticked. The table
     * is picked by the panel field, and the argument is not read.
     */
    public Vector getSelectedProfile(int panelIndex)
    {
    	Vector selectedProfile = new Vector();
    	if(panel == 0)
    	{
    		DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    		if(model.getRowCount() != 0)
    		{
    			for(int i = 0; i < model.getRowCount(); i++)
    			{
    				if(((Boolean)model.getValueAt(i, 0)).booleanValue())
    					selectedProfile.add(model.getValueAt(i, 1).toString());
    			}
    		}
    	}
    	else if(panel == 1)
    	{
    		DefaultTableModel model = (DefaultTableModel)jTable2.getModel();
    		if(model.getRowCount() != 0)
    		{
    			for(int i = 0; i < model.getRowCount(); i++)
    			{
    				if(((Boolean)model.getValueAt(i, 0)).booleanValue())
    					selectedProfile.add(model.getValueAt(i, 1).toString());
    			}
    		}
    	}
    	System.out.println("selectedProfile.size(): " + selectedProfile.size());
    	System.out.println("selectedProfile: " + selectedProfile);
    	return selectedProfile;
    }

    /**
     * Asks for confirmation, then downloads the ticked templates of the current tab on a new
     * thread. The device's profile table for that kind must be empty first. A query failure or
     * existing rows stop it before anything is written.
     */
    public void templateBtn_actionPerformed(ActionEvent e)
    {
    	int result = JOptionPane.NO_OPTION;
		if(panel == 0)
		{
			result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please make sure there is no Line porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
		}
		else if(panel == 1)
		{
			result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Please make sure there is no PM Threshold porfiles in the profile list!\nAre you sure to download selected templates to NE?", "Template Information",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
		}
    	if(result == JOptionPane.YES_OPTION)
    	{
    		// The SNMP work runs off the event thread because waitForResponce sleeps while
    		// setResult is delivered.
    		new Thread(new Runnable()
    		{
    			public void run()
    			{
    				setBusyCursor();
    				setBtnState(false);
    				Vector selectedProfile = getSelectedProfile(panel);
    				if(selectedProfile == null || selectedProfile.size() == 0)
    				{
    					showMessage("No profile template in table is selected.\nPlease secleted some profile templates first!");
						setBtnState(true);
						setNormalCursor();
    					jProgressBar1.setValue(0);
    					return;
    				}
    				// The progress bar now counts chosen profiles. addNewProfile0 and
    				// addNewProfile1 set it from their storage-order index.
    				jProgressBar1.setMaximum(selectedProfile.size());
    				if(panel == 0)
    				{
    					// -1 means the query failed and has already been reported. 1 means the
    					// device still has line profiles. 0 lets the download go ahead.
    					int hasAdslLineProfileFlag = hasAdslLineProfile();
    					if(hasAdslLineProfileFlag == -1)
						{
							setBtnState(true);
    						setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
						}
    					else if(hasAdslLineProfileFlag == 1)
						{
							showDialog("Please delete all Line profiles in profile list at first!");
							setBtnState(true);
    						setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
						}
    					else if(hasAdslLineProfileFlag == 0)
    					{
    						boolean addNewProfileFlag = addNewProfile0(selectedProfile);
    						if(addNewProfileFlag == false)
    						{
    							showDialog("Download to NE failed!");
    	    					setBtnState(true);
    	    					setNormalCursor();
    	    					jProgressBar1.setValue(jProgressBar1.getMaximum());
    	    					return;
    						}
    						else
    						{
    							showDialog("Download to NE finished!");
    	    					setBtnState(true);
    	    					setNormalCursor();
    	    					jProgressBar1.setValue(jProgressBar1.getMaximum());
    						}
    	    			}
    				}
    				else if(panel == 1)
    				{
    					int hasPmThresholdProfileFlag = hasPmThresholdProfile();
    					if(hasPmThresholdProfileFlag == -1)
						{
							setBtnState(true);
    						setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
						}
    					else if(hasPmThresholdProfileFlag == 1)
						{
							showDialog("Please delete all PM Threshold profiles in profile list at first!");
							setBtnState(true);
    						setNormalCursor();
							jProgressBar1.setValue(jProgressBar1.getMaximum());
						}
    					else if(hasPmThresholdProfileFlag == 0)
    					{
    						boolean addNewProfileFlag = addNewProfile1(selectedProfile);
    						if(addNewProfileFlag == false)
    						{
    							showDialog("Download to NE failed!");
    	    					setBtnState(true);
    	    					setNormalCursor();
    	    					jProgressBar1.setValue(jProgressBar1.getMaximum());
    	    					return;
    						}
    						else
    						{
    							showDialog("Download to NE finished!");
    	    					setBtnState(true);
    	    					setNormalCursor();
    	    					jProgressBar1.setValue(jProgressBar1.getMaximum());
    						}
    	    			}
    				}
    			}
    		}
    		).start();
    	}
    }

	/**
	 * Plain information dialog for the download results, unlike the warning style of showMessage.
	 */
	public void showDialog(String str1)
	{
		JOptionPane.showMessageDialog(UIUtil.getFrame(this),str1);
	}

	/**
	 * Pressing Enter on a focused, enabled button clicks it. The same rule holds for each button
	 * below.
	 */
	void refreshBtn_keyReleased(KeyEvent evt)
	{
		if((evt.getKeyCode() == KeyEvent.VK_ENTER)&& refreshBtn.isEnabled())
			refreshBtn.doClick();
	}

	void addBtn_keyReleased(KeyEvent evt)
	{
   		if((evt.getKeyCode() == KeyEvent.VK_ENTER)&& addBtn.isEnabled())
   		{
   			addBtn.doClick();
   		}
	}

	void modifyBtn_keyReleased(KeyEvent evt)
	{
		if((evt.getKeyCode() == KeyEvent.VK_ENTER)&& modifyBtn.isEnabled())
		{
			modifyBtn.doClick();
		}
	}

	void deleteBtn_keyReleased(KeyEvent evt)
	{
		if((evt.getKeyCode() == KeyEvent.VK_ENTER)&& deleteBtn.isEnabled())
		{
			deleteBtn.doClick();
		}
	}

	void detailBtn_keyReleased(KeyEvent evt)
	{
		if((evt.getKeyCode() == KeyEvent.VK_ENTER)&& detailBtn.isEnabled())
		{
			detailBtn.doClick();
		}
	}

	void templateBtn_keyReleased(KeyEvent evt)
	{
		if((evt.getKeyCode() == KeyEvent.VK_ENTER)&& templateBtn.isEnabled())
		{
			templateBtn.doClick();
		}
	}

	void exportBtn_keyReleased(KeyEvent evt)
	{
		if((evt.getKeyCode() == KeyEvent.VK_ENTER)&& exportBtn.isEnabled())
		{
			exportBtn.doClick();
		}
	}

	/**
	 * Looks up a class by name for the cached Class fields above. A missing class becomes
	 * NoClassDefFoundError, so the unchecked exception needs no handling at the call sites.
	 */
	static Class class$(String x0)
	{
		try
		{
			return Class.forName(x0);
		}
		catch (ClassNotFoundException x1)
		{
			throw new NoClassDefFoundError(x1.getMessage());
		}
	}
}
