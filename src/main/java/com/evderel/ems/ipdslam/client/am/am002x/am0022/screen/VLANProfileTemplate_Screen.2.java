package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

/**
 * Screen for the VLAN profile templates. Copies the selected row of each profile
 * table into its matching profile panel and fills the line profile table from the
 * stored templates.
 */
@SuppressWarnings("serial")
public class VLANProfileTemplate_Screen extends JPanel implements
		CustomInterface, Runnable, ConfigResultListener {
	boolean isThreadStop = false;

	private SNMPUtil miniDslamUtil = null;
	private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();

	private Thread queryThread = null;

	/**
	 * Line Profile table
	 */
	MultiColorTable jTable1 = new MultiColorTable();
	/**
	 * PM Profile table
	 */
	MultiColorTable jTable2 = new MultiColorTable();
	/**
	 * IP Traffic table
	 */
	MultiColorTable jTable3 = new MultiColorTable();
	/**
	 * Line Profile panel
	 */
	XDSLLineProfile profilePanel0 = new XDSLLineProfile();
	/**
	 * PM Profile panel
	 */
	XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
	/**
	 * IP traffic panel
	 */
	XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
	/**
	 * Multicast service profile panel
	 */
	XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
	/**
	 * TV Channel profile panel
	 */
	XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
	/**
	 * TV Channel Profile panel
	 */
	XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();
	/**
	 * Multicast Service Profile table
	 */
	MultiColorTable jTable4 = new MultiColorTable();
	/**
	 * TV channel Profile table
	 */
	MultiColorTable jTable5 = new MultiColorTable();

	public void destroy() {
		RemoveListener.removeAllListener(this);
		RemoveListener.removeAllListener(profilePanel0);
		RemoveListener.removeAllListener(profilePanel1);
		RemoveListener.removeAllListener(profilePanel2);
		RemoveListener.removeAllListener(profilePanel3);
		RemoveListener.removeAllListener(profilePanel4);
		RemoveListener.removeAllListener(profilePanel5);
		this.stopQueryThread();
		miniDslamUtil.releaseResources();
	}

	public void startQueryThread() {
		isThreadStop = false;
		queryThread = null;
		queryThread = new Thread(this);
		queryThread.start();
	}

	public void stopQueryThread() {
		isThreadStop = true;
		if (queryThread != null) {
			queryThread.interrupt();
		}
		queryThread = null;
	}

	public void refreshdlg0() {
		try {
			String profilename = jTable1.getValueAt(jTable1.getSelectedRow(), 1)
					.toString();
			profilePanel0.profileNameTF.setText(profilename);
			LineProfileTemplate linetSnmp = null;
			Object obj = storageAPI.getObject(profilename,
					"LineProfileTemplate");
			if (obj == null) {
						return;
					}
			linetSnmp = (LineProfileTemplate) obj;
			if (jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString() == "Fixed") {
				profilePanel0.jRadioButton3.setSelected(true);
				profilePanel0.jRadioButton3_actionPerformed(null);
			} else if (jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString() == "Adaptive/Startup") {
				profilePanel0.jRadioButton4.setSelected(true);
				profilePanel0.jRadioButton4_actionPerformed(null);
			} else if (jTable1.getValueAt(jTable1.getSelectedRow(), 3).toString() == "Adaptive/Runtime") {
				profilePanel0.jRadioButton5.setSelected(true);
				profilePanel0.jRadioButton5_actionPerformed(null);
			}
			profilePanel0.jSpinner4.setValue(new Integer(linetSnmp
					.getAtucChanConfFastMinTxRate() / 1000));
			profilePanel0.jSpinner5.setValue(new Integer(linetSnmp
					.getAtucChanConfFastMaxTxRate() / 1000));
			profilePanel0.jSpinner1.setValue(new Integer(linetSnmp
					.getAturChanConfFastMinTxRate() / 1000));
			profilePanel0.jSpinner2.setValue(new Integer(linetSnmp
					.getAturChanConfFastMaxTxRate() / 1000));
			profilePanel0.jSpinner9.setValue(new Integer(linetSnmp
					.getAtucConfMaxSnrMgn()));
			profilePanel0.jSpinner10.setValue(new Integer(linetSnmp
					.getAtucConfUpshiftSnrMgn()));
			profilePanel0.jSpinner11.setValue(new Integer(linetSnmp
					.getAtucConfTargetSnrMgn()));
			profilePanel0.jSpinner12.setValue(new Integer(linetSnmp
					.getAtucConfDownshiftSnrMgn()));
			profilePanel0.jSpinner13.setValue(new Integer(linetSnmp
					.getAtucConfMinSnrMgn()));
			profilePanel0.jSpinner16.setValue(new Integer(linetSnmp
					.getAturConfMaxSnrMgn()));
			profilePanel0.jSpinner17.setValue(new Integer(linetSnmp
					.getAturConfUpshiftSnrMgn()));
			profilePanel0.jSpinner18.setValue(new Integer(linetSnmp
					.getAturConfTargetSnrMgn()));
			profilePanel0.jSpinner19.setValue(new Integer(linetSnmp
					.getAturConfDownshiftSnrMgn()));
			profilePanel0.jSpinner20.setValue(new Integer(linetSnmp
					.getAturConfMinSnrMgn()));
			profilePanel0.jSpinner7.setValue(new Integer(linetSnmp
					.getAtucConfMinUpshiftTime()));
			profilePanel0.jSpinner8.setValue(new Integer(linetSnmp
					.getAtucConfMinDownshiftTime()));
			profilePanel0.jSpinner14.setValue(new Integer(linetSnmp
					.getAturConfMinUpshiftTime()));
			profilePanel0.jSpinner15.setValue(new Integer(linetSnmp
					.getAturConfMinDownshiftTime()));
			profilePanel0.jSpinner22.setValue(new Integer(linetSnmp
					.getAtucConfMaxNominalPSD()));
			profilePanel0.jSpinner21.setValue(new Integer(linetSnmp
					.getAturConfMaxNominalPSD()));
			if (jTable1.getValueAt(jTable1.getSelectedRow(), 2).toString() == "Interleave") {
				profilePanel0.jRadioButton1.setSelected(true);
				profilePanel0.jRadioButton1_actionPerformed(null);
				profilePanel0.jSpinner6.setValue(new Integer(linetSnmp
						.getAtucChanConfMaxInterleaveDelay()));
				profilePanel0.jSpinner3.setValue(new Integer(linetSnmp
						.getAturChanConfMaxInterleaveDelay()));
			} else if (jTable1.getValueAt(jTable1.getSelectedRow(), 2)
					.toString() == "Fast") {
				profilePanel0.jRadioButton2.setSelected(true);
				profilePanel0.jRadioButton2_actionPerformed(null);
				profilePanel0.jSpinner6.setValue(new Integer(linetSnmp
						.getAtucChanConfMaxInterleaveDelay()));
				profilePanel0.jSpinner3.setValue(new Integer(linetSnmp
						.getAturChanConfMaxInterleaveDelay()));
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	public void refreshdlg1() {
		try {
			String profilename = jTable2.getValueAt(jTable2.getSelectedRow(), 1)
					.toString();
			profilePanel1.jTextField1.setText(profilename);

			PMProfileTemplate pmSnmp = null;
			Object obj = storageAPI.getObject(profilename,
					"PMProfileTemplate");
			if (obj == null) {
				
						return;
					}
			pmSnmp = (PMProfileTemplate) obj;

			if (pmSnmp.getAtuc15MinES() == 0) {
				profilePanel1.jCheckBox1.setSelected(false);
				profilePanel1.jCheckBox1_actionPerformed(null);
				profilePanel1.jTextField2.setEnabled(false);
				profilePanel1.jTextField2.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox1.setSelected(true);
				profilePanel1.jCheckBox1_actionPerformed(null);
				profilePanel1.jTextField2.setEnabled(true);
				profilePanel1.jTextField2.setValue(new Integer(pmSnmp.getAtuc15MinES()
						+ ""));
			}
			if (pmSnmp.getAtuc15MinSES() == 0) {
				profilePanel1.jCheckBox2.setSelected(false);
				profilePanel1.jCheckBox2_actionPerformed(null);
				profilePanel1.jTextField3.setEnabled(false);
				profilePanel1.jTextField3.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox2.setSelected(true);
				profilePanel1.jCheckBox2_actionPerformed(null);
				profilePanel1.jTextField3.setEnabled(true);
				profilePanel1.jTextField3.setValue(new Integer(pmSnmp.getAtuc15MinSES()
						+ ""));
			}
			if (pmSnmp.getAtuc15MinUAS() == 0) {
				profilePanel1.jCheckBox3.setSelected(false);
				profilePanel1.jCheckBox3_actionPerformed(null);
				profilePanel1.jTextField4.setEnabled(false);
				profilePanel1.jTextField4.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox3.setSelected(true);
				profilePanel1.jCheckBox3_actionPerformed(null);
				profilePanel1.jTextField4.setEnabled(true);
				profilePanel1.jTextField4.setValue(new Integer(pmSnmp.getAtuc15MinUAS()
						+ ""));
			}
			
			if (pmSnmp.getAtur15MinES() == 0) {
				profilePanel1.jCheckBox7.setSelected(false);
				profilePanel1.jCheckBox7_actionPerformed(null);
				profilePanel1.jTextField8.setEnabled(false);
				profilePanel1.jTextField8.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox7.setSelected(true);
				profilePanel1.jCheckBox7_actionPerformed(null);
				profilePanel1.jTextField8.setEnabled(true);
				profilePanel1.jTextField8.setValue(new Integer(pmSnmp.getAtur15MinES()
						+ ""));
			}
			if (pmSnmp.getAtur15MinSES() == 0) {
				profilePanel1.jCheckBox8.setSelected(false);
				profilePanel1.jCheckBox8_actionPerformed(null);
				profilePanel1.jTextField9.setEnabled(false);
				profilePanel1.jTextField9.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox8.setSelected(true);
				profilePanel1.jCheckBox8_actionPerformed(null);
				profilePanel1.jTextField9.setEnabled(true);
				profilePanel1.jTextField9.setValue(new Integer(pmSnmp.getAtur15MinSES()
						+ ""));
			}
			if (pmSnmp.getAtur15MinUAS() == 0) {
				profilePanel1.jCheckBox9.setSelected(false);
				profilePanel1.jCheckBox9_actionPerformed(null);
				profilePanel1.jTextField10.setEnabled(false);
				profilePanel1.jTextField10.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox9.setSelected(true);
				profilePanel1.jCheckBox9_actionPerformed(null);
				profilePanel1.jTextField10.setEnabled(true);
				profilePanel1.jTextField10.setValue(new Integer(pmSnmp.getAtur15MinUAS()
						+ ""));
			}
		

			if (pmSnmp.getAtuc1DayES() == 0) {
				profilePanel1.jCheckBox4.setSelected(false);
				profilePanel1.jCheckBox4_actionPerformed(null);
				profilePanel1.jTextField5.setEnabled(false);
				profilePanel1.jTextField5.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox4.setSelected(true);
				profilePanel1.jCheckBox4_actionPerformed(null);
				profilePanel1.jTextField5.setEnabled(true);
				profilePanel1.jTextField5.setValue(new Integer(pmSnmp.getAtuc1DayES()
						+ ""));
			}
			if (pmSnmp.getAtuc1DaySES() == 0) {
				profilePanel1.jCheckBox5.setSelected(false);
				profilePanel1.jCheckBox5_actionPerformed(null);
				profilePanel1.jTextField6.setEnabled(false);
				profilePanel1.jTextField6.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox5.setSelected(true);
				profilePanel1.jCheckBox5_actionPerformed(null);
				profilePanel1.jTextField6.setEnabled(true);
				profilePanel1.jTextField6.setValue(new Integer(pmSnmp.getAtuc1DaySES()
						+ ""));
			}
			if (pmSnmp.getAtuc1DayUAS() == 0) {
				profilePanel1.jCheckBox6.setSelected(false);
				profilePanel1.jCheckBox6_actionPerformed(null);
				profilePanel1.jTextField7.setEnabled(false);
				profilePanel1.jTextField7.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox6.setSelected(true);
				profilePanel1.jCheckBox6_actionPerformed(null);
				profilePanel1.jTextField7.setEnabled(true);
				profilePanel1.jTextField7.setValue(new Integer(pmSnmp.getAtuc1DayUAS()
						+ ""));
			}
			

			if (pmSnmp.getAtur1DayES() == 0) {
				profilePanel1.jCheckBox10.setSelected(false);
				profilePanel1.jCheckBox10_actionPerformed(null);
				profilePanel1.jTextField11.setEnabled(false);
				profilePanel1.jTextField11.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox10.setSelected(true);
				profilePanel1.jCheckBox10_actionPerformed(null);
				profilePanel1.jTextField11.setEnabled(true);
				profilePanel1.jTextField11.setValue(new Integer(pmSnmp.getAtur1DayES()
						+ ""));
			}
			if (pmSnmp.getAtur1DaySES() == 0) {
				profilePanel1.jCheckBox11.setSelected(false);
				profilePanel1.jCheckBox11_actionPerformed(null);
				profilePanel1.jTextField12.setEnabled(false);
				profilePanel1.jTextField12.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox11.setSelected(true);
				profilePanel1.jCheckBox11_actionPerformed(null);
				profilePanel1.jTextField12.setEnabled(true);
				profilePanel1.jTextField12.setValue(new Integer(pmSnmp.getAtur1DaySES()
						+ ""));
			}
			if (pmSnmp.getAtur1DayUAS() == 0) {
				profilePanel1.jCheckBox12.setSelected(false);
				profilePanel1.jCheckBox12_actionPerformed(null);
				profilePanel1.jTextField13.setEnabled(false);
				profilePanel1.jTextField13.setValue(new Integer("0"));
			} else {
				profilePanel1.jCheckBox12.setSelected(true);
				profilePanel1.jCheckBox12_actionPerformed(null);
				profilePanel1.jTextField13.setEnabled(true);
				profilePanel1.jTextField13.setValue(new Integer(pmSnmp.getAtur1DayUAS()
						+ ""));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void refreshdlg2() {
		try {
			String profilename = jTable3.getValueAt(jTable3.getSelectedRow(), 1)
					.toString();
			profilePanel2.jTextField1.setText(profilename);

			IPTrafficProfileTemplate ipSnmp = null;
			Object obj = storageAPI.getObject(profilename,
					"IPTrafficProfileTemplate");
			if (obj == null) {
				
						return;
					}
			ipSnmp = (IPTrafficProfileTemplate) obj;
			profilePanel2.jComboBox1.setSelectedIndex(ipSnmp
					.getProfileDsPriority());
			profilePanel2.jSpinner1.setValue(new Integer(ipSnmp
					.getProfileMaxDsRate()));
			profilePanel2.jComboBox2.setSelectedIndex(ipSnmp.getProfileUsRateLimit());
			if (ipSnmp.getProfileDsBcastFilter() == 1) {
				profilePanel2.jComboBox3.setSelectedIndex(1);
			} else {
				profilePanel2.jComboBox3.setSelectedIndex(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void refreshdlg3() {
		try {
			String profilename = jTable4.getValueAt(jTable4.getSelectedRow(), 1)
					.toString();
			profilePanel3.jTextField1.setText(profilename);
			if (storageAPI.getObject(profilename,
					"MulticastServiceProfileTemplate") == null) {
				
						return;
					}
			((DefaultTableModel) profilePanel3.jTable1.getModel()).setRowCount(0);
			String[][] render = new String[jTable5.getRowCount()][4];
			for (int i = 0; i < jTable5.getRowCount(); i++) {
				for (int j = 0; j < 3; j++) {
					render[i][j + 1] = jTable5.getValueAt(i, j + 1).toString();
				}
			}
			// a channel is checked when it appears in the comma separated list of the selected service profile
			for (int i = 0; i < jTable5.getRowCount(); i++) {
				String text = jTable4.getValueAt(jTable4.getSelectedRow(), 2).toString()
						+ ",";
				if (text.startsWith(render[i][1] + ",")
						|| text.endsWith("," + render[i][1])
						|| (text.indexOf("," + render[i][1] + ",") != -1)) {
					render[i][0] = "true";
				} else {
					render[i][0] = "false";
				}
			}
			for (int i = 0; i < jTable5.getRowCount(); i++) {
				((DefaultTableModel) profilePanel3.jTable1.getModel())
						.addRow(render[i]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void refreshdlg4() {
		try {
			String profilename = jTable5.getValueAt(jTable5.getSelectedRow(), 1)
					.toString();
			profilePanel4.jSpinner1.setValue(new Integer(profilename));

			MulticastProfileTemplate multicastSnmp = null;
			Object obj = storageAPI.getObject(profilename,
					"MulticastProfileTemplate");
			if (obj == null) {
				
						return;
					}
			multicastSnmp = (MulticastProfileTemplate) obj;
			profilePanel4.jTextField1.setText(multicastSnmp.getProfileName());
			profilePanel4.ipAddressField1.setText(multicastSnmp.getProfileIPAddress());
			profilePanel4.jComboBox1.setSelectedIndex(multicastSnmp
					.getProfilePriority());
			profilePanel4.jSpinner2
					.setValue(new Integer(multicastSnmp.getProfileRate()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void refreshtable0() {
		try {

			Vector profilevector = storageAPI.getObjects(
					"LineProfileTemplate", null);
			if (profilevector == null || profilevector.size() == 0) {
					
						return;
					}
			LineProfileTemplate linetSnmp = null;
			for (Iterator it = profilevector.iterator(); it.hasNext();

			) {
				Object[] render = new Object[7];
				render[0] = false;
				linetSnmp = (LineProfileTemplate) it.next();
				render[1] = linetSnmp.getProfileName() + "";
				render[2] = "ADSL";
				if (linetSnmp.getConfProfileLineType() == 2) {
					render[3] = "Fast";
				} else if (linetSnmp.getConfProfileLineType() == 3) {
					render[3] = "Interleave";
				}
				if (linetSnmp.getAtucConfRateMode() == 1) {
					render[4] = "Fixed";
				} else if (linetSnmp.getAtucConfRateMode() == 2) {
					render[4] = "Adaptive/Startup";
				} else if (linetSnmp.getAtucConfRateMode() == 3) {
					render[4] = "Adaptive/Runtime";
				}
				if (render[3] == "Fast") {
					render[5] = (linetSnmp.getAturChanConfFastMaxTxRate() / 1000
							+ " / " + (linetSnmp.getAturChanConfFastMinTxRate() / 1000) + "");
					render[6] = (linetSnmp.getAtucChanConfFastMaxTxRate() / 1000
							+ " / " + (linetSnmp.getAtucChanConfFastMinTxRate() / 1000) + "");
				} else if (render[3] == "Interleave") {
					render[5] = ((linetSnmp.getAturChanConfInterleaveMaxTxRate() / 1000)
							+ " / " + (linetSnmp.getAturChanConfInterleaveMinTxRate() / 1000));
					render[6] = ((linetSnmp.getAtucChanConfInterleaveMaxTxRate() / 1000)
							+ " / " + (linetSnmp.getAtucChanConfInterleaveMinTxRate() / 1000));
				}
				((DefaultTableModel) jTable1.getModel()).addRow(render);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
