/*
 * Builds a Swing panel for viewing and changing a device's time-server settings over SNMP: a
 * protocol choice, an update period shown as hours and minutes, and three server addresses with
 * read-only status texts. Reading runs on a background thread that customInit, Refresh or a
 * successful set starts; run queries eight OIDs, fills the widgets and keeps the first five values
 * in valueList. Submit compares the current inputs with valueList and sends only the changed
 * fields as matching OID and SnmpVar arrays, and the outcome arrives in setResult, which either
 * reports the error or queries again. setProperties must come before customInit, and destroy stops
 * the thread and frees the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpUnsignedInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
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
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class TimeServer_Screen extends JPanel implements CustomInterface, Runnable,
ConfigResultListener
{
	
    /**
     * Set by stopQueryThread and cleared by startQueryThread; run checks it only once, before the
     * query is sent, so a query already in flight still completes and updates the widgets.
     */
    boolean isThreadStop = false;
	/**
	 * Holds the connection parameters from setProperties; it is handed to the SNMP helper in
	 * customInit and to the commit dialog on each Commit.
	 */
	private ParameterObject po = new ParameterObject();
    private Applet  applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    /**
     * Last values read from the device for the five writable OIDs, in the order protocol, period,
     * first, second and third server. It is the baseline for change detection, and its entries
     * stay null until the first successful query.
     */
    private String[] valueList = new String[5];

    /**
     * Indexed directly by the status integers read for each server, so device value 0 maps to "Not
     * Set", 1 to "Network Time" and so on up to 4.
     */
    public static String[] timeServerStatus = {
        "Not Set", "Network Time", "Backup Mode",
        "Fail to Resolve Domain Name", "No Response from Server"
    };

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton refreshBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton commitBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JComboBox netTPCmb = new JComboBox();
    JLabel jLabel2 = new JLabel();
    /**
     * Hour part of the update period, limited to 0..23; together with the minute spinner it gives
     * a period of at most 23*60+59 = 1439.
     */
    NumberJSpinner jSpinner1 = new NumberJSpinner(0, 0, 23, 1, "hour");
    JLabel jLabel3 = new JLabel();
    NumberJSpinner jSpinner2 = new NumberJSpinner(0, 0, 59, 1, "minute");
    JLabel jLabel4 = new JLabel();
    JPanel jPanel4 = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JTextField firstServerStatusTF = new JTextField();
    JTextField secondServerStatusTF = new JTextField();
    JTextField thirdServerStatusTF = new JTextField();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    Border border3;
    JTextField firstServerTF = new JTextField();
    JTextField secondServerTF = new JTextField();
    JTextField thirdServerTF = new JTextField();
    JButton adjustBtn = new JButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public TimeServer_Screen()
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
     * The applet is stored before jbInit runs because jbInit passes it to the SNMPUtil
     * constructor; the no-argument constructor leaves it null.
     */
    public TimeServer_Screen(Applet applet)
    {
        try
        {
            this.applet = applet;
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    void jbInit() throws Exception
    {
        border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white,new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border1,"Time Server Information");
        border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        border3 = new EtchedBorder(EtchedBorder.RAISED, Color.white,new Color(148, 145, 140));
        this.setLayout(borderLayout1);
        jPanel1.setLayout(gridBagLayout3);
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new TimeServer_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new TimeServer_Screen_refreshBtn_actionAdapter(this));
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new TimeServer_Screen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new TimeServer_Screen_submitBtn_actionAdapter(this));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new TimeServer_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new TimeServer_Screen_commitBtn_actionAdapter(this));
        jLabel1.setText("Network Timing Protocol: ");
        jPanel2.setLayout(gridBagLayout1);
        jLabel2.setText("Update Period: ");
        jLabel3.setOpaque(false);
        jLabel3.setText("hour");
        jLabel4.setText("minute");
        jPanel4.setLayout(gridBagLayout2);
        jSpinner1.setMinimumSize(new Dimension(80, 22));
        jSpinner1.setPreferredSize(new Dimension(80, 22));
        jSpinner2.setMinimumSize(new Dimension(80, 22));
        jSpinner2.setPreferredSize(new Dimension(80, 22));
        jLabel5.setAlignmentX((float) 0.0);
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setHorizontalTextPosition(SwingConstants.TRAILING);
        jLabel5.setText("Status");
        jLabel6.setText("The First Server: ");
        jLabel7.setText("The Second Server: ");
        jLabel8.setText("The Third Server: ");
        firstServerStatusTF.setEditable(false);
        firstServerStatusTF.setText("");
        secondServerStatusTF.setEditable(false);
        secondServerStatusTF.setText("");
        thirdServerStatusTF.setEnabled(true);
        thirdServerStatusTF.setEditable(false);
        thirdServerStatusTF.setText("");
        jPanel1.setBorder(titledBorder1);
        jPanel2.setBorder(border2);
        jPanel3.setBorder(border3);
        thirdServerTF.setSelectionStart(11);
        thirdServerTF.setText("");
        secondServerTF.setText("");
        firstServerTF.setText("");
        adjustBtn.setText("Adjust Time");
        adjustBtn.addActionListener(new TimeServer_Screen_adjustBtn_actionAdapter(this));
        this.add(jPanel1,  BorderLayout.CENTER);
        jPanel1.add(jPanel3,   new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(refreshBtn, null);
        jPanel3.add(submitBtn, null);
        jPanel3.add(adjustBtn);
        jPanel3.add(commitBtn, null);
        jPanel1.add(jPanel4,  new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
               ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), -99, -62));
        jPanel4.add(jPanel2,  new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
               ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jLabel1,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(42, 100, 0, 0), 0, 0));
        jPanel2.add(netTPCmb,   new GridBagConstraints(1, 0, 4, 1, 1.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(42, 0, 0, 150), 201, 0));
        jPanel2.add(jLabel2,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(29, 100, 0, 55), 0, 0));
        jPanel2.add(jLabel5,   new GridBagConstraints(3, 2, 2, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(24, 8, 0, 150), 102, 0));
        jPanel2.add(jLabel6,  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(24, 100, 0, 48), 0, 0));
        jPanel2.add(jLabel7,  new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(30, 100, 0, 30), 0, 0));
        jPanel2.add(jLabel8,  new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(30, 100, 42, 44), 0, 0));
        jPanel2.add(firstServerStatusTF,   new GridBagConstraints(3, 3, 2, 1, 1.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 8, 0, 150), 126, 0));
        jPanel2.add(secondServerStatusTF,   new GridBagConstraints(3, 4, 2, 1, 1.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(26, 8, 0, 150), 126, 0));
        jPanel2.add(thirdServerStatusTF,    new GridBagConstraints(3, 5, 2, 1, 1.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(26, 8, 42, 150), 126, 0));
        jPanel2.add(firstServerTF,    new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 0, 0), 101, 0));
        jPanel2.add(secondServerTF,  new GridBagConstraints(1, 4, 2, 1, 1.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(26, 0, 0, 0), 101, 0));
        jPanel2.add(thirdServerTF,   new GridBagConstraints(1, 5, 2, 1, 1.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(26, 0, 42, 0), 101, 0));
        jPanel2.add(jSpinner1,  new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(26, 0, 0, 0), 0, 0));
        jPanel2.add(jSpinner2,  new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
             ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(26, 8, 0, 0), 0, 0));
        jPanel2.add(jLabel3,    new GridBagConstraints(2, 1, 1, 1, 0.5, 0.0
             ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(31, 0, 0, 0), 7, -2));
        jPanel2.add(jLabel4,   new GridBagConstraints(4, 1, 1, 1, 0.5, 0.0
               ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(29, 0, 0, 144), 2, 0));
        // The item order matters: the selected index is sent as the protocol value and set back
        // from the device value, so "none" is 0 and "SNTP" is 1.
        netTPCmb.addItem("none");
        netTPCmb.addItem("SNTP");


        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        // Registers this panel as the ConfigResultListener, so the results of the sets started in
        // config and adjustBtn_actionPerformed come back through setResult.
        miniDslamUtil.setConfigResultListener(this);

        // Runs last so that the font reaches every component added above.
        UIUtil.setAllComponentFont(this);
    }

    public void setBusyCursor()
    {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        setCursor(UIUtil.getNormalCursor());
    }

    // implements CustomInterface
    // called before use this class
    public void setProperties(Properties ps)
    {
      po.setParameters(ps);
    }

    public void customInit(Applet applet)
    {
        // The parameters have to be in place before the first query, which startQueryThread starts
        // immediately.
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    public void destroy()
    {
        // Listeners are removed first so that no button event can start new work while the thread
        // is being stopped and the SNMP resources are released.
        RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
	 * Starts the queryThread. This gets called for the first time after the
	 * applet gets initialized. Again when the user clicks on refresh.
	 */
	public void startQueryThread() {
		// The flag is cleared before the new thread starts, so a stop requested earlier does not
		// cancel this query. Every call creates a fresh thread, and a thread still running from an
		// earlier call is not stopped here.
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}
	public void stopQueryThread() {
        // The flag is raised before the interrupt, so a thread that has not yet reached its check
        // in run returns without querying.
        isThreadStop = true;
        if(queryThread != null) {
          queryThread.interrupt();
        }
        queryThread = null;
    }

    public String[] getInputValues()
    {
        // the oid order
        /////////////////////////////////////////////////
        // Network Timing Protocol :                   //
        // Update Period :                             //
        // The First Server:                           //
        // The Second Server:                          //
        // The Third Server:                           //
        /////////////////////////////////////////////////
        String[] v = new String[5];
        // The combo index stands for the protocol, matching the integer that run reads into the
        // combo.
        v[0] = ""+netTPCmb.getSelectedIndex();
        int hour = ((Integer)jSpinner1.getValue()).intValue();
        int min = ((Integer)jSpinner2.getValue()).intValue();
        // The period is stored as total minutes: 1 hour and 30 minutes gives 1*60+30 = 90, which
        // run splits back into 90/60 = 1 and 90%60 = 30.
        v[1] = ""+(hour*60+min);
        v[2] = firstServerTF.getText();
        v[3] = secondServerTF.getText();
        v[4] = thirdServerTF.getText();

        return v;
    }

    /**
     * Gives the count of number of OIDs changed.
     */
    public int getChangedCount(String[] newList) {
        // Each input is compared with the value of the same index in valueList. Before any
        // successful query those entries are null, equals returns false, and all five fields count
        // as changed.
        int count = 0;
        for(int i = 0; i < newList.length; i++) {
            if(!newList[i].equals(valueList[i])) {
              count++;
            }
        }
        return count;
    }

    /**
     * Gets the list of OIDs of parameters that need to be configured.
     */
    public String[] getConfigOIDs(String[] newList)
    {
        // The order must match getInputValues and valueList, because index i of the input array
        // selects allOids[i].
        String[] allOids = {
            ".1.3.6.1.4.1.3646.1300.101.1.22.1.0",
            ".1.3.6.1.4.1.3646.1300.101.1.22.2.0",
            ".1.3.6.1.4.1.3646.1300.101.1.22.3.0",
            ".1.3.6.1.4.1.3646.1300.101.1.22.4.0",
            ".1.3.6.1.4.1.3646.1300.101.1.22.5.0",
        };

        String[] oidList = null;
        int count = getChangedCount(newList);
        int k=0;

        // The array is sized by the same comparison used in the loop below, so k ends exactly at
        // count. Its order is the same as in getConfigVar, so the two arrays pair up index by
        // index.
        oidList = new String[count];
        for(int i = 0; i < newList.length; i++) {
            if(!newList[i].equals(valueList[i])) {
              oidList[k] = allOids[i];
              k++;
            }
        }

        return oidList;
    }

    /**
     * Gets the SnmpVars correspondong to the OIDs to be configured.
     */
    public SnmpVar[] getConfigVar(String[] newList)
    {
        SnmpVar[] vars = null;
        int count = getChangedCount(newList);
        int k = 0;

        vars = new SnmpVar[count];
        for(int i = 0; i < newList.length; i++) {
            if(!newList[i].equals(valueList[i])) {
                // The SNMP type is chosen by position: the protocol is a signed integer, the
                // period in minutes is unsigned, and the three server fields are strings. Both
                // numbers come from getInputValues as decimal text, so parseInt receives digits.
                if(i==0) {
                   vars[k] = new SnmpInt(Integer.parseInt(newList[i]));
                }
                else if(i==1) {
                    vars[k] = new SnmpUnsignedInt(Integer.parseInt(newList[i]));
                }
                else {
                  vars[k] = new SnmpString(newList[i]);
                }
                k++;
            }
        }
        return vars;
    }

    public void config()
    {
        // Buttons stay disabled while the set is pending; setResult enables them again, and so
        // does the catch block if setValues throws.
        setBusyCursor();
        setBtnState(false);
        String[] newList = getInputValues();
        // With no changes nothing is sent, so the busy state is undone here directly.
        if(getChangedCount(newList) == 0)
        {
            setBtnState(true);
            setNormalCursor();
            return;
        }

        String[] oids = getConfigOIDs(newList);
        SnmpVar[] vars = getConfigVar(newList);
        try
        {
          // The changed OIDs and their values go out together in one multi-value request.
          miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE,
                                  "TimeServerSetting");
        }
        catch(Exception ex)
        {
            setBtnState(true);
            setNormalCursor();
        }
    }

    /**
	 * This method runs when the refresh/queryThread is started. It calls the
	 * child thread to get the values of the SNMP nodes and updates the UI.
	 * Called everytime the user clicks on Refresh button.
	 */
    public void run()
    {
        // Buttons are disabled for the whole query. On success they are all enabled again, while
        // on failure only Refresh is, so the user can retry but cannot submit against stale
        // values.
        setBusyCursor();
        setBtnState(false);

        //////////////////////////////////////////////////////////
        // get the oids
        //////////////////////////////////////////////////////////
        String[] oids = new String[8];
        // The first five OIDs match allOids in getConfigOIDs and are the writable fields; the last
        // three are the status values of the three servers.
        oids[0] = ".1.3.6.1.4.1.3646.1300.101.1.22.1.0";
        oids[1] = ".1.3.6.1.4.1.3646.1300.101.1.22.2.0";
        oids[2] = ".1.3.6.1.4.1.3646.1300.101.1.22.3.0";
        oids[3] = ".1.3.6.1.4.1.3646.1300.101.1.22.4.0";
        oids[4] = ".1.3.6.1.4.1.3646.1300.101.1.22.5.0";
        oids[5] = ".1.3.6.1.4.1.3646.1300.101.1.22.6.0";
        oids[6] = ".1.3.6.1.4.1.3646.1300.101.1.22.7.0";
        oids[7] = ".1.3.6.1.4.1.3646.1300.101.1.22.8.0";
        try
        {
          if(isThreadStop) {
            setBtnState(true);
            return;
          }
          Object result = miniDslamUtil.queryValues(oids,
                                                    SNMPUtil.QUERY_TYPE_MULTI);
          // A null or SnmpNull result means the query failed. The helper's last error code
          // separates a timeout from other errors, which are shown with the helper's error string.
          if( (result == null) || (result instanceof SnmpNull) )
          {
              // error code 22: request timed out
              if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)
              {
                  SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                   "Time out. Maybe device is unreachable or SNMP community is "+
                   "read only.",0);
              } else {
                  SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
              }
              refreshBtn.setEnabled(true);
              setNormalCursor();
              return;
          }
          //////////////////////////////////////////////////////////
          //   get the value from result
          //////////////////////////////////////////////////////////
          SnmpVar[] varBinds = (SnmpVar[])result;
          // With the eight OIDs requested, length-3 is 5, so exactly the five writable values fill
          // valueList; the three status values are shown but not stored.
          for(int i=0;i<varBinds.length-3;i++)
          {
              valueList[i] = varBinds[i].toString();
          }
          SnmpInt netTP = (SnmpInt)varBinds[0];
          netTPCmb.setSelectedIndex(netTP.intValue());

          SnmpUnsignedInt updatePer;
          updatePer = (SnmpUnsignedInt)varBinds[1];
          // Splits total minutes into the two spinners, e.g. 125 gives hour 125/60 = 2 and minute
          // 125%60 = 5.
          int hour = (int)(updatePer.longValue()/60);
          int min = (int)(updatePer.longValue()%60);
          jSpinner1.setValue(new Integer(hour));
          jSpinner2.setValue(new Integer(min));
          firstServerTF.setText(valueList[2]);
          secondServerTF.setText(valueList[3]);
          thirdServerTF.setText(valueList[4]);
          SnmpInt firstStatus = (SnmpInt)varBinds[5];
          // The status integer is used as an index into timeServerStatus, e.g. 4 shows "No
          // Response from Server".
          firstServerStatusTF.setText(timeServerStatus[firstStatus.intValue()]);
          SnmpInt secondStatus = (SnmpInt)varBinds[6];
          secondServerStatusTF.setText(timeServerStatus[secondStatus.intValue()]);
          SnmpInt thritStatus = (SnmpInt)varBinds[7];
          thirdServerStatusTF.setText(timeServerStatus[thritStatus.intValue()]);

          setBtnState(true);
          // Adjust Time is enabled only when the protocol read from the device is not "none"
          // (index 0).
          if(netTPCmb.getSelectedIndex()==0) {
            adjustBtn.setEnabled(false);
          }
          setNormalCursor();
       }
       catch(Exception ex)
       {
            // A cast or parse error on the reply ends here, with only Refresh enabled, as in the
            // failed-query branch.
            ex.printStackTrace();
            refreshBtn.setEnabled(true);
            setNormalCursor();
       }
    }

    /**
     * Sets all four action buttons together; the failure paths in run instead enable Refresh
     * alone.
     */
    public void setBtnState(boolean state) {
      submitBtn.setEnabled(state);
      commitBtn.setEnabled(state);
      refreshBtn.setEnabled(state);
      adjustBtn.setEnabled(state);
    }

    // implements ConfigResultListener
    public void setResult(ConfigResultEvent cre)
    {
        // Buttons are enabled again whatever the outcome, since this callback ends the pending set
        // begun in config or adjustBtn_actionPerformed.
        setBtnState(true);
        Vector result = SNMPUtil.getConfigResult(cre);
        // On success the device is queried again, which refreshes the widgets and resets
        // valueList, so the next Submit compares against the values just written. On failure a
        // timeout gets its own message and any other failure shows the per-variable result.
        if( !SNMPUtil.isConfigSuccess(result) )
        {
             if(SNMPUtil.isTimeOut(result)) {
               SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                "Time out. Maybe device is unreachable or SNMP community is "+
                "read only.",
                JOptionPane.ERROR_MESSAGE);
             }
             else
               SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
        }
        else
           startQueryThread();
        setNormalCursor();
    }

    /**
     * Runs the panel in its own frame without an applet, then lets SNMPUtil.initForTest set up the
     * test connection.
     */
    public static void main(String[] args)
    {
        JFrame f = new JFrame();
        f.setTitle("Time Server");
        f.setSize(800,600);
        TimeServer_Screen timeServerScreen = new TimeServer_Screen();
        f.getContentPane().add((JPanel)timeServerScreen);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setVisible(true);
        f.show();
        SNMPUtil.initForTest(timeServerScreen);
    }

    public void submitBtn_actionPerformed(ActionEvent e)
    {
       config();
    }

    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        startQueryThread();
    }

    public void commitBtn_actionPerformed(ActionEvent e)
    {
       // Builds a dialog with the same parameter object, runs commit and then destroys it, all
       // within this button event.
       CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this),
                                               applet);
       dialog.setParameterObject(po);
       dialog.commit();
       dialog.destroy();
    }

    void refreshBtn_keyReleased(KeyEvent e) {
      // Acts only on Enter when the button is enabled, so the keyboard cannot get past the
      // disabled state that setBtnState applies during a query or set.
      if(e.getKeyCode() == KeyEvent.VK_ENTER) {
          if(refreshBtn.isEnabled())
            refreshBtn.doClick();
      }
    }

    void submitBtn_keyReleased(KeyEvent e) {
      if(e.getKeyCode() == KeyEvent.VK_ENTER) {
          if(submitBtn.isEnabled())
            submitBtn.doClick();
      }
    }

    void commitBtn_keyReleased(KeyEvent e) {
      if(e.getKeyCode() == KeyEvent.VK_ENTER) {
         if(commitBtn.isEnabled())
           commitBtn.doClick();
      }
    }

    public void adjustBtn_actionPerformed(ActionEvent e) {
      setBusyCursor();
      setBtnState(false);
      try {
         // Writes the integer 1 to the same OID that holds the protocol selection, as a
         // single-value set whose result also comes back through setResult.
         miniDslamUtil.setValues(".1.3.6.1.4.1.3646.1300.101.1.22.1.0",
                                 new SnmpInt(1), "AdjustTime");
      } catch (Exception ex) {
         setBtnState(true);
         setNormalCursor();
      }
    }
}
