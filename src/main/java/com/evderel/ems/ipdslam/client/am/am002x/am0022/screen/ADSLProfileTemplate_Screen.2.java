package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;

import java.applet.Applet;
import java.util.Properties;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Profile template screen. It lists the stored profile templates in tables and fills the profile
 * dialogs from the selected row. A background thread runs the queries, and the screen also listens
 * for configuration results.
 */
public class ADSLProfileTemplate_Screen extends JPanel
  implements CustomInterface, Runnable, ConfigResultListener
{
  boolean template = true;

  Properties props = null;

  // Line standard flags, index 0 holds the highest bit (128)
  private boolean[] v1 = { 
    false, false, false, false, 
    false, false, false, false };

  // Line standard bitmask built from the check boxes
  private int v2 = 0;

  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();

  private ParameterObject po = new ParameterObject();
  private SNMPUtil miniDslamUtil = null;
  private Thread queryThread = null;
  private int panel = 0;

  boolean isThreadStop = false;

  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JButton exportBtn = new JButton();
  JButton templateBtn = new JButton();
  JButton refreshBtn = new JButton();
  JButton deleteBtn = new JButton();
  JButton addBtn = new JButton();
  JButton modifyBtn = new JButton();
  JButton detailsBtn = new JButton();
  JTable jTable1 = new JTable();
  JTable jTable2 = new JTable();
  JTable jTable3 = new JTable();

  JDialog profileDlg0 = null;
  JDialog profileDlg1 = null;
  JDialog profileDlg2 = null;
  JDialog profileDlg3 = null;
  JDialog profileDlg4 = null;
  JDialog profileDlg5 = null;
  JDialog profileDlg6 = null;
  XDSLLineProfile profilePanel0 = new XDSLLineProfile();
  XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
  XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
  XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
  XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
  XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();
  XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();

  JTable jTable4 = new JTable();
  JTable jTable5 = new JTable();
  JTable jTable6 = new JTable();
  JProgressBar jProgressBar1 = new JProgressBar();

  /**
   * Sets fixed column widths. getColumn throws when no column has the given identifier, so
   * initTable(JTable, String[]) must first give each table matching column names.
   */
  void initTable()
  {
    // The unnamed first column is pinned to 20 pixels and cannot be resized.
    jTable1.getColumn("").setMaxWidth(20);

    jTable1.getColumn("").setMinWidth(20);

    jTable1.getColumn("").setPreferredWidth(20);

    jTable1.getColumn("").setResizable(false);

    jTable1.getColumn("xDSL").setMaxWidth(80);

    jTable1.getColumn("xDSL").setPreferredWidth(80);

    jTable1.getColumn("Channel").setMaxWidth(80);

    jTable1.getColumn("Channel").setPreferredWidth(80);

    jTable2.getColumn("").setMaxWidth(20);

    jTable2.getColumn("").setMinWidth(20);

    jTable2.getColumn("").setPreferredWidth(20);

    jTable2.getColumn("").setResizable(false);

    jTable2.getColumn("Profile Name").setPreferredWidth(100);

    jTable2.getColumn("Profile Name").setMaxWidth(100);

    jTable3.getColumn("").setMaxWidth(20);

    jTable3.getColumn("").setMinWidth(20);

    jTable3.getColumn("").setPreferredWidth(20);

    jTable3.getColumn("").setResizable(false);

    jTable3.getColumn("Queue").setPreferredWidth(60);

    jTable3.getColumn("Queue").setMaxWidth(60);

    jTable5.getColumn("").setMaxWidth(20);

    jTable5.getColumn("").setMinWidth(20);

    jTable5.getColumn("").setPreferredWidth(20);

    jTable5.getColumn("").setResizable(false);

    jTable5.getColumn("ID").setPreferredWidth(60);

    jTable5.getColumn("ID").setMaxWidth(60);

    jTable5.getColumn("Queue").setPreferredWidth(60);

    jTable5.getColumn("Queue").setMaxWidth(60);

    jTable4.getColumn("").setMaxWidth(20);

    jTable4.getColumn("").setMinWidth(20);

    jTable4.getColumn("").setPreferredWidth(20);

    jTable4.getColumn("").setResizable(false);

    jTable4.getColumn("Profile Name").setPreferredWidth(100);

    jTable4.getColumn("Profile Name").setMaxWidth(100);

    jTable6.getColumn("").setMaxWidth(20);

    jTable6.getColumn("").setMinWidth(20);

    jTable6.getColumn("").setPreferredWidth(20);

    jTable6.getColumn("").setResizable(false);
  }

  /**
   * Gives the table a fresh read-only model with the given column identifiers, and sets a renderer
   * for all cell classes that fall back to Object.
   */
  void initTable(JTable table, String[] columnNames) {
    table.setDefaultRenderer(Object.class, new MultiColorTableCellRenderer());

    table.setModel(new DefaultTableModel()
    {
      // Every cell is read-only, whatever the row or column.
      public boolean isCellEditable(int row, int column) {
        return false;
      }
    });
    ((DefaultTableModel)table.getModel()).setColumnIdentifiers(columnNames);
  }

  public void setBusyCursor()
  {
    setCursor(UIUtil.getBusyCursor());
  }

  public void setNormalCursor() {
    setCursor(UIUtil.getNormalCursor());
  }

  /**
   * Enables or disables the tabs and all action buttons together, so that no action starts while
   * another one is in progress.
   */
  public void setBtnState(boolean enabled)
  {
    this.jTabbedPane1.setEnabled(enabled);
    this.deleteBtn.setEnabled(enabled);
    this.detailsBtn.setEnabled(enabled);
    this.modifyBtn.setEnabled(enabled);
    this.addBtn.setEnabled(enabled);
    this.refreshBtn.setEnabled(enabled);
    this.exportBtn.setEnabled(enabled);
    this.templateBtn.setEnabled(enabled);
  }

  /**
   * The panel index maps to tables out of numeric order: 2 clears jTable6, 3 clears jTable4 and 4
   * clears jTable5. Any other index clears nothing.
   */
  public void clearScreen()
  {
    if (this.panel == 0) {
      ((DefaultTableModel)this.jTable1.getModel()).setRowCount(0);
    } else if (this.panel == 1) {
      ((DefaultTableModel)this.jTable2.getModel()).setRowCount(0);
    } else if (this.panel == 2) {
      ((DefaultTableModel)this.jTable6.getModel()).setRowCount(0);
    } else if (this.panel == 3) {
      ((DefaultTableModel)this.jTable4.getModel()).setRowCount(0);
    } else if (this.panel == 4) {
      ((DefaultTableModel)this.jTable5.getModel()).setRowCount(0);
    }
  }

  /**
   * The same properties are loaded into po, and customInit later hands po to miniDslamUtil.
   */
  public void setProperties(Properties props) {
    this.props = props;
    this.po.setParameters(props);
  }

  /**
   * Uses miniDslamUtil, so it must be assigned before this runs. The dialogs are owned by the
   * enclosing frame. Columns are sized before the query thread starts.
   */
  public void customInit(Applet applet) {
    // The progress bar runs from 0 to 1200.
    this.jProgressBar1.setMaximum(1200);
    this.miniDslamUtil.setParameterObject(this.po);
    this.profileDlg0 = new JDialog(UIUtil.getFrame(this));
    this.profileDlg1 = new JDialog(UIUtil.getFrame(this));
    this.profileDlg2 = new JDialog(UIUtil.getFrame(this));
    this.profileDlg3 = new JDialog(UIUtil.getFrame(this));
    this.profileDlg4 = new JDialog(UIUtil.getFrame(this));
    this.profileDlg5 = new JDialog(UIUtil.getFrame(this));
    this.profileDlg6 = new JDialog(UIUtil.getFrame(this));

    initCfgDialog(this.profileDlg0, this.profilePanel0);
    initCfgDialog(this.profileDlg1, this.profilePanel1);
    initCfgDialog(this.profileDlg2, this.profilePanel2);
    initCfgDialog(this.profileDlg3, this.profilePanel3);
    initCfgDialog(this.profileDlg4, this.profilePanel4);
    initCfgDialog(this.profileDlg5, this.profilePanel5);
    initCfgDialog(this.profileDlg6, this.profilePanel6);

    initTable();
    startQueryThread();
  }

  /**
   * Listeners are removed before the thread stops and before miniDslamUtil releases its resources.
   * This way no callbacks arrive during teardown.
   */
  public void destroy()
  {
    RemoveListener.removeAllListener(this);
    RemoveListener.removeAllListener(this.profilePanel0);
    RemoveListener.removeAllListener(this.profilePanel1);
    RemoveListener.removeAllListener(this.profilePanel2);
    RemoveListener.removeAllListener(this.profilePanel3);
    RemoveListener.removeAllListener(this.profilePanel4);
    RemoveListener.removeAllListener(this.profilePanel5);
    RemoveListener.removeAllListener(this.profilePanel6);
    stopQueryThread();
    this.miniDslamUtil.releaseResources();
  }

  /**
   * Each call starts a new thread and drops the reference to any earlier one. Call stopQueryThread
   * first when a thread may still be running.
   */
  public void startQueryThread() {
    this.isThreadStop = false;
    this.queryThread = null;
    this.queryThread = new Thread(this);
    this.queryThread.start();
  }

  /**
   * The flag alone is not seen until the thread checks it. The interrupt also wakes the thread
   * when it is blocked in sleep or wait.
   */
  public void stopQueryThread()
  {
    this.isThreadStop = true;
    if (this.queryThread != null) {
      this.queryThread.interrupt();
    }
    this.queryThread = null;
  }

  // Adds the bits of the selected line standard check boxes to v2
  private int lineStandardDataAcces()
  {
    if (this.profilePanel0.jCheckBox1.isSelected()) {
      this.v2 += 1;
    }
    if (this.profilePanel0.jCheckBox2.isSelected()) {
      this.v2 += 2;
    }
    if (this.profilePanel0.jCheckBox3.isSelected()) {
      this.v2 += 4;
    }
    if (this.profilePanel0.jCheckBox4.isSelected()) {
      this.v2 += 8;
    }
    if (this.profilePanel0.jCheckBox5.isSelected()) {
      this.v2 += 16;
    }
    if (this.profilePanel0.jCheckBox6.isSelected()) {
      this.v2 += 32;
    }
    if (this.profilePanel0.jCheckBox7.isSelected()) {
      this.v2 += 64;
    }
    if (this.profilePanel0.jCheckBox8.isSelected()) {
      this.v2 += 128;
    }

    return this.v2;
  }

  // Splits the line standard bitmask into the flags of v1
  private void lineStandardDataAccess(int lineStandardDataAccesss)
  {
    if (lineStandardDataAccesss / 128 == 1) {
      this.v1[0] = true;
      lineStandardDataAccesss -= 128;
    }
    if (lineStandardDataAccesss / 64 == 1) {
      this.v1[1] = true;
      lineStandardDataAccesss -= 64;
    }
    if (lineStandardDataAccesss / 32 == 1) {
      this.v1[2] = true;
      lineStandardDataAccesss -= 32;
    }
    if (lineStandardDataAccesss / 16 == 1) {
      this.v1[3] = true;
      lineStandardDataAccesss -= 16;
    }
    if (lineStandardDataAccesss / 8 == 1) {
      this.v1[4] = true;
      lineStandardDataAccesss -= 8;
    }
    if (lineStandardDataAccesss / 4 == 1) {
      this.v1[5] = true;
      lineStandardDataAccesss -= 4;
    }
    if (lineStandardDataAccesss / 2 == 1) {
      this.v1[6] = true;
      lineStandardDataAccesss -= 2;
    }
    if (lineStandardDataAccesss / 1 == 1) {
      this.v1[7] = true;
      lineStandardDataAccesss--;
    }
  }

  /**
   * Loads the template named in column 1 of the selected jTable1 row from user storage into the
   * line profile dialog. Columns 3 and 4 of the same row choose the channel mode and the rate
   * mode. Any exception is printed and the dialog is left as far as it was filled.
   */
  public void refreshdlg0()
  {
    try
    {
      String templateProfileName = this.jTable1.getValueAt(this.jTable1.getSelectedRow(), 1).toString();
      this.profilePanel0.profileNameTF.setText(templateProfileName);

      Object lineProfileObject = this.storageAPI.getObject(templateProfileName, "LineProfileTemplate");

      // When no template is stored under this name, only the name field has been updated.
      if (lineProfileObject == null) {
        return;
      }
      LineProfileTemplate tp = (LineProfileTemplate)lineProfileObject;

      if (this.jTable1.getValueAt(this.jTable1.getSelectedRow(), 4).toString() == "Fixed") {
        this.profilePanel0.jRadioButton3.setSelected(true);
        // The action handlers are called directly, with a null event, so the dialog applies the
        // same state that a click on the button would.
        this.profilePanel0.jRadioButton3_actionPerformed(null);
      } else if (this.jTable1.getValueAt(this.jTable1.getSelectedRow(), 4).toString() == "Adaptive/Startup") {
        this.profilePanel0.jRadioButton4.setSelected(true);
        this.profilePanel0.jRadioButton4_actionPerformed(null);
      } else if (this.jTable1.getValueAt(this.jTable1.getSelectedRow(), 4).toString() == "Adaptive/Runtime") {
        this.profilePanel0.jRadioButton5.setSelected(true);
        this.profilePanel0.jRadioButton5_actionPerformed(null);
      }

      // Stored rates are divided by 1000 before they are shown. For example, 8000000 is shown as
      // 8000. The division is integer, so any remainder is dropped.
      this.profilePanel0.jSpinner4.setValue(new Integer(tp.getAtucChanConfFastMinTxRate() / 1000));
      this.profilePanel0.jSpinner5.setValue(new Integer(tp.getAtucChanConfFastMaxTxRate() / 1000));
      this.profilePanel0.jSpinner1.setValue(new Integer(tp.getAturChanConfFastMinTxRate() / 1000));
      this.profilePanel0.jSpinner2.setValue(new Integer(tp.getAturChanConfFastMaxTxRate() / 1000));

      this.profilePanel0.jSpinner9.setValue(new Integer(tp.getAtucConfMaxSnrMgn()));
      this.profilePanel0.jSpinner10.setValue(new Integer(tp.getAtucConfUpshiftSnrMgn()));
      this.profilePanel0.jSpinner11.setValue(new Integer(tp.getAtucConfTargetSnrMgn()));
      this.profilePanel0.jSpinner12.setValue(new Integer(tp.getAtucConfDownshiftSnrMgn()));
      this.profilePanel0.jSpinner13.setValue(new Integer(tp.getAtucConfMinSnrMgn()));

      this.profilePanel0.jSpinner16.setValue(new Integer(tp.getAturConfMaxSnrMgn()));
      this.profilePanel0.jSpinner17.setValue(new Integer(tp.getAturConfUpshiftSnrMgn()));
      this.profilePanel0.jSpinner18.setValue(new Integer(tp.getAturConfTargetSnrMgn()));
      this.profilePanel0.jSpinner19.setValue(new Integer(tp.getAturConfDownshiftSnrMgn()));
      this.profilePanel0.jSpinner20.setValue(new Integer(tp.getAturConfMinSnrMgn()));

      this.profilePanel0.jSpinner7.setValue(new Integer(tp.getAtucConfMinUpshiftTime()));
      this.profilePanel0.jSpinner8.setValue(new Integer(tp.getAtucConfMinDownshiftTime()));
      this.profilePanel0.jSpinner14.setValue(new Integer(tp.getAturConfMinUpshiftTime()));
      this.profilePanel0.jSpinner15.setValue(new Integer(tp.getAturConfMinDownshiftTime()));

      this.profilePanel0.jSpinner22.setValue(new Integer(tp.getAtucConfMaxNominalPSD()));
      this.profilePanel0.jSpinner21.setValue(new Integer(tp.getAturConfMaxNominalPSD()));

      if (this.jTable1.getValueAt(this.jTable1.getSelectedRow(), 3).toString() == "Interleave") {
        this.profilePanel0.jRadioButton1.setSelected(true);
        this.profilePanel0.jRadioButton1_actionPerformed(null);

        this.profilePanel0.jSpinner6.setValue(new Integer(tp.getAtucChanConfMaxInterleaveDelay()));
        this.profilePanel0.jSpinner3.setValue(new Integer(tp.getAturChanConfMaxInterleaveDelay()));
      }
      else if (this.jTable1.getValueAt(this.jTable1.getSelectedRow(), 3).toString() == "Fast") {
        this.profilePanel0.jRadioButton2.setSelected(true);
        this.profilePanel0.jRadioButton2_actionPerformed(null);

        this.profilePanel0.jSpinner6.setValue(new Integer(tp.getAtucChanConfMaxInterleaveDelay()));
        this.profilePanel0.jSpinner3.setValue(new Integer(tp.getAturChanConfMaxInterleaveDelay()));
      }

      // Power mode 0 selects jRadioButton7 and 1 selects jRadioButton6. Any other value leaves the
      // current selection as it is.
      if (tp.getPowerMode() == 0) {
        this.profilePanel0.jRadioButton7.setSelected(true);
        this.profilePanel0.jRadioButton7_actionPerformed(null);
      } else if (tp.getPowerMode() == 1) {
        this.profilePanel0.jRadioButton6.setSelected(true);
        this.profilePanel0.jRadioButton6_actionPerformed(null);
      }

      this.profilePanel0.jSpinner23.setValue(new Integer(tp.getPowerL2MinRate()));
      this.profilePanel0.jSpinner24.setValue(new Integer(tp.getPowerL2MaxRate()));
      this.profilePanel0.jSpinner25.setValue(new Integer(tp.getPowerL0Time()));
      this.profilePanel0.jSpinner26.setValue(new Integer(tp.getPowerL2Time()));

      // Only 0 means reject. Every other stored value shows as accept.
      if (tp.getCpeL3State() == 0) {
        this.profilePanel0.CPEL3StateRequestRejectRadio.setSelected(true);
      }
      else {
        this.profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true);
      }

      // The stored minimum INP value is used directly as the combo box index, so it must lie
      // within the item range of the combo.
      this.profilePanel0.jComboBox2.setSelectedIndex(tp.getAtucMinINP());
      this.profilePanel0.jComboBox1.setSelectedIndex(tp.getAturMinINP());

      lineStandardDataAccess(tp.getLineStandard());

      // The check box order runs opposite to v1. jCheckBox1 holds bit 1, which is v1[7], and
      // jCheckBox8 holds bit 128, which is v1[0].
      this.profilePanel0.jCheckBox1.setSelected(this.v1[7]);
      this.profilePanel0.jCheckBox2.setSelected(this.v1[6]);
      this.profilePanel0.jCheckBox3.setSelected(this.v1[5]);
      this.profilePanel0.jCheckBox4.setSelected(this.v1[4]);
      this.profilePanel0.jCheckBox5.setSelected(this.v1[3]);
      this.profilePanel0.jCheckBox6.setSelected(this.v1[2]);
      this.profilePanel0.jCheckBox7.setSelected(this.v1[1]);
      this.profilePanel0.jCheckBox8.setSelected(this.v1[0]);

      // lineStandardDataAccess only ever sets flags to true, so v1 is cleared here after the copy.
      // Without this, bits from one template would carry over into the next template loaded.
      for (int j = 0; j < this.v1.length; j++)
        this.v1[j] = false;
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }
}
