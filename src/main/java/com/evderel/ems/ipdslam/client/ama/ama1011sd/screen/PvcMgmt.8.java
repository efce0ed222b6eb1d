package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.VlanBridges;
import com.evderel.ems.ipdslam.client.common.checktree.ConfigResultPanel;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.SnmpAskeyBits;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.event.ItemEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;

public final class PvcMgmt extends JPanel implements CustomInterface, ParameterChangeListener, PropertyChangeListener, ConfigResultListener, ListSelectionListener {
	private boolean isCreateMacProfile = false;
	private boolean isConfigPvc = false;
	private boolean wait = true;
	public static int CONFIG_cvlan = 1;
	public static int CONFIG_svlan = 1;
	public static String CONFIG_vlantag = "False";
	
	Vector bridgeconfigVec = new Vector();
	private Vector pvcsNeed2Add = new Vector();
	private int configAction = 0;
	JButton addBtn = new JButton();
	JButton refreshBtn = new JButton();
    JButton delBtn = new JButton();
    JButton commitBtn = new JButton();

	JComboBox confPanelPortCmb = new JComboBox();
	JTextField vpiText = new JTextField();
	JTextField vciText = new JTextField();
    JComboBox confPanelPvcCmb = new JComboBox();

	private PvcMgmt.VpiVciTableModel tableModel = null;
	
    private SNMPUtil snmpUtil = null;
    private SNMPUtil snmpUtil1 = null;
	private JDialog actionDlg = null;
	private Hashtable portRefreshList = new Hashtable();
	private Hashtable portMapCfgOidsList = new Hashtable();
	private Vector configPorts = new Vector();

	private int currentConfIndex;
    private int timeoutcount = 0;
    private int failcount = 0;
    private ConfigResultPanel resultPanel;
    private HashSet bridgeInVLAN;
    JButton pppoaMACBtn = new JButton();
    
    class DlgThread implements Runnable {
        JDialog dlg;
        public void run() {
            dlg.setVisible(true);
        }

        void start() {
            run();
        }

        public DlgThread(JDialog dlg) {
            this.dlg = dlg;
        }
    }
   
