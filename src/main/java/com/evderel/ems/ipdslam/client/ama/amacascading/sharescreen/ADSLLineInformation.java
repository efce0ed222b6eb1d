/*
 * Shows a table of ADSL line data for up to 48 ports polled over SNMP, with Refresh and Details
 * buttons and a detail dialog. Construction runs init, which builds the Swing components, creates
 * the table model and SNMPUtil, and wires the listeners. customInit must then be called to create
 * the dialog, read DEVICE_TYPE and start the first poll. Each poll runs on a background thread in
 * the model, which fills a synchronized row Vector with raw SNMP strings. getValueAt turns those
 * strings into readable text through the owner's get...String and getCapabilities helpers, and the
 * buttons stay disabled until the poll has visited every port.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.apiutils.Utility;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.MibParams;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Besides being the displayed panel, it carries applet-style init, start, stop and destroy methods
 * and hands its ParameterObject to SNMPUtil in customInit. Its public string helpers are called
 * back by the table model, and the header renderer calls back into its table model.
 */
public class ADSLLineInformation
	extends JPanel
	implements CustomInterface, ListSelectionListener, ParameterChangeListener

{
	/**
	 * Set at the end of init even when a setup step threw, so init builds the components at most
	 * once.
	 */
	private boolean			initialized	= false;
	private Applet			applet		= null;
	/**
	 * Toggled by start and stop; each of them ignores a call that would not change the flag.
	 */
	private boolean			running		= false;
	JPanel					Top			= null;
	JScrollPane				JScrollPane1	= null;
	JTable					JTable1		= null;
	JPanel					JPanel2		= null;
	JButton					refreshBtn	= null;
	JButton					detailBtn	= null;
	GridBagConstraints		cons		= new GridBagConstraints();
	Insets					inset;
	/**
	 * Parameter store that getParameter consults first; initVariables creates it when none exists,
	 * and this panel registers on it as a change listener.
	 */
	private ParameterObject	po			= null;
	/**
	 * Created in customInit; every Details path dereferences it, so those handlers need customInit
	 * to have run.
	 */
	private ADSLLineInformationDetailDlg detailDlg = null;
	
	/**
	 * Device type passed to AMAIndexUtil to turn a port number into an interface index; the
	 * initial 3 holds only until customInit replaces it with the DEVICE_TYPE parameter, whose
	 * built-in default is 5.
	 */
	private int devType = 3;
	/*Table Tablemodel initialization*/
	private ADSLConfTableModel			tableModel		= null;
	/**
	 * Created in setupDefaultValue from the applet reference, which is null with the no-argument
	 * constructor; the poll thread reads its last error code after each failed query.
	 */
	private SNMPUtil snmpUtil = null;
    /**
     * Number of ports the poll loop walks, numbered from 1.
     */
    private final int TOTAL_ADSL = 48;
    public void stop()
    {
        if(!running)
            return;
        else
        {
            running = false;
            return;
        }
    }

    public void start()
    {
        if(running)
        {
            return;
        } else
        {
            running = true;
            return;
        }
    }

    /**
     * Order matters here: initVariables creates the components and parameter object that setUpGUI
     * lays out. setUpProperties then creates the model and SNMPUtil and configures the table, and
     * setUpConnections attaches mouse listeners to the controls that now exist. An exception from
     * any step is printed and the remaining steps are skipped, yet the panel still counts as
     * initialized.
     */
    public void init()
    {
        if(initialized)
        {
            return;
        } else
        {
            // 0x7fffffff is Integer.MAX_VALUE, so tooltips such as the header tips stay up until
            // the pointer leaves; the shared ToolTipManager applies this to every component in the
            // application.
            ToolTipManager.sharedInstance().setDismissDelay(0x7fffffff);
            setPreferredSize(new Dimension(760, 460));
            setSize(getPreferredSize());
            Container container = this;
            container.setLayout(new BorderLayout());
            try
            {
                initVariables();
                setUpGUI(container);
                setUpProperties();
                setUpConnections();
            }
            catch(Exception exception)
            {
                showStatus("Error in init method", exception);
            }
            initialized = true;
            return;
        }
    }
/*get parameter*/
    public String getParameter(String s)
    {
        // Lookup order: a value in the ParameterObject wins. Otherwise the applet parameter is
        // used, or Utility's store when there is no applet, and if that is still null a built-in
        // default is substituted for the connection keys listed below. Any other key with no value
        // yields null. For example, when nothing supplies them, "PORT" gives "161" and
        // "DEVICE_TYPE" gives "5".
        if(po != null && po.getParameter(s) != null)
            return (String)po.getParameter(s);
        Object obj = null;
        String s1;
        if(applet != null)
        {
            s1 = applet.getParameter(s);
        } else
        {
            s1 = (String)Utility.getParameter(s);
        }
        if(s1 == null)
        {
            if(s.equals("MS_HOST"))
                s1 = "localhost";
            if(s.equals("WriteCommunity"))
                s1 = "CHANGE_ME";
            if(s.equals("ReadCommunity"))
                s1 = "CHANGE_ME";
            if(s.equals("ManagedObjectName"))
                s1 = "node1";
            if(s.equals("CLIENT_CLASS_NAME"))
                s1 = "com.adventnet.management.transport.TcpClientTransportImpl";
            if(s.equals("URLPREFIX"))
                s1 = "./projects/MiniDslamChassis/xml";
            if(s.equals("CLIENT_SERVER"))
                s1 = "TCP";
            if(s.equals("MS_MODE"))
                s1 = "3";
            if(s.equals("HOST"))
                s1 = "localhost";
            if(s.equals("PORT"))
                s1 = "161";
            if(s.equals("MS_PORT"))
                s1 = "9001";
            if(s.equals("DEVICE_TYPE"))
                s1 = String.valueOf(5);
        }
        return s1;
    }

    /**
     * Runs setupDefaultValue first, so the table model and renderers exist before the table's own
     * properties are set. Each bean has its own try block, so a failure on one is logged and the
     * others are still configured.
     */
    public void setUpProperties()
    {
       setupDefaultValue();

        try
        {
            // 30 is ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED.
            JScrollPane1.setHorizontalScrollBarPolicy(30);
            JScrollPane1.setAutoscrolls(false);
        }
        catch(Exception exception)
        {
            showStatus((new StringBuffer()).append("Exception while setting properties for bean ").append(JScrollPane1).toString(), exception);
        }
        try
        {
            JTable1.setColumnSelectionAllowed(false);
            JTable1.setDragEnabled(false);
            JTable1.setPreferredScrollableViewportSize(new Dimension(450, 400));
            JTable1.setAutoscrolls(false);
        }
        catch(Exception exception1)
        {
            showStatus((new StringBuffer()).append("Exception while setting properties for bean ").append(JTable1).toString(), exception1);
        }
        try
        {
            // Font style 0 is Font.PLAIN and text position 4 is SwingConstants.RIGHT.
            refreshBtn.setFont(new Font("SansSerif", 0, 12));
            refreshBtn.setHorizontalTextPosition(4);
            refreshBtn.setText("Refresh");
        }
        catch(Exception exception2)
        {
            showStatus((new StringBuffer()).append("Exception while setting properties for bean ").append(refreshBtn).toString(), exception2);
        }
        try
        {
            detailBtn.setFont(new Font("SansSerif", 0, 12));
            detailBtn.setHorizontalTextPosition(4);
            detailBtn.setText("Details");
        }
        catch(Exception exception2)
        {
            showStatus((new StringBuffer()).append("Exception while setting properties for bean ").append(detailBtn).toString(), exception2);
        }
    }

    /**
     * Only creates objects and adds nothing to a container, so it must run before setUpGUI; it
     * then registers this panel on the parameter object.
     */
    public void initVariables()
    {
        if(po == null)
            po = new ParameterObject();
        Top = new JPanel();
        JScrollPane1 = new JScrollPane();
        JTable1 = new JTable();
        JPanel2 = new JPanel();
        refreshBtn = new JButton();
        detailBtn = new JButton();
        initializeParameters();
    }

    public void setUpGUI(Container container)
    {
        // The table sits in row 0 of Top and takes the spare space, with fill 1 (BOTH) and weights
        // 0.1. The button strip is row 1 with weighty 0, so only the table grows vertically.
        // Anchor 10 is GridBagConstraints.CENTER.
        container.add(Top, "Center");
        Top.setLayout(new GridBagLayout());	
        
        inset = new Insets(5, 5, 10, 5);
        setConstraints(0, 0, 1, 1, 0.10000000000000001D, 0.10000000000000001D, 10, 1, inset, 0, 0);
        Top.add(JScrollPane1, cons);
        
        //setting jscrollpane: add jtable1
        JScrollPane1.getViewport().add(JTable1);

        inset = new Insets(5, 5, 10, 5);
        // Fill 2 is HORIZONTAL, so the button strip widens with the panel but keeps its height.
        setConstraints(0, 1, 1, 1, 0.10000000000000001D, 0.0D, 10, 2, inset, 0, 0);
        Top.add(JPanel2, cons);
        JPanel2.setLayout(new GridBagLayout());

        inset = new Insets(0, 30, 11, 0);
        // Fill 0 is NONE; the two buttons keep their natural size in columns 1 and 2 of JPanel2,
        // separated by the left insets.
        setConstraints(1, 0, 1, 1, 0.0D, 0.0D, 10, 0, inset, 0, 0);
        JPanel2.add(refreshBtn, cons);

        inset = new Insets(0, 5, 11, 0);
        setConstraints(2, 0, 1, 1, 0.0D, 0.0D, 10, 0, inset, 0, 0);
        JPanel2.add(detailBtn, cons);
    }

    /**
     * Attaches click handlers only; Enter-key handlers are added separately in jbInit, which only
     * the no-argument constructor calls.
     */
    public void setUpConnections()
    {
        refreshBtn_refreshBtn_conn converter_mouseclicked1 = new refreshBtn_refreshBtn_conn(this);
        refreshBtn.addMouseListener(converter_mouseclicked1);
        detailBtn_detailBtn_conn converter_mouseclicked2 = new detailBtn_detailBtn_conn(this);
        detailBtn.addMouseListener(converter_mouseclicked2);
        JTable1_JTable1_conn clickTable = new JTable1_JTable1_conn(this);
        JTable1.addMouseListener(clickTable);
    }

    /**
     * Errors go to standard output only, and nothing is shown to the user.
     */
    public void showStatus(String s)
    {
        System.out.println((new StringBuffer()).append("Internal Error :").append(s).toString());
    }

    public void showStatus(String s, Exception exception)
    {
        System.out.println((new StringBuffer()).append("Internal Error :").append(s).toString());
        exception.printStackTrace();
    }

    /**
     * This form is for standalone use such as main: getParameter falls back to Utility's store,
     * and jbInit adds Enter-key handling for both buttons.
     */
    public ADSLLineInformation()
    {
        init();
        try
        {
            jbInit();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * In the applet form, parameters come from the applet, and no key listeners are added, so only
     * mouse clicks drive the buttons.
     */
    public ADSLLineInformation(Applet applet)
    {
        this.applet = applet;
        init();
    }

    /**
     * Ignored when po is null; both constructors shown run init, which has already created po.
     */
    public void setProperties(Properties properties)
    {
        if(po != null)
            po.setParameters(properties);
    }

    private void initializeParameters()
    {
        if(po != null)
            po.addParameterChangeListener(this);
    }

    /**
     * Unregisters from po so that the store no longer calls back this panel.
     */
    public void destroy()
    {

        if(po != null)
        {
            po.removeParameterChangeListener(this);
        }
        if(tableModel != null)
        {
        	
        }
        if(snmpUtil != null)
        {

        }
  
    }

    /**
     * Replaces the store that getParameter reads first and registers this panel on it.
     */
    public void setParameterObject(ParameterObject pobject)
    {
        this.po = pobject;
        initializeParameters();
    }

    public void parameterChanged(ParameterObject parameterobject)
    {
    }

    public void valueChanged(ListSelectionEvent e) {
	}
    
    /**
     * Must run after init, because it uses the snmpUtil and tableModel created in
     * setupDefaultValue. It builds the detail dialog, gives the dialog a reference back to this
     * panel, disables both buttons and starts the first poll. The buttons are turned back on by
     * the poll thread after the last port.
     */
    public void customInit(Applet applet)
    {
    	detailDlg = new ADSLLineInformationDetailDlg(UIUtil.getFrame(this), "", true);
    	
    	detailDlg.setTitle("ADSL Line Information Detail");
    	
        detailDlg.pack();
        UIUtil.centerWindow(detailDlg);        
        detailDlg.setSize(new Dimension(600, 500));
        
        //向detaildlg传方法
        detailDlg.setParentScreen(this);
        
        //disable the refresh button and detail button
        //when the table is updating
        setBtnState(false);
        
        snmpUtil.setParameterObject(po);
        
        // A non-numeric DEVICE_TYPE makes parseInt throw NumberFormatException here, so the poll
        // never starts and both buttons stay disabled.
        devType = Integer.parseInt(getParameter("DEVICE_TYPE"));

        //下面必须要先判断devType，因为model在使用时必须会用到devtype
        tableModel.refresh();
    } 
    
    /**
     * Both buttons always change together. Disabling them during a poll is what keeps a second
     * refresh or a detail view from starting while rows are still arriving.
     */
    public void setBtnState(boolean e) {
        refreshBtn.setEnabled(e);
        detailBtn.setEnabled(e);
    }

    /**
     * Fixes the layout of the table's eight columns: getColumn(7) below needs the model to report
     * at least eight columns, which it does through columnName. Single selection keeps
     * getSelectedRow meaningful for the Details handlers.
     */
    public  void setupDefaultValue(){
    	snmpUtil = new SNMPUtil(applet);
    	tableModel = new ADSLConfTableModel(this);
        JTable1.setModel(tableModel);
        // The preferred widths sum to 50+40+80+70+200+200+60+60 = 760, the panel's preferred
        // width.
        JTable1.getColumnModel().getColumn(0).setPreferredWidth(50);
        JTable1.getColumnModel().getColumn(1).setPreferredWidth(40);
        JTable1.getColumnModel().getColumn(2).setPreferredWidth(80);
        JTable1.getColumnModel().getColumn(3).setPreferredWidth(70);
        JTable1.getColumnModel().getColumn(4).setPreferredWidth(200);
        JTable1.getColumnModel().getColumn(5).setPreferredWidth(200);
        JTable1.getColumnModel().getColumn(6).setPreferredWidth(60);
        JTable1.getColumnModel().getColumn(7).setPreferredWidth(60);
        

        for(int i = 0; i < JTable1.getTableHeader().getColumnModel().getColumnCount(); i++)
        {
        	
               // One renderer instance per column; each reads its tooltip from the model by column
               // index whenever the header is painted.
               JTable1.getTableHeader().getColumnModel().getColumn(i).setHeaderRenderer(new ADSLLineInformation.TipHeaderCellRenderer(this));
        }
        JTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        
        JTable1.getSelectionModel().addListSelectionListener(this);
        
        JScrollPane1.getViewport().add(JTable1);
        
        for (int i = 0; i < JTable1.getColumnCount(); i++) {         
             JTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        }
    } 
    
    public void setDebug(boolean flag)
    {
        // Static switch on SNMPUtil, so it affects every SNMPUtil user, not only this panel.
        SNMPUtil.setDebug(flag);
    }

    /**
     * Test launcher; close operation 3 is JFrame.EXIT_ON_CLOSE.
     */
    public static void main(String[] args)
    {

    	ADSLLineInformation adslPortInfo = new ADSLLineInformation();
        adslPortInfo.setDebug(true);
        SNMPUtil.initForTest(adslPortInfo);
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(3);
        frame.getContentPane().add(adslPortInfo, "Center");
        frame.pack();
        frame.setVisible(true);
    }

    public void setBusyCursor()
    {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        setCursor(UIUtil.getNormalCursor());
    }

    public String getCapabilities(String s1) {
    	char s2[] = s1.toCharArray();
    	byte s3[] = new byte[s2.length];
    	for (int i = 0 ; i < s2.length ; i++) {
    		s3[i] = (byte)s2[i];
    	}
        return getCapabilities(s3);
    }
    
    /* This method is for obtaining the Capabilities*/
    public  String getCapabilities(byte s[])
    {
        // Each set bit appends its name plus ", ". Worked example: bytes {0x80, 0x00, 0x00, 0x20}
        // set bit 7 of byte 0 and bit 5 of byte 3. That builds "ansit1413,
        // q9925Adsl2PlusPotsNonOverlapped, ", and the trim at the end leaves "ansit1413,
        // q9925Adsl2PlusPotsNonOverlapped". With no named bits set the result is "".
        String capType = "";
        if(s.length != 4)
            return "";
        // Within each byte, bits are tested from the highest to the lowest. The mask 0x80
        // tests bit 7 of the byte. In bytes 2 and 3 that bit maps to empty text, and the mask
        // 0xffffff80 used there never matches after sign extension, which changes nothing.
        // Every other bit test works because the masked value comes out positive.
        if((s[0] & 0x80) > 0)
            capType = (new StringBuffer()).append(capType).append("ansit1413, ").toString();
        if((s[0] & 0x40) > 0)
            capType = (new StringBuffer()).append(capType).append("etsi, ").toString();
        if((s[0] & 0x20) > 0)
            capType = (new StringBuffer()).append(capType).append("q9921PotsNonOverlapped, ").toString();
        if((s[0] & 0x10) > 0)
            capType = (new StringBuffer()).append(capType).append("q9921PotsOverlapped, ").toString();
        if((s[0] & 8) > 0)
            capType = (new StringBuffer()).append(capType).append("q9921IsdnNonOverlapped, ").toString();
        if((s[0] & 4) > 0)
            capType = (new StringBuffer()).append(capType).append("q9921IsdnOverlapped, ").toString();
        if((s[0] & 2) > 0)
            capType = (new StringBuffer()).append(capType).append("q9921TcmIsdnNonOverlapped, ").toString();
        if((s[0] & 1) > 0)
            capType = (new StringBuffer()).append(capType).append("q9921TcmIsdnOverlapped, ").toString();
        if((s[1] & 0x80) > 0)
            capType = (new StringBuffer()).append(capType).append("q9922PotsNonOverlapped, ").toString();
        if((s[1] & 0x40) > 0)
            capType = (new StringBuffer()).append(capType).append("q9922PotsOverlapped, ").toString();
        if((s[1] & 0x20) > 0)
            capType = (new StringBuffer()).append(capType).append("q9922TcmIsdnNonOverlapped, ").toString();
        if((s[1] & 0x10) > 0)
            capType = (new StringBuffer()).append(capType).append("q9922TcmIsdnOverlapped, ").toString();
        if((s[1] & 8) > 0)
            capType = (new StringBuffer()).append(capType).append("q9921TcmIsdnSymmetric, ").toString();
        if((s[1] & 4) > 0)
            capType = (new StringBuffer()).append(capType).append("adslPlusPotsNonOverlapped, ").toString();
        if((s[1] & 2) > 0)
            capType = (new StringBuffer()).append(capType).append("").toString();
        if((s[1] & 1) > 0)
            capType = (new StringBuffer()).append(capType).append("").toString();
        if((s[2] & 0xffffff80) > 0)
            capType = (new StringBuffer()).append(capType).append("").toString();
        if((s[2] & 0x40) > 0)
            capType = (new StringBuffer()).append(capType).append("").toString();
        if((s[2] & 0x20) > 0)
            capType = (new StringBuffer()).append(capType).append("adslPlusPotsOverlapped, ").toString();
        if((s[2] & 0x10) > 0)
            capType = (new StringBuffer()).append(capType).append("").toString();
        if((s[2] & 8) > 0)
            capType = (new StringBuffer()).append(capType).append("").toString();
        if((s[2] & 4) > 0)
            capType = (new StringBuffer()).append(capType).append("").toString();
        if((s[2] & 2) > 0)
            capType = (new StringBuffer()).append(capType).append("q9923Readsl2PotsOverlapped, ").toString();
        if((s[2] & 1) > 0)
            capType = (new StringBuffer()).append(capType).append("q9923Readsl2PotsNonOverlapped, ").toString();
        if((s[3] & 0xffffff80) > 0)
            capType = (new StringBuffer()).append(capType).append("").toString();
        if((s[3] & 0x40) > 0)
            capType = (new StringBuffer()).append(capType).append("").toString();
        if((s[3] & 0x20) > 0)
            capType = (new StringBuffer()).append(capType).append("q9925Adsl2PlusPotsNonOverlapped, ").toString();
        if((s[3] & 0x10) > 0)
            capType = (new StringBuffer()).append(capType).append("q9925Adsl2PlusPotsOverlapped, ").toString();
        if((s[3] & 8) > 0)
            capType = (new StringBuffer()).append(capType).append("q9923Adsl2PotsNonOverlapped, ").toString();
        if((s[3] & 4) > 0)
            capType = (new StringBuffer()).append(capType).append("q9923Adsl2PotsOverlapped, ").toString();
        if((s[3] & 2) > 0)
            capType = (new StringBuffer()).append(capType).append("q9921GspanPlusPotsOverlapped, ").toString();
        if((s[3] & 1) > 0)
            capType = (new StringBuffer()).append(capType).append("q9921GspanPlusPotsNonOverlapped, ").toString();
        // Any non-empty result ends in ", ", so its length is at least 2 and the cut removes
        // exactly that separator.
        if(capType.length() > 1)
            capType = capType.substring(0, capType.length() - 2);
        return capType;
    }

    /* This method is for obtaining the action string */
    public  String getActionString(String s)
    {
        // Maps an action code to a name by exact string match; a null code returns null. Any
        // unlisted code, including one with spaces or leading zeros such as "05", gives "Unknown".
        if(s == null)
            return null;
        Object obj = null;
        String s1;
        if(s.equals("0"))
            s1 = "Startup";
        else
        if(s.equals("5"))
            s1 = "SpectrumReverb";
        else
        if(s.equals("6"))
            s1 = "AnalogLb";
        else
        if(s.equals("7"))
            s1 = "DigitalLb";
        else
        if(s.equals("10"))
            s1 = "AtmLp";
        else
        if(s.equals("26"))
            s1 = "SpectrumMedley";
        else
        if(s.equals("27"))
            s1 = "SpectrumPilot";
        else
        if(s.equals("30"))
            s1 = "SpectrumCMtpr";
        else
        if(s.equals("32"))
            s1 = "SpectrumRMtpr";
        else
        if(s.equals("33"))
            s1 = "HybridLossTest";
        else
        if(s.equals("34"))
            s1 = "RcvLinearityTest";
        else
        if(s.equals("35"))
            s1 = "RcvFilterTest";
        else
        if(s.equals("36"))
            s1 = "RcvPowerPerBinTest";
        else
        if(s.equals("37"))
            s1 = "IdleNoisePerBinTest";
        else
        if(s.equals("38"))
            s1 = "TotalIdleNoiseTest";
        else
        if(s.equals("4134"))
            s1 = "Selt";
        else
        if(s.equals("101"))
            s1 = "Shutdown";
        else
        if(s.equals("102"))
            s1 = "Wakeup";
        else
            s1 = "Unknown";
        return s1;
    }

    /* This method is for obtaining the adminstatus string */
    public  String getAdminStatusString(String s)
    {
        // The number is used directly as an index into MibParams.ifAdminStatusArray. A non-numeric
        // string throws NumberFormatException and an out-of-range number throws
        // ArrayIndexOutOfBoundsException, both raised inside getValueAt.
        if(s == null)
            return null;
        else
            return MibParams.ifAdminStatusArray[Integer.parseInt(s)];
    }

    /* This method is for obtaining the operstatus string */
    public  String getOperStatusString(String s)
    {
        // Same direct indexing as the admin status, into ifOperStatusArray.
        if(s == null)
            return null;
        else
            return MibParams.ifOperStatusArray[Integer.parseInt(s)];
    }
    
    /* This method is for obtaining the linetype string*/
    public  String getLineTypeString(String s)
    {
        // Unlike the other lookups, the value is shifted by one: "1" reads adslLineType[0], so "0"
        // would throw ArrayIndexOutOfBoundsException.
        if(s == null)
            return null;
        else
            return MibParams.adslLineType[Integer.parseInt(s) - 1];
    }
    
    /* This method is for obtaining the linecoding string*/
    public  String getLineCodingString(String s)
    {
        // Indexed directly, without the shift that the line type uses.
        if(s == null)
            return null;
        else
            return MibParams.adslLineCoding[Integer.parseInt(s)];
    }

    //constraint method for setting the layout
    public void setConstraints(int i, int j, int k, int l, double d, double d1, int i1, int j1, 
            Insets insets, int k1, int l1)
    {
        // Copies the eleven arguments into the shared cons in declaration order: gridx, gridy,
        // gridwidth, gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady. Reusing one
        // object works because GridBagLayout copies the constraints when a component is added, so
        // each add must follow its own setConstraints call.
        cons.gridx = i;
        cons.gridy = j;
        cons.gridwidth = k;
        cons.gridheight = l;
        cons.weightx = d;
        cons.weighty = d1;
        cons.anchor = i1;
        cons.fill = j1;
        cons.insets = insets;
        cons.ipadx = k1;
        cons.ipady = l1;
    }

    /**
     * Called only by the no-argument constructor, after init has created the buttons.
     */
    private void jbInit()
        throws Exception
    {
        refreshBtn.addKeyListener(new ADSLConf_Screen_refreshBtn_keyAdapter(this));
        detailBtn.addKeyListener(new ADSLConf_Screen_detailBtn_keyAdapter(this));
    }

    /**
     * Enter-key counterpart of the refresh click handler: it acts only when the button has focus
     * and is enabled, disables both buttons and starts a new poll.
     */
    public void refreshBtn_keyPressed(KeyEvent keyevent)
    {
        if(keyevent.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.hasFocus() && refreshBtn.isEnabled())
        {
        	setBtnState(false);
        	
            setBusyCursor();
            tableModel.refresh();
        }
    }

    /**
     * Opens the dialog for the selected row, or for row 0 when nothing is selected but rows exist;
     * an empty table does nothing. The row position, not a port number, is passed to setPortIndex.
     */
    public void detailBtn_keyPressed(KeyEvent keyevent)
    {
        if(keyevent.getKeyCode() == KeyEvent.VK_ENTER && detailBtn.hasFocus() && detailBtn.isEnabled())
        {
        	
        	if (!detailBtn.isEnabled()) {
        		return;
        	}
    		int pos = JTable1.getSelectedRow();
    		int count = JTable1.getRowCount();
    		
            if(pos >= 0)	{
            	
            	detailDlg.setPortIndex(pos);
            	detailDlg.setVisible(true);
            	
            }
            else if(count > 0){
            	
            	
            	detailDlg.setPortIndex(0);
            	detailDlg.setVisible(true);
            	
            }
        }
    }
    
   
    /**
     * Header renderer that returns itself, reconfigured for each column, showing the column name
     * centered (alignment 0) in plain 12-point SansSerif.
     */
    static class TipHeaderCellRenderer extends JLabel
		implements TableCellRenderer
	{

	    private final ADSLLineInformation owner;

		public TipHeaderCellRenderer(ADSLLineInformation owner)
        {
            this.owner = owner;
        }

        public Component getTableCellRendererComponent(JTable jtable, Object value, boolean flag, boolean flag1, 
                int i, int j)
        {
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            setFont(new Font("SansSerif", 0, 12));
            setText(value.toString());
            setHorizontalAlignment(0);
            // Columns whose tip is null (Port and the two transmission-mode columns) get no
            // tooltip, since a null tooltip text turns the tooltip off.
            setToolTipText(owner.tableModel.getTipText(j));
            return this;
        }


    }
    
    static class refreshBtn_refreshBtn_conn extends MouseAdapter
        implements Serializable
    {

        public void mouseClicked(MouseEvent mouseevent)
        {
        	// During a running poll both buttons are disabled, so this check makes a click do
        	// nothing until the poll completes.
        	if(owner.refreshBtn.isEnabled()) {
        		owner.setBtnState(false);
        		
	            owner.setBusyCursor();
	            owner.tableModel.refresh();
        	}
        }

        refreshBtn_refreshBtn_conn(ADSLLineInformation owner)
        {
            this.owner = owner;
        }

        private final ADSLLineInformation owner;
    }

    static class detailBtn_detailBtn_conn extends MouseAdapter
	implements Serializable
	{
    	detailBtn_detailBtn_conn(ADSLLineInformation owner)
        {
            this.owner = owner;
        }

    		/**
    		 * Same rule as detailBtn_keyPressed: the selected row, else row 0 if the table has
    		 * rows, else nothing.
    		 */
    		public void mouseClicked(MouseEvent mouseevent)
    		{
    			if (!owner.detailBtn.isEnabled()) {
    				return;
    			}
    			int pos = owner.JTable1.getSelectedRow();
	    		int count = owner.JTable1.getRowCount();
	    		
	            if(pos >= 0)	{
	            	
	            	owner.detailDlg.setPortIndex(pos);
	            	owner.detailDlg.setVisible(true);
	            	
	            }
	            else if(count > 0){
	            	
	            	
	            	owner.detailDlg.setPortIndex(0);
	            	owner.detailDlg.setVisible(true);
	            	
	            }
    		}
   		
   	    private final ADSLLineInformation owner;
	}

    
    /**
     * Opens the detail dialog for the row under the pointer rather than the selected row.
     */
    static class JTable1_JTable1_conn extends MouseAdapter
    	    implements Serializable
    	{

    	    public void mouseClicked(MouseEvent mouseevent)
    	    {
    	    	// This handles a double-click only while detailBtn is enabled, which means not
    	    	// during a poll. rowAtPoint returns -1 below the last row, and then no dialog
    	    	// opens.
    	    	if(mouseevent.getClickCount() >= 2 && owner.detailBtn.isEnabled()) {
    	    		int p = owner.JTable1.rowAtPoint(mouseevent.getPoint());
    	    		if(p < 0)
    	    			return;
    	    		owner.detailDlg.setPortIndex(p);
    	    		owner.detailDlg.setVisible(true);
    	    		
    	    		
    	    	}
    	            
    	    }

    	    JTable1_JTable1_conn(ADSLLineInformation owner)
    	    {
    	        this.owner = owner;
    	    }

    	    private final ADSLLineInformation owner;
    	}
    
    /*Table Tablemodel*/
    static class ADSLConfTableModel
		extends AbstractTableModel
        	implements Runnable {

	    /**
	     * A row is "Port n" followed by one value per OID, so OID prefix j fills column j+1. The
	     * order of oidList must therefore stay aligned with columnName and with the cases in
	     * getValueAt. oidGroup is allocated once and refilled for each port.
	     */
	    public ADSLConfTableModel(ADSLLineInformation owner) {
	        columnName = null;
	        tipText = null;
	        oidList = null;
	        oidGroup = null;
	        db = new Vector();
	        thisThread = null;
	        columnName = new String[] { "Port",
	        							"Line Coding", 
	        							"Line Type",
	        							"Action","The transmission mode that the ATU-C is capable of supporting",
		                                "The transmission mode of the ATU-C",
		                                "Admin Status","Operational Status"
		                              };
	        tipText = new String[] { 
	        						 null,
									"Coding type used on ADSL line." ,
									"ADSL physical line entity type,it define whether and how the line is channelized." ,
									"Allows actions on a line basis.",
			   						null,
			    					null,
			    					"The desired state of the interface",
			    					"The current operational state of the interface"	
	        						};
            String temp = ".1.3.6.1.2.1.10.94.1.1.1.1.";
            oidList = new String[]
            {
             	temp + "1.", 
             	temp + "2.", 
             	".1.3.6.1.4.1.3646.1300.8.1.2.10.1.1.", 
             	".1.3.6.1.4.1.3646.1300.8.1.2.10.1.4.",
             	".1.3.6.1.4.1.3646.1300.8.1.2.10.1.5.",			
            	".1.3.6.1.2.1.2.2.1.7.", 				//adminstatus
            	".1.3.6.1.2.1.2.2.1.8." 				//operstatus
            	};
            oidGroup = new SnmpOID[oidList.length];
            this.owner = owner;
	    }

	    public String getTipText(int i)
	    {
	        return tipText[i];
	    }

	    public int getRowCount()
	    {
	        int i = 0;
	        // Locks db so that the count is read consistently while the poll thread appends rows.
	        synchronized(db)
	        {
	            i = db.size();
	        }
	        return i;
	    }

	    public int getColumnCount()
	    {
	        return columnName.length;
	    }

	    public Object getValueAt(int i, int j)
	    {
	        // Reads the raw string under the lock, then converts it outside the lock with the
	        // owner helper for that column; column 0 ("Port n") is returned as stored. Conversion
	        // runs on every call, so a malformed value throws while the table paints rather than
	        // during the poll.
	        Object s = null;
	        synchronized(db)
	        {
	            s = (String)((Vector)db.get(i)).get(j);
	        }
	        switch(j) {
	        case 1: 
	        	s = owner.getLineCodingString((String)s);
	        	break;
	        case 2:
	        	s = owner.getLineTypeString((String)s);
	        	break;
	        case 3:
	        	s = owner.getActionString((String)s);
	        	break;
	        case 4:
	        	s = owner.getCapabilities((String)s);
	        	break;
	        case 5:
	        	s = owner.getCapabilities((String)s);
	        	break;
	        case 6:
	            s = owner.getAdminStatusString((String)s);
		    	break;
	        case 7:
	        	s = owner.getOperStatusString((String)s);
	        	break;
	        }       
	        return s;
	    }

        public Class getColumnClass(int i)
        {
        	// Every entry of columnName is a String, so this reports String.class for every
        	// column.
        	return columnName[i].getClass();
        }
	    public String getColumnName(int i)
	    {
	        return columnName[i];
	    }

	    public void refresh()
	    {
			// Clears the rows before starting the new poll, so the table refills one port at a
			// time from empty.
			synchronized(db) {
				db.clear();
			}
            owner.JTable1.revalidate();
	    	start();
	    }

    	public void start()
    	{
    		// Only one poll thread is kept: a previous thread that is still alive is stopped
    		// before a new one is created and started.
    		if(thisThread != null && thisThread.isAlive())
    		{
    			thisThread.stop();
    		}
    		thisThread = null;
    		thisThread = new Thread(this);
    		thisThread.start();
   	    }

    	public void run()
    	{
           // Polls ports 1 to 48 in order, and a fetched row is appended with both counters reset.
           // A timeout ends the poll at once: the cursor is restored, a message box is shown, and
           // only the refresh button is re-enabled before returning. A no-such-object error moves
           // on to the next port, and other failures query the same port again.
           int i = 1;
           int retryCount = 1;
           int timeoutCount = 1;

    	   owner.setBusyCursor();
    	   while (i <= owner.TOTAL_ADSL) {
               Vector row = getRowFromDevice(i);
               if (null != row) {
                   synchronized (db) {
                       db.add(row);
                   }
                   owner.JTable1.revalidate();
                   i++;
                   timeoutCount = 1;
                   retryCount = 1;
                   continue;
               }
               if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) { //timeout
                   if (timeoutCount > 0) {
                       owner.setNormalCursor();
                       SNMPUtil.showStatus(UIUtil.getWindow(owner.Top), "QUERY Result", "Time out. Maybe device is unreachable or SNMP community is read only.", 0);
                       owner.refreshBtn.setEnabled(true);
                       return ;
                   }
                   timeoutCount++;
                   continue;
               }
               if (owner.snmpUtil.getLastErrorCode() == SNMPUtil.NOSUCHVARIABLE) {//no such object
                   i++;
                   retryCount = 1;
               }
               // give up on this port after repeated failures
               if (retryCount > 3) {
                   i++;
                   retryCount = 1;
                   continue;
               }
               // Trace for a port that keeps failing with other errors: the first three failures
               // raise retryCount from 1 to 4. On the fourth failure retryCount > 3 holds, so the
               // port is skipped after four queries in all.
               retryCount++;
           }
           // Reached only after the loop has moved past port 48, so both buttons come back on
           // here.
           owner.setBtnState(true);
           owner.setNormalCursor();
       }
       
       public Vector getRowFromDevice(int index) {
           
       	// Builds one OID per column by appending the interface index that AMAIndexUtil derives
       	// from the port number and devType, then fetches all seven values in one multi-variable
       	// query. It returns null when the query result or any variable is null, and run then reads
       	// snmpUtil's last error code to decide the next step. Otherwise it returns an eight-entry
       	// row that starts with "Port " + index.
       	Vector row = new Vector();
           for(int j = 0; j < oidList.length; j++)
           {
           	
           	//根据获取的型号，转换为不同的ifindex
           	
               oidGroup[j] = new SnmpOID(oidList[j] +AMAIndexUtil.getDslIfIndexByLinePortIndex(index, owner.devType));
           		
           }
           Object obj = owner.snmpUtil.queryValues(oidGroup, SNMPUtil.QUERY_TYPE_MULTI);
           if(obj == null) {
               return null;
           }           
           SnmpVar subRow[] = (SnmpVar[])obj;
           row.add("Port " + index);
           for(int j = 0; j < subRow.length; j++) {
               if(subRow[j] == null) {
                   return null;
               }
               row.add(subRow[j].toString());
           }
           return row;   		
    	}
    	
    	 private String columnName[];
    	 private String tipText[];
    	 private String oidList[];
    	 private SnmpOID oidGroup[];
    	 /**
    	  * Rows of raw strings, one Vector per port, guarded by synchronizing on this Vector
    	  * itself.
    	  */
    	 private Vector db;
    	 /**
    	  * The current poll thread, replaced on each start.
    	  */
    	 private Thread thisThread;
    	 private final ADSLLineInformation owner;
  
	}


}
