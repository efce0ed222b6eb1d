/*
 * Shows and edits the single subscriber record kept in user storage for one DSLAM slot and port,
 * looked up under a key of the form HOST, tab, 1, tab, slot, tab, port with type "Subscriber". The
 * caller must call setProperties before customInit, because customInit reads the card and port
 * indexes from those properties and starts the first query. Each query runs on a new thread whose
 * run method holds queryLock, so overlapping refreshes run one after another. Add, Modify and a
 * double click fill a modal dialog. Its OK button stores the record through add or modify,
 * depending on actionType, and then queries again.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.Subscriber;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Besides being the panel, it is the Runnable behind every query thread and the listener that
 * SNMPUtil reports configuration results to.
 */
public class Subscriber_Screen extends JPanel implements CustomInterface,
		Runnable, ConfigResultListener{
	
	/**
	 * One-based card and port numbers read from the "cardIndex" and "portIndex" properties in
	 * customInit; they only choose the initial combo selections.
	 */
	private int cardIndex, portIndex;
	
	/**
	 * Set by setProperties; read for "HOST" when building storage keys, for the initial slot and
	 * port, and for the export headers, so any method that uses it fails with a
	 * NullPointerException until it is set.
	 */
	Properties props = null;
	
	/**
	 * Storage client used for every read, add, update and delete of Subscriber records.
	 */
	private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
	
	/**
	 * Filled from props in setProperties and handed to miniDslamUtil in customInit, so
	 * setProperties has to run first.
	 */
	private ParameterObject po = new ParameterObject();
	
	private Applet applet = null;
	
	private SNMPUtil miniDslamUtil = null;
	
	/**
	 * Reference to the most recently started query thread; older threads are not tracked once a
	 * new one starts.
	 */
	private Thread queryThread = null;
	/**
	 * Held for the whole of run so that two query threads never clear and refill the table at the
	 * same time.
	 */
	private final Object queryLock = new Object();
	
	public static final int ADD = 1;
	public static final int MODIFY = 2;
	/**
	 * Set by the Add, Modify and double-click handlers and read by okBtn_actionPerformed to choose
	 * between add and modify.
	 */
	private int actionType = ADD;
	
	/**
	 * Eight headings in the same order as the value array built in getValue.
	 */
	String[] columnName = {"Slot-Port","Subscriber ID", "Class", "Type",
            "Telephone", "Mobile", "Email","Address"};
	
	/**
	 * Created in customInit with cfgPanel as its content, so Add, Modify and the double click only
	 * work after customInit.
	 */
	JDialog cfgDlg = null;
	
	BorderLayout borderLayout1 = new BorderLayout();
	
	JPanel jPanel1 = new JPanel();
	
	JPanel jPanel2 = new JPanel();
	
	JPanel jPanel3 = new JPanel();
	
	BorderLayout borderLayout2 = new BorderLayout();
	
	JScrollPane jScrollPane1 = new JScrollPane();
	
	MultiColorTable jTable1 = new MultiColorTable();
	
	JLabel jLabel1 = new JLabel();
	
	FlowLayout flowLayout1 = new FlowLayout();
	
	/**
	 * Items LC1 to LC4 at indexes 0 to 3; every key and record adds one to the selected index, so
	 * index 2 becomes slot 3.
	 */
	JComboBox slotCb = new JComboBox();
	
	JLabel jLabel2 = new JLabel();
	
	JComboBox portCb = new JComboBox();
	
	Border border1 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	
	JButton exportBtn = new JButton();
	
	JButton modifyBtn = new JButton();
	
	JButton deleteBtn = new JButton();
	
	JButton addBtn = new JButton();
	
	JButton refreshBtn = new JButton();
	
	JPanel cfgPanel = new JPanel();
	
	BorderLayout borderLayout3 = new BorderLayout();
	
	JPanel jPanel4 = new JPanel();
	
	JPanel jPanel5 = new JPanel();
	
	JPanel jPanel6 = new JPanel();
	
	JButton cancelBtn = new JButton();
	
	JButton okBtn = new JButton();
	
	Border border2 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	
	Border border3 = new TitledBorder(
            border2, "ATUC xDSL Port");
	
	JLabel jLabel3 = new JLabel();
	
	JLabel jLabel4 = new JLabel();
	
	/**
	 * Port combo in the dialog; it is disabled and only mirrors portCb, and the stored port is
	 * always taken from portCb.
	 */
	JComboBox jComboBox5 = new JComboBox();
	
	/**
	 * Slot combo in the dialog; it is disabled and only mirrors slotCb, and the stored slot is
	 * always taken from slotCb.
	 */
	JComboBox jComboBox4 = new JComboBox();
	
	Border border4 = BorderFactory.createEtchedBorder(BevelBorder.RAISED,
			Color.white, new Color(148, 145, 140));
	
	Border border5 = new TitledBorder(
            border4, "Subscriber Information");
	
	JLabel jLabel5 = new JLabel();
	
	JLabel jLabel6 = new JLabel();
	
	JLabel jLabel7 = new JLabel();
	
	JTextField jTextField1 = new JTextField();
	
	JLabel jLabel8 = new JLabel();
	
	JLabel jLabel9 = new JLabel();
	
	JLabel jLabel10 = new JLabel();
	
	JLabel jLabel11 = new JLabel();
	
	JTextField jTextField2 = new JTextField();
	
	JTextField jTextField3 = new JTextField();
	
	JTextField jTextField4 = new JTextField();
	
	JRadioButton jRadioButton1 = new JRadioButton();
	
	JRadioButton jRadioButton2 = new JRadioButton();
	
	JRadioButton jRadioButton3 = new JRadioButton();
	
	JRadioButton jRadioButton4 = new JRadioButton();
	
	/**
	 * Groups the Home User and Enterprise User buttons, which map to the stored class values
	 * "home" and "enterprise".
	 */
	ButtonGroup buttonGroup1 = new ButtonGroup();
	
	/**
	 * Groups the PPPoE, Fixed-IP and DHCP buttons, which map to the stored service type strings of
	 * the same text.
	 */
	ButtonGroup buttonGroup2 = new ButtonGroup();
	
	JRadioButton jRadioButton5 = new JRadioButton();
	
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	
	JScrollPane jScrollPane2 = new JScrollPane();
	
	JTextArea jTextArea1 = new JTextArea();
	
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	/**
     * Constructor
     */
	public Subscriber_Screen() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Keeps the applet for the SNMPUtil built at the end of jbInit; the no-argument constructor
	 * leaves it null.
	 */
	public Subscriber_Screen(Applet applet) {
		this.applet = applet;

        try {
            // An exception here is only printed, so the panel can come back partly built.
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Builds both the main panel and the dialog's cfgPanel, fills the combos, sets up the table
	 * model and creates the SNMP helper. It adds no slot or port listeners, which are registered
	 * later in customInit.
	 */
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		
		jPanel2.setLayout(borderLayout2);
		
		jLabel1.setText("Slot: ");
		
		jPanel1.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        
        jLabel2.setText("Port: ");
        
        portCb.setPreferredSize(new Dimension(80, 22));
        
        slotCb.setPreferredSize(new Dimension(80, 22));
        
        jPanel1.setBorder(border1);
        
        jPanel2.setBorder(border1);
        
        jPanel3.setBorder(border1);
        
        exportBtn.setText("Export");
        exportBtn.addActionListener(new Subscriber_Screen_exportBtn_actionAdapter(this));
        
        modifyBtn.setText("Modify");
        modifyBtn.addActionListener(new Subscriber_Screen_modifyBtn_actionAdapter(this));
        
        deleteBtn.setText("Delete");
        deleteBtn.addActionListener(new Subscriber_Screen_deleteBtn_actionAdapter(this));
        
        addBtn.setText("Add");
        addBtn.addActionListener(new Subscriber_Screen_addBtn_actionAdapter(this));
        
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new Subscriber_Screen_refreshBtn_actionAdapter(this));
        
        cfgPanel.setLayout(borderLayout3);
        
        jPanel6.setBorder(border1);
        
        cancelBtn.setText("Cancel");
        cancelBtn.addActionListener(new Subscriber_Screen_cancelBtn_actionAdapter(this));
        
        okBtn.setText("OK");
        okBtn.addActionListener(new Subscriber_Screen_okBtn_actionAdapter(this));
        
        jPanel4.setBorder(border3);
        jPanel4.setPreferredSize(new Dimension(401, 90));
        jPanel4.setLayout(gridBagLayout1);
        
        jLabel3.setText("Slot: ");
        
        jLabel4.setText("Port: ");
        
        // Disabled so the slot shown in the dialog cannot differ from the one the record is keyed
        // on.
        jComboBox4.setEnabled(false);
        jComboBox4.setPreferredSize(new Dimension(29, 24));
        
        jComboBox5.setEnabled(false);
        jComboBox5.setPreferredSize(new Dimension(29, 24));
        
        jPanel5.setBorder(border5);
        jPanel5.setLayout(gridBagLayout2);
        
        jLabel5.setText("Subscriber ID: ");
        
        jLabel6.setText("Subscriber Class: ");
        
        jLabel7.setText("Service Type: ");
        
        jTextField1.setPreferredSize(new Dimension(60, 24));
        jTextField1.setText("");
        
        jLabel8.setText("Telephone: ");

        jLabel9.setText("Mobile: ");

        jLabel10.setText("Email: ");

        jLabel11.setText("Address: ");

        jTextField2.setText("");

        jTextField3.setText("");

        jTextField4.setText("");

        jRadioButton1.setText("Home User");

        jRadioButton2.setText("Enterprise User");

        jRadioButton3.setText("PPPoE");

        jRadioButton4.setText("Fixed-IP");

        jRadioButton5.setText("DHCP");

        jScrollPane2.setPreferredSize(new Dimension(6, 24));
        
        jTextArea1.setLineWrap(true);
        jTextArea1.setWrapStyleWord(true);
        
        jTable1.addFocusListener(new Subscriber_Screen_jTable1_focusAdapter(this));
        jTable1.addMouseListener(new Subscriber_Screen_jTable1_mouseAdapter(this));
        
        jPanel1.add(jLabel1);
        jPanel1.add(slotCb);
        jPanel1.add(jLabel2);
        jPanel1.add(portCb);
        
        jScrollPane1.getViewport().add(jTable1);
        
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.CENTER);
        this.add(jPanel3, BorderLayout.SOUTH);
        
        jPanel3.add(refreshBtn);
        jPanel3.add(addBtn);
        jPanel3.add(modifyBtn);
        jPanel3.add(deleteBtn);
        jPanel3.add(exportBtn);
        
        cfgPanel.add(jPanel4, BorderLayout.NORTH);
        cfgPanel.add(jPanel5, BorderLayout.CENTER);
        cfgPanel.add(jPanel6, BorderLayout.SOUTH);
        
        jPanel6.add(okBtn);
        jPanel6.add(cancelBtn);
        
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        
        // Fixed-IP and DHCP join this group further down, after all three buttons are laid out.
        buttonGroup2.add(jRadioButton3);
        
        // Dialog layout in grid rows: the top panel has slot at row 0 and port at row 1; the
        // subscriber panel has ID, class, type, telephone, mobile, email and address at rows 0 to
        // 6, labels in column 0 and inputs spanning columns 1 to 4.
        jPanel4.add(jLabel3,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.NONE,
                                           new Insets( -3, 30, 0, 0), 0, 0));
        
        jPanel4.add(jLabel4,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.NONE,
                                           new Insets(9, 30, 0, 0), 0, 0));
        
        jPanel5.add(jLabel5,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.NONE,
                                           new Insets( -3, 30, 0, 21), 0, 0));
        
        jPanel5.add(jLabel6,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.NONE,
                                           new Insets(12, 30, 0, 0), 0, 0));
        
        jPanel5.add(jLabel7,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.NONE,
                                           new Insets(7, 30, 0, 27), 0, 0));
        
        jPanel5.add(jLabel8,
                    new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.NONE,
                                           new Insets(7, 30, 0, 37), 0, 0));
        
        jPanel5.add(jLabel9,
                    new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.NONE,
                                           new Insets(12, 30, 0, 60), 0, 0));
        
        jPanel5.add(jLabel11,
                    new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.NONE,
                                           new Insets(12, 30, 42, 50), 0, 0));
        
        // The email label is added after the address label, but its grid row 5 still places it
        // above address at row 6.
        jPanel5.add(jLabel10,
                    new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.NONE,
                                           new Insets(12, 30, 0, 64), 0, 0));
        
        jPanel5.add(jRadioButton1,
                    new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                           new Insets(8, 0, 0, 0), 0, 0));
        
        jPanel5.add(jRadioButton2,
                    new GridBagConstraints(3, 1, 2, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                           new Insets(8, 0, 0, 55), 0, 0));
        
        jPanel5.add(jRadioButton3,
                    new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        
        jPanel5.add(jTextField1,
                    new GridBagConstraints(1, 0, 4, 1, 1.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                           new Insets( -3, 0, 0, 55), 142, 0));
        
        jPanel5.add(jTextField2,
                    new GridBagConstraints(1, 3, 4, 1, 1.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 0, 55), 196, 0));
        
        jPanel5.add(jTextField3,
                    new GridBagConstraints(1, 4, 4, 1, 1.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                           new Insets(9, 0, 0, 55), 196, 0));
        
        jPanel5.add(jTextField4,
                    new GridBagConstraints(1, 5, 4, 1, 1.0, 0.0,
                                           GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                           new Insets(9, 0, 0, 55), 196, 0));
        
        jPanel5.add(jRadioButton5,
                    new GridBagConstraints(4, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 55), 0, 0));
        
        jScrollPane2.getViewport().add(jTextArea1);
        
        buttonGroup2.add(jRadioButton4);
        buttonGroup2.add(jRadioButton5);
        
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jPanel5.add(jScrollPane2,
                    new GridBagConstraints(1, 6, 4, 1, 1.0, 1.0,
                                           GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                           new Insets(9, 0, 8, 55), 202, 37));
        
        jPanel5.add(jRadioButton4,
                    new GridBagConstraints(2, 2, 2, 1, 0.0, 0.0,
                                           GridBagConstraints.EAST, GridBagConstraints.NONE,
                                           new Insets(0, 0, 0, 0), 0, 0));
        
        jPanel4.add(jComboBox4,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                           new Insets( -3, 73, 0, 56), 173, 1));
        
        jPanel4.add(jComboBox5,
                    new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                           new Insets(6, 73, 0, 56), 173, 1));
        
        slotCb.addItem("LC1");
        slotCb.addItem("LC2");
        slotCb.addItem("LC3");
        slotCb.addItem("LC4");
        
        jComboBox4.addItem("LC1");
        jComboBox4.addItem("LC2");
        jComboBox4.addItem("LC3");
        jComboBox4.addItem("LC4");
        
        // Adds 48 port entries to each port combo, built from 1 to 48, so combo index i stands for
        // port i + 1.
        for (int i=1; i<49; i++) {
        	portCb.addItem(new Port(i));
        	jComboBox5.addItem(new Port(i));
        }
        
        // Replaces the table model with a read-only one before any rows are added.
        initTable(jTable1, columnName);
        
        // Delete and Modify start disabled and are only enabled by jTable1_focusGained when a row
        // is selected.
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        
        UIUtil.setAllComponentFont(this);
        
        UIUtil.setAllComponentFont(cfgPanel);
        
        // Built after the components so this panel can register itself as the result listener just
        // below.
        miniDslamUtil = new SNMPUtil(applet);
        
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
	}
	
	/**
	 * Must be called before customInit; the same properties also feed the ParameterObject passed
	 * to SNMPUtil.
	 */
	public void setProperties(Properties props) {
		this.props = props;
		
		po.setParameters(props);
	}

	/**
	 * The applet parameter is not used here; the SNMP helper already has the applet from the
	 * constructor.
	 */
	public void customInit(Applet applet) {
		miniDslamUtil.setParameterObject(po);
		
		cfgDlg = new JDialog(UIUtil.getFrame(this));
		initCfgDialog(cfgDlg, cfgPanel);
		
		// Integer.parseInt throws NumberFormatException if either property is missing or not
		// numeric, which aborts the rest of the setup.
		cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
    	portIndex = Integer.parseInt(props.getProperty("portIndex"));
    	
    	// Out-of-range values fall back to the first entry. For example, cardIndex 5 selects LC1,
    	// while portIndex 12 selects index 11, the entry for port 12.
    	if (cardIndex >= 1 && cardIndex <= 4) {
    		slotCb.setSelectedIndex(cardIndex - 1);
    	} else {
    		slotCb.setSelectedIndex(0);
    	}
    	if (portIndex >= 1 && portIndex <= 48) {
    		portCb.setSelectedIndex(portIndex - 1);
    	} else {
    		portCb.setSelectedIndex(0);
    	}
    	
    	// The listeners are added only after the initial selections, so setting those selections
    	// does not start extra queries before the one below.
    	slotCb.addActionListener(new Subscriber_Screen_slotCb_actionAdapter(this));
        
    	portCb.addActionListener(new Subscriber_Screen_portCb_actionAdapter(this));
    	
    	startQueryThread();
	}
	
	/**
	 * Interrupts the thread most recently started by startQueryThread.
	 */
	public void destroy() {
		stopQueryThread();
	}
	
	/**
	 * Starts a new thread every time without stopping the previous one; queryLock in run makes the
	 * threads take turns.
	 */
	public void startQueryThread() {
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}
	
	/**
	 * Interrupts the current query thread, if there is one, and drops the reference to it.
	 */
	public void stopQueryThread() {
		if (queryThread != null)
			queryThread.interrupt();
		queryThread = null;
	}
	
	/**
	 * Removes all rows by setting the row count of the DefaultTableModel to zero.
	 */
	public void clearScreen() {
		((DefaultTableModel)jTable1.getModel()).setRowCount(0);
	}

	/**
	 * One query pass: it disables the buttons, empties the table, loads the record for the current
	 * slot and port, then enables the buttons again.
	 */
	public void run() {
		synchronized(queryLock) {
		setBusyCursor();
		
		// Disables all five buttons so that no action acts on a table that is being cleared and
		// refilled.
		setBtnState(false);
		
	    clearScreen();
	    
	    getValue();
	    
	    // Add is enabled only when no record was found, so a port can hold at most one subscriber
	    // through this screen.
	    if (jTable1.getRowCount() <= 0) {
	    	addBtn.setEnabled(true);
	    }
	    
	    // Delete and Modify stay disabled after the query; only a table focus with a selected row
	    // turns them back on.
	    refreshBtn.setEnabled(true);
		exportBtn.setEnabled(true);
		
	    setNormalCursor();
		}
	}
	
	/**
	 * Fetches the Subscriber for the selected slot and port and appends it as a single row, so the
	 * table never holds more than one row. Errors are only printed.
	 */
	public void getValue() {
		try {
			// For host value H, slot LC3 and port index 16, the key is H, tab, 1, tab, 3, tab, 17;
			// the shelf part is always 1.
			Object object = storageAPI.getObject(
					props.getProperty("HOST").toString() + "\t" + "1" + "\t" + 
					(slotCb.getSelectedIndex() + 1) + 
					"\t" + (portCb.getSelectedIndex() + 1),
					"Subscriber");
			
			// No stored record leaves the table empty, which run then uses to enable Add.
			if (object == null) return;
			
			Subscriber s = (Subscriber) object;
			
			String []value = new String[8];
			
			// Builds the slot-port cell from the record's own fields. For example, slot "3" and
			// port "17" give "LC3-17".
			value[0] = "LC" + s.getSlot() + "-" + s.getPort();
			value[1] = s.getSubID();
			value[2] = s.getSubClass();
			value[3] = s.getServiceType();
			value[4] = s.getTel();
			value[5] = s.getMobile();
			value[6] = s.getEmail();
			value[7] = s.getAddress();
			
			((DefaultTableModel) jTable1.getModel()).addRow(value);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	public void setBusyCursor() {
	    setCursor(UIUtil.getBusyCursor());
	}
	
	public void setNormalCursor() {
	    setCursor(UIUtil.getNormalCursor());
	}
	
	/**
	 * Sets all five buttons to the same enabled state; run and the delete handler use it to block
	 * actions while they work.
	 */
	public void setBtnState(boolean state) {
		deleteBtn.setEnabled(state);
		modifyBtn.setEnabled(state);
		addBtn.setEnabled(state);
		refreshBtn.setEnabled(state);
		exportBtn.setEnabled(state);
	}
	
	/**
	 * Called through ConfigResultListener with the outcome of an SNMP configuration request. A
	 * success shows nothing, a timeout shows a fixed message, and other failures show the per-item
	 * result.
	 */
	public void setResult(ConfigResultEvent e) {
	    Vector result = SNMPUtil.getConfigResult(e);

	    if (!SNMPUtil.isConfigSuccess(result)) {
	        if (SNMPUtil.isTimeOut(result)) {
	            SNMPUtil.showStatus(UIUtil.getFrame(this),
	                                "Configuration Result",
	                    			"Time out. Maybe device is unreachable or SNMP community is read only.",
	                                JOptionPane.ERROR_MESSAGE);
	         } else {
	             SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),
	                                             result);
	         }
	    }
	    
	    // The cursor is reset whether or not the request succeeded.
	    setNormalCursor();
	}
	
	/**
	 * The anonymous model returns false for every cell, so rows cannot be edited in place and
	 * changes go through the dialog.
	 */
	void initTable(MultiColorTable table, String[] columnName) {
	    table.setModel(new DefaultTableModel(){
	        public boolean isCellEditable(int row, int col) {
	            return false;   // not editable
	        }
	    });
	        
	    ((DefaultTableModel)table.getModel()).setColumnIdentifiers(columnName);
	}
	
	/**
	 * Because the dialog is modal, each setVisible(true) call on it blocks the calling handler
	 * until OK or Cancel hides it.
	 */
	void initCfgDialog(JDialog cfgDlg, JPanel subPanel) {
	    cfgDlg.getContentPane().add(subPanel);
	    cfgDlg.setModal(true);
	    cfgDlg.setTitle("Subscriber");
	    cfgDlg.pack();
	    // This fixed size replaces the size that pack just computed.
	    cfgDlg.setSize(420, 450);
	}
	
	/**
	 * Shows the panel in a frame without calling setProperties or customInit, so no query runs and
	 * the dialog is not created.
	 */
	public static void main(String[] args) {
		JFrame f = new JFrame();
		
		f.setTitle("Subscriber");
		f.setSize(600,480);
		
		Subscriber_Screen screen = new Subscriber_Screen();
		
		f.getContentPane().add(screen);
		
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setVisible(true);
		f.show();
		
		SNMPUtil.initForTest(screen);
	}

	/**
	 * Opens the dialog for a new record, with the dialog's slot and port mirrored from the main
	 * combos.
	 */
	public void addBtn_actionPerformed(ActionEvent e) {
		actionType = ADD;
		
		jComboBox4.setSelectedIndex(slotCb.getSelectedIndex());
		jComboBox5.setSelectedIndex(portCb.getSelectedIndex());
		
		jTextField1.setText("");
		// Home User and PPPoE are the defaults for a new record; the other fields start empty.
		jRadioButton1.setSelected(true);
		jRadioButton3.setSelected(true);
		jTextField2.setText("");
		jTextField3.setText("");
		jTextField4.setText("");
		jTextArea1.setText("");
		
		UIUtil.centerWindow(cfgDlg);
		// Blocks here until the dialog is hidden, because the dialog is modal.
		cfgDlg.setVisible(true);
	}
	
	/**
	 * Hides the dialog without storing anything or querying again.
	 */
	public void cancelBtn_actionPerformed(ActionEvent e) {
		cfgDlg.setVisible(false);
	}

	/**
	 * Each change of slot or port starts a new query for the new key.
	 */
	public void slotCb_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	public void portCb_actionPerformed(ActionEvent e) {
		startQueryThread();
	}
	
	public void refreshBtn_actionPerformed(ActionEvent e) {
		startQueryThread();
	}

	/**
	 * Passes the table to the export dialog as a Vector of rows, with the column names first and
	 * the table rows after them.
	 */
	public void exportBtn_actionPerformed(ActionEvent e) {
		ExportDialog exportDialog = 
			ExportDialog.getInstance(UIUtil.getWindow(this));
		
		exportDialog.addExportHeader("Title", "Subscriber");
		exportDialog.addDefaultExportHeader(props);
		
		DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
		
		// These are the model's own row vectors, added to the export data without copying.
		Vector tableDataVector = model.getDataVector();
		
		Vector data = new Vector();
		Vector columnNameVector = new Vector();
		for ( int i = 0; i < model.getColumnCount(); i++) {
			columnNameVector.add(model.getColumnName(i));
		}
		// Row 0 holds the headings. With one subscriber row, the data has two elements: the
		// heading row and that row.
		data.add(0, columnNameVector);
		
		for ( int i = 0; i < tableDataVector.size(); i++) {
			data.add(i+1, tableDataVector.get(i));
		}
		
		exportDialog.setExportData(data);
		
		exportDialog.setVisible(true);
	}

	/**
	 * Fills the dialog from row 0, which is the only row getValue ever adds.
	 */
	public void modifyBtn_actionPerformed(ActionEvent e) {
		actionType = MODIFY;
		
		jComboBox4.setSelectedIndex(slotCb.getSelectedIndex());
		jComboBox5.setSelectedIndex(portCb.getSelectedIndex());
		
		jTextField1.setText(jTable1.getValueAt(0,1).toString());
		// A class value that is neither "home" nor "enterprise" leaves the class buttons as they
		// were from the last use of the dialog; the service type buttons below work the same way.
		if (jTable1.getValueAt(0,2).toString().equals("home")) {
			jRadioButton1.setSelected(true);
		} else if (jTable1.getValueAt(0,2).toString().equals("enterprise")) {
			jRadioButton2.setSelected(true);
		}
		if (jTable1.getValueAt(0,3).toString().equals("PPPoE")) {
			jRadioButton3.setSelected(true);
		} else if (jTable1.getValueAt(0,3).toString().equals("Fixed-IP")) {
			jRadioButton4.setSelected(true);
		} else if (jTable1.getValueAt(0,3).toString().equals("DHCP")) {
			jRadioButton5.setSelected(true);
		}
		jTextField2.setText(jTable1.getValueAt(0,4).toString());
		jTextField3.setText(jTable1.getValueAt(0,5).toString());
		jTextField4.setText(jTable1.getValueAt(0,6).toString());
		jTextArea1.setText(jTable1.getValueAt(0,7).toString());
		
		UIUtil.centerWindow(cfgDlg);
		cfgDlg.setVisible(true);
	}

	/**
	 * Asks for confirmation, then deletes the record under the current slot and port key and
	 * queries again.
	 */
	public void deleteBtn_actionPerformed(ActionEvent e) {
		int confirm = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                "Are you sure to delete?",
                "Subscriber",
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null);
		
		if (confirm == JOptionPane.YES_OPTION) {
			setBusyCursor();
			setBtnState(false);
			
			try {
				// The same host, shelf 1, slot and port key as getValue, so the record deleted is
				// the one shown.
				String key = props.getProperty("HOST").toString() + "\t" + "1" + "\t" + 
				(slotCb.getSelectedIndex() + 1) + 
				"\t" + (portCb.getSelectedIndex() + 1);
				Object object = storageAPI.getObject(key,
						"Subscriber");
				
				if (object == null) return;
				// Removes the record using both the fetched object and its key.
				storageAPI.deleteObject(object, key);
			} catch (Exception ex) {
				
			}
			// Any exception from the storage calls is ignored, and the table is reloaded in either
			// case.
			startQueryThread();
			setNormalCursor();
		}
	}
	
	public void delete() {
	}
	
	/**
	 * Enables Delete and Modify only when the table gains focus with a row selected.
	 */
	public void jTable1_focusGained(FocusEvent e) {
		if (jTable1.getSelectedRow() != -1) {
			deleteBtn.setEnabled(true);
			modifyBtn.setEnabled(true);
		}
	}

	public void jTable1_focusLost(FocusEvent e) {
		
	}
	
	/**
	 * Stores a new Subscriber under the current slot and port key, filled from the dialog fields.
	 */
	public void add() {
		try {
			Subscriber subscriber;
			Object object;
			String key = props.getProperty("HOST").toString() + "\t" + "1" + "\t" + 
			(slotCb.getSelectedIndex() + 1) + 
			"\t" + (portCb.getSelectedIndex() + 1);
			object = (Subscriber) storageAPI.getObject(key, "Subscriber");
			
			// If a record already exists for this key, it returns before hiding the dialog, so
			// nothing is overwritten and the dialog stays open.
			if (object != null) return;
			
			subscriber = new Subscriber();
			subscriber.setSubsriberIP(props.getProperty("HOST").toString());
			subscriber.setShelf("1");
			// Slot and port are stored as one-based strings. For example, LC2 and port index 0
			// give "2" and "1".
			subscriber.setSlot((slotCb.getSelectedIndex() + 1) + "");
			subscriber.setPort((portCb.getSelectedIndex() + 1) + "");
			subscriber.setSubID(jTextField1.getText().toString());
			if (jRadioButton1.isSelected()) {
				subscriber.setSubClass("home");
			} else if (jRadioButton2.isSelected()) {
				subscriber.setSubClass("enterprise");
			}
			if (jRadioButton3.isSelected()) {
				subscriber.setServiceType("PPPoE");
			} else if (jRadioButton4.isSelected()) {
				subscriber.setServiceType("Fixed-IP");
			} else if (jRadioButton5.isSelected()) {
				subscriber.setServiceType("DHCP");
			}
			subscriber.setTel(jTextField2.getText().toString());
			subscriber.setMobile(jTextField3.getText().toString());
			subscriber.setEmail(jTextField4.getText().toString());
			subscriber.setAddress(jTextArea1.getText().toString());
			
			// Errors from the storage calls are printed, and the dialog is then hidden as if the
			// add had worked.
			storageAPI.addObject(subscriber, key);
		} catch (Exception e) {
			e.printStackTrace();
		}  
		cfgDlg.setVisible(false);
	}
	
	/**
	 * Replaces the record under the current key with a new Subscriber built from the dialog
	 * fields, but only if a record exists.
	 */
	public void modify() {
		try {
			Subscriber subscriber;
			Object object;
			String key = props.getProperty("HOST").toString() + "\t" + "1" + "\t" + 
			(slotCb.getSelectedIndex() + 1) + 
			"\t" + (portCb.getSelectedIndex() + 1);
			object = (Subscriber) storageAPI.getObject(key, "Subscriber");
			
			// If nothing is stored under the key, it returns with the dialog still open and
			// updates nothing.
			if (object == null) return;
			
			// A fresh object is built instead of editing the fetched one, so every field comes
			// from the dialog.
			subscriber = new Subscriber();
			subscriber.setSubsriberIP(props.getProperty("HOST").toString());
			subscriber.setShelf("1");
			subscriber.setSubID(jTextField1.getText().toString());
			subscriber.setSlot((slotCb.getSelectedIndex() + 1) + "");
			subscriber.setPort((portCb.getSelectedIndex() + 1) + "");
			if (jRadioButton1.isSelected()) {
				subscriber.setSubClass("home");
			} else if (jRadioButton2.isSelected()) {
				subscriber.setSubClass("enterprise");
			}
			if (jRadioButton3.isSelected()) {
				subscriber.setServiceType("PPPoE");
			} else if (jRadioButton4.isSelected()) {
				subscriber.setServiceType("Fixed-IP");
			} else if (jRadioButton5.isSelected()) {
				subscriber.setServiceType("DHCP");
			}
			subscriber.setTel(jTextField2.getText().toString());
			subscriber.setMobile(jTextField3.getText().toString());
			subscriber.setEmail(jTextField4.getText().toString());
			subscriber.setAddress(jTextArea1.getText().toString());
			
			// Writes the new object under the same key as the lookup, so the slot and port cannot
			// change through Modify.
			storageAPI.updateObject(subscriber, key); 
		} catch (Exception e) {
			e.printStackTrace();
		}  
		cfgDlg.setVisible(false);
	}
	
	/**
	 * Rejects an empty subscriber ID; otherwise it runs add or modify and then starts a query so
	 * the table shows the stored result.
	 */
	public void okBtn_actionPerformed(ActionEvent e) {
	    // Only the subscriber ID is checked; the contact fields may be empty.
	    if (jTextField1.getText().equals("")) {
	        JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel),
	                                      "Data is blank!",
	                                      "Subscriber",
	                                      JOptionPane.DEFAULT_OPTION,
	                                      JOptionPane.WARNING_MESSAGE,
	                                      null);
	        return;
	    }
	    
	    if (actionType == ADD) {
	        add();
	    } else if (actionType == MODIFY) {
	    	modify();
	    }
	    
	    // Runs after add or modify, so the refreshed table shows what storage now holds for the
	    // key.
	    startQueryThread();
		setNormalCursor();
	}

	/**
	 * A double click does the same as the Modify button, even while Modify is disabled.
	 */
	public void jTable1_mouseClicked(MouseEvent e) {
		if (e.getClickCount() >= 2) {
			actionType = MODIFY;
			
			jComboBox4.setSelectedIndex(slotCb.getSelectedIndex());
			jComboBox5.setSelectedIndex(portCb.getSelectedIndex());
			
			// Reads row 0 no matter which row was clicked, since the table holds at most the one
			// record for the selected port.
			jTextField1.setText(jTable1.getValueAt(0,1).toString());
			if (jTable1.getValueAt(0,2).toString().equals("home")) {
				jRadioButton1.setSelected(true);
			} else if (jTable1.getValueAt(0,2).toString().equals("enterprise")) {
				jRadioButton2.setSelected(true);
			}
			if (jTable1.getValueAt(0,3).toString().equals("PPPoE")) {
				jRadioButton3.setSelected(true);
			} else if (jTable1.getValueAt(0,3).toString().equals("Fixed-IP")) {
				jRadioButton4.setSelected(true);
			} else if (jTable1.getValueAt(0,3).toString().equals("DHCP")) {
				jRadioButton5.setSelected(true);
			}
			jTextField2.setText(jTable1.getValueAt(0,4).toString());
			jTextField3.setText(jTable1.getValueAt(0,5).toString());
			jTextField4.setText(jTable1.getValueAt(0,6).toString());
			jTextArea1.setText(jTable1.getValueAt(0,7).toString());
			
			UIUtil.centerWindow(cfgDlg);
			cfgDlg.setVisible(true);
		}
	}
}
    
