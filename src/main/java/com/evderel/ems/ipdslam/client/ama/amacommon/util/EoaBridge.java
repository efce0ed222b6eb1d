/*
 * Adds a read-only eoaIndex to the shelf, slot, intf and vlan values passed on to Bridge.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.util;

public class EoaBridge extends Bridge implements Comparable {
	private int eoaIndex;

	public EoaBridge(int shelf, int slot, int intf, int vlan, int eoaIndex) {
		super(shelf, slot, intf, vlan);
		this.eoaIndex = eoaIndex;
	}

	public int getEoaIndex() {
		return eoaIndex;
	}
}