    /**
     * Adds the bridges in bridgeconfigVec to the C-VLAN inside S-VLAN CONFIG_svlan, creating the
     * VLAN first if the device has none. Returns the VLAN index, or 0 if the lookup gives SnmpNull
     * or any step throws. All exceptions are swallowed here.
     */
    private int setVlanTagInDouble() {
    	int retVlan = 0;
    	try {    		
			int vlan_cvlan = CONFIG_cvlan;
			int vlan_svlan = CONFIG_svlan;
			int vlanCount = bridgeconfigVec.size();					

			int vlantag = 0;
			if(CONFIG_vlantag.startsWith("T"))
				vlantag = 1;
			Object obj = snmpUtil1.queryValues(new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3.").append(vlan_svlan).append(".").append(vlan_cvlan).toString());

			
			//check C-vlan exist within S-Vlan or not
			if(!(obj instanceof SnmpNull)){				
				// A null result is treated as a C-VLAN that does not exist yet. In that case the
				// VLAN is created from the full bridge list, each entry followed by a comma.
				// Untagged membership is filled only when CONFIG_vlantag does not start with "T".
				if(obj==null){		//C-vlan not exist,create
					String bridgeList = "";					
					for (int row = 0; row < vlanCount ; row++) {
						bridgeList = bridgeList + bridgeconfigVec.get(row)+",";						
					}
					String taggedBridgeList = bridgeList;
					String untaggedBridgeList = "";
					if(vlantag==0){
						untaggedBridgeList = bridgeList;						
					}
					
					int newCreate = createVLAN(taggedBridgeList,untaggedBridgeList);
					retVlan = newCreate;					
					String[] vlanOids = new String[4];
					vlanOids[0] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.3.19.1.2.").append(vlan_svlan).toString();
					vlanOids[1] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.3.19.1.3.").append(vlan_svlan).toString();
					vlanOids[2] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.3.19.1.4.").append(vlan_svlan).toString();
					vlanOids[3] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.3.19.1.5.").append(vlan_svlan).toString();

					SnmpVar[] varss = new SnmpVar[4];
					varss[0] = new SnmpInt(2);
					varss[1] = new SnmpInt(1);
					varss[2] = new SnmpInt(2);
					varss[3] = new SnmpInt(4); 
					snmpUtil1.setValues(vlanOids, varss, 2 , "create svlan config");
					
					String[] vlanInInterfaceOid = { new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3.").append(vlan_svlan).append(".").append(vlan_cvlan).toString(),			
							new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.3.20.1.4.").append(vlan_svlan).append(".").append(vlan_cvlan).toString()};
					SnmpVar[] vlanInInterfaceVar = new SnmpVar[2];
					vlanInInterfaceVar[0]= new SnmpGauge(newCreate);
					vlanInInterfaceVar[1]= new SnmpInt(4);
					snmpUtil1.setValues(vlanInInterfaceOid, vlanInInterfaceVar,2,"create virtual vlan Config");
				}else{		//C-vlan exist ,just add		

					// The existing entry's value is used as the VLAN index for the membership OIDs
					// below.
					int sVlanGauge = (int) ((SnmpGauge) obj).longValue();
					retVlan = sVlanGauge;
					String[] vlanOids = new String[4];
					vlanOids[0] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3.").append(sVlanGauge).toString();
					vlanOids[1] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4.").append(sVlanGauge).toString();
					vlanOids[2] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5.").append(sVlanGauge).toString();
					vlanOids[3] = new StringBuffer().append(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20.").append(sVlanGauge).toString();
					SnmpVar[] obj1 = (SnmpVar[]) snmpUtil1.queryValues(vlanOids,2);
					String tagInterfaces = new VlanBridges(obj1[0]).getBridgesString();
					String untagInterfaces = new VlanBridges(obj1[2]).getBridgesString();
					
					for(int row = 0; row < vlanCount ; row++) {						
						String newBridge = bridgeconfigVec.get(row)+"";				
						// The membership test is a substring match. Bridge 1 is seen as present
						// when 12 is already in the list, so in that case it is not appended.
						if(tagInterfaces.indexOf(newBridge)<0){
							tagInterfaces = tagInterfaces + ","+bridgeconfigVec.get(row);
						}
						if(vlantag == 0){
							if(untagInterfaces.indexOf(newBridge)<0){
								untagInterfaces = untagInterfaces + ","+bridgeconfigVec.get(row);
							}
						}						
					}

					//modify vlan
					SnmpVar[] vlanVars = new SnmpVar[4];
					vlanVars[0] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(tagInterfaces));
					vlanVars[1] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(""));
					vlanVars[2] = SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.translate(untagInterfaces));
					vlanVars[3] =  new SnmpInt(1);
					snmpUtil1.setValues(vlanOids, vlanVars, 2, "modify vlan Config");
				}
		     }
		} catch (Exception ex) {
		}
		return retVlan;
	}
    
	/**
	 * Resets every per-run list and counter and disables the buttons, so that leftovers from an
	 * earlier run cannot mix into this one. The dialog is shown last, and DlgThread.start calls
	 * run directly on the current thread.
	 */
	private void beginConfig() {
		setBusyCursor();
		refreshBtn.setEnabled(false);
		delBtn.setEnabled(false);
		addBtn.setEnabled(false);
		commitBtn.setEnabled(false);
		pppoaMACBtn.setEnabled(false);

		portRefreshList.clear();
		portMapCfgOidsList.clear();
		configPorts.clear();
		timeoutcount = 0;
		failcount = 0;

		tableModel.refreshList.clear();
		tableModel.rowIndexsNeedDelList.clear();
		tableModel.aal5IndexMapRowsDataAddList.clear();
		tableModel.portMapAal5IndexAddList.clear();
		pvcsNeed2Add.clear();
		bridgeInVLAN = null;
		resultPanel.reset();
		actionDlg.pack();
		(new DlgThread(actionDlg)).start();
	}

