/*
 * A Swing panel that lists, adds, changes and deletes subscriber records held in user storage,
 * each optionally placed on a device address with a shelf, slot and port. A query runs on a
 * background thread that runs this panel's own run method. It reads the filter fields in the top
 * panel, fetches matching records, looks up each record's device in the topology database and,
 * when the device's interface object has status 5, reads three SNMP values for the port to fill
 * the admin status, link status and service type columns. Add and Modify share one modal dialog,
 * and actionType tells the OK handler whether to create or update. Both the filter panel and the
 * dialog use chained combo boxes (location, then NE, then shelf, slot and port), which are
 * refilled from the topology database on each selection. customInit must run after construction,
 * because it creates the dialog, fills the location filter and starts the first query.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;

/**
 * Implements Runnable so that the panel itself is the body of the query thread, and
 * ConfigResultListener because jbInit registers it with miniDslamUtil to receive configuration
 * results.
 */
public class SubscriberManagement_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
    /**
     * Set through setProperties and read only by the export handler, which passes it on as default
     * export headers; it stays null until set.
     */
    Properties props = null;

    /**
     * Holds the SubscriberManagement records; each record is stored and looked up under its
     * subscriber ID.
     */
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    /**
     * The one parameter object shared by every SNMP query; getValue overwrites its host and
     * community settings for each device before querying, so queries for different devices must
     * run one after another.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null when the no-argument constructor is used; jbInit hands it to SNMPUtil.
     */
    private Applet applet = null;

    /**
     * Created at the end of jbInit and used for every port query; configuration results come back
     * to setResult.
     */
    private SNMPUtil miniDslamUtil = null;

    /**
     * The most recently started query thread; startQueryThread replaces this reference without
     * stopping an earlier thread.
     */
    private Thread queryThread = null;
    /**
     * run holds this lock for a whole query, so threads started by quick clicks fill the table one
     * after another instead of mixing their rows.
     */
    private final Object queryLock = new Object();

    /**
     * Values for actionType; addBtn and modifyBtn set one before opening the dialog, and okBtn
     * reads it to choose add or modify.
     */
    public final static int ADD = 1;
    public final static int MODIFY = 2;
    private int actionType = ADD;

    /**
     * Built in initTable; the export and clear code read rows back through the table's model.
     */
    SortTableModel sortTableModel = null;

    /**
     * The Add/Modify dialog; it is created in customInit and is null before that.
     */
    JDialog cfgDlg = null;
    /**
     * Kept in a field so that addBtn and modifyBtn can remove and re-add this same listener while
     * refilling locationCB; the adapter attached in jbInit is a separate instance and stays
     * attached.
     */
    SubscriberManagement_Screen_locationCB_actionAdapter action1 = new
        SubscriberManagement_Screen_locationCB_actionAdapter(this);

    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * jPanel1 holds the query filters, jPanel2 the result table and jPanel3 the main button row.
     */
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
        Color.white, new Color(148, 145, 140));
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    /**
     * ID, name and telephone filters read by getValue.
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
    /**
     * jCheckBox1 controls whether subscribers placed on a device are listed, and jCheckBox2
     * whether subscribers without a device are listed.
     */
    JCheckBox jCheckBox1 = new JCheckBox();
    JCheckBox jCheckBox2 = new JCheckBox();
    /**
     * Content of the Add/Modify dialog; the fields and combo boxes below it belong to that dialog.
     */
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
     * Subscriber ID, name and telephone in the dialog; the ID field is locked while modifying
     * because the ID is the storage key.
     */
    JTextField jTextField4 = new JTextField();
    JTextField jTextField5 = new JTextField();
    JTextField jTextField6 = new JTextField();
    /**
     * Dialog chain: choosing a location fills neCB, and choosing an NE fills shelfCB, slotCB and
     * portCB.
     */
    JComboBox locationCB = new JComboBox();
    JComboBox neCB = new JComboBox();
    JComboBox shelfCB = new JComboBox();
    JComboBox slotCB = new JComboBox();
    JComboBox portCB = new JComboBox();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JLabel jLabel16 = new JLabel();
    /**
     * Location filter; index 0 is "none", which getValue treats as no location filter.
     */
    JComboBox jComboBox1 = new JComboBox();
    /**
     * Despite their names, these four are editable combo boxes holding the NE, shelf, slot and
     * port filters.
     */
    JComboBox jTextField7 = new JComboBox();
    JComboBox jTextField8 = new JComboBox();
    JComboBox jTextField9 = new JComboBox();
    JComboBox jTextField10 = new JComboBox();
    JButton serviceBtn = new JButton();
    /**
     * Public so that a container can reach the close button.
     */
    public JButton closeBtn = new JButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * Used by main; the applet stays null. An exception from jbInit is only printed, which can
     * leave the panel partly built.
     */
    public SubscriberManagement_Screen()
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

    /**
     * Stores the applet before jbInit runs, because jbInit passes it to the new SNMPUtil.
     */
    public SubscriberManagement_Screen(Applet applet)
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
     * Builds the filter panel, the table and the buttons, and also lays out cfgPanel, which is
     * placed in a dialog only later, in customInit. The filter panel has four grid columns, with
     * labels in columns 0 and 2 and inputs in columns 1 and 3; the dialog panel uses eight rows of
     * label and input.
     */
    private void jbInit() throws Exception
    {
        this.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        jPanel1.setMinimumSize(new Dimension(247, 200));
        jPanel1.setPreferredSize(new Dimension(48, 200));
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
        jCheckBox1.addActionListener(new SubscriberManagement_Screen_jCheckBox1_actionAdapter(this));
        jCheckBox2.setText("Ordering");
        // Gaining focus with a row selected is what enables Delete and Modify.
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
        // A double click opens the selected row in the Modify dialog.
        jTable1.addMouseListener(new SubscriberManagement_Screen_jTable1_mouseAdapter(this));
        // Picking an NE refills shelf, slot and port in the dialog.
        neCB.addActionListener(new SubscriberManagement_Screen_neCB_actionAdapter(this));
        jLabel12.setText("Location: ");
        jLabel13.setText("NE: ");
        jLabel14.setText("Shelf: ");
        jLabel15.setText("Slot: ");
        jLabel16.setText("Port: ");
        serviceBtn.setText("Service");
        serviceBtn.addActionListener(new SubscriberManagement_Screen_serviceBtn_actionAdapter(this));
        closeBtn.setText("Close");
        closeBtn.addActionListener(new SubscriberManagement_Screen_closeBtn_actionAdapter(this));
        // The filter combo boxes are editable, so a value can be typed as well as picked from the
        // list.
        jTextField7.setMinimumSize(new Dimension(85, 24));
        jTextField7.setPreferredSize(new Dimension(85, 24));
        jTextField7.setEditable(true);
        // Only the NE filter has a listener; choosing an NE refills the shelf, slot and port
        // filters.
        jTextField7.addActionListener(new SubscriberManagement_Screen_jTextField7_actionAdapter(this));
        jTextField8.setMinimumSize(new Dimension(85, 24));
        jTextField8.setPreferredSize(new Dimension(85, 24));
        jTextField8.setEditable(true);
        jTextField9.setMinimumSize(new Dimension(85, 24));
        jTextField9.setPreferredSize(new Dimension(85, 24));
        jTextField9.setEditable(true);
        jTextField10.setMinimumSize(new Dimension(85, 24));
        jTextField10.setPreferredSize(new Dimension(85, 24));
        jTextField10.setEditable(true);
        jComboBox1.setMinimumSize(new Dimension(85, 24));
        jComboBox1.setPreferredSize(new Dimension(85, 24));
        // Choosing a filter location refills the NE filter.
        jComboBox1.addActionListener(new SubscriberManagement_Screen_jComboBox1_actionAdapter(this));
        jTextField3.setMinimumSize(new Dimension(85, 24));
        jTextField3.setPreferredSize(new Dimension(85, 24));
        jTextField2.setMinimumSize(new Dimension(85, 24));
        jTextField2.setPreferredSize(new Dimension(85, 24));
        jTextField1.setMinimumSize(new Dimension(85, 24));
        jTextField1.setPreferredSize(new Dimension(85, 24));
        locationCB.addActionListener(new SubscriberManagement_Screen_locationCB_actionAdapter(this));
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(addBtn);
        jPanel3.add(modifyBtn);
        jPanel3.add(deleteBtn);
        jPanel3.add(queryBtn);
        jPanel3.add(serviceBtn);
        jPanel3.add(exportBtn);
        jPanel3.add(closeBtn);
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        cfgPanel.add(jPanel5,  BorderLayout.SOUTH);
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

        jPanel1.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(9, 10, 0, 0), 134, 0));
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(9, 30, 0, 22), 0, 0));
        jPanel1.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(16, 30, 0, 0), 0, 0));
        jPanel1.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(21, 30, 0, 17), 0, 0));
        jPanel1.add(jTextField3, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(16, 10, 0, 0), 134, 0));
        jPanel1.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(11, 10, 0, 0), 134, 0));
        jPanel1.add(jCheckBox1, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(17, 10, 0, 6), 128, -3));
        jPanel1.add(jCheckBox2, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(10, 10, 15, 6), 140, -3));
        jPanel1.add(jLabel12, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(9, 31, 0, 0), 0, 0));
        jPanel1.add(jLabel13, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(16, 31, 0, 30), 0, 0));
        jPanel1.add(jLabel14, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(21, 31, 0, 19), 0, 0));
        jPanel1.add(jLabel15, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(22, 31, 0, 26), 0, 0));
        jPanel1.add(jLabel16, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(15, 31, 15, 25), 0, 0));
        jPanel1.add(jTextField10, new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(10, 17, 15, 45), 134, 0));
        jPanel1.add(jTextField9, new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(17, 17, 0, 45), 134, 0));
        jPanel1.add(jTextField8, new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(16, 17, 0, 45), 134, 0));
        jPanel1.add(jTextField7, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(11, 17, 0, 45), 134, 0));
        jPanel1.add(jComboBox1, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(9, 17, 0, 45), 134, 0));

        // The table model and cell renderers are set up once the layout is complete.
        initTable();

        // Delete and Modify need a selected row, so they start disabled.
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        // Apply the UI font to all components
        UIUtil.setAllComponentFont(cfgPanel);
        UIUtil.setAllComponentFont(this);
        // Created last, after the constructor has stored the applet; its results come back through
        // setResult.
        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Creates a 12-column read-only model. Column 10 (Admin Status) and column 11 (Link Status)
     * get their own status renderers, and every other column gets the multi-color renderer. The
     * indices must stay in step with the elements array built in getValue.
     */
    public void initTable()
    {
        String[] columns = new String[] {"ID", "Name", "Telephone", "Location", "NE", "NE IP Address", "Shelf", "Slot",
            "Port", "Service Type", "Admin Status", "Link Status"};
        sortTableModel = new SortTableModel(columns, 0)
        {
            public boolean isCellEditable(int row, int column)
                    {
                        return false;
                    }
                };
        // The model is given both to the sorting wrapper and to the JTable itself.
        jTable1.setSortTableModel(sortTableModel);
        jTable1.setModel(sortTableModel);
        //Set table cell color based on index
        for (int col = 0; col < jTable1.getColumnCount(); col++)
        {
            if (col == 10)
                jTable1.getColumnModel().getColumn(col).setCellRenderer(new AdminStatusCellRenderer(SwingConstants.CENTER));
            else if (col == 11)
                jTable1.getColumnModel().getColumn(col).setCellRenderer(new LinkStatusCellRenderer(SwingConstants.CENTER));
            else
                jTable1.getColumnModel().getColumn(col).setCellRenderer(new MultiColorTableCellRenderer());
        }
    }

    /**
     * Stores the properties that the export handler adds as default headers.
     */
    public void setProperties(Properties props)
    {
        this.props = props;
    }


    /**
     * setSize after pack fixes the dialog at 420 by 450. The dialog is modal, so setVisible(true)
     * in the Add and Modify handlers blocks until OK or Cancel hides it.
     */
    void initCfgDialog(JDialog dlg, JPanel cfgPanel)
    {
        dlg.getContentPane().add(cfgPanel);
        dlg.setModal(true);
        dlg.setTitle("Subscriber");
        dlg.pack();
        dlg.setSize(420, 450);
        UIUtil.centerWindow(dlg);
    }
    
    /**
     * Walks the location tree below mapobj and appends each child's key to locationCB. All
     * children of one level are added before recursing into each of them, so for root children A
     * and B, where A has a child A1, the order is A, B, A1. parentDisplayName only chooses which
     * name is passed down and is not read otherwise. An exception stops that level and is printed.
     */
    public void insertChildLocation(MapLocation mapobj, String parentDisplayName)
    {
        try
        {
            TopoAPI client = ClientAPIUtil.getTopoAPI();
            Properties props = new Properties();
            props.setProperty("parentKey", mapobj.getName());
            // Children are found by their parentKey; the keys added here are later used as
            // parentKey when devices are looked up.
            Vector locObjects = client.getObjects("MapLocation", props);
            for (int i = 0; i < locObjects.size(); i++)
            {
                MapLocation locobj = (MapLocation)locObjects.get(i);
                locationCB.addItem(locobj.getKey());
            }

            for (int i = 0; i < locObjects.size(); i++)
            {
                MapLocation locobj = (MapLocation)locObjects.get(i);
                if (parentDisplayName == null)
                    insertChildLocation(locobj, locobj.getDisplayName());
                else
                    insertChildLocation(locobj, locobj.getKey());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Fills the filter location combo once, from customInit: "none" at index 0, then the root
     * entry as a LocationItem whose text is rootlocation, then all descendants in the order
     * insertChildLocation uses.
     */
    void addLocation0()
    {
        jComboBox1.addItem("none");
        MapLocation obj = null;
        try
        {
            TopoAPI client = ClientAPIUtil.getTopoAPI();
            obj = (MapLocation)client.getByName("rootlocation");
            jComboBox1.addItem(new LocationItem("rootlocation", "rootlocation"));
            insertChildLocation0(obj, null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same tree walk as insertChildLocation, but it appends the keys to the filter combo
     * jComboBox1.
     */
    public void insertChildLocation0(MapLocation mapobj, String parentDisplayName)
    {
        try
        {
            TopoAPI client = ClientAPIUtil.getTopoAPI();
            Properties props = new Properties();
            props.setProperty("parentKey", mapobj.getName());
            Vector locObjects = client.getObjects("MapLocation", props);
            for (int i = 0; i < locObjects.size(); i++)
            {
                MapLocation locobj = (MapLocation)locObjects.get(i);
                jComboBox1.addItem(locobj.getKey());
            }

            for (int i = 0; i < locObjects.size(); i++)
            {
                MapLocation locobj = (MapLocation)locObjects.get(i);
                if (parentDisplayName == null)
                    insertChildLocation0(locobj, locobj.getDisplayName());
                else
                    insertChildLocation0(locobj, locobj.getKey());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Fills the dialog location combo after the caller has added "none". The root entry is added
     * as a plain String, so every item in locationCB is a String.
     */
    void addLocation()
    {
        MapLocation obj = null;
        try
        {
            TopoAPI client = ClientAPIUtil.getTopoAPI();
            obj = (MapLocation)client.getByName("rootlocation");
            locationCB.addItem(new LocationItem("rootlocation", "rootlocation").toString());
            insertChildLocation(obj, null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Steps run in this order: the SNMP parameter object, the dialog (which needs the panel's
     * frame), both check boxes on so that both kinds of row are shown, the export button hidden,
     * the filter locations, and then the first query, which reads the filter combo.
     */
    public void customInit(Applet applet)
    {
        miniDslamUtil.setParameterObject(po);
        cfgDlg = new JDialog(UIUtil.getFrame(this));
        initCfgDialog(cfgDlg, cfgPanel);
        jCheckBox1.setSelected(true);
        jCheckBox2.setSelected(true);
        // Adds action1, the listener that addBtn and modifyBtn later remove and restore.
        locationCB.addActionListener(action1);
        exportBtn.setVisible(false);
        addLocation0();
        startQueryThread();
    }

    /**
     * Interrupts the query thread; run itself does not check for interruption, so a query already
     * in progress keeps going.
     */
    public void destroy()
    {
        stopQueryThread();
    }

    /**
     * Each call starts a new thread; queryLock makes a second query wait until the first one
     * finishes.
     */
    public void startQueryThread()
    {
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread()
    {
        if (queryThread != null)
            queryThread.interrupt();
        queryThread = null;
    }

    /**
     * Drops every row before a query refills the table.
     */
    public void clearScreen()
    {
        jTable1.getSortTableModel().setRowCount(0);
    }

    /**
     * Runs on the query thread and updates Swing components from there. The buttons are disabled
     * and the table is cleared, then getValue fills the rows. Afterwards only Query, Add and
     * Export are re-enabled; Delete and Modify stay off until the table gains focus with a row
     * selected.
     */
    public void run()
    {
        synchronized (queryLock) {
            setBusyCursor();
            setBtnState(false);
            clearScreen();

            getValue();

            queryBtn.setEnabled(true);
            addBtn.setEnabled(true);
            exportBtn.setEnabled(true);

            //Restore cursor
            setNormalCursor();

        }
    }


    /**
     * Returns the addresses of devices of the two listed device types whose parent is the selected
     * filter location. getValue uses it when a location is chosen but the NE is blank, and runs
     * one storage query per address; an empty result means no query runs and no rows appear.
     */
    public Vector getAllIP0()
    {
        String parentKey = jComboBox1.getSelectedItem().toString();
        Vector objects = new Vector();
        TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
        Properties props = new Properties();
        props.setProperty("parentKey", parentKey);
        Vector vNEobj = null;
        try
        {
            vNEobj = topoAPI.getObjects("IPDSLAMDevice", props);
            for (int i = 0; i < vNEobj.size(); i++)
            {
                IPDSLAMDevice NEobj = (IPDSLAMDevice)vNEobj.get(i);
                if ( (NEobj.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0031) || (NEobj.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0021))
                    objects.add(NEobj.getIpAddress());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return objects;
    }

    /**
     * Returns the addresses of devices of the two listed types whose display name matches the NE
     * filter, from any location; getValue uses it when the location is "none".
     */
    public Vector getAllIP1()
    {
        String displayName = jTextField7.getSelectedItem().toString();
        Vector objects = new Vector();
        TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
        Properties props = new Properties();
        props.setProperty("displayName", displayName);
        Vector vNEobj = null;
        try
        {
            vNEobj = topoAPI.getObjects("IPDSLAMDevice", props);
            for (int i = 0; i < vNEobj.size(); i++)
            {
                IPDSLAMDevice NEobj = (IPDSLAMDevice)vNEobj.get(i);
                if ( (NEobj.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0031) || (NEobj.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0021))
                    objects.add(NEobj.getIpAddress());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return objects;
    }


    /**
     * Looks a device up by both filter location and NE name and returns the address of the first
     * match, whatever its type, or null when none is found.
     */
    public String getAllIP2()
    {
        String parentKey = jComboBox1.getSelectedItem().toString();
        String displayName = jTextField7.getSelectedItem().toString();
        String objects = null;
        TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
        Properties props = new Properties();
        props.setProperty("parentKey", parentKey);
        props.setProperty("displayName", displayName);
        Vector vNEobj = null;
        try
        {
            vNEobj = topoAPI.getObjects("IPDSLAMDevice", props);
            if (vNEobj != null && vNEobj.size() != 0)
            {
                IPDSLAMDevice NEobj = (IPDSLAMDevice)vNEobj.get(0);
                objects = NEobj.getIpAddress();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return objects;
    }

    /**
     * Turns the filter fields into a storage query and adds one table row per subscriber found.
     * num and v set how many queries run: by default there is one query with the filter as built.
     * A location alone makes v the list from getAllIP0, an NE alone makes it the list from
     * getAllIP1, and a location with an NE sets one SubNEIP from getAllIP2. For example, ID S1
     * with no location or NE runs one query with SubID=S1.
     */
    public void getValue()
    {
        String ID = jTextField1.getText();
        String Name = jTextField2.getText();
        String Tel = jTextField3.getText();
        String NEIP = "";
        String Shelf = "";
        String Slot = "";
        String Port = "";
        if (jTextField7.getSelectedItem() != null)
            NEIP = jTextField7.getSelectedItem().toString();
        if (jTextField8.getSelectedItem() != null)
            Shelf = jTextField8.getSelectedItem().toString();
        if (jTextField9.getSelectedItem() != null)
            Slot = jTextField9.getSelectedItem().toString();
        if (jTextField10.getSelectedItem() != null)
            Port = jTextField10.getSelectedItem().toString();
        SubscriberManagement sub_screen = null;
        int num = 1;
        Vector v = null;
        Properties props = new Properties();
        // When every filter is blank, the storage query is given null instead of an empty
        // Properties; none of the setProperty calls below run in that case.
        if (ID.equals("") && Name.equals("") && Tel.equals("") && jComboBox1.getSelectedIndex() == 0 && NEIP.equals("") &&
            Shelf.equals("") && Slot.equals("") && Port.equals(""))
            props = null;
        if (!ID.equals(""))
            props.setProperty("SubID", ID);
        if (!Name.equals(""))
            props.setProperty("SubName", Name);
        if (!Tel.equals(""))
            props.setProperty("SubTel", Tel);

        if (!Shelf.equals(""))
            props.setProperty("SubShelf", Shelf);
        if (!Slot.equals(""))
            props.setProperty("SubSlot", Slot);
        if (!Port.equals(""))
            props.setProperty("SubPort", Port);
        if (jComboBox1.getSelectedIndex() != 0 && NEIP.equals(""))
        {
            v = getAllIP0();
            num = v.size();
        }
        if (!NEIP.equals("") && jComboBox1.getSelectedIndex() == 0)
        {
            v = getAllIP1();
            num = v.size();
        }
        if (!NEIP.equals("") && jComboBox1.getSelectedIndex() != 0)
        {
            // The lookup runs twice, once for the test and once for the value; a failed lookup
            // stores an empty SubNEIP.
            if (getAllIP2() != null)
                props.setProperty("SubNEIP", getAllIP2());
            else
                props.setProperty("SubNEIP", "");
        }
        for (int i = 0; i < num; i++)
        {
            try
            {
                // In the per-address case each pass overwrites SubNEIP, so every query keeps the
                // other filters and changes only the address.
                if (v != null)
                    props.setProperty("SubNEIP", v.get(i).toString());
                // An exception anywhere in one address's pass drops the rest of that address's
                // rows, but the loop goes on to the next address.
                Vector sub_screens = storageAPI.getObjects("SubscriberManagement", props);
                if (sub_screens == null || sub_screens.size() == 0)
                    continue;
                IPDSLAMDevice NEobj = null;
                for (Iterator it = sub_screens.iterator(); it.hasNext(); )
                {
                    String[] elements = new String[12];
                    sub_screen = (SubscriberManagement)it.next();
                    // Appending "" turns a null field into the text null.
                    elements[0] = sub_screen.getSubID() + "";
                    elements[1] = sub_screen.getSubName() + "";
                    elements[2] = sub_screen.getSubTel() + "";
                    // A subscriber without a device address gets blank placement columns and
                    // Unknown statuses, and is listed only while jCheckBox2 is selected.
                    if (sub_screen.getSubNEIP() == null || sub_screen.getSubNEIP().equals(""))
                    {
                        elements[3] = "";
                        elements[4] = "";
                        elements[5] = "";
                        elements[6] = "";
                        elements[7] = "";
                        elements[8] = "";
                        elements[9] = "";
                        elements[10] = "Unknown";
                        elements[11] = "Unknown";
                        if (jCheckBox2.isSelected())
                            ( (DefaultTableModel)jTable1.getModel()).addRow(elements);
                    }
                    else
                    {
                        TopoAPI client = ClientAPIUtil.getTopoAPI();
                        Properties props1 = new Properties();
                        props1.setProperty("ipAddress", sub_screen.getSubNEIP());
                        // Takes the first device whose address equals the stored subscriber
                        // address. With no such device this subscriber is skipped.
                        Vector devices = client.getObjects("IPDSLAMDevice", props1);
                        if (devices == null || devices.size() == 0)
                            continue;
                        NEobj = (IPDSLAMDevice)devices.get(0);
                        // Column 3 shows the device's parent key, which is the location key used
                        // by the location combo boxes.
                        elements[3] = NEobj.getParentKey() + "";
                        elements[4] = NEobj.getDisplayName() + "";
                        elements[5] = sub_screen.getSubNEIP() + "";
                        elements[6] = sub_screen.getSubShelf() + "";
                        elements[7] = sub_screen.getSubSlot() + "";
                        elements[8] = sub_screen.getSubPort() + "";

                        // Only query the device over SNMP when its interface object has status 5
                        if (client.getByName("IF-" + sub_screen.getSubNEIP()).getStatus() == 5)
                        {
                            Properties props2 = new Properties();
                            // The SNMP target and communities come from the topology device object
                            // and go into the shared parameter object before the query.
                            props2.setProperty("ManagedObjectName", NEobj.getIpAddress());
                            props2.setProperty("HOST", NEobj.getIpAddress());
                            props2.setProperty("COMMUNITY", NEobj.getCommunity());
                            props2.setProperty("WRITECOMMUNITY", NEobj.getWriteCommunity());
                            props2.setProperty("PORT", NEobj.getSnmpport() + "");
                            po.setParameters(props2);
                            miniDslamUtil.setParameterObject(po);
                            // Shelf, slot and port are turned into an interface index by
                            // IfIndex.SSPtoIfIndex; the three values that come back are admin
                            // status, link status and the port type code.
                            SnmpVar[] value =
                                (SnmpVar[])getPortSetting(IfIndex.SSPtoIfIndex(sub_screen.getSubShelf(),
                                sub_screen.getSubSlot(), sub_screen.getSubPort()));
                            // A failed query returns null; this subscriber is then skipped.
                            if (value == null)
                                continue;
                            //1: enable  2: disable  3: testing
                            if (value[0].toString().equals("1"))
                            {
                                elements[10] = "Enable";
                            }
                            else if (value[0].toString().equals("2"))
                            {
                                elements[10] = "Disable";
                            }
                            else if (value[0].toString().equals("3"))
                            {
                                elements[10] = "Testing";
                            }
                            //1: up  2: down  3: testing
                            if (value[1].toString().equals("1"))
                            {
                                elements[11] = "Up";
                            }
                            else if (value[1].toString().equals("2"))
                            {
                                elements[11] = "Down";
                            }
                            else if (value[1].toString().equals("3"))
                            {
                                elements[11] = "Testing";
                            }
                            // Each service type is recognised by either of two codes, compared as
                            // text; for example, a value of 20 gives SHDSL. Admin or link values
                            // outside 1 to 3 leave their cell null.
                            if ( (value[2].toString().equals("11")) ||
                                (value[2].toString().equals("458763"))) //adsl
                            {
                                elements[9] = "ADSL";
                            }
                            else if ( (value[2].toString().equals("20")) ||
                                     (value[2].toString().equals("458772"))) //shdsl
                            {
                                elements[9] = "SHDSL";
                            }
                            else if ( (value[2].toString().equals("19")) ||
                                     (value[2].toString().equals("458771"))) //vdsl
                            {
                                elements[9] = "VDSL";
                            }
                            else
                                elements[9] = "Unkonw";
                        }
                        else
                        {
                            elements[9] = "Unkonw";
                            elements[10] = "Unknown";
                            elements[11] = "Unknown";
                        }
                        // A subscriber with a device is listed only while jCheckBox1 is selected,
                        // although the SNMP query above runs either way.
                        if (jCheckBox1.isSelected())
                            ( (DefaultTableModel)jTable1.getModel()).addRow(elements);
                    }
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Asks for three values in one multi-variable request: two columns of the standard interface
     * table indexed by ifIndex, and one enterprise column indexed by portIndex. It returns the
     * query result, which the caller treats as an SnmpVar array, or null after showing an error
     * message. Because getValue calls it once per subscriber, every failed subscriber produces its
     * own message.
     */
    Object getPortSetting(String ifIndex)
    {
        String indexID = IfIndex.IfIndextoPhysicalIndex(ifIndex);
        // Keeps the first three characters of the physical index and appends 00; for example,
        // 10512 becomes 10500. A shorter index throws, and the catch below turns that into null.
        String portIndex = indexID.substring(0, 3) + "00";
        String[] oids = new String[3];
        oids[0] = ".1.3.6.1.2.1.2.2.1.7." + ifIndex;
        oids[1] = ".1.3.6.1.2.1.2.2.1.8." + ifIndex;
        oids[2] = ".1.3.6.1.4.1.3646.1300.6.1.11.1.2." + portIndex;
        try
        {
            Object value = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
            // An SnmpNull result is treated like no result.
            if (value != null && !(value instanceof SnmpNull))
            {
                return value;
            }
            else
            {
                // Error code 22 means the request timed out
                if ( (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT))
                    SNMPUtil.showStatus(UIUtil.getWindow(SubscriberManagement_Screen.this), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        JOptionPane.ERROR_MESSAGE);
                else
                    SNMPUtil.showStatus(UIUtil.getWindow(SubscriberManagement_Screen.this), "Query Result",
                                        miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                return null;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }


    public void setBusyCursor()
    {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Switches all five action buttons at once; used by run and by delete.
     */
    public void setBtnState(boolean stat)
    {
        deleteBtn.setEnabled(stat);
        modifyBtn.setEnabled(stat);
        addBtn.setEnabled(stat);
        queryBtn.setEnabled(stat);
        exportBtn.setEnabled(stat);
    }

    /**
     * Shows the outcome of an SNMP configuration request.
     *
     * @param e the configuration result event
     */
    public void setResult(ConfigResultEvent e)
    {
        // Called by miniDslamUtil as the registered ConfigResultListener. A successful result
        // shows nothing and only restores the cursor.
        Vector results = SNMPUtil.getConfigResult(e);
        if (!SNMPUtil.isConfigSuccess(results))
        {
            if (SNMPUtil.isTimeOut(results))
            {
                SNMPUtil.showStatus(UIUtil.getFrame(SubscriberManagement_Screen.this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    JOptionPane.ERROR_MESSAGE);
            } else
            {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(SubscriberManagement_Screen.this), results);
            }
        }
        setNormalCursor();
    }


    /**
     * Shows the panel in its own frame for testing. customInit is not called, so no dialog is
     * created and no query runs.
     */
    public static void main(String[] args)
    {
        JFrame j = new JFrame();
        j.setTitle("Subscriber");
        j.setSize(600, 480);
        SubscriberManagement_Screen panel = new SubscriberManagement_Screen();
        j.getContentPane().add(panel);
        j.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        j.setVisible(true);
        j.show();
        SNMPUtil.initForTest(panel);
    }

    /**
     * Deletes the record whose ID is in column 0 of the selected row, because records are stored
     * under their ID. Any exception, including the one from getValueAt(-1, 0) when no row is
     * selected, is dropped without a message. A new query then runs either way, and the cursor is
     * reset at once while the query thread sets its own busy cursor.
     */
    public void deleteBtn_actionPerformed(ActionEvent e)
    {
        int isYes = JOptionPane.showConfirmDialog(UIUtil.getFrame(SubscriberManagement_Screen.this),
                                                  "Are you sure to delete?",
                                                  "Subscriber",
                                                  JOptionPane.YES_NO_OPTION,
                                                  JOptionPane.QUESTION_MESSAGE,
                                                  null);
        if (isYes == JOptionPane.YES_OPTION)
        {
            setBusyCursor();
            setBtnState(false);

            try
            {
                int selrow = jTable1.getSelectedRow();
                String s_row = jTable1.getValueAt(selrow, 0).toString();
                Object obj = storageAPI.getObject(s_row, "SubscriberManagement");
                // When the record is already gone, nothing is deleted and the table is queried again.
                if (obj != null)
                    storageAPI.deleteObject(obj, s_row);
            }
            catch (Exception ex)
            {
                ;
            }
            startQueryThread();
            setNormalCursor();
        }
    }

    /**
     * Delete and Modify are enabled only when a row is selected at the moment the table gains
     * focus.
     */
    public void jTable1_focusGained(FocusEvent e)
    {
        if (jTable1.getSelectedRow() != -1)
        {
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }
    }

    public void queryBtn_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }

    /**
     * Opens an empty dialog for a new subscriber. locationCB is refilled with action1 removed so
     * that the refill does not trigger an NE lookup for each item; the NE, shelf, slot and port
     * lists are cleared. The call to setVisible blocks because the dialog is modal.
     */
    public void addBtn_actionPerformed(ActionEvent e)
    {
        actionType = ADD;

        jTextField4.setEditable(true);
        jTextField4.setText("");
        jTextField5.setText("");
        jTextField6.setText("");
        locationCB.removeActionListener(action1);
        locationCB.removeAllItems();
        locationCB.addItem("none");
        addLocation();
        locationCB.addActionListener(action1);
        neCB.removeAllItems();
        shelfCB.removeAllItems();
        slotCB.removeAllItems();
        portCB.removeAllItems();
        cfgDlg.setVisible(true);

    }
    /**
     * Returns the address of the first device matching the dialog's location key and NE name, with
     * no device-type check. An empty result makes get(0) throw; the exception is printed and null
     * is returned.
     */
    public String getIPAddress()
    {
        String parentKey = locationCB.getSelectedItem().toString();
        String displayName = neCB.getSelectedItem().toString();
        String objects = null;
        TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
        Properties props = new Properties();
        props.setProperty("parentKey", parentKey);
        props.setProperty("displayName", displayName);
        Vector vNEobj = null;
        try
        {
            vNEobj = topoAPI.getObjects("IPDSLAMDevice", props);
            IPDSLAMDevice NEobj = (IPDSLAMDevice)vNEobj.get(0);
            objects = NEobj.getIpAddress();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return objects;
    }

    /**
     * Fills neCB with the display names of devices of the two listed types under the selected
     * location, in the order topology returns them; addSSP relies on that same order to map the
     * neCB index back to a device.
     */
    public void addNE()
    {
        Vector vNEobj = null;
        try
        {
            TopoAPI client = ClientAPIUtil.getTopoAPI();
            Properties props = new Properties();
            props.setProperty("parentKey", locationCB.getSelectedItem().toString());
            vNEobj = client.getObjects("IPDSLAMDevice", props);
            for (int i = 0; i < vNEobj.size(); i++)
            {
                IPDSLAMDevice NEobj = (IPDSLAMDevice)vNEobj.get(i);
                if ( (NEobj.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0031) || (NEobj.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0021))
                {
                    neCB.addItem(NEobj.getDisplayName());
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same as addNE, but it fills the NE filter combo from the filter location.
     */
    public void addNE0()
    {
        Vector vNEobj = null;
        try
        {
            TopoAPI client = ClientAPIUtil.getTopoAPI();
            Properties props = new Properties();
            props.setProperty("parentKey", jComboBox1.getSelectedItem().toString());
            vNEobj = client.getObjects("IPDSLAMDevice", props);
            for (int i = 0; i < vNEobj.size(); i++)
            {
                IPDSLAMDevice NEobj = (IPDSLAMDevice)vNEobj.get(i);
                if ( (NEobj.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0031) || (NEobj.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0021))
                {
                    jTextField7.addItem(NEobj.getDisplayName());
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The "none" item comes from the same String literal, so an identity comparison with it holds
     * when "none" is selected and neCB is then only emptied.
     */
    public void locationCB_actionPerformed(ActionEvent e)
    {
        if (locationCB.getSelectedItem() != "none")
        {
            neCB.removeAllItems();
            addNE();
        }

        else
        {
            neCB.removeAllItems();
        }
    }

    /**
     * Fills the dialog's shelf, slot and port lists for the selected NE. Type DAS-4192 gets slots
     * 1 to 4, DAS-4672 gets slots 1 to 14, and any other type gets no slots; there is always a
     * single shelf 1 and ports 1 to 48. For example, neCB index 1 selects the second listed
     * device. The later add and modify code store each selected index plus 1.
     */
    void addSSP()
    {
        try
        {
            TopoAPI client = ClientAPIUtil.getTopoAPI();
            Properties props = new Properties();
            props.setProperty("parentKey", locationCB.getSelectedItem().toString());

            Vector vNEobj = client.getObjects("IPDSLAMDevice", props);
            // The neCB index is used as a position among the devices of type 1 or 2, which are
            // the ones addNE lists, in the same order.
            Vector vListed = new Vector();
            for (int i = 0; i < vNEobj.size(); i++)
            {
                IPDSLAMDevice dev = (IPDSLAMDevice)vNEobj.get(i);
                if ((dev.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0031) || (dev.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0021))
                    vListed.add(dev);
            }
            IPDSLAMDevice NEobj = (IPDSLAMDevice)vListed.get(neCB.getSelectedIndex());
            if ((NEobj.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0031) || (NEobj.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0021))
            {
                String type = NEobj.getType().toString();
                if (type.equals("DAS-4192"))
                {
                    for (int i = 1; i <= 4; i++)
                        slotCB.addItem(new Card(i));
                }
                else if (type.equals("DAS-4672"))
                {
                    for (int i = 1; i <= 14; i++)
                        slotCB.addItem(new Card(i));
                }
                shelfCB.addItem("1");
                for (int j = 1; j <= 48; j++)
                    portCB.addItem(new Port(j));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same rules as addSSP, but it fills the filter combo boxes with plain number strings, so the
     * text getValue reads ("1" to "48") can match the stored shelf, slot and port values.
     */
    void addSSP0()
    {
        try
        {
            TopoAPI client = ClientAPIUtil.getTopoAPI();
            Properties props = new Properties();
            props.setProperty("parentKey", jComboBox1.getSelectedItem().toString());
            Vector vNEobj = client.getObjects("IPDSLAMDevice", props);
            // The jTextField7 index is used as a position among the devices of type 1 or 2, with
            // the same ordering rule as addSSP.
            Vector vListed = new Vector();
            for (int i = 0; i < vNEobj.size(); i++)
            {
                IPDSLAMDevice dev = (IPDSLAMDevice)vNEobj.get(i);
                if ((dev.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0031) || (dev.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0021))
                    vListed.add(dev);
            }
            IPDSLAMDevice NEobj = (IPDSLAMDevice)vListed.get(jTextField7.getSelectedIndex());
            if ((NEobj.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0031) || (NEobj.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0021))
            {
                String type = NEobj.getType().toString();
                if (type.equals("DAS-4192"))
                {
                    for (int i = 1; i <= 4; i++)
                        jTextField9.addItem(i+"");
                }
                else if (type.equals("DAS-4672"))
                {
                    for (int i = 1; i <= 14; i++)
                        jTextField9.addItem(i+"");
                }
                jTextField8.addItem("1");
                for (int j = 1; j <= 48; j++)
                    jTextField10.addItem(j+"");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Opens the dialog filled from the selected row, with the ID locked. Selecting the location
     * fires action1, which fills neCB; selecting the NE fires its handler, which fills shelf, slot
     * and port. Only then can those indices be set. A stored slot of 3 becomes index 2, because
     * the lists start at 1.
     */
    public void modifyBtn_actionPerformed(ActionEvent e)
    {
        actionType = MODIFY;
        jTextField4.setEditable(false);
        jTextField4.setText(jTable1.getValueAt(jTable1.getSelectedRow(), 0).toString());

        jTextField5.setText(jTable1.getValueAt(jTable1.getSelectedRow(), 1).toString());
        jTextField6.setText(jTable1.getValueAt(jTable1.getSelectedRow(), 2).toString());

        locationCB.removeActionListener(action1);
        locationCB.removeAllItems();
        locationCB.addItem("none");
        addLocation();
        locationCB.addActionListener(action1);

        if (!jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString().equals(""))
        {
            locationCB.setSelectedItem(jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString());
            neCB.setSelectedItem(jTable1.getValueAt(jTable1.getSelectedRow(), 4).toString());
            shelfCB.setSelectedIndex(Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(), 6).toString()) - 1);
            slotCB.setSelectedIndex(Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(), 7).toString()) - 1);
            portCB.setSelectedIndex(Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(), 8).toString()) - 1);
        }
        else
        {
            // For a row without a device, "none" is selected and the handler is called directly so
            // that the NE list is emptied.
            locationCB.setSelectedItem("none");
            locationCB_actionPerformed(null);
        }
        cfgDlg.setVisible(true);
    }

    /**
     * Stores a new record under the ID typed in the dialog. An existing ID shows a warning and
     * returns before the dialog is hidden, so the user can change the ID. Shelf, slot and port are
     * stored as the selected index plus 1; for example, slot index 3 is stored as 4.
     */
    void add()
    {
        try
        {
            String ID = jTextField4.getText();
            Object obj = storageAPI.getObject(ID, "SubscriberManagement");
            if (obj != null)
            {
                JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The ID has existed!",
                                              "Subscriber",
                                              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                return;
            }
            else
            {
                SubscriberManagement obj1 = new SubscriberManagement();
                obj1.setSubID(ID);
                obj1.setSubName(jTextField5.getText());
                obj1.setSubTel(jTextField6.getText());
                // Without a location or an NE in it, the NE address, shelf, slot and port are left
                // unset. getValue then shows the row with blank placement columns.
                if (locationCB.getSelectedItem() != "none" && neCB.getSelectedItem() != null)
                {
                    obj1.setSubNEIP(getIPAddress());
                    obj1.setSubShelf(shelfCB.getSelectedIndex() + 1 + "");
                    obj1.setSubSlot(slotCB.getSelectedIndex() + 1 + "");
                    obj1.setSubPort(portCB.getSelectedIndex() + 1 + "");
                }
                storageAPI.addObject(obj1, ID);
            }
        }
        catch (Exception ex1)
        {
            ex1.printStackTrace();
        }
        cfgDlg.setVisible(false);
    }

    /**
     * Writes a new object built from the dialog under the same ID instead of editing the fetched
     * one. If the ID is no longer stored, it returns without hiding the dialog.
     */
    void modify()
    {
        try
        {
            String ID = jTextField4.getText();
            Object obj = storageAPI.getObject(ID, "SubscriberManagement");
            if (obj == null)
            {
                return;
            }
            else
            {
                SubscriberManagement obj1 = new SubscriberManagement();
                obj1.setSubID(ID);
                obj1.setSubName(jTextField5.getText());
                obj1.setSubTel(jTextField6.getText());
                if (locationCB.getSelectedItem() != "none" && neCB.getSelectedItem() != null)
                {
                    obj1.setSubNEIP(getIPAddress());
                    obj1.setSubShelf(shelfCB.getSelectedIndex() + 1 + "");
                    obj1.setSubSlot(slotCB.getSelectedIndex() + 1 + "");
                    obj1.setSubPort(portCB.getSelectedIndex() + 1 + "");
                }
                storageAPI.updateObject(obj1, ID);
            }
        }
        catch (Exception ex1)
        {
            ex1.printStackTrace();
        }
        cfgDlg.setVisible(false);
    }

    /**
     * After adding or modifying, the location filter is reset to "none", which also empties the NE
     * filter through its handler, and the ID filter is set to the dialog's ID. The new query then
     * shows that subscriber, provided the name and telephone filters still match it.
     */
    public void okBtn_actionPerformed(ActionEvent e)
    {
        setBusyCursor();
        if (actionType == ADD)
        {
            add();
        }
        else if (actionType == MODIFY)
        {
            modify();
        }
        jComboBox1.setSelectedIndex(0);
        jTextField1.setText(jTextField4.getText());
        startQueryThread();
        setNormalCursor();
    }

    public void cancelBtn_actionPerformed(ActionEvent e)
    {
        cfgDlg.setVisible(false);
    }

    /**
     * Any click count of two or more opens the selected row for modification.
     */
    public void jTable1_mouseClicked(MouseEvent e)
    {
        if (e.getClickCount() >= 2)
        {
            modifyBtn_actionPerformed(null);
        }
    }

    /**
     * Exports one header row of column names followed by the table rows. The code relies on the
     * table model being a DefaultTableModel; the export button itself is hidden in customInit.
     */
    public void exportBtn_actionPerformed(ActionEvent e)
    {
        ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(SubscriberManagement_Screen.this));
        exportDlg.addExportHeader("Title", "Suberscriber Management");
        exportDlg.addDefaultExportHeader(props);
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        Vector data_vector = model.getDataVector();
        Vector vector = new Vector();
        Vector row = new Vector();
        for (int i = 0; i < model.getColumnCount(); i++)
            row.add(model.getColumnName(i));
        vector.add(0, row);

        for (int i = 0; i < data_vector.size(); i++)
            vector.add(i + 1, data_vector.get(i));
        exportDlg.setExportData(vector);
        exportDlg.setVisible(true);
    }

    /**
     * A null selection happens when neCB is emptied, and then the lists below it are only cleared.
     */
    public void neCB_actionPerformed(ActionEvent e)
    {
        if (neCB.getSelectedItem() != null)
        {
            shelfCB.removeAllItems();
            slotCB.removeAllItems();
            portCB.removeAllItems();
            addSSP();
        }

        else
        {
            shelfCB.removeAllItems();
            slotCB.removeAllItems();
            portCB.removeAllItems();
        }
    }

    /**
     * Either state resets the location filter to "none" and clears the device filters. Clearing
     * jCheckBox1 also disables those filters, because rows for subscribers with a device are then
     * not listed.
     */
    public void jCheckBox1_actionPerformed(ActionEvent e)
    {
        if (jCheckBox1.isSelected())
        {
            jComboBox1.setSelectedIndex(0);
            jComboBox1.setEnabled(true);
            jTextField7.setSelectedItem("");
            jTextField7.setEnabled(true);
            jTextField8.setSelectedItem("");
            jTextField8.setEnabled(true);
            jTextField9.setSelectedItem("");
            jTextField9.setEnabled(true);
            jTextField10.setSelectedItem("");
            jTextField10.setEnabled(true);
        }
        else
        {
            jComboBox1.setSelectedIndex(0);
            jComboBox1.setEnabled(false);
            jTextField7.setSelectedItem("");
            jTextField7.setEnabled(false);
            jTextField8.setSelectedItem("");
            jTextField8.setEnabled(false);
            jTextField9.setSelectedItem("");
            jTextField9.setEnabled(false);
            jTextField10.setSelectedItem("");
            jTextField10.setEnabled(false);
        }
    }



    public void serviceBtn_actionPerformed(ActionEvent e)
    {

    }

    /**
     * Hides the frame holding this panel; the query thread is stopped only through destroy.
     */
    public void closeBtn_actionPerformed(ActionEvent e)
    {
        UIUtil.getFrame(this).setVisible(false);
    }

    /**
     * The same identity comparison with the "none" literal as in locationCB_actionPerformed; any
     * other location refills the NE filter.
     */
    public void jComboBox1_actionPerformed(ActionEvent e)
    {
        if (jComboBox1.getSelectedItem() != "none")
        {
            jTextField7.removeAllItems();
            addNE0();
        }

        else
        {
            jTextField7.removeAllItems();
        }
    }

    /**
     * A new NE choice rebuilds the shelf, slot and port filter lists; a null selection only clears
     * them.
     */
    public void jTextField7_actionPerformed(ActionEvent e)
    {
        if (jTextField7.getSelectedItem() != null)
        {
            jTextField8.removeAllItems();
            jTextField9.removeAllItems();
            jTextField10.removeAllItems();
            addSSP0();
        }

        else
        {
            jTextField8.removeAllItems();
            jTextField9.removeAllItems();
            jTextField10.removeAllItems();
        }
    }

    /**
     * A combo box entry that displays descr through toString; getID returns the separate location
     * ID.
     */
    class LocationItem
          {
              String descr;
              String locationID;

              public LocationItem(String descr, String locationID)
              {
                  this.descr = descr;
                  this.locationID = locationID;
              }

              public String getID()
              {
                  return locationID;
              }

              public String toString()
              {
                  return descr;
              }
          }

}
