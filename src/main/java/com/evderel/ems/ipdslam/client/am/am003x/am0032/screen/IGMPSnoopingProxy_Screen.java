/*
 * Shows and edits one device's IGMP snooping and proxy settings over SNMP, as ten scalar integers
 * that are read and written through the same OID list. A background thread, started from
 * customInit, the Refresh button or a successful write, calls queryValues once and spreads the
 * reply over radio groups, spinners and check boxes. configure reads the same controls back into
 * an array in matching index order and passes it to setValues. The result arrives in setResult,
 * which reports a failure or re-queries on success. setProperties must run before customInit so
 * the parameter object is filled, and destroy stops the thread before releasing the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Acts as the query Runnable and as the listener for set results at once, so the thread, the
 * result callback and the button handlers all share the same controls and the same SNMPUtil
 * instance.
 */
public class IGMPSnoopingProxy_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
    /**
     * Holds the properties given to setProperties; the same object is handed to the SNMP helper in
     * customInit and to the commit dialog.
     */
    private ParameterObject po = new ParameterObject();
    
    /**
     * Null when the panel is built through the no-argument constructor, as main does; it is passed
     * on to SNMPUtil and CommitDialog as it is.
     */
    private Applet applet = null;
    
    /**
     * Created at the end of jbInit, so it exists before customInit, destroy or any button handler
     * can use it.
     */
    private SNMPUtil miniDslamUtil = null;
    
    //	Query Data Thread
    private Thread queryThread = null;
    
    /**
     * Set by stopQueryThread; run checks it only after queryValues returns, and then drops the
     * reply without touching any control.
     */
    private boolean isThreadStop = false;
    
    /**
     * The index order here is shared by run and configure: index 0 is the mode group, 1 and 2 are
     * the version groups, 3 is jSpinner1, 4 is jCheckBox2, 5 and 6 are jSpinner4 and jSpinner5, 7
     * and 8 are jSpinner2 and jSpinner3, and 9 is jCheckBox1. Inserting or reordering an entry
     * needs the same change in both methods and in the varBinds array of configure.
     */
    private String[] queryOIDList = {".1.3.6.1.4.1.3646.1300.100.1.16.3.1.0",
            ".1.3.6.1.4.1.3646.1300.100.1.16.3.2.0",
            ".1.3.6.1.4.1.3646.1300.100.1.16.3.3.0",
            ".1.3.6.1.4.1.3646.1300.100.3.1.3.0",
            ".1.3.6.1.4.1.3646.1300.100.3.1.5.0",
            ".1.3.6.1.4.1.3646.1300.100.3.1.6.0",
            ".1.3.6.1.4.1.3646.1300.100.3.1.7.0",
            ".1.3.6.1.4.1.3646.1300.100.14.2.0",
            ".1.3.6.1.4.1.3646.1300.100.14.3.0",
            ".1.3.6.1.4.1.3646.1300.100.14.4.0"};
    
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton submitBtn = new JButton();
    JButton refreshBtn = new JButton();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border2 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2, "IGMP Snooping / Proxy Setting");
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JRadioButton jRadioButton3 = new JRadioButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    Border border4 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4, "IGMP Snooping Setting");
    Border border6 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    Border border7 = new TitledBorder(border6, "IGMP Proxy Parameter");
    JLabel jLabel1 = new JLabel();
    NumberJSpinner jSpinner1 = new NumberJSpinner(30, 1, 600, 1, "Aging Time");
    NumberJSpinner jSpinner2 = new NumberJSpinner(2, 1, 5, 1, "Robustness (Query Retry)");
    NumberJSpinner jSpinner3 = new NumberJSpinner(100, 1, 6000, 1, "Query Response Interval");
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JCheckBox jCheckBox1 = new JCheckBox();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JButton commitBtn = new JButton();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    /**
     * jSpinner4 and jSpinner5 sit in the snooping panel jPanel3 under jSpinner1, while jSpinner2
     * and jSpinner3 belong to the proxy panel jPanel4.
     */
    NumberJSpinner jSpinner4 = new NumberJSpinner(2, 1, 5, 1, "");
    NumberJSpinner jSpinner5 = new NumberJSpinner(100, 1, 6000, 1, "");
    JCheckBox jCheckBox2 = new JCheckBox();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JPanel jPanel5 = new JPanel();
    Border border8 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    Border border9 = new TitledBorder(border8, "IGMP Setting");
    Border border10 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    FlowLayout flowLayout1 = new FlowLayout();
    GridLayout gridLayout1 = new GridLayout();
    Border border11 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
    Border border12 = new TitledBorder(border11, "IGMP Proxy Setting");
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JRadioButton jRadioButton4 = new JRadioButton();
    JRadioButton jRadioButton5 = new JRadioButton();
    JRadioButton jRadioButton6 = new JRadioButton();
    JRadioButton jRadioButton7 = new JRadioButton();
    JRadioButton jRadioButton8 = new JRadioButton();
    JRadioButton jRadioButton9 = new JRadioButton();
    /**
     * buttonGroup2 holds the query-version radios 4 to 6 and buttonGroup3 holds the report-version
     * radios 7 to 9, so each row allows only one choice.
     */
    ButtonGroup buttonGroup2 = new ButtonGroup();
    ButtonGroup buttonGroup3 = new ButtonGroup();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    
    /**
     * Used by main for standalone testing, so the applet field stays null. Any exception from
     * jbInit is printed and not rethrown.
     */
    public IGMPSnoopingProxy_Screen()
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
     * The applet is stored before jbInit runs because jbInit passes it to the new SNMPUtil.
     */
    public IGMPSnoopingProxy_Screen(Applet a)
    {
        applet = a;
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
     * Test harness that shows the panel in a frame and calls SNMPUtil.initForTest on it after the
     * frame is visible, in place of the setProperties and customInit sequence a host would run.
     */
    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        frame.setTitle("IGMP Snooping/Proxy Test");
        frame.setSize(600, 480);
        IGMPSnoopingProxy_Screen igScreen = new IGMPSnoopingProxy_Screen();
        frame.getContentPane().add(igScreen);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
        SNMPUtil.initForTest(igScreen);        
    }
    
    //Component initialization
    private void jbInit() throws Exception
    {
        // Every button gets both an action adapter and a key adapter; the key adapter turns a
        // released Enter into a click.
        this.setLayout(borderLayout1);
        submitBtn.setToolTipText("");
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new IGMPSnoopingProxy_Screen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new IGMPSnoopingProxy_Screen_submitBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new IGMPSnoopingProxy_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new IGMPSnoopingProxy_Screen_refreshBtn_actionAdapter(this));
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border1);
        // gridLayout1 is given three rows further down, so jPanel1 stacks jPanel5, jPanel3 and
        // jPanel4, in that order, at equal heights.
        jPanel1.setLayout(gridLayout1);
        jRadioButton1.setText("Disable");
        jRadioButton2.setText("Enable Snooping");
        jRadioButton3.setText("Enable Proxy");
        jPanel3.setBorder(border5);
        jPanel3.setLayout(gridBagLayout2);
        jPanel4.setBorder(border12);
        jPanel4.setLayout(gridBagLayout3);
        jLabel1.setMaximumSize(new Dimension(172, 18));
        jLabel1.setMinimumSize(new Dimension(172, 18));
        jLabel1.setPreferredSize(new Dimension(172, 18));
        jLabel1.setText("Aging Time (sec): ");
        jLabel2.setText("Query Retrials: ");
        jLabel3.setText("Query Response Interval (0.1sec): ");
        jLabel4.setText("Immediate Leave: ");
        jSpinner1.setMinimumSize(new Dimension(31, 22));
        jSpinner1.setPreferredSize(new Dimension(31, 22));
        jSpinner2.setMinimumSize(new Dimension(200, 22));
        jSpinner2.setPreferredSize(new Dimension(200, 22));
        jSpinner3.setMinimumSize(new Dimension(200, 22));
        jSpinner3.setPreferredSize(new Dimension(200, 22));
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new IGMPSnoopingProxy_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new IGMPSnoopingProxy_Screen_commitBtn_actionAdapter(this));
        jLabel5.setText("Query Response Interval (0.1sec): ");
        jLabel6.setText("Query Retrials: ");
        jLabel7.setText("Immediate Leave: ");
        jSpinner5.setMinimumSize(new Dimension(31, 22));
        jSpinner5.setPreferredSize(new Dimension(31, 22));
        jPanel5.setBorder(border9);
        jPanel5.setLayout(gridBagLayout1);
        gridLayout1.setRows(3);
        jLabel8.setText("Administrative State:");
        jLabel9.setText("Query Version:");
        jLabel10.setText("Report / Leave Version:");
        jRadioButton4.setText("IGMPv2");
        jRadioButton5.setText("IGMPv3");
        jRadioButton6.setText("Auto");
        jRadioButton7.setText("IGMPv2");
        jRadioButton8.setText("IGMPv3");
        jRadioButton9.setText("Auto");
        // Controls go in the centre and the Refresh, Submit and Commit buttons go in a strip along
        // the bottom, in that left-to-right order.
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn);
        jPanel2.add(submitBtn);
        jPanel2.add(commitBtn);
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        buttonGroup1.add(jRadioButton3);
        // jPanel4 grid: column 0 holds the labels, and column 1 holds the proxy spinners in rows 0
        // and 1 and jCheckBox1 in row 2. The Immediate Leave label is given a width of two cells
        // while jCheckBox1 sits in column 1 of the same row.
        jPanel4.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                   ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 0, 0), 0, 0));
        jPanel4.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                   ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 0, 0), 0, 0));
        jPanel4.add(jLabel4, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
                                                   ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 10, 0), 0, 0));
        jPanel4.add(jCheckBox1, new GridBagConstraints(1, 2, 1, 1, 0.0, 1.0
                                                      ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 30, 10, 15), 0, 0));
        jPanel4.add(jSpinner2, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
                                                     ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 30, 0, 65), 0, 0));
        jPanel4.add(jSpinner3, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
                                                     ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 30, 0, 65), 0, 0));
        // jPanel3 grid: rows 0 to 3 pair the aging time, retrials, response interval and immediate
        // leave labels in column 0 with jSpinner1, jSpinner4, jSpinner5 and jCheckBox2 in column
        // 1. The spinners get 173 pixels of extra width from ipadx.
        jPanel3.add(jLabel6, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                   ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 19, 0, 24), 0, 0));
        jPanel3.add(jLabel7, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                                   ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 19, 16, 71), 0, 0));
        jPanel3.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                   ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 19, 0, 0), 0, 0));
        jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                   ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 19, 0, 0), 0, 0));
        jPanel3.add(jSpinner5, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                                     ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 26, 0, 111), 173, 0));
        jPanel3.add(jSpinner4, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                                     ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 26, 0, 111), 173, 0));
        jPanel3.add(jCheckBox2, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                                                      ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(13, 26, 16, 290), 0, 0));
        jPanel3.add(jSpinner1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                     ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 26, 0, 111), 173, 0));
        jPanel1.add(jPanel5, null);
        jPanel1.add(jPanel3, null);
        jPanel1.add(jPanel4, null);
        buttonGroup2.add(jRadioButton4);
        buttonGroup2.add(jRadioButton5);
        buttonGroup2.add(jRadioButton6);
        // buttonGroup3 gets jRadioButton7 here and radios 8 and 9 at the end of the layout code;
        // all three are grouped before any query selects one.
        buttonGroup3.add(jRadioButton7);
        // jPanel5 grid: row 0 holds the administrative-state label with radios 1 to 3 in columns 1
        // to 3. The query-version radios 4 to 6 are two rows tall with a large bottom inset, and
        // the report-version radios 7 to 9 share row 2 with jLabel10.
        jPanel5.add(jRadioButton5, new GridBagConstraints(2, 1, 1, 2, 0.0, 0.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 30, 61, 54), 0, 0));
        jPanel5.add(jRadioButton7, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(22, 31, 22, 0), 0, 0));
        jPanel5.add(jRadioButton9, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(22, 28, 22, 149), 0, 0));
        jPanel5.add(jRadioButton6, new GridBagConstraints(3, 1, 1, 2, 0.0, 0.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 28, 61, 149), 0, 0));
        jPanel5.add(jRadioButton8, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(22, 30, 22, 54), 0, 0));
        jPanel5.add(jLabel10, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(26, 19, 22, 0), 0, 0));
        jPanel5.add(jLabel9, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                   ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 19, 0, 47), 0, 0));
        jPanel5.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                   ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(18, 19, 0, 16), 0, 0));
        jPanel5.add(jRadioButton4, new GridBagConstraints(1, 1, 1, 2, 0.0, 0.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 31, 61, 0), 0, 0));
        jPanel5.add(jRadioButton1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 31, 0, 0), 0, 0));
        jPanel5.add(jRadioButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 30, 0, 0), 0, 0));
        jPanel5.add(jRadioButton3, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(18, 28, 0, 101), 0, 0));
        buttonGroup3.add(jRadioButton8);
        buttonGroup3.add(jRadioButton9);
        
        // Runs once every component has been added to the tree.
        UIUtil.setAllComponentFont(this);
        
        
        // Registering this panel as the config result listener is what routes the outcome of each
        // setValues call to setResult.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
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
     * Toggles only Refresh and Submit; Commit stays enabled during queries and writes.
     */
    public void setBtnState(boolean isEnabled)
    {
        refreshBtn.setEnabled(isEnabled);
        submitBtn.setEnabled(isEnabled);
    }
    
    /**
     * Does nothing, so while a query runs the controls keep showing the last values read.
     */
    public void clearScreen()
    {
    }
    
    public void setProperties(Properties pro)
    {
        // Must be called before customInit, which passes this object to the SNMP helper.
        po.setParameters(pro);
    }
    
    public void customInit(Applet applet)
    {
        // The parameter object is handed over before the first query starts, because the query
        // thread uses miniDslamUtil straight away.
        miniDslamUtil.setParameterObject(po);
        this.startQueryThread();
    }
    
    public void destroy()
    {
        // Listeners are removed first. The query thread is then flagged to stop before the
        // helper's resources are released, so a reply that arrives late is dropped by the flag
        // check in run.
        RemoveListener.removeAllListener(this);
        
        this.stopQueryThread();
        miniDslamUtil.releaseResources();
    }
    
    public void startQueryThread()
    {
        // Clears the stop flag so that a thread started after stopQueryThread keeps its reply.
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }
    
    public void stopQueryThread()
    {
        this.isThreadStop = true;
        if (queryThread != null)
        {
            // The interrupt reaches the thread, but only the isThreadStop check after queryValues
            // decides whether its reply is applied.
            queryThread.interrupt();
        }
        queryThread = null;
    }
    
    public void run() //query thread
    {
        // Buttons are disabled while the query runs and re-enabled at the end of this method, also
        // after a caught exception.
        setBusyCursor();
        setBtnState(false);
        clearScreen();
        try
        {
            // One multi-value request covers all ten OIDs; on success the reply is cast to an
            // SnmpVar array indexed like queryOIDList.
            Object obj = miniDslamUtil.queryValues(queryOIDList, SNMPUtil.QUERY_TYPE_MULTI);
            
            // When stopped, the method returns before touching any control, the buttons and the
            // cursor included.
            if (isThreadStop)
            {
                return;
            }
            // A null or SnmpNull reply means the query failed. The timeout code gets a fixed hint,
            // and any other code shows the helper's last error text.
            if (obj == null || obj instanceof SnmpNull)
            {
                int errorCode = miniDslamUtil.getLastErrorCode();
                // 22 : time out
                if (errorCode == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        0);
                }
                else
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        miniDslamUtil.getLastErrorString(),
                                        0);
                }
                
                // This path returns before the final setBtnState(true), so only Refresh is enabled
                // again and Submit stays off until a query succeeds.
                refreshBtn.setEnabled(true);
                return;
            }
            // Every element is cast to SnmpInt below. A reply element of another type, or a
            // shorter array, throws an exception that the catch prints before the buttons are
            // re-enabled.
            SnmpVar[] varBinds = (SnmpVar[]) obj;
            //			 * 	JButtonGroup : IGMP Snooping / Proxy enable index
            int mode = ((SnmpInt) varBinds[0]).intValue();
            // A read value of 3 selects Disable and 1 selects Enable Snooping; any other value, 2
            // included, selects Enable Proxy. configure writes 1, 2 or 3 back, so a read of 2
            // round-trips unchanged.
            if (mode == 3)
            {
                jRadioButton1.setSelected(true);
            }
            else if (mode == 1)
            {
                jRadioButton2.setSelected(true);
            }
            else
            {
                jRadioButton3.setSelected(true);
            }
            //			 * 	JButtonGroup2 : Query version
            int queryVersion = ((SnmpInt) varBinds[1]).intValue();
            // 2 and 3 pick the IGMPv2 and IGMPv3 radios; anything else picks Auto, which configure
            // writes back as 100.
            if (queryVersion == 2)
            {
                jRadioButton4.setSelected(true);
            }
            else if (queryVersion == 3)
            {
                jRadioButton5.setSelected(true);
            }
            else
            {
                jRadioButton6.setSelected(true);
            }
            //			 * 	JButtonGroup3 : Report version
            int reportVersion = ((SnmpInt) varBinds[2]).intValue();
            // Same mapping as the query version, applied to radios 7 to 9.
            if (reportVersion == 2)
            {
                jRadioButton7.setSelected(true);
            }
            else if (reportVersion == 3)
            {
                jRadioButton8.setSelected(true);
            }
            else
            {
                jRadioButton9.setSelected(true);
            }
            //			 * 	JButtonGroup End
            //			 * jspinner1 : IGMP aging time index
            int agingTime = ((SnmpInt) varBinds[3]).intValue();
            // Indexes 3, 7 and 8 are not filled in OID order: 3 goes to the snooping spinner,
            // while 7 and 8 go to the proxy spinners in jPanel4. configure writes them back to the
            // same slots.
            jSpinner1.getModel().setValue(new Integer(agingTime));
            //			 * 	jspinner2 : IGMP proxy query retry
            int l2queryTime = ((SnmpInt) varBinds[7]).intValue();
            jSpinner2.getModel().setValue(new Integer(l2queryTime));
            //			 * 	jspinner3 : IGMP proxy query response interval
            int l2queryInterval = ((SnmpInt) varBinds[8]).intValue();
            jSpinner3.getModel().setValue(new Integer(l2queryInterval));
            //			 * 	jcheckbox1 : IGMP InmmediateLeave
            int inmediateLeave = ((SnmpInt) varBinds[9]).intValue();
            // Only 1 checks the box and every other value clears it, while configure writes 1 or
            // 2.
            if (inmediateLeave == 1)
            {
                jCheckBox1.setSelected(true);
            }
            else
            {
                jCheckBox1.setSelected(false);
            }
            //			 * 	jcheckbox2 : IGMP snooping immediate leave
            int dynamicLock = ((SnmpInt) varBinds[4]).intValue();
            // Index 4 drives jCheckBox2 in the snooping panel with the same rule, where 1 means
            // checked.
            if (dynamicLock == 1)
            {
                jCheckBox2.setSelected(true);
            }
            else
            {
                jCheckBox2.setSelected(false);
            }
            //			 * 	jspinner4 : l2query time
            int l2query = ((SnmpInt) varBinds[5]).intValue();
            // Indexes 5 and 6 fill the snooping panel's jSpinner4 and jSpinner5.
            jSpinner4.getModel().setValue(new Integer(l2query));
            //			 * 	jspinner5 : l2query interval
            int l2queryInterval2 = ((SnmpInt) varBinds[6]).intValue();
            jSpinner5.getModel().setValue(new Integer(l2queryInterval2));
        }
        catch (Exception ex)
        {
        	ex.printStackTrace();
        }
        // Reached after a normal read or a caught exception, but not after the stop or failure
        // returns above.
        setBtnState(true);
        setNormalCursor();
    }
    
    public void configure()
    {
    	// The default question is replaced by a warning only when Enable Snooping is selected.
    	String configWarning = "Are you sure to submit the data?";
        if (jRadioButton2.isSelected())
        	configWarning = "IGMP snooping may be malfunctioned if the uplink port is connected to another NE's subtending port.\n Are you sure to modify the data? ";
        // Closing the dialog returns CLOSED_OPTION, which is handled the same as No.
        if (JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          configWarning,
                                          "Submit",
                                          JOptionPane.YES_NO_OPTION,
                                          JOptionPane.QUESTION_MESSAGE, null) !=
            JOptionPane.YES_OPTION)
        {
            return;
        }
        
        // The busy state set here is cleared in the catch below or, once the device answers, in
        // setResult or at the end of the re-query that setResult starts.
        setBusyCursor();
        setBtnState(false);
        
        // Sized from queryOIDList so that each slot lines up with the OID at the same index.
        int[] data = new int[queryOIDList.length];
        //			* 	JButtonGroup : IGMP Snooping / Proxy enable index
        if (jRadioButton2.isSelected())
        {
            data[0] = 1;
        }
        else if (jRadioButton3.isSelected())
        {
            data[0] = 2;
        }
        else
        {
            // Reached when Disable is selected or no mode radio is, for example before any
            // successful query; the written value is 3 either way.
            data[0] = 3;
        }
        //			* 	JButtonGroup2 : Query version
        if (jRadioButton4.isSelected())
        {
            data[1] = 2;
        }
        else if (jRadioButton5.isSelected())
        {
            data[1] = 3;
        }
        else
        {
            // 100 is written for Auto or when no query-version radio is selected; run reads any
            // value other than 2 or 3 back as Auto.
            data[1] = 100;
        }
        //			* 	JButtonGroup3 : Report version
        if (jRadioButton7.isSelected())
        {
            data[2] = 2;
        }
        else if (jRadioButton8.isSelected())
        {
            data[2] = 3;
        }
        else
        {
            // Same rule for the report version.
            data[2] = 100;
        }
        //			* 	JButtonGroup End
        //			* jspinner1 : IGMP aging time index
        data[3] =
        ((Integer) jSpinner1.getModel().getValue()).intValue();
        //			* 	jspinner2 : IGMP proxy query retry
        data[7] =
        ((Integer) jSpinner2.getModel().getValue()).intValue();
        //			* 	jspinner3 : IGMP proxy query response interval
        data[8] =
        ((Integer) jSpinner3.getModel().getValue()).intValue();
        //			* 	jcheckbox1 : IGMP InmmediateLeave
        if (jCheckBox1.isSelected())
        {
            // Check boxes are written as 1 when checked and 2 when clear.
            data[9] = 1;
        }
        else
        {
            data[9] = 2;
        }
        //			* 	jcheckbox2 : IGMP snooping immediate leave
        if (jCheckBox2.isSelected())
        {
            data[4] = 1;
        }
        else
        {
            data[4] = 2;
        }
        //			* 	jspinner4 : l2query time
        data[5] =
        ((Integer) jSpinner4.getModel().getValue()).intValue();
        //			* 	jspinner5 : l2query interval
        data[6] =
        ((Integer) jSpinner5.getModel().getValue()).intValue();
        
        //			* Translate into SnmpVar[]
        SnmpVar[] varBinds = new SnmpVar[]
        {
            new SnmpInt(data[0]),
            new SnmpInt(data[1]),
            new SnmpInt(data[2]),
            new SnmpInt(data[3]),
            new SnmpInt(data[4]),
            new SnmpInt(data[5]),
            new SnmpInt(data[6]),
            new SnmpInt(data[7]),
            new SnmpInt(data[8]),
            new SnmpInt(data[9]),
        };
        
        try
        {
            // The outcome of this write is reported to setResult through the listener registered
            // in jbInit; only an exception thrown here restores the buttons and cursor locally.
            miniDslamUtil.setValues(queryOIDList, varBinds,
                                    SNMPUtil.SET_MULTIPLE_VALUE,
                                    "MACandIGMPConfiguration");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            setBtnState(true);
            setNormalCursor();
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", e.toString(), JOptionPane.ERROR_MESSAGE);
        }
    }
    
    public void setResult(ConfigResultEvent event)
    {
        // Buttons come back first on every outcome. The cursor is reset here only on failure; on
        // success the re-query resets it when it finishes.
        setBtnState(true);
        Vector resultVector = SNMPUtil.getConfigResult(event);
        if (!SNMPUtil.isConfigSuccess(resultVector))
        {
            // After a timeout Submit is disabled, so another write must wait for a Refresh that
            // succeeds.
            if (SNMPUtil.isTimeOut(resultVector))
            {
                SNMPUtil.showStatus(UIUtil.getFrame(this),
                                    "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    0);
                submitBtn.setEnabled(false);
            }
            else
            {
                // Other failures show the result vector through the helper.
                SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this),
                                                resultVector);
            }
            setNormalCursor();
        }
        else
        {
            // A successful write re-reads all ten values so that the screen shows what the device
            // now holds.
            startQueryThread();
        }
    }
    
    public void refreshBtn_actionPerformed(ActionEvent e)
    {
        // Refresh re-reads without asking for confirmation; the query thread disables the buttons
        // while it runs.
        startQueryThread();
    }
    
    public void submitBtn_actionPerformed(ActionEvent e)
    {
        // Submit goes through configure, which asks for confirmation before anything is sent.
        configure();
    }
    
    public void commitBtn_actionPerformed(ActionEvent e)
    {
        // Runs on the event thread: the dialog is built, given the shared parameter object, asked
        // to commit and destroyed in one sequence.
        CommitDialog commitDialog =
        new CommitDialog(UIUtil.getFrame(this), applet);
        commitDialog.setParameterObject(po);
        commitDialog.commit();
        commitDialog.destroy();
    }
    
    void refreshBtn_keyReleased(KeyEvent e)
    {
        // A released Enter on a focused button acts as a click, but only while the button is
        // enabled, so a disabled Refresh cannot start a second query from the keyboard.
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if (refreshBtn.isEnabled())
            {
                refreshBtn.doClick();
            }
        }
    }
    
    void submitBtn_keyReleased(KeyEvent e)
    {
        // Same Enter handling for Submit; setBtnState keeps it disabled while a query or write is
        // in progress.
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if (submitBtn.isEnabled())
            {
                submitBtn.doClick();
            }
        }
    }
    
    void commitBtn_keyReleased(KeyEvent e)
    {
        // Commit is not touched by setBtnState, so Enter here works even during a query or write.
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if (commitBtn.isEnabled())
            {
                commitBtn.doClick();
            }
        }
    }
    
}
