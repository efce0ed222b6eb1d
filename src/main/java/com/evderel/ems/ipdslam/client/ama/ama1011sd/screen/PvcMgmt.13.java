package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen.VlanBridges;
import com.evderel.ems.ipdslam.client.common.sorttable.SortInterface;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * <p>Title: PVC Management</p>
 * <p>Description: PVC Management configuration Panel</p>
 */
public final class PvcMgmt extends JPanel implements CustomInterface, ListSelectionListener, ParameterChangeListener, PropertyChangeListener, ConfigResultListener {
    public String vlantype="";
    public int vlanstart =1;
    public int vlanend = 48;
    public Vector vlanbridgeV = new Vector();
    public Vector vlaneoaV = new Vector();
    public static String vlanmode="";
    Vector eoaconfigVec = new Vector();
    Vector bridgeconfigVec = new Vector();
    private SNMPUtil snmpUtil1 = null;
    JProgressBar statusProgressBar = new JProgressBar(1, BAR_MAX_VALUE);
    private int progressStep = 1;
    private static class VpiVciTableModel extends DefaultTableModel implements Runnable,SortInterface
    {
        
        
        private final PvcMgmt owner;
        
        
     private boolean getCVLAN() {//得到所有bridge對應的cvlan表格
         SnmpVarBind tmpVB[][]=null;
         SnmpOID oid = new SnmpOID(".1.3.6.1.2.1.17.7.1.4.5.1.1");
         SnmpOID[] tmpOI={oid};
              tmpVB=(SnmpVarBind[][])owner.snmpUtil.queryValues(tmpOI,null,6);
              if (tmpVB != null){                  
                  for (int i = 0;i<tmpVB.length ; i++) {
                      for (int j=0;j<tmpVB[i].length ;j++ ) {
                          owner.statusProgressBar.setValue(owner.statusProgressBar.getValue() + owner.progressStep);
                          String prefix ="";
                          int[] tmpint = tmpVB[i][j].getObjectID().toIntArray(); 
                          prefix+=tmpint[tmpint.length-1];                          
                          String t= prefix;
                          // The cast assumes the agent returns a Gauge for this column; any other
                          // type throws ClassCastException out of the method.
                          SnmpGauge value1 = (SnmpGauge)tmpVB[i][j].getVariable();                          
                          int tag=(int)value1.longValue();                        
                          int index = Integer.parseInt(t);
                          // Rows past index 384 end the whole walk rather than being skipped, so
                          // any later rows in the same reply are never stored; the bridge arrays
                          // hold 384 slots, indexed from 1.
                          if(index>384) return true;
                          // The bridge number is the last OID component, so bridge 1 lands in slot
                          // 0; an index of 0 would throw here.
                          owner.bridgeToCvlanID[index-1] = tag;                                                 
                      }
                  }
              }
          return true;
     }
     private boolean getSVLAN() {//得到所有bridge對應的svlan表格
         SnmpVarBind tmpVB[][]=null;
         SnmpOID oid = new SnmpOID(".1.3.6.1.4.1.3646.1300.8.1.3.16.1.2");
         SnmpOID[] tmpOI={oid};
             tmpVB=(SnmpVarBind[][])owner.snmpUtil.queryValues(tmpOI,null,6);
            if (tmpVB != null){                
                for (int i = 0;i<tmpVB.length ; i++) {
                    for (int j=0;j<tmpVB[i].length ;j++ ) {
                        owner.statusProgressBar.setValue(owner.statusProgressBar.getValue() + owner.progressStep);
                        String prefix ="";
                        int[] tmpint = tmpVB[i][j].getObjectID().toIntArray();
                        prefix+=tmpint[tmpint.length-1];
                        String t= prefix;
                        SnmpGauge value1 = (SnmpGauge)tmpVB[i][j].getVariable();
                        int tag=(int)value1.longValue();
                        int index = Integer.parseInt(t);
                        // Same 384-bridge cap as the C-VLAN walk; the first out-of-range row stops
                        // the loop early.
                        if(index>384) return true;
                        owner.bridgeToSvlanID[index-1] = tag;
                    }
                }
            }
         return true;
    }
     private void getVLANTag() {
      //存儲先分別獲得每種VLAN對應的tagbridge和untabridge，然後再根據這個table來分別得到每個bridge屬於的vlanTag tagged|untag
         Hashtable vlanTag2tagBridge = new Hashtable();
         String[] oids = {".1.3.6.1.4.1.3646.1300.8.1.3.8.1.3", ".1.3.6.1.4.1.3646.1300.8.1.3.8.1.5"};
          // Each row pairs the two columns by position: column 0 is the tagged member set, column
          // 1 the untagged set, for the VLAN given by the row's last OID component.
          SnmpVarBind[][] tmpVB2 = (SnmpVarBind[][]) owner.snmpUtil1.queryValues(oids, 6);          
              for (int i = 0; i < tmpVB2.length; i++) {
                  if(i%5==0) {
                      owner.statusProgressBar.setValue(owner.statusProgressBar.getValue()
                                                   + owner.progressStep);
                  }                  
                  int[] tmpint = tmpVB2[i][0].getObjectID().toIntArray();
                  String t = "";
                  t += tmpint[tmpint.length - 1];
                  int vlantag = Integer.parseInt(t);
                  String tag = new VlanBridges(tmpVB2[i][0]).getBridgesString();
                  String untag = new VlanBridges(tmpVB2[i][1]).getBridgesString();
                  // Stored as "tagged,|untagged," so the later split on '|' always yields two
                  // tokens, even when either list is empty.
                  vlanTag2tagBridge.put(new Integer(vlantag), tag+",|"+untag+",");               
        
              }
              owner.statusProgressBar.setValue(owner.statusProgressBar.getValue()
                                                   + owner.progressStep);
        // The static mode string decides whether the C-VLAN alone or the S-VLAN/C-VLAN pair
        // selects the VLAN whose members are checked.
        if(vlanmode.equals("SINGLE")){
            getVLANTagInSingle(vlanTag2tagBridge);
        }else{
            getVLANTagInDouble(vlanTag2tagBridge);
            }
        owner.statusProgressBar.setValue(owner.statusProgressBar.getValue()
                                    + owner.progressStep);
     }
     
