/*
 * Lists the files held on a device's partitions over SNMP and lets the user refresh, export,
 * delete or copy them. A background run walks two table columns through SNMPUtil, decodes each row
 * OID into a partition and file name, and fills a read-only four-column table. Delete sends one
 * SNMP set and relies on setResult, the ConfigResultListener callback, to report failures or
 * re-run the query. Copy opens a modal dialog whose OK handler starts a thread that sends one
 * five-value set per ticked destination, waits 30 seconds per copy while advancing a progress bar,
 * and polls a status scalar. setProperties has to come before customInit, which hands the
 * parameters to SNMPUtil, builds the dialog and starts the first query.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Acts as the body of its own query thread through run, and as the config result listener that
 * jbInit registers on miniDslamUtil.
 */
public class FileSystemList_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {   
  /**
   * Used by main; the applet field stays null, so jbInit passes null to the SNMPUtil constructor.
   */
  public FileSystemList_Screen() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Stores the applet before jbInit because jbInit hands it to the SNMPUtil constructor; field
   * initializers have already run by this point, so the null initializer on the field cannot
   * overwrite it. Exceptions from jbInit are only printed, which can leave a partly built panel.
   */
  public FileSystemList_Screen(Applet applet) {
    this.applet=applet;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Raised by stopQueryThread and lowered again at the start of each run.
   */
  boolean isThreadStop=false;  
  
  /**
   * Holds the connection parameters from setProperties; customInit hands this object to
   * miniDslamUtil, so setProperties must be called first.
   */
  private ParameterObject po= new ParameterObject();
  private Applet applet=null;
  /**
   * Created in jbInit; every SNMP get and set on this screen goes through it.
   */
  private SNMPUtil miniDslamUtil=null;
  /**
   * The thread currently executing run; it is replaced on each refresh and cleared by
   * stopQueryThread.
   */
  private Thread queryThread=null;
  /**
   * Kept for the default export header in exportBtn_actionPerformed.
   */
  Properties props=null;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  JButton refreshBtn = new JButton();
  JButton deleteBtn = new JButton();
  JButton exportBtn = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  MultiColorTable jTable1 = new MultiColorTable();
  JPanel copyPanel = new JPanel();
  /**
   * Created in customInit because it needs the owning frame; copyBtn_actionPerformed requires it
   * to be non-null.
   */
  JDialog copyDlg =null;
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel3 = new JPanel();
  Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
  Border border3 = new TitledBorder(border2,"Source");
  JPanel jPanel4 = new JPanel();
  Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(158, 158, 158));
  Border border5 = new TitledBorder(border4,"Destination");
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JTextField jTextField2 = new JTextField();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JTextField jTextField3 = new JTextField();
  JTextField jTextField4 = new JTextField();
  JCheckBox jCheckBox1 = new JCheckBox();
  JCheckBox jCheckBox2 = new JCheckBox();
  JPanel jPanel5 = new JPanel();
  JButton okBtn = new JButton();
  JButton cancelBtn = new JButton();
  JButton copyBtn = new JButton();
  JPanel jPanel6 = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel jPanel7 = new JPanel();
  JProgressBar jProgressBar1 = new JProgressBar();
  BorderLayout borderLayout5 = new BorderLayout();
  