	/**
	 * Sends the queued OIDs for the port at currentConfIndex, then blocks in waitForResponce until
	 * setResult clears the wait flag. Returns false only when sending throws, after counting a
	 * failure. An index past the end is a no-op that returns true.
	 */
	private boolean configNextPort() {
		if (currentConfIndex < configPorts.size()) {
			Integer port = (Integer) configPorts.elementAt(currentConfIndex);
			String s = configAction == 1 ? "Creating" : "Deleting";
			s = new StringBuffer().append(s).append(" port ").append(port.intValue()).append(" PVCs:").toString();
			appendResult(s);
			// The port's pending rows are recorded before sending, so that setResult can move them
			// to the added or deleted list depending on the result.
			tableModel.refreshList.put(port, ((Vector) portRefreshList.get(port)));

			snmpUtil.resetGroupAttributes();
			snmpUtil.addGroupAttributes((Vector) portMapCfgOidsList.get(port));

			try {				
	            	isConfigPvc = true;
	            	wait = true;
			    snmpUtil.setValues("PVCConfiguration(port=" + port + ")");					
	            waitForResponce();	            
	            isConfigPvc = false;

			} catch (Exception ex) {
				failcount++;
				appendResult(" Exception\n");
				appendResultDetails(new StringBuffer().append(s).append("Exception\n").toString());
				appendExceptionResultDetails(ex);
				appendResultDetails("\n");
				return false;
			}
		}
		return true;
	}

