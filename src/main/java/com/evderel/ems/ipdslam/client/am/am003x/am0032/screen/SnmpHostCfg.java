/*
 * Builds a Swing panel that lists SNMP host and community pairs in a two-column read-only table,
 * with a bottom row of host and community inputs and Add, Delete, Refresh and Commit buttons. A
 * modal dialog built around cfgPanel is set up once in jbInit and reused: Add shows it and Cancel
 * hides it. Every button gets an action adapter and a key adapter that call back into this class.
 * Releasing Enter on a focused, enabled button therefore calls doClick and fires the same action
 * listeners as a mouse click. Both constructors build everything through jbInit.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.beans.text.IpAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

public class SnmpHostCfg extends JPanel implements CustomInterface
{
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  /**
   * Content of cfgDlg, not of this panel: dialog inputs in jPanel4 above the OK and Cancel strip
   * in jPanel5.
   */
  JPanel cfgPanel = new JPanel();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * Shown through jScrollPane1; initTable swaps in its own model, so any model set before jbInit
   * is discarded.
   */
  MultiColorTable jTable1 = new MultiColorTable();
  /**
   * One raised etched border instance shared by jPanel1, jPanel2, jPanel4 and jPanel5.
   */
  Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
  JLabel jLabel1 = new JLabel();
  IpAddressField ipAddressField1 = new IpAddressField();
  JLabel jLabel2 = new JLabel();
  JComboBox jComboBox1 = new JComboBox();
  JButton addBtn = new JButton();
  JButton deleteBtn = new JButton();
  JButton refreshBtn = new JButton();
  JButton commitBtn = new JButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  IpAddressField ipAddressField2 = new IpAddressField();
  JComboBox jComboBox2 = new JComboBox();
  JButton okCfgBtn = new JButton();
  JButton canceCfglBtn = new JButton();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  /**
   * The single dialog reused for every Add; initCfgDialog fills and sizes it.
   */
  JDialog cfgDlg = new JDialog();	
  /**
   * Exceptions from jbInit are printed and not rethrown, so construction still returns a panel,
   * possibly only partly built.
   */
  public SnmpHostCfg()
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
   * Builds the panel the same way as the no-argument constructor.
   */
  public SnmpHostCfg(Applet applet) {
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
   * Sets fonts, texts and listeners, then assembles the component tree, then builds the dialog and
   * table; style 0 in the Font calls is Font.PLAIN.
   */
  private void jbInit() throws Exception
  {
    this.setLayout(borderLayout1);
    cfgPanel.setLayout(borderLayout2);
    jPanel1.setLayout(borderLayout3);
    jPanel1.setFont(new java.awt.Font("SansSerif", 0, 12));
    jPanel1.setBorder(border1);
    jLabel1.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel1.setText("Host: ");
    jLabel2.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel2.setText("Community: ");
    addBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    addBtn.setText("Add");
    // The key adapter turns an Enter release into a click, which then reaches the action adapter
    // added next.
    addBtn.addKeyListener(new SnmpHostCfg_addBtn_keyAdapter(this));
    addBtn.addActionListener(new SnmpHostCfg_addBtn_actionAdapter(this));
    deleteBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    deleteBtn.setText("Detele");
    deleteBtn.addKeyListener(new SnmpHostCfg_deleteBtn_keyAdapter(this));
    deleteBtn.addActionListener(new SnmpHostCfg_deleteBtn_actionAdapter(this));
    refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    refreshBtn.setText("Refresh");
    refreshBtn.addKeyListener(new SnmpHostCfg_refreshBtn_keyAdapter(this));
    refreshBtn.addActionListener(new SnmpHostCfg_refreshBtn_actionAdapter(this));
    commitBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    commitBtn.setText("Commit");
    commitBtn.addKeyListener(new SnmpHostCfg_commitBtn_keyAdapter(this));
    commitBtn.addActionListener(new SnmpHostCfg_commitBtn_actionAdapter(this));
    jPanel2.setLayout(gridBagLayout1);
    ipAddressField1.setFont(new java.awt.Font("SansSerif", 0, 12));
    ipAddressField1.setMinimumSize(new Dimension(25, 20));
    ipAddressField1.setPreferredSize(new Dimension(125, 20));
    jComboBox1.setMinimumSize(new Dimension(25, 25));
    jComboBox1.setPreferredSize(new Dimension(75, 25));
    jPanel2.setFont(new java.awt.Font("SansSerif", 0, 12));
    jPanel2.setBorder(border1);
    // Under BorderLayout.SOUTH only the 41-pixel height counts; the width is stretched to the
    // parent, as with jPanel5's 14 pixels.
    jPanel2.setPreferredSize(new Dimension(673, 41));
    jLabel3.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel3.setText("SNMP Host:");
    jLabel4.setFont(new java.awt.Font("SansSerif", 0, 12));
    jLabel4.setText("SNMP Community:");
    jPanel4.setLayout(gridBagLayout2);
    ipAddressField2.setFont(new java.awt.Font("SansSerif", 0, 12));
    ipAddressField2.setMinimumSize(new Dimension(25, 20));
    ipAddressField2.setPreferredSize(new Dimension(25, 20));
    jComboBox2.setFont(new java.awt.Font("SansSerif", 0, 12));
    jPanel4.setFont(new java.awt.Font("SansSerif", 0, 12));
    jPanel4.setBorder(border1);
    jPanel5.setFont(new java.awt.Font("SansSerif", 0, 12));
    jPanel5.setBorder(border1);
    jPanel5.setPreferredSize(new Dimension(14, 41));
    okCfgBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    okCfgBtn.setText("OK");
    okCfgBtn.addKeyListener(new SnmpHostCfg_okCfgBtn_keyAdapter(this));
    okCfgBtn.addActionListener(new SnmpHostCfg_okBtn_actionAdapter(this));
    canceCfglBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
    canceCfglBtn.setText("Cancel");
    canceCfglBtn.addKeyListener(new SnmpHostCfg_canceCfglBtn_keyAdapter(this));
    canceCfglBtn.addActionListener(new SnmpHostCfg_cancelBtn_actionAdapter(this));
    jScrollPane1.setFont(new java.awt.Font("SansSerif", 0, 12));
    cfgPanel.add(jPanel4, BorderLayout.CENTER);
    cfgPanel.add(jPanel5,  BorderLayout.SOUTH);
    jPanel5.add(okCfgBtn);
    jPanel5.add(canceCfglBtn);
    this.add(jPanel1, BorderLayout.CENTER);
    // The table becomes the scroll pane's view, so its rows scroll once jScrollPane1 is added to
    // jPanel1 below.
    jScrollPane1.getViewport().add(jTable1);
    this.add(jPanel2, BorderLayout.SOUTH);
    // Bottom row, columns 0 to 7: label, host field, label, community combo, then four buttons.
    // Only columns 1 and 3 carry weightx 1.0, so spare width is split evenly; for example, 100
    // spare pixels give 50 to the host field and 50 to the combo.
    jPanel2.add(jLabel1,        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            	,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 27, 5, 0), 0, 0));
    jPanel2.add(ipAddressField1,    new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            	,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 5, 5), 0, 0));
    jPanel2.add(jLabel2,        new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            	,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
    jPanel2.add(jComboBox1,            new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
            	,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 10), 0, 0));
    jPanel2.add(addBtn,        new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
            	,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 2, 5, 2), 0, 0));
    jPanel2.add(deleteBtn,         new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
            	,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 2, 5, 2), 0, 0));
    jPanel2.add(refreshBtn,        new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0
            	,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 2, 5, 0), 0, 0));
    jPanel2.add(commitBtn,         new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0
            	,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 2, 5, 2), 0, 0));    
    // Dialog grid: labels in column 0, inputs in column 1. Column 1 is the only weighted column
    // (0.1), so it takes all spare width despite the small value. The 50-pixel bottom inset on row
    // 0 opens a gap between the host and community rows.
    jPanel4.add(jLabel4,   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            	,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    jPanel4.add(jLabel3,    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            	,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 50, 5), 0, 0));
    jPanel4.add(ipAddressField2,    new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0
            	,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 50, 5), 0, 0));
    jPanel4.add(jComboBox2,           new GridBagConstraints(1, 1, 1, 1, 0.1, 0.0
            	,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    
    
    // Runs after cfgPanel is filled, so the dialog is packed with its finished contents.
    initCfgDialog();
    initTable(this.jTable1);   
    UIUtil.setAllComponentFont(this);
    // cfgPanel sits in cfgDlg, outside this panel's component tree, so the call on this alone
    // would not reach it.
    UIUtil.setAllComponentFont(cfgPanel);
  }
  
  /**
   * The dialog is modal, so setVisible(true) in addBtn_actionPerformed blocks until it is hidden.
   * setSize after pack fixes it at 600x480 whatever the packed size was.
   */
  void initCfgDialog()
  {	  
	  cfgDlg.getContentPane().add(cfgPanel);
	  cfgDlg.setModal(true);
	  cfgDlg.pack();
	  cfgDlg.setSize(600,480);	  	 
  }
  
  /**
   * Replaces any existing model, so earlier rows and columns are dropped. The cast below holds
   * because the model was just set to a DefaultTableModel subclass.
   */
  void initTable(MultiColorTable table) {
    /*
     * Set the default table model.All cells are not editable.
     */
    table.setModel(new DefaultTableModel() {
      public boolean isCellEditable(int row, int col) {
        return false;
      }
    });
    DefaultTableModel tableModel = (DefaultTableModel) table.getModel();

    /*
     * The table default data.
     */
    tableModel.addColumn("SNMP Host");
    tableModel.addColumn("SNMP Community");
    // One cell per column, two here. The array is reused for every row, which works because
    // DefaultTableModel.addRow copies it into a new row vector.
    String[] theData = new String[tableModel.getColumnCount()];
    //Add row.
    for (int i = 0; i < theData.length; i++) {
      theData[i] = "0";
    }
    // Each loop overwrites every cell first, so the four rows come out as 0/0, 1/1, 2/2 and 3/3.
    tableModel.addRow(theData);
    for (int i = 0; i < theData.length; i++) {
      theData[i] = "1";
    }
    tableModel.addRow(theData);
    for (int i = 0; i < theData.length; i++) {
      theData[i] = "2";
    }
    tableModel.addRow(theData);
    for (int i = 0; i < theData.length; i++) {
      theData[i] = "3";
    }
    tableModel.addRow(theData);
  }  
  
  public void setProperties(Properties prpert)
  {   
  	
  }

  public void customInit(Applet applet)
  {
  	
  }

  public void destroy()
  {
  	
  }
   

  /**
   * Standalone test frame. pack after setSize replaces the 600x480 size with the panel's preferred
   * size, and closing the frame exits the JVM.
   */
  public static void main(String[] args) {
    JFrame testFrame = new JFrame();
    testFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    testFrame.setSize(600,480);
    SnmpHostCfg na = new SnmpHostCfg();
    testFrame.getContentPane().add(na, BorderLayout.CENTER);
    testFrame.pack();
    testFrame.setVisible(true);
  }


  
  
  
  
  /**
   * Returns only after the modal dialog is hidden again.
   */
  public void addBtn_actionPerformed(ActionEvent actionEvent)
  {
	  cfgDlg.setTitle("Add Snmp Host Configuration");
	  cfgDlg.setVisible(true);	  
  }

  public void deleteBtn_actionPerformed(ActionEvent actionEvent)
  {
    
  }

  public void refreshBtn_actionPerformed(ActionEvent actionEvent)
  {
    
  }

  public void commitBtn_actionPerformed(ActionEvent actionEvent)
  {

  }
  
  public void okBtn_actionPerformed(ActionEvent actionEvent)
  {
  	
  }
  
  /**
   * Hides but does not dispose the dialog, so the next Add shows the same instance with its inputs
   * as they were left.
   */
  public void cancelBtn_actionPerformed(ActionEvent actionEvent)
  {
  	cfgDlg.setVisible(false);
  }
  
 
  /**
   * Key code 10 is KeyEvent.VK_ENTER. doClick fires addBtn's action listeners as a mouse click
   * would, and the isEnabled check stops a disabled button from acting on Enter.
   */
  void addBtn_keyReleased(KeyEvent ke)
  {
    if (ke.getKeyCode() == 10 && addBtn.isEnabled())
      this.addBtn.doClick();
  }

  /**
   * Same Enter-to-click rule as addBtn_keyReleased, applied to deleteBtn.
   */
  void deleteBtn_keyReleased(KeyEvent ke)
  {
    if (ke.getKeyCode() == 10 && deleteBtn.isEnabled())
      this.deleteBtn.doClick();
  }

  /**
   * Same Enter-to-click rule, applied to refreshBtn.
   */
  void refreshBtn_keyReleased(KeyEvent ke)
  {
    if (ke.getKeyCode() == 10 && refreshBtn.isEnabled())
      this.refreshBtn.doClick();
  }

  /**
   * Same Enter-to-click rule, applied to commitBtn.
   */
  void commitBtn_keyReleased(KeyEvent ke)
  {
    if (ke.getKeyCode() == 10 && commitBtn.isEnabled())
      this.commitBtn.doClick();
  }
  
  
  /**
   * Enter on the dialog's OK button clicks it and fires the action listener added in jbInit.
   */
  void okCfgBtn_keyReleased(KeyEvent ke)
  {
    if (ke.getKeyCode() == 10 && okCfgBtn.isEnabled())
      this.okCfgBtn.doClick();
  }

  /**
   * Enter on the dialog's Cancel button clicks it, which reaches cancelBtn_actionPerformed and
   * hides the dialog.
   */
  void canceCfglBtn_keyReleased(KeyEvent ke)
  {
    if (ke.getKeyCode() == 10 && canceCfglBtn.isEnabled())
      this.canceCfglBtn.doClick();
  }
 
}
