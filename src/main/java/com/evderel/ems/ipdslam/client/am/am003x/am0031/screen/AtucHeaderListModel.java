/*
 * Holds the fourteen ATUC row labels in a fixed array and serves them through getSize and
 * getElementAt. The screen takes its ATUC table's row count from getSize and shows these labels as
 * a JList row header. Their order must therefore match the rows that the query results fill.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.AbstractListModel;

class AtucHeaderListModel extends AbstractListModel {
    String[] headers;
    private final PortDSLCurrentPM2_Screen screen;

    AtucHeaderListModel(PortDSLCurrentPM2_Screen owner) {
      this.screen = owner;
      headers = new String[14];
      headers[0] = "Time Elapsed(sec)"; 
      headers[1] = "LOSs(sec)"; 
      headers[2] = "ESs(sec)"; 
      headers[3] = "SESs(sec)"; 
      headers[4] = "UASs(sec)"; 
      headers[5] = "TxCells(sec)"; 
      headers[6] = "RxCells(sec)"; 
      headers[7] = "CVs"; 
      headers[8] = "Inits"; 
      headers[9] = "InitOKs"; 
      headers[10] = "TxBlks"; 
      headers[11] = "RxBlks"; 
      headers[12] = "CrtBlks";
      headers[13] = "UncrtBlks";
    }

    public int getSize() {
      return headers.length;
    }

    public Object getElementAt(int index) {
      return headers[index];
    }
  }
