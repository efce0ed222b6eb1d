package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * Panel with tabs of profile tables. It is also the Runnable for its query thread and the listener
 * that receives the results of SNMP configuration requests.
 */
public class VLANProfileList_Screen extends JPanel implements CustomInterface, Runnable,ConfigResultListener {

	private boolean wait=false;
	private boolean error=false;
	private String CONFIG_ACTION="";
	Properties props=null;
	private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
	private ParameterObject po = new ParameterObject();
	private Applet applet=null;
	private SNMPUtil miniDslamUtil=null;
	private Thread queryThread = null;
	boolean isThreadStop=false;
	ImageIcon enable = new ImageIcon(IPDSLAMConstants.dir+"/icons/Enable.png");
	ImageIcon disable = new ImageIcon(IPDSLAMConstants.dir+"/icons/Disable.png");

	private String queryOIDList1[] = {
			".1.3.6.1.2.1.10.94.1.1.14.1.1",
			".1.3.6.1.2.1.10.94.1.1.14.1.2",
			".1.3.6.1.2.1.10.94.1.1.14.1.12",
			".1.3.6.1.2.1.10.94.1.1.14.1.14",
			".1.3.6.1.2.1.10.94.1.1.14.1.26",
			".1.3.6.1.2.1.10.94.1.1.14.1.28",
			".1.3.6.1.2.1.10.94.1.1.14.1.11",
			".1.3.6.1.2.1.10.94.1.1.14.1.13",
			".1.3.6.1.2.1.10.94.1.1.14.1.25",
			".1.3.6.1.2.1.10.94.1.1.14.1.27",
			".1.3.6.1.2.1.10.94.1.1.14.1.30",
	};
	private String queryOIDList2[] = {
			".1.3.6.1.2.1.10.94.1.1.15.1.1",
			".1.3.6.1.2.1.10.94.1.1.15.1.6",
			".1.3.6.1.2.1.10.94.1.1.15.1.15",
			".1.3.6.1.2.1.10.94.3.1.23.1.2.",
			".1.3.6.1.2.1.10.94.3.1.23.1.3.",
			".1.3.6.1.2.1.10.94.3.1.23.1.4.",
			".1.3.6.1.2.1.10.94.3.1.23.1.5.",
			".1.3.6.1.4.1.3646.1300.7.2.1.1.1.1.",
			".1.3.6.1.4.1.3646.1300.7.2.1.1.1.2.",
			".1.3.6.1.4.1.3646.1300.7.2.1.1.1.3.",
			".1.3.6.1.4.1.3646.1300.7.2.1.1.1.4.",
			".1.3.6.1.4.1.3646.1300.7.2.1.1.1.5.",
			".1.3.6.1.4.1.3646.1300.7.2.1.1.1.6.",
			".1.3.6.1.2.1.10.94.1.1.15.1.20",
	};
  	private String queryOIDList3[] = {
  	    ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2",
  	    ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.4",
  	    ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.3",
  	    ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.2",
  	    ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5",
  	};
	private String queryOIDList4[] = {
			".1.3.6.1.4.1.3646.1300.7.5.3.2.1.2",
			".1.3.6.1.4.1.3646.1300.7.5.3.2.1.3",
	};
    private String queryOIDList5[] = {
        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.1",
        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2",
        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3",
        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5",
        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4",
        ".1.3.6.1.4.1.3646.1300.7.5.1.2.1.6",

    };

	/**
	 * Values for actionType; they decide whether a dialog's OK button adds or modifies a profile.
	 */
	public final static int ADD = 1;
	public final static int MODIFY = 2;
	private int actionType = ADD;
	private int panel=2;

	/**
	 * One flag for each of the five OID lists, one list per table.
	 */
	private boolean isQueryEnd1=false;
	private boolean isQueryEnd2=false;
	private boolean isQueryEnd3=false;
	private boolean isQueryEnd4=false;
	private boolean isQueryEnd5=false;

	BorderLayout borderLayout1 = new BorderLayout();
	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JPanel jPanel1 = new JPanel();
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	JButton exportBtn = new JButton();
	JButton templateBtn = new JButton();
	JButton refreshBtn = new JButton();
	JButton deleteBtn = new JButton();
	JButton addBtn = new JButton();
	JButton modifyBtn = new JButton();
	JButton detailsBtn = new JButton();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	JScrollPane jScrollPane2 = new JScrollPane();
	JScrollPane jScrollPane3 = new JScrollPane();
	SortTableModel sortTableModel = null;
	SortTable jTable1 = new SortTable();
	SortTable jTable2 = new SortTable();
	SortTable jTable3 = new SortTable();
	SortTable jTable4 = new SortTable();
	SortTable jTable5 = new SortTable();

