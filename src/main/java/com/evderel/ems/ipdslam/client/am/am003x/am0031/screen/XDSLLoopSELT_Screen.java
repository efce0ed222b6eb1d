/*
 * Runs a single-port line test from a Swing panel. The user picks one of four slots and one of 48
 * ports, then presses Start, and a background thread runs the whole test. The thread checks the
 * card's planned and online vendor types in the topology store and reads four device values over
 * SNMP. It then writes the interface index and 1 to two configuration values, polls every two
 * seconds until the status is no longer 1, and fills the result fields from a final read.
 * setProperties must come before customInit, which reads the properties it stores.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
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
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;

public class XDSLLoopSELT_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener
{
    private Logger logger = AskeyLogger.getLogger(getClass().getName());
    /**
     * Holds the screen parameters. setProperties fills it, and customInit gives it to the SNMP
     * helper; queryCardVenderType reads ManagedObjectName from it.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    boolean isThreadStop = false;
    Properties props = null;
    /**
     * Raw 1-based slot and port numbers from the properties, kept as strings and parsed in
     * customInit.
     */
    private String cardIndex,portIndex;
    private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
    /**
     * Both start at 1, which run reports as "No Entity". queryCardVenderType overwrites them, and
     * run needs both to be 11 before it queries the device.
     */
    private int cardPlannedVenderType = 1;
    private int cardOnlineVenderType = 1;
    /**
     * Read together in run. The code uses element 0 as the test status, 1 as the failure reason
     * code, 2 as the cable type code and 3 as the reach length.
     */
    String[] oidList = {".1.3.6.1.4.1.3646.1300.6.2.1.15.3.0",".1.3.6.1.4.1.3646.1300.6.2.1.15.4.0",".1.3.6.1.4.1.3646.1300.6.2.1.15.5.0",".1.3.6.1.4.1.3646.1300.6.2.1.15.6.0"};
    /**
     * Written together in run to start the test: the first gets the interface index and the second
     * gets 1.
     */
    String[] configOidList = {".1.3.6.1.4.1.3646.1300.6.2.1.15.1.0",".1.3.6.1.4.1.3646.1300.6.2.1.15.2.0"};
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border1;
    JButton startBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JComboBox jComboBox2 = new JComboBox();
    JComboBox jComboBox3 = new JComboBox();
    FlowLayout flowLayout1 = new FlowLayout();
    Border border2;
    Border border3;
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    Border border4;
    Border border5;
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JProgressBar jProgressBar1 = new JProgressBar();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    JTextField jTextField3 = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JTextArea jTextArea1 = new JTextArea();
    JScrollPane jScrollPane1 = new JScrollPane();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    public XDSLLoopSELT_Screen()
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

    public XDSLLoopSELT_Screen(Applet applet)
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
     * Builds three areas. The north holds the selectors, with the shelf combo hidden and fixed at
     * "1". The center is a two-row grid: status, reason and progress bar on top, cable type and
     * reach below. The south holds the Start button. It also creates the SNMP helper and registers
     * this panel as its configuration result listener.
     */
    private void jbInit() throws Exception
    {
	this.setLayout(borderLayout1);
	border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	border3 = new TitledBorder(border2,"Test Result");
	border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	border5 = new TitledBorder(border4,"Test Result");
	jPanel1.setBorder(border1);
	jPanel1.setLayout(flowLayout1);
	jPanel2.setBorder(border1);
	jPanel2.setMinimumSize(new Dimension(400, 320));
	jPanel2.setPreferredSize(new Dimension(400, 320));
	jPanel2.setLayout(gridLayout1);
	jPanel3.setBorder(border1);
	startBtn.setText("Start");
	// Enter on the focused button is routed through startBtn_keyReleased, which clicks the button
	// only when it is enabled.
	startBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLLoopSELT_Screen_startBtn_keyAdapter(this));
	startBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLLoopSELT_Screen_startBtn_actionAdapter(this));
	jLabel1.setText("Shelf: ");
	jLabel2.setText("Port: ");
	jLabel3.setText("Slot: ");
	flowLayout1.setAlignment(FlowLayout.LEFT);
	jComboBox1.setPreferredSize(new Dimension(80, 24));
	jComboBox2.setMinimumSize(new Dimension(100, 24));
	jComboBox2.setPreferredSize(new Dimension(100, 24));
	// Both combo listeners reset the progress bar, so a finished bar does not stay at 100 after a
	// new selection, including selections made by customInit.
	jComboBox2.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLLoopSELT_Screen_jComboBox2_actionAdapter(this));
	jComboBox3.setMinimumSize(new Dimension(100, 24));
	jComboBox3.setPreferredSize(new Dimension(100, 24));
	jComboBox3.addActionListener(new com.evderel.ems.ipdslam.client.am.am003x.am0031.screen.XDSLLoopSELT_Screen_jComboBox3_actionAdapter(this));
	gridLayout1.setRows(2);
	jPanel4.setBorder(border5);
	jPanel4.setLayout(gridBagLayout1);
	jPanel5.setBorder(null);
	jPanel5.setLayout(borderLayout2);
	jPanel7.setBorder(border1);
	jPanel7.setLayout(borderLayout3);
	jPanel6.setBorder(border1);
	jPanel6.setLayout(gridBagLayout2);
	jLabel4.setText("Status: ");
	jLabel5.setText("Reason for Failure: ");
	jLabel6.setText("Cable Type: ");
	jLabel7.setText("Reach Length (ft.): ");
	jTextField1.setToolTipText("");
	this.add(jPanel2,BorderLayout.CENTER);
	jPanel2.add(jPanel5);
	jPanel5.add(jPanel6,BorderLayout.CENTER);
	jPanel2.add(jPanel4);
	this.add(jPanel3,BorderLayout.SOUTH);
	jPanel3.add(startBtn);
	this.add(jPanel1,BorderLayout.NORTH);
	jPanel1.add(jLabel1);
	jPanel1.add(jComboBox1);
	jPanel1.add(jLabel3);
	jPanel1.add(jComboBox2);
	jPanel1.add(jLabel2);
	jPanel1.add(jComboBox3);
	jPanel5.add(jPanel7,BorderLayout.SOUTH);
	jPanel7.add(jProgressBar1,BorderLayout.CENTER);
	jPanel4.add(jLabel6,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 40, 0, 35), 0, 0));
	jPanel4.add(jLabel7,new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(28, 40, 35, 0), 0, 0));
	jPanel4.add(jTextField2,new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
	    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(12, 27, 0, 24), 184, 0));
	jPanel4.add(jTextField3,new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
	    ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(25, 27, 35, 24), 184, 0));
	jScrollPane1.getViewport().add(jTextArea1, null);
	jPanel6.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(17, 22, 0, 32), 184, 0));
	jPanel6.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(17, 40, 0, 67), 0, 0));
	jPanel6.add(jScrollPane1,  new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(14, 22, 16, 32), 190, 32));
	jPanel6.add(jLabel5,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(14, 40, 51, 0), 0, -3));
	jComboBox1.setVisible(false);
	jLabel1.setVisible(false);
	jComboBox1.addItem("1");
        // The Card items are in slot order, so a combo index plus 1 gives the slot number used in
        // run and queryCardVenderType.
        for(int i = 1;i<=4;i++)
        {
            jComboBox2.addItem(new Card(i));
        }
        // The Port items are in port order, so a combo index plus 1 gives the port number.
        for(int i = 1;i<=48;i++)
        {
            jComboBox3.addItem(new Port(i));
        }
        jTextArea1.setEditable(false);
        jTextField1.setEditable(false);
        jTextField2.setEditable(false);
        jTextField3.setEditable(false);
      	UIUtil.setAllComponentFont(this);
        // In the no-argument constructor the applet field is still null when the helper is built
        // here.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Selects the combos from the 1-based cardIndex and portIndex properties; a zero card selects
     * the first slot and first port. For example, cardIndex "3" and portIndex "0" select slot
     * index 2 and port index 0. Both values must be numeric, with the card at most 4 and the port
     * at most 48.
     */
    public void customInit(Applet applet)
    {
        miniDslamUtil.setParameterObject(po);
        cardIndex = props.getProperty("cardIndex");
        portIndex = props.getProperty("portIndex");
        if (Integer.parseInt(cardIndex) != 0 && Integer.parseInt(portIndex) != 0) {
          jComboBox2.setSelectedIndex(Integer.parseInt(cardIndex) - 1);
          jComboBox3.setSelectedIndex(Integer.parseInt(portIndex) - 1);
        }
        else if (Integer.parseInt(cardIndex) != 0 && Integer.parseInt(portIndex) == 0) {
          jComboBox2.setSelectedIndex(Integer.parseInt(cardIndex) - 1);
          jComboBox3.setSelectedIndex(0);
        }
        else {
          jComboBox2.setSelectedIndex(0);
          jComboBox3.setSelectedIndex(0);
        }
    }

    /**
     * Removes listeners first, then interrupts any running test thread, then releases the SNMP
     * helper's resources.
     */
    public void destroy()
    {
	RemoveListener.removeAllListener(this);
	stopQueryThread();
	miniDslamUtil.releaseResources();
    }

    public void setProperties(Properties props)
    {
	this.props = props;
	po.setParameters(props);
    }

    /**
     * Also called at the start of each run and after every configuration result.
     */
    public void clearScreen()
    {
	jTextArea1.setText("");
	jTextField1.setText("");
	jTextField2.setText("");
	jTextField3.setText("");
	jProgressBar1.setValue(0);
    }

    /**
     * Looks up the topology object of type "LC" whose parent is the managed object and whose name
     * is that managed object name plus "_LC" and the slot number. For the second slot the name
     * ends in "_LC2". Exactly one match copies both vendor types. Zero or several matches set only
     * the planned type to 1 and throw into the catch block, so run then shows "No Entity".
     */
    public void queryCardVenderType()
    {
        try{
            Properties props = new Properties();
            props.setProperty("parentKey",po.getParameter("ManagedObjectName").toString());
            props.setProperty("type","LC");
            props.setProperty("name",po.getParameter("ManagedObjectName").toString()+"_LC"+(jComboBox2.getSelectedIndex()+1));
            Vector v = topoAPI.getObjects("DslamAlarm",props);
            if(v.size()==1) {
              DslamAlarm alarm = (DslamAlarm)v.get(0);
              cardPlannedVenderType = alarm.getPlannedVenderType();
              cardOnlineVenderType = alarm.getOnlineVenderType();
            }
            else if(v.size()>1) {
              cardPlannedVenderType = 1;
              throw new Exception("An exception occured in getCardPlannedVenderType()");
            }
            else {
              cardPlannedVenderType = 1;
              throw new Exception("An exception occured in getCardPlannedVenderType()");
            }
        }
        catch(Exception e) {
          e.printStackTrace();
        }
      }

    /**
     * Both vendor types must equal 11 for the test to run. Type 1 reports "No Entity" and any
     * other value reports "Wrong Entity Type". Every exit path restores the cursor and re-enables
     * the controls.
     */
    public void run()
    {
        int ifIndex;
	// Disables the Start button and both combos for the whole test. Every return below enables
	// them again.
	setBusyCursor();
	startBtn.setEnabled(false);
	clearScreen();
	jComboBox2.setEnabled(false);
        jComboBox3.setEnabled(false);
        queryCardVenderType();
        if(cardPlannedVenderType == 1 || cardOnlineVenderType == 1){
          jTextField1.setText("No Entity");
          jTextArea1.setText("Entity type of "+jComboBox2.getSelectedItem()+" is invalid!");
          startBtn.setEnabled(true);
          jComboBox2.setEnabled(true);
          jComboBox3.setEnabled(true);
          setNormalCursor();
        }
        else if(cardPlannedVenderType != 11 || cardOnlineVenderType != 11){
          jTextField1.setText("Wrong Entity Type");
          jTextArea1.setText("Entity type of "+jComboBox2.getSelectedItem()+" is wrong! "+
                             "Only ADSL Card is supported by this function. "+
                             "SHDSL Card is not supported.");
          startBtn.setEnabled(true);
          jComboBox2.setEnabled(true);
          jComboBox3.setEnabled(true);
          setNormalCursor();
        }
        else{
          try
          {
            // This first read happens before anything is written. A status of "1" means the port
            // is shown as "occupied" and no test is started.
            Object result = miniDslamUtil.queryValues(oidList,SNMPUtil.QUERY_TYPE_MULTI);
            if(result == null || result instanceof SnmpNull)
            {
                int lastErrorCode = miniDslamUtil.getLastErrorCode();
                if(lastErrorCode == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                }
                else
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),0);
                }
                // This return enables the Start button and both combos again first.
                startBtn.setEnabled(true);
                jComboBox2.setEnabled(true);
                jComboBox3.setEnabled(true);
                setNormalCursor();
                return;
            }
            SnmpVar[] vars = (SnmpVar[])result;
            if(vars[0].toString().equals("1")) {
                startBtn.setEnabled(true);
                jComboBox2.setEnabled(true);
                jComboBox3.setEnabled(true);
                jTextField1.setText("occupied");
                setNormalCursor();
                return;
            }
            else {
              // Builds the index from shelf "1", the slot number and the port number. For example,
              // the second slot and fifth port pass "1", "2", "5".
              ifIndex = Integer.parseInt(IfIndex.SSPtoIfIndex("1",""+(jComboBox2.getSelectedIndex()+1),""+(jComboBox3.getSelectedIndex()+1)));

              SnmpVar[] varsConfig = new SnmpVar[2];
              varsConfig[0] = (SnmpVar)new SnmpInt(ifIndex);
              varsConfig[1] = (SnmpVar)new SnmpInt(1);
              // The outcome of this write is reported through setResult, the listener registered
              // in jbInit.
              miniDslamUtil.setValues(configOidList,varsConfig,SNMPUtil.SET_MULTIPLE_VALUE,"ADSLLoopSELT");
              // poll the test status until it is no longer "on process"
              boolean state=true;
              int progressCounter = 0;
              int testTime = 60;
              int testInterval = 2;
              // Polls every 2 s while the status is 1, for at most testTime seconds, which also
              // scales the progress bar. For example, after 30 s it shows 100*30/60 = 50%.
              while(state && progressCounter <= testTime){
                try{
                  Thread.sleep(testInterval*1000);
                }
                catch(InterruptedException e)
                {
                    // stopQueryThread interrupts the sleep, which ends polling early. The final
                    // read and result display still run.
                    break;
                }
                result = miniDslamUtil.queryValues(oidList,SNMPUtil.QUERY_TYPE_MULTI);
                if(result == null || result instanceof SnmpNull)
                {
                    int lastErrorCode = miniDslamUtil.getLastErrorCode();
                    if(lastErrorCode == SNMPUtil.TIMEOUT)
                    {
                        SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                    }
                    else
                    {
                        SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),0);
                    }
                    startBtn.setEnabled(true);
                    jComboBox2.setEnabled(true);
                    jComboBox3.setEnabled(true);
                    setNormalCursor();
                    return;
                }
                vars = (SnmpVar[])result;
                jTextField1.setText("on process");
                // Ends the loop once the status is anything other than 1. progressCounter takes
                // the values 0, 2, ... 60, so there are at most 31 polls and about 62 seconds.
                state = Integer.parseInt(vars[0].toString()) == 1;
                int percent = 100 * progressCounter / testTime;
                jProgressBar1.setValue(percent);
                progressCounter += testInterval;
              }
              // Set to 100 however the loop ended, whether by a finished status, a timeout or an
              // interrupt.
              jProgressBar1.setValue(100);
              result = miniDslamUtil.queryValues(oidList,SNMPUtil.QUERY_TYPE_MULTI);
              if(result == null || result instanceof SnmpNull)
              {
                  int lastErrorCode = miniDslamUtil.getLastErrorCode();
                  if(lastErrorCode == SNMPUtil.TIMEOUT)
                  {
                      SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
                  }
                  else
                  {
                      SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),0);
                  }
                  startBtn.setEnabled(true);
                  jComboBox2.setEnabled(true);
                  jComboBox3.setEnabled(true);
                  setNormalCursor();
                  return;
              }
              vars = (SnmpVar[])result;              
              // A status outside 0 to 3 leaves whatever the poll loop last wrote in the field.
              if(vars[0].toString().equals("0")) {
                jTextField1.setText("no status");
              }
              else if(vars[0].toString().equals("1")) {
                jTextField1.setText("on process");
              }
              else if(vars[0].toString().equals("2")) {
                jTextField1.setText("succeeded");
              }
              else if(vars[0].toString().equals("3")) {
                jTextField1.setText("failed");
              }
              // Codes not listed here leave the reason area empty, because clearScreen emptied it
              // at the start of run.
              if(vars[1].toString().equals("0")) {
              //result is valid
              jTextArea1.setText("");
              }
              else if(vars[1].toString().equals("1")) {
                //IfIndex is not invalid
              jTextArea1.setText("IfIndex is not invalid");
              }
              else if(vars[1].toString().equals("3")) {
                //Line Card does not exist
              jTextArea1.setText("Line card does not exist");
              }
              else if(vars[1].toString().equals("4")) {
                //HWAPI return error
              jTextArea1.setText("HWAPI return error");
              }
              else if(vars[1].toString().equals("9")) {
                //timeout, result is not available
              jTextArea1.setText("timeout, result is not available");
              }
              else if(vars[1].toString().equals("10")) {
                //port monitoring is performing, loop diag can not perform at the same time
              jTextArea1.setText("port monitoring is performing, loop diag can not perform at the same time");
              }
              // Cable type codes other than 0, 1 and 2 leave the field empty.
              if(vars[2].toString().equals("0")) {
                //Unknown
              jTextField2.setText("unknow");
              }
              else if(vars[2].toString().equals("1")) {
                //24 AWG
              jTextField2.setText("24 AWG");
              }
              else if(vars[2].toString().equals("2")) {
                //26 AWG
              jTextField2.setText("26 AWG");
              }
              // The reach length is shown as the device returns it.
              jTextField3.setText(vars[3].toString());
            }

          }
          catch(Exception e)
          {
              e.printStackTrace();
          }
          // Reached after a full result or after any exception in the SNMP steps, so the controls
          // are enabled again in both cases.
          startBtn.setEnabled(true);
          jComboBox2.setEnabled(true);
          jComboBox3.setEnabled(true);
          setNormalCursor();
        }
    }

    /**
     * Receives configuration results from the SNMP helper. On failure it shows a timeout message
     * or the helper's result dialog. In every case it then clears the fields and the progress bar.
     */
    public void setResult(ConfigResultEvent event)
    {
	Vector result = SNMPUtil.getConfigResult(event);
	if(!SNMPUtil.isConfigSuccess(result))
	{
	    if(SNMPUtil.isTimeOut(result))
	    {
		SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
	    }
	    else
	    {
		SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),result);
	    }
	}
	clearScreen();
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
     * Each call starts a new thread running run and replaces the stored reference. run disables
     * Start at once, which blocks further clicks while a test is in progress.
     */
    public void startQueryThread()
    {
	isThreadStop = false;
	queryThread = null;
	queryThread = new Thread(this);
	queryThread.start();
    }

    /**
     * Sets the stop flag and interrupts the current thread, which wakes the sleep in run's poll
     * loop.
     */
    public void stopQueryThread()
    {
	isThreadStop = true;
	if(queryThread != null)
	{
	    queryThread.interrupt();
	}
	queryThread = null;
    }

    /**
     * Shows the screen on its own in an 800 by 600 frame with no applet. It then hands the screen
     * to SNMPUtil.initForTest.
     */
    public static void main(String[] args)
    {
	JFrame frame = new JFrame();
	frame.setTitle("ADSL Loop SELT");
	frame.setSize(800,600);
	XDSLLoopSELT_Screen screen = new XDSLLoopSELT_Screen();
	frame.getContentPane().add(screen);
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	frame.setVisible(true);
	frame.show();
	SNMPUtil.initForTest(screen);
    }

    void startBtn_keyReleased(KeyEvent e) {
      if(e.getKeyCode() == KeyEvent.VK_ENTER) {
        if(startBtn.isEnabled())
          startBtn.doClick();
      }
    }

    public void startBtn_actionPerformed(ActionEvent e) {
      this.startQueryThread();
    }

    public void jComboBox2_actionPerformed(ActionEvent e) {
      jProgressBar1.setValue(0);
    }

    public void jComboBox3_actionPerformed(ActionEvent e) {
      jProgressBar1.setValue(0);
    }
}
