/*
 * A Swing panel that reads and writes DHCP relay and PPPoE intermediate agent settings on a device
 * over SNMP, one entry at a time. The entries are two fixed Ethernet items plus the EOA PVCs
 * loaded from user storage. customInit sets up the SNMP helper and starts a background query
 * thread. On its first pass, that thread's run method writes a fixed sequence of rule and client
 * rows; every pass then reads the shared agent options into the checkboxes, spinners and text
 * fields and loads the entry list. Choosing an entry in pvcCB creates that entry's rows if the
 * device lacks them and fills the per-entry status, option and ID fields; Submit writes them back,
 * and setResult, which acts only while ACTION is "SUBMIT", reports a failed write or starts a new
 * query pass. bridgeVec and the pvcCB items share positions, and the selection and submit handlers
 * rely on that.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Serves as its own query Runnable and as the ConfigResultListener registered on its SNMP helper,
 * so write results come back to setResult on this same object.
 */
public class DHCPPPPOERelay_Screen extends JPanel implements CustomInterface,  Runnable , ConfigResultListener {
    /**
     * Decides whether setResult acts on a write result: submitBtn_actionPerformed sets "SUBMIT",
     * while run and pvcCB_actionPerformed set it back to "AGENT", after which results are not
     * acted on.
     */
    String ACTION="AGENT";
    /**
     * True until the first run pass finishes its setup writes; later passes, such as those started
     * by Refresh or by setResult, go straight to the query.
     */
    boolean startAgent=true;
    /**
     * Bridge index strings in the same order as the pvcCB items, so
     * bridgeVec.get(pvcCB.getSelectedIndex()) gives the index placed into the per-entry OIDs;
     * rebuilt by getDataFromDB and null until then.
     */
    Vector bridgeVec=null;
    /**
     * Replaced in customInit by the parsed DEVICE_TYPE parameter.
     */
    private int deviceType = 3;

    private String currentManagedObject = null;
    /**
     * Static, so every instance shares it and each customInit call assigns it again.
     */
    private static UserStorageAPI userDbApi = null;

