/*
 * Supplies the eight fixed row labels drawn as a row header beside the ATUC table; the screen
 * sizes that table's model from getSize(), so each label's position must match the data row the
 * query fills.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import javax.swing.AbstractListModel;

class AtucListModel extends AbstractListModel {
    String[] headers;
    private final LinePerformanceScreen owner;

    AtucListModel(LinePerformanceScreen owner) {
      this.owner = owner;
      headers = new String[] {
            "Time Elapsed (sec)", "Received Blocks",
            "Transmitted Blocks", "Corrected Blocks",
            "Uncorrected Blocks","NCD Count",
            "OCD Count","HEC Count" };
    }

    public int getSize() {
      return headers.length;
    }

    public Object getElementAt(int index) {
      return headers[index];
    }
  }
