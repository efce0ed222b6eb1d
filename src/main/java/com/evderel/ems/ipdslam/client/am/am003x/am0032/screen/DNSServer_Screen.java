/*
 * Shows and edits three DNS server addresses on a device over SNMP. A background thread, started
 * by customInit, Refresh or a successful set, runs run(), which reads three OIDs into the three
 * fields and keeps the read strings in valueList. Submit calls config(), which first reads four
 * other OIDs to check the inputs, then sends only the fields whose text differs from valueList as
 * SnmpIpAddress values. SNMPUtil reports the outcome through setResult, which reads the values
 * again on success. The OID arrays, the fields and valueList all share the same index order.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class DNSServer_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener{
	/**
	 * Set by stopQueryThread and cleared by startQueryThread; run() and config() read it once,
	 * before their query, and return without querying when it is set.
	 */
	boolean isThreadStop= false;
	/**
	 * Holds the properties from setProperties and is shared by reference with SNMPUtil in
	 * customInit and with CommitDialog on commit.
	 */
	private ParameterObject po = new ParameterObject();
    private Applet applet = null;
	private SNMPUtil miniDslamUtil =null;
	private Thread queryThread = null;
	/**
	 * Values last read from the device, in field order; getChangedCount compares input against
	 * these, so a field only counts as changed relative to the last successful read. Entries stay
	 * null until the first read, so any input then counts as changed.
	 */
	private String[] valueList = new String[ 3 ];
	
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
   * Leaves applet null, so jbInit builds SNMPUtil with a null applet; main uses this form.
   */
  public DNSServer_Screen() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  public DNSServer_Screen(Applet applet) {
     try {
       this.applet = applet;
       jbInit();
     }
     catch(Exception e) {
       e.printStackTrace();
     }
   }
  void jbInit() throws Exception {
    border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder1 = new TitledBorder(border1,"DNS Information");
    border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    this.setLayout(borderLayout1);
    jPanel1.setLayout(gridBagLayout2);
    jPanel2.setLayout(borderLayout3);
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new DNSServer_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new DNSServer_Screen_refreshBtn_actionAdapter(this));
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
    jPanel1.add(jPanel2,     new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 18, 122));
    jPanel2.add(jPanel4, BorderLayout.CENTER);
    jPanel2.add(jPanel3,  BorderLayout.SOUTH);
    jPanel3.add(refreshBtn, null);
    jPanel3.add(submitBtn, null);
    jPanel3.add(commitBtn, null);
    jPanel4.add(jLabel2,                                              new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
    jPanel4.add(jLabel3,                                             new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
    jPanel4.add(ipAddressField1,                                            new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(ipAddressField2,                                            new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(ipAddressField3,                                            new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jLabel1,                                                                                          new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
    // Registering this panel as the ConfigResultListener is what routes the outcome of setValues
    // in config() to setResult.
    miniDslamUtil = new SNMPUtil( applet );
    miniDslamUtil.setDebug( IPDSLAMConstants.debug );
    miniDslamUtil.setConfigResultListener( this );
    UIUtil.setAllComponentFont(this);
  }

  public void setBusyCursor() {
    this.setCursor(com.evderel.ems.ipdslam.client.common.util.UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    this.setCursor(com.evderel.ems.ipdslam.client.common.util.UIUtil.getNormalCursor());
  }
  
  public void setProperties( Properties prop ) {
    po.setParameters( prop );
  }
  
  /**
   * The query starts at once with po, so setProperties is expected to have filled po before this
   * call.
   */
  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject( po ); 
    startQueryThread();
  }

  /**
   * The query thread is stopped and joined before releasing SNMP resources, so run() is not left
   * using them after release.
   */
  public void destroy() {
    RemoveListener.removeAllListener(this);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }
  /**
   * Each call creates and starts a new thread running run(); the stop flag is cleared first so the
   * new run actually queries.
   */
  public void startQueryThread(){
    isThreadStop= false;
    queryThread = null;
    queryThread = new Thread( this );
    queryThread.start();
  }
  /**
   * interrupt() may wake a blocked query, and join() waits until run() returns, so the caller
   * continues only after the thread has ended.
   */
  public void stopQueryThread(){
   try{
     isThreadStop= true;
     if(queryThread != null){
       queryThread.interrupt();
       queryThread.join();
     }
     queryThread= null;
   } catch(Exception he){
     he.printStackTrace();
   }
  }
  public void run(){
    setBusyCursor();
    // Buttons stay disabled during the query, so Enter and clicks cannot start a second query or a
    // set meanwhile.
    setBtnState( false );
    String[] oids = {  ".1.3.6.1.4.1.3646.1300.100.1.21.1.0",
                                ".1.3.6.1.4.1.3646.1300.100.1.21.2.0",
                                ".1.3.6.1.4.1.3646.1300.100.1.21.3.0" };

    try {
    if (isThreadStop) 
          return;
      Object result = miniDslamUtil.queryValues( oids, SNMPUtil.QUERY_TYPE_MULTI );
      if( (result != null) && !(result instanceof SnmpNull) ) {
        SnmpVar[] vars = (SnmpVar[])result;
        // The loop writes vars.length entries into the three-slot valueList, matching the three
        // OIDs queried.
        for ( int i = 0 ; i < vars.length ; i++ ) {
          valueList[i] = vars[i].toString();
        }
        ipAddressField1.setText( valueList[0] );
        ipAddressField2.setText( valueList[1] );
        ipAddressField3.setText( valueList[2] );
      } else {
        if( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT ) {
          SNMPUtil.showStatus( UIUtil.getFrame( this ), "Query Result",
                                            "Time out. Maybe device is unreachable or SNMP community is read only.", 
                                            0 );
        } else {
          SNMPUtil.showStatus( UIUtil.getFrame( this ), "Query Result",
                                            miniDslamUtil.getLastErrorString(), 0 );
        }
        // On a failed read only Refresh is re-enabled and the method returns, so Submit and Commit
        // stay disabled until a later read succeeds.
        refreshBtn.setEnabled(true);
        return;
      }
    } catch  (Exception e) {
      e.printStackTrace();
    }
    // Reached after a successful read and also after a caught exception, which re-enables all
    // buttons.
    setBtnState( true );
    setNormalCursor();
  }
public String[] getInputValues()
{
    // This local array shadows the field, so reading input never overwrites the device values kept
    // in the field.
    String[] valueList = new String[3];
    valueList[0] = ipAddressField1.getText();
    valueList[1] = ipAddressField2.getText();
    valueList[2] = ipAddressField3.getText();
    return valueList;
}
/**
 * Counts the positions whose input text differs from the last read value. Example: read {a, b, c}
 * and input {a, x, c} gives 1.
 */
public int getChangedCount(String[] valueList)
{
    int count =0;
    for(int i = 0;i<valueList.length;i++){
      if(!valueList[i].equals(this.valueList[i])){
        count ++;
      }
    }
    return count;
}
/**
 * Returns the OIDs of the changed positions, in field order, sized by getChangedCount. Example:
 * only the second field changed gives an array holding just the second OID, which lines up with
 * the value array from getConfigVar.
 */
public String[] getConfigOIDs(String[] valueList)
{
    String[] set = {  ".1.3.6.1.4.1.3646.1300.100.1.21.1.0",
                                ".1.3.6.1.4.1.3646.1300.100.1.21.2.0",
                                ".1.3.6.1.4.1.3646.1300.100.1.21.3.0" };
    String[] setOID  = null;

    setOID  = new String[getChangedCount(valueList)];
    int j = 0;
    for(int i = 0;i<valueList.length;i++){
      if(!valueList[i].equals(this.valueList[i])){
        setOID[j] =set[i];
        j ++;
      }
    }
    return setOID;
}
/**
 * Builds the values to set for the same changed positions as getConfigOIDs, in the same order, so
 * the two arrays pair index by index for setValues.
 */
public SnmpVar[] getConfigVar(String[] valueList)
{
    SnmpVar[] var = null;

    var = new SnmpVar[getChangedCount(valueList)];
    int j =0;
    for(int i = 0;i<valueList.length;i++){
      if(!valueList[i].equals(this.valueList[i])){
        var[j] = new SnmpIpAddress(valueList[i]);
        j ++;
      }
    }
    return var;
}
  public void config() {
    String[] change = getInputValues();
    // Values read from these four OIDs are only used as a list of addresses the new DNS entries
    // must not equal.
    String[] check = { ".1.3.6.1.4.1.3646.1300.100.1.1.1.1.0",
                                 ".1.3.6.1.4.1.3646.1300.100.1.1.1.4.0",
                                 ".1.3.6.1.4.1.3646.1300.100.1.1.2.1.0",
                                 ".1.3.6.1.4.1.3646.1300.100.1.26.5.0" };

    try {
    if (isThreadStop) 
          return;
      Object result = miniDslamUtil.queryValues( check, SNMPUtil.QUERY_TYPE_MULTI );
      if( (result != null) && !(result instanceof SnmpNull) ) {
        SnmpVar[] vars = (SnmpVar[])result;
      for ( int i = 0 ; i < vars.length ; i++ ) { 
             for(int j = 0 ; j < change.length ; j++){
                if(!change[j].equals("0.0.0.0")){
	                 if(change[j].equals(vars[i].toString())
	                    ||change[j].startsWith("0")
	                    ||change[j].endsWith(".0")){
	                    JOptionPane.showMessageDialog(UIUtil.getFrame(this), "IP Address is invalid!");
	            return;
	                    }
                	}
        	}
      	}
     } else {
        if( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT ) {
          SNMPUtil.showStatus( UIUtil.getFrame( this ), "Query Result",
                                            "Time out. Maybe device is unreachable or SNMP community is read only.", 
                                            0 );
        } else {
          SNMPUtil.showStatus( UIUtil.getFrame( this ), "Query Result",
                                            miniDslamUtil.getLastErrorString(), 0 );
        }
        refreshBtn.setEnabled(true);
        return;
      }
    } catch  (Exception e) {
      e.printStackTrace();
    }

    setBusyCursor();
    setBtnState( false );

    // With nothing changed, no set is sent and the buttons and cursor are restored here, since
    // setResult will not be called.
    if(getChangedCount(change) == 0){
      setBtnState( true );
      setNormalCursor();
      return;
    }

    String[] setOID  = getConfigOIDs(change);
    SnmpVar[] var   = getConfigVar(change);

    try
    {
      // On success the buttons stay disabled and the cursor busy until setResult runs; only a
      // thrown exception restores them here.
      miniDslamUtil.setValues( setOID, var, SNMPUtil.SET_MULTIPLE_VALUE, "DNSServerSetting" );
    }
    catch  (Exception e)
    {
      setBtnState( true );
      setNormalCursor();
    }
  }

  public void setBtnState( boolean isEnable ) {
    submitBtn.setEnabled( isEnable );
    commitBtn.setEnabled( isEnable );
    refreshBtn.setEnabled( isEnable );
  }

  /**
   * Called through ConfigResultListener when a set completes. On failure it shows a timeout
   * message or the per-value result; on success it starts a new read so the fields and valueList
   * reflect the device.
   */
  public void setResult(ConfigResultEvent e) {
    setBtnState( true );
    Vector v = SNMPUtil.getConfigResult( e );
    if( !SNMPUtil.isConfigSuccess( v ) ) {
      if( SNMPUtil.isTimeOut( v ) ) {
        SNMPUtil.showStatus( UIUtil.getFrame( this ), "Configuration Result",
                                          "Time out. Maybe device is unreachable or SNMP community is read only.", 
                                          0 );
      } else {
        SNMPUtil.showSingleConfigResult( UIUtil.getWindow( this ), v );
      }
    } else {
      startQueryThread();
    }

    setNormalCursor();
  }

  /**
   * Runs the screen alone in a frame with no applet and then passes the panel to
   * SNMPUtil.initForTest.
   */
  public static void main(String[] args) {
    JFrame f = new JFrame();
    f.setTitle( "DNS Setting" );
    f.setSize( 800, 600 );
    DNSServer_Screen p = new DNSServer_Screen();
    f.getContentPane().add( p );
    f.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
    f.setVisible( true );
    f.show();
    SNMPUtil.initForTest( p );


  }

  void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }

  void submitBtn_actionPerformed(ActionEvent e) {
    config(); 
  }

  void commitBtn_actionPerformed(ActionEvent e) {
    // The dialog gets the same ParameterObject as the screen, then commits and is destroyed in one
    // call sequence.
    CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame( this ), applet);
    commitDialog.setParameterObject( po );
    commitDialog.commit();
    commitDialog.destroy();
  }

  /**
   * Enter is acted on at key release, and only while the button is enabled, so it follows the same
   * enable state as mouse clicks.
   */
  void submitBtn_keyReleased(KeyEvent e) {
    if( e.getKeyCode() == e.VK_ENTER ) {
      if( submitBtn.isEnabled() )
        submitBtn.doClick();
    }
  }

  void commitBtn_keyReleased(KeyEvent e) {
    if( e.getKeyCode() == e.VK_ENTER ) {
      if( commitBtn.isEnabled() )
        commitBtn.doClick();
    }
  }

  void refreshBtn_keyReleased(KeyEvent e) {
    if( e.getKeyCode() == e.VK_ENTER ) {
      if( refreshBtn.isEnabled() )
        refreshBtn.doClick();
    }
  }
}
