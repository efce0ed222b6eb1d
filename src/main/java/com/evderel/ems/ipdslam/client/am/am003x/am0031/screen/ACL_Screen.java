/*
 * Shows an access control list read over SNMP for one slot and port, or all ports, in a table, and
 * lets the user add, modify, commit and export entries. setProperties must run before customInit,
 * which creates the SNMP helper and the shared editor dialog and starts the first query. Every
 * query runs in a fresh thread through run, which holds queryLock while it disables the controls,
 * clears and refills the table, and then re-enables them. Slot and port changes, Refresh, Cancel
 * in the editor and a successful configuration result all start a new query. destroy stops the
 * query and releases the SNMP resources.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.am.amcommon.util.TaggedCheck;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.Card;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Runnable supplies the background query body in run, and ConfigResultListener receives
 * configuration outcomes in setResult.
 */
public class ACL_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
    /**
     * Read from the properties in customInit; used only to pick the initial slot and port
     * selection.
     */
    private int cardIndex;
    private int portIndex;
    Properties props = null;
    /**
     * Filled by setProperties and handed to both the SNMP helper and CommitDialog, so they work
     * with the same parameters.
     */
    private ParameterObject po = new ParameterObject( );
    /**
     * Cleared by each start and set by stopQueryThread; run checks it only once, just before the
     * main query.
     */
    boolean isThreadStop = false;
    /**
     * Static, so every instance shares the last tagged result that any run stored.
     */
    private static boolean tagged = false;
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    /**
     * Private lock for run, so queries that overlap are serialized without touching the panel's
     * own monitor.
     */
    private final Object queryLock = new Object();
    /**
     * Created in customInit and reused by Add, Modify and double-click; each of these empties its
     * content pane before adding a new editor.
     */
    JDialog aclDlg = null ;


    // create components
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,new Color(148, 145, 140));
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    // list
    MultiColorTable jTable1 = new MultiColorTable();

    JButton exportBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton refreshBtn = new JButton();
    JPanel jPanel3 = new JPanel();
    JLabel jLabel1 = new JLabel();
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Shelf combo: holds only "1" and is hidden in customInit.
     */
    JComboBox<Object> jComboBox1 = new JComboBox<Object>();
    JLabel jLabel2 = new JLabel();
    /**
     * Slot combo: index 0..3 stands for slot 1..4, so code adds 1 to the selected index.
     */
    JComboBox<Object> jComboBox2 = new JComboBox<Object>();
    JLabel jLabel3 = new JLabel();
    /**
     * Port combo: index 0 is "<All>" and index n is port n, so the selected index is passed
     * directly as the port number.
     */
    JComboBox<Object> jComboBox3 = new JComboBox<Object>();
    JButton commitBtn = new JButton();
    JButton addBtn = new JButton();
    /**
     * Used by main; applet stays null.
     */
    public ACL_Screen()
    {
        super();
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Keeps the applet for CommitDialog and for the editor opened by Add.
     */
    public ACL_Screen(Applet applet)
    {
        super();
        this.applet = applet;

        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Builds the three panels (selectors north, table centre, buttons south) and wires every
     * button's key and action adapter; no SNMP work happens here.
     */
    private void jbInit() throws Exception
    {
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new ACL_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new ACL_Screen_exportBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new ACL_Screen_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new ACL_Screen_modifyBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new ACL_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new ACL_Screen_refreshBtn_actionAdapter(this));
        jTable1.addFocusListener(new ACL_Screen_jTable1_focusAdapter(this));
        jTable1.addMouseListener(new ACL_Screen_jTable1_mouseAdapter(this));
        jPanel3.setBorder(border1);
        jPanel3.setLayout(flowLayout1);
        jLabel1.setText("Shelf: ");
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jLabel2.setText("Slot: ");
        jLabel3.setText("Port: ");
        jComboBox1.setEnabled(false);
        jComboBox1.setMinimumSize(new Dimension(100, 24));
        jComboBox1.setPreferredSize(new Dimension(100, 24));
        jComboBox2.setMinimumSize(new Dimension(100, 24));
        jComboBox2.setPreferredSize(new Dimension(100, 24));
        jComboBox3.setMinimumSize(new Dimension(100, 24));
        jComboBox3.setPreferredSize(new Dimension(100, 24));
        jComboBox1.addItem( "1" );
        for(int i=1;i<5;i++)
            jComboBox2.addItem( new Card(i) );
        jComboBox3.addItem( "<All>" );
        // 48 ports after "<All>", so port n sits at index n.
        for(int i=1;i<49;i++)
            jComboBox3.addItem( new Port(i) );
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new ACL_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new ACL_Screen_commitBtn_actionAdapter(this));

        addBtn.setText("Add");
        addBtn.addKeyListener(new ACL_Screen_addBtn_keyAdapter(this));
        addBtn.addActionListener(new ACL_Screen_addBtn_actionAdapter(this));

        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn, null);
        jPanel2.add(addBtn, null);
        jPanel2.add(modifyBtn, null);
        jPanel2.add(commitBtn, null);
        jPanel2.add(exportBtn, null);
        this.add(jPanel3,  BorderLayout.NORTH);
        jPanel3.add(jLabel1, null);
        jPanel3.add( jComboBox1, null);
        jPanel3.add(jLabel2, null);
        jPanel3.add( jComboBox2, null);
        jPanel3.add(jLabel3, null);
        jPanel3.add(jComboBox3, null);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);

        // Column widths in initTable need the table model, so it runs after the table is placed.
        this.initTable( jTable1 );
        UIUtil.setAllComponentFont(this);
    }

    /**
     * Set the cursor to be busy.
     *
     */
    public void setBusyCursor()
    {
        setCursor(UIUtil.getBusyCursor());
    }
    /**
     * Set the cursor to be normal.
     */
    public void setNormalCursor()
    {
        setCursor(UIUtil.getNormalCursor());
    }
    /**
     * Set the button state.
     *
     * @param enabled
     */
    public void setBtnState(boolean enabled)
    {
        refreshBtn.setEnabled(enabled);
        modifyBtn.setEnabled(enabled);
        exportBtn.setEnabled(enabled);
        commitBtn.setEnabled(enabled);
    }
    /**
     * table model
     *
     */
    void initTable (MultiColorTable table)
    {

        table.setModel(new DefaultTableModel()
           {
              public boolean isCellEditable(int rowIndex, int mColIndex)
              {
                  return false;
              }});

        DefaultTableModel model = (DefaultTableModel)table.getModel();
        model.addColumn("No.");
        model.addColumn("Slot-Port");
        model.addColumn("VPI");
        model.addColumn("VCI");
        model.addColumn("Control State");
        model.addColumn("Source MAC address");
        model.addColumn("VLAN ID");

        // Caps the narrow numeric columns so the state, MAC and VLAN columns share the remaining
        // width.
        jTable1.getColumn("No.").setMaxWidth(60);
        jTable1.getColumn("No.").setPreferredWidth(60);

        jTable1.getColumn("Slot-Port").setMaxWidth(100);
        jTable1.getColumn("Slot-Port").setPreferredWidth(100);

        jTable1.getColumn("VPI").setMaxWidth(60);
        jTable1.getColumn("VPI").setPreferredWidth(60);

        jTable1.getColumn("VCI").setMaxWidth(60);
        jTable1.getColumn("VCI").setPreferredWidth(60);
    }
    /**
     * Clear the table.
     *
     */
    public void clearScreen()
    {
        ((DefaultTableModel)jTable1.getModel()).setRowCount( 0 );
    }
    /**
     * Must precede customInit, which reads cardIndex and portIndex from these properties; a
     * missing key makes Integer.parseInt throw NumberFormatException.
     */
    public void setProperties(Properties props) {

    	this.props = props;
    	po.setParameters(props);
    }
    /**
     * Custom initialize.
     *
     * @param applet
     */
    public void customInit(Applet applet)
    {
        // Add stays hidden on this screen; the action and key adapters wired in jbInit are still
        // in place.
        addBtn.setVisible(false);

        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setConfigResultListener(this);

        jComboBox1.setVisible(false);
        jLabel1.setVisible(false);

        miniDslamUtil.setParameterObject(po);

        aclDlg = new JDialog(UIUtil.getFrame(this));

        // Example: cardIndex 2 and portIndex 5 select slot combo index 1 (slot 2) and port combo
        // index 5 (port 5); values out of range fall back to slot 1 and "<All>".
        cardIndex = Integer.parseInt(props.getProperty("cardIndex"));
        portIndex = Integer.parseInt(props.getProperty("portIndex"));
        if (cardIndex >= 1 && cardIndex <= 4) {//1 ~ 4
               jComboBox2.setSelectedIndex(cardIndex - 1);
           } else
               jComboBox2.setSelectedIndex(0);
       if (portIndex >= 1 && portIndex <= 48) {//1 ~ 48
           jComboBox3.setSelectedIndex(portIndex);
       } else
           jComboBox3.setSelectedIndex(0);
       // Add needs one port, so it is disabled while "<All>" is selected.
       if (jComboBox3.getSelectedIndex() == 0)
           this.addBtn.setEnabled(false);
       else
           this.addBtn.setEnabled(true);

        // Listeners are attached only after the initial selection, so those setSelectedIndex calls
        // fire no queries; the explicit start at the end does the first load.
        jComboBox2.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {

                        startQueryThread();
                    }
                });
        jComboBox3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               if (jComboBox3.getSelectedIndex() == 0)
                   ACL_Screen.this.addBtn.setEnabled(false);
               else
                   ACL_Screen.this.addBtn.setEnabled(true);

                startQueryThread();
            }
        });
        //start query thread
        startQueryThread();
    }
    /**
     * Destroy this dialog.
     */
    public void destroy()
    {
        RemoveListener.removeAllListener(this);
        stopQueryThread();

        miniDslamUtil.releaseResources();
    }
    /**
     * Query thread.
     *
     */
    public void run()
    {
		synchronized (queryLock) {
			setBusyCursor();
			setBtnState(false);
			jComboBox2.setEnabled(false);
			jComboBox3.setEnabled(false);
			clearScreen();

			boolean isError          = false;

			String argumentsOID[];

	               // Shelf is always "1"; for example slot combo index 1 and port index 5 become
	               // SSPtoIfIndex("1", "2", "5"). With "<All>" the port passed is "0".
	               String ifIndex = IfIndex.SSPtoIfIndex("1", Integer.toString((jComboBox2.getSelectedIndex())+1), Integer.toString(jComboBox3.getSelectedIndex() ));
	                argumentsOID = new String[2];

	                // For one port, the ifIndex is appended to each column OID to limit the walk
	                // to that port; for "<All>", the bare column OIDs walk every row.
	                if( jComboBox3.getSelectedIndex() != 0 )//not for all port
	                {
	                    argumentsOID[0] = new String(".1.3.6.1.4.1.3646.1300.6.1.9.4.1.3."+ifIndex);
	                    argumentsOID[1] = new String(".1.3.6.1.4.1.3646.1300.6.1.9.4.1.2."+ifIndex);
	                }
	                else
	                {
	                    argumentsOID[0] = new String(".1.3.6.1.4.1.3646.1300.6.1.9.4.1.3");
	                    argumentsOID[1] = new String(".1.3.6.1.4.1.3646.1300.6.1.9.4.1.2");
	                }

			try
			{
	                    // A second query, made before the main one, decides whether VLAN ID is
	                    // shown: untagged collapses column 6 to zero width, tagged restores a
	                    // preferred width of 100.
	                    tagged = TaggedCheck.isTagged( miniDslamUtil, 2 );
	                    if( !tagged )//untagged
	                    {
	                        jTable1.getColumnModel().getColumn(6).setMinWidth( 0 );
	                        jTable1.getColumnModel().getColumn(6).setMaxWidth( 0 );
	                        jTable1.getColumnModel().getColumn(6).setPreferredWidth( 0 );
	                    }
	                    else
	                    {
	                        jTable1.getColumnModel().getColumn(6).setMinWidth( 0 );
	                        jTable1.getColumnModel().getColumn(6).setMaxWidth( 500 );
	                        jTable1.getColumnModel().getColumn(6).setPreferredWidth( 100 );
	                    }

	                    // Returning here skips the re-enable steps at the end of run.
	                    if (isThreadStop)
					return;

				Object result = miniDslamUtil.queryValues(argumentsOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

				// On a failed query with an error string the method returns early with only Refresh
				// and the combos enabled; without one it goes on, and the cast below of a null result
				// yields no rows.
				if (result == null || result instanceof SnmpNull)
				{
					if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
			    	{
	                	SNMPUtil.showStatus( UIUtil.getFrame(this),
			                                "Query Result",
			                                "Time out. Maybe device is unreachable or SNMP community is read only.",
			                                0);
	            	}
	            	else if (miniDslamUtil.getLastErrorString() != null)
	                	SNMPUtil.showStatus( UIUtil.getFrame(this),
			                                "Query Result",
			                                miniDslamUtil.getLastErrorString(),
			                                0);

				refreshBtn.setEnabled(true);
				jComboBox2.setEnabled(true);
				jComboBox3.setEnabled(true);
			        setNormalCursor();

	            		if (miniDslamUtil.getLastErrorString() != null)
	            			return;

		    		isError = true;
				}

				// Each row holds two var binds: [0] from column .3 holds the control state and [1]
				// from column .2 holds the VLAN ID.
				SnmpVarBind viewTable [][] = (SnmpVarBind[][])result;
				String data[][] = null;

	                    if (viewTable != null && viewTable.length > 0)
	                    {

	                        // Sized for every returned row, though only rows that pass the slot
	                        // filter below are added to the table.
	                        data = new String[ viewTable.length ][ jTable1.getColumnCount() ];
	                        for (int i = 0; i < data.length; i++) {

	                            // Numbering follows the table's current row count, so skipped rows
	                            // leave no gaps: the first row added gets "1" even when earlier
	                            // rows were filtered out.
	                            data[i][0] = String.valueOf(jTable1.getRowCount() + 1);

	                            // The column OID has 14 sub-identifiers, so in the 0-based array
	                            // index 14 is the ifIndex, 15 the VPI, 16 the VCI and 17..22 the
	                            // six MAC bytes.
	                            int[] oid = viewTable[i][0].getObjectID().toIntArray();

	                            // Drops the first two characters of the converted string; Modify
	                            // and double-click put "1-" back before converting it into an
	                            // ifIndex again.
	                            data[i][1] = IfIndex.IfIndextoS_S_P( oid[14]+"" ).substring(2);

	                            //vpi
	                            data[i][2] = oid[15]+"";
	                            //vci
	                            data[i][3] = oid[16]+"";
	                            //control state
	                            if (viewTable[i][0].getVariable().toString().equals("5")) {
	                                data[i][4] = "permit";
	                            } else if (viewTable[i][0].getVariable().toString().equals("4")) {
	                                data[i][4] = "deny";
	                            }

	                            // source MAC is carried in OID sub-identifiers 17..22
	                            String [] smac = new String [6];
	                            for( int mm=0; mm<6; mm++ )
	                            {
	                                // Pads single hex digits, so 10 becomes "0a" and 255 stays
	                                // "ff".
	                                smac[mm] = Integer.toHexString( oid[17+mm] );
	                                if( smac[mm].length() == 1 )
	                                    smac[mm] = "0"+smac[mm];
	                            }
	                            data[i][5] = smac[0]+":"+smac[1]+":"+smac[2]+":"+smac[3]+":"+smac[4]+":"+smac[5];

	                            // VLAN ID
	                            data[i][6] = viewTable[i][1].getVariable().toString();

	                            // Keeps only rows whose ifIndex, as a decimal string, begins with
	                            // the slot number; for slot 2, ifIndex 2005 passes and 1005 does
	                            // not.
	                            if( data != null && (oid[14]+"").startsWith(((jComboBox2.getSelectedIndex())+1)+"") )
	                                ((DefaultTableModel)jTable1.getModel()).addRow(data[i]);
	                        }

	                    }
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			if (isError)
			{
				refreshBtn.setEnabled(true);
				exportBtn.setEnabled(true);
	                        commitBtn.setEnabled(true);
			}
			else
			{
				refreshBtn.setEnabled(true);
				exportBtn.setEnabled(true);
	                        commitBtn.setEnabled(true);
			}

			// modifyBtn stays disabled from the start of run until the table gains focus with a
			// row selected.
			refreshBtn.requestFocus();
			jComboBox2.setEnabled(true);
			jComboBox3.setEnabled(true);
			setNormalCursor();
		}
    }
    /**
     *  Receive configuration result.
     */
    public void setResult(ConfigResultEvent resultEvent)
    {
        setBtnState(true);

        Vector configResult = SNMPUtil.getConfigResult(resultEvent);

        if (!SNMPUtil.isConfigSuccess(configResult))
        {
            if (SNMPUtil.isTimeOut(configResult))
                SNMPUtil.showStatus( UIUtil.getFrame(this),
                                     "Configuration Result",
                                     "Time out. Maybe device is unreachable or SNMP community is read only.",
                                     0);
            else
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), configResult);
        }
        else
            startQueryThread();

        setNormalCursor();
    }
    /**
     * Start query thread.
     */
    public void startQueryThread()
    {
        // A new thread is started each time without stopping the previous one; run holds
        // queryLock, not the panel's own lock (which Swing takes too), so a new query waits for
        // the previous one before it clears the table.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }
    /**
     * Stop query thread.
     */
    public void stopQueryThread()
    {
        isThreadStop = true;
        if (queryThread != null)
        	queryThread.interrupt();
        queryThread = null;
    }
    /**
     * Main function of test case.
     *
     * @param args
     */
    public static void main(String[] args) {

		JFrame frame = new JFrame();
		frame.setTitle("Access Control List");
                frame.setSize( 400, 360 );

		ACL_Screen s = new ACL_Screen();

		frame.getContentPane().add(s);
		frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
                frame.show();

        SNMPUtil.initForTest(s);
	}

    public void refreshBtn_actionPerformed(ActionEvent e) {

        startQueryThread();
    }

    /**
     * Modify becomes available once the table has focus with a row selected, and stays so on focus
     * loss while a row remains selected.
     */
    public void jTable1_focusGained(FocusEvent e) {

        if( jTable1.getSelectedRow() != -1 )
            modifyBtn.setEnabled(true);
    }

    public void jTable1_focusLost(FocusEvent e) {

        if( jTable1.getSelectedRow() == -1 )
            modifyBtn.setEnabled(false);
    }

    /**
     * Reads slot-port, VPI and VCI from the selected row, opens an ACL editor for that entry in
     * aclDlg, and wires Cancel to hide the dialog, destroy the editor and requery.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
        aclDlg.getContentPane().removeAll();

        ACL acl;
        String ifIndex = "";
        String vpi = "";
        String vci = "";
        String smac="";
        int i = jTable1.getSelectedRow();
        ifIndex = IfIndex.S_S_PtoIfIndex( "1-"+jTable1.getValueAt( i, 1 ).toString() );
        vpi = jTable1.getValueAt( i, 2 ).toString();
        vci = jTable1.getValueAt( i, 3 ).toString();
        smac = jTable1.getValueAt( i, 5 ).toString();
        // The editor gets its own child dialog owned by the window that contains aclDlg.
        acl = new ACL( ifIndex , vpi, vci, new JDialog( (JDialog)UIUtil.getWindow(aclDlg) ) );
        final ACL myacl = acl;
        acl.cancelBtn.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {

                        aclDlg.setVisible(false);
                        myacl.destroy();
                        startQueryThread();
                    }
                });
        acl.setProperties(props);
        acl.customInit(null);
        aclDlg.getContentPane().add(acl);
        aclDlg.pack();
        aclDlg.setTitle("Access Control List");
        UIUtil.centerWindow(aclDlg);
        aclDlg.setVisible(true);

    }
     /**
      * On double-click, opens the same editor as Modify; here Cancel only hides the dialog and
      * requeries.
      */
     public void jTable1_mouseClicked(MouseEvent e) {

         if (e.getClickCount() >= 2)
         {
            aclDlg.getContentPane().removeAll();

            ACL acl;
            String ifIndex = "";
            String vpi = "";
            String vci = "";
            String smac="";
            int i = jTable1.getSelectedRow();
            ifIndex = IfIndex.S_S_PtoIfIndex( "1-"+jTable1.getValueAt( i, 1 ).toString() );
            vpi = jTable1.getValueAt( i, 2 ).toString();
            vci = jTable1.getValueAt( i, 3 ).toString();
            smac = jTable1.getValueAt( i, 5 ).toString();
            acl = new ACL( ifIndex , vpi, vci, new JDialog( (JDialog)UIUtil.getWindow(aclDlg) ) );
            acl.cancelBtn.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {

                            aclDlg.setVisible(false);
                            startQueryThread();
                        }
                    });
            acl.setProperties(props);
            acl.customInit(null);
            aclDlg.getContentPane().add(acl);
            aclDlg.pack();
            aclDlg.setTitle("Access Control List");
            UIUtil.centerWindow(aclDlg);
            aclDlg.setVisible(true);
         }
    }

    /**
     * Builds the export data with the column names as element 0, followed by each row vector of
     * the model in table order.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {

        ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(this));

        exportDlg.addExportHeader("Title", "Access Control List");
        // Adds the standard header entries taken from the screen properties, after the fixed title
        // entry.
        exportDlg.addDefaultExportHeader(props);

        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        Vector vData = model.getDataVector();
        Vector<Object> vAllData = new Vector<Object>();

        Vector<Object> vHeader = new Vector<Object>();
        for (int i = 0; i < model.getColumnCount(); i++)
        {
            vHeader.add(model.getColumnName(i));
        }
        vAllData.add(0, vHeader);

        for ( int i = 0; i < vData.size(); i++ )
        {
            vAllData.add(i + 1, vData.get(i));
        }

        exportDlg.setExportData(vAllData);

        exportDlg.setVisible(true);
    }

    /**
     * Commits through a CommitDialog that shares po, then destroys it right after commit returns.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {

        CommitDialog commitDlg = new CommitDialog(UIUtil.getFrame(this),applet);
        commitDlg.setParameterObject(po);
        commitDlg.commit();
        commitDlg.destroy();
    }

    /**
     * Looks up the selected port's PVC on the event thread and uses the first row's values as VPI
     * and VCI for a new ACL editor; with no result it warns and returns.
     */
    public void addBtn_actionPerformed(ActionEvent e) {

        aclDlg.getContentPane().removeAll();
        String ifIndex = "";
        String vpi = "";
        String vci = "";

        // Add is enabled only while a specific port is selected, so this ifIndex always names one
        // port.
        ifIndex = IfIndex.SSPtoIfIndex( "1", ""+(jComboBox2.getSelectedIndex()+1),""+jComboBox3.getSelectedIndex() );
        String argumentsOID[] = new String[2];
        argumentsOID[0] = new String(".1.3.6.1.4.1.3646.1300.6.11.1.1.1."+ifIndex);
        argumentsOID[1] = new String(".1.3.6.1.4.1.3646.1300.6.11.1.1.2."+ifIndex);
            try {

                Object result = miniDslamUtil.queryValues(argumentsOID, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);

                if (result == null || result instanceof SnmpNull)
                {
                    JOptionPane.showConfirmDialog( UIUtil.getFrame(this),
                        "This port hasn't PVC!", "ACL", JOptionPane.DEFAULT_OPTION,
                        JOptionPane.WARNING_MESSAGE, null);

                    return ;
                }

                SnmpVarBind viewTable [][] = (SnmpVarBind[][])result;

                // Only the first row is used: var bind [0] gives the VPI and [1] the VCI.
                vpi = viewTable[0][0].getVariable().toString();
                vci = viewTable[0][1].getVariable().toString();

            } catch (Exception e1) {
                // After an exception the editor still opens, with empty VPI and VCI.
                e1.printStackTrace();
            }

        final ACL c1 = new ACL( ifIndex , vpi, vci, new JDialog( (JDialog)UIUtil.getWindow(aclDlg) ) );

        c1.cancelBtn.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {

                        aclDlg.setVisible(false);
                        startQueryThread();
                    }
                });
        c1.setProperties(props);
        // Add passes the stored applet to the editor's customInit, whereas Modify and double-click
        // pass null.
        c1.customInit(applet);
        aclDlg.getContentPane().add(c1);
        aclDlg.pack();
        aclDlg.setTitle("Access Control List");
        UIUtil.centerWindow(aclDlg);
        aclDlg.setVisible(true);
    }

    /**
     * Enter on a focused, enabled button performs its click; the other key handlers below follow
     * the same rule.
     */
    void refreshBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()) {
            refreshBtn.doClick();
        }
    }

    void addBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled())
            addBtn.doClick();
    }

    void modifyBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled())
            modifyBtn.doClick();
    }

    void commitBtn_keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled())
            commitBtn.doClick();
    }

    void exportBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled())
        {
            exportBtn.doClick();
        }
    }

}
