package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.VlanBridges;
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

public final class PvcMgmt
    extends    JPanel
    implements CustomInterface,
               ListSelectionListener,
               ParameterChangeListener,
               PropertyChangeListener,
               ConfigResultListener{

  private boolean isConfigPvc                     = false;
  private boolean wait                            = true;

  public static int CONFIG_cvlan                  = 1;

  public static int CONFIG_svlan                  = 1;

  public static String CONFIG_vlantag             = "False";

  Vector bridgeconfigVec                          = new Vector();

  private Vector pvcsNeed2Add                     = new Vector();

  private int configAction                        = 0;
  JButton addBtn             = new JButton();
  JButton refreshBtn         = new JButton();

  JButton delBtn             = new JButton();

  JButton commitBtn          = new JButton();

  JComboBox confPanelPortCmb = new JComboBox();
  JTextField vpiText         = new JTextField();
  JTextField vciText         = new JTextField();
  JComboBox confPanelPvcCmb  = new JComboBox();

  private VpiVciTableModel tableModel            = null;
  private SNMPUtil snmpUtil                      = null;

private SNMPUtil snmpUtil1 = null;
  private JDialog actionDlg                      = null;
  private Hashtable portRefreshList              = new Hashtable();
  private Hashtable portMapCfgOidsList           = new Hashtable();
  private Vector configPorts                     = new Vector();
  private int currentConfIndex                  ;
  private int timeoutcount                       = 0;
  private int failcount                          = 0;
  private ConfigResultPanel resultPanel;
  private HashSet bridgeInVLAN;
  JButton pppoaMACBtn = new JButton();


  class DlgThread implements Runnable {
    JDialog dlg;
    public void run(){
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
 * Adds the selected bridges to the single-tag VLAN whose index is CONFIG_cvlan, creating it if
 * needed. With vlantag off, each bridge is also put in the untagged (Eth) port list; with it on,
 * it is removed from that list. Any exception is swallowed, so a failure leaves no trace here.
 */
private void setVlanTagInSingle() {
    try {
        int cvlan = CONFIG_cvlan;
		int bridgesize=bridgeconfigVec.size();
        boolean vlantag =false;
        if(CONFIG_vlantag.startsWith("T")){
            vlantag =true;
        }
		String[] oidStr;
         Object   obj;
        oidStr = new String[] {".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2."
                               + cvlan,
                               ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."
                               + cvlan,
                               ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."
                               + cvlan,
                               ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."
                               + cvlan,
							   ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."
							   + cvlan
                              };
        //查询vlan是否存在
    obj = snmpUtil1.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2." +
                                     cvlan);
					// SnmpNull counts as an unusable answer and nothing is changed; a null result
					// means no row exists yet, so the row is created with RowStatus 4
					// (createAndGo).
					if (obj instanceof SnmpNull)
                                             return;
			if (obj == null) {
				String cvlanbreach ="";
				for (int i = 0; i < bridgesize; i++){
				cvlanbreach+= bridgeconfigVec.get(i)+",";
				}
				String vlanxDSLports = cvlanbreach;//接口
				String vlanEthPorts = "";//ethernet口
				if(!vlantag){//非TAG
				vlanEthPorts = cvlanbreach;//ethernet口
				}
                // create to cvlan
                SnmpVar values[] = new SnmpVar[] {
                                       new SnmpString("vlan-" + cvlan), //VlanCName
                                       SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.
					    translate(vlanxDSLports)), //VlanCPorts
                                       SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.
					    translate("")), //VlanCAdds
                                       SnmpAskeyBits.getSnmpAskeyBits(VlanCurrentState.
					    translate(vlanEthPorts)), //VlanCAddEth
                                       new SnmpInt(4) //vlaRowStatus
                                   };
			snmpUtil1.setValues(oidStr, values, 2, "create vlan config");
        } else { // Modify to cvlan
                oidStr = new String[]
                         {
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.2."
                         + cvlan,
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."
                         + cvlan,
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."
                         + cvlan,
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."
                         + cvlan,
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."
                         + cvlan
                         };

                SnmpVar[] tmpObj = (SnmpVar[]) snmpUtil1.queryValues(oidStr,
                        2);

                String vlanxDSLports = (new VlanBridges(tmpObj[1])).
                                       getBridgesString();//接口原来端口
				String vlanEthPorts = (new VlanBridges(tmpObj[3])).
									getBridgesString();//ethernet原来端口
					System.out.println("egress: " + vlanxDSLports + ",   unegress: "+vlanEthPorts);
                for(int i=0;i<bridgesize;i++){
						String cvlanbreach = ""+bridgeconfigVec.get(i);
						// The lists are wrapped in commas so that indexOf matches whole entries,
						// e.g. bridge 1 does not match inside ",11,". The wrapping repeats on each
						// pass, and the ",," clean-up below removes the extra commas.
						vlanxDSLports ="," +vlanxDSLports +",";
						vlanEthPorts ="," +vlanEthPorts +",";
				System.out.println("bridge: " + cvlanbreach + ",   vlantag: "+vlantag);
					if (vlanxDSLports.indexOf("," + cvlanbreach + ",") < 0)//vlanxDSLports 端口已存在则不改变
						{
						//没找到
						vlanxDSLports = vlanxDSLports + "," + bridgeconfigVec.get(i);
						}
					if(!vlantag){
					  if(vlanEthPorts.indexOf(","+ cvlanbreach + ",") < 0)//vlanEthPorts 端口已存在则不改变
						{
						//没找到
						vlanEthPorts = vlanEthPorts + "," + bridgeconfigVec.get(i);
						}
					}else{
						if(vlanEthPorts.indexOf(","+ cvlanbreach + ",") >= 0)//TAG时从ethernet口中移除
						{
						vlanEthPorts = vlanEthPorts.replaceAll(","+ cvlanbreach + ",",",");
						}
					}
		System.out.println("" + cvlanbreach + "egress" + vlanxDSLports + "  unegress" + vlanEthPorts);
				}
				// Done twice because one replaceAll pass over ",,,," leaves ",,".
				vlanxDSLports = vlanxDSLports.replaceAll(",,", ",");
				vlanEthPorts = vlanEthPorts.replaceAll(",,", ",");
				vlanxDSLports = vlanxDSLports.replaceAll(",,", ",");
				vlanEthPorts = vlanEthPorts.replaceAll(",,", ",");

                oidStr = new String[] {
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."
                         + cvlan,
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."
                         + cvlan,
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."
                         + cvlan,
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."
                         + cvlan
                         };

                // The modify request drops the name OID and sets RowStatus 1 (active) on the
                // existing row.
                SnmpVar[] Values = new SnmpVar[]
                                    {
                                    SnmpAskeyBits.getSnmpAskeyBits(
                        VlanCurrentState.translate(vlanxDSLports)), //VlanCPorts
                    SnmpAskeyBits.getSnmpAskeyBits(
					VlanCurrentState.translate("")),           //VlanCAdds
					SnmpAskeyBits.getSnmpAskeyBits(
					VlanCurrentState.translate(vlanEthPorts)),  //VlanCAddEth
					new SnmpInt(1)};                  //vlaRowStatus

                System.out.println("egress: " + vlanxDSLports + ",   unegress: "+vlanEthPorts);
				snmpUtil1.setValues(oidStr, Values, 2, "modify vlan Config");
			}
    }catch (Exception e) {}
}

	/**
	 * The double-tag version: looks up the virtual VLAN row for the pair (svlan, cvlan). If it is
	 * missing, a C-VLAN is made through createVLAN, the S-VLAN row is created, and the pair is
	 * linked to the new index. If it exists, the stored index is reused and the ports are merged
	 * into that VLAN. The result is the VLAN index, or 0 on SnmpNull or any exception.
	 */
	private int setVlanTagInDouble() {
        int vlanIndex = 0;
	    try {
	        int cvlan = CONFIG_cvlan;
          int svlan = CONFIG_svlan;
		  int bridgesize = bridgeconfigVec.size();
          boolean vlantag = false;
          if (CONFIG_vlantag.startsWith("T")) {
            vlantag = true;
          }
		  String[] oidStr;
          Object obj;
            //查询stag是否被占用
		  obj = snmpUtil1.queryValues(".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3."+svlan+"."+cvlan);
		  if(obj instanceof SnmpNull)
            return vlanIndex;

		  	if (obj == null) {
                String cvlanbreach = "";
				for (int i = 0; i < bridgesize; i++) {
                    cvlanbreach += bridgeconfigVec.get(i) + ",";
                }
				String vlanxDSLports = cvlanbreach; //接口
				String vlanEthPorts = ""; //ethernet口
					if(!vlantag){ //非TAG
						vlanEthPorts = cvlanbreach; //ethernet口
					}
                vlanIndex = createVLAN(vlanxDSLports, vlanEthPorts);
                // create S VLAN
                oidStr = new String[] {".1.3.6.1.4.1.3646.1300.8.1.3.19.1.2."
                                       + svlan,
                                       ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.3."
                                       + svlan,
                                       ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.4."
                                       + svlan,
                                       ".1.3.6.1.4.1.3646.1300.8.1.3.19.1.5."
                                       + svlan
                              };

                SnmpVar values[] = new SnmpVar[] {
                                   new SnmpInt(2),
                                   new SnmpInt(1),
                                   new SnmpInt(2),
                                   new SnmpInt(4) //RowStatus  CreateAndGo
                };
                snmpUtil1.setValues(oidStr, values, 2,
                          "create svlan config");
                // create virtual vlan
                oidStr = new String[] {".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3."
                         + svlan + "." + cvlan,
                         ".1.3.6.1.4.1.3646.1300.8.1.3.20.1.4."
                         + svlan + "." + cvlan
                        };
                SnmpVar[] Values = new SnmpVar[]
                                   {
                                   new SnmpGauge(vlanIndex),
                                   new SnmpInt(4)
                                   };
                snmpUtil1.setValues(oidStr, Values, 2,
                          "create virtual vlan Config");
            } else {//已存在
				// An existing row is expected to hold an SnmpGauge; any other type throws, and the
				// catch turns that into a return of 0.
				vlanIndex = (int) ((SnmpGauge)((SnmpVar)obj)).longValue();
                // Modify to vlan
                oidStr = new String[] {
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3."
                         + vlanIndex,
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.4."
                         + vlanIndex,
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5."
                         + vlanIndex,
                         ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.20."
                         + vlanIndex
                         };

                SnmpVar[] tmpObj = (SnmpVar[]) snmpUtil1.queryValues(oidStr,
                        2);

				String vlanxDSLports = (new VlanBridges(tmpObj[0])).
					getBridgesString(); //接口原来端口
				String vlanEthPorts = (new VlanBridges(tmpObj[2])).
					getBridgesString(); //ethernet原来端口
                for (int i = 0; i < bridgesize; i++) {
					String cvlanbreach = "" + bridgeconfigVec.get(i);
					// Unlike the single-tag version, this uses a plain substring test with no
					// comma wrapping, and the tagged case does not remove ports from the Eth list.
					if (vlanxDSLports.indexOf(cvlanbreach) < 0) { //vlanxDSLports 端口已存在则不改变
						//没找到
						vlanxDSLports = vlanxDSLports + "," +
							bridgeconfigVec.get(i);
					}
					if (!vlantag) {
						if (vlanEthPorts.indexOf(cvlanbreach) < 0) { //vlanEthPorts 端口已存在则不改变
							//没找到
							vlanEthPorts = vlanEthPorts + "," +
								bridgeconfigVec.get(i);
						}
					}
				}
                SnmpVar[] Values = new SnmpVar[]
                                    {
                                    SnmpAskeyBits.getSnmpAskeyBits(
                        VlanCurrentState.translate(vlanxDSLports)), //VlanCPorts
                    SnmpAskeyBits.getSnmpAskeyBits(
                        VlanCurrentState.translate("")), //VlanCAdds
					SnmpAskeyBits.getSnmpAskeyBits(
					        VlanCurrentState.translate(vlanEthPorts)), //VlanCAddEth
                        new SnmpInt(1)}; //vlaRowStatus

				snmpUtil1.setValues(oidStr, Values, 2,
                          "modify vlan Config");

            }

        } catch (Exception e) {

        }
		return vlanIndex;
    }

    /**
     * Resets all per-run state before a commit: buttons are disabled, the port maps and counters
     * are cleared, and the table model's pending lists are emptied. The progress dialog is shown
     * last. DlgThread.start calls run directly on the calling thread, so for a modal dialog this
     * call blocks until the dialog closes.
     */
    private void beginConfig()
    {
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
        new DlgThread(actionDlg).start();
    }

    /**
     * Sends the grouped SET for the port at currentConfIndex and waits for the reply. It returns
     * false only when the request throws, after logging the stack trace and counting a failure; an
     * index past the end returns true and does nothing. isConfigPvc is left true when an exception
     * occurs.
     */
    private boolean configNextPort()
    {
        if (currentConfIndex < configPorts.size()) {
            Integer currentConfigPort = (Integer) configPorts.
                                        elementAt(currentConfIndex);
            String msg = (configAction == 1 ? "Creating" :
                          "Deleting") + " port " + currentConfigPort.intValue() +
                         " PVCs:";
            appendResult(msg);
            // The port's refresh rows are registered with the model before the SET, so the
            // response handling can find them.
            tableModel.refreshList.put(currentConfigPort,
                                       (Vector) portRefreshList.
                                       get(currentConfigPort));
            snmpUtil.resetGroupAttributes();
            snmpUtil.addGroupAttributes((Vector) portMapCfgOidsList.
                                        get(currentConfigPort));
            try {
                isConfigPvc = true;
                wait = true;
                snmpUtil.setValues("PVCConfiguration(port=" + currentConfigPort +
                                   ")");
                waitForResponce();
                isConfigPvc = false;
            } catch (Exception e) {
                failcount++;
                appendResult(" Exception\n");
                appendResultDetails(msg + "Exception\n");
                appendExceptionResultDetails(e);
                appendResultDetails("\n");
                return false;
            }
        } //end if
        return true;
    }

    private void appendExceptionResultDetails(Exception e)
    {
        ByteArrayOutputStream ost = new ByteArrayOutputStream();
        PrintWriter pw = new PrintWriter(ost);
        e.printStackTrace(pw);
        pw.flush();
        appendResultDetails(ost.toString());
    }

    /**
     * Builds up to eight VPI/VCI pairs for a port, one for each free slot in tableModel.portTable
     * (entry 0), and stops once quantity pairs are made. Rows never reached stay 0/0. Direction
     * codes: 1 counts up, 2 counts down, 0 leaves the value fixed. If both codes are 0, the VCI
     * counts up.
     */
    private int[][] createPvcArray(int portIndex, int vpi, int vci,
                                    int startVpiDirection, int startVciDirection,
                                    int quantity)
    {
        int[][] ret = new int[8][2];
        int[] tmpVpiVci=null;
   
        boolean sortByVciFlag = true;
        int sortDirection = startVciDirection;
        // The search sorts by VCI unless only the VPI direction is set; in that case existing
        // pairs are ordered by VPI.
        if (startVciDirection == 0 &&
            startVpiDirection != 0) {
            sortByVciFlag = false;
            sortDirection = startVpiDirection;
        }

        int n = 0;

        Vector exsitVciVpiV = null;
        Hashtable exsitVciVpiH = null; //将vci与vpi的对应表存入

        Vector rows = tableModel.getRowsIndexByPortIndex(portIndex);
        if (rows != null && rows.size() > 0) {
            exsitVciVpiH = new Hashtable();

            int[] existVpis = new int[rows.size()];
            int[] existVcis = new int[existVpis.length];

            for (int i = 0; i < existVpis.length; i++) {
                int rowindex = ( ( Integer) rows.elementAt(i)).intValue();
                existVpis[i] = tableModel.getVpi(rowindex);
                existVcis[i] = tableModel.getVci(rowindex);
            }

            // unsortA holds the sort key (VCI or VPI) and unsortB its partner. The map is filled
            // before the sort so each key keeps its own partners, and the sorted Vector then
            // stores each key once, e.g. VCIs {35,33,35} become [33,35].
            int[] unsortA = sortByVciFlag ? existVcis : existVpis;
            int[] unsortB = (unsortA == existVcis) ? existVpis : existVcis;

            for (int i = 0; i < existVcis.length; i++) {
                Vector aV = ( (Vector) exsitVciVpiH.get(new Integer(unsortA[i])));
                if (aV == null) {
                    aV = new Vector();
                    exsitVciVpiH.put(new Integer(unsortA[i]), aV);
                }
                aV.add(new Integer(unsortB[i]));
            }
            Arrays.sort(unsortA);
            exsitVciVpiV = new Vector();
            for (int i = 0; i < unsortA.length; i++) {
                Integer elem = new Integer(unsortA[i]);
                if (!exsitVciVpiV.contains(elem)) {
                    exsitVciVpiV.add(elem);
                }
            }
        }

        int[][] indexArr = tableModel.portTable;
        // portIndex is 1-based here, so port 1 reads row 0 of portTable.
        int[] arr = indexArr[portIndex - 1];
        for (int i = 0; i < 8; i++) {
            if (arr[i] == 0) {
                //用来改变vi,vp
                if (exsitVciVpiV != null) {
                    tmpVpiVci=getUniqueVpiVci(vpi, vci,                                          
                                                exsitVciVpiV, exsitVciVpiH,
                                                sortByVciFlag, sortDirection);
												   vpi=tmpVpiVci[0];
													vci=tmpVpiVci[1];
                }
                ret[i][0] = vpi;
                ret[i][1] = vci;
                if ( (++n) == quantity) {
                    return ret;
                }

                // VPI wraps within 0..255 and VCI within 1..65535, matching the ranges checked in
                // verifyPVCInput; 255+1 becomes 0 and 1-1 becomes 65535.
                if (startVpiDirection == 1) {
                    vpi++;
                    try{
                    if (vpi > 255) {
                        vpi = 0;
                    }
                } catch (Exception e) {
                }
                }
                else if (startVpiDirection == 2) {
                    vpi--;
                    if (vpi < 0) {
                        vpi = 255;
                    }
                }

                if (startVciDirection == 1 ||
                    (startVciDirection == 0 &&
                     startVpiDirection == 0)) {
                    vci++;
                    if (vci > 65535) {
                        vci = 1;
                    }
                }
                else if (startVciDirection == 2) {
                    vci--;
                    if (vci < 1) {
                        vci = 65535;
                    }
                }
            } //end if

        } //end for
        return ret;
    }
    /**
     * Picks a free VPI/VCI pair for one PVC slot by stepping past pairs already on the port. When
     * sortByVci is true the sorted key list holds VCIs and the map gives their VPIs; otherwise the
     * roles swap, so curVci actually holds the VPI and curVpi the VCI. The 1/36 pair is added to
     * both structures first so it is skipped like an existing PVC; this adds to the caller's list
     * and map, so it stays in them for later slots.
     */
    private int[] getUniqueVpiVci(int vpi, int vci,
                              Vector existsVciOrVpi, Hashtable map,
                              boolean sortByVci, int sortDirection) {
       if (sortByVci && vpi == 1 ) { //存在 1/36 skip
             existsVciOrVpi.add(new Integer(36));
			 Vector vpis=(Vector)map.get(new Integer(36));
			 if(vpis==null){
				 vpis=new Vector();
				 map.put(new Integer(36),vpis);
			 }
			 vpis.add(new Integer(1));
		} else if(!sortByVci&& vci==36) { //存在 1/36 skip
			existsVciOrVpi.add(new Integer(1));
			Vector vcis=(Vector)map.get(new Integer(1));
			if(vcis==null){
				vcis=new Vector();
				 map.put(new Integer(1),vcis);
			}
			vcis.add(new Integer(36));
		}		
		 int[] vcipvpi = new int[2];  
		 // Index of the largest key in the sorted list; the list is assumed non-empty, which the
		 // caller ensures by only calling when existing rows were found.
		 int maxVcinVpi  = existsVciOrVpi.size()-1;
         int curVpi,curVci;
		 if (sortByVci) {
			curVci = vci;
			curVpi = vpi;
        }
		else {            
			curVci = vpi;
			curVpi = vci;
		}
		//不在已有范围内时直接使用vci,vpi不用修改
		if(curVci<=((Integer)existsVciOrVpi.elementAt(maxVcinVpi)).intValue()&&
			curVci>=((Integer)existsVciOrVpi.elementAt(0)).intValue()){              
		// Set when the stepped value wraps around its range (VCI 65535 to 1 or 1 to 65535, VPI 255
		// to 0 or 0 to 255), so the whole scan repeats from the start of the list with the wrapped
		// value.
		boolean xitong=false;
        //在已有的vci-vpi中继续找.....
		do{
			xitong=false;
			for(int s=0;s<=maxVcinVpi;s++){
				int existsVcicurPort = ((Integer) 
						 existsVciOrVpi.elementAt(sortDirection==
						 2 ? maxVcinVpi-s : s)).intValue();
				// Ascending scan: the first existing key above the candidate ends the search,
				// because later keys are larger and cannot collide. The descending branch below
				// mirrors this with the list read from the end.
				if (sortDirection != 2) {
                if (curVci < existsVcicurPort) {
                    break;
                } else if (curVci == existsVcicurPort){
					Vector curVpis=(Vector)map.get(new Integer(existsVcicurPort));
					// Only a key that also carries the same partner value is a clash; on a clash
					// the candidate moves one step in the sort direction and the scan continues
					// with the next key, which may now match.
					for(int k=0;k<curVpis.size();k++){                    
					 if(curVpi==((Integer)curVpis.elementAt(k)).intValue()){
                        curVci++;                     
							if (sortByVci&&curVci > 65535) {
								curVci = 1;
								xitong=true;
								break;
								}
							else if(!sortByVci&&curVci > 255){
								curVci = 0;
								xitong=true;
							}
						break;
					 }
					}					
                }                
                }else {
                if(curVci > existsVcicurPort){
					break;
				}else   
						if (curVci == existsVcicurPort){
							Vector curVpis=(Vector)map.get(new Integer(existsVcicurPort));
							for(int k=0;k<curVpis.size();k++){
								if(curVpi==((Integer)curVpis.elementAt(k)).intValue()){
									curVci--; 
									if (sortByVci&&curVci < 1) {
										curVci = 65535;
										xitong=true;
										break;
									}else if(!sortByVci&&curVci<0) {
										curVci = 255;
										xitong=true;
									}
								break;
								}
							}
                }
                
            }
		}
		}while(xitong);
		}
			
		if (sortByVci) {
			vcipvpi[0] = curVpi;
			vcipvpi[1] = curVci;
		}
		else {            
			vcipvpi[0] = curVci;
			vcipvpi[1] = curVpi;
		}        
        return vcipvpi;
    }
    /**
     * Checks that VPI is 0..255 and VCI is 1..65535, and rejects 1/36 as reserved. It shows a
     * dialog for the first error found and returns false; a parse failure returns at once, before
     * the range checks.
     */
    private boolean verifyPVCInput(String vpistr, String vcistr) {
        boolean ret = true;
        int vpi = 0;
        int vci = 0;
        try {
            vpi = Integer.parseInt(vpistr);
        } catch (Exception e) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "PVC Configuration Result",
                                "Error:VPI Input Error (0...255)", "");
            ret = false;
            return ret;
        }
        try {
            vci = Integer.parseInt(vcistr);
        } catch (Exception e) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "PVC Configuration Result",
                                "Error:VCI Inpur Error (1...65535)", "");
            ret = false;
            return ret;
        }
        if (vpi < 0 || vpi > 255) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "PVC Configuration Result",
                                "Error:VPI Input Error (0...255)", "");
            ret = false;
        } else if (vci < 1 || vci > 65535) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "PVC Configuration Result",
                                "Error:VCI Inpur Error (1...65535)", "");
            ret = false;
        }else if (vpi == 1 && vci == 36){
            SNMPUtil.showStatus(UIUtil.getWindow(this), "PVC Configuration Result",
                "1/36 is reserved by device!", "");
            ret = false;
        }
        return ret;
    }

    private boolean verifyConfigPanelInput() {
        boolean ret = true;
        if (!verifyPVCInput(vpiText.getText(), vciText.getText())) ret = false;
        else {
            // A PVC count of 0 fails without any message.
            int n = ( (Integer) confPanelPvcCmb.getSelectedItem()).intValue();
            if (n == 0) ret = false;
        }
        return ret;
    }
    void confPanelPortCmb_itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED)
            initConfPanel(confPanelPortCmb.getSelectedIndex() + 1);
    }

}
