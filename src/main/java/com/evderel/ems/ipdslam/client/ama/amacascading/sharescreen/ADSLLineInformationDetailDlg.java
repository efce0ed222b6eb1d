/*
 * Shows every column of one row of the parent ADSL Line Information table as Item/Value rows in a
 * read-only table. setParentScreen must be called before setPortIndex, since setPortIndex reads
 * the rows from the parent's JTable1 model. The same dialog can be refilled by calling
 * setPortIndex again, and Close only hides it.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Shows one row of the ADSL Line Information table as name/value pairs, so the long
 * capability texts can be read in full.
 */
public class ADSLLineInformationDetailDlg extends JDialog {
  private ADSLLineInformation parentScreen = null;
  JPanel mainPanel = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * Cells stay read-only because isCellEditable always returns false. Values are copied in as
   * strings, so the rows are a snapshot and do not change when the parent table later changes.
   */
  DefaultTableModel detailModel = new DefaultTableModel(new String[] {"Item", "Value"}, 0) {
    public boolean isCellEditable(int row, int column) {
      return false;
    }
  };
  JTable detailTable = new JTable(detailModel);
  JPanel buttonPanel = new JPanel();
  JButton closeBtn = new JButton();

  public ADSLLineInformationDetailDlg(Frame owner, String title, boolean modal) {
    super(owner, title, modal);
    // If jbInit throws, the stack trace is printed and the dialog is still returned, but its
    // layout may be only partly built.
    try {
      jbInit();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    mainPanel.setLayout(new BorderLayout());
    detailTable.setFont(new Font("SansSerif", 0, 12));
    detailTable.getColumnModel().getColumn(0).setPreferredWidth(200);
    detailTable.getColumnModel().getColumn(1).setPreferredWidth(380);
    closeBtn.setFont(new Font("SansSerif", 0, 12));
    closeBtn.setText("Close");
    closeBtn.addActionListener(new ADSLLineInformationDetailDlg_closeBtn_actionAdapter(this));
    buttonPanel.setLayout(new FlowLayout());
    buttonPanel.add(closeBtn);
    jScrollPane1.getViewport().add(detailTable);
    mainPanel.add(jScrollPane1, BorderLayout.CENTER);
    mainPanel.add(buttonPanel, BorderLayout.SOUTH);
    getContentPane().add(mainPanel);
  }

  /**
   * Until this is set, setPortIndex clears the dialog and shows nothing.
   */
  public void setParentScreen(ADSLLineInformation parentScreen) {
    this.parentScreen = parentScreen;
  }

  /**
   * Fills the dialog from the given table row of the parent screen; a row that is not in the
   * table leaves the dialog empty.
   */
  public void setPortIndex(int row) {
    // The old rows are cleared first, so each call replaces the previous contents, even when one
    // of the early returns below is taken.
    detailModel.setRowCount(0);
    if (parentScreen == null) {
      return;
    }
    JTable table = parentScreen.JTable1;
    // The row is checked against the parent's model, not its view. For example, with 10 model
    // rows, row 10 or -1 leaves the dialog empty.
    if (row < 0 || row >= table.getModel().getRowCount()) {
      return;
    }
    // Each parent column becomes one Item/Value row, so a 6-column parent gives 6 rows. A null
    // cell is shown as an empty string.
    for (int i = 0; i < table.getModel().getColumnCount(); i++) {
      Object value = table.getModel().getValueAt(row, i);
      detailModel.addRow(new Object[] {table.getModel().getColumnName(i),
                         value == null ? "" : value.toString()});
    }
  }

  /**
   * The dialog is hidden rather than disposed, so the same instance can be shown again.
   */
  void closeBtn_actionPerformed(ActionEvent e) {
    setVisible(false);
  }
}

class ADSLLineInformationDetailDlg_closeBtn_actionAdapter implements java.awt.event.ActionListener {
  private ADSLLineInformationDetailDlg adaptee;

  ADSLLineInformationDetailDlg_closeBtn_actionAdapter(ADSLLineInformationDetailDlg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.closeBtn_actionPerformed(e);
  }
}
