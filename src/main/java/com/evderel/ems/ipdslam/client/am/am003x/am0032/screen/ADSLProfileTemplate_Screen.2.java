package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;

import java.applet.Applet;
import java.util.Properties;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ADSLProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{    

    boolean template = true;

    Properties props = null;
    // line standard flags, highest bit (128) first
    private boolean[] v1 = {false,false,false,false,false,false,false,false};
    // line standard bit mask built from the check boxes
    private int v2 = 0;
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    private ParameterObject po= new ParameterObject();
    private SNMPUtil miniDslamUtil = null; 
    private Thread queryThread = null ;
    private int panel = 0 ; 

    boolean isThreadStop = false ;

    JTabbedPane jTabbedPane1 = new JTabbedPane();    
    JButton exportBtn = new JButton();
    JButton templateBtn = new JButton(); 
    JButton refreshBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton addBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton detailsBtn = new JButton();        
    JTable jTable1 = new JTable();
    JTable jTable2 = new JTable();
    JTable jTable3 = new JTable();
    JDialog profileDlg0 = null ;
    JDialog profileDlg1 = null ;
    JDialog profileDlg2 = null ;
    JDialog profileDlg3 = null ;
    JDialog profileDlg4 = null ;
    JDialog profileDlg5 = null ;
    JDialog profileDlg6 = null ;

    XDSLLineProfile profilePanel0 = new XDSLLineProfile();
    XDSLPMThresholdProfile profilePanel1 = new XDSLPMThresholdProfile();
    XDSLIPTrafficProfile profilePanel2 = new XDSLIPTrafficProfile();
    XDSLMulticastServiceProfile profilePanel3 = new XDSLMulticastServiceProfile();
    XDSLTVChannelProfile profilePanel4 = new XDSLTVChannelProfile();
    XDSLTVChannelProfile profilePanel5 = new XDSLTVChannelProfile();
    XDSLTrafficPolicingProfile profilePanel6 = new XDSLTrafficPolicingProfile();

    JTable jTable4 = new JTable();
    JTable jTable5 = new JTable();
    JTable jTable6 = new JTable();

    JProgressBar jProgressBar1 = new JProgressBar();

	/**
	 * Fixes the check box column at 20 pixels and caps the narrow columns. Each named column must
	 * already exist in that table's model.
	 */
	void initTable(){						
        jTable1.getColumn("").setMaxWidth(20);
        	jTable1.getColumn("").setMinWidth(20);
        	jTable1.getColumn("").setPreferredWidth(20);
		jTable1.getColumn("").setResizable(false);	
		jTable1.getColumn("xDSL").setMaxWidth(80);
		jTable1.getColumn("xDSL").setPreferredWidth(80);
		jTable1.getColumn("Channel").setMaxWidth(80);
		jTable1.getColumn("Channel").setPreferredWidth(80);
	
			
		jTable2.getColumn("").setMaxWidth(20);    
        	jTable2.getColumn("").setMinWidth(20);
        	jTable2.getColumn("").setPreferredWidth(20);
		jTable2.getColumn("").setResizable(false);
		jTable2.getColumn("Profile Name").setPreferredWidth(100);		
		jTable2.getColumn("Profile Name").setMaxWidth(100);
		
		
		jTable3.getColumn("").setMaxWidth(20);    
        	jTable3.getColumn("").setMinWidth(20);
        	jTable3.getColumn("").setPreferredWidth(20);
		jTable3.getColumn("").setResizable(false);
		jTable3.getColumn("Queue").setPreferredWidth(60);
		jTable3.getColumn("Queue").setMaxWidth(60);
		

		jTable5.getColumn("").setMaxWidth(20);    
        	jTable5.getColumn("").setMinWidth(20);
        	jTable5.getColumn("").setPreferredWidth(20);        	
		jTable5.getColumn("").setResizable(false);
		jTable5.getColumn("ID").setPreferredWidth(60);
		jTable5.getColumn("ID").setMaxWidth(60);		
		jTable5.getColumn("Queue").setPreferredWidth(60);
		jTable5.getColumn("Queue").setMaxWidth(60);


		jTable4.getColumn("").setMaxWidth(20);    
        	jTable4.getColumn("").setMinWidth(20);
        	jTable4.getColumn("").setPreferredWidth(20);        	
		jTable4.getColumn("").setResizable(false);	
		jTable4.getColumn("Profile Name").setPreferredWidth(100);		
		jTable4.getColumn("Profile Name").setMaxWidth(100);
		

		jTable6.getColumn("").setMaxWidth(20);    
        	jTable6.getColumn("").setMinWidth(20);
        	jTable6.getColumn("").setPreferredWidth(20);        	
		jTable6.getColumn("").setResizable(false);	
    }
 
    /**
     * Column 0 is the only editable column and reports Boolean, so it renders as a check box for
     * row selection. The other columns use the multicolor renderer. This must run with column
     * names including "" before initTable(), because getColumn throws when a name is missing.
     */
    void initTable(JTable table,String[] columnNames)
    {        
        table.setDefaultRenderer(class$("java.lang.Object"), new MultiColorTableCellRenderer());        
        table.setModel(new DefaultTableModel()
                       {
                           public boolean isCellEditable(int rowIndex, int columnIndex) {
                               return (columnIndex == 0);
                           }
                           public Class getColumnClass(int columnIndex) {            
                               if (columnIndex == 0) {
                                   return class$("java.lang.Boolean");
                               } else {
                                   return class$("java.lang.Object");
                               }            
                           }
                       }        
        );
        ((DefaultTableModel) table.getModel()).setColumnIdentifiers(columnNames);
    }
    
    public void setBusyCursor()
    {
        setCursor(UIUtil.getBusyCursor()) ;
    }

    public void setNormalCursor() 
    {
        setCursor(UIUtil.getNormalCursor()); 
    }

    public void setBtnState(boolean flag) 
    {
        // The tab pane is disabled too, so the shown panel, and with it the table clearScreen
        // picks, cannot change during a query.
        jTabbedPane1.setEnabled(flag);
        deleteBtn.setEnabled(flag) ;
        detailsBtn.setEnabled(flag) ;
        modifyBtn.setEnabled(flag) ;
        addBtn.setEnabled(flag) ;
        refreshBtn.setEnabled(flag) ;
        exportBtn.setEnabled(flag) ;
        templateBtn.setEnabled(flag);
    }

    public void clearScreen() 
    {
        // panel maps 0 to jTable1, 1 to jTable2, 2 to jTable6, 3 to jTable4 and 4 to jTable5. Any
        // other value clears nothing.
        if (panel == 0 )
        {
           ((DefaultTableModel) jTable1.getModel()).setRowCount(0);
        }
        else if (panel == 1 )
        {
           ((DefaultTableModel) jTable2.getModel()).setRowCount(0);
        }
		else if (panel == 2 )
        {
           ((DefaultTableModel) jTable6.getModel()).setRowCount(0);
        }
		else if (panel == 3 )
        {
           ((DefaultTableModel) jTable4.getModel()).setRowCount(0);
        }
		else if (panel == 4 )
        {
           ((DefaultTableModel) jTable5.getModel()).setRowCount(0);
        }
     }
    public void setProperties(Properties props) 
    {
        this.props = props;
		this.po.setParameters(props);
    }

    public void customInit(Applet applet) 
    {    
		// Dialogs are built before the query thread starts so the thread can rely on them. po is
		// handed to miniDslamUtil here, so setProperties should run first to fill it.
		this.jProgressBar1.setMaximum(1200);
        miniDslamUtil.setParameterObject(po);
        profileDlg0 = new JDialog (UIUtil.getFrame(this));
        profileDlg1 = new JDialog (UIUtil.getFrame(this));
        profileDlg2 = new JDialog (UIUtil.getFrame(this));
        profileDlg3 = new JDialog (UIUtil.getFrame(this));
        profileDlg4 = new JDialog (UIUtil.getFrame(this));
        profileDlg5 = new JDialog (UIUtil.getFrame(this));
        profileDlg6 = new JDialog (UIUtil.getFrame(this));
        initCfgDialog(profileDlg0,profilePanel0);
        initCfgDialog(profileDlg1,profilePanel1);
        initCfgDialog(profileDlg2,profilePanel2);
        initCfgDialog(profileDlg3,profilePanel3);
        initCfgDialog(profileDlg4,profilePanel4);
        initCfgDialog(profileDlg5,profilePanel5);        
        initCfgDialog(profileDlg6,profilePanel6);        
        initTable();	        
        startQueryThread();
    }

    public void destroy() 
    {
        // Listeners are removed before the thread stops, so late results reach no panel.
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(profilePanel0);
        RemoveListener.removeAllListener(profilePanel1);
        RemoveListener.removeAllListener(profilePanel2);
        RemoveListener.removeAllListener(profilePanel3);
        RemoveListener.removeAllListener(profilePanel4);
        RemoveListener.removeAllListener(profilePanel5);
        RemoveListener.removeAllListener(profilePanel6);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }
   
    /**
     * A Thread cannot be restarted, so each start creates a new one. The stop flag is reset first
     * so the new thread does not exit immediately.
     */
    public void startQueryThread() 
    { 
        isThreadStop = false ;
        queryThread = null ;
        queryThread = new Thread (this);
        queryThread.start() ;
    }
    
    public void stopQueryThread()
    { 
        // The flag ends the loop at its next check, and the interrupt wakes a thread blocked in
        // sleep or wait.
        isThreadStop = true ; 
        if (queryThread != null ) queryThread.interrupt(); 
        queryThread = null ;
    }
    
   
    private int lineStandardDataAcces()
    {
        // Builds the mask by adding one bit per check box, from jCheckBox1 = 1 up to jCheckBox8 =
        // 128. For example, boxes 1 and 8 add 129.
        if (profilePanel0.jCheckBox1.isSelected()) v2 = v2 +1;
        if (profilePanel0.jCheckBox2.isSelected()) v2 = v2 +2;
        if (profilePanel0.jCheckBox3.isSelected()) v2 = v2 +4;
        if (profilePanel0.jCheckBox4.isSelected()) v2 = v2 +8;
        if (profilePanel0.jCheckBox5.isSelected()) v2 = v2 +16;
        if (profilePanel0.jCheckBox6.isSelected()) v2 = v2 +32;
        if (profilePanel0.jCheckBox7.isSelected()) v2 = v2 +64;
        if (profilePanel0.jCheckBox8.isSelected()) v2 = v2 +128;

        return v2;
    }
    private void lineStandardDataAccess(int lineStandardValue)
    {
        // Decodes the stored line standard from the highest bit down. Each step subtracts its bit,
        // so the next quotient is 0 or 1 for values 0 to 255. For example, 161 sets v1[0] (128),
        // v1[2] (32) and v1[7] (1). A value of 256 or more gives a quotient above 1 at the first
        // step, so that step sets no flag.
        if (lineStandardValue/128 == 1) 
        {
            v1[0] = true;
            lineStandardValue   = lineStandardValue-128;
        }
        if (lineStandardValue/64 == 1) 
        {
            v1[1] = true;
            lineStandardValue   = lineStandardValue-64;
        }
        if (lineStandardValue/32 == 1) 
        {
            v1[2] = true;
            lineStandardValue   = lineStandardValue-32;
        }
        if (lineStandardValue/16 == 1) 
        {
            v1[3] = true;
            lineStandardValue   = lineStandardValue-16;
        }
        if (lineStandardValue/8 == 1) 
        {
            v1[4] = true;
            lineStandardValue   = lineStandardValue-8;
        }
        if (lineStandardValue/4 == 1) 
        {
            v1[5] = true;
            lineStandardValue   = lineStandardValue-4;
        }
        if (lineStandardValue/2 == 1) 
        {
            v1[6] = true;
            lineStandardValue   = lineStandardValue-2;
        }
        if (lineStandardValue/1 == 1) 
        {
            v1[7] = true;
            lineStandardValue   = lineStandardValue-1;
        }          
    } 
   
    public void refreshdlg0() 
    { 
        try
        {
            
            // Column 1 holds the profile name, column 3 the channel mode and column 4 the line
            // mode. With no row selected the index is -1, the lookup throws, and the exception is
            // only printed.
            String selectedProfile0 = jTable1.getValueAt(jTable1.getSelectedRow(),1).toString();
            this.profilePanel0.profileNameTF.setText(selectedProfile0);
            Object lineProfileTemplateObj = storageAPI.getObject(selectedProfile0, "LineProfileTemplate");            
            // With no stored template, only the name field has been filled and every other control
            // keeps its previous value.
            if(lineProfileTemplateObj == null) return ;
            LineProfileTemplate lineProfileTemplate = (LineProfileTemplate)lineProfileTemplateObj ;

            // PhysicalUp/LineMode Field Handling    
            String lineMode = jTable1.getValueAt(jTable1.getSelectedRow(),4).toString();
            if (lineMode == "Fixed"){
                // setSelected does not fire an ActionEvent, so the handler is called directly to
                // update the controls that depend on this choice.
                this.profilePanel0.jRadioButton3.setSelected(true);
                this.profilePanel0.jRadioButton3_actionPerformed(null);				
            }
            else if (lineMode == "Adaptive/Startup"){
                this.profilePanel0.jRadioButton4.setSelected(true);
                this.profilePanel0.jRadioButton4_actionPerformed(null);
                
            }
            else if (lineMode == "Adaptive/Runtime"){
                this.profilePanel0.jRadioButton5.setSelected(true);
                this.profilePanel0.jRadioButton5_actionPerformed(null);
            }
            
            // Rate Control Fields Handling
            this.profilePanel0.jSpinner4.setValue(  new Integer(lineProfileTemplate.getAtucChanConfFastMinTxRate()/1000));
            this.profilePanel0.jSpinner5.setValue(  new Integer(lineProfileTemplate.getAtucChanConfFastMaxTxRate()/1000));
            this.profilePanel0.jSpinner1.setValue(  new Integer(lineProfileTemplate.getAturChanConfFastMinTxRate()/1000));
            this.profilePanel0.jSpinner2.setValue(  new Integer(lineProfileTemplate.getAturChanConfFastMaxTxRate()/1000));
			            
            //SNR Margin Fields Handling
            this.profilePanel0.jSpinner9.setValue(  new Integer(lineProfileTemplate.getAtucConfMaxSnrMgn()));		
            this.profilePanel0.jSpinner10.setValue( new Integer(lineProfileTemplate.getAtucConfUpshiftSnrMgn()));
            this.profilePanel0.jSpinner11.setValue( new Integer(lineProfileTemplate.getAtucConfTargetSnrMgn()));
            this.profilePanel0.jSpinner12.setValue( new Integer(lineProfileTemplate.getAtucConfDownshiftSnrMgn()));       		
            this.profilePanel0.jSpinner13.setValue( new Integer(lineProfileTemplate.getAtucConfMinSnrMgn()));
            
            this.profilePanel0.jSpinner16.setValue( new Integer(lineProfileTemplate.getAturConfMaxSnrMgn()));	
            this.profilePanel0.jSpinner17.setValue( new Integer(lineProfileTemplate.getAturConfUpshiftSnrMgn()));
            this.profilePanel0.jSpinner18.setValue( new Integer(lineProfileTemplate.getAturConfTargetSnrMgn()));
            this.profilePanel0.jSpinner19.setValue( new Integer(lineProfileTemplate.getAturConfDownshiftSnrMgn()));	 
            this.profilePanel0.jSpinner20.setValue( new Integer(lineProfileTemplate.getAturConfMinSnrMgn()));
			
            //Shift Time Fields Handling        
            this.profilePanel0.jSpinner7.setValue( new Integer(lineProfileTemplate.getAtucConfMinUpshiftTime()));
            this.profilePanel0.jSpinner8.setValue( new Integer(lineProfileTemplate.getAtucConfMinDownshiftTime()));
            this.profilePanel0.jSpinner14.setValue( new Integer(lineProfileTemplate.getAturConfMinUpshiftTime()));
            this.profilePanel0.jSpinner15.setValue( new Integer(lineProfileTemplate.getAturConfMinDownshiftTime()));
			    
            //MaxNominalPSD Fields Handling
            this.profilePanel0.jSpinner22.setValue( new Integer(lineProfileTemplate.getAtucConfMaxNominalPSD()));
            this.profilePanel0.jSpinner21.setValue( new Integer(lineProfileTemplate.getAturConfMaxNominalPSD()));
			
			// Configured Channel Mode(INTERLEAVE) Fields Handling 
            String mode = jTable1.getValueAt(jTable1.getSelectedRow(),3).toString() ;
            // Both channel modes load the interleave delay spinners. Any other mode text leaves
            // the radios and spinners unchanged.
            if (mode == "Interleave") {
                this.profilePanel0.jRadioButton1.setSelected(true);
                this.profilePanel0.jRadioButton1_actionPerformed(null);
                this.profilePanel0.jSpinner6.setValue(  new Integer(lineProfileTemplate.getAtucChanConfMaxInterleaveDelay()));
                this.profilePanel0.jSpinner3.setValue(  new Integer(lineProfileTemplate.getAturChanConfMaxInterleaveDelay()));								
            }
           else if (mode == "Fast"){    
               this.profilePanel0.jRadioButton2.setSelected(true);	
               this.profilePanel0.jRadioButton2_actionPerformed(null);
               this.profilePanel0.jSpinner6.setValue(  new Integer(lineProfileTemplate.getAtucChanConfMaxInterleaveDelay()));
               this.profilePanel0.jSpinner3.setValue(  new Integer(lineProfileTemplate.getAturChanConfMaxInterleaveDelay()));
            }				
			
            // Configured Power Mode Fields Handling    
            if (lineProfileTemplate.getPowerMode() == 0){ 
                this.profilePanel0.jRadioButton7.setSelected(true);
                this.profilePanel0.jRadioButton7_actionPerformed(null);  				
            }
            else if (lineProfileTemplate.getPowerMode() == 1){	
                this.profilePanel0.jRadioButton6.setSelected(true);	
                this.profilePanel0.jRadioButton6_actionPerformed(null);	
            }
			
	 		this.profilePanel0.jSpinner23.setValue( new Integer(lineProfileTemplate.getPowerL2MinRate()));
	 		this.profilePanel0.jSpinner24.setValue( new Integer(lineProfileTemplate.getPowerL2MaxRate()));
	 		this.profilePanel0.jSpinner25.setValue( new Integer(lineProfileTemplate.getPowerL0Time()));
	 		this.profilePanel0.jSpinner26.setValue( new Integer(lineProfileTemplate.getPowerL2Time()));	
	 
            // Get CPE Request L3 Setting
	 		if (lineProfileTemplate.getCpeL3State() == 0){
                this. profilePanel0.CPEL3StateRequestRejectRadio.setSelected(true);
	                    			
            }
            else{
                this.profilePanel0.CPEL3StateRequestAcceptRadio.setSelected(true);
            }
			
            // ATUC MinINP
            this.profilePanel0.jComboBox2.setSelectedIndex(lineProfileTemplate.getAtucMinINP());
			
            // ATUR MinINP
            this.profilePanel0.jComboBox1.setSelectedIndex(lineProfileTemplate.getAturMinINP());			

            // line standards			
            lineStandardDataAccess(lineProfileTemplate.getLineStandard());
            // v1[0] holds bit 128, so the array is read in reverse. jCheckBox1 gets bit 1 and
            // jCheckBox8 gets bit 128, which matches the encoding in lineStandardDataAcces.
            this.profilePanel0.jCheckBox1.setSelected(v1[7]);
            this.profilePanel0.jCheckBox2.setSelected(v1[6]);
            this.profilePanel0.jCheckBox3.setSelected(v1[5]);
            this.profilePanel0.jCheckBox4.setSelected(v1[4]);
            this.profilePanel0.jCheckBox5.setSelected(v1[3]);
            this.profilePanel0.jCheckBox6.setSelected(v1[2]);
            this.profilePanel0.jCheckBox7.setSelected(v1[1]);
            this.profilePanel0.jCheckBox8.setSelected(v1[0]);
			
			// v1 is a field shared between calls, and the decoder only ever sets flags to true.
			// Clearing it here keeps this profile's standards from carrying into the next refresh.
			for(int i=0;i<v1.length;i++)
            {
                 v1[i]=false;
             }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
         
    }


}
