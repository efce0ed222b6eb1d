/*
 * Supplies the 13 labels for the ATUC table's row header. getSize sets that table's row count, and
 * row i is filled by event i + 1, so the order must match the thirteen ATUC OID groups.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import javax.swing.AbstractListModel;

class AtucHeaderListModel extends AbstractListModel {
	String headers[];

	private final ADSLLinePfmc screen;

	AtucHeaderListModel(ADSLLinePfmc screen) {
		this.screen = screen;
		headers = (new String[] { "Time Elapsed (sec)", "LOFs (sec)", "LOSs (sec)", "LOLs (sec)", "LPRs (sec)", "ESs (sec)", "INITS",
				"FastR", "Failed FastR", "SESL", "UASL", "FecsL", "InitsFailed" });
	}

	public int getSize() {
		return headers.length;
	}

	public Object getElementAt(int index) {
		return headers[index];
	}
}
