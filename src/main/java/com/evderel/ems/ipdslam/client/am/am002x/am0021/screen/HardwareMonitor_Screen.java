/*
 * Shows one Swing panel that reads hardware sensor rows and two temperature thresholds from a
 * device over SNMP, and lets the user write new thresholds back. A background query thread runs
 * run(), which fills the threshold spinners and rebuilds the table. An optional AutoRefreshThread
 * restarts that query every period. The flags isAutoRefreshStop and isThreadStop and the two
 * thread fields are shared between the Swing event thread and these worker threads. setProperties
 * must be called before customInit, which starts the first query; destroy stops both threads and
 * releases the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.HardwareMonitorCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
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

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

/**
 * Runnable supplies the query body run(). ConfigResultListener supplies setResult, which receives
 * the outcome of the threshold SET issued by submitBtn_actionPerformed.
 */
public class HardwareMonitor_Screen extends JPanel
       implements CustomInterface, Runnable,ConfigResultListener{
  /**
   * Built by initTable(SortTable). clearScreen, run and the export code reach the table model
   * through jTable1.getModel() cast to DefaultTableModel.
   */
  SortTableModel sortTableModel=null;
  /**
   * Holds the periodic refresher while auto refresh is on; stopAutoRefreshThread sets it back to
   * null.
   */
  AutoRefreshThread autoRefreshThread=null;
  /**
   * Read by run() to decide whether a failed or empty query must also untick the check box and
   * stop auto refresh. It starts false, so before auto refresh is ever started those failure paths
   * still call stopAutoRefreshThread.
   */
  boolean isAutoRefreshStop;
  /**
   * Filled by setProperties and handed to miniDslamUtil in customInit.
   */
  private ParameterObject po=new ParameterObject();
  private Applet applet=null;
  private SNMPUtil miniDslamUtil=null;
  /**
   * Each query gets a new Thread running this panel's run(); stopQueryThread interrupts it and
   * drops the reference.
   */
  private Thread queryThread=null;
  /**
   * Set by stopQueryThread and stopAutoRefreshThread. run() checks it only once, right after the
   * card-type query.
   */
  private boolean isThreadStop=false;
  private String cardIndex;
  private String portIndex;
  /**
   * Kept for customInit, which reads cardIndex and portIndex, and for the export headers.
   */
  private Properties props=null;

  /**
   * Read as one multi-row query. run() relies on this order: bind columns 0 to 4 become name,
   * current value, reference value, low threshold and high threshold.
   */
  private String[] queryOIDList=new String[]{ //oid for query values
          ".1.3.6.1.4.1.3646.1300.7.15.1.1.3",
          ".1.3.6.1.4.1.3646.1300.7.15.1.1.4",
          ".1.3.6.1.4.1.3646.1300.7.15.1.1.5",
          ".1.3.6.1.4.1.3646.1300.7.15.1.1.6",
          ".1.3.6.1.4.1.3646.1300.7.15.1.1.7"
  };
  /**
   * Read as one multi-row column. Any row whose value parses to 1 has its slot's hardware rows
   * left out of the table.
   */
  private String[] cardTypeOID=new String[]{
          ".1.3.6.1.4.1.3646.1300.7.1.11.1.2"
  };
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148, 145, 140));
  JButton exportBtn = new JButton();
  JButton refreshBtn = new JButton();
  JScrollPane jScrollPane1 = new JScrollPane();
  BorderLayout borderLayout2 = new BorderLayout();
