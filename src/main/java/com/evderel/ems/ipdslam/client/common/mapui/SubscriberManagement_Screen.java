/*
 * Swing panel for searching, paging, adding, changing and deleting subscriber records kept in the
 * client user storage, each optionally tied to a network element's IP address and to a shelf, slot
 * and port. A search runs on a background thread. getValue builds a storage query from the filter
 * fields and looks up each match's device in the topology database. When the device's topology
 * status allows, it also reads port admin status, link status and service type over SNMP, and
 * stores the results as String[12] rows in tableData. initParameter and getPageProp split those
 * rows into pages, which refreshTable and the four paging buttons show. customInit must run before
 * the editor buttons are used, since it creates the modal editor dialog, fetches the map model
 * that the location lists walk and starts the first search.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.mapui.DefaultMapModel;
import com.adventnet.nms.mapui.MapContainerComponent;
import com.adventnet.nms.mapui.MapGroupComponent;
import com.adventnet.nms.mapui.MapLinkComponent;
import com.adventnet.nms.mapui.MapModelAPI;
import com.adventnet.nms.mapui.MapSymbolComponent;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.ClientFrameWorkAPI;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.IfIndex;
import com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.Port;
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
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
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
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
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

import org.apache.log4j.Logger;

public class SubscriberManagement_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
    /**
     * Every row found by the last search, each a String[12] in table column order; run replaces it
     * with a new Vector at the start of each search, and refreshTable copies the current page's
     * slice into the table model.
     */
    private Vector tableData;
    /**
     * Paging state: total row count, 1-based first and last row of the page on screen, rows per
     * page taken from jComboBox2, and the 1-based page number.
     */
    private int total;
    private int begin;
    private int end;
    private int length;
    private int page;
    /**
     * Page bounds built by getPageProp under keys "begin1", "end1", "begin2" and so on, with
     * decimal string values; it holds exactly two keys per page, which jButton4_actionPerformed
     * relies on to find the last page.
     */
    private Properties pageProp;
    
    private TopoAPI toAPI = ClientAPIUtil.getTopoAPI();
    private Properties props = null;
    /**
     * Fetched in customInit; until then it is null, so the location and NE list builders need
     * customInit to have run.
     */
    private MapModelAPI mapModelAPI = null;
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    /**
     * Shared SNMP parameter set: setProperties fills it from the screen properties, but getValue
     * overwrites it with each queried device's host, communities and port before passing it to
     * miniDslamUtil, so later SNMP calls use the last device queried.
     */
    private ParameterObject po = new ParameterObject();

    private Logger logger = AskeyLogger.getLogger(this.getClass().getName());

    private Applet applet = null;
    /**
     * Created at the end of jbInit, with this panel registered as its config result listener.
     */
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    /**
     * run holds this lock for a whole search, so query threads started while one is running do not
     * overlap with it when filling tableData.
     */
    private final Object queryLock = new Object();

    public static final int ADD = 1;
    public static final int MODIFY = 2;
    /**
     * Tells okBtn_actionPerformed whether to call add or modify; addBtn and modifyBtn set it
     * before opening the dialog.
     */
    private int actionType = ADD;
    /**
     * False while the editor's location combo is refilled, so locationCB_actionPerformed ignores
     * the action events that those changes fire and does not rebuild the NE list.
     */
    private boolean isCBInitEnd = true;
    SortTableModel sortTableModel = null;
    /**
     * Modal editor dialog around cfgPanel, created in customInit; add and modify need it.
     */
    JDialog cfgDlg = null; 
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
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
    JCheckBox jCheckBox2 = new JCheckBox();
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
    JTextField jTextField4 = new JTextField();
    JTextField jTextField5 = new JTextField();
    JTextField jTextField6 = new JTextField();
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
    JComboBox locationTextCB = new JComboBox();
    JComboBox neTextCB = new JComboBox();
    JComboBox shelfTextCB = new JComboBox();
    JComboBox slotTextCB = new JComboBox();
    JComboBox portTextCB = new JComboBox();
    JButton serviceBtn = new JButton();
    public JButton closeBtn = new JButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel6 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JButton jButton2 = new JButton();
    JLabel jLabel17 = new JLabel();
    JLabel jLabel18 = new JLabel();
    JTextField jTextField11 = new JTextField();
    JLabel jLabel19 = new JLabel();
    JTextField jTextField12 = new JTextField();
    JButton jButton4 = new JButton();
    JComboBox jComboBox2 = new JComboBox();
    JLabel jLabel20 = new JLabel();
    JLabel jLabel21 = new JLabel();
    JButton jButton1 = new JButton();
    JButton jButton3 = new JButton();
    JTextField jTextField13 = new JTextField();
    JTextField jTextField14 = new JTextField();

    /**
     * Stand-alone harness: sets up client framework properties for a local server, puts the panel
     * in a frame and hands it to SNMPUtil.initForTest. customInit is not called here, so the
     * editor dialog and the first search are not set up.
     */
    public static void main(String args[]) {
        Properties prop = new Properties();
        prop.put("USERNAME", "root");
        prop.put("PASSWORD", "public");
        prop.put("HOSTNAME", "localhost");
        prop.put("WEB-SERVER-PORT", "9090");
        prop.put("LANGUAGE", "english");
        prop.put("COUNTRY", "us");
        try {
            ClientFrameWorkAPI f = new ClientFrameWorkAPI(prop);
            f.getAppletInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        JFrame jFrame = new JFrame();
        jFrame.setTitle("Subscriber");
        jFrame.setSize(600, 480);
        SubscriberManagement_Screen ap = new SubscriberManagement_Screen();
        jFrame.getContentPane().add(ap);
        jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jFrame.setVisible(true);
        jFrame.show();
        SNMPUtil.initForTest(ap);
    }


    /**
     * Builds the panel without an applet, so jbInit creates the SNMP helper with a null applet.
     */
    public SubscriberManagement_Screen() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The applet is stored before jbInit runs, because jbInit passes it to the SNMPUtil
     * constructor.
     */
    public SubscriberManagement_Screen(Applet app) {
        try {
            applet = app;
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out the search filters (north), the paged result table with its paging bar (center) and
     * the main button bar (south). It also builds cfgPanel, which customInit later puts in cfgDlg,
     * and registers a listener adapter on each button, combo box and editor field.
     */
    private void jbInit() throws Exception {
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
        addBtn.addKeyListener(new SubscriberManagement_Screen_addBtn_keyAdapter(this));
        addBtn.addActionListener(new SubscriberManagement_Screen_addBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new SubscriberManagement_Screen_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new SubscriberManagement_Screen_modifyBtn_actionAdapter(this));
        deleteBtn.setText("Delete");
        deleteBtn.addKeyListener(new SubscriberManagement_Screen_deleteBtn_keyAdapter(this));
        deleteBtn.addActionListener(new SubscriberManagement_Screen_deleteBtn_actionAdapter(this));
        queryBtn.setText("Query");
        queryBtn.addKeyListener(new SubscriberManagement_Screen_queryBtn_keyAdapter(this));
        queryBtn.addActionListener(new SubscriberManagement_Screen_queryBtn_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new SubscriberManagement_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new SubscriberManagement_Screen_exportBtn_actionAdapter(this));
        jCheckBox1.setText("Subscriber");
        jCheckBox1.addActionListener(new SubscriberManagement_Screen_jCheckBox1_actionAdapter(this));
        jCheckBox2.setText("Ordering");
        jTable1.addFocusListener(new SubscriberManagement_Screen_jTable1_focusAdapter(this));
        cfgPanel.setLayout(borderLayout3);
        jPanel4.setBorder(border1);
        jPanel4.setLayout(gridBagLayout2);
        jPanel5.setBorder(border1);
        cancelBtn.setText("Cancel");
        cancelBtn.addKeyListener(new SubscriberManagement_Screen_cancelBtn_keyAdapter(this));
        cancelBtn.addActionListener(new SubscriberManagement_Screen_cancelBtn_actionAdapter(this));
        okBtn.setText("OK");
        okBtn.addKeyListener(new SubscriberManagement_Screen_okBtn_keyAdapter(this));
        okBtn.addActionListener(new SubscriberManagement_Screen_okBtn_actionAdapter(this));
        jLabel4.setText("Subscriber ID: ");
        jLabel5.setText("Name: ");
        jLabel6.setText("Telephone: ");
        jLabel7.setText("Location: ");
        jLabel8.setText("NE: ");
        jLabel9.setText("Shelf: ");
        jLabel10.setText("Slot: ");
        jLabel11.setText("Port: ");
        jTable1.addMouseListener(new SubscriberManagement_Screen_jTable1_mouseAdapter(this));
        neCB.addActionListener(new SubscriberManagement_Screen_neCB_actionAdapter(this));
        jLabel12.setText("Location: ");
        jLabel13.setText("NE: ");
        jLabel14.setText("Shelf: ");
        jLabel15.setText("Slot: ");
        jLabel16.setText("Port: ");
        serviceBtn.setText("Service");
        serviceBtn.addKeyListener(new SubscriberManagement_Screen_serviceBtn_keyAdapter(this));
        serviceBtn.addActionListener(new SubscriberManagement_Screen_serviceBtn_actionAdapter(this));
        closeBtn.setText("Close");
        closeBtn.addKeyListener(new SubscriberManagement_Screen_closeBtn_keyAdapter(this));
        closeBtn.addActionListener(new SubscriberManagement_Screen_closeBtn_actionAdapter(this));
        // The NE, shelf, slot and port filter combos are editable so a value can be typed;
        // locationTextCB is not, so its selection is always one of the listed locations.
        neTextCB.setMinimumSize(new Dimension(85, 24));
        neTextCB.setPreferredSize(new Dimension(85, 24));
        neTextCB.setEditable(true);
        neTextCB.addActionListener(new SubscriberManagement_Screen_neTextCB_actionAdapter(this));
        shelfTextCB.setMinimumSize(new Dimension(85, 24));
        shelfTextCB.setPreferredSize(new Dimension(85, 24));
        shelfTextCB.setEditable(true);
        slotTextCB.setMinimumSize(new Dimension(85, 24));
        slotTextCB.setPreferredSize(new Dimension(85, 24));
        slotTextCB.setEditable(true);
        portTextCB.setMinimumSize(new Dimension(85, 24));
        portTextCB.setPreferredSize(new Dimension(85, 24));
        portTextCB.setEditable(true);
        locationTextCB.setMinimumSize(new Dimension(85, 24));
        locationTextCB.setPreferredSize(new Dimension(85, 24));
        locationTextCB.addActionListener(new SubscriberManagement_Screen_locationTextCB_actionAdapter(this));
        jTextField3.setMinimumSize(new Dimension(85, 24));
        jTextField3.setPreferredSize(new Dimension(85, 24));
        jTextField2.setMinimumSize(new Dimension(85, 24));
        jTextField2.setPreferredSize(new Dimension(85, 24));
        jTextField1.setMinimumSize(new Dimension(85, 24));
        jTextField1.setPreferredSize(new Dimension(85, 24));
        jPanel6.setBorder(border1);
        jPanel6.setLayout(flowLayout1);
        jButton2.setText("<");
        jButton2.addKeyListener(new SubscriberManagement_Screen_jButton2_keyAdapter(this));
        jButton2.addActionListener(new SubscriberManagement_Screen_jButton2_actionAdapter(this));
        jLabel17.setText("Page Length: ");
        jLabel18.setText("Page: ");
        // The four paging fields are read-only displays of total, first row, last row and page
        // number, written by run and the paging handlers.
        jTextField11.setMinimumSize(new Dimension(40, 24));
        jTextField11.setPreferredSize(new Dimension(40, 24));
        jTextField11.setEditable(false);
        jLabel19.setText("To: ");
        jTextField12.setMinimumSize(new Dimension(40, 24));
        jTextField12.setPreferredSize(new Dimension(40, 24));
        jTextField12.setEditable(false);
        jButton4.setText(">>");
        jButton4.addKeyListener(new SubscriberManagement_Screen_jButton4_keyAdapter(this));
        jButton4.addActionListener(new SubscriberManagement_Screen_jButton4_actionAdapter(this));
        jComboBox2.setMinimumSize(new Dimension(60, 24));
        jComboBox2.setPreferredSize(new Dimension(60, 24));
        jLabel20.setText("From: ");
        jLabel21.setText("Total: ");
        jButton1.setText("<<");
        jButton1.addKeyListener(new SubscriberManagement_Screen_jButton1_keyAdapter(this));
        jButton1.addActionListener(new SubscriberManagement_Screen_jButton1_actionAdapter(this));
        jButton3.setText(">");
        jButton3.addKeyListener(new SubscriberManagement_Screen_jButton3_keyAdapter(this));
        jButton3.addActionListener(new SubscriberManagement_Screen_jButton3_actionAdapter(this));
        jTextField13.setMinimumSize(new Dimension(40, 24));
        jTextField13.setPreferredSize(new Dimension(40, 24));
        jTextField13.setEditable(false);
        jTextField14.setMinimumSize(new Dimension(40, 24));
        jTextField14.setPreferredSize(new Dimension(40, 24));
        jTextField14.setEditable(false);
        locationCB.addActionListener(new SubscriberManagement_Screen_locationCB_actionAdapter(this));
        jTextField4.addKeyListener(new SubscriberManagement_Screen_jTextField4_keyAdapter(this));
        jTextField5.addActionListener(new SubscriberManagement_Screen_jTextField5_actionAdapter(this));
        jTextField5.addKeyListener(new SubscriberManagement_Screen_jTextField5_keyAdapter(this));
        jTextField6.addKeyListener(new SubscriberManagement_Screen_jTextField6_keyAdapter(this));
        locationCB.addKeyListener(new SubscriberManagement_Screen_locationCB_keyAdapter(this));
        neCB.addKeyListener(new SubscriberManagement_Screen_neCB_keyAdapter(this));
        shelfCB.addKeyListener(new SubscriberManagement_Screen_shelfCB_keyAdapter(this));
        slotCB.addKeyListener(new SubscriberManagement_Screen_slotCB_keyAdapter(this));
        portCB.addKeyListener(new SubscriberManagement_Screen_portCB_keyAdapter(this));
        // Search filters go north, the table center and the action buttons south; the paging
        // controls sit above the table inside jPanel2.
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(addBtn, null);
        jPanel3.add(modifyBtn, null);
        jPanel3.add(deleteBtn, null);
        jPanel3.add(queryBtn, null);
        jPanel3.add(serviceBtn, null);
        jPanel3.add(exportBtn, null);
        jPanel3.add(closeBtn, null);
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jPanel2.add(jPanel6, BorderLayout.NORTH);
        jPanel6.add(jLabel21, null);
        jPanel6.add(jTextField11, null);
        jPanel6.add(jLabel20, null);
        jPanel6.add(jTextField12, null);
        jPanel6.add(jLabel19, null);
        jPanel6.add(jTextField13, null);
        jPanel6.add(jLabel17, null);
        jPanel6.add(jComboBox2, null);
        jPanel6.add(jLabel18, null);
        jPanel6.add(jTextField14, null);
        jPanel6.add(jButton1, null);
        jPanel6.add(jButton2, null);
        jPanel6.add(jButton3, null);
        jPanel6.add(jButton4, null);
        jScrollPane1.getViewport().add(jTable1, null);
        cfgPanel.add(jPanel5, BorderLayout.SOUTH);
        jPanel5.add(okBtn, null);
        jPanel5.add(cancelBtn, null);
        cfgPanel.add(jPanel4, BorderLayout.CENTER);
        // The editor grid places labels in column 0 and inputs in column 1, rows 0 to 7: ID, name,
        // telephone, location, NE, shelf, slot, port.
        jPanel4.add(jLabel4,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(36, 73, 0, 0), 0, 0));
        jPanel4.add(jLabel11,  new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 73, 37, 53), 0, 0));
        jPanel4.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 73, 0, 41), 0, 0));
        jPanel4.add(jLabel6, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 73, 0, 16), 0, 0));
        jPanel4.add(jLabel7, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 73, 0, 28), 0, 0));
        jPanel4.add(jLabel8, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 73, 0, 58), 0, 0));
        jPanel4.add(jLabel9, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 73, 0, 47), 0, 0));
        jPanel4.add(jLabel10, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 73, 0, 54), 0, 0));
        jPanel4.add(jTextField6, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(17, 25, 0, 72), 139, 0));
        jPanel4.add(locationCB, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 25, 0, 72), 116, 0));
        jPanel4.add(shelfCB, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 25, 0, 72), 116, 0));
        jPanel4.add(slotCB, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 25, 0, 72), 116, 0));
        jPanel4.add(jTextField4, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(36, 25, 0, 72), 139, 0));
        jPanel4.add(jTextField5, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(17, 25, 0, 72), 139, 0));
        jPanel4.add(neCB, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(16, 25, 0, 72), 116, 0));
        jPanel4.add(portCB, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 25, 37, 72), 116, 0));
        // The search grid has ID, name, telephone and the two check boxes in columns 0 and 1, and
        // location, NE, shelf, slot and port in columns 2 and 3.
        jPanel1.add(jTextField1,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(9, 10, 0, 0), 134, 0));
        jPanel1.add(jLabel1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(9, 30, 0, 22), 0, 0));
        jPanel1.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 30, 0, 0), 0, 0));
        jPanel1.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(21, 30, 0, 17), 0, 0));
        jPanel1.add(jTextField3, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 10, 0, 0), 134, 0));
        jPanel1.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(11, 10, 0, 0), 134, 0));
        jPanel1.add(jCheckBox1, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(17, 10, 0, 6), 128, -3));
        jPanel1.add(jCheckBox2, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 15, 6), 140, -3));
        jPanel1.add(jLabel12, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(9, 31, 0, 0), 0, 0));
        jPanel1.add(jLabel13, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 31, 0, 30), 0, 0));
        jPanel1.add(jLabel14, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(21, 31, 0, 19), 0, 0));
        jPanel1.add(jLabel15, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 31, 0, 26), 0, 0));
        jPanel1.add(jLabel16, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 31, 15, 25), 0, 0));
        jPanel1.add(portTextCB, new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 17, 15, 45), 134, 0));
        jPanel1.add(slotTextCB, new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 17, 0, 45), 134, 0));
        jPanel1.add(shelfTextCB, new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(16, 17, 0, 45), 134, 0));
        jPanel1.add(neTextCB, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(11, 17, 0, 45), 134, 0));
        jPanel1.add(locationTextCB, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(9, 17, 0, 45), 134, 0));

        // The table model is created before the fonts are applied. Delete and modify start
        // disabled until jTable1_focusGained finds a selected row.
        initTable();
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        UIUtil.setAllComponentFont(cfgPanel);
        UIUtil.setAllComponentFont(this);
        // The SNMP helper is created last, using the applet stored by the constructor, and this
        // panel receives its asynchronous configuration results in setResult.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }
    
    /**
     * Fills the search location combo. "none" goes first, so index 0 means no location filter to
     * getValue and jCheckBox1_actionPerformed. Every location below the root map is then added in
     * depth-first order.
     */
    void addLocationText(){ 
        try{
            locationTextCB.addItem("none");
            String maproot = "rootlocation.netmap";
            addChildLocationText(maproot);
        }catch (Exception ex){
            ex.printStackTrace();
        }  
    }      
    
    

    /**
     * Adds the full name of each location symbol in the given map, then recurses into that
     * location's own map, named by its objName plus ".netmap". Example: a root holding location A,
     * which contains A1, and location B gives A, A1, B. The topology lookup uses the MSCItem
     * wrapper's text as the name. An exception, including get(0) on an empty result, is printed
     * and ends the scan of this map only; the caller one level up continues with its next symbol.
     */
    public void addChildLocationText(String map){
        try{
            DefaultMapModel mymodel = mapModelAPI.getMapModel(map,true);
            if(mymodel!=null)
            {
                Vector vchildren = mymodel.getAllChilds(mymodel);
                
                for(int i = 0;i<vchildren.size();i++)
                {
                    MapSymbolComponent mapsym = (MapSymbolComponent)vchildren.get(i);
                    // Containers, groups and links are not candidate symbols; only plain symbols
                    // carry the "type" user property checked below.
                    if( !(mapsym instanceof MapContainerComponent) &&
                        !(mapsym instanceof MapGroupComponent) &&
                         !(mapsym instanceof MapLinkComponent))
                    { 
                        String name = mapsym.getUserProperty("type");
                        if(name != null && name.equals("MapLocation"))
                        {
                            MSCItem mIt = new MSCItem();
                            mIt.setMapSymbol(mapsym);
                            Properties prop = new Properties();
                            prop.setProperty("name",mIt.toString());
                            Vector vlocation = toAPI.getObjects("MapLocation",prop);
                            MapLocation mloc = (MapLocation)vlocation.get(0);
                            String fullname =mloc.getFullLocationName();
                            locationTextCB.addItem(fullname);                           
                    
                            String objname = mapsym.getProperty("objName");
                            addChildLocationText(objname + ".netmap");      
                        }                   
                    }
                }
            }      
        }catch (Exception ex){
            ex.printStackTrace();
        }  
    } 
    
    
    /**
     * Adds to the NE filter each device symbol in the location's map whose type is one of four
     * accepted type strings. Each is wrapped in an MSCItem so the combo keeps the map symbol that
     * addSSPText later reads the type from. Location symbols and other types are skipped, and
     * nested maps are not visited.
     */
    public void addNEText(String map){
        try{
            DefaultMapModel mymodel = mapModelAPI.getMapModel(map,true);
            if(mymodel!=null)
            {
                Vector vchildren = mymodel.getAllChilds(mymodel);
                
                for(int i = 0;i<vchildren.size();i++)
                {
                    MapSymbolComponent mapsym = (MapSymbolComponent)vchildren.get(i);
                    if( !(mapsym instanceof MapContainerComponent) &&
                        !(mapsym instanceof MapGroupComponent) &&
                         !(mapsym instanceof MapLinkComponent))
                    { 
                        String name = mapsym.getUserProperty("type");
                        if(name != null && !name.equals("MapLocation"))
                        { 
                            if(name.equals("DAS-4672")){
                                MSCItem mIt = new MSCItem();
                                mIt.setMapSymbol(mapsym);                              
                                neTextCB.addItem(mIt);
                            }else if(name.equals("DAS-4192")){
                                MSCItem mIt = new MSCItem();
                                mIt.setMapSymbol(mapsym);                              
                                neTextCB.addItem(mIt);
                            }else if(name.equals("AM0022")){
                                MSCItem mIt = new MSCItem();
                                mIt.setMapSymbol(mapsym);                              
                                neTextCB.addItem(mIt); 
                            }else if(name.equals("AM0032")){
                                MSCItem mIt = new MSCItem();
                                mIt.setMapSymbol(mapsym);                              
                                neTextCB.addItem(mIt); 
                            }                  
                        }                   
                    }
                }
            }      
        }catch (Exception ex){
            ex.printStackTrace();
        }  
    }
    
    
    /**
     * Fills the shelf, slot and port filters with numbered strings for the selected NE's device
     * type. There is one shelf "1", 14 slots for two of the types and 4 for the other two, and 48
     * ports in each case. The combos are expected to be empty first, as neTextCB_actionPerformed
     * leaves them. A missing or unknown type throws and is caught, so the three combos stay empty.
     */
    void addSSPText(){
        try{
            String devicetype = null;
            // The selected NE must be an MSCItem added by addNEText; its map symbol supplies the
            // type.
            devicetype = ((MSCItem)neTextCB.getSelectedItem()).getMapSymbol().getUserProperty("type");
            if(devicetype == null){
                throw new Exception("UnKnownDeviceException");
            }else {
                if(devicetype.equals("DAS-4672")){
                    shelfTextCB.addItem("1");
                    for(int i=1;i<=14;i++){
                        slotTextCB.addItem(String.valueOf(i));
                    }
                    for(int j=1;j<=48;j++){
                        portTextCB.addItem(String.valueOf(j));
                    }
                }else if(devicetype.equals("DAS-4192")){
                    shelfTextCB.addItem("1");
                    for(int i=1;i<=4;i++){
                        slotTextCB.addItem(String.valueOf(i));
                    }
                    for(int j=1;j<=48;j++){
                        portTextCB.addItem(String.valueOf(j));
                    }
                }else if(devicetype.equals("AM0022")){
                    shelfTextCB.addItem("1");
                    for(int i=1;i<=14;i++){
                        slotTextCB.addItem(String.valueOf(i));
                    }
                    for(int j=1;j<=48;j++){
                        portTextCB.addItem(String.valueOf(j));
                    }
                }else if(devicetype.equals("AM0032")){
                    shelfTextCB.addItem("1");
                    for(int i=1;i<=4;i++){
                        slotTextCB.addItem(String.valueOf(i));
                    }
                    for(int j=1;j<=48;j++){
                        portTextCB.addItem(String.valueOf(j));
                    }
                }else{
                    throw new Exception("UnKnownDeviceException");
                }
            }
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    
    
    
    
    /**
     * Fills the editor's location combo below its "none" entry while isCBInitEnd is false, so each
     * addItem does not make locationCB_actionPerformed rebuild the NE list. It sets isCBInitEnd
     * back to true on return, even when addBtn or modifyBtn set it false beforehand, so later
     * selections in those handlers do trigger the NE refill.
     */
    void addLocation(){ 
        isCBInitEnd = false;
        try{
            String maproot = "rootlocation.netmap";
            addChildLocation(maproot);
        }catch (Exception ex){
            ex.printStackTrace();
        }     
        isCBInitEnd = true;
    }  



    /**
     * Same depth-first walk as addChildLocationText, but it fills the editor's locationCB and
     * looks locations up by the symbol's objName. Example: root with A containing A1, and B, gives
     * A, A1, B after "none".
     */
    public void addChildLocation(String map){
        try{
            DefaultMapModel mymodel = mapModelAPI.getMapModel(map,true);
            if(mymodel!=null)
            {
                Vector vchildren = mymodel.getAllChilds(mymodel);
                
                for(int i = 0;i<vchildren.size();i++)
                {
                    MapSymbolComponent mapsym = (MapSymbolComponent)vchildren.get(i);
                    if( !(mapsym instanceof MapContainerComponent) &&
                        !(mapsym instanceof MapGroupComponent) &&
                         !(mapsym instanceof MapLinkComponent))
                    { 
                        String name = mapsym.getUserProperty("type");
                        if(name != null && name.equals("MapLocation"))
                        {
                            Properties prop = new Properties();
                            prop.setProperty("name",mapsym.getObjName().toString());
                            Vector vlocation = toAPI.getObjects("MapLocation",prop);
                            MapLocation mloc = (MapLocation)vlocation.get(0);
                            String fullname =mloc.getFullLocationName();
                            locationCB.addItem(fullname);                           
                    
                            String objname = mapsym.getProperty("objName");
                            addChildLocation(objname + ".netmap");      
                        }                   
                    }
                }
            }      
        }catch (Exception ex){
            ex.printStackTrace();
        }  
    } 
    
       
    /**
     * Same device filter as addNEText, but it fills the editor's neCB; each entry is an MSCItem
     * whose map symbol addSSP and modifyBtn_actionPerformed read.
     */
    public void addNE(String map){
        try{
            DefaultMapModel mymodel = mapModelAPI.getMapModel(map,true);
            if(mymodel!=null)
            {
                Vector vchildren = mymodel.getAllChilds(mymodel);
                
                for(int i = 0;i<vchildren.size();i++)
                {
                    MapSymbolComponent mapsym = (MapSymbolComponent)vchildren.get(i);
                    if( !(mapsym instanceof MapContainerComponent) &&
                        !(mapsym instanceof MapGroupComponent) &&
                         !(mapsym instanceof MapLinkComponent))
                    { 
                        String name = mapsym.getUserProperty("type");
                        if(name != null && !name.equals("MapLocation"))
                        { 
                            if(name.equals("DAS-4672")){
                                MSCItem mIt = new MSCItem();
                                mIt.setMapSymbol(mapsym);                              
                                neCB.addItem(mIt);
                            }else if(name.equals("DAS-4192")){
                                MSCItem mIt = new MSCItem();
                                mIt.setMapSymbol(mapsym);                              
                                neCB.addItem(mIt);
                            }else if(name.equals("AM0022")){
                                MSCItem mIt = new MSCItem();
                                mIt.setMapSymbol(mapsym);                              
                                neCB.addItem(mIt); 
                            }else if(name.equals("AM0032")){
                                MSCItem mIt = new MSCItem();
                                mIt.setMapSymbol(mapsym);                              
                                neCB.addItem(mIt); 
                            }                
                        }                   
                    }
                }
            }      
        }catch (Exception ex){
            ex.printStackTrace();
        }  
    }
    
    
    /**
     * Fills the editor's shelf, slot and port combos with the same counts as addSSPText, using
     * Card and Port objects numbered from 1. Entries stay in ascending order, so index plus one is
     * the number: add and modify save slot index 2 as "3", and modifyBtn_actionPerformed selects a
     * stored slot "3" at index 2.
     */
    void addSSP(){
        try{
            String devicetype = null;
            devicetype = ((MSCItem)neCB.getSelectedItem()).getMapSymbol().getUserProperty("type");
            if(devicetype == null){
                throw new Exception("UnKnownDeviceException");
            }else {
                if(devicetype.equals("DAS-4672")){
                    shelfCB.addItem("1");
                    for(int i=1;i<=14;i++){
                        slotCB.addItem(new Card(i));
                    }
                    for(int j=1;j<=48;j++){
                        portCB.addItem(new Port(j));
                    }
                }else if(devicetype.equals("DAS-4192")){
                    shelfCB.addItem("1");
                    for(int i=1;i<=4;i++){
                        slotCB.addItem(new Card(i));
                    }
                    for(int j=1;j<=48;j++){
                        portCB.addItem(new Port(j));
                    }
                }else if(devicetype.equals("AM0022")){
                    shelfCB.addItem("1");
                    for(int i=1;i<=14;i++){
                        slotCB.addItem(new Card(i));
                    }
                    for(int j=1;j<=48;j++){
                        portCB.addItem(new Port(j));
                    }
                }else if(devicetype.equals("AM0032")){
                    shelfCB.addItem("1");
                    for(int i=1;i<=4;i++){
                        slotCB.addItem(new Card(i));
                    }
                    for(int j=1;j<=48;j++){
                        portCB.addItem(new Port(j));
                    }
                }else{
                    throw new Exception("UnKnownDeviceException");
                }
            }
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    

    /**
     * Twelve read-only columns in the order getValue fills them. The handlers read back column 0
     * (ID), 3 (location), 4 (NE name), 5 (NE IP) and 6 to 8 (shelf, slot, port).
     */
    public void initTable(){
        final String[] columnName = new String[]{"ID", "Name", "Telephone", "Location",
            "NE", "NE IP Address", "Shelf", "Slot", "Port", "Service Type", "Admin Status", "Link Status"};
        sortTableModel = new SortTableModel(columnName, 0){
            public boolean isCellEditable(int row, int column){
                return false;
            }
        };

        jTable1.setSortTableModel(sortTableModel);
        jTable1.setModel(sortTableModel);
        for(int i=0;i<jTable1.getColumnCount();i++){
            // Columns 10 and 11 get the admin and link status renderers; every other column uses
            // the multi-colour renderer.
            if(i == 10)
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer(JLabel.CENTER));
            else if(i == 11)
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new LinkStatusCellRenderer(JLabel.CENTER));
            else
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        }
    }
    
    
    
    /**
     * The dialog is modal, so setVisible(true) in addBtn and modifyBtn blocks until add, modify or
     * the cancel handler hides it. pack runs before the fixed 420 by 450 size is set and the
     * dialog is centred.
     */
    void initCfgDialog(JDialog dlg, JPanel screen){
        dlg.getContentPane().add(screen);
        dlg.setModal(true);
        dlg.setTitle("Subscriber");
        dlg.pack();
        dlg.setSize(420, 450);
        UIUtil.centerWindow(dlg);
    }
    
    
    
    /**
     * Keeps the properties for the export header and copies them into the shared parameter object
     * that customInit passes to the SNMP helper.
     */
    public void setProperties(Properties prop){
        this.props = prop;
        po.setParameters(props);
    }
    

    /**
     * Second-stage setup, run after construction. The page-length listener is added only after the
     * items and index 0 are set, so filling jComboBox2 does not run jComboBox2_actionPerformed
     * before a search has filled tableData. mapModelAPI must be fetched before addLocationText
     * walks the maps; if it is missing, the error is printed and the location list holds only
     * "none". The first search starts last.
     */
    public void customInit(Applet applet){
        miniDslamUtil.setParameterObject(po);   
        cfgDlg = new JDialog(UIUtil.getFrame(this));
        initCfgDialog(cfgDlg, cfgPanel);       
        jCheckBox1.setSelected(true);
        jCheckBox2.setSelected(true);      
        
        // Page lengths offered; initParameter parses the selected one, 25 by default.
        jComboBox2.addItem("25");
        jComboBox2.addItem("50");
        jComboBox2.addItem("75");
        jComboBox2.addItem("100");
        jComboBox2.addItem("125");
        jComboBox2.setSelectedIndex(0);  
        jComboBox2.addActionListener(new SubscriberManagement_Screen_jComboBox2_actionAdapter(this)); 

        try{
            mapModelAPI = MapModelAPI.getInstance();
            if (mapModelAPI == null) {
                throw new Exception("mapModelAPI: NullPointerException");
            }
        }catch (Exception e){
           e.printStackTrace();
        }  
        addLocationText();
        startQueryThread();
    }
    
    
    
    /**
     * Interrupts the current query thread, if any, and releases the SNMP helper's resources.
     */
    public void destroy(){
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    
    
    /**
     * Each call starts a new thread running run; an earlier thread is not stopped, but queryLock
     * keeps the two searches from overlapping.
     */
    public void startQueryThread(){
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }



    /**
     * Interrupts the latest query thread, if any, and drops the reference.
     */
    public void stopQueryThread(){
        if (queryThread!= null){
            queryThread.interrupt();
        }
        queryThread = null;
    }
        
    /**
     * One search: getValue collects rows, then paging resets to page 1 and that page is shown. All
     * six main buttons are disabled during the query, and only query, add and export come back
     * afterwards. Delete, modify and service stay off until a row is focused or clicked.
     */
    public void run(){
        synchronized (queryLock) {
            tableData = new Vector();
            setBusyCursor();
            setBtnState(false);
            getValue();
            queryBtn.setEnabled(true);
            addBtn.setEnabled(true);
            exportBtn.setEnabled(true);
        
            // initParameter must follow getValue because it reads tableData's size; checkRange and
            // refreshTable then use the begin and end values it sets.
            initParameter();
            jTextField11.setText("" + total);
            jTextField12.setText("" + begin);
            jTextField13.setText("" + end);
            jTextField14.setText("" + page);             
            checkRange();
            refreshTable();      
            setNormalCursor();
        }
    }
    
    
    /**
     * Sets total from tableData and the page length from jComboBox2, builds the page table and
     * selects page 1. length must be set before getPageProp, which divides by it. Example: 60 rows
     * at 25 per page give begin 1 and end 25.
     */
    private void initParameter(){
        total = tableData.size();
        length = Integer.parseInt(jComboBox2.getSelectedItem().toString());
        getPageProp();
        begin = Integer.parseInt(pageProp.getProperty("begin" + 1));
        end = Integer.parseInt(pageProp.getProperty("end" + 1));
        page = 1;    
    }
    
    
    // Stores the first and last row number of every page as "beginN"/"endN".
    private void getPageProp(){
        pageProp = new Properties();
        int pageCount;
        // Page count rounds up: 60 rows at 25 per page leave a remainder of 10, so 2 + 1 = 3
        // pages; 50 rows give exactly 2.
        if((total % length) == 0){
            pageCount = (total / length);
        }else{
            pageCount = (total / length) + 1;
        }        
        int i = 1;
        // For 60 rows at 25 per page, the loop writes page 1 as 1 to 25 and page 2 as 26 to 50;
        // the lines after it write page 3 as 51 to 60.
        for(i = 1; i < pageCount; i++){
            pageProp.setProperty("begin" + i, "" + ((i - 1) * length + 1));
            pageProp.setProperty("end" + i, "" + i * length);
        }        
        // The loop stops one page short, so this entry always writes the last page, even when
        // pageCount is 0 or 1. With total 0, pageCount is 0, the loop is skipped and page 1 is stored
        // as begin 1, end 0, so refreshTable shows no rows.
        pageProp.setProperty("begin" + i, "" + ((i - 1) * length + 1));
        pageProp.setProperty("end" + i, "" + total);
    }
    
    
    /**
     * Enables all four paging buttons, then turns off first and previous on page 1 and next and
     * last on the final page, so the paging handlers never ask pageProp for a page it lacks. With
     * no rows, begin is 1 and end 0 equals total 0, so all four are off.
     */
    private void checkRange(){
        jButton1.setEnabled(true);
        jButton2.setEnabled(true);
        jButton3.setEnabled(true);
        jButton4.setEnabled(true);
        if(begin == 1){
            jButton1.setEnabled(false);
            jButton2.setEnabled(false);
        }
        if(end == total){
            jButton3.setEnabled(false);
            jButton4.setEnabled(false);
        }
    }   
    

    /**
     * Clears the model and copies tableData rows begin-1 through end-1. Page 2 at 25 per page
     * copies indices 25 to 49; with begin 1 and end 0 nothing is added.
     */
    public void refreshTable(){
        jTable1.getSortTableModel().setRowCount(0);
        for(int i = begin - 1; i < end; i++){
            String[] tempData = (String[])tableData.get(i);
            ((DefaultTableModel)jTable1.getModel()).addRow(tempData);
        }
    }

    /**
     * Returns the IPs of devices of the four accepted type constants whose parent key is the name
     * of the MapLocation with the selected full location name. When a lookup fails, including
     * get(0) on no match, the error is printed and the vector returned holds whatever was
     * collected so far.
     */
    public Vector getAllIP0(){
        String location = locationTextCB.getSelectedItem().toString();
        Vector allIP = new Vector();
        TopoAPI tapi = ClientAPIUtil.getTopoAPI();
        Properties p = new Properties();
        try{
            p.setProperty("fullLocationName",location);
            Vector ve1 = tapi.getObjects("MapLocation",p);
            MapLocation mloc = ((MapLocation)ve1.get(0));
            String name = mloc.getName();
            p.clear();
            p.setProperty("parentKey", name);
            Vector ve2 = null;
            ve2 = tapi.getObjects("IPDSLAMDevice", p);
            for(int i=0; i<ve2.size(); i++){
                IPDSLAMDevice mdev = (IPDSLAMDevice)ve2.get(i);
                if((mdev.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0031) ||
                    (mdev.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0021) ||
                    (mdev.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0032)||
                    (mdev.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0022)) {
                    allIP.add(mdev.getIpAddress());
                }
            }
        }catch(Exception ex){
           ex.printStackTrace();
        }
        return allIP;
    }
    
        
    /**
     * Returns the IPs of accepted devices whose display name equals the NE filter text, in any
     * location.
     */
    public Vector getAllIP1(){
        String neText = neTextCB.getSelectedItem().toString();
        Vector allIP = new Vector();
        TopoAPI tapi = ClientAPIUtil.getTopoAPI();        
        Properties p = new Properties();
        p.setProperty("displayName", neText);
        Vector ve2 = null;
        try{
            ve2 = tapi.getObjects("IPDSLAMDevice", p); 
            for(int i=0; i<ve2.size(); i++){
                IPDSLAMDevice mdev = (IPDSLAMDevice)ve2.get(i);
                if((mdev.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0031) ||
                    (mdev.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0021) ||
                    (mdev.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0032)||
                    (mdev.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0022)) {
                    allIP.add(mdev.getIpAddress());
                }
            }
        }catch(Exception ex){
           ex.printStackTrace();
        }
        return allIP;   
    }
    
    
       
    /**
     * Returns the IP of the first device with the chosen display name under the chosen location,
     * or null when nothing matches or a lookup fails.
     */
    public String getAllIP2(){
        String location = locationTextCB.getSelectedItem().toString();
        String neText = neTextCB.getSelectedItem().toString(); 
        String rtIP = null;
        TopoAPI tapi = ClientAPIUtil.getTopoAPI();        
        Properties p = new Properties();
        Vector ve2;
        try{
            p.setProperty("fullLocationName",location);
            Vector ve1 = tapi.getObjects("MapLocation",p);
            MapLocation mloc = ((MapLocation)ve1.get(0));
            String name = mloc.getName();
            p.clear();
            p.setProperty("parentKey", name);
            p.setProperty("displayName", neText);
            ve2 = tapi.getObjects("IPDSLAMDevice", p); 
            if(ve2 != null && ve2.size() != 0){
                IPDSLAMDevice mdev = (IPDSLAMDevice)ve2.get(0);
                rtIP = mdev.getIpAddress();
            }
        }catch(Exception ex){
           ex.printStackTrace();
        }
        return rtIP;   
    }
    
    
    
    /**
     * Builds the subscriber query from the filter panel and appends the resulting rows to
     * tableData. Non-empty text fields and shelf, slot and port choices become equality
     * properties. The NE filter works through IP addresses. A location with NE "none" queries once
     * per device IP in that location, and an NE without a location queries once per IP with that
     * display name. An NE with a location sets a single SubNEIP.
     */
    public void getValue(){
        String id = jTextField1.getText();
        String name = jTextField2.getText();
        String tel = jTextField3.getText();
        String NE = "";
        String shelf = "";
        String slot = "";
        String port = "";
        if(neTextCB.getSelectedItem() != null)
            NE = neTextCB.getSelectedItem().toString();        
        if(shelfTextCB.getSelectedItem() != null)
            shelf = shelfTextCB.getSelectedItem().toString();
        if(slotTextCB.getSelectedItem() != null)
            slot = slotTextCB.getSelectedItem().toString();  
        if(portTextCB.getSelectedItem() != null)
            port = portTextCB.getSelectedItem().toString();
            
        // count is the number of storage lookups: 1 by default, or one per collected IP, which
        // each pass writes into SubNEIP before querying. An empty IP list gives count 0, so no
        // lookup is made.
        int count = 1;
        Vector allIP = null;
        Properties query = new Properties();
        // query becomes null only when every filter is empty and the location is index 0, the
        // "none" entry. In that case none of the setProperty calls below runs, and the single
        // lookup passes null as its criteria.
        if((id.equals("")) && (name.equals("")) && (tel.equals("")) && (locationTextCB.getSelectedIndex() == 0) && 
            (NE.equals("")) && (shelf.equals("")) && (slot.equals("")) && (port.equals("")))
            query = null;         
        if(!id.equals(""))
            query.setProperty("SubID",id);
        if(!name.equals(""))
            query.setProperty("SubName",name);
        if(!tel.equals(""))
            query.setProperty("SubTel",tel);    
        if(!shelf.equals(""))
            query.setProperty("SubShelf",shelf);  
        if(!slot.equals(""))
            query.setProperty("SubSlot",slot);
        if(!port.equals(""))
            query.setProperty("SubPort",port);
        // Taken for the "none" NE entry that locationTextCB_actionPerformed puts first. Example: a
        // location holding three accepted devices gives count 3 and three lookups, one per IP.
        if((locationTextCB.getSelectedIndex() != 0) && (NE.equals("none"))){
            allIP = getAllIP0();
            count = allIP.size();
        }
        if((!NE.equals("")) && (locationTextCB.getSelectedIndex() == 0)){
            allIP = getAllIP1(); 
            count = allIP.size();
        }
        // With a location and a real NE, the single device IP found goes into SubNEIP, or an empty
        // string when none matches. With NE "none" this branch also runs, but the loop then
        // overwrites SubNEIP with each IP from getAllIP0.
        if((!NE.equals("")) && (locationTextCB.getSelectedIndex() != 0)){ 
            if(getAllIP2() != null){
                query.setProperty("SubNEIP",getAllIP2());
            }else{
                query.setProperty("SubNEIP","");
            }
        }       
        // An exception in one pass is printed and ends that pass, dropping its remaining
        // subscribers; the next IP is still queried.
        for(int k=0; k<count; k++){
            try{   
            if(allIP != null){
                query.setProperty("SubNEIP",allIP.get(k).toString());                 
            }      
            // No result, or an empty one, moves straight to the next IP.
            Vector customerList = storageAPI.getObjects("SubscriberManagement",query);            
            if((customerList == null) || (customerList.size() == 0))
                continue;
            SubscriberManagement subscri = null;
            Iterator it = customerList.iterator();
            while(it.hasNext()){
                // One row per subscriber, in initTable's column order: ID, name, telephone,
                // location, NE name, NE IP, shelf, slot, port, service type, admin status, link
                // status.
                String temp[] = new String[12];
                subscri = (SubscriberManagement)it.next();
                temp[0] = "" + subscri.getSubID();
                temp[1] = "" + subscri.getSubName();
                temp[2] = "" + subscri.getSubTel();
                // Subscribers with an NE IP get device-derived columns and are kept only while
                // jCheckBox1 is ticked. Those without one fall through to the empty position
                // fields below and are kept only while jCheckBox2 is ticked.
                if((subscri.getSubNEIP() != null) && (!subscri.getSubNEIP().equals(""))){
                    TopoAPI tapi = ClientAPIUtil.getTopoAPI();
                    Properties p = new Properties();
                    p.setProperty("ipAddress", subscri.getSubNEIP()); 
                    // The device is found by its IP address, and its parent key names the
                    // MapLocation that supplies the full location text (empty when that location
                    // is gone). A subscriber whose IP matches no device is skipped and the loop
                    // goes on.
                    Vector devs = tapi.getObjects("IPDSLAMDevice", p);
                    if((devs == null) || (devs.size() == 0))
                        continue;
                    IPDSLAMDevice mdev1 = (IPDSLAMDevice)devs.get(0);
                    String pkey = mdev1.getParentKey(); 
                    Properties p2 = new Properties();
                    p2.setProperty("name",pkey);
                    Vector ve2;
                    ve2 = toAPI.getObjects("MapLocation",p2);
                    // An empty string is shown when the parent location lookup returns nothing.
                    temp[3] = ((ve2 == null) || (ve2.size() == 0)) ? "" : "" + ((MapLocation)ve2.get(0)).getFullLocationName();
                    temp[4] = "" + mdev1.getDisplayName();
                    temp[5] = "" + subscri.getSubNEIP();
                    temp[6] = "" + subscri.getSubShelf();
                    temp[7] = "" + subscri.getSubSlot();
                    temp[8] = "" + subscri.getSubPort();
                    // The device is queried over SNMP only when the topology object named "IF-"
                    // plus the IP reports status 5. Otherwise the service, admin and link columns
                    // get fixed unknown text and no SNMP request is sent.
                    if(tapi.getByName("IF-"+subscri.getSubNEIP()).getStatus() == 5){ 
                        // Points the shared parameter object and the SNMP helper at this device,
                        // replacing whatever setProperties or an earlier row had set.
                        Properties prop1 = new Properties();
                        prop1.setProperty("ManagedObjectName", mdev1.getIpAddress());
                        prop1.setProperty("HOST", mdev1.getIpAddress());
                        prop1.setProperty("COMMUNITY", mdev1.getCommunity());
                        prop1.setProperty("WRITECOMMUNITY", mdev1.getWriteCommunity());
                        prop1.setProperty("PORT", "" + mdev1.getSnmpport());
                        po.setParameters(prop1);
                        miniDslamUtil.setParameterObject(po);               
                        // The device type selects which of the two IfIndex helpers turns shelf,
                        // slot and port into an interface index; a type outside the four leaves
                        // the index empty.
                        int deviceType = mdev1.getDeviceType();
                        String priIfIndex = "";
                        if(deviceType == IPDSLAMConstants.DeviceTypeConstants.AM0031){
                            priIfIndex = IfIndex.SSPtoIfIndex(subscri.getSubShelf(), subscri.getSubSlot(), subscri.getSubPort());
                        }else if(deviceType == IPDSLAMConstants.DeviceTypeConstants.AM0021){
                            priIfIndex = com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.IfIndex.SSPtoIfIndex(subscri.getSubShelf(), 
                                  subscri.getSubSlot(), subscri.getSubPort());  
                        }else if(deviceType == IPDSLAMConstants.DeviceTypeConstants.AM0032){
                            priIfIndex = IfIndex.SSPtoIfIndex(subscri.getSubShelf(), subscri.getSubSlot(), subscri.getSubPort());
                            
                        }else if(deviceType == IPDSLAMConstants.DeviceTypeConstants.AM0022){
                            priIfIndex = com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.IfIndex.SSPtoIfIndex(subscri.getSubShelf(), 
                                  subscri.getSubSlot(), subscri.getSubPort());                               
                        }                        
                        // status holds the three values in the order of the OIDs built by
                        // getPortSetting: admin status, link status, service type code.
                        SnmpVar[] status = (SnmpVar[])getPortSetting(priIfIndex, deviceType);                          
                        // No answer from the device skips this subscriber and the loop goes on.
                        if(status == null)
                            continue;
                        // Admin and link status map 1, 2 and 3 to text; any other value leaves the
                        // cell null.
                        if(status[0].toString().equals("1")){
                            temp[10] = "Enable";
                        }else if(status[0].toString().equals("2")){
                            temp[10] = "Disable";
                        }else if(status[0].toString().equals("3")){
                            temp[10] = "Testing";
                        }                           
                        if(status[1].toString().equals("1")){
                            temp[11] = "Up";  
                        }else if(status[1].toString().equals("2")){
                            temp[11] = "Down";                            
                        }else if(status[1].toString().equals("3")){
                            temp[11] = "Testing";                                                          
                        }
                        // Each service type is recognised by either of two codes; any other code
                        // shows as unknown.
                        if((status[2].toString().equals("11")) || 
                            (status[2].toString().equals("458763"))){
                            temp[9] = "ADSL";
                        }else if((status[2].toString().equals("20")) || 
                                    (status[2].toString().equals("458772"))){
                            temp[9] = "SHDSL";
                        }else if((status[2].toString().equals("19")) || 
                                    (status[2].toString().equals("458771"))){
                            temp[9] = "VDSL";
                        }else{
                            temp[9] = "Unkonw";
                        } 
                    }else{
                        temp[9] = "Unkonw";
                        temp[10] = "Unknown";
                        temp[11] = "Unknown";
                    }
                    if(jCheckBox1.isSelected())
                        tableData.add(temp);
                    // Skips the no-IP handling below and goes to the next subscriber.
                    continue;
                }
                // Reached only by subscribers with a null or empty NE IP.
                temp[3] = "";
                temp[4] = "";
                temp[5] = "";
                temp[6] = "";
                temp[7] = "";
                temp[8] = "";
                temp[9] = "";
                temp[10] = "Unknown";
                temp[11] = "Unknown";       
                if(jCheckBox2.isSelected())
                    tableData.add(temp);
            }
            }catch(Exception e5){
              e5.printStackTrace();
            }
        }
    }    
        
    
    
    
    // Reads admin status, link status and service type of the given interface via SNMP.
    Object getPortSetting(String ifIndex, int type){
        String index = "";
        // type selects the IfIndex helper that turns the interface index into a physical index.
        // Only its first three characters are kept and "00" is appended, so a physical index
        // "12345" becomes "12300"; this needs at least three characters. The four type values are
        // compared as literal numbers.
        if(type == 2){
            index = IfIndex.IfIndextoPhysicalIndex(ifIndex);
            index = index.substring(0, 3) + "00"; 
        }else if(type == 1){
            index = com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.IfIndex.IfIndextoPhysicalIndex(ifIndex);
            index = index.substring(0, 3) + "00";            
        }else if(type == 12){
            index = IfIndex.IfIndextoPhysicalIndex(ifIndex);
            index = index.substring(0, 3) + "00";            
        }else if(type == 11){
            index = com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.IfIndex.IfIndextoPhysicalIndex(ifIndex);
            index = index.substring(0, 3) + "00";            
        }
        // The same type selects the enterprise OID base for the third value; an unmatched type
        // leaves both index and base empty.
        String enterpriseMIB = "";
        if(type == 2){
            enterpriseMIB = ".1.3.6.1.4.1.3646.1300.6";
        }else if(type == 1){
            enterpriseMIB = ".1.3.6.1.4.1.3646.1300.7";
        }else if(type == 12){
            enterpriseMIB = ".1.3.6.1.4.1.3646.1300.100";
        }else if(type == 11){
            enterpriseMIB = ".1.3.6.1.4.1.3646.1300.101";
        }
        String[] oids = new String[3];
        // The first two OIDs are the standard MIB-II interfaces-table columns for admin status and
        // operational status, suffixed with the interface index.
        oids[0] = ".1.3.6.1.2.1.2.2.1.7." + ifIndex;
        oids[1] = ".1.3.6.1.2.1.2.2.1.8." + ifIndex;
        oids[2] = enterpriseMIB + ".1.11.1.2." + index;     
        try{
            // All three values are fetched in one multi-value request. On null or SnmpNull a
            // message box reports a timeout or the helper's last error string, and null is
            // returned; getValue then skips the subscriber.
            Object status = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
            if((status == null) || (status instanceof SnmpNull)){
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", 
                        "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
                }else{
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), 
                        JOptionPane.OK_OPTION);
                }
                return null;
            }else{
                return status;
            }
        }catch(Exception ex){
            ex.printStackTrace();
            return null;
        }
    }  
    
    
   
    public void setBusyCursor(){
        setCursor(UIUtil.getBusyCursor());
    }



    public void setNormalCursor(){
        setCursor(UIUtil.getNormalCursor());
    }



    /**
     * Switches the six main buttons together; the paging buttons and Close are left as they are.
     */
    public void setBtnState(boolean state){
        deleteBtn.setEnabled(state);
        modifyBtn.setEnabled(state);
        addBtn.setEnabled(state);
        queryBtn.setEnabled(state);
        exportBtn.setEnabled(state);
        serviceBtn.setEnabled(state);
    }



    /**
     * Called by the SNMP helper with the outcome of a configuration request, since jbInit
     * registered this panel as its listener. Success shows nothing. Failure shows a timeout
     * message or the per-item result, and the cursor is reset in every case.
     */
    public void setResult(ConfigResultEvent event){
        Vector results;
        results = SNMPUtil.getConfigResult(event);
        
        if (!SNMPUtil.isConfigSuccess(results)){
            if (SNMPUtil.isTimeOut(results)){
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", 
                    "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.OK_OPTION);
            }else{
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), results);
            }
        }
        setNormalCursor();
    }
    
    /**
     * Deletes the subscriber in the selected row by its ID in column 0 and then requeries. When
     * the stored object is not found, nothing is deleted and the table is queried again.
     */
    public void deleteBtn_actionPerformed(ActionEvent e){
        int choose = JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?", "Subscriber", JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE, null);
        // Only a Yes answer deletes; the cursor returns to normal at once while the requery runs
        // on its own thread.
        if(choose == JOptionPane.YES_OPTION){
            setBusyCursor();
            setBtnState(false);
            try{
                // With no selection the index is -1 and getValueAt throws; that and any storage
                // error are swallowed, and the requery below still runs.
                int index = jTable1.getSelectedRow();
                String deleteID = jTable1.getValueAt(index,0).toString();
                Object deleteData = storageAPI.getObject(deleteID,"SubscriberManagement");
                if(deleteData != null)
                    storageAPI.deleteObject(deleteData,deleteID);
            }catch(Exception ex1){ }
            startQueryThread();
            setNormalCursor();
        }
    }



    /**
     * Enables delete and modify once the table gains focus with a row selected; the next search
     * turns them off again.
     */
    public void jTable1_focusGained(FocusEvent e){
        if(jTable1.getSelectedRow() != -1){
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }
    }



    public void queryBtn_actionPerformed(ActionEvent e){
        startQueryThread();
    }



    /**
     * Resets the editor for a new record: the ID becomes editable and blank, locations are
     * reloaded below "none", and the NE, shelf, slot and port lists are emptied. It then opens the
     * modal dialog, and this call blocks until add or cancel hides it.
     */
    public void addBtn_actionPerformed(ActionEvent e){
        actionType = ADD;
        isCBInitEnd = false;
        jTextField4.setEditable(true);
        jTextField4.setText("");
        jTextField5.setText("");
        jTextField6.setText("");
        // removeAllItems and addItem fire action events; isCBInitEnd false makes
        // locationCB_actionPerformed ignore them until addLocation sets it back to true.
        locationCB.removeAllItems();
        locationCB.addItem("none");
        addLocation();
        neCB.removeAllItems();
        shelfCB.removeAllItems();
        slotCB.removeAllItems();
        portCB.removeAllItems();
        isCBInitEnd = true;
        cfgDlg.setVisible(true);
    }
    
    
    
    /**
     * Resolves the editor's chosen location and NE name to a device IP: the location's full name
     * leads to its MapLocation name, then to the first device with that parent key and display
     * name. Returns null when any step fails, including no match.
     */
    public String getIPAddress(){
        String location = locationCB.getSelectedItem().toString();
        String neText = neCB.getSelectedItem().toString();  
        String returnStr = null;
        TopoAPI tapi = ClientAPIUtil.getTopoAPI();        
        Properties p = new Properties();
        try{
            p.setProperty("fullLocationName",location);
            Vector ve1 = toAPI.getObjects("MapLocation",p);
            MapLocation mloc = ((MapLocation)ve1.get(0));
            String name = mloc.getName();
            p.clear();
            p.setProperty("parentKey", name);
            p.setProperty("displayName", neText);
            Vector ve2 = null;
            ve2 = tapi.getObjects("IPDSLAMDevice", p);
            IPDSLAMDevice mdev = (IPDSLAMDevice)ve2.get(0);
            returnStr = mdev.getIpAddress();
        }catch(Exception ex){
           ex.printStackTrace();
        }
        return returnStr; 
    }
   
    
    

    /**
     * Loads the selected row into the editor and locks the ID, because modify keys on it. Since
     * addLocation has already set isCBInitEnd back to true, choosing the row's location runs
     * locationCB_actionPerformed, which refills neCB. The NE is then matched by map symbol label
     * against column 4. A row without a location selects "none" instead.
     */
    public void modifyBtn_actionPerformed(ActionEvent e){
        actionType = MODIFY;
        isCBInitEnd = false;
        jTextField4.setEditable(false);
        jTextField4.setText(jTable1.getValueAt(jTable1.getSelectedRow(),0).toString());
        jTextField5.setText(jTable1.getValueAt(jTable1.getSelectedRow(),1).toString());
        jTextField6.setText(jTable1.getValueAt(jTable1.getSelectedRow(),2).toString());
        locationCB.removeAllItems();
        locationCB.addItem("none");
        addLocation();
        if(!jTable1.getValueAt(jTable1.getSelectedRow(),3).toString().equals("")){
            locationCB.setSelectedItem(jTable1.getValueAt(jTable1.getSelectedRow(),3).toString());
            for(int i=1; i<neCB.getItemCount(); i++){
                if(((MSCItem)neCB.getItemAt(i)).getMapSymbol().getLabel().equals(jTable1.getValueAt(jTable1.getSelectedRow(),4).toString())){
                    neCB.setSelectedIndex(i);
                }
            }
            // These selections rely on neCB_actionPerformed having refilled the three combos
            // through addSSP when neCB got its selection. Each index is the stored number minus
            // one, so slot "3" selects index 2.
            shelfCB.setSelectedIndex(Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(),6).toString()) - 1);
            slotCB.setSelectedIndex(Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(),7).toString()) - 1);
            portCB.setSelectedIndex(Integer.parseInt(jTable1.getValueAt(jTable1.getSelectedRow(),8).toString()) - 1);
        }else{
            locationCB.setSelectedItem("none");
            locationCB_actionPerformed(null);
        }
        isCBInitEnd = true;
        cfgDlg.setVisible(true);
    }



    /**
     * Acts on the row under the pointer. One click enables Service only when that row's NE IP
     * column is non-empty; two or more clicks open the editor for the selected row.
     */
    public void jTable1_mouseClicked(MouseEvent e){
        DefaultTableModel d1 = (DefaultTableModel)jTable1.getModel();
        int selectRow = jTable1.rowAtPoint(e.getPoint());
        if(e.getClickCount() == 1){
            if(((String)d1.getValueAt(selectRow, 5)).length() == 0){
                serviceBtn.setEnabled(false);
            }else{
                serviceBtn.setEnabled(true);
            }
        }else if(e.getClickCount() >= 2){
            modifyBtn_actionPerformed(null);
        }        
    }

   

   /**
    * Exports the table model's rows, which is only the page on screen, with the column names added
    * as the first row. props from setProperties supplies the default header.
    */
   public void exportBtn_actionPerformed(ActionEvent e)
   {
       ExportDialog ex = ExportDialog.getInstance(UIUtil.getWindow(this));
       ex.addExportHeader("Title", "Suberscriber Management");
       ex.addDefaultExportHeader(props);

       DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
       Vector tableData = model.getDataVector();
       Vector p = new Vector();
       Vector h = new Vector();
       for (int i = 0; i < model.getColumnCount(); i++) {               
            h.add(model.getColumnName(i));
       }
       p.add(0, h);
       for (int i = 0; i < tableData.size(); i++){
            p.add(i + 1, tableData.get(i));
       }
       ex.setExportData(p);
       ex.setVisible(true);
   }



    /**
     * Ticking or unticking resets the location filter to "none" and clears the NE, shelf, slot and
     * port filters, then enables or disables all five combos to match. getValue also reads this
     * box to decide whether rows with an NE IP are kept.
     */
    public void jCheckBox1_actionPerformed(ActionEvent e) {
        if(jCheckBox1.isSelected()){
            locationTextCB.setSelectedIndex(0);
            locationTextCB.setEnabled(true); 
            neTextCB.setSelectedItem("");
            neTextCB.setEnabled(true); 
            shelfTextCB.setSelectedItem("");
            shelfTextCB.setEnabled(true);
            slotTextCB.setSelectedItem("");
            slotTextCB.setEnabled(true);
            portTextCB.setSelectedItem("");
            portTextCB.setEnabled(true);
        }else{
            locationTextCB.setSelectedIndex(0);
            locationTextCB.setEnabled(false); 
            neTextCB.setSelectedItem("");
            neTextCB.setEnabled(false); 
            shelfTextCB.setSelectedItem("");
            shelfTextCB.setEnabled(false);
            slotTextCB.setSelectedItem("");
            slotTextCB.setEnabled(false);
            portTextCB.setSelectedItem("");
            portTextCB.setEnabled(false);
        }
    }



    /**
     * Opens the service screen preset to the selected row: location from column 3, NE by comparing
     * each entry's objName with column 5, the NE IP, and slot and port by number minus one. Any
     * failure, such as no selected row or a non-numeric slot, is printed, and the frame is then
     * not shown.
     */
    public void serviceBtn_actionPerformed(ActionEvent e)
    {
    	try
    	{
            ServiceManagementFrame smf = new ServiceManagementFrame();
            smf.init((JApplet)applet);
            DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
            int selectRow = jTable1.getSelectedRow();           
            String location = (String)model.getValueAt(selectRow, 3);
            smf.dlg.screen.locationCB.setSelectedItem(location);
            
            String ne = (String)model.getValueAt(selectRow, 5);
            
            for (int i = 0; i < smf.dlg.screen.neCB.getItemCount(); i++)
            {
                MSCItem mItem = (MSCItem) smf.dlg.screen.neCB.getItemAt(i);
                String mName = mItem.getMapSymbol().getObjName();
                if (mName.equals(ne))
                {
                    smf.dlg.screen.neCB.setSelectedIndex(i);
                    break;
                }
            }
            
            String shelf = (String)model.getValueAt(selectRow, 6);
            String slot = (String)model.getValueAt(selectRow, 7);
            smf.dlg.screen.slotCB.setSelectedIndex(Integer.parseInt(slot) - 1);
            
            String port = (String)model.getValueAt(selectRow, 8);
            smf.dlg.screen.portCB.setSelectedIndex(Integer.parseInt(port) - 1);
            
            
            smf.setVisible(true);
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}
        
    }

    /**
     * Hides the window holding this panel; the panel itself is kept.
     */
    public void closeBtn_actionPerformed(ActionEvent e)
    {
       UIUtil.getWindow(this).setVisible(false);
    }

    /**
     * The identity test against "none" matches the literal entry added in addLocationText, because
     * equal string literals share one instance. A real location turns the NE filter into a fixed
     * list, with "none" first and then the accepted devices in that location's map. Choosing
     * "none" empties the list and makes it editable, so a display name can be typed for getAllIP1.
     */
    public void locationTextCB_actionPerformed(ActionEvent e) {
       
       if(locationTextCB.getSelectedItem() != "none")
        {
            neTextCB.removeAllItems();
            neTextCB.setEditable(false);
            neTextCB.addItem("none");
            String location = locationTextCB.getSelectedItem().toString();
            Properties prop = new Properties();
            prop.setProperty("fullLocationName",location);
            Vector vlocation = null;
            try{
                vlocation = toAPI.getObjects("MapLocation",prop); 
                MapLocation mloc = ((MapLocation)vlocation.get(0));
                String name = mloc.getName();
                String mapname = name + ".netmap";
                addNEText(mapname);
            }catch(Exception ex){
                ex.printStackTrace();
            }        
        }
        else
        {
            neTextCB.removeAllItems();
            neTextCB.setEditable(true);
        }      
    }

    /**
     * Any NE change empties the shelf, slot and port filters. They are refilled for the device
     * type only when a location is chosen, because only then does the NE list hold MSCItem entries
     * whose type addSSPText can read.
     */
    public void neTextCB_actionPerformed(ActionEvent e) {
        if(neTextCB.getSelectedItem() == null || neTextCB.getSelectedItem() == "none")
        {
            shelfTextCB.removeAllItems();
            slotTextCB.removeAllItems();
            portTextCB.removeAllItems();
        }
        else
        {
            shelfTextCB.removeAllItems();
            slotTextCB.removeAllItems();
            portTextCB.removeAllItems();
            if(locationTextCB.getSelectedItem() != "none")
               addSSPText();
        }
    }

    /**
     * Validates the editor, saves through add or modify, then resets the search to show the saved
     * ID and starts a new query. A location without an NE, or a blank ID, name or telephone, shows
     * a warning and keeps the dialog open.
     */
    public void okBtn_actionPerformed(ActionEvent e)
    {
        // Index 0 of locationCB is the "none" entry added by addBtn and modifyBtn.
        if(locationCB.getSelectedIndex()!= 0  && (neCB.getSelectedItem() == ""  || neCB.getSelectedItem() == null))
        {          
            JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "Yon have selected a location.Please select a NE!", "XDSL Profile",
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        
        if(jTextField4.getText() == null || jTextField4.getText().toString().equals(""))
        {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "Data is blank!", "XDSL Profile",
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        
        if(jTextField5.getText() == null || jTextField5.getText().toString().equals(""))
        {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "Data is blank!", "XDSL Profile",
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        
        if(jTextField6.getText() == null || jTextField6.getText().toString().equals(""))
        {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "Data is blank!", "XDSL Profile",
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        
        setBusyCursor();
        if(actionType == ADD){
            add();
        }else if(actionType == MODIFY){
            modify();
        }
        //updatetable
        locationTextCB.setSelectedIndex(0);
        // The ID filter takes the saved ID, and jCheckBox1_actionPerformed clears the location,
        // NE, shelf, slot and port filters; the name and telephone filters are left as typed.
        jTextField1.setText(jTextField4.getText());
        jCheckBox1.setSelected(true);
        jCheckBox1_actionPerformed(null);
        jCheckBox2.setSelected(true);
        startQueryThread();
        setNormalCursor();
    }
    
    
    
    /**
     * The subscriber ID is the storage key, so an existing ID is refused. The position fields are
     * set only when a location with an NE is chosen; otherwise the subscriber is saved without an
     * NE.
     */
    void add(){
        try{  
            String name = jTextField4.getText();
            SubscriberManagement cd = (SubscriberManagement)storageAPI.getObject(name, "SubscriberManagement");
            if(cd != null){
                JOptionPane.showConfirmDialog(UIUtil.getWindow(cfgPanel), "The ID has existed!", "Subscriber",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
                return;
            }
            SubscriberManagement mCustomer = new SubscriberManagement();
            mCustomer.setSubID(name);
            mCustomer.setSubName(jTextField5.getText());
            mCustomer.setSubTel(jTextField6.getText());
            // Identity comparison with the "none" literal added by addBtn. Positions are stored as
            // index plus one, so slot index 2 is saved as "3".
            if(locationCB.getSelectedItem() != "none" && neCB.getSelectedItem() != null){
                mCustomer.setSubNEIP(getIPAddress());
                mCustomer.setSubShelf("" + (shelfCB.getSelectedIndex() + 1));
                mCustomer.setSubSlot("" + (slotCB.getSelectedIndex() + 1));
                mCustomer.setSubPort("" + (portCB.getSelectedIndex() + 1));
            }
            // The ID is also the storage key, which the lookup above, delete and modify all use.
            storageAPI.addObject(mCustomer, name);  
        }catch(Exception ex){
            ex.printStackTrace();
        }   
        cfgDlg.setVisible(false);
    }
    
    
    
    /**
     * Replaces the stored record for this ID with a new object built from the dialog. Position
     * fields left unset when the location is "none" or holds no NE are not copied from the old
     * record. An unknown
     * ID returns without closing the dialog.
     */
    void modify(){ 
        try{
            String name = jTextField4.getText();
            SubscriberManagement cd = (SubscriberManagement)storageAPI.getObject(name, "SubscriberManagement");
            if(cd == null)
                return;
            SubscriberManagement mCustomer = new SubscriberManagement();
            mCustomer.setSubID(name);
            mCustomer.setSubName(jTextField5.getText());
            mCustomer.setSubTel(jTextField6.getText());
            if(locationCB.getSelectedItem() != "none" && neCB.getSelectedItem() != null){
                mCustomer.setSubNEIP(getIPAddress());
                mCustomer.setSubShelf("" + (shelfCB.getSelectedIndex() + 1));
                mCustomer.setSubSlot("" + (slotCB.getSelectedIndex() + 1));
                mCustomer.setSubPort("" + (portCB.getSelectedIndex() + 1));
            }
            // updateObject stores the new object under the same ID key.
            storageAPI.updateObject(mCustomer, name);      
        }catch(Exception ex){
            ex.printStackTrace();
        }      
        cfgDlg.setVisible(false);
    }
          

   /**
    * Hides the editor without saving; the blocked setVisible call in addBtn or modifyBtn then
    * returns.
    */
   public void cancelBtn_actionPerformed(ActionEvent e)
   {
       cfgDlg.setVisible(false);
   }



    /**
     * Does nothing while isCBInitEnd is false. A real location fills neCB through addNE from that
     * location's map, and "none" empties it.
     */
    public void locationCB_actionPerformed(ActionEvent e) {
        if(!isCBInitEnd)
            return;
        if(locationCB.getSelectedItem() != "none")
        {
            neCB.removeAllItems();
            String location = locationCB.getSelectedItem().toString();
            Properties prop = new Properties();
            prop.setProperty("fullLocationName",location);
            Vector vlocation = null;
            try{
                vlocation = toAPI.getObjects("MapLocation",prop); 
                MapLocation mloc = ((MapLocation)vlocation.get(0));
                String name = mloc.getName();
                String mapname = name + ".netmap";
                addNE(mapname);
            }catch(Exception ex){
                ex.printStackTrace();
            }        
        }
        else
        {
            neCB.removeAllItems();
        }        
    }

    /**
     * Empties shelf, slot and port; while an NE stays selected, addSSP refills them for its type,
     * so the three lists follow the current NE.
     */
    public void neCB_actionPerformed(ActionEvent e) {
        if(neCB.getSelectedItem() == null)
        {
            shelfCB.removeAllItems();
            slotCB.removeAllItems();
            portCB.removeAllItems();
        }
        else
        {
            shelfCB.removeAllItems();
            slotCB.removeAllItems();
            portCB.removeAllItems();
            addSSP();
        }       
    }



    /**
     * First page: reloads page 1's bounds from pageProp and shows it.
     */
    public void jButton1_actionPerformed(ActionEvent e){
        page = 1;
        begin = Integer.parseInt(pageProp.getProperty("begin" + page));
        end = Integer.parseInt(pageProp.getProperty("end" + page));
        jTextField12.setText("" + begin);
        jTextField13.setText("" + end);
        jTextField14.setText("" + page);             
        checkRange();
        refreshTable(); 
    }



    /**
     * Previous page; checkRange turns this button off on page 1, so page never drops below 1.
     */
    public void jButton2_actionPerformed(ActionEvent e){
        page = page - 1;
        begin = Integer.parseInt(pageProp.getProperty("begin" + page));
        end = Integer.parseInt(pageProp.getProperty("end" + page));
        jTextField12.setText("" + begin);
        jTextField13.setText("" + end);
        jTextField14.setText("" + page);             
        checkRange();
        refreshTable();
    }



    /**
     * Next page; checkRange turns this button off on the last page, so the begin and end keys
     * looked up here always exist.
     */
    public void jButton3_actionPerformed(ActionEvent e){
        page = page + 1;
        begin = Integer.parseInt(pageProp.getProperty("begin" + page));
        end = Integer.parseInt(pageProp.getProperty("end" + page));
        jTextField12.setText("" + begin);
        jTextField13.setText("" + end);
        jTextField14.setText("" + page);             
        checkRange();
        refreshTable();
    }



    /**
     * Last page: pageProp holds two keys per page, so 6 keys give page 3.
     */
    public void jButton4_actionPerformed(ActionEvent e){
        page = pageProp.size()/2;
        begin = Integer.parseInt(pageProp.getProperty("begin" + page));
        end = Integer.parseInt(pageProp.getProperty("end" + page));
        jTextField12.setText("" + begin);
        jTextField13.setText("" + end);
        jTextField14.setText("" + page);             
        checkRange();
        refreshTable();
    }



    /**
     * A new page length regroups the current tableData from page 1 without running a new query.
     */
    public void jComboBox2_actionPerformed(ActionEvent e){
        initParameter();
        jTextField12.setText("" + begin);
        jTextField13.setText("" + end);
        jTextField14.setText("" + page);             
        checkRange();
        refreshTable();
    }
    
    
    /**
     * Key code 10 is KeyEvent.VK_ENTER; Enter in an editor field moves focus to OK instead of
     * submitting.
     */
    void jTextField4_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == 10){
            okBtn.requestFocus();
        }
    }

    /**
     * Left empty; Enter in the name field is handled by jTextField5_keyReleased.
     */
    void jTextField5_actionPerformed(ActionEvent e) {

    }

    void jTextField5_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == 10){
            okBtn.requestFocus();
        }
    }

    void jTextField6_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == 10){
            okBtn.requestFocus();
        }
    }

    /**
     * Enter in any of the editor's combo boxes also moves focus to OK, so the choice can be
     * confirmed with a second Enter.
     */
    void locationCB_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == 10){
            okBtn.requestFocus();
        }
    }

    void neCB_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == 10){
            okBtn.requestFocus();
        }
    }

    void shelfCB_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == 10){
            okBtn.requestFocus();
        }
    }

    void slotCB_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == 10){
            okBtn.requestFocus();
        }
    }

    void portCB_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == 10){
            okBtn.requestFocus();
        }
    }

    /**
     * Enter on a focused main button clicks it, but only while it is enabled, so the disabled
     * state set by run also blocks the keyboard.
     */
    void addBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == 10 && addBtn.isEnabled()){
            addBtn.doClick();
        }
    }

    void modifyBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == 10 && modifyBtn.isEnabled()){
            modifyBtn.doClick();
        }
    }

    void deleteBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == 10 && deleteBtn.isEnabled()){
            deleteBtn.doClick();
        }
    }

    void queryBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == 10 && queryBtn.isEnabled()){
            queryBtn.doClick();
        }
    }

    void serviceBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == 10 && serviceBtn.isEnabled()){
            serviceBtn.doClick();
        }
    }

    void exportBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == 10 && exportBtn.isEnabled()){
            exportBtn.doClick();
        }
    }

    void closeBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == 10 && closeBtn.isEnabled()){
            closeBtn.doClick();
        }
    }

    /**
     * Enter on a paging button clicks it only while enabled, so the limits set by checkRange also
     * hold for the keyboard.
     */
    void jButton1_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == 10 && jButton1.isEnabled()){
            jButton1.doClick();
        }
    }

    void jButton2_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == 10 && jButton2.isEnabled()){
            jButton2.doClick();
        }
    }

    void jButton3_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == 10 && jButton3.isEnabled()){
            jButton3.doClick();
        }
    }

    void jButton4_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == 10 && jButton4.isEnabled()){
            jButton4.doClick();
        }
    }

    /**
     * Enter on OK or Cancel clicks it, completing the Enter-to-OK path that the editor fields
     * start.
     */
    void okBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == 10 && okBtn.isEnabled()){
            okBtn.doClick();
        }
    }

    void cancelBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode() == 10 && cancelBtn.isEnabled()){
            cancelBtn.doClick();
        }
    }
    
         
}
