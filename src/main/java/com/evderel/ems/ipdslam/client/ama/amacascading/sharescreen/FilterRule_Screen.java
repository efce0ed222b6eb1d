/*
 * A Swing panel that lists the packet filter rules on a device over SNMP and lets the user add,
 * delete, enable or disable a rule and view its details. Refresh runs run() on a new thread. That
 * method walks eight table columns, turns the numeric codes into text and fills jTable1. Every
 * write goes through miniDslamUtil.setValues. setResult, registered as the config result listener
 * in jbInit, reports failures and starts a new query. customInit must run once the panel sits in a
 * window and before any button is used, because it builds both modal dialogs and fills the combo
 * boxes that the add form depends on. refreshDlg fills the detail dialog on the calling thread,
 * from the selected table row plus three further SNMP walks: interface mapping, Ethernet sub rules
 * and IP sub rules.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.ProfileListBitmap;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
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

/**
 *  IPDSLAM CASCADING
 *  Filter rule list, configuration and detail screen
 *  <BR>
 *
 */
public class FilterRule_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
    /**
     * Last properties given to setProperties; the same values are also pushed into po, which is
     * the object handed to the SNMP helper.
     */
    Properties props = null;
    /**
     * Parameter holder filled by setProperties and passed to miniDslamUtil in customInit.
     */
    private ParameterObject po = new ParameterObject();

    //  Control variable
    boolean isThreadStop = false;

    //  Reference to AppletContext of corresponding IPDSLAM
    private Applet applet = null;
    //  Refer to IPDSLAM
    private SNMPUtil miniDslamUtil = null;

    //  Thread that queries the filter rules
    private Thread queryThread = null;
    /**
     * Both dialogs stay null until customInit creates them with the panel's frame as owner. Every
     * handler that shows a dialog therefore depends on customInit having run first.
     */
    JDialog cfgDlg = null;
    JDialog detailDlg = null;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JButton deleteBtn = new JButton();
    JButton detailBtn = new JButton();
    JButton addBtn = new JButton();
    JButton refreshBtn = new JButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    MultiColorTable jTable1 = new MultiColorTable();
    JPanel cfgPanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JButton okBtn = new JButton();
    JButton cancelBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    /**
     * Rule ID input of the add form. add() reads its value as text, and the only ID it rejects
     * explicitly is the text "1".
     */
    NumberJSpinner jTextField1 = new NumberJSpinner(2, 2, 300, 1, "Rule ID");
    JTextField jTextField2 = new JTextField();
    JComboBox jComboBox1 = new JComboBox();
    JComboBox jComboBox2 = new JComboBox();
    JComboBox jComboBox3 = new JComboBox();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JComboBox jComboBox4 = new JComboBox();
    JComboBox jComboBox5 = new JComboBox();
    JPanel detailPanel = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JButton closeBtn = new JButton();
    JPanel jPanel7 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    JScrollPane jScrollPane2 = new JScrollPane();
    MultiColorTable jTable2 = new MultiColorTable();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JLabel jLabel16 = new JLabel();
    JLabel jLabel17 = new JLabel();
    JTextField jTextField3 = new JTextField();
    JTextField jTextField4 = new JTextField();
    JTextField jTextField5 = new JTextField();
    JTextField jTextField6 = new JTextField();
    JTextField jTextField7 = new JTextField();
    JTextField jTextField8 = new JTextField();
    JTextField jTextField9 = new JTextField();
    JTextField jTextField10 = new JTextField();
    JTextField jTextField11 = new JTextField();
    JTextField jTextField12 = new JTextField();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    /**
     * Kept as fields so that jComboBox3_actionPerformed can detach action1 while it rebuilds
     * jComboBox1 and then attach the same instance again. action3 is attached only in customInit.
     */
    FilterRule_Screen_jComboBox1_actionAdapter action1 =new FilterRule_Screen_jComboBox1_actionAdapter(this);
    FilterRule_Screen_jComboBox3_actionAdapter action3 =new FilterRule_Screen_jComboBox3_actionAdapter(this);
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    JPanel jPanel10 = new JPanel();
    JPanel jPanel11 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    JButton EnDisableBtn = new JButton();

    /**
     * Used by main. applet stays null, so jbInit builds the SNMP helper with a null applet.
     */
    public FilterRule_Screen() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the screen for the given applet.
     * @param applet the hosting applet
     */
    public FilterRule_Screen(Applet applet)
    {
        // The applet must be stored before jbInit, which hands it to the SNMPUtil constructor.
        this.applet = applet;
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds three separate panels: this one with the rule table and button row, cfgPanel for the
     * add form and detailPanel for the detail view. The last two are never added to this panel;
     * initDlg places them in dialogs later. Then it installs the table models, sets fonts and
     * creates the SNMP helper with this panel as its result listener.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        deleteBtn.setText("Delete");
        deleteBtn.addActionListener(new FilterRule_Screen_deleteBtn_actionAdapter(this));
        detailBtn.setText("Detail");
        detailBtn.addActionListener(new FilterRule_Screen_detailBtn_actionAdapter(this));
        addBtn.setText("Add");
        addBtn.addActionListener(new FilterRule_Screen_addBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new FilterRule_Screen_refreshBtn_actionAdapter(this));
        cfgPanel.setLayout(borderLayout3);
        jPanel4.setBorder(border1);
        jPanel3.setBorder(border1);
        jPanel3.setLayout(borderLayout6);
        okBtn.setText("OK");
        okBtn.addActionListener(new FilterRule_Screen_okBtn_actionAdapter(this));
        cancelBtn.setText("Cancel");
        cancelBtn.addActionListener(new FilterRule_Screen_cancelBtn_actionAdapter(this));
        jLabel1.setText("Rule ID: ");
        jLabel2.setText("Rule Description: ");
        jLabel3.setText("Rule Action: ");
        jLabel4.setText("Rule Statistics Status: ");
        jLabel5.setText("Rule Direction: ");
        jLabel6.setText("Set Priority: ");
        jLabel7.setText("Packet Type: ");
        detailPanel.setLayout(borderLayout4);
        jPanel6.setBorder(border1);
        closeBtn.setText("Close");
        closeBtn.addActionListener(new FilterRule_Screen_closeBtn_actionAdapter(this));
        jPanel7.setBorder(border1);
        jPanel7.setPreferredSize(new Dimension(14, 180));
        jPanel7.setLayout(gridBagLayout2);
        jPanel5.setBorder(border1);
        jPanel5.setLayout(borderLayout5);
        jLabel8.setText("Rule ID: ");
        jLabel9.setText("Description: ");
        jLabel10.setText("Action: ");
        jLabel11.setText("Set Priority: ");
        jLabel12.setText("Status: ");
        jLabel13.setText("Direction: ");
        jLabel14.setText("Packet Type: ");
        jLabel15.setText("Statistics Status: ");
        jLabel16.setText("Hit Statistics: ");
        jLabel17.setText("Mapping to Interface: ");
        jTextField8.setEditable(false);
        jTextField9.setEditable(false);
        jTextField10.setEditable(false);
        jTextField11.setEditable(false);
        jTextField12.setEditable(false);
        jTextField7.setEditable(false);
        jTextField6.setEditable(false);
        jTextField5.setEditable(false);
        jTextField4.setEditable(false);
        jTextField3.setEditable(false);
        jPanel10.setBorder(null);
        jPanel10.setLayout(gridBagLayout4);
        jPanel9.setBorder(null);
        jPanel9.setLayout(gridBagLayout3);
        jPanel8.setBorder(null);
        jPanel8.setPreferredSize(new Dimension(465, 100));
        jPanel8.setLayout(gridBagLayout1);
        jPanel11.setBorder(null);
        jPanel11.setLayout(gridLayout1);
        // The focus listener re-enables the row-level buttons (see jTable1_focusGained). The mouse
        // listener opens details on a double click.
        jTable1.addFocusListener(new FilterRule_Screen_jTable1_focusAdapter(this));
        jTextField2.setSelectionEnd(100);
        jTable1.addMouseListener(new FilterRule_Screen_jTable1_mouseAdapter(this));
        EnDisableBtn.setText("Enable/Disable");
        EnDisableBtn.addActionListener(new FilterRule_Screen_EnDisableBtn_actionAdapter(this));
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(addBtn, null);
        jPanel2.add(deleteBtn, null);
        jPanel2.add(EnDisableBtn,null);
        jPanel2.add(detailBtn, null);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        cfgPanel.add(jPanel3, BorderLayout.CENTER);
        cfgPanel.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(okBtn, null);
        jPanel4.add(cancelBtn, null);
        detailPanel.add(jPanel5, BorderLayout.CENTER);
        jScrollPane2.getViewport().add(jTable2, null);
        jPanel6.add(closeBtn, null);
        detailPanel.add(jPanel7, BorderLayout.NORTH);
        jPanel5.add(jScrollPane2, BorderLayout.CENTER);
        detailPanel.add(jPanel6, BorderLayout.SOUTH);
        // Detail grid: gridx 0 and 1 hold the left label and field, gridx 2 and 3 the right pair,
        // over gridy 0 to 4. For example jLabel17 with jTextField12, the interface mapping, sits
        // at row 4 on the right.
        jPanel7.add(jLabel17, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
                                                     ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 14, 10, 0), 0, 0));
        jPanel7.add(jLabel12, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                                                     ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 20, 10, 28), 0, 0));
        jPanel7.add(jTextField7, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                                                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 11, 10, 0), 110, 0));
        jPanel7.add(jLabel16, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
                                                     ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 14, 0, 42), 0, 0));
        jPanel7.add(jLabel11, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                                     ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 20, 0, 0), 0, 0));
        jPanel7.add(jTextField11, new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 11, 0, 37), 111, 0));
        jPanel7.add(jTextField6, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                                                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 11, 0, 0), 110, 0));
        jPanel7.add(jLabel15, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                                                     ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 14, 0, 22), 0, 0));
        jPanel7.add(jLabel10, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                     ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 20, 0, 30), 0, 0));
        jPanel7.add(jTextField10, new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 11, 0, 37), 111, 0));
        jPanel7.add(jTextField5, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 11, 0, 0), 110, 0));
        jPanel7.add(jLabel14, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                                                     ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 14, 0, 44), 0, 0));
        jPanel7.add(jLabel9, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 20, 0, 0), 0, 0));
        jPanel7.add(jTextField9, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
                                                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(8, 11, 0, 37), 111, 0));
        jPanel7.add(jTextField4, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(8, 11, 0, 0), 110, 0));
        jPanel7.add(jTextField8, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
                                                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 11, 0, 37), 111, 0));
        jPanel7.add(jLabel13, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                                     ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 14, 0, 61), 0, 0));
        jPanel7.add(jTextField12, new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0
                                                         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(13, 12, 10, 37), 110, 0));
        jPanel7.add(jTextField3, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 11, 0, 0), 110, 0));
        jPanel7.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 22), 0, 0));
        // The add form stacks jPanel8 (rule ID and description) above jPanel11. The no-argument
        // GridLayout of jPanel11 puts jPanel9 and jPanel10 side by side in a single row.
        jPanel3.add(jPanel8, BorderLayout.NORTH);
        jPanel3.add(jPanel11, BorderLayout.CENTER);
        jPanel11.add(jPanel9, null);
        jPanel11.add(jPanel10, null);
        jPanel8.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 20, 19, 0), 0, 0));
        jPanel8.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 20, 0, 51), 0, 0));
        jPanel8.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 32, 19, 60), 354, 0));
        jPanel8.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(17, 32, 0, 295), 119, 0));
        // jPanel9 holds the action, statistics status and direction combos in rows 0 to 2.
        // jPanel10 below holds priority and packet type.
        jPanel9.add(jComboBox3, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                                       ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(16, 7, 14, 10), 96, 0));
        jPanel9.add(jComboBox2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                                       ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 7, 0, 10), 96, 0));
        jPanel9.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 20, 14, 39), 0, 0));
        jPanel9.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 20, 0, 55), 0, 0));
        jPanel9.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                       ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 7, 0, 10), 96, 0));
        jPanel9.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 20, 0, 0), 0, 0));
        jPanel10.add(jComboBox5, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                                        ,GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(63, 8, 11, 60), 96, 0));
        jPanel10.add(jComboBox4, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                        ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(1, 8, 0, 60), 96, 0));
        jPanel10.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                     ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 20, 0, 8), 0, 0));
        jPanel10.add(jLabel7, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                     ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(60, 20, 11, 0), 0, 0));
        //////////////////////////////////////////////////////////////////////////////
        //  Install non-editable table models on both tables
        //////////////////////////////////////////////////////////////////////////////
        initTable(jTable1);
        initTable0(jTable2);

        //////////////////////////////////////////////////////////////////////////////
        //  Initialize UI's font
        //////////////////////////////////////////////////////////////////////////////
        UIUtil.setAllComponentFont(this);
        // cfgPanel and detailPanel are not children of this panel, so setting fonts on this alone
        // would miss them; each gets its own call.
        UIUtil.setAllComponentFont(this.cfgPanel);
        UIUtil.setAllComponentFont(this.detailPanel);

        //////////////////////////////////////////////////////////////////////////////
        //  Initialize SNMP connection
        //////////////////////////////////////////////////////////////////////////////
        miniDslamUtil = new SNMPUtil(applet);

        //////////////////////////////////////////////////////////////////////////////
        //  Enable/Disable SNMP debug
        //////////////////////////////////////////////////////////////////////////////
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);

        //////////////////////////////////////////////////////////////////////////////
        //  Add this application as ConfigResultListener for receiving the
        //  result of configuration
        //////////////////////////////////////////////////////////////////////////////
        miniDslamUtil.setConfigResultListener(this);
    }