	private void appendExceptionResultDetails(Exception e) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		PrintWriter pw = new PrintWriter(bos);
		e.printStackTrace(pw);
		pw.flush();
		appendResultDetails(bos.toString());
	}


	/**
	 * Builds up to pvcCount VPI/VCI pairs for the free slots of a port. A slot is free when its
	 * entry in portTable is 0. The result has 8 rows indexed by slot; slots that are occupied or
	 * left unused stay 0/0. VCI is the stepped field unless vciMode is 0 and vpiMode is not 0, in
	 * which case VPI is stepped.
	 */
	private int[][] createPvcArray(int portIndex, int defaultVPI, int defaultVCI, int vpiMode, int vciMode, int pvcCount) {
		int[][] ret = new int[8][2];
		boolean isVciPrimary = true;
		int posMode = vciMode;
		if (vciMode == 0 && vpiMode != 0) {
			isVciPrimary = false;
			posMode = vpiMode;
		}

		int vpi = defaultVPI;
		int vci = defaultVCI;

		int[] vpis = null;
		int[] vcis = null;
		Vector vpiVec = null;
		Hashtable vciVec = null;
		Vector validRows = tableModel.getRowsIndexByPortIndex(portIndex);

		if (validRows != null && validRows.size() > 0) {
			vciVec = new Hashtable();
			vpis = new int[validRows.size()];
			vcis = new int[vpis.length];
			for (int i = 0; i < vpis.length; i++) {
				int rowIndex = ((Integer) validRows.elementAt(i)).intValue();
				vpis[i] = tableModel.getVpi(rowIndex);
				vcis[i] = tableModel.getVci(rowIndex);
			}

			int[] sortArray = null;
			int[] vecArray = null;
			if (isVciPrimary) {
				sortArray = vcis;
				vecArray = vpis;
			} else {
				sortArray = vpis;
				vecArray = vcis;
			}

			// Groups the existing pairs by the stepped field, so that getUniqueVpiVci can look up
			// which values of the other field are taken for each one. This grouping must be done
			// before the in-place sort below, because it relies on sortArray[i] and vecArray[i]
			// still belonging to the same row.
			for (int i = 0; i < vcis.length; i++) {
				Vector v = (Vector) vciVec.get(new Integer(sortArray[i]));
				if (v == null) {
					v = new Vector();
					vciVec.put(new Integer(sortArray[i]), v);
				}
				v.add(new Integer(vecArray[i]));
			}

			// Sorting changes vpis or vcis in place. From here on only the grouping table and the
			// de-duplicated ascending list are valid.
			Arrays.sort(sortArray);
			vpiVec = new Vector();
			for (int i = 0; i < sortArray.length; i++) {
				Integer int1 = new Integer(sortArray[i]);
				if (!vpiVec.contains(int1)) {
					vpiVec.add(int1);
				}
			}
		}

		int arrayIndex = 0;
		int[] tempArray = tableModel.portTable[portIndex - 1];

		for (int i = 0; i < 8; i++) {
			if (tempArray[i] == 0) {
				if (vpiVec != null) {
					int[] temp = getUniqueVpiVci(vpi, vci, vpiVec, vciVec, isVciPrimary, posMode);
					vpi = temp[0];
					vci = temp[1];
				}
				ret[i][0] = vpi;
				ret[i][1] = vci;

				arrayIndex++;
				// Returns as soon as pvcCount pairs are filled. A pvcCount of 0 never matches, so
				// in that case every free slot gets a pair.
				if (arrayIndex == pvcCount) {
					return ret;
				}

				// Modes: 1 increments and 2 decrements, wrapping VPI within 0..255 and VCI within
				// 1..65535. When both modes are 0 the VCI still increments, so consecutive slots
				// never get the same pair.
				if (vpiMode == 1) {
					vpi++;
					try {
						if (vpi > 255) {
							vpi = 0;
						}
					} catch (Exception e) {
					}
				} else if (vpiMode == 2) {
					vpi--;
					if (vpi < 0) {
						vpi = 255;
					}
				}

				if (vciMode == 1 || vciMode == 0 && vpiMode == 0) {
					vci++;
					if (vci > 65535) {
						vci = 1;
					}
				} else if (vciMode == 2) {
					vci--;
					if (vci < 1) {
						vci = 65535;
					}
				}
			}
		}
		return ret;
	}

    /**
     * Picks a VPI/VCI pair near the given one that does not collide with a PVC already on the
     * port. vpiVec holds the distinct values of the varying field in ascending order, and vciVec
     * maps each of those values to the fixed-field values it is paired with. The pair 1/36 is
     * added to both before the search, so it is always treated as taken.
     */
    private int[] getUniqueVpiVci(int vpi, int vci, Vector vpiVec, Hashtable vciVec, boolean isVciPrimary, int mode) {
        if (isVciPrimary && vpi == 1) {
	        vpiVec.add(new Integer(36));
	        Vector v = (Vector) vciVec.get(new Integer(36));
	        if (v == null) {
		        v = new Vector();
		        vciVec.put(new Integer(36), v);
	        }
	        v.add(new Integer(1));
        } else if (!isVciPrimary && vci == 36) {
	        vpiVec.add(new Integer(1));
	        Vector v = (Vector) vciVec.get(new Integer(1));
	        if (v == null) {
		        v = new Vector();
		        vciVec.put(new Integer(1), v);
	        }
	        v.add(new Integer(36));
        }

        int[] ret = new int[2];
        int max = vpiVec.size() - 1;

        int varying = isVciPrimary ? vci : vpi;
        int fixed = isVciPrimary ? vpi : vci;

        // The search only runs when the varying value lies within the range of values already in
        // use. Outside that range no pair can collide, so the value is returned as is.
        if (varying <= ((Integer) vpiVec.elementAt(max)).intValue() &&
	        varying >= ((Integer) vpiVec.elementAt(0)).intValue()) {
	        // rescan from the start whenever the value wraps around its range
	        boolean wrapped;
	        // On a collision the varying value steps by one, forward or backward depending on mode
	        // 2, and the scan goes on. When a step wraps the value (VCI 65535 to 1, VPI 255 to 0,
	        // or the reverse), the whole scan restarts from the first entry. For example, in
	        // VCI-primary mode with VPI 0 and existing VCIs 35 and 36 on VPI 0, an input VCI of 35
	        // becomes 37.
	        do {
		        wrapped = false;
		        for (int i = 0; i <= max; i++) {
			        // With mode 2 the list is walked from the largest entry down, so the early
			        // break on "varying > entry" is only correct while the order stays descending.
			        int entry = ((Integer) vpiVec.elementAt(mode == 2 ? max - i : i)).intValue();
			        if (mode == 2) {
				        if (varying > entry) {
					        break;
				        } else if (varying == entry) {
					        Vector v = (Vector) vciVec.get(new Integer(entry));
					        for (int j = 0; j < v.size(); j++) {
						        if (fixed == ((Integer) v.elementAt(j)).intValue()) {
							        varying--;
							        // Only the VCI wrap breaks out of the inner loop at once. The
							        // VPI wrap falls through to the break just below, so both
							        // cases leave the inner loop after a single step.
							        if (isVciPrimary && varying < 1) {
								        varying = 65535;
								        wrapped = true;
								        break;
							        }
							        if (!isVciPrimary && varying < 0) {
								        varying = 255;
								        wrapped = true;
							        }
							        break;
						        }
					        }
				        }
			        } else {
				        if (varying < entry) {
					        break;
				        } else if (varying == entry) {
					        Vector v = (Vector) vciVec.get(new Integer(entry));
					        for (int j = 0; j < v.size(); j++) {
						        if (fixed == ((Integer) v.elementAt(j)).intValue()) {
							        varying++;
							        if (isVciPrimary && varying > 65535) {
								        varying = 1;
								        wrapped = true;
								        break;
							        }
							        if (!isVciPrimary && varying > 255) {
								        varying = 0;
								        wrapped = true;
							        }
							        break;
						        }
					        }
				        }
			        }
		        }
	        } while (wrapped);
        }
        ret[0] = isVciPrimary ? fixed : varying;
        ret[1] = isVciPrimary ? varying : fixed;

        return ret;
    }


	/**
	 * Accepts VPI 0..255 and VCI 1..65535. The pair 1/36 is refused, because the device reserves
	 * it.
	 */
	private boolean verifyPVCInput(String vpiString, String vciString) {
		int vpi = 0;
		int vci = 0;
		try {
			vpi = Integer.parseInt(vpiString);
		} catch (Exception ex) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "PVC Configuration Result", "Error:VPI Input Error (0...255)", "");
			return false;
		}
		try {
			vci = Integer.parseInt(vciString);
		} catch (Exception ex) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "PVC Configuration Result", "Error:VCI Inpur Error (1...65535)", "");
			return false;
		}
		if (vpi < 0 || vpi > 255) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "PVC Configuration Result", "Error:VPI Input Error (0...255)", "");
			return false;
		}
		if (vci < 1 || vci > 65535) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "PVC Configuration Result", "Error:VCI Inpur Error (1...65535)", "");
			return false;
		}
		if (vpi == 1 && vci == 36) {
			SNMPUtil.showStatus(UIUtil.getWindow(this), "PVC Configuration Result", "1/36 is reserved by device!", "");
			return false;
		}
		return true;
	}

	private boolean verifyConfigPanelInput() {
		boolean ret = true;
		if (verifyPVCInput(vpiText.getText(), vciText.getText())) {
			if (((Integer) confPanelPvcCmb.getSelectedItem()).intValue() == 0) {
				ret = false;
			}
		} else {
			ret = false;
		}
		return ret;
	}

	
	void confPanelPortCmb_itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == 1) {
			initConfPanel(confPanelPortCmb.getSelectedIndex() + 1);
		}
	}

	/**
	 * Handles the result for configPorts[currentConfIndex]. Action 1 creates PVCs and action 2
	 * deletes them; both then move on to the next port until the last one. Action 3 only reports
	 * errors. Only the first timeout stops the run; later timeouts fall through and continue.
	 */
	public void setResult(ConfigResultEvent cre) {
		try {
			Vector resultVec = SNMPUtil.getConfigResult(cre);
			if (configAction == 3) {
				if (!SNMPUtil.isConfigSuccess(resultVec)) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result-Modify PPPOA MAC failed", "May be you create a PPPOA PVC, if you want to modify PPPOA MAC, please delete PPPOA PVC!", 0);
				}
				if (SNMPUtil.isTimeOut(resultVec))
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
			}
			if (isCreateMacProfile) {
				wait = false;
			}
			if(isConfigPvc){
				wait = false;
			}
			Integer port = new Integer(currentConfIndex);
			port = (Integer) configPorts.elementAt(port);			
			if (configAction == 1) {
				if (SNMPUtil.isConfigSuccess(resultVec)) {
					appendResultLine(" Success");					
					tableModel.portMapAal5IndexAddList.put(port, (Vector) tableModel.refreshList.get(port));
					tableModel.refreshList.remove(port);
				} else if (SNMPUtil.isTimeOut(resultVec)) {
					appendResultLine(" Time Out");
					timeoutcount++;
					if (timeoutcount == 1) {
						appendTimeOutResult();
						resetTimeout();
						return;
					}
				} else {
					failcount++;
					appendResultLine(" Fail");
					appendResultDetails(new StringBuffer().append("Creating port ").append(port).append(" PVCs: Fail\n").toString());
					appendResultDetails(SNMPUtil.getDetailMessage(resultVec));
					appendResultDetails("\n");
				}
				
				// Bridges and the VLAN are set up only after the last port, and only when more
				// than one port was configured.
				if (currentConfIndex == configPorts.size() - 1) {
					appendResultLine("Configuration Finish. ");
					int bridgeSize = configPorts.size();
					if(bridgeSize>1){
						createBridge(bridgeSize-1);
						new VLANThread().run();
					}
					refreshAfterConfig();
					return;
				} else {
					currentConfIndex++;
					if (!configNextPort()) {
						appendResultLine("Configuration Finish. ");
						refreshAfterConfig();
					}
					// This runs even after configNextPort fails, and uses the port index before
					// the increment.
					createBridge(currentConfIndex-1);
					return;
				}
			} else if (configAction == 2) {
				if (SNMPUtil.isConfigSuccess(resultVec)) {
					appendResultLine(" Success");
					tableModel.rowIndexsNeedDelList.addAll((Vector) tableModel.refreshList.get(port));
					tableModel.refreshList.remove(port);
				} else if (SNMPUtil.isTimeOut(resultVec)) {
					appendResultLine(" Time Out");
					timeoutcount++;
					if (timeoutcount == 1) {
						appendTimeOutResult();
						resetTimeout();
						return;
					}
				} else {
					failcount++;
					appendResultLine(" Fail, may be it used in VLAN or ACL table, please check it.");
					appendResultDetails(new StringBuffer().append("Deleting port ").append(port).append(" PVCs: Fail\r\n").toString());
					appendResultDetails(SNMPUtil.getDetailMessage(resultVec));
					appendResultDetails("\n");
				}

				if (currentConfIndex == configPorts.size() - 1) {
					appendResultLine("Configuration Finish. ");
					refreshAfterConfig();
					return;
				} else {
					currentConfIndex++;
					if (!configNextPort()) {
						appendResultLine("Configuration Finish. ");
						refreshAfterConfig();
						return;
					}
				}
			}
		} catch (Exception ex) {
			appendExceptionResultDetails(ex);
			appendExceptionResult();
			appendResultLine("Configuration Finish. ");
			endConfig();
			return;
		}
	}

}
