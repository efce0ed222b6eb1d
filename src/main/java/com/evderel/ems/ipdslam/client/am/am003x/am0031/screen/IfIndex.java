/*
 * Converts a port address between three forms: a shelf/slot/port triple, an interface index
 * (slot*100+port) and a physical index (shelf*10000+slot*100+port). It also converts to and from
 * text labels such as "1-LC3-5" and "LC3-5". An instance fills in all four numbers from whichever
 * form its constructor receives, and the static helpers do the same conversions on strings. The
 * interface index holds no shelf, so decoding one always gives shelf 1.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

public class IfIndex {
	
	private int ifIndex;
	private int shelf;
	private int slot;
	private int port;
	
	/**
	 * Non-numeric text throws NumberFormatException. The shelf is stored but left out of ifIndex,
	 * so ("2","3","4") gives ifIndex 304 with shelf 2.
	 */
	public IfIndex(String shelf, String slot, String port) {
		this.shelf = Integer.parseInt(shelf);
		this.slot = Integer.parseInt(slot);
		this.port = Integer.parseInt(port);
		ifIndex= Integer.parseInt(SSPtoIfIndex(shelf , slot, port));
	}
	
	public IfIndex(int shelf, int slot, int port) {
		this.shelf = shelf;
		this.slot = slot;
		this.port = port;
		ifIndex= Integer.parseInt(SSPtoIfIndex(shelf+"" , slot+"", port+""));
	}
	
	/**
	 * Decodes through IfIndextoSSP, so the shelf is always 1; 305 gives slot 3, port 5.
	 */
	public IfIndex(int ifIndex) {
		String[] pathArray = IfIndextoSSP(ifIndex+"");
		this.shelf = Integer.parseInt(pathArray[0]);
		this.slot = Integer.parseInt(pathArray[1]);
		this.port = Integer.parseInt(pathArray[2]);
		this.ifIndex= ifIndex;
	}
	
	public IfIndex(String ifIndex) {
		String[] pathArray = IfIndextoSSP(ifIndex);
		this.shelf = Integer.parseInt(pathArray[0]);
		this.slot = Integer.parseInt(pathArray[1]);
		this.port = Integer.parseInt(pathArray[2]);
		this.ifIndex= Integer.parseInt(ifIndex);
	}
	
	public String toString() {
		return ifIndex+"";
	}
	
	public int getIfIndex() {
		return ifIndex;
	}
	
	public int getShelf() {
		return shelf;
	}
	
	public int getSlot() {
		return slot;
	}
	
	public int getPort() {
		return port;
	}
	
	// ifIndex = slot * 100 + port; the shelf is always 1
	public static String[] IfIndextoSSP(String ifIndex_str) {
		String[] path = new String[3];
		path[0] = "1";
			// Integer division gives the slot and the remainder gives the port: "1205" gives slot
			// 12, port 5. A port of 100 or more would carry into the slot.
			path[1] = (Integer.parseInt(ifIndex_str)/100) +"";
			path[2] =(Integer.parseInt(ifIndex_str) - (Integer.parseInt(path[1])*100)) +"";
		return path;
	}
	
	public static String SSPtoIfIndex(String shelf, String slot, String port) {
		String ifIndex = new String();
			// The shelf argument is not read; slot 2 with port 7 gives "207".
			ifIndex =( Integer.parseInt(slot) * 100) + Integer.parseInt(port)+"";
		return ifIndex;
	}
	
	public static String IfIndextoS_S_P(String ifIndex_str) {
		// Indexes 21 and 22 (the aggregation constants) and 23 and 24 get GE names. Any other
		// index is split as in IfIndextoSSP and written with shelf 1, so 305 becomes "1-LC3-5".
		if (ifIndex_str.equals(String.valueOf(IfIndexConstants.aggregationPort1))) {
			return "GE1";
		} else if (ifIndex_str.equals(String.valueOf(IfIndexConstants.aggregationPort2))) {
			return "GE2";
		} else if (ifIndex_str.equals("23")) {
			return "GE3";
		} else if (ifIndex_str.equals("24")) {
			return "GE4";
		} else {					
			String path[] = new String[3];
			String path_str = new String();
			path[0] = "1";
					path[1] = ((Integer.parseInt(ifIndex_str) / 100)) +"";
					path[2] = (Integer.parseInt(ifIndex_str) - (Integer.parseInt(path[1]) * 100)) +"";
			path_str = path[0]  + "-LC"+ path[1] + "-" + path[2];

			return path_str;
		}
		
	}
	
	/**
	 * Same mapping as IfIndextoS_S_P but without the shelf prefix: 305 becomes "LC3-5".
	 */
	public static String IfIndextoS_P(String ifIndex_str) {
		if (ifIndex_str.equals("21")) {
			return "GE1";
		} else if (ifIndex_str.equals("22")) {
			return "GE2";
		} else if (ifIndex_str.equals("23")) {
			return "GE3";
		} else if (ifIndex_str.equals("24")) {
			return "GE4";
		} else {					
			String path[] = new String[3];
			String path_str = new String();
			path[0] = "1";
					path[1] = ((Integer.parseInt(ifIndex_str) / 100)) +"";
					path[2] = (Integer.parseInt(ifIndex_str) - (Integer.parseInt(path[1]) * 100)) +"";
			path_str = "LC"+ path[1] + "-" + path[2];
			return path_str;
		}
		
	}
	
	/**
	 * "LC3-5" becomes "1-LC3-5", so the fixed-position parse below also applies here.
	 */
	public static String S_PtoIfIndex(String S_P) {
		String final_path = "1-"+S_P;
		return S_S_PtoIfIndex(final_path);
	}
	
	// expects "1-LC<slot>-<port>" with a one-digit slot and a one- or two-digit port
	public static String S_S_PtoIfIndex(String S_S_P) {
		String ifIndex = new String();
		String port = "";
		String port2= "";
		String ifIndex_str = "";
		// Position 4 is the character right after "1-LC". For a label whose length is not 7 or 8,
		// both port parts stay empty and parseInt throws. "1-LC3-12" has length 8, giving port
		// "12" and result "312".
		String slot = (S_S_P.charAt(4)+""); 
		if (S_S_P.length() == 7) {
		    port = (S_S_P.charAt(6)+"");
		} else if (S_S_P.length() == 8) { 
			port = (S_S_P.charAt(6)+"");
			port2 = (S_S_P.charAt(7)+"");
		}
		
			ifIndex_str = (Integer.parseInt(slot) * 100 + Integer.parseInt(port + port2)) +"";
		return ifIndex_str;
	}
	
	/**
	 * Goes through the interface index, so any shelf in the label is dropped and the result's
	 * shelf is "1".
	 */
	public static String[] S_S_PtoSSP(String S_S_P) {
		return IfIndextoSSP(S_S_PtoIfIndex(S_S_P));
	}
	
	// physical index = shelf * 10000 + slot * 100 + port
	public static String[] PhysicalIndextoSSP(String physical) {
		int ifIndex = Integer.parseInt(physical);
		String[] path = new String[3];
		path[0] = (ifIndex / 10000)+"";
		// ifIndex/100 is shelf*100+slot, so subtracting shelf*100 leaves the slot: 10305 gives
		// 103-100=3, and the port is 10305-10300=5.
		path[1] = (ifIndex / 100 - 100*(ifIndex / 10000))+"";
		path[2] = (ifIndex - 100*(ifIndex / 100))+"";
		return path;
	}
	
	public static String SSPtoPhysicalIndex(String shelf, String slot, String port) {
		String physicalIndex = new String();
		physicalIndex =(Integer.parseInt(shelf) * 10000)+(Integer.parseInt(slot) * 100) + Integer.parseInt(port)+"";
		return physicalIndex;
	}
	
	public static String PhysicalIndextoS_P(String physical) {
		int ifIndex = Integer.parseInt(physical);
		String path = "";
		int slot = ifIndex / 100 - 100*(ifIndex / 10000);
		int port = ifIndex - 100*(ifIndex / 100);

		// Port 0 stands for the card itself and gets no suffix: 10500 gives "NC" and 10203 gives
		// "LC2-3".
		if (slot >= 1 && slot <= 4) {
			path += "LC" + slot;
		} else if (slot == 5) {
			path += "NC";
		} else if (slot == 8) {
			path += "Fan";
		} else {
			path += "Unknow";
		}
		if (port != 0) {
			path += "-" + port;
		}
		return path;
	}
	
	public static String PhysicalIndextoS_S_P(String physical) {
		int ifIndex = Integer.parseInt(physical);
		String path = "";
		int shelf = ifIndex / 10000;
		int slot = ifIndex / 100 - 100*(ifIndex / 10000);
		int port = ifIndex - 100*(ifIndex / 100);

		path += shelf+"-";
		if (slot >= 1 && slot <= 4) {
			path += "LC" + slot;
		} else if (slot == 5) {
			path += "NC";
		} else if (slot == 8) {
			path += "Fan";
		} else {
			path += "Unknow";
		}
		if (port != 0) {
			path += "-" + port;
		}
		return path;
	}
	
	/**
	 * Shelf is fixed at 1. A label starting with neither "LC" nor "NC" keeps slot and port "00"
	 * and yields "10000"; "LC2" gives "10200" and "LC2-3" gives "10203".
	 */
	public static String S_PtoPhysicalIndex(String S_P) {
		String shelf = "1";
		String slot="00";
		String port="00";
		int hyphen = 0;

		if (S_P.startsWith("LC")) {
			hyphen = S_P.indexOf("-");
			if (hyphen == -1) {
				slot = S_P.substring(2);
			} else {
				slot = S_P.substring(2, hyphen);
				port = S_P.substring(hyphen + 1);
			}
		} else if (S_P.startsWith("NC")) {
			slot = "5";
		}
		return SSPtoPhysicalIndex(shelf,slot,port);
	}
	
	public static String S_S_PtoPhysicalIndex(String S_S_P) {
		String shelf = "1";
		String slot="00";
		String port="00";
		int hyphen = 0;
		// Strips the first two characters, such as "1-", without reading them, so the result's
		// shelf is always 1.
		String S_P = S_S_P.substring(2);
		if (S_P.startsWith("LC")) {
			hyphen = S_P.indexOf("-");
			if (hyphen == -1) {
				slot = S_P.substring(2);
			} else {
				slot = S_P.substring(2, hyphen);
				port = S_P.substring(hyphen + 1);
			}
		} else if (S_P.startsWith("NC")) {
			slot = "5";
		}
		return SSPtoPhysicalIndex(shelf,slot,port);
	}
	
	public static String PhysicalIndextoIfIndex(String physicalIndex) {
		String ifIndex = new String();
		// Drops the shelf digit, then one leading zero: "10305" becomes "0305" and then "305",
		// while "11205" becomes "1205". A one-character input leaves an empty string, and charAt
		// then throws.
		ifIndex = physicalIndex.substring(1);
		if (ifIndex.charAt(0) == '0') {
			ifIndex = ifIndex.substring(1);
		}
		return ifIndex;
	}
	
	public static String IfIndextoPhysicalIndex(String ifIndex) {
		String physicalIndex = new String();
		// A three-digit index gets "10" in front ("305" becomes "10305"); any other length gets
		// only "1" ("1205" becomes "11205", "21" becomes "121").
		if (ifIndex.length() == 3) {
			physicalIndex = "10" + ifIndex;
		} else {
			physicalIndex = "1" + ifIndex;
		}
		return physicalIndex;
	}
	
	/**
	 * Fixed interface index values; IfIndextoS_S_P compares against the two aggregation ports to
	 * label them GE1 and GE2.
	 */
	public static final class IfIndexConstants {
		public static final int noUse = 5;
		public static final int aggregator1 = 11;
		public static final int aggregator2 = 12;
		public static final int aggregationPort1 = 21;
		public static final int aggregationPort2 = 22;
	
	}

}
