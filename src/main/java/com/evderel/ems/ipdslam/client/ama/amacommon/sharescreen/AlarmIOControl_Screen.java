/*
 * Shows and edits five alarm I/O settings of one managed device over SNMP. A background thread,
 * started by customInit, by the Refresh button or after a successful set, reads five values in one
 * multi-variable query and selects each one as a combo-box index. Submit writes the output,
 * profile and mask indices back through SNMPUtil, and the answer arrives later in setResult.
 * Settings such as the managed object name and device type come from getParameter, which looks in
 * the shared ParameterObject, then the applet or Utility, then built-in defaults. jbInit must run
 * first, because it creates the SNMPUtil that every later path uses.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class AlarmIOControl_Screen extends JPanel
        implements CustomInterface,Runnable, ConfigResultListener {
    /**
     * Replaced in customInit by the parsed DEVICE_TYPE parameter, so the 3 only holds until then.
     */
    private int deviceType = 3;
    private String currentManagedObject = null;
    Border border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    /**
     * Parameter store filled by setProperties, given to SNMPUtil in customInit and to each
     * CommitDialog, and consulted first by getParameter.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private CommitDialog commitDialog = null;
    /**
     * Created at the end of jbInit with the constructor's applet, which is null for the
     * no-argument constructor, and registered there to report set results to setResult.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * Reference to the latest query thread; startQueryThread overwrites it on each call.
     */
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
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JComboBox inputCB = new JComboBox();
    JComboBox statusCB = new JComboBox();
    JComboBox outputCB = new JComboBox();
    JComboBox profileCB = new JComboBox();
    JComboBox maskCB = new JComboBox();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public AlarmIOControl_Screen(){
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public AlarmIOControl_Screen(Applet applet){
        this.applet = applet;
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must follow construction, since jbInit creates miniDslamUtil; it attaches po, reads the
     * object name and device type, then starts the first query. The applet argument is not read
     * here; lookups use the one given to the constructor. Integer.parseInt throws
     * NumberFormatException if DEVICE_TYPE resolves to a non-numeric string; when no source has
     * it, the default 5 is used.
     */
    public void customInit(Applet applet){
        miniDslamUtil.setParameterObject(po);
        currentManagedObject = getParameter("ManagedObjectName");
        deviceType = Integer.parseInt(getParameter("DEVICE_TYPE"));
        startQueryThread();
    }

    public void destroy() {
        stopQueryThread();
    }

    /**
     * Clears the stop flag and runs run() on a new thread, so the SNMP query does not block the
     * caller, which is often the event thread.
     */
    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Sets the stop flag, interrupts the current query thread and then drops the reference;
     * destroy relies on this.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if(queryThread != null)
            queryThread.interrupt();
        queryThread = null;
    }

    /**
     * Body of the query thread: the busy cursor shows for the whole query, which then either fills
     * all five combos or shows an error dialog.
     */
    public void run() {
        setBusyCursor();
        setBtnState(false);
        // Order matters: result positions 0 to 4 are read below as input, output, profile, mask
        // and status.
        String[] oids = {
            ".1.3.6.1.4.1.3646.1300.300.8.2.1.1.0",//privateMIB
            ".1.3.6.1.4.1.3646.1300.300.8.2.1.2.0",
            ".1.3.6.1.4.1.3646.1300.300.8.2.1.3.0",
            ".1.3.6.1.4.1.3646.1300.300.8.2.1.4.0",
            ".1.3.6.1.4.1.3646.1300.300.8.2.1.5.0"
        };
        // A null or SnmpNull result means the query failed, and the cause is then read from
        // getLastErrorCode and getLastErrorString.
        Object result = miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
        if(result != null && !(result instanceof SnmpNull)){
            SnmpVar[] data = (SnmpVar[])result;
            // Each value is cast to SnmpInt, so every variable in the reply must be an integer, or
            // a ClassCastException ends the thread.
            int input = ((SnmpInt)data[0]).intValue();
            int output = ((SnmpInt)data[1]).intValue();
            int profile = ((SnmpInt)data[2]).intValue();
            int mask = ((SnmpInt)data[3]).intValue();
            int status = ((SnmpInt)data[4]).intValue();

            // Device values are used directly as indexes: the 16-entry combos list 0000 to 1111 in
            // counting order, so a value of 5 selects "0101", and an output of 2 selects "0alarm".
            // JComboBox.setSelectedIndex throws IllegalArgumentException for an index past the
            // list, which is 16 or more here, or 4 or more for output.
            inputCB.setSelectedIndex(input);
            outputCB.setSelectedIndex(output);
            profileCB.setSelectedIndex(profile);
            maskCB.setSelectedIndex(mask);
            statusCB.setSelectedIndex(status);
            setBtnState(true);
        }else{
            // A timeout gets a fixed hint message; any other failure shows the text that SNMPUtil
            // recorded.
            if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
            } else{
                SNMPUtil.showStatus(UIUtil.getWindow(this),"Query Result",miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
            }
            // Re-enables Refresh so the user can retry after a failed query.
            refreshBtn.setEnabled(true);
        }
        setNormalCursor();
    }

    /**
     * Looks up a setting in tiers: po first, then the applet's parameters if an applet was given,
     * otherwise Utility.getParameter, and finally a built-in default for a fixed set of keys. Keys
     * without a default return null when no source has them.
     */
    public String getParameter(String key){
        // The value from po is cast to String, so a non-String value stored there throws
        // ClassCastException.
        if(po != null && po.getParameter(key) != null){
            return (String)(po.getParameter(key));
        }else{
            Object value = null ;
            if(applet != null)
                value = applet.getParameter(key);
            else
                value = Utility.getParameter(key);

            // Defaults apply only when every source returned null; for example, an absent PORT
            // yields "161" and an absent DEVICE_TYPE yields "5".
            if(value == null) {
                if(key.equals("HOST"))
                    value = "localhost";
                if(key.equals("MS_HOST"))
                    value = "localhost";
                if(key.equals("MS_MODE"))
                    value = "3";
                if(key.equals("PORT"))
                    value = "161";
                if(key.equals("MS_PORT"))
                    value = "9001";
                if(key.equals("DEVICE_TYPE"))
                    value = String.valueOf(5);
                if(key.equals("CLIENT_CLASS_NAME"))
                    value = "com.adventnet.management.transport.TcpClientTransportImpl";
                if(key.equals("CLIENT_SERVER"))
                    value = "TCP";
                if(key.equals("URLPREFIX"))
                    value = "./projects/MiniDslamChassis/xml";
                if(key.equals("DEVICE_TYPE"))
                    value = String.valueOf(5);

            }
            return (String)value;
        }
    }

    /**
     * Loads properties into po; because getParameter checks po first, these override applet
     * parameters for any key they contain.
     */
    public void setProperties(Properties p){
        po.setParameters(p);
    }

    public void setBtnState(boolean refreshBtnState) {
    }

    /**
     * Called by SNMPUtil with the outcome of a Submit set. On failure it shows a timeout hint or
     * the per-variable result, then restores the Refresh button and the cursor. On success it
     * starts a new query, so the combos show what the device now holds.
     */
    public void setResult(ConfigResultEvent event) {
        Vector result = SNMPUtil.getConfigResult(event);
        if(!SNMPUtil.isConfigSuccess(result)){
            if(SNMPUtil.isTimeOut(result)){
                SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
            }else{
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),result);
            }
            refreshBtn.setEnabled(true);
            setNormalCursor();
        }else{
            startQueryThread();
        }
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Stand-alone test harness: it shows the screen in an 800x600 frame that exits the program on
     * close, then passes the screen to SNMPUtil.initForTest.
     */
    public static void main(String args[]){
        AlarmIOControl_Screen screen = new AlarmIOControl_Screen();
        JFrame	frame= new JFrame();
	    frame.setTitle("IO Control Test");
		    frame.setSize(new Dimension(800,600));
		    frame.getContentPane().add(screen);
		    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		    frame.setVisible(true);
		    frame.show();
        SNMPUtil.initForTest(screen);
   }

    private void jbInit() throws Exception {


        // Input and status are display-only: queries fill them, but submitBtn_actionPerformed
        // never sends them.
        inputCB.setEnabled(false);
        statusCB.setEnabled(false);
        // Four output choices, whose positions 0 to 3 are the integers read and written for
        // output.
        outputCB.addItem("0");
        outputCB.addItem("1");
        outputCB.addItem("0alarm");
        outputCB.addItem("1alarm");

        // Four nested binary loops yield 16 four-digit strings from 0000 to 1111, and entry n is n
        // in binary; for example, i=1, j=0, k=1, m=0 gives index 10 and "1010".
        for(int i = 0; i < 2; i++)
             for(int j = 0; j < 2; j++)
                  for(int k = 0; k < 2; k++)
                       for(int m = 0; m < 2; m++)
                       {
                                    profileCB.addItem(""+i+j+k+m);
                                    maskCB.addItem(""+i+j+k+m);
                                    inputCB.addItem(""+i+j+k+m);
                                    statusCB.addItem(""+i+j+k+m);
                       }

      jPanel2.setBorder(border1);
      jPanel2.setLayout(gridBagLayout1);
      jPanel3.setBorder(border1);

      this.setLayout(borderLayout1);
      jPanel1.setLayout(borderLayout2);
      this.add(jPanel1, BorderLayout.CENTER);
      jPanel3.setPreferredSize(new Dimension(10, 41));
      refreshBtn.setText("Refresh");
      refreshBtn.addKeyListener(new AlarmIOControl_Screen_refreshBtn_keyAdapter(this));
      refreshBtn.addActionListener(new AlarmIOControl_Screen_refreshBtn_actionAdapter(this));
      submitBtn.setText("Submit");
      submitBtn.addKeyListener(new AlarmIOControl_Screen_submitBtn_keyAdapter(this));
      submitBtn.addActionListener(new AlarmIOControl_Screen_submitBtn_actionAdapter(this));
      commitBtn.setText("Commit");
      commitBtn.addKeyListener(new AlarmIOControl_Screen_commitBtn_keyAdapter(this));
      commitBtn.addActionListener(new AlarmIOControl_Screen_commitBtn_actionAdapter(this));
      jLabel1.setText("Input value:");
      jLabel2.setText("Output value:");
      jLabel3.setText("Alarm profile");
      jLabel4.setText("Alarm mask:");
      jLabel5.setText("Alarm status");
      jPanel1.add(jPanel3,  BorderLayout.SOUTH);
      jPanel3.add(refreshBtn, null);
      jPanel3.add(submitBtn, null);
      jPanel3.add(commitBtn, null);
      jPanel1.add(jPanel2,  BorderLayout.CENTER);
      jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(82, 150, 0, 0), 24, 0));
      jPanel2.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(21, 150, 0, 0), 15, 0));
      jPanel2.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(21, 150, 0, 0), 18, 0));
      jPanel2.add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(21, 150, 0, 0), 20, 0));
      jPanel2.add(jLabel5, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(21, 150, 79, 0), 18, 0));

      jPanel2.add(outputCB, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 48, 0, 146), 66, 1));
      jPanel2.add(profileCB, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 48, 0, 146), 66, 1));
      jPanel2.add(maskCB, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 48, 0, 146), 66, 1));
      jPanel2.add(statusCB, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(19, 48, 79, 146), 95,0));
      jPanel2.add(inputCB, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(82, 48, 0, 146), 95,0));

      UIUtil.setAllComponentFont(this);
      // Created after the layout is built, so customInit and the query thread must not run before
      // the constructor finishes.
      miniDslamUtil = new SNMPUtil(applet);
      SNMPUtil.setDebug(IPDSLAMConstants.debug);
      // Routes asynchronous set results to setResult.
      miniDslamUtil.setConfigResultListener(this);

    }
    /**
     * Builds a fresh CommitDialog on every call, shares po with it and returns whatever its commit
     * reports.
     */
    public boolean commit(){
        commitDialog = new CommitDialog(this, applet);
        commitDialog.setParameterObject(po);
        return commitDialog.commit();
    }
    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }
    /**
     * Sends the selected output, profile and mask indices as SnmpInt values in one multi-value
     * set; the result is delivered later to setResult, not returned here.
     */
    public void submitBtn_actionPerformed(ActionEvent e) {
        setBtnState(false);
        try{

          // These are the second to fourth identifiers of the query list, and they must stay
          // aligned, index for index, with varbinds below.
          String[] oids = {
              ".1.3.6.1.4.1.3646.1300.300.8.2.1.2.0",
              ".1.3.6.1.4.1.3646.1300.300.8.2.1.3.0",
              ".1.3.6.1.4.1.3646.1300.300.8.2.1.4.0"
          };
          SnmpVar[] varbinds = new SnmpVar[3];
          varbinds[0] = new SnmpInt(outputCB.getSelectedIndex());
          varbinds[1] = new SnmpInt(profileCB.getSelectedIndex());
          varbinds[2] = new SnmpInt(maskCB.getSelectedIndex());


          // Any exception thrown here is printed and the cursor is reset; no dialog is shown.
          miniDslamUtil.setValues(oids,varbinds,SNMPUtil.SET_MULTIPLE_VALUE,"Alarm I/O Control Config");

        }catch(Exception ex){
            ex.printStackTrace();
            setNormalCursor();
        }
    }
    /**
     * Runs commit on the calling thread between the busy and normal cursors; its boolean result is
     * ignored.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
         setBusyCursor();
         commit();
         setNormalCursor();
    }

  /**
   * Enter on the focused, enabled button triggers the same action as a click; the action methods
   * never read their event, so passing null works.
   */
  public void refreshBtn_keyPressed(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() && refreshBtn.isEnabled())
            refreshBtn_actionPerformed(null);

  }

  public void submitBtn_keyPressed(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.hasFocus() && submitBtn.isEnabled())
            submitBtn_actionPerformed(null);

  }
  public void commitBtn_keyPressed(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.hasFocus() && commitBtn.isEnabled())
            commitBtn_actionPerformed(null);

  }

}
