/*
 * Swing panel that lists and edits Ethernet and IP filter sub-rules held on an SNMP agent, through
 * one SNMPUtil instance. run is the body of a background thread started by startQueryThread. It
 * walks two agent tables and fills three read-only tables: one for each sub-rule kind, plus a
 * combined view. The top combo picks which of the three the scroll pane shows. Two modal dialogs
 * collect a new sub-rule; add0 or add1 validates the input and sends one multi-variable set, and
 * delete sends a single set for the selected row. setResult receives the outcome of configuration
 * requests, reports failures and starts a fresh query. customInit must run before either dialog is
 * opened, because it creates them.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpMACAddress;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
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
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Runnable lets startQueryThread hand this panel to a Thread so that run becomes the query body.
 * ConfigResultListener lets jbInit register the panel with its SNMPUtil, whose events arrive in
 * setResult. customInit, setProperties and destroy are the host-facing methods.
 */
public class FilterSubRule_Screen
    extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener
{
    /**
     * Properties last passed to setProperties; the same values are loaded into po.
     */
    Properties props = null;
    /**
     * Parameter holder that setProperties fills and customInit hands to miniDslamUtil; both use
     * the same instance.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Set to false by startQueryThread and to true by stopQueryThread.
     */
    boolean isThreadStop = false;
    /**
     * Applet given to the second constructor and passed on to the SNMPUtil built in jbInit; stays
     * null with the no-argument constructor.
     */
    private Applet applet = null;
    /**
     * The one SNMP helper behind every query and set on this screen. It is created at the end of
     * jbInit with this panel as its config result listener.
     */
    private SNMPUtil miniDslamUtil = null;

    /**
     * Most recent thread started by startQueryThread; stopQueryThread interrupts it and drops the
     * reference.
     */
    private Thread queryThread = null;
    /**
     * Modal Ethernet sub-rule dialog that holds cfgPanel0; null until customInit creates it with
     * the panel's frame as owner.
     */
    JDialog cfgDlg0 = null;
    /**
     * Modal IP sub-rule dialog that holds cfgPanel1; null until customInit creates it.
     */
    JDialog cfgDlg1 = null;
    /**
     * Octet text fields of jTextField13, the source IP range start, in the order getIPAddressField
     * finds them. ipValue and the key listener both rely on that order.
     */
    private Vector ipAddressFieldVec1 = new Vector();
    /**
     * Octet fields of jTextField14, the destination IP range start.
     */
    private Vector ipAddressFieldVec2 = new Vector();
    /**
     * Octet fields of jTextField15, the source IP range end; add1 compares them with
     * ipAddressFieldVec1.
     */
    private Vector ipAddressFieldVec3 = new Vector();
    /**
     * Octet fields of jTextField16, the destination IP range end; add1 compares them with
     * ipAddressFieldVec2.
     */
    private Vector ipAddressFieldVec4 = new Vector();

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel jLabel1 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    JButton deleteBtn = new JButton();
    JButton addBtn1 = new JButton();
    JButton addBtn0 = new JButton();
    JButton refreshBtn = new JButton();
    /**
     * Combined view with four columns: rule ID, sub-rule ID, the kind string 'Ethernet' or 'IP',
     * and a description. delete reads the kind column to decide which agent table the selected row
     * belongs to.
     */
    MultiColorTable jTable1 =new MultiColorTable();
    /**
     * Ethernet sub-rules with six columns, one formatted cell for each range.
     */
    MultiColorTable jTable2 =new MultiColorTable();
    /**
     * IP sub-rules with four columns: the two IDs plus the formatted source and destination cells.
     */
    MultiColorTable jTable3 =new MultiColorTable();
    JPanel cfgPanel0=new JPanel();
    JPanel cfgPanel1=new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JButton okBtn0 = new JButton();
    JButton cancelBtn0 = new JButton();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    /**
     * Despite its name, a combo of rule IDs for the Ethernet dialog. refreshDlg fills it and
     * clearCfgDlg0 empties it.
     */
    JComboBox jTextField1 = new JComboBox();
    /**
     * Sub-rule ID of the new Ethernet row; add0 uses its value as the last OID index component.
     */
    NumberJSpinner jTextField2=new NumberJSpinner(1,1,1000000,1,"Sub Rule ID");
    JComboBox jComboBox2 = new JComboBox();
    JComboBox jComboBox3 = new JComboBox();
    JComboBox jComboBox4 = new JComboBox();
    JComboBox jComboBox5 = new JComboBox();
    /**
     * MAC start fields: jTextField3 for source, jTextField4 for destination; their end fields are
     * jTextField7 and jTextField8. The mode combos set their editability, and add0 uses that
     * editability to decide which bounds it validates and sends.
     */
    MacAddressField jTextField3 = new MacAddressField();
    MacAddressField jTextField4 = new MacAddressField();
    /**
     * VLAN ID start spinner; its end is jTextField9. For these spinners the enabled state, not
     * editability, marks a bound as in use.
     */
    NumberJSpinner jTextField5 = new NumberJSpinner(1,1,4094,1,"VID Vaule");
    /**
     * Priority start spinner; its end is jTextField10, and both are reset to 0 by the priority
     * mode handler.
     */
    NumberJSpinner jTextField6 = new NumberJSpinner(0,0,7,1,"Priority Vaule");
    MacAddressField jTextField7 = new MacAddressField();
    MacAddressField jTextField8 = new MacAddressField();
    NumberJSpinner jTextField9 = new NumberJSpinner(1,1,4094,1,"VID Value");
    NumberJSpinner jTextField10 = new NumberJSpinner(0,0,7,1,"Priority Vaule");
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel7 = new JPanel();
    JButton cancelBtn1 = new JButton();
    JButton okBtn1 = new JButton();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    /**
     * Combo of rule IDs for the IP dialog, filled by refreshDlg and emptied by clearCfgDlg1.
     */
    JComboBox jTextField11 = new JComboBox();
    NumberJSpinner jTextField12=new NumberJSpinner(1,1,1000000,1,"Sub Rule ID");
    JComboBox jComboBox6 = new JComboBox();
    JComboBox jComboBox7 = new JComboBox();
    /**
     * IP start fields: jTextField13 for source, jTextField14 for destination; the ends are
     * jTextField15 and jTextField16. customInit splits each one into its octet text fields.
     */
    CustomIPAddressField jTextField13 = new CustomIPAddressField();
    CustomIPAddressField jTextField14 = new CustomIPAddressField();
    CustomIPAddressField jTextField15 = new CustomIPAddressField();
    CustomIPAddressField jTextField16 = new CustomIPAddressField();
    JLabel jLabel16 = new JLabel();
    JLabel jLabel17 = new JLabel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * Depth-first walk that appends every JTextField under panel to ipAddressFieldVec in component
     * order, descending into nested JPanels and skipping other components. customInit passes each
     * CustomIPAddressField here, so that type is a JPanel. The order found becomes octets 0 to 3
     * for ipValue. A second call on the same vector appends the fields again.
     */
    public void getIPAddressField(JPanel panel,Vector ipAddressFieldVec)
    {
        for(int i=0;i<panel.getComponentCount();i++)
        {
            Component c = panel.getComponent(i);
            if(c instanceof JTextField)
            {
                ipAddressFieldVec.add((JTextField)c);
            }else if(c instanceof JPanel)
            {
                getIPAddressField((JPanel)c,ipAddressFieldVec);
            }
        }
    }


      /**
       * No-argument constructor used by main; applet stays null, so the SNMPUtil built in jbInit
       * receives null. An exception while building the UI is printed, and the partly built panel
       * is still returned.
       */
      public FilterSubRule_Screen()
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
       * Stores the applet before calling jbInit, because jbInit passes it to the SNMPUtil
       * constructor.
       */
      public FilterSubRule_Screen(Applet applet)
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
       * Builds the main panel and both dialog panels, then attaches listener adapters and finally
       * creates the table models and the SNMP helper. The main panel has the view combo at the
       * top, the table scroll pane in the centre and the action buttons at the bottom. The dialogs
       * themselves are created later, in customInit.
       */
      private void jbInit()
        throws Exception
    {
        this.setLayout(borderLayout1);
        jPanel3.setBorder(border1);
        jPanel2.setBorder(border1);
        jPanel2.setLayout(borderLayout2);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jLabel1.setText("Select a kind of Sub Rule: ");

        // Item order matters: indexes 0, 1 and 2 select jTable1, jTable2 and jTable3 in
        // jComboBox1_actionPerformed, deleteBtn_actionPerformed and delete.
        jComboBox1.addItem("All Sub Rule");
        jComboBox1.addItem("Ethernet Sub Rule");
        jComboBox1.addItem("IP Sub Rule");

        jComboBox1.setPreferredSize(new Dimension(150, 22));
        jComboBox1.addActionListener(new FilterSubRule_Screen_jComboBox1_actionAdapter(this));
        deleteBtn.setText("Delete Sub Rule");
        deleteBtn.addActionListener(new FilterSubRule_Screen_deleteBtn_actionAdapter(this));
        addBtn1.setText("Add IP Sub Rule");
        addBtn1.addActionListener(new FilterSubRule_Screen_addBtn1_actionAdapter(this));
        addBtn0.setText("Add Ethernet Sub Rule");
        addBtn0.addActionListener(new FilterSubRule_Screen_addBtn0_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addActionListener(new FilterSubRule_Screen_refreshBtn_actionAdapter(this));
        cfgPanel0.setLayout(borderLayout3);
        jPanel5.setBorder(border1);
        jPanel6.setBorder(border1);
        jPanel6.setPreferredSize(new Dimension(4, 300));
        jPanel6.setLayout(gridBagLayout1);
        okBtn0.setText("OK");
        okBtn0.addActionListener(new FilterSubRule_Screen_okBtn0_actionAdapter(this));
        cancelBtn0.setText("Cancel");
        cancelBtn0.addActionListener(new FilterSubRule_Screen_cancelBtn0_actionAdapter(this));
        jLabel2.setText("Rule ID: ");
        jLabel3.setText("Ethernet Sub Rule ID: ");
        jLabel4.setText("SA Range: ");
        jLabel5.setText("DA Range: ");
        jLabel6.setText("VID Range: ");
        jLabel7.setText("Priority Tag Range: ");
        jLabel8.setText("~");
        jLabel9.setText("~");
        jLabel10.setText("~");
        jLabel11.setText("~");

        // All six mode combos share this item order. add0 and add1 turn the selected index into
        // the agent's mode code, and the handlers use it to decide how many bounds are open.
        jComboBox2.addItem("equal");
        jComboBox2.addItem("unequal");
        jComboBox2.addItem("any");
        jComboBox2.addItem("in range");
        jComboBox2.addItem("out range");

        jComboBox3.addItem("equal");
        jComboBox3.addItem("unequal");
        jComboBox3.addItem("any");
        jComboBox3.addItem("in range");
        jComboBox3.addItem("out range");

        jComboBox4.addItem("equal");
        jComboBox4.addItem("unequal");
        jComboBox4.addItem("any");
        jComboBox4.addItem("in range");
        jComboBox4.addItem("out range");

        jComboBox5.addItem("equal");
        jComboBox5.addItem("unequal");
        jComboBox5.addItem("any");
        jComboBox5.addItem("in range");
        jComboBox5.addItem("out range");

        jComboBox6.addItem("equal");
        jComboBox6.addItem("unequal");
        jComboBox6.addItem("any");
        jComboBox6.addItem("in range");
        jComboBox6.addItem("out range");

        jComboBox7.addItem("equal");
        jComboBox7.addItem("unequal");
        jComboBox7.addItem("any");
        jComboBox7.addItem("in range");
        jComboBox7.addItem("out range");


        // Listeners are attached only after the items are added, so filling the combos does not
        // run the handlers. The first handler runs come from clearCfgDlg0 and clearCfgDlg1 inside
        // customInit.
        jComboBox3.addActionListener(new FilterSubRule_Screen_jComboBox3_actionAdapter(this));
        jComboBox4.addActionListener(new FilterSubRule_Screen_jComboBox4_actionAdapter(this));
        jComboBox5.addActionListener(new FilterSubRule_Screen_jComboBox5_actionAdapter(this));
        jComboBox2.addActionListener(new FilterSubRule_Screen_jComboBox2_actionAdapter(this));
        
        cfgPanel0.setBorder(null);
        cfgPanel1.setLayout(borderLayout4);
        jPanel7.setBorder(border1);
        jPanel4.setBorder(border1);
        jPanel4.setLayout(gridBagLayout2);
        cancelBtn1.setText("Cancel");
        cancelBtn1.addActionListener(new FilterSubRule_Screen_cancelBtn1_actionAdapter(this));
        okBtn1.setText("OK");
        okBtn1.addActionListener(new FilterSubRule_Screen_okBtn1_actionAdapter(this));
        jLabel12.setText("Rule ID: ");
        jLabel13.setText("IP Sub Rule ID: ");
        jLabel14.setText("SA Range: ");
        jLabel15.setText("DA Range: ");
        jLabel16.setText("~");
        jLabel17.setText("~");

        jComboBox6.addActionListener(new FilterSubRule_Screen_jComboBox6_actionAdapter(this));
        jComboBox7.addActionListener(new FilterSubRule_Screen_jComboBox7_actionAdapter(this));
        // These focus listeners are the only place that re-enables deleteBtn after run or
        // setBtnState(false) has disabled it.
        jTable1.addFocusListener(new FilterSubRule_Screen_jTable1_focusAdapter(this));
        jTable2.addFocusListener(new FilterSubRule_Screen_jTable2_focusAdapter(this));
        jTable3.addFocusListener(new FilterSubRule_Screen_jTable3_focusAdapter(this));
        this.add(jPanel2, BorderLayout.CENTER);
        this.add(jPanel3,  BorderLayout.SOUTH);
        jPanel3.add(refreshBtn, null);
        jPanel3.add(addBtn0, null);
        jPanel3.add(addBtn1, null);
        jPanel3.add(deleteBtn, null);
        this.add(jPanel1,  BorderLayout.NORTH);
        jPanel1.add(jLabel1, null);
        jPanel1.add(jComboBox1, null);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER); 
        jPanel5.add(okBtn0, null);
        jPanel5.add(cancelBtn0, null);
        cfgPanel0.add(jPanel5, BorderLayout.SOUTH);
        cfgPanel0.add(jPanel6, BorderLayout.CENTER);
        // jPanel6 grid. Column 0 holds the labels; column 1 holds the rule ID combo, the sub-rule
        // spinner and the four mode combos. Column 2 holds the range starts, column 3 the '~'
        // labels and column 4 the range ends. Rows 0 to 5 are rule ID, sub-rule ID, source MAC,
        // destination MAC, VLAN ID and priority.
        jPanel6.add(jLabel2,              new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                 new Insets(27, 20, 0, 74), 0, 0));

        jPanel6.add(jLabel3,             new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                                GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                new Insets(27, 20, 0, 0), 0, 0));
        jPanel6.add(jTextField1,             new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                                 new Insets(27, 9, 0, 0), 113, 0));
        jPanel6.add(jTextField2,           new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                                 new Insets(24, 9, 0, 0), 113,  0));

        jPanel6.add(jComboBox2,           new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                                                 GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                                                 new Insets(24, 9, 0, 0), 41, 0));
        jPanel6.add(jComboBox3,           new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                                                                 GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                                                 new Insets(22, 9, 0, 0), 41, 0));

        jPanel6.add(jComboBox4,           new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
                                                                 GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                                                 new Insets(21, 9, 0, 0), 41, 0));
        jPanel6.add(jComboBox5,           new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0,
                                                                 GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                                                 new Insets(21, 9, 17, 0), 41, 0));
        jPanel6.add(jTextField6,             new GridBagConstraints(2, 5, 1, 1, 1.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                                 new Insets(21, 23, 17, 0), 137, 0));
        jPanel6.add(jTextField4,              new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                                 new Insets(22, 23, 0, 0), 137, 0));

        jPanel6.add(jTextField5,              new GridBagConstraints(2, 4, 1, 1, 1.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                                 new Insets(21, 23, 0, 0), 137, 0));

        jPanel6.add(jTextField7,              new GridBagConstraints(4, 2, 1, 1, 1.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                                 new Insets(24, 16, 0, 28), 137, 0));

        jPanel6.add(jTextField10,              new GridBagConstraints(4, 5, 1, 1, 1.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                                 new Insets(21, 16, 17, 28), 137, 0));

        jPanel6.add(jTextField8,              new GridBagConstraints(4, 3, 1, 1, 1.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                                 new Insets(22, 16, 0, 28), 137, 0));

        jPanel6.add(jTextField9,              new GridBagConstraints(4, 4, 1, 1, 1.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                                 new Insets(21, 16, 0, 28), 137, 0));

        jPanel6.add(jLabel11,               new GridBagConstraints(3, 5, 1, 1, 0.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                 new Insets(24, 17, 17, 0), 0, 0));

        jPanel6.add(jLabel9,             new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                 new Insets(25, 17, 0, 0), 0, 0));
        jPanel6.add(jLabel10,             new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                 new Insets(24, 17, 0, 0), 0, 0));

        jPanel6.add(jLabel4,            new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                 new Insets(27, 20, 0, 60), 0, 0));

        jPanel6.add(jLabel5,             new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                 new Insets(25, 20, 0, 59), 0, 0));
        jPanel6.add(jLabel6,            new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                 new Insets(24, 20, 0, 56), 0, 0));

        jPanel6.add(jLabel7,             new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                 new Insets(24, 20, 17, 14), 0, 0));

        jPanel6.add(jTextField3,             new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                                 new Insets(24, 23, 0, 0), 137, 0));
        jPanel6.add(jLabel8,          new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                 new Insets(27, 17, 0, 0), 0, 0));
        cfgPanel1.add(jPanel4, BorderLayout.CENTER);
        cfgPanel1.add(jPanel7, BorderLayout.SOUTH);
        jPanel7.add(okBtn1, null);
        jPanel7.add(cancelBtn1, null);
        // jPanel4 follows the jPanel6 column plan with four rows: rule ID, sub-rule ID, source IP
        // and destination IP.
        jPanel4.add(jLabel12,               new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(27, 20, 0, 39), 0, 0));
        jPanel4.add(jLabel15,                   new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(22, 20, 41, 24), 0, 0));
        jPanel4.add(jLabel13,                   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(22, 20, 0, 0), 0, 0));
        jPanel4.add(jLabel14,                     new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(22, 20, 0, 25), 0, 0));
        jPanel4.add(jTextField11,                        new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(27, 18, 0, 0), 115, 0));
        jPanel4.add(jTextField12,                  new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(19, 18, 0, 0), 115, 0));
        jPanel4.add(jComboBox6,               new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(19, 18, 0, 0), 92, 0));
        jPanel4.add(jComboBox7,            new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(19, 18, 41, 0), 92, 0));
        jPanel4.add(jTextField13,                         new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(19, 23, 0, 0), 152, 0));
        jPanel4.add(jTextField14,                         new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                                 new Insets(19, 23, 41, 0), 152, 0));
        jPanel4.add(jTextField15,              new GridBagConstraints(4, 2, 1, 1, 1.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                                 new Insets(19, 21, 0, 15), 152, 0));
        jPanel4.add(jLabel16,              new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                 new Insets(22, 19, 0, 0), 0, 0));

        jPanel4.add(jTextField16,              new GridBagConstraints(4, 3, 1, 1, 1.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                                 new Insets(19, 21, 41, 15), 152, 0));
        jPanel4.add(jLabel17,             new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0,
                                                                 GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                 new Insets(22, 19, 41, 0), 0, 0));
        // cfgPanel0 and cfgPanel1 get fonts separately because they are not inside this panel's
        // component tree.
        initTable();
        UIUtil.setAllComponentFont(this);
          UIUtil.setAllComponentFont(cfgPanel0);
          UIUtil.setAllComponentFont(cfgPanel1);

        // The helper is built last because nothing above needs it; setParameterObject waits until
        // customInit.
        this.miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        this.miniDslamUtil.setConfigResultListener(this);
        
    }
     /**
      * Installs a non-editable DefaultTableModel on each table and adds the headers. Column counts
      * must match the row widths run builds: four for jTable1, six for jTable2 and four for
      * jTable3.
      */
     public void initTable()
    {
        jTable1.setModel(new DefaultTableModel(){
          public boolean isCellEditable(int row, int column){
            return false;
          }
        });
        jTable2.setModel(new DefaultTableModel(){
          public boolean isCellEditable(int row, int column){
            return false;
          }
        });
        jTable3.setModel(new DefaultTableModel(){
          public boolean isCellEditable(int row, int column){
            return false;
          }
        });

        DefaultTableModel model =(DefaultTableModel)jTable1.getModel();
        model.addColumn("Rule ID");
        model.addColumn("Sub Rule ID");
        model.addColumn("Type");
        model.addColumn("Description");

        DefaultTableModel model1 =(DefaultTableModel)jTable2.getModel();
        model1.addColumn("Rule ID");
        model1.addColumn("Ethernet Sub Rule ID");
        model1.addColumn("Source MAC Address Range");
        model1.addColumn("Destination MAC Address Range");
        model1.addColumn("VLAN ID Range");
        model1.addColumn("Priority Tag Range");

        DefaultTableModel model2 =(DefaultTableModel)jTable3.getModel();
        model2.addColumn("Rule ID");
        model2.addColumn("IP Sub Rule ID");
        model2.addColumn("Source MAC Address Range");
        model2.addColumn("Destination MAC Address Range");
    }
    
    /**
     * Puts each config panel into its dialog, sizes it, makes it modal and centres it. Because the
     * dialogs are modal, setVisible(true) in the add button handlers does not return until OK or
     * Cancel hides the dialog. cfgDlg0 and cfgDlg1 must already exist, which is why only
     * customInit calls this, right after creating them.
     */
    void initDlg()
    {
        cfgDlg0.getContentPane().add(cfgPanel0);
        cfgDlg0.setSize(650,400);
        cfgDlg0.setModal(true);
        cfgDlg0.setTitle("Ethernet Sub Rule");
        UIUtil.centerWindow(cfgDlg0);

         cfgDlg1.getContentPane().add(cfgPanel1);
        cfgDlg1.setSize(650,300);
        cfgDlg1.setModal(true);
        cfgDlg1.setTitle("IP Sub Rule");
        UIUtil.centerWindow(cfgDlg1);
    }
    /**
     * Second stage of setup. It hands po to the SNMP helper, splits the four IP fields into octet
     * fields and wires each one to a listener. It then creates both dialogs, resets their fields,
     * and finally calls jComboBox1_actionPerformed(null), which shows a table and starts the first
     * query.
     */
    public void customInit(Applet applet)
      {
        miniDslamUtil.setParameterObject(po);
        getIPAddressField(jTextField13,ipAddressFieldVec1);
        getIPAddressField(jTextField14,ipAddressFieldVec2);
        getIPAddressField(jTextField15,ipAddressFieldVec3);
        getIPAddressField(jTextField16,ipAddressFieldVec4);
        for (int i = 0; i < ipAddressFieldVec1.size(); i++) {
            JTextField tf = (JTextField)ipAddressFieldVec1.get(i);
            // Each octet field gets its own listener holding its index i, so a period typed in
            // octet i moves focus to octet i+1 of the same address.
            IPAddressField_IPAddressField_conn conn = new IPAddressField_IPAddressField_conn(this,tf,i,ipAddressFieldVec1);
            tf.addMouseListener(conn);
            tf.addFocusListener(conn);
            tf.addKeyListener(conn);
          }
           for (int i = 0; i < ipAddressFieldVec2.size(); i++) {
            JTextField tf = (JTextField)ipAddressFieldVec2.get(i);
            IPAddressField_IPAddressField_conn conn = new IPAddressField_IPAddressField_conn(this,tf,i,ipAddressFieldVec2);
            tf.addMouseListener(conn);
            tf.addFocusListener(conn);
            tf.addKeyListener(conn);
          }
          for (int i = 0; i < ipAddressFieldVec3.size(); i++) {
            JTextField tf = (JTextField)ipAddressFieldVec3.get(i);
            IPAddressField_IPAddressField_conn conn = new IPAddressField_IPAddressField_conn(this,tf,i,ipAddressFieldVec3);
            tf.addMouseListener(conn);
            tf.addFocusListener(conn);
            tf.addKeyListener(conn);
          }
           for (int i = 0; i < ipAddressFieldVec4.size(); i++) {
            JTextField tf = (JTextField)ipAddressFieldVec4.get(i);
            IPAddressField_IPAddressField_conn conn = new IPAddressField_IPAddressField_conn(this,tf,i,ipAddressFieldVec4);
            tf.addMouseListener(conn);
            tf.addFocusListener(conn);
            tf.addKeyListener(conn);
          }
        // The owner of both dialogs comes from UIUtil.getFrame on this panel.
        cfgDlg0 = new JDialog(UIUtil.getFrame(this));
        cfgDlg1 = new JDialog(UIUtil.getFrame(this));
        initDlg();
        // Clearing selects 'any' in every mode combo. setSelectedIndex fires the combo's action
        // listener, so the bound fields are also locked and reset.
        clearCfgDlg0();
        clearCfgDlg1();
        // Passing null works because the handler ignores its event. With the initial index 0 it
        // shows jTable1 and starts the query thread.
        jComboBox1_actionPerformed(null);    
      }
      /**
       * Stops the background query thread; nothing else is released here.
       */
      public void destroy()
      {
        stopQueryThread();
      }
     
      /**
       * po is the same object customInit hands to miniDslamUtil, so these parameters reach the
       * SNMP helper.
       */
      public void setProperties(Properties props)
      {
        this.props = props;
        po.setParameters(props);
      }
      /**
       * Enables or disables all four main buttons together. add0, add1, delete and run disable
       * them before doing SNMP work.
       */
      public void setBtnState(boolean b)
      {
        refreshBtn.setEnabled(b);
        addBtn0.setEnabled(b);
        addBtn1.setEnabled(b);
        deleteBtn.setEnabled(b);
      }
      /**
       * Body of the query thread. It clears all three tables, walks the Ethernet and IP sub-rule
       * tables, and formats each row into jTable2 or jTable3. It then appends every Ethernet row,
       * followed by every IP row, to jTable1 with a one-line description. An exception is printed,
       * and the buttons and cursor are still restored at the end.
       */
      public void run()
      {
        setBusyCursor();
        setBtnState(false);
        clearScreen();
      
        // Columns are read back by position: 0 to 3 are MAC bounds, 4 to 7 are VLAN ID and
        // priority bounds, and 8 to 11 are the four mode codes. These are the same column OIDs
        // that add0 writes.
        String[] oids ={".1.3.6.1.4.1.3646.1300.8.1.10.2.1.3",
                        ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.4",
                        ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.5",
                        ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.6",
                        ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.9",
                        ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.10",
                        ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.11",
                        ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.12",
                        ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.17",
                        ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.18",
                        ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.20",
                        ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.21",
                        };

        // Positions 0 to 3 are source start, source end, destination start and destination end; 4
        // and 5 are the two mode codes. add1 writes the same column OIDs.
        String[] oids1 ={".1.3.6.1.4.1.3646.1300.8.1.10.3.1.3",
                        ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.4",
                        ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.5",
                        ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.6",
                        ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.9",
                        ".1.3.6.1.4.1.3646.1300.8.1.10.3.1.10"};
        try
        {
          
          // Both walks run before either result is checked, so a failure in either one produces a
          // single error report.
          Object result =  miniDslamUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
          Object result1 =  miniDslamUtil.queryValues(oids1,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
          if((result == null) || (result instanceof SnmpNull) || (result1 == null) || (result1 instanceof SnmpNull))
            {
              // A timeout gets a fixed message; any other failure shows the helper's last error
              // string. The method returns early only when an error string exists; otherwise it
              // continues with the results as returned.
              if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) 
            {
              SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                  "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            }
              else if(miniDslamUtil.getLastErrorString()!=null)
              {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
              }
              
            // On this early path only refresh is re-enabled; the add and delete buttons stay as
            // setBtnState(false) left them.
            refreshBtn.setEnabled(true);
            setNormalCursor();
            if(miniDslamUtil.getLastErrorString()==null)
            {
            }
            else
            {
              return;
            }
          }
          // Each result is read as rows of varbinds, indexed by the position of the column in its
          // oids array.
          SnmpVarBind[][] values = (SnmpVarBind[][])result;
          SnmpVarBind[][] values1 = (SnmpVarBind[][])result1;
          // Empty defaults keep the combined-row arithmetic below valid when either walk yields no
          // rows.
          Object[][] rows = new Object[0][4];
          Object[][] rows0 = new Object[0][6];
          Object[][] rows1 = new Object[0][4];
          if (values != null)
          {
            if(values.length>0)
            {
            
            rows0 = new Object[values.length][6];
            for(int i=0;i<values.length;i++)
            {
              // The OID of the row's first varbind carries the row index. Its last two
              // sub-identifiers are the rule ID and sub-rule ID, so an OID ending .5.3 gives rule
              // 5, sub-rule 3.
              long[] objIDInts = values[i][0].getObjectID().toLongArray();
              rows0[i][0] = "" + objIDInts[objIDInts.length-2];
              rows0[i][1] = "" + objIDInts[objIDInts.length-1];
              String equal1 ="";
              String unequal1 ="";
              String any1 ="";
              String inRange1 ="";
              String outRange1 ="";
              String equal2 ="";
              String unequal2 ="";
              String any2 ="";
              String inRange2 ="";
              String outRange2 ="";

              String[] hextemp = new String[6];
              String hexMASTR="";
              String hexMAETR="";
              String hexMADSTR="";
              String hexMADETR="";
              // Format each MAC address value as six two-digit hex octets
              for(int i1=0;i1<6;i1++)
              {
                // Each of the first six characters of the value's string form is treated as one
                // octet and written as lowercase hex, padded to two digits. For example, character
                // code 10 becomes '0a' and code 171 becomes 'ab'. A string shorter than six
                // characters makes charAt throw, and the outer catch prints the exception.
                hextemp[i1] = Integer.toHexString(values[i][0].getVariable().toString().charAt(i1));
                if(hextemp[i1].length()==1)
                {
                  hextemp[i1] = "0" + hextemp[i1];
                }
               
              }
            
              // Start bounds get a leading space and end bounds a leading ' ~ ', so a range reads
              // ' 00:00:00:00:00:01 ~ 00:00:00:00:00:09' after the mode label.
              hexMASTR = " " + hextemp[0] + ":" + hextemp[1] + ":" + hextemp[2] + ":" + hextemp[3] + ":" + hextemp[4] + ":" + hextemp[5];
              for(int i1=0;i1<6;i1++)
              {
                hextemp[i1] = Integer.toHexString(values[i][1].getVariable().toString().charAt(i1));
                if(hextemp[i1].length()==1)
                {
                  hextemp[i1] = "0" + hextemp[i1];
                }
               
              }
              hexMAETR = " ~ " + hextemp[0] + ":" + hextemp[1] + ":" + hextemp[2] + ":" + hextemp[3] + ":" + hextemp[4] + ":" + hextemp[5];

              for(int i1=0;i1<6;i1++)
              {
                hextemp[i1] = Integer.toHexString(values[i][2].getVariable().toString().charAt(i1));
                if(hextemp[i1].length()==1)
                {
                  hextemp[i1] = "0" + hextemp[i1];
                }
               
              }
              hexMADSTR = " " + hextemp[0] + ":" + hextemp[1] + ":" + hextemp[2] + ":" + hextemp[3] + ":" + hextemp[4] + ":" + hextemp[5];

              for(int i1=0;i1<6;i1++)
              {
                hextemp[i1] = Integer.toHexString(values[i][3].getVariable().toString().charAt(i1));
                if(hextemp[i1].length()==1)
                {
                  hextemp[i1] = "0" + hextemp[i1];
                }
               
              }
              hexMADETR = " ~ " + hextemp[0] + ":" + hextemp[1] + ":" + hextemp[2] + ":" + hextemp[3] + ":" + hextemp[4] + ":" + hextemp[5];

              // VLAN ID and priority bounds are shown as returned, with the same space and ' ~ '
              // prefixes as the MAC bounds.
              String VIDSTRAngetr = " " + values[i][4].getVariable().toString();
              String VIDETRAngstr = " ~ " + values[i][5].getVariable().toString();
              String PrioritySTRAngetr = " " + values[i][6].getVariable().toString();
              String PriorityETRAngstr = " ~ " + values[i][7].getVariable().toString();
              // Mode code 1 or 2 keeps only the start bound, 7 drops both bounds, and 8 or 9 keeps
              // both. Any other code leaves every label empty and shows both bounds. For example,
              // code 8 with bounds 00:00:00:00:00:01 and 00:00:00:00:00:09 gives 'in range:
              // 00:00:00:00:00:01 ~ 00:00:00:00:00:09'.
              if (values[i][8].getVariable().toString().equals("1"))
              {
                equal1 = "equal:";
                hexMAETR = "";
              }
              else if (values[i][8].getVariable().toString().equals("2"))
              {
                unequal1 = "unequal:";
                hexMAETR = "";
              }
              else if (values[i][8].getVariable().toString().equals("7"))
              {
                any1 = "any";
                hexMASTR = "";
                hexMAETR = "";
              }
              else if (values[i][8].getVariable().toString().equals("8"))
              {
                inRange1 = "in range:";
              }else if (values[i][8].getVariable().toString().equals("9"))
              {
                outRange1 = "out range:";
              }

              // The destination MAC cell follows the same rules, driven by mode column 9.
              if (values[i][9].getVariable().toString().equals("1"))
              {
                equal2 = "equal:";
                hexMADETR = "";
              }
              else if (values[i][9].getVariable().toString().equals("2"))
              {
                unequal2 = "unequal:";
                hexMADETR = "";
              }
              else if (values[i][9].getVariable().toString().equals("7"))
              {
                any2 = "any";
                hexMADSTR = "";
                hexMADETR = "";
              }
              else if (values[i][9].getVariable().toString().equals("8"))
              {
                inRange2 = "in range:";
              }else if (values[i][9].getVariable().toString().equals("9"))
              {
                outRange2 = "out range:";
              }
              String equal3 ="";
              String unequal3 ="";
              String any3 ="";
              String inRange3 ="";
              String outRange3 ="";
              String equal4 ="";
              String unequal4 ="";
              String any4 ="";
              String inRange4 ="";
              String outRange4 ="";
              // VLAN ID uses mode column 10 and priority uses column 11, with the same rules; code
              // 1 with a start of 100 gives 'equal: 100'.
              if (values[i][10].getVariable().toString().equals("1"))
              {
                equal3 = "equal:";
                VIDETRAngstr = "";
              }
              else if (values[i][10].getVariable().toString().equals("2"))
              {
                unequal3 = "unequal:";
                VIDETRAngstr = "";
              }
              else if (values[i][10].getVariable().toString().equals("7"))
              {
                any3 = "any";
                VIDSTRAngetr = "";
                VIDETRAngstr = "";
              }
              else if (values[i][10].getVariable().toString().equals("8"))
              {
                inRange3 = "in range:";
              }else if (values[i][10].getVariable().toString().equals("9"))
              {
                outRange3 = "out range:";
              }
              if (values[i][11].getVariable().toString().equals("1"))
              {
                equal4 = "equal:";
                PriorityETRAngstr = "";
              }
              else if (values[i][11].getVariable().toString().equals("2"))
              {
                unequal4 = "unequal:";
                PriorityETRAngstr = "";
              }
              else if (values[i][11].getVariable().toString().equals("7"))
              {
                any4 = "any";
                PrioritySTRAngetr = "";
                PriorityETRAngstr = "";
              }
              else if (values[i][11].getVariable().toString().equals("8"))
              {
                inRange4 = "in range:";
              }else if (values[i][11].getVariable().toString().equals("9"))
              {
                outRange4 = "out range:";
              }
              // At most one match mode label per column is non-empty
              rows0[i][2] = equal1 + unequal1 + any1 + inRange1 + outRange1 + hexMASTR + hexMAETR;
              rows0[i][3] = equal2 + unequal2 + any2 + inRange2 + outRange2 + hexMADSTR + hexMADETR;
              rows0[i][4] = equal3 + unequal3 + any3 + inRange3 + outRange3 + VIDSTRAngetr + VIDETRAngstr;
              rows0[i][5] = equal4 + unequal4 + any4 + inRange4 + outRange4 + PrioritySTRAngetr + PriorityETRAngstr;

              // Each row is added to the model as soon as it is built, so jTable2 fills row by row
              // from this thread.
              if (rows0 != null)
              {
                ((DefaultTableModel)jTable2.getModel()).addRow(rows0[i]);
              }

            }
          }
          }



         if (values1 != null)
          {
            if(values1.length>0)
            {
            
            // Rule and sub-rule IDs come from the last two OID components, as for the Ethernet
            // rows; the four-column rows feed jTable3.
            rows1 = new Object[values1.length][4];
            for(int i=0;i<values1.length;i++)
            {
              long[] objIDInts = values1[i][0].getObjectID().toLongArray();
              rows1[i][0] = "" + objIDInts[objIDInts.length-2];
              rows1[i][1] = "" + objIDInts[objIDInts.length-1];
              String equal1 ="";
              String unequal1 ="";
              String any1 ="";
              String inRange1 ="";
              String outRange1 ="";
              String equal2 ="";
              String unequal2 ="";
              String any2 ="";
              String inRange2 ="";
              String outRange2 ="";

              String IPSTRANGE = " " + values1[i][0].getVariable().toString();
              String IPETRANGE = " ~ " + values1[i][1].getVariable().toString();
              String IPSTRANGE1 = " " + values1[i][2].getVariable().toString();
              String IPETRANGE1 = " ~ " + values1[i][3].getVariable().toString();

              if (values1[i][4].getVariable().toString().equals("1"))
              {
                equal1 = "equal:";
                IPETRANGE = "";
              }
              else if (values1[i][4].getVariable().toString().equals("2"))
              {
                unequal1 = "unequal:";
                IPETRANGE = "";
              }
              else if (values1[i][4].getVariable().toString().equals("7"))
              {
                any1 = "any";
                IPSTRANGE = "";
                IPETRANGE = "";
              }
              else if (values1[i][4].getVariable().toString().equals("8"))
              {
                inRange1 = "in range";
              }else if (values1[i][4].getVariable().toString().equals("9"))
              {
                outRange1 = "out range";
              }

              if (values1[i][5].getVariable().toString().equals("1"))
              {
                equal2 = "equal:";
                IPETRANGE1 = "";
              }
              else if (values1[i][5].getVariable().toString().equals("2"))
              {
                unequal2 = "unequal:";
                IPETRANGE1 = "";
              }
              else if (values1[i][5].getVariable().toString().equals("7"))
              {
                any2 = "any";
                IPSTRANGE1= "";
                IPETRANGE1= "";
              }
              else if (values1[i][5].getVariable().toString().equals("8"))
              {
                inRange2 = "in range";
              }else if (values1[i][5].getVariable().toString().equals("9"))
              {
                outRange2 = "out range";
              }


              rows1[i][2] = equal1 + unequal1 + any1 + inRange1 + outRange1 + IPSTRANGE + IPETRANGE;
              rows1[i][3] = equal2 + unequal2 + any2 + inRange2 + outRange2 + IPSTRANGE1 + IPETRANGE1;

              if (rows1 != null)
              {
                ((DefaultTableModel)jTable3.getModel()).addRow(rows1[i]);
              }

            }
          }
          }
          // In the combined array, Ethernet rows take indexes 0 to rows0.length-1 and IP rows
          // follow. With 3 Ethernet rows and 2 IP rows, the IP rows land at indexes 3 and 4 and
          // read rows1[0] and rows1[1].
          if((rows0.length+rows1.length)>0)
          {
            rows = new Object[rows0.length+rows1.length][4];
                for(int i=0;i<rows0.length;i++)
                {

                  rows[i][0]=rows0[i][0];
                  rows[i][1]=rows0[i][1];
                  // delete matches the exact strings 'Ethernet' and 'IP' in this column to choose
                  // which agent table to send its set to.
                  rows[i][2]="Ethernet";
                  // The description joins the four formatted cells, for example 'SA any , DA
                  // equal: 00:00:00:00:00:01 , VLAN ID any , Priority Tag any'.
                  rows[i][3]= "SA "+ rows0[i][2]+" , DA " + rows0[i][3]+" , VLAN ID "+ rows0[i][4] +" , Priority Tag "+ rows0[i][5];

                  if (rows != null)
                  {
                    ((DefaultTableModel)jTable1.getModel()).addRow(rows[i]);
                  }


                }

             for(int j=rows0.length;j<(rows0.length+rows1.length);j++)
                {

                  rows[j][0]=rows1[j-rows0.length][0];
                  rows[j][1]=rows1[j-rows0.length][1];
                  rows[j][2]="IP";
                  rows[j][3]= ("SA " + rows1[j-rows0.length][2]+" , DA "+ rows1[j-rows0.length][3]);

                  if (rows != null)
                  {
                    ((DefaultTableModel)jTable1.getModel()).addRow(rows[j]);
                  }

                }
          }
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
        // Reached after success, after an exception, or after an error that had no error string.
        // deleteBtn stays disabled until a table with a selected row gains focus.
        refreshBtn.setEnabled(true);
        addBtn0.setEnabled(true);
        addBtn1.setEnabled(true);
        setNormalCursor();
        refreshBtn.requestFocus();
        
      }

      /**
       * Handles events from the helper this panel registered with in jbInit. It re-enables refresh
       * and both add buttons, reports a timeout or passes other failures to
       * SNMPUtil.showSingleConfigResult, then starts a fresh query whether or not the set
       * succeeded. It also restores the busy cursor that add0, add1 or delete left behind.
       */
      public void setResult(ConfigResultEvent event)
      {
        refreshBtn.setEnabled(true);
        addBtn0.setEnabled(true);
        addBtn1.setEnabled(true);
        Vector vecResult = SNMPUtil.getConfigResult(event);
        if(!SNMPUtil.isConfigSuccess(vecResult))
        {
          if(SNMPUtil.isTimeOut(vecResult))
          {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
          }
          else
          {
            SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),vecResult);
          }
        }
        startQueryThread();
        setNormalCursor();
      }
      /**
       * Empties the IP rule ID combo and resets the sub-rule ID to 1 and both modes to 'any'. Each
       * setSelectedIndex fires the combo's handler, which locks the address fields at 0.0.0.0.
       * refreshDlg must run afterwards to refill the rule IDs.
       */
      public void clearCfgDlg1()
      {
        jTextField11.removeAllItems();
        jTextField12.setValue(new Integer("1"));
        jComboBox6.setSelectedIndex(2);
        jComboBox7.setSelectedIndex(2);
      }
      /**
       * Empties the Ethernet rule ID combo and resets the sub-rule ID to 1 and all four modes to
       * 'any'. The fired handlers lock and clear every bound field.
       */
      public void clearCfgDlg0()
      {
        jTextField1.removeAllItems();
        jTextField2.setValue(new Integer("1"));
        jComboBox2.setSelectedIndex(2);
        jComboBox3.setSelectedIndex(2);
        jComboBox4.setSelectedIndex(2);
        jComboBox5.setSelectedIndex(2);
      }
      /**
       * Setting the row count to 0 empties each model but keeps the columns added by initTable.
       */
      public void clearScreen()
      {
        ( (DefaultTableModel) jTable1.getModel()).setRowCount(0);
        ( (DefaultTableModel) jTable2.getModel()).setRowCount(0);
        ( (DefaultTableModel) jTable3.getModel()).setRowCount(0);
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
       * Each call starts a new thread running run and replaces the stored reference. It is called
       * from the view combo handler, the refresh button handler and setResult.
       */
      public void startQueryThread()
      {
        isThreadStop = false;
         queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
      }
     
      /**
       * Raises the stop flag, interrupts the current query thread if there is one, and forgets it.
       */
      public void stopQueryThread()
      {
        isThreadStop = true;
        if (queryThread != null)
          queryThread.interrupt();
        queryThread = null;
      }
      /**
       * Standalone harness: builds the panel with the no-argument constructor inside a frame, then
       * passes it to SNMPUtil.initForTest once the frame is visible.
       */
      public static void main(String[] args)
      {
        JFrame frame = new JFrame();
        frame.setTitle("Access Control List");
        frame.setSize(400,360);
        FilterSubRule_Screen screen = new FilterSubRule_Screen();
        frame.getContentPane().add(screen);
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest(screen);
      }
    
    
     /**
      * Puts the table for the chosen index into the scroll pane's viewport (0 combined, 1
      * Ethernet, 2 IP) and re-queries, so switching views always reloads all three tables. The
      * event argument is ignored, which is why customInit can pass null.
      */
     public void jComboBox1_actionPerformed(ActionEvent e)
    {
     if (jComboBox1.getSelectedIndex() == 0)
      {
          jScrollPane1.getViewport().removeAll();
          jScrollPane1.getViewport().add(jTable1);
      }
      else if (jComboBox1.getSelectedIndex() == 1)
      {
          jScrollPane1.getViewport().removeAll();
          jScrollPane1.getViewport().add(jTable2);

      }
      else if (jComboBox1.getSelectedIndex() == 2)
      {
          jScrollPane1.getViewport().removeAll();
          jScrollPane1.getViewport().add(jTable3);
      }
      startQueryThread();
    }
    /**
     * Source MAC mode handler. Indexes 0 and 1 leave only the start field editable, 2 locks both
     * fields, and 3 and 4 open both; every branch clears both texts. add0 reads the same
     * editability to decide which bounds to check and send.
     */
    public void jComboBox2_actionPerformed(ActionEvent e)
    {
  
      if (jComboBox2.getSelectedIndex() == 0)
      {
        jTextField3.setEditable(true);
        jTextField7.setEditable(false);
        jTextField3.setText("");
        jTextField7.setText("");
      }
      else if (jComboBox2.getSelectedIndex() == 1)
      {
        jTextField3.setEditable(true);
        jTextField7.setEditable(false);
        jTextField3.setText("");
        jTextField7.setText("");
      }
      else if (jComboBox2.getSelectedIndex() == 2)
      {
        jTextField3.setEditable(false);
        jTextField7.setEditable(false);
        jTextField3.setText("");
        jTextField7.setText("");
      }

      else if (jComboBox2.getSelectedIndex() == 3)
      {
        jTextField3.setEditable(true);
        jTextField7.setEditable(true);
        jTextField3.setText("");
        jTextField7.setText("");
      }
      else if (jComboBox2.getSelectedIndex() == 4)
      {
        jTextField3.setEditable(true);
        jTextField7.setEditable(true);
        jTextField3.setText("");
        jTextField7.setText("");
      }
    }
     /**
      * Destination MAC version of jComboBox2_actionPerformed, applying the same index rules to
      * jTextField4 and jTextField8.
      */
     public void jComboBox3_actionPerformed(ActionEvent e)
    {
  
      if (jComboBox3.getSelectedIndex() == 0)
      {
        jTextField4.setEditable(true);
         jTextField8.setEditable(false);
        jTextField4.setText("");
        jTextField8.setText("");
      }
      else if (jComboBox3.getSelectedIndex() == 1)
      {
        jTextField4.setEditable(true);
         jTextField8.setEditable(false);
        jTextField4.setText("");
        jTextField8.setText("");
      }
      else if (jComboBox3.getSelectedIndex() == 2)
      {
        jTextField4.setEditable(false);
         jTextField8.setEditable(false);
        jTextField4.setText("");
        jTextField8.setText("");
      }

      else if (jComboBox3.getSelectedIndex() == 3)
      {
        jTextField4.setEditable(true);
         jTextField8.setEditable(true);
        jTextField4.setText("");
        jTextField8.setText("");
      }
      else if (jComboBox3.getSelectedIndex() == 4)
      {
        jTextField4.setEditable(true);
         jTextField8.setEditable(true);
        jTextField4.setText("");
        jTextField8.setText("");
      }
    }
    /**
     * VLAN ID mode handler. Unlike the MAC handlers it toggles the enabled state rather than
     * editability, and it resets both spinners to 1. add0 tests isEnabled on these spinners, so
     * the two must stay in step.
     */
    public void jComboBox4_actionPerformed(ActionEvent e)
    {

      if (jComboBox4.getSelectedIndex() == 0)
      {
        jTextField5.setEnabled(true);
        jTextField9.setEnabled(false);
        jTextField5.setValue(new Integer("1"));
        jTextField9.setValue(new Integer("1"));
      }
      else if (jComboBox4.getSelectedIndex() == 1)
      {
        jTextField5.setEnabled(true);
        jTextField9.setEnabled(false);
        jTextField5.setValue(new Integer("1"));
        jTextField9.setValue(new Integer("1"));
      }
      else if (jComboBox4.getSelectedIndex() == 2)
      {
          jTextField5.setEnabled(false);
          jTextField9.setEnabled(false);
          jTextField5.setValue(new Integer("1"));
          jTextField9.setValue(new Integer("1"));
      }
      else if (jComboBox4.getSelectedIndex() == 3)
      {
          jTextField5.setEnabled(true);
          jTextField9.setEnabled(true);
          jTextField5.setValue(new Integer("1"));
          jTextField9.setValue(new Integer("1"));
      }
      else if (jComboBox4.getSelectedIndex() == 4)
      {
          jTextField5.setEnabled(true);
          jTextField9.setEnabled(true);
          jTextField5.setValue(new Integer("1"));
          jTextField9.setValue(new Integer("1"));
      }
    }
     /**
      * Priority version of jComboBox4_actionPerformed for jTextField6 and jTextField10; both
      * spinners are reset to 0.
      */
     public void jComboBox5_actionPerformed(ActionEvent e)
    {

      if (jComboBox5.getSelectedIndex() == 0)
      {
        jTextField6.setEnabled(true);
        jTextField10.setEnabled(false);
        jTextField6.setValue(new Integer("0"));
        jTextField10.setValue(new Integer("0"));
      }
      else if (jComboBox5.getSelectedIndex() == 1)
      {
        jTextField6.setEnabled(true);
        jTextField10.setEnabled(false);
        jTextField6.setValue(new Integer("0"));
        jTextField10.setValue(new Integer("0"));
      }
      else if (jComboBox5.getSelectedIndex() == 2)
      {
          jTextField6.setEnabled(false);
          jTextField10.setEnabled(false);
          jTextField6.setValue(new Integer("0"));
          jTextField10.setValue(new Integer("0"));
      }
      else if (jComboBox5.getSelectedIndex() == 3)
      {
          jTextField6.setEnabled(true);
          jTextField10.setEnabled(true);
          jTextField6.setValue(new Integer("0"));
          jTextField10.setValue(new Integer("0"));
      }
      else if (jComboBox5.getSelectedIndex() == 4)
      {
          jTextField6.setEnabled(true);
          jTextField10.setEnabled(true);
          jTextField6.setValue(new Integer("0"));
          jTextField10.setValue(new Integer("0"));
      }
    }
     /**
      * The order matters. Clearing empties the rule ID combo, refreshDlg refills it from the
      * agent, and then the modal dialog blocks here until OK or Cancel hides it.
      */
     public void addBtn0_actionPerformed(ActionEvent e)
    {
      clearCfgDlg0();
      refreshDlg();
      cfgDlg0.setVisible(true);
    }
    /**
     * Hides the dialog without clearing it; the next addBtn0 press clears the fields first.
     */
    public void cancelBtn0_actionPerformed(ActionEvent e)
    {
      cfgDlg0.setVisible(false);
    }
       /**
        * Source IP mode handler with the same index rules as the MAC handlers. It toggles
        * editability of jTextField13 and jTextField15 and sets both to 0.0.0.0. add1 compares the
        * octets only when the end field is editable.
        */
       public void jComboBox6_actionPerformed(ActionEvent e)
    {
  
      if (jComboBox6.getSelectedIndex() == 0)
      {
        jTextField13.setEditable(true);
        jTextField15.setEditable(false);
        jTextField13.setText("0.0.0.0");
        jTextField15.setText("0.0.0.0");
      }
      else if (jComboBox6.getSelectedIndex() == 1)
      {
        jTextField13.setEditable(true);
        jTextField15.setEditable(false);
        jTextField13.setText("0.0.0.0");
        jTextField15.setText("0.0.0.0");
      }
      else if (jComboBox6.getSelectedIndex() == 2)
      {
        jTextField13.setEditable(false);
        jTextField15.setEditable(false);
        jTextField13.setText("0.0.0.0");
        jTextField15.setText("0.0.0.0");
      }

      else if (jComboBox6.getSelectedIndex() == 3)
      {
        jTextField13.setEditable(true);
        jTextField15.setEditable(true);
        jTextField13.setText("0.0.0.0");
        jTextField15.setText("0.0.0.0");
      }
      else if (jComboBox6.getSelectedIndex() == 4)
      {
        jTextField13.setEditable(true);
        jTextField15.setEditable(true);
        jTextField13.setText("0.0.0.0");
        jTextField15.setText("0.0.0.0");
      }
    }
     /**
      * Destination IP version of jComboBox6_actionPerformed for jTextField14 and jTextField16.
      */
     public void jComboBox7_actionPerformed(ActionEvent e)
    {
  
      if (jComboBox7.getSelectedIndex() == 0)
      {
        jTextField14.setEditable(true);
         jTextField16.setEditable(false);
         jTextField14.setText("0.0.0.0");
        jTextField16.setText("0.0.0.0");
      }
      else if (jComboBox7.getSelectedIndex() == 1)
      {
        jTextField14.setEditable(true);
         jTextField16.setEditable(false);
         jTextField14.setText("0.0.0.0");
        jTextField16.setText("0.0.0.0");
      }
      else if (jComboBox7.getSelectedIndex() == 2)
      {
        jTextField14.setEditable(false);
         jTextField16.setEditable(false);
         jTextField14.setText("0.0.0.0");
        jTextField16.setText("0.0.0.0");
      }

      else if (jComboBox7.getSelectedIndex() == 3)
      {
        jTextField14.setEditable(true);
         jTextField16.setEditable(true);
         jTextField14.setText("0.0.0.0");
        jTextField16.setText("0.0.0.0");
      }
      else if (jComboBox7.getSelectedIndex() == 4)
      {
        jTextField14.setEditable(true);
         jTextField16.setEditable(true);
         jTextField14.setText("0.0.0.0");
        jTextField16.setText("0.0.0.0");
      }
    }
     /**
      * Hides the IP dialog; addBtn1 clears it before the next showing.
      */
     public void cancelBtn1_actionPerformed(ActionEvent e)
    {
      cfgDlg1.setVisible(false);
    }
    /**
     * Same sequence as addBtn0_actionPerformed: clear, refill the rule IDs, then block in the
     * modal IP dialog.
     */
    public void addBtn1_actionPerformed(ActionEvent e)
    {
      clearCfgDlg1();
      refreshDlg();
      cfgDlg1.setVisible(true);
    }
     /**
      * Runs a full reload of all three tables on a new thread.
      */
     public void refreshBtn_actionPerformed(ActionEvent e)
    {
      startQueryThread();
    }
     /**
      * Enables delete only when the table gains focus with a row already selected. A selection
      * change inside a table that already has focus does not run this.
      */
     public void jTable1_focusGained(FocusEvent e)
    {
      if (jTable1.getSelectedRow() != -1)
      {
        deleteBtn.setEnabled(true);
      }
    }
    public void jTable2_focusGained(FocusEvent e)
    {
      if (jTable2.getSelectedRow() != -1)
      {
        deleteBtn.setEnabled(true);
      }
    }
    public void jTable3_focusGained(FocusEvent e)
    {
      if (jTable3.getSelectedRow() != -1)
      {
        deleteBtn.setEnabled(true);
      }
    }
     /**
      * Reads the rule and sub-rule IDs from columns 0 and 1 of the selected row in the visible
      * table. It asks checkFilterRule whether the parent rule allows changes, refuses the pair
      * 1,1, and otherwise hands over to delete.
      */
     public void deleteBtn_actionPerformed(ActionEvent e)
    {
      String strFilterRuleID1="";
      String strFilterRuleID2="";
      int selRow;
      // Read the selection from the table currently shown
      MultiColorTable table = jTable1;
      if (jComboBox1.getSelectedIndex() == 1)
      {
          table = jTable2;
      }
      else if (jComboBox1.getSelectedIndex() == 2)
      {
          table = jTable3;
      }
      selRow=table.getSelectedRow();
      strFilterRuleID1 = table.getValueAt(selRow,0).toString();
      strFilterRuleID2 = table.getValueAt(selRow,1).toString();
      if(checkFilterRule(strFilterRuleID1,strFilterRuleID2))
      {
          // Rule 1, sub-rule 1 is rejected here with a message, and no SNMP request is sent.
          if (strFilterRuleID1.equals("1") && strFilterRuleID2.equals("1"))
          {
               showMessage("This Sub Rule ID can't be delete!", this);
          }
          else
          {
              delete();
          }
      }
    }
   
    /**
     * Walks the rule table and returns false, after an error dialog, when a row whose rule index
     * equals value1 has '1' in its fourth queried column; value2 appears only in the message.
     * Every other outcome returns true, including an empty walk, a null result and any exception.
     */
    public boolean checkFilterRule(String value1,String value2)
     {

       String[] oids ={".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2",
                        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3",
                        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.4",
                        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5",
                        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6",
                        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.8",
                        ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.10",
                        ".1.3.6.1.4.1.3646.1300.8.1.10.9.1.2"};
        try
        {
          Object result =  miniDslamUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
          if((result == null) || (result instanceof SnmpNull))
            {
              if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) 
            {
              SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                  "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            }
              else if(miniDslamUtil.getLastErrorString()!=null)
              {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
              }

            refreshBtn.setEnabled(true);
            setNormalCursor();
            if(miniDslamUtil.getLastErrorString()==null)
            {
            }
          }
          SnmpVarBind[][] values = (SnmpVarBind[][])result;

          Object[][] rows = (Object[][])null;
          if(values!=null )
          {
            if(values.length>0)
            {
           
              Object[][] rows0 = new Object[values.length][9];
              for(int i=0;i<rows0.length;i++)
                {

                  long[] objIDInts = values[i][0].getObjectID().toLongArray();
                  // The first column OID has 14 sub-identifiers, so position 14 is the first index
                  // component after it; it is compared with value1 as a decimal string.
                  rows0[i][0] = "" + objIDInts[14];
                  if(("" + objIDInts[14]).equals(value1))
                  {
                      // Position 3 belongs to the fourth OID in the array, and the message treats
                      // '1' there as the rule being enabled.
                      if(values[i][3].getVariable().toString().equals("1"))
                      {
                        JOptionPane.showMessageDialog(null, "The status of filter rule "+objIDInts[14]+" is enable,please first change it to disable,then you can do action on this sub filter rule "+value2, "Error", JOptionPane.ERROR_MESSAGE);
                        return false;
                      }
                  }
                
                }
                 return true;

            }
            else
            {
               return true;
            }
            
          }
          else
          {
            return true;
          }


        }
        catch(Exception e)
        {
          e.printStackTrace();
          return true;
        }
     
    }
    /**
     * After a Yes answer, disables the buttons, sets the busy cursor and reads the selected row's
     * IDs from the visible table. It then sends a single set of the value 6 to the Ethernet or IP
     * sub-rule column at index value1.value2. setResult later restores the buttons and cursor; on
     * an exception only the cursor is reset here.
     */
    public void delete()
    {
      {
      // Asking first means a No answer leaves the buttons and cursor untouched.
      int result = JOptionPane.showConfirmDialog(UIUtil.getWindow(this),"Are you sure to delete?","Filter Rule",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE, null);
      if(result == JOptionPane.YES_OPTION)
      {
          setBusyCursor();
          setBtnState(false);
          int selRow;
          String value1="";
          String value2="";
          if(jComboBox1.getSelectedIndex() == 0)
          {
              selRow = jTable1.getSelectedRow();
              value1 = jTable1.getValueAt(selRow,0).toString();
              value2 = jTable1.getValueAt(selRow,1).toString();
          }
          else if (jComboBox1.getSelectedIndex() == 1)
          {
              selRow = jTable2.getSelectedRow();
              value1 = jTable2.getValueAt(selRow,0).toString();
              value2 = jTable2.getValueAt(selRow,1).toString();
          }
          else if (jComboBox1.getSelectedIndex() == 2)
          {
               selRow = jTable3.getSelectedRow();
              value1 = jTable3.getValueAt(selRow,0).toString();
              value2 = jTable3.getValueAt(selRow,1).toString();
          }
           
          
          
          // Both OIDs are built with the same index, and only one is sent. For rule 3, sub-rule 7
          // they end in '.10.2.1.31.3.7' and '.10.3.1.20.3.7'.
          SnmpVar[] action = new SnmpVar[]{new SnmpInt(6)};
          String[] oids =  new String[]{".1.3.6.1.4.1.3646.1300.8.1.10.2.1.31"+"."+value1+"."+value2};
          String[] oids1 =  new String[]{".1.3.6.1.4.1.3646.1300.8.1.10.3.1.20"+"."+value1+"."+value2};
          try
          {
            if (jComboBox1.getSelectedIndex() == 0)
            {
                selRow=jTable1.getSelectedRow();
                // In the combined view the kind string that run stored in column 2 picks the
                // target table; in the other two views the view itself decides.
                if(jTable1.getValueAt(selRow,2).toString().equals("Ethernet"))
                {
                  miniDslamUtil.setValues(oids,action,SNMPUtil.SET_MULTIPLE_VALUE,"Filter Rule Delete");
                }
                else if(jTable1.getValueAt(selRow,2).toString().equals("IP"))
                {
                  miniDslamUtil.setValues(oids1,action,SNMPUtil.SET_MULTIPLE_VALUE,"Filter Rule Delete");
                }
            }
            else if (jComboBox1.getSelectedIndex() == 1)
            {
                miniDslamUtil.setValues(oids,action,SNMPUtil.SET_MULTIPLE_VALUE,"Filter Rule Delete");
            }
          else if (jComboBox1.getSelectedIndex() == 2)
            {
                 miniDslamUtil.setValues(oids1,action,SNMPUtil.SET_MULTIPLE_VALUE,"Filter Rule Delete");
            }
           
          }
          catch(Exception e)
          {
            setNormalCursor();
          }
        }
      }
    }
    public void okBtn0_actionPerformed(ActionEvent e)
    {
        add0();
    }
    /**
     * Validates the Ethernet dialog and sends one multi-variable set that creates row
     * value1.value2 in the Ethernet sub-rule table. The checks run in order: a rule ID must be
     * chosen, checkFilterRule must allow the rule, the row must not already exist, and then each
     * open range is checked. Every failure shows a warning and returns with the dialog still open.
     */
    public void add0()
    {
      {

          
          if(jTextField1.getSelectedItem()==null)
          {
            showMessage("Please select a Rule ID!",cfgPanel0);
            return;
          }
          String value1=jTextField1.getSelectedItem().toString();
          String value2=jTextField2.getValue().toString();
          if(checkFilterRule(value1,value2))
          {
              // A non-null answer for the row's .31 column means the row already exists; creation
              // and deletion both write to this column.
              Object result =  miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.31"+"."+value1+"."+value2);
              if(result!=null )
              {
                  showMessage("This Sub Rule ID is existed!",cfgPanel0);
                  return;
              }
              // An editable MAC field must hold exactly 17 characters: six two-digit hex octets
              // joined by five colons, as in 00:11:22:33:44:55.
              if((jTextField3.getText().length()!= 17 &&jTextField3.isEditable())||(jTextField7.getText().length()!= 17 &&jTextField7.isEditable()))
              {
                showMessage("The value of SA Range is invalid !",cfgPanel0);
                return;
              }
              // With a two-bound mode, the start must sort strictly before the end as a string.
              // 00:00:00:00:00:01 to 00:00:00:00:00:01 is rejected because compareTo returns 0.
              if(jTextField7.isEditable()&& jTextField3.getText().compareTo(jTextField7.getText().toString()) >= 0)
              {
                showMessage("The value of SA Range is invalid !",cfgPanel0);
                return;
              }
              if((jTextField4.getText().length()!= 17 &&jTextField4.isEditable())||(jTextField8.getText().length()!= 17 &&jTextField8.isEditable()))
              {
                showMessage("The value of DA Range is invalid !",cfgPanel0);
                return;
              }
              if(jTextField8.isEditable()&& jTextField4.getText().compareTo(jTextField8.getText().toString()) >= 0)
              {
                showMessage("The value of DA Range is invalid !",cfgPanel0);
                return;
              }
              // Spinner ranges need start below end, so VID 10 to 10 or 20 to 10 is rejected. The
              // check applies only when the end spinner is enabled, that is, in the in range and
              // out range modes.
              if(jTextField9.isEnabled() && Integer.parseInt(jTextField5.getValue().toString()) >= Integer.parseInt(jTextField9.getValue().toString()))
              {
                showMessage("The value of VID Range is invalid !",cfgPanel0);
                return;
              }
              if(jTextField10.isEnabled() && Integer.parseInt(jTextField6.getValue().toString()) >= Integer.parseInt(jTextField10.getValue().toString()))
              {
                 showMessage("The value of Priority Tag Range is invalid !",cfgPanel0);
                return;

              }

              // From here on the dialog closes whatever the outcome of the set; setResult later
              // re-enables the buttons and reloads the tables.
              setBusyCursor();
              setBtnState(false);

          // Match mode codes: 1 equal, 2 unequal, 7 any, 8 in range, 9 out range
                int value3 = 0;
          // The combo has five fixed items and clearCfgDlg0 always sets a selection, so one branch
          // always assigns the code.
          if(jComboBox2.getSelectedIndex() == 0)
          {
              value3=1;
          }
          else if(jComboBox2.getSelectedIndex() == 1)
          {
              value3=2;

          }
          else if(jComboBox2.getSelectedIndex() == 2)
          {
              value3=7;

          }
          else if(jComboBox2.getSelectedIndex() == 3)
          {
              value3=8;
          }
          else if(jComboBox2.getSelectedIndex() == 4)
          {
              value3=9;
          }
          int value4 = 0;
          if(jComboBox3.getSelectedIndex() == 0)
          {
              value4=1;
          }
          else if(jComboBox3.getSelectedIndex() == 1)
          {
              value4=2;

          }
          else if(jComboBox3.getSelectedIndex() == 2)
          {
              value4=7;

          }
          else if(jComboBox3.getSelectedIndex() == 3)
          {
              value4=8;
          }
           else if(jComboBox3.getSelectedIndex() == 4)
          {
              value4=9;
          }

          int value5 = 0;
          if(jComboBox4.getSelectedIndex() == 0)
          {
              value5=1;
          }
          else if(jComboBox4.getSelectedIndex() == 1)
          {
              value5=2;

          }
          else if(jComboBox4.getSelectedIndex() == 2)
          {
              value5=7;

          }
          else if(jComboBox4.getSelectedIndex() == 3)
          {
              value5=8;
          }
           else if(jComboBox4.getSelectedIndex() == 4)
          {
              value5=9;
          }
          int value6 = 0;
          if(jComboBox5.getSelectedIndex() == 0)
          {
              value6=1;
          }
          else if(jComboBox5.getSelectedIndex() == 1)
          {
              value6=2;

          }
          else if(jComboBox5.getSelectedIndex() == 2)
          {
              value6=7;

          }
          else if(jComboBox5.getSelectedIndex() == 3)
          {
              value6=8;
          }
           else if(jComboBox5.getSelectedIndex() == 4)
          {
              value6=9;
          }


          // Parallel vectors: every oidV.add is paired with a valueV.add, so position i of one
          // matches position i of the other. The creation varbind comes first, then only the
          // bounds whose fields are open, then all four mode codes.
          Vector oidV = new Vector();
          Vector valueV = new Vector();

          valueV.add(new SnmpInt(4));
          oidV.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.31"+"."+value1+"."+value2);

          if(jTextField3.isEditable())
           {
              valueV.add(new SnmpMACAddress(jTextField3.getText())); //MAC Address
              oidV.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.3"+"."+value1+"."+value2);
           }
           if(jTextField7.isEditable())
           {
              valueV.add(new SnmpMACAddress(jTextField7.getText())); //MAC Address
              oidV.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.4"+"."+value1+"."+value2);
           }
           if(jTextField4.isEditable())
           {
              valueV.add(new SnmpMACAddress(jTextField4.getText())); //MAC Address
              oidV.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.5"+"."+value1+"."+value2);
           }
           if(jTextField8.isEditable())
           {
              valueV.add(new SnmpMACAddress(jTextField8.getText())); //MAC Address
              oidV.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.6"+"."+value1+"."+value2);
           }
           // Spinner bounds are included by enabled state, matching the isEnabled checks and the
           // enable toggling in jComboBox4_actionPerformed and jComboBox5_actionPerformed.
           if(jTextField5.isEnabled())
           {
              valueV.add(new SnmpInt(Integer.parseInt(jTextField5.getValue().toString())));
              oidV.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.9"+"."+value1+"."+value2);
           }
           if(jTextField9.isEnabled())
           {
              valueV.add(new SnmpInt(Integer.parseInt(jTextField9.getValue().toString())));
              oidV.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.10"+"."+value1+"."+value2);
           }
           if(jTextField6.isEnabled())
           {
              valueV.add(new SnmpInt(Integer.parseInt(jTextField6.getValue().toString())));
              oidV.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.11"+"."+value1+"."+value2);
           }
           if(jTextField10.isEnabled())
           {
              valueV.add(new SnmpInt(Integer.parseInt(jTextField10.getValue().toString())));
              oidV.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.12"+"."+value1+"."+value2);
           }
           // Mode codes are always sent, even for 'any', where no bound goes with them.
           valueV.add(new SnmpInt(value3));
           oidV.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.17"+"."+value1+"."+value2);
           valueV.add(new SnmpInt(value4));
           oidV.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.18"+"."+value1+"."+value2);
           valueV.add(new SnmpInt(value5));
           oidV.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.20"+"."+value1+"."+value2);
           valueV.add(new SnmpInt(value6));
           oidV.add(".1.3.6.1.4.1.3646.1300.8.1.10.2.1.21"+"."+value1+"."+value2);
          
          // Copies the vectors into the typed arrays that setValues takes. The casts hold because
          // only Strings and SnmpVars were added.
          Object[] obj = oidV.toArray();
          Object[] obj1 = valueV.toArray();
          String[] oids2 = new String[obj.length];
          SnmpVar[] action2 = new SnmpVar[obj1.length];

          for(int i=0;i<obj.length;i++)
          {
            oids2[i] = (String)obj[i];
            action2[i] = (SnmpVar)obj1[i];

          }
          try
          {
           // An exception here is printed, and the dialog is still hidden below.
           miniDslamUtil.setValues(oids2,action2,SNMPUtil.SET_MULTIPLE_VALUE,"Filter Sub Rule Add");
          }
         
          catch(Exception e)
          {
            e.printStackTrace();
          }

              cfgDlg0.setVisible(false);

          }
          
         
          
        }
    }
    public void okBtn1_actionPerformed(ActionEvent e)
    {
      add1();
    }
     /**
      * Shows a warning with one default button over the window that holds panel. The return value
      * is ignored, so it works as a plain message box.
      */
     public void showMessage(String message, JPanel panel)
    {
      JOptionPane.showConfirmDialog(UIUtil.getWindow(panel), message, "Filter Rule", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
    }
    /**
     * Walks one rule-table column and adds each row's last OID sub-identifier to both the Ethernet
     * and IP rule ID combos, skipping rows whose second-to-last sub-identifier is 1. It does not
     * clear the combos itself; the add button handlers clear theirs first. On a query error that
     * has a message it shows the error and returns.
     */
    public void refreshDlg()
    {
        String[] oids = {".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2"};
           try
            {

              Object result = miniDslamUtil.queryValues(oids,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
              if((result == null) || (result instanceof SnmpNull)) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                  SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                      "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                }
                else if (miniDslamUtil.getLastErrorString() != null) {
                  SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.
                                      getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                }
                if (miniDslamUtil.getLastErrorString() == null) {
               
                }
                else {
                  return;
                }
              }
              SnmpVarBind[][] values = (SnmpVarBind[][])result;
              if (values != null)
               {
                   if(values.length>0)
                   {
                     for(int i=0;i<values.length;i++)
                     {
                       long[] objIDInts =  values[i][0].getObjectID().toLongArray();
                       if (objIDInts[objIDInts.length-2]==1)
                       {
                       }else
                       {
                          // Both combos are filled from the same walk, so the Ethernet and IP
                          // dialogs offer the same rule IDs.
                          jTextField1.addItem("" + objIDInts[objIDInts.length-1]);
                            jTextField11.addItem("" + objIDInts[objIDInts.length-1]);
                       }
                 
                     
                    }
                  }
                }
               
           }
            catch(Exception e)
            {
              e.printStackTrace();
            }
             
             
    }
     private long ipValue(Vector vec)
     {
         long value = 0;
         for(int i=0;i<4;i++)
             value = value*256 + Integer.parseInt(((JTextField)vec.get(i)).getText());
         return value;
     }

     /**
      * IP version of add0. It runs the same rule ID, checkFilterRule and existence checks, using
      * the IP table's .20 column. It then checks start before end for each two-bound range using
      * the octet values, and sends one set that creates row value1.value2.
      */
     public void add1()
    {
      {

          if(jTextField11.getSelectedItem()==null)
          {
            showMessage("Please select a Rule ID!",cfgPanel1);
            return;
          }
          String value1=jTextField11.getSelectedItem().toString();
          String value2=jTextField12.getValue().toString();
          if(checkFilterRule(value1,value2))
          {
              Object result =  miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.20"+"."+value1+"."+value2);
              if(result!=null )
              {
                  showMessage("This Sub Rule ID is existed!",cfgPanel1);
                  return;
              }
              if(jTextField15.isEditable() && ipValue(ipAddressFieldVec1) >= ipValue(ipAddressFieldVec3))
              {
                showMessage("The value of SA Range is invalid!",cfgPanel1);
                return;
              }
              if(jTextField16.isEditable() && ipValue(ipAddressFieldVec2) >= ipValue(ipAddressFieldVec4))
              {
                showMessage("The value of DA Range is invalid!",cfgPanel1);
                return;
              }

              setBusyCursor();
              setBtnState(false);
           String IPSTRANGE = jTextField13.getText();
           String IPETRANGE = jTextField15.getText();
           String IPSTRANGE1 = jTextField14.getText();
           String IPETRANGE1 = jTextField16.getText();
           int value11 = 0;
          if(jComboBox6.getSelectedIndex() == 0)
          {
              value11=1;
          }
          else if(jComboBox6.getSelectedIndex() == 1)
          {
              value11=2;

          }
          else if(jComboBox6.getSelectedIndex() == 2)
          {
              value11=7;

          }
          else if(jComboBox6.getSelectedIndex() == 3)
          {
              value11=8;
          }
          else if(jComboBox6.getSelectedIndex() == 4)
          {
              value11=9;
          }
          int value12 = 0;
         if(jComboBox7.getSelectedIndex() == 0)
          {
              value12=1;
          }
          else if(jComboBox7.getSelectedIndex() == 1)
          {
              value12=2;

          }
          else if(jComboBox7.getSelectedIndex() == 2)
          {
              value12=7;

          }
          else if(jComboBox7.getSelectedIndex() == 3)
          {
              value12=8;
          }
          else if(jComboBox7.getSelectedIndex() == 4)
          {
              value12=9;
          }

          Vector oidV = new Vector();
          Vector valueV = new Vector();
          // The creation varbind comes first, then only the editable address bounds, then both
          // mode codes; the two vectors stay index-aligned as in add0.
          valueV.add(new SnmpInt(4));
          oidV.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.20"+"."+value1+"."+value2);

          if(jTextField13.isEditable())
           {
             valueV.add(new SnmpIpAddress(IPSTRANGE)); //IP Address
             oidV.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.3"+"."+value1+"."+value2);

           }
          if(jTextField15.isEditable())
           {
             valueV.add(new SnmpIpAddress(IPETRANGE)); //IP Address
             oidV.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.4"+"."+value1+"."+value2);

           }
          if(jTextField14.isEditable())
           {
             valueV.add(new SnmpIpAddress(IPSTRANGE1)); //IP Address
             oidV.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.5"+"."+value1+"."+value2);
           }
          if(jTextField16.isEditable())
           {
             valueV.add(new SnmpIpAddress(IPETRANGE1)); //IP Address
             oidV.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.6"+"."+value1+"."+value2);

           }
        
         
           valueV.add(new SnmpInt(value11));
           oidV.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.9"+"."+value1+"."+value2);
           valueV.add(new SnmpInt(value12));
           oidV.add(".1.3.6.1.4.1.3646.1300.8.1.10.3.1.10"+"."+value1+"."+value2);

          Object[] obj3 = oidV.toArray();
          Object[] obj4 = valueV.toArray();
          String[] oids2 = new String[obj3.length];
          SnmpVar[] action2 = new SnmpVar[obj4.length];

          for(int i=0;i<obj3.length;i++)
          {
            oids2[i] = (String)obj3[i];
            action2[i] = (SnmpVar)obj4[i];

          }
          try
          {
           miniDslamUtil.setValues(oids2,action2,SNMPUtil.SET_MULTIPLE_VALUE,"Filter Sub Rule Add");
          }
         
          catch(Exception e)
          {
            e.printStackTrace();
          }

              cfgDlg1.setVisible(false);

          }
          
         
          
        }
    }

/**
 * Listener for a single IP octet field. It selects the octet's text on focus or double click, and
 * when a period key is released it moves focus to the next octet of the same address. order is the
 * field's index in ipAddressFieldVec, so the fourth octet (order 3) keeps focus.
 */
static class IPAddressField_IPAddressField_conn
              extends MouseAdapter
              implements FocusListener, Serializable,KeyListener {
    private JTextField textField ;
    private Vector ipAddressFieldVec=new Vector();
    private int order= 0;
    private final FilterSubRule_Screen screen;

    /**
     * Fields are first reset to defaults and then overwritten with the arguments, so only the
     * arguments remain. The vector is the panel's own shared instance, not a new one.
     */
    public IPAddressField_IPAddressField_conn(FilterSubRule_Screen screen,JTextField textField,int order,Vector ipAddressFieldVec) {
        this.screen = screen;
      this.textField = null;
        this.ipAddressFieldVec =new Vector();
        this.order = 0;
        this.ipAddressFieldVec=ipAddressFieldVec;
      this.textField = textField;
        this.order = order;
    }
    public void focusLost(FocusEvent e) {
    }
    /**
     * Selecting all on focus lets typing replace the whole octet.
     */
    public void focusGained(FocusEvent e) {
        textField.selectAll();
    }
    public void mousePressed(MouseEvent e) {
    }
    public void mouseClicked(MouseEvent e) {
        // A double or higher click count selects the octet; a single click keeps the normal caret
        // placement.
        if (e.getClickCount() >= 2) {
          textField.selectAll();
      }
    }

    public void mouseExited(MouseEvent e) {
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
         // A typed dot moves focus to the next octet field
         if((e.getKeyCode() == KeyEvent.VK_DECIMAL)||(e.getKeyCode() == KeyEvent.VK_PERIOD))
         {
             // Acts only when the field at this listener's own position has focus, and never past
             // the fourth octet, since order 3 has no next field.
             if(((JTextField)ipAddressFieldVec.get(order)).hasFocus()&&(order!=3))
             {

               ((JTextField)ipAddressFieldVec.get(order+1)).requestFocus();
             }
         }

    }

    public void keyTyped(KeyEvent e) {

    }
  }
}
