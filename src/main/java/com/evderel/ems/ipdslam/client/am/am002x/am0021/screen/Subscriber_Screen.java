/*
 * Shows, adds, modifies and deletes the single subscriber record that user storage holds for a
 * chosen line-card slot and port. The record appears in a read-only table, and a modal dialog is
 * used to edit it. A constructor builds the panel, then setProperties must run before customInit,
 * which reads the host and the starting slot and port from those properties, builds the dialog and
 * starts the first query. Each query runs on a new thread that clears the table and reloads it
 * from storage while holding queryLock. Add, Modify and a table double-click fill the dialog and
 * set actionType; OK then stores through add or modify and queries again, while Delete removes the
 * record and queries again.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Implements Runnable so the panel itself is the body of each query thread, and
 * ConfigResultListener so SNMPUtil can report configuration results back through setResult.
 */
public class Subscriber_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener
{
	/**
	 * One-based slot and port read from the cardIndex and portIndex properties in customInit; they
	 * only pick the initial combo selections, after which slotCb and portCb decide every storage
	 * key.
	 */
	private int cardIndex;
	private int portIndex;
	
    /**
     * Set by setProperties; it supplies HOST for every storage key and the initial slot and port,
     * so it must be non-null before customInit or any storage call.
     */
    Properties props = null;
    private UserStorageAPI storageAPI;
    private ParameterObject po;
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    /**
     * Latest query thread; startQueryThread replaces it without waiting, so earlier threads may
     * still be running.
     */
    private Thread queryThread = null;
    /**
     * Held for the whole of run so overlapping query threads load the table one after another
     * instead of interleaving their clear and add steps.
     */
    private final Object queryLock = new Object();
    public static final int ADD = 1;
    public static final int MODIFY = 2 ;
	/**
	 * Set to ADD by the Add button and to MODIFY by the Modify button or a double-click;
	 * okBtn_actionPerformed reads it to choose between add and modify.
	 */
	private int actionType = ADD;

    /**
     * Column order is relied on by index: getValue fills an eight-element row in this order and
     * the modify paths read columns 1 to 7 of row 0, so reordering here needs matching changes
     * there.
     */
    String [] columnName = {"Slot-Port","Subscriber ID","Class","Type","Telephone","Mobile","Email","Address"};

