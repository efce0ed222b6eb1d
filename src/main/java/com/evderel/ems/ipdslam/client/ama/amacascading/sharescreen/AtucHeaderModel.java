/*
 * Supplies the 13 row labels for the ATUC table's row header and sets that table's row count.
 * Label i sits on the row that query request i + 1 fills, so the order here must match the
 * four-OID groups in atucOidList.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import javax.swing.AbstractListModel;

class AtucHeaderModel extends AbstractListModel {
	String[] headers;

	private final ADSLLinePfmc pfmc;

	AtucHeaderModel(ADSLLinePfmc pfmc) {
		this.pfmc = pfmc;
		headers = (new String[] { "Time Elapsed (sec)", "LOFs (sec)",
				"LOSs (sec)", "LOLs (sec)", "LPRs (sec)", "ESs (sec)",
								"INITS",
								"FastR",
			                    "Failed FastR", 
								"SESL", "UASL", "FecsL",
			                    "InitsFailed" });
	}

	public int getSize() {
		return headers.length;
	}

	public Object getElementAt(int i) {
		return headers[i];
	}
}
