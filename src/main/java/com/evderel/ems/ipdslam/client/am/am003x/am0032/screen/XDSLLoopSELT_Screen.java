/*
 * Runs a single-ended loop test on one slot and port of the device over SNMP, and shows its
 * status, failure reason, cable type and reach length. The Start button starts a worker thread
 * that runs run(). That thread first checks the card's planned and online vendor types in the
 * topology database, then reads the four result values. It writes the port's ifIndex to the two
 * config OIDs, polls every two seconds, and maps the final codes to text. setProperties must come
 * before customInit, because customInit reads the card and port from the stored properties. Set
 * results arrive separately through setResult, and each exit path of run re-enables the controls.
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
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

public class XDSLLoopSELT_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
	private Logger logger = AskeyLogger.getLogger(this.getClass().getName());
	
	/**
	 * Receives the screen properties in setProperties and is handed to the SNMP helper in
	 * customInit. queryCardVenderType reads ManagedObjectName from it.
	 */
	private ParameterObject po = new ParameterObject();

	private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;

	private Thread queryThread = null;

	boolean isThreadStop = false;

	/**
	 * Stays null until setProperties is called. customInit dereferences it, so calling customInit
	 * first throws a NullPointerException.
	 */
	Properties props = null;

    /**
     * One-based slot number as a string, where "0" means no slot was given. customInit parses it
     * with Integer.parseInt.
     */
    private String cardIndex;

    /**
     * One-based port number as a string, where "0" means no port was given.
     */
    private String portIndex;

	private TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
	
    /**
     * run treats the value 1 as "no entity", and queryCardVenderType resets this to 1 when the
     * lookup does not find exactly one card.
     */
    private int cardPlannedVenderType = 1;

    /**
     * Keeps its previous value when queryCardVenderType fails to find the card. run still reports
     * "No Entity" in that case, because the planned type is then 1.
     */
    private int cardOnlineVenderType = 1;

    /**
     * Read together in one query, with results in this order in run: index 0 is the test status, 1
     * the failure reason, 2 the cable type and 3 the reach length.
     */
    String oidList[] =
        {
            ".1.3.6.1.4.1.3646.1300.100.2.1.15.3.0",
            ".1.3.6.1.4.1.3646.1300.100.2.1.15.4.0",
            ".1.3.6.1.4.1.3646.1300.100.2.1.15.5.0",
            ".1.3.6.1.4.1.3646.1300.100.2.1.15.6.0" };

    /**
     * Written together to start a test: the first gets the port ifIndex and the second gets 1.
     */
    String configOidList[] =
        {
            ".1.3.6.1.4.1.3646.1300.100.2.1.15.1.0",
            ".1.3.6.1.4.1.3646.1300.100.2.1.15.2.0" };

    BorderLayout borderLayout1 = new BorderLayout();

    JPanel jPanel1 = new JPanel();

    JPanel jPanel2 = new JPanel();

    JPanel jPanel3 = new JPanel();
    
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));

    JButton startBtn = new JButton();

    JLabel jLabel1 = new JLabel();

    JLabel jLabel2 = new JLabel();

    JLabel jLabel3 = new JLabel();

    JComboBox jComboBox1 = new JComboBox();

    JComboBox jComboBox2 = new JComboBox();

    JComboBox jComboBox3 = new JComboBox();

    FlowLayout flowLayout1 = new FlowLayout();

    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148,
            145, 140));

    Border border3 = new TitledBorder(border2, "Test Result");

    GridLayout gridLayout1 = new GridLayout();

    JPanel jPanel4 = new JPanel();

    JPanel jPanel5 = new JPanel();

    BorderLayout borderLayout2 = new BorderLayout();

    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148,
            145, 140));

    Border border5 = new TitledBorder(border4, "Test Result");

    JPanel jPanel6 = new JPanel();

    JPanel jPanel7 = new JPanel();

    BorderLayout borderLayout3 = new BorderLayout();

    JProgressBar jProgressBar1 = new JProgressBar();

    JLabel jLabel4 = new JLabel();

    JLabel jLabel5 = new JLabel();

    JLabel jLabel6 = new JLabel();

    JLabel jLabel7 = new JLabel();

    JTextField jTextField1 = new JTextField();

    JTextField jTextField2 = new JTextField();

    JTextField jTextField3 = new JTextField();

    GridBagLayout gridBagLayout1 = new GridBagLayout();

    JTextArea jTextArea1 = new JTextArea();

    JScrollPane jScrollPane1 = new JScrollPane();

    GridBagLayout gridBagLayout2 = new GridBagLayout();
    
    public XDSLLoopSELT_Screen()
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

    public XDSLLoopSELT_Screen(Applet applet)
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
     * The north row holds the shelf, slot and port selectors. The center is a two-row grid:
     * status, reason and progress bar on top, cable type and reach length below. The south holds
     * the Start button.
     */
    private void jbInit () throws Exception
    {
        this.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(flowLayout1);
        jPanel2.setBorder(border1);
        jPanel2.setMinimumSize(new Dimension(400, 320));
        jPanel2.setPreferredSize(new Dimension(400, 320));
        jPanel2.setLayout(gridLayout1);
        jPanel3.setBorder(border1);
        startBtn.setText("Start");
        startBtn.addKeyListener(new XDSLLoopSELT_Screen_startBtn_keyAdapter(this));
        startBtn.addActionListener(new XDSLLoopSELT_Screen_startBtn_actionAdapter(this));
        jLabel1.setText("Shelf: ");
        jLabel2.setText("Port: ");
        jLabel3.setText("Slot: ");
        flowLayout1.setAlignment(FlowLayout.LEFT);
        jComboBox1.setPreferredSize(new Dimension(80, 24));
        jComboBox2.setMinimumSize(new Dimension(100, 24));
        jComboBox2.setPreferredSize(new Dimension(100, 24));
        jComboBox2.addActionListener(new XDSLLoopSELT_Screen_jComboBox2_actionAdapter(this));
        jComboBox3.setMinimumSize(new Dimension(100, 24));
        jComboBox3.setPreferredSize(new Dimension(100, 24));
        jComboBox3.addActionListener(new XDSLLoopSELT_Screen_jComboBox3_actionAdapter(this));
        gridLayout1.setRows(2);
        jPanel4.setBorder(border5);
        jPanel4.setLayout(gridBagLayout1);
        jPanel5.setBorder(null);
        jPanel5.setLayout(borderLayout2);
        jPanel7.setBorder(border1);
        jPanel7.setLayout(borderLayout3);
        jPanel6.setBorder(border1);
        jPanel6.setLayout(gridBagLayout2);
        jLabel4.setText("Status: ");
        jLabel5.setText("Reason for Failure: ");
        jLabel6.setText("Cable Type: ");
        jLabel7.setText("Reach Length (ft.): ");
        jTextField1.setToolTipText("");
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jPanel5);
        jPanel5.add(jPanel6, BorderLayout.CENTER);
        jPanel2.add(jPanel4);
        this.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(startBtn);
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jLabel1);
        jPanel1.add(jComboBox1);
        jPanel1.add(jLabel3);
        jPanel1.add(jComboBox2);
        jPanel1.add(jLabel2);
        jPanel1.add(jComboBox3);
        jPanel5.add(jPanel7, BorderLayout.SOUTH);
        jPanel7.add(jProgressBar1, BorderLayout.CENTER);
        jPanel4.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(12, 40, 0, 35), 0, 0));
        jPanel4.add(jLabel7, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(28, 40, 35, 0), 0, 0));
        jPanel4.add(jTextField2, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(12, 27, 0, 24), 184, 0));
        jPanel4.add(jTextField3, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(25, 27, 35, 24), 184, 0));
        jScrollPane1.getViewport().add(jTextArea1);
        jPanel6.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(17, 22, 0, 32), 184, 0));
        jPanel6.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(17, 40, 0, 67), 0, 0));
        jPanel6.add(jScrollPane1, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(14, 22, 16, 32), 190, 32));
        jPanel6.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE, new Insets(14, 40, 51, 0), 0, -3));
        //ui assignment
        jComboBox1.setVisible(false);
        jLabel1.setVisible(false);
        jComboBox1.addItem("1");
        // The slot list holds 4 entries and the port list holds 48, so a combo index plus one
        // gives the one-based slot or port number used in run.
        for (int i = 1; i <= 4; i++)
            jComboBox2.addItem(new Card(i));
        for (int i = 1; i <= 48; i++)
            jComboBox3.addItem(new Port(i));
        jTextArea1.setEditable(false);
        jTextField1.setEditable(false);
        jTextField2.setEditable(false);
        jTextField3.setEditable(false);

        UIUtil.setAllComponentFont(this);
        // Built with whatever applet was passed in, which is null for the no-argument constructor.
        // The screen registers itself so that SNMP set results come back through setResult.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Selects the slot and port from the stored properties. For example, cardIndex "3" with
     * portIndex "0" selects slot index 2 and port index 0. A zero card always falls to the first
     * slot and port, even if a port is given. Missing or non-numeric values throw
     * NumberFormatException. A card above 4 or a port above 48 makes setSelectedIndex throw
     * IllegalArgumentException.
     */
    public void customInit (Applet applet)
    {
        miniDslamUtil.setParameterObject(po);

        cardIndex = props.getProperty("cardIndex");
        portIndex = props.getProperty("portIndex");

        /* set initial page display */
        if (Integer.parseInt(cardIndex) != 0 && Integer.parseInt(portIndex) != 0)
        {
            jComboBox2.setSelectedIndex(Integer.parseInt(cardIndex) - 1);
            jComboBox3.setSelectedIndex(Integer.parseInt(portIndex) - 1);
        }
        else if (Integer.parseInt(cardIndex) != 0 && Integer.parseInt(portIndex) == 0)
        {
            jComboBox2.setSelectedIndex(Integer.parseInt(cardIndex) - 1);
            jComboBox3.setSelectedIndex(0);
        }
        else
        {
            jComboBox2.setSelectedIndex(0);
            jComboBox3.setSelectedIndex(0);
        }
    }

    /**
     * Removes listeners, interrupts any running test thread and releases the SNMP helper's
     * resources.
     */
    public void destroy ()
    {
        RemoveListener.removeAllListener(this);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    public void setProperties (Properties props)
    {
        this.props = props;
        po.setParameters(props);
    }

    /**
     * Blanks every result field and resets the progress bar. run calls it before each test, and
     * setResult calls it after each set.
     */
    public void clearScreen ()
    {
        jTextArea1.setText("");
        jTextField1.setText("");
        jTextField2.setText("");
        jTextField3.setText("");
        jProgressBar1.setValue(0);
    }

    /**
     * Finds the line card in the topology database by parent key, type "LC" and a name made of the
     * managed object name plus "_LC" and the one-based slot. For example, slot index 1 gives the
     * suffix "_LC2". Exactly one match is required; otherwise the planned type is set to 1, and
     * the thrown exception is caught and printed here.
     */
    public void queryCardVenderType ()
    {
        try
        {
            Properties props = new Properties();
            props.setProperty("parentKey", po.getParameter("ManagedObjectName").toString());
            props.setProperty("type", "LC");
            props.setProperty("name", po.getParameter("ManagedObjectName").toString() + "_LC"
                + String.valueOf(jComboBox2.getSelectedIndex() + 1));

            Vector vec = topoAPI.getObjects("DslamAlarm", props);
            if (vec.size() != 1)
            {
                cardPlannedVenderType = 1;
                throw new Exception("An exception occured in getCardPlannedVenderType()");
            }

            DslamAlarm obj = (DslamAlarm) vec.get(0);
            cardPlannedVenderType = obj.getPlannedVenderType();
            cardOnlineVenderType = obj.getOnlineVenderType();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the worker thread started by startQueryThread. It disables the Start button and
     * selectors for the whole test, which blocks a second start from the button or the Enter key.
     */
    public void run ()
    {
        setBusyCursor();
        startBtn.setEnabled(false);
        clearScreen();
        jComboBox2.setEnabled(false);
        jComboBox3.setEnabled(false);

        queryCardVenderType();
        // A vendor type of 1 on either side means no card entity is present or the lookup failed,
        // so the test stops before any SNMP traffic.
        if (cardPlannedVenderType == 1 || cardOnlineVenderType == 1)
        {
            jTextField1.setText("No Entity");
            jTextArea1.setText("Entity type of " + jComboBox2.getSelectedItem() + " is invalid!");
            startBtn.setEnabled(true);
            jComboBox2.setEnabled(true);
            jComboBox3.setEnabled(true);
            setNormalCursor();
            return;
        }
        else if (cardPlannedVenderType != IPDSLAMConstants.ModuleConstants.am0032AdslModule
            || cardOnlineVenderType != IPDSLAMConstants.ModuleConstants.am0032AdslModule)
        {
            jTextField1.setText("Wrong Entity Type");
            jTextArea1.setText("Entity type of " + jComboBox2.getSelectedItem() + " is wrong! "
                + "Only ADSL Card is supported by this function. " + "SHDSL Card is not supported.");
            startBtn.setEnabled(true);
            jComboBox2.setEnabled(true);
            jComboBox3.setEnabled(true);
            setNormalCursor();
            return;
        }
        //snmp get
        try
        {
            // Reads the status before configuring anything. A null or SnmpNull result means the
            // query failed: a timeout gets a fixed message and any other error shows the helper's
            // last error string.
            Object vectOil = miniDslamUtil.queryValues(oidList, SNMPUtil.QUERY_TYPE_MULTI);
            if (vectOil == null || vectOil instanceof SnmpNull)
            {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil
                        .showStatus(
                            UIUtil.getFrame(this),
                            "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
                }
                else
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil
                        .getLastErrorString(), 0);
                }
                startBtn.setEnabled(true);
                jComboBox2.setEnabled(true);
                jComboBox3.setEnabled(true);
                setNormalCursor();
                return;
            }
            SnmpVar value[] = (SnmpVar[]) vectOil;
            // A status of 1 means a test is already running on the device, so the screen shows
            // "occupied" and returns without writing the config OIDs.
            if (value[0].toString().equals("1"))
            {
                startBtn.setEnabled(true);
                jComboBox2.setEnabled(true);
                jComboBox3.setEnabled(true);

                jTextField1.setText("occupied");
                setNormalCursor();
                return;
            }

            /* configure operation */
            String ifIndex = IfIndex.SSPtoIfIndex("1", jComboBox2.getSelectedIndex() + 1 + "",
                jComboBox3.getSelectedIndex() + 1 + "");
            SnmpVar conVal[] = { new SnmpInt(Integer.parseInt(ifIndex)), new SnmpInt(1) };
            // Starts the test on the device. The set outcome is reported through setResult, not
            // through a return value here.
            miniDslamUtil.setValues(configOidList, conVal, SNMPUtil.SET_MULTIPLE_VALUE, "ADSLLoopSELT");

            // The bar is scaled against 60 seconds, and the loop stops on a status change, an
            // interrupt, a failed query or once that time has passed. On the 31st poll the bar
            // shows 100.
            boolean onProcess = true;
            // The counter starts at 0 and rises by 2 after each poll, so polls run while it is 0
            // through 60, which is at most 31 polls. For example, at second 30 the bar shows 100 *
            // 30 / 60 = 50.
            int second = 0;
            int maxWaitingSecond = 60;
            int progress = 0;
            /* waiting for diagnosing completed */
            while (onProcess == true && second <= maxWaitingSecond)
            {
                try
                {
                    Thread.sleep(2000);
                }
                catch (InterruptedException e)
                {
                    // An interrupt from stopQueryThread leaves the loop early, but run still goes
                    // on to the final read below.
                    break;
                }
                Object obj = miniDslamUtil.queryValues(oidList, SNMPUtil.QUERY_TYPE_MULTI);
                if (obj == null || obj instanceof SnmpNull)
                {
                    if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    {
                        SNMPUtil
                            .showStatus(
                                UIUtil.getFrame(this),
                                "Query Result",
                                "Time out. Maybe device is unreachable or SNMP community is read only.",
                                0);
                    }
                    else
                    {
                        SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil
                            .getLastErrorString(), 0);
                    }
                    startBtn.setEnabled(true);
                    jComboBox2.setEnabled(true);
                    jComboBox3.setEnabled(true);
                    setNormalCursor();
                    return;
                }
                SnmpVar rcvValue[] = (SnmpVar[]) obj;
                // This field is overwritten with the mapped final status after the loop.
                jTextField1.setText("on process");
                //display current loop diagnosing status; status 1 means still on process
                onProcess = Integer.parseInt(rcvValue[0].toString()) == 1;
                progress = 100 * second / maxWaitingSecond;
                jProgressBar1.setValue(progress);
                second = second + 2;
            }
            //waiting completed
            jProgressBar1.setValue(100);

            /* result display */
            Object obj = miniDslamUtil.queryValues(oidList, SNMPUtil.QUERY_TYPE_MULTI);
            if (obj == null || obj instanceof SnmpNull)
            {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                {
                    SNMPUtil
                        .showStatus(
                            UIUtil.getFrame(this),
                            "Query Result",
                            "Time out. Maybe device is unreachable or SNMP community is read only.",
                            0);
                }
                else
                {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil
                        .getLastErrorString(), 0);
                }
                startBtn.setEnabled(true);
                jComboBox2.setEnabled(true);
                jComboBox3.setEnabled(true);
                setNormalCursor();
                return;
            }
            SnmpVar rcvValue[] = (SnmpVar[]) obj;
            // Status codes outside 0 to 3 leave the field unchanged, which is "on process" if any
            // poll completed.
            if (rcvValue[0].toString().equals("0"))
            {
                jTextField1.setText("no status");
            }
            else if (rcvValue[0].toString().equals("1"))
            {
                jTextField1.setText("on process");
            }
            else if (rcvValue[0].toString().equals("2"))
            {
                jTextField1.setText("succeeded");
            }
            else if (rcvValue[0].toString().equals("3"))
            {
                jTextField1.setText("failed");
            }
            // Reason codes not listed here, such as 2 or 5 to 8, leave the text area unchanged.
            if (rcvValue[1].toString().equals("0"))
            {
                jTextArea1.setText("");
            }
            else if (rcvValue[1].toString().equals("1"))
            {
                jTextArea1.setText("IfIndex is not invalid");
            }
            else if (rcvValue[1].toString().equals("3"))
            {
                jTextArea1.setText("Line card does not exist");
            }
            else if (rcvValue[1].toString().equals("4"))
            {
                jTextArea1.setText("HWAPI return error");
            }
            else if (rcvValue[1].toString().equals("9"))
            {
                jTextArea1.setText("timeout, result is not available");
            }
            else if (rcvValue[1].toString().equals("10"))
            {
                jTextArea1
                    .setText("port monitoring is performing, loop diag can not perform at the same time");
            }
            // Cable type codes other than 0, 1 and 2 leave the field unchanged.
            if (rcvValue[2].toString().equals("0"))
            {
                jTextField2.setText("unknow");
            }
            else if (rcvValue[2].toString().equals("1"))
            {
                jTextField2.setText("24 AWG");
            }
            else if (rcvValue[2].toString().equals("2"))
            {
                jTextField2.setText("26 AWG");
            }
            // The reach length is shown exactly as the device returned it, with no conversion.
            jTextField3.setText(rcvValue[3].toString());
        }
        catch (Exception e)
        {
            // Parse errors, a result array that does not have the expected type or length, and
            // SNMP helper exceptions all end up here. Control then falls through to re-enable the
            // controls.
            e.printStackTrace();
        }
        startBtn.setEnabled(true);
        jComboBox2.setEnabled(true);
        jComboBox3.setEnabled(true);
        setNormalCursor();
    }

    /**
     * Called by the SNMP helper with the outcome of the set made in run. On failure it shows a
     * timeout message or the detailed result. In both cases it then clears the result fields,
     * which can blank values written by a run that is still in progress.
     */
    public void setResult (ConfigResultEvent rsltEvent)
    {
        Vector vector = SNMPUtil.getConfigResult(rsltEvent);
        if (!SNMPUtil.isConfigSuccess(vector))
        {
            if (SNMPUtil.isTimeOut(vector))
            {
                //time out
                SNMPUtil
                    .showStatus(
                        UIUtil.getFrame(this),
                        "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        0);
            }
            else
            {
                //other errors
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), vector);
            }
        }
        clearScreen();
    }

    public void setBusyCursor ()
    {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor ()
    {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Each call creates and starts a new thread running run(). The previous thread reference is
     * dropped without being stopped.
     */
    public void startQueryThread ()
    {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Interrupting the thread ends a pending Thread.sleep in run's polling loop. Clearing the
     * reference lets startQueryThread start a fresh thread.
     */
    public void stopQueryThread ()
    {
        isThreadStop = true;
        if (queryThread != null)
        {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    /**
     * Shows the panel in a standalone window built with the no-argument constructor, so there is
     * no applet. setProperties and customInit are not called here, and the SNMP helper is set up
     * with SNMPUtil.initForTest instead.
     */
    public static void main (String[] args)
    {
        JFrame frame = new JFrame();
        frame.setTitle("ADSL Loop SELT");
        frame.setSize(800, 600);

        XDSLLoopSELT_Screen dslamTest = new XDSLLoopSELT_Screen();
        frame.getContentPane().add(dslamTest);

        // destroy function will never be called
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        //for testing of SNMP function 
        SNMPUtil.initForTest(dslamTest);
    }

    public void startBtn_actionPerformed (ActionEvent e)
    {
        startQueryThread();
    }

    /**
     * Changing the slot resets the progress bar, so the bar never shows a previous test's progress
     * against a new selection.
     */
    public void jComboBox2_actionPerformed (ActionEvent e)
    {
        jProgressBar1.setValue(0);
    }

    public void jComboBox3_actionPerformed (ActionEvent e)
    {
        jProgressBar1.setValue(0);
    }

    /**
     * Enter on the focused Start button clicks it only while it is enabled, so during a test the
     * key does nothing.
     */
    void startBtn_keyReleased (KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if (startBtn.isEnabled())
                startBtn.doClick();
        }
    }
}
