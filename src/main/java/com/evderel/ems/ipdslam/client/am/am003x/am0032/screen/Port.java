package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Describe a Port.
 * 
 */
public class Port implements Comparable {

	/**
	 * Defaults to 1 when only the port index is given.
	 */
	private int	cardIndex	= 1;

	private int	portIndex	= 1;

	/**
	 * Constructor.
	 * 
	 * @param portIndex
	 *          Port index.
	 */
	public Port(int portIndex) {
		this.portIndex = portIndex;
	}
	
	/**
         * Constructor.
         * 
         * @param cardIndex
         *          Card index.
         * @param portIndex
         *          Port index.
         */
	public Port(int cardIndex, int portIndex) {
            this.cardIndex = cardIndex;
            this.portIndex = portIndex;
        }

	/**
	 * Get the index of the Port.
	 * 
	 * @return The index of the Port.
	 */
	public int getIndex() {
		return this.portIndex;
	}

	public String toString() {
		return "Port " + this.portIndex;
	}

	/**
	 * Orders by port index alone, so ports on different cards with the same index compare as 0.
	 */
	public int compareTo(Object o) {
		// Any non-Port argument throws IllegalArgumentException rather than ClassCastException.
		if (!(o instanceof Port)) {
			throw new IllegalArgumentException("Input parameter is not the instance of class "
					+ "com.evderel.ems.ipdslam.client.ama.ama1011.screen.Port");
		}
		int index = ((Port) o).getIndex();
		// Explicit three-way compare, so no subtraction overflow: index 3 against 5 gives -1.
		return (this.portIndex < index) ? -1 : (this.portIndex == index) ? 0 : 1;
	}

	/**
	 * Equality matches compareTo: only the port index counts and the card index is ignored. Null
	 * or non-Port gives false.
	 */
	public boolean equals(Object obj) {
		if ((obj instanceof Port) && (this.portIndex == ((Port) obj).getIndex())) {
			return true;
		}
		return false;
	}

	public int hashCode() {
		return this.portIndex;
	}
}
