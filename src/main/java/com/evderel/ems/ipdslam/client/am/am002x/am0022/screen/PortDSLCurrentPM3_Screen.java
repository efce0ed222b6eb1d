/*
 * Shows the current and previous 15-minute and 1-day performance counters of one DSL port, read
 * over SNMP, in two read-only tables, one for each line end. setProperties and then customInit
 * supply the managed object name and the starting slot and port, and launch the first query. Each
 * query starts in startThread. It first asks the topology database for the slot's planned card
 * type and rebuilds the table layout when that type has changed. It then runs run() on a new
 * thread, which reads the counters and fills the tables on the event thread. Selection changes,
 * the Refresh button and an optional auto-refresh loop each stop any running query before starting
 * a new one, sharing isThreadStop, isAutoRefreshStop and queryThread.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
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
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

public class PortDSLCurrentPM3_Screen extends JPanel implements Runnable, CustomInterface {
  /**
   * Replaced in jbInit by an instance built with the applet; customInit later gives it the
   * ParameterObject, and destroy releases it.
   */
  SNMPUtil miniDslamUtil = new SNMPUtil();
  /**
   * The running query; stopThread nulls it after joining, and the fill on the event thread
   * compares it with its own thread to drop stale results.
   */
  Thread queryThread = null;
  /**
   * The auto-refresh loop, set by startAutoRefreshThread and nulled by stopAutoRefreshThread after
   * a join.
   */
  Thread autoRefreshThread=null;
  Properties props = new Properties();

  private Logger logger = AskeyLogger.getLogger(this.getClass().getName());
  /**
   * Holds the parameters from setProperties; queryCardPlannedVenderType reads ManagedObjectName
   * from it, so setProperties must run before any query.
   */
  private ParameterObject po = new ParameterObject();
  private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
  
  /**
   * Planned card type of the selected slot as last read by queryCardPlannedVenderType; 1 marks no
   * usable entry. run() and setTableHeader branch on it.
   */
  private int cardPlannedVenderType = 1;
  /**
   * Type whose layout the tables currently show; because it starts equal to cardPlannedVenderType,
   * a first type of 1 leaves the empty tables from initTableHeader untouched.
   */
  private int lastCardPlannedVenderType = 1;	
  /**
   * 1-based slot and port; IfIndex.SSPtoIfIndex turns them, with shelf 1, into the ifIndex
   * appended to every OID.
   */
  private int cardIndex;	
  private int portIndex;
  
  private Applet applet = null;
  /**
   * Set by stopThread and stopAutoRefreshThread, cleared by startThread; the query thread checks
   * it after the SNMP reads and returns early without touching the screen.
   */
  private boolean isThreadStop = false;
  /**
   * True while no auto-refresh loop runs; startThread then disables the controls during a query,
   * and the final step of run() re-enables Refresh only in this state.
   */
  private boolean isAutoRefreshStop = true;

  // The first two entries are the valid and invalid interval counts
  private String[] adslOidListATUC = {
	  ".1.3.6.1.2.1.10.94.1.1.6.1.7",
	  ".1.3.6.1.2.1.10.94.1.1.6.1.8",
	  ".1.3.6.1.2.1.10.94.1.1.6.1.9",
	  ".1.3.6.1.2.1.10.94.1.1.6.1.11",
	  ".1.3.6.1.2.1.10.94.1.1.6.1.14",
	  ".1.3.6.1.2.1.10.94.3.1.18.1.7",
	  ".1.3.6.1.2.1.10.94.3.1.18.1.8",
	  ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.2",
	  ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.1",
	  ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.3",
	  ".1.3.6.1.2.1.10.94.1.1.6.1.15",
	  ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.4",
	  ".1.3.6.1.2.1.10.94.1.1.10.1.8",
	  ".1.3.6.1.2.1.10.94.1.1.10.1.9",
	  ".1.3.6.1.2.1.10.94.1.1.10.1.10",
	  ".1.3.6.1.2.1.10.94.1.1.10.1.11",
	  ".1.3.6.1.2.1.10.94.1.1.8.1.3",
	  ".1.3.6.1.2.1.10.94.1.1.8.1.6",
	  ".1.3.6.1.2.1.10.94.3.1.19.1.3",
	  ".1.3.6.1.2.1.10.94.3.1.19.1.4",
	  ".1.3.6.1.4.1.3646.1300.101.2.1.12.1.2",
	  ".1.3.6.1.4.1.3646.1300.101.2.1.12.1.1",
	  ".1.3.6.1.4.1.3646.1300.101.2.1.12.1.3",
	  ".1.3.6.1.2.1.10.94.1.1.8.1.7",
	  ".1.3.6.1.4.1.3646.1300.101.2.1.12.1.4",
	  ".1.3.6.1.2.1.10.94.1.1.6.1.16",
	  ".1.3.6.1.2.1.10.94.1.1.6.1.18",
	  ".1.3.6.1.2.1.10.94.1.1.6.1.21",
	  ".1.3.6.1.2.1.10.94.3.1.18.1.11",
	  ".1.3.6.1.2.1.10.94.3.1.18.1.12",
	  ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.6",
	  ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.5",
	  ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.7",
	  ".1.3.6.1.2.1.10.94.1.1.6.1.22",
	  ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.8",
	  ".1.3.6.1.2.1.10.94.1.1.10.1.13",
	  ".1.3.6.1.2.1.10.94.1.1.10.1.14",
	  ".1.3.6.1.2.1.10.94.1.1.10.1.15",
	  ".1.3.6.1.2.1.10.94.1.1.10.1.16",
	  ".1.3.6.1.2.1.10.94.1.1.6.1.25",
	  ".1.3.6.1.2.1.10.94.1.1.6.1.28",
	  ".1.3.6.1.2.1.10.94.3.1.18.1.15",
	  ".1.3.6.1.2.1.10.94.3.1.18.1.16",
	  ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.10",
	  ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.9",
	  ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.11",
	  ".1.3.6.1.2.1.10.94.1.1.6.1.29",
	  ".1.3.6.1.4.1.3646.1300.101.2.1.10.1.12",
	  ".1.3.6.1.2.1.10.94.1.1.10.1.18",
	  ".1.3.6.1.2.1.10.94.1.1.10.1.19",
	  ".1.3.6.1.2.1.10.94.1.1.10.1.20",
	  ".1.3.6.1.2.1.10.94.1.1.10.1.21"
  };
  
  // The first two entries are the valid and invalid interval counts
  private String[] adslOidListATUR = {
	  ".1.3.6.1.2.1.10.94.1.1.7.1.5",
	  ".1.3.6.1.2.1.10.94.1.1.7.1.6",
	  ".1.3.6.1.2.1.10.94.1.1.7.1.7",
	  ".1.3.6.1.2.1.10.94.1.1.7.1.9",
	  ".1.3.6.1.2.1.10.94.1.1.7.1.11",
	  ".1.3.6.1.2.1.10.94.3.1.20.1.3",
	  ".1.3.6.1.2.1.10.94.3.1.20.1.4",
	  ".1.3.6.1.4.1.3646.1300.101.2.1.11.1.1",
	  ".1.3.6.1.2.1.10.94.1.1.11.1.8",
	  ".1.3.6.1.2.1.10.94.1.1.11.1.9",
	  ".1.3.6.1.2.1.10.94.1.1.11.1.10",
	  ".1.3.6.1.2.1.10.94.1.1.11.1.11",
	  ".1.3.6.1.2.1.10.94.1.1.9.1.3",
	  ".1.3.6.1.2.1.10.94.1.1.9.1.5",
	  ".1.3.6.1.2.1.10.94.3.1.21.1.1",
	  ".1.3.6.1.2.1.10.94.3.1.21.1.2",
	  ".1.3.6.1.4.1.3646.1300.101.2.1.13.1.1",
	  ".1.3.6.1.2.1.10.94.1.1.7.1.12",
	  ".1.3.6.1.2.1.10.94.1.1.7.1.14",
	  ".1.3.6.1.2.1.10.94.1.1.7.1.16",
	  ".1.3.6.1.2.1.10.94.3.1.20.1.5",
	  ".1.3.6.1.2.1.10.94.3.1.20.1.6",
	  ".1.3.6.1.4.1.3646.1300.101.2.1.11.1.2",
	  ".1.3.6.1.2.1.10.94.1.1.11.1.13",
	  ".1.3.6.1.2.1.10.94.1.1.11.1.14",
	  ".1.3.6.1.2.1.10.94.1.1.11.1.15",
	  ".1.3.6.1.2.1.10.94.1.1.11.1.16",
	  ".1.3.6.1.2.1.10.94.1.1.7.1.19",
	  ".1.3.6.1.2.1.10.94.1.1.7.1.21",
	  ".1.3.6.1.2.1.10.94.3.1.20.1.7",
	  ".1.3.6.1.2.1.10.94.3.1.20.1.8",
	  ".1.3.6.1.4.1.3646.1300.101.2.1.11.1.3",
	  ".1.3.6.1.2.1.10.94.1.1.11.1.18",
	  ".1.3.6.1.2.1.10.94.1.1.11.1.19",
	  ".1.3.6.1.2.1.10.94.1.1.11.1.20",
	  ".1.3.6.1.2.1.10.94.1.1.11.1.21"
  };
  
  /**
   * Each of the 22 OIDs is queried for two index suffixes in run(), giving 44 values: the first 22
   * fill jTable1 and the last 22 fill jTable2.
   */
  private String[] shdslOidList = {
	  ".1.3.6.1.2.1.10.48.1.5.1.9",
	  ".1.3.6.1.2.1.10.48.1.5.1.10",
	  ".1.3.6.1.2.1.10.48.1.5.1.11",
	  ".1.3.6.1.2.1.10.48.1.5.1.14",
	  ".1.3.6.1.2.1.10.48.1.5.1.13",
	  ".1.3.6.1.2.1.10.48.1.5.1.12",
	  ".1.3.6.1.2.1.10.48.1.6.1.2",
	  ".1.3.6.1.2.1.10.48.1.6.1.3",
	  ".1.3.6.1.2.1.10.48.1.6.1.6",
	  ".1.3.6.1.2.1.10.48.1.6.1.5",
	  ".1.3.6.1.2.1.10.48.1.6.1.4",
	  ".1.3.6.1.2.1.10.48.1.5.1.15",
	  ".1.3.6.1.2.1.10.48.1.5.1.16",
	  ".1.3.6.1.2.1.10.48.1.5.1.17",
	  ".1.3.6.1.2.1.10.48.1.5.1.20",
	  ".1.3.6.1.2.1.10.48.1.5.1.19",
	  ".1.3.6.1.2.1.10.48.1.5.1.18",
	  ".1.3.6.1.2.1.10.48.1.7.1.3",
	  ".1.3.6.1.2.1.10.48.1.7.1.4",
	  ".1.3.6.1.2.1.10.48.1.7.1.7",
	  ".1.3.6.1.2.1.10.48.1.7.1.6",
	  ".1.3.6.1.2.1.10.48.1.7.1.5"
	  };

  /**
   * The applet stays null, so jbInit passes null to SNMPUtil; an exception from jbInit is only
   * printed, leaving the panel partly built.
   */
  public PortDSLCurrentPM3_Screen() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The applet must be stored before jbInit, which passes it to the SNMPUtil it creates.
   */
  public PortDSLCurrentPM3_Screen(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Test launcher: shows the panel in an 800x600 frame, then hands it to SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setTitle("xDSL Current Performance Test");
    frame.setSize(800, 600);
    PortDSLCurrentPM3_Screen panel = new PortDSLCurrentPM3_Screen();
    frame.getContentPane().add(panel);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(panel);
  }
  //controls
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  /**
   * jComboBox1 is the hidden shelf list; jComboBox2 holds slots and jComboBox3 ports.
   */
  JComboBox jComboBox1 = new JComboBox();
  JComboBox jComboBox2 = new JComboBox();
  JLabel jLabel3 = new JLabel();
  JComboBox jComboBox3 = new JComboBox();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
      Color.white,
      new Color(148, 145, 140));
  FlowLayout flowLayout1 = new FlowLayout();
  JButton refreshBtn = new JButton();
  /**
   * Gives both tables empty models whose cells refuse editing; the setTable methods later add
   * columns and rows to these same models.
   */
  void initTableHeader() {
    jTable1.setModel( new DefaultTableModel() {
      public boolean isCellEditable(int rowIndex, int mColIndex) {
        return false;
      }
    });

    jTable2.setModel( new DefaultTableModel() {
      public boolean isCellEditable(int rowIndex, int mColIndex) {
        return false;
      }
    });
  }

  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  Border border2 = BorderFactory.createEtchedBorder(Color.white,
      new Color(148, 145, 140));
  /**
   * Borders 3, 5 and 7 are retitled by setTable1, setTable2 and setTable3 to match the card type.
   */
  Border border3 = new TitledBorder(border2, "xDSL Current Performance");
  Border border4 = BorderFactory.createEtchedBorder(Color.white,
      new Color(148, 145, 140));
  Border border5 = new TitledBorder(border4, "xTUC");
  Border border6 = BorderFactory.createEtchedBorder(Color.white,
      new Color(148, 145, 140));
  Border border7 = new TitledBorder(border6, "xTUR");
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel8 = new JPanel();
  JPanel jPanel9 = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * jTable1 sits under the xTUC border and jTable2 under the xTUR border, whose titles change with
   * the card type.
   */
  MultiColorTable jTable1 = new MultiColorTable();
  BorderLayout borderLayout5 = new BorderLayout();
  JScrollPane jScrollPane2 = new JScrollPane();
  MultiColorTable jTable2 = new MultiColorTable();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JTextField jTextField2 = new JTextField();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JTextField jTextField3 = new JTextField();
  JTextField jTextField4 = new JTextField();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JCheckBox jCheckBox1 = new JCheckBox();
  JLabel jLabel8 = new JLabel();
  NumberJSpinner jSpinner1 = new NumberJSpinner(3, 2, 10, 1, "Refresh Period");
  
  /**
   * Builds the layout: slot, port, auto-refresh box and period spinner at the top, the two tables
   * with their valid and invalid interval fields in the middle, and Refresh at the bottom. It also
   * fills the slot and port lists and creates the SNMPUtil; nothing here sends a query.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jLabel1.setText("Shelf: ");
    jLabel2.setText("Slot: ");
    jLabel3.setText("Port:");

    jPanel1.setBorder(border1);
    jPanel1.setPreferredSize(new Dimension(302, 41));
    jPanel1.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.LEFT);

    jComboBox1.setPreferredSize(new Dimension(80, 24));
    jComboBox2.setPreferredSize(new Dimension(100, 24));
    jComboBox3.setPreferredSize(new Dimension(100, 24));

    refreshBtn.setText("Refresh");
    // Enter on the focused button clicks it through refreshBtn_keyReleased; the action adapter
    // then runs the query.
    refreshBtn.addKeyListener(new PortDSLCurrentPM3_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new PortDSLCurrentPM3_Screen_refreshBtn_actionAdapter(this));
    jPanel3.setBorder(border1);

    jPanel2.setLayout(gridBagLayout1);
    jPanel2.setBorder(border3);
    jPanel2.setPreferredSize(new Dimension(230, 156));

    jPanel4.setBorder(border5);
    jPanel4.setPreferredSize(new Dimension(109, 128));
    jPanel4.setLayout(borderLayout2);

    jPanel5.setBorder(border7);
    jPanel5.setPreferredSize(new Dimension(109, 128));
    jPanel5.setLayout(borderLayout3);
    jPanel6.setBorder(border1);
    jPanel6.setPreferredSize(new Dimension(97, 92));
    jPanel6.setLayout(gridBagLayout2);
    jPanel7.setBorder(border1);
    jPanel7.setPreferredSize(new Dimension(8, 8));
    jPanel7.setLayout(borderLayout4);
    jPanel8.setBorder(border1);
    jPanel8.setPreferredSize(new Dimension(97, 92));
    jPanel8.setLayout(gridBagLayout3);
    jPanel9.setBorder(border1);
    jPanel9.setPreferredSize(new Dimension(8, 8));
    jPanel9.setLayout(borderLayout5);
    jLabel4.setText("Valid Intervals: ");
    jLabel5.setText("Invalid Intervals: ");
    jTextField1.setPreferredSize(new Dimension(150, 24));
    jTextField1.setEditable(false);
    jTextField1.setText("");
    jTextField2.setPreferredSize(new Dimension(150, 24));
    jTextField2.setEditable(false);
    jTextField2.setText("");
    jLabel6.setText("Valid Intervals: ");
    jLabel7.setText("Invalid Intervals: ");
    jTextField3.setPreferredSize(new Dimension(150, 24));
    jTextField3.setEditable(false);
    jTextField4.setPreferredSize(new Dimension(150, 24));
    jTextField4.setEditable(false);
    jCheckBox1.setText("Atuo-Refresh");
    jCheckBox1.addActionListener(new PortDSLCurrentPM3_Screen_jCheckBox1_actionAdapter(this));
    jLabel8.setText("Refresh  Period (sec): ");
    jSpinner1.setMinimumSize(new Dimension(100, 24));
    jSpinner1.setPreferredSize(new Dimension(100, 24));
    
    this.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(jLabel1);
    jPanel1.add(jComboBox1);
    jPanel1.add(jLabel2);
    jPanel1.add(jComboBox2);
    jPanel1.add(jLabel3);
    jPanel1.add(jComboBox3);
    jPanel1.add(jCheckBox1);
    jPanel1.add(jLabel8);
    jPanel1.add(jSpinner1);
    this.add(jPanel2, BorderLayout.CENTER);
    this.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(refreshBtn);
    jPanel2.add(jPanel4,
        new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, 10, 1,
        new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jPanel5,
        new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, 10, 1,
        new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jPanel7, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1);
    jPanel4.add(jPanel6, BorderLayout.NORTH);
    jPanel5.add(jPanel8, BorderLayout.NORTH);
    jPanel5.add(jPanel9, BorderLayout.CENTER);
    jPanel7.add(jScrollPane1, BorderLayout.CENTER);
    jPanel9.add(jScrollPane2, BorderLayout.CENTER);
    jScrollPane2.getViewport().add(jTable2);
    jPanel6.add(jTextField1,
        new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, 17, 0,
        new Insets(10, 1, 10, 1), 0, 0));
    jPanel6.add(jTextField2,
        new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, 17, 0,
        new Insets(10, 1, 10, 1), 0, 0));
    jPanel6.add(jLabel4,
        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, 17, 0,
        new Insets(10, 1, 10, 1), 0, 0));
    jPanel6.add(jLabel5,
        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, 17, 0,
        new Insets(10, 1, 10, 1), 0, 0));
    jPanel8.add(jLabel6,
        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, 17, 0,
        new Insets(10, 1, 10, 1), 0, 0));
    jPanel8.add(jLabel7,
        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, 17, 0,
        new Insets(10, 1, 10, 1), 0, 0));
    jPanel8.add(jTextField3,
        new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, 17, 0,
        new Insets(10, 1, 10, 1), 0, 0));
    jPanel8.add(jTextField4,
        new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, 17, 0,
        new Insets(10, 1, 10, 1), 0, 0));
    // The slot list holds 14 entries and the port list 48, so a list position plus one is the
    // 1-based index used everywhere else.
    for (int i = 1; i <= 14; i++)
      jComboBox2.addItem(new Card(i));
    for (int i = 1; i <= 48; i++)
      jComboBox3.addItem(new Port(i));
    // The shelf chooser is hidden; queries always use shelf 1.
    jLabel1.setVisible(false);
    jComboBox1.setVisible(false);
    // The interval fields and labels stay disabled until setTable1 shows an ADSL layout.
    jLabel4.setEnabled(false);
    jLabel5.setEnabled(false);
    jLabel6.setEnabled(false);
    jLabel7.setEnabled(false);
    jTextField1.setEnabled(false);
    jTextField2.setEnabled(false);
    jTextField3.setEnabled(false);
    jTextField4.setEnabled(false);
    initTableHeader();
    UIUtil.setAllComponentFont(this);
    // Replaces the field's SNMPUtil with one tied to the applet.
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
  }

  /**
   * Rebuilds the tables only when the planned type differs from the one last shown, so repeated
   * refreshes of the same card keep their rows. Rows are removed first, then setTable1, setTable2
   * or setTable3 lays them out; any other type leaves the tables without rows but is still
   * recorded as shown.
   */
  public void setTableHeader() {
    if(cardPlannedVenderType == lastCardPlannedVenderType)
      return;
    clearScreen();

    if(cardPlannedVenderType==IPDSLAMConstants.ModuleConstants.am0022AdslModule)
      setTable1();
    else if(cardPlannedVenderType==IPDSLAMConstants.ModuleConstants.am0022ShdslModule)
      setTable2();
    else if(cardPlannedVenderType==1)
      setTable3();
    lastCardPlannedVenderType = cardPlannedVenderType;
  }

  /**
   * ADSL layout: 14 rows for the ATUC table and 10 for ATUR, matching how run() walks the ATUC and
   * ATUR varbinds. Changing a row list here needs the same change in the OID arrays and the fill
   * loops.
   */
  public void setTable1() {
    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    model.setColumnIdentifiers(new String[] {"Item", "Current 15 Min", "Previous 15 Min", "Current 1 Day", "Previous 1 Day"});
    String s1[] = {"Time Elapsed (sec)", "LOSs (sec)", "ESs (sec)", "SESs (sec)", "UASs (sec)", "TxCells (sec)", "RxCells (sec)", "CVs", 
        "FullInits", "FailedInits", "TxBlks", "RxBlks", "CrtBlks", "UncrtBlks"};
    Object obj = null;

    for (int i = 0; i < s1.length; i++) {
      // Rows start with the item name and blank values; run() fills columns 1 to 4.
      model.addRow(new String[] {s1[i],"","",""});
    }
    jTable1.getColumn("Item").setPreferredWidth(110);
    
    DefaultTableModel model2 = (DefaultTableModel)jTable2.getModel();
    model2.setColumnIdentifiers(new String[] {"Item", "Current 15 Min", "Previous 15 Min", "Current 1 Day", "Previous 1 Day"});
    String s2[] = {"Time Elapsed (sec)", "LOSs (sec)", "ESs (sec)",
            "SESs (sec)", "UASs (sec)", "CVs",
            "TxBlks", "RxBlks", "CrtBlks", "UncrtBlks"};
    Object obj2 = null;

    for (int j = 0; j < s2.length; j++) {
      model2.addRow(new String[] {s2[j],"","",""});
    }

    jTable2.getColumn("Item").setPreferredWidth(110);

    ( (TitledBorder) border3).setTitle("ADSL Current Performance");
    ( (TitledBorder) border5).setTitle("ATUC");
    ( (TitledBorder) border7).setTitle("ATUR");
    // Only the ADSL query reads valid and invalid interval counts, so only this layout enables
    // their fields.
    jLabel4.setEnabled(true);
    jLabel5.setEnabled(true);
    jLabel6.setEnabled(true);
    jLabel7.setEnabled(true);
    jTextField1.setEnabled(true);
    jTextField2.setEnabled(true);
    jTextField3.setEnabled(true);
    jTextField4.setEnabled(true);
    jPanel2.repaint();
  }
  
  /**
   * SHDSL layout: six rows per table, matching the six values run() writes into each Current
   * column for each half of the query.
   */
  public void setTable2() {
    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    model.setColumnIdentifiers(new String[] {"Item", "Current 15 Min", "Previous 15 Min", "Current 1 Day", "Previous 1 Day"});
    String s1[] = {"Time Elapsed (sec)", "ESs (sec)", "SESs (sec)", "UASs (sec)", "LOSWs (sec)", "CRCs"};
    Object obj = null;

    for (int i = 0; i < s1.length; i++) {
      model.addRow(new String[] {s1[i],"","",""});
    }
    jTable1.getColumn("Item").setPreferredWidth(110);
    
    DefaultTableModel model2 = (DefaultTableModel)jTable2.getModel();
    model2.setColumnIdentifiers(new String[] {"Item", "Current 15 Min", "Previous 15 Min", "Current 1 Day", "Previous 1 Day"});
    String s2[] = {"Time Elapsed (sec)", "ESs (sec)", "SESs (sec)", "UASs (sec)", "LOSWs (sec)", "CRCs"};
    Object obj2 = null;

    for (int j = 0; j < s2.length; j++) {
      model2.addRow(new String[] {s2[j],"","",""});
    }

    jTable2.getColumn("Item").setPreferredWidth(110);

    ( (TitledBorder) border3).setTitle("SHDSL Current Performance");
    ( (TitledBorder) border5).setTitle("STUC");
    ( (TitledBorder) border7).setTitle("STUR");
    jLabel4.setEnabled(false);
    jLabel5.setEnabled(false);
    jLabel6.setEnabled(false);
    jLabel7.setEnabled(false);
    jTextField1.setEnabled(false);
    jTextField2.setEnabled(false);
    jTextField3.setEnabled(false);
    jTextField4.setEnabled(false);
    jPanel2.repaint();
  }
  
  /**
   * Layout for a slot without a usable type: removing every column empties both tables, and
   * clearTable then skips them because they have fewer than four columns.
   */
  public void setTable3() {
    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    model.setColumnIdentifiers(new String[] {});
    
    DefaultTableModel model2 = (DefaultTableModel)jTable2.getModel();
    model2.setColumnIdentifiers(new String[] {});
    
    ( (TitledBorder) border3).setTitle("xDSL Current Performance");
    ( (TitledBorder) border5).setTitle("xTUC");
    ( (TitledBorder) border7).setTitle("xTUR");
    jLabel4.setEnabled(false);
    jLabel5.setEnabled(false);
    jLabel6.setEnabled(false);
    jLabel7.setEnabled(false);
    jTextField1.setEnabled(false);
    jTextField2.setEnabled(false);
    jTextField3.setEnabled(false);
    jTextField4.setEnabled(false);
    jPanel2.repaint();
  }
  
  /**
   * Must be called before customInit, which reads cardIndex and portIndex from these properties;
   * the ParameterObject feeds SNMPUtil and the topology lookup.
   */
  public void setProperties(Properties properties) {
    po.setParameters(properties);
    props = properties;
  }

  /**
   * A missing or zero index becomes 1. Other values must parse as integers and, minus one, be
   * valid list positions, or parseInt or setSelectedIndex throws. The listeners are added after
   * the first selection so that setting it does not start a query; the single startThread at the
   * end does, with Refresh disabled until it finishes.
   */
  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);

    String indexcard = props.getProperty("cardIndex");
    String indexport = props.getProperty("portIndex");

	if(indexcard==null)
		cardIndex=1;
	else{
		cardIndex=Integer.parseInt(indexcard);
		if(cardIndex==0)
			cardIndex=1;
	}
	
	if(indexport==null)
		portIndex=1;
	else{
		portIndex=Integer.parseInt(indexport);
		if(portIndex==0)
			portIndex=1;
	}
    jComboBox2.setSelectedIndex(cardIndex-1);
    // A new slot restarts from scratch. setSelected does not fire the checkbox's action, so
    // auto-refresh is stopped explicitly before the running query is stopped and a new one begins.
    jComboBox2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        cardIndex = jComboBox2.getSelectedIndex()+1;
        jCheckBox1.setSelected(false);
        stopAutoRefreshThread();
        stopThread();
        startThread();
      }
    });
    jComboBox3.setSelectedIndex(portIndex-1);
    // The same restart sequence for a port change.
    jComboBox3.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        portIndex = jComboBox3.getSelectedIndex()+1;
        jCheckBox1.setSelected(false);
        stopAutoRefreshThread();
        stopThread();
        startThread();
      }
    });

    setBtnState(false);
    startThread();
  }
  
  /**
   * Looks up the line card object of the selected slot by parent key, type LC and a name made from
   * the managed object name plus the slot; slot 3, for example, gives the suffix _LC3. Anything
   * but exactly one match sets the type to 1. Other failures are printed and leave the previous
   * type in place.
   */
  public void queryCardPlannedVenderType() {
	    try {
	      Properties properties = new Properties();
	      properties.setProperty("parentKey",po.getParameter("ManagedObjectName").toString());
	      properties.setProperty("type","LC");
	      properties.setProperty("name",po.getParameter("ManagedObjectName").toString()+"_LC"+(jComboBox2.getSelectedIndex()+1));
	      Vector dslamAlarm = topoAPI.getObjects("DslamAlarm",properties);

	      if(dslamAlarm.size()!=1) {
	    	cardPlannedVenderType = 1;
	        throw new Exception("An exception occured in getCardPlannedVenderType()");
	      }
	      cardPlannedVenderType = ((DslamAlarm)dslamAlarm.get(0)).getPlannedVenderType();
	    } catch (Exception exec){
	    	exec.printStackTrace();
	    }
	  }  

  /**
   * Stops auto-refresh and the query first, so both threads have been joined before the SNMP
   * resources are released.
   */
  public void destroy() {
    stopAutoRefreshThread();
    stopThread();
    miniDslamUtil.releaseResources();
  }

  void setBtnState(boolean flag) {
    refreshBtn.setEnabled(flag);
  }                                                                                                  
  public void setBusyCursor() {
    this.setCursor(UIUtil.getBusyCursor());
  }
  
  public void setNormalCursor() {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Drops every row but keeps the columns; setTableHeader calls it before a new layout adds rows.
   */
  public void clearScreen() {
	((DefaultTableModel)jTable1.getModel()).setRowCount(0);
	((DefaultTableModel)jTable2.getModel()).setRowCount(0);

  }

  /**
   * Blanks columns 1 and 2 of every row before a fill, and only when the table has at least four
   * columns; columns 3 and 4 keep their values until the fill overwrites them.
   */
  public void clearTable(){
	
	DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
	if(model.getColumnCount()>=4) {
		for (int i = 0; i < model.getRowCount(); i++) {
			model.setValueAt("", i, 1);
			model.setValueAt("", i, 2);
		}
	}
	
	DefaultTableModel model2 = (DefaultTableModel)jTable2.getModel();
	if(model2.getColumnCount()>=4) {
		for (int i = 0; i < model2.getRowCount(); i++) {
			model2.setValueAt("", i, 1);
			model2.setValueAt("", i, 2);
		}
	}
  }

  /**
   * Runs on the caller's thread, either the event thread or the auto-refresh loop. It logs the
   * ifIndex and resets isThreadStop. When no auto-refresh loop runs, it disables Refresh, the
   * checkbox and the spinner for the query. The card-type lookup and table relayout happen here,
   * before the thread starts, so run() sees the type chosen for this query.
   */
  public void startThread() {
	String ifindex = IfIndex.SSPtoIfIndex("1", ""+cardIndex, ""+portIndex);	
    logger.debug("Querying IfIndex: "+ifindex);
    isThreadStop = false;
    setBusyCursor();
    if(isAutoRefreshStop)
    {
    	setBtnState(false);
    	jCheckBox1.setEnabled(false);
    	jSpinner1.setEnabled(false);    	
    }
    queryCardPlannedVenderType();
    setTableHeader();
    // queryThread is replaced before start, so the fill posted by run() recognises this thread as
    // the current query.
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * The interrupt makes a query waiting in Thread.sleep or SwingUtilities.invokeAndWait throw
   * InterruptedException, which run() handles by returning, so the join can finish. Nulling
   * queryThread afterwards makes any fill still queued on the event thread drop itself.
   */
  public void stopThread() {
	try {
	      isThreadStop = true;
	  	  if (queryThread != null && queryThread.isAlive()) {
	  		queryThread.interrupt();
	  		queryThread.join();
	  	  }
    } catch (Exception e) {
    	e.printStackTrace();
    }
    queryThread = null;
  }
  
  /**
   * Query body, on its own thread. ADSL sends two multi-varbind reads, one for each line end,
   * SHDSL sends one read of 44 varbinds, and type 1 shows a warning. Failure paths re-enable
   * Refresh and restore the cursor on the event thread. Table writes happen only inside
   * invokeAndWait blocks.
   */
  public void run() {
	  // Captured so the event-thread fill can tell whether this query is still the current one.
	  final Thread thisQuery = Thread.currentThread();
	  if(cardPlannedVenderType==IPDSLAMConstants.ModuleConstants.am0022AdslModule){
	  String indexCard = ""+cardIndex;
	  String ifIndex="";
	  
	  // Port index
	  String port = ""+portIndex;
	  
	  // ifIndex - note: no Shelf/Rack is specified - taken as 1 by default
	  ifIndex = IfIndex.SSPtoIfIndex("1", indexCard, port);
	  
	  try
	  {		  
		  // ADSL
		  // ATUC 
		  	String[] endList = new String[adslOidListATUC.length];
		  	// The nine OIDs at positions 16 to 24 get an extra .1 suffix; they are exactly the
		  	// values the fill writes into rows 1 to 9 of the Previous 15 Min column.
		  	for (int i = 0; i < adslOidListATUC.length; i++) {
		  		endList[i] = adslOidListATUC[i]+"."+ifIndex;
			  	if(i>=16 && i<=24)
					endList[i]+=".1";
		  	}
		  	Object objATUC = miniDslamUtil.queryValues(endList,null,SNMPUtil.QUERY_TYPE_MULTI);
		  	
		  	// ATUR
		  	String[] endList2 = new String[adslOidListATUR.length];
		  	// Here positions 12 to 16 get the extra .1; they are the five values for rows 1 to 5
		  	// of the ATUR Previous 15 Min column.
		  	for (int i = 0; i < adslOidListATUR.length; i++) {
		  		endList2[i] = adslOidListATUR[i]+"."+ifIndex;
			  	if(i>=12 && i<=16)
					endList2[i]+=".1";
		  	}
		  	Object objATUR = miniDslamUtil.queryValues(endList2,null,SNMPUtil.QUERY_TYPE_MULTI);

		  	// A stop during the reads discards their results without touching the screen.
		  	if(isThreadStop){
		  		return;
		  	}
		  	
		  	// Waits 1.5 s before showing results; an interrupt here means stopThread is waiting,
		  	// so the query ends.
		  	try { Thread.sleep(1500); } catch (InterruptedException e) { return; }
		  	if(isThreadStop){
		  		return;
		  	}
		  	
			// Old values are blanked on the event thread before the error check, so a failed query
			// leaves columns 1 and 2 empty.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					clearTable();
				}
			});

			// Both reads must succeed; a null or SnmpNull result from either drops both. A timeout
			// or a nonzero error index is reported in a dialog, and other failures show no dialog.
			if(objATUC == null || objATUC instanceof SnmpNull || objATUR == null || objATUR instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
					SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
				else if (miniDslamUtil.getLastErrorIndex() != 0)
					SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
				
				// setSelected does not fire the checkbox action, so the auto-refresh loop is
				// stopped directly.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						refreshBtn.setEnabled(true);
						if(!isAutoRefreshStop) {
						    jCheckBox1.setSelected(false);
						    stopAutoRefreshThread();
						}
					    setNormalCursor();
					}
				});
				return;
			}

			/*For Port Current PM3*/
			final SnmpVar[] varsATUC = (SnmpVar[]) objATUC;
			final SnmpVar[] varsATUR = (SnmpVar[]) objATUR;
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					// If stopThread interrupts the wait for this fill, the fill stays queued;
					// when it runs, another query or none is current, so it is dropped.
					if(queryThread != thisQuery){
						return;
					}
		  						
					String content = "";
					int index = 0;
			
					// xTUC
					content=varsATUC[index++].toString();
					jTextField1.setText( content );
			
					content=varsATUC[index++].toString();
					jTextField2.setText( content );
			
		      int i, j;
					for(i=0,j=0;j<14;i++,j++) {
						// A varbind whose text is NULL is shown as 0; the interval fields above
						// take the text as it is.
						content=varsATUC[index++].toString(); // first 14
						if (content.equals("NULL"))
							content = "0";
						jTable1.setValueAt( content , i , 1);
					}
					// Row 0 has no previous value, so it reads N/A; i is left at 1 for the loop
					// that follows.
					for(i=0,j=0;j<1;i++,j++)
						jTable1.setValueAt( "N/A" , i , 2);
					for(j=0;j<9;i++,j++) {
						content=varsATUC[index++].toString(); // next 9
						if (content.equals("NULL"))
							content = "0";
						jTable1.setValueAt( content , i , 2);
					}
					// Rows 10 to 13 have no Previous 15 Min value in the query and read --.
					for(j=0;j<4;i++,j++)
						jTable1.setValueAt( "--" , i , 2);
					for(i=0,j=0;j<14;i++,j++) {
						content=varsATUC[index++].toString(); // first 14
						if (content.equals("NULL"))
							content = "0";
						jTable1.setValueAt( content , i , 3);
					}
					for(i=0,j=0;j<1;i++,j++)
						jTable1.setValueAt( "N/A" , i , 4);
					for(j=0;j<13;i++,j++) {
						content=varsATUC[index++].toString(); // next 13
						if (content.equals("NULL"))
							content = "0";
						jTable1.setValueAt( content , i , 4);
					}
					jTable1.revalidate();
			
					// xTUR
					index = 0;
					content=varsATUR[index++].toString();
					jTextField3.setText( content );
			
					content=varsATUR[index++].toString();
					jTextField4.setText( content );

					for(i=0,j=0;j<10;i++,j++) {
						content=varsATUR[index++].toString(); // first 10
						if (content.equals("NULL"))
							content = "0";
						jTable2.setValueAt( content , i , 1);
					}
					for(i=0,j=0;j<1;i++,j++)
						jTable2.setValueAt( "N/A" , i , 2);
					for(j=0;j<5;i++,j++) {
						content=varsATUR[index++].toString(); // next 5
						if (content.equals("NULL"))
							content = "0";
						jTable2.setValueAt( content , i , 2);
					}
					for(j=0;j<4;i++,j++)
						jTable2.setValueAt( "--" , i , 2);
					for(i=0,j=0;j<10;i++,j++) {
						content=varsATUR[index++].toString(); // first 10
						if (content.equals("NULL"))
							content = "0";
						jTable2.setValueAt( content , i , 3);
					}
					for(i=0,j=0;j<1;i++,j++)
						jTable2.setValueAt( "N/A" , i , 4);
					for(j=0;j<9;i++,j++) {
						content=varsATUR[index++].toString(); // next 9
						if (content.equals("NULL"))
							content = "0";
						jTable2.setValueAt( content , i , 4);
					}
					jTable2.revalidate();
			
					// Re-enabled only after a successful fill; startThread disabled them when no
					// auto-refresh loop was running.
					jCheckBox1.setEnabled(true);
					jSpinner1.setEnabled(true);
				}
			});
			
	  	} catch (InterruptedException ex) {
	  		// stopThread interrupted a wait for the event thread; the stopped query returns.
	  		return;
	  	} catch (Exception ex) {
	  		// Any other error, including one thrown while filling inside invokeAndWait, unticks
	  		// the checkbox if auto-refresh is on and restores Refresh and the cursor.
	  		ex.printStackTrace();
	  		SwingUtilities.invokeLater(new Runnable() {
	  			public void run() {
		    		refreshBtn.setEnabled(true);
		    		if(!isAutoRefreshStop)
		    			jCheckBox1.setSelected(false);
				    setNormalCursor();
	  			}
	  		});
	  		return;
	  	}
	}
	if(cardPlannedVenderType==IPDSLAMConstants.ModuleConstants.am0022ShdslModule){
		  try {
			  	// 44 slots: every OID appears twice, at i and at i plus 22.
			  	String[] endList = new String[shdslOidList.length * 2];
			  	String indexCard = ""+cardIndex;
			  	String ifIndex="";

			  	// Port index
			  	String port = ""+portIndex;

			  	// ifIndex - note: no Shelf/Rack is specified - taken as 1 by default
			  	ifIndex = IfIndex.SSPtoIfIndex("1", indexCard, port);

			  	// Every OID is queried twice, once per index suffix
			  	for (int i = 0; i < shdslOidList.length * 2; i++) {
			  		// The first 22 addresses use one index suffix and fill jTable1; the last 22
			  		// use the other suffix and fill jTable2.
			  		if(i<shdslOidList.length) {
						endList[i] = shdslOidList[i]+"."+ifIndex;
						endList[i] +=".1.2.1";
			  		} else {
						endList[i] = shdslOidList[i-shdslOidList.length]+"."+ifIndex;
						endList[i] +=".2.1.1";
			  		}
			  		// With 22 OIDs, the extra .1 goes to positions 6 to 10 and 17 to 21 of each
			  		// half. For example, i = 28 falls in 2*22-16 = 28 up to 2*22-11 = 33. These
			  		// are the values written to rows 1 to 5 of the two Previous columns.
			  		if((i>=shdslOidList.length-5 && i<shdslOidList.length) ||
			  			(i>=shdslOidList.length-16 && i<shdslOidList.length-11) ||
			  			(i>=2*shdslOidList.length-5 && i<2*shdslOidList.length) ||
			  			(i>=2*shdslOidList.length-16 && i<2*shdslOidList.length-11))
			  			endList[i] +=".1";
			  	}
			  	final Object objSHDSL = miniDslamUtil.queryValues(endList,null,SNMPUtil.QUERY_TYPE_MULTI);

			  	// Unlike the ADSL path, no delay follows the read.
			  	if(isThreadStop){
			  		return;
			  	}
			  	
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						clearTable();
					}
				});

				if(objSHDSL == null || objSHDSL instanceof SnmpNull) {
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
						SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
					else if (miniDslamUtil.getLastErrorIndex() != 0)
						SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
					
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							refreshBtn.setEnabled(true);
							if(!isAutoRefreshStop) {
							    jCheckBox1.setSelected(false);
							    stopAutoRefreshThread();
							}
						    setNormalCursor();
						}
					});
					return;
				}

				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						// If stopThread interrupts the wait for this fill, the fill stays queued;
						// when it runs, another query or none is current, so it is dropped.
						if(queryThread != thisQuery){
							return;
						}
						/*For Port Current PM3*/
						int index = 0;
						DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
						SnmpVar[] varsSHDSL = (SnmpVar[]) objSHDSL;
			  						
						int content = 0;
					  	int i, j;

					    for(i=0, j=0; j<6; i++, j++) {
					    	// Only SnmpInt and SnmpUnsignedInt are read. Any other type shows as 0
					    	// because content is reset after each row. Unsigned values are
					    	// narrowed to int.
					    	if(varsSHDSL[index] instanceof SnmpInt)
					    		content=((SnmpInt)varsSHDSL[index]).intValue();
					    	else if (varsSHDSL[index] instanceof SnmpUnsignedInt)
					    		content=(int)((SnmpUnsignedInt)varsSHDSL[index]).longValue();
					    	index++;
							jTable1.setValueAt(content+"" , i , 1);
							content=0;
					    }
					    for(i=0, j=0; j<1; i++, j++)
				    		jTable1.setValueAt("N/A" , i , 2);
					    for(j=0; j<5; i++, j++) {
					    	if(varsSHDSL[index] instanceof SnmpInt)
					    		content=((SnmpInt)varsSHDSL[index]).intValue();
					    	else if (varsSHDSL[index] instanceof SnmpUnsignedInt)
					    		content=(int)((SnmpUnsignedInt)varsSHDSL[index]).longValue();
					    	index++;
							jTable1.setValueAt(content+"" , i , 2);
							content=0;
					    }
					    for(i=0, j=0; j<6; i++, j++) {
					    	if(varsSHDSL[index] instanceof SnmpInt)
					    		content=((SnmpInt)varsSHDSL[index]).intValue();
					    	else if (varsSHDSL[index] instanceof SnmpUnsignedInt)
					    		content=(int)((SnmpUnsignedInt)varsSHDSL[index]).longValue();
					    	index++;
							jTable1.setValueAt(content+"" , i , 3);
							content=0;
					    }
					    for(i=0, j=0; j<1; i++, j++)
				    		jTable1.setValueAt("N/A" , i , 4);
					    for(j=0; j<5; i++, j++) {
					    	if(varsSHDSL[index] instanceof SnmpInt)
					    		content=((SnmpInt)varsSHDSL[index]).intValue();
					    	else if (varsSHDSL[index] instanceof SnmpUnsignedInt)
					    		content=(int)((SnmpUnsignedInt)varsSHDSL[index]).longValue();
					    	index++;
							jTable1.setValueAt(content+"" , i , 4);
							content=0;
					    }
						jTable1.revalidate();
				
					    for(i=0, j=0; j<6; i++, j++) {
					    	if(varsSHDSL[index] instanceof SnmpInt)
					    		content=((SnmpInt)varsSHDSL[index]).intValue();
					    	else if (varsSHDSL[index] instanceof SnmpUnsignedInt)
					    		content=(int)((SnmpUnsignedInt)varsSHDSL[index]).longValue();
					    	index++;
							jTable2.setValueAt(content+"" , i , 1);
							content=0;
					    }
					    for(i=0, j=0; j<1; i++, j++)
				    		jTable2.setValueAt("N/A" , i , 2);
					    for(j=0; j<5; i++, j++) {
					    	if(varsSHDSL[index] instanceof SnmpInt)
					    		content=((SnmpInt)varsSHDSL[index]).intValue();
					    	else if (varsSHDSL[index] instanceof SnmpUnsignedInt)
					    		content=(int)((SnmpUnsignedInt)varsSHDSL[index]).longValue();
					    	index++;
							jTable2.setValueAt(content+"" , i , 2);
							content=0;
					    }
					    for(i=0, j=0; j<6; i++, j++) {
					    	if(varsSHDSL[index] instanceof SnmpInt)
					    		content=((SnmpInt)varsSHDSL[index]).intValue();
					    	else if (varsSHDSL[index] instanceof SnmpUnsignedInt)
					    		content=(int)((SnmpUnsignedInt)varsSHDSL[index]).longValue();
					    	index++;
							jTable2.setValueAt(content+"" , i , 3);
							content=0;
					    }
					    for(i=0, j=0; j<1; i++, j++)
				    		jTable2.setValueAt("N/A" , i , 4);
					    for(j=0; j<5; i++, j++) {
					    	if(varsSHDSL[index] instanceof SnmpInt)
					    		content=((SnmpInt)varsSHDSL[index]).intValue();
					    	else if (varsSHDSL[index] instanceof SnmpUnsignedInt)
					    		content=(int)((SnmpUnsignedInt)varsSHDSL[index]).longValue();
					    	index++;
							jTable2.setValueAt(content+"" , i , 4);
							content=0;
					    }
						jTable2.revalidate();

						jCheckBox1.setEnabled(true);
						jSpinner1.setEnabled(true);
					}
				});
			} catch (InterruptedException ex) {
				// stopThread interrupted a wait for the event thread; the stopped query returns.
				return;
			} catch (Exception ex) {
				ex.printStackTrace();
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
			    		refreshBtn.setEnabled(true);
					    if(!isAutoRefreshStop)
					    	jCheckBox1.setSelected(false);
					    setNormalCursor();
					}
				});
				return;
		  	}
	}
	// No usable card entry: the warning dialog blocks this thread until it is closed, then the
	// controls are restored on the event thread without a fill.
	if(cardPlannedVenderType==1){
		JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Entity type of " + jComboBox2.getSelectedItem() + " is invalid!",
				"No Entity", JOptionPane.PLAIN_MESSAGE,
				JOptionPane.WARNING_MESSAGE, null);

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				refreshBtn.setEnabled(true);
				if(!isAutoRefreshStop) {
					jCheckBox1.setSelected(false);
					stopAutoRefreshThread();
				}
			    setNormalCursor();
			}
		});
		return;
	}
	
	// Query completed
    SwingUtilities.invokeLater(new Runnable() {
    	public void run() {
		    if(isAutoRefreshStop)
		    	setBtnState(true);
		    setNormalCursor();
    	}
    });
  }
    
  /**
   * Takes slot and port from the lists, then replaces any running query with a new one.
   */
  public void refreshBtn_actionPerformed(ActionEvent ae) {
    cardIndex=jComboBox2.getSelectedIndex()+1;
    portIndex=jComboBox3.getSelectedIndex()+1;

    stopThread();
    startThread();
  }
  /**
   * Ticking stops any existing loop first so only one auto-refresh thread runs, then starts a new
   * one with Refresh disabled. Unticking stops the loop, which also stops the running query, and
   * enables Refresh.
   */
  public void jCheckBox1_actionPerformed(ActionEvent e) {

    if (jCheckBox1.isSelected()) {
      refreshBtn.setEnabled(false);
      stopAutoRefreshThread();
      startAutoRefreshThread();
    }
    if (!jCheckBox1.isSelected()) {
      stopAutoRefreshThread();
      refreshBtn.setEnabled(true);
    }

  }
  /**
   * Clearing isAutoRefreshStop before the start makes startThread leave the controls enabled and
   * lets the loop keep running.
   */
  public void startAutoRefreshThread() {
    isAutoRefreshStop = false;
    autoRefreshThread = new AutoRefreshThread(this);
    autoRefreshThread.start();
  }

  /**
   * The flag is set first so the loop breaks at its next check. stopThread ends the current query,
   * then the loop thread is interrupted out of its sleep and joined.
   */
  public void stopAutoRefreshThread() {
    isAutoRefreshStop = true;
    stopThread();
    try {
    	  isThreadStop = true;
    	  if (autoRefreshThread != null && autoRefreshThread.isAlive()) {
    		  autoRefreshThread.interrupt();
    		  autoRefreshThread.join();
    	  }
    } catch (Exception e) {
    	e.printStackTrace();
    }
    autoRefreshThread = null;
    logger.debug("AutoRefreshThread End 2");
  }

  /**
   * Enter works only while Refresh is enabled, so it cannot start a query during auto-refresh or
   * while a query started without it is running.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
      if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
        refreshBtn.doClick();
      }

  }
  
	  /**
	   * Each loop re-reads the slot and port from the combo boxes, restarts the query, then sleeps
	   * for the spinner value in seconds, e.g. 3 gives 3000 ms. An interrupt during the sleep, or
	   * a stop seen after stopThread, ends the loop.
	   */
	  static class AutoRefreshThread extends Thread {
		  private final PortDSLCurrentPM3_Screen screen;
		  AutoRefreshThread(PortDSLCurrentPM3_Screen screen) {
			  this.screen = screen;
		  }
		public void run() {
			screen.logger.debug("AutoRefreshThread Start");
			try{
	       for (;;) {
	      			 // Each pass reads the lists again, so a selection change takes effect on the
	      			 // next cycle.
	      			 screen.cardIndex=screen.jComboBox2.getSelectedIndex() + 1;
	      			 screen.portIndex=screen.jComboBox3.getSelectedIndex() + 1;

	                 // The previous cycle's query is stopped and joined before the flag check, so
	                 // queries started by this loop never overlap.
	                 screen.stopThread();
	                 if (screen.isAutoRefreshStop)
	                     break;
	                 screen.startThread();
	                 try { 
	                     Thread.sleep((Integer)screen.jSpinner1.getValue()*1000); 
	                 } catch (InterruptedException e) {
	                	 // In the shown code the interrupt comes from stopAutoRefreshThread; the
	                	 // flag is set here as well, and Refresh is enabled from this thread.
	                	 screen.isAutoRefreshStop = true;
	                	 screen.refreshBtn.setEnabled(true);
	                     break;
	                 }
	       }
	       }catch(Exception exec)
	       {
	    	   exec.printStackTrace();
	       }
	       screen.logger.debug("AutoRefreshThread End 1");
		}
	  }

}