    Border border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));

    /**
     * Parameter source consulted first by getParameter, and handed to the SNMP helper in
     * customInit and to each CommitDialog.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private CommitDialog commitDialog=null;
    /**
     * SNMP helper used for every query and write; jbInit creates one and customInit replaces it
     * with one that also shares po.
     */
    private SNMPUtil miniDslamUtil = null;

    /**
     * Thread currently running run; replaced on each startQueryThread call.
     */
    private Thread queryThread = null;
    private boolean isThreadStop = false;
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JButton refreshBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton commitBtn = new JButton();
    TitledBorder titleborder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(44, 44, 44)),"Relay");
    TitledBorder titleborder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(44, 44, 44)),"Agent");
    JPanel jPanel4 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JCheckBox circCKB = new JCheckBox();
    JCheckBox accessCKB = new JCheckBox();
    JCheckBox chassisCKB = new JCheckBox();
    JCheckBox rackCKB = new JCheckBox();
    JCheckBox frameCKB = new JCheckBox();
    JCheckBox slotCKB = new JCheckBox();
    JCheckBox subslotCKB = new JCheckBox();
    JCheckBox l2CKB = new JCheckBox();
    JCheckBox portCKB = new JCheckBox();
    JCheckBox vpiCKB = new JCheckBox();
    JCheckBox vciCKB = new JCheckBox();
    JCheckBox remoteCKB = new JCheckBox();
    JCheckBox entypeCKB = new JCheckBox();
    JCheckBox accessloopCKB = new JCheckBox();
    JTextField prefixText = new JTextField();
    JComboBox accessCB = new JComboBox();
    JTextField accessText = new JTextField();
    /**
     * Spinners for the shared chassis, rack, frame, slot and sub slot values, each 0 to 99 in
     * steps of 1; run enables one only when the device returns a non-empty string for it, and
     * submit sends every value as a decimal string.
     */
    JSpinner chassisSP = new JSpinner(new SpinnerNumberModel(0, 0, 99, 1));
    JSpinner rackSP = new JSpinner(new SpinnerNumberModel(0, 0, 99, 1));
    JSpinner frameSP = new JSpinner(new SpinnerNumberModel(0, 0, 99, 1));
    JSpinner slotSP = new JSpinner(new SpinnerNumberModel(0, 0, 99, 1));
    JSpinner subslotSP = new JSpinner(new SpinnerNumberModel(0, 0, 99, 1));
    JComboBox pvcCB = new JComboBox();
    /**
     * False until getDataFromDB has filled pvcCB from storage once; while true, later calls return
     * false without touching the list.
     */
    boolean pvcaction=false;
    JLabel jLabel3 = new JLabel();
    JComboBox dhcpCB = new JComboBox();
    JLabel jLabel4 = new JLabel();
    JComboBox dStatusCB = new JComboBox();
    JLabel jLabel5 = new JLabel();
    JComboBox dOptionCB = new JComboBox();
    JLabel jLabel6 = new JLabel();
    JTextField dRemoteText = new JTextField();
    JLabel jLabel7 = new JLabel();
    JTextField dCircuitText = new JTextField();
    JLabel jLabel8 = new JLabel();
    JComboBox pppoeCB = new JComboBox();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JComboBox pStatusCB = new JComboBox();
    JComboBox pOptionCB = new JComboBox();
    JTextField pRemoteText = new JTextField();
    JTextField pCircuitText = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    /**
     * DHCP client type shown only for the two Ethernet entries; pvcCB_actionPerformed switches its
     * visibility together with jLabel13.
     */
    JComboBox ethstatusCB = new JComboBox();
    JLabel jLabel13 = new JLabel();

    /**
     * Builds the layout only; the SNMP helper made in jbInit gets a null applet here, and no query
     * runs until customInit.
     */
    public DHCPPPPOERelay_Screen() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Keeps the applet so getParameter can fall back to the applet's parameters.
     */
    public DHCPPPPOERelay_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }


     /**
      * Must be called once parameters are available, since it reads ManagedObjectName and
      * DEVICE_TYPE through getParameter; a DEVICE_TYPE that is not a decimal integer makes
      * parseInt throw before the query thread starts, and a missing one defaults to "5".
      */
     public void customInit(Applet applet){
      userDbApi = ClientAPIUtil.getUserStorageAPI();
      miniDslamUtil = new SNMPUtil(applet);
      miniDslamUtil.setConfigResultListener(this);
      miniDslamUtil.setParameterObject(po);
      currentManagedObject = getParameter("ManagedObjectName");
      deviceType = Integer.parseInt(getParameter ("DEVICE_TYPE"));
      // Started last so the helper, po and currentManagedObject are ready before run uses them.
      startQueryThread();
  }

   /**
    * Stops the query thread; nothing else is released.
    */
   public void destroy() {
        stopQueryThread();
    }

   /**
    * Each call creates and starts a fresh thread running run on this panel and keeps it in
    * queryThread.
    */
   public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * An interrupt that lands in one of the sleeps of the setup methods ends that method's
     * remaining writes, because their catch blocks absorb the exception and return.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
         queryThread = null;
    }
    /**
     * Writes seven batches in a fixed order with a pause after each, so each batch is applied
     * before the next refers to its rows. The order is rule, subrule and rule map for row .3, then
     * the same three for row .2, then the activation and applied flags for both, then profile row
     * .1. The full sequence sleeps 37 seconds (six 4-second pauses plus 4 and 9 at the end), and
     * any exception ends it silently.
     */
    public void startDHCP() {

        try{
          String pvcIndex=".3";
          String ethIndex=".2";
          String subruleIndex=".2";
          String statusIndex=".1";
          String optionName1=".4294967294";
          String optionName2=".4294967293";
          String oids[]={".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2"+pvcIndex, //status
          ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3"+pvcIndex,              //name
          ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.11"+pvcIndex,             //lastaction
          ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.15"+pvcIndex,             //agent type
           };
           SnmpVar val[]={
            new SnmpInt(4),
            new SnmpAskeyBits("DRA_CNTRL"),
            new SnmpInt(2),
            new SnmpInt(4),
            };
          // Any result event for these writes reaches setResult while ACTION is "AGENT", so it is
          // not acted on.
          miniDslamUtil.setValues(oids,val,SNMPUtil.SET_MULTIPLE_VALUE,"create rule for pvc1");
          Thread.sleep(4000);

          // Subrule rows are indexed by the rule index followed by subruleIndex, giving .3.2 here.
          String oids1[]={".1.3.6.1.4.1.3646.1300.8.1.10.7.1.3"+pvcIndex+subruleIndex, //sattype
           ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.7"+pvcIndex+subruleIndex,               //ageent name
           ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.11"+pvcIndex+subruleIndex
          };
          SnmpVar val1[]={
            new SnmpInt(68),
            new SnmpInt(1),
            new SnmpInt(4),
          };

       miniDslamUtil.setValues(oids1,val1,SNMPUtil.SET_MULTIPLE_VALUE,"create subrule for pvc1");
       Thread.sleep(4000);

       // Rule map rows are indexed by optionName1, then .1, then the rule index, giving
       // ...4294967294.1.3; isStartDHCP probes this same row to decide whether setup is needed.
       String oids2[]={".1.3.6.1.4.1.3646.1300.8.1.10.10.1.4"+optionName1+".1"+pvcIndex,
       ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5"+optionName1+".1"+pvcIndex,
      };
      SnmpVar val2[]={
         new SnmpInt(1),
         new SnmpInt(4),
      };
     this.miniDslamUtil.setValues(oids2,val2,SNMPUtil.SET_MULTIPLE_VALUE,"create rulemap for pvc1");
     Thread.sleep(4000);

     String oids3[]={".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2"+ethIndex, //status
     ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3"+ethIndex,                 //name
     ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.11"+ethIndex,                //lastaction
     ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.15"+ethIndex,                //agent type
     };
     SnmpVar val3[]={
       new SnmpInt(4),
       new SnmpAskeyBits("sendtocontrol"),
       new SnmpInt(2),
       new SnmpInt(4),
     };
     this.miniDslamUtil.setValues(oids3,val3,SNMPUtil.SET_MULTIPLE_VALUE,"create rule for eth1");
     Thread.sleep(4000);

     String oids4[]={".1.3.6.1.4.1.3646.1300.8.1.10.7.1.3"+ethIndex+subruleIndex,   //sattype
     ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.7"+ethIndex+subruleIndex,                   //ageent name
     ".1.3.6.1.4.1.3646.1300.8.1.10.7.1.11"+ethIndex+subruleIndex,
      };
     SnmpVar val4[]={
       new SnmpInt(67),
       new SnmpInt(1),
       new SnmpInt(4),
     };
     this.miniDslamUtil.setValues(oids4,val4,SNMPUtil.SET_MULTIPLE_VALUE,"create subrule for eth1");
     Thread.sleep(4000);

     // Same layout for row .2 with optionName2, matching the third object that isStartDHCP probes.
     String oids5[]={".1.3.6.1.4.1.3646.1300.8.1.10.10.1.4"+optionName2+".1"+ethIndex,
      ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5"+optionName2+".1"+ethIndex,
     };

     SnmpVar val5[]={
         new SnmpInt(1),
         new SnmpInt(4),
     };
     this.miniDslamUtil.setValues(oids5,val5,SNMPUtil.SET_MULTIPLE_VALUE,"create rulemap for eth1");
     Thread.sleep(4000);

     // The activation and applied flags are set only after both rules have their subrules and rule
     // maps.
     String oids6[]={".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5"+pvcIndex,    //activation
     ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6"+pvcIndex,                    //applied
     ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5"+ethIndex,                    //activation
     ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6"+ethIndex                     //applied
     };
     SnmpVar val6[]={
       new SnmpInt(1),
       new SnmpInt(1),
       new SnmpInt(1),
       new SnmpInt(1),
     };
     this.miniDslamUtil.setValues(oids6,val6,SNMPUtil.SET_MULTIPLE_VALUE,"eanble rule");
     Thread.sleep(4000);

     // The profile row index is statusIndex, .1, the same row run later reads the agent settings
     // from (.29.1.1.x.1).
     String oids7[]={
     ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.12"+statusIndex,};             //created
     SnmpVar val7[]={
     new SnmpInt(4),
     };
     this.miniDslamUtil.setValues(oids7,val7,SNMPUtil.SET_MULTIPLE_VALUE,"create iaprofile1");
     // Together with the next line, the method waits 13 seconds after its last write.
     Thread.sleep(4000);
     Thread.sleep(9000);
     }catch(Exception ee){}
  }

  /**
   * Pauses 10 ms, writes the value 1 at .3.8.1.17.1, then waits six seconds; run calls it on every
   * first pass, whether or not startDHCP ran.
   */
  public void createDHCPDRAClient() {
  try{
      Thread.sleep(10);
      String oids[]={".1.3.6.1.4.1.3646.1300.8.1.29.5.1.3.1.4097",//draclient drastate
      ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.4.1.4097",                                                 //draclientpiatype
      ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.8.1.4097",                                                 //draclientcircuitid
      ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.18.1.4097",};                                             //created
      SnmpVar val[]={
        new SnmpInt(1),
        new SnmpInt(2),
        new SnmpString("Conexant Noida"),
        new SnmpInt(4),
      };
       String oids1[]={".1.3.6.1.4.1.3646.1300.8.1.29.5.1.3.385.4097",//draclient drastate
      ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.4.385.4097",                                                 //draclientpiatype
      ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.18.385.4097",};                                             //created
      SnmpVar val1[]={
        new SnmpInt(1),
        new SnmpInt(3),
        new SnmpInt(4),
      };
      String oids2[]={".1.3.6.1.4.1.3646.1300.8.1.29.5.1.3.386.4097",//draclient drastate
      ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.4.386.4097",                                                 //draclientpiatype
      ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.18.386.4097",};                                             //created
      this.miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.17.1",new SnmpInt(1),"enable vlan drastatus1");
      Thread.sleep(6000);
  }catch(Exception ee){}
  }
  /**
   * Follows the startDHCP pattern for rule .5: create the rule, its subrule .5.5 in the .10.2.1
   * table, set activation and applied, create the rule map for row .5, set activation and applied
   * again, then create profile row .2. It pauses four seconds after each write and twelve after
   * the last, 32 seconds in all; exceptions end it silently.
   */
  public void startPPPOE() {
    try{
        String pvcIndex=".5";
        String ethIndex=".5";
        String profileIndex=".2";
       String oids[]={".1.3.6.1.4.1.3646.1300.8.1.10.1.1.2"+pvcIndex, //status
       ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.3"+pvcIndex,               //name
       ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.11"+pvcIndex,              //lastaction
       ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.15"+pvcIndex,              //agent type
        };
        SnmpVar val[]={
         new SnmpInt(4),
         new SnmpAskeyBits("PIA_CTRL"),
         new SnmpInt(2),
         new SnmpInt(4),
         };
       miniDslamUtil.setValues(oids,val,SNMPUtil.SET_MULTIPLE_VALUE,"create pppoe rule for pvc");
       Thread.sleep(4000);

       String oids1[]={".1.3.6.1.4.1.3646.1300.8.1.10.2.1.3"+pvcIndex+ethIndex,  //sattype
       ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.19"+pvcIndex+ethIndex,                 //ageent port
       ".1.3.6.1.4.1.3646.1300.8.1.10.2.1.31"+pvcIndex+ethIndex,                 //agent type
       };
       SnmpVar val1[]={
         new SnmpInt(34915),
         new SnmpInt(1),
         new SnmpInt(4),
       };

      this.miniDslamUtil.setValues(oids1,val1,SNMPUtil.SET_MULTIPLE_VALUE,"create ether subrule for pvc");
      Thread.sleep(4000);

      String oids2[]={".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5"+pvcIndex,  //activation
      ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6"+pvcIndex,                  //applied
      };
      SnmpVar val2[]={
        new SnmpInt(1),
        new SnmpInt(1),
      };
      this.miniDslamUtil.setValues(oids2,val2,SNMPUtil.SET_MULTIPLE_VALUE,"modify pppoe rule for pvc");
      Thread.sleep(4000);

      // Uses the same rule map option index as startDHCP's first rule map, with .5 in place of .3.
      String oids3[]={".1.3.6.1.4.1.3646.1300.8.1.10.10.1.4"+".4294967294"+".1"+pvcIndex,
      ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.5"+".4294967294"+".1"+pvcIndex,
       };
       SnmpVar val3[]={
          new SnmpInt(1),
          new SnmpInt(4),
        };
        this.miniDslamUtil.setValues(oids3,val3,SNMPUtil.SET_MULTIPLE_VALUE,"create pppoe rulemap for pvc");
        Thread.sleep(4000);

        String oids4[]={".1.3.6.1.4.1.3646.1300.8.1.10.1.1.5"+pvcIndex,  //activation
      ".1.3.6.1.4.1.3646.1300.8.1.10.1.1.6"+pvcIndex,                  //applied
      };
      SnmpVar val4[]={
        new SnmpInt(1),
        new SnmpInt(1),
      };
      this.miniDslamUtil.setValues(oids4,val4,SNMPUtil.SET_MULTIPLE_VALUE,"eanble rule");
      Thread.sleep(4000);

      String oids5[]={
      ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.12"+profileIndex,};             //created
      SnmpVar val5[]={
      new SnmpInt(4),
      };
      this.miniDslamUtil.setValues(oids5,val5,SNMPUtil.SET_MULTIPLE_VALUE,"create pppoe iaprofile");
      Thread.sleep(12000);
    }catch(Exception e){}
  }
   /**
    * Writes the value 1 at .3.8.1.18.1 and waits six seconds; like createDHCPDRAClient, run calls
    * it on every first pass.
    */
   public void createPPPOEDRAClient() {
    try{
      String oids[]={".1.3.6.1.4.1.3646.1300.8.1.29.2.1.3.1.4097",//draclient drastate
      ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.4.1.4097",              //draclientpiatype
      ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.8.1.4097",              //draclientvendorsrc
      ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.17.1.4097",};             //created
      SnmpVar val[]={
        new SnmpInt(1),
        new SnmpInt(1),
        new SnmpString("Conexant System"),
        new SnmpInt(4),
      };
      this.miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.18.1",new SnmpInt(1),"enable vlan pppoestatus");
      Thread.sleep(6000);
    }catch(Exception e){}
  }
  /**
   * Reports whether startDHCP's rows are already present by reading agent row .1 and both rule map
   * rows that startDHCP creates. Any answer other than null or SnmpNull counts as present, so run
   * skips both startDHCP and startPPPOE. A timeout or error counts as absent, and the whole setup
   * sequence is written.
   */
  public boolean isStartDHCP() {
     String oids[]={
      ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.2.1",
      ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.4.4294967294.1.3",
      ".1.3.6.1.4.1.3646.1300.8.1.10.10.1.4.4294967293.1.2",
     };
     Object temp=miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
     if((temp==null)||(temp instanceof SnmpNull))
     {
         return false;
    }
     return true;
  }

 /**
  * Runs on the query thread with all buttons disabled. The first pass performs the one-time setup,
  * about 81 seconds of waits when the device lacks the rules. Every pass then reads the shared
  * agent row and the two global enables, fills the controls and loads the entry list. On a query
  * failure it shows a timeout or error dialog and re-enables only Refresh.
  */
 public void run(){
     ACTION="AGENT";
     setBusyCursor();
     setBtnState(false);
    if(startAgent){
        boolean start=isStartDHCP();
        if(!start){
            startDHCP();
            startPPPOE();
            }
        createDHCPDRAClient();
        createPPPOEDRAClient();
        startAgent=false;
    }
      // The replies are read back by position as tt[0] to tt[11], so adding or moving an OID here
      // needs the matching reads below changed too.
      String oids[] = {
      ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.2.1",//agent drastatus
      ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.3.1",//agent opts
      ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.4.1",//agent remote id
      ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.7.1",//Chassis number
      ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.8.1",//Rack number
      ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.9.1",//Frame number
      ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.10.1",//Slot number
      ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.11.1",//Sub slot number
      ".1.3.6.1.4.1.3646.1300.8.1.29.4.1.0",//agent drastatus(PPPOE)
      ".1.3.6.1.4.1.3646.1300.8.1.29.8.1.0",//agent drastatus(DHCP)
      ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.5.1",//sub option bits (access node ... VCI)
      ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.6.1",//sub option bits (circuit ID ... access loop)
    };
    Object temp = miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);

    if(temp != null && !(temp instanceof SnmpNull)){
     // Each cast assumes the agent answered with that type: integers at positions 0, 8 and 9,
     // octet strings at all the others.
     SnmpVar tt[] = (SnmpVar[])temp;
     int agentdrastatus1  = ((SnmpInt)tt[0]).intValue();
     String agentopts1 = ((SnmpString)tt[1]).toString();
     String agentremoteid1 = ((SnmpString)tt[2]).toString();
     String ss1 = ((SnmpString)tt[3]).toString();
     String ss2 = ((SnmpString)tt[4]).toString();
     String ss3 = ((SnmpString)tt[5]).toString();
     String ss4 = ((SnmpString)tt[6]).toString();
     String ss5 = ((SnmpString)tt[7]).toString();
     int agentpppoework= ((SnmpInt)tt[8]).intValue();//PPPOE work
     int agentdhcpwork= ((SnmpInt)tt[9]).intValue();//DHCP work
     // Both option values become strings of 0 and 1 digits, eight per byte, most significant bit
     // first; for the bytes C0 40, step1 becomes "1100000001000000".
     String step1 = Ten216(tt[10]);
     String step2 = Ten216(tt[11]);
     // The first ten bits map in this order to the checkboxes, the same order submit encodes:
     // access node through port fill the first byte, VPI and VCI the top two bits of the second.
     // With "1100000001000000", access node, chassis and VCI end up ticked.
     JCheckBox step1C[]=new JCheckBox[10];
     step1C[0]=accessCKB;
     step1C[1]=chassisCKB;
     step1C[2]=rackCKB;
     step1C[3]=frameCKB;
     step1C[4]=slotCKB;
     step1C[5]=subslotCKB;
     step1C[6]=l2CKB;
     step1C[7]=portCKB;
     step1C[8]=vpiCKB;
     step1C[9]=vciCKB;
     // Consumes one leading digit per checkbox, so the value needs at least two bytes; a shorter
     // string runs out and substring(1) on an empty string throws.
     for(int m=0;m<10;m++)
     {
         if(step1.startsWith("1"))
         {
           step1C[m].setSelected(true);
       }
         else
        {
          step1C[m].setSelected(false);
       }
         step1=step1.substring(1);
    }
     // Only the top four bits of the second value's first byte are read, for circuit ID, remote
     // ID, encapsulation type and access loop, mirroring the weights 128, 64, 32 and 16 used on
     // submit.
     JCheckBox step2C[]=new JCheckBox[4];
     step2C[0]=circCKB;
     step2C[1]=remoteCKB;
     step2C[2]=entypeCKB;
     step2C[3]=accessloopCKB;
     for(int m=0;m<4;m++)
     {
         if(step2.startsWith("1"))
         {
           step2C[m].setSelected(true);
       }
         else
        {
          step2C[m].setSelected(false);
       }
         step2=step2.substring(1);
    }
     // Status 1 shows "auto." with the access text cleared and locked; any other value shows
     // "config" with the device's option string. setSelectedIndex fires accessCB_actionPerformed,
     // which clears the text, so the text has to be set after it.
     if(agentdrastatus1 == 1)
   {
     accessCB.setSelectedIndex(0);
     accessText.setText("");
     accessText.setEditable(false);
   }
     else
   {
     accessCB.setSelectedIndex(1);
     accessText.setText(agentopts1);
     accessText.setEditable(true);
   }
     prefixText.setText(agentremoteid1);
     // An empty string leaves the spinner disabled with its old value; otherwise the string is
     // parsed as a decimal integer, and a non-numeric value throws NumberFormatException out of
     // run.
     if(ss1.equals("")){
       chassisSP.setEnabled(false);
    }
     else
    {

    chassisSP.setEnabled(true);
    chassisSP.setValue(new Integer(ss1));
    }
     if(ss2.equals("")){
       rackSP.setEnabled(false);
    }
    else
   {

    rackSP.setEnabled(true);
    rackSP.setValue(new Integer(ss2));
    }
     if(ss3.equals("")){
       frameSP.setEnabled(false);
    }
     else
    {

    frameSP.setEnabled(true);
    frameSP.setValue(new Integer(ss3));
    }
      if(ss4.equals("")){
       slotSP.setEnabled(false);
    }
     else
    {

    slotSP.setEnabled(true);
    slotSP.setValue(new Integer(ss4));
    }
      if(ss5.equals("")){
       subslotSP.setEnabled(false);
    }
     else
    {

    subslotSP.setEnabled(true);
    subslotSP.setValue(new Integer(ss5));
    }
      // Global enables: 1 selects Enable (index 0) and anything else Disable, the inverse of the
      // index + 1 that submit writes.
      if(agentpppoework==1)
      {
       pppoeCB.setSelectedIndex(0);
    }
      else
     {
       pppoeCB.setSelectedIndex(1);
    }
     if(agentdhcpwork==1)
     {
       dhcpCB.setSelectedIndex(0);
    }
     else
    {
      dhcpCB.setSelectedIndex(1);
    }
      // Fills the entry list only on the first successful call; on that call, selecting the
      // default entry runs pvcCB_actionPerformed on this query thread.
      getDataFromDB();

      setBtnState(true);
      setNormalCursor();
      return;
    }
    // Reached only when the query returned null or SnmpNull; the last error code tells a timeout
    // apart from other errors.
    if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
          SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);
    }
    else{
       SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
    }
    // Submit and Commit stay disabled, so a successful query is needed before writing again.
    refreshBtn.setEnabled(true);
    setNormalCursor();
    }
    /**
     * Returns a string of binary digits: each byte is widened to 0..255 (adding 256 and taking the
     * remainder turns -64 into 192), then written as eight digits by dividing by 128, 64 and so on
     * down to 1. For 192 the digits are 11000000, and an empty value gives an empty string.
     */
    public String Ten216(SnmpVar obj)
    {
         byte data[]=obj.toBytes();
         String temps="";
         for(int i=0;i<data.length;i++)
        {

          byte b=data[i];
          Byte b2=new Byte(b);
          // Byte.toString gives the signed decimal form, so the parsed number is in -128..127
          // before the adjustment below.
          int number=Integer.parseInt(b2.toString());
          number+=256;
          number=number%256;
          int weight=128;
          for(int j=0;j<8;j++){
            temps+=(number/weight);
            number=number%weight;
            weight/=2;
          }
        }
         return temps;
  }

 /**
  * Fills the PVC list until one lookup succeeds, after which pvcaction stays true and later refreshes do not
  * rebuild it. An empty or failed lookup returns false and clears pvcaction, so the next query tries again.
  */
 public boolean getDataFromDB(){

   if(pvcaction==false){
       pvcaction=true;
       Vector entry = new Vector();
       Properties prop = new Properties();
       // Looks up entries for the current managed object and for the static currentPagePort of
       // AMA1021SDChassis as it is at this call; since pvcaction then stays true, a later change
       // of that port does not reload the list.
       prop.setProperty("neName",currentManagedObject);
       prop.setProperty("amaCascadPort",AMA1021SDChassis.currentPagePort+"");

       try {
           // An exception is printed and leaves entry as the empty Vector created above, which
           // takes the same path as an empty result.
           entry = userDbApi.getObjects("CCAMAPVC", prop);
       } catch (Exception e) {
           e.printStackTrace();
       }
       if (entry == null || entry.size() == 0) {
           SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Information", "Please refresh pvc first.", 0);
           pvcaction=false;
           setNormalCursor();
           commitBtn.setEnabled(false);
           return false;
       }
       else{
           int intArray[]=new int[entry.size()];
           String strArray[]=new String[entry.size()];
           String strArray1[]=new String[entry.size()];
           Vector vec=new Vector();
           bridgeVec=new Vector();
           Vector vec1=new Vector();
           int pvcport=-1;
           int pvcbridge=-1;
           int vpi=-1;
           int vci=-1;
           String showpvc=null;
           // Only entries of type "EOA" are listed; each gets the label "port P (vpi/vci)", with
           // its bridge index at the same position in vec1. For port 3, VPI 0, VCI 35 and bridge
           // 7, the label is "port 3 (0/35)" and vec1 gets "7".
           for(int i = 0; i < entry.size(); i++){
               CCAMAPVC obj =(CCAMAPVC) entry.elementAt(i);
               pvcport=obj.getPortIndex();
               pvcbridge= obj.getBridgeIndex();
               vpi=obj.getVpi();
               vci=obj.getVci();
             if(obj.getType().equals("EOA")){
               showpvc= "port "+pvcport+" (" + vpi + "/" + vci + ")";
               vec.add(showpvc);
               vec1.add(pvcbridge+"");
               intArray[i]=pvcport;
               strArray1[i]=showpvc;
           }
       }
       // The two Ethernet items always take indexes 0 and 1, with bridge indexes 385 and 386;
       // startBridgeDCHPAndPPPOE and submit treat those two differently from PVC entries.
       pvcCB.removeAllItems();
       pvcCB.addItem("Ethernet-1");
       pvcCB.addItem("Ethernet-2");
       bridgeVec.add("385");
       bridgeVec.add("386");
       // Adds PVC entries ordered by port 1 through 48, keeping storage order within a port; the "
       // (" in the prefix stops port 1 from matching port 12, and entries on other ports are left
       // out. For example, port 3 bridge 7 and port 1 bridge 5 give bridgeVec 385, 386, 5, 7.
       for(int k=1;k<49;k++){
           for(int m=0;m<vec.size();m++){
               if(vec.get(m).toString().startsWith("port "+k+" (")){
                  pvcCB.addItem(vec.get(m));
                  bridgeVec.add(vec1.get(m));
              }
          }
      }
       // The listener is added before setSelectedIndex(2) so that the selection triggers
       // pvcCB_actionPerformed. If there is no EOA PVC, index 2 does not exist and Ethernet-1 is
       // selected instead.
       pvcCB.addActionListener(new DHCPPPPOERelay_Screen_pvcCB_actionAdapter(this));
       pvcCB.setSelectedIndex(pvcCB.getItemCount()>2?2:0);
       int n=intArray.length;

       // bubble sort the pvc arrays by port index
       for(int i = 0;i<n-1;i++) {
          for(int j = 0;j<n-1-i;j++){
              if(intArray[j]>intArray[j+1])
               {
                 int t= intArray[j];
                 intArray[j]=intArray[j+1];
                 intArray[j+1]=t;
                 String temp2=strArray[j];
                 strArray[j]=strArray[j+1];
                 strArray[j+1]=temp2;
                 String temp3=strArray1[j];
                 strArray1[j]=strArray1[j+1];
                 strArray1[j+1]=temp3;
             }
        }
    }
     for(int i=0;i<n;i++){}
     // Writing is enabled only once the list and bridgeVec are both in place.
     submitBtn.setEnabled(true);
     commitBtn.setEnabled(true);
     return true;
 }
  }
   // Also returned when the list was already loaded, so callers get false both here and for an
   // empty lookup.
   return false ;
}

  /**
   * Looks in po first, then in the applet's parameters, or in the Utility parameters when there is
   * no applet. If the value is still null, a few known names get built-in defaults and any other
   * name returns null; for example, a missing DEVICE_TYPE becomes "5" and a missing PORT "161".
   */
  public String getParameter(String attrname) {
    if((po != null) && (po.getParameter(attrname) != null)) {
      return (String) po.getParameter(attrname);
    }
    else{
      String tmp = null;
      if(applet != null) {
       tmp = applet.getParameter(attrname);
     } else {
       tmp = (String) Utility.getParameter(attrname);
      }
     if(tmp == null){
        if (attrname.equals("HOST")) tmp = "localhost";
        if (attrname.equals("MS_HOST")) tmp = "localhost";
        if (attrname.equals("MS_MODE")) tmp = "3";
        if (attrname.equals("PORT")) tmp = "161";
        if (attrname.equals("MS_PORT")) tmp = "9001";
        if (attrname.equals("DEVICE_TYPE")) tmp = String.valueOf(5);
        if (attrname.equals("CLIENT_CLASS_NAME")) {
            tmp = "com.adventnet.management.transport.TcpClientTransportImpl";
        }
        if (attrname.equals("CLIENT_SERVER")) tmp = "TCP";
        if (attrname.equals("URLPREFIX")) tmp = "./projects/MiniDslamChassis/xml";
        if (attrname.equals("DEVICE_TYPE")) tmp = String.valueOf(5);
      }
      return tmp;
    }
  }

  /**
   * Replaces the parameters held by po, which getParameter, the SNMP helper set up in customInit
   * and each CommitDialog read.
   */
  public void setProperties(Properties prop){
      po.setParameters(prop);
  }

  /**
   * Locks or unlocks Refresh, Commit and Submit together around queries and writes.
   */
  public void setBtnState(boolean state){
      refreshBtn.setEnabled(state);
      commitBtn.setEnabled(state);
      submitBtn.setEnabled(state);
  }

  /**
   * Acts only while ACTION is "SUBMIT". A failed write shows a timeout message or the per-item
   * result and re-enables only Refresh. A success waits four seconds and starts a new query pass
   * to re-read the device, and that pass sets ACTION back to "AGENT".
   */
  public void setResult(ConfigResultEvent  event){
      if(ACTION.equals("SUBMIT")){
           Vector vec = SNMPUtil.getConfigResult(event);
           if(!SNMPUtil.isConfigSuccess(vec)){
              if(SNMPUtil.isTimeOut(vec)){
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
              }
              else{
                  SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), vec);
              }
          refreshBtn.setEnabled(true);
          setNormalCursor();
          }
         else{
            try {
                 Thread.sleep(4000);
            }
            catch (Exception ex) {
            }
            startQueryThread();
        }
    }
}
    public void setBusyCursor(){
        setCursor(UIUtil.getBusyCursor());
    }
    public void setNormalCursor(){
        setCursor(UIUtil.getNormalCursor());
    }
     /**
      * Shows the panel alone in an 800 by 600 frame that exits on close, then passes the panel to
      * SNMPUtil.initForTest.
      */
     public static void main(String[] args) {
       DHCPPPPOERelay_Screen frame = new DHCPPPPOERelay_Screen();
       JFrame frame1=new JFrame();
       frame1.setTitle("DHCPPPPOE Relay Test");
       frame1.setSize(800,600);
       frame1.getContentPane().add(frame);
       frame1.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
       frame1.setVisible(true);
       frame1.show();
       SNMPUtil.initForTest(frame);
    }

    /**
     * The item order in these combo boxes fixes the numbers written on submit and the indexes
     * chosen when reading: for accessCB, pppoeCB and dhcpCB the value written is the index plus
     * one, so "auto." and "Enable" are both 1.
     */
    private void jbInit() throws Exception {
        accessCB.addItem("auto.");
        accessCB.addItem("config");
        pppoeCB.addItem("Enable");
        pppoeCB.addItem("Disable");
        dhcpCB.addItem("Enable");
        dhcpCB.addItem("Disable");
        ethstatusCB.addItem("Disable");
        ethstatusCB.addItem("Server");
        // The Ethernet status row stays hidden until pvcCB_actionPerformed selects an Ethernet
        // entry.
        jLabel13.setVisible(false);
        ethstatusCB.setVisible(false);
        jPanel2.setBorder(titleborder1);
        jPanel4.setBorder(titleborder2);
        jPanel3.setBorder(border1);
        this.setLayout(borderLayout1);
        jPanel2.setLayout(gridBagLayout2);
        jPanel1.setLayout(borderLayout2);
        jPanel3.setPreferredSize(new Dimension(10, 41));
        refreshBtn.setText("Refresh");
        // Each button also gets a key adapter, so Enter runs the same handler as a click.
        refreshBtn.addKeyListener(new DHCPPPPOERelay_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new DHCPPPPOERelay_Screen_refreshBtn_actionAdapter(this));

        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new DHCPPPPOERelay_Screen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new DHCPPPPOERelay_Screen_submitBtn_actionAdapter(this));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new DHCPPPPOERelay_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new DHCPPPPOERelay_Screen_commitBtn_actionAdapter(this));
        jPanel4.setPreferredSize(new Dimension(10, 430));
        jPanel4.setLayout(gridBagLayout1);
        jLabel1.setText("Sub option");
        jLabel2.setText("Prefix string");
        circCKB.setText("Circuit ID");
        accessCKB.setText("Access node identifier");
        chassisCKB.setText("Chassis No.");
        chassisCKB.addActionListener(new DHCPPPPOERelay_Screen_chassisCKB_actionAdapter(this));
        rackCKB.setText("Rack No.");
        rackCKB.addActionListener(new DHCPPPPOERelay_Screen_rackCKB_actionAdapter(this));
        frameCKB.setText("Frame No.");
        frameCKB.addActionListener(new DHCPPPPOERelay_Screen_frameCKB_actionAdapter(this));
        slotCKB.setText("Slot No.");
        slotCKB.addActionListener(new DHCPPPPOERelay_Screen_slotCKB_actionAdapter(this));
        subslotCKB.setText("Sub slot No.");
        subslotCKB.addActionListener(new DHCPPPPOERelay_Screen_subslotCKB_actionAdapter(this));
        l2CKB.setText("L2 type");
        portCKB.setText("Port");
        vpiCKB.setText("VPI");
        vciCKB.setText("VCI");
        remoteCKB.setText("Remote ID");
        entypeCKB.setText("Encapsulation type");
        accessloopCKB.setText("Access loop characteristic");
        prefixText.setText("");
        accessCB.addActionListener(new DHCPPPPOERelay_Screen_accessCB_actionAdapter(this));
        accessText.setText("");
        jLabel3.setText("DHCP relay agent status");
        jLabel4.setText("Status");
        jLabel5.setText("option82");
        jLabel6.setText("Remote ID");
        dRemoteText.setText("");
        jLabel7.setText("Circuit ID");
        // The Circuit ID fields are read-only; pvcCB_actionPerformed fills them with a generated
        // string that submit does not write back.
        dCircuitText.setEditable(false);
        dCircuitText.setText("");
        jLabel8.setText("PPPoE intermediate agent status");
        jLabel9.setText("Status");
        jLabel10.setText("Remote ID");
        jLabel11.setText("VSA option");
        jLabel12.setText("Circuit ID");
        pRemoteText.setText("");
        pCircuitText.setEditable(false);
        pCircuitText.setText("");
        jLabel13.setText("Status");
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(refreshBtn);
        jPanel3.add(submitBtn);
        jPanel3.add(commitBtn);
        jPanel1.add(jPanel2, BorderLayout.CENTER);
        jPanel1.add(jPanel4, BorderLayout.NORTH);
        jPanel4.add(jLabel1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 0, 26), 92, 0));
        jPanel4.add(jLabel2,  new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 0, 0, 10), 74, 0));
        jPanel4.add(accessCKB,  new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(19, 0, 0, 0), 1, -9));
        jPanel4.add(chassisCKB,  new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(17, 0, 0, 10), 43, -13));
        jPanel4.add(rackCKB,  new GridBagConstraints(1, 4, 2, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(16, 0, 0, 10), 63, -13));
        jPanel4.add(frameCKB,  new GridBagConstraints(1, 5, 2, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(17, 0, 0, 10), 55, -14));
        jPanel4.add(slotCKB,  new GridBagConstraints(1, 6, 2, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(16, 0, 0, 10), 69, -13));
        jPanel4.add(remoteCKB,  new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(16, 15, 0, 14), 78, -9));
        jPanel4.add(rackSP,  new GridBagConstraints(4, 4, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(13, 0, 0, 0), 27, 1));
        jPanel4.add(frameSP,  new GridBagConstraints(4, 5, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(13, 0, 0, 0), 27, 1));
        jPanel4.add(slotSP,  new GridBagConstraints(4, 6, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(13, 0, 0, 0), 27, 1));
        jPanel4.add(subslotSP,  new GridBagConstraints(4, 7, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(13, 0, 0, 0), 27, 1));
        jPanel4.add(prefixText, new GridBagConstraints(4, 1, 2, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 0, 0, 47), 165, -2));
        jPanel4.add(accessloopCKB,  new GridBagConstraints(0, 11, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(16, 15, 20, 0), 8, -9));
        jPanel4.add(entypeCKB,  new GridBagConstraints(0, 10, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(17, 15, 0, 14), 34, -9));
        jPanel4.add(circCKB,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(17, 15, 0, 25), 77, -9));
        jPanel4.add(subslotCKB,  new GridBagConstraints(1, 7, 2, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(16, 0, 0, 10), 45, -13));
        jPanel4.add(accessText,  new GridBagConstraints(5, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(17, 13, 0, 47), 86, -2));
        jPanel4.add(vciCKB,  new GridBagConstraints(4, 8, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(11, 0, 0, 8), 2, -9));
        jPanel2.add(jLabel5,  new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 0, 0, 19), 35, 0));
        jPanel2.add(dOptionCB,  new GridBagConstraints(2, 3, 2, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 0, 0, 0), 102, 0));
        jPanel2.add(jLabel7,  new GridBagConstraints(4, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 9, 0, 22), 14, 0));
        jPanel2.add(jLabel10,  new GridBagConstraints(4, 5, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(23, 9, 0, 22), 5, 0));
        jPanel2.add(jLabel12,  new GridBagConstraints(4, 6, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(23, 9, 10, 27), 9, 0));
        jPanel2.add(pStatusCB,  new GridBagConstraints(2, 5, 2, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 0, 0), 102, 0));
        jPanel2.add(pvcCB,  new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(3, 20, 0, 0), 101, 0));
        jPanel2.add(pOptionCB,  new GridBagConstraints(2, 6, 2, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 10, 0), 102, 0));
        jPanel2.add(jLabel11,  new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(23, 0, 10, 19), 24, 0));
        jPanel2.add(jLabel9,  new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(23, 0, 0, 19), 48, 0));
        jPanel2.add(jLabel6,  new GridBagConstraints(4, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(23, 9, 0, 0), 27, 0));
        jPanel2.add(jLabel4,  new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(23, 0, 0, 19), 48, 0));
        jPanel2.add(jLabel3,  new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(21, 101, 0, 0), 13, 0));
        jPanel2.add(dhcpCB,  new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(19, 0, 0, 0), 14, 0));
        jPanel2.add(jLabel8,  new GridBagConstraints(0, 4, 3, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 101, 0, 0), 15, 0));
        jPanel2.add(pppoeCB,  new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 0, 0), 5, 0));
        jPanel2.add(pCircuitText, new GridBagConstraints(5, 6, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 10, 24), 50, -1));
        jPanel2.add(pRemoteText, new GridBagConstraints(5, 5, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 0, 24), 50, -1));
        jPanel2.add(dCircuitText, new GridBagConstraints(5, 3, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 0, 0, 24), 50, -1));
        jPanel2.add(dRemoteText, new GridBagConstraints(5, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(21, 0, 0, 24), 50, -1));
        jPanel2.add(dStatusCB,  new GridBagConstraints(2, 2, 2, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(21, 0, 0, 0), 102, 0));
        jPanel4.add(l2CKB,  new GridBagConstraints(1, 8, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(11, 2, 0, -2), 4, -9));
        jPanel4.add(vpiCKB,  new GridBagConstraints(3, 8, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(11, 2, 0, -2), 7, -9));
        jPanel4.add(portCKB,  new GridBagConstraints(2, 8, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(11, 13, 0, 16), 8, -9));
        jPanel4.add(chassisSP, new GridBagConstraints(4, 3, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(14, 0, 0, 0), 27, 1));
        jPanel4.add(accessCB, new GridBagConstraints(4, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 0, 0, 0), 10, -1));
        jPanel2.add(jLabel13,  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 48, 0));
        jPanel2.add(ethstatusCB,  new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 14, 0));
        UIUtil.setAllComponentFont(this);

        // Created with the constructor's applet, which is null for the no-argument constructor;
        // customInit later replaces this helper.
        this.miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        this.miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Creates a fresh CommitDialog on each call with the shared parameters and returns its result;
     * the Commit button handler ignores that result.
     */
    public boolean commit(){
      commitDialog = new CommitDialog(this, applet);
      commitDialog.setParameterObject(po);
      return commitDialog.commit();
   }


    public void commitBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        commit();
        setNormalCursor();
   }
    /**
     * Re-selecting the current index makes the combo box fire its action event even though nothing
     * changes, so once the listener is installed, the per-entry fields are re-read on the event
     * thread before the query thread starts.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        pvcCB.setSelectedIndex(pvcCB.getSelectedIndex());
        startQueryThread();
   }
    /**
     * Runs on the event thread, including the two one-second sleeps on the PVC path. ACTION is set
     * first so that setResult acts on the results of these writes.
     */
    public void submitBtn_actionPerformed(ActionEvent e) {
      ACTION="SUBMIT";
       setBusyCursor();
       setBtnState(false);
      try{
          int selectedid=pvcCB.getSelectedIndex();
          // Finds the bridge index through the shared position in bridgeVec; before any list is
          // loaded, bridgeVec is null, and the exception goes to the catch below.
          String selectedbr=bridgeVec.get(selectedid)+"";
          // Indexes 0 and 1 are the Ethernet ports. For them the only per-port value written is
          // the DHCP-side client type, taken from ethstatusCB: Disable maps to 1 and Server maps
          // to 3. The agent sub options below are written for every entry.
          if(selectedid<2){
            String oids4[]={".1.3.6.1.4.1.3646.1300.8.1.29.5.1.4."+selectedbr+".4097"} ;
            int setvalue4=pStatusCB.getSelectedIndex()+1;
            if(pStatusCB.getSelectedIndex()==1)
                setvalue4=setvalue4+1;
            int setvalue2=ethstatusCB.getSelectedIndex()+1;
            if(ethstatusCB.getSelectedIndex()==1)
                setvalue2=setvalue2+1;

             SnmpVar val4[]={
           new SnmpInt(setvalue2),
          };
           miniDslamUtil.setValues(oids4,val4,SNMPUtil.SET_MULTIPLE_VALUE,"DHCP PPPOE Relay setting");

           // Global DHCP and PPPoE enables: index + 1, so Enable writes 1 and Disable writes 2.
           String oids6[]={".1.3.6.1.4.1.3646.1300.8.1.29.8.1.0"} ;
           SnmpVar val6[]={
           new SnmpInt(dhcpCB.getSelectedIndex()+1),
          };
           miniDslamUtil.setValues(oids6,val6,SNMPUtil.SET_MULTIPLE_VALUE,"DHCP one setting");
           String oids7[]={".1.3.6.1.4.1.3646.1300.8.1.29.4.1.0"} ;
           SnmpVar val7[]={
           new SnmpInt(pppoeCB.getSelectedIndex()+1),
          };
           miniDslamUtil.setValues(oids7,val7,SNMPUtil.SET_MULTIPLE_VALUE,"PPPOE one setting");
      }
    else{
       String oids[]={".1.3.6.1.4.1.3646.1300.8.1.29.2.1.4."+selectedbr+".4097",
       ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.5."+selectedbr+".4097",
       ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.4."+selectedbr+".4097",
       ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.5."+selectedbr+".4097",
       ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.8."+selectedbr+".4097",
       ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.8."+selectedbr+".4097",
      };

      // PPPoE status is written as 2 for Disable (index 0) and 1 for Client (index 1), the mapping
      // pvcCB_actionPerformed reads back; the option and DHCP values are index + 1.
      int setvalue1=pStatusCB.getSelectedIndex();
      if(pStatusCB.getSelectedIndex()==0)
          setvalue1=2;
      int setvalue2=pOptionCB.getSelectedIndex()+1;
      int setvalue3=dStatusCB.getSelectedIndex()+1;
      int setvalue4=dOptionCB.getSelectedIndex()+1;
    // The two option columns are first written on their own with a one-second pause after each;
    // the combined write below sends them again with the status and remote ID columns.
    miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.29.2.1.5."+selectedbr+".4097",new SnmpInt(setvalue2),"DHCP status setting");
    Thread.sleep(1000);
    miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.29.5.1.5."+selectedbr+".4097",new SnmpInt(setvalue4),"PPPOE status setting");
    Thread.sleep(1000);

    // Positions match oids: PPPoE status and option, DHCP status and option, then pRemoteText for
    // column 8 of the .2 table and dRemoteText for column 8 of the .5 table, the same columns
    // pvcCB_actionPerformed shows in those fields.
    SnmpVar val[]={
      new SnmpInt(setvalue1),
      new SnmpInt(setvalue2),
      new SnmpInt(setvalue3),
      new SnmpInt(setvalue4),
      new SnmpString(pRemoteText.getText()),
      new SnmpString(dRemoteText.getText()),
     };
      miniDslamUtil.setValues(oids,val,SNMPUtil.SET_MULTIPLE_VALUE,"DHCP PPPOE setting");

    miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.29.8.1.0",new SnmpInt(dhcpCB.getSelectedIndex()+1),"DHCP one setting");

    miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.8.1.29.4.1.0",new SnmpInt(pppoeCB.getSelectedIndex()+1),"PPPOE one setting");
      }
    // The shared agent settings are written for every entry, Ethernet or PVC, in the layout run
    // reads, minus the two global enables.
    String oids3[]={
       ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.2.1",//agent drastatus
       ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.3.1",//agent opts
       ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.4.1",//agent remote id
       ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.7.1",//Chassis number
       ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.8.1",//Rack number
       ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.9.1",//Frame number
       ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.10.1",//Slot number
       ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.11.1",//Sub slot number
       ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.5.1",//sub option bits (access node ... VCI)
       ".1.3.6.1.4.1.3646.1300.8.1.29.1.1.6.1" ,//sub option bits (circuit ID ... access loop)
      };
     JCheckBox step1C[]=new JCheckBox[10];
     step1C[0]=accessCKB;
     step1C[1]=chassisCKB;
     step1C[2]=rackCKB;
     step1C[3]=frameCKB;
     step1C[4]=slotCKB;
     step1C[5]=subslotCKB;
     step1C[6]=l2CKB;
     step1C[7]=portCKB;
     step1C[8]=vpiCKB;
     step1C[9]=vciCKB;
     // Packs the first eight checkboxes, access node through port, into one byte with weights 128
     // down to 1; access node and chassis ticked give 128 + 64 = 192, written as "C0".
     int setvalue5=0;
     int xn5=128;
     for(int m=0;m<8;m++){
           int y=0;
           if(step1C[m].isSelected())
            { y=1;
           }
             setvalue5+=xn5*y;
             xn5/=2;
      }
     // VPI and VCI go into the top two bits of the second byte as a fixed hex pair: both give C0,
     // VPI alone 80, VCI alone 40, neither 00.
     String vpivcivalue="";
     if(vpiCKB.isSelected()&&vciCKB.isSelected())
          vpivcivalue="C0";
     else if(vpiCKB.isSelected()&&!vciCKB.isSelected())
          vpivcivalue="80";
     else if(!vpiCKB.isSelected()&&vciCKB.isSelected())
          vpivcivalue="40";
     else if(!vpiCKB.isSelected()&&!vciCKB.isSelected())
          vpivcivalue="00";
      String binary5=Ten216(setvalue5);
     JCheckBox step2C[]=new JCheckBox[4];
     step2C[0]=circCKB;
     step2C[1]=remoteCKB;
     step2C[2]=entypeCKB;
     step2C[3]=accessloopCKB;
     // The second option value uses only the top four bits: circuit ID 128, remote ID 64,
     // encapsulation type 32, access loop 16; circuit ID plus access loop give 144, written "90".
     int setvalue6=0;
     int xn6=128;
     for(int m=0;m<4;m++){
           int y=0;
           if(step2C[m].isSelected())
            { y=1;
           }
             setvalue6+=xn6*y;
             xn6/=2;
      }
      String binary6=Ten216(setvalue6);
     // The bit values go to SnmpAskeyBits as four colon-separated parts, such as "C0:40:0:0" for
     // access node, chassis and VCI, or "90:0:0:0" for the second value above.
     SnmpVar val3[]={
            new SnmpInt(accessCB.getSelectedIndex()+1),
            new SnmpString(accessText.getText()),
            new SnmpString(prefixText.getText()),
            new SnmpString(chassisSP.getValue()+""),
            new SnmpString(rackSP.getValue()+""),
            new SnmpString(frameSP.getValue()+""),
            new SnmpString(slotSP.getValue()+""),
            new SnmpString(subslotSP.getValue()+""),
            new SnmpAskeyBits(binary5+":"+vpivcivalue+":"+0+":"+0),
            new SnmpAskeyBits(binary6+":"+0+":"+0+":"+0)
        };
       miniDslamUtil.setValues(oids3,val3,SNMPUtil.SET_MULTIPLE_VALUE,"Agent sub option setting");

       // On success the buttons stay disabled here; setResult later re-enables Refresh after a
       // failure, or starts a query pass that enables all three after a success.
       setNormalCursor();
 }  catch(Exception ee){
      ee.printStackTrace();
      setNormalCursor();
      refreshBtn.setEnabled(true);
  }
 }

  /**
   * Formats a value from 0 to 255 as two uppercase hex digits by splitting it into x / 16 and x %
   * 16; 200 gives 12 and 8, so "C8", and 5 gives "05". Submit passes at most 255 here.
   */
  public String Ten216(int x){
       String Ten216="";
       int y=x/16;
       x=x%16;
       if(y==10)
       Ten216+="A";
       else  if(y==11)
            Ten216+="B";
       else   if(y==12)
            Ten216+="C";
      else  if(y==13)
            Ten216+="D";
      else   if(y==14)
            Ten216+="E";
      else   if(y==15)
            Ten216+="F";
      else
      Ten216+=y;
       if(x==10)
       Ten216+="A";
       else  if(x==11)
          Ten216+="B";
       else   if(x==12)
          Ten216+="C";
      else  if(x==13)
          Ten216+="D";
      else   if(x==14)
          Ten216+="E";
      else   if(x==15)
          Ten216+="F";
      else
      Ten216+=x;
       return Ten216;
  }

    /**
     * Switching between "auto." and "config" always clears the access text, and only "config"
     * makes it editable; run's setSelectedIndex also triggers this, so run fills the text
     * afterwards.
     */
    public void accessCB_actionPerformed(ActionEvent e) {
        if(accessCB.getSelectedIndex()==0){
            accessText.setText("");
            accessText.setEditable(false);
       }
      else{
          accessText.setText("");
          accessText.setEditable(true);
      }
   }
   /**
    * Each sub-option checkbox only enables or disables its spinner; submit sends the spinner's
    * value either way.
    */
   public void chassisCKB_actionPerformed(ActionEvent e) {
       if(chassisCKB.isSelected()){
          chassisSP.setEnabled(true);
      }
      else{
        chassisSP.setEnabled(false);
    }
 }
    public void rackCKB_actionPerformed(ActionEvent e) {
        if(rackCKB.isSelected()){
           rackSP.setEnabled(true);
       }
       else{
         rackSP.setEnabled(false);
     }
  }
   public void frameCKB_actionPerformed(ActionEvent e) {
       if(frameCKB.isSelected()){
           frameSP.setEnabled(true);
       }
      else{
        frameSP.setEnabled(false);
    }
 }
 public void slotCKB_actionPerformed(ActionEvent e) {
       if(slotCKB.isSelected()){
           slotSP.setEnabled(true);
       }
      else{
        slotSP.setEnabled(false);
    }
 }
 public void subslotCKB_actionPerformed(ActionEvent e) {
       if(subslotCKB.isSelected()){
           subslotSP.setEnabled(true);
       }
      else{
        subslotSP.setEnabled(false);
    }
 }

  /**
   * Makes sure the selected entry's rows exist before pvcCB_actionPerformed reads them: it queries
   * first and returns if the device answers, otherwise it creates them and waits three seconds.
   * Ethernet entries 385 and 386 get one row in the .5 table, while PVC entries get rows in both
   * the .5 and .2 tables, each with a fixed string in column 8.
   */
  public void startBridgeDCHPAndPPPOE(String bridgeindex)
  {
        try{
          if(bridgeindex.equals("385") || bridgeindex.equals("386")){
            String oids111[]={".1.3.6.1.4.1.3646.1300.8.1.29.5.1.3."+bridgeindex+".4097"} ;
            // A null or SnmpNull result is taken to mean the row is absent, so a timeout also
            // leads to the create writes.
            Object temp=miniDslamUtil.queryValues(oids111,SNMPUtil.QUERY_TYPE_MULTI);
            if((temp!=null)&&(!(temp instanceof SnmpNull)))
            {
              return ;
            }
            String oids1[]={".1.3.6.1.4.1.3646.1300.8.1.29.5.1.3."+bridgeindex+".4097",
            ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.4."+bridgeindex+".4097",
            ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.18."+bridgeindex+".4097"};
            SnmpVar val1[]={new SnmpInt(1),new SnmpInt(1),new SnmpInt(5)};
            miniDslamUtil.setValues(oids1,val1,SNMPUtil.SET_MULTIPLE_VALUE,"create ethernet-"+bridgeindex+" instance"+1);
            Thread.sleep(3000);
          }
          else{
                String oids[]={".1.3.6.1.4.1.3646.1300.8.1.29.2.1.4."+bridgeindex+".4097",
                ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.5."+bridgeindex+".4097",
                ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.7."+bridgeindex+".4097",
                ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.4."+bridgeindex+".4097",
                ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.5."+bridgeindex+".4097",
                ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.7."+bridgeindex+".4097",
                ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.8."+bridgeindex+".4097",
                ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.8."+bridgeindex+".4097"};
                Object temp=miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
                if((temp!=null)&&(!(temp instanceof SnmpNull)))
                {
                  return ;
                }
                String oids111[]={".1.3.6.1.4.1.3646.1300.8.1.29.5.1.3."+bridgeindex+".4097",
                                  ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.4."+bridgeindex+".4097",
                                  ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.8."+bridgeindex+".4097",
                                  ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.18."+bridgeindex+".4097"};
              SnmpVar vall1[]={new SnmpInt(1),new SnmpInt(1),new SnmpString("Conexant Noida"),new SnmpInt(5)};
            miniDslamUtil.setValues(oids111,vall1,SNMPUtil.SET_MULTIPLE_VALUE,"create dra client instance"+bridgeindex);
            String oids1[]={".1.3.6.1.4.1.3646.1300.8.1.29.2.1.3."+bridgeindex+".4097",
            ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.4."+bridgeindex+".4097",
            ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.8."+bridgeindex+".4097",
            ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.17."+bridgeindex+".4097",};
            SnmpVar val1[]={new SnmpInt(1),new SnmpInt(2),new SnmpString("Conexant System"),new SnmpInt(5)};
            miniDslamUtil.setValues(oids1,val1,SNMPUtil.SET_MULTIPLE_VALUE,"create pppoe pia instance"+bridgeindex);
           Thread.sleep(3000);
          }
        } catch(Exception e)
        {
          e.printStackTrace();
       }
    }
    /**
     * Runs on whichever thread changed the selection: the query thread for the first load, the
     * event thread otherwise. After creating missing rows, it shows either the Ethernet layout
     * with the DHCP client type, or the rebuilt PVC choices filled from eight per-entry objects. A
     * failed read shows a dialog and leaves only Refresh enabled.
     */
    public void pvcCB_actionPerformed(ActionEvent ee) {
        setBusyCursor();
        setBtnState(false);
        ACTION="AGENT";
        if(pvcCB.getItemCount()==0){
           return;
         }
         try{
          int selectedid=pvcCB.getSelectedIndex();
          String selectedbr=bridgeVec.get(selectedid)+"";
          startBridgeDCHPAndPPPOE(selectedbr);
          // Ethernet entries: the PVC fields are emptied and locked, and only the DHCP client type
          // is read, 1 showing Disable and anything else Server.
          if(pvcCB.getSelectedItem().toString().startsWith("Eth")){
              jLabel13.setVisible(true);
              ethstatusCB.setVisible(true);
              pStatusCB.removeAllItems();
              pStatusCB.setEnabled(false);
              pOptionCB.removeAllItems();
              pOptionCB.setEnabled(false);
              pRemoteText.setEditable(false);
              pCircuitText.setEditable(false);
              pRemoteText.setText("");
              pCircuitText.setText("");
              dStatusCB.removeAllItems();
              dStatusCB.setEnabled(false);
              dOptionCB.removeAllItems();
              dOptionCB.setEnabled(false);
              dRemoteText.setEditable(false);
              dRemoteText.setText("");
              dCircuitText.setText("");
              String oids[]={".1.3.6.1.4.1.3646.1300.8.1.29.5.1.4."+selectedbr+".4097"} ;
              Object temp=miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
              if((temp==null)||(temp instanceof SnmpNull)){
                   if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                          SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                   }
                   else{
                       SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
                   }
                   refreshBtn.setEnabled(true);
                   submitBtn.setEnabled(false);
                   commitBtn.setEnabled(false);
                   setNormalCursor();
                   return;
              }
              SnmpVar tt[] = (SnmpVar[])temp;
              int status = ((SnmpInt)tt[0]).intValue();
              if(status==1)
                  ethstatusCB.setSelectedIndex(0);
              else
                  ethstatusCB.setSelectedIndex(1);
          }
         else
        {
          jLabel13.setVisible(false);
          ethstatusCB.setVisible(false);
          // PVC entries: the choices are rebuilt on each selection, and their order sets the
          // values: status Disable or Client, and option Disable, Add Always, Add if not exists
          // for 1, 2 and 3.
          pStatusCB.setEnabled(true);
          pStatusCB.removeAllItems();
          pStatusCB.addItem("Disable");
          pStatusCB.addItem("Client");
          pOptionCB.removeAllItems();
          pOptionCB.setEnabled(true);
          pOptionCB.addItem("Disable");
          pOptionCB.addItem("Add Always");
          pOptionCB.addItem("Add if not exists");
          pRemoteText.setEditable(true);
          dStatusCB.setEnabled(true);
          dStatusCB.removeAllItems();
          dStatusCB.addItem("Disable");
          dStatusCB.addItem("Client");
          dOptionCB.removeAllItems();
          dOptionCB.setEnabled(true);
          dOptionCB.addItem("Disable");
          dOptionCB.addItem("Add Always");
          dOptionCB.addItem("Add if not exists");
          dRemoteText.setEditable(true);
          String oids1[]={".1.3.6.1.4.1.3646.1300.8.1.29.2.1.4."+selectedbr+".4097",
           ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.5."+selectedbr+".4097",
          ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.7."+selectedbr+".4097",
           ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.4."+selectedbr+".4097",
           ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.5."+selectedbr+".4097",
           ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.7."+selectedbr+".4097",
           ".1.3.6.1.4.1.3646.1300.8.1.29.2.1.8."+selectedbr+".4097",
           ".1.3.6.1.4.1.3646.1300.8.1.29.5.1.8."+selectedbr+".4097",
         };
        Object temp=miniDslamUtil.queryValues(oids1,SNMPUtil.QUERY_TYPE_MULTI);
        if((temp==null)||(temp instanceof SnmpNull)){
           if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                  SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result","Time out. Maybe device is unreachable or SNMP community is read only.", 0);
           }
           else{
               SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
           }
           refreshBtn.setEnabled(true);
           submitBtn.setEnabled(false);
           commitBtn.setEnabled(false);
           setNormalCursor();
           return;
       }
        // Rebuilds the generated ID from the item label, which must keep getDataFromDB's "port P
        // (vpi/vci)" form. For "port 3 (0/35)", the port is 3 (the text from index 5 up to " ("),
        // and the pair becomes ":0:35". With prefix "X", empty access text and slot 0, the result
        // is "X atm0/152:0:35" (3 + 149).
        String selectedpvc=pvcCB.getSelectedItem()+"";
        int pp = selectedpvc.indexOf("(");
        int suffixs = Integer.parseInt(selectedpvc.substring(5, selectedpvc.indexOf(" (")));
        String pvcinfo=selectedpvc.substring(selectedpvc.indexOf("(")+1, selectedpvc.indexOf(")"));
        String suffixs2=":"+pvcinfo.replaceAll("/",":");
        SnmpVar tt[] = (SnmpVar[])temp;
        int status = ((SnmpInt)tt[0]).intValue();
        int option = ((SnmpInt)tt[1]).intValue();
        String circuit = ((SnmpString)tt[6]).toString();
        String remoteid = prefixText.getText()+accessText.getText()+" "+"atm"+slotSP.getValue()+"/"+(suffixs+149)+suffixs2;
        int status2 = ((SnmpInt)tt[3]).intValue();
        int option2 = ((SnmpInt)tt[4]).intValue();
        String circuit2 = ((SnmpString)tt[7]).toString();
        String remoteid2 = prefixText.getText()+accessText.getText()+" "+"atm"+slotSP.getValue()+"/"+(suffixs+149)+suffixs2;
        // PPPoE status 2 shows Disable and anything else Client; DHCP status 1 shows Disable;
        // options 1, 2 and any other value choose indexes 0, 1 and 2, the inverse of what submit
        // writes.
        if(status==2)
            pStatusCB.setSelectedIndex(0);
        else
            pStatusCB.setSelectedIndex(1);
         if(option==1)
            pOptionCB.setSelectedIndex(0);
        else  if(option==2)
                pOptionCB.setSelectedIndex(1);
        else
        pOptionCB.setSelectedIndex(2);
        pRemoteText.setText(remoteid);
        pCircuitText.setText(circuit);
        if(status2==1)
            dStatusCB.setSelectedIndex(0);
        else
            dStatusCB.setSelectedIndex(1);
        if(option2==1)
            dOptionCB.setSelectedIndex(0);
        else if(option2==2)
            dOptionCB.setSelectedIndex(1);
        else
            dOptionCB.setSelectedIndex(2);
        // The last two lines replace what was set in the PPPoE fields above. In both groups, the
        // editable Remote ID field ends up with column 8 read from the device, which submit writes
        // back, and the read-only Circuit ID field with the generated string.
        dRemoteText.setText(circuit2);
        dCircuitText.setText(remoteid2);
        pRemoteText.setText(circuit);
        pCircuitText.setText(remoteid);
        }
     // Cursor and buttons are both restored only on success; an exception restores just the
     // cursor.
     setNormalCursor();
     setBtnState(true);
     }
     catch(Exception e){
            setNormalCursor();
      }
   }

    /**
     * Enter on the focused, enabled Commit button runs the click handler with a null event, which
     * that handler does not read.
     */
    public void commitBtn_keyPressed(KeyEvent e) {
          if(e.getKeyCode() == KeyEvent.VK_ENTER
            && commitBtn.hasFocus()
            && commitBtn.isEnabled()) {
            commitBtn_actionPerformed(null);
          }
  }

  public void submitBtn_keyPressed(KeyEvent e) {
           if(e.getKeyCode() == KeyEvent.VK_ENTER
             && submitBtn.hasFocus()
             && submitBtn.isEnabled()) {
             submitBtn_actionPerformed(null);
           }
   }

  /**
   * Same Enter handling for Refresh; its handler also ignores the null event.
   */
  public void refreshBtn_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER
          && refreshBtn.hasFocus()
           && refreshBtn.isEnabled()) {
          refreshBtn_actionPerformed(null);
        }
       }
}
