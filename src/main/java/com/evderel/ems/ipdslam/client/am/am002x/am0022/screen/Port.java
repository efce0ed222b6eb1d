/*
 * Holds a card index and a port index, both defaulting to 1, yet ordering, equality, hashing and
 * toString use only the port index, so Port(1,5) and Port(2,5) are equal, share hash 5 and both
 * print as Port 5.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

public class Port implements Comparable {
	private int cardIndex = 1;

	private int portIndex = 1;

	public Port(int portIndex) {
		this.portIndex = portIndex;

	}

	public Port(int cardIndex, int portIndex) {
		this.cardIndex = cardIndex;
		this.portIndex = portIndex;
	}

	public int getIndex() {
		return portIndex;
	}

	public String toString() {
		return "Port " + portIndex;
	}

	/**
	 * Sorts by port index only, so comparing port 3 with port 7 gives -1; any non-Port argument
	 * raises IllegalArgumentException.
	 */
	public int compareTo(Object o) {
		if (o instanceof Port) {
			int i = ((Port) o).getIndex();
			return (this.portIndex < i ? -1 : (this.portIndex == i ? 0 : 1));
		} else {
			throw new IllegalArgumentException(
					"Input parameter is not the instance of class com.evderel.ems.ipdslam.client.ama.ama1011.screen.Port");
		}
	}

	/**
	 * hashCode uses portIndex only, consistent with equals.
	 */
	public boolean equals(Object obj) {
		if (((obj instanceof Port)) && (this.portIndex == ((Port) obj).getIndex()))
			return true;
		else
			return false;

	}

	public int hashCode() {
		return portIndex;
	}

}
