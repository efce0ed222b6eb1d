package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.sorttable.SortInterface;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public final class PvcMgmt extends JPanel implements CustomInterface, ListSelectionListener,
		ParameterChangeListener, PropertyChangeListener, ConfigResultListener {

	private static class VpiVciTableModel extends DefaultTableModel implements
			Runnable, SortInterface {
		private final PvcMgmt outer;

		/**
		 * Sets the VLAN tag flag of each active bridge from the two
		 * "|"-separated member lists stored for its cvlan.
		 *
		 * @param vlaneoaHt
		 *            Hashtable
		 */
		private void getVLANTagInSingle(Hashtable vlaneoaHt) {
			int cvlanid = 0;
			String data = "";
			String uptagdata = "";
			String downtagdata = "";
			StringTokenizer tokenizer = null;
			// Bridges are numbered 1 to 384, while the arrays are indexed from 0, so each access
			// uses i - 1.
			for (int i = 1; i < 385; i++) {
				if (outer.bridgeIndexs[i - 1] == '1') {
					cvlanid = outer.bridgeToCvlanID[i - 1];
					data = ",|,";
					try {
						data = vlaneoaHt.get(new Integer(cvlanid))
								.toString();
					} catch (Exception ex) {
					}
					// The default ",|," yields the tokens "," and "," so a missing or unreadable
					// entry makes the bridge untagged rather than throwing.
					tokenizer = new StringTokenizer(data, "|");
					uptagdata = tokenizer.nextToken();
					downtagdata = tokenizer.nextToken();
					uptagdata = "," + uptagdata + ",";
					downtagdata = "," + downtagdata + ",";
					// A bridge is tagged only when its number appears in the first list and not in
					// the second; the commas around both list and number stop 1 from matching
					// inside 11 or 21.
					if (uptagdata.indexOf("," + i + ",") < 0
							|| downtagdata.indexOf("," + i + ",") >= 0) {
						outer.bridgeTovlanTag[i - 1] = 0;
					} else {
						outer.bridgeTovlanTag[i - 1] = 1;
					}
				}
			}
		}

		/**
		 * Queries the vlan of each active bridge by svlan and cvlan, then
		 * sets its VLAN tag flag from the two "|"-separated member lists
		 * stored for that vlan.
		 *
		 * @param vlaneoaHt
		 *            Hashtable
		 */
		private void getVLANTagInDouble(Hashtable vlaneoaHt) {
			int cvlanid = 0;
			int svlanid = 0;
			String data = "";
			String uptagdata = "";
			String downtagdata = "";
			StringTokenizer tokenizer = null;

			Vector vlantagOidV = new Vector();
			Vector vlantagindexV = new Vector();
			int vlanID = 0;
			for (int i = 1; i < 385; i++) {
				if (outer.bridgeIndexs[i - 1] == '1') {
					cvlanid = outer.bridgeToCvlanID[i - 1];
					svlanid = outer.bridgeToSvlanID[i - 1];
					vlantagOidV
							.add(".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3."
									+ svlanid + "." + cvlanid);
					// Kept in step with vlantagOidV so the j-th query result can be traced back to
					// its bridge number.
					vlantagindexV.add(i + "");
				}
			}
		     outer.statusProgressBar
		        .setValue(outer.statusProgressBar.getValue() + outer.progressStep);

			String[] oids = new String[vlantagOidV.size()];
			for (int i = 0; i < vlantagOidV.size(); i++) {
				oids[i] = vlantagOidV.get(i) + "";
			}
			SnmpVar[] vars = queryDataInSometimes(oids);
			// Assumes vars has exactly one entry per collected bridge, which holds because
			// queryDataInSometimes fills one slot per oid.
			for (int j = 0; j < vars.length; j++) {
				// The progress bar advances once for every five results, e.g. 12 results give
				// steps at 0, 5 and 10.
				if (j % 5 == 0){
		            outer.statusProgressBar
		                .setValue(outer.statusProgressBar.getValue() + outer.progressStep);
				}
				vlanID = Integer.parseInt(vlantagindexV.get(j) + "");
				try {
					// The queried value is read as a gauge holding the vlan id that keys
					// vlaneoaHt; any cast, lookup or token failure falls through to the catch and
					// clears the tag.
					cvlanid = (int) ((SnmpGauge) vars[j]).longValue();
					data = vlaneoaHt.get(new Integer(cvlanid))
							.toString();
					tokenizer = new StringTokenizer(data, "|");
					uptagdata = tokenizer.nextToken();
					downtagdata = tokenizer.nextToken();
					uptagdata = "," + uptagdata + ",";
					downtagdata = "," + downtagdata + ",";
					if (uptagdata.indexOf("," + vlanID + ",") < 0
							|| downtagdata.indexOf("," + vlanID + ",") >= 0) {
						outer.bridgeTovlanTag[Integer.parseInt(vlantagindexV
								.get(j) + "") - 1] = 0;
					} else {
						outer.bridgeTovlanTag[Integer.parseInt(vlantagindexV
								.get(j) + "") - 1] = 1;
					}
				} catch (Exception ex) {
					outer.bridgeTovlanTag[Integer.parseInt(vlantagindexV
							.get(j) + "") - 1] = 0;
				}
			}
		}

		/**
		 * Queries each oid one at a time and returns results in the same order as the input; an
		 * empty array gives an empty result.
		 */
		private SnmpVar[] queryDataInSometimes(String[] oids) {
			int ivar = 0;
			int every = 0;
			int loops = 0;
			ivar = oids.length;
			SnmpVar[] vars = new SnmpVar[ivar];
			// every and loops split the count into groups of ten, e.g. 23 oids give every = 2 and
			// loops = 3; neither is used afterwards.
			every = ivar / 10;
			loops = ((ivar % 10) == 0) ? every : every + 1;
			for (int j = 0; j < ivar; j++) {
				if (j % 5 == 0){
		            outer.statusProgressBar
		                .setValue(outer.statusProgressBar.getValue() + outer.progressStep);
				}
			    vars[j] = (SnmpVar) outer.snmpUtil1.queryValues(oids[j]);
			}

			return vars;
		}
	}

	/**
	 * 为VLAN业务而设置的线程
	 */
	class VLANThread implements Runnable {

		public void run() {
			try {
				int start = vlanstart;
				int end = vlanend;
				String vlanmodel = vlantype;
				Vector bridgeV = vlanbridgeV;
				Vector eoaV = vlaneoaV;
				// sum assumes vlanbridgeV and vlaneoaV each hold at least end - start + 1 entries,
				// one per position from start.
				int sum = end - start + 1;

				Vector cvlanIdV = new Vector();

				// Flattens every per-position list into one, so the tag step afterwards sees all
				// entries at once.
				for (int loop = 0; loop < bridgeV.size(); loop++) {
					Vector bridgesubV = (Vector) bridgeV.get(loop);
					for (int i = 0; i < bridgesubV.size(); i++) {
						cvlanIdV.add(bridgesubV.get(i));
					}
				}

				for (int j = 0; j < sum; j++) { //逐个配置
					// Each pass loads the per-position lists into shared fields before the batch
					// call for that single position.
					bridgeconfigVec = (Vector) bridgeV.get(j);
					eoaconfigVec = (Vector) eoaV.get(j);
					setMACLimitandPriorityForBatch(vlanmodel,
						start + j, start + j);
				}

				setVlanTagInSingle(cvlanIdV);

			} catch (Exception ex) {
			}
		}
	}

	private static class VpiInputVerifier extends InputVerifier {
		private final PvcMgmt outer;

		private VpiInputVerifier(final PvcMgmt outer) {
			this.outer = outer;
		}

		public boolean verify(JComponent comp) {
			String vpitext = ((JTextField) comp).getText();
			if (vpitext == null || vpitext.length() == 0) {
				return false;
			}
			int vpi = -1;
			try {
				vpi = Integer.parseInt(vpitext);
			} catch (NumberFormatException e) {
				return false;
			}
			// Accepts only whole numbers 0 to 255; blank or non-numeric text also fails.
			if (vpi < 0 || vpi > 255) {
				return false;
			}
			return true;
		}
	}

	private static class VciInputVerifier extends InputVerifier {
		private final PvcMgmt outer;

		private VciInputVerifier(final PvcMgmt outer) {
			this.outer = outer;
		}

		public boolean verify(JComponent comp) {
			String vcitext = ((JTextField) comp).getText();
			if (vcitext == null || vcitext.length() == 0) {
				return false;
			}
			int vci = -1;
			try {
				vci = Integer.parseInt(vcitext);
			} catch (NumberFormatException e) {
				return false;
			}
			// Accepts only whole numbers 1 to 65535, so 0 is rejected.
			if (vci < 1 || vci > 65535) {
				return false;
			}
			return true;
		}
	}

	class DlgThread implements Runnable {
        JDialog dlg;
        public void run() { dlg.setVisible(true); }
        /**
         * Calls run directly on the calling thread, so with a modal dialog this blocks until it
         * closes.
         */
        void start() { run(); }
        public DlgThread(JDialog dlgin) { dlg = dlgin; }
	}

	public String vlantype = "";
	public int vlanstart = 1;
	public int vlanend = 48;
	public Vector vlanbridgeV = new Vector();
	public Vector vlaneoaV = new Vector();

	Vector eoaconfigVec = new Vector();
	Vector bridgeconfigVec = new Vector();

}
