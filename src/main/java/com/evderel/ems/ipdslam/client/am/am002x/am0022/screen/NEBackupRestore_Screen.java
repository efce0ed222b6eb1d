/*
 * Lists an NE's configuration backup files in a table and lets the user back up, restore, delete,
 * export and refresh them. customInit must follow setProperties, because the NE name is read from
 * props. customInit disables the action buttons and clears the table, then starts a QueryThread
 * that fills rows from the remote API and re-enables Export, Backup and Refresh. A row click
 * enables Restore and Delete. A restore goes through an FTP credential dialog and then a modal
 * progress dialog. RestoreThread runs the remote restore while ProgressThread advances the bar
 * and, once stopped, closes that dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.NEBackupRestoreNoColumnRenderer;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.RemoteAPIInterface;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class NEBackupRestore_Screen extends JPanel implements CustomInterface {

	/**
	 * Created once on the first Restore click and reused, with jPanel7 (the FTP login form) as its
	 * content.
	 */
	JDialog 	restoreDlg = null;
	/**
	 * Rebuilt for each restore around jPanel4. ProgressThread hides and disposes it, which ends
	 * the modal wait in restore().
	 */
	JDialog 	messageDlg = null;
	/**
	 * Filled from props in setProperties and handed to miniDslamUtil in customInit.
	 */
	ParameterObject po = new ParameterObject();
	Properties props = null ;
	SNMPUtil miniDslamUtil = new SNMPUtil();
	
	Applet applet = null;
	
	/**
	 * Backup dialog. customInit replaces it and destroy releases it.
	 */
	NEBackup neBackup = null;
    /**
     * Field initializers run before this body, so every component below exists when jbInit is
     * called.
     */
    public NEBackupRestore_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	

	public NEBackupRestore_Screen(Applet applet) {
		this.applet = applet;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * Shows the panel in its own 800x600 frame without an applet; closing the frame exits the JVM.
	 */
	public static void main(String[] args)
	{

		NEBackupRestore_Screen panel = new NEBackupRestore_Screen();
		
		JFrame frame = new JFrame();
		frame.setTitle("NE Configuration Backup File List");
		frame.setSize(800, 600);
		frame.getContentPane().add(panel);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		SNMPUtil.initForTest(panel);
		frame.show();
	}
	
	/**
	 * Opens jPanel4 as a modal dialog and animates its bar with a TestThread. The thread is
	 * started before setVisible because a modal setVisible blocks until the dialog is closed.
	 */
	public void progressTest()
	{
		messageDlg = new JDialog();
		messageDlg.setContentPane(jPanel4);
		messageDlg.setModal(true);
		messageDlg.pack();
		messageDlg.setSize(800, 300);	
		UIUtil.centerWindow(messageDlg);
		new TestThread(this).start();
		messageDlg.setVisible(true);
	}
	
	/**
	 * Column 2 holds the full backup file name; the restore and delete actions read it back by
	 * that index.
	 */
	void initTableHeader(javax.swing.JTable vTable)
	{
		DefaultTableModel tabelData = (DefaultTableModel) vTable.getModel();
		tabelData.addColumn("No.");
		tabelData.addColumn("Time");
		tabelData.addColumn("Backup Files");
	}
	
	/**
	 * Must be called before customInit. NEBackup, QueryThread, the delete and restore actions and
	 * Export all read the ManagedObjectName and header values from props.
	 */
	public void setProperties(java.util.Properties p)
	{
		props = p ;
		this.po.setParameters(props);
	}
	
	/**
	 * Also serves as the Refresh action. It drops any earlier NEBackup, builds a new one owned by
	 * this panel's frame, and disables the five action buttons. It then clears the rows so a
	 * refresh never duplicates entries, and queries in the background. Restore and Delete stay
	 * disabled until a row is clicked again.
	 */
	public void customInit(Applet applet)
	{
		if (neBackup != null)
		{
			neBackup.destory();
			neBackup = null;
		}
		neBackup = new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.NEBackup( UIUtil.getFrame(this));
		neBackup.setProperties(props);
		
		jButton2.setEnabled(false);
		jButton3.setEnabled(false);
		jButton4.setEnabled(false);
		jButton5.setEnabled(false);
		jButton7.setEnabled(false);
		
		DefaultTableModel tabelData = (DefaultTableModel) jTable1.getModel();		
		
		tabelData.setRowCount(0);
		
		miniDslamUtil.setParameterObject(this.po);
		
		new QueryThread(this).start();
	}

	/**
	 * Releases the backup dialog and the SNMP helper; the panel needs customInit again before use.
	 */
	public void destroy()
	{
		if (neBackup != null)
		{
			neBackup.destory();
			neBackup = null;
		}
		miniDslamUtil.releaseResources();
		
	}
    
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton jButton2 = new JButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable jTable1 = new JTable();
    BorderLayout borderLayout2 = new BorderLayout();
    JButton jButton3 = new JButton();
    JButton jButton4 = new JButton();
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JButton jButton5 = new JButton();
    ExportDialog dlg = new ExportDialog();

    
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JPanel jPanel5 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    /**
     * Progress content for messageDlg; it is never added to this panel.
     */
    JPanel jPanel4 = new JPanel();
    JLabel jLabel4 = new JLabel();
    JProgressBar jProgressBar1 = new JProgressBar();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    JPanel jPanel8 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel9 = new JPanel();
    JButton jButton1 = new JButton();
    JButton jButton6 = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Border and titled-border fields are built at the start of jbInit because they wrap other
     * borders.
     */
    Border border2;
    TitledBorder titledBorder1;
    JLabel jLabel3 = new JLabel();
    JTextField jTextField1 = new JTextField();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JLabel jLabel5 = new JLabel();
    Border border3;
    TitledBorder titledBorder2;
    JPasswordField jPasswordField1 = new JPasswordField();
    JButton jButton7 = new JButton();
    /**
     * Lays out the table and button column on this panel. It also builds two detached panels,
     * jPanel4 (progress) and jPanel7 (FTP login), which serve only as dialog content panes. Each
     * button gets an action adapter plus a key adapter so Enter can trigger it.
     */
    private void jbInit() throws Exception {
        border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border2,"FTP Login");
        border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"Restore File");
        this.setLayout(borderLayout1);
        jButton2.setText("Export");
        jButton2.addKeyListener(new NEBackupRestore_Screen_jButton2_keyAdapter(this));
        jButton2.addActionListener(new NEBackupRestore_Screen_jButton2_actionAdapter(this));
        jPanel1.setLayout(borderLayout2);
        jPanel2.setLayout(verticalFlowLayout1);
        jButton3.setText("Restore");
        jButton3.addKeyListener(new NEBackupRestore_Screen_jButton3_keyAdapter(this));
        jButton3.addActionListener(new NEBackupRestore_Screen_jButton3_actionAdapter(this));
        jButton4.setText("Delete");
        jButton4.addKeyListener(new NEBackupRestore_Screen_jButton4_keyAdapter(this));
        jButton4.addActionListener(new NEBackupRestore_Screen_jButton4_actionAdapter(this));
        jButton5.setText("Backup");
        jButton5.addKeyListener(new NEBackupRestore_Screen_jButton5_keyAdapter(this));
        jButton5.addActionListener(new NEBackupRestore_Screen_jButton5_actionAdapter(this));
    
           
        jLabel1.setText("Manual Backup");
        jLabel2.setText("Automatic Backup");
        
        jPanel5.setLayout(gridBagLayout1);
        jPanel2.setBorder(border1);
        jPanel2.setPreferredSize(new Dimension(150, 147));
        jPanel1.setBorder(border1);
        jLabel4.setRequestFocusEnabled(true);
        jLabel4.setToolTipText("");
        jLabel4.setText("Uploading file to NE .....");
        jPanel4.setLayout(gridBagLayout2);
        jProgressBar1.setMaximumSize(new Dimension(32767, 20));
        jProgressBar1.setMinimumSize(new Dimension(10, 20));
        jProgressBar1.setPreferredSize(new Dimension(150, 20));
        jPanel7.setLayout(borderLayout3);
        jButton1.setMaximumSize(new Dimension(73, 25));
        jButton1.setMinimumSize(new Dimension(79, 25));
        jButton1.setPreferredSize(new Dimension(79, 25));
        jButton1.setText("Restore");
        jButton1.addKeyListener(new NEBackupRestore_Screen_jButton1_keyAdapter(this));
        jButton1.addActionListener(new NEBackupRestore_Screen_jButton1_actionAdapter(this));
        jButton6.setMaximumSize(new Dimension(73, 25));
        jButton6.setMinimumSize(new Dimension(73, 25));
        jButton6.setPreferredSize(new Dimension(73, 25));
        jButton6.setText("Cancel");
        jButton6.addKeyListener(new NEBackupRestore_Screen_jButton6_keyAdapter(this));
        jButton6.addActionListener(new NEBackupRestore_Screen_jButton6_actionAdapter(this));
        jPanel9.setLayout(flowLayout1);
        jPanel8.setBorder(titledBorder1);
        jPanel8.setLayout(gridBagLayout3);
        jLabel3.setText("User Name: ");
        jLabel5.setText("Password: ");
        jTextField1.setMinimumSize(new Dimension(200, 22));
        jTextField1.setPreferredSize(new Dimension(200, 22));
        jTextField1.setText("");
        jPanel7.setBorder(titledBorder2);
        jPasswordField1.setMinimumSize(new Dimension(200, 24));
        jPasswordField1.setPreferredSize(new Dimension(200, 24));
        jPasswordField1.setText("");
        jButton7.setActionCommand("");
        jButton7.setToolTipText("");
        jButton7.setText("Refresh");
        jButton7.addKeyListener(new NEBackupRestore_Screen_jButton7_keyAdapter(this));
        jButton7.addActionListener(new NEBackupRestore_Screen_jButton7_actionAdapter(this));
        jTable1.addMouseListener(new NEBackupRestore_Screen_jTable1_mouseAdapter(this));
        this.add(jPanel1,  BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        this.add(jPanel2, BorderLayout.EAST);
        jPanel2.add(jButton7, null);
        jPanel2.add(jButton5, null);
        jPanel2.add(jButton4, null);
        jPanel2.add(jButton3, null);
        jPanel2.add(jButton2, null);
        jPanel2.add(jLabel1, null);
        jPanel2.add(jLabel2, null); 
       
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel1.add(jScrollPane1,  BorderLayout.CENTER);
        jPanel1.add(jPanel5, BorderLayout.SOUTH); 
        jPanel4.add(jProgressBar1, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
        jPanel4.add(jPanel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        jPanel6.add(jLabel4, null);
        jPanel7.add(jPanel8,  BorderLayout.CENTER);
        jPanel7.add(jPanel9, BorderLayout.SOUTH);
        jPanel9.add(jButton1, null);
        jPanel9.add(jButton6, null);
        
        jPanel8.add(jLabel3,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel8.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
        jPanel8.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel8.add(jPasswordField1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
        // Relative paths, so the icons load only when the working directory contains the icons
        // folder.
        ImageIcon iAuto = new ImageIcon("icons/CmdAuto.png");
        ImageIcon iManual = new ImageIcon("icons/CmdManual.png");
        jLabel1.setIcon(iManual);
        jLabel2.setIcon(iAuto);
        
        // A range of 0..20 is the span ProgressThread counts through, one step per second.
        jProgressBar1.setMaximum(20);
        jProgressBar1.setMinimum(0);
        jProgressBar1.setValue(0);
        // No cell is editable, so a click on a row only selects it, which drives
        // jTable1_mouseClicked.
        jTable1.setModel(new DefaultTableModel(){
			public boolean isCellEditable(int row, int column)
			{
				return false;
			}
        	
        });	
        initTableHeader(jTable1);
        // Column 0 holds a Vector of file name and row number, so it gets its own renderer; the
        // others share the multi-color one.
        for (int i = 0; i < jTable1.getColumnCount(); i++)
        {
        	if ( i == 0)
        	{
        		jTable1.getColumnModel().getColumn(i).setCellRenderer(new NEBackupRestoreNoColumnRenderer());
        	}
        	else
        	{
        		jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        	}
            
        }
        
        UIUtil.setAllComponentFont(this);
        // jPanel4 and jPanel7 are not children of this panel, so the call on this does not reach
        // them and each gets its own call.
        UIUtil.setAllComponentFont(jPanel4);
        UIUtil.setAllComponentFont(jPanel7);
        
        // Replaces the helper created at the field, now bound to the applet, which is null when
        // the no-arg constructor was used.
        miniDslamUtil = new SNMPUtil(applet);
    	miniDslamUtil.setDebug(IPDSLAMConstants.debug);
    }
    
    
    /**
     * Checks the FTP fields against a 16-character limit, for example a 17-character user name is
     * rejected with a warning and nothing is sent. It then shows the progress dialog while
     * RestoreThread works. The thread must start before setVisible, since the modal call returns
     * only when ProgressThread disposes the dialog.
     */
    private void restore()
    {
    	if (jTextField1.getText().length() > 16)
    	{
    		JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				"FTP User Name is too long! " +		
				"Its proper length must be no more than 16.",  		
				"Invalid FTP User name", 					
				JOptionPane.DEFAULT_OPTION, 					
				JOptionPane.WARNING_MESSAGE, null);
    		return;
    	}
    	if (String.valueOf(jPasswordField1.getPassword()).length() > 16)
    	{
    		JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
				"FTP Password is too long! " +
				"Its proper length must be no more than 16.",
    			"Invalid FTP Password",
    			JOptionPane.DEFAULT_OPTION,
    			JOptionPane.WARNING_MESSAGE, null);
    		return;
    	}
    	
    	messageDlg = new JDialog();
		messageDlg.setContentPane(jPanel4);
		messageDlg.setModal(true);
		messageDlg.pack();
		messageDlg.setSize(500, 250);
		UIUtil.centerWindow(messageDlg);
		new RestoreThread(this,this).start();
		messageDlg.setVisible(true);
    }

    /**
     * Demo animation for progressTest. It sets the bar to 0, 1, 2 and so on once a second until
     * the counter passes 30, then keeps sleeping; the loop only ends through an exception.
     */
    static class TestThread extends Thread
    {
    	private NEBackupRestore_Screen owner;
    	
    	TestThread( NEBackupRestore_Screen backup)
    	{
    		owner = backup;	
    	}
    	
    	public void run()
    	{
    		try
    		{	
	    		int i = 0;
	    		while(true)
	    		{
	    			Thread.sleep(1000);
	    			if (i <= 30)
	    			{
	    				owner.jProgressBar1.setValue(i);
	    				i++;
	    			}
	    		}
    		}
    		catch( Exception e)
    		{
    			e.printStackTrace();
    		}
    	}
    }
    
    
    /**
     * Runs the remote reboot of the NE named in props. Callers poll isRebootFinish, which turns
     * true on success and on failure alike; getRebootResult is null on success and holds the
     * exception text otherwise.
     */
    static class RebootThread extends Thread
    {
    	private NEBackupRestore_Screen owner;
    	private boolean reboot = false;
    	private String reboot_result = null;
    	
    	public RebootThread( NEBackupRestore_Screen backup)
    	{
    		reboot = false;
    		reboot_result = null;
    		owner = backup;	
    	}
    	
    	public void run()
    	{
    		try
    		{
    			RemoteAPIInterface remote = ClientAPIUtil.getRemoteAPIInterface();
    			remote.reboot(owner.props.getProperty("ManagedObjectName"));
    			reboot = true;
    		}
    		catch( Exception e)
    		{
    			reboot = true;
    			reboot_result = e.toString();
    		}
    	}
    	
    	public boolean isRebootFinish()
    	{ 
    		return reboot;
    	}
    	
    	public String getRebootResult()
    	{
    		return reboot_result;	
    	}

    }
    /**
     * Moves the progress bar one step per second until it reaches the maximum, independent of real
     * transfer progress. When stopRun is called it fills the bar, shows an information message and
     * closes messageDlg.
     */
    static class ProgressThread extends Thread
    {
    	private NEBackupRestore_Screen owner;
    	private boolean isStop = false;
    	
    	ProgressThread( NEBackupRestore_Screen backup)
    	{
    		isStop = false;
    		owner = backup;	
    	}
    	
    	/**
    	 * The flag is set before the interrupt, so an interrupt that lands outside sleep is caught
    	 * by the check at the loop head. One that lands during sleep throws and leaves through the
    	 * catch.
    	 */
    	public void stopRun()
    	{
    		isStop = true;
    		this.interrupt();
    	}
    	
    	public void run()
    	{
    		try
    		{	
	    		while(true)
	    		{
	    			if (isStop && this.isInterrupted()) break;
	    			
	    			Thread.sleep(1000);
	    			
	    			
	    			if (owner.jProgressBar1.getValue() < owner.jProgressBar1.getMaximum())
	    			{
	    				owner.jProgressBar1.setValue(owner.jProgressBar1.getValue()+1);
	    			} 
	    		}
    		}
    		catch( Exception e)
    		{
    			// interrupted by stopRun(): leave the loop
    		}
    		
			// Forces the bar to full whichever way the loop was left.
			owner.jProgressBar1.setValue(owner.jProgressBar1.getMaximum());	

    		JOptionPane.showMessageDialog(owner.jProgressBar1, "Restore Success! You should reset NE to let configuration file take effect.", "NE Backup", JOptionPane.INFORMATION_MESSAGE);
    		owner.messageDlg.setVisible(false);
			owner.messageDlg.dispose();
    	}
    }

    /**
     * Fetches the backup file names for the NE and appends one row per name. Each row holds a
     * Vector of name and 1-based index, a formatted time, and the raw name. Buttons 2, 5 and 7 are
     * re-enabled even when the query fails; rows added before a failure stay in the table.
     */
    static class QueryThread extends Thread
    {
    	private NEBackupRestore_Screen owner;
    	
    	QueryThread( NEBackupRestore_Screen backup)
    	{
    		owner = backup;	
    	}
    	
    	public void run()
    	{
    		try
    		{
    			DefaultTableModel tabelData = (DefaultTableModel) owner.jTable1.getModel();
    			
    			
    			RemoteAPIInterface remote = ClientAPIUtil.getRemoteAPIInterface();
    			// A null result adds no rows and counts as success.
    			String files[] = remote.getFiles(owner.props.getProperty("ManagedObjectName"));
    			
    			DateFormat dateFormatter = null;
    			int idx = 0;
    			String time = null;
    			Vector v = null;
    			if (files != null)
    			{
    				for (int i = 0; i < files.length; i++)
	    			{
	    				// file name layout: <name>_<time in millis>_...
	    				idx = files[i].indexOf("_");
	    				// For "cfg_1000_a", idx is 3 and fileName is "cfg". A name with no
	    				// underscore makes idx -1, so substring throws and the catch reports
	    				// "Refresh Fail!".
	    				String fileName = files[i].substring(0,idx);
	    				
	    				v = new Vector(); 
	    				v.add(fileName);				
	    				v.add("" + (i+1));   				  				
	    				
	    				// Continuing "cfg_1000_a": the remainder is "1000_a", then time becomes
	    				// "1000", the millisecond value formatted at medium date and time style in
	    				// the default locale.
	    				time = files[i].substring(idx+1);
	    				time = time.substring(0,time.indexOf("_"));
	    				dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM,Locale.getDefault());
	    				time = dateFormatter.format(new Date(Long.parseLong(time)));
	    				
	    				tabelData.addRow(new Object [] {v, time, files[i]});
	    				
	    			}
    			}
    		}
    		catch( Exception e)
    		{
    			e.printStackTrace();
    			JOptionPane.showMessageDialog(owner.jPanel1,				
					"Refresh Fail! " + e.getMessage(), 
					"NE Backup", JOptionPane.WARNING_MESSAGE); 
    		}
    		
    		owner.jButton2.setEnabled(true);
    		owner.jButton5.setEnabled(true);
    		owner.jButton7.setEnabled(true);
    	}
    }    
    
    /**
     * Builds the export table with a header row of column names followed by each model row as
     * stored. Column 0 therefore carries the name-and-index Vector, not a plain string.
     */
    public void jButton2_actionPerformed(ActionEvent e) {
        ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(this));
        exportDlg.addExportHeader("Title", "NE Backup Files");
        exportDlg.addDefaultExportHeader(props);
    	
        DefaultTableModel tabelData = (DefaultTableModel) jTable1.getModel();
        Vector data = tabelData.getDataVector();
        
        Vector exportData = new Vector();
        
        Vector columnName = new Vector();
        for (int i = 0; i < tabelData.getColumnCount(); i ++)
        {
            columnName.add(tabelData.getColumnName(i));
        }
        
        exportData.add(columnName);  

        for (int i = 0; i < data.size(); i++)
        {
        	exportData.add(data.get(i));         	
        }
        
        exportDlg.setExportData(exportData);
        exportDlg.setVisible(true);
    }
    /**
     * Opens the backup dialog modally with this panel as its listener. It relies on customInit
     * having created neBackup.
     */
    public void jButton5_actionPerformed(ActionEvent e) {
        UIUtil.centerWindow(neBackup);
    	neBackup.setTitle("NE Backup");
    	neBackup.setModal(true);
    	neBackup.setListener(this);
    	neBackup.init();
    	neBackup.show();
    }
    /**
     * After confirmation, clears both credential fields so earlier input is not shown again, then
     * opens the login dialog. Its Restore and Cancel buttons hide it again.
     */
    void jButton3_actionPerformed(ActionEvent e)
    {
        int value = JOptionPane.showConfirmDialog(this, "Are you sure to restore this backup file?", "Restore", JOptionPane.YES_NO_OPTION);
        if ( value == JOptionPane.YES_OPTION )
        {
        	if (restoreDlg == null)
        	{
        		restoreDlg = new JDialog();
        		restoreDlg.setContentPane(jPanel7);
        		restoreDlg.setModal(true);
        		restoreDlg.pack();
        		restoreDlg.setSize(400, 250);	
        		restoreDlg.setTitle("Restore");
        	}
        	jTextField1.setText("");
        	jPasswordField1.setText("");
        	UIUtil.centerWindow(restoreDlg);
        	restoreDlg.setVisible(true);
        }	
    }
    /**
     * Deletes the selected file on the NE first, using the full name from column 2. The row is
     * removed only when that call returns without an exception. A failure is only printed, so the
     * row then stays.
     */
    void jButton4_actionPerformed(ActionEvent e)
    {
    	try
    	{
	        int value = JOptionPane.showConfirmDialog(this, "Are you sure to delete this backup file?", "Delete Backup File", JOptionPane.YES_NO_OPTION);
	        if ( value == JOptionPane.YES_OPTION )
	        {
	        	RemoteAPIInterface remote = ClientAPIUtil.getRemoteAPIInterface();
	        	String  ME = props.getProperty("ManagedObjectName");
	        	int row = jTable1.getSelectedRow();
	        	remote.deleteBackupFile(ME, jTable1.getValueAt(row, 2).toString());
	        	
	        	DefaultTableModel tabelData = (DefaultTableModel) jTable1.getModel();
	        	tabelData.removeRow(row);
	        }
    	}
    	catch( Exception ee)
    	{
    		ee.printStackTrace();
    	}
    }
    
    /**
     * The login dialog is hidden before restore() opens the modal progress dialog.
     */
    void jButton1_actionPerformed(ActionEvent e)
    {
    	restoreDlg.setVisible(false);
    	restore();
    }
    void jButton6_actionPerformed(ActionEvent e)
    {
    	restoreDlg.setVisible(false);
    }
    /**
     * Performs the remote restore for the selected row with the entered FTP credentials while a
     * ProgressThread animates the bar. In restore() both constructor arguments are the same panel;
     * screen is only the parent of the warning dialogs.
     */
    static class RestoreThread extends Thread
    {
    	private NEBackupRestore_Screen owner;
    	NEBackupRestore_Screen screen = null;
    	
    	public RestoreThread( NEBackupRestore_Screen parent, NEBackupRestore_Screen backup)
    	{
    		owner = parent;
    		screen = backup;
    	}
    	public void run()
    	{
    		// The progress thread starts before the remote call so the bar moves while the call
    		// blocks.
    		ProgressThread thread = new ProgressThread(owner);
    		thread.start();
    		owner.jLabel4.setText("Uploading...");
    		
    		String ftpUser = owner.jTextField1.getText();		
    		String ftpPassword = String.valueOf(owner.jPasswordField1.getPassword());
    		
    		try
    		{
    			RemoteAPIInterface remote = ClientAPIUtil.getRemoteAPIInterface();
	        	String  ME = owner.props.getProperty("ManagedObjectName");
	        	int row = owner.jTable1.getSelectedRow();
	        	
	        	// A false result shows a warning and stops the progress thread. A true result just
	        	// stops it, and the progress thread then shows the completion message.
	        	if ( !remote.restore(ME, owner.jTable1.getValueAt(row, 2).toString(), ftpUser, ftpPassword) )
	        	{
	        		JOptionPane.showMessageDialog(screen, "Restore Fail!", "NE Backup", JOptionPane.WARNING_MESSAGE);
	        		owner.jLabel4.setText("Restore Fail. ");
	        		thread.stopRun();
	        		return;
	        		
	        	}
	        	
	        	thread.stopRun();
    		}
    		catch( Exception e)
    		{
    			owner.jLabel4.setText("Restore Finish. ");
    			owner.jProgressBar1.setValue(30);
    			
    			JOptionPane.showMessageDialog(screen, "Restore Fail!", "NE Backup", JOptionPane.WARNING_MESSAGE);
    			e.printStackTrace();
    		}	
    	}
    }
    /**
     * Refresh reruns the same reset-and-query path as the initial load.
     */
    void jButton7_actionPerformed(ActionEvent e) {
    	customInit(null);
    }

    /**
     * Enables Restore and Delete only when a row is selected; they are turned off again only by
     * customInit.
     */
    void jTable1_mouseClicked(MouseEvent e) {
    	if ( jTable1.getSelectedRow() >= 0 )
    	{
    		jButton3.setEnabled(true);
    		jButton4.setEnabled(true);
    	}
    	
    }
    
    
    
	/**
	 * Enter released on a focused, enabled button triggers the same action as a mouse click
	 * through doClick. A disabled button ignores it. The six handlers below repeat this for their
	 * own buttons.
	 */
	void jButton7_keyReleased(KeyEvent e){
		if(e.getKeyCode() == KeyEvent.VK_ENTER){
			if(jButton7.isEnabled()){
				jButton7.doClick();
			}
		}
	}
		void jButton5_keyReleased(KeyEvent e){
			if(e.getKeyCode() == KeyEvent.VK_ENTER){
				if(jButton5.isEnabled()){
					jButton5.doClick();
				}
			}
		}
			void jButton4_keyReleased(KeyEvent e){
				if(e.getKeyCode() == KeyEvent.VK_ENTER){
					if(jButton4.isEnabled()){
						jButton4.doClick();
					}
				}
			}
				void jButton3_keyReleased(KeyEvent e){
					if(e.getKeyCode() == KeyEvent.VK_ENTER){
						if(jButton3.isEnabled()){
							jButton3.doClick();
						}
					}
				}
					void jButton2_keyReleased(KeyEvent e){
						if(e.getKeyCode() == KeyEvent.VK_ENTER){
							if(jButton2.isEnabled()){
								jButton2.doClick();
							}
						}
					}
						void jButton1_keyReleased(KeyEvent e){
							if(e.getKeyCode() == KeyEvent.VK_ENTER){
								if(jButton1.isEnabled()){
									jButton1.doClick();
								}
							}
						}
							/**
							 * Enter on Cancel hides the FTP login dialog just as clicking it does.
							 */
							void jButton6_keyReleased(KeyEvent e){
								if(e.getKeyCode() == KeyEvent.VK_ENTER){
									if(jButton6.isEnabled()){
										jButton6.doClick();
									}
								}
							}
}
