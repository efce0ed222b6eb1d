/*
 * Shows and edits the settings of the two trunk ports, NC-GE1 and NC-GE2 (interface indexes 21 and
 * 22), over SNMP, using a read-only table with Refresh, Modify, Commit and Export buttons. A
 * background thread, started by customInit or Refresh, reads six values per port in one multi-get.
 * It turns them into display strings and posts the rows to the table on the event thread. Modify
 * copies the selected row into a modal dialog; OK checks two device-wide values against subtend
 * mode, then sends a three-value SNMP set whose outcome reaches setResult, which closes the dialog
 * and queries again on success. customInit must run before Modify because it creates the dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.LinkStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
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
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

/**
 * One instance is the panel, the Runnable run by the query thread and the listener for set
 * results, so the table, the dialog and the SNMP helper are shared between the query thread and
 * the event thread.
 */
public class TrunkPortSetting_Screen extends JPanel
    implements CustomInterface, Runnable, ConfigResultListener {
	
  /**
   * Connection parameters filled by setProperties; customInit hands them to the SNMP helper and
   * the Commit button hands them to the commit dialog.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  /**
   * SNMP helper created at the end of jbInit; both the query thread and the event-thread handlers
   * use it, and destroy releases it.
   */
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Set by stopQueryThread and read by run after its query returns, so a stopped query drops its
   * results without touching the table.
   */
  private boolean isThreadStop = false;
  /**
   * Kept only so the export can add its default header from the same properties.
   */
  private Properties props = null;
  private int portMode = 0;

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
  JButton exportBtn = new JButton();
  JButton modifyBtn = new JButton();
  JButton refreshBtn = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTable jTable1 = new JTable();
  JButton commitBtn = new JButton();
  
  /**
   * Content of the modify dialog; it is built in jbInit but only placed into cfgDlg by
   * initCfgDialog.
   */
  JPanel cfgPanel = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  JButton cancelBtn = new JButton();
  JButton okBtn = new JButton();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  /**
   * Stays null until customInit creates it with the panel's frame as owner, so Modify and OK need
   * customInit to have run first.
   */
  JDialog cfgDlg = null;
  ButtonGroup buttonGroup1 = new ButtonGroup();
  
  JLabel jLabel3 = new JLabel();
  JRadioButton jRadioButton3 = new JRadioButton();
  JRadioButton jRadioButton4 = new JRadioButton();
  ButtonGroup buttonGroup2 = new ButtonGroup();
  JLabel jLabel4 = new JLabel();
  JRadioButton jRadioButton5 = new JRadioButton();
  JRadioButton jRadioButton6 = new JRadioButton();
  ButtonGroup buttonGroup3 = new ButtonGroup();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  
  
  
  /**
   * With no applet, the SNMP helper built in jbInit gets a null applet; main uses this form.
   */
  public TrunkPortSetting_Screen()
  {
    try
    {
      jbInit();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  public TrunkPortSetting_Screen(Applet applet)
  {
    this.applet = applet;
    try
    {
      jbInit();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  
  /**
   * Standalone harness: shows the panel in an 800x600 frame, then lets SNMPUtil.initForTest drive
   * it.
   */
  public static void main(String args[])
  {
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    TrunkPortSetting_Screen comp = new TrunkPortSetting_Screen();
    frame.setSize(800, 600);
    frame.getContentPane().add(comp, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
    SNMPUtil.initForTest(comp);
  }
  
  /**
   * Builds both the main panel and the dialog content, wires every button to its adapter, sets up
   * the table, then creates the SNMP helper last so it exists before any handler can fire.
   */
  private void jbInit() throws Exception
  {
	this.setLayout(borderLayout1);
	jPanel2.setBorder(border1);
	jPanel1.setBorder(border1);
	jPanel1.setLayout(borderLayout2);
	exportBtn.setText("Export");
	exportBtn.addKeyListener(new TrunkPortSetting_Screen_exportBtn_keyAdapter(this));
	exportBtn.addActionListener(new TrunkPortSetting_Screen_exportBtn_actionAdapter(this));
	modifyBtn.setText("Modify");
	modifyBtn.addKeyListener(new TrunkPortSetting_Screen_modifyBtn_keyAdapter(this));
	modifyBtn.addActionListener(new TrunkPortSetting_Screen_modifyBtn_actionAdapter(this));
	refreshBtn.setText("Refresh");
	refreshBtn.addKeyListener(new TrunkPortSetting_Screen_refreshBtn_keyAdapter(this));
	refreshBtn.addActionListener(new TrunkPortSetting_Screen_refreshBtn_actionAdapter(this));
	commitBtn.setText("Commit");
	commitBtn.addKeyListener(new TrunkPortSetting_Screen_commitBtn_keyAdapter(this));
	commitBtn.addActionListener(new TrunkPortSetting_Screen_commitBtn_actionAdapter(this));
	cfgPanel.setLayout(borderLayout3);
	cancelBtn.setText("Cancel");
	cancelBtn.addKeyListener(new TrunkPortSetting_Screen_cancelBtn_keyAdapter(this));
	cancelBtn.addActionListener(new TrunkPortSetting_Screen_cancelBtn_actionAdapter(this));
	okBtn.setMaximumSize(new Dimension(73, 25));
	okBtn.setMinimumSize(new Dimension(73, 25));
	okBtn.setPreferredSize(new Dimension(73, 25));
	okBtn.setText("OK");
	okBtn.addKeyListener(new TrunkPortSetting_Screen_okBtn_keyAdapter(this));
	okBtn.addActionListener(new TrunkPortSetting_Screen_okBtn_actionAdapter(this));
	jPanel4.setBorder(border1);
	jPanel3.setBorder(border1);
	jPanel3.setLayout(gridBagLayout1);
	jLabel1.setText("Slot-Port: ");
	jLabel2.setText("Admin State: ");
	jTextField1.setEditable(false);
	jRadioButton1.setText("Enable");
	jRadioButton1.addActionListener(new TrunkPortSetting_Screen_jRadioButton1_actionAdapter(this));
	jRadioButton2.setMaximumSize(new Dimension(71, 25));
	jRadioButton2.setMinimumSize(new Dimension(71, 25));
	jRadioButton2.setPreferredSize(new Dimension(71, 25));
	jRadioButton2.setText("Disable");
	jRadioButton2.addActionListener(new TrunkPortSetting_Screen_jRadioButton2_actionAdapter(this));
	jTable1.addMouseListener(new TrunkPortSetting_Screen_jTable1_mouseAdapter(this));
	// Radio pairs: 1/2 set Admin State, 3/4 set Use Mode and 5/6 set Auto-Negotiation; the button
	// groups added below make each pair exclusive.
	jLabel3.setText("Use Mode:");
	jRadioButton3.setMaximumSize(new Dimension(65, 25));
	jRadioButton3.setMinimumSize(new Dimension(65, 25));
	jRadioButton3.setPreferredSize(new Dimension(65, 25));
	jRadioButton3.setText("Uplink");
	jRadioButton4.setText("Subtend");
	jRadioButton4.addActionListener(new TrunkPortSetting_Screen_jRadioButton4_actionAdapter(this));
	jLabel4.setText("Auto-Negociation: ");
	jRadioButton5.setText("Enable");
	jRadioButton6.setText("Disable");
	jRadioButton6.addActionListener(new TrunkPortSetting_Screen_jRadioButton6_actionAdapter(this));
	jTable1.addFocusListener(new TrunkPortSetting_Screen_jTable1_focusAdapter(this));
	this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1);
    this.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(refreshBtn);
    jPanel2.add(modifyBtn);
    jPanel2.add(commitBtn);
    jPanel2.add(exportBtn);
	jPanel4.add(okBtn);
	jPanel4.add(cancelBtn);
    
    this.initTable();
    
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    buttonGroup2.add(jRadioButton3);
    buttonGroup2.add(jRadioButton4);
    buttonGroup3.add(jRadioButton5);
    buttonGroup3.add(jRadioButton6);
    cfgPanel.add(jPanel3, BorderLayout.CENTER);
    cfgPanel.add(jPanel4, BorderLayout.SOUTH);

    // The dialog grid has labels in column 0, the first choice of each pair in column 1 and the
    // second choice in column 2; the Slot-Port field spans columns 1 and 2.
    jPanel3.add(jRadioButton1,        new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(40, 25, 0, 0), 2, 0));
    jPanel3.add(jRadioButton3,           new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(25, 25, 0, 0), 2, 0));
    jPanel3.add(jRadioButton5,           new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(25, 25, 30, 0), 2, 0));
    jPanel3.add(jLabel1,    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(28, 40, 0, 47), 0, 0));
    jPanel3.add(jLabel2,   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(40, 40, 0, 28), 0, 0));
    jPanel3.add(jLabel3,             new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(25, 40, 0, 41), 0, 0));
    jPanel3.add(jLabel4,            new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(25, 40, 30, 0), 0, 0));
    jPanel3.add(jTextField1,  new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(28, 25, 0, 40), 181, 0));
    jPanel3.add(jRadioButton2, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
          ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(40, 50, 0, 40), 2, 0));
    // Subtend spans rows 2 and 3 with a 75-pixel bottom inset, which places it level with Uplink
    // while keeping the grid rows aligned.
    jPanel3.add(jRadioButton4,                      new GridBagConstraints(2, 2, 1, 2, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(25, 50, 75, 40), 2, 0));
    jPanel3.add(jRadioButton6,     new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(25, 50, 30, 40), 2, 0));
    UIUtil.setAllComponentFont(this);
	UIUtil.setAllComponentFont(cfgPanel);
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    // Registering this panel means the outcome of modifySetting's SNMP set comes back through
    // setResult.
    miniDslamUtil.setConfigResultListener(this);
  }
  
  /**
   * Runs from customInit and again on each Modify; the fixed 480x350 size set after pack replaces
   * the packed size, and the modal flag makes setVisible(true) block until the dialog is hidden.
   */
  void initCfgDialog()
  {
	cfgDlg.getContentPane().add(cfgPanel);
	cfgDlg.setModal(true);
	cfgDlg.pack();
	cfgDlg.setSize(480, 350);
	UIUtil.centerWindow(cfgDlg);
  }
  
  void initTable() {
    // No cell can be edited in place; every change goes through the modify dialog.
    jTable1.setModel(new DefaultTableModel(){
        public boolean isCellEditable(int r, int c)
        {
            return false;
        }
    });
    ((DefaultTableModel)jTable1.getModel()).setColumnIdentifiers(new String[] {
        "No.", "Slot-Port", "Admin State", "Oper State", "Medium", "Speed", "Auto-Negotiation", "Use-Mode"});
  
    // Column 2 (Admin State) and column 3 (Oper State) get status renderers; the other six columns
    // share the multi-colour renderer.
    for(int i=0; i<jTable1.getColumnCount(); i++) {
        if(i==2) {
            jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());            
        } else if (i==3) {
            jTable1.getColumnModel().getColumn(i).setCellRenderer(new LinkStatusCellRenderer()); 
        } else {
            jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        }
    }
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
   * Covers the dialog's OK and Cancel as well as the four main buttons, so the busy phase of a
   * query or a set disables them all.
   */
  public void setBtnState(boolean enable)
  {
    refreshBtn.setEnabled(enable);
    commitBtn.setEnabled(enable);
    modifyBtn.setEnabled(enable);
    exportBtn.setEnabled(enable);
    
    okBtn.setEnabled(enable);
    cancelBtn.setEnabled(enable);
  }
  
  /**
   * Setting the row count to zero removes every row but keeps the eight columns.
   */
  public void clearScreen() {
    ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
  }

  public void setProperties(Properties props)
  {
    this.props = props;
    po.setParameters(props);
  }

  /**
   * Uplink is preselected, the dialog is created and laid out, old rows are cleared, and the SNMP
   * helper gets the parameters before the first query starts.
   */
  public void customInit(Applet applet)
  {
    jRadioButton3.setSelected(true);
	cfgDlg = new JDialog(UIUtil.getFrame(this));
    initCfgDialog();
    clearScreen();
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }

  /**
   * Listeners are removed and the query thread is stopped before the SNMP helper releases its
   * resources, so no handler or thread uses a released helper.
   */
  public void destroy()
  {
    RemoveListener.removeAllListener(this);
    RemoveListener.removeAllListener(cfgPanel);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }
  
  /**
   * Clears the stop flag before starting, so a thread started after stopQueryThread keeps and
   * shows its results.
   */
  public void startQueryThread()
  {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * Interrupting wakes a thread blocked in its query; the flag then makes run return without
   * filling the table.
   */
  public void stopQueryThread()
  {
    isThreadStop = true;
    if(queryThread != null)
      queryThread.interrupt();
    queryThread = null;
  }

  /**
   * Queries the settings of the two trunk ports (interface indexes 21 and 22)
   * and fills the table with one row per port.
   */  
  public void run()
  {   
    // Posted before the query runs; the event queue keeps order, so the table is cleared and the
    // widths set before any row posted later is added.
    SwingUtilities.invokeLater(new Runnable(){
      public void run(){
    setBusyCursor();
    setBtnState(false);
        clearScreen();
        jTable1.getColumnModel().getColumn(0).setMinWidth(0);
        jTable1.getColumnModel().getColumn(0).setMaxWidth(500);
        jTable1.getColumnModel().getColumn(0).setPreferredWidth(35);
        
        jTable1.getColumnModel().getColumn(1).setMinWidth(0);
        jTable1.getColumnModel().getColumn(1).setMaxWidth(500);
        jTable1.getColumnModel().getColumn(1).setPreferredWidth(80);
        
        jTable1.getColumnModel().getColumn(2).setMinWidth(0);
        jTable1.getColumnModel().getColumn(2).setMaxWidth(500);
        jTable1.getColumnModel().getColumn(2).setPreferredWidth(80);
        
        jTable1.getColumnModel().getColumn(3).setMinWidth(0);
        jTable1.getColumnModel().getColumn(3).setMaxWidth(500);
        jTable1.getColumnModel().getColumn(3).setPreferredWidth(80);
        
        jTable1.getColumnModel().getColumn(4).setMinWidth(0);
        jTable1.getColumnModel().getColumn(4).setMaxWidth(500);
        jTable1.getColumnModel().getColumn(4).setPreferredWidth(55);
        
        jTable1.getColumnModel().getColumn(5).setMinWidth(0);
        jTable1.getColumnModel().getColumn(5).setMaxWidth(500);
        jTable1.getColumnModel().getColumn(5).setPreferredWidth(60);
      }
    });
        
    try
    {
      // Six columns per port, in this order: admin, oper, medium, speed, auto-negotiation and use
      // mode.
      String oids[] = new String[] {
                ".1.3.6.1.2.1.2.2.1.7", //adminStatus  
            ".1.3.6.1.2.1.2.2.1.8", //OperStatus  
            ".1.3.6.1.4.1.3646.1300.7.1.23.2.1.2", //NetConfigModuleFiberCopper
            ".1.3.6.1.2.1.2.2.1.5",    //NC Data Speed      
            ".1.3.6.1.4.1.3646.1300.7.1.23.2.1.1", //AutoNegotiate  
            ".1.3.6.1.4.1.3646.1300.7.1.23.4.1.1" //Use Mode    
        };
            // Twelve OIDs: the port-21 block then the port-22 block, so the value for OID k of row
            // i sits at vars[k + i*6], e.g. NC-GE2's admin state is vars[6].
            String oidsWithIndex[] = new String[]{
                oids[0] + ".21",
                oids[1] + ".21",
                oids[2] + ".21",
                oids[3] + ".21",
                oids[4] + ".21",
                oids[5] + ".21",
                oids[0] + ".22",
                oids[1] + ".22",
                oids[2] + ".22",
                oids[3] + ".22",
                oids[4] + ".22",
                oids[5] + ".22"
            };      
            
      Object obj = miniDslamUtil.queryValues(oidsWithIndex, null, SNMPUtil.QUERY_TYPE_MULTI);
      if(isThreadStop) {
        return;
      }
      // A null or SnmpNull result means the query failed; the timeout case gets a fixed message,
      // any other error shows the helper's last error text, and only Refresh is enabled again.
      if(obj == null || obj instanceof SnmpNull) {
        SwingUtilities.invokeLater(new Runnable(){
          public void run(){
        if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
          SNMPUtil.showStatus(UIUtil.getFrame(TrunkPortSetting_Screen.this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
          refreshBtn.setEnabled(true);
        } else {
          SNMPUtil.showStatus(UIUtil.getFrame(TrunkPortSetting_Screen.this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
        }
        refreshBtn.setEnabled(true);
        setNormalCursor();
          }
        });
        return;
      }
      
      SnmpVar vars[] = (SnmpVar[])obj;
            
      final DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
      // 12 OIDs / 6 per port gives two rows, i = 0 and 1.
      for(int i=0; i<oidsWithIndex.length/oids.length; i++) {
        String row[] = new String[jTable1.getColumnCount()];
        
        row[0] = String.valueOf(i+1);   // No. 1~2
        // Produces "NC-GE1" and "NC-GE2"; modifyBtn_actionPerformed and modifySetting read the
        // port back from these exact strings.
        row[1] = "NC-GE" + String.valueOf(i+1);
              
        // A value of 1 reads as Enable; every other value reads as Disable.
        if(vars[0+i*oids.length].toString().equals("1")){
                    row[2] = "Enable"; 
                }else{
                    row[2] = "Disable"; 
                }
                
        if(vars[1+i*oids.length].toString().equals("1")){  
                    row[3] = "Up"; 
                }else {
                    row[3] = "Down"; 
                }
        // Medium 1 is Fiber, 2 is Copper, and anything else, including 0, is N/A.
        if(vars[2+i*oids.length].toString().equals("1")){
                    row[4] = "Fiber";
                }else if(vars[2+i*oids.length].toString().equals("2")){
                    row[4] = "Copper";
                }else{
                    row[4] = "N/A";
                }
        // A medium of 0 blanks the speed; otherwise, e.g., 100000000 gives "100Mbps" and
        // 1000000000 gives "1Gbps" (integer division truncates).
        if(vars[2+i*oids.length].toString().equals("0")) {
          row[5] = "N/A";
        } else {
          int speed = Integer.parseInt(vars[3+i*oids.length].toString());
          if(speed<1000000000){
              row[5] = speed/1000000 + "Mbps";
          }else{
                        row[5] = speed/1000000000 + "Gbps";
          }
        }
        if(vars[4+i*oids.length].toString().equals("1")){
          row[6] ="Enable";
        }else{
          row[6] ="Disable";
        }
        // Use mode 2 shows as Uplink and any other value as Subtend; modifySetting writes back
        // with the same mapping.
        if(vars[5+i*oids.length].toString().equals("2")){
          row[7] ="Uplink";
        }else{
          row[7] ="Subtend";
        }
        // Each row goes to the event thread in its own task; the row array needs a final reference
        // for the anonymous Runnable.
        final String[] addedRow = row;
        SwingUtilities.invokeLater(new Runnable(){
          public void run(){
            model.addRow(addedRow);
          }
        });
      }
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
    // Re-enables every button except Modify, which stays off until the table gains focus with a
    // row selected.
    SwingUtilities.invokeLater(new Runnable(){
      public void run(){
    setBtnState(true);
    modifyBtn.setEnabled(false);
    refreshBtn.requestFocus();
    setNormalCursor();
      }
    });
  }

  /**
   * Re-enables all buttons first, which undoes modifySetting's disabling of OK and Cancel. On
   * failure the dialog stays open for another try; on success it is hidden and the table is
   * queried again.
   */
  public void setResult(ConfigResultEvent cr)
  {  
    setBtnState(true);
    Vector result = SNMPUtil.getConfigResult(cr);
    if(!SNMPUtil.isConfigSuccess(result)) {
      if(SNMPUtil.isTimeOut(result)) {
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
      } else {
        SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), result);
      }
      setNormalCursor();
    } else {
      cfgDlg.setVisible(false);
      startQueryThread();
    }
  }

  
  /**
   * Reached only from OK after its conflict checks pass. It builds one SET of three values for the
   * port shown in the Slot-Port field.
   */
  public void modifySetting()
    {  
   // Only an explicit Yes goes on; No or closing the confirm box aborts the change.
   if(JOptionPane.showConfirmDialog(cfgDlg, "Are you sure to modify the data?", "Modify", 
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) != JOptionPane.YES_OPTION)
        {
           return ;
        }
        setBusyCursor();
        // OK and Cancel stay disabled until setResult runs setBtnState(true).
        okBtn.setEnabled(false);
        cancelBtn.setEnabled(false);
        SnmpVar vars[] = null;
        String oids[] = null;
        // Port 21 is the default when the field ends in neither "GE1" nor "GE2".
        int index = 21;
        int adminstate = 1;
        int usemode = 1;
        int autonegoier = 1;
        if(jTextField1.getText().endsWith("GE1")){
           index = 21;
       }else if(jTextField1.getText().endsWith("GE2")){
            index = 22;
        }
        // Enable writes 1 and Disable writes 2, matching the decode in run.
        if(jRadioButton1.isSelected()){
            adminstate = 1;
        }else{
            adminstate = 2;
        }
       if(jRadioButton5.isSelected()){
            autonegoier = 1;
        }else {  
            autonegoier = 2;
        }
        // Uplink writes 2 and Subtend writes 1, so the value read back shows the same choice in
        // the table.
        if(jRadioButton3.isSelected()){
            usemode = 2;
        }else {
           usemode = 1;
        }          
        // Values pair with the OIDs below by position; for NC-GE2, enabled admin state writes 1 to
        // the admin-state OID ending in ".22".
        vars = new SnmpVar[] {
                new SnmpInt(adminstate), //"Admin State: " jRadioButton1
                new SnmpInt(autonegoier), //"Auto-Negotiation" 
                new SnmpInt(usemode) //"UserMode: " 
            };
        oids = new String[] {
                ".1.3.6.1.2.1.2.2.1.7." + String.valueOf(index), 
                ".1.3.6.1.4.1.3646.1300.7.1.23.2.1.1." + String.valueOf(index),  
                ".1.3.6.1.4.1.3646.1300.7.1.23.4.1.1." + String.valueOf(index)
          };
    try
    {
      // The result is reported through the listener registered in jbInit, i.e. setResult; an
      // exception here only restores the cursor.
      miniDslamUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Trunk Port Setting");
    }
    catch(Exception ex) {
      setNormalCursor();
    }
  }

  //mouse clicked(double):modify
  public void jTable1_mouseClicked(MouseEvent e)
  {
    // A double-click acts like Modify, but only while the Modify button is enabled, i.e. after
    // focus with a selected row.
    if(e.getClickCount() >= 2 && modifyBtn.isEnabled()) {
      modifyBtn_actionPerformed(null);
       
    }
  }

  /**
   * Loads the selected row into the dialog: column 1 goes to the field, column 2 to Admin State,
   * column 7 to Use Mode and column 6 to Auto-Negotiation, each matched against the strings run
   * writes.
   */
  public void modifyBtn_actionPerformed(ActionEvent e)
  { 
    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    int selected = jTable1.getSelectedRow();
    
    jTextField1.setText((String)(model.getValueAt(selected, 1))); //Slot-Port: 
    if( ((String)(model.getValueAt(selected, 2))).equals("Enable")){
        jRadioButton1.setSelected(true);//Enable
    }else{
        jRadioButton2.setSelected(true);//Disable
    }
    
    if( ((String)(model.getValueAt(selected, 7))).equals("Uplink")){
        jRadioButton3.setSelected(true);//"Uplink"
    }else{
        jRadioButton4.setSelected(true);//"Subtend"
    }
    if( ((String)(model.getValueAt(selected, 6))).equals("Enable")){
        jRadioButton5.setSelected(true);
    }else{
        jRadioButton6.setSelected(true);
    }
    int index = 0;
    if (( (String)(model.getValueAt(selected, 1)) ).equals("NC-GE1"))  {
    	   index = 21;
    }else if(((String)(model.getValueAt(selected, 1))).equals("NC-GE2")){
           index = 22;
    }

    // NC-GE1 is locked to Uplink: Subtend is disabled and Uplink forced on, whatever the table
    // showed; for NC-GE2 Subtend is enabled again.
    if(( (String)(model.getValueAt(selected, 1)) ).equals("NC-GE1")) {
       jRadioButton4.setEnabled(false);
       jRadioButton3.setSelected(true);
    }else{
        jRadioButton4.setEnabled(true);
    }
    
   // Re-lays out the dialog, then shows it modally; the call returns when Cancel or a successful
   // setResult hides it.
   this.initCfgDialog();
   cfgDlg.setTitle("Trunk Port Setting");
   cfgDlg.setVisible(true);
  }

  public void refreshBtn_actionPerformed(ActionEvent e)
  {  
    startQueryThread();
  }

  public void commitBtn_actionPerformed(ActionEvent e)
  {
    // The commit dialog gets the same parameters as this screen; destroy runs after commit
    // returns.
    CommitDialog commitDlg = new CommitDialog(UIUtil.getFrame(this), applet);
    commitDlg.setParameterObject(po);
    commitDlg.commit();
    commitDlg.destroy();
  }

  public void exportBtn_actionPerformed(ActionEvent e)
  {
    // Export data starts with a row of column names followed by each table row as held in the
    // model.
    ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
    exportDlg.addExportHeader("Title", "Trunk Port Setting List");
    exportDlg.addDefaultExportHeader(props);
    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    Vector dataContent = model.getDataVector();
    Vector exportData = new Vector();
    Vector columnName = new Vector();
    for(int i=0; i<model.getColumnCount(); i++) {
      columnName.add(model.getColumnName(i));
    }
    exportData.add(columnName);
    for(int i=0; i<dataContent.size(); i++) {
      exportData.add(dataContent.get(i));
    }
    exportDlg.setExportData(exportData);
    exportDlg.setVisible(true);
  }
  
  /**
   * Enter on a focused button clicks it only while it is enabled; the other keyReleased handlers
   * work the same way.
   */
  void refreshBtn_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
      refreshBtn.doClick();
    }
  }

  void modifyBtn_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled()) {
      modifyBtn.doClick();
    }
  }

  void commitBtn_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()) {
      commitBtn.doClick();
    }
  }

  void exportBtn_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()) {
      exportBtn.doClick();
    }
  }

  /**
   * Reads two device-wide scalar values before any change. On query failure it shows the timeout
   * or error text and sends nothing.
   */
  public void okBtn_actionPerformed(ActionEvent e)
  {
    String oids[] = { 
        ".1.3.6.1.4.1.3646.1300.7.1.17.1.0",
        ".1.3.6.1.4.1.3646.1300.7.13.3.0",
    };
    Object obj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
        if(obj==null || obj instanceof SnmpNull ) {
            if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            } else {
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), 0);
            }
            refreshBtn.setEnabled(true);
            setNormalCursor();
            return;
        }
        SnmpVar[] vars = (SnmpVar[])obj;
        // Only Subtend is checked: a first value of 1 gives the RSTP warning, and a second value
        // of 1 or 3 gives the Link Aggregation warning. Either warning returns without sending,
        // leaving the dialog open.
        if( (vars[0].toString().equals("1")) && jRadioButton4.isSelected()){
        	JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "'Subtending Trunk Port' and 'RSTP' are exclusive!", "Link Aggregation", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null) ;
        	setNormalCursor();
            return;
        }else if((vars[1].toString().equals("1")|| vars[1].toString().equals("3") )&& jRadioButton4.isSelected()){
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "'Subtending Trunk Port' and 'Link Aggregation' are exclusive!", "Link Aggregation", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null) ;
            setNormalCursor();
            return;
        }else{
        	this.modifySetting();
        }
   }

  void okBtn_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled()) {
      okBtn.doClick();
    }
  }

  /**
   * Hides the dialog without sending anything, which also returns the modal setVisible call in
   * modifyBtn_actionPerformed.
   */
  public void cancelBtn_actionPerformed(ActionEvent e)
  {
    cfgDlg.setVisible(false);
  }

  void cancelBtn_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled()) {
      cancelBtn.doClick();
    }
  }

  /**
   * Focus with a selected row is the only place Modify is enabled again after a query.
   */
  public void jTable1_focusGained(FocusEvent e)
  {
    if(jTable1.getSelectedRow() != -1) {
      modifyBtn.setEnabled(true);
    }
  }

  /**
   * Modify is disabled only when focus leaves with no row selected, so a selection keeps it usable
   * from the button.
   */
  public void jTable1_focusLost(FocusEvent e)
  {
    if(jTable1.getSelectedRow() == -1) {
      modifyBtn.setEnabled(false);
    }
  }

  public void jRadioButton6_actionPerformed(ActionEvent e)
  {

  }

  public void jRadioButton1_actionPerformed(ActionEvent e)
  {

  }

  public void jRadioButton2_actionPerformed(ActionEvent e)
  {

  }

  public void jRadioButton4_actionPerformed(ActionEvent e)
  {

  }
}
