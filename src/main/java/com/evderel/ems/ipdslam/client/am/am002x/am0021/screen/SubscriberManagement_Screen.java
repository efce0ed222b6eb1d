/*
 * A Swing panel for searching, adding, changing, deleting and exporting subscriber records held in
 * user storage. For subscribers tied to a device, it also shows the port's admin status, link
 * status and service type, read live over SNMP. The Query button, OK and Delete all end in
 * startQueryThread. Its run method clears the table, and getValue then reads the three filter
 * fields, loads the matching records, resolves each record's NE IP to a topology device and asks
 * that device for three values through getPortSetting. Add, Modify and a double click share one
 * modal dialog whose combo boxes cascade from location to NE to shelf, slot and port, and
 * actionType tells the OK handler whether to add or update. customInit must run before any of
 * this, because it creates cfgDlg and gives the shared ParameterObject to the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.LinkStatusCellRenderer;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.MapLocation;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.SubscriberManagement;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class SubscriberManagement_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    /**
     * Header properties passed in through setProperties. They are read only by
     * exportBtn_actionPerformed for the default export header, and they stay null if setProperties
     * is never called.
     */
    Properties props = null;
    /**
     * Storage holding SubscriberManagement records, looked up by subscriber ID in add, modify and
     * delete and by property filters in getValue.
     */
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    /**
     * One ParameterObject shared by all SNMP queries. getValue overwrites its parameters with each
     * subscriber's device before that query, so it always carries the device used most recently.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * SNMP helper built in jbInit. This panel is registered as its config result listener, which
     * is why setResult exists.
     */
    private SNMPUtil miniDslamUtil = null;

    /**
     * Thread started most recently. stopQueryThread can interrupt only this one, because earlier
     * threads are no longer referenced.
     */
    private Thread queryThread = null;
    /**
     * Lock held for the whole body of run, so two query threads never clear or fill the table at
     * the same time.
     */
    private final Object queryLock = new Object();
    /**
     * ADD and MODIFY are the two values actionType takes. Add sets ADD, and modify or a double
     * click sets MODIFY, before the dialog opens. okBtn_actionPerformed reads it to pick add() or
     * modify().
     */
    public static final int ADD = 1;
    public static final int MODIFY = 2;
    private int actionType = ADD;
    SortTableModel sortTableModel = null;
    /**
     * Created in customInit and null until then. Every path that shows the dialog depends on
     * customInit having run.
     */
    JDialog cfgDlg = null;

    /**
     * Kept in a field so that the same listener instance can be detached from locationCB and
     * attached again while the add and modify paths rebuild its items.
     */
    SubscriberManagement_Screen_locationCB_actionAdapter action1 = new
            SubscriberManagement_Screen_locationCB_actionAdapter(this);

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    /**
     * One border shared by jPanel1 through jPanel5.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
            new Color(148, 145, 140));
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    /**
     * jTextField1, jTextField2 and jTextField3 are the ID, name and telephone filters. getValue
     * turns each non-empty one into a storage query property, and okBtn_actionPerformed overwrites
     * them with the values just saved.
     */
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    JTextField jTextField3 = new JTextField();
    JButton addBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton queryBtn = new JButton();
    JButton exportBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    SortTable jTable1 = new SortTable();
    JCheckBox jCheckBox1 = new JCheckBox();
    /**
     * Rows are added to the table only while this box is selected. With it cleared, getValue still
     * contacts the devices but shows nothing.
     */
    JCheckBox jCheckBox2 = new JCheckBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    //Component inits for JDialog
    JPanel cfgPanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JButton cancelBtn = new JButton();
    JButton okBtn = new JButton();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    /**
     * Dialog fields for ID, name and telephone. jTextField4 is locked in modify mode because the
     * ID is the storage key passed to updateObject.
     */
    JTextField jTextField4 = new JTextField();
    JTextField jTextField5 = new JTextField();
    JTextField jTextField6 = new JTextField();
    /**
     * Cascading choices: picking a location fills neCB, and picking an NE fills shelfCB, slotCB
     * and portCB. add and modify store shelf, slot and port as their selected index plus one.
     */
    JComboBox locationCB = new JComboBox();
    JComboBox neCB = new JComboBox();
    JComboBox shelfCB = new JComboBox();
    JComboBox slotCB = new JComboBox();
    JComboBox portCB = new JComboBox();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * Used by main. The applet stays null, so the SNMP helper is built with a null applet.
     */
    public SubscriberManagement_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SubscriberManagement_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out the filter panel at the top, the table in the center and the buttons at the bottom.
     * It also builds cfgPanel, which is not placed in a dialog until customInit. Any exception
     * stops the setup at that point, and the constructors only print it.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        jPanel1.setPreferredSize(new Dimension(48, 130));
        jPanel1.setLayout(gridBagLayout1);
        jPanel2.setBorder(border1);
        jPanel2.setLayout(borderLayout2);
        jPanel3.setBorder(border1);
        jLabel1.setText("ID: ");
        jLabel2.setText("Name: ");
        jLabel3.setText("Tel: ");
        addBtn.setToolTipText("");
        addBtn.setText("Add");
        addBtn.addActionListener(new SubscriberManagement_Screen_addBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addActionListener(new SubscriberManagement_Screen_modifyBtn_actionAdapter(this));
        deleteBtn.setText("Delete");
        deleteBtn.addActionListener(new SubscriberManagement_Screen_deleteBtn_actionAdapter(this));
        queryBtn.setText("Query");
        queryBtn.addActionListener(new SubscriberManagement_Screen_queryBtn_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new SubscriberManagement_Screen_exportBtn_actionAdapter(this));
        jCheckBox1.setText("Subscriber");
        jCheckBox2.setText("Ordering");
        jTable1.addFocusListener(new SubscriberManagement_Screen_jTable1_focusAdapter(this));

        cfgPanel.setLayout(borderLayout3);
        jPanel4.setBorder(border1);
        jPanel4.setLayout(gridBagLayout2);
        jPanel5.setBorder(border1);
        cancelBtn.setText("Cancel");
        cancelBtn.addActionListener(new SubscriberManagement_Screen_cancelBtn_actionAdapter(this));
        okBtn.setText("OK");
        okBtn.addActionListener(new SubscriberManagement_Screen_okBtn_actionAdapter(this));
        jLabel4.setText("Subscriber ID: ");
        jLabel5.setText("Name: ");
        jLabel6.setText("Telephone: ");
        jLabel7.setText("Location: ");
        jLabel8.setText("NE: ");
        jLabel9.setText("Shelf: ");
        jLabel10.setText("Slot: ");
        jLabel11.setText("Port: ");
        // A new NE selection discards the old shelf, slot and port choices and rebuilds them
        // through addSSP for the NE now selected in neCB.
        neCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                shelfCB.removeAllItems();
                slotCB.removeAllItems();
                portCB.removeAllItems();
                addSSP();
            }
        });

        jTable1.addMouseListener(new SubscriberManagement_Screen_jTable1_mouseAdapter(this));
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(addBtn);
        jPanel3.add(modifyBtn);
        jPanel3.add(deleteBtn);
        jPanel3.add(queryBtn);
        jPanel3.add(exportBtn);
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        jPanel1.add(jTextField3, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 21, 0, 153), 144, 0));
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(18, 39, 0, 18), 0, 0));
        jPanel1.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(11, 39, 0, 0), 0, 0));
        jPanel1.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(7, 39, 0, 13), 0, 0));
        jPanel1.add(jTextField1, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(18, 21, 0, 153), 144, 0));
        jPanel1.add(jTextField2, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 21, 0, 153), 144, 0));
        jPanel1.add(jCheckBox1, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(8, 21, 7, 0), 0, 0));
        jPanel1.add(jCheckBox2, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(8, 0, 7, 153), 0, 0));

        cfgPanel.add(jPanel5, BorderLayout.SOUTH);
        jPanel5.add(okBtn);
        jPanel5.add(cancelBtn);
        cfgPanel.add(jPanel4, BorderLayout.CENTER);
        jPanel4.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(36, 73, 0, 0), 0, 0));
        jPanel4.add(jLabel11, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(20, 73, 37, 53), 0, 0));
        jPanel4.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(20, 73, 0, 41), 0, 0));
        jPanel4.add(jLabel6, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(20, 73, 0, 16), 0, 0));
        jPanel4.add(jLabel7, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(20, 73, 0, 28), 0, 0));
        jPanel4.add(jLabel8, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(19, 73, 0, 58), 0, 0));
        jPanel4.add(jLabel9, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(20, 73, 0, 47), 0, 0));
        jPanel4.add(jLabel10, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(20, 73, 0, 54), 0, 0));
        jPanel4.add(jTextField6, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(17, 25, 0, 72), 139, 0));
        jPanel4.add(locationCB, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(17, 25, 0, 72), 116, 0));
        jPanel4.add(shelfCB, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(17, 25, 0, 72), 116, 0));
        jPanel4.add(slotCB, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(17, 25, 0, 72), 116, 0));
        jPanel4.add(jTextField4, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(36, 25, 0, 72), 139, 0));
        jPanel4.add(jTextField5, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(17, 25, 0, 72), 139, 0));
        jPanel4.add(neCB, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(16, 25, 0, 72), 116, 0));
        jPanel4.add(portCB, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(17, 25, 37, 72), 116, 0));

        // The table model has to be installed before the renderer loop, because the loop's column
        // count comes from the twelve-column header set here. Index 10 is Admin Status and 11 is
        // Link Status, and each other column gets the multi-color renderer.
        initTableHeader(jTable1);
        for (int i = 0; i < jTable1.getColumnCount(); i++) {
            if (i == 10) {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            } else if (i == 11) {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new LinkStatusCellRenderer());
            } else {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            }
        }
        // Delete and Modify start disabled. jTable1_focusGained enables them once the table has
        // focus with a row selected.
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);

        // cfgPanel is not a child of this panel, so its fonts have to be set separately.
        UIUtil.setAllComponentFont(cfgPanel);
        UIUtil.setAllComponentFont(this);

        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Builds an empty model with twelve read-only columns and installs it both as the SortTable's
     * sort model and as its table model. This column order is the index contract behind getValue's
     * rowTable, the renderers set in jbInit and the columns 0 to 8 read by the modify paths.
     */
    public void initTableHeader(SortTable jTable1) {
        String[] header = {"ID", "Name", "Telephone", "Location", "NE", "NE IP Address", "Shelf", "Slot", "Port",
                "Service Type", "Admin Status", "Link Status"};
        sortTableModel = new SortTableModel(header, 0) {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        };
        jTable1.setSortTableModel(sortTableModel);
        jTable1.setModel(sortTableModel);
    }

    public void setProperties(Properties props) {
        this.props = props;
    }

    /**
     * Because the dialog is modal, the setVisible(true) calls in the add and modify paths block
     * until OK or Cancel hides it. pack runs first, then setSize fixes the size at 420 by 450
     * before the dialog is centered.
     */
    void initCfgDialog(JDialog dlg, JPanel cfgPanel) {
        dlg.getContentPane().add(cfgPanel);
        dlg.setModal(true);

        dlg.setTitle("Subscriber");
        dlg.pack();
        dlg.setSize(420, 450);
        UIUtil.centerWindow(dlg);
    }

    /**
     * Appends the keys of all direct children of ml1, then recurses into each child in turn. For a
     * root with children A and B, where A has A1 and B has B1, the combo gets A, B, A1, B1. A
     * topology failure stops only the current level, and the items already added stay in place.
     */
    public void insertChildLocation(MapLocation ml1, String location) {
        try {
            TopoAPI topoapi = ClientAPIUtil.getTopoAPI();
            Properties props = new Properties();
            props.setProperty("parentKey", ml1.getName());
            Vector list = topoapi.getObjects("MapLocation", props);
            for (int j = 0; j < list.size(); j++) {
                MapLocation ml = (MapLocation) list.get(j);
                locationCB.addItem(ml.getKey());
            }
            for (int i = 0; i < list.size(); i++) {
                MapLocation ml = (MapLocation) list.get(i);
                if (location == null) {
                    insertChildLocation(ml, ml.getDisplayName());
                } else {
                    insertChildLocation(ml, ml.getKey());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller adds "none" first, so the list reads none, rootlocation, then every descendant of
     * the root in the order insertChildLocation produces. Any exception is printed, and the list
     * keeps whatever was added before it.
     */
    void addLocation() {
        try {
            MapLocation rootlocation = (MapLocation) ClientAPIUtil.getTopoAPI().getByName("rootlocation");
            // The root is added as the toString of a LocationItem, "rootlocation". Its
            // children are added as plain key strings. Callers use toString() on the selection, so
            // both kinds produce a usable parentKey.
            LocationItem locationItem = new LocationItem("rootlocation", "rootlocation");
            locationCB.addItem(locationItem.toString());
            insertChildLocation(rootlocation, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called once the panel is inside a window, since the dialog's owner frame is taken
     * from this panel. The first query starts with empty filter fields, so getValue returns early
     * and the table stays empty until the user enters a filter.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        cfgDlg = new JDialog(UIUtil.getFrame(this));
        initCfgDialog(cfgDlg, cfgPanel);

        jCheckBox1.setSelected(true);
        jCheckBox2.setSelected(true);
        startQueryThread();
    }

    /**
     * Interrupts only the current query thread. run has no interrupt check of its own, so the
     * effect depends on the blocking calls it makes.
     */
    public void destroy() {
        stopQueryThread();
    }

    /**
     * Each call starts a new thread without stopping the previous one. Because run holds queryLock,
     * the queries fill the table one after another.
     */
    public void startQueryThread() {
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Clears the reference after interrupting, so a second call does nothing.
     */
    public void stopQueryThread() {
        if (queryThread != null)
            queryThread.interrupt();
        queryThread = null;
    }

    /**
     * Removes every row and keeps the column headers.
     */
    public void clearScreen() {
        (jTable1.getSortTableModel()).setRowCount(0);
    }

    /**
     * All five buttons are disabled while the table is cleared and refilled. Afterwards only
     * Query, Add and Export are enabled again. Delete and Modify wait for jTable1_focusGained to
     * see a selected row.
     */
    public void run() {
        synchronized (queryLock) {
            setBusyCursor();
            setBtnState(false);
            clearScreen();
            getValue();
            queryBtn.setEnabled(true);
            addBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            setNormalCursor();
        }
    }

    /**
     * Builds a storage filter from the non-empty filter fields. For example, ID "", Name "Tom" and
     * Tel "" give the filter {SubName=Tom}. For each matching record, one twelve-column row is
     * built in header order and added to the table.
     */
    public void getValue() {
        String id = jTextField1.getText();
        String name = jTextField2.getText();
        String tel = jTextField3.getText();
        Properties prop = new Properties();
        if (!id.equals("")) {
            prop.setProperty("SubID", id);
        }
        if (!name.equals("")) {
            prop.setProperty("SubName", name);
        }
        if (!tel.equals("")) {
            prop.setProperty("SubTel", tel);
        }
        // The check comes after the filter is built, so when all three fields are empty no storage
        // call is made and the table, already cleared by run, stays empty.
        if (id.equals("") && name.equals("") && tel.equals("")) {
            return;
        }
        try {
            Vector vector = storageAPI.getObjects("SubscriberManagement", prop);
            if (vector == null || vector.size() == 0)
                return;
            SubscriberManagement subscr = null;
            for (Iterator iterator = vector.iterator(); iterator.hasNext(); ) {
                String[] rowTable = new String[12];
                subscr = (SubscriberManagement) iterator.next();
                // Concatenating with "" turns a null field into the text "null" rather than
                // failing.
                rowTable[0] = "" + subscr.getSubID();
                rowTable[1] = "" + subscr.getSubName();
                rowTable[2] = "" + subscr.getSubTel();
                // A record with an NE IP gets its device and SNMP columns filled. A record without
                // one takes the else branch and gets blank columns 3 to 11.
                if (subscr.getSubNEIP() != null && !subscr.getSubNEIP().equals("")) {
                    TopoAPI api = ClientAPIUtil.getTopoAPI();
                    Properties pr = new Properties();
                    pr.setProperty("ipAddress", subscr.getSubNEIP());
                    // This takes the first device whose ipAddress matches. If no device has this
                    // address, this subscriber is skipped and the loop goes on.
                    Vector devices = api.getObjects("IPDSLAMDevice", pr);
                    if (devices == null || devices.size() == 0)
                        continue;
                    IPDSLAMDevice device = (IPDSLAMDevice) devices.get(0);
                    // Column 3 holds the device's parent key. The modify paths select that value
                    // in locationCB, whose items are location keys.
                    rowTable[3] = "" + device.getParentKey();
                    rowTable[4] = "" + device.getDisplayName();
                    rowTable[5] = "" + subscr.getSubNEIP();
                    rowTable[6] = "" + subscr.getSubShelf();
                    rowTable[7] = "" + subscr.getSubSlot();
                    rowTable[8] = "" + subscr.getSubPort();

                    // The SNMP target comes from this subscriber's device: its address, read and
                    // write communities and port. These replace whatever the shared
                    // ParameterObject held for the previous subscriber.
                    Properties props = new Properties();
                    props.setProperty("ManagedObjectName", device.getIpAddress());
                    props.setProperty("HOST", device.getIpAddress());
                    props.setProperty("COMMUNITY", device.getCommunity());
                    props.setProperty("WRITECOMMUNITY", device.getWriteCommunity());
                    props.setProperty("PORT", "" + device.getSnmpport());

                    po.setParameters(props);
                    miniDslamUtil.setParameterObject(po);
                    // getPortSetting returns null when the query times out or fails. This
                    // subscriber is then skipped and the loop goes on.
                    SnmpVar[] vValue = (SnmpVar[]) getPortSetting(IfIndex
                            .SSPtoIfIndex(subscr.getSubShelf(), subscr.getSubSlot(), subscr.getSubPort()));
                    if (vValue == null)
                        continue;
                    // vValue[0], vValue[1] and vValue[2] follow the order of the oids array in
                    // getPortSetting. A status code other than 1, 2 or 3 leaves column 10 or 11
                    // null.
                    if (vValue[0].toString().equals("1")) {
                        rowTable[10] = "Enable";
                    } else if (vValue[0].toString().equals("2")) {
                        rowTable[10] = "Disable";
                    } else if (vValue[0].toString().equals("3")) {
                        rowTable[10] = "Testing";
                    }
                    if (vValue[1].toString().equals("1")) {
                        rowTable[11] = "Up";
                    } else if (vValue[1].toString().equals("2")) {
                        rowTable[11] = "Down";
                    } else if (vValue[1].toString().equals("3")) {
                        rowTable[11] = "Testing";
                    }
                    // Each service type is matched against either of two codes. Any other code
                    // gets the fallback text.
                    if (vValue[2].toString().equals("11") || vValue[2].toString().equals("458763")) {
                        rowTable[9] = "ADSL";
                    } else if (vValue[2].toString().equals("20") || vValue[2].toString().equals("458772")) {
                        rowTable[9] = "SHDSL";
                    } else if (vValue[2].toString().equals("19") || vValue[2].toString().equals("458771")) {
                        rowTable[9] = "VDSL";
                    } else {
                        rowTable[9] = "Unkonw";
                    }

                    if (jCheckBox2.isSelected()) {
                        ((DefaultTableModel) jTable1.getModel()).addRow(rowTable);
                    }
                } else {
                    // Blank strings, not nulls, fill columns 3 to 11. The modify paths test column
                    // 3 for "" to decide whether to restore a location.
                    rowTable[3] = "";
                    rowTable[4] = "";
                    rowTable[5] = "";
                    rowTable[6] = "";
                    rowTable[7] = "";
                    rowTable[8] = "";
                    rowTable[9] = "";
                    rowTable[10] = "";
                    rowTable[11] = "";
                    if (jCheckBox2.isSelected()) {
                        ((DefaultTableModel) jTable1.getModel()).addRow(rowTable);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds three OIDs: the first two end in the port's ssp index, and the third ends in the card
     * index. The card index keeps the first three characters of the physical index and adds "00",
     * so a physical index starting with "102" gives "10200". A physical index shorter than three
     * characters throws before the try block, so the exception reaches getValue's catch.
     */
    Object getPortSetting(String ssp) {
        String physicalIndex = IfIndex.IfIndextoPhysicalIndex(ssp);
        String cardPhysicalIndex = physicalIndex.substring(0, 3) + "00";
        String[] oids = {
                // port status : enable(1)/disable(2)/test(3)
                ".1.3.6.1.2.1.2.2.1.7." + ssp,
                // link status : up(1)/down(2)/test(3)
                ".1.3.6.1.2.1.2.2.1.8." + ssp,
                //service type
                ".1.3.6.1.4.1.3646.1300.7.1.11.1.2." + cardPhysicalIndex};

        try {
            // getValue casts this result to SnmpVar[] and reads elements 0 to 2 in the order of
            // oids.
            Object vValue = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
            // A null or SnmpNull result counts as a failure and shows a status message. Because
            // this runs once per subscriber, a query that reaches several unreachable devices
            // raises one message for each of those subscribers.
            if (vValue == null || vValue instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) { //time out
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
                } else
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(),
                            0);
                return null;
            }
            return vValue;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Enables or disables all five buttons together. run calls it with false at the start of each
     * query.
     */
    public void setBtnState(boolean enabled) {
        deleteBtn.setEnabled(enabled);
        modifyBtn.setEnabled(enabled);
        addBtn.setEnabled(enabled);
        queryBtn.setEnabled(enabled);
        exportBtn.setEnabled(enabled);
    }

    /**
     * Called by the SNMP helper with configuration results. A success shows nothing. A failure
     * shows a timeout message or the error list, and the cursor is reset in every case.
     */
    public void setResult(ConfigResultEvent event) {
        Vector errorList = SNMPUtil.getConfigResult(event);
        if (!SNMPUtil.isConfigSuccess(errorList)) {
            if (SNMPUtil.isTimeOut(errorList)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        0);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), errorList);
            }
        }
        setNormalCursor();
    }

    /**
     * Pairs display text with an ID. Its only use is in addLocation, where both values are
     * "rootlocation" and only toString reaches the combo box.
     */
    class LocationItem {
        String descr;
        String locationID;

        public LocationItem(String str, String id) {
            descr = str;
            locationID = id;
        }

        public String getID() {
            return locationID;
        }

        public String toString() {
            return descr;
        }
    }

    /**
     * Shows the panel in a standalone frame. main does not call customInit itself, so cfgDlg stays
     * unset unless something else calls it.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("Subscriber");
        frame.setSize(600, 480);
        SubscriberManagement_Screen control = new SubscriberManagement_Screen();
        frame.getContentPane().add(control);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(control);
    }

    /**
     * Asks for confirmation, then deletes the record whose ID is in column 0 of the selected row.
     * Any failure, including having no row selected, is ignored, and a new query with the
     * unchanged filters runs either way, so a deleted row drops out of the table.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        int res = JOptionPane
                .showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Subscriber",
                        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null);
        if (res != JOptionPane.YES_OPTION)
            return;
        setBusyCursor();
        setBtnState(false);
        try {
            int rowNum = jTable1.getSelectedRow();
            String id = jTable1.getValueAt(rowNum, 0).toString();
            Object obj = storageAPI.getObject(id, "SubscriberManagement");
            // When the record is already gone, nothing is deleted and the table is queried again.
            if (obj != null)
                storageAPI.deleteObject(obj, id);
        } catch (Exception ex) {
        }
        startQueryThread();
        setNormalCursor();
    }

    /**
     * Delete and Modify are enabled here only when a row is selected at the moment the table gains
     * focus.
     */
    public void jTable1_focusGained(FocusEvent e) {
        if (jTable1.getSelectedRow() != -1) {
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }
    }

    public void queryBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    /**
     * Resets the dialog for a new subscriber. The ID is editable, the text fields are emptied,
     * locationCB is rebuilt as "none" followed by the location tree, and the NE, shelf, slot and
     * port lists start empty until a location is picked. Because the dialog is modal, setVisible
     * blocks here until OK or Cancel hides it.
     */
    public void addBtn_actionPerformed(ActionEvent e) {
        actionType = ADD;
        jTextField4.setEditable(true);
        jTextField4.setText("");
        jTextField5.setText("");
        jTextField6.setText("");
        locationCB.removeActionListener(action1);
        locationCB.removeAllItems();

        locationCB.addItem("none");
        locationCB.addActionListener(action1);
        neCB.removeAllItems();
        shelfCB.removeAllItems();
        slotCB.removeAllItems();
        portCB.removeAllItems();
        addLocation();

        cfgDlg.setVisible(true);
    }

    /**
     * Finds the device under the selected location whose display name equals the selected NE and
     * returns its IP address. When no device matches, get(0) throws, the exception is printed, and
     * null is returned. For location "L1" and NE "NE-A", the query is {parentKey=L1,
     * displayName=NE-A}.
     */
    public String getIPAddress() {
        String locationKey = locationCB.getSelectedItem().toString();
        String neName = neCB.getSelectedItem().toString();
        String ipaddress = null;
        TopoAPI topoapi = ClientAPIUtil.getTopoAPI();
        Properties props = new Properties();
        props.setProperty("parentKey", locationKey);
        props.setProperty("displayName", neName);
        Object ipdslamDevice = null;
        try {
            ipdslamDevice = topoapi.getObjects("IPDSLAMDevice", props).get(0);
            ipaddress = ((IPDSLAMDevice) ipdslamDevice).getIpAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ipaddress;
    }

    /**
     * Appends the display name of each qualifying device whose parent key is the selected
     * location. The caller empties neCB first.
     */
    public void addNE() {
        try {
            TopoAPI topoapi = ClientAPIUtil.getTopoAPI();
            Properties props = new Properties();
            props.setProperty("parentKey", locationCB.getSelectedItem().toString());
            Vector list = topoapi.getObjects("IPDSLAMDevice", props);
            for (int j = 0; j < list.size(); j++) {
                IPDSLAMDevice ne = (IPDSLAMDevice) list.get(j);
                // Only devices whose device type equals 2 are offered. addSSP applies the same
                // filter to the NE selected in this list.
                if (ne.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0031) {
                    neCB.addItem(ne.getDisplayName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Choosing "none" empties all four dependent lists. Any other location rebuilds the NE list
     * for it, then rebuilds shelf, slot and port for whichever NE that leaves selected.
     */
    public void locationCB_actionPerformed(ActionEvent e) {
        if (locationCB.getSelectedItem() == "none") {
            neCB.removeAllItems();
            shelfCB.removeAllItems();
            slotCB.removeAllItems();
            portCB.removeAllItems();
        } else {
            neCB.removeAllItems();
            addNE();

            shelfCB.removeAllItems();
            slotCB.removeAllItems();
            portCB.removeAllItems();
            addSSP();
        }
    }

    /**
     * Finds the device in the selected location whose display name equals the selected NE and
     * fills the lists for it: one shelf, "1", a slot list whose length depends on the device type
     * string, and ports 1 to 48. Item k sits at index k-1, so slot 3 is index 2, which add and
     * modify store as "3". A type matching neither string leaves the slot list empty while shelf
     * and ports are still filled.
     */
    void addSSP() {
        try {
            TopoAPI topoapi = ClientAPIUtil.getTopoAPI();
            Properties props = new Properties();
            props.setProperty("parentKey", locationCB.getSelectedItem().toString());
            Vector list = topoapi.getObjects("IPDSLAMDevice", props);
            for (int j = 0; j < list.size(); j++) {
                IPDSLAMDevice ne = (IPDSLAMDevice) list.get(j);
                if (ne.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0031 && ne.getDisplayName().equals(neCB.getSelectedItem())) {
                    String type = ne.getType().toString();
                    // A DAS-4192 offers slots 1..4 and a DAS-4672 offers slots 1..14. Only the
                    // NE selected in neCB appends its shelf, slots and 48 ports.
                    if (type.equals("DAS-4192")) {
                        for (int k = 1; k <= 4; k++) {
                            Card card = new Card(k);
                            slotCB.addItem(card);
                        }
                    } else if (type.equals("DAS-4672")) {
                        for (int k = 1; k <= 14; k++) {
                            Card card = new Card(k);
                            slotCB.addItem(card);
                        }
                    }
                    shelfCB.addItem("1");
                    for (int l = 1; l <= 48; l++) {
                        Port port = new Port(l);
                        portCB.addItem(port);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the dialog from the selected row, with the ID locked. When the row has a location, the
     * location is selected before the NE, and the NE before the indices, because addNE reads
     * locationCB's selection and addSSP reads neCB's. Each stored number N becomes index N-1, so a
     * stored port "5" selects index 4.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
        actionType = MODIFY;
        jTextField4.setEditable(false);
        jTextField4.setText(jTable1.getValueAt(jTable1.getSelectedRow(), 0).toString());
        jTextField5.setText(jTable1.getValueAt(jTable1.getSelectedRow(), 1).toString());
        jTextField6.setText(jTable1.getValueAt(jTable1.getSelectedRow(), 2).toString());
        locationCB.removeActionListener(action1);
        locationCB.removeAllItems();
        locationCB.addActionListener(action1);
        locationCB.addItem("none");
        addLocation();
        if (!jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString().equals("")) {
            locationCB.setSelectedItem(jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString());
            neCB.setSelectedItem(jTable1.getValueAt(jTable1.getSelectedRow(), 4).toString());
            shelfCB.setSelectedIndex(Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(), 6).toString()) - 1);
            slotCB.setSelectedIndex(Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(), 7).toString()) - 1);
            portCB.setSelectedIndex(Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(), 8).toString()) - 1);
        }

        cfgDlg.setVisible(true);
    }

    /**
     * Refuses an ID that already exists. The warning's return also skips hiding the dialog, so the
     * user can change the ID. Otherwise it stores a new record with the dialog's values, keyed by
     * the ID.
     */
    void add() {
        try {
            String id = jTextField4.getText();
            SubscriberManagement obj = (SubscriberManagement) storageAPI.getObject(id, "SubscriberManagement");
            if (obj != null) {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The ID has existed!", "Subscriber",
                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                return;
            }
            SubscriberManagement subscr = new SubscriberManagement();
            subscr.setSubID(id);
            subscr.setSubName(jTextField5.getText());
            subscr.setSubTel(jTextField6.getText());
            // When "none" is selected or the location has no NE, NE IP, shelf, slot and port are
            // left unset, which makes the subscriber a row with no device.
            if (locationCB.getSelectedItem() != "none" && neCB.getSelectedItem() != null) {
                subscr.setSubNEIP(getIPAddress());
                subscr.setSubShelf("" + (shelfCB.getSelectedIndex() + 1));
                subscr.setSubSlot("" + (slotCB.getSelectedIndex() + 1));
                subscr.setSubPort("" + (portCB.getSelectedIndex() + 1));
            }
            storageAPI.addObject(subscr, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cfgDlg.setVisible(false);
    }

    /**
     * Proceeds only when a record with this ID already exists. It builds a fresh record from the
     * dialog fields and uses the fetched one only for that existence check. The dialog is hidden
     * when the method ends or throws, but not when no record is found.
     */
    void modify() {
        try {
            String id = jTextField4.getText();
            SubscriberManagement obj = (SubscriberManagement) storageAPI.getObject(id, "SubscriberManagement");
            if (obj == null)
                return;
            SubscriberManagement subscr = new SubscriberManagement();
            subscr.setSubID(id);
            subscr.setSubName(jTextField5.getText());
            subscr.setSubTel(jTextField6.getText());
            if (locationCB.getSelectedItem() != "none" && neCB.getSelectedItem() != null) {
                subscr.setSubNEIP(getIPAddress());
                subscr.setSubShelf("" + (shelfCB.getSelectedIndex() + 1));
                subscr.setSubSlot("" + (slotCB.getSelectedIndex() + 1));
                subscr.setSubPort("" + (portCB.getSelectedIndex() + 1));
            }
            storageAPI.updateObject(subscr, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cfgDlg.setVisible(false);
    }

    /**
     * After saving, the dialog's ID, name and telephone are copied into the filter fields. The
     * query that follows therefore shows the record just saved: ID "S1" and name "Tom" become the
     * ID and name filters.
     */
    public void okBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();

        if (actionType == ADD) {
            add();
        } else if (actionType == MODIFY) {
            modify();
        }
        jTextField1.setText(jTextField4.getText());
        jTextField2.setText(jTextField5.getText());
        jTextField3.setText(jTextField6.getText());
        startQueryThread();
        setNormalCursor();
    }

    /**
     * Hides the dialog without saving anything, which returns control to the add or modify path
     * that opened it.
     */
    public void cancelBtn_actionPerformed(ActionEvent e) {
        cfgDlg.setVisible(false);
    }

    /**
     * A double click opens the selected row in modify mode, with the same steps and the same
     * ordering rules as modifyBtn_actionPerformed.
     */
    public void jTable1_mouseClicked(MouseEvent e) {
        if (e.getClickCount() >= 2) {
            actionType = MODIFY;
            jTextField4.setEditable(false);
            jTextField4.setText(jTable1.getValueAt(jTable1.getSelectedRow(), 0).toString());
            jTextField5.setText(jTable1.getValueAt(jTable1.getSelectedRow(), 1).toString());
            jTextField6.setText(jTable1.getValueAt(jTable1.getSelectedRow(), 2).toString());
            locationCB.removeActionListener(action1);
            locationCB.removeAllItems();
            locationCB.addActionListener(action1);
            locationCB.addItem("none");
            addLocation();
            if (!jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString().equals("")) {
                locationCB.setSelectedItem(jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString());
                neCB.setSelectedItem(jTable1.getValueAt(jTable1.getSelectedRow(), 4).toString());
                shelfCB.setSelectedIndex(Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(), 6).toString()) - 1);
                slotCB.setSelectedIndex(Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(), 7).toString()) - 1);
                portCB.setSelectedIndex(Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(), 8).toString()) - 1);
            }
            cfgDlg.setVisible(true);
        }
    }

    /**
     * Builds the export data as a list of rows: first the column names, then each data row of the
     * table model in its current order. The export header gets a title plus the default headers
     * from props.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog exportd = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportd.addExportHeader("Title", "Suberscriber Management");
        exportd.addDefaultExportHeader(props);

        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        Vector models = model.getDataVector();

        Vector export = new Vector();
        Vector labels = new Vector();
        for (int i = 0; i < model.getColumnCount(); i++) {
            labels.add(model.getColumnName(i));
        }
        export.add(0, labels);
        for (int i = 0; i < models.size(); i++) {
            export.add((i + 1), models.get(i));
        }
        exportd.setExportData(export);
        exportd.setVisible(true);
    }

}