  /**
   * Installs a model whose cells are never editable, then adds the four columns in the same order
   * that run fills fileList[i][0..3].
   */
  void initTable(MultiColorTable table) {
    table.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row,int column) {
        return false;
      }
    });    
    DefaultTableModel model=(DefaultTableModel)table.getModel();
    model.addColumn("Partition");
    model.addColumn("File Name");
    model.addColumn("Size");
    model.addColumn("Date / Time");
  }
  
  public void setBusyCursor() {
    setCursor(UIUtil.getBusyCursor());
  }
  
  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }
  
  public void setProperties(Properties props) {  
    this.props=props;
    po.setParameters(props);
  }
  
  /**
   * Order matters: the parameter object reaches miniDslamUtil before the query thread starts. The
   * dialog is created here rather than in jbInit because UIUtil.getFrame(this) needs the panel to
   * already sit in a window.
   */
  public void customInit(Applet applet) {
    miniDslamUtil.setParameterObject(po);
    copyDlg = new JDialog(UIUtil.getFrame(this));
    initCopyDialog();    
    startQueryThread();    
  }
  
  /**
   * Stops the query thread and waits for it to finish.
   */
  public void destroy() {
    stopQueryThread();
  }
  
  /**
   * pack is followed by a fixed 480 by 400 size, so the packed size does not last.
   */
  void initCopyDialog() {
    copyDlg.getContentPane().add(copyPanel);
    copyDlg.setModal(true);    
    copyDlg.pack();
    copyDlg.setSize(480,400);
  }
  
  /**
   * Each call creates a new Thread over this instance; because run clears the table before
   * querying, a refresh replaces the rows rather than adding to them.
   */
  public void startQueryThread() {    
    queryThread=null;    
    queryThread=new Thread(this);
    queryThread.start();
  }
  
  /**
   * Interrupts the thread and then joins it, so on a normal return the query thread has finished.
   * An exception from join is caught and ignored, and in that case the reference is not cleared.
   */
  public void stopQueryThread() {
    try {
      isThreadStop=true;            
      if(queryThread!=null) {
        queryThread.interrupt();
        queryThread.join();
      }
      queryThread=null;      
    }
    catch(Exception e) {
      
    }
  }
  
  /**
   * Empties the table by setting the row count to zero; the columns stay.
   */
  public void clearScreen() {
    DefaultTableModel model=(DefaultTableModel)jTable1.getModel();
    model.setRowCount(0);    
  }
  
  /**
   * Disables all four main buttons and clears the table before the walk, so no stale rows show and
   * no button can be used while the query runs.
   */
  public void run() {    
    isThreadStop=false;    
    setBusyCursor();
    setBtnState(false);    
    clearScreen();
    boolean queryFault=false;    
    // The two columns read for each row: the first gives the size and, through its OID, the
    // partition and file name; the second gives the date and time.
    String[] fileOid=new String[]{".1.3.6.1.4.1.3646.1300.7.1.16.6.2.1.3",".1.3.6.1.4.1.3646.1300.7.1.16.6.2.1.4"};    
    try {
      // With QUERY_TYPE_MULTI_ROWS the result is cast below to a SnmpVarBind array indexed
      // [row][column], with columns in fileOid order.
      Object result=miniDslamUtil.queryValues(fileOid,null,SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // On a failure a status dialog is shown and only Refresh is re-enabled. The method returns
      // only when an error string is set; otherwise a null result falls through and leaves the
      // table empty.
      if(result==null || result instanceof SnmpNull) {
        queryFault=true;
        if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
        }
        else if (miniDslamUtil.getLastErrorString()!=null) SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",miniDslamUtil.getLastErrorString(),0);
        refreshBtn.setEnabled(true);
        setNormalCursor();
        if (miniDslamUtil.getLastErrorString()!=null) return;
      }      
      SnmpVarBind[][] serviceTable=(SnmpVarBind[][])result;        
      String[][] fileList=(String[][])null;
      // A null or empty table adds no rows.
      if(serviceTable!=null && serviceTable.length>0) {  
        fileList=new String[serviceTable.length][4];
        for (int i=0;i<fileList.length;i++) {
          // sub-id 15 of the row OID is the partition, the following sub-ids are the file name characters
          int[] oid=serviceTable[i][0].getObjectID().toIntArray();          
          // Partition sub-id 1 maps to opCodeA, 2 to opCodeB, and any other value to cfg.
          // deleteBtn_actionPerformed maps these labels back to 1, 2 and 3.
          if(oid[15]==1) fileList[i][0]="opCodeA";
          else if(oid[15]==2) fileList[i][0]="opCodeB";
          else fileList[i][0]="cfg";          
          String fileName="";          
          // Each remaining sub-id is one character, so sub-ids 97, 46, 98 give a.b. The byte cast
          // keeps only the low eight bits, so only codes up to 127 map unchanged.
          for (int j=16;j<oid.length;j++) fileName+=(char)((byte)oid[j]);
          fileList[i][1]=fileName;          
          // The first column's value, as text, is shown as the size.
          fileList[i][2]=serviceTable[i][0].getVariable().toString();
          // NUL characters are stripped from the date string before it is displayed.
          fileList[i][3]=serviceTable[i][1].getVariable().toString().replaceAll("\0","");          
          ((DefaultTableModel)jTable1.getModel()).addRow(fileList[i]);                            
        }
      }    
    }
    catch (Exception e) {
      // Any exception, including a failed cast of the result, ends the row loop. Rows already
      // added stay, and the buttons below are still re-enabled.
      e.printStackTrace();      
    }    
    // Both branches re-enable Refresh and Export; Delete and Copy stay disabled until a row is
    // clicked in jTable1_mouseClicked.
    if (queryFault) {
      refreshBtn.setEnabled(true);
      exportBtn.setEnabled(true);
    }    
    else {
      refreshBtn.setEnabled(true);
      exportBtn.setEnabled(true);
    }    
    refreshBtn.requestFocus();
    setNormalCursor();
  }
  
  /**
   * Enables or disables the four main buttons together; the copy dialog's controls are not
   * touched.
   */
  public void setBtnState(boolean state) {    
    exportBtn.setEnabled(state);
    refreshBtn.setEnabled(state);    
    deleteBtn.setEnabled(state);
    copyBtn.setEnabled(state);
  }
  
  /**
   * Buttons are re-enabled first, whatever the outcome. A timeout gets a fixed message and other
   * failures get the per-variable result. Success re-runs the query, so a deleted file disappears
   * from the table.
   */
  public void setResult(ConfigResultEvent ev) {
    setBtnState(true);
    Vector failed=SNMPUtil.getConfigResult(ev);
    boolean setSuccess=SNMPUtil.isConfigSuccess(failed);
    if(!setSuccess) {
      if(SNMPUtil.isTimeOut(failed)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
      }
      else SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),failed);
    } 
    else startQueryThread();
    setNormalCursor();
  }
  
  /**
   * Standalone launcher: the panel is built without an applet, and SNMPUtil.initForTest receives
   * it after the frame is visible.
   */
  public static void main(String[] args) {   
    JFrame frame=new JFrame();
    frame.setSize(800,600);
    FileSystemList_Screen panel=new FileSystemList_Screen();
    frame.getContentPane().add(panel);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
    SNMPUtil.initForTest(panel);
  }
  
  /**
   * Builds two UI trees. The main panel has the scroll-wrapped table in the centre and Refresh,
   * Copy, Delete and Export along the bottom. copyPanel, which customInit later places in copyDlg,
   * shows the read-only source partition and name at the top; below, jPanel6 pairs each
   * destination checkbox in column 0 with its name field in column 1, on rows 1 to 4.
   */
  private void jbInit() throws Exception {    
    this.setLayout(borderLayout1);
    jPanel2.setBorder(border1);
    jPanel1.setBorder(border1);
    jPanel1.setLayout(borderLayout2);
    refreshBtn.setText("Refresh");
    refreshBtn.addActionListener(new FileSystemList_Screen_refreshBtn_actionAdapter(this));
    deleteBtn.setText("Delete");
    deleteBtn.addActionListener(new FileSystemList_Screen_deleteBtn_actionAdapter(this)); 
    exportBtn.setText("Export");
    exportBtn.addActionListener(new FileSystemList_Screen_exportBtn_actionAdapter(this));
    jTable1.addMouseListener(new FileSystemList_Screen_jTable1_mouseAdapter(this));
    copyPanel.setLayout(borderLayout3);
    jPanel3.setBorder(border3);
    jPanel3.setLayout(gridBagLayout1);
    jPanel4.setBorder(border5);
    jPanel4.setLayout(borderLayout4);
    jLabel1.setText("Partition:");
    jLabel2.setText("File Name:");
    // The source fields stay enabled but read-only; copyBtn_actionPerformed fills them from the
    // selected row, and okBtn_actionPerformed reads them back.
    jTextField1.setEnabled(true);
    jTextField1.setBorder(BorderFactory.createEtchedBorder());
    jTextField1.setEditable(false);
    jTextField2.setEnabled(true);
    jTextField2.setBorder(BorderFactory.createEtchedBorder());
    jTextField2.setEditable(false);
    jLabel3.setText("Partition");
    jLabel4.setText("File Name");
    // Destination fields start read-only; each checkbox handler makes its own field editable.
    jTextField3.setEditable(false);
    jTextField3.setText("");
    jTextField4.setEditable(false);
    jTextField4.setText("");
    jCheckBox1.setText("Master opCodeA:");
    jCheckBox1.addActionListener(new FileSystemList_Screen_jCheckBox1_actionAdapter(this));
    jCheckBox2.setText("Master opCodeB:");
    jCheckBox2.addActionListener(new FileSystemList_Screen_jCheckBox2_actionAdapter(this));
    jPanel5.setBorder(BorderFactory.createEtchedBorder());
    okBtn.setText("OK");
    okBtn.addActionListener(new FileSystemList_Screen_okBtn_actionAdapter(this));
    cancelBtn.setText("Cancel");
    cancelBtn.addActionListener(new FileSystemList_Screen_cancelBtn_actionAdapter(this));
    copyBtn.setText("Copy");
    copyBtn.addActionListener(new FileSystemList_Screen_copyBtn_actionAdapter(this));
    jPanel6.setBorder(BorderFactory.createEtchedBorder());
    jPanel6.setLayout(gridBagLayout2);
    jPanel7.setBorder(BorderFactory.createEtchedBorder());
    jPanel7.setLayout(borderLayout5);
    jCheckBox3.setText("Standby opCodeA:");
    jCheckBox3.addActionListener(new FileSystemList_Screen_jCheckBox3_actionAdapter(this));
    jCheckBox4.setText("Standby opCodeB:");
    jCheckBox4.addActionListener(new FileSystemList_Screen_jCheckBox4_actionAdapter(this));
    jTextField5.setEditable(false);
    jTextField6.setEditable(false);
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn);
    jPanel2.add(copyBtn);
    jPanel2.add(deleteBtn);
    jPanel2.add(exportBtn);    
    copyPanel.add(jPanel4, BorderLayout.CENTER);
    copyPanel.add(jPanel3, BorderLayout.NORTH);
    copyPanel.add(jPanel5, BorderLayout.SOUTH);
    jPanel5.add(okBtn);
    jPanel5.add(cancelBtn);
    jPanel4.add(jPanel6, BorderLayout.CENTER);
    jPanel4.add(jPanel7, BorderLayout.SOUTH);
    jPanel7.add(jProgressBar1, BorderLayout.CENTER);
    jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( -2, 70, 0, 12), 0, 0));
    jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 70, 4, 0), 0, 0));
    jPanel3.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets( -2, 80, 0, 70), 93, 0));
    jPanel3.add(jTextField2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(9, 80, 4, 70), 93, 0));
    jPanel6.add(jTextField4, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(16, 32, 0, 67), 91, 0));
    jPanel6.add(jCheckBox2, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(14, 56, 0, 6), 0, 0));
    jPanel6.add(jTextField3, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(12, 32, 0, 67), 91, 0));
    jPanel6.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 93, 0, 45), 0, 0));
    jPanel6.add(jLabel4, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 52, 0, 87), 5, 0));
    jPanel6.add(jCheckBox3, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(13, 56, 0, 0), 0, 0));
    jPanel6.add(jTextField5, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 32, 0, 67), 91, 0));
    jPanel6.add(jTextField6, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(14, 32, 16, 67), 91, 0));
    jPanel6.add(jCheckBox1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 56, 0, 8), 0, 0));
    jPanel6.add(jCheckBox4, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(12, 56, 16, 0), 0, 0));   
    // SNMPUtil is created after the widgets, with this panel registered as its config result
    // listener, so set outcomes arrive in setResult.
    initTable(jTable1);
    miniDslamUtil=new SNMPUtil(applet);
    miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    miniDslamUtil.setConfigResultListener(this);    
    UIUtil.setAllComponentFont(this);    
    // copyPanel is not a child of this panel, so its fonts need a separate call.
    UIUtil.setAllComponentFont(copyPanel);
  }
 
  
  /**
   * Declared after jbInit, but initialised with the other field initializers before any
   * constructor body runs, so jbInit sees them as non-null.
   */
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JCheckBox jCheckBox3 = new JCheckBox();
  JCheckBox jCheckBox4 = new JCheckBox();
  JTextField jTextField5 = new JTextField();
  JTextField jTextField6 = new JTextField();
  GridBagLayout gridBagLayout2 = new GridBagLayout();  
  
  /**
   * Builds the rows for ExportDialog: index 0 holds the column names and each table row follows,
   * so a three-row table gives four entries.
   */
  public void exportBtn_actionPerformed(ActionEvent e) {    
    ExportDialog exportDialog = ExportDialog.getInstance(UIUtil.getWindow(this));
    exportDialog.addExportHeader("Title","File System List");
    exportDialog.addDefaultExportHeader(props);    
    DefaultTableModel model=(DefaultTableModel)jTable1.getModel();
    Vector data = model.getDataVector();
    Vector exportData = new Vector();
    Vector columnNames = new Vector();
    for (int i=0;i<model.getColumnCount();i++) columnNames.add(model.getColumnName(i));
    exportData.add(0,columnNames);
    for(int i = 0; i < data.size(); i++) exportData.add(i+1, data.get(i));
    exportDialog.setExportData(exportData);
    exportDialog.setVisible(true);
  }
  
  /**
   * Starts a new query thread.
   */
  public void refreshBtn_actionPerformed(ActionEvent e) {
    startQueryThread();
  }
  
  /**
   * Refuses default.cfg, default.md5 and mac.cfg, then writes 1 to column .5 of the same table
   * whose columns .3 and .4 run reads. The row index is the partition number (opCodeA 1, opCodeB
   * 2, anything else 3) followed by the encoded file name. Buttons stay disabled until setResult
   * runs; if setValues throws, only the cursor is restored.
   */
  public void deleteBtn_actionPerformed(ActionEvent e) {
    int row = jTable1.getSelectedRow();
    String fileName=jTable1.getValueAt(row,1).toString();
    if (fileName.equals("default.cfg") || fileName.equals("default.md5") || fileName.equals("mac.cfg")) {
      JOptionPane.showMessageDialog(UIUtil.getWindow(this),"This file can't be deleted!");
      return;
    }
    setBusyCursor();
    setBtnState(false);
    int type=0;
    if (jTable1.getValueAt(row,0).toString().equals("opCodeA")) type=1;
    else if (jTable1.getValueAt(row,0).toString().equals("opCodeB")) type=2;
    else type=3;
    
    String[] oids=new String[]{".1.3.6.1.4.1.3646.1300.7.1.16.6.2.1.5."+type+"."+SNMPUtil.strToOid(fileName)};
    
    SnmpVar[] vals=new SnmpVar[] {
      new SnmpInt(1)
    };
    
    try {
      miniDslamUtil.setValues(oids,vals,SNMPUtil.SET_SCALAR_VALUE,"Delete File");
    }
    catch (Exception exp) {
      setNormalCursor();
    }
  }
  
  /**
   * Any click enables Delete. Copy is enabled only for rows whose partition starts with opCode, so
   * cfg files cannot be copied.
   */
  public void jTable1_mouseClicked(MouseEvent e) {
    if (!deleteBtn.isEnabled()) deleteBtn.setEnabled(true);
    int row = jTable1.getSelectedRow();
    if (jTable1.getValueAt(row,0).toString().startsWith("opCode")) copyBtn.setEnabled(true);
    else copyBtn.setEnabled(false);
  }
  
  /**
   * Makes the field beside the Master opCodeB box editable only while that box is ticked.
   */
  public void jCheckBox2_actionPerformed(ActionEvent e) {
    jTextField4.setEditable(jCheckBox2.isSelected());
  }
  
  /**
   * Clears all four destinations so each Copy starts from a blank dialog; it does not re-enable
   * any controls.
   */
  private void disableDlgScreen() {
    jCheckBox1.setSelected(false);
    jCheckBox2.setSelected(false);
    jCheckBox3.setSelected(false);
    jCheckBox4.setSelected(false);
    jTextField3.setEditable(false);
    jTextField3.setText("");
    jTextField4.setEditable(false);
    jTextField4.setText("");
    jTextField5.setEditable(false);
    jTextField5.setText("");
    jTextField6.setEditable(false);
    jTextField6.setText("");
  }
  
  /**
   * Fills the source from the selected row and pre-ticks the destination on the other opCode
   * partition with the same name. An opCodeA file defaults to Master opCodeB, and an opCodeB file
   * to Master opCodeA. copyDlg is modal, so setVisible blocks until the dialog is hidden, and the
   * progress bar is reset only after it closes.
   */
  public void copyBtn_actionPerformed(ActionEvent e) {
    disableDlgScreen();
    int row = jTable1.getSelectedRow();
    String partition=jTable1.getValueAt(row,0).toString();
    String fileName=jTable1.getValueAt(row,1).toString();
    jTextField1.setText(partition);
    jTextField2.setText(fileName);
    if (partition.startsWith("opCodeA")) {
      jCheckBox2.setSelected(true);
      jTextField4.setEditable(true);
      jTextField4.setText(fileName);
    }
    else if (partition.startsWith("opCodeB")) {
      jCheckBox1.setSelected(true);
      jTextField3.setEditable(true);
      jTextField3.setText(fileName);
    }
    copyDlg.setTitle("NE File System Copy");
    UIUtil.centerWindow(copyDlg);
    copyDlg.setVisible(true);    
    jProgressBar1.setValue(0);    
  }
  
  /**
   * Same pattern for the Master opCodeA box and its field.
   */
  public void jCheckBox1_actionPerformed(ActionEvent e) {
    jTextField3.setEditable(jCheckBox1.isSelected());
  }  
  
  /**
   * Hides the modal dialog, which lets copyBtn_actionPerformed continue.
   */
  public void cancelBtn_actionPerformed(ActionEvent e) {
      copyDlg.setVisible(false);
  }
  
  /**
   * Shows a modal warning with one default button over copyDlg's window; the answer is ignored.
   */
  public void showMessage(final String msg) {
        JOptionPane.showConfirmDialog(UIUtil.getWindow(copyDlg),msg,"Copy File",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
  }
  
  /**
   * Reads the copy status scalar once. A failed read shows the timeout or error text; a value
   * below 7 shows a failure message naming type and resets the bar. Both paths restore the cursor,
   * buttons and checkboxes, set field editability from the checkboxes, and return faild. A value
   * of 7 or more returns Successed. A non-numeric value throws NumberFormatException, which the
   * catch in okBtn_actionPerformed handles.
   */
  private String queryCopyResult(final String type) {
    Object result=miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.1.16.6.3.6.0",SNMPUtil.QUERY_TYPE_SCALAR);
    if(result==null || result instanceof SnmpNull) {      
      if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT) {
        SNMPUtil.showStatus(UIUtil.getFrame(copyPanel),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
      }
      else SNMPUtil.showStatus(UIUtil.getFrame(copyPanel),"Query Result",miniDslamUtil.getLastErrorString(),0);
      copyDlg.setCursor(UIUtil.getNormalCursor());
      okBtn.setEnabled(true);
      cancelBtn.setEnabled(true);
      jCheckBox1.setEnabled(true);
      jCheckBox2.setEnabled(true);
      jCheckBox3.setEnabled(true);
      jCheckBox4.setEnabled(true);
      jTextField3.setEditable(jCheckBox1.isSelected());
      jTextField4.setEditable(jCheckBox2.isSelected());
      jTextField5.setEditable(jCheckBox3.isSelected());
      jTextField6.setEditable(jCheckBox4.isSelected());
      return "faild";
    }
    else {
      int copyResult=Integer.parseInt(((SnmpVar)result).toString());
      if (copyResult<7) {
        showMessage(type+" Copy faild!");
        copyDlg.setCursor(UIUtil.getNormalCursor());
        okBtn.setEnabled(true);
        cancelBtn.setEnabled(true);        
        jCheckBox1.setEnabled(true);
        jCheckBox2.setEnabled(true);
        jCheckBox3.setEnabled(true);
        jCheckBox4.setEnabled(true);
        
        jTextField3.setEditable(jCheckBox1.isSelected());
        jTextField4.setEditable(jCheckBox2.isSelected());
        jTextField5.setEditable(jCheckBox3.isSelected());
        jTextField6.setEditable(jCheckBox4.isSelected());
        jProgressBar1.setValue(0);
        return "faild";
      }
    }    
    return "Successed";
  }
  
  /**
   * Gives the bar 30 steps per ticked destination, for example 60 for two boxes. It locks the
   * dialog before the copy thread starts, so the settings cannot change mid-run.
   */
  public void okBtn_actionPerformed(ActionEvent e) {
    int setTimeout=0;
    if (jCheckBox1.isSelected()) setTimeout+=30;
    if (jCheckBox2.isSelected()) setTimeout+=30;
    if (jCheckBox3.isSelected()) setTimeout+=30;
    if (jCheckBox4.isSelected()) setTimeout+=30;
    jProgressBar1.setMaximum(setTimeout);    
    okBtn.setEnabled(false);
    cancelBtn.setEnabled(false);
    jCheckBox1.setEnabled(false);
    jCheckBox2.setEnabled(false);
    jCheckBox3.setEnabled(false);
    jCheckBox4.setEnabled(false);
    jTextField3.setEditable(false);
    jTextField4.setEditable(false);
    jTextField5.setEditable(false);
    jTextField6.setEditable(false);
    // Runs off the event thread, so the 30-second waits do not freeze the dialog.
    new Thread(new Runnable() {
      public void run() {
        copyDlg.setCursor(UIUtil.getBusyCursor());            
        // The five scalars written together for each copy: source partition, source name,
        // destination partition, destination name, and a final integer that is 1 for the Master
        // boxes and 2 for the Standby boxes.
        String[] oids=new String[]{".1.3.6.1.4.1.3646.1300.7.1.16.6.3.1.0",".1.3.6.1.4.1.3646.1300.7.1.16.6.3.2.0",".1.3.6.1.4.1.3646.1300.7.1.16.6.3.3.0",".1.3.6.1.4.1.3646.1300.7.1.16.6.3.4.0",".1.3.6.1.4.1.3646.1300.7.1.16.6.3.5.0"};
        int partition=0;
        // The source partition is 1 for opCodeA, 2 for opCodeB and 0 otherwise.
        if (jTextField1.getText().trim().equals("opCodeA")) partition=1;
        else if (jTextField1.getText().trim().equals("opCodeB")) partition=2;
        String fileName=jTextField2.getText();
        int masterPartition=0;
        int standbyPartition=0;
        // masterPartition becomes 1 if box 1 or 3 is ticked, and standbyPartition becomes 2 if box
        // 2 or 4 is; each stays 0 otherwise. The A sets use masterPartition and the B sets use
        // standbyPartition.
        if(jCheckBox1.isSelected() || jCheckBox3.isSelected()) masterPartition=1;
        if(jCheckBox2.isSelected() || jCheckBox4.isSelected()) standbyPartition=2;
        String masterA=jTextField3.getText();
        String masterB=jTextField4.getText();
        String standbyA=jTextField5.getText();
        String standbyB=jTextField6.getText();
        
        SnmpVar[] valsForMasterA=new SnmpVar[] {
          new SnmpInt(partition),
          new SnmpString(fileName),
          new SnmpInt(masterPartition),
          new SnmpString(masterA),
          new SnmpInt(1)
        }; 
        
        SnmpVar[] valsForMasterB=new SnmpVar[] {
          new SnmpInt(partition),
          new SnmpString(fileName),
          new SnmpInt(standbyPartition),
          new SnmpString(masterB),
          new SnmpInt(1)
        };
        
        SnmpVar[] valsForStandbyA=new SnmpVar[] {
          new SnmpInt(partition),
          new SnmpString(fileName),
          new SnmpInt(masterPartition),
          new SnmpString(standbyA),
          new SnmpInt(2)
        };
        
        SnmpVar[] valsForStandbyB=new SnmpVar[] {
          new SnmpInt(partition),
          new SnmpString(fileName),
          new SnmpInt(standbyPartition),
          new SnmpString(standbyB),
          new SnmpInt(2)
        };
        
        Object result=null;
        int copyResult=0;
        String str="";
        try {
          // Copies run in a fixed order: box 1, 2, 3, then 4. Each one sends its set, waits 30
          // seconds in one-second steps, then checks the status. An interrupt ends the wait early.
          // A faild status returns at once, since queryCopyResult has already restored the
          // controls.
          if (jCheckBox1.isSelected()) {
            str="Master opCodeA";
            miniDslamUtil.setValues(oids,valsForMasterA,SNMPUtil.SET_MULTIPLE_VALUE,"File Copy A1");
            for (int i=1;i<=30;i++) {
              try {
                Thread.currentThread().sleep(1000);
              } catch (InterruptedException ex) {
                break;
              }
              jProgressBar1.setValue(i);
            }
            if (queryCopyResult(str).equals("faild")) return;
          }          
          
          if (jCheckBox2.isSelected()) {
            str="Master opCodeB";
            miniDslamUtil.setValues(oids,valsForMasterB,SNMPUtil.SET_MULTIPLE_VALUE,"File Copy B1");
            // Continues the bar from where the previous copy left it, for example from 30 to 60
            // after one earlier copy.
            int val=jProgressBar1.getValue();
            for (int i=1;i<=30;i++) {
              try {
                Thread.currentThread().sleep(1000);
              } catch (InterruptedException ex) {
                break;
              }
              jProgressBar1.setValue(val+i);
            }
            if (queryCopyResult(str).equals("faild")) return;
          }          
          
          if (jCheckBox3.isSelected()) {
            str="Standby opCodeA";
            miniDslamUtil.setValues(oids,valsForStandbyA,SNMPUtil.SET_MULTIPLE_VALUE,"File Copy A2");
            int val=jProgressBar1.getValue();
            for (int i=1;i<=30;i++) {
              try {
                Thread.currentThread().sleep(1000);
              } catch (InterruptedException ex) {
                break;
              }
              jProgressBar1.setValue(val+i);
            }
            if (queryCopyResult(str).equals("faild")) return;
          }          
          
          if (jCheckBox4.isSelected()) {
            str="Standby opCodeB";
            miniDslamUtil.setValues(oids,valsForStandbyB,SNMPUtil.SET_MULTIPLE_VALUE,"File Copy B2");
            int val=jProgressBar1.getValue();
            for (int i=1;i<=30;i++) {
              try {
                Thread.currentThread().sleep(1000);
              } catch (InterruptedException ex) {
                break;
              }
              jProgressBar1.setValue(val+i);
            }
            if (queryCopyResult(str).equals("faild")) return;
          }          
          // After all ticked copies the status is read once more; with no box ticked, this is the
          // only read.
          result=miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.7.1.16.6.3.6.0",SNMPUtil.QUERY_TYPE_SCALAR);
          
          if(result==null || result instanceof SnmpNull) {      
            if(miniDslamUtil.getLastErrorCode()==SNMPUtil.TIMEOUT) {
              SNMPUtil.showStatus(UIUtil.getFrame(copyPanel),"Query Result","Time out. Maybe device is unreachable or SNMP community is read only.",0);
            }
            else SNMPUtil.showStatus(UIUtil.getFrame(copyPanel),"Query Result",miniDslamUtil.getLastErrorString(),0);
            copyDlg.setCursor(UIUtil.getNormalCursor());
            okBtn.setEnabled(true);
            cancelBtn.setEnabled(true);        
            jCheckBox1.setEnabled(true);
            jCheckBox2.setEnabled(true);
            jCheckBox3.setEnabled(true);
            jCheckBox4.setEnabled(true);
            
            jTextField3.setEditable(jCheckBox1.isSelected());
            jTextField4.setEditable(jCheckBox2.isSelected());
            jTextField5.setEditable(jCheckBox3.isSelected());
            jTextField6.setEditable(jCheckBox4.isSelected());
            return;
          }
          else {
            copyResult=Integer.parseInt(((SnmpVar)result).toString());        
            // Only 7 fills the bar, reports success and closes the dialog; any other value leaves
            // the dialog open with its controls restored below.
            if (copyResult==7) {
              jProgressBar1.setValue(jProgressBar1.getMaximum());
              showMessage("Copy Successed!");
              copyDlg.setVisible(false);
            }
          }                
        }
        catch (Exception ex) {
          // An exception from a set or a status read restores the cursor, OK and Cancel here, and
          // then the full restore below runs as well.
          copyDlg.setCursor(UIUtil.getNormalCursor());
          okBtn.setEnabled(true);
          cancelBtn.setEnabled(true);
          ex.printStackTrace();
        }        
        
        // Reached after success, after a final status other than 7, or after an exception;
        // restores checkbox and field state so the dialog can be used again.
        copyDlg.setCursor(UIUtil.getNormalCursor());
        okBtn.setEnabled(true);
        cancelBtn.setEnabled(true);        
        jCheckBox1.setEnabled(true);
        jCheckBox2.setEnabled(true);
        jCheckBox3.setEnabled(true);
        jCheckBox4.setEnabled(true);
        
        jTextField3.setEditable(jCheckBox1.isSelected());
        jTextField4.setEditable(jCheckBox2.isSelected());
        jTextField5.setEditable(jCheckBox3.isSelected());
        jTextField6.setEditable(jCheckBox4.isSelected());
      }
    }).start();;
  }
  
  /**
   * The Standby opCodeA box controls its field's editability.
   */
  public void jCheckBox3_actionPerformed(ActionEvent e) {
    jTextField5.setEditable(jCheckBox3.isSelected());
  }
  
  /**
   * The Standby opCodeB box controls its field's editability.
   */
  public void jCheckBox4_actionPerformed(ActionEvent e) {
    jTextField6.setEditable(jCheckBox4.isSelected());
  }
}
