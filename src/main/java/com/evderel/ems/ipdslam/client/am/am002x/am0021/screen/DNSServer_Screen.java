/*
 * A Swing panel that reads three DNS server addresses from a device over SNMP, shows them in three
 * IP fields, and writes back only the entries the user changed. Reads run on a background thread
 * through run(), which is started by customInit, by Refresh and after each successful set; run()
 * stores the device values in valueList as the baseline for change detection. Submit calls
 * config(), which first queries four other device values and rejects unsuitable entries, then
 * sends parallel OID and value arrays built from the differing indexes. The set result comes back
 * through setResult, which is registered as the SNMPUtil listener in jbInit. setProperties must be
 * called before customInit, because customInit hands po to SNMPUtil.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class DNSServer_Screen extends JPanel implements
    CustomInterface, Runnable, ConfigResultListener {

  /**
   * Set true by stopQueryThread and false by startQueryThread; run() and config() check it before
   * querying, so a stopped screen sends no further query.
   */
  boolean isThreadStop = false;

  /**
   * Filled by setProperties, handed to SNMPUtil in customInit and to the CommitDialog on commit,
   * so both use the same connection parameters.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;

  /**
   * Created in jbInit with the applet; this screen is registered on it as the listener for set
   * results.
   */
  private SNMPUtil miniDslamUtil = null;

  private Thread queryThread = null;
  /**
   * Last values read from the device, with indexes 0 to 2 matching the three fields and the three
   * OIDs. Before the first successful query every entry is null, so any field text counts as
   * changed.
   */
  private String []valueList=new String [3];

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JButton refreshBtn = new JButton();
  JButton submitBtn = new JButton();
  JButton commitBtn = new JButton();
  Border border1;
  TitledBorder titledBorder1;
  Border border2;
  Border border3;
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  CustomIPAddressField ipAddressField1 = new CustomIPAddressField();
  CustomIPAddressField ipAddressField2 = new CustomIPAddressField();
  CustomIPAddressField ipAddressField3 = new CustomIPAddressField();
  GridBagLayout gridBagLayout2 = new GridBagLayout();

  /**
   * Leaves applet null; main uses this constructor.
   */
  public DNSServer_Screen() {
    try {
     jbInit();

    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public DNSServer_Screen(Applet applet) {
    try {
      // Assigned before jbInit because jbInit passes the applet to the SNMPUtil it creates.
      this.applet = applet;
      jbInit();

    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the layout: jPanel4 holds the labels in grid column 0 and the IP fields in column 1,
   * rows 0 to 2, with the three buttons in jPanel3 below. It also creates the SNMP helper and
   * registers this screen for set results.
   */
  void jbInit() throws Exception {
    border1 = new EtchedBorder(0,Color.white,new Color(148, 145, 140));
    titledBorder1 = new TitledBorder(border1, "DNS Information");
    border2 = new EtchedBorder(0,Color.white,new Color(148, 145, 140));
    border3 = new EtchedBorder(0,Color.white,new Color(148, 145, 140));
    this.setLayout(borderLayout1);
    jPanel1.setLayout(gridBagLayout2);
    jPanel2.setLayout(borderLayout3);
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new DNSServer_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new
        DNSServer_Screen_refreshBtn_actionAdapter(this));
    submitBtn.setText("Submit");
    submitBtn.addKeyListener(new DNSServer_Screen_submitBtn_keyAdapter(this));
    submitBtn.addActionListener(new DNSServer_Screen_submitBtn_actionAdapter(this));
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new DNSServer_Screen_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new DNSServer_Screen_commitBtn_actionAdapter(this));
    jPanel2.setBorder(titledBorder1);
    jPanel4.setBorder(border2);
    jPanel4.setLayout(gridBagLayout1);
    jPanel3.setBorder(border3);
    jLabel1.setText("The First DNS: ");
    jLabel2.setText("The Second DNS: ");
    jLabel3.setText("The Third DNS: ");
    ipAddressField1.setMinimumSize(new Dimension(100, 24));
    ipAddressField1.setPreferredSize(new Dimension(266, 22));
    ipAddressField2.setMinimumSize(new Dimension(100, 24));
    ipAddressField2.setPreferredSize(new Dimension(266, 22));
    ipAddressField3.setMinimumSize(new Dimension(100, 24));
    ipAddressField3.setPreferredSize(new Dimension(266, 22));
    this.add(jPanel1, BorderLayout.CENTER);
    // The last two arguments are GridBagLayout internal padding: 18 pixels are added to jPanel2's
    // width and 122 to its height.
    jPanel1.add(jPanel2, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 18, 122));
    jPanel2.add(jPanel4, BorderLayout.CENTER);
    jPanel2.add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(refreshBtn, null);
    jPanel3.add(submitBtn, null);
    jPanel3.add(commitBtn, null);
    jPanel4.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
    jPanel4.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
    jPanel4.add(ipAddressField1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(ipAddressField2, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(ipAddressField3, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jLabel1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
    this.miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    this.miniDslamUtil.setConfigResultListener(this);
    UIUtil.setAllComponentFont(this);
  }

public void setBusyCursor(){
    this.setCursor(UIUtil.getBusyCursor());
}
public void setNormalCursor(){
    this.setCursor(UIUtil.getNormalCursor());
}

public void setProperties(Properties properties){
    this.po.setParameters(properties);
}

/**
 * pApplet is not used; the applet given to the constructor stays in effect. The parameter object
 * is passed to SNMPUtil before the first query starts.
 */
public void customInit(Applet pApplet) {
    this.miniDslamUtil.setParameterObject(po);
    startQueryThread();

}

/**
 * Listeners are removed first, then join waits for the query thread to finish, so SNMP resources
 * are released only after run() has stopped using them.
 */
public void destroy() {
    RemoveListener.removeAllListener(this);
    stopQueryThread();
    this.miniDslamUtil.releaseResources();
}


/**
 * Each call creates and starts a new thread running run(); the field keeps only the latest thread.
 */
public void startQueryThread() {
    isThreadStop = false;
    this.queryThread = null;
    this.queryThread = new Thread(this);
    this.queryThread.start();
}


/**
 * join blocks until run() returns after the interrupt. Any exception, such as an
 * InterruptedException from join, is printed, and the field is left as it was.
 */
public void stopQueryThread() {
    try {
        isThreadStop = true;
        if (this.queryThread != null) {
           this.queryThread.interrupt();
           this.queryThread.join();
        }
        this.queryThread = null;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
}

/**
 * Disables the buttons, reads the three DNS OIDs in one multi-value request, and copies each
 * result's string form into valueList and the matching field. On a null or SnmpNull result it
 * shows a timeout or error message and returns with only Refresh enabled. Exceptions are printed,
 * and the buttons are then re-enabled.
 */
public void run(){
 setBusyCursor();
 setBtnState(false);
  String[] oids = new String[]{
                    ".1.3.6.1.4.1.3646.1300.7.1.21.1.0",
                    ".1.3.6.1.4.1.3646.1300.7.1.21.2.0",
                    ".1.3.6.1.4.1.3646.1300.7.1.21.3.0"
  };
  try {
      // A stop requested before the query starts ends the run without any SNMP traffic.
      if(isThreadStop) return;
      Object result = this.miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
      if (result == null || result instanceof SnmpNull) {
         // 22: query timed out
         if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
           SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
         }
         else {
           SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",this.miniDslamUtil.getLastErrorString(),0);
         }
         this.refreshBtn.setEnabled(true);
         return;
      }
      // The returned variables follow the order of oids, so vars[i] belongs to field i + 1.
      SnmpVar[] vars = (SnmpVar[]) result;
      for (int i = 0;i < vars.length;i++) {
         valueList[i] = vars[i].toString();
      }
      ipAddressField1.setText(this.valueList[0]);
      ipAddressField2.setText(this.valueList[1]);
      ipAddressField3.setText(this.valueList[2]);
  } catch (Exception ex) {
      ex.printStackTrace();
  }
 setBtnState(true);
 setNormalCursor();
}


/**
 * Reads the fields in the same order as valueList and the OID arrays, so the same index compares
 * the same DNS slot.
 */
public String[] getInputValues() {
    String[] values = new String[3];
    values[0] = ipAddressField1.getText();
    values[1] = ipAddressField2.getText();
    values[2] = ipAddressField3.getText();
    return values;
}

public int getChangedCount(String[] values){
    int count = 0;
    for(int i = 0;i < values.length;i++){
        if(!values[i].equals(valueList[i])) count ++;
    }
    return count;
}

/**
 * Uses the same OIDs, in the same order, as run(). The OID of each changed index is packed into
 * the result, so the example above yields only the second OID.
 */
public String[] getConfigOIDs(String[] values) {
   String[] s = new String[]{".1.3.6.1.4.1.3646.1300.7.1.21.1.0",
           ".1.3.6.1.4.1.3646.1300.7.1.21.2.0",
           ".1.3.6.1.4.1.3646.1300.7.1.21.3.0"};

   String s1 = null;
   int count = 0;
   String[] strs = new String[getChangedCount(values)];
   for (int i = 0; i < values.length; i++) {
     if (!values[i].equals(this.valueList[i])) {
       strs[count] = s[i];
       count++;
     }
   }
   return strs;
}
/**
 * Builds an SnmpIpAddress for each changed value, in the same index order as getConfigOIDs, so
 * oids1[k] pairs with vars1[k] in the set request.
 */
public SnmpVar[] getConfigVar(String[] values){
  SnmpVar snmpvar = null;
  SnmpVar[] vars = new SnmpVar[getChangedCount(values)];
  int count = 0;
  for(int i = 0;i < values.length;i++) {
    if (!values[i].equals(valueList[i])){
      vars[count]=new SnmpIpAddress(values[i]);
      count = count + 1;
    }
  }
  return vars;
}

/**
 * Checks the entered addresses against four values read from the device, then sets only the
 * changed DNS entries. The outcome arrives later through setResult.
 */
public void config(){
  String[] values = getInputValues();
  String []oids={".1.3.6.1.4.1.3646.1300.7.1.1.1.1.0",
                  ".1.3.6.1.4.1.3646.1300.7.1.1.1.4.0",
                  ".1.3.6.1.4.1.3646.1300.7.1.1.2.1.0",
                  ".1.3.6.1.4.1.3646.1300.7.1.26.5.0"};
  try {
    if(isThreadStop) return;
      Object result = this.miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);
      if (result == null || result instanceof SnmpNull) {
        if (this.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
        }
        else {
          SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",this.miniDslamUtil.getLastErrorString(),0);
        }
        // If the check query fails, nothing is set and only Refresh is enabled.
        this.refreshBtn.setEnabled(true);
        return;
      }
      SnmpVar[] vars = (SnmpVar[]) result;
      // Reject a DNS address that equals one of the queried device values
      // or has a zero first or last octet
      for (int i = 0;i < vars.length;i++) {
        for(int j = 0;j < values.length;j++){
          if (!values[j].equals("0.0.0.0")){
            String[] iparr=values[j].split("\\.");
            int []dd=new int[]{0,0,0,0};
            for(int k=0;k<iparr.length;k++){
              Integer v=new Integer(iparr[k]);
              dd[k]=v.intValue();
            }
            String dotv=dd[0]+"."+dd[1]+"."+dd[2]+"."+dd[3];
            if (dotv.equals(vars[i].toString())||dd[0]==0 || dd[dd.length-1]==0){
              // The return happens before the busy cursor and disabled buttons are set, so the
              // screen stays usable after the message.
              JOptionPane.showMessageDialog(UIUtil.getFrame(this),"IP Address is invalid!");
              return ;
            }
          }
        }
      }
  } catch (Exception ex) {
    ex.printStackTrace();
  }
  // The busy state begins only after validation has passed.
  setBusyCursor();
  setBtnState(false);

  // With nothing changed no set is sent, and the buttons and cursor are restored here.
  if (getChangedCount(values)== 0) {
    setBtnState(true);
    setNormalCursor();
    return;
  }
  String[] oids1 = getConfigOIDs(values);
  SnmpVar[] vars1 = getConfigVar(values);
  try {
    // Completion is reported through setResult, which re-enables the buttons. If sending throws,
    // the catch restores them at once, because no result event will follow.
    this.miniDslamUtil.setValues(oids1,vars1,SNMPUtil.SET_MULTIPLE_VALUE,"DNSServerSetting");
  }
  catch (Exception e) {
    setBtnState(true);
    setNormalCursor();
  }

}

public void setBtnState(boolean flag){
 this.submitBtn.setEnabled(flag);
 this.commitBtn.setEnabled(flag);
 this.refreshBtn.setEnabled(flag);
}

/**
 * Called with the outcome of the set started in config(). On failure it shows either a timeout
 * message or the per-item result. On success it re-reads the device so that valueList, the
 * baseline for the next submit, holds the new values.
 */
public void setResult(ConfigResultEvent event) {
  setBtnState(true);
  Vector vec = SNMPUtil.getConfigResult(event);
  if (!SNMPUtil.isConfigSuccess(vec)) {
     if(SNMPUtil.isTimeOut(vec)){
      SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
     }
     else{
       SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),vec);
     }
  }else{
    startQueryThread();
  }
  this.setNormalCursor();
}



/**
 * Runs the screen alone in a frame; applet stays null, and the screen is handed to
 * SNMPUtil.initForTest after the frame is shown.
 */
public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.setTitle("DNS Setting");
    frame.setSize(800, 600);
    DNSServer_Screen screen = new DNSServer_Screen();
    frame.getContentPane().add(screen);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(screen);

}

  /**
   * Starts a new read of the three DNS values.
   */
  void refreshBtn_actionPerformed(ActionEvent e) {
     this.startQueryThread();
  }

  void submitBtn_actionPerformed(ActionEvent e) {
    config();
  }

  /**
   * The dialog gets the same parameter object as this screen; it is destroyed right after commit()
   * returns.
   */
  void commitBtn_actionPerformed(ActionEvent e) {
    CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(
        this),applet);
    commitDialog.setParameterObject(this.po);
    commitDialog.commit();
    commitDialog.destroy();
  }
  /**
   * Releasing Enter on an enabled button calls doClick, which fires the same action listener as a
   * mouse click; a disabled button ignores Enter.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode()==KeyEvent.VK_ENTER && refreshBtn.isEnabled())
      refreshBtn.doClick();
  }

  /**
   * Enter on Submit works only while the button is enabled, so it cannot start a second set during
   * the busy state.
   */
  void submitBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode()==KeyEvent.VK_ENTER && submitBtn.isEnabled())
      submitBtn.doClick();
  }

  /**
   * Same Enter handling as for the other two buttons, for Commit.
   */
  void commitBtn_keyReleased(KeyEvent e) {
    if (e.getKeyCode()==KeyEvent.VK_ENTER && commitBtn.isEnabled())
      commitBtn.doClick();
  }




}