//  initialize table
    void initTable(MultiColorTable mcTable) {
        // Swaps in a DefaultTableModel whose cells are all read-only, then adds nine columns.
        // Their order matches the indexes 0 to 8 of each row array that run() builds.
        mcTable.setModel(new DefaultTableModel(){
            public boolean isCellEditable(int row, int col){
                return false;
            }
        });
        DefaultTableModel mctTable=(DefaultTableModel) mcTable.getModel();
        mctTable.addColumn("Rule ID");
        mctTable.addColumn("Description");
        mctTable.addColumn("Action");
        mctTable.addColumn("Set Priority");
        mctTable.addColumn("Status");
        mctTable.addColumn("Direction");
        mctTable.addColumn("Packet Type");
        mctTable.addColumn("Statistics Status");
        mctTable.addColumn("Hit Statistics");
    }

    void initTable0(MultiColorTable mcTable) {
        // Four read-only columns for the detail view's sub rule list. They match the four entries
        // refreshDlg builds for each Ethernet or IP sub rule.
        mcTable.setModel(new DefaultTableModel(){
            public boolean isCellEditable(int row, int col){
                return false;
            }
        });
        DefaultTableModel mctTable =(DefaultTableModel)mcTable.getModel();
        mctTable.addColumn("Rule ID");
        mctTable.addColumn("Sub Rule ID");
        mctTable.addColumn("Type");
        mctTable.addColumn("Description");
    }


    /**
     * Both dialogs must already exist, so this is called only from customInit after it creates
     * them.
     */
    void initDlg() {
////////////////////////////////////////
//  initialize add Dialog Box
/////////////////////////////////////
        cfgDlg.getContentPane().add(cfgPanel);
        cfgDlg.setModal(true);
        cfgDlg.setTitle("Filter Rule");
        // The add dialog gets a fixed size without pack and is centred after sizing.
        cfgDlg.setSize(600, 300);
        UIUtil.centerWindow(cfgDlg);

//////////////////////////////////////////
//  initialize detail Dialog Box
//////////////////////////////////////////
        detailDlg.getContentPane().add(detailPanel);
        // setSize follows pack, so the detail dialog ends up 600 by 500 whatever pack computed.
        detailDlg.pack();
        detailDlg.setModal(true);
        detailDlg.setTitle("Filter Rule");
        detailDlg.setSize(600, 500);
        UIUtil.centerWindow(detailDlg);
    }

    /**
     * UIUtil.getFrame needs the panel's owning frame, so this must run after the panel is placed
     * in a window. The applet argument is not used here; the helper keeps the applet given at
     * construction.
     */
    public void customInit(Applet applet)
    {
        miniDslamUtil.setParameterObject(po);
        cfgDlg = new JDialog(UIUtil.getFrame(this));
        detailDlg = new JDialog(UIUtil.getFrame(this));
        initDlg();
        // Priority choices "0" to "7". Because the list starts at 0, add() can send the selected
        // index itself as the priority value.
        for (int m = 0; m <= 7; m++) {
            String i = "" + m;
            jComboBox4.addItem(i);
        }
        // Item order matters: add() maps index 0 to code 1 and index 1 to code 2, for statistics
        // status here and for direction in jComboBox3.
        jComboBox2.addItem("enable");
        jComboBox2.addItem("disable");
        jComboBox3.addItem("In");
        jComboBox3.addItem("Out");
        // Seven packet type choices. add() maps each index, in this exact order, to one hex bitmap
        // byte.
        jComboBox5.addItem("MultiCast");
        jComboBox5.addItem("BroadCast");
        jComboBox5.addItem("UniCast");
        jComboBox5.addItem("MultiCast & BroadCast");
        jComboBox5.addItem("BroadCast & UniCast");
        jComboBox5.addItem("MultiCast & UniCast");
        jComboBox5.addItem("MultiCast & BroadCast & UniCast");
        // The listener is attached before the index is set. setSelectedIndex fires an action
        // event, so jComboBox3_actionPerformed fills jComboBox1 for direction In and locks packet
        // type.
        jComboBox3.addActionListener(action3);
        jComboBox3.setSelectedIndex(0);
        // First load of the rule table, done off the event thread.
        startQueryThread();
    }

    /**
     * Stops the current query thread when the host tears the screen down.
     */
    public void destroy() {
        stopQueryThread();
    }

    /**
     * Keeps the properties and copies them into po, the holder the SNMP helper was given in
     * customInit.
     */
    public void setProperties(Properties p)
    {
        this.props = p;
        po.setParameters(p);
    }

    /**
     * Refresh table to show every filter rule
     */
    public void run()
    {
        // Runs on the thread created by startQueryThread. All buttons are turned off and the table
        // is emptied first. At the end only Refresh and Add come back, so Delete, Enable/Disable
        // and Detail stay off until jTable1_focusGained sees a selected row.
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        boolean isTimeOut = false;
        // The order of these OIDs fixes each binding's position in a result row. The table layout
        // differs from it: for example, statistics status at binding 4 is written to table column
        // 7, and the rule ID comes from the OID, not a value.
        String[] profileIPfilterOID =
            {
            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2",  //rule action   0
            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3",   //description    1
            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.4",     //set priority     2
            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5",    //status    3
            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6",    //statistics status           4
            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.8",    //rule direction   5
            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.10",    //packet type    6
            ".1.3.6.1.4.1.3646.1300.8.1.10.9.1.2",    //hit statistics   7
            };

        try
        {
            ///////////////////////////////////////////////////
            //  Fetch every rule's info
            ///////////////////////////////////////////////////
            Object result = miniDslamUtil.queryValues(profileIPfilterOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // When the result is empty and an error string is set, the error is shown, Refresh is
            // re-enabled and the run ends. With no error string the run goes on with isTimeOut
            // set.
            if( (result == null) || (result instanceof SnmpNull))
            {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                }
                else if(miniDslamUtil.getLastErrorString()!=null){
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
                refreshBtn.setEnabled(true);
                setNormalCursor();
                if(miniDslamUtil.getLastErrorString() != null)
                {return;}
                isTimeOut = true;
            }

            SnmpVarBind[][] profileIPfilterResult = (SnmpVarBind[][]) result;
            Object[][] tableData = null;
            // Each outer element is one rule; each inner array holds its eight bindings in OID
            // order.
            if(profileIPfilterResult!=null && profileIPfilterResult.length>0) {
                //////////////////////////////////////////////////
                //  Get rule id and set value for the first column
                //////////////////////////////////////////////////
                tableData = new Object[profileIPfilterResult.length][9];
                for(int i=0;i<tableData.length;i++) {

                    // The rule ID is the last sub-identifier of the first binding's OID. An action
                    // binding whose OID ends in .2.17 gives the text "17".
                    int[] oids = profileIPfilterResult[i][0].getObjectID().toIntArray();
                    tableData[i][0] = "" + oids[oids.length-1] ;

                    tableData[i][1] = profileIPfilterResult[i][1].getVariable().toString();

                    // Action codes 1 to 9 become text. Any other code leaves the cell null.
                    if(profileIPfilterResult[i][0].getVariable().toString().equals("1")){
                        tableData[i][2] = "drop";
                    }
                    else if(profileIPfilterResult[i][0].getVariable().toString().equals("2")){
                        tableData[i][2] = "allow";
                    }
                    else if(profileIPfilterResult[i][0].getVariable().toString().equals("3")){
                        tableData[i][2] = "set priority";
                    }
                    else if(profileIPfilterResult[i][0].getVariable().toString().equals("4")){
                        tableData[i][2] = "send to control";
                    }
                    else if(profileIPfilterResult[i][0].getVariable().toString().equals("5")){
                        tableData[i][2] = "retag priority";
                    }
                    else if(profileIPfilterResult[i][0].getVariable().toString().equals("6")){
                        tableData[i][2] = "copy to control";
                    }
                    else if(profileIPfilterResult[i][0].getVariable().toString().equals("7")){
                        tableData[i][2] = "clfrdef";
                    }
                    else if(profileIPfilterResult[i][0].getVariable().toString().equals("8")){
                        tableData[i][2] = "go to next rule";
                    }
                    else if(profileIPfilterResult[i][0].getVariable().toString().equals("9")){
                        tableData[i][2] = "forward exit";
                    }

                    // Priority applies only to action 3 (set priority) and action 5 (retag
                    // priority). Every other action shows "--".
                    if(profileIPfilterResult[i][0].getVariable().toString().equals("3") || profileIPfilterResult[i][0].getVariable().toString().equals("5")){
                        tableData[i][3] = profileIPfilterResult[i][2].getVariable().toString();
                    }
                    else{
                        tableData[i][3] = "--";
                    }


                    // Status comes from binding 3 and direction from binding 5. Codes other than 1
                    // and 2 leave these cells null.
                    if(profileIPfilterResult[i][3].getVariable().toString().equals("1")){
                        tableData[i][4] = "enable";
                    }
                    else if(profileIPfilterResult[i][3].getVariable().toString().equals("2")){
                        tableData[i][4] = "disable";
                    }

                    if(profileIPfilterResult[i][5].getVariable().toString().equals("1")){
                        tableData[i][5] = "in";
                    }
                    else if(profileIPfilterResult[i][5].getVariable().toString().equals("2")){
                        tableData[i][5] = "out";
                    }

                    // Packet type compares the first character of the value text with single bit
                    // values and their sums: 128 MultiCast, 64 BroadCast, 32 UniCast. So 160 = 128
                    // + 32 is MultiCast & UniCast, and 224 = 128 + 64 + 32 is all three. Any other
                    // value leaves the cell null.
                    if((profileIPfilterResult[i][6].getVariable().toString()).charAt(0)==128){
                        tableData[i][6] = "MultiCast";
                    }
                    else if((profileIPfilterResult[i][6].getVariable().toString()).charAt(0)==64){
                        tableData[i][6] = "BroadCast";
                    }
                    else if((profileIPfilterResult[i][6].getVariable().toString()).charAt(0)==32){
                        tableData[i][6] = "UniCast";
                    }
                    else if((profileIPfilterResult[i][6].getVariable().toString()).charAt(0)==160){
                        tableData[i][6] = "MultiCast & UniCast";
                    }
                    else if((profileIPfilterResult[i][6].getVariable().toString()).charAt(0)==192){
                        tableData[i][6] = "MultiCast & BroadCast";
                    }
                    else if((profileIPfilterResult[i][6].getVariable().toString()).charAt(0)==96){
                        tableData[i][6] = "BroadCast & UniCast";
                    }
                    else if((profileIPfilterResult[i][6].getVariable().toString()).charAt(0)==224){
                        tableData[i][6] = "MultiCast & BroadCast & UniCast";
                    }

                    // Statistics status comes from binding 4 but lands in table column 7, after
                    // packet type.
                    if(profileIPfilterResult[i][4].getVariable().toString().equals("1")){
                        tableData[i][7] = "enable";
                    }
                    else if(profileIPfilterResult[i][4].getVariable().toString().equals("2")){
                        tableData[i][7] = "disable";
                    }

                    // A hit count of "0" is shown as "--"; any other count is copied as text.
                    if(profileIPfilterResult[i][7].getVariable().toString().equals("0")){
                        tableData[i][8] = "--";
                    }
                    else{
                        tableData[i][8] = profileIPfilterResult[i][7].getVariable().toString();
                    }
                    ////////////////////////////////////////////
                    //  Add the rule as a table row
                    ////////////////////////////////////////////
                    if(tableData!=null)
                    {((DefaultTableModel)jTable1.getModel()).addRow(tableData[i]);}
                } //for
            }//if
        } //try
        catch (Exception ex)
        {
            // An exception is only printed. Rows already added stay in the table, and the buttons
            // below are still re-enabled.
            ex.printStackTrace();
        }
        if(isTimeOut){
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        }
        else{
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        }
        // The cursor is restored and focus moves to Refresh whether or not the query produced
        // rows.
        setNormalCursor();
        refreshBtn.requestFocus();
    }

    /**
     *  Set components state
     *  @param state Controls whether all components are enabled or disabled
     */
    public void setBtnState(boolean state){
        // Touches only the five buttons of the main panel; controls inside the dialogs keep their
        // state.
        refreshBtn.setEnabled(state);
        addBtn.setEnabled(state);
        deleteBtn.setEnabled(state);
        EnDisableBtn.setEnabled(state);
        detailBtn.setEnabled(state);
    }
    /**
     * Display the received configuration result and refresh the table.
     * @param event received configuration result event
     * @see ConfigResultListener
     */
    public void setResult( ConfigResultEvent event)
    {
        // Handles the outcome of a set issued by add, delete or enable/disable. Refresh and Add
        // come back at once, but the query started below turns them off again until it finishes.
        refreshBtn.setEnabled(true);
        addBtn.setEnabled(true);
        ///////////////////////////////////////////////////
        //  Show the configuration result to the end user
        //  when it failed
        //////////////////////////////////////////////////
        Vector configResult = SNMPUtil.getConfigResult(event);
        // A success shows nothing. A failure shows either the fixed timeout text or the per-item
        // result dialog.
        if(!SNMPUtil.isConfigSuccess(configResult)){
            if(SNMPUtil.isTimeOut(configResult)){
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            }
            else
            {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configResult);
            }
        }
        // The table is reloaded after every configuration result, success or failure, so it shows
        // what the device now holds.
        startQueryThread();
        setNormalCursor();
    }

    /**
     * Only the rows are removed; the columns set up in initTable stay.
     */
    public void clearScreen(){
        ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    }

    /**
     * Empties the sub rule table and every detail field. refreshDlg depends on jTextField12
     * starting empty, so it can tell whether any mapping row was seen.
     */
    public void clearDetailDlg(){
        ((DefaultTableModel) jTable2.getModel()).setRowCount(0);
        jTextField3.setText(""); //id
        jTextField4.setText(""); //description
        jTextField5.setText(""); //rule action
        jTextField6.setText(""); //set priority
        jTextField7.setText(""); //rule status
        jTextField8.setText(""); //rule direction
        jTextField9.setText(""); //packet type
        jTextField10.setText(""); //statistics status
        jTextField11.setText(""); //hit statistics
        jTextField12.setText(""); //mapped interface
    }

    /**
     * Resets the add form to rule ID 2, an empty description and the first entry of each combo.
     * Selecting index 0 on jComboBox3 rebuilds the action list for direction In and forces packet
     * type to UniCast. jComboBox1 must already hold items, which customInit ensures.
     */
    public void clearCfgDlg(){
        jTextField1.setValue(new Integer("2"));
        jTextField2.setText("");
        jComboBox2.setSelectedIndex(0);
        jComboBox4.setSelectedIndex(0);
        jComboBox5.setSelectedIndex(0);
        jComboBox3.setSelectedIndex(0);
        jComboBox1.setSelectedIndex(0);
    }

    /**
     * Change current cursor to busy cursor
     */
    public void setBusyCursor()
    {
        this.setCursor(UIUtil.getBusyCursor());
    }
    /**
     * Change current cursor to normal default cursor
     */
    public void setNormalCursor()
    {
        this.setCursor(UIUtil.getNormalCursor());
    }

    //////////////////////////////////////////////////////////////
    //              Thread Controlling
    /////////////////////////////////////////////////////////////
    /**
     * Controlling routine. Starts a new query thread.
     */
    public void startQueryThread() {
        // Each call creates and starts a fresh thread running run(). The field keeps only the
        // latest thread, so stopQueryThread can reach only that one.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Controlling routine.
     */
    public void stopQueryThread() {
        // Sets the flag and interrupts the latest query thread, then drops the reference so a
        // later start begins from null.
        isThreadStop = true;
        if(queryThread!=null){
            queryThread.interrupt();
        }
        queryThread = null;
    }


////////////////////////////////////////////
//   main method for testing this JPanel
////////////////////////////////////////////
    public static void main(String[] args) {
        // Standalone launch with the no-argument constructor, so no applet reaches the SNMP
        // helper. Test setup is left to SNMPUtil.initForTest.
        JFrame frame = new JFrame();
        frame.setTitle("Access Control List");
        frame.setSize(400, 360);
        FilterRule_Screen frameInst = new FilterRule_Screen();
        frame.getContentPane().add(frameInst);
        frame.setDefaultCloseOperation(javax.swing.JFrame.
                                       EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(frameInst);
    }

    public void addBtn_actionPerformed(ActionEvent e) {
        // The form is reset before the modal dialog opens. setVisible blocks until OK or Cancel
        // hides the dialog.
        clearCfgDlg();
        cfgDlg.setVisible(true);
    }

    public void detailBtn_actionPerformed(ActionEvent e) {
        // Fields are cleared, then filled from the selected row and three SNMP walks, all on the
        // event thread, before the modal dialog blocks.
        clearDetailDlg();
        refreshDlg();
        detailDlg.setVisible(true);
    }

    public void refreshDlg(){
        // Uses the currently selected row of jTable1. Its columns 0 to 8 map one to one onto the
        // nine read-only detail fields above jTextField12.
        int getrow = jTable1.getSelectedRow();
        jTextField3.setText(jTable1.getValueAt(getrow,0).toString()); //id
        jTextField4.setText(jTable1.getValueAt(getrow,1).toString()); //description
        jTextField5.setText(jTable1.getValueAt(getrow,2).toString()); //rule action
        jTextField6.setText(jTable1.getValueAt(getrow,3).toString()); //set priority
        jTextField7.setText(jTable1.getValueAt(getrow,4).toString()); //rule status
        jTextField8.setText(jTable1.getValueAt(getrow,5).toString()); //rule direction
        jTextField9.setText(jTable1.getValueAt(getrow,6).toString()); //packet type
        jTextField10.setText(jTable1.getValueAt(getrow,7).toString()); //statistics status
        jTextField11.setText(jTable1.getValueAt(getrow,8).toString()); //hit statistics

        // This column is walked in full. The rule and interface are read from each binding's OID,
        // not from its value.
        String[] profilePortOID = {
            ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.4"
        };

        Object  result = miniDslamUtil.queryValues(profilePortOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        // As in run: when an error string is set, the method returns here and the dialog shows
        // only the table fields. Without an error string it goes on and finds no mapping rows.
        if( (result == null) || (result instanceof SnmpNull))
        {
            if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            }
            else if(miniDslamUtil.getLastErrorString()!=null){
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
            }
            if(miniDslamUtil.getLastErrorString() != null)
            {return;}
        }

        SnmpVarBind[][] profilePortResult = (SnmpVarBind[][]) result;
        if( profilePortResult!=null && profilePortResult.length>0 ) {
            // Example: mapping rows exist for rules 5 and 7, and rule 7 is shown. The first row
            // writes "None", then the second overwrites it with its interface and breaks. If no
            // row matches, the text stays "None".
            for(int a=0;a<profilePortResult.length;a++) {//BeginFor
                long[] datainfo = profilePortResult[a][0].getObjectID().toLongArray();
                // For the port mapping OID the rule ID is read from index 16 and the interface
                // from index 14. The comparison parses the rule ID text from column 0 of jTable1.
                if(datainfo[16]==Integer.parseInt(jTable1.getValueAt(getrow,0).toString())){//Rule Id ,BeginIf
                    // The interface index is compared as a decimal string against four values near
                    // the top of the unsigned 32-bit range, each standing for a whole group of
                    // interfaces. Any other index is shown as its number, and the break stops
                    // the search at the first matching rule.
                    if((new StringBuffer().append("")).append(datainfo[14]).toString().equals("4294967291")){
                        jTextField12.setText("All CPE interfaces");break;
                    }
                    else if((new StringBuffer().append("")).append(datainfo[14]).toString().equals("4294967293")){
                        jTextField12.setText("All Ethernet interfaces");break;
                    }
                    else if((new StringBuffer().append("")).append(datainfo[14]).toString().equals("4294967294")){
                        jTextField12.setText("All EOA interfaces");break;
                    }
                    else if((new StringBuffer().append("")).append(datainfo[14]).toString().equals("4294967295")){
                        jTextField12.setText("All interfaces");break;
                    }
                    // Any interface index outside the four group values is shown as its plain
                    // number.
                    jTextField12.setText(datainfo[14] + "");
                    break;
                } //EndIf
                else{
                    jTextField12.setText("None");
                }
            }
        }
        // An empty or missing walk leaves the field untouched by the loop, so "None" is filled in
        // here.
        if(jTextField12.getText().equals("")){
            jTextField12.setText("None");
        }

        // Ethernet sub rule columns. Bindings 0 to 7 carry the range bounds. Bindings 8 to 11
        // carry the match types for source MAC, target MAC, VLAN ID and priority tag, in that
        // order.
        String[] thirdProfileOID =
            {
            ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.3",  //source mac start
            ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.4",   //source mac end
            ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.5",     //target mac start
            ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.6",    //target mac end
            ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.9",    //vlan id start
            ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.10",    //vlan id end
            ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.11",    //priority tag start
            ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.12",    //priority tag end
            ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.17",    //source mac rule

            ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.18",    //target mac rule
            ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.20",    //vlan id rule
            ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.21"  //priority tag rule
            };

        // IP sub rule columns. Bindings 0 to 3 are the source and target bounds, and bindings 4
        // and 5 their match types.
        String[] fourProfileOID ={
            ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.3",  //source ip start
            ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.4",   //source ip end
            ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.5",     //target ip start
            ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.6",    //target ip end
            ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.9",    //source ip rule
            ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.10"    //target ip rule
        };

        try {
            // Both tables are walked before either is checked. An empty answer from either one,
            // with an error string set, ends the sub rule list.
            Object resultTh = miniDslamUtil.queryValues(thirdProfileOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            Object resultFo = miniDslamUtil.queryValues(fourProfileOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);


            if( (resultTh == null) || (resultTh instanceof SnmpNull) ||(resultFo == null) || (resultFo instanceof SnmpNull))
            {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                }
                else if(miniDslamUtil.getLastErrorString()!=null){
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                }
                refreshBtn.setEnabled(true);
                if(miniDslamUtil.getLastErrorString() != null)
                { return;}
            }
            SnmpVarBind[][] thirdProfileResult = (SnmpVarBind[][]) resultTh;
            Object[][] tableData = new Object[0][4];
            if( thirdProfileResult!=null && thirdProfileResult.length>0 )
            {
                // The array holds every Ethernet sub rule on the device, but only the rows of the
                // shown rule are added to jTable2.
                tableData = new Object[thirdProfileResult.length][4];
                for(int i=0;i<thirdProfileResult.length;i++) {
                    // OID index 14 is the rule ID and index 15 the sub rule ID of the row.
                    long[] datainfo = thirdProfileResult[i][0].getObjectID().toLongArray();
                    tableData[i][0] = "" + datainfo[14];
                    tableData[i][1] = "" + datainfo[15];
                    tableData[i][2] = "Ethernet";

                    // a, d, g, j: match type; b/c, e/f, h/m, k/l: range start and end
                    String a = "";
                    String b = "";
                    String c = "";
                    String d = "";
                    String e = "";
                    String f = "";
                    String g = "";
                    String h = "";
                    String j = "";
                    String k = "";
                    String l = "";
                    String m = "";
                    String[] ach = new String[6];

                    // Each MAC is the first six characters of the value text, each turned into two
                    // lower-case hex digits. A character value 10 becomes "0a", so values 0, 16,
                    // 10 start the text as "00:10:0a".
                    for (int i2 = 0; i2 < 6; i2++) {
                        char c1 = thirdProfileResult[i][0].getVariable().toString().charAt(i2);
                        ach[i2] = Integer.toHexString(c1);
                        if (ach[i2].length() == 1) {ach[i2] = "0" + ach[i2];}
                    }

                    // Start bounds get a leading space and end bounds a " ~ " separator. A full
                    // range therefore prints as " 00:..:.. ~ 00:..:..".
                    b = " " + ach[0] + ":" + ach[1] + ":" + ach[2] + ":" + ach[3] +
                        ":" + ach[4] + ":" + ach[5];

                    for (int i3 = 0; i3 < 6; i3++) {
                        char c2 = thirdProfileResult[i][1].getVariable().toString().charAt(i3);
                        ach[i3] = Integer.toHexString(c2);
                        if (ach[i3].length() == 1) {ach[i3] = "0" + ach[i3];}
                    }

                    c = " ~ " + ach[0] + ":" + ach[1] + ":" + ach[2] + ":" + ach[3] +
                        ":" + ach[4] + ":" + ach[5];

                    for (int i2 = 0; i2 < 6; i2++) {
                        char c1 = thirdProfileResult[i][2].getVariable().toString().charAt(i2);
                        ach[i2] = Integer.toHexString(c1);
                        if (ach[i2].length() == 1) {ach[i2] = "0" + ach[i2];}
                    }

                    e = " " + ach[0] + ":" + ach[1] + ":" + ach[2] + ":" + ach[3] +
                        ":" + ach[4] + ":" + ach[5];

                    for (int i3 = 0; i3 < 6; i3++) {
                        char c2 = thirdProfileResult[i][3].getVariable().toString().charAt(i3);
                        ach[i3] = Integer.toHexString(c2);
                        if (ach[i3].length() == 1) {ach[i3] = "0" + ach[i3];}
                    }

                    f = " ~ " + ach[0] + ":" + ach[1] + ":" + ach[2] + ":" + ach[3] +
                        ":" + ach[4] + ":" + ach[5];

                    // VLAN bounds go to h and m, and priority tag bounds to k and l, with the same
                    // space and " ~ " prefixes.
                    h = " " + thirdProfileResult[i][4].getVariable().toString();
                    m = " ~ " + thirdProfileResult[i][5].getVariable().toString();

                    k = " " + thirdProfileResult[i][6].getVariable().toString();
                    l = " ~ " + thirdProfileResult[i][7].getVariable().toString();

                    // Source MAC match type: code 1 (equal) and code 2 (unequal) drop the end
                    // bound, code 7 (any) drops both bounds, and codes 8 and 9 keep both. Code 1
                    // with start 00:11:22:33:44:55 yields "SA equal: 00:11:22:33:44:55", while
                    // code 7 yields "SA any". An unknown code keeps both bounds with an empty
                    // label.
                    if (thirdProfileResult[i][8].getVariable().toString().
                        equals("1")) {
                        a = "equal:";
                        c = "";
                    }
                    else if (thirdProfileResult[i][8].getVariable().toString().
                             equals("2")) {
                        a = "unequal:";
                        c = "";
                    }
                    else if (thirdProfileResult[i][8].getVariable().toString().
                             equals("7")) {
                        a = "any";
                        b = "";
                        c = "";
                    }
                    else if (thirdProfileResult[i][8].getVariable().toString().
                             equals("8")) {a = "in range:";}
                    else if (thirdProfileResult[i][8].getVariable().toString().
                             equals("9")) {a = "out range:";}

                    // Same code mapping for the target MAC, using d, e and f.
                    if (thirdProfileResult[i][9].getVariable().toString().
                        equals("1")) {
                        d = "equal:";
                        f = "";
                    }
                    else if (thirdProfileResult[i][9].getVariable().toString().
                             equals("2")) {
                        d = "unequal:";
                        f = "";
                    }
                    else if (thirdProfileResult[i][9].getVariable().toString().
                             equals("7")) {
                        d = "any";
                        e = "";
                        f = "";
                    }
                    else if (thirdProfileResult[i][9].getVariable().toString().
                             equals("8")) {d = "in range:";}
                    else if (thirdProfileResult[i][9].getVariable().toString().
                             equals("9")) {d = "out range:";}

                    // Same mapping for the VLAN ID. Here m is the end bound that codes 1 and 2
                    // drop, and code 7 also drops h.
                    if (thirdProfileResult[i][10].getVariable().toString().
                        equals("1")) {
                        g = "equal:";
                        m = "";
                    }
                    else if (thirdProfileResult[i][10].getVariable().toString().
                             equals("2")) {
                        g = "unequal:";
                        m = "";
                    }
                    else if (thirdProfileResult[i][10].getVariable().toString().
                             equals("7")) {
                        g = "any";
                        h = "";
                        m = "";
                    }
                    else if (thirdProfileResult[i][10].getVariable().toString().
                             equals("8")) {g = "in range:";}
                    else if (thirdProfileResult[i][10].getVariable().toString().
                             equals("9")) {g = "out range:";}

                    // Same mapping for the priority tag: codes 1 and 2 drop l, and code 7 also
                    // drops k.
                    if (thirdProfileResult[i][11].getVariable().toString().
                        equals("1")) {
                        j = "equal:";
                        l = "";
                    }
                    else if (thirdProfileResult[i][11].getVariable().toString().
                             equals("2")) {
                        j = "unequal:";
                        l = "";
                    }
                    else if (thirdProfileResult[i][11].getVariable().toString().
                             equals("7")) {
                        j = "any";
                        k = "";
                        l = "";
                    }
                    else if (thirdProfileResult[i][11].getVariable().toString().
                             equals("8")) {j = "in range:";}
                    else if (thirdProfileResult[i][11].getVariable().toString().
                             equals("9")) {j = "out range:";}

                    // Example row text: "SA any , DA equal: 00:11:22:33:44:55 , VLAN ID in range:
                    // 10 ~ 20 , Priority Tag any".
                    String disInfo = "SA " + a + b + c + " , DA " + d + e + f + " , VLAN ID " +
                                              g + h + m + " , Priority Tag " + j + k + l;
                    tableData[i][3] = disInfo;
                    // A sub rule row is added to the detail table only when index 14 of its OID,
                    // the rule ID, matches the rule shown in jTextField3. The whole table is
                    // walked each time.
                    if( tableData!=null &&(new StringBuffer().append("")).append(datainfo[14]).toString().equals(jTextField3.getText())){
                        ((DefaultTableModel)jTable2.getModel()).addRow(tableData[i]);
                    }
                }//End For
            }//End If

            SnmpVarBind[][] fourProfileResult = (SnmpVarBind[][]) resultFo;
            Object[][] tableData1 = new Object[0][4];
            // rows is the number of Ethernet sub rules already shown. IP rows are built at array
            // indexes from rows onward, so element = i - rows walks the IP result from 0. With 2
            // Ethernet rows and 3 IP results, i runs 2 to 4 and element runs 0 to 2.
            int rows = jTable2.getRowCount();
            if( fourProfileResult!=null && fourProfileResult.length>0 )
            {
                tableData1 = new Object[fourProfileResult.length+rows][4];

                for(int i=rows;i<rows+fourProfileResult.length;i++)
                {
                    int element = i-rows;
                    // As for Ethernet, the rule ID and sub rule ID come from OID indexes 14 and
                    // 15.
                    long[] mailInfo = fourProfileResult[element][0].getObjectID().toLongArray();
                    tableData1[i][0] = "" + mailInfo[14];
                    tableData1[i][1] = "" + mailInfo[15];
                    tableData1[i][2] = "IP";

                    String disInfo = "";
                    String a = "";
                    String b = "";
                    String c = "";
                    String d = "";
                    String e = "";
                    // f and g hold the source start and end; h and j hold the target start and
                    // end.
                    String f = " " + fourProfileResult[element][0].getVariable().toString();
                    String g = " ~ " + fourProfileResult[element][1].getVariable().toString();
                    String h = " " + fourProfileResult[element][2].getVariable().toString();
                    String j = " ~ " + fourProfileResult[element][3].getVariable().toString();

                    // Same code mapping as the Ethernet case, except that the range labels here
                    // have no colon. Code 8 on the source gives "SA in range", then the start
                    // value, " ~ " and the end value.
                    if (fourProfileResult[element][4].getVariable().toString().
                        equals("1")) {
                        a = "equal:";
                        g = "";
                    }
                    else if (fourProfileResult[element][4].getVariable().toString().
                             equals("2")) {
                        a = "unequal:";
                        g = "";
                    }
                    else if (fourProfileResult[element][4].getVariable().toString().
                             equals("7")) {
                        a = "any";
                        f = "";
                        g = "";
                    }
                    else if (fourProfileResult[element][4].getVariable().toString().
                             equals("8")) {a = "in range";}
                    else if (fourProfileResult[element][4].getVariable().toString().
                             equals("9")) {a = "out range";}

                    if (fourProfileResult[element][5].getVariable().toString().
                        equals("1")) {
                        c = "equal:";
                        j = "";
                    }
                    else if (fourProfileResult[element][5].getVariable().toString().
                             equals("2")) {
                        c = "unequal:";
                        j = "";
                    }
                    else if (fourProfileResult[element][5].getVariable().toString().
                             equals("7")) {
                        c = "any";
                        h = "";
                        j = "";
                    }
                    else if (fourProfileResult[element][5].getVariable().toString().
                             equals("8")) {c = "in range";}
                    else if (fourProfileResult[element][5].getVariable().toString().
                             equals("9")) {c = "out range";}
                    // Example: source code 7 and target code 1 give "SA any , DA equal:" followed
                    // by the target start value.
                    disInfo = "SA " + a + f + g + " , DA " + c + h + j;
                    tableData1[i][3] = disInfo;
                    // As in the Ethernet loop, only sub rules whose rule ID at OID index 14 equals
                    // the shown rule ID are added.
                    if( tableData1!=null && (new StringBuffer().append("")).append(mailInfo[14]).toString().equals(jTextField3.getText())){
                        ((DefaultTableModel)jTable2.getModel()).addRow(tableData1[i]);
                    }
                }//End For
            }//If
        }//End Try
        catch (Exception ex)
        {
        }
    }
    public void closeBtn_actionPerformed(ActionEvent e) {
        // Hiding the modal dialog returns control to the setVisible call in
        // detailBtn_actionPerformed.
        detailDlg.setVisible(false);
    }

    public void cancelBtn_actionPerformed(ActionEvent e) {
        // The form is left as entered; addBtn_actionPerformed resets it the next time the dialog
        // opens.
        cfgDlg.setVisible(false);
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        // Each press starts another query thread running run().
        startQueryThread();
    }

    public void jComboBox1_actionPerformed(ActionEvent e) {
        // The priority choice is enabled only for the two actions that carry a priority. This
        // matches run(), which shows the priority only for codes 3 and 5.
        if(jComboBox1.getSelectedItem().toString().equals("set priority") || jComboBox1.getSelectedItem().toString().equals("retag priority")){
            jComboBox4.setEnabled(true);
        }
        else{
            jComboBox4.setEnabled(false);
        }
    }

    public void jComboBox3_actionPerformed(ActionEvent e) {
        // Direction In: packet type is fixed to UniCast (index 2) and disabled, and eight actions
        // are offered. Direction Out: packet type is enabled and reset to MultiCast, and only four
        // actions are offered.
        if(jComboBox3.getSelectedIndex()==0){
            jComboBox5.setEnabled(false);
            jComboBox5.setSelectedIndex(2);
            // action1 is detached during the rebuild so that removeAllItems and addItem do not run
            // jComboBox1_actionPerformed on a half-built list. Once it is attached again,
            // setSelectedIndex(0) runs it once for "drop", which disables the priority choice.
            jComboBox1.removeActionListener(action1);
            jComboBox1.removeAllItems();
            jComboBox1.addItem("drop");
            jComboBox1.addItem("allow");
            jComboBox1.addItem("set priority");
            jComboBox1.addItem("send to control");
            jComboBox1.addItem("retag priority");
            jComboBox1.addItem("copy to control");
            jComboBox1.addItem("go to next rule");
            jComboBox1.addItem("forward exit");
            jComboBox1.addActionListener(action1);
            jComboBox1.setSelectedIndex(0);
        }
        else if(jComboBox3.getSelectedIndex()==1){
            jComboBox5.setEnabled(true);
            jComboBox5.setSelectedIndex(0);
            jComboBox1.removeActionListener(action1);
            jComboBox1.removeAllItems();
            jComboBox1.addItem("drop");
            jComboBox1.addItem("allow");
            jComboBox1.addItem("go to next rule");
            jComboBox1.addItem("forward exit");
            jComboBox1.addActionListener(action1);
            jComboBox1.setSelectedIndex(0);
        }
    }

    public void jTable1_focusGained(FocusEvent e) {
        // With no selected row nothing changes. Otherwise the three row-level buttons come back
        // on; this is the only path that re-enables them after run() turned them off.
        if(jTable1.getSelectedRow() == -1){
        }
        else{
            deleteBtn.setEnabled(true);
            EnDisableBtn.setEnabled(true);
            detailBtn.setEnabled(true);
        }
    }

    public void delete(){
        // A delete needs a confirmed prompt, no sub rule or interface mapping that references the
        // rule, and a rule shown as disabled. Each refusal re-enables only Refresh and Add and
        // shows a warning.
        if(JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Are you sure to delete?", "Filter Rule", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null)==JOptionPane.YES_OPTION){
            setBusyCursor();
            setBtnState(false);
            // The row comes from the current selection, the same row that enabled Delete in
            // jTable1_focusGained.
            int getrow = jTable1.getSelectedRow();
            String idnum = jTable1.getValueAt(getrow,0).toString();
            String status = jTable1.getValueAt(getrow,4).toString();
            System.out.println("status:" +status);
            // chechDelete also returns true when a lookup fails with an error, so an SNMP error
            // blocks the delete with the same message.
            if(chechDelete(idnum)){
                setNormalCursor();
                refreshBtn.setEnabled(true);
                addBtn.setEnabled(true);
                showMessage("Please delete this rule's sub rule and mapping table first!",this);
            }
            else{
                // The status text comes from the table as run() last filled it, not from a fresh
                // read of the device.
                if(status.equals("enable")){
                    setNormalCursor();
                    refreshBtn.setEnabled(true);
                    addBtn.setEnabled(true);
                    showMessage("Please disable this rule first!",this);
                }
                else{
                    // One binding writes 6 to column 15 at this rule's index. The outcome reaches
                    // setResult, which reloads the table.
                    SnmpVar[] own = {new SnmpInt(6)};
                    //row delete
                    String[] oids  = {".1.3.6.1.4.1.3646.1300.8.1.10.1.1.15."+idnum};
                    String infoText = "Filter Rule Delete";
                    try {
                        miniDslamUtil.setValues(oids,own,SNMPUtil.SET_MULTIPLE_VALUE,infoText);
                    }
                    catch (Exception e) {
                        setNormalCursor();
                    }
                }
            }
        }
    }

    /**
     * Returns true when the rule ID text matches a row in any of three tables: index 14 of an
     * Ethernet or IP sub rule OID, or index 16 of an interface mapping OID. Matching is on the
     * decimal text, so "7" matches 7. It returns false only when all three walks come back without
     * an error and no row matches.
     */
    public boolean chechDelete(String chActString){
        String[] oid = {".1.3.6.1.4.1.3646.1300.8.1.10.2.1.25"};
        String[] oidthree = {".1.3.6.1.4.1.3646.1300.8.1.10.3.1.16"};
        String[] portcheck = {".1.3.6.1.4.1.3646.1300.8.1.10.10.1.4"};
        try {
            Object result = miniDslamUtil.queryValues(oid,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // A walk counts as failed only when it returned nothing and an error string is set. An
            // empty answer without an error counts as no rows.
            if(queryFailed(result)) return true;
            Object resultthr = miniDslamUtil.queryValues(oidthree,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if(queryFailed(resultthr)) return true;
            Object resultpor= miniDslamUtil.queryValues(portcheck,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if(queryFailed(resultpor)) return true;
            // Any result that is not a binding table becomes null, and its loop is skipped.
            SnmpVarBind[][] idactresult = result instanceof SnmpVarBind[][] ? (SnmpVarBind[][])result : null;
            SnmpVarBind[][] hasresult = resultthr instanceof SnmpVarBind[][] ? (SnmpVarBind[][])resultthr : null;
            SnmpVarBind[][] port = resultpor instanceof SnmpVarBind[][] ? (SnmpVarBind[][])resultpor : null;
            if(idactresult!=null && idactresult.length>0) {
                for(int s=0;s<idactresult.length;s++) {
                    long[] getnum = idactresult[s][0].getObjectID().toLongArray();
                    System.out.println("1 oids:" + getnum[14]);
                    if((new StringBuffer().append("")).append(getnum[14]).toString().equals(chActString)){
                        return true;
                    }
                }
            }
            if(hasresult!=null && hasresult.length>0){
                for(int s=0;s<hasresult.length;s++) {
                    long[] getnum = hasresult[s][0].getObjectID().toLongArray();
                    System.out.println("2 oids:" + getnum[14]);
                    if((new StringBuffer().append("")).append(getnum[14]).toString().equals(chActString)){
                        return true;
                    }
                }
            }
            if(port!=null && port.length>0){
                for(int s=0;s<port.length;s++) {
                    long[] getnum = port[s][0].getObjectID().toLongArray();
                    System.out.println("3 oids:" + getnum[16]);
                    if((new StringBuffer().append("")).append(getnum[16]).toString().equals(chActString)){
                        return true;
                    }
                }
            }
        }
        catch (Exception e) {
            // A failure is treated as a reference, so the rule is not deleted unchecked.
            e.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * A null or SnmpNull result gives true only while the helper holds an error string. With no
     * error string the result gives false, and callers treat it as an empty table.
     */
    private boolean queryFailed(Object obj){
        return (obj == null || obj instanceof SnmpNull) && miniDslamUtil.getLastErrorString() != null;
    }

    public void deleteBtn_actionPerformed(ActionEvent e) {
        delete();
    }


    /**
     * Uses a confirm dialog with just the default option as a plain warning, and ignores the
     * answer. self selects the owning window, so warnings from add() sit over the add dialog.
     */
    public void showMessage(String message, JPanel self) {
        JOptionPane.showConfirmDialog(UIUtil.getWindow(self), message, "Filter Rule", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
    }

    /**
     * Validates the form and, if it passes, writes the new rule in one multi-value set, then
     * closes the dialog. The result arrives later through setResult.
     */
    public void add(){
        String addretValue = "";
        int perValue = 0;
        String setCan = jTextField1.getValue().toString();
        // A single get on the action column at the chosen index. Any non-null answer is taken to
        // mean the rule exists, and the dialog stays open with a warning.
        Object setResult = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2."+setCan);
        if(setResult != null)
        {
            showMessage("This Rule ID is existed!",cfgPanel);
        }
        else{
            // Only the text "1" is rejected here. The description must be 1 to 64 characters long.
            if(jTextField1.getValue().toString().equals("1")){
                showMessage("The value of Rule ID should be between 2~300!",cfgPanel);
            }
            else if(jTextField2.getText().length()==0){
                showMessage("The value of Rule Description is empty!",cfgPanel);
            }
            else if(jTextField2.getText().length() > 64){
                showMessage("The value of Rule Description is too long!",cfgPanel);
            }
            else{
                setBusyCursor();
                setBtnState(false);
                int addRuleID = 0;
                // Action text becomes the same codes that run() turns back into text. Code 7 is
                // never produced because jComboBox3_actionPerformed never lists it.
                if(jComboBox1.getSelectedItem().toString().equals("drop")){addRuleID = 1;}
                if(jComboBox1.getSelectedItem().toString().equals("allow")){addRuleID = 2;}
                if(jComboBox1.getSelectedItem().toString().equals("set priority")){addRuleID = 3;}
                if(jComboBox1.getSelectedItem().toString().equals("send to control")){addRuleID = 4;}
                if(jComboBox1.getSelectedItem().toString().equals("retag priority")){addRuleID = 5;}
                if(jComboBox1.getSelectedItem().toString().equals("copy to control")){addRuleID = 6;}
                if(jComboBox1.getSelectedItem().toString().equals("go to next rule")){addRuleID = 8;}
                if(jComboBox1.getSelectedItem().toString().equals("forward exit")){addRuleID = 9;}
                String addDes = jTextField2.getText();
                // perValue stays 0 when the priority combo is disabled. When it is enabled, the
                // index equals the shown digit, so "5" gives 5.
                if(jComboBox4.isEnabled()){
                    perValue = jComboBox4.getSelectedIndex();
                }
                int ruleStatistics = 0;
                // Index 0 maps to code 1 and index 1 to code 2. These are the codes run() shows as
                // enable/disable and in/out.
                if(jComboBox2.getSelectedIndex()==0){ruleStatistics = 1;}
                else if(jComboBox2.getSelectedIndex()==1){ruleStatistics = 2;}

                int directionCurrent = 0;
                if(jComboBox3.getSelectedIndex()==0){directionCurrent = 1;}
                else if(jComboBox3.getSelectedIndex()==1){directionCurrent = 2;}

                // Packet type index becomes the hex text of one bitmap byte, using the bits run()
                // decodes. Index 3 "MultiCast & BroadCast" gives C0 (192 = 128 + 64); index 5
                // "MultiCast & UniCast" gives A0 (160 = 128 + 32).
                if(jComboBox5.getSelectedIndex()==0){
                    addretValue = "80:";
                }
                else if(jComboBox5.getSelectedIndex()==1){
                    addretValue = "40:";
                }
                else if(jComboBox5.getSelectedIndex()==2){
                    addretValue = "20:";
                }
                else if(jComboBox5.getSelectedIndex()==3){
                    addretValue = "C0:";
                }
                else if(jComboBox5.getSelectedIndex()==4){
                    addretValue = "60:";
                }
                else if(jComboBox5.getSelectedIndex()==5){
                    addretValue = "A0:";
                }
                else if(jComboBox5.getSelectedIndex()==6){
                    addretValue = "E0:";
                }
                try {
                    // Which columns are sent depends on which optional combos are enabled. An
                    // enabled priority combo adds column 4, and an enabled packet type combo adds
                    // column 10. Each OID array lines up one to one with its value array, and
                    // column 15 comes first with the value 4. For direction In the packet type
                    // combo is disabled, so no packet type is sent.
                    if(!jComboBox4.isEnabled() && !jComboBox5.isEnabled()) {
                        SnmpVar[] own = {
                            new SnmpInt(4),
                            new SnmpString(addDes),
                            new SnmpInt(addRuleID),
                            new SnmpInt(ruleStatistics),
                            new SnmpInt(directionCurrent)
                        };
                        String[] addoids = {
                            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.15." + setCan,
                            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3." +setCan,
                            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2." +setCan,
                            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6." +setCan,
                            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.8." +setCan
                        };
                    miniDslamUtil.setValues(addoids,own,SNMPUtil.SET_MULTIPLE_VALUE,"Filter Rule Add");
                    }
                    else if(jComboBox4.isEnabled() && !jComboBox5.isEnabled()){
                        SnmpVar[] own = {
                            new SnmpInt(4),
                            new SnmpString(addDes),
                            new SnmpInt(perValue),
                            new SnmpInt(addRuleID),
                            new SnmpInt(ruleStatistics),
                            new SnmpInt(directionCurrent)
                        };
                        String[] addoids = {
                            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.15." + setCan,
                            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3." + setCan,
                            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.4." + setCan,
                            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2." + setCan,
                            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6." + setCan,
                            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.8."+setCan
                        };
                        miniDslamUtil.setValues(addoids,own,SNMPUtil.SET_MULTIPLE_VALUE,"Filter Rule Add");
                    }
                    else if(!jComboBox4.isEnabled() && jComboBox5.isEnabled()){
                        SnmpVar[] own = {
                            new SnmpInt(4),
                            new SnmpString(addDes),
                            new SnmpInt(addRuleID),
                            new SnmpInt(ruleStatistics),
                            new SnmpInt(directionCurrent),
                            new ProfileListBitmap(addretValue)
                        };
                        String[] addoids = {
                            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.15." + setCan,
                            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3." + setCan,
                            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2." + setCan,
                            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6." + setCan,
                            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.8." + setCan,
                            ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.10." +setCan
                        };
                        miniDslamUtil.setValues(addoids,own,SNMPUtil.SET_MULTIPLE_VALUE,"Filter Rule Add");
                    }
                }
                catch (Exception e) {
                    // If setValues throws, only the cursor is restored, and the dialog still
                    // closes below.
                    setNormalCursor();
                }
                // The dialog closes once the set call returns; a failure is reported afterwards
                // through setResult.
                cfgDlg.setVisible(false);
            }
        }
    }

    public void okBtn_actionPerformed(ActionEvent e) {
        add();
    }

    public void jTable1_mouseClicked(MouseEvent e) {
        // A double click runs the same path as the Detail button.
        if(e.getClickCount()>=2){
            detailBtn_actionPerformed(null);
        }
    }

    public void EnDisableBtn_actionPerformed(ActionEvent e) {
        // Toggles the rule's status based on the table text: "enable" writes 2, and anything else
        // writes 1. The value goes to column 5 at the rule's index, the column run() reads as
        // status. The table refresh comes afterwards from setResult.
        setBusyCursor();
        setBtnState(false);
        int getrow = jTable1.getSelectedRow();
        String sIdRule = jTable1.getValueAt(getrow,0).toString();
        String stateStatus = jTable1.getValueAt(getrow,4).toString();
        int sVarTime = 1;
        if(stateStatus.equals("enable")){sVarTime = 2;}
        SnmpVar[] own = {
            new SnmpInt(sVarTime)
        };
        String infoText = "Filter Rule Enable/Disable";
        String[] oids = {".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5."+sIdRule};
        try {
            miniDslamUtil.setValues(oids,own,SNMPUtil.SET_MULTIPLE_VALUE,infoText);
        }
        catch (Exception ee) {
            setNormalCursor();
        }
    }
}
