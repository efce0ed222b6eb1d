package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.ama.amacascading.chassis.AMA1021SDChassis;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAPVC;
import com.evderel.ems.ipdslam.clientserver.cascading.userstoragedb.CCAMAStaticVlan;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.util.HashSet;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public final class PvcMgmt extends JPanel
    implements CustomInterface, ListSelectionListener, ParameterChangeListener, PropertyChangeListener, ConfigResultListener
{

    public static String vlanmode = "";
    private Applet applet = null;
    private UserStorageAPI userStorageAPI = null;

    private void showStatus(String msg) {
        System.out.println(new StringBuffer().append("Internal Error :").append(msg).toString());

    }

    private void showStatus(String msg, Exception ex) {
        System.out.println(new StringBuffer().append("Internal Error :").append(msg).toString());
        ex.printStackTrace();
    }

    JScrollPane JScrollPane1 = new JScrollPane();
    JTable JTable1 = new JTable();
    JButton addBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton delBtn = new JButton();
    JButton commitBtn = new JButton();
    JComboBox confPanelPortCmb = new JComboBox();
    JComboBox batchPanelFromCmb = new JComboBox();
    JComboBox batchPanelToCmb = new JComboBox();
    JComboBox batchPanelVpiCmb = new JComboBox();
    JComboBox batchPanelVciCmb = new JComboBox();
    JComboBox batchPanelPvcCmb = new JComboBox();
    JComboBox confPanelVpiCmb = new JComboBox();
    JComboBox confPanelVciCmb = new JComboBox();
    JComboBox confPanelPvcCmb = new JComboBox();
    JComboBox eoaMUXCB = new JComboBox();
    private ParameterObject po = null;
    private VpiVciTableModel tableModel = null;
    private SNMPUtil snmpUtil = null;
    private SNMPUtil snmpUtil1 = null;
    private JDialog actionDlg = null;
    private String currentManagedObject;
    private int neType=4;
    private HashSet bridgeInVLAN=null;
    JComboBox batMuxCB = new JComboBox();
    JButton pppoaMACBtn = new JButton();

    public PvcMgmt() {
        try {
            jbInit();

        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public PvcMgmt(Applet applet) {
        this.applet = applet;
        try {

            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }

    }

    public void setProperties(Properties prop) {
        if(po != null)
            po.setParameters(prop);
    }

    /**
     * Lookup order is the parameter object, then the applet, then the application utility;
     * built-in defaults are used only when all of those return null, and unknown names still
     * return null.
     */
    public String getParameter(String name) {

        if((po != null) && (po.getParameter(name) != null)) {
            return (String)po.getParameter(name);
        }

        String retVal = null;
        if(applet != null) {
            retVal = applet.getParameter(name);
        }
        else { // application usage
            retVal = (String)Utility.getParameter(name);
        }

        if(retVal == null) { // defaults for the application usage

            if(name.equals("MS_HOST"))
                retVal = "localhost";
            if(name.equals("WriteCommunity"))
                retVal = "music";
            if(name.equals("ManagedObjectName"))
                retVal = "jancker";
            if(name.equals("ReadCommunity"))
                retVal = "music";
            if(name.equals("URLPREFIX"))
                retVal = "./projects/MiniDslamChassis/xml";
            if(name.equals("CLIENT_CLASS_NAME"))
                retVal = "com.adventnet.management.transport.TcpClientTransportImpl";
            if(name.equals("CLIENT_SERVER"))
                retVal = "TCP";
            if(name.equals("MS_MODE"))
                retVal = "3";
            if(name.equals("HOST"))
                retVal = "localhost";
            if(name.equals("PORT"))
                retVal = "161";
            if(name.equals("MS_PORT"))
                retVal = "9001";
            if(name.equals("DEVICE_TYPE"))
                retVal = String.valueOf(5);
        }

        return retVal;
    }

    private void initializeParameters() {
        if(po != null) {
            po.addParameterChangeListener(this);
        }
    }

    public void parameterChanged(ParameterObject po) {
    }

    /**
     * The table model must already exist, so this must not be called before setupDefaultValue.
     */
    public void destroy() {
        tableModel.stop();
        if(po != null) {
            po.removeParameterChangeListener(this);
        }
    }
    public void setParameterObject(ParameterObject po) {
        this.po = po;
        initializeParameters();
    }

    /**
     * Selecting a row only enables Delete; clearing the selection does not disable it.
     */
    public void valueChanged(ListSelectionEvent evt) {
        if(JTable1.getSelectedRow() >= 0)
            delBtn.setEnabled(true);
    }

    /**
     * Stops any running table update before switching device, then sets the SNMP version on the
     * shared parameter object, so po must be set beforehand; DEVICE_TYPE must parse as an integer
     * or this throws. The VLAN mode is read before refresh so the refresh sees the current mode.
     */
    public void customInit(Applet applet) {

        tableModel.stop();

        currentManagedObject = getParameter("ManagedObjectName");
	    actionDlg.setTitle("Configuring " + getParameter("HOST"));

        po.setParameter("SNMPVERSION", "1");
	    snmpUtil.setParameterObject(po);
        snmpUtil1.setParameterObject(po);

        tableModel.setRowCount(0);
        this.refreshBtn.setEnabled(true);
        this.addBtn.setEnabled(true);
        this.delBtn.setEnabled(true);
        this.commitBtn.setEnabled(true);
        pppoaMACBtn.setEnabled(true);
        // The default DEVICE_TYPE is "5", used when no applet, utility or parameter object
        // supplies it.
        this.neType=Integer.parseInt(getParameter("DEVICE_TYPE"));
        JTable1.revalidate();
        getVLANMode();
        refresh();
	}
    /**
     * Reads the VLAN mode scalar; a value of 1 means single-tagged, any other integer means
     * double. The result is kept in a static field, so every instance shares it. On a failed or
     * empty answer the previous mode is kept and a failure message is shown.
     */
    public void getVLANMode(){
         //1 single 2double
      Object obj2 = snmpUtil.queryValues(".1.3.6.1.4.1.3646.1300.8.1.6.2.30.0", 2);
      if (obj2!=null&&!(obj2 instanceof com.adventnet.snmp.snmp2.SnmpNull))
      {
        SnmpVar[] vals = (SnmpVar[])obj2;
        // The first returned variable must be an SnmpInt, or the cast throws.
        int VlanMode = ((SnmpInt) vals[0]).intValue();
        if (VlanMode==1)
        {
          vlanmode="SINGLE";
        }else
        {
          vlanmode="DOUBLE";
        }
      }
      else
      {
         if (snmpUtil.getLastErrorCode()==22)
             SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Get VLAN mode failure!", 0);
	     else
             SNMPUtil.showStatus(UIUtil.getWindow(this), "Query Result", "Get VLAN mode failure!", 0);
         refreshBtn.setEnabled(true);
      }
    }

    public void setupDefaultValue(){
          // 48 ports, shown as "Port 1" to "Port 48", so combo index i stands for port i + 1.
          for(int i=1;i<=48 ;i++)
          {
            confPanelPortCmb.addItem("Port "+i);
            batchPanelFromCmb.addItem("Port "+i);
            batchPanelToCmb.addItem("Port "+i);
          }
          batMuxCB.addItem(new EncapsType(7));
          batMuxCB.addItem(new EncapsType(1));
          for (int i=1;i<=8 ;i++)
          {
             batchPanelPvcCmb.addItem(new Integer(i)) ;
          }
          batchPanelFromCmb.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                  // Keeps at least one port after the From port: choosing the last port (index 47)
                  // moves From back to 46 so To can be 47. Then To is pushed to From + 1 whenever
                  // it is not greater, e.g. From index 10 forces To to index 11.
                  if (batchPanelFromCmb.getSelectedIndex()==47)
                      batchPanelFromCmb.setSelectedIndex(46);
                  if (batchPanelToCmb.getSelectedIndex()<= batchPanelFromCmb.getSelectedIndex() )
                      batchPanelToCmb.setSelectedIndex( batchPanelFromCmb.getSelectedIndex() + 1 );
               }
            });
        batchPanelToCmb.addActionListener(new ActionListener() {
                 public void actionPerformed(ActionEvent e) {
                     // Mirror rule for To: it can never be the first port, and From is pulled back
                     // to To - 1 when it is not smaller, so From always stays strictly below To.
                     if (batchPanelToCmb.getSelectedIndex()==0)
                        batchPanelToCmb.setSelectedIndex(1);
                    if(batchPanelToCmb.getSelectedIndex()<= batchPanelFromCmb.getSelectedIndex() )
                       batchPanelFromCmb.setSelectedIndex( batchPanelToCmb.getSelectedIndex() - 1);
                 }
               });


           batchPanelVpiCmb.addItem("No Change");
           batchPanelVpiCmb.addItem("Increase");
           batchPanelVpiCmb.addItem("Decrease");
           batchPanelVciCmb.addItem("No Change");
           batchPanelVciCmb.addItem("Increase");
           batchPanelVciCmb.addItem("Decrease");
           confPanelVpiCmb.addItem("No Change");
           confPanelVpiCmb.addItem("Increase");
           confPanelVpiCmb.addItem("Decrease");
           confPanelVciCmb.addItem("No Change");
           confPanelVciCmb.addItem("Increase");
           confPanelVciCmb.addItem("Decrease");

           batchPanelVpiCmb.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                     Object obj=batchPanelPvcCmb.getSelectedItem();
                     String vci=(String)batchPanelVciCmb.getSelectedItem();
                     String vpi=(String)batchPanelVpiCmb.getSelectedItem() ;
                     int pvcnum=-1;
                     if (obj!=null)
                     {
                         pvcnum=((Integer)obj).intValue() ;
                         // With more than one PVC per port, at least one of VPI or VCI must change
                         // so the PVCs differ; choosing "No Change" for VPI while VCI is also
                         // unchanged forces VCI to "Increase", and choosing a change for VPI
                         // resets VCI so only one of them steps.
                         if(pvcnum>1)
                         {
                            if (vpi.equals("No Change")||vpi=="No Change")
                            {
                                 if(vci.equals("No Change")||vci=="No Change")
                                     batchPanelVciCmb.setSelectedItem("Increase");

                             }else
                             {
                                 batchPanelVciCmb.setSelectedItem("No Change");
                             }

                        }else
                        {
                             // A single PVC needs no stepping, so both selectors go back to "No
                             // Change".
                             batchPanelVpiCmb.setSelectedItem("No Change");
                             batchPanelVciCmb.setSelectedItem("No Change");
                        }
                     }
              }
           });
           batchPanelVciCmb.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                      Object obj=batchPanelPvcCmb.getSelectedItem();
                      String vci=(String)batchPanelVciCmb.getSelectedItem();
                      String vpi=(String)batchPanelVpiCmb.getSelectedItem() ;
                      int pvcnum=-1;
                      if (obj!=null)
                      {
                          pvcnum=((Integer)obj).intValue() ;
                          if(pvcnum>1)
                          {

                             // Same rule as the VPI selector, with the roles swapped: VCI left
                             // unchanged forces VPI to "Increase".
                             if (vci.equals("No Change")||vci=="No Change")
                             {
                                 if(vpi.equals("No Change")||vpi=="No Change")
                                     batchPanelVpiCmb.setSelectedItem("Increase");

                             }else
                             {
                                  batchPanelVpiCmb.setSelectedItem("No Change");
                             }

                          }else
                          {
                              batchPanelVpiCmb.setSelectedItem("No Change");
                              batchPanelVciCmb.setSelectedItem("No Change");
                          }
                      }
               }
            });
           confPanelVpiCmb.addActionListener(new ActionListener() {
                 public void actionPerformed(ActionEvent e) {
                       Object obj=confPanelPvcCmb.getSelectedItem();
                       String vci=(String)confPanelVciCmb.getSelectedItem();
                       String vpi=(String)confPanelVpiCmb.getSelectedItem() ;
                       int pvcnum=-1;
                       if (obj!=null )
                       {
                           pvcnum=((Integer)obj).intValue() ;
                           if(pvcnum>1)
                           {
                              if (vpi.equals("No Change")||vpi=="No Change")
                              {
                                  if(vci.equals("No Change")||vci=="No Change")
                                      confPanelVciCmb.setSelectedItem("Increase");

                              }else
                              {
                                  confPanelVciCmb.setSelectedItem("No Change");
                              }

                           }else
                           {
                              confPanelVpiCmb.setSelectedItem("No Change");
                              confPanelVciCmb.setSelectedItem("No Change");
                           }
                       }
                }
             });
             confPanelVciCmb.addActionListener(new ActionListener() {
                   public void actionPerformed(ActionEvent e) {
                         Object obj=confPanelPvcCmb.getSelectedItem();
                         String vci=(String)confPanelVciCmb.getSelectedItem();
                         String vpi=(String)confPanelVpiCmb.getSelectedItem() ;
                         int pvcnum=-1;
                         if (obj!=null)
                         {
                             pvcnum=((Integer)obj).intValue() ;
                             if(pvcnum>1)
                             {

                                 if (vci.equals("No Change")||vci=="No Change")
                                 {
                                     if(vpi.equals("No Change")||vpi=="No Change")
                                         confPanelVpiCmb.setSelectedItem("Increase");

                                 }else
                                 {
                                     confPanelVpiCmb.setSelectedItem("No Change");
                                 }
                             }else
                             {

                                confPanelVpiCmb.setSelectedItem("No Change");
                                confPanelVciCmb.setSelectedItem("No Change");

                             }
                         }
                  }
              });

             confPanelPvcCmb.addActionListener(new ActionListener() {
                   public void actionPerformed(ActionEvent e) {
                     try
                     {
                          Object obj=confPanelPvcCmb.getSelectedItem();
                          int pvcnum=-1;
                          if (obj!=null)
                          {
                              pvcnum=((Integer)obj).intValue() ;
                              if(pvcnum>1)
                              {

                                 // When the PVC count rises above one with both selectors on "No
                                 // Change", VCI is set to "Increase" so the generated PVCs still
                                 // differ. Exceptions from an empty selector are ignored.
                                 if(confPanelVpiCmb.getSelectedItem().equals("No Change")&&
                                    confPanelVciCmb.getSelectedItem().equals("No Change"))

                                     confPanelVciCmb.setSelectedItem("Increase");

                              }else
                              {

                                 confPanelVpiCmb.setSelectedItem("No Change");
                                 confPanelVciCmb.setSelectedItem("No Change");

                              }
                          }
                     }catch(Exception e1)
                     {
                     }
                  }
                });


          batchPanelPvcCmb.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                   try
                   {
                      Object obj=batchPanelPvcCmb.getSelectedItem();
                      int pvcnum=-1;
                      if (obj!=null)
                      {
                          pvcnum=((Integer)obj).intValue() ;
                          if(pvcnum>1)
                          {

                             // Same rule as the single-port panel's PVC count listener, applied to
                             // the batch panel.
                             if(batchPanelVpiCmb.getSelectedItem().equals("No Change")&&
                                batchPanelVciCmb.getSelectedItem().equals("No Change"))

                                 batchPanelVciCmb.setSelectedItem("Increase");

                          }else
                          {

                             batchPanelVpiCmb.setSelectedItem("No Change");
                             batchPanelVciCmb.setSelectedItem("No Change");

                          }
                      }
                   }catch(Exception e1)
                   {
                   }
               }
             });

            eoaMUXCB.addItem(new EncapsType(7));
            eoaMUXCB.addItem(new EncapsType(1));

            // Starts both VCI selectors on "Increase", matching the rule that multiple PVCs need a
            // changing value.
            this.batchPanelVciCmb.setSelectedIndex(1);
            this.confPanelVciCmb.setSelectedIndex(1) ;
            // The SNMP helpers and the table model are created here, not in the field
            // declarations; customInit and destroy use them, so setupDefaultValue must run before
            // either.
            snmpUtil = new SNMPUtil(this.applet);
            snmpUtil1 = new SNMPUtil(this.applet);
            snmpUtil.setConfigResultListener(this);
            tableModel= new VpiVciTableModel(this);
            JTable1.setModel(tableModel);
            for(int i=0; i<JTable1.getColumnCount(); i++) {
                JTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
               // The column count must be at least 13, since index 11 is sized and index 12 hidden
               // on every pass.
               JTable1.getColumnModel().getColumn(11).setPreferredWidth(100);
               // hidden columns unless in debug mode
               if(i>3 && i<7 && !IPDSLAMConstants.debug){
                 JTable1.getColumnModel().getColumn(i).setMinWidth(0);
                 JTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
                 JTable1.getColumnModel().getColumn(i).setMaxWidth(0);
               }

               if(i==12 && !IPDSLAMConstants.debug){
                 JTable1.getColumnModel().getColumn(i).setMinWidth(0);
                 JTable1.getColumnModel().getColumn(i).setPreferredWidth(0);
                 JTable1.getColumnModel().getColumn(i).setMaxWidth(0);
               }

            }
            JTable1.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            ListSelectionModel rowSM = JTable1.getSelectionModel();
            // The table does not take keyboard focus.
            JTable1.setFocusable(false);
            rowSM.addListSelectionListener(this);
            JScrollPane1.getViewport().add(JTable1);

     }

    public static void main(String[] args){
          PvcMgmt screen = new PvcMgmt();
          SNMPUtil.initForTest(screen);

          JFrame frame = new JFrame();
          frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
          frame.getContentPane().add(screen, BorderLayout.CENTER);
          frame.pack();
          frame.setVisible(true);
  }

    private void setBusyCursor() {
      JTable1.getTableHeader().setCursor(UIUtil.getBusyCursor());
        this.setCursor(UIUtil.getBusyCursor());
    }

    private void setNormalCursor() {
      JTable1.getTableHeader().setCursor(UIUtil.getNormalCursor());
        this.setCursor(UIUtil.getNormalCursor());
    }
    private boolean isInVlan(int bridgePortIndex,int vlanIfIndex){
        //check the bridge port index is or not in vlan exclude vlanIfIndex
        //first,check the table is or not in memory.
        try{
            // The set is filled once from user storage and then reused for every later call until
            // the field is reset to null; a set built by one overload is reused by the other, so
            // the excluded vlanIfIndex only takes effect if this overload builds it first.
            if (bridgeInVLAN==null){
                bridgeInVLAN=new HashSet();
                Properties prop=new Properties();
                prop.setProperty("deviceName",currentManagedObject);
                prop.setProperty("amaCascadPort",AMA1021SDChassis.currentPagePort+"");
                Vector vector=userStorageAPI.getObjects("CCAMAStaticVlan",prop);
                if(vector !=null){
                    for(int i=0;i<vector.size();i++){
                        CCAMAStaticVlan vlan=(CCAMAStaticVlan)vector.elementAt(i);
                        // Members of the VLAN being edited are skipped, so a port is reported as
                        // in use only when another VLAN claims it.
                        if(vlanIfIndex!=vlan.getVlanIndex()){
                            Vector forbiddenTmp=vlan.forbiddenPorts();
                            for(int j=0;j<forbiddenTmp.size();j++)
                                bridgeInVLAN.add(forbiddenTmp.elementAt(j));
                            if ( vlan.getVlanIndex()!= 1 ) {
                              // The default VLAN (index 1) contributes only its forbidden ports;
                              // its egress ports are ignored, so a port that is merely an egress
                              // member of VLAN 1 still counts as free here.
                              Vector egressTmp=vlan.egressPorts();
                              for(int j=0;j<egressTmp.size();j++)
                                  bridgeInVLAN.add(egressTmp.elementAt(j));
                            }
                        }
                    }
                }
            }
            // The stored port vectors are looked up with an Integer key, so they must hold Integer
            // values for a match; any exception, such as a missing storage API, makes the port
            // count as not in a VLAN.
            if(bridgeInVLAN.contains(new Integer(bridgePortIndex)))
                return true;
            else
                return false;
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }
    }
    private boolean isInVlan(int bridgePortIndex){
        //check the bridge port index is or not in vlan
        //first , check the table is or not in memory
        try{
            // Shares the cached set with the other overload; whichever builds it first decides its
            // contents, so a set built here includes ports of every VLAN.
            if(bridgeInVLAN==null){
                bridgeInVLAN=new HashSet();
                Properties prop=new Properties();
                prop.setProperty("deviceName",currentManagedObject);
                prop.setProperty("amaCascadPort",AMA1021SDChassis.currentPagePort+"");
                Vector vector=userStorageAPI.getObjects("CCAMAStaticVlan",prop);
                if(vector !=null){
                    for(int i=0;i<vector.size();i++){
                        CCAMAStaticVlan vlan=(CCAMAStaticVlan)vector.elementAt(i);
                        Vector forbiddenTmp=vlan.forbiddenPorts();
                        for(int j=0;j<forbiddenTmp.size();j++)
                            bridgeInVLAN.add(forbiddenTmp.elementAt(j));
                        // As in the other overload, egress ports of VLAN 1 are not recorded.
                        if ( vlan.getVlanIndex()!= 1 ) {
                          Vector egressTmp=vlan.egressPorts();
                          for(int j=0;j<egressTmp.size();j++)
                              bridgeInVLAN.add(egressTmp.elementAt(j));
                        }
                    }
                }
            }
            if(bridgeInVLAN.contains(new Integer(bridgePortIndex)))
                return true;
            else
                return false;
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }
    }
    private boolean isInAcl(int bridgePortIndex){
        //check the bridge port index is or not in acl
        try{
            Properties prop=new Properties();
            prop.setProperty("name",currentManagedObject);
            prop.setProperty("amaCascadPort",AMA1021SDChassis.currentPagePort+"");
            prop.setProperty("bridgeId",String.valueOf(bridgePortIndex));

            // Any stored ACL entry for this device, cascade page port and bridge index means the
            // port is in an ACL; a null or empty result, or an exception, means it is not.
            Vector vector=userStorageAPI.getObjects("CCAMAACL",prop);
            if(vector !=null && vector.size()>0)
                return true;
            else
                return false;
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }
    }
    /**
     * Builds one CCAMAPVC per selected table row, in the order of the given indexes, copying the
     * row's identifiers and tagging it with the current device name and type; an empty array gives
     * an empty vector.
     */
    private Vector mappingRowsToPvcs(int[] indexes) {
        CCAMAPVC pvcObj =null;
        Vector pvcs=new Vector();
        for (int i=0;i<indexes.length;i++){
            pvcObj=new CCAMAPVC();
            pvcObj.setNeName(currentManagedObject);
            pvcObj.setNeType(neType);
            pvcObj.setType(tableModel.getEoaType(indexes[i]));
            pvcObj.setPortIndex(tableModel.getPortIndex(indexes[i]));
            pvcObj.setVpi(tableModel.getVpi(indexes[i]));
            pvcObj.setVci(tableModel.getVci(indexes[i]));
            pvcObj.setAal5IfIndex(tableModel.getAal5IfIndex(indexes[i]));
            pvcObj.setEoaIfIndex(tableModel.getEoaIfIndex(indexes[i]));
            pvcObj.setPpprIfIndex(tableModel.getPpprIfIndex(indexes[i]));
            pvcObj.setBridgeIndex(tableModel.getBridgeIndex(indexes[i]));
            pvcObj.setEncapType(tableModel.getEncapsType(indexes[i]));
            // The row status must not be null here, or intValue throws.
            pvcObj.setStatus(tableModel.getStatus(indexes[i]).intValue());

            pvcs.add(pvcObj);

        }
        return pvcs;
    }
}
