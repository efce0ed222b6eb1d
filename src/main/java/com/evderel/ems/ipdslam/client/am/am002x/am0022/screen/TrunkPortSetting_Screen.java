/*
 * Displays and edits the settings of four trunk ports on a network device over SNMP. A background
 * thread, started by customInit, Refresh or a successful set, queries seven values for each of the
 * indexes 21 to 24 in one multi-get. It converts them into display strings and adds one table row
 * per port on the Swing event thread. Modify copies the selected row into a modal dialog, and OK
 * first queries two more values to refuse a Subtend choice that conflicts with them, then sends
 * admin state, auto-negotiation and use mode as one multi-set. The outcome arrives through
 * setResult, which closes the dialog and re-runs the query on success; customInit must run before
 * Modify, since it creates the dialog, and it hands the parameter object filled by setProperties
 * to SNMPUtil before the first query.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.LinkStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Implements Runnable for the query thread and ConfigResultListener so that SNMPUtil can report
 * set results back through setResult.
 */
public class TrunkPortSetting_Screen extends JPanel implements CustomInterface,Runnable,ConfigResultListener{

    /**
     * Holds the parameters from setProperties; the same object is given to SNMPUtil in customInit
     * and to CommitDialog on Commit.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Null when the no-argument constructor is used, as in main; passed on to SNMPUtil and
     * CommitDialog.
     */
    private Applet applet = null;
    /**
     * Created in jbInit; performs every SNMP get and set of this screen and reports set results to
     * setResult.
     */
    private SNMPUtil miniDslamUtil = null;
    /**
     * The current query worker; replaced on each startQueryThread and cleared by stopQueryThread.
     */
    private Thread queryThread = null;
    /**
     * Set by stopQueryThread and checked by run right after the query returns, so a stopped query
     * leaves the table untouched.
     */
    private boolean isThreadStop = false;
    /**
     * Kept for the default export headers added in exportBtn_actionPerformed.
     */
    private Properties props = null;
    private int portMode = 0;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    /**
     * One border instance is shared by all four bordered panels.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JButton exportBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton refreshBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable jTable1 = new JTable();
    JButton commitBtn = new JButton();
    JPanel cfgPanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JButton cancelBtn = new JButton();
    JButton okBtn = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    /**
     * Created in customInit with the panel's frame as owner, so it is null until then.
     */
    JDialog cfgDlg;
    /**
     * Each of the three groups makes its pair of radio buttons exclusive: admin state, use mode
     * and auto-negotiation.
     */
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JLabel jLabel3 = new JLabel();
    JRadioButton jRadioButton3 = new JRadioButton();
    JRadioButton jRadioButton4 = new JRadioButton();
    ButtonGroup buttonGroup2 = new ButtonGroup();
    JLabel jLabel4 = new JLabel();
    JRadioButton jRadioButton5 = new JRadioButton();
    JRadioButton jRadioButton6 = new JRadioButton();
    ButtonGroup buttonGroup3 = new ButtonGroup();

    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * Builds the components only; SNMPUtil is then created with a null applet. An exception from
     * jbInit is printed and leaves the screen partly built.
     */
    public TrunkPortSetting_Screen(){
        try{
            jbInit();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as the no-argument form, but the applet is passed on to SNMPUtil and CommitDialog.
     */
    public TrunkPortSetting_Screen(Applet applet){
        this.applet = applet;
        try{
            jbInit();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /** use this main for testing your screen */
    public static void main(String[] args){
        // Shows the screen in a frame, then hands it to SNMPUtil.initForTest; pack resizes the
        // frame to its preferred size after the setSize call.
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        TrunkPortSetting_Screen screen = new TrunkPortSetting_Screen();
        frame.setSize(800,600);
        frame.getContentPane().add(screen,BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
        SNMPUtil.initForTest(screen);
    }

    /** use this method to initialize components for your screen */
    private void jbInit() throws Exception{
        // Builds the table with its button bar and, separately, cfgPanel for the dialog; the
        // SNMPUtil is created last and registered so that set results call setResult.
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout2);
        exportBtn.setText("Export");
        // Every button gets a key adapter, so releasing Enter clicks it, plus an action adapter
        // that routes to the matching _actionPerformed method.
        exportBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.TrunkPortSetting_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.TrunkPortSetting_Screen_exportBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.TrunkPortSetting_Screen_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.TrunkPortSetting_Screen_modifyBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.TrunkPortSetting_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.TrunkPortSetting_Screen_refreshBtn_actionAdapter(this));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.TrunkPortSetting_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.TrunkPortSetting_Screen_commitBtn_actionAdapter(this));
        cfgPanel.setLayout(borderLayout3);
        cancelBtn.setText("Cancel");
        cancelBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.TrunkPortSetting_Screen_cancelBtn_keyAdapter(this));
        cancelBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.TrunkPortSetting_Screen_cancelBtn_actionAdapter(this));
        okBtn.setMaximumSize(new Dimension(73, 25));
        okBtn.setMinimumSize(new Dimension(73, 25));
        okBtn.setPreferredSize(new Dimension(73, 25));
        okBtn.setText("OK");
        okBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.TrunkPortSetting_Screen_okBtn_keyAdapter(this));
        okBtn.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.TrunkPortSetting_Screen_okBtn_actionAdapter(this));
        jPanel4.setBorder(border1);
        jPanel3.setBorder(border1);
        jPanel3.setLayout(gridBagLayout1);
        jLabel1.setText("Slot-Port: ");
        jLabel2.setText("Admin State: ");
        // Slot-Port is display-only; modifySetting reads its suffix to choose the port index.
        jTextField1.setEditable(false);
        jRadioButton1.setText("Enable");
        jRadioButton1.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.TrunkPortSetting_Screen_jRadioButton1_actionAdapter(this));
        jRadioButton2.setMaximumSize(new Dimension(71, 25));
        jRadioButton2.setMinimumSize(new Dimension(71, 25));
        jRadioButton2.setPreferredSize(new Dimension(71, 25));
        jRadioButton2.setText("Disable");
        jRadioButton2.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.TrunkPortSetting_Screen_jRadioButton2_actionAdapter(this));
        // Double-click and focus listeners on the table drive the Modify button; see
        // jTable1_mouseClicked and the focus handlers.
        jTable1.addMouseListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.TrunkPortSetting_Screen_jTable1_mouseAdapter(this));
        jLabel3.setText("Configured Use Mode:");
        jRadioButton3.setMaximumSize(new Dimension(65, 25));
        jRadioButton3.setMinimumSize(new Dimension(65, 25));
        jRadioButton3.setPreferredSize(new Dimension(65, 25));
        jRadioButton3.setText("Uplink");
        jRadioButton4.setText("Subtend");
        jRadioButton4.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.TrunkPortSetting_Screen_jRadioButton4_actionAdapter(this));
        jLabel4.setText("Auto-Negociation: ");
        jRadioButton5.setText("Enable");
        jRadioButton6.setText("Disable");
        jRadioButton6.addActionListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.TrunkPortSetting_Screen_jRadioButton6_actionAdapter(this));
        jTable1.addFocusListener(new com.evderel.ems.ipdslam.client.am.am002x.am0022.screen.TrunkPortSetting_Screen_jTable1_focusAdapter(this));
        this.add(jPanel1,BorderLayout.CENTER);
        jPanel1.add(jScrollPane1,BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        this.add(jPanel2,BorderLayout.SOUTH);
        jPanel2.add(refreshBtn);
        jPanel2.add(modifyBtn);
        jPanel2.add(commitBtn);
        jPanel2.add(exportBtn);
        jPanel4.add(okBtn);
        jPanel4.add(cancelBtn);
        initTable();
        //for configuration dialog
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        buttonGroup2.add(jRadioButton3);
        buttonGroup2.add(jRadioButton4);
        buttonGroup3.add(jRadioButton5);
        buttonGroup3.add(jRadioButton6);
        cfgPanel.add(jPanel3, BorderLayout.CENTER);
        cfgPanel.add(jPanel4, BorderLayout.SOUTH);
        // jPanel3 is a three-column grid: labels in column 0, the Enable/Uplink/Enable choices in
        // column 1 and their opposites in column 2, one row per setting.
        jPanel3.add(jRadioButton1,  new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(40, 25, 0, 0), 2, 0));
        jPanel3.add(jRadioButton3,    new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(25, 25, 0, 0), 2, 0));
        jPanel3.add(jRadioButton5,  new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(25, 25, 30, 0), 2, 0));
        jPanel3.add(jLabel1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(28, 40, 0, 47), 0, 0));
        jPanel3.add(jLabel2,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(40, 40, 0, 28), 0, 0));
        jPanel3.add(jLabel3,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(25, 40, 0, 41), 0, 0));
        jPanel3.add(jLabel4,  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(25, 40, 30, 0), 0, 0));
        jPanel3.add(jTextField1,  new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(28, 25, 0, 40), 181, 0));
        jPanel3.add(jRadioButton2,   new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(40, 50, 0, 40), 2, 0));
        jPanel3.add(jRadioButton4,   new GridBagConstraints(2, 2, 1, 2, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(25, 50, 75, 40), 2, 0));
        jPanel3.add(jRadioButton6,   new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(25, 50, 30, 40), 2, 0));
        UIUtil.setAllComponentFont(this);
        // cfgPanel gets its fonts separately because it is not inside this panel's hierarchy; it
        // only lives in the dialog.
        UIUtil.setAllComponentFont(cfgPanel);
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        // Registers this screen so that SNMPUtil reports the results of setValues through
        // setResult.
        this.miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Places cfgPanel in the dialog and makes it modal, so setVisible(true) blocks until the
     * dialog is hidden, then fixes the size at 480x350 and centres it. Called from customInit and
     * again on every Modify; re-adding cfgPanel does not duplicate it, because Swing detaches a
     * component from its previous parent when it is added.
     */
    void initCfgDialog() {
        cfgDlg.getContentPane().add(cfgPanel);
        cfgDlg.setModal(true);
        cfgDlg.pack();
        cfgDlg.setSize(480,350);
        UIUtil.centerWindow(cfgDlg);
    }

    void initTable() {
        // Cells are read-only; all changes go through the configuration dialog.
        jTable1.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int rowIndex, int mColIndex) {
                return false;
            }
        });
        ((DefaultTableModel)jTable1.getModel()).setColumnIdentifiers(
                new String[]{"No.", "Slot-Port", "Admin State","Oper State","Medium","Speed",
                "Auto-Negotiation","Configured Use-Mode","Run-Time Use-Mode"});
        // Column 2 (Admin State) and column 3 (Oper State) get status renderers; every other
        // column uses MultiColorTableCellRenderer.
        for (int i=0;i<jTable1.getColumnCount();i++) {
            if (i == 2) {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            }
            else if (i == 3){
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new LinkStatusCellRenderer());
            }
            else {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
            }
        }
    }

    public void setBusyCursor(){
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor(){
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Toggles every action button, including the dialog's OK and Cancel; run disables them during
     * a query and re-enables them at its end, and setResult re-enables them after a set.
     */
    public void setBtnState(boolean enabled){
        refreshBtn.setEnabled(enabled);
        commitBtn.setEnabled(enabled);
        modifyBtn.setEnabled(enabled);
        exportBtn.setEnabled(enabled);
        okBtn.setEnabled(enabled);
        cancelBtn.setEnabled(enabled);
    }

    /**
     * Removes all rows; the columns and renderers stay.
     */
    public void clearScreen(){
        ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
    }

    /**
     * Call before customInit; the properties fill po and are reused as export headers.
     */
    public void setProperties(Properties props){
        this.props = props;
        po.setParameters(props);
    }

    /**
     * Defaults the use-mode choice to Uplink, creates the dialog owned by this panel's frame,
     * empties the table, gives po to SNMPUtil and starts the first query.
     */
    public void customInit(Applet applet){
        jRadioButton3.setSelected(true);
        cfgDlg = new JDialog(UIUtil.getFrame(this));
        initCfgDialog();
        clearScreen();
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    /**
     * Removes listeners from both this panel and the dialog panel, stops the query thread and
     * releases SNMPUtil resources. Stopping the thread first sets isThreadStop, so a query that
     * returns later does not fill the table.
     */
    public void destroy(){
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(cfgPanel);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }
    /**
     * Clears the stop flag and starts a fresh worker that executes run(); Refresh, customInit and
     * a successful setResult all come here.
     */
    public void startQueryThread(){
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Sets the stop flag before interrupting, so run skips the table update even when the query
     * returns normally after the interrupt.
     */
    public void stopQueryThread(){
        isThreadStop = true;
        if(queryThread != null){
            queryThread.interrupt();
        }
        queryThread = null;
    }
    
    /**
     * Runs on the query thread, with UI work queued through invokeLater. The order is: busy
     * cursor, disabled buttons, empty table and column widths; then one addRow per port; finally
     * the buttons come back with Modify off, because the cleared table has no selection.
     */
    public void run(){
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        // Widths of the first six columns are reapplied on each query; the last three keep the
        // table's defaults.
        jTable1.getColumnModel().getColumn(0).setMinWidth(0);
        jTable1.getColumnModel().getColumn(0).setMaxWidth(500);
        jTable1.getColumnModel().getColumn(0).setPreferredWidth(35 );
        jTable1.getColumnModel().getColumn(1).setMinWidth(0);
        jTable1.getColumnModel().getColumn(1).setMaxWidth(500);
        jTable1.getColumnModel().getColumn(1).setPreferredWidth(80);
        jTable1.getColumnModel().getColumn(2).setMinWidth(0);
        jTable1.getColumnModel().getColumn(2).setMaxWidth(500);
        jTable1.getColumnModel().getColumn(2).setPreferredWidth(80);
        jTable1.getColumnModel().getColumn(3).setMinWidth(0);
        jTable1.getColumnModel().getColumn(3).setMaxWidth(500);
        jTable1.getColumnModel().getColumn(3).setPreferredWidth(80);
        jTable1.getColumnModel().getColumn(4).setMinWidth(0);
        jTable1.getColumnModel().getColumn(4).setMaxWidth(500);
        jTable1.getColumnModel().getColumn(4).setPreferredWidth(55);
        jTable1.getColumnModel().getColumn(5).setMinWidth(0);
        jTable1.getColumnModel().getColumn(5).setMaxWidth(500);
        jTable1.getColumnModel().getColumn(5).setPreferredWidth(60);
            }
        });
        try{
            // Seven column OIDs, whose order fixes the offsets 0 to 6 used when decoding each
            // port's values below. The first, second and fourth are the standard IF-MIB
            // ifAdminStatus, ifOperStatus and ifSpeed columns.
            String[] oids = new String[] {
                            ".1.3.6.1.2.1.2.2.1.7", ".1.3.6.1.2.1.2.2.1.8",".1.3.6.1.4.1.3646.1300.101.1.23.2.1.4",
                            ".1.3.6.1.2.1.2.2.1.5", ".1.3.6.1.4.1.3646.1300.101.1.23.2.1.1",
                            ".1.3.6.1.4.1.3646.1300.101.1.23.2.1.2", ".1.3.6.1.4.1.3646.1300.101.1.23.2.1.3"
                            };
            // Appends the indexes 21, 22, 23 and 24 to all seven columns, grouped by port, giving
            // 28 OIDs; for example, entries 7 to 13 are the seven values for index 22.
            String[] queryOids = new String[] {
                            oids[0] + "." + 21, oids[1] + "." + 21, oids[2] + "." + 21,
                            oids[3] + "." + 21, oids[4] + "." + 21, oids[5] + "." + 21,
                            oids[6] + "." + 21, oids[0] + "." + 22, oids[1] + "." + 22,
                            oids[2] + "." + 22, oids[3] + "." + 22, oids[4] + "." + 22,
                            oids[5] + "." + 22, oids[6] + "." + 22, oids[0] + "." + 23,
                            oids[1] + "." + 23, oids[2] + "." + 23, oids[3] + "." + 23,
                            oids[4] + "." + 23, oids[5] + "." + 23, oids[6] + "." + 23,
                            oids[0] + "." + 24, oids[1] + "." + 24, oids[2] + "." + 24,
                            oids[3] + "." + 24, oids[4] + "." + 24, oids[5] + "." + 24,
                            oids[6] + "." + 24};

            // One multi-get for all 28 OIDs; null or SnmpNull means failure, with details
            // available from getLastErrorCode and getLastErrorString.
            Object obj = miniDslamUtil.queryValues(queryOids, null, SNMPUtil.QUERY_TYPE_MULTI);
            // A stop requested during the query returns here without touching the table, the
            // buttons or the cursor.
            if(isThreadStop){return;}
            // On failure, a timeout gets a fixed message and other errors get the SNMPUtil text.
            // Only Refresh is re-enabled, and the method returns without adding rows or running
            // the final re-enable block.
            if(obj == null || obj instanceof SnmpNull){
                SwingUtilities.invokeLater(new Runnable(){
                    public void run(){
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                    SNMPUtil.showStatus(UIUtil.getFrame(TrunkPortSetting_Screen.this),"Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        JOptionPane.ERROR_MESSAGE);
                    refreshBtn.setEnabled(true);
                }else{
                    SNMPUtil.showStatus(UIUtil.getFrame(TrunkPortSetting_Screen.this),"Query Result",
                                        miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
                }
                refreshBtn.setEnabled(true);
                setNormalCursor();
                    }
                });
                return;
            }
            SnmpVar[] snmpvar = (SnmpVar[])obj;
            obj = null;
            // Rows are built on this thread but added on the event thread, each through its own
            // invokeLater.
            final DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
            // 28 / 7 gives four rows; row r reads snmpvar[r*7] to snmpvar[r*7+6], so r = 2 uses
            // entries 14 to 20, the index 23 values, and is labelled NC-GE3.
            for (int r=0;r<queryOids.length/oids.length;r++){
                String[] row = new String[jTable1.getColumnCount()];
                row[0] = String.valueOf(r+1);
                int portId = r+1;
                row[1] = "NC-GE"+String.valueOf(portId);
                // Value 1 shows Enable; any other value shows Disable.
                if (snmpvar[r*oids.length].toString().equals("1")){
                    row[2] = "Enable";
                }else{
                    row[2] = "Disable";
                }
                if (snmpvar[r*oids.length+1].toString().equals("1")){
                    row[3] = "Up";
                }else{
                    row[3] = "Down";
                }

                // Medium: 1 shows Fiber, 2 shows Copper, anything else N/A.
                if (snmpvar[r*oids.length+2].toString().equals("1")){
                    row[4] = "Fiber";
                }else if (snmpvar[r*oids.length+2].toString().equals("2")){
                    row[4] = "Copper";
                }else{
                    row[4] = "N/A";
                }

                // Speed is N/A only when the medium value is 0; otherwise the speed value is
                // parsed as an int and scaled by integer division, e.g. 100000000 gives 100Mbps
                // and 1000000000 gives 1Gbps. A value that does not parse throws into the outer
                // catch, so no further rows are added.
                if (snmpvar[r*oids.length+2].toString().equals("0")){
                    row[5] = "N/A";
                }else{
                    int tmp = Integer.parseInt(snmpvar[r*oids.length+3].toString());
                    if (tmp < 1000000000){
                        row[5] = tmp/1000000+"Mbps";
                    }else{
                        row[5] = tmp/1000000000+"Gbps";
                    }
                }
                if (snmpvar[r*oids.length+4].toString().equals("1")){
                    row[6] = "Enable";
                }else{
                    row[6] = "Disable";
                }
                // Configured use mode shows Subtend for any value other than 1, while the run-time
                // column at offset 6 shows N/A for values other than 1 and 2.
                if (snmpvar[r*oids.length+5].toString().equals("1")){
                    row[7] = "Uplink";
                }else{
                    row[7] = "Subtend";
                }
                if (snmpvar[r*oids.length+6].toString().equals("1")){
                    row[8] = "Uplink";
                }else if(snmpvar[r*oids.length+6].toString().equals("2")){
                    row[8] = "Subtend";
                }else{
                    row[8] = "N/A";
                }
                // A final reference is needed for the anonymous Runnable; each row array is newly
                // created, so the queued rows share no state.
                final String[] addedRow = row;
                SwingUtilities.invokeLater(new Runnable(){
                    public void run(){
                        tableModel.addRow(addedRow);
                    }
                });
            }
        }catch(Exception ex){
            // Any exception, such as a cast or parse failure, is printed, and the method still
            // falls through to restore the buttons and cursor.
            ex.printStackTrace();
        }
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
        setBtnState(true);
        // Modify stays off until the table gains focus with a selected row.
        modifyBtn.setEnabled(false);
        refreshBtn.requestFocus();
        setNormalCursor();
            }
        });
    }

    /**
     * Called through ConfigResultListener after the multi-set from modifySetting, and re-enables
     * all buttons, including the OK and Cancel disabled there. On failure the dialog stays open
     * and shows a timeout or per-OID result message. On success the dialog closes and a new query
     * reloads the table, and the end of that query restores the normal cursor.
     */
    public void setResult(ConfigResultEvent event){
        setBtnState(true);
        Vector rmInfo = SNMPUtil.getConfigResult(event);
        boolean success = SNMPUtil.isConfigSuccess(rmInfo);
        if(success == false){
            if (SNMPUtil.isTimeOut(rmInfo)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this),"Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    JOptionPane.ERROR_MESSAGE);
            }
            else {
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),rmInfo);
            }
            setNormalCursor();
        }else{
            cfgDlg.setVisible(false);
            startQueryThread();
        }
    }

    /**
     * Asks for confirmation; on No nothing changes and the dialog stays open. Otherwise it builds
     * one multi-set of three integers for the chosen index and disables OK and Cancel until
     * setResult re-enables them.
     */
    public void modifySetting() {
        int result = JOptionPane.showConfirmDialog(cfgDlg,
            "Are you sure to modify the data?",
            "Modify",
            JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE,
            null);
        if (result != JOptionPane.YES_OPTION) {
            return;
        }
        setBusyCursor();
        okBtn.setEnabled(false);
        cancelBtn.setEnabled(false);
        // Maps the Slot-Port label to the OID index, GE1 to 21 up to GE4 to 24, matching the
        // indexes that run queries; a label matching none keeps 21.
        int port = 21;
        if(jTextField1.getText().endsWith("GE1")) {
            port = 21;
        }else if(jTextField1.getText().endsWith("GE2")) {
            port = 22;
        }else if(jTextField1.getText().endsWith("GE3")) {
            port = 23;
        }else if(jTextField1.getText().endsWith("GE4")) {
            port = 24;
        }
        int state;
        // Each choice maps to 1 for the first button (Enable, Enable, Uplink) and to 2 otherwise,
        // which are the values run decodes as those labels.
        if (jRadioButton1.isSelected()) {
            state = 1;
        }else {
            state = 2;
        }
        int auto;
        if (jRadioButton5.isSelected()) {
            auto = 1;
        }else{
            auto = 2;
        }
        int use;
        if (jRadioButton3.isSelected()) {
            use = 1;
        }else {
            use = 2;
        }
        // Values and OIDs match by position: admin state, then the columns that run reads at
        // offsets 4 and 5, auto-negotiation and configured use mode.
        SnmpVar[] snmpvar = new SnmpVar[] {new SnmpInt(state),new SnmpInt(auto), new SnmpInt(use)};
        String[] oids = new String[] {".1.3.6.1.2.1.2.2.1.7." + String.valueOf(port),
                                      ".1.3.6.1.4.1.3646.1300.101.1.23.2.1.1." + String.valueOf(port),
                                      ".1.3.6.1.4.1.3646.1300.101.1.23.2.1.2." + String.valueOf(port)};
        try{
            // A thrown exception only restores the cursor.
            miniDslamUtil.setValues(oids, snmpvar,SNMPUtil.SET_MULTIPLE_VALUE,"Trunk Port Setting");
        }catch(Exception exc){
            setNormalCursor();
        }
    }

    /**
     * A double-click is treated as a Modify click, but only while the Modify button is enabled.
     */
    public void jTable1_mouseClicked(MouseEvent event) {
        if(event.getClickCount()>=2 && modifyBtn.isEnabled()) {
            modifyBtn_actionPerformed(null);
        }
    }

    /**
     * Copies the selected row's Slot-Port, admin state, use mode and auto-negotiation into the
     * dialog, then shows it modally. The call blocks until setResult or Cancel hides the dialog.
     * It relies on a selected row, since getSelectedRow returns -1 with no selection and
     * getValueAt(-1, ...) throws.
     */
    public void modifyBtn_actionPerformed(ActionEvent event) {
        DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
        int row = jTable1.getSelectedRow();
        jTextField1.setText((String)tableModel.getValueAt(row,1));
        if (((String)tableModel.getValueAt(row,2)).equals("Enable")){
            jRadioButton1.setSelected(true);
        }else{
            jRadioButton2.setSelected(true);
        }
        if (((String)tableModel.getValueAt(row,7)).equals("Uplink")){
            jRadioButton3.setSelected(true);
        }else{
            jRadioButton4.setSelected(true);
        }
        if (((String)tableModel.getValueAt(row,6)).equals("Enable")){
            jRadioButton5.setSelected(true);
        }else{
            jRadioButton6.setSelected(true);
        }
        int port = 21;
        if (((String)tableModel.getValueAt(row,1)).equals("NC-GE1")) {
            port = 21;
        }else if(((String)tableModel.getValueAt(row,1)).equals("NC-GE2")) {
            port = 22;
        }
        cfgDlg.setTitle("Trunk Port Setting");
        initCfgDialog();
        cfgDlg.setVisible(true);
    }

    /**
     * Re-queries all four ports; run clears the table first.
     */
    public void refreshBtn_actionPerformed(ActionEvent event) {
        startQueryThread();
    }

    /**
     * Creates a CommitDialog for this screen's frame and applet, gives it po, and calls commit and
     * then destroy on it in sequence.
     */
    public void commitBtn_actionPerformed(ActionEvent event) {
        CommitDialog dialog = new CommitDialog(UIUtil.getFrame(this),applet) ;
        dialog.setParameterObject(po);
        dialog.commit();
        dialog.destroy();
    }

    /**
     * Exports the column names as the first row, followed by every table row as currently shown,
     * under a fixed title plus headers built from props.
     */
    public void exportBtn_actionPerformed(ActionEvent event) {
        ExportDialog dialog = ExportDialog.getInstance(UIUtil.getWindow(this));
        dialog.addExportHeader("Title", "Trunk Port Setting List");
        dialog.addDefaultExportHeader(props);
        DefaultTableModel tableModel = (DefaultTableModel)jTable1.getModel();
        Vector data = tableModel.getDataVector();
        Vector exportData = new Vector();
        Vector columnData = new Vector();
        for(int i=0;i<tableModel.getColumnCount();i++){
            columnData.add(tableModel.getColumnName(i));
        }
        exportData.add(columnData);
        for(int i=0;i<data.size();i++){
            exportData.add(data.get(i));
        }
        dialog.setExportData(exportData);
        dialog.setVisible(true);
    }

    /**
     * Runs on the event thread before any set. It queries two device values and refuses a Subtend
     * choice when the first is 1 (RSTP message) or the second is 1 or 3 (link aggregation
     * message), leaving the dialog open. With neither conflict it calls modifySetting; a failed
     * query shows the error instead.
     */
    public void okBtn_actionPerformed(ActionEvent event) {
        String[] qry = {
                        ".1.3.6.1.4.1.3646.1300.101.1.17.1.0",
                        ".1.3.6.1.4.1.3646.1300.101.13.3.0"
                       };
        Object res = miniDslamUtil.queryValues(qry, SNMPUtil.QUERY_TYPE_MULTI);
        if (res != null && !(res instanceof SnmpNull)) {
            SnmpVar[] snmpvar = (SnmpVar[])res;
            // The checks apply only when Subtend is selected, so with a successful query Uplink
            // always goes on to modifySetting.
            if (snmpvar[0].toString().equals("1") && jRadioButton4.isSelected()) {
                int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                    "'Subtending Trunk Port' and 'RSTP' are exclusive!",
                    "Link Aggregation",
                    JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE,
                    null);
                setNormalCursor();
                return;
            }else {
               if ((snmpvar[1].toString().equals("1") || snmpvar[1].toString().equals("3")) && jRadioButton4.isSelected()) {
                   int result = JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                       "'Subtending Trunk Port' and 'Link Aggregation' are exclusive!",
                       "Link Aggregation",
                       JOptionPane.DEFAULT_OPTION,
                       JOptionPane.WARNING_MESSAGE,
                       null);
                   setNormalCursor();
                   return;
               }else {
                   modifySetting();
               }
            }
        }
        else {
            if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    JOptionPane.ERROR_MESSAGE);
            }else{
                SNMPUtil.showStatus(UIUtil.getFrame(this),"Query Result",
                                    miniDslamUtil.getLastErrorString(),JOptionPane.ERROR_MESSAGE);
            }
            refreshBtn.setEnabled(true);
            setNormalCursor();
        }
    }

    /**
     * Hides the dialog, which returns control from setVisible(true) in modifyBtn_actionPerformed;
     * nothing is sent.
     */
    public void cancelBtn_actionPerformed(ActionEvent event) {
        cfgDlg.setVisible(false);
    }

    /**
     * Enter on a focused button clicks it, but only while the button is enabled; the other five
     * key handlers follow the same pattern.
     */
    void refreshBtn_keyReleased(KeyEvent event) {
        if(event.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()){
            refreshBtn.doClick();
        }
    }

    void modifyBtn_keyReleased(KeyEvent event) {
        if(event.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled()){
            modifyBtn.doClick();
        }
    }

    void commitBtn_keyReleased(KeyEvent event) {
        if(event.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled()){
            commitBtn.doClick();
        }
    }

    void exportBtn_keyReleased(KeyEvent event) {
        if(event.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled()){
            exportBtn.doClick();
        }
    }

    void okBtn_keyReleased(KeyEvent event) {
        if(event.getKeyCode() == KeyEvent.VK_ENTER && okBtn.isEnabled()){
            okBtn.doClick();
        }
    }

    void cancelBtn_keyReleased(KeyEvent event) {
        if(event.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled()){
            cancelBtn.doClick();
        }
    }

    /**
     * Modify is enabled when the table gains focus with a selected row, and disabled on focus loss
     * only if nothing is selected, so a selection survives moving focus to the Modify button.
     */
    public void jTable1_focusGained(FocusEvent event) {
        if(jTable1.getSelectedRow() != -1){
            modifyBtn.setEnabled(true);
        }
    }

    public void jTable1_focusLost(FocusEvent event) {
        if(jTable1.getSelectedRow() == -1){
            modifyBtn.setEnabled(false);
        }
    }

    /**
     * The radio handlers do nothing; the choices are read only when OK leads to modifySetting.
     */
    public void jRadioButton6_actionPerformed(ActionEvent event) {

    }

    public void jRadioButton1_actionPerformed(ActionEvent event) {

    }

    public void jRadioButton2_actionPerformed(ActionEvent event) {

    }

    public void jRadioButton4_actionPerformed(ActionEvent event) {

    }
}