    JDialog cfgDlg;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    MultiColorTable jTable1 = new MultiColorTable();
    JLabel jLabel1 = new JLabel();
    FlowLayout flowLayout1 = new FlowLayout();
    JComboBox slotCb = new JComboBox();
    JLabel jLabel2 = new JLabel();
    JComboBox portCb = new JComboBox();
    Border border1;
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
    Border border2;
    TitledBorder border3;
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    /**
     * The dialog's slot and port combos only display the key being edited; add and modify build
     * the key from slotCb and portCb, not from these.
     */
    JComboBox jComboBox5 = new JComboBox();
    JComboBox jComboBox4 = new JComboBox();
    Border border4;
    TitledBorder border5;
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
    ButtonGroup buttonGroup1 = new ButtonGroup();
    ButtonGroup buttonGroup2 = new ButtonGroup();
    JRadioButton jRadioButton5 = new JRadioButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JScrollPane jScrollPane2 = new JScrollPane();
    JTextArea jTextArea1 = new JTextArea();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    public Subscriber_Screen()
    {
        storageAPI = ClientAPIUtil.getUserStorageAPI();
        po = new ParameterObject();

        cfgDlg = null;
        border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148,145,140));
        border2 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148,145,140));
        border3 = new TitledBorder(border2, "ATUC xDSL Port");
        border4 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148,145,140));
        border5 = new TitledBorder(border4, "Subscriber Information");

        try
        {
            jbInit();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

	/**
	 * Stores the applet before jbInit runs, because jbInit hands it to the SNMPUtil constructor;
	 * the no-argument constructor leaves it null.
	 */
	public Subscriber_Screen(Applet applet)
    {
        storageAPI = ClientAPIUtil.getUserStorageAPI();
        po = new ParameterObject();

        cfgDlg = null;
        border1 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148,145,140));
        border2 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148,145,140));
        border3 = new TitledBorder(border2, "ATUC xDSL Port");
        border4 = BorderFactory.createEtchedBorder(0, Color.white, new Color(148,145,140));
        border5 = new TitledBorder(border4, "Subscriber Information");

    	this.applet = applet;

        try
        {
            jbInit();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    private void jbInit()
        throws Exception
    {
        setLayout(borderLayout1);
        jPanel2.setLayout(borderLayout2);
        jLabel1.setText("Slot: ");
        jPanel1.setLayout(flowLayout1);
        // 0 is FlowLayout.LEFT, so the slot and port pickers sit at the left of the top bar.
        flowLayout1.setAlignment(0);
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
        // Disabled so the dialog shows which port is being edited without letting it change; the
        // key always comes from the main screen's selection.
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
        add(jPanel1, "North");
        add(jPanel2, "Center");
        add(jPanel3, "South");
        jPanel3.add(refreshBtn);
        jPanel3.add(addBtn);
        jPanel3.add(modifyBtn);
        jPanel3.add(deleteBtn);
        jPanel3.add(exportBtn);
        cfgPanel.add(jPanel4, "North");
        cfgPanel.add(jPanel5, "Center");
        cfgPanel.add(jPanel6, "South");
        jPanel6.add(okBtn);
        jPanel6.add(cancelBtn);
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        buttonGroup2.add(jRadioButton3);
        jPanel4.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(-3, 30, 0, 0), 0, 0));
        jPanel4.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(9, 30, 0, 0), 0, 0));
        jPanel5.add(jLabel5, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(-3, 30, 0, 21), 0, 0));
        jPanel5.add(jLabel6, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(12, 30, 0, 0), 0, 0));
        jPanel5.add(jLabel7, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(7, 30, 0, 27), 0, 0));
        jPanel5.add(jLabel8, new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(7, 30, 0, 37), 0, 0));
        jPanel5.add(jLabel9, new GridBagConstraints(0, 4, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(12, 30, 0, 60), 0, 0));
        jPanel5.add(jLabel11, new GridBagConstraints(0, 6, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(12, 30, 42, 50), 0, 0));
        jPanel5.add(jLabel10, new GridBagConstraints(0, 5, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(12, 30, 0, 64), 0, 0));
        jPanel5.add(jRadioButton1, new GridBagConstraints(1, 1, 2, 1, 0.0D, 0.0D, 10, 0, new Insets(8, 0, 0, 0), 0, 0));
        jPanel5.add(jRadioButton2, new GridBagConstraints(3, 1, 2, 1, 0.0D, 0.0D, 10, 0, new Insets(8, 0, 0, 55), 0, 0));
        jPanel5.add(jRadioButton3, new GridBagConstraints(1, 2, 1, 1, 0.0D, 0.0D, 10, 0, new Insets(0, 0, 0, 0), 0, 0));
        jPanel5.add(jTextField1, new GridBagConstraints(1, 0, 4, 1, 1.0D, 0.0D, 17, 2, new Insets(-3, 0, 0, 55), 142, 0));
        jPanel5.add(jTextField2, new GridBagConstraints(1, 3, 4, 1, 1.0D, 0.0D, 17, 2, new Insets(0, 0, 0, 55), 196, 0));
        jPanel5.add(jTextField3, new GridBagConstraints(1, 4, 4, 1, 1.0D, 0.0D, 17, 2, new Insets(9, 0, 0, 55), 196, 0));
        jPanel5.add(jTextField4, new GridBagConstraints(1, 5, 4, 1, 1.0D, 0.0D, 17, 2, new Insets(9, 0, 0, 55), 196, 0));
        jPanel5.add(jRadioButton5, new GridBagConstraints(4, 2, 1, 1, 0.0D, 0.0D, 10, 0, new Insets(0, 0, 0, 55), 0, 0));
        jScrollPane2.getViewport().add(jTextArea1);
        buttonGroup2.add(jRadioButton4);
        buttonGroup2.add(jRadioButton5);
        jPanel2.add(jScrollPane1, "Center");
        jPanel5.add(jScrollPane2, new GridBagConstraints(1, 6, 4, 1, 1.0D, 1.0D, 10, 2, new Insets(9, 0, 8, 55), 202, 37));
        jPanel5.add(jRadioButton4, new GridBagConstraints(2, 2, 2, 1, 0.0D, 0.0D, 13, 0, new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jComboBox4, new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(-3, 73, 0, 56), 173, 1));
        jPanel4.add(jComboBox5, new GridBagConstraints(1, 1, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(6, 73, 0, 56), 173, 1));
        // Slot items LC1 to LC4 sit at indexes 0 to 3, so index + 1 is the slot number used in
        // storage keys; jComboBox4 gets the same list so the handlers can copy the index across.
        slotCb.addItem("LC1");
        slotCb.addItem("LC2");
        slotCb.addItem("LC3");
        slotCb.addItem("LC4");
        jComboBox4.addItem("LC1");
        jComboBox4.addItem("LC2");
        jComboBox4.addItem("LC3");
        jComboBox4.addItem("LC4");

        // Fills both port combos with ports 1 to 48, so index i holds port i + 1, matching the
        // 1-to-48 range check in customInit; for example, portIndex 5 selects index 4.
        for(int i = 1; i < 49; i++)
        {
            portCb.addItem(new Port(i));
            jComboBox5.addItem(new Port(i));
        }

        initTable(jTable1, columnName);
        // Delete and Modify stay off until the table gains focus with a row selected.
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        UIUtil.setAllComponentFont(this);
        // cfgPanel lives in the dialog rather than under this panel, so it needs its own font
        // pass.
        UIUtil.setAllComponentFont(cfgPanel);
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);

        // Registers this panel so configuration results arrive in setResult.
        miniDslamUtil.setConfigResultListener(this);
    }

    public void setProperties(Properties p)
    {
        props = p;
        po.setParameters(p);
    }

    public void customInit(Applet ap)
    {
        miniDslamUtil.setParameterObject(po);
        cfgDlg = new JDialog(UIUtil.getFrame(this));
        initCfgDialog(cfgDlg,cfgPanel);
        
        // Integer.parseInt throws on a missing or non-numeric value, so both properties must be
        // present. Out-of-range values fall back to the first item: cardIndex 3 selects LC3 at
        // index 2, while cardIndex 7 selects LC1.
        cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
        portIndex = Integer.parseInt(props.getProperty("portIndex"));
        if(cardIndex >= 1 && cardIndex <= slotCb.getItemCount())
            slotCb.setSelectedIndex(cardIndex-1);
        else
            slotCb.setSelectedIndex(0);
        if(portIndex >= 1 && portIndex <= 48)
            portCb.setSelectedIndex(portIndex-1);
        else
            portCb.setSelectedIndex(0);
        
        // Listeners are attached only after the initial selections are made, so making those
        // selections starts no extra queries; a single query is started explicitly below.
        slotCb.addActionListener(new Subscriber_Screen_slotCb_actionAdapter(this));
        portCb.addActionListener(new Subscriber_Screen_portCb_actionAdapter(this));
        startQueryThread();
    }

    public void destroy()
    {
        stopQueryThread();
    }

    public void startQueryThread()
    {
        // Each call starts a fresh thread running this panel's run method; the previous thread is
        // not joined, and queryLock keeps their work from overlapping.
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread()
    {
        // Interrupts only the most recent thread, since earlier ones are no longer referenced.
        if(queryThread != null)
            queryThread.interrupt();
        queryThread = null;
    }

    public void clearScreen()
    {
        // The cast relies on initTable having installed a DefaultTableModel.
        DefaultTableModel defaulttablemodel = (DefaultTableModel)jTable1.getModel();
        defaulttablemodel.setRowCount(0);
    }

    public void run()
    {
        synchronized(queryLock)
        {
    	// All buttons are disabled while loading. Afterwards only Refresh, Export and, when no
    	// record exists for the port, Add come back on, since a port holds at most one subscriber
    	// and add refuses to overwrite one. Delete and Modify wait for a table focus event.
    	setBusyCursor();
        setBtnState(false);
        clearScreen();

        getValue();
        if(jTable1.getRowCount() <= 0)
            addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        setNormalCursor();
        }
    }

	public void getValue() {
		// The shelf part is fixed at 1; for slot index 1 and port index 4 the key is the HOST
		// value, then 1, 2 and 5, with a tab between each part.
		try {
			// storage key: host, shelf, slot and port separated by tabs
			Object obj = storageAPI.getObject(props.getProperty("HOST")
					.toString()
					+ "\t"
					+ "1"
					+ "\t"
					+ (slotCb.getSelectedIndex() + 1)
					+ "\t"
					+ (portCb.getSelectedIndex() + 1), "Subscriber");

			// With no stored record the table stays empty, because run has just cleared it; a
			// thrown exception is printed and likewise leaves it empty.
			if (obj == null) {
				return;
			}

			Subscriber s = (Subscriber) obj;

			String[] rowValue = new String[8];
			// Builds the first column from the stored slot and port; for example, slot "2" and
			// port "5" give "LC2-5".
			rowValue[0] = ("LC" + s.getSlot() + "-" + s.getPort());
			rowValue[1] = s.getSubID();
			rowValue[2] = s.getSubClass();
			rowValue[3] = s.getServiceType();
			rowValue[4] = s.getTel();
			rowValue[5] = s.getMobile();
			rowValue[6] = s.getEmail();
			rowValue[7] = s.getAddress();
            // At most one row is added per query, which is why the edit paths read only row 0.
            DefaultTableModel defaulttablemodel = (DefaultTableModel)jTable1.getModel();
            defaulttablemodel.addRow(rowValue);
		}

		catch (Exception e) {
			e.printStackTrace();
		}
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
     * Callers here pass false to lock all five actions while a query or delete runs; buttons are
     * turned back on one by one in run and jTable1_focusGained.
     */
    public void setBtnState(boolean b)
    {
        deleteBtn.setEnabled(b);
        modifyBtn.setEnabled(b);
        addBtn.setEnabled(b);
        refreshBtn.setEnabled(b);
        exportBtn.setEnabled(b);
    }

    /**
     * Callback from SNMPUtil. A successful result shows nothing, a timeout shows a fixed message,
     * and any other outcome shows the per-item result dialog; the cursor is reset in every case.
     */
    public void setResult(ConfigResultEvent configresultevent)
    {
        Vector vector = SNMPUtil.getConfigResult(configresultevent);
        if(SNMPUtil.isConfigSuccess(vector));
        else
        if(SNMPUtil.isTimeOut(vector))
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
        else
            SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vector);
        setNormalCursor();
    }

    void initTable(MultiColorTable jtable, String [] table)
    {
        // Cells are never editable in place, so all changes go through the dialog. This replaces
        // the table's model, so it must run before rows are added, and the DefaultTableModel casts
        // elsewhere depend on it.
        DefaultTableModel defaulttablemodel = new DefaultTableModel() {
            public boolean isCellEditable(int row,int column)
            {
                return false;
            }

        };
        jtable.setModel(defaulttablemodel);
        defaulttablemodel.setColumnIdentifiers(table);
    }

    void initCfgDialog(JDialog jdialog, JPanel jpanel)
    {
        jdialog.getContentPane().add(jpanel);
        // Modal, so setVisible(true) in the Add, Modify and double-click handlers blocks until
        // Cancel, add or modify hides the dialog.
        jdialog.setModal(true);
        jdialog.setTitle("Subscriber");
        jdialog.pack();
        // Calling setSize after pack replaces the packed size with a fixed 420 by 450.
        jdialog.setSize(420, 450);
    }

    /**
     * Shows the panel in a frame for standalone testing; no properties are set and customInit is
     * not called, so no query runs at start.
     */
    public static void main(String args[])
    {
        JFrame jframe = new JFrame();
        jframe.setTitle("Subscriber");
        jframe.setSize(600, 480);
        Subscriber_Screen subscriber_screen = new Subscriber_Screen();
        jframe.getContentPane().add(subscriber_screen);
        // 3 is JFrame.EXIT_ON_CLOSE, so closing the frame ends the process.
        jframe.setDefaultCloseOperation(3);
        jframe.setVisible(true);
        jframe.show();
        SNMPUtil.initForTest(subscriber_screen);
    }

    public void addBtn_actionPerformed(ActionEvent actionevent)
    {
    	actionType = ADD;
        // Copies the main screen's selection into the dialog combos, which share its item order.
        // It then clears every input and preselects Home User and PPPoE, so each radio group
        // starts with one choice on.
        jComboBox4.setSelectedIndex(slotCb.getSelectedIndex());
        jComboBox5.setSelectedIndex(portCb.getSelectedIndex());
        jTextField1.setText("");
        jRadioButton1.setSelected(true);
        jRadioButton3.setSelected(true);
        jTextField2.setText("");
        jTextField3.setText("");
        jTextField4.setText("");
        jTextArea1.setText("");
        UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);
    }

    public void cancelBtn_actionPerformed(ActionEvent actionevent)
    {
        cfgDlg.setVisible(false);
    }

    /**
     * Any change of slot or port reloads the table for the new key.
     */
    public void slotCb_actionPerformed(ActionEvent actionevent)
    {
        startQueryThread();
    }

    public void portCb_actionPerformed(ActionEvent actionevent)
    {
        startQueryThread();
    }

    public void refreshBtn_actionPerformed(ActionEvent actionevent)
    {
        startQueryThread();
    }

    public void exportBtn_actionPerformed(ActionEvent actionevent)
    {
        ExportDialog exportdialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportdialog.addExportHeader("Title", "Subscriber");
        exportdialog.addDefaultExportHeader(props);
        DefaultTableModel defaulttablemodel = (DefaultTableModel)jTable1.getModel();
        Vector dataVector = defaulttablemodel.getDataVector();
        // The column names go in at index 0 and each table row follows in order, so a single
        // stored subscriber exports as two rows.
        Vector allRows = new Vector();
        Vector vector2 = new Vector();
        for(int i = 0; i < defaulttablemodel.getColumnCount(); i++)
            vector2.add(defaulttablemodel.getColumnName(i));

        allRows.add(0, vector2);
        for(int j = 0; j < dataVector.size(); j++)
        {
            allRows.add(j + 1, dataVector.get(j));
        }

        exportdialog.setExportData(allRows);
        exportdialog.setVisible(true);
    }

    public void modifyBtn_actionPerformed(ActionEvent actionevent)
    {
    	actionType = MODIFY;
        jComboBox4.setSelectedIndex(slotCb.getSelectedIndex());
        jComboBox5.setSelectedIndex(portCb.getSelectedIndex());
        // Fills the dialog from row 0, the only row getValue creates. Class and type are matched
        // against the same strings add and modify store; a value matching none of them leaves that
        // group's previous selection in place.
        jTextField1.setText(jTable1.getValueAt(0,1).toString());
        if(jTable1.getValueAt(0,2).toString().equals("home"))
        	jRadioButton1.setSelected(true);
        else if(jTable1.getValueAt(0,2).toString().equals("enterprise"))
        	jRadioButton2.setSelected(true);
        if(jTable1.getValueAt(0,3).toString().equals("PPPoE"))
        	jRadioButton3.setSelected(true);
        else if(jTable1.getValueAt(0,3).toString().equals("Fixed-IP"))
        	jRadioButton4.setSelected(true);
        else if(jTable1.getValueAt(0,3).toString().equals("DHCP"))
        	jRadioButton5.setSelected(true);
        jTextField2.setText(jTable1.getValueAt(0,4).toString());
        jTextField3.setText(jTable1.getValueAt(0,5).toString());
        jTextField4.setText(jTable1.getValueAt(0,6).toString());
        jTextArea1.setText(jTable1.getValueAt(0,7).toString());
        UIUtil.centerWindow(cfgDlg);
        cfgDlg.setVisible(true);
    }

    public void deleteBtn_actionPerformed(ActionEvent actionevent)
    {
        // 0 is YES_NO_OPTION and 3 is QUESTION_MESSAGE; any answer other than Yes, including
        // closing the box, cancels the delete.
        if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Subscriber", 0, 3, null) != javax.swing.JOptionPane.YES_OPTION)
            return;
        setBusyCursor();
        setBtnState(false);

        try
        {
        	// Uses the same key format as getValue, so the record deleted is the one shown for the
        	// current slot and port.
        	String key = props.getProperty("HOST").toString()
			+ "\t"
			+ "1"
			+ "\t"
			+ (slotCb.getSelectedIndex() + 1)
			+ "\t"
			+ (portCb.getSelectedIndex() + 1);
            
        	Object obj = storageAPI.getObject(key, "Subscriber");

			if (obj == null) {
				return;
			}
			// Exceptions from the lookup or delete are discarded; the query that follows reloads
			// the table, which shows whether the record is still there.
			storageAPI.deleteObject(obj,key);
		}
		catch (Exception e) {
		}
        startQueryThread();
        setNormalCursor();
    }

    public void delete()
    {
    }

    public void jTable1_focusGained(FocusEvent focusevent)
    {
        // Enables the editing actions only when a row is selected at the moment the table gains
        // focus; the handlers themselves always read row 0.
        if(jTable1.getSelectedRow() != -1)
        {
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }
    }

    public void jTable1_focusLost(FocusEvent focusevent)
    {
    }
    
	public void add() {
		try {
			// Same key format as getValue: the host, shelf 1, then the one-based slot and port
			// from the main screen's combos.
			String key = props.getProperty("HOST").toString()
				+ "\t"
				+ "1"
				+ "\t"
				+ (slotCb.getSelectedIndex() + 1)
				+ "\t"
				+ (portCb.getSelectedIndex() + 1);

			Subscriber obj = (Subscriber) storageAPI.getObject(key, "Subscriber");

			// An existing record for this port means nothing is stored, so add never overwrites.
			if (obj != null) {
				return;
			}

			Subscriber sbs = new Subscriber();

			sbs.setSubsriberIP(props.getProperty("HOST").toString());
			sbs.setShelf("1");
			sbs.setSlot(""+(slotCb.getSelectedIndex() + 1));
			sbs.setPort(""+(portCb.getSelectedIndex() + 1));
			sbs.setSubID(jTextField1.getText().toString());

			// Class and service type come from the radio groups; addBtn preselects one button in
			// each group, and a group cannot be cleared, so on the ADD path one branch always sets
			// a value.
			if (jRadioButton1.isSelected()) {
				sbs.setSubClass("home");
			} else {
				if (jRadioButton2.isSelected()) {
					sbs.setSubClass("enterprise");
				}
			}

			if (jRadioButton3.isSelected()) {
				sbs.setServiceType("PPPoE");
			} else {
				if (jRadioButton4.isSelected()) {
					sbs.setServiceType("Fixed-IP");
				} else {
					if (jRadioButton5.isSelected()) {
						sbs.setServiceType("DHCP");
					}
				}
			}

			sbs.setTel(jTextField2.getText().toString());
			sbs.setMobile(jTextField3.getText().toString());
			sbs.setEmail(jTextField4.getText().toString());
			sbs.setAddress(jTextArea1.getText().toString());

			// Stored under the same key that getValue reads and deleteBtn_actionPerformed deletes.
			storageAPI.addObject(sbs, key);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		cfgDlg.setVisible(false);
	}
	
	public void modify() {
		try {
			String key = props.getProperty("HOST").toString()
				+ "\t"
				+ "1"
				+ "\t"
				+ (slotCb.getSelectedIndex() + 1)
				+ "\t"
				+ (portCb.getSelectedIndex() + 1);

			// Only an existing record is updated; with none stored the method returns without
			// writing.
			Subscriber obj = (Subscriber) storageAPI.getObject(key, "Subscriber");

			if (obj == null) {
				return;
			}

			// A fresh object is built from the dialog, so every field of the stored record is
			// replaced rather than merged.
			Subscriber sbs = new Subscriber();

			sbs.setSubsriberIP(props.getProperty("HOST").toString());
			sbs.setShelf("1");
			sbs.setSubID(jTextField1.getText().toString());
			sbs.setSlot(""+(slotCb.getSelectedIndex() + 1));
			sbs.setPort(""+(portCb.getSelectedIndex() + 1));

			if (jRadioButton1.isSelected()) {
				sbs.setSubClass("home");
			} else {
				if (jRadioButton2.isSelected()) {
					sbs.setSubClass("enterprise");
				}
			}

			if (jRadioButton3.isSelected()) {
				sbs.setServiceType("PPPoE");
			} else {
				if (jRadioButton4.isSelected()) {
					sbs.setServiceType("Fixed-IP");
				} else {
					if (jRadioButton5.isSelected()) {
						sbs.setServiceType("DHCP");
					}
				}
			}

			sbs.setTel(jTextField2.getText().toString());
			sbs.setMobile(jTextField3.getText().toString());
			sbs.setEmail(jTextField4.getText().toString());
			sbs.setAddress(jTextArea1.getText().toString());

			storageAPI.updateObject(sbs, key);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		cfgDlg.setVisible(false);
	}

	public void okBtn_actionPerformed(ActionEvent actionevent) {
		// A blank subscriber ID is the only input check; the warning is shown in a confirm box
		// with DEFAULT_OPTION, and the dialog stays open for correction.
		if (jTextField1.getText().equals("")) {
			JOptionPane.showConfirmDialog(
					UIUtil.getWindow(this.cfgPanel),
					"Data is blank!", "Subscriber",
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE,
					null);
			return;

		}
		if (actionType == ADD) {
			add();
		}
		else if(actionType == MODIFY){
			modify();
		}
		// Re-queries in the background so the table and button states match what was just stored.
		startQueryThread();
		setNormalCursor();
	}

    public void jTable1_mouseClicked(MouseEvent mouseevent)
    {
        // A double-click anywhere on the table opens the dialog in MODIFY mode exactly as the
        // Modify button does, always reading row 0.
        if(mouseevent.getClickCount() >= 2)
        {
        	actionType = MODIFY;
            jComboBox4.setSelectedIndex(slotCb.getSelectedIndex());
            jComboBox5.setSelectedIndex(portCb.getSelectedIndex());
            jTextField1.setText(jTable1.getValueAt(0,1).toString());
            if(jTable1.getValueAt(0,2).toString().equals("home"))
            	jRadioButton1.setSelected(true);
            else if(jTable1.getValueAt(0,2).toString().equals("enterprise"))
            	jRadioButton2.setSelected(true);
            if(jTable1.getValueAt(0,3).toString().equals("PPPoE"))
            	jRadioButton3.setSelected(true);
            else if(jTable1.getValueAt(0,3).toString().equals("Fixed-IP"))
            	jRadioButton4.setSelected(true);
            else if(jTable1.getValueAt(0,3).toString().equals("DHCP"))
            	jRadioButton5.setSelected(true);
            jTextField2.setText(jTable1.getValueAt(0,4).toString());
            jTextField3.setText(jTable1.getValueAt(0,5).toString());
            jTextField4.setText(jTable1.getValueAt(0,6).toString());
            jTextArea1.setText(jTable1.getValueAt(0,7).toString());
            
            UIUtil.centerWindow(cfgDlg);
            cfgDlg.setVisible(true);
        }
    }
}
