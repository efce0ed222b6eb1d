/*
 * Swing panel that runs a loop diagnostic on one line-card port over SNMP and shows per-tone
 * results in two 512-row tables, one on the Magnitude tab and one on the Quiet Line PSD tab. Start
 * runs run() on its own thread, which checks the card's planned and online types in the topology
 * database, reads the port's link status, writes the two start OIDs and moves a progress bar. The
 * outcome of that write reaches setResult, which starts a SetResultThread that polls a status OID
 * once a second. On success it decodes the result byte strings into the tables through the
 * getResultData methods; on failure it writes a reason text. The flags isTestEnd and
 * isCancelAction are shared by these threads: isTestEnd stops the progress loop and gates Cancel,
 * and isCancelAction makes the next set outcome count as a cancel instead of a start.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * Implements CustomInterface so a host can call setProperties, then customInit, then destroy. It
 * is Runnable so run() can serve as the query thread's body, and a ConfigResultListener so SNMP
 * set outcomes arrive in setResult.
 */
public class xDSLLoopMonitor_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
    private Logger logger = AskeyLogger.getLogger(this.getClass().getName());
    /**
     * Holds the parameters passed to setProperties. customInit hands it to miniDslamUtil, and
     * queryCardVenderType reads ManagedObjectName from it.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null when the no-argument constructor is used; jbInit passes it to the SNMPUtil
     * constructor.
     */
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    /**
     * queryThread runs run() and setResultThread runs setResultMethod. Both are kept only so
     * stopQueryThread can interrupt them.
     */
    private Thread queryThread = null;
    private SetResultThread setResultThread = null;

    /**
     * Set true by every path that ends a test. The progress loop in run() stops on it, and the
     * Cancel button sends a cancel only while it is false. startQueryThread resets it to false.
     */
    private boolean isTestEnd = false;
    /**
     * When true, the next setResult call is treated as the reply to a cancel write rather than a
     * start write. setCancelAction sets it, and startQueryThread, stopQueryThread and a successful
     * cancel reply clear it.
     */
    private boolean isCancelAction = false;
    /**
     * Holds card * 100 + port as computed by getInterfaceID. For example, card 2 and port 5 give
     * 205.
     */
    private int interfaceID = 0;
    /**
     * cardIndex and portIndex are 1-based numbers kept as strings. customInit reads them from
     * props and getInterfaceID overwrites them; graphBtn_actionPerformed parses them back into
     * Card and Port objects.
     */
    private String cardIndex;
    private String portIndex;
    /**
     * Must be set by setProperties before customInit or an export, since both read from it.
     */
    private Properties props = null;
    private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
    /**
     * Both vendor types start at 1, and run() treats 1 in either field as "No Entity".
     * queryCardVenderType refreshes them before each run.
     */
    private int cardPlannedVenderType = 1;
    private int cardOnlineVenderType = 1;
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    /**
     * The shelf combo holds only "1" and is hidden in jbInit, so the shelf cannot be chosen.
     */
    JComboBox jComboBox1 = new JComboBox();
    /**
     * Filled in jbInit with Card(1) to Card(4), so selected index + 1 gives the card number.
     */
    JComboBox jComboBox2 = new JComboBox();
    /**
     * Filled with Port(1) to Port(48), so selected index + 1 gives the port number.
     */
    JComboBox jComboBox3 = new JComboBox();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    /**
     * Read-only status line: "Available", "On Process", "Success", "Failed", "Cancelled" and the
     * other texts set in run and setResultMethod.
     */
    JTextField jTextField1 = new JTextField();
    JScrollPane jScrollPane1 = new JScrollPane();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    JButton startBtn = new JButton();
    GridBagLayout gridBagLayout5 = new GridBagLayout();

    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    JPanel jPanel10 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JButton graphBtn = new JButton();
    JButton exportBtn = new JButton();
    GridBagLayout gridBagLayout6 = new GridBagLayout();
    JScrollPane jScrollPane2 = new JScrollPane();
    JScrollPane jScrollPane3 = new JScrollPane();
    /**
     * jTable1 sits on the Magnitude tab and jTable2 on the Quiet Line PSD tab. Both get their
     * columns and 512 rows from initCfgTable.
     */
    MultiColorTable jTable1 = new MultiColorTable();
    MultiColorTable jTable2 = new MultiColorTable();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    /**
     * Read-only "Reason for Failure" text, filled by run() and getFailedResult.
     */
    JTextArea jTextArea1 = new JTextArea();
    ExportDialog exportDlg = null;
    JPanel jPanel11 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    JPanel jPanel12 = new JPanel();
    GridBagLayout gridBagLayout7 = new GridBagLayout();
    /**
     * Goes from 0 to 100 while run() waits. It is set to 100 when a final status arrives or a
     * cancel starts, and back to 0 when the test closes.
     */
    JProgressBar jProgressBar1 = new JProgressBar();
    JLabel jLabel6 = new JLabel();
    JButton cancelBtn = new JButton();

    /**
     * Leaves applet null and is used by main. Any exception from jbInit is printed and not
     * rethrown, so the panel may be only partly built.
     */
    public xDSLLoopMonitor_Screen()
    {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the applet before jbInit so that jbInit can pass it to the SNMPUtil constructor.
     */
    public xDSLLoopMonitor_Screen(Applet applet)
    {
        this.applet = applet;
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shows the panel alone in an 800x600 frame that exits the JVM on close, then passes the
     * screen to SNMPUtil.initForTest once the frame is visible.
     */
    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        frame.setTitle("ADSL Loop Monitor");
        frame.setSize(800,600);
        xDSLLoopMonitor_Screen screen = new xDSLLoopMonitor_Screen();
        frame.getContentPane().add(screen);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show( );

        SNMPUtil.initForTest(screen);
    }

    /**
     * Builds the layout, fills the selector combos and both tables, and only then creates
     * miniDslamUtil and registers this panel as its result listener.
     */
    private void jbInit() throws Exception
    {
        this.setLayout(gridBagLayout1);
        jPanel1.setLayout(borderLayout1);
        jPanel4.setBorder(border1);
        jPanel4.setLayout(gridBagLayout2);
        jPanel1.setBorder(null);
        jLabel1.setText("Shelf: ");
        jLabel2.setText("Slot: ");
        jLabel3.setText("Port: ");
        jComboBox1.setEnabled(false);
        jComboBox1.setPreferredSize(new Dimension(125, 24));
        jComboBox2.setMinimumSize(new Dimension(100, 24));
        jComboBox2.setPreferredSize(new Dimension(100, 24));
        jComboBox3.setMinimumSize(new Dimension(100, 24));
        jComboBox3.setPreferredSize(new Dimension(100, 24));
        jPanel5.setLayout(gridBagLayout3);
        jPanel2.setLayout(borderLayout2);
        jPanel6.setBorder(border1);
        jPanel6.setDoubleBuffered(false);
        jPanel6.setLayout(gridBagLayout4);
        jPanel2.setBorder(null);
        jLabel4.setText("Status: ");
        jLabel5.setText("Reason for Failure: ");
        jTextField1.setEditable(false);
        jTextField1.setText("");
        startBtn.setPreferredSize(new Dimension(75, 27));
        startBtn.setText("Start");
        startBtn.addKeyListener(new xDSLLoopMonitor_Screen_startBtn_keyAdapter(this));
        startBtn.addActionListener(new xDSLLoopMonitor_Screen_startBtn_actionAdapter(this));
        jPanel7.setLayout(gridBagLayout5);
        jPanel3.setLayout(borderLayout3);
        graphBtn.setPreferredSize(new Dimension(75, 27));
        graphBtn.setText("Graph");
        graphBtn.addKeyListener(new xDSLLoopMonitor_Screen_graphBtn_keyAdapter(this));
        graphBtn.addActionListener(new xDSLLoopMonitor_Screen_graphBtn_actionAdapter(this));
        exportBtn.setPreferredSize(new Dimension(75,27));
        exportBtn.setText("Export");
        exportBtn.addKeyListener(new xDSLLoopMonitor_Screen_exportBtn_keyAdapter(this));
        exportBtn.addActionListener(new xDSLLoopMonitor_Screen_exportBtn_actionAdapter(this));
        jPanel10.setLayout(gridBagLayout6);
        jPanel8.setLayout(borderLayout4);
        jPanel9.setLayout(borderLayout5);
        jScrollPane1.setPreferredSize(new Dimension(4, 4));
        jTextArea1.setEditable(false);
        jTextArea1.setText("");
        jTextArea1.setLineWrap(true);
        jPanel3.setBorder(null);
        jPanel3.setPreferredSize(new Dimension(192, 69));
        jTabbedPane1.setBorder(border1);
        jPanel10.setBorder(null);
        jPanel7.setBorder(null);
        jPanel5.setBorder(null);
        jPanel11.setLayout(borderLayout6);
        jPanel12.setBorder(border1);
        jPanel12.setLayout(gridBagLayout7);
        jLabel6.setPreferredSize(new Dimension(75, 27));
        cancelBtn.setText("Cancel");
        cancelBtn.addKeyListener(new xDSLLoopMonitor_Screen_cancelBtn_keyAdapter(this));
        cancelBtn.addActionListener(new xDSLLoopMonitor_Screen_cancelBtn_actionAdapter(this));
        jPanel1.add(jPanel4,BorderLayout.CENTER);
        jPanel1.add(jPanel5,BorderLayout.EAST);
        // The panel is a three-row GridBag: row 0 holds the shelf/slot/port selectors, row 1 holds
        // status and Start/Cancel, and row 2 holds the result tabs.
        this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jScrollPane1.getViewport().add(jTextArea1);
        jTabbedPane1.add(jPanel8,  "Magnitude");
        jPanel8.add(jScrollPane2, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel9,  "Quiet Line PSD");
        jPanel9.add(jScrollPane3,BorderLayout.CENTER);
        jScrollPane3.getViewport().add(jTable2);
        jScrollPane2.getViewport().add(jTable1);
        // Only the tabs row has weights of 1.0, so it takes all extra space when the panel grows
        // and the two upper rows keep their preferred height.
        this.add(jPanel3, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jPanel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(jPanel10, java.awt.BorderLayout.EAST);
        jPanel3.add(jTabbedPane1, java.awt.BorderLayout.CENTER);
        jPanel11.add(jPanel6, java.awt.BorderLayout.CENTER);
        jPanel2.add(jPanel7, java.awt.BorderLayout.EAST);
        jPanel2.add(jPanel11, BorderLayout.CENTER);
        jPanel11.add(jPanel12, BorderLayout.SOUTH);
        jPanel12.add(jProgressBar1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jLabel1,               new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 0), 0, 0));
        jPanel4.add(jComboBox1,           new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        jPanel6.add(jLabel4,          new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel6.add(jTextField1,           new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10), 0, 0));
        jPanel6.add(jLabel5,          new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        jPanel6.add(jScrollPane1,         new GridBagConstraints(1, 1, 0, 0, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 10, 5, 10), 0, 50));
        jPanel10.add(graphBtn,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        jPanel10.add(exportBtn,   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        jPanel5.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        // Start is anchored south in cell 0 and Cancel north in cell 1, each with weighty 1.0, so
        // the two buttons meet in the middle of jPanel7.
        jPanel7.add(startBtn,  new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0
            ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(-10, 10, 20, 10), 0, 0));
        jPanel7.add(cancelBtn, new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(-10, 10, 20, 10), 0, 0));

        jPanel4.add(jLabel2,         new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(jComboBox2,            new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(jLabel3,             new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel4.add(jComboBox3,  new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        // Disables every button and the slot and port combos, Start included. Start becomes usable
        // only once customInit calls setFailedBtnState.
        setCancelActionBtnState( false );
        jComboBox1.addItem("1");
        // Adds cards in order 1 to 4 so that selected index i stands for card i + 1.
        // getInterfaceID, customInit and queryCardVenderType all rely on this offset.
        for (int i = 1; i <= 4; i ++)
            jComboBox2.addItem(new Card(i));

        // Ports are added in order 1 to 48 in the same way, so selected index i is port i + 1.
        for (int i = 1; i <= 48; i ++)
            jComboBox3.addItem(new Port(i));
        jLabel1.setVisible(false);
        jComboBox1.setVisible(false);

        initCfgTable(jTable1);
        initCfgTable(jTable2);
        UIUtil.setAllComponentFont(this);
        // Created at the end of jbInit because the constructors catch jbInit's exceptions. If
        // layout fails earlier, miniDslamUtil stays null.
        miniDslamUtil = new SNMPUtil( applet );
        miniDslamUtil.setDebug( IPDSLAMConstants.debug );
        // Registers this panel so SNMP set outcomes, both for start and for cancel, are delivered
        // to setResult.
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Installs a read-only model with Tone, Upstream and Downstream columns and 512 rows, one per
     * tone numbered 0 to 511. clearScreen restores the same placeholders.
     */
    void initCfgTable(JTable table)
    {
        // isCellEditable returning false keeps users from editing decoded results, which the Graph
        // and Export actions read directly from the model.
        table.setModel(new DefaultTableModel()
        {
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        });
        DefaultTableModel model = (DefaultTableModel)table.getModel();
        model.addColumn("Tone");
        model.addColumn("Upstream (dB)");
        model.addColumn("Downstream (dB)");
        String[] rowData = null;
        for(int i=0; i<512; i++)
        {
            // Only the first 64 tones carry upstream values
            if(i<64)
                rowData = new String[]{String.valueOf(i),"--","--"};
            else
                rowData = new String[]{String.valueOf(i),"","--"};
            model.addRow(rowData);
        }
    }

    public void setBusyCursor()
    {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * true is the idle state after a successful run: Start, Graph, Export and the selectors are
     * enabled and Cancel is disabled. false is the running state, where only Cancel is enabled.
     */
    public void setBtnState(boolean state)
    {
        startBtn.setEnabled(state);
        cancelBtn.setEnabled(!state);
        graphBtn.setEnabled(state);
        exportBtn.setEnabled(state);
        jComboBox2.setEnabled(state);
        jComboBox3.setEnabled(state);
    }

    /**
     * Used after any failed or stopped run. Start and the selectors come back, but Graph and
     * Export stay disabled because the tables hold no fresh results.
     */
    public void setFailedBtnState()
    {
        startBtn.setEnabled(true);
        cancelBtn.setEnabled(false);
        graphBtn.setEnabled(false);
        exportBtn.setEnabled(false);
        jComboBox2.setEnabled(true);
        jComboBox3.setEnabled(true);
    }

    /**
     * Sets every button and the slot and port combos to the same state. setCancelAction passes
     * false so nothing can be clicked while the cancel write is pending.
     */
    public void setCancelActionBtnState( boolean state )
    {
        startBtn.setEnabled( state );
        cancelBtn.setEnabled( state );
        graphBtn.setEnabled( state );
        exportBtn.setEnabled( state );
        jComboBox2.setEnabled( state );
        jComboBox3.setEnabled( state );
    }

    /**
     * Puts back the placeholders from initCfgTable: "--" for upstream in rows 0 to 63, an empty
     * string in rows 64 to 511, and "--" for every downstream cell. It also clears the status and
     * reason fields, so results from an earlier run never mix with a new one.
     */
    public void clearScreen()
    {
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        for(int i=0; i< model.getRowCount(); i++)
        {
            if(i<64)
                model.setValueAt("--", i, 1);
            else
                model.setValueAt("", i, 1);
            model.setValueAt("--", i, 2);
        }
        DefaultTableModel model1 = (DefaultTableModel)jTable2.getModel();
        for(int i=0; i< model1.getRowCount(); i++)
        {
            if(i<64)
                model1.setValueAt("--", i, 1);
            else
                model1.setValueAt("", i, 1);
            model1.setValueAt("--", i, 2);
        }
        jTextField1.setText("");
        jTextArea1.setText("");
    }

    /**
     * Besides returning card * 100 + port, this overwrites cardIndex and portIndex with the
     * current combo selection, which the Graph action later uses for its labels. Slot index 1 and
     * port index 4 give card 2, port 5 and a result of 205.
     */
    public int getInterfaceID()
    {
        int cardNo = jComboBox2.getSelectedIndex() + 1;
        int portNo = jComboBox3.getSelectedIndex() + 1;
        cardIndex = String.valueOf(cardNo);
        portIndex = String.valueOf(portNo);
        return (cardNo*100 + portNo);
    }

    /**
     * Must run before customInit, which reads cardIndex and portIndex from these properties
     * without a null check.
     */
    public void setProperties(Properties properties)
    {
        this.props = properties;
        po.setParameters( properties );
    }

    /**
     * Preselects the card and port from props. A missing or non-numeric value makes
     * Integer.parseInt throw, and values outside 1 to 4 for the card or 1 to 48 for the port make
     * JComboBox.setSelectedIndex throw. Cancel is hidden here, so the cancel path is reachable
     * only when customInit is not called.
     */
    public void customInit( Applet applet )
    {
        cancelBtn.setVisible(false);
        miniDslamUtil.setParameterObject( po );
        cardIndex = props.getProperty("cardIndex");
        portIndex = props.getProperty("portIndex");

        // cardIndex "3" with portIndex "7" selects indexes 2 and 6. cardIndex "3" with portIndex
        // "0" selects index 2 and the first port. A card of "0" selects the first card and the
        // first port.
        if (Integer.parseInt(cardIndex) != 0 && Integer.parseInt(portIndex) != 0)
        {
            jComboBox2.setSelectedIndex( Integer.parseInt(cardIndex) -1 );
            jComboBox3.setSelectedIndex( Integer.parseInt(portIndex) -1 );
        }
        else if (Integer.parseInt(cardIndex) != 0 && Integer.parseInt(portIndex) == 0)
        {
            jComboBox2.setSelectedIndex( Integer.parseInt(cardIndex) -1 );
            jComboBox3.setSelectedIndex( 0 );
        }
        else
        {
            jComboBox2.setSelectedIndex( 0 );
            jComboBox3.setSelectedIndex( 0 );
        }
        // This is the call that first enables Start after jbInit disabled it.
        setFailedBtnState();
    }

    /**
     * Removes listeners, interrupts both worker threads through stopQueryThread, then frees the
     * SNMP resources. After this, the panel should not start another run.
     */
    public void destroy()
    {
        RemoveListener.removeAllListener( this );
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Looks up the selected card in the topology database by parent key ManagedObjectName, type
     * "LC" and name ManagedObjectName + "_LC" + card number. For example, "dslam1" with card 2
     * gives "dslam1_LC2". Any exception, including the one thrown here, is printed and swallowed,
     * so run() only sees the stored fields.
     */
    public void queryCardVenderType() {
        try {
            Properties prop = new Properties();
            prop.setProperty("parentKey", po.getParameter("ManagedObjectName").toString());
            prop.setProperty("type", "LC");
            prop.setProperty("name", po.getParameter("ManagedObjectName").toString() + "_LC" + String.valueOf(jComboBox2.getSelectedIndex() + 1));
            Vector v = topoAPI.getObjects("DslamAlarm", prop);
            // Exactly one match is required. With zero or several matches, cardPlannedVenderType
            // is set to 1, which makes run() report "No Entity", and cardOnlineVenderType keeps
            // its previous value.
            if (v.size() == 1) {
                DslamAlarm dslam = (DslamAlarm) v.get(0);
                cardPlannedVenderType = dslam.getPlannedVenderType();
                cardOnlineVenderType = dslam.getOnlineVenderType();
            } else {
                cardPlannedVenderType = 1;
                throw new Exception("An exception occured in getCardPlannedVenderType()");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears isTestEnd before starting, because a true value left over from the last run would
     * stop the new progress loop on its first check. Any earlier thread references are dropped
     * without being interrupted.
     */
    public void startQueryThread()
    {
        isTestEnd = false;
        queryThread = null;
        setResultThread = null;
        isCancelAction = false;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Setting isTestEnd first stops run()'s progress loop even if the interrupt lands outside a
     * sleep. Interrupting setResultThread breaks its one-second polling sleep. This also clears
     * isCancelAction, which is why setCancelAction sets that flag only after calling here.
     */
    public void stopQueryThread()
    {
        isTestEnd = true;
        if ( setResultThread != null )
        {
            setResultThread.interrupt();
        }
        setResultThread = null;
        isCancelAction = false;
        if(queryThread != null)
        {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Body of queryThread. It validates the card type, then checks the port's link, then writes
     * the start OIDs and runs the progress bar. Each validation failure sets isTestEnd, writes a
     * status and reason, restores the failed button state and returns. Final results come through
     * setResult, not from this method.
     */
    public void run()
    {
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        queryCardVenderType();

        // A type of 1 in either field means the card was not found or not set. The planned and
        // online types must both equal the ADSL module constant before the test can go on.
        if (cardPlannedVenderType == 1 || cardOnlineVenderType == 1) {
            isTestEnd = true;
            jTextField1.setText("No Entity");
            jTextArea1.setText("Entity type of " + jComboBox2.getSelectedItem() + " is invalid!");
            setFailedBtnState();
            setNormalCursor();
            return;
        } else if (!(cardPlannedVenderType == IPDSLAMConstants.ModuleConstants.am0032AdslModule && cardOnlineVenderType == IPDSLAMConstants.ModuleConstants.am0032AdslModule)) {
            isTestEnd = true;
            jTextField1.setText("Wrong Entity Type");
            jTextArea1.setText(
                    "Entity type of " +
                    jComboBox2.getSelectedItem() + " is wrong! " + "Only ADSL Card is supported by this function. " + "SHDSL Card is not supported."
                    );
            setFailedBtnState();
            setNormalCursor();
            return;
        }

        // Check whether the selected port is link-down
        interfaceID = getInterfaceID();
        // The first OID ends in 10000 + 100 * card, for example 10200 for card 2. The second ends
        // in interfaceID, for example 205. Both are read in one multi-value query.
        int cardNo = jComboBox2.getSelectedIndex() + 1;
        String ifIndexOid = ".1.3.6.1.4.1.3646.1300.100.1.11.1.2." + String.valueOf(10000 + 100*cardNo);
        String port_Oid = ".1.3.6.1.4.1.3646.1300.100.1.12.1.1.2." + interfaceID;

        String[] oids = { ifIndexOid, port_Oid };
        Object result;
        int port_status = 0;
        String port_s = null;
        try
        {
            // This call blocks until the device answers or the SNMP layer gives up.
            result = miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);

            // If Cancel was pressed while the query was outstanding, run() returns without
            // touching the UI, because the setResult cancel branch takes care of the screen.
            if ( isCancelAction )
            {
                return;
            }

            // A null or SnmpNull reply is a failed query. A timeout gets a fixed hint message and
            // any other error shows the SNMP utility's last error string.
            if ((result == null) || (result instanceof SnmpNull))
            {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                }
                else
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),0);
                }
                isTestEnd = true;
                setFailedBtnState();
                setNormalCursor();
                return;
            }
            SnmpVar[] snmpvar = (SnmpVar[]) result;

            // port_s is used only in the link-down message. It is the text IfIndex.IfIndextoS_S_P
            // returns for interfaceID, with its first two characters removed.
            port_s = IfIndex.IfIndextoS_S_P(String.valueOf(interfaceID)).substring(2);
            // Only the second value, the port's status, is read here. Anything other than 1 is
            // reported as link-down and ends the run.
            port_status = ((SnmpInt)snmpvar[1]).intValue();
            if (port_status != 1)
            {
                isTestEnd = true;
                jTextField1.setText("Link-down");
                jTextArea1.setText("Port " + port_s + " is link-down status now. " +
                                   "Please config it to be link-up status first.");
                setFailedBtnState();
                setNormalCursor();
                return;
            }
            else
            {
                jTextField1.setText("Available");
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            isTestEnd = true;
            setFailedBtnState();
            setNormalCursor();
            return;
        }

        if (port_status == 1) {

            // Recomputed after the link check. The selectors were disabled by setBtnState(false),
            // so it gives the same value as before.
            interfaceID = getInterfaceID();
            logger.debug("Port InterfaceID: " + interfaceID);
            // The first start OID receives the port's interfaceID and the second receives 1.
            // setCancelAction later writes 2 to that second OID.
            SnmpVar[] values = new SnmpVar[] {
                    new SnmpInt(interfaceID), new SnmpInt(1)};

            String[] startOids = new String[] {
                    ".1.3.6.1.4.1.3646.1300.100.2.1.14.1.0", ".1.3.6.1.4.1.3646.1300.100.2.1.14.2.0" };

            try {
                // The outcome of this write reaches setResult through the listener registered in
                // jbInit, and there the status polling begins on its own thread.
                miniDslamUtil.setValues(startOids, values, SNMPUtil.SET_MULTIPLE_VALUE, "Start ADSLLoopMonitor");
                int sleepSec = 0;
                int maxSec = 15, second = 0;
                Object pollResult = null;
                // Advance the progress bar once per second until the test ends
                while (second <= maxSec) {
                    // The bar moves linearly over 15 seconds: second 3 gives 3 * 100 / 15 = 20 and
                    // second 15 gives 100. The loop runs at most 16 times unless isTestEnd is set
                    // first.
                    int value = second * 100 / maxSec;
                    int curClock = second;
                    // Once setResultMethod or stopQueryThread sets isTestEnd, this skips the bar
                    // update and breaks. The final bar value is then left to the polling code.
                    if (!isTestEnd)
                        jProgressBar1.setValue(value);

                    if (isTestEnd)
                        break;

                    // An interrupt from stopQueryThread wakes this sleep and ends the loop
                    // straight away.
                    try {
                        Thread.sleep(1000);
                        second++;
                    } catch (InterruptedException ex1) {
                        break;
                    }
                }
            } catch (Exception ex) {
                // A failed start write shows the exception text and stops both threads through
                // stopQueryThread before restoring the failed state.
                SNMPUtil.showStatus(UIUtil.getWindow(this), ex.toString());
                ex.printStackTrace();
                stopQueryThread();
                setFailedBtnState();
                setNormalCursor();
            }

        }

    }

    /**
     * Called with the outcome of either the start write from run() or the cancel write from
     * setCancelAction, and isCancelAction decides which one it is. The start case is passed to a
     * new SetResultThread so that this callback returns without waiting for the polling loop.
     */
    public void setResult(ConfigResultEvent e)
    {
        if ( !( isCancelAction ) )
        {
            setResultThread = new SetResultThread( this, e );
            setResultThread.start();
            logger.debug( "setResultThread Start" );
        }
        else
        {
            // Cancel branch: the tables are cleared and the failed button state is restored
            // whether or not the device accepted the cancel.
            logger.debug( "cancelAction Start" );
            clearScreen();
            setFailedBtnState();
            // A rejected cancel shows either the timeout hint or the single result from the config
            // reply, then ends the test.
            Vector configResult = SNMPUtil.getConfigResult( e );
            if ( !( SNMPUtil.isConfigSuccess( configResult ) ) )
            {
                if ( SNMPUtil.isTimeOut( configResult ))
                {
                    SNMPUtil.showStatus( UIUtil.getFrame( this ), "Cancel Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                }
                else
                {
                    SNMPUtil.showSingleConfigResult( UIUtil.getFrame( this ), configResult );
                }
                isTestEnd = true;
                setFailedBtnState();
                setNormalCursor();
                return;
            }
            // An accepted cancel leaves the status "Cancelled" and resets the flag, so the next
            // write is again handled as a start.
            jTextField1.setText("Cancelled");
            setNormalCursor();
            isCancelAction = false;
            logger.debug( "cancelAction End" );
            jProgressBar1.setValue( 0 );
        }
    }

    /**
     * Runs on SetResultThread. A rejected start write shows a timeout or config error and ends the
     * test. Otherwise it polls the status OID until a final value arrives or the thread is
     * interrupted.
     */
    public void setResultMethod( ConfigResultEvent e )
    {
        Object result = null;
        Vector configResult = SNMPUtil.getConfigResult( e );
        if ( !( SNMPUtil.isConfigSuccess( configResult ) ) )
        {
            isTestEnd = true;
            if ( SNMPUtil.isTimeOut( configResult ))
            {
                SNMPUtil.showStatus( UIUtil.getFrame( this ), "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
            }
            else
            {
            SNMPUtil.showSingleConfigResult( UIUtil.getFrame( this ), configResult );
            }
            isTestEnd = true;
            setFailedBtnState();
            setNormalCursor();
            return;
        }
        // Polls the status OID .14.3 once a second while it reads 1 (in progress). Values 2, 3 and
        // 0 end the loop. Any other value is queried again after the same one-second sleep, and
        // the thread exits only on interrupt or a terminal value.
        while (true)
        {
            String OPTION = new String(".1.3.6.1.4.1.3646.1300.100.2.1.14.3.0");

            try
            {
                // Each pass issues a fresh scalar query for the status. A null or SnmpNull reply
                // ends polling with an error dialog and the failed state.
                result = miniDslamUtil.queryValues(OPTION, SNMPUtil.QUERY_TYPE_SCALAR);
                if ((result == null) || (result instanceof SnmpNull))
                {
                    isTestEnd = true;
                    if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                    }
                    else
                    {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),0);
                    }
                    isTestEnd = true;
                    setFailedBtnState();
                    setNormalCursor();
                    return;
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            // 1 - in progress, 2 - success, 3 - failed, 0 - no status
            if ( ( (SnmpVar)result ).toString().equals("1") )
            {
                // Stays on "On Process" while the status is 1; the progress bar is left to run()
                // during this time.
                jTextField1.setText("On Process");
                try
                {
                    Thread.sleep(1000*1);
                }
                catch (InterruptedException ex1)
                {
                    break;
                }
            }
            else if ( ( (SnmpVar)result ).toString().equals("2") )
            {
                // With status 2, getSuccessResult fills both tables. Only when it returns true
                // does setBtnState(true) turn on Graph and Export; a false return leaves them
                // disabled through setFailedBtnState.
                jTextField1.setText("Success");
                jProgressBar1.setValue(100);
                if ( !getSuccessResult() )
                {
                    isTestEnd = true;
                    setFailedBtnState();
                    setNormalCursor();
                    jProgressBar1.setValue( 0 );
                }
                else
                {
                    isTestEnd = true;
                    setBtnState(true);
                    setNormalCursor();
                    jProgressBar1.setValue( 0 );
                }
                break;
            }
            else if ( ( (SnmpVar)result ).toString().equals("3") )
            {
                // With status 3, getFailedResult writes a reason text. The failed state and bar
                // reset are applied after it whatever it returns.
                jTextField1.setText("Failed");
                jProgressBar1.setValue(100);
                if ( !getFailedResult() )
                {
                    isTestEnd = true;
                    setFailedBtnState();
                    setNormalCursor();
                    jProgressBar1.setValue( 0 );
                }
                isTestEnd = true;
                setFailedBtnState();
                setNormalCursor();
                jProgressBar1.setValue( 0 );
                break;
            }
            else if ( ( (SnmpVar)result ).toString().equals("0") )
            {
                // Status 0 is handled exactly like status 3, except that the status text reads "No
                // Status".
                jTextField1.setText("No Status");
                jProgressBar1.setValue(100);
                if ( !getFailedResult() )
                {
                    isTestEnd = true;
                    setFailedBtnState();
                    setNormalCursor();
                    jProgressBar1.setValue( 0 );
                }
                isTestEnd = true;
                setFailedBtnState();
                setNormalCursor();
                jProgressBar1.setValue( 0 );
                break;
            }
            else
            {
                try
                {
                    Thread.sleep(1000*1);
                }
                catch (InterruptedException ex1)
                {
                    break;
                }
            }
        }
    }

    /**
     * Stops the local threads first, then writes 2 to the second start OID. The return value only
     * tells whether the write was issued without an exception. The device's answer arrives later
     * in setResult.
     */
    public boolean setCancelAction()
    {
        stopQueryThread();
        jProgressBar1.setValue(100);
        // Disables every control so nothing can be clicked until setResult handles the cancel
        // reply and calls setFailedBtnState.
        setCancelActionBtnState( false );
        setBusyCursor();
        SnmpVar[] value = new SnmpVar[1];
        value[0] = new SnmpInt(2);
        String OPTION = new String(".1.3.6.1.4.1.3646.1300.100.2.1.14.2.0");
        String OPTIONS[] = new String[1];
        OPTIONS[0] = OPTION;
        try
        {
            // Must be set after stopQueryThread, which clears it, and before setValues, so the
            // reply is routed to the cancel branch of setResult.
            isCancelAction = true;
            miniDslamUtil.setValues(OPTIONS, value, SNMPUtil.SET_MULTIPLE_VALUE,"Cancel ADSLLoopMonitor");
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads two pairs of byte-string results and decodes them into the tables. The .14.5/.14.6
     * pair goes to jTable1 and the .14.7/.14.8 pair to jTable2. Returns false after showing an
     * error if either query fails, or after printing any exception, such as a value shorter than a
     * decoder expects.
     */
    public boolean getSuccessResult()
    {
        String[] OPTIONS = new String[2];
        OPTIONS[0] = new String(".1.3.6.1.4.1.3646.1300.100.2.1.14.5.0");
        OPTIONS[1] = new String(".1.3.6.1.4.1.3646.1300.100.2.1.14.6.0");
        Object result = null;
        SnmpVar[] snmpvar = null;
        try
        {
            result = miniDslamUtil.queryValues(OPTIONS, SNMPUtil.QUERY_TYPE_MULTI);
            if ((result == null) || (result instanceof SnmpNull))
            {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable. if not, please try it again.",0);
                }
                else
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),0);
                }
                isTestEnd = true;
                setFailedBtnState();
                setNormalCursor();
                return false;
            }
            snmpvar = (SnmpVar[]) result;

            DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
            String v1[] = getResultData1(snmpvar[0].toBytes());
            for(int i=0; i<v1.length; i++)
            {
                // The first value decodes to 512 strings, which go into column 2 (Downstream) for
                // tones 0 to 511.
                model.setValueAt(v1[i], i, 2);
            }
            String v0[] = getResultData2(snmpvar[1].toBytes());
            for(int i=0; i<v0.length; i++)
            {
                // The second value decodes to 64 strings, which fill column 1 (Upstream) for rows
                // 0 to 63 only. Rows 64 and up keep the empty cell set by clearScreen.
                model.setValueAt(v0[i], i, 1);
            }

            String OPTION1 = ".1.3.6.1.4.1.3646.1300.100.2.1.14.7.0";
            String OPTION2 = ".1.3.6.1.4.1.3646.1300.100.2.1.14.8.0";

            String OPTIONS1[] = new String[2];
            OPTIONS1[0] = OPTION1;
            OPTIONS1[1] = OPTION2;
            result = miniDslamUtil.queryValues(OPTIONS1, SNMPUtil.QUERY_TYPE_MULTI);
            if ((result == null) || (result instanceof SnmpNull))
            {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable. if not, please try it again.",0);
                }
                else
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),0);
                }
                isTestEnd = true;
                setFailedBtnState();
                setNormalCursor();
                return false;
            }
            snmpvar = (SnmpVar[]) result;

            DefaultTableModel model2 = (DefaultTableModel)jTable2.getModel();
            String v2[] = getResultData3(snmpvar[0].toBytes());
            for(int i=0; i<v2.length; i++)
            {
                // On the PSD table, the first value again fills Downstream for 512 tones and the
                // second fills Upstream for the first 64 rows.
                model2.setValueAt(v2[i], i, 2);
            }
            String v3[] = getResultData4(snmpvar[1].toBytes());
            for(int i=0; i<v3.length; i++)
            {
                model2.setValueAt(v3[i], i, 1);
            }
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    // Each tone is a 16-bit big-endian value; 0x03FF marks an unavailable tone
    public String[] getResultData1(byte[] bytes)
    {
        // Needs at least 1024 bytes, two per tone for 512 tones. A shorter array throws
        // ArrayIndexOutOfBoundsException, which getSuccessResult catches before returning false.
        int[] byteInts = new int[1024];
        for (int i = 0; i < byteInts.length; i++)
        {
            // Going through Byte.toString and parseInt gives the signed value, and adding 256 to a
            // negative one maps it into 0 to 255. For example, byte -1 becomes 255 and byte -128
            // becomes 128.
            String str = Byte.toString(bytes[i]);
            byteInts[i] = Integer.parseInt(str);
            if (byteInts[i] < 0)
            {
                byteInts[i] = 256 + byteInts[i];
            }
        }

        String[] valueArray = new java.lang.String[512];
        for (int i = 0; i < valueArray.length; i++)
        {

            if (byteInts[2 * i] == 3 && byteInts[2 * i + 1] == 255)
            {
                valueArray[i] = "NA";
            }
            else
            {
                // Value = 6 - raw / 10, rounded to one decimal. Bytes 0x00 0x64 give raw 100 and
                // "-4.0". Bytes 0x01 0x2C give raw 300 and "-24.0". Bytes 0x00 0x2D give raw 45
                // and "1.5".
                valueArray[i]
                    = String.valueOf( (float) (Math.round( (6 - (byteInts[2 * i] * 256 + byteInts[2 * i + 1]) / 10f) * 10) / 10.0));
            }
        }
        return valueArray;
    }

    /**
     * Uses the same two-byte encoding and formula as getResultData1, but reads only 128 bytes,
     * giving 64 values for the upstream column. Fewer than 128 bytes makes it throw.
     */
    public String[]  getResultData2(byte[] bytes)
    {
        int[] byteInts = new int[128];
        for (int i = 0; i < byteInts.length; i++)
        {
            String str = Byte.toString(bytes[i]);
            byteInts[i] = Integer.parseInt(str);
            if (byteInts[i] < 0)
            {
                byteInts[i] = 256 + byteInts[i];
            }
        }

        String[] valueArray = new java.lang.String[64];
        for (int i = 0; i < valueArray.length; i++)
        {
            if (byteInts[2 * i] == 3 && byteInts[2 * i + 1] == 255)
            {
                valueArray[i] = "NA";
            }
            else
            {
                // Bytes 0x00 0x00 give 6 - 0 = "6.0". Bytes 0x01 0xF4 give raw 500 and 6 - 50 =
                // "-44.0".
                valueArray[i] = String.valueOf( (float) (Math.round( (6 - (byteInts[2 * i] * 256 + byteInts[2 * i + 1]) / 10f) * 10) / 10.0));
            }
        }
        return valueArray;
    }

    // Each tone is one byte; 0xFF marks an unavailable tone
    public String[]  getResultData3(byte[] bytes)
    {
        // Needs at least 512 bytes, one per tone. Each unsigned byte maps to -23 - byte / 2 dB, in
        // steps of 0.5.
        int[] byteInts = new int[512];
        for (int i = 0; i < byteInts.length; i++)
        {
            String str = Byte.toString(bytes[i]);
            byteInts[i] = Integer.parseInt(str);
            if (byteInts[i] < 0)
            {
                byteInts[i] = 256 + byteInts[i];
            }
        }

        String[] valueArray = new java.lang.String[512];
        for (int i = 0; i < valueArray.length; i++)
        {
            if (byteInts[i] == 255)
            {
                valueArray[i] = "NA";
            }
            else
            {
                // Byte 20 gives -23 - 10 = "-33.0". Byte 45 gives -23 - 22.5 = "-45.5". Byte 0
                // gives "-23.0".
                valueArray[i] = String.valueOf( (float) (Math.round( (-23 - (byteInts[i]/2f) ) * 10) / 10.0));
            }
        }
        return valueArray;
    }

    /**
     * Uses the same one-byte PSD formula as getResultData3 on only the first 64 bytes, giving the
     * 64 upstream values.
     */
    public String[]  getResultData4(byte[] bytes)
    {
        int[] byteInts = new int[64];
        for (int i = 0; i < byteInts.length; i++)
        {
            String str = Byte.toString(bytes[i]);
            byteInts[i] = Integer.parseInt(str);
            if (byteInts[i] < 0)
            {
                byteInts[i] = 256 + byteInts[i];
            }
        }

        String[] valueArray = new java.lang.String[64];
        for (int i = 0; i < valueArray.length; i++)
        {
            if (byteInts[i] == 255)
            {
                valueArray[i] = "NA";
            }
            else
            {
                valueArray[i] = String.valueOf( (float) (Math.round( (-23 - (byteInts[i]/2f) ) * 10) / 10.0));
            }
        }
        return valueArray;
    }

    /**
     * Reads the failure-reason code and writes matching text into jTextArea1. Codes 1 to 10 have
     * fixed texts, and any other value is shown after "Unknown Fail Reason: ". Returns false when
     * the query fails or throws, in which case the failed state is already applied here.
     */
    public boolean getFailedResult()
    {
        String OPTIONS = new String(".1.3.6.1.4.1.3646.1300.100.2.1.14.4.0");
        Object result = null;
        SnmpVar snmpvar = null;
        try
        {
            result = miniDslamUtil.queryValues(OPTIONS, SNMPUtil.QUERY_TYPE_SCALAR);
            if ((result == null) || (result instanceof SnmpNull))
            {
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",0);
                }
                else
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(),0);
                }
                isTestEnd = true;
                setFailedBtnState();
                setNormalCursor();
                return false;
            }
            // The reply is compared as text through SnmpVar.toString, so the code must print as a
            // plain decimal for a match.
            if ( ( (SnmpVar)result ).toString().equals("1") )
            {
                jTextArea1.setText( "IfIndex is not invalid." );
            }
            else if ( ( (SnmpVar)result ).toString().equals("2") )
            {
                jTextArea1.setText( "Used profile does not exist or is inactive." );
            }
            else if ( ( (SnmpVar)result ).toString().equals("3") )
            {
                jTextArea1.setText( "Line card does not exist." );
            }
            else if ( ( (SnmpVar)result ).toString().equals("4") )
            {
                jTextArea1.setText( "HWAPI return error." );
            }
            else if ( ( (SnmpVar)result ).toString().equals("5") )
            {
                jTextArea1.setText( "Cancelled by user." );
            }
            else if ( ( (SnmpVar)result ).toString().equals("6") )
            {
                jTextArea1.setText( "Line initialization fail." );
            }
            else if ( ( (SnmpVar)result ).toString().equals("7") )
            {
                jTextArea1.setText( "No atu-r is detected." );
            }
            else if ( ( (SnmpVar)result ).toString().equals("8") )
            {
                jTextArea1.setText( "Line doesn't enter show-time state." );
            }
            else if ( ( (SnmpVar)result ).toString().equals("9") )
            {
                jTextArea1.setText( "Timeout, result is not available." );
            }
            else if ( ( (SnmpVar)result ).toString().equals("10") )
            {
                jTextArea1.setText( "Port monitoring is performing, loop diag can not perform at the same time." );
            }
            else
            {
                jTextArea1.setText( "Unknown Fail Reason: " + ( (SnmpVar)result ).toString() );
            }
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    public void startBtn_actionPerformed(ActionEvent e)
    {
        // Each click starts a new query thread. Start is disabled while a run is active because
        // setBtnState(false) is called at the top of run().
        startQueryThread();
    }

    public void cancelBtn_actionPerformed(ActionEvent e)
    {
        // Cancel is disabled at once so a second click cannot send a second cancel. If the test
        // has already ended, nothing is sent.
        cancelBtn.setEnabled( false );
        if ( !isTestEnd )
        {
            setCancelAction();
        }
    }

    /**
     * Opens a modal chart holding the data vectors of both table models. The card and port labels
     * come from cardIndex and portIndex, so they follow the last getInterfaceID or customInit call
     * rather than the current combo selection.
     */
    public void graphBtn_actionPerformed(ActionEvent e)
    {
        try
        {
            DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
            DefaultTableModel model1 = (DefaultTableModel)jTable2.getModel();
            Vector data = model.getDataVector();
            Vector data1 = model1.getDataVector();

            JDialog dlg = new JDialog( UIUtil.getFrame( this ));
            dlg.setTitle("ADSL Loop Monitor");
            xDSLLoopMonitorChart chart = new xDSLLoopMonitorChart();
            chart.setPreferredSize(new Dimension(1024,650));
            dlg.setContentPane(chart);
            dlg.pack();
            dlg.setModal(true);
            // Integer.parseInt throws if cardIndex or portIndex is null or not numeric. The catch
            // block below then prints the error and no dialog is shown.
            chart.paintChart(data, data1, new Card(Integer.parseInt(cardIndex)), new Port(Integer.parseInt(portIndex)));
            UIUtil.centerWindow(dlg);
            // For a modal dialog, setVisible(true) blocks this event handler until the chart is
            // closed.
            dlg.setVisible(true);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Exports the table on the selected tab: tab 0 is Magnitude from jTable1 and tab 1 is Quiet
     * Line PSD from jTable2. The data vector starts with the column names, followed by every row
     * from the model's data vector.
     */
    public void exportBtn_actionPerformed( ActionEvent event )
    {
        ExportDialog dlg = ExportDialog.getInstance( UIUtil.getWindow(this) );
        Vector data = null, header = null, list = null;
        // Only indexes 0 and 1 are handled. With any other selected index, the dialog is shown
        // without headers or data being set by this call.
        if ( jTabbedPane1.getSelectedIndex() == 0 )
        {
            dlg.addExportHeader("Title", "ADSL Loop Diagnosis - Magnitude");
            dlg.addDefaultExportHeader( props );
            data = new Vector();
            header = new Vector();

            DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
            list = model.getDataVector();
            for ( int i = 0; i < model.getColumnCount(); i++ )
            {
                header.add( model.getColumnName( i ) );
            }
            // Putting the header vector first makes the column names the first exported row, above
            // the 512 tone rows.
            data.add( header );

            for ( int i = 0; i < list.size(); i++ )
            {
                data.add( list.get( i ) );
            }

            dlg.setExportData( data );
        }
        else if ( jTabbedPane1.getSelectedIndex() == 1 )
        {
            dlg.addExportHeader("Title", "ADSL Loop Diagnosis - Quite Line PSD");
            dlg.addDefaultExportHeader( props );
            data = new Vector();
            header = new Vector();

            DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
            list = model.getDataVector();
            for ( int i = 0; i < model.getColumnCount(); i++ )
            {
                header.add( model.getColumnName( i ) );
            }
            data.add( header );

            for ( int i = 0; i < list.size(); i++ )
            {
                data.add( list.get( i ) );
            }

            dlg.setExportData( data );
        }

        dlg.setVisible( true );
    }

    /**
     * Enter on the focused Start button clicks it only while it is enabled, so keyboard users
     * follow the same button-state rules as mouse users.
     */
    void startBtn_keyReleased(KeyEvent e)
    {
        if ( e.getKeyCode() == KeyEvent.VK_ENTER && startBtn.isEnabled())
        {
            startBtn.doClick();
        }
    }

    /**
     * Enter on Cancel clicks it only while it is enabled. That matters here because
     * cancelBtn_actionPerformed disables the button on its first use.
     */
    void cancelBtn_keyReleased(KeyEvent e)
    {
        if ( e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled())
        {
            cancelBtn.doClick();
        }
    }

    void graphBtn_keyReleased(KeyEvent e)
    {
        if ( e.getKeyCode() == KeyEvent.VK_ENTER && graphBtn.isEnabled())
        {
            graphBtn.doClick();
        }
    }

    void exportBtn_keyReleased(KeyEvent e)
    {
        if ( e.getKeyCode() == KeyEvent.VK_ENTER && exportBtn.isEnabled())
        {
            exportBtn.doClick();
        }
    }
    /**
     * Runs setResultMethod away from the thread that called setResult, so that callback is not
     * blocked by the polling loop. stopQueryThread interrupts it to end that loop during a sleep.
     */
    static class SetResultThread extends Thread
    {
        private ConfigResultEvent e;
        private final xDSLLoopMonitor_Screen screen;

        public SetResultThread( xDSLLoopMonitor_Screen screen, ConfigResultEvent e )
        {
            this.screen = screen;
            this.e = null;
            this.e = e;
        }

        public void run()
        {
            try
            {
                // Any exception thrown by the polling is printed here. The end-of-thread debug
                // line is still logged after it.
                screen.setResultMethod( e );
            }
            catch ( Exception ex )
            {
                ex.printStackTrace();
            }
            screen.logger.debug( "setResultThread End" );
        }
    }
}
