/*
 * Shows and edits the two trunk ports NC-GE1 and NC-GE2, which are interface indexes 21 and 22. A
 * background thread, started by customInit or Refresh, reads six SNMP values per port through the
 * shared SNMPUtil, turns them into display strings and queues table rows onto the event thread.
 * Modify copies the selected row's strings into a modal dialog. OK first reads two device-wide
 * values to reject a Subtend choice that conflicts with them, then modifySetting confirms and
 * sends one multi-value SNMP set. The set's outcome arrives in setResult, which on success hides
 * the dialog and starts a fresh query.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

public class TrunkPortSetting_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
  /**
   * Filled by setProperties; the same object goes to the SNMP helper in customInit and to the
   * commit dialog in commitBtn_actionPerformed.
   */
  private ParameterObject po = new ParameterObject();
  private Applet applet = null;
  /**
   * Built in jbInit with this screen registered as its config-result listener, so sets sent by
   * modifySetting report back through setResult.
   */
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  /**
   * Set by stopQueryThread; run checks it only once, right after the query returns, and then
   * leaves without touching the table.
   */
  private boolean isThreadStop = false;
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
   * Created in customInit, not at construction, so initCfgDialog and the dialog handlers need
   * customInit to have run first.
   */
  JDialog cfgDlg;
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

  public TrunkPortSetting_Screen()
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
   * The applet kept here is passed to the SNMPUtil constructor in jbInit and to the commit dialog.
   */
  public TrunkPortSetting_Screen(Applet _applet)
  {
    applet = _applet;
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
   * Standalone harness: shows the screen in an 800 by 600 frame that pack then resizes to fit, and
   * calls SNMPUtil.initForTest on it after the frame is visible.
   */
  public static void main(String[] args)
  {
    JFrame f = new JFrame();
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    TrunkPortSetting_Screen screen = new TrunkPortSetting_Screen();
    f.setSize(800,600);
    f.getContentPane().add(screen, BorderLayout.CENTER);
    f.pack();
    f.setVisible(true);
    SNMPUtil.initForTest(screen);
  }

  /**
   * Builds both the main panel and cfgPanel, which initCfgDialog later places in the dialog. The
   * radio buttons are grouped in pairs so that each pair holds one choice: admin state, use mode
   * and auto-negotiation. The SNMP helper is created last.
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
    jPanel1.add(jScrollPane1,  BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel2,  BorderLayout.SOUTH);
    jPanel2.add(refreshBtn, null);
    jPanel2.add(modifyBtn, null);
    jPanel2.add(commitBtn, null);
    jPanel2.add(exportBtn, null);
    jPanel4.add(okBtn, null);
    jPanel4.add(cancelBtn, null);
    // Must run before any column is looked up by index, since renderers and widths are set on the
    // columns of the model it installs.
    initTable();
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    buttonGroup2.add(jRadioButton3);
    buttonGroup2.add(jRadioButton4);
    buttonGroup3.add(jRadioButton5);
    buttonGroup3.add(jRadioButton6);
    cfgPanel.add(jPanel3, BorderLayout.CENTER);
    cfgPanel.add(jPanel4, BorderLayout.SOUTH);
    // Grid: column 0 holds the labels, columns 1 and 2 hold the first and second choice of each
    // row, and row 0 holds the read-only slot-port field spanning both choice columns.
    jPanel3.add(jRadioButton1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(40, 25, 0, 0), 2, 0));
    jPanel3.add(jRadioButton3, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(25, 25, 0, 0), 2, 0));
    jPanel3.add(jRadioButton5, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(25, 25, 30, 0), 2, 0));
    jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(28, 40, 0, 47), 0, 0));
    jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(40, 40, 0, 28), 0, 0));
    jPanel3.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(25, 40, 0, 41), 0, 0));
    jPanel3.add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(25, 40, 30, 0), 0, 0));
    jPanel3.add(jTextField1, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(28, 25, 0, 40), 181, 0));
    jPanel3.add(jRadioButton2, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(40, 50, 0, 40), 2, 0));
    jPanel3.add(jRadioButton4, new GridBagConstraints(2, 2, 1, 2, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(25, 50, 75, 40), 2, 0));
    jPanel3.add(jRadioButton6, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(25, 50, 30, 40), 2, 0));
    UIUtil.setAllComponentFont(this);
    UIUtil.setAllComponentFont(cfgPanel);
    miniDslamUtil = new SNMPUtil(applet);
    SNMPUtil.setDebug(IPDSLAMConstants.debug);
    // From here on, any set sent by this helper calls back into setResult.
    miniDslamUtil.setConfigResultListener(this);
  }

  /**
   * The fixed 480 by 350 size set after pack overrides the packed size. modifyBtn_actionPerformed
   * calls this before each showing, so the size and centring are reset every time.
   */
  void initCfgDialog()
  {
    cfgDlg.getContentPane().add(cfgPanel);
    cfgDlg.setModal(true);
    cfgDlg.pack();
    cfgDlg.setSize(480,350);
    UIUtil.centerWindow(cfgDlg);
  }

  /**
   * Cells are read-only to the user, and rows come only from run. Column positions matter: run
   * writes rowdata by index, modifyBtn_actionPerformed reads indexes 1, 2, 6 and 7, and columns 2
   * and 3 get the state renderers, so reordering the header list means updating all three.
   */
  void initTable()
  {
    jTable1.setModel(new DefaultTableModel()
    {
      public boolean isCellEditable(int row, int column)
      {
        return false;
      }
    });
    ((DefaultTableModel)jTable1.getModel()).setColumnIdentifiers(new String[]
            { "No.", "Slot-Port", "Admin State", "Oper State", "Medium", "Speed", "Auto-Negotiation", "Use-Mode" });
    for(int i = 0; i < jTable1.getColumnCount(); i++)
    {
      if (i == 2)
        jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
      else if (i == 3 )
        jTable1.getColumnModel().getColumn(i).setCellRenderer(new LinkStatusCellRenderer());
      else
        jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
    }
  }

  public void setBusyCursor()
  {
    this.setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor()
  {
    this.setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Switches every action button on the screen and in the dialog at once; run turns them off while
   * querying, and setResult turns them back on.
   */
  public void setBtnState(boolean b)
  {
    refreshBtn.setEnabled(b);
    commitBtn.setEnabled(b);
    modifyBtn.setEnabled(b);
    exportBtn.setEnabled(b);
    okBtn.setEnabled(b);
    cancelBtn.setEnabled(b);
  }

  /**
   * Removes every row but keeps the columns and their renderers.
   */
  public void clearScreen()
  {
    ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
  }

  public void setProperties(Properties _props)
  {
    props = _props;
    po.setParameters(_props);
  }

  /**
   * Order matters: Uplink is preselected, the dialog is created with the frame found from this
   * panel and laid out, and the parameter object reaches the SNMP helper before the first query
   * thread starts.
   */
  public void customInit(Applet param)
  {
    jRadioButton3.setSelected(true);
    cfgDlg = new JDialog(UIUtil.getFrame(this));
    initCfgDialog();

    clearScreen();
    miniDslamUtil.setParameterObject(po);
    startQueryThread();
  }

  /**
   * Listeners are removed from both panels, the query thread is flagged and interrupted, and then
   * the SNMP helper releases its resources.
   */
  public void destroy()
  {
    RemoveListener.removeAllListener(this);
    RemoveListener.removeAllListener(cfgPanel);
    stopQueryThread();
    miniDslamUtil.releaseResources();
  }

  /**
   * Clears the stop flag first, so a thread started after stopQueryThread runs normally; each call
   * creates a new thread that runs this object's run.
   */
  public void startQueryThread()
  {
    isThreadStop = false;
    queryThread = null;
    queryThread = new Thread(this);
    queryThread.start();
  }

  /**
   * The flag is set before the interrupt so that, if the query still returns, run sees it and
   * leaves. Once the reference is cleared, a later call only sets the flag.
   */
  public void stopQueryThread()
  {
    isThreadStop = true;
    if(queryThread != null)
      queryThread.interrupt();

    queryThread = null;
  }

  /**
   * This runs off the event thread and hands its Swing updates to the event thread. Column widths
   * are re-applied on every refresh, and the last two columns keep their defaults.
   */
  public void run()
  {
    // Queued first, so on the event thread it clears the table before any addRow queued later in
    // this method, because invokeLater runs tasks in the order they were queued.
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
      // The order of these six OIDs fixes the offsets 0 to 5 used when reading varArr below.
      String[] baseOidArr =
        { 
          ".1.3.6.1.2.1.2.2.1.7",                  // ifAdminStatus
          ".1.3.6.1.2.1.2.2.1.8",                  // if operStatus
          ".1.3.6.1.4.1.3646.1300.6.1.23.2.1.2",   // port medium
          ".1.3.6.1.2.1.2.2.1.5",                  // ifSpeed
          ".1.3.6.1.4.1.3646.1300.6.1.23.2.1.1",   // ifAdminAutoNegotiation
          ".1.3.6.1.4.1.3646.1300.6.1.23.4.1.1"    // use mode
        };

      // Two ports times six OIDs gives 12 entries. In the loop, i picks the port and j the OID, so
      // index i*6+j holds OID j for interface 21+i; for example, oidArr[7] is the oper-status OID
      // with suffix .22.
      String[] oidArr = new String[baseOidArr.length * 2];

      // trunk ports NC-GE1 and NC-GE2 have interface indexes 21 and 22
      for(int i = 0; i < oidArr.length / baseOidArr.length; i++)
        for(int j = 0; j < baseOidArr.length; j++)
          oidArr[i * baseOidArr.length + j] = baseOidArr[j] + "." + (21 + i);

      // One multi-value query whose reply array is read in the same order as oidArr; it blocks
      // this background thread, not the event thread.
      Object resultObj = miniDslamUtil.queryValues(oidArr, null, SNMPUtil.QUERY_TYPE_MULTI);

      // Returning here skips the final task, so the buttons stay disabled and the cursor stays
      // busy.
      if(isThreadStop)
        return;

      // The error box tells a timeout apart from other errors. Only Refresh is re-enabled, because
      // the return below skips the final task that re-enables the other buttons.
      if(resultObj == null || resultObj instanceof SnmpNull)
      {
        SwingUtilities.invokeLater(new Runnable(){
          public void run(){
        if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
        {
          SNMPUtil.showStatus(UIUtil.getFrame(TrunkPortSetting_Screen.this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
          refreshBtn.setEnabled(true);
        }
        else
          SNMPUtil.showStatus(UIUtil.getFrame(TrunkPortSetting_Screen.this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
		refreshBtn.setEnabled(true);
        setNormalCursor();
          }
        });
        return;
      }

      SnmpVar[] varArr = (SnmpVar[])resultObj;
      String[] rowdata = null;

      // Fetched off the event thread but used only inside the queued tasks, which do the actual
      // addRow.
      final DefaultTableModel table = (DefaultTableModel)jTable1.getModel();

      for(int i = 0; i < oidArr.length / baseOidArr.length; i++)
      {
        // Eight strings per row, whose first two are fixed labels: row one is 1 and NC-GE1, row
        // two is 2 and NC-GE2.
        rowdata = new String[jTable1.getColumnCount()];
        rowdata[0] = String.valueOf(i + 1);
        rowdata[1] = "NC-GE" + String.valueOf(i + 1);

        // Each mapping compares the variable's text, and any value other than the one tested gets
        // the second label, so an admin status of 2 or 3 both show Disable.
        if (varArr[i* baseOidArr.length + 0].toString().equals("1"))
          rowdata[2] = "Enable";
        else
          rowdata[2] = "Disable";

        if (varArr[i* baseOidArr.length + 1].toString().equals("1"))
          rowdata[3] = "Up";
        else
          rowdata[3] = "Down";

        // Medium 1 shows Fiber, 2 shows Copper and anything else shows N/A.
        if ((varArr[i * baseOidArr.length + 2]).toString().equals("1"))
          rowdata[4] = "Fiber";
        else if((varArr[i * baseOidArr.length + 2]).toString().equals("2"))
          rowdata[4] = "Copper";
        else
          rowdata[4] = "N/A";

        // Speed shows N/A when offset 2 of this port, the medium value, is 0; otherwise the
        // ifSpeed text at offset 3 is parsed as an int.
        if ((varArr[i * baseOidArr.length + 2]).toString().equals("0"))
          rowdata[5] = "N/A";
        else
        {
          // Worked values: 100000000 gives 100Mbps, 1000000000 gives 1Gbps and 500000 gives 0Mbps,
          // because integer division drops the fraction. Text that does not parse, such as
          // 2500000000, which exceeds int, throws into the catch below; rows already queued stay,
          // the rest are skipped, and the final task still restores the buttons.
          int tmpspeed = Integer.parseInt(varArr[i * baseOidArr.length + 3].toString());
          if(tmpspeed < 1000000000)
            rowdata[5] = (tmpspeed / 1000000) + "Mbps";
          else
            rowdata[5] = (tmpspeed / 1000000000) + "Gbps";
        }

        if (varArr[i* baseOidArr.length + 4].toString().equals("1"))
          rowdata[6] = "Enable";
        else
          rowdata[6] = "Disable";

        // Use mode 2 shows Uplink and any other value shows Subtend; modifySetting writes the same
        // codes back, 2 for Uplink and 1 for Subtend.
        if (varArr[i* baseOidArr.length + 5].toString().equals("2"))
          rowdata[7] = "Uplink";
        else
          rowdata[7] = "Subtend";

        // A final copy is made on each pass because the anonymous task cannot capture the
        // reassigned rowdata.
        final String[] addedRow = rowdata;
        SwingUtilities.invokeLater(new Runnable(){
          public void run(){
            table.addRow(addedRow);
          }
        });
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    // Queued after every row addition, so the buttons come back only once the rows are in. Modify
    // stays off until the table gains focus with a row selected.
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
   * Callback for the set sent by modifySetting. On failure the dialog stays open with an error,
   * reported as a timeout or as per-variable results, so the user can retry. On success the dialog
   * closes and the table is reread from the device rather than updated locally; the query thread
   * then resets the cursor.
   */
  public void setResult(ConfigResultEvent evt)
  {
    setBtnState(true);
    Vector resultVector = SNMPUtil.getConfigResult(evt);
    if(!SNMPUtil.isConfigSuccess(resultVector))
    {
      if(SNMPUtil.isTimeOut(resultVector))
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
      else
        SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), resultVector);
      setNormalCursor();
    }
    else
    {
      cfgDlg.setVisible(false);
      startQueryThread();
    }
  }

  /**
   * Builds one set for the port named in the dialog field. The radio choices become codes: admin
   * state Enable 1, else 2; auto-negotiation Enable 1, else 2; use mode Uplink 2, else 1. For
   * NC-GE2 with Disable, Enable and Subtend, the values 2, 1 and 1 go to OIDs ending in .22.
   */
  public void modifySetting()
  {
    // Only an explicit Yes continues; No or closing the dialog aborts.
    if(JOptionPane.showConfirmDialog(cfgDlg, "Are you sure to modify the data?", "Modify", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION)
      return;

    setBusyCursor();
    okBtn.setEnabled(false);
    cancelBtn.setEnabled(false);

    // modify
    String[] oids = null;
    // Defaults to 21 when the field text ends with neither GE1 nor GE2.
    int portnum = 21;
    int adminStatus = 1;
    int autoNegStatus = 0;
    int useMode = 0;

    if (jTextField1.getText().endsWith("GE1"))
      portnum = 21;
    else if (jTextField1.getText().endsWith("GE2"))
      portnum = 22;

    if(jRadioButton1.isSelected())
      adminStatus = 1;
    else
      adminStatus = 2;

    if(jRadioButton5.isSelected())
      autoNegStatus = 1;
    else
      autoNegStatus = 2;

    if(jRadioButton3.isSelected())
      useMode = 2;
    else
      useMode = 1;

    // Values pair with oids by position, so the two arrays must keep the same order.
    SnmpVar[] newValueArr =
      {
              new SnmpInt(adminStatus), new SnmpInt(autoNegStatus),
              new SnmpInt(useMode)
      };

    oids = new String[]
    {
      ".1.3.6.1.2.1.2.2.1.7." +  String.valueOf(portnum), // ifAdminStatus
      ".1.3.6.1.4.1.3646.1300.6.1.23.2.1.1." + String.valueOf(portnum), // ifAdminAutoNeogotiationStatus
      ".1.3.6.1.4.1.3646.1300.6.1.23.4.1.1." + String.valueOf(portnum) // use mode
    };

    try
    {
      // The outcome arrives through setResult, which re-enables OK and Cancel along with the other
      // buttons.
      miniDslamUtil.setValues(oids, newValueArr, SNMPUtil.SET_MULTIPLE_VALUE, "Trunk Port Setting");
    }
    catch(Exception e)
    {
      // Only the cursor is reset here; OK and Cancel keep the state set above.
      setNormalCursor();
    }
  }

  /**
   * A double-click acts like Modify, but only while Modify is enabled, which the focus handlers
   * tie to a selected row.
   */
  public void jTable1_mouseClicked(MouseEvent e)
  {
    if(e.getClickCount() >= 2 && modifyBtn.isEnabled())
      modifyBtn_actionPerformed(null);
  }

  /**
   * Copies the selected row into the dialog by matching the display strings that run produced, so
   * those strings must stay in step. NC-GE1 is forced to Uplink with Subtend disabled, while
   * NC-GE2 allows both. The dialog is modal, so setVisible blocks until Cancel or a successful
   * setResult hides it.
   */
  public void modifyBtn_actionPerformed(ActionEvent e)
  {
    DefaultTableModel table = (DefaultTableModel)jTable1.getModel();
    int selectedRow = jTable1.getSelectedRow();
    jTextField1.setText((String)table.getValueAt(selectedRow, 1));
    if(((String)table.getValueAt(selectedRow, 2)).equals("Enable"))
      jRadioButton1.setSelected(true);
    else
      jRadioButton2.setSelected(true);

    if(((String)table.getValueAt(selectedRow, 7)).equals("Uplink"))
      jRadioButton3.setSelected(true);
    else
      jRadioButton4.setSelected(true);

    if(((String)table.getValueAt(selectedRow, 6)).equals("Enable"))
      jRadioButton5.setSelected(true);
    else
      jRadioButton6.setSelected(true);

    int portnum = 0;
    if (((String)table.getValueAt(selectedRow, 1)).equals("NC-GE1"))
      portnum = 21;
    else if (((String)table.getValueAt(selectedRow, 1)).equals("NC-GE2"))
      portnum = 22;

    if (((String)table.getValueAt(selectedRow, 1)).equals("NC-GE1"))
    {
      jRadioButton4.setEnabled(false);
      jRadioButton3.setSelected(true);
    }
    else
      jRadioButton4.setEnabled(true);

    initCfgDialog();
    cfgDlg.setTitle("Trunk Port Setting");
    cfgDlg.setVisible(true);
  }

  public void refreshBtn_actionPerformed(ActionEvent e)
  {
    startQueryThread();
  }

  /**
   * Hands the shared parameters to a new commit dialog, runs its commit and destroys it within the
   * same call.
   */
  public void commitBtn_actionPerformed(ActionEvent e)
  {
    CommitDialog dlg = new CommitDialog(UIUtil.getFrame(this), applet);
    dlg.setParameterObject(po);
    dlg.commit();
    dlg.destroy();
  }

  /**
   * The export data is a vector of rows: first the column-name row, then the model's data rows in
   * table order. The title header is added before the default headers built from the screen
   * properties.
   */
  public void exportBtn_actionPerformed(ActionEvent e)
  {
    ExportDialog dlg = ExportDialog.getInstance(UIUtil.getWindow(this));
    dlg.addExportHeader("Title", "Trunk Port Setting List");
    dlg.addDefaultExportHeader(props);
    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
    Vector dataV = model.getDataVector();
    Vector expDataV = new Vector();
    Vector columnV = new Vector();
    for(int i = 0; i < model.getColumnCount(); i++)
      columnV.add(model.getColumnName(i));
    expDataV.add(columnV);
    for(int i = 0; i < dataV.size(); i++)
      expDataV.add(dataV.get(i));
    dlg.setExportData(expDataV);
    dlg.setVisible(true);
  }

  /**
   * Before any set, reads the two device-wide values named below on the calling thread. Subtend is
   * refused when the first is 1 or the second is 1 or 3; Uplink skips both checks. A failed read
   * shows the error and returns without setting anything.
   */
  public void okBtn_actionPerformed(ActionEvent e)
  {
    String[] oids =
      {
              ".1.3.6.1.4.1.3646.1300.6.1.17.1.0", // RSTP switch
              ".1.3.6.1.4.1.3646.1300.6.13.3.0"    // Link Aggregation switch
      };

    Object resultObj = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

    if(resultObj == null || resultObj instanceof SnmpNull)
    {
      if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
      else
        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
      refreshBtn.setEnabled(true);
      setNormalCursor();
      return;
    }
    else
    {
      SnmpVar[] varArr = (SnmpVar[])resultObj;
      // DEFAULT_OPTION gives a single OK button; the editing dialog stays open for another choice.
      if(varArr[0].toString().equals("1") && jRadioButton4.isSelected())
      {
        JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                "'Subtending Trunk Port' and 'RSTP' are exclusive!", "Link Aggregation",
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
        setNormalCursor();
        return;
      }
      if((varArr[1].toString().equals("1") || varArr[1].toString().equals("3")) && jRadioButton4.isSelected())
      {
        JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                "'Subtending Trunk Port' and 'Link Aggregation' are exclusive!", "Link Aggregation",
                JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
        setNormalCursor();
        return;
      }
    }

    // modifySetting still asks for a Yes before it sends anything.
    modifySetting();
  }

  /**
   * Hides the modal dialog, which returns control to modifyBtn_actionPerformed without any SNMP
   * call.
   */
  public void cancelBtn_actionPerformed(ActionEvent e)
  {
    cfgDlg.setVisible(false);
  }

  /**
   * Key code 10 is the Enter key (KeyEvent.VK_ENTER), and doClick fires the same action listeners
   * as a mouse click. The five key handlers below work the same way for their own buttons.
   */
  void refreshBtn_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode() == 10 && refreshBtn.isEnabled())
      refreshBtn.doClick();
  }

  void modifyBtn_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode() == 10 && modifyBtn.isEnabled())
      modifyBtn.doClick();
  }

  void commitBtn_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode() == 10 && commitBtn.isEnabled())
      commitBtn.doClick();
  }

  void exportBtn_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode() == 10 && exportBtn.isEnabled())
      exportBtn.doClick();
  }

  void okBtn_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode() == 10 && okBtn.isEnabled())
      okBtn.doClick();
  }

  void cancelBtn_keyReleased(KeyEvent e)
  {
    if(e.getKeyCode() == 10 && cancelBtn.isEnabled())
      cancelBtn.doClick();
  }

  /**
   * Together with the focus-lost handler, this keeps Modify enabled only while a row is selected;
   * run disables it again after each refresh.
   */
  public void jTable1_focusGained(FocusEvent e)
  {
    if(jTable1.getSelectedRow() != -1)
      modifyBtn.setEnabled(true);
  }

  public void jTable1_focusLost(FocusEvent e)
  {
    if(jTable1.getSelectedRow() == -1)
      modifyBtn.setEnabled(false);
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