     /**
      * Only bridges marked '1' in bridgeIndexs are updated; other slots keep whatever value they
      * had.
      */
     private void getVLANTagInSingle(Hashtable vlanTag2tagBridge) {
                    for (int i=1;i<385;i++ ) {
                        if(owner.bridgeIndexs[i-1]=='1'){
                           int cvlan =owner.bridgeToCvlanID[i-1];                       
                           // Fallback for a C-VLAN with no entry in the table; it still splits
                           // into two empty tokens, so the bridge ends up untagged (0).
                           String tmpstr=",|,"; 
                           try {
                              tmpstr=vlanTag2tagBridge.get(new Integer(cvlan)).toString();
                           }
                           catch (Exception ex) {                           
                           }                        
                           StringTokenizer st = new StringTokenizer(tmpstr,"|");
                           String tag=st.nextToken();
                           String untag= st.nextToken();
                           // Wrapping both lists in commas lets ",n," match whole bridge numbers
                           // only, e.g. bridge 1 is not found inside ",11,".
                           tag=","+tag+",";
                           untag=","+untag+",";
                           int a = 0;                           
                           // A bridge counts as tagged only when it is in the tagged list and
                           // absent from the untagged list; being in both gives 0.
                           if(tag.indexOf(","+i+",")>=0&&untag.indexOf(","+i+",")<0){
                               a=1;
                           }
                          
                           owner.bridgeTovlanTag[i-1]=a;
                        }
                    } 
     }
     /**
      * Each active bridge needs its own per-(S-VLAN, C-VLAN) lookup, so the OIDs and bridge
      * numbers are built as parallel lists and must stay in the same order.
      */
     private void getVLANTagInDouble(Hashtable vlanTag2tagBridge) { 
                  Vector tmpoi = new Vector(); 
                  Vector index = new Vector();
                  for (int i=1;i<385;i++ ) {
                      if(owner.bridgeIndexs[i-1]=='1'){
                          int cvlan =owner.bridgeToCvlanID[i-1]; 
                          int svlan =owner.bridgeToSvlanID[i-1]; 
                          // Instance suffix is S-VLAN then C-VLAN, in that order.
                          tmpoi.add(".1.3.6.1.4.1.3646.1300.8.1.3.20.1.3."+svlan+"."+cvlan);    
                          index.add(i+"");
                      }
                 }      
                    
        owner.statusProgressBar.setValue(owner.statusProgressBar.getValue()
                                               + owner.progressStep); 
        String[] soi = new String[tmpoi.size()];        
        for (int i=0;i<tmpoi.size();i++) {
            soi[i] = tmpoi.get(i)+""; 
        }             
    SnmpVar[] tmp = queryDataInSometimes(soi);
    for (int i=0;i<tmp.length ;i++ ) {
        if(i%5==0) {
            owner.statusProgressBar.setValue(owner.statusProgressBar.getValue()
                                         + owner.progressStep);
        }
        // index holds the bridge number for the same position in the result array, which keeps the
        // reply matched to its bridge.
        int n = Integer.parseInt(index.get(i)+"");
        try { 
        // The value read back is treated as the C-VLAN used for the tag lookup; a null or
        // non-Gauge reply, or a missing table entry, drops into the catch and marks the bridge
        // untagged.
        int cvlan = (int)((SnmpGauge)tmp[i]).longValue();
        String tmpstr=vlanTag2tagBridge.get(new Integer(cvlan)).toString();
        StringTokenizer st = new StringTokenizer(tmpstr,"|");
        String tag=st.nextToken();
        String untag= st.nextToken();
        tag=","+tag+",";
        untag=","+untag+",";
        int a = 0;                   
        if(tag.indexOf(","+n+",")>=0&&untag.indexOf(","+n+",")<0){
            a=1;
        } 
        owner.bridgeTovlanTag[n-1]=a;
        }catch (Exception e) {
             owner.bridgeTovlanTag[n-1]=0;
        } 
    } 
     }  
      /**
       * Issues one query per OID, in order, so the returned array lines up with the input; an
       * empty input gives an empty array.
       */
      private SnmpVar[] queryDataInSometimes(String[] oid) {
          int n=oid.length;
           int count=n;
           SnmpVar[] ret = new SnmpVar[count];
          // rest is the number of ten-OID batches, rounded up (e.g. 23 OIDs gives 3), but it is
          // not used below.
          int rest=n/ 10;   
          if(n% 10!=0) {
              rest++;
              }               
          for (int i = 0; i < count; i++) {
              // The progress bar advances once every five queries to keep the step count limited.
              if(i%5==0) {
                  owner.statusProgressBar.setValue(owner.statusProgressBar.getValue()
                                                 + owner.progressStep);
              }
              ret[i] = (SnmpVar) owner.snmpUtil1.queryValues(oid[i]);
                         
          }
               
          return ret;
      } 
    
        
    }
    