SortTable jTable1=new SortTable();
  JPanel jPanel3 = new JPanel();
  JLabel jLabel1 = new JLabel();
  /**
   * High threshold spinner: starts at 95, range -20 to 100, step 1. run() overwrites it with the
   * device value.
   */
  SpinnerNumberModel spmodel=new SpinnerNumberModel(95,-20,100,1);
  JSpinner jSpinner1 = new JSpinner(spmodel);
  JButton submitBtn = new JButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JLabel jLabel2 = new JLabel();
  /**
   * Low threshold spinner: starts at 5, range -20 to 100. It is also overwritten by run().
   */
  NumberJSpinner jSpinner2 = new NumberJSpinner(5, -20, 100, 1,"");
  /**
   * Auto refresh period in seconds, 35 to 60 in steps of 5. AutoRefreshThread turns it into
   * milliseconds.
   */
  NumberJSpinner jSpinner3 = new NumberJSpinner(35, 35, 60, 5,"Auto Refresh");
  JCheckBox jCheckBox1 = new JCheckBox();
  GridBagLayout gridBagLayout2 = new GridBagLayout();

  /**
   * Leaves applet null, so jbInit builds the SNMPUtil with a null applet. main uses this form.
   */
  public HardwareMonitor_Screen() {
    try {
      jbInit();
    }
    catch(Exception e) {
      // A failure inside jbInit is only printed, so the panel may be partly built.
      e.printStackTrace();
    }
  }
  public HardwareMonitor_Screen(Applet applet) {
    try {
      this.applet=applet;
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }


    /**
     * Clears the flag before the thread starts, so query failures in run() will untick the box and
     * stop this refresher. The only caller, jCheckBox1_actionPerformed, stops any earlier
     * refresher first.
     */
    public void startAutoRefreshThread(){

        isAutoRefreshStop=false;
        autoRefreshThread=new AutoRefreshThread(this); //isAutoRefreshStop is shared
        autoRefreshThread.start();

    }
/* 
 * Stops the running query as well as the auto refresh thread
 */
    public void stopAutoRefreshThread(){
        
         // The flag is set before anything is stopped, so a query still finishing does not try to
         // stop auto refresh again. The running query is interrupted next, then the refresher.
         isAutoRefreshStop = true;
         stopQueryThread(); 
        try {
            
            isThreadStop = true;
            if (autoRefreshThread != null
                && autoRefreshThread.isAlive() ) {

                // The interrupt wakes AutoRefreshThread from its sleep; its catch block returns,
                // which ends the loop.
                autoRefreshThread.interrupt();
                // Blocks the caller until the refresher has exited, so autoRefreshThread can be
                // nulled without a second loop still running.
                autoRefreshThread.join();
                
           }
        } catch (Exception exception) {

            exception.printStackTrace();
        }

        autoRefreshThread=null;

    }


    /**
     * Standalone test harness. The panel is shown first, then SNMPUtil.initForTest is given the
     * panel.
     */
    public static void main(String[] args) {
    JFrame frame=new JFrame();
    frame.setTitle("Hardware Monitoring Screen Test");
    frame.setSize(800,600);
    HardwareMonitor_Screen hardwareMonitor_Screen1=new HardwareMonitor_Screen();
    frame.getContentPane().add(hardwareMonitor_Screen1);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(hardwareMonitor_Screen1);
  }
  /**
   * Puts the table in the centre, Refresh and Export at the bottom, and the threshold and auto
   * refresh controls at the top. It then creates the SNMP helper and registers this panel so SET
   * results come back through setResult.
   */
  private void jbInit() throws Exception {
        
    this.setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    jPanel3.setBorder(border1);
    jPanel3.setPreferredSize(new Dimension(10, 110));
    exportBtn.setText("Export");
    exportBtn.addKeyListener(new HardwareMonitor_Screen_exportBtn_keyAdapter(this));
    exportBtn.addActionListener(new HardwareMonitor_Screen_exportBtn_actionAdapter(this));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new HardwareMonitor_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new HardwareMonitor_Screen_refreshBtn_actionAdapter(this));
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout2);
    jPanel3.setLayout(gridBagLayout2);
    jLabel1.setText("Temperature High Threshold:");
    submitBtn.setText("Submit");
    submitBtn.addKeyListener(new HardwareMonitor_Screen_submitBtn_keyAdapter(this));
    submitBtn.addActionListener(new HardwareMonitor_Screen_submitBtn_actionAdapter(this));
    jLabel2.setText("Temperature Low Threshold:");
    jCheckBox1.setText("Auto-Refresh Period(sec):");
    jCheckBox1.addActionListener(new HardwareMonitor_Screen_jCheckBox1_actionAdapter(this));
    this.add(jPanel1,  BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel2,  BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(exportBtn, null);
    this.add(jPanel3,  BorderLayout.NORTH);
    jPanel3.add(submitBtn,        new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(8, 19, 0, 10), 6, 0));
    jPanel3.add(jSpinner1,      new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(19, 22, 0, 0), 32, 0));
    jPanel3.add(jSpinner2,      new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(11, 22, 0, 0), 32, 0));
    jPanel3.add(jSpinner3,      new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 22, 4, 0), 43, 0));
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jPanel3.add(jLabel1,             new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 30, 0, 80), 16, 0));
    jPanel3.add(jLabel2,             new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 0, 80), 19, 0));
    jPanel3.add(jCheckBox1,        new GridBagConstraints(0, 2, 1, 2, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 30, 4, 0), 11, 0));
    // jTable1 is declared as SortTable, so this resolves to the initTable(SortTable) overload
    // rather than the JTable one.
    initTable(jTable1);
    for(int i=0;i<jTable1.getColumnCount();i++){
        // Column 0 holds the error type string ("critical", "warning" or empty) that run()
        // computes, so it gets the hardware monitor renderer. All other columns use the
        // multi-colour renderer.
        if (i==0){
            jTable1.getColumnModel()
                    .getColumn(i)
                    .setCellRenderer(new HardwareMonitorCellRenderer());
        }else{
        jTable1.getColumnModel()
                .getColumn(i)
                .setCellRenderer(new MultiColorTableCellRenderer());
        }
    }
     UIUtil.setAllComponentFont(this);

    // Created after the layout is built. applet is null when the no-argument constructor was used.
    this.miniDslamUtil=new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);

  }
      /**
       * Creates a seven-column model with zero rows, all cells read-only. It installs the model in
       * the SortTable and also as the JTable model, then caps the widths of the first three
       * columns at 60, 60 and 260 pixels.
       */
      public void initTable(SortTable table){
        String[] title={"No.","Slot","Name","Current Value","Reference Value","Threshold-Low","Threshold-High"};

        sortTableModel=new SortTableModel(title,0){
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table.setSortTableModel(sortTableModel);
        table.setModel(this.sortTableModel);
        jTable1.getColumn("No.").setMaxWidth(60);
        jTable1.getColumn("No.").setPreferredWidth(60);
        jTable1.getColumn("Slot").setMaxWidth(60);
        jTable1.getColumn("Slot").setPreferredWidth(60);
        jTable1.getColumn("Name").setMaxWidth(260);
        jTable1.getColumn("Name").setPreferredWidth(260);
    }
  /**
   * Same columns and widths on a plain DefaultTableModel. The widths are applied to jTable1, not
   * to the table passed in.
   */
  void initTable(JTable table){
    table.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    });
    ((DefaultTableModel) table.getModel()).setColumnIdentifiers(new String[] {
      "No.", "Slot", "Name", "Current Value", "Reference Value", "Threshold-Low","Threshold-High"
    });
    jTable1.getColumn("No.").setMaxWidth(60);
    jTable1.getColumn("No.").setPreferredWidth(60);
    jTable1.getColumn("Slot").setMaxWidth(60);
    jTable1.getColumn("Slot").setPreferredWidth(60);
    jTable1.getColumn("Name").setMaxWidth(260);
    jTable1.getColumn("Name").setPreferredWidth(260);
  }
    public void setBusyCursor(){
        this.setCursor(UIUtil.getBusyCursor());
    }
    public void setNormalCursor(){
        this.setCursor(UIUtil.getNormalCursor());
    }
    /**
     * Refresh, Submit and Export are enabled or disabled together. run() disables them while a
     * query is in flight.
     */
    public void setBtnState(boolean status){
        refreshBtn.setEnabled(status);
        submitBtn.setEnabled(status);
        this.exportBtn.setEnabled(status);
    }
    /**
     * Drops every row but keeps the columns. run() calls it only after the new values are built,
     * so a failed query leaves the previous rows visible.
     */
    public void clearScreen(){
          ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
    }
  /**
   * The entries are copied into a separate Properties object so the 60 second query timeout goes
   * only into po. props itself stays unchanged for customInit and for export.
   */
  public void setProperties(Properties props){//will be invoked before customInit
    this.props=props;
    Properties queryProps= new Properties();
    queryProps.putAll(props);
    queryProps.setProperty("Timeout","60");      //Set snmp get timeout
    po.setParameters(queryProps);
  }
  /**
   * Needs setProperties to have run first: props is null until then, and props.getProperty would
   * throw a NullPointerException.
   */
  public void customInit(Applet applet){
      miniDslamUtil.setParameterObject(po);
      cardIndex=props.getProperty("cardIndex");
      portIndex=props.getProperty("portIndex");
      startQueryThread();    
  }

    /**
     * Listeners are removed before the threads are stopped. The SNMP resources are released last,
     * after no query thread is left referenced.
     */
    public void destroy(){
        RemoveListener.removeAllListener(this);
        stopAutoRefreshThread();
        stopQueryThread();
        this.miniDslamUtil.releaseResources();
    }
    /**
     * Does not stop an earlier query thread. AutoRefreshThread calls stopQueryThread before each
     * call.
     */
    public void startQueryThread(){
        isThreadStop=false;
        queryThread=null;
        queryThread=new Thread(this);
        queryThread.start();
    }
    /**
     * Interrupts without waiting. The old thread keeps running until its current SNMP call returns
     * or it reaches the isThreadStop check.
     */
    public void stopQueryThread(){
        isThreadStop=true;
        if(queryThread!=null)queryThread.interrupt();
        queryThread=null;
    }
    /**
     * Runs four queries in order: high threshold into jSpinner1, low threshold into jSpinner2, the
     * card-type column, then the hardware columns. Any null or SnmpNull result shows a timeout
     * message or the helper's last error, re-enables only Refresh, stops auto refresh if it is
     * running, and returns. Submit and Export stay disabled on those paths.
     */
    public void run() {
        setBusyCursor();
        setBtnState(false);
        // physical index of the selected card and port
        String ci=IfIndex.SSPtoPhysicalIndex("1",cardIndex,portIndex);
        Object result=null;
        // Any exception, including a NumberFormatException from a non-numeric SNMP value, is
        // printed. Control then falls through to restore the buttons and the cursor.
        try {
        // query high and low threshold
        result = this.miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.15.2.1.0");
        // Timeouts get a fixed hint message; any other error shows the helper's own error text.
        if ((result == null) || (result instanceof SnmpNull)){            
              if (this.miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)//time out
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),"Query Result",
                    "Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
              else
                    SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),"Query Result",
                    this.miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
              refreshBtn.setEnabled(true);
              if(!isAutoRefreshStop){
                  jCheckBox1.setSelected(false);
                  stopAutoRefreshThread();
              }
              setNormalCursor();
                        
          return;
        }else
            jSpinner1.setValue(new Integer(result.toString()));
        
        result=this.miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.15.2.2.0");
        if(result==null||(result instanceof SnmpNull)){                       
              if(this.miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)//time out
                 SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),"Query Result",
                     "Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
              else
                  SNMPUtil.showStatus(UIUtil.getWindow(jPanel1),"Query Result",
                  this.miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
               refreshBtn.setEnabled(true);
              setNormalCursor();
              if (!isAutoRefreshStop) {
                    jCheckBox1.setSelected(false);
                    stopAutoRefreshThread();
                  
              }
          return;
        }else
            jSpinner2.setValue(new Integer(result.toString()));

        // query card type
        result=this.miniDslamUtil.queryValues(this.cardTypeOID,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        // The only stop check. A stopped query returns here without restoring the buttons or the
        // cursor; the next query started restores them when it finishes.
        if(isThreadStop) return;
        if(result==null||(result instanceof SnmpNull)){
              if(this.miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)//time out
                  SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
                      "Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
              else
                  SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
                      this.miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);               

              refreshBtn.setEnabled(true);
              setNormalCursor();      
               if (!isAutoRefreshStop) {
                    jCheckBox1.setSelected(false);
                    stopAutoRefreshThread();
                  
              } 
          return;
        }
        // Indexed as [row][column]. With a single OID, only column 0 exists.
        SnmpVarBind[][] binds=(SnmpVarBind[][])result;
        String[][] cardTypes=null;
        Properties cardValues=new Properties();
        // With no rows, cardValues stays empty and no hardware row is filtered out later.
        if(binds!=null&&binds.length>0){
        cardTypes=new String[binds.length][2];
        for(int i=0;i<cardTypes.length;i++){
            // Element 13 of each row's OID integer array is used as the key into cardValues. The
            // hardware rows use the same element, so the two queries can be matched.
            int[] nms=binds[i][0].getObjectID().toIntArray();
            cardTypes[i][0]=String.valueOf(nms[13]);
            cardTypes[i][1]=binds[i][0].getVariable().toString();
            //key: card index; value: card type
            cardValues.setProperty(cardTypes[i][0],cardTypes[i][1]);
        }
        }

        // query hardware values
        result=this.miniDslamUtil.queryValues(this.queryOIDList,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
        if(result==null||(result instanceof SnmpNull)){
              if(this.miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT)//time out
                  SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
                      "Time out. Maybe device is unreachable or SNMP community is read only.",JOptionPane.ERROR_MESSAGE);
              else
                  SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
                      this.miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
              refreshBtn.setEnabled(true);
              setNormalCursor();
                  if (!isAutoRefreshStop) {
                        jCheckBox1.setSelected(false);
                        stopAutoRefreshThread();
                      
                  }
          return;
        }
        binds=(SnmpVarBind[][])result;
        String[][] values=null;
        if(binds!=null&&binds.length>0){
        // Seven strings per row, one for each table column. Column 0 is filled last with the
        // classification result.
        values=new String[binds.length][jTable1.getColumnCount()];
        for(int i=0;i<values.length;i++){
            int[] nms=binds[i][0].getObjectID().toIntArray();
            values[i][1]=String.valueOf(nms[13]);
            values[i][2]=binds[i][0].getVariable().toString();                   //name
            values[i][3]=binds[i][1].getVariable().toString();                   //current value
            values[i][4]=binds[i][2].getVariable().toString();                   //reference value
            // A reference value of "0" is shown as "--" only for names that start with
            // "Temperature" or "Fan".
            if (values[i][4].equals("0")) {
                if (values[i][2].startsWith("Temperature")
                        || values[i][2].startsWith("Fan")) {
                    values[i][4] = "--";
                }
            }
            values[i][5]=binds[i][3].getVariable().toString();                   //Low Value
            values[i][6]=binds[i][4].getVariable().toString();                   //High Value
            // Equal, non-zero thresholds show the low one as "--". For example, low 70 and high 70
            // display as "--" and "70". The classification below still reads the raw bind values.
            if(values[i][5].equals(values[i][6])&& !values[i][5].equals("0"))
                values[i][5]="--";
            // Names that end in none of the three suffixes keep the empty type and get no status
            // colour.
            String errorType="";
            // The warning band is 10% of the high-minus-low span. Example: low 3000, high 3600
            // gives a span of 600 and a band of 60. A current value of 3620 is critical, 3550 is a
            // warning (above 3540), and 3300 is left empty.
            if(values[i][2].endsWith("voltage)")){// voltage: critical outside the thresholds, warning within 10% of the range
                int warnValue=Integer.parseInt(binds[i][4].getVariable().toString())
                        -Integer.parseInt(binds[i][3].getVariable().toString());
              if(Integer.parseInt(binds[i][1].getVariable().toString())>Integer.parseInt(binds[i][4].getVariable().toString())||
                      Integer.parseInt(binds[i][1].getVariable().toString())<Integer.parseInt(binds[i][3].getVariable().toString()))
                  errorType="critical";
              else if(Integer.parseInt(binds[i][1].getVariable().toString())>(Integer.parseInt(binds[i][4].getVariable().toString())-0.1*warnValue)||
                      Integer.parseInt(binds[i][1].getVariable().toString())<(Integer.parseInt(binds[i][3].getVariable().toString())+0.1*warnValue))
                  errorType="warning";
            }else if(values[i][2].endsWith("centigrade)")){// temperature: critical outside the thresholds, warning within 5 degrees
                // Example with low 5 and high 95: 96 is critical, 92 is a warning (above 90), and
                // 50 is left empty.
                if(Integer.parseInt(binds[i][4].getVariable().toString())!=Integer.parseInt(binds[i][3].getVariable().toString())){
                if(Integer.parseInt(binds[i][1].getVariable().toString())>Integer.parseInt(binds[i][4].getVariable().toString())||
                      Integer.parseInt(binds[i][1].getVariable().toString())<Integer.parseInt(binds[i][3].getVariable().toString()))
                  errorType="critical";
              else if(Integer.parseInt(binds[i][1].getVariable().toString())>(Integer.parseInt(binds[i][4].getVariable().toString())-5)||
                      Integer.parseInt(binds[i][1].getVariable().toString())<(Integer.parseInt(binds[i][3].getVariable().toString())+5))
                  errorType="warning";
              }else{//equal thresholds: 0 is used as the low threshold
                // Example with both thresholds at 70: 71 is critical, 66 is a warning (above 65),
                // 3 is a warning (below 5), and -1 is critical.
                if(Integer.parseInt(binds[i][1].getVariable().toString())>Integer.parseInt(binds[i][4].getVariable().toString())||
                         Integer.parseInt(binds[i][1].getVariable().toString())<0)
                      errorType="critical";
                  else if(Integer.parseInt(binds[i][1].getVariable().toString())>(Integer.parseInt(binds[i][4].getVariable().toString())-5)||
                      Integer.parseInt(binds[i][1].getVariable().toString())<5)
                      errorType="warning";
              }
            }else if(values[i][2].endsWith("rpm)")){// fan speed: critical outside the thresholds, warning within 100 rpm
              // Example with low 2000 and high 6000: 1900 is critical, 2050 is a warning (below
              // 2100), and 4000 is left empty.
              if(Integer.parseInt(binds[i][1].getVariable().toString())>Integer.parseInt(binds[i][4].getVariable().toString())||
                      Integer.parseInt(binds[i][1].getVariable().toString())<Integer.parseInt(binds[i][3].getVariable().toString()))
                  errorType="critical";
              else if(Integer.parseInt(binds[i][1].getVariable().toString())>(Integer.parseInt(binds[i][4].getVariable().toString())-100)||
                      Integer.parseInt(binds[i][1].getVariable().toString())<(Integer.parseInt(binds[i][3].getVariable().toString())+100))
                  errorType="warning";
            }
            values[i][0]=errorType; //error type
        }
        }

        // refresh table rows
        this.clearScreen();
        DefaultTableModel dm=(DefaultTableModel)jTable1.getModel();
        if(values!=null){
        // A ci of "10000" shows rows from every slot. Any other value shows only rows whose slot
        // value equals ci. In both cases, slots whose card type parses to 1 are skipped.
        if(ci.equals("10000")){
        for(int i=0;i<values.length;i++){
        String vl=cardValues.getProperty(values[i][1]);
        if((vl!=null) && Integer.parseInt(vl)==1)continue;
        // Column 1 is converted from the raw key to display form by IfIndex.PhysicalIndextoS_P
        // before the row is added.
        dm.addRow(new String[]{
               values[i][0],IfIndex.PhysicalIndextoS_P(values[i][1]),values[i][2],values[i][3],values[i][4],values[i][5],values[i][6]});
        }
        }else{
        for(int i=0;i<values.length;i++){
        String vl=cardValues.getProperty(values[i][1]);
        if((vl!=null) && Integer.parseInt(vl)==1)continue;
        if(ci.equals(values[i][1]))
        dm.addRow(new String[]{
               values[i][0],IfIndex.PhysicalIndextoS_P(values[i][1]),values[i][2],values[i][3],values[i][4],values[i][5],values[i][6]});
          }
        }
        }
        } catch (Exception ex) {
                ex.printStackTrace();
        }
        // Reached after success and after a caught exception, but not after the early returns
        // above.
        setBtnState(true);
        setNormalCursor();
    
        // An empty table at this point covers no matching rows, every row filtered out, or an
        // exception before any row was added. Each case gets the same message and stops auto
        // refresh.
        if(this.jTable1.getRowCount() == 0){
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                                "Hardware Monitor",
                                                "This Card is not online!",
                                                                JOptionPane.ERROR_MESSAGE);
                if (!this.isAutoRefreshStop) {
                        this.jCheckBox1.setSelected(false);
                        stopAutoRefreshThread();                      
                  }         
          }
    }

  /**
   * Called with the result of the SET from submitBtn_actionPerformed. On failure, it shows the
   * timeout hint or the per-variable errors and restores the cursor. On success, it starts a new
   * query so the spinners and table show the values the device now holds; that query restores the
   * cursor when it ends.
   */
  public void setResult(ConfigResultEvent event) {      
    setBtnState(true);
    Vector errors = SNMPUtil.getConfigResult(event);
    if(!SNMPUtil.isConfigSuccess(errors)){
      if(SNMPUtil.isTimeOut(errors))
           SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                   "Time out. Maybe device is unreachable or SNMP community is read only.",
                                 JOptionPane.ERROR_MESSAGE);
      else  
           SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),errors);
      setNormalCursor();
      refreshBtn.setEnabled(true);
    }
    else{
      startQueryThread();
    }
  }

  /**
   * Starts a new query without stopping one that may still be running.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
    
  }

  /**
   * The exported title row repeats the table column names. Each data row replaces column 0, the
   * error type, with its 1-based position, so three rows export as "1", "2", "3" followed by their
   * remaining cells.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {
    ExportDialog exd=ExportDialog.getInstance(UIUtil.getWindow(this));
    exd.addExportHeader("Title","Hardware Monitor");
    exd.addDefaultExportHeader(this.props);
    DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
    Vector rows = model.getDataVector();
    Vector exportData = new Vector();
    Vector title = new Vector();
    for (int cc = 0; cc < model.getColumnCount(); cc++)
      title.add(model.getColumnName(cc));
    exportData.add(title);//Table title
    for(int i=0;i<rows.size();i++){
      Vector row=new Vector();
      row.add(i+1+"");
      for(int j=1;j<((Vector)rows.get(i)).size();j++)
        row.add(((Vector)rows.get(i)).get(j));
      exportData.add(row);
    }
    exd.setExportData(exportData);
    exd.setVisible(true);

  }

  /**
   * Enter on a focused button acts like a click, but only while that button is enabled.
   */
  void refreshBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode()==KeyEvent.VK_ENTER&&refreshBtn.isEnabled())
      refreshBtn.doClick();
  }

  void exportBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode()==KeyEvent.VK_ENTER&&exportBtn.isEnabled())
      exportBtn.doClick();
  }

  /**
   * Auto refresh is stopped and the box unticked first, so no periodic query rewrites the spinners
   * while the SET is pending. Buttons stay disabled until setResult runs.
   */
  public void submitBtn_actionPerformed(ActionEvent e) {
    this.stopAutoRefreshThread();
    this.jCheckBox1.setSelected(false);
    setBusyCursor();
    setBtnState(false);
    SnmpVar[] vars=new SnmpVar[2];
    String[] oids=new String[2];
    // These are the same two OIDs that run() reads into jSpinner1 and jSpinner2, so a successful
    // SET is reflected by the next query.
    oids[0]=".1.3.6.1.4.1.3646.1300.7.15.2.1.0";
    oids[1]=".1.3.6.1.4.1.3646.1300.7.15.2.2.0";
    vars[0]=new SnmpInt(Integer.parseInt(jSpinner1.getValue()+""));
    vars[1]=new SnmpInt(Integer.parseInt(jSpinner2.getValue()+""));
    try{
              this.miniDslamUtil.setValues(oids,vars,vars.length,"Hardware Monitor Modify Threshold");

            }catch(Exception ex){
              // If the SET cannot be issued, the buttons are enabled again.
              setBtnState(true);
              setNormalCursor();
              ex.printStackTrace();
            }
  }

  /**
   * Unlike the Refresh and Export handlers, this one has no isEnabled check before doClick.
   */
  public void submitBtn_keyReleased(KeyEvent e) {
    if(e.getKeyCode()==KeyEvent.VK_ENTER)
      submitBtn.doClick();
  }

  public void jCheckBox1_actionPerformed(ActionEvent e) {
    //set auto refresh
    if (this.jCheckBox1.isSelected()){
      this.refreshBtn.setEnabled(false);
      this.stopAutoRefreshThread();
      this.startAutoRefreshThread();
    }else{
      this.stopAutoRefreshThread();
      this.refreshBtn.setEnabled(true);
    }     
  }

    /**
     * Keeps a reference to its panel and loops: it restarts the query, then sleeps for the chosen
     * period. An interrupt during the sleep is the only way out of the loop, apart from an
     * unexpected exception.
     */
    static class AutoRefreshThread extends Thread{
        
        private final HardwareMonitor_Screen screen;
        AutoRefreshThread(HardwareMonitor_Screen origin){
            screen = origin;
        }
        public void run(){
            
            try{
                while(true){
                    // The old query is stopped before the new one starts, so queryThread refers
                    // only to the latest query.
                    screen.stopQueryThread();
                    screen.startQueryThread(); //restart the query
                    try{
                        // The period is read again on every pass, so a spinner change applies from
                        // the next cycle. For example, 35 seconds becomes a 35000 ms sleep.
                        sleep(( (Integer) screen.jSpinner3.getValue()).intValue()*1000);            
                    }catch(InterruptedException e){
                        // Reached when stopAutoRefreshThread interrupts the sleep. The flag is set
                        // again, and Refresh is enabled before the thread returns.
                        screen.isAutoRefreshStop=true;
                        screen.refreshBtn.setEnabled(true);
                    return;
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

}
