/*
 * Shows a table of board settings for the device's slots, read over SNMP, and lets the user change
 * one board through a modal dialog. setProperties must run before customInit, which creates the
 * dialog and starts run on a background thread; run reads eight table columns for every slot and
 * fills jTable1 with either all rows or only this screen's own slot. Modify shows lcCfgPanel for
 * slots 1 to 4 or ncCfgPanel for higher slots inside cfgDlg, and the two OK handlers send an SNMP
 * set addressed by selectedCardSlot. The outcome arrives in setResult, which on success copies the
 * new values onto a topology object and reloads the table. An optional PVC check before the set is
 * coordinated through the shared wait, error and CONFIG_ACTION fields and the polling loop in
 * waitForResponce.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.PvcCheck;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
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
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class BoardSettingNew_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener{
    /**
     * Set to true just before a PVC check and cleared by setResult when the check succeeds;
     * waitForResponce polls it from the thread that requested the check.
     */
    private boolean wait = false;
    /**
     * Set by setResult when the PVC check fails, so waitForResponce returns false on its next
     * poll; it is reset to false before each check.
     */
    private boolean error = false;
    /**
     * Tells setResult which request a result belongs to: "Check PVC" routes it to the check
     * branch, and an empty value routes it to the board-setting branch.
     */
    private String CONFIG_ACTION = "";
    /**
     * Filled from the properties in setProperties, then passed to miniDslamUtil in customInit and
     * to CommitDialog on commit.
     */
    private ParameterObject po = new ParameterObject();
    
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    private boolean isThreadStop = false;
    /**
     * Physical index string of the row chosen in modifyBtn_actionPerformed; the OK handlers append
     * it to every set OID, and setResult uses it to read the values back and to pick the topology
     * object.
     */
    private String selectedCardSlot = null;
    /**
     * cardIndex and portIndex are read from the properties in customInit and produce slotname in
     * run, which decides whether one row or all rows are shown.
     */
    private String cardIndex;
    private String portIndex;
    /**
     * Must be set through setProperties before customInit, which reads cardIndex and portIndex
     * from it; DEVICE_TYPE and ManagedObjectName are read from it later.
     */
    private Properties props = null;
    
    
    /**
     * Created in customInit with the screen's frame as owner; it holds either lcCfgPanel or
     * ncCfgPanel, swapped in by modifyBtn_actionPerformed.
     */
    JDialog cfgDlg;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1;
    JButton refreshBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton commitBtn = new JButton();
    JButton exportBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    MultiColorTable jTable1 = new MultiColorTable();
    JPanel lcCfgPanel = new JPanel();
    JPanel ncCfgPanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();
    JButton jButton3 = new JButton();
    JButton jButton4 = new JButton();
    JPanel jPanel4 = new JPanel();
    Border border2;
    TitledBorder titledBorder1;
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JComboBox jComboBox1 = new JComboBox();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JPanel jPanel8 = new JPanel();
    Border border3;
    TitledBorder titledBorder2;
    Border border4;
    TitledBorder titledBorder3;
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JTextField jTextField2 = new JTextField();
    JComboBox jComboBox2 = new JComboBox();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JRadioButton jRadioButton3 = new JRadioButton();
    JRadioButton jRadioButton4 = new JRadioButton();
    ButtonGroup buttonGroup2 = new ButtonGroup();
    JRadioButton jRadioButton5 = new JRadioButton();
    JRadioButton jRadioButton6 = new JRadioButton();
    JRadioButton jRadioButton7 = new JRadioButton();
    JRadioButton jRadioButton8 = new JRadioButton();
    JRadioButton jRadioButton9 = new JRadioButton();
    JRadioButton jRadioButton10 = new JRadioButton();
    ButtonGroup buttonGroup3 = new ButtonGroup();
    ButtonGroup buttonGroup4 = new ButtonGroup();
    ButtonGroup buttonGroup5 = new ButtonGroup();
    JTextField jTextField3 = new JTextField();
    JTextField jTextField4 = new JTextField();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    

    /**
     * Leaves applet null, so jbInit builds miniDslamUtil with a null applet.
     */
    public BoardSettingNew_Screen()
    {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The applet is stored before jbInit runs because jbInit passes it to the SNMPUtil
     * constructor.
     */
    public BoardSettingNew_Screen(Applet applet)
    {
        this.applet = applet;
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Shows the screen alone in a frame; pack replaces the 800 by 600 size set just before it with
     * the preferred size.
     */
    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        
        BoardSettingNew_Screen am = new BoardSettingNew_Screen();
        frame.setSize(800, 600);
        frame.getContentPane().add(am, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
        SNMPUtil.initForTest(am);        
    }    
    /**
     * Builds two panels that are never added to this screen. lcCfgPanel holds the settings for
     * slots 1 to 4 and ncCfgPanel holds the settings for the network card in slot 5.
     * modifyBtn_actionPerformed puts one of them into cfgDlg.
     */
    void jbInit() throws Exception
    {
        border1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),"Tagged Mode Setting");
		border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
		titledBorder1 = new TitledBorder(border2,"Board Type");
		border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
		titledBorder2 = new TitledBorder(border3,"Board Setting");
		border4 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
		titledBorder3 = new TitledBorder(border4,"Board Type");
		this.setLayout(borderLayout1);
        jPanel2.setBorder(border2);
        jPanel1.setBorder(border2);
		jPanel1.setLayout(borderLayout2);
        refreshBtn.setText("Refresh");
        // Each adapter forwards its button's event to the matching _actionPerformed method of this
        // screen.
        refreshBtn.addActionListener(new BoardSettingNew_Screen_refreshBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addActionListener(new BoardSettingNew_Screen_modifyBtn_actionAdapter(this));
        commitBtn.setText("Commit");
        commitBtn.addActionListener(new BoardSettingNew_Screen_commitBtn_actionAdapter(this));
        exportBtn.setText("Export");
        exportBtn.addActionListener(new BoardSettingNew_Screen_exportBtn_actionAdapter(this));
        lcCfgPanel.setLayout(borderLayout3);
        ncCfgPanel.setLayout(borderLayout4);
        jPanel5.setBorder(border2);
        // jButton1 and jButton2 are OK and Cancel for lcCfgPanel; jButton3 and jButton4 below do
        // the same for ncCfgPanel.
        jButton1.setText("OK");
        jButton1.addActionListener(new BoardSettingNew_Screen_jButton1_actionAdapter(this));
        jButton2.setText("Cancel");
        jButton2.addActionListener(new BoardSettingNew_Screen_jButton2_actionAdapter(this));
        jPanel6.setBorder(border1);
        jPanel6.setLayout(gridBagLayout2);
        jPanel7.setBorder(border2);
        jButton3.setText("OK");
        jButton3.addActionListener(new BoardSettingNew_Screen_jButton3_actionAdapter(this));
        jButton4.setText("Cancel");
        jButton4.addActionListener(new BoardSettingNew_Screen_jButton4_actionAdapter(this));
        jPanel4.setBorder(titledBorder1);
        jPanel4.setMinimumSize(new Dimension(22, 120));
        jPanel4.setPreferredSize(new Dimension(22, 120));
        jPanel4.setLayout(gridBagLayout1);
        jLabel1.setText("Online Type:");
        jLabel2.setText("Planned Type:");
        jLabel3.setText("Tagged Mode: ");
        jTextField1.setEditable(false);
        jTextField1.setText("");
        jRadioButton1.setText("Tagged-Only");
        jRadioButton2.setText("Untagged-Only");
        jPanel3.setBorder(titledBorder2);
        jPanel3.setLayout(gridBagLayout4);
        jPanel8.setBorder(titledBorder3);
        jPanel8.setMinimumSize(new Dimension(22, 120));
        jPanel8.setPreferredSize(new Dimension(22, 120));
        jPanel8.setLayout(gridBagLayout3);
        jLabel4.setText("Online Type:");
        jLabel5.setText("Planned Type:");
        jTextField2.setEditable(false);
        jTextField2.setText("");
        jLabel6.setText("AAL5 Encapsulation:");
        jLabel7.setText("Service Type Control:");
        jLabel8.setText("Tagged Mode:");
        jLabel9.setText("VLAN Tag Pass Through:");
        jLabel10.setText("Run-Time Status");
        jRadioButton3.setText("LLC");
        jRadioButton4.setText("VC Mux");
        jRadioButton5.setText("Enable");
        jRadioButton6.setText("Disable");
        jRadioButton7.setText("Tagged-Only");
        jRadioButton8.setText("Untagged-Only");
        jRadioButton9.setText("Enable");
        jRadioButton10.setText("Disable");
        jTextField3.setEditable(false);
        jTextField3.setText("");
        jTextField4.setEditable(false);
        jTextField4.setText("");
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(modifyBtn, null);
        jPanel2.add(commitBtn, null);
        jPanel2.add(exportBtn, null);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        lcCfgPanel.add(jPanel3, BorderLayout.CENTER);
		jPanel3.add(jLabel7, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 20, 0, 19), 0, 0));
		jPanel3.add(jLabel8, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 20, 0, 55), 0, 0));
		jPanel3.add(jLabel6, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(18, 20, 0, 22), 0, 0));
		jPanel3.add(jRadioButton3, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(14, 12, 0, 42), 0, 0));
		jPanel3.add(jRadioButton4, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(14, 8, 0, 34), 0, 0));
		lcCfgPanel.add(jPanel5, BorderLayout.SOUTH);
		ncCfgPanel.add(jPanel6, BorderLayout.CENTER);
		jPanel6.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(29, 20, 37, 0), 0, 0));
		jPanel6.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(29, 32, 37, 0), 0, 0));
		jPanel6.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(29, 36, 37, 48), 0, 0));
		ncCfgPanel.add(jPanel7, BorderLayout.SOUTH);
        jPanel7.add(jButton3, null);
        jPanel7.add(jButton4, null);
        ncCfgPanel.add(jPanel4, BorderLayout.NORTH);
        jPanel4.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 32, 0, 41), 221, 0));
        jPanel4.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(25, 20, 18, 0), 0, 0));
        jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 0, 8), 0, 0));
        jPanel4.add(jComboBox1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(21, 32, 18, 41), 200, 0));
        jPanel5.add(jButton1, null);
        jPanel5.add(jButton2, null);
        lcCfgPanel.add(jPanel8, BorderLayout.NORTH);
		jPanel8.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 20, 0, 8), 0, 0));
		jPanel8.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(24, 20, 19, 0), 0, 0));
		jPanel8.add(jTextField2, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(12, 17, 0, 46), 285, 0));
		jPanel8.add(jComboBox2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(21, 17, 19, 46), 264, 0));
        // Each ButtonGroup lets at most one of its two radios be selected; the OK handlers test
        // only the first radio of each pair and send the second value when it is not selected,
        // including when neither is.
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
		buttonGroup2.add(jRadioButton3);
		buttonGroup2.add(jRadioButton4);
		jPanel3.add(jRadioButton9, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 12, 18, 30), 0, 0));
		jPanel3.add(jRadioButton10, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 8, 18, 36), 0, 0));
		jPanel3.add(jRadioButton5, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 12, 0, 30), 0, 0));
		jPanel3.add(jRadioButton6, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 8, 0, 36), 0, 0));
		jPanel3.add(jRadioButton7, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 12, 0, 0), 0, 0));
		jPanel3.add(jRadioButton8, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(9, 8, 0, 0), 0, 0));
		jPanel3.add(jTextField4, new GridBagConstraints(3, 4, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 8, 18, 18), 111, 0));
		jPanel3.add(jTextField3, new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 8, 0, 18), 111, 0));
		jPanel3.add(jLabel10, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 8, 0, 56), 0, 0));
		jPanel3.add(jLabel9, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 20, 18, 0), 0, 0));
        buttonGroup3.add(jRadioButton5);
        buttonGroup3.add(jRadioButton6);
		buttonGroup4.add(jRadioButton7);
		buttonGroup4.add(jRadioButton8);
		buttonGroup5.add(jRadioButton9);
		buttonGroup5.add(jRadioButton10);
        
        // Must run before any query fills the table, because it defines the ten columns whose
        // indexes run and modifyBtn_actionPerformed use.
        initTable();
        
        // lcCfgPanel and ncCfgPanel are not children of this panel, so each needs its own font
        // pass.
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(lcCfgPanel);
        UIUtil.setAllComponentFont(ncCfgPanel);
        
        // This screen registers as the result listener, so the results of setValues and of the PVC
        // check both arrive in setResult.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }
    /**
     * Needs cfgDlg, so it can only run after customInit has created the dialog. Because the dialog
     * is modal, setVisible(true) in modifyBtn_actionPerformed blocks until a Cancel handler or
     * setResult hides it. The fixed 600 by 400 size overrides the size chosen by pack.
     */
    void initCfgDialog()
    {
        cfgDlg.setModal(true);
        cfgDlg.pack();
        cfgDlg.setSize(600,400);
        UIUtil.centerWindow(cfgDlg);
    }
  void initTable()
  {
      // Cells are read-only; rows change only through run adding them and clearScreen removing
      // them.
      jTable1.setModel(new DefaultTableModel()
      {
          public boolean isCellEditable(int row, int col)
          {
              return false;
          }
      });
      jTable1.addMouseListener(new BoardSettingNew_Screen_jTable1_mouseAdapter(this));
      ((DefaultTableModel)jTable1.getModel()).setColumnIdentifiers(new String[]{"No.", "Slot", "Planned Type", "Online Type", "AAL5 Encap", 
                                      "Configed VLAN Tag Pass Through", "Run-Time VLAN Tag Pass Through", "Service Control Type", "Configed Tagged Mode", "Run-Time Tagged Mode"});
      jTable1.getColumn("No.").setMaxWidth(50);
      jTable1.getColumn("No.").setPreferredWidth(50);
      jTable1.getColumn("Slot").setMaxWidth(50);
      jTable1.getColumn("Slot").setPreferredWidth(50);
  }
  
  /**
   * Also sets the cursor on the two dialog panels, which lie outside this panel's component tree.
   */
  public void setBusyCursor()
  {
      setCursor(UIUtil.getBusyCursor());
      lcCfgPanel.setCursor(UIUtil.getBusyCursor());
      ncCfgPanel.setCursor(UIUtil.getBusyCursor());
  }
  public void setNormalCursor()
  {
      setCursor(UIUtil.getNormalCursor());
      lcCfgPanel.setCursor(UIUtil.getNormalCursor());
      ncCfgPanel.setCursor(UIUtil.getNormalCursor());
  }
  
  /**
   * Includes the dialog OK and Cancel buttons, so while run is loading the open dialog is locked
   * as well.
   */
  public void setBtnState(boolean enabled)
  {
      refreshBtn.setEnabled(enabled);
      modifyBtn.setEnabled(enabled);
      commitBtn.setEnabled(enabled);
      exportBtn.setEnabled(enabled);
      
      jButton1.setEnabled(enabled);
      jButton2.setEnabled(enabled);
      jButton3.setEnabled(enabled);
      jButton4.setEnabled(enabled);
  }

  /**
   * Removes every row; it is called before each query and when the thread stops, so old and new
   * rows never mix.
   */
  public void clearScreen()
  {
      ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
  }
  
  /**
   * Must be called before customInit; po is later handed to miniDslamUtil and CommitDialog.
   */
  public void setProperties(Properties props)
  {
      this.props = props;
      po.setParameters(props);
 }
  
  /**
   * Does the setup that needs the panel to be placed in a window, since the dialog owner comes
   * from UIUtil.getFrame(this). Combo items and combo listeners are added here rather than in
   * jbInit, so each call adds them again.
   */
  public void customInit(Applet applet){
      cfgDlg = new JDialog(UIUtil.getFrame(this));
      
      jComboBox1.addItem("None");
      jComboBox1.addItem("AM0032 Network Board");
      jComboBox1.addActionListener(new BoardSettingNew_Screen_jComboBox1_actionAdapter(this));
      
      jComboBox2.addItem("None");
      jComboBox2.addItem("AM0032 ADSLx48 Board");
      jComboBox2.addItem("AM0032 SHDSLx48 Board"); 
      jComboBox2.addActionListener(new BoardSettingNew_Screen_jComboBox2_actionAdapter(this));
      
      initCfgDialog();
      clearScreen();
      
      miniDslamUtil.setParameterObject(po);
      cardIndex = props.getProperty("cardIndex");
      portIndex = props.getProperty("portIndex");
      
      // Starts the first load; the table stays empty until run finishes.
      startQueryThread();
  }
    
    /**
     * Removes listeners from this panel and from both detached dialog panels, then stops the query
     * thread and releases the SNMP resources.
     */
    public void destroy()
  {    
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(lcCfgPanel);
        RemoveListener.removeAllListener(ncCfgPanel);
        
      stopQueryThread();
      miniDslamUtil.releaseResources();
  }   

  /**
   * Interrupts and joins any running query before clearing the table and starting a new thread, so
   * two runs never add rows at the same time. isThreadStop is reset first so that the new run
   * keeps its result.
   */
  public void startQueryThread()
  {
      try{      
          isThreadStop = false;
          
          if (queryThread != null && queryThread.isAlive())
          {
              queryThread.interrupt();
              queryThread.join();
          }
          clearScreen();
          queryThread = null;
          queryThread = new Thread(this);
          queryThread.start();               
      }
      catch(Exception e)
      {
          e.printStackTrace();
      }
  }
  /**
   * Does not wait for the thread to end; setting isThreadStop makes run discard its result when
   * the query returns.
   */
  public void stopQueryThread()
  {
      clearScreen();
      isThreadStop = true;
      if (queryThread != null)
          queryThread.interrupt();
      
      queryThread = null; 
  }  
  /**
   * Runs on queryThread. Reads eight columns for every slot in one multi-row query, turns each row
   * into the ten table columns, and then adds rows to the model. The buttons are disabled for the
   * whole run, and Modify stays disabled afterwards until a row is clicked.
   */
  public void run()
  {
      setBusyCursor();
      setBtnState(false);
      
      try
      {
      // slotname is the physical index of this screen's own slot; each row's index is compared
      // with it to find selectedRow, and the value "10000" means all rows are shown.
      String slotname = IfIndex.SSPtoPhysicalIndex("1",cardIndex,portIndex); 
      // The position of each OID in this array fixes rs[i][k]; for example, rs[i][0] is read as
      // planned type and rs[i][7] as run-time tagged mode.
      String[] oids = new String[]{
                                   ".1.3.6.1.4.1.3646.1300.100.1.11.1.1",
                                   ".1.3.6.1.4.1.3646.1300.100.1.11.1.2",
                                   ".1.3.6.1.4.1.3646.1300.100.1.11.1.13",
                                   ".1.3.6.1.4.1.3646.1300.100.1.11.1.11",
                                   ".1.3.6.1.4.1.3646.1300.100.1.11.1.12",
                                   ".1.3.6.1.4.1.3646.1300.100.1.11.1.15",
                                   ".1.3.6.1.4.1.3646.1300.100.1.11.1.18",
                                   ".1.3.6.1.4.1.3646.1300.100.1.11.1.19"
                                  };
      String[][] datas = null;
      int selectedRow=0;
      
      // The cast below expects a SnmpVarBind[][] with one row per slot and one entry per OID; null
      // or SnmpNull is treated as a failed query.
      Object info = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
      // If stopQueryThread ran during the query, the result is dropped and the table is left
      // untouched.
      if(isThreadStop)
      {
          return;
      }    
      
      // On a failed query only Refresh is re-enabled and the cursor restored; the other buttons
      // stay disabled.
      if(info==null||info instanceof SnmpNull)
      {
          if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
          {
              SNMPUtil.showStatus(UIUtil.getFrame(this),
                              "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
              refreshBtn.setEnabled(true);
          }
          else {
                  SNMPUtil.showStatus(UIUtil.getFrame(this),
                        "Query Result",
                        miniDslamUtil.getLastErrorString(),
                        0);
                  
          }
          refreshBtn.setEnabled(true);
          setNormalCursor();
          return;
      }
      
      SnmpVarBind[][] rs = (SnmpVarBind[][])info;
        if(rs!=null&&rs.length>0)
        {
            // Every row of datas is filled completely before any row is added to the model.
            datas = new String[rs.length][jTable1.getColumnCount()];

            for(int i=0;i<datas.length;i++)
            {
                datas[i][0] = String.valueOf(i+1);
                // Each column OID has 13 numbers, so ids[13] is the first number after the column:
                // the row's physical index.
                int[] ids = rs[i][0].getObjectID().toIntArray();
                String phyIndex = ""+ids[13];
                
                datas[i][1] = IfIndex.PhysicalIndextoS_P(phyIndex);
                
                // If no row matches slotname, selectedRow stays 0 and the first row is the one
                // shown.
                if (phyIndex.equals(slotname))
                    selectedRow=i;
                
                int planedType = ((SnmpInt)rs[i][0].getVariable()).intValue();
                // A type of 1 is shown as an empty cell. Later steps test these empty planned and
                // online type cells to decide which columns stay blank.
                if(planedType==1)
                    datas[i][2]="";
                else 
                    datas[i][2]= IPDSLAMConstants.ModuleConstants.moduleToString(planedType);
                
                int onlineType = ((SnmpInt)rs[i][1].getVariable()).intValue();
                if(onlineType==1)
                    datas[i][3]="";
                else 
                    datas[i][3]= IPDSLAMConstants.ModuleConstants.moduleToString(onlineType);
                
                int aal5EncapType = ((SnmpInt)rs[i][2].getVariable()).intValue();
                // Only 1 maps to LLC; any other value shows VC Mux. The configured VLAN
                // pass-through, service control and tagged mode columns follow the same rule: 1
                // gives the first label and anything else the second.
                if(aal5EncapType==1)
                    datas[i][4]= "LLC";
                else
                    datas[i][4]= "VC Mux";
                
                int vtpEnable = ((SnmpInt)rs[i][3].getVariable()).intValue();
                if(vtpEnable==1)
                    datas[i][5]= "Enable";
                else 
                    datas[i][5]= "Disable";
                
                int runTimeVtpEnable = ((SnmpInt)rs[i][4].getVariable()).intValue();
                // Run-time values appear only when the online type is not empty. Run-time VLAN
                // pass-through is the only column with a third case, "Unknown", for values other
                // than 1 and 2.
                if(!datas[i][3].equals(""))
                {
                    if(runTimeVtpEnable==1)
                        datas[i][6]= "Enable";
                    else if(runTimeVtpEnable==2)
                        datas[i][6]= "Disable";
                    else
                        datas[i][6]= "Unknown";
                }
                else 
                    datas[i][6]= "";
                        
                int serviceTypeCTRol=((SnmpInt)rs[i][5].getVariable()).intValue();
                if(serviceTypeCTRol==1)
                    datas[i][7] ="Enable";
                else 
                    datas[i][7] ="Disable";
                
                int taggedMode = ((SnmpInt)rs[i][6].getVariable()).intValue();
                if(taggedMode==1)
                    datas[i][8]= "Tagged-Only";
                else
                    datas[i][8]= "Untagged-Only";
                
                int runTimeTagged = ((SnmpInt)rs[i][7].getVariable()).intValue();
                if(!datas[i][3].equals(""))
                {
                    if(runTimeTagged==1)
                        datas[i][9]= "Tagged-Only";
                    else
                        datas[i][9]= "Untagged-Only";
                }
                else 
                    datas[i][9]= "";
            
                // the network card (slot 5) leaves the AAL5 encap, VLAN pass-through and service control columns blank
                int slotIndex=(ids[13]/100-(ids[13]/10000)*100);       
                // slotIndex takes the hundreds and thousands digits of the index: for 10300 it is
                // 103 - 1*100 = 3, and for 10500 it is 5, which is above 4.
                if(slotIndex>4)
                {
                    datas[i][4] ="";
                    datas[i][5] ="";
                    datas[i][6]= "";
                    datas[i][7] ="";
                }
            }
        }
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        if(datas!=null){
            
            // When slotname is "10000" every row is added. A row whose planned type is empty shows
            // only number, slot and the two type cells.
            if(slotname.equals("10000")){
                for(int row=0;row<datas.length;row++)
                {
                    if(datas[row][2].equals(""))
                    {
                        model.addRow(new String[]{datas[row][0], datas[row][1], datas[row][2], datas[row][3],  "", "", "", "", "", ""});
                    }
                    else 
                    {
                        model.addRow(new String[]{datas[row][0], datas[row][1], datas[row][2], datas[row][3], datas[row][4], datas[row][5], datas[row][6], datas[row][7] , datas[row][8], datas[row][9]});
                    }  
                }
            }
            
            else {
                
                // Otherwise only the matching row is added, and its No. cell is set to 1 because
                // it is now the only row.
                if(datas[selectedRow][2].equals(""))
                {
                    model.addRow(new String[]{datas[selectedRow][0],datas[selectedRow][1],datas[selectedRow][2],datas[selectedRow][3],"","","","","",""});
                }
                else 
                {
                     model.addRow(new String[]{datas[selectedRow][0], datas[selectedRow][1], datas[selectedRow][2], datas[selectedRow][3], datas[selectedRow][4], datas[selectedRow][5], datas[selectedRow][6], datas[selectedRow][7] , datas[selectedRow][8], datas[selectedRow][9]});
                }
               
                model.setValueAt("1", 0, 0);
            }    
        }
      }
      catch(Exception e)
      {
          e.printStackTrace();
      }  
      // Reached after success and after an exception, but not after the failed-query return or a
      // dropped result; Modify stays disabled until a row click.
      setBtnState(true);
      modifyBtn.setEnabled(false);
      setNormalCursor(); 
  }

  // polls until the PVC check reports success, an error, or the config timeout passes
  boolean waitForResponce()throws InterruptedException
     {
           // timeCount grows by 250 on each pass and is tested before it is raised, so with a
           // limit of 1000 the loop returns false on the sixth pass, after six sleeps.
           int timeCount=0;
           long sleepTime = 250;
           
           while(true){
                   Thread.sleep(sleepTime);
                   
                   // error is tested before wait, so a failed check returns false even though wait
                   // is still true.
                   if(error)
                           return false;
                   
                   if (!wait)
                           return true;                                   
                   
                   if(timeCount>SNMPUtil.CONFIGTASK_TIME_OUT){                            
                           return false;  
                   }
                   
                   timeCount += sleepTime;
           }
  }

  /**
   * Called by miniDslamUtil for each finished configuration request. A "Check PVC" result only
   * sets error or clears wait for waitForResponce. Any other result is the board-setting set: on
   * failure the dialog stays open and the buttons are re-enabled; on success the values are read
   * back, stored on the topology object, the dialog is hidden and the table reloads.
   */
  public void setResult(ConfigResultEvent cre)
  {
    Vector configResult = SNMPUtil.getConfigResult(cre);
    if(CONFIG_ACTION.equals("Check PVC")){
            if(!SNMPUtil.isConfigSuccess(configResult)){
                    error = true;
                    if(SNMPUtil.isTimeOut(configResult))
                            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                    else{
                            SNMPUtil.showSingleConfigResult(
                                            UIUtil.getWindow(this),configResult);
                    }
            }		
            else {
                    wait = false;
            }
            
            // Cleared so that the following board-setting result is not mistaken for a check
            // result.
            CONFIG_ACTION = "";	
            return;
    }
    
    if(!SNMPUtil.isConfigSuccess(configResult))
    {
        if(SNMPUtil.isTimeOut(configResult))
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",0);
        else
            SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), configResult);
        
        setBtnState(true);
        setNormalCursor();
    }
    else
    {
        // Waits 5000 ms on the callback thread before reading back the values that were just set.
        try{Thread.sleep(5000);}catch(Exception e){e.printStackTrace();}
        // "10500", the network card, is handled by the _NC branch, with tagged mode only.
        if(selectedCardSlot.equals("10500"))
        {
            // Only the configured tagged mode is read back for this slot; "1" gives tag=true and
            // anything else tag=false.
            String[] oids = new String[]{".1.3.6.1.4.1.3646.1300.100.1.11.1.19."+selectedCardSlot};            
            Object info = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI);
            
            if(info!=null){
                SnmpVar[] var = (SnmpVar[])info;
                boolean isTagMode;
                
                if(var[0].toString().equals("1"))
                    isTagMode = true;
                else
                    isTagMode = false;
                
                try
                {	
                        TopoAPI topoapi = ClientAPIUtil.getTopoAPI();
                        // The network card's topology object is named ManagedObjectName plus
                        // "_NC"; if the lookup, lock or update throws, the error is printed and
                        // the table still reloads.
                        ManagedObject mo = topoapi.getByName(props.getProperty("ManagedObjectName").toString()+"_NC");	
                        mo = topoapi.lock(mo,3,5);
                        mo.setUserProperty("tag",isTagMode+"");
                        topoapi.updateObject(mo,false,true);
                }
                catch(Exception e){
                        e.printStackTrace();
                }
            }
        }
        else
        {
            // Reads back three columns, and var[k] follows the order of this array.
            String[] oids = new String[]{
                                 ".1.3.6.1.4.1.3646.1300.100.1.11.1.19."+selectedCardSlot,
                                 ".1.3.6.1.4.1.3646.1300.100.1.11.1.12."+selectedCardSlot,
                                 ".1.3.6.1.4.1.3646.1300.100.1.11.1.14."+selectedCardSlot};
            
            Object info = miniDslamUtil.queryValues(oids, null, SNMPUtil.QUERY_TYPE_MULTI);
            if(info!=null)
            {
                SnmpVar[] var = (SnmpVar[])info;
                boolean isTagMode,isVTPEnable,isVCM;
                
                if(var[0].toString().equals("1"))
                    isTagMode = true;
                else
                    isTagMode = false;
                if(var[1].toString().equals("1"))
                    isVTPEnable = true;
                else
                    isVTPEnable = false;
                
                // isVCM is true only when the third value reads "2", while tag and vtp are true
                // only for "1".
                if(var[2].toString().equals("2"))
                    isVCM = true;
                else
                    isVCM = false;
                
                try
                {	
                        TopoAPI topoapi = ClientAPIUtil.getTopoAPI();
                        // The line-card object name ends in "_LC" plus the slot number; for
                        // example, selectedCardSlot "10300" gives the substring "03" and the
                        // suffix "_LC3".
                        ManagedObject mo = topoapi.getByName(props.getProperty("ManagedObjectName").toString()+"_LC"+Integer.parseInt(selectedCardSlot.substring(1, 3)));	
                        mo = topoapi.lock(mo,3,5);
                        mo.setUserProperty("tag",isTagMode+"");
                        mo.setUserProperty("vtp",isVTPEnable+"");
                        mo.setUserProperty("vcm",isVCM+"");
                        topoapi.updateObject(mo,false,true);
                }
                catch(Exception e){
                        e.printStackTrace();
                }
            }
        }
        // Reached only on success; the normal cursor comes back when the reload started here
        // finishes in run.
        setBtnState(true);
        cfgDlg.setVisible(false);
        startQueryThread();
    }
  }

  void refreshBtn_actionPerformed(ActionEvent e)
  {
    startQueryThread();
  }

  /**
   * Commits using the same ParameterObject as the queries, and destroys the dialog as soon as
   * commit returns.
   */
  void commitBtn_actionPerformed(ActionEvent e)
  {
    CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this),applet);
    dialog.setParameterObject(po);   
    dialog.commit();
    dialog.destroy();
  }

  /**
   * The export data is a Vector of rows: the first row holds the ten column names, followed by the
   * table's current rows in model order.
   */
  void exportBtn_actionPerformed(ActionEvent e)
  {
      ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
      dialog.addExportHeader("Title", "Board Setting List");
      dialog.addDefaultExportHeader(props);
      
      DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
      Vector data = model.getDataVector();
      
      Vector data0 = new Vector();
      Vector data1 = new Vector();
      for (int i = 0; i < model.getColumnCount(); i ++)
          data1.add(model.getColumnName(i));
      
      data0.add(data1);
            
      for (int i = 0; i < data.size(); i++)
          data0.add(data.get(i));
      dialog.setExportData(data0);
      dialog.setVisible(true);
  }

  /**
   * Reads the selected row's index from the Slot column, fills one dialog panel from that row's
   * cells, then shows cfgDlg modally. Modify becomes enabled only after a click on the table, and
   * a double click calls this method directly.
   */
  void modifyBtn_actionPerformed(ActionEvent e)
  {
      int selectedRow =jTable1.getSelectedRow();
      selectedCardSlot = IfIndex.S_PtoPhysicalIndex((String)jTable1.getValueAt(selectedRow,1));
      
      // The slot is the second and third characters of the index. For example, "10500" gives 5.
      // Slots 1 to 4 use lcCfgPanel and the network card in slot 5 uses ncCfgPanel.
      int slot = Integer.parseInt(selectedCardSlot.substring(1, 3));
      
      if(slot<=4 && slot>= 1) 
      {
          cfgDlg.getContentPane().removeAll();
          cfgDlg.getContentPane().add(lcCfgPanel);
          
          // An empty online type is shown as "None".
          jTextField2.setText(jTable1.getValueAt(selectedRow,3).toString());
          if(jTable1.getValueAt(selectedRow,3).toString().equals("") || jTable1.getValueAt(selectedRow,3) == null)
            jTextField2.setText("None");
          // When the text is one of the items, the combo fires jComboBox2_actionPerformed, which
          // enables the radios for that board type. An empty planned type is not an item, so the
          // branch below selects None instead.
          jComboBox2.setSelectedItem(jTable1.getValueAt(selectedRow,2).toString());
          
          
          
          // For an empty planned type the defaults are None, LLC, service control Disable,
          // Untagged-Only and VLAN pass-through Disable, with both run-time fields blank.
          if(jTable1.getValueAt(selectedRow,2).toString().equals("")|| jTable1.getValueAt(selectedRow,2) == null)
          {
             jComboBox2.setSelectedIndex(0);
             jRadioButton3.setSelected(true);
             jRadioButton6.setSelected(true);
             jRadioButton8.setSelected(true);
             jRadioButton10.setSelected(true);
             jTextField3.setText("");
             jTextField4.setText("");
          }
          else 
          {
             // Each radio pair is set from its table column: 4 encapsulation, 5 configured VLAN
             // pass-through, 7 service control and 8 configured tagged mode; columns 6 and 9 fill
             // the read-only run-time fields.
             if(jTable1.getValueAt(selectedRow,4).toString().equals("LLC"))
                 jRadioButton3.setSelected(true);
             else
                 jRadioButton4.setSelected(true);
             if(jTable1.getValueAt(selectedRow,5).toString().equals("Enable"))
                 jRadioButton9.setSelected(true);
             else
                 jRadioButton10.setSelected(true);
             jTextField4.setText(jTable1.getValueAt(selectedRow,6).toString());
             
             if(jTable1.getValueAt(selectedRow,7).toString().equals("Enable"))
                 jRadioButton5.setSelected(true);
             else
                 jRadioButton6.setSelected(true);
             
             if(jTable1.getValueAt(selectedRow,8).toString().equals("Tagged-Only"))
                 jRadioButton7.setSelected(true);
             else
                 jRadioButton8.setSelected(true);
             jTextField3.setText(jTable1.getValueAt(selectedRow,9).toString());
          }
          
          
      }
      else if(slot>4)
      {
          // Slots above 4 use ncCfgPanel; before it is shown, one value is queried for the index
          // SSPtoPhysicalIndex("1", slot, "0").
          cfgDlg.getContentPane().removeAll();
          cfgDlg.getContentPane().add(ncCfgPanel);
          
          Object info = miniDslamUtil.queryValues(".1.3.6.1.4.1.3646.1300.100.1.11.1.7."
                                      +IfIndex.SSPtoPhysicalIndex("1",""+slot,"0"),SNMPUtil.QUERY_TYPE_MULTI);
         
           // If the query fails the dialog is not shown; Refresh is enabled and the cursor is
           // reset.
           if(info==null||info instanceof SnmpNull)
            {
               if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                  SNMPUtil.showStatus(UIUtil.getFrame(this),
                                  "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                  refreshBtn.setEnabled(true);
                } 
                else 
                {
                      SNMPUtil.showStatus(UIUtil.getFrame(this),
                            "Query Result",
                            miniDslamUtil.getLastErrorString(),
                            0);
                      
                } 
               refreshBtn.setEnabled(true);
               setNormalCursor();
               return;
           }        
            
        
            SnmpVar[] rs = (SnmpVar[])info;
        // The tagged-mode radios are disabled when the online type is empty or the queried value
        // reads "2"; in both cases the online type text is shown.
        if(jTable1.getValueAt(selectedRow,3).toString().equals("")||jTable1.getValueAt(selectedRow,3)==null||rs[0].toString().equals("2"))
        {
            jTextField1.setText(jTable1.getValueAt(selectedRow,3).toString());
            jRadioButton1.setEnabled(false);
            jRadioButton2.setEnabled(false);
        }
        else{
            jTextField1.setText(jTable1.getValueAt(selectedRow,3).toString());
            jRadioButton1.setEnabled(true);
            jRadioButton2.setEnabled(true);            
        }
          // Index 0 is selected first because setSelectedItem ignores text that is not an item, so
          // an empty planned type leaves None selected.
          jComboBox1.setSelectedIndex(0);
          jComboBox1.setSelectedItem(jTable1.getValueAt(selectedRow,2).toString());
          
          if(jTable1.getValueAt(selectedRow,8).toString().equals("Tagged-Only"))
              jRadioButton1.setSelected(true);
          else
              jRadioButton2.setSelected(true);
      }
      // Blocks here until the modal dialog is hidden.
      cfgDlg.setVisible(true);
  }

  /**
   * Enables only the radios that apply to the chosen board type: index 1 enables all four pairs,
   * index 2 only tagged mode and VLAN pass-through, and None none of them.
   */
  void jComboBox2_actionPerformed(ActionEvent e)
  {
      if(jComboBox2.getSelectedIndex()==1||jComboBox2.getSelectedIndex()==3)
      {
          jRadioButton3.setEnabled(true);
          jRadioButton4.setEnabled(true);
          jRadioButton5.setEnabled(true);
          jRadioButton6.setEnabled(true);
          jRadioButton7.setEnabled(true);
          jRadioButton8.setEnabled(true);
          jRadioButton9.setEnabled(true);
          jRadioButton10.setEnabled(true);
      }
      else if(jComboBox2.getSelectedIndex()==2)
      {
          jRadioButton3.setEnabled(false);
          jRadioButton4.setEnabled(false);
          jRadioButton5.setEnabled(false);
          jRadioButton6.setEnabled(false);
          jRadioButton7.setEnabled(true);
          jRadioButton8.setEnabled(true);
          jRadioButton9.setEnabled(true);
          jRadioButton10.setEnabled(true);
      }
      else 
      {
          jRadioButton3.setEnabled(false);
          jRadioButton4.setEnabled(false);
          jRadioButton5.setEnabled(false);
          jRadioButton6.setEnabled(false);
          jRadioButton7.setEnabled(false);
          jRadioButton8.setEnabled(false);
          jRadioButton9.setEnabled(false);
          jRadioButton10.setEnabled(false);
      }
  }

  /**
   * Sends the lcCfgPanel settings to selectedCardSlot as one SNMP set of five values. When service
   * control is enabled, a PVC check must pass first, and its asynchronous result is awaited
   * through waitForResponce before the set is sent.
   */
  void jButton1_actionPerformed(ActionEvent e)
  {
      int i = JOptionPane.showConfirmDialog(cfgDlg,"Are you sure to modify the data?","Modify",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null);
      // Anything other than the Yes button, including closing the dialog, cancels the change.
      if(i!=JOptionPane.YES_OPTION)
          return;
setBusyCursor();
          // Board type 1 is sent for None, the same value run shows as an empty planned type;
          // indexes 1 and 2 map to the ADSL and SHDSL module constants.
          int boardType = 1;
          if(jComboBox2.getSelectedIndex()==1)
              boardType = IPDSLAMConstants.ModuleConstants.am0032AdslModule;
          else if(jComboBox2.getSelectedIndex()==2)
              boardType = IPDSLAMConstants.ModuleConstants.am0032ShdslModule;
          
          // Each radio pair maps to 1 for the first radio and 2 otherwise, the same codes that run
          // decodes.
          int taggedMode = 0;
          if (jRadioButton7.isSelected())
              taggedMode =1;
          else 
              taggedMode=2;
          
          int aal5EncapType =0 ; 
          if (jRadioButton3.isSelected())
              aal5EncapType =1;
          else 
              aal5EncapType =2;
          
          int vlanPassThrough = 0;
          if (jRadioButton9.isSelected())
              vlanPassThrough = 1;
          else 
              vlanPassThrough = 2;
          
          int typeContrl=0;
          if (jRadioButton5.isSelected())
              typeContrl =1;
          
          else
              typeContrl=2;
          
          // snmpVars[k] is written to oids[k], so the two arrays must stay in the same order.
          SnmpVar[] snmpVars = null;
          snmpVars = new SnmpVar[]{new SnmpInt(boardType),
                                   new SnmpInt(aal5EncapType),
                                   new SnmpInt(vlanPassThrough),
                                   new SnmpInt(typeContrl),
                                   new SnmpInt(taggedMode)};
          String[] oids = new String[]{".1.3.6.1.4.1.3646.1300.100.1.11.1.1."+selectedCardSlot,
                                       ".1.3.6.1.4.1.3646.1300.100.1.11.1.13."+selectedCardSlot,
                                       ".1.3.6.1.4.1.3646.1300.100.1.11.1.11."+selectedCardSlot,
                                       ".1.3.6.1.4.1.3646.1300.100.1.11.1.15."+selectedCardSlot,
                                       ".1.3.6.1.4.1.3646.1300.100.1.11.1.18."+selectedCardSlot};
          
          try
          {
              if(typeContrl == 1)
              {
                  String[] ssp = IfIndex.PhysicalIndextoSSP(selectedCardSlot);
                  // These three fields are set before the check request goes out, so its result
                  // reaches the check branch of setResult and waitForResponce starts from a clean
                  // state.
                  wait = true;
                  error = false;
                  CONFIG_ACTION = "Check PVC";
                  
                  PvcCheck.checkLcStc(miniDslamUtil, 
                          Integer.parseInt(ssp[1]), 
                          Integer.parseInt(props.getProperty(
                                  "DEVICE_TYPE").toString()));
                  
                  // A failed or timed-out check stops the set, and CONFIG_ACTION is cleared so
                  // later results take the normal branch.
                  if(!waitForResponce())
                  {
                          CONFIG_ACTION = "";
                          return;
                  }
                  int code = PvcCheck.getCheckPvcResult(miniDslamUtil, 
                          Integer.parseInt(props.getProperty("DEVICE_TYPE").toString()));
                  
                  // A code of -999 from getCheckPvcResult is treated as a failed check and stops
                  // the set.
                  if(code == -999)
                  {
                          JOptionPane.showMessageDialog(UIUtil.getWindow(lcCfgPanel),
                                  "Check LC STC Failed!");
                          return;
                  }
                  // The parsed items are checked against "15" and "26"; any return value other
                  // than -1 stops the set, and PvcCheck is given the dialog window to show its
                  // messages.
                  Vector itemWithResult = PvcCheck.parseResult(code);
                  Vector relatedItem = new Vector();
                  relatedItem.add("15");
                  relatedItem.add("26");
                  
                  if(PvcCheck.checkResult(itemWithResult, 
                          relatedItem, UIUtil.getWindow(lcCfgPanel)) != -1)
                  {
                      return;
                  }
                  
              }
              setBusyCursor();
              jButton1.setEnabled(false);
              jButton2.setEnabled(false);
              // The result arrives later in setResult, which re-enables the buttons on failure, or
              // hides the dialog and reloads on success.
              miniDslamUtil.setValues(oids, snmpVars, SNMPUtil.SET_MULTIPLE_VALUE, "Board Setting");
          }
          catch(Exception ex)
          {
              ex.printStackTrace();
              setNormalCursor();
          }  
     
  }

  /**
   * Hides the dialog without sending anything; the panel keeps its values until the next Modify
   * fills it again.
   */
  void jButton2_actionPerformed(ActionEvent e)
  {  
    cfgDlg.setVisible(false);
  }

  /**
   * The set for the network card writes only the board type and the tagged mode.
   */
  void jButton3_actionPerformed(ActionEvent e)
  {
      int i = JOptionPane.showConfirmDialog(cfgDlg,"Are you sure to modify the data?","Modify",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null);
      if(i!=JOptionPane.YES_OPTION)
          return;
      setBusyCursor();
      jButton3.setEnabled(false);
      jButton4.setEnabled(false);     
      
      // Index 1 sends the CPU module constant; any other choice sends 1, which run shows as an
      // empty planned type.
      int boardType = 1;
      if(jComboBox1.getSelectedIndex()==1)
          boardType = IPDSLAMConstants.ModuleConstants.am0032CpuModuleX4GE;
      
      int taggedMode=0;
      if (jRadioButton1.isSelected())
          taggedMode =1;
      else 
          taggedMode =2;
      SnmpVar[] snmpVars = null;
                      snmpVars = new SnmpVar[]{new SnmpInt(boardType),
                                               new SnmpInt(taggedMode)};
      // The board type goes to the .1 column and the tagged mode to the .18 column, in the same
      // order as snmpVars.
      String[] oids = new String[]{".1.3.6.1.4.1.3646.1300.100.1.11.1.1."+selectedCardSlot,
                                   ".1.3.6.1.4.1.3646.1300.100.1.11.1.18."+selectedCardSlot};
      try
      {
          miniDslamUtil.setValues(oids, snmpVars, SNMPUtil.SET_MULTIPLE_VALUE, "Board Setting");    
      }
      catch(Exception e1)
      {
          setNormalCursor();
      }

  }

  /**
   * Hides the dialog without sending anything.
   */
  void jButton4_actionPerformed(ActionEvent e)
  {
    cfgDlg.setVisible(false);
  }

  /**
   * A single click enables Modify, which run leaves disabled; a double click opens the dialog for
   * the selected row without using the button.
   */
  void jTable1_mouseClicked(MouseEvent e)
  {
    if(e.getClickCount()==1)
    {
        if(!modifyBtn.isEnabled())
            modifyBtn.setEnabled(true);
    }
    if(e.getClickCount()>=2)
    {
        modifyBtn_actionPerformed(null);
    }
  }

  /**
   * Choosing a network board type changes no other control.
   */
  void jComboBox1_actionPerformed(ActionEvent e)
  {
  
  }

}
