/*
 * Links the Export button, registered in jbInit, to exportBtn_actionPerformed, which copies the
 * column titles and every table row into the export dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SfpInformation_Screen_exportBtn_actionAdapter implements ActionListener {

    private SfpInformation_Screen adaptee;

    SfpInformation_Screen_exportBtn_actionAdapter(SfpInformation_Screen adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.exportBtn_actionPerformed(e);
    }

}
