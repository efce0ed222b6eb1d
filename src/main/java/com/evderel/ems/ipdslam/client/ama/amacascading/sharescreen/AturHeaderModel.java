/*
 * Supplies the 8 row labels for the ATUR table's row header and sets its row count. Label i sits
 * on the row filled by request 21 + i, so the order must follow the four-OID groups in
 * aturOidList.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import javax.swing.AbstractListModel;

class AturHeaderModel extends AbstractListModel {
	String[] headers;

	private final ADSLLinePfmc pfmc;

	AturHeaderModel(ADSLLinePfmc pfmc) {
		this.pfmc = pfmc;
		headers = (new String[] { "Time Elapsed (sec)", "LOFs (sec)",
				"LOSs (sec)", "LPRs (sec)", "ESs (sec)", "SESL", "UASL",
				"FecsL" });
	}

	public int getSize() {
		return headers.length;
	}

	public Object getElementAt(int i) {
		return headers[i];
	}
}
