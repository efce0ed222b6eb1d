/*
 * Rewrites one row before it is added; returning null keeps the row out of the table.
 */
package com.evderel.ems.ipdslam.client.common.util;

import java.util.Vector;

public interface AskeySnmpTableModelFilter {
	public Vector filter(Vector rowData);
}
