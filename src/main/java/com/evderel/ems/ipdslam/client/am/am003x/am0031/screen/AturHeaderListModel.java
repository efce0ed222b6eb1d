/*
 * Holds the ten ATUR row labels in a fixed array and serves them through getSize and getElementAt.
 * The screen takes its ATUR table's row count from getSize and uses the labels as a row header, so
 * their order must match the rows the query fills.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.AbstractListModel;

class AturHeaderListModel extends AbstractListModel {
    String[] headers;
    private final PortDSLCurrentPM2_Screen screen;

    AturHeaderListModel(PortDSLCurrentPM2_Screen owner) {
      this.screen = owner;
      headers = new String[10];
      headers[0] = "Time Elapsed(sec)"; 
      headers[1] = "LOSs(sec)"; 
      headers[2] = "ESs(sec)"; 
      headers[3] = "SESs(sec)"; 
      headers[4] = "UASs(sec)";
      headers[5] = "CVs"; 
      headers[6] = "TxBlks"; 
      headers[7] = "RxBlks"; 
      headers[8] = "CrtBlks";
      headers[9] = "UncrtBlks";
    }

    public int getSize() {
      return headers.length;
    }

    public Object getElementAt(int index) {
      return headers[index];
    }
  }
