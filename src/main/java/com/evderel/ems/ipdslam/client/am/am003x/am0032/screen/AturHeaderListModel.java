/*
 * Supplies the ten fixed row labels for the ATUR table as a read-only Swing list model. Its size
 * also sets that table's row count, and label i sits beside row i.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import javax.swing.AbstractListModel;

class AturHeaderListModel extends AbstractListModel
{
	String headers[];
	private final PortDSLCurrentPM2_Screen owner;
	AturHeaderListModel(PortDSLCurrentPM2_Screen owner)
	{
		this.owner = owner;
		headers = 
			new String[]{
					"Time Elapsed(sec)",
					"LOSs(sec)",
					"ESs(sec)",
					"SESs(sec)",
					"UASs(sec)",
					"CVs",
					"TxBlks",
					"RxBlks",
					"CrtBlks",
					"UncrtBlks"
			};
	}
	public int getSize()
	{
		return headers.length;
	}
	public Object getElementAt(int index)
	{
		return headers[index];
	}
}