    //內部類：針對vpi文本框的校驗檢查
    private static class VpiInputVerifier extends InputVerifier {
        private final PvcMgmt owner;
        private VpiInputVerifier(PvcMgmt owner) {
    		this.owner = owner;
    	}
        public boolean verify(JComponent input) {
            String str = ((JTextField) input).getText();
            // An empty field is rejected, so the focus stays in the field until a value is
            // entered.
            if(str == null || str.length() == 0) return false;
            int num = -1;
            try {
                num = Integer.parseInt(str);
            }
            catch (NumberFormatException ex) {
                return false;
            }
            // Accepted VPI range is 0 to 255 inclusive.
            if (num < 0 || num > 255) return false;
            return true;
        }
    }
    
    private static class VciInputVerifier extends InputVerifier {
        private final PvcMgmt owner;
        private VciInputVerifier(PvcMgmt owner) {
            this.owner = owner;
        }
        public boolean verify(JComponent input) {
            String str = ((JTextField) input).getText();
            if(str == null || str.length() == 0) return false;
            int num = -1;
            try {
                num = Integer.parseInt(str);
            }
            catch (NumberFormatException ex) {
                return false;
            }
            // Accepted VCI range is 1 to 65535 inclusive; 0 is rejected.
            if (num < 1 || num > 65535) return false;
            return true;
        }
    }
    
    class DlgThread implements Runnable {
        JDialog dlg;
        public void run() {
            dlg.setVisible(true);
        }
        /**
         * This runs on the calling thread, not a new one, so a modal dialog blocks the caller
         * until it closes.
         */
        void start() {
            run();
        }
        public DlgThread(JDialog dlg) {
            this.dlg = dlg;
        }
    }
    class VLANThread implements Runnable {
        public void run() {            
            try{
                    int start = vlanstart;
                    int end = vlanend; 
                    String mode = vlantype;
                    Vector vlanbridges = vlanbridgeV;//獲取批量Vlan中每個vlan對應的綁定的vlan-bridge對象                                       
                    Vector vlaneoas = vlaneoaV;
                    // Inclusive range: start 1 and end 48 give 48 VLANs, and both vectors must
                    // hold at least that many entries.
                    int counts = end - start + 1;  //獲取所要配置的vlan的總數
                    Vector singletagBridgeIndex = new Vector(); 
                    //獲取所有配置的vlan中獲取單vlan Config時所需的TagBridge,Untagbridge
                    int m=0;
                    // Gathers the tagged bridge numbers from every VLAN in the batch into one list
                    // for the single-mode tag update done after the loop.
                    for ( ; m < vlanbridges.size(); m++) {//獲得所有要配置的vlan中得到打tag的Bridge號
                        Vector vector=(Vector)vlanbridges.get(m);
                        for (int j=0; j < vector.size(); j++) {
                            singletagBridgeIndex.add(vector.get(j));
                        }
                    }                  
                    for (int m1=0; m1 < counts ; m1++) {
                        // These fields are overwritten for each VLAN before the per-VLAN call,
                        // which presumably reads them, so the assignment must come first.
                        bridgeconfigVec = (Vector)vlanbridges.get(m1);
                        eoaconfigVec =(Vector)vlaneoas.get(m1);
                        // The same VLAN number is passed as both start and end, so each call
                        // covers exactly one VLAN.
                        setMACLimitandPriorityForBatch(mode,m1+start,m1+start);
                    }                    
                    setVlanTagInSingle(singletagBridgeIndex);                    
                }
                catch(Exception ex){
                            }                   
                             
           }
      }
}
