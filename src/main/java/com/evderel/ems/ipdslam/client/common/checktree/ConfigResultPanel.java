/*
 * Shows the progress of a configuration run in two read-only text areas, one for per-step results
 * and one for details, split evenly in one panel. Callers feed it text through appendResult and
 * appendResultDetails and call setFinish(true) when the run is done. That enables the OK button,
 * which hides the enclosing window. reset clears both areas and locks OK again, so one panel can
 * serve run after run.
 */
package com.evderel.ems.ipdslam.client.common.checktree;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Shows the progress of a configuration run: one line per step in the result area, error
 * details below it, and an OK button that closes the window holding the panel once the run has
 * finished.
 */
public class ConfigResultPanel extends JPanel {
  /**
   * Holds the two scroll panes in a two-row grid, so Result and Details always get equal height.
   */
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JScrollPane jScrollPane2 = new JScrollPane();
  JTextArea resultArea = new JTextArea();
  JTextArea detailArea = new JTextArea();
  JButton okBtn = new JButton();

  public ConfigResultPanel() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setLayout(new BorderLayout());
    jPanel1.setLayout(new GridLayout(2, 1));
    resultArea.setEditable(false);
    detailArea.setEditable(false);
    jScrollPane1.setBorder(BorderFactory.createTitledBorder("Result"));
    jScrollPane2.setBorder(BorderFactory.createTitledBorder("Details"));
    jScrollPane1.getViewport().add(resultArea);
    jScrollPane2.getViewport().add(detailArea);
    jPanel1.add(jScrollPane1);
    jPanel1.add(jScrollPane2);
    jPanel1.setPreferredSize(new Dimension(400, 300));
    okBtn.setText("OK");
    // OK starts disabled, so the window cannot be closed from this panel until a caller reports
    // the run finished.
    okBtn.setEnabled(false);
    okBtn.addActionListener(new ConfigResultPanel_okBtn_actionAdapter(this));
    jPanel2.setLayout(new FlowLayout());
    jPanel2.add(okBtn);
    this.add(jPanel1, BorderLayout.CENTER);
    this.add(jPanel2, BorderLayout.SOUTH);
  }

  /**
   * The text is appended as given, with no newline, so callers must end each step's line
   * themselves.
   */
  public void appendResult(String result) {
    resultArea.append(result);
  }

  public void appendResultDetails(String details) {
    detailArea.append(details);
  }

  /**
   * Empties both areas and disables OK until the next setFinish(true).
   */
  public void reset() {
    resultArea.setText("");
    detailArea.setText("");
    setFinish(false);
  }

  public void setFinish(boolean finished) {
    okBtn.setEnabled(finished);
  }

  void okBtn_actionPerformed(ActionEvent e) {
    // The panel is hidden with its window rather than disposed, so the same dialog can be reset
    // and shown again; with no window ancestor the click does nothing.
    Window window = SwingUtilities.getWindowAncestor(this);
    if (window != null) {
      window.setVisible(false);
    }
  }
}

/**
 * Forwards OK clicks to the package-private handler on the panel.
 */
class ConfigResultPanel_okBtn_actionAdapter implements java.awt.event.ActionListener {
  private ConfigResultPanel adaptee;

  ConfigResultPanel_okBtn_actionAdapter(ConfigResultPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.okBtn_actionPerformed(e);
  }
}
