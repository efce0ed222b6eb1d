/*
 * Supplies the seven fixed row labels for the ATUR table's row header, which has no HEC Count row;
 * getSize() sets that table's row count, so each label's position must match the row the query
 * fills.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import javax.swing.AbstractListModel;

class AturListModel extends AbstractListModel {
    String[] headers;
    private final LinePerformanceScreen owner;

    AturListModel(LinePerformanceScreen owner) {
      this.owner = owner;
      headers = new String[] {
          "Time Elapsed (sec)", "Received Blocks",
          "Transmitted Blocks", "Corrected Blocks",
          "Uncorrected Blocks","NCD Count",
          "OCD Count"};
    }

    public int getSize() {
      return headers.length;
    }

    public Object getElementAt(int index) {
      return headers[index];
    }
  }
