/*
 * Swing panel that reads and sets a device's TFTP proxy status and port. The inner Query runs on
 * its own thread. It reads the status over SNMP on port 161 and the saved port from user storage
 * for the current managed object, then updates the radio buttons, port field and combo box on the
 * event thread. Submit writes status 1 or 2 through snmpUtil and updates or adds the stored port
 * record, and setResult reports failures and queries again. customInit must run before Refresh or
 * Submit, since it sets the storage handle, object name and snmpUtil they use.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitScreen;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMA1021SDProxyPort;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The ListSelectionListener and ParameterChangeListener methods are empty, so behaviour is driven
 * by the button and radio listeners and the config result callback.
 */
public class TFTPProxyMgmt extends JPanel
    implements CustomInterface, ListSelectionListener,
    ConfigResultListener,  ParameterChangeListener {
  Query query = new Query();

  /**
   * Receives the chosen PORT in submit's enable branch, so setChassis must be called before
   * enabling the proxy from this panel.
   */
  AMA1011SDChassis chassis = null;

  /**
   * Read from the ManagedObjectName parameter in customInit; it is the neName key for every stored
   * port lookup and for new records.
   */
  private String currentManagedObject;

  private UserStorageAPI userStorageAPI = null;

  private Applet applet = null;
  /**
   * Created empty in jbInit when none was given; setParameterObject replaces it, and customInit
   * forces SNMP version 1 on whichever object is current.
   */
  private ParameterObject po = null;

  private SNMPUtil snmpUtil = null;

  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JButton submitBtn = new JButton();
  Border border1 = BorderFactory.createEtchedBorder(0,Color.white,
                                                      new Color(165, 163, 151));
  Border border2 = BorderFactory.createEtchedBorder(0,Color.white,
                                                      new Color(165, 163, 151));
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JComboBox remoteCbx = new JComboBox();
  JRadioButton masterRadioBtn = new JRadioButton();
  JRadioButton remoteRadioBtn = new JRadioButton();
  ButtonGroup buttonGroup1= new ButtonGroup();
  ButtonGroup buttonGroup2= new ButtonGroup();
  private boolean isDebug = false;

  /**
   * Last known proxy port, starting at the TFTP default 69. It keeps its value when a query fails
   * before reaching storage or finds the proxy disabled, and the Enable handler uses it to pick
   * which radio to select.
   */
  private int tftpTaggetPort = 69;

  /**
   * Inclusive range of ports offered in remoteCbx; a port inside it selects Remote DSLAM, while
   * any port outside it is shown in defaultPortTF under Master DSLAM.
   */
  private static final int MIN_MASTER_TFTP_PORT = 7001;
  private static final int MAX_MASTER_TFTP_PORT = 7010;

  JTextField defaultPortTF = new JTextField();
  JButton refreshBtn = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JRadioButton disRadioBtn = new JRadioButton();
  JRadioButton enRadioBtn = new JRadioButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JButton commitBtn = new JButton();

  /**
   * The applet is passed to each SNMPUtil and is the second source in getParameter; the
   * no-argument constructor leaves it null, so parameters fall back to Utility instead.
   */
  public TFTPProxyMgmt(Applet applet) {
    this.applet = applet;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public TFTPProxyMgmt() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Runs the status query on its own thread so the SNMP call and storage lookup do not block the
   * event thread; Swing components are updated on the event thread. Each start replaces any
   * running query.
   */
  class Query implements Runnable {

    private Thread thisThread = null;
    boolean isStop = false;

    /**
     * refresh and queryValue are the same entry point: each restarts the query thread.
     */
    public void refresh() {
      start();
    }

    public void queryValue() {
      start();
    }

    public void stop() {
      if (thisThread != null) {
        isStop = true;
        thisThread.interrupt();
      }
    }

    /**
     * A query thread that is still alive is halted before the new one starts, so only the latest
     * query keeps running.
     */
    public void start() {
      if ( (thisThread != null) && (thisThread.isAlive()) ) {
        thisThread.stop();
      }
      thisThread = null;
      isStop = false;
      thisThread = new Thread(this);
      thisThread.start();
    }

    public void run() {
      getValue();
    }

    /**
     * Disables the buttons first, then does the blocking SNMP and storage work off the event
     * thread and hands every widget change back through invokeLater. port stays -1 if anything
     * fails before storage is reached, which keeps the previous tftpTaggetPort; once the status
     * reads as enabled it becomes 69 and then any stored value.
     */
    private void getValue() {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          setBusyCursor();
          setBtnState(false);
        }
      });
      int port = -1;

      try{
        SNMPUtil util = new SNMPUtil(applet);
        util.setParameterObject(po);
        // The status read is pinned to SNMP port 161 through both setTargetPort forms.
        util.setTargetPort("161");
        Properties p = new Properties();
        p.setProperty("PORT", "161");
        util.setTargetPort(p);
        Object value = util.queryValues(".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0");
        // A null or SnmpNull result is a failed read. A timeout gets its own message and other
        // errors show the SNMP error text. Only Refresh is re-enabled, so Submit and Commit stay
        // disabled until a later query succeeds.
        if(value == null || value instanceof SnmpNull) {
          final int errorCode = util.getLastErrorCode();
          final String errorString = util.getLastErrorString();
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
          if( errorCode == SNMPUtil.TIMEOUT ) {
            SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",0);
          }
          else {
            SNMPUtil.showStatus(UIUtil.getWindow(jPanel1), "Query Result",
                                errorString,0);
          }

          refreshBtn.setEnabled(true);
          setNormalCursor();
            }
          });
          return;
        }
        // Status 1 means enabled; any other value is treated as disabled, which greys out the port
        // choices and returns without reading storage, leaving tftpTaggetPort unchanged.
        SnmpInt snmpInt = (SnmpInt)value;
        String snmpStatus = snmpInt.toString();
        if(!snmpStatus.equals("1")) {
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
          disRadioBtn.setSelected(true);
          defaultPortTF.setEnabled(false);
          masterRadioBtn.setEnabled(false);
          remoteCbx.setEnabled(false);
          remoteRadioBtn.setEnabled(false);
          setNormalCursor();
          setBtnState(true);
            }
          });
          return;
        }else{
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
          enRadioBtn.setSelected(true);
          defaultPortTF.setEnabled(true);
          masterRadioBtn.setEnabled(true);
          remoteCbx.setEnabled(true);
          remoteRadioBtn.setEnabled(true);
            }
          });
        }

        // From here 69 is the fallback when no record exists. Each stored record for this neName
        // tagged TFTPProxyPort sets the port, so with duplicates the last one wins; if the storage
        // lookup throws, 69 is kept.
        port = 69;
        Properties condition = new Properties();
        condition.setProperty("neName", currentManagedObject);
        Vector rule = userStorageAPI.getObjects("CCAMA1021SDProxyPort",condition);
        if( rule != null ) {
          for( int i =0; i< rule.size(); i++) {
            CCAMA1021SDProxyPort rc = (CCAMA1021SDProxyPort)rule.elementAt(i);
            if(rc.getSnmptftpProxy().equals("TFTPProxyPort")){
              port = Integer.parseInt(rc.getPort());
            }
          }
        }
      }catch (Exception ee) {
        ee.printStackTrace();
      }

      // Example: stored port 7003 lies in 7001..7010, so Remote DSLAM is selected and the combo
      // shows 7003; stored port 69 is written into the field and Master DSLAM is selected. The
      // combo holds exactly the strings 7001 to 7010, so every in-range port matches an item.
      final int queriedPort = port;
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
      if(queriedPort != -1) {
        tftpTaggetPort = queriedPort;
      }
      if(tftpTaggetPort >= MIN_MASTER_TFTP_PORT &&
         tftpTaggetPort <= MAX_MASTER_TFTP_PORT) {
        remoteCbx.setEnabled(true);
        remoteRadioBtn.setSelected(true);
        remoteCbx.setSelectedItem(String.valueOf(tftpTaggetPort));
      }else{
        defaultPortTF.setText(String.valueOf(tftpTaggetPort));
        masterRadioBtn.setSelected(true);
        remoteCbx.setEnabled(false);
      }

      setNormalCursor();
      setBtnState(true);
        }
      });
    }

  }

  /**
   * Called back with the outcome of a set sent through snmpUtil, which customInit registers with
   * this panel. Success shows nothing; failure shows either the timeout message or the
   * per-attribute result. Either way Refresh is re-enabled and a new query reloads the panel,
   * which also restores the other buttons.
   */
  public void setResult(ConfigResultEvent ce) {

    Vector resultVerctor = SNMPUtil.getConfigResult(ce);
    if (!SNMPUtil.isConfigSuccess(resultVerctor)) {
      if(SNMPUtil.isTimeOut(resultVerctor)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",0);
      }
      else {
        SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), resultVerctor);
      }
    }

    refreshBtn.setEnabled(true);
    query.refresh();
    setNormalCursor();

  }

  public void setChassis(AMA1011SDChassis chassis) {
    this.chassis = chassis;
  }

  public void destroy() {

  }

  /**
   * Does nothing when po is null, which happens only after setParameterObject(null), since jbInit
   * always creates one.
   */
  public void setProperties(Properties props) {
    if( po != null ) {
      po.setParameters(props);
    }
  }


  /**
   * Fetches the storage handle and object name, forces SNMP version 1, builds the snmpUtil that
   * submit uses with this panel as its result listener, and starts the first query.
   */
  public void customInit(Applet applet) {

    userStorageAPI = ClientAPIUtil.getUserStorageAPI();
    currentManagedObject = getParameter("ManagedObjectName");

    po.setParameter("SNMPVERSION", "1");
    snmpUtil = new SNMPUtil(applet);
    snmpUtil.setParameterObject(po);
    snmpUtil.setConfigResultListener(this);
    query.refresh();
  }


  /**
   * Lookup order is po, then the applet (or Utility when there is no applet), then a fixed default
   * for known keys. A value present in po wins over the applet, and an unknown key found nowhere
   * returns null.
   */
  public String getParameter(String strKey) {
    String strValue = null;
    if( po != null && po.getParameter(strKey) != null) {
      strValue = (String)po.getParameter(strKey);
    }else{
      if( applet != null )
        strValue = applet.getParameter(strKey);
      else
        strValue = (String)Utility.getParameter(strKey);

      if ( strValue == null ) {
        if ( strKey.equals("MS_HOST") ) {
          strValue = "localhost";
        }
        if ( strKey.equals("WriteCommunity") ) {
          strValue = "COMMUNITY_PLACEHOLDER";
        }
        if ( strKey.equals("ManagedObjectName") ) {
          strValue = "demo-node";
        }
        if (strKey.equals("ReadCommunity")) {
          strValue = "COMMUNITY_PLACEHOLDER";
        }
        if ( strKey.equals("URLPREFIX") ) {
          strValue = "./projects/MiniDslamChassis/xml";
        }
        if (strKey.equals("CLIENT_CLASS_NAME")) {
          strValue = "com.adventnet.management.transport.TcpClientTransportImpl";
        }
        if (strKey.equals("CLIENT_SERVER")) {
          strValue = "TCP";
        }
        if (strKey.equals("MS_MODE")) {
          strValue = "3";
        }
        if (strKey.equals("HOST")) {
          strValue = "localhost";
        }
        if (strKey.equals("PORT")) {
          strValue = "161";
        }
        if ( strKey.equals("MS_PORT") ) {
          strValue = "9001";
        }
        if ( strKey.equals("DEVICE_TYPE") ) {
          strValue = String.valueOf(5);
        }

      }
    }

    return strValue;
  }

  /**
   * Registers this panel on the new object; parameterChanged is empty, so new values only matter
   * when getParameter next reads them.
   */
  public void setParameterObject(ParameterObject po) {
    this.po = po;
    initializeParameters();
  }

  private void initializeParameters() {
    if(po != null) {
      po.addParameterChangeListener(this);
    }
  }

  public void parameterChanged(ParameterObject po) {

  }

  public void valueChanged(ListSelectionEvent e){

  }

  /**
   * Creates po if none yet, so getParameter and customInit have an object before
   * setParameterObject is called. The layout puts the status radios in rows 0 and 1, Master with
   * the read-only field in row 2, Remote with the combo in row 3, and the three buttons along the
   * bottom.
   */
  private void jbInit() throws Exception {
    if( po == null )
      po = new ParameterObject();

    this.setLayout(borderLayout2);
    submitBtn.setText("Submit");
    submitBtn.addActionListener(new TFTPProxyMgmt_submitBtn_actionAdapter(this));
    jPanel1.setBorder(border1);
    jPanel1.setMinimumSize(new Dimension(400, 250));
    jPanel1.setPreferredSize(new Dimension(400, 250));
    jPanel1.setLayout(gridBagLayout1);
    jPanel2.setBorder(border2);
    jPanel3.setLayout(borderLayout1);
    masterRadioBtn.setText("Master DSLAM");
    remoteRadioBtn.setText("Remote DSLAM");
    remoteRadioBtn.addItemListener(new
                                  TFTPProxyMgmt_remoteRadioBtn_itemAdapter(this));
    defaultPortTF.setEditable(false);
    defaultPortTF.setText("69");
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new TFTPProxyMgmt_refreshBtn_actionAdapter(this));
    disRadioBtn.setText("Disable");
    enRadioBtn.setText("Enable");
    enRadioBtn.addItemListener(new TFTPProxyMgmt_enRadioBtn_itemAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addActionListener(new TFTPProxyMgmt_commitBtn_actionAdapter(this));
    this.setPreferredSize(new Dimension(400, 300));
    jPanel3.setPreferredSize(new Dimension(400, 300));

    jPanel2.add(refreshBtn);
    jPanel2.add(submitBtn);
    jPanel2.add(commitBtn);
    jPanel3.add(jPanel2, BorderLayout.SOUTH);
    buttonGroup1.add(masterRadioBtn);
    buttonGroup1.add(remoteRadioBtn);
    buttonGroup2.add(disRadioBtn);
    buttonGroup2.add(enRadioBtn);
    jPanel3.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel3, BorderLayout.CENTER);

    jPanel1.add(remoteCbx, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 44, 69, 8), 79, -3));
    jPanel1.add(defaultPortTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(16, 44, 0, 6), 103, -4));
    jPanel1.add(disRadioBtn, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(49, 50, 0, 24), 72, -8));
    jPanel1.add(enRadioBtn, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(25, 50, 0, 24), 76, -8));
    jPanel1.add(masterRadioBtn, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(16, 110, 0, 0), 36, -8));
    jPanel1.add(remoteRadioBtn, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(20, 110, 69, 0), 28, -8));

    UIUtil.setAllComponentFont(this);

    // Items are strings so that setSelectedItem(String.valueOf(port)) elsewhere matches them.
    for(int i = this.MIN_MASTER_TFTP_PORT;i <= this.MAX_MASTER_TFTP_PORT; i++){
      remoteCbx.addItem(String.valueOf(i));
    }

  }

  private void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }

  private void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Same in-range test as the query: an in-range port selects its combo item and resets the field
   * to 69, while any other port goes into the field and clears the combo selection with index -1.
   */
  private void getDefaultPort(){
    tftpTaggetPort = SNMPProperties.getTargetPort();
    if(tftpTaggetPort >= MIN_MASTER_TFTP_PORT &&
       tftpTaggetPort <= MAX_MASTER_TFTP_PORT){
      defaultPortTF.setText("69");
      remoteCbx.setSelectedItem(String.valueOf(tftpTaggetPort));
    }
    else{
      defaultPortTF.setText(String.valueOf(tftpTaggetPort));
      remoteCbx.setSelectedIndex(-1);
    }
  }

  /**
   * Leaves the busy cursor and disabled buttons in place; this method never restores them itself,
   * and setResult's re-query does.
   */
  public void submitBtn_actionPerformed(ActionEvent ae) {
    setBusyCursor();
    setBtnState(false);
    try{
      // proxy status OID: 1 enables the TFTP proxy, 2 disables it
      if(this.disRadioBtn.isSelected()){
        String[] oid={".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0"};
        SnmpVar[] snmpVar={new SnmpInt(2)};
        snmpUtil.resetGroupAttributes();
        snmpUtil.addGroupAttribute(oid,snmpVar);
        snmpUtil.setValues("TFTPProxyPort");
        Properties props;

        props = new Properties();
        props.setProperty("neName",this.currentManagedObject);

        // Disabling resets every stored TFTPProxyPort record for this object to 69, but adds no
        // record when none exists.
        Vector rc = userStorageAPI.getObjects(
            "CCAMA1021SDProxyPort", props);
        if (rc != null) {
          for (int i = 0; i < rc.size(); i++) {
            CCAMA1021SDProxyPort ts = (CCAMA1021SDProxyPort)rc.
                elementAt(i);
            if (ts.getSnmptftpProxy().equals("TFTPProxyPort")) {
              ts.setPort("69");
              userStorageAPI.updateObject(ts,ts.getKey());
            }
          }
        }

      }else{
        String[] oid={".1.3.6.1.4.1.3646.1300.8.2.6.1.1.0"};
        SnmpVar[] snmpVar={new SnmpInt(1)};
        snmpUtil.resetGroupAttributes();
        snmpUtil.addGroupAttribute(oid,snmpVar);
        snmpUtil.setValues("TFTPProxyMgmt");
        // The port comes from the combo when Remote DSLAM is selected, else from the read-only
        // field. A non-numeric value throws into the catch below after the SNMP set was already
        // sent, so storage is not updated.
        int port = 0;
        if(remoteRadioBtn.isSelected()){
          port = Integer.parseInt((String)remoteCbx.getSelectedItem());
        }else{
          port = Integer.parseInt(defaultPortTF.getText());
        }
        chassis.props.setProperty("PORT",port+"");
        Properties props;
        props = new Properties();
        props.setProperty("neName",this.currentManagedObject);
        Vector rc = userStorageAPI.getObjects(
            "CCAMA1021SDProxyPort", props);
        // Every matching record is updated. A new record is added only when none matched or the
        // lookup returned null, with DEVICE_TYPE as its type, 5 by default.
        if (rc != null) {
          boolean haveDB = false;
          for (int i = 0; i < rc.size(); i++) {
            CCAMA1021SDProxyPort ts = (CCAMA1021SDProxyPort)rc.
                elementAt(i);
            if (ts.getSnmptftpProxy().equals("TFTPProxyPort")) {
              ts.setPort(port+"");
              userStorageAPI.updateObject(ts,ts.getKey());
              haveDB = true;
            }
          }
          if(!haveDB){
            int deviceType = Integer.parseInt(getParameter(
                "DEVICE_TYPE"));
            CCAMA1021SDProxyPort tfnm = new CCAMA1021SDProxyPort();
            tfnm.setNeName(this.currentManagedObject);
            tfnm.setNeType(deviceType);
            tfnm.setSnmptftpProxy("TFTPProxyPort");
            tfnm.setPort(port + "");
            userStorageAPI.addObject(tfnm, tfnm.getKey());
          }
        }else{
          int deviceType = Integer.parseInt(getParameter(
              "DEVICE_TYPE"));
          CCAMA1021SDProxyPort ts = new CCAMA1021SDProxyPort();
          ts.setNeName(this.currentManagedObject);
          ts.setNeType(deviceType);
          ts.setSnmptftpProxy("TFTPProxyPort");
          ts.setPort(port+"");
          userStorageAPI.addObject(ts,ts.getKey());
        }
      }
    }catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows the panel alone in a frame; customInit is not called, so no query runs and the storage
   * and SNMP handles stay null.
   */
  public static void main(String[] args) {
    TFTPProxyMgmt proxyMgmt = new TFTPProxyMgmt();
    JFrame f = new JFrame();
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.getContentPane().add(proxyMgmt, BorderLayout.CENTER);
    f.pack();
    f.setVisible(true);
  }

  /**
   * Fires on both selection and deselection; selecting Master deselects Remote in buttonGroup1, so
   * the else branch turns the port field back on.
   */
  public void remoteRadioBtn_itemStateChanged(ItemEvent ie) {
    if(remoteRadioBtn.isSelected()){
      remoteCbx.setEnabled(true);
      defaultPortTF.setEnabled(false);
    }
    else{
      remoteCbx.setEnabled(false);
      defaultPortTF.setEnabled(true);
    }
  }

  public void refreshBtn_actionPerformed(ActionEvent ae) {
    query.refresh();
  }

  /**
   * Also fires when getValue selects a radio. Choosing Disable deselects Enable in buttonGroup2,
   * which reaches the else branch and greys out every port control. On Enable, the radios are
   * reselected from tftpTaggetPort.
   */
  public void enRadioBtn_itemStateChanged(ItemEvent ie) {
    if(enRadioBtn.isSelected()){
      remoteCbx.setEnabled(true);
      defaultPortTF.setEnabled(true);
      masterRadioBtn.setEnabled(true);
      remoteRadioBtn.setEnabled(true);
      if(tftpTaggetPort >= MIN_MASTER_TFTP_PORT &&
         tftpTaggetPort <= MAX_MASTER_TFTP_PORT){
        remoteCbx.setEnabled(true);
        remoteRadioBtn.setSelected(true);
        remoteCbx.setSelectedItem(String.valueOf(tftpTaggetPort));
      }else{
        defaultPortTF.setText(String.valueOf(tftpTaggetPort));
        masterRadioBtn.setSelected(true);
        remoteCbx.setEnabled(false);
      }
    }
    else{
      remoteCbx.setEnabled(false);
      defaultPortTF.setEnabled(false);
      masterRadioBtn.setEnabled(false);
      remoteRadioBtn.setEnabled(false);
    }
  }

  /**
   * Submit, Commit and Refresh are always toggled together.
   */
  public void setBtnState(boolean enabled) {
    this.submitBtn.setEnabled(enabled);
    this.commitBtn.setEnabled(enabled);
    this.refreshBtn.setEnabled(enabled);
  }

  /**
   * Disables the buttons and shows the busy cursor only around the commit dialog call, then
   * restores both.
   */
  public void commitBtn_actionPerformed(ActionEvent e) {
    setBtnState(false);
    setBusyCursor();
    CommitScreen.showCommitDialog(this, applet, po, isDebug);
    setNormalCursor();
    setBtnState(true);
  }
}
