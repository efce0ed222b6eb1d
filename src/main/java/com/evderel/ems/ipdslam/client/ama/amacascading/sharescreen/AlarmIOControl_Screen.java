/*
 * Shows and edits one device's alarm input/output settings over SNMP as a Swing panel. customInit
 * reads the device parameters and starts a background query. In that query, run() fetches five
 * integers, splits the two 4-bit alarm masks into per-index combo selections, and fills the
 * read-only text fields and the output-mode combo. Submit packs the combo selections back into two
 * masks and sends them, with the output mode, as one multi-value set; the result comes back
 * through setResult, which re-queries on success. Commit hands the shared ParameterObject to a
 * CommitDialog, and small adapter classes route button clicks and Enter presses here.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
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
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * Implements Runnable so run() can do the SNMP query on queryThread, and ConfigResultListener so
 * miniDslamUtil can report the outcome of setValues to setResult.
 */
public class AlarmIOControl_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener {

    private int deviceType = 3;
    private String currentManagedObject = null;

    Border border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));

    /**
     * Holds the properties passed to setProperties; getParameter looks here first, and the same
     * object is handed to miniDslamUtil in customInit and to each CommitDialog in commit.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private CommitDialog commitDialog = null;
    /**
     * Built at the end of jbInit, so it exists once a constructor returns; customInit, run and
     * submit all depend on it.
     */
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    private boolean isThreadStop = false;

    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton refreshBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton commitBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel5 = new JLabel();
    /**
     * The selected index is sent as the output mode and set straight from the queried output
     * value, so item order must stay 0 to 3 as added in jbInit.
     */
    JComboBox outputCB = new JComboBox();
    /**
     * Each BoxN index is 0 for disable, 1 for open or 2 for close, for the mask bit 8, 4, 2 or 1
     * respectively (Box1 is bit 8).
     */
    JComboBox Box1 = new JComboBox();
    JComboBox Box2 = new JComboBox();
    JComboBox Box3 = new JComboBox();
    JComboBox Box4 = new JComboBox();

    /**
     * Fields 1 to 4 show the input value bits 8, 4, 2, 1 and fields 5 to 8 show the output alarm
     * bits in the same order; all are made read-only in jbInit.
     */
    JTextField jTextField1 = new JTextField();
    JTextField jTextField2 = new JTextField();
    JTextField jTextField3 = new JTextField();
    JTextField jTextField4 = new JTextField();
    JTextField jTextField5 = new JTextField();
    JTextField jTextField6 = new JTextField();
    JTextField jTextField7 = new JTextField();
    JTextField jTextField8 = new JTextField();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * Leaves applet null, so getParameter falls back to Utility.getParameter and SNMPUtil is built
     * without an applet; a failure in jbInit is only printed, which can leave the panel partly
     * built.
     */
    public AlarmIOControl_Screen() {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the applet so getParameter can read applet parameters before using defaults.
     */
    public AlarmIOControl_Screen(Applet applet)
    {
        this.applet = applet;
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Must run after construction because it uses miniDslamUtil; it hands po to the SNMP helper
     * before the first query so that helper sees the same settings.
     */
    public void customInit(Applet a)
    {
        miniDslamUtil.setParameterObject(po);
        currentManagedObject = this.getParameter("ManagedObjectName");
        String type = this.getParameter("DEVICE_TYPE");
        // DEVICE_TYPE defaults to "5" in getParameter when absent, but a non-numeric value makes
        // parseInt throw NumberFormatException before the query starts.
        deviceType = Integer.parseInt(type);
        this.startQueryThread();



    }

    /**
     * Stops the background query when the container tears the panel down.
     */
    public void destroy()
    {
        stopQueryThread();
    }

    /**
     * Each call starts a fresh thread running run(); refresh and a successful setResult both come
     * through here.
     */
    public void startQueryThread()
    {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread()
    {
        // Sets the flag and interrupts the thread, then drops the reference so a later start
        // creates a new one.
        isThreadStop = true;
        if(queryThread != null)
            queryThread.interrupt();
        queryThread = null;
    }

    /**
     * Runs on queryThread; it shows a busy cursor while the query is in progress and restores the
     * normal cursor on both the error and success paths.
     */
    public void run()
    {
        setBusyCursor();
        setBtnState(false);
        // The order of these five OIDs fixes the meaning of values[0..4] below: input value,
        // output value, input profile, input alarm and output alarm.
        String[] oids = new String[5];
        oids[0] = ".1.3.6.1.4.1.3646.1300.8.2.2.1.1.0";
        oids[1] = ".1.3.6.1.4.1.3646.1300.8.2.2.1.2.0";
        oids[2] = ".1.3.6.1.4.1.3646.1300.8.2.2.1.3.0";
        oids[3] = ".1.3.6.1.4.1.3646.1300.8.2.2.1.4.0";
        oids[4] = ".1.3.6.1.4.1.3646.1300.8.2.2.1.5.0";
        int controller = 2;
        Object obj = miniDslamUtil.queryValues(oids,controller);
        // A null result or an SnmpNull result means the query failed; the helper's last error code
        // decides between the timeout text and its own error string.
        if (obj == null || obj instanceof SnmpNull)
        {


            if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                SNMPUtil.showStatus(UIUtil.getWindow(this),
                                        "Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);

            else
                SNMPUtil.showStatus(UIUtil.getWindow(this),
                                            "Query Result",miniDslamUtil.getLastErrorString(),0);
            // Re-enables Refresh so the user can retry after a failed query.
            refreshBtn.setEnabled(true);

         }
         else
         {
             // On success each of the five values is cast to SnmpInt, so the agent must return
             // integers in the OID order above.
             SnmpVar[] values = (SnmpVar[])obj;
             int inputValue, outputValue, inputProfile, inputAlarm, outputAlarm;
             inputValue = ((SnmpInt)values[0]).intValue();
             outputValue = ((SnmpInt)values[1]).intValue();
             inputProfile = ((SnmpInt)values[2]).intValue();
             inputAlarm = ((SnmpInt)values[3]).intValue();
             outputAlarm = ((SnmpInt)values[4]).intValue();
             // Each index counts how many of the two masks have that bit set, giving 0, 1 or 2 for
             // the combo. Example: profile 10 (8+2) and alarm 8 give index1 = 2 (close), index3 =
             // 1 (open), and index2 = index4 = 0 (disable).
             int index1 = 0,index2 = 0,index3 = 0, index4 = 0;
             if (inputProfile >= 8) {
              inputProfile -= 8;
              index1++;
             }
             if (inputAlarm >= 8) {
              inputAlarm -= 8;
              index1++;
             }
             if (inputProfile >= 4) {
              inputProfile -= 4;
              index2++;
             }
             if (inputAlarm >= 4) {
              inputAlarm -= 4;
              index2++;
             }
             if (inputProfile >= 2) {
              inputProfile -= 2;
              index3++;
             }
             if (inputAlarm >= 2) {
              inputAlarm -= 2;
              index3++;
             }
             if (inputProfile >= 1) {
              inputProfile -= 1;
              index4++;
             }
             if (inputAlarm >= 1) {
              inputAlarm -= 1;
              index4++;
             }
             Box1.setSelectedIndex(index1);
             Box2.setSelectedIndex(index2);
             Box3.setSelectedIndex(index3);
             Box4.setSelectedIndex(index4);
             // Decodes the input value as a 4-bit mask, highest bit first; for example 5 (4+1)
             // shows close(1) in fields 2 and 4 and open(0) in fields 1 and 3.
             int inputTemp = inputValue;

             // Resetting every field first clears any close(1) left over from an earlier query
             // before the set bits are marked.
             jTextField1.setText("open(0)");
             jTextField2.setText("open(0)");
             jTextField3.setText("open(0)");
             jTextField4.setText("open(0)");




             if (inputTemp >= 8){
                 jTextField1.setText("close(1)");
                 inputTemp-=8;
             }

             if (inputTemp >= 4){
                  jTextField2.setText("close(1)");
                  inputTemp-=4;
             }

             if (inputTemp >= 2){
                 jTextField3.setText("close(1)");
                 inputTemp-=2;
             }

             if (inputTemp >= 1){
                 jTextField4.setText("close(1)");

              }
             // Decodes the output alarm mask the same way, using set(1) for a set bit and clean(0)
             // otherwise.
             int outTemp = outputAlarm;
             jTextField5.setText("clean(0)");
             jTextField6.setText("clean(0)");
             jTextField7.setText("clean(0)");
             jTextField8.setText("clean(0)");

             if (outTemp >= 8){
                  jTextField5.setText("set(1)");
                  outTemp-=8;
              }

              if (outTemp >= 4){
                   jTextField6.setText("set(1)");
                   outTemp-=4;
              }

              if (outTemp >= 2){
                  jTextField7.setText("set(1)");
                  outTemp-=2;
              }

              if (outTemp >= 1){
                   jTextField8.setText("set(1)");

               }
             // The raw output value becomes the combo index, so it must be 0 to 3 to match the
             // four output modes.
             outputCB.setSelectedIndex(outputValue);
             setBtnState(true);
         }
         setNormalCursor();

    }


    /**
     * Looks up a key in this order: the ParameterObject, then the applet parameter or
     * Utility.getParameter when there is no applet, then a built-in default. Unknown keys with no
     * value return null.
     */
    public String getParameter(String key)
    {
        if(po != null && po.getParameter(key) != null)
            return (String)po.getParameter(key);

        String val = null;
        if(applet != null)
            val = applet.getParameter(key);
        else
            val = (String)Utility.getParameter(key);
        // These defaults apply only when neither source has a value, for example PORT becomes
        // "161" and DEVICE_TYPE becomes "5".
        if(val == null)
        {
            if(key.equals("HOST"))
                val =   "localhost";
            if(key.equals("MS_HOST"))
                val =   "localhost";
            if(key.equals("MS_MODE"))
                val =   "3";
            if(key.equals("PORT"))
                val =   "161";
            if(key.equals("MS_PORT"))
                val =   "9001";
            if(key.equals("DEVICE_TYPE"))
                val =   String.valueOf(5);
            if(key.equals("CLIENT_CLASS_NAME"))
                val =   "com.adventnet.management.transport.TcpClientTransportImpl";
            if(key.equals("CLIENT_SERVER"))
                val =   "TCP";
            if(key.equals("URLPREFIX"))
                val =   "./projects/MiniDslamChassis/xml";
            if(key.equals("DEVICE_TYPE"))
                val =   String.valueOf(5);
        }
        return val;
    }

    /**
     * Copies the given properties into po, so they take precedence over applet parameters in
     * getParameter.
     */
    public void setProperties(Properties properties)
    {
        po.setParameters(properties);
    }

    public void setBtnState(boolean enable)
    {
    }

    /**
     * Receives the result of the set sent by submit. On failure it shows the timeout text or the
     * per-item result, re-enables Refresh and restores the cursor.
     */
    public void setResult(ConfigResultEvent resultevent)
    {
        Vector configResult = SNMPUtil.getConfigResult(resultevent);

        if(!SNMPUtil.isConfigSuccess(configResult))
        {
            if(SNMPUtil.isTimeOut(configResult))
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
            else
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),configResult);
            refreshBtn.setEnabled(true);
            setNormalCursor();
        }
        else
            startQueryThread();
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
      * Standalone test harness: puts the panel in an 800x600 frame and lets SNMPUtil.initForTest
      * set it up.
      */
     public static void main(String [] args)
     {
         AlarmIOControl_Screen cs = new AlarmIOControl_Screen();
         JFrame frame = new JFrame();
         frame.setTitle("IO Control Test");
         frame.setSize(800, 600);
         frame.getContentPane().add(cs);
         frame.setDefaultCloseOperation(frame.EXIT_ON_CLOSE);
         frame.setVisible(true);
         frame.show();
         SNMPUtil.initForTest(cs);

    }


    /**
     * Fills the combos, builds the layout and wires the buttons, then creates the SNMP helper and
     * registers this panel as its result listener.
     */
    private void jbInit() throws Exception {
      // The item order here is the integer output mode sent in submit and read back in run.
      outputCB.addItem("0 (always output 0)");
      outputCB.addItem("1 (always output 1)");
      outputCB.addItem("0alarm (output 0 when alarm, output 1 when no alarm)");
      outputCB.addItem("1alarm (output 1 when alarm, output 0 when no alarm)");
      String inputAlarm[] = {"open(0)       ", "close(1)      "};
      String outputAlarm[] = {"clean(0)      ", "set(1)           "};
      for (int n = 0; n < 2; n++) {
        for (int m = 0; m < 2; m++)
          for (int k = 0; k < 2; k++)
            for (int l = 0; l < 2; l++) {

            }
      }

      // All four boxes need exactly these three items in this order, because run writes 0 to 2 as
      // indices and submit reads each index as a single digit.
      Box1.addItem("disable");
      Box1.addItem("open");
      Box1.addItem("close");
      Box2.addItem("disable");
      Box2.addItem("open");
      Box2.addItem("close");
      Box3.addItem("disable");
      Box3.addItem("open");
      Box3.addItem("close");
      Box4.addItem("disable");
      Box4.addItem("open");
      Box4.addItem("close");

      jPanel2.setBorder(border1);


      jPanel2.setLayout(gridBagLayout1);
      jPanel3.setBorder(border1);
      this.setLayout(borderLayout1);
      jPanel1.setLayout(borderLayout2);
      jPanel3.setPreferredSize(new Dimension(10, 41));
      refreshBtn.setText("Refresh");
      refreshBtn.addKeyListener(new
                                AlarmIOControl_Screen_refreshBtn_keyAdapter(this));
      refreshBtn.addActionListener(new
                                   AlarmIOControl_Screen_refreshBtn_actionAdapter(
          this));
      submitBtn.setText("Submit");
       submitBtn.addKeyListener(new
                                AlarmIOControl_Screen_submitBtn_keyAdapter(this));
      submitBtn.addActionListener(new
                                   AlarmIOControl_Screen_submitBtn_actionAdapter(
          this));

      commitBtn.setText("Commit");
              commitBtn.addKeyListener(new
                                       AlarmIOControl_Screen_commitBtn_keyAdapter(this));
      commitBtn.addActionListener(new
                                   AlarmIOControl_Screen_commitBtn_actionAdapter(
          this));
      jLabel1.setText("Input value:");
      jLabel2.setText("Output value:");
      jLabel3.setText("Alarm profile");
      jLabel5.setText("Alarm status");

      jTextField1.setEditable(false);
      jTextField2.setEditable(false);
      jTextField3.setEditable(false);
      jTextField4.setEditable(false);
      jTextField5.setEditable(false);
      jTextField6.setEditable(false);
      jTextField7.setEditable(false);
      jTextField8.setEditable(false);
      jLabel4.setText("Index1");
      jLabel6.setText("Index2");
      jLabel7.setText("Index3");
      jLabel8.setText("Index4");


      this.add(jPanel1, BorderLayout.CENTER);
      jPanel1.add(jPanel3, BorderLayout.SOUTH);
      jPanel3.add(refreshBtn, null);
      jPanel3.add(submitBtn, null);
      jPanel3.add(commitBtn, null);
      jPanel1.add(jPanel2, BorderLayout.CENTER);
      // jPanel2 is a grid: row 0 holds the Index labels, row 1 the profile boxes, row 2 the input
      // value fields, row 3 the alarm status fields and row 4 the output mode. Columns 1 to 4 are
      // Index1 to Index4.
      jPanel2.add(jLabel2, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
              , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(21, 49, 151, 0), 15, 0));
      jPanel2.add(outputCB, new GridBagConstraints(1, 4, 4, 1, 1.0, 0.0
              , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(18, 8, 151, 23), 19, 0));
      jPanel2.add(jLabel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
              , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(24, 49, 0, 0), 18, 0));
      jPanel2.add(Box1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
              , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(8, 8, 0, 0), 5, 0));
      jPanel2.add(Box2, new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0
              , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(8, 20, 0, 0), 5, 0));
      jPanel2.add(Box3, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
              , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(8, 19, 0, 0), 5, 0));
      jPanel2.add(Box4, new GridBagConstraints(4, 1, 1, 1, 1.0, 0.0
              , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(8, 20, 0, 23), 6, 0));
      jPanel2.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
              , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 49, 0, 0), 18, 0));
      jPanel2.add(jLabel1, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
              , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 49, 0, 0), 24, 0));
      jPanel2.add(jTextField1, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
              , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new
              Insets(18, 8, 0, 0), 59, -1));
      jPanel2.add(jTextField2, new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
              , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new
              Insets(18, 20, 0, 0), 59, -1));
      jPanel2.add(jTextField3, new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
              , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new
              Insets(18, 19, 0, 0), 59, -1));
      jPanel2.add(jTextField4, new GridBagConstraints(4, 2, 1, 1, 1.0, 0.0
              , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new
              Insets(18, 20, 0, 23), 59, -1));
      jPanel2.add(jTextField5, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
              , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new
              Insets(22, 8, 0, 0), 59, -1));
      jPanel2.add(jTextField6, new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0
              , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new
              Insets(22, 20, 0, 0), 59, -1));
      jPanel2.add(jTextField7, new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0
              , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new
              Insets(22, 19, 0, 0), 59, -1));
      jPanel2.add(jTextField8, new GridBagConstraints(4, 3, 1, 1, 1.0, 0.0
              , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new
              Insets(22, 20, 0, 23), 59, -1));
      jPanel2.add(jLabel4, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
              , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(111, 23, 0, 14), 5, 0));
      jPanel2.add(jLabel6, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
              , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(111, 35, 0, 14), 5, 0));
      jPanel2.add(jLabel7, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
              , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(111, 34, 0, 14), 5, 0));
      jPanel2.add(jLabel8, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
              , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(111, 35, 0, 38), 5, 0));
      UIUtil.setAllComponentFont(this);
      // Created after the components exist; registering this panel as the listener is what routes
      // set results to setResult.
      miniDslamUtil = new SNMPUtil(applet);
      SNMPUtil.setDebug(IPDSLAMConstants.debug);
      miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Builds a new CommitDialog on each call with the shared parameters and returns its result.
     */
    public boolean commit()
    {

        commitDialog = new CommitDialog(this,applet);
        commitDialog.setParameterObject( po );
        boolean flag = commitDialog.commit();
        return flag;
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        this.startQueryThread();
    }

    /**
     * Sends the output mode and both masks in one SNMP set; the reply arrives later through
     * setResult.
     */
    public void submitBtn_actionPerformed(ActionEvent e) {
        this.setBtnState(false);
        try
              {
                // The four box indices are joined into a digit string and read left to right, with
                // the mask bit going 8, 4, 2, 1. Digit 1 sets only the alarm bit, and digit 2 sets
                // both the profile bit and the alarm bit. Example: indices 2,0,1,0 give "2010", so
                // setIn = 8 and setAlarm = 8+2 = 10.
                int setIn = 0, setAlarm = 0;
                String temp = Box1.getSelectedIndex()+""+Box2.getSelectedIndex()+Box3.getSelectedIndex()+Box4.getSelectedIndex();
                int value = 8;
                for (int i = 0; i < 4; i++) {
                  if (temp.startsWith("1")) setAlarm += value;
                  else if (temp.startsWith("2")) {
                    setIn += value;
                    setAlarm += value;
                  }
                  value /= 2;
                  temp = temp.substring(1);
                }
                // These are the second, third and fourth OIDs queried in run, so the input value
                // and output alarm are never written here.
                String[] oids = new String[3];

                oids[0] = ".1.3.6.1.4.1.3646.1300.8.2.2.1.2.0";
                oids[1] = ".1.3.6.1.4.1.3646.1300.8.2.2.1.3.0";
                oids[2] = ".1.3.6.1.4.1.3646.1300.8.2.2.1.4.0";

                SnmpVar[] values = new SnmpVar[3];
                // setIn goes to the OID that run reads as the input profile and setAlarm goes to
                // the one it reads as the input alarm, so a reread gives back the same box
                // indices.
                values[0] = new SnmpInt(outputCB.getSelectedIndex());
                values[1] = new SnmpInt(setIn);
                values[2] = new SnmpInt(setAlarm);

                miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE,
                                        "Alarm I/O Control Config");

            }
            catch(Exception ex)
            {
                // A failure while building or sending the set is printed and the normal cursor is
                // restored; setResult is not called for it.
                ex.printStackTrace();
                this.setNormalCursor();
            }
    }

    /**
     * The busy cursor covers commit(), whose boolean result is not used here.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        this.setBusyCursor();
        commit();
        this.setNormalCursor();
    }

    /**
     * Treats Enter on the focused, enabled button as a click; the null event is fine because the
     * action methods do not read it.
     */
    public void refreshBtn_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == e.VK_ENTER)
        {
            if(refreshBtn.hasFocus() && refreshBtn.isEnabled())
                refreshBtn_actionPerformed(null);
        }
    }
    /**
     * Same Enter handling as Refresh, but it runs the submit action.
     */
    public void submitBtn_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == e.VK_ENTER)
        {
            if(submitBtn.hasFocus() && submitBtn.isEnabled())
                submitBtn_actionPerformed(null);
        }
    }

    /**
     * Same Enter handling as Refresh, but it runs the commit action.
     */
    public void commitBtn_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == e.VK_ENTER)
        {
            if(commitBtn.hasFocus() && commitBtn.isEnabled())
                commitBtn_actionPerformed(null);
        }
    }
}
