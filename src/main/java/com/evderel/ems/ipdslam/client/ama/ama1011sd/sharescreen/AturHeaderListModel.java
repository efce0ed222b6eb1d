/*
 * Supplies the 8 labels for the ATUR table's row header. getSize sets that table's row count, and
 * row i is filled by event 21 + i, so the order must match the eight ATUR OID groups.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import javax.swing.AbstractListModel;

class AturHeaderListModel extends AbstractListModel {
	String headers[];

	private final ADSLLinePfmc screen;

	AturHeaderListModel(ADSLLinePfmc screen) {
		this.screen = screen;
		headers = (new String[] { "Time Elapsed (sec)", "LOFs (sec)", "LOSs (sec)", "LPRs (sec)", "ESs (sec)", "SESL", "UASL", "FecsL" });
	}

	public int getSize() {
		return headers.length;
	}

	public Object getElementAt(int index) {
		return headers[index];
	}
}
