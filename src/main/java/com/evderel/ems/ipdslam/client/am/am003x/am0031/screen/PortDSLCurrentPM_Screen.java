/*
 * Shows xDSL performance counters for one slot and port in a Swing panel, read by SNMP on a
 * background thread. The host calls setProperties and then customInit, which takes the slot and
 * port from the properties, selects them in the two combo boxes and starts the query; the Refresh
 * button restarts it with whatever the combo boxes last set. run appends the port's ifIndex to
 * every base OID, fetches them all in one multi-value query, writes the two elapsed-second fields
 * and fills six table rows. The query thread and the UI share cardIndex, portIndex, queryThread
 * and isThreadStop, and Export copies the table into an ExportDialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;

public class PortDSLCurrentPM_Screen extends JPanel implements Runnable ,CustomInterface{
    // first two entries are the 15 min / 1 day elapsed seconds, the rest fill the table rows in order
    String[] oidList = new String[]{
        ".1.3.6.1.2.1.10.94.1.1.6.1.9",
        ".1.3.6.1.2.1.10.94.1.1.6.1.16",
        ".1.3.6.1.2.1.10.94.1.1.6.1.11",
        ".1.3.6.1.2.1.10.94.1.1.6.1.14",
        ".1.3.6.1.2.1.10.94.3.1.18.1.7",
        ".1.3.6.1.2.1.10.94.3.1.18.1.8",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.2",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.1",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.3",
        ".1.3.6.1.2.1.10.94.1.1.6.1.15",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.4",
        ".1.3.6.1.2.1.10.94.1.1.10.1.8",
        ".1.3.6.1.2.1.10.94.1.1.10.1.9",
        ".1.3.6.1.2.1.10.94.1.1.10.1.10",
        ".1.3.6.1.2.1.10.94.1.1.10.1.11",
        ".1.3.6.1.2.1.10.94.1.1.7.1.9",
        ".1.3.6.1.2.1.10.94.1.1.7.1.11",
        ".1.3.6.1.2.1.10.94.3.1.20.1.3",
        ".1.3.6.1.2.1.10.94.3.1.20.1.4",
        ".1.3.6.1.4.1.3646.1300.6.2.1.11.1.1",
        ".1.3.6.1.2.1.10.94.1.1.11.1.8",
        ".1.3.6.1.2.1.10.94.1.1.11.1.9",
        ".1.3.6.1.2.1.10.94.1.1.11.1.10",
        ".1.3.6.1.2.1.10.94.1.1.11.1.11",
        ".1.3.6.1.2.1.10.94.1.1.6.1.18",
        ".1.3.6.1.2.1.10.94.1.1.6.1.21",
        ".1.3.6.1.2.1.10.94.3.1.18.1.11",
        ".1.3.6.1.2.1.10.94.3.1.18.1.12",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.6",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.5",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.7",
        ".1.3.6.1.2.1.10.94.1.1.6.1.22",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.8",
        ".1.3.6.1.2.1.10.94.1.1.10.1.13",
        ".1.3.6.1.2.1.10.94.1.1.10.1.14",
        ".1.3.6.1.2.1.10.94.1.1.10.1.15",
        ".1.3.6.1.2.1.10.94.1.1.10.1.16",
        ".1.3.6.1.2.1.10.94.1.1.7.1.14",
        ".1.3.6.1.2.1.10.94.1.1.7.1.16",
        ".1.3.6.1.2.1.10.94.3.1.20.1.5",
        ".1.3.6.1.2.1.10.94.3.1.20.1.6",
        ".1.3.6.1.4.1.3646.1300.6.2.1.11.1.2",
        ".1.3.6.1.2.1.10.94.1.1.11.1.13",
        ".1.3.6.1.2.1.10.94.1.1.11.1.14",
        ".1.3.6.1.2.1.10.94.1.1.11.1.15",
        ".1.3.6.1.2.1.10.94.1.1.11.1.16",
        ".1.3.6.1.2.1.10.94.1.1.6.1.25",
        ".1.3.6.1.2.1.10.94.1.1.6.1.28",
        ".1.3.6.1.2.1.10.94.3.1.18.1.15",
        ".1.3.6.1.2.1.10.94.3.1.18.1.16",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.10",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.9",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.11",
        ".1.3.6.1.2.1.10.94.1.1.6.1.29",
        ".1.3.6.1.4.1.3646.1300.6.2.1.10.1.12",
        ".1.3.6.1.2.1.10.94.1.1.10.1.18",
        ".1.3.6.1.2.1.10.94.1.1.10.1.19",
        ".1.3.6.1.2.1.10.94.1.1.10.1.20",
        ".1.3.6.1.2.1.10.94.1.1.10.1.21",
        ".1.3.6.1.2.1.10.94.1.1.7.1.19",
        ".1.3.6.1.2.1.10.94.1.1.7.1.21",
        ".1.3.6.1.2.1.10.94.3.1.20.1.7",
        ".1.3.6.1.2.1.10.94.3.1.20.1.8",
        ".1.3.6.1.4.1.3646.1300.6.2.1.11.1.3",
        ".1.3.6.1.2.1.10.94.1.1.11.1.18" ,
        ".1.3.6.1.2.1.10.94.1.1.11.1.19" ,
        ".1.3.6.1.2.1.10.94.1.1.11.1.20" ,
        ".1.3.6.1.2.1.10.94.1.1.11.1.21"
        };

  /**
   * Replaced in jbInit by an instance built with the applet; customInit later hands that instance
   * the ParameterObject po.
   */
  SNMPUtil miniDslamUtil = new SNMPUtil();
  /**
   * The thread whose result may reach the screen; run compares itself with this field after the
   * query and drops its result on a mismatch.
   */
  Thread queryThread = null;
  /**
   * Set by stopThread and cleared by startThread; run reads it once the query has returned.
   */
  boolean isThreadStop = false;
  /**
   * Host properties; customInit reads cardIndex and portIndex from them, and Export passes them to
   * the dialog's default header.
   */
  Properties props = new Properties();

  private ParameterObject po = new ParameterObject();
  /**
   * 1-based slot and port numbers, set by customInit and by the combo handlers (combo index 0 maps
   * to 1), and read by run to build the ifIndex.
   */
  int cardIndex;
  int portIndex;
  Applet applet = null;


  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JPanel jPanel4 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JComboBox jComboBox1 = new JComboBox<>();
  JLabel jLabel2 = new JLabel();
  JComboBox jComboBox2 = new JComboBox<>();
  JTable jTable1 = new MultiColorTable();
  JLabel jLabel3 = new JLabel();
  JTextField jTextField1 = new JTextField();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JLabel jLabel4 = new JLabel();
  JTextField jTextField2 = new JTextField();
  JButton refreshBtn = new JButton();
  JButton jButton1 = new JButton();

  /**
   * Builds the panel without an applet, as main does, so jbInit creates the SNMP helper with a
   * null applet.
   */
  public PortDSLCurrentPM_Screen() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  public PortDSLCurrentPM_Screen(Applet applet){
    this.applet = applet;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the layout and fills the combo boxes with slots 1 to 4 and ports 1 to 48, so combo
   * index i stands for number i + 1, which customInit and the combo handlers rely on.
   */
  void jbInit() throws Exception {
    this.setLayout(gridBagLayout1);
    jPanel2.setLayout(gridBagLayout2);
    jLabel1.setText("Slot: ");
    jLabel2.setText("Port: ");
    jLabel3.setText("15 Min Elapsed Seconds:  ");
    jPanel4.setLayout(gridBagLayout3);
    jLabel4.setText("1 Day Elapsed Seconds: ");
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new PortDSLCurrentPM_Screen_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new PortDSLCurrentPM_Screen_refreshBtn_actionAdapter(this));
    jComboBox1.setMinimumSize(new Dimension(70, 22));
    jComboBox1.setPreferredSize(new Dimension(70, 22));
    jComboBox1.addActionListener(new PortDSLCurrentPM_Screen_jComboBox1_actionAdapter(this));
    jComboBox2.setMinimumSize(new Dimension(70, 22));
    jComboBox2.setPreferredSize(new Dimension(70, 22));
    jComboBox2.addActionListener(new PortDSLCurrentPM_Screen_jComboBox2_actionAdapter(this));
    jTextField1.setMinimumSize(new Dimension(80, 22));
    jTextField1.setOpaque(true);
    jTextField1.setPreferredSize(new Dimension(80, 22));
    jTextField1.setEditable(false);
    jTextField1.setText("");
    jTextField2.setMinimumSize(new Dimension(80, 22));
    jTextField2.setPreferredSize(new Dimension(80, 22));
    jTextField2.setEditable(false);
    jTextField2.setText("");
    jButton1.setText("Export");
    jButton1.addKeyListener(new PortDSLCurrentPM_Screen_jButton1_keyAdapter(this));
    jButton1.addActionListener(new PortDSLCurrentPM_Screen_jButton1_actionAdapter(this));

    this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
    jPanel1.add(jLabel1, null);
    jPanel1.add(jComboBox1, null);
    jPanel1.add(jLabel2, null);
    jPanel1.add(jComboBox2, null);
    this.add(jPanel2, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jScrollPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 0, 0));
    jPanel2.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
    jScrollPane1.getViewport().add(jTable1, null);
    jPanel4.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    jPanel4.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel4.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    jPanel4.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    this.add(jPanel3, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 0), 0, 0));
    jPanel3.add(refreshBtn, null);
    jPanel3.add(jButton1, null);

    initTableHeader(jTable1);

    for(int i=0; i<4; i++)
        jComboBox1.addItem(new Card(i+1));
    for(int i=0; i<48; i++)
        jComboBox2.addItem(new Port(i+1));
    UIUtil.setAllComponentFont( this );
    // The helper that run uses is this one, built with the applet passed to the constructor.
    miniDslamUtil = new SNMPUtil( applet );
  }

  /**
   * Installs a non-editable model with 15 columns; run builds each row as a 15-element array in
   * this column order, so the ATUR cells it blanks at positions 6, 7, 9 and 10 are TxCells,
   * RxCells, Inits and InitOKs.
   */
  void initTableHeader(JTable table){
     table.setModel(new DefaultTableModel(){
        public boolean isCellEditable(int row, int column){
          return false;
        }
     });
     DefaultTableModel model = (DefaultTableModel)table.getModel();
     model.addColumn("Time Interval");
     model.addColumn("Side");
     model.addColumn("LOSs");
     model.addColumn("ESs");
     model.addColumn("SESs");
     model.addColumn("UASs");
     model.addColumn("TxCells");
     model.addColumn("RxCells");
     model.addColumn("CVs");
     model.addColumn("Inits");
     model.addColumn("InitOKs");
     model.addColumn("TxBlks");
     model.addColumn("RxBlks");
     model.addColumn("CrtBlks");
     model.addColumn("UncrtBlks");
  }

  /**
   * Must come before customInit, which reads the slot and port from these properties and passes po
   * to the SNMP helper.
   */
  public void setProperties(Properties props){
    po.setParameters(props);
    this.props = props;
  }

  public void customInit( Applet applet ) {
    miniDslamUtil.setParameterObject(po);
    String cardIndexStr = props.getProperty("cardIndex");
    String portIndexStr = props.getProperty("portIndex");
    // A missing property falls back to 3 and zero becomes 1; a non-numeric value makes parseInt
    // throw NumberFormatException, and a number outside 1..4 (1..48 for the port) makes
    // setSelectedIndex below throw IllegalArgumentException. Example: cardIndex "2" selects combo
    // index 1, slot 2.
    if(cardIndexStr==null)
      cardIndex=3;
    else{
      cardIndex = Integer.parseInt(cardIndexStr);
      if(cardIndex == 0) cardIndex=1;
    }
    if(portIndexStr==null)
      portIndex=3;
    else{
      portIndex = Integer.parseInt(portIndexStr);
      if(portIndex == 0) portIndex=1;
    }

    // Selecting an entry fires the combo handlers, which write the same 1-based values back into
    // cardIndex and portIndex.
    jComboBox1.setSelectedIndex(cardIndex-1);
    jComboBox2.setSelectedIndex(portIndex-1);

    startThread();
  }

  public void destroy(){
    stopThread();
  }
  public void setBusyCursor(){
    this.setCursor( UIUtil.getBusyCursor() );
  }
  public void setNormalCursor(){
    this.setCursor( UIUtil.getNormalCursor() );
  }
  /**
   * Removes every table row but leaves the two elapsed-second fields as they are.
   */
  public void clearScreen(){
    ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
  }

  public void startThread(){
    // Cleared first so the new run does not throw away its result at the check after the query.
    isThreadStop = false;
    // Each refresh starts a new thread; an older one is not joined, so run checks that it is still
    // the current query thread before writing.
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Interrupts the current query thread and marks it stopped; a run still waiting on its query
   * then returns at the post-query check without writing to the screen.
   */
  public void stopThread(){
    if(queryThread != null)
      queryThread.interrupt();
    isThreadStop = true;
    queryThread = null;
  }
  public void setBtnState(boolean state) {
      
  }

  /**
   * Runs on the query thread: clears the table, queries every OID for the current slot and port,
   * then either reports the error or fills the screen.
   */
  public void run() {
    setBusyCursor();
    setBtnState(false);
    clearScreen();
    try {
       String[] newOidList = new String[oidList.length];
       // The shelf is fixed at "1"; each base OID gets "." plus this ifIndex appended, giving one
       // instance OID per entry in the same order as oidList.
       String ifIndex = IfIndex.SSPtoIfIndex("1", cardIndex+"", portIndex+"");
       String gOid;
       for(int i=0; i<oidList.length; i++){
           gOid = oidList[i] + "." + ifIndex;
           newOidList[i] = gOid;
       }

       Object o = miniDslamUtil.queryValues(newOidList, SNMPUtil.QUERY_TYPE_MULTI);
       // Drops the result if stopThread ran or a newer refresh replaced queryThread while the
       // query was in flight.
       if(isThreadStop || queryThread != Thread.currentThread())  return;
       
       // A null or SnmpNull result counts as failure: a timeout gets its own message, error code
       // 50 gets no message, any other code shows the helper's last error text, and Refresh is
       // enabled again.
       if(o==null || o instanceof SnmpNull){
           int errorCode = miniDslamUtil.getLastErrorCode();
           if(errorCode == SNMPUtil.TIMEOUT){
               SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result"
               , "Time out. Maybe device is unreachable or SNMP community is read only."
               , 0);
           }
           else if(errorCode!=50){
              SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result"
               , miniDslamUtil.getLastErrorString()
               , 0);
           }
           refreshBtn.setEnabled(true);
           return;
       }

       SnmpVar[] svs = (SnmpVar[])o;

       DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();

       jTextField1.setText(svs[0].toString());
       jTextField2.setText(svs[1].toString());
       // index walks svs in oidList order: 0 and 1 went to the fields above, each ATUC row takes
       // 13 values for columns 2 to 14, and each ATUR row takes 9 because its four "--" cells use
       // none. Trace: 2, then 15, 24, 37, 46, 59 and 68 after the six rows, matching the 68 OIDs,
       // so adding or moving an OID shifts every later cell.
       int index = 2;
       String[] rowData;
       // current 15 minute
       rowData = new String[15];
       rowData[0] = "Current 15 Min";
       rowData[1] = "ATUC";
       for(int i=2; i<rowData.length; i++)
           rowData[i] = svs[index++].toString();
       dtm.addRow(rowData);
       rowData = new String[15];
       rowData[0] = "Current 15 Min";
       rowData[1] = "ATUR";
       for(int i=2; i<rowData.length; i++)
          if(i==6 || i==7 || i==9 || i==10)
            rowData[i] = "--";
          else
            rowData[i] = svs[index++].toString();

       dtm.addRow(rowData);

       rowData = new String[15];
       rowData[0] = "Current 1 Day";
       rowData[1] = "ATUC";
       for(int i=2; i<rowData.length; i++)
           rowData[i] = svs[index++].toString();
       dtm.addRow(rowData);
       rowData = new String[15];
       rowData[0] = "Current 1 Day";
       rowData[1] = "ATUR";
       for(int i=2; i<rowData.length; i++)
          if(i==6 || i==7 || i==9 || i==10)
            rowData[i] = "--";
          else
            rowData[i] = svs[index++].toString();
       dtm.addRow(rowData);
       rowData = new String[15];
       rowData[0] = "Previous 1 Day";
       rowData[1] = "ATUC";
       for(int i=2; i<rowData.length; i++)
           rowData[i] = svs[index++].toString();
       dtm.addRow(rowData);
       rowData = new String[15];
       rowData[0] = "Previous 1 Day";
       rowData[1] = "ATUR";
       for(int i=2; i<rowData.length; i++)
          if(i==6 || i==7 || i==9 || i==10)
            rowData[i] = "--";
          else
            rowData[i] = svs[index++].toString();
       dtm.addRow(rowData);

    } catch (Exception ex) {
      // A result shorter than oidList throws ArrayIndexOutOfBoundsException above and ends up here
      // with the rows already added still shown; the catch does not return, so the cursor is still
      // reset below.
      ex.printStackTrace();
    }
    setBtnState(true);
    setNormalCursor();
  }

  /**
   * Queries whatever slot and port the combo boxes last set; run clears the table again itself.
   */
  void refreshBtn_actionPerformed(ActionEvent e) {
    clearScreen();
    startThread();
  }

  void jComboBox1_actionPerformed(ActionEvent e) {
    // Combo index 0 is slot 1.
    cardIndex = jComboBox1.getSelectedIndex()+1;
  }

  void jComboBox2_actionPerformed(ActionEvent e) {
    // Combo index 0 is port 1.
    portIndex = jComboBox2.getSelectedIndex()+1;
  }

  //Main method
  public static void main(String[] args) {
    // Runs the panel alone in a frame with no applet; setProperties and customInit are not called
    // here.
    JFrame jf = new JFrame();
    jf.setTitle("Current PM");
    jf.setSize(600, 480);
    PortDSLCurrentPM_Screen iw = new PortDSLCurrentPM_Screen();
    jf.getContentPane().add(iw);
    jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    jf.setVisible(true);
    jf.show();
    SNMPUtil.initForTest( iw );
  }

  /**
   * Builds the export as a header row of column names followed by each table row, added as the
   * model's own row vectors, then shows the dialog with the title and the default headers taken
   * from props.
   */
  void jButton1_actionPerformed(ActionEvent e) {
    ExportDialog ed = ExportDialog.getInstance(UIUtil.getWindow(this));
    ed.addExportHeader("Title", "xDSL Current Performance");
    ed.addDefaultExportHeader(props);

    DefaultTableModel dtm = (DefaultTableModel)jTable1.getModel();
   Vector data = dtm.getDataVector();
   Vector exportData = new Vector();
   Vector header = new Vector();
   for(int i=0; i<dtm.getColumnCount(); i++)
      header.add(dtm.getColumnName(i));
   exportData.add(header);
   for(int i=0; i<data.size(); i++)
       exportData.add(data.get(i));

   ed.setExportData(exportData);
   ed.setVisible(true);

  }

  void refreshBtn_keyReleased(KeyEvent e) {
    // Enter released on an enabled Refresh button clicks it, which runs
    // refreshBtn_actionPerformed.
    if(e.getKeyCode()==KeyEvent.VK_ENTER && refreshBtn.isEnabled()){
        refreshBtn.doClick();
    }
  }

  void jButton1_keyReleased(KeyEvent e) {
    // Enter released on an enabled Export button clicks it, which opens the export dialog.
    if(e.getKeyCode()==KeyEvent.VK_ENTER && jButton1.isEnabled()){
        jButton1.doClick();
    }
  }
}