	String[] columnName1 = { "Profile Name", "xDSL", "Channel","RateMode",
			"Uprate Max / Min (Kbps)", "Dnrate Max / Min (Kbps)", "Status" };
	String[] columnName2 = { "Profile Name", "ATUC 15Min ES / SES / UAS",
			"ATUC 1Day ES / SES / UAS", "ATUR 15Min ES / SES / UAS",
			"ATUR 1Day ES / SES / UAS", "Status" };
	String[] columnName3 = { "Profile Name", "Queue", "Downstream Rate (Kbps)","Upstream Rate (Kbps)", "Status" };
	String[] columnName4 = { "Profile Name", "Multicast Channel Profile IDs", "Status" };
	String[] columnName5 = { "ID", "Profile Name","Multicast Channel IP Address", "Queue","Downstream Rate (Kbps)", "Status" };
	JDialog profileDlg0 = null;
	JDialog profileDlg1 = null;
	JDialog profileDlg2 = null;
	JDialog profileDlg3 = null;
	JDialog profileDlg4 = null;
	JDialog profileDlg5 = null;


	XDSLLineProfile profilePanel0 = new XDSLLineProfile();
	XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
	XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
	XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
	XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
	XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	BorderLayout borderLayout5 = new BorderLayout();
	BorderLayout borderLayout6 = new BorderLayout();
	JScrollPane jScrollPane4 = new JScrollPane();
	JScrollPane jScrollPane5 = new JScrollPane();
	JPanel jPanel7 = new JPanel();
	BorderLayout borderLayout7 = new BorderLayout();
	JButton commitBtn = new JButton();

