package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.chassis.AMA1011SDChassis;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVCRefresh;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;

public final class PvcMgmt extends JPanel implements CustomInterface,
		ListSelectionListener, ParameterChangeListener, PropertyChangeListener,
		ConfigResultListener {

	public static int CONFIG_cvlan = 1;
	public static int CONFIG_svlan = 1;
	public static int CONFIG_priority = 1;
	public static int CONFIG_maclimit = 1;
	public static String CONFIG_vlantag = "False";
	public static String CONFIG_ipoaip = "";
	public static String CONFIG_ipoamac = "";
	public static String CONFIG_eoatype = "";
	public static String vlanmode = "";
	public static String ipaddress = "0.0.0.0";

	Vector eoaconfigVec = new Vector();
	Vector bridgeconfigVec = new Vector();

	private UserStorageAPI userStorageAPI = null;

	private int encapsType = -1;
	private int configAction = 0;

	private int neType = 4;

	JComboBox confPanelPortCmb = new JComboBox();

	JTextField vpiText = new JTextField();

	JTextField vciText = new JTextField();

	JComboBox confPanelVpiCmb = new JComboBox();

	JComboBox confPanelVciCmb = new JComboBox();

	JComboBox confPanelPvcCmb = new JComboBox();

	JComboBox eoaMUXCB = new JComboBox();

	private VpiVciTableModel tableModel = null;

	private SNMPUtil snmpUtil1 = null;

	private JDialog configDlg = null;

	private int currentConfIndex;

	NumberJSpinner cvlanSP = new NumberJSpinner(1, 1, 4095, 1, "");
	NumberJSpinner svlanSP = new NumberJSpinner(1, 1, 4095, 1, "");
	NumberJSpinner prioritySP = new NumberJSpinner(0, 0, 7, 1, "");
	NumberJSpinner eoaMACLSP = new NumberJSpinner(0, 0, 16, 1, "");
	JRadioButton eoaRB = new JRadioButton();
	JRadioButton ipoaRB = new JRadioButton();
	CustomIPAddressField ipoaIPText = new CustomIPAddressField();
	MacAddressField ipoaMACText = new MacAddressField();
	JComboBox vlanTagCB = new JComboBox();

	void confPanelOkBtn_actionPerformed(ActionEvent e) {
		configAction = 1;
		try {
			if (this.verifyConfigPanelInput()) {
				int ipoaMacId = 0;
				if (ipoaRB.isSelected()) {
					// The IPOA MAC is added before any other setting is read. A result of 0 means
					// the add failed, and the handler returns before the dialog is hidden or
					// configuration begins.
					ipoaMacId = setIPOAMAC(ipoaMACText.getText());
					if (ipoaMacId == 0) {
						JOptionPane.showMessageDialog(this,
								"Add IPOA MAC failed.", "Failed",
								JOptionPane.ERROR_MESSAGE);
						return;
					}
				}
				int priority = Integer.parseInt(prioritySP.getValue() + "");
				int cvlan = Integer.parseInt(cvlanSP.getValue() + "");
				int svlan = Integer.parseInt(svlanSP.getValue() + "");
				int vlanTagIndex = vlanTagCB.getSelectedIndex();

				// The return value is discarded; the encapsulation is read later from the selected
				// EncapsType item.
				eoaMUXCB.getSelectedIndex();
				int maclimit = Integer.parseInt(eoaMACLSP.getValue() + "");
				String ipaddr = ipoaIPText.getText();
				ipaddress = ipaddr;
				String ipoaMac = ipoaMACText.getText();
				String type = "PPPOA";
				if (eoaRB.isSelected()) {
					type = "EOA";
				} else if (ipoaRB.isSelected()) {
					type = "IPOA";
				}
				// These statics carry the dialog values to setMACLimitandPriorityForBatch, which
				// reads them instead of the widgets. They must be assigned before configuration
				// starts.
				CONFIG_cvlan = cvlan;
				CONFIG_svlan = svlan;
				CONFIG_vlantag = "True";
				// Index 1 of the VLAN tag combo means untagged. Any other index stores "True".
				if (vlanTagIndex == 1) {
					CONFIG_vlantag = "False";
				}
				CONFIG_priority = priority;
				CONFIG_maclimit = maclimit;
				CONFIG_ipoaip = ipaddr;
				CONFIG_ipoamac = ipoaMac;
				CONFIG_eoatype = type;

				// The dialog is hidden here but only disposed at the end of the handler, after the
				// refresh records have been updated.
				configDlg.setVisible(false);
				beginConfig();
				configAction = 1;

				encapsType = ((EncapsType) eoaMUXCB.getSelectedItem())
						.getEncapsType();

				// Ports in the combo are listed from port 1, so the selected index is shifted by
				// one to get the port number.
				int port = 1 + confPanelPortCmb.getSelectedIndex();
				int vpi = Integer.parseInt(vpiText.getText());
				int vci = Integer.parseInt(vciText.getText());
				int vpiIndex = confPanelVpiCmb.getSelectedIndex();
				int vciIndex = confPanelVciCmb.getSelectedIndex();
				int pvc = ((Integer) confPanelPvcCmb.getSelectedItem()).intValue();
				// An IPOA connection is always configured on PVC 1, whatever is chosen in the PVC
				// combo.
				if (type.equals("IPOA"))
					pvc = 1;
				processConfPort(port, vpi, vci, vpiIndex, vciIndex, pvc, type,
						cvlan, svlan, priority, vlanTagIndex, maclimit, ipaddr,
						ipoaMac, ipoaMacId);
				currentConfIndex = 0;
				appendResultLine("Begin Configuration : ");

				// MAC limit and priority are applied only when configNextPort succeeds. Otherwise
				// the failure is reported and the configuration is closed.
				if ((configNextPort())) {
					setMACLimitandPriority(type, port, port);
				} else {
					appendExceptionResult();
					endConfig();
				}

			}
		} catch (Exception ee) {
			appendExceptionResultDetails(ee);
			appendExceptionResult();
			endConfig();
		}
		// This runs even when validation failed or an exception was caught, so the refresh flags
		// are set after every OK press.
		if (!IPDSLAMConstants.debug) {
			// flag the stored PVC refresh records of this NE and cascade port
			try {
				Properties propsCon = new Properties();
				propsCon.setProperty("amaNEName", getParameter("ManagedObjectName"));
				propsCon.setProperty("neType", String.valueOf(neType));
				propsCon.setProperty("amaCascadPort", AMA1011SDChassis.currentPagePort + "");
				// Stored records are matched by NE name, NE type and the cascade port currently
				// shown on the chassis page.
				Vector vtemp = userStorageAPI.getObjects("CCAMAPVCRefresh", propsCon);

				Enumeration en = vtemp.elements();
				while (en.hasMoreElements()) {
					CCAMAPVCRefresh dynamicCE = (CCAMAPVCRefresh) en.nextElement();
					dynamicCE.setNeedRefresh(1);
					userStorageAPI.updateObject(dynamicCE, dynamicCE.getKey());
				}
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}
		configDlg.dispose();
	}

	/**
	 * Applies the settings held in the CONFIG_ statics to every bridge entry in bridgeconfigVec.
	 * Each entry is paired with the eoaconfigVec element at the same position, so both vectors
	 * must be the same length and in the same order.
	 */
	void setMACLimitandPriorityForBatch(String type, int portFrom, int portTo) {
		try {
			int cvlan = CONFIG_cvlan;
			int svlan = CONFIG_svlan;
			int maclimit = CONFIG_maclimit;
			int priority = CONFIG_priority;
			int size = bridgeconfigVec.size();
			for (int i = 0; i < size; i++) {
				System.out.println("_______Bridge: "+bridgeconfigVec.get(i));
				String tempOID[] = {
						".1.3.6.1.2.1.17.1.4.1.2." + bridgeconfigVec.get(i),
						".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4."
								+ bridgeconfigVec.get(i),
						".1.3.6.1.4.1.3646.1300.8.1.3.1.1.1."
								+ bridgeconfigVec.get(i),
						".1.3.6.1.2.1.17.7.1.4.5.1.1." + bridgeconfigVec.get(i),
						".1.3.6.1.4.1.3646.1300.8.1.3.16.1.2."
								+ bridgeconfigVec.get(i) };
				// The first value is this bridge's eoaconfigVec element, which must parse as an
				// int. The two VLAN ids are sent as gauges.
				SnmpVar sv[] = {
						new SnmpInt( Integer.parseInt( eoaconfigVec.get( i) + "")),
						new SnmpInt( 1),
						new SnmpInt( 4),
						new SnmpGauge( cvlan),
						new SnmpGauge( svlan) };
				snmpUtil1.setValues(tempOID, sv, 2,"create bridge "+bridgeconfigVec.get(i));
			}

			// Ports are enabled only when the table shows them admin-up. The line port index is
			// mapped to the DSL ifIndex of this NE type, and 1 is written to the standard
			// ifAdminStatus column.
			for (int i = portFrom; i <= portTo; i++) {
				if (tableModel.isPortAdminUp(i)) {
					int dslIfIndex = AMAIndexUtil.getDslIfIndexByLinePortIndex(i,neType);
					snmpUtil1.setValues(".1.3.6.1.2.1.2.2.1.7." + dslIfIndex, new SnmpInt(1),"enable status " + i);
				}
			}

			// The bridge sets below are built as one array per step, so each step covers all
			// bridges in a single call.
			String tempOID[] = new String[size];
			SnmpVar sv[] = new SnmpVar[size];
			String tempOID1[] = new String[size];
			SnmpVar sv1[] = new SnmpVar[size];
			String tempOID2[] = new String[size];
			SnmpVar sv2[] = new SnmpVar[size];
			String tempOID3[] = new String[size];
			SnmpVar sv3[] = new SnmpVar[size];
			String bridge = "";
			for (int i = 0; i < size; i++) {
				bridge = "" + bridgeconfigVec.get(i);
				tempOID[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridge;
				sv[i] = new SnmpInt(2);
				tempOID1[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.1." + bridge;
				sv1[i] = new SnmpGauge(maclimit);
				tempOID2[i] = ".1.3.6.1.2.1.17.6.1.2.1.1.1." + bridge;
				sv2[i] = new SnmpInt(priority);
				tempOID3[i] = ".1.3.6.1.4.1.3646.1300.8.1.3.7.1.4." + bridge;
				sv3[i] = new SnmpInt(1);
			}

			// Order matters: status is set to 2 first, then priority and (EOA only) MAC limit are
			// written, and finally status is set back to 1. The message names only the last bridge
			// in the loop.
			snmpUtil1.setValues(tempOID, sv, 2,"disable bridge status for " + bridge);
			snmpUtil1.setValues(tempOID2, sv2, 2, "set priority for " + bridge);
			if (type.equals("EOA"))
				snmpUtil1.setValues(tempOID1, sv1, 2,"set maclimit for " + bridge);
			snmpUtil1.setValues(tempOID3, sv3, 2, "enable bridge status for "+ bridge);

			// The IP typed in the dialog, saved in the static by the OK handler. The local
			// variable shadows the static field.
			String ipaddress = PvcMgmt.ipaddress;
			// In SINGLE mode the route is indexed by the customer VLAN. In any other mode it uses
			// the tag from setVlanTagInDouble.
			if (vlanmode.equals("SINGLE")) {
				if (ipoaRB.isSelected()) {
					for (int i = 0; i < size; i++) {
						String tbl = ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2."
								+ cvlan;
						SnmpInt si = new SnmpInt(4);

						snmpUtil1.setValues(tbl, si,
								"add rid Configuration for IPOA: "
										+ this.eoaconfigVec.get(i));

						String temp[] = {
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4." + cvlan
										+ "." + ipaddress + ".255.255.255.255",
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5." + cvlan
										+ "." + ipaddress + ".255.255.255.255",
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11." + cvlan  + "."+ ipaddress + ".255.255.255.255" };
						SnmpVar svv[] = {
								new SnmpIpAddress(ipaddress),
								new SnmpInt(Integer.parseInt(this.eoaconfigVec.get(i) + "")),
								new SnmpInt(1) };
						snmpUtil1.setValues(temp, svv, 2,"Route Setting Config/for ipoa: "+ this.eoaconfigVec.get(i));
					}
				}
			} else {
				int vlanTag = this.setVlanTagInDouble();
				if (ipoaRB.isSelected()) {
					for (int i = 0; i < size; i++) {
						String tbl = ".1.3.6.1.4.1.3646.1300.8.1.26.4.1.2."
								+ vlanTag;
						SnmpInt si = new SnmpInt(4);

						snmpUtil1.setValues(tbl, si,
								"add rid Configuration for IPOA: "
										+ this.eoaconfigVec.get(i));

						String temp[] = {
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.4." + vlanTag
										+ "." + ipaddress + ".255.255.255.255",
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.5." + vlanTag
										+ "." + ipaddress + ".255.255.255.255",
								".1.3.6.1.4.1.3646.1300.8.1.6.4.1.11." + vlanTag  + "."+ ipaddress + ".255.255.255.255" };
						SnmpVar svv[] = {
								new SnmpIpAddress(ipaddress),
								new SnmpInt(Integer.parseInt(this.eoaconfigVec.get(i) + "")),
								new SnmpInt(1) };
						snmpUtil1.setValues(temp, svv, 2,"Route Setting Config/for ipoa: "+ this.eoaconfigVec.get(i));

					}

				}
			}

		} catch (Exception ee) {
			// Errors are only printed. Any SNMP sets that finished before the exception are not
			// undone.
			ee.printStackTrace();
		}
	}

}
