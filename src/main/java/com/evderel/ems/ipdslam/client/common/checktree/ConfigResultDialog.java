package com.evderel.ems.ipdslam.client.common.checktree;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Non-modal dialog around a ConfigResultPanel; the screen keeps configuring while it shows the
 * results, and the panel's OK button closes it.
 */
public class ConfigResultDialog extends JDialog {
  private ConfigResultPanel resultPanel = new ConfigResultPanel();

  public ConfigResultDialog(Frame owner, String title) {
    // Non-modal: showing the dialog does not block the screen that fills it.
    super(owner, title, false);
    getContentPane().add(resultPanel, BorderLayout.CENTER);
    // Packed once, at the panel's 400 x 300 preferred size; text appended later does not resize
    // it.
    pack();
  }

  public void appendResult(String result) {
    resultPanel.appendResult(result);
  }

  public void appendResultDetails(String details) {
    resultPanel.appendResultDetails(details);
  }

  public void reset() {
    resultPanel.reset();
  }

  public void setFinish(boolean finished) {
    resultPanel.setFinish(finished);
  }
}