	/**
	 * The applet is stored before jbInit runs, because jbInit builds the SNMPUtil from it.
	 */
	public VLANProfileList_Screen(Applet applet) {
		this.applet=applet;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Without an applet, jbInit builds the SNMPUtil with a null applet.
	 */
	public VLANProfileList_Screen() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		jPanel2.setLayout(borderLayout2);
		jPanel3.setLayout(borderLayout3);
		jPanel4.setLayout(borderLayout4);
		jPanel5.setLayout(borderLayout5);
		jPanel6.setLayout(borderLayout6);

		jTable1.addMouseListener(new VLANProfileList_Screen_jTable1_mouseAdapter(this));
		jTable2.addMouseListener(new VLANProfileList_Screen_jTable2_mouseAdapter(this));
		jTable3.addMouseListener(new VLANProfileList_Screen_jTable3_mouseAdapter(this));
		jTable4.addMouseListener(new VLANProfileList_Screen_jTable4_mouseAdapter(this));
		jTable5.addMouseListener(new VLANProfileList_Screen_jTable5_mouseAdapter(this));

		this.setLayout(borderLayout1);
		jPanel1.setBorder(border1);
		exportBtn.setText("Export");
		exportBtn.addKeyListener(new VLANProfileList_Screen_exportBtn_keyAdapter(this));
		exportBtn.addActionListener(new VLANProfileList_Screen_exportBtn_actionAdapter(this));
		templateBtn.setText("Save All as Template");
		templateBtn.addKeyListener(new VLANProfileList_Screen_templateBtn_keyAdapter(this));
		templateBtn.addActionListener(new VLANProfileList_Screen_templateBtn_actionAdapter(this));
		refreshBtn.setText("Refresh");
		refreshBtn.addKeyListener(new VLANProfileList_Screen_refreshBtn_keyAdapter(this));
		refreshBtn.addActionListener(new VLANProfileList_Screen_refreshBtn_actionAdapter(this));
		deleteBtn.setToolTipText("Delete");
		deleteBtn.setText("Delete");
		deleteBtn.addKeyListener(new VLANProfileList_Screen_deleteBtn_keyAdapter(this));
		deleteBtn.addActionListener(new VLANProfileList_Screen_deleteBtn_actionAdapter(this));
		addBtn.setToolTipText("");
		addBtn.setText("Add");
		addBtn.addKeyListener(new VLANProfileList_Screen_addBtn_keyAdapter(this));
		addBtn.addActionListener(new VLANProfileList_Screen_addBtn_actionAdapter(this));
		modifyBtn.setToolTipText("");
		modifyBtn.setText("Modify");
		modifyBtn.addKeyListener(new VLANProfileList_Screen_modifyBtn_keyAdapter(this));
		modifyBtn.addActionListener(new VLANProfileList_Screen_modifyBtn_actionAdapter(this));
		detailsBtn.setText("Detail");
		detailsBtn.addKeyListener(new VLANProfileList_Screen_detailsBtn_keyAdapter(this));
		detailsBtn.addActionListener(new VLANProfileList_Screen_showBtn_actionAdapter(this));

		jPanel7.setBorder(border1);
		jPanel7.setLayout(borderLayout7);
		jTabbedPane1.setBorder(null);
		commitBtn.setToolTipText("");
		commitBtn.setText("Commit");
		commitBtn.addKeyListener(new VLANProfileList_Screen_commitBtn_keyAdapter(this));
		commitBtn.addActionListener(new VLANProfileList_Screen_commitBtn_actionAdapter(this));
		this.add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(refreshBtn);
		jPanel1.add(addBtn);
		jPanel1.add(modifyBtn);
		jPanel1.add(deleteBtn);
		jPanel1.add(detailsBtn);
		jPanel1.add(templateBtn);
		jPanel1.add(commitBtn);
		jPanel1.add(exportBtn);
		// The tabs appear in the order they are added: IP Traffic, Multicast Channel, Multicast
		// Service. Their content is attached afterwards.
		jTabbedPane1.add(jPanel4, "IP Traffic");

		jPanel5.add(jScrollPane4, BorderLayout.CENTER);
		jTabbedPane1.add(jPanel6, "Multicast Channel");
		jPanel4.add(jScrollPane3, BorderLayout.CENTER);
		jTabbedPane1.add(jPanel5, "Multicast Service");
		jPanel6.add(jScrollPane5, BorderLayout.CENTER);
		jPanel7.add(jTabbedPane1, BorderLayout.CENTER);
		this.add(jPanel7, BorderLayout.CENTER);

		jScrollPane5.getViewport().add(jTable5, null);
		jScrollPane4.getViewport().add(jTable4, null);
		jScrollPane3.getViewport().add(jTable3, null);
		jScrollPane2.getViewport().add(jTable2, null);
		jScrollPane1.getViewport().add(jTable1, null);

		//OK button: add or modify, depending on the current action
		profilePanel0.okBtn.addActionListener(new ActionListener(){
			// actionType must be set to ADD or MODIFY before the dialog opens. Any other value
			// makes OK do nothing, and the dialog stays open.
			public void actionPerformed(ActionEvent e) {
				if(actionType==ADD)
					add0();
				else if(actionType==MODIFY)
					modify0();
			}
		});

		profilePanel1.okBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if(actionType==ADD)
					add1();
				else if(actionType==MODIFY)
					modify1();
			}
		});

		profilePanel2.okBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if(actionType==ADD)
					add2();
				else if(actionType==MODIFY)
					modify2();
			}
		});

		profilePanel3.jButton1.setEnabled(false);
		profilePanel3.jTable1.addFocusListener(new FocusAdapter(){

			public void focusGained(FocusEvent e) {
				int selectedRow=profilePanel3.jTable1.getSelectedRow();
				// getSelectedRow returns -1 when nothing is selected. The view button is enabled
				// only after focus arrives with a row chosen, so the handler above always reads a
				// real row.
				if(selectedRow>-1){
					profilePanel3.jButton1.setEnabled(true);
				}

			}

		});
		profilePanel3.okBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if(actionType==ADD)
					add3();
				else if(actionType==MODIFY)
					modify3();
			}
		});
		profilePanel4.okBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if(actionType==ADD)
					add4();
				else if(actionType==MODIFY)
					modify4();
			}
		});
		profilePanel5.cancelBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				profileDlg5.setVisible(false);
			}
		});
		//Read-only view of the multicast channel selected in the service profile
		profilePanel3.jButton1.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				profilePanel5.okBtn.setVisible(false);
				profilePanel5.cancelBtn.setText("Close");
				profilePanel5.jComboBox1.setEnabled(false);
				profilePanel5.jSpinner1.setEnabled(false);
				profilePanel5.jSpinner2.setEnabled(false);
				profilePanel5.jTextField1.setEditable(false);
				profilePanel5.ipAddressField1.setEditable(false);
				profileDlg5.setTitle("xDSL Multicast Channel Profile");
				UIUtil.centerWindow(profileDlg5);
                // The query runs on its own thread because the dialog is modal and
                // setVisible(true) below blocks until it closes. The thread is started first so
                // the fields can fill while the dialog is shown.
                new Thread(new Runnable(){
                	public void run(){
                		int selectedRow=profilePanel3.jTable1.getSelectedRow();
    					profilePanel5.jSpinner1.setValue(new Integer(profilePanel3.jTable1.getValueAt(selectedRow,1).toString()));
    	                // Column 1 of the service profile's table holds the channel id. It is
    	                // appended as the last OID component, so a cell that is not an integer
    	                // throws NumberFormatException inside this thread and leaves the fields
    	                // unfilled.
    	                int id =Integer.parseInt(profilePanel3.jTable1.getValueAt(selectedRow,1).toString());
    	                String[] queryOIDs=new String[]{
            					".1.3.6.1.4.1.3646.1300.7.5.1.2.1.1."+id,
            					".1.3.6.1.4.1.3646.1300.7.5.1.2.1.2."+id,
            					".1.3.6.1.4.1.3646.1300.7.5.1.2.1.3."+id,
            					".1.3.6.1.4.1.3646.1300.7.5.1.2.1.5."+id,
            					".1.3.6.1.4.1.3646.1300.7.5.1.2.1.4."+id,
    				        };
    					// The result array follows the order of queryOIDs, so indexes 1 to 4 below
    					// depend on that order. Index 3 reads the ".5" column and index 4 reads
    					// the ".4" column. Reordering the array would put values into the wrong
    					// fields.
    					SnmpVar[] snmpvars=(SnmpVar[])miniDslamUtil.queryValues(queryOIDs,2);
    					profilePanel5.jTextField1.setText(snmpvars[1].toString());
    					profilePanel5.ipAddressField1.setText(snmpvars[2].toString());
    					// The SNMP integer is used directly as the combo box index, so the combo
    					// items must be in the same order as the device's values.
    					profilePanel5.jComboBox1.setSelectedIndex(Integer.parseInt(snmpvars[3].toString()));
    					profilePanel5.jSpinner2.setValue(new Integer(snmpvars[4].toString()));
                	}
                }).start();
				UIUtil.centerWindow(profileDlg5);
				profileDlg5.setVisible(true);
			}
		});

		//Cancel Button Event
		profilePanel0.cancelBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				profileDlg0.setVisible(false);
			}
		});
		profilePanel1.cancelBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				profileDlg1.setVisible(false);
			}
		});
		profilePanel2.cancelBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				profileDlg2.setVisible(false);
			}
		});
		profilePanel3.cancelBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// Disables the view button again so it cannot act on a stale selection the next
				// time the dialog opens.
				profilePanel3.jButton1.setEnabled(false);
				profilePanel3.jTable1.selectAll();
				profileDlg3.setVisible(false);
			}
		});
		profilePanel4.cancelBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				profileDlg4.setVisible(false);
			}
		});

		//Table
		initTable(jTable1, columnName1);
		initTable(jTable2, columnName2);
		initTable(jTable3, columnName3);
		initTable(jTable4, columnName4);
		initTable(jTable5, columnName5);

		// The status column index must be the last entry of columnName1. Seven names give index 6,
		// which gets the admin-status renderer. If a column is added, this index has to change
		// too.
		for(int i=0;i<jTable1.getColumnCount();i++){
			if(i==6)
				jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
			else
				jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
		}
		// Status is the last of the six names in columnName2, at index 5.
		for(int i=0;i<jTable2.getColumnCount();i++){
			if(i==5)
				jTable2.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
			else
				jTable2.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
		}
		// Status is the last of the five names in columnName3, at index 4.
		for(int i=0;i<jTable3.getColumnCount();i++){
			if(i==4)
				jTable3.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
			else
				jTable3.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
		}
		// Status is the last of the three names in columnName4, at index 2.
		for(int i=0;i<jTable4.getColumnCount();i++){
			if(i==2)
				jTable4.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
			else
				jTable4.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
		}
		// Status is the last of the six names in columnName5, at index 5.
		for(int i=0;i<jTable5.getColumnCount();i++){
			if(i==5)
				jTable5.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
			else
				jTable5.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
		}
		// Detail, Delete and Modify stay disabled until a table row is selected.
		detailsBtn.setEnabled(false);
		deleteBtn.setEnabled(false);
		modifyBtn.setEnabled(false);


		// Registered after every tab is added, so building the tabs does not fire the handler.
		jTabbedPane1.addChangeListener(new VLANProfileList_Screen_jTabbedPane1_changeAdapter(this));
		UIUtil.setAllComponentFont(this);

		// Created at the end of jbInit, after the listeners that use it are registered. Those
		// listeners only reach it when they are fired later.
		miniDslamUtil=new SNMPUtil(applet);
		SNMPUtil.setDebug(IPDSLAMConstants.debug);
		// Results of configuration requests sent through miniDslamUtil are delivered to this
		// panel.
		miniDslamUtil.setConfigResultListener(this);
	}

	void initCfgDialog(JDialog jdialog, JPanel jpanel) {
		jdialog.getContentPane().add(jpanel);
		// Modal, so setVisible(true) on these dialogs blocks the caller until the dialog is
		// hidden.
		jdialog.setModal(true);
		jdialog.pack();
		// Calling setSize after pack overrides the packed size, so every dialog opens at 500 by
		// 500.
		jdialog.setSize(500,500);
	}

}
