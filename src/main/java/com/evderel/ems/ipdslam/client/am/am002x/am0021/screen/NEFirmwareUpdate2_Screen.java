/*
 * Swing panel that uploads a firmware image to a network element through a remote API, and reads
 * or sets its boot partitions over SNMP. Browse parses the first 33 bytes of the chosen file into
 * model, type and version fields. Upgrade checks those fields and the FTP login, opens a modal
 * progress dialog holding jPanel9, and runs run() on a worker thread that reads the file and calls
 * firmwareUpgrade while a ProgressThread moves the bar. QueryThread fills the current and next
 * boot partition fields. The Change dialog holding jPanel10 sets the next partition by SNMP, with
 * the outcome delivered to setResult.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.RemoteAPIInterface;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;

/** NE upgrade use ftp
 */
public class NEFirmwareUpdate2_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
{
    transient int counter = 0;

    Applet applet = null;
    /**
     * Receives the connection parameters in setProperties and is handed to miniDslamUtil there.
     */
    ParameterObject po = new ParameterObject();

    /**
     * Created in jbInit with this panel as its config result listener, so the outcome of each SNMP
     * set made in jButton5_actionPerformed arrives in setResult.
     */
    SNMPUtil miniDslamUtil = null;
    /**
     * Set by setProperties; run() reads HOST, IS_REMOTE and REMOTE_ID from it, so it must be set
     * before an upgrade starts.
     */
    Properties props = null;
    /**
     * Built on the first Upgrade click and reused on later clicks; its content pane is jPanel9.
     */
    JDialog upgradeProgressDlg = null;

    JPanel jPanel1 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    TitledBorder titledBorder2;
    Border border3;
    TitledBorder titledBorder3;
    JPanel jPanel4 = new JPanel();
    JButton jButton1 = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JPasswordField jPasswordField1 = new JPasswordField();
    JLabel jLabel3 = new JLabel();
    JTextField jTextField2 = new JTextField();
    JButton jButton2 = new JButton();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    JLabel jLabel4 = new JLabel();
    JPanel jPanel5 = new JPanel();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JPanel jPanel7 = new JPanel();
    GridBagLayout gridBagLayout6 = new GridBagLayout();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JPanel jPanel8 = new JPanel();
    GridBagLayout gridBagLayout7 = new GridBagLayout();
    JComboBox jComboBox2 = new JComboBox();
    JTextField jTextField3 = new JTextField();
    /**
     * Not placed in this panel; it becomes the content pane of the upgrade progress dialog.
     */
    JPanel jPanel9 = new JPanel();
    GridBagLayout gridBagLayout8 = new GridBagLayout();
    JLabel jLabel8 = new JLabel();
    /**
     * Shows upgrade progress on the 0 to 70 scale set in jButton1_actionPerformed; both run() and
     * ProgressThread write to it.
     */
    JProgressBar jProgressBar1 = new JProgressBar();
    JTextField jTextField4 = new JTextField();
    JButton jButton4 = new JButton();
    /**
     * Not placed in this panel either; jButton4_actionPerformed puts it into a new modal dialog
     * for choosing the next boot partition.
     */
    JPanel jPanel10 = new JPanel();
    JLabel jLabel9 = new JLabel();
    JTextField jTextField5 = new JTextField();
    JLabel jLabel10 = new JLabel();
    JComboBox jComboBox3 = new JComboBox();
    JPanel jPanel11 = new JPanel();
    JPanel jPanel12 = new JPanel();
    JButton jButton5 = new JButton();
    JButton jButton6 = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    GridBagLayout gridBagLayout9 = new GridBagLayout();
    JPanel jPanel13 = new JPanel();
    JTextField jTextField6 = new JTextField();
    JLabel jLabel11 = new JLabel();
    JTextField jTextField7 = new JTextField();
    JLabel jLabel12 = new JLabel();
    JTextField jTextField8 = new JTextField();


    /**
     * Builds the components without an applet, so miniDslamUtil is created with a null applet; any
     * exception from jbInit is only printed.
     */
    public NEFirmwareUpdate2_Screen()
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
     * Stores the applet before calling jbInit, because jbInit passes it to the SNMPUtil it
     * creates.
     */
    public NEFirmwareUpdate2_Screen(Applet applet)
    {
        try
        {
            this.applet = applet;
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Standalone launcher that shows the screen in an 800x600 frame, which exits the JVM when it
     * is closed.
     */
    public static void main(String[] args)
    {
        NEFirmwareUpdate2_Screen screen = new NEFirmwareUpdate2_Screen();
        JFrame frame = new JFrame();
        frame.setTitle("Firmware Update");
        frame.setSize(800, 600);
        frame.getContentPane().add(screen);

        frame.setDefaultCloseOperation(frame.EXIT_ON_CLOSE);

        frame.setVisible(true);

        SNMPUtil.initForTest(screen);

        frame.show();

    }

    /**
     * Builds the layout. jPanel5 stacks the FTP login, local file and boot partition panels in
     * grid rows 1, 2 and 4, and the Upgrade button sits in the south strip. jPanel9 and jPanel10
     * are set up here but only shown later inside dialogs.
     */
    void jbInit() throws Exception
    {

        border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border1,"FTP Login");
        border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder2 = new TitledBorder(border2,"Local Firmware File");
        border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder3 = new TitledBorder(border3,"NE Boot Partition");
        this.setLayout(borderLayout1);
        jPanel1.setLayout(gridBagLayout1);
        jPanel1.setBorder(titledBorder1);
        jPanel2.setBorder(titledBorder2);
        jPanel2.setLayout(gridBagLayout3);
        jPanel3.setBorder(titledBorder3);
        jPanel3.setLayout(gridBagLayout4);
        jButton1.setText("Upgrade");
        // Each button gets a key adapter as well as an action adapter, so releasing Enter on a
        // focused button triggers it through the keyReleased handlers below.
        jButton1.addKeyListener(new NEFirmwareUpdate2_Screen_jButton1_keyAdapter(this));
        jButton1.addActionListener(new NEFirmwareUpdate2_Screen_jButton1_actionAdapter(this));
        jLabel1.setText("User Name:  ");
        jLabel2.setText("Password:  ");
        jTextField1.setMinimumSize(new Dimension(200, 22));
        jTextField1.setPreferredSize(new Dimension(200, 22));
        jTextField1.setText("");
        jPasswordField1.setMinimumSize(new Dimension(200, 24));
        jPasswordField1.setPreferredSize(new Dimension(200, 24));
        jPasswordField1.setText("");
        jLabel3.setText("File Name: ");
        jButton2.setText("Browser");
        jButton2.addKeyListener(new NEFirmwareUpdate2_Screen_jButton2_keyAdapter(this));
        jButton2.addActionListener(new NEFirmwareUpdate2_Screen_jButton2_actionAdapter(this));
        jTextField2.setMinimumSize(new Dimension(200, 22));
        jTextField2.setPreferredSize(new Dimension(200, 22));
        // Read-only, because the path is set only by the Browse chooser in
        // jButton2_actionPerformed.
        jTextField2.setEditable(false);
        jTextField2.setText("");
        jLabel4.setText("Firmware Type: ");
        jPanel5.setLayout(gridBagLayout5);
        jPanel6.setLayout(gridBagLayout2);
        jPanel7.setLayout(gridBagLayout6);
        jLabel5.setText("Backup & Restore Partition: ");
        jLabel6.setText("Current Boot Partition: ");
        jLabel7.setMaximumSize(new Dimension(200, 16));
        jLabel7.setMinimumSize(new Dimension(200, 16));
        jLabel7.setText("Next Time Boot Partition: ");
        jPanel8.setLayout(gridBagLayout7);
        jTextField3.setMinimumSize(new Dimension(200, 22));
        jTextField3.setPreferredSize(new Dimension(200, 22));
        // The current and next boot partition fields are read-only and are filled by QueryThread.
        jTextField3.setEditable(false);
        jTextField3.setText("");
        jComboBox2.setMinimumSize(new Dimension(200, 22));
        jComboBox2.setPreferredSize(new Dimension(200, 22));
        jPanel9.setLayout(gridBagLayout8);
        jLabel8.setText("Upgrading...");
        jProgressBar1.setMaximumSize(new Dimension(32767, 20));
        jProgressBar1.setMinimumSize(new Dimension(100, 20));
        jProgressBar1.setPreferredSize(new Dimension(150, 20));
        jTextField4.setMinimumSize(new Dimension(200, 22));
        jTextField4.setPreferredSize(new Dimension(200, 22));
        jTextField4.setEditable(false);
        jTextField4.setText("");
        jButton4.setText("Change");
        jButton4.addKeyListener(new NEFirmwareUpdate2_Screen_jButton4_keyAdapter(this));
        jButton4.addActionListener(new NEFirmwareUpdate2_Screen_jButton4_actionAdapter(this));
        jLabel9.setText("Next Time Boot Partition: ");
        jLabel10.setText("Current Boot Partition: ");
        jButton5.setText("OK");
        jButton5.addKeyListener(new NEFirmwareUpdate2_Screen_jButton5_keyAdapter(this));
        jButton5.addActionListener(new NEFirmwareUpdate2_Screen_jButton5_actionAdapter(this));
        jButton6.setText("Cancel");
        jButton6.addKeyListener(new NEFirmwareUpdate2_Screen_jButton6_keyAdapter(this));
        jButton6.addActionListener(new NEFirmwareUpdate2_Screen_jButton6_actionAdapter(this));
        jPanel10.setDebugGraphicsOptions(0);
        jPanel10.setLayout(borderLayout2);
        jPanel11.setLayout(gridBagLayout9);
        jTextField5.setMinimumSize(new Dimension(100, 22));
        jTextField5.setPreferredSize(new Dimension(100, 22));
        jTextField5.setEditable(false);
        jTextField5.setText("");
        jComboBox3.setMinimumSize(new Dimension(100, 22));
        jComboBox3.setPreferredSize(new Dimension(100, 22));
        jLabel11.setText("NE Model: ");
        jLabel12.setText("Firmware Version: ");
        // The model, type and version fields are read-only; jButton2_actionPerformed fills them
        // from the file header, and jButton1_actionPerformed checks them before an upgrade.
        jTextField7.setMinimumSize(new Dimension(200, 22));
        jTextField7.setPreferredSize(new Dimension(200, 22));
        jTextField7.setEditable(false);
        jTextField7.setText("");
        jTextField6.setMinimumSize(new Dimension(200, 22));
        jTextField6.setPreferredSize(new Dimension(200, 22));
        jTextField6.setEditable(false);
        jTextField6.setText("");
        jTextField8.setMinimumSize(new Dimension(200, 22));
        jTextField8.setPreferredSize(new Dimension(200, 22));
        jTextField8.setEditable(false);
        jTextField8.setText("");
        jPanel1.add(jPanel6, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 150, 0, 0), 0, 0));
        jPanel6.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 0, 0));
        jPanel6.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
        jPanel6.add(jPasswordField1, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
        jPanel6.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
        jPanel7.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel7.add(jTextField2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
        jPanel7.add(jButton2, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        jPanel7.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel7.add(jTextField6, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
        jPanel7.add(jLabel11, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel7.add(jTextField7, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
        jPanel7.add(jLabel12, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel7.add(jTextField8, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
        jPanel5.add(jPanel3, new GridBagConstraints(0, 4, 2, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(jPanel8, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 150, 0, 0), 0, 0));
        jPanel5.add(jPanel2, new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jPanel7, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 150, 0, 0), 0, 0));
        jPanel5.add(jPanel1, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel8.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
        jPanel8.add(jLabel6, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel8.add(jLabel7, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel8.add(jComboBox2, new GridBagConstraints(1, 0, 1, 2, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
        jPanel8.add(jTextField3, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
        jPanel8.add(jTextField4, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
        jPanel8.add(jButton4, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
        this.add(jPanel4, BorderLayout.SOUTH);
        jPanel4.add(jButton1, null);
        this.add(jPanel5, BorderLayout.CENTER);
        jPanel9.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 10), 0, 0));
        jPanel9.add(jProgressBar1, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));
        jPanel10.add(jPanel11, BorderLayout.CENTER);
        jPanel11.add(jComboBox3, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
        jPanel11.add(jLabel10, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel11.add(jLabel9, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel11.add(jTextField5, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
        jPanel10.add(jPanel12, BorderLayout.SOUTH);
        jPanel12.add(jButton5, null);
        jPanel12.add(jButton6, null);
        // Item order matters: jButton5_actionPerformed sends the selected index plus one, so the
        // first item maps to 1 and the second to 2. These are the same codes that QueryThread
        // turns back into OpCodeA and OpCodeB.
        jComboBox2.addItem("opCodeA:");
        jComboBox2.addItem("opCodeB:");
        jComboBox3.addItem("opCodeA:");
        jComboBox3.addItem("opCodeB:");
        // Must run after applet is set, because the utility is built from it; registering this
        // panel as the listener routes SNMP set results to setResult.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);

        // Set the Font for all the components so they have the same
        // font as the look and feel
        UIUtil.setAllComponentFont(this);
        // jPanel10 is not inside this panel's component tree, so it needs its own font pass.
        UIUtil.setAllComponentFont(jPanel10);


    }

    public void setBusyCursor()
    {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor()
    {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Stores the properties for run() and loads them into the parameter object that miniDslamUtil
     * uses for its SNMP calls.
     */
    public void setProperties(Properties props)
    {
        this.props = props;
        po.setParameters(props);
        miniDslamUtil.setParameterObject(po);
    }

    /**
     * Ignores its argument and starts a QueryThread, so the partition fields are filled off the
     * event thread.
     */
    public void customInit(Applet applet)
    {

        QueryThread qt = new QueryThread(this );
        qt.start();

    }

    public void destroy()
    {
        miniDslamUtil.releaseResources();
    }

    /**
     * Handles the result of the SNMP set sent by the Change dialog's OK button. On failure it
     * reports either a timeout or the single result, and leaves the dialog open. On success it
     * hides the window holding jPanel10 and starts a QueryThread, so the partition fields show the
     * new value. Both paths restore the normal cursor that jButton5_actionPerformed made busy.
     */
    public void setResult(ConfigResultEvent event)
    {
        Vector result = SNMPUtil.getConfigResult(event);

        if (!SNMPUtil.isConfigSuccess(result))
        {
            if (SNMPUtil.isTimeOut(result))
            {
                SNMPUtil.showStatus(UIUtil.getWindow(this), "Configuration Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
            }
            else
            {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }
            setNormalCursor();
        }
        else
        {
            Container topFrame = jPanel10.getParent();
            // Walks up the parents to the first JDialog or JFrame, which is the Change dialog that
            // holds jPanel10.
            while(!(topFrame instanceof JDialog) && !(topFrame instanceof JFrame) )
                 topFrame = topFrame.getParent();
            topFrame.setVisible(false);
            QueryThread qt = new QueryThread( this );
            qt.start();
            setNormalCursor();
        }
    }
    /**
     * Worker body started from jButton1_actionPerformed while the modal progress dialog blocks the
     * event thread. It reads the whole file into memory and builds the parameter set for
     * firmwareUpgrade. On success and in both exception branches it hides the progress dialog,
     * which lets the blocked setVisible call in jButton1_actionPerformed return.
     */
    public void run()
    {
       // Created first so the early exits can call stopRun, but only started once the file has
       // been read.
       ProgressThread pt = new ProgressThread(this);

       String strFileName = jTextField2.getText();
       try
       {

          // Values 1 and 2 mark the start and the end of the file read; ProgressThread carries on
          // from 4.
          jProgressBar1.setValue(1);

          if ((strFileName == null) || (strFileName.equals("")))
          {
              Container topFrame = jPanel9.getParent();
              while(!(topFrame instanceof JDialog) && !(topFrame instanceof JFrame) )
                   topFrame = topFrame.getParent();
              topFrame.setVisible(false);

              JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "File name is empty, please input file name before upgrade! ",
                                            "Upgrade Firmware", JOptionPane.DEFAULT_OPTION,
                                            JOptionPane.WARNING_MESSAGE, null);
              pt.stopRun();
              return;
          }

          File firmwareFile = new File(strFileName);
          // The buffer is sized from the file length, so the whole image is held in memory. A
          // length above Integer.MAX_VALUE wraps in the int cast, and a negative size makes the
          // allocation throw into the generic failure branch.
          byte[] imageSegment = new byte[(int) firmwareFile.length()];
          FileInputStream fs = new FileInputStream(firmwareFile);
          int readed = -1;
          // Reads repeat until the array is full or the stream ends. The code only tests
          // for -1, which is what an empty file gives.
          readed = fs.read(imageSegment);
          int total = readed;
          while (readed != -1 && total < imageSegment.length)
          {
              int n = fs.read(imageSegment, total, imageSegment.length - total);
              if (n == -1)
                  break;
              total += n;
          }
          fs.close();
          jProgressBar1.setValue(2);

          if (readed == -1)
          {
              pt = null;
              return;
          }
          // The remote interface and the host are looked up before the progress thread starts; a
          // failure here is reported by the exception branches below.
          RemoteAPIInterface remoteAPI = ClientAPIUtil.getRemoteAPIInterface();
          String strAddress = props.getProperty("HOST");
          pt.start();
          Properties paras = new Properties();
          paras.setProperty("HOST", strAddress);
          paras.setProperty("Username", jTextField1.getText());
          paras.setProperty("Password", String.valueOf(jPasswordField1.getPassword()));
          // Maps the type text set by jButton2_actionPerformed to the Fwtype code sent to the
          // server, and any other text leaves Fwtype unset. For example, "Line board firmware"
          // sends MLA2022FW.
          if ( jTextField6.getText().equals("Network board firmware"))
              paras.setProperty("Fwtype", "AM0021");
          else if ( jTextField6.getText().equals("Line board boot code"))
              paras.setProperty("Fwtype", "MLA2022BR");
          else if ( jTextField6.getText().equals("Line board firmware"))
              paras.setProperty("Fwtype", "MLA2022FW");
          // Sends the selected item text exactly as shown, for example opCodeA: with the colon.
          paras.setProperty("BackupPartition", jComboBox2.getSelectedItem().toString());
          // Properties rejects null values, so props must contain IS_REMOTE and REMOTE_ID;
          // otherwise these calls throw into the generic failure branch.
          paras.setProperty("IS_REMOTE", props.getProperty("IS_REMOTE"));
          paras.setProperty("REMOTE_ID", props.getProperty("REMOTE_ID"));

          // Blocks this worker until the server call returns, while ProgressThread keeps moving
          // the bar on its own thread.
          remoteAPI.firmwareUpgrade(paras, imageSegment);
          pt.stopRun();

          // Walks up from jPanel9 to the progress dialog, then hides it before the success message
          // is shown.
          Container topFrame = jPanel9.getParent();
          while(!(topFrame instanceof JDialog) && !(topFrame instanceof JFrame) )
               topFrame = topFrame.getParent();

          topFrame.setVisible(false);
          JOptionPane.showMessageDialog(this, "Upgrade Success! You should wait for 2 minutes and then reset NE to" +
                                                                            " let firmware take effect.", "Upgrade Firmware", JOptionPane.INFORMATION_MESSAGE);
       }
       catch (RemoteException ex) {
          Container topFrame = jPanel9.getParent();
          while(!(topFrame instanceof JDialog) && !(topFrame instanceof JFrame) )
               topFrame = topFrame.getParent();

          topFrame.setVisible(false);

           // Everything up to and including the first "java.rmi.RemoteException:" prefix is
           // dropped from the message; a message without the prefix is shown whole. A null
           // message throws here.
           String com1 = "java.rmi.RemoteException:";
           String str = ex.getMessage();
           int i = str.indexOf(com1);
           // For example, "nested: java.rmi.RemoteException: Bad login" becomes " Bad login", with
           // the leading space kept.
           str = str.substring(i < 0 ? 0 : i+com1.length());
           setNormalCursor();
           JOptionPane.showMessageDialog(this, str, "NE Firmware Upgrade", JOptionPane.WARNING_MESSAGE);
           pt.stopRun();
           return;
       }
       catch (Exception ex)
       {
           // Any other failure, such as an unreadable file or a missing property, is shown as
           // "Upgrade Fail: " followed by the exception message.
           Container topFrame = jPanel9.getParent();
           while(!(topFrame instanceof JDialog) && !(topFrame instanceof JFrame) )
                topFrame = topFrame.getParent();

           topFrame.setVisible(false);

           JOptionPane.showMessageDialog(this, "Upgrade Fail: " + ex.getMessage(), "Upgrade Firmware", JOptionPane.ERROR_MESSAGE);
           pt.stopRun();
           return;
       }
       pt = null;
    }

    /**
     * Browse handler: lets the user pick one file, starting in the working directory, then reads
     * its first 33 bytes to fill the NE model, firmware type and version fields. A read failure or
     * an unrecognised header sets all three fields to Unknown, which the Upgrade checks then
     * reject.
     */
    void jButton2_actionPerformed(ActionEvent e)
    {
        JFileChooser chooser = new JFileChooser();
        chooser.setCurrentDirectory(new File("."));
        chooser.setFileSelectionMode(
        JFileChooser.FILES_ONLY);
        int result = chooser.showOpenDialog(this);
        if (result == JFileChooser.APPROVE_OPTION)
        {
            String strFileName = chooser.getSelectedFile().getPath();
            jTextField2.setText(strFileName);
            // read the firmware header to find model, type and version
             try
             {
               // 33 bytes covers the longest field read below: 13 bytes starting at offset 20 end
               // at offset 32.
               byte[] imageSegment = new byte[33];
               if ((strFileName == null) || (strFileName.equals("")))
                   return;

               File firmwareFile = new File(strFileName);
               FileInputStream fs = new FileInputStream(firmwareFile);

               int readed = -1;
               readed = fs.read(imageSegment);
               fs.close();
               // A first read that yields fewer than 33 bytes, including -1 for an empty file,
               // falls through to the Unknown branch.
               if ( readed >= 33)
               {
                  String stmp = new String( imageSegment);
                  // Bytes 4 to 9 hold a six-character type tag, which is compared with AM0021.
                  byte[] ftpyp = new byte[6];
                  for ( int i = 0 ; i < ftpyp.length; i++)
                  {
                      ftpyp[i] = imageSegment[i+4];
                  }
                  String stmp2 = new String( ftpyp);
                  System.out.println(stmp2);
                  if ( stmp2.equals("AM0021")) // NE firmware
                  {
                      jTextField7.setText("AM0021 NE");
                      jTextField6.setText("Network board firmware");
                      // For this type, the version is the six bytes at offsets 20 to 25.
                      byte[] ftpjxj = new byte[6];
                      for ( int i = 0 ; i < ftpjxj.length; i++)
                      {
                          ftpjxj[i] = imageSegment[i+20];
                      }
                      String stmp3 = new String( ftpjxj);
                      jTextField8.setText(stmp3);
                  }
                  else
                  {
                      // Other images carry a nine-character tag in bytes 4 to 12, so the six bytes
                      // already compared are only its prefix.
                      byte[] lineboardbootcodes = new byte[9];
                      for ( int i = 0 ; i < lineboardbootcodes.length; i++)
                      {
                          lineboardbootcodes[i] = imageSegment[i+4];
                      }
                      String stmp4 = new String( lineboardbootcodes);
                      if ( stmp4.equals("MLA2021BR")) // line board boot code
                      {
                          jTextField7.setText("AM0021 NE");
                          jTextField6.setText("Line board boot code");
                          // Boot code takes a five-byte version at offsets 20 to 24.
                          byte[] jxj = new byte[5];
                          for ( int i = 0 ; i < jxj.length; i++)
                          {
                              jxj[i] = imageSegment[i+20];
                          }
                          String stmp5 = new String( jxj);
                          jTextField8.setText(stmp5);
                      }
                      else if ( stmp4.equals("MLA2021FW")) // line board firmware
                      {
                          jTextField7.setText("AM0021 NE");
                          jTextField6.setText("Line board firmware");
                          // Line board firmware takes a thirteen-byte version at offsets 20 to 32,
                          // the last byte of the buffer.
                          byte[] jxj = new byte[13];
                          for ( int i = 0 ; i < jxj.length; i++)
                          {
                              jxj[i] = imageSegment[i+20];
                          }
                          String stmp5 = new String( jxj);
                          jTextField8.setText(stmp5);
                      }
                      else
                      {
                          jTextField6.setText("Unknown");
                          jTextField7.setText("Unknown");
                          jTextField8.setText("Unknown");
                      }

                  }

               }
               else
               {
                   jTextField6.setText("Unknown");
                   jTextField7.setText("Unknown");
                   jTextField8.setText("Unknown");
               }

            }
            catch(Exception ex)
            {
                 jTextField6.setText("Unknown");
                 jTextField7.setText("Unknown");
                 jTextField8.setText("Unknown");
                 ex.printStackTrace();
            }
        }
    }

    /**
     * Upgrade handler. It checks, in order, that a file is chosen, that model, type and version
     * were recognised, and that the FTP user name and password are at most 16 characters. The
     * first failing check shows a warning and stops. Otherwise it shows the modal progress dialog
     * and runs run() on a new thread.
     */
    void jButton1_actionPerformed(ActionEvent e)
    {

        String strFileName = jTextField2.getText();
        if ((strFileName == null) || strFileName.equals(""))
        {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "File name is empty, please input file name before upgrade! ",
                                           "Upgrade Firmware", JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        String Fwname = jTextField7.getText();
        // Trimming means a blank field is rejected the same way as an empty one or the literal
        // Unknown.
        if (Fwname.trim().equals("") || Fwname.trim().equals("Unknown"))
        {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Unknown NE Model",
                                           "Upgrade Firmware", JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        String Fwtype = jTextField6.getText();
        if (Fwtype.trim().equals("") || Fwtype.trim().equals("Unknown"))
        {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Unknown Firmware Type ",
                                           "Upgrade Firmware", JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        String Fwversion = jTextField8.getText();
        if (Fwversion.trim().equals("") || Fwversion.trim().equals("Unknown"))
        {
            JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "Unknown Firmware Version",
                                           "Upgrade Firmware", JOptionPane.DEFAULT_OPTION,
                                           JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        // Length is counted in chars: 16 passes and 17 is rejected; the password check below uses
        // the same limit.
        if (jTextField1.getText().length() > 16 )
        {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "FTP User Name is too long! Its proper length must be no more than 16.",
                                                "Invalid FTP User name", JOptionPane.DEFAULT_OPTION,
                                                JOptionPane.WARNING_MESSAGE, null);
            return;
        }
        if (String.valueOf(jPasswordField1.getPassword()).length() > 16 )
        {
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "FTP Password is too long! Its proper length must be no more than 16.",
                                                "Invalid FTP Password name", JOptionPane.DEFAULT_OPTION,
                                                JOptionPane.WARNING_MESSAGE, null);
            return;
        }


        // Find the top most window and find out whether it is a JDialog or a JFrame
        // to create a JDialog on the top of it
        if (upgradeProgressDlg == null)
        {
            Window window = UIUtil.getWindow(this);
            if (window instanceof JDialog)
            {
               upgradeProgressDlg = new JDialog((JDialog)window);
            }
            else if (window instanceof JFrame)
            {
               upgradeProgressDlg = new JDialog((JFrame)window);
            }
            else
            {
               upgradeProgressDlg = new JDialog();
            }
            // The user cannot close the dialog; run() hides it when the upgrade ends.
            upgradeProgressDlg.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
            upgradeProgressDlg.setTitle("Firmware Upgrade");
            upgradeProgressDlg.setContentPane(jPanel9);
            upgradeProgressDlg.setModal(true);
            upgradeProgressDlg.pack();
            upgradeProgressDlg.setSize(400,250);
        }
        UIUtil.centerWindow(upgradeProgressDlg);
        jLabel8.setText("Upgrading...");
       // With a maximum of 70 and ProgressThread adding one per second from 4, the bar reaches 69
       // after about 66 seconds and holds there until stopRun.
       jProgressBar1.setMinimum(0);
       jProgressBar1.setValue(0);
       jProgressBar1.setMaximum(70);

       // upload on a worker thread while the modal progress dialog is shown
       final Thread newThread = new Thread(this);
       // setVisible on a modal dialog blocks until the dialog is hidden, so the thread start is
       // queued before it and runs once the dialog's event loop pumps events.
       javax.swing.SwingUtilities.invokeLater(new Runnable() {
           public void run() { newThread.start(); }
       });
       upgradeProgressDlg.setVisible(true);

    }


    /**
     * Change handler: opens a new modal dialog over the enclosing window, holding jPanel10, so the
     * user can pick the next boot partition. The current partition is copied into jTextField5
     * first. A fresh dialog is built on each click and disposed when closed.
     */
    void jButton4_actionPerformed(ActionEvent e)
    {

        JDialog dlg =null;

        // Find the top most window and find out whether it is a JDialog or a JFrame
        // to create a JDialog on the top of it
        Container topFrame = getParent();
        while(!(topFrame instanceof JDialog) && !(topFrame instanceof JFrame) )
             topFrame = topFrame.getParent();

        if (topFrame instanceof JDialog)
        {
           dlg = new JDialog((JDialog)topFrame);
        }
        else if (topFrame instanceof JFrame)
        {
           dlg = new JDialog((JFrame)topFrame);
        }
        dlg.setTitle("xDSL Port Setting");
        dlg.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        dlg.setModal(true);
        dlg.pack();
        dlg.setSize(300,300);
        // Adding jPanel10 moves it out of any earlier dialog, since a Swing component has only one
        // parent.
        dlg.getContentPane().removeAll();
        dlg.getContentPane().add(jPanel10);
        UIUtil.centerWindow(dlg);
        jTextField5.setText(jTextField3.getText());

        dlg.setVisible(true);
    }

    /**
     * Cancel hides the window that holds jPanel10 without sending anything.
     */
    void jButton6_actionPerformed(ActionEvent e)
    {
        Container topFrame = jPanel10.getParent();
        while(!(topFrame instanceof JDialog) && !(topFrame instanceof JFrame) )
             topFrame = topFrame.getParent();

        topFrame.setVisible(false);
    }

    /**
     * OK sends the chosen next boot partition as an SNMP integer: index 0 (opCodeA:) sends 1 and
     * index 1 sends 2. The busy cursor stays on until setResult reports the outcome, or is reset
     * here if the send throws.
     */
    void jButton5_actionPerformed(ActionEvent e)
    {
        try
        {
            setBusyCursor();

            String[] oids = new String[1];

            oids[0] = ".1.3.6.1.4.1.3646.1300.7.1.16.2.1.0";

            SnmpVar[] values = new SnmpVar[1];

            values[0] = new SnmpInt(jComboBox3.getSelectedIndex()+1);

            miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "BootPartitionConfiguration");
        }
        catch( Exception ex )
        {
            setNormalCursor();
            ex.printStackTrace();
        }
    }

    /**
     * Timer that advances the upgrade progress bar by one step per second, starting at 4, until
     * the value reaches the bar's maximum, then holds. stopRun interrupts the sleep, the exception
     * breaks the loop, and the last value is written to the bar. For example, stopping after 10
     * seconds writes 14.
     */
    static class ProgressThread extends Thread
    {
       private boolean isStop;
       private int value;
       private final NEFirmwareUpdate2_Screen screen ;

       ProgressThread(NEFirmwareUpdate2_Screen p )
       {
          screen = p;
          this.isStop = false;
          value = 4;
       }

       /**
        * Stops the progress updates.
        */
       public void stopRun()
       {
          isStop = true;
          this.interrupt();
       }

       public void run()
       {
          // Each pass sleeps one second first, so the bar's first tick shows 4 one second after
          // start.
          while (!isStop || !this.isInterrupted() )
          {
             try
             {
                this.sleep(1000);

                if (value < screen.jProgressBar1.getMaximum())
                {
                    screen.jProgressBar1.setValue(value);
                    value++;
                }
             }
             catch (Exception ex)
             {
                 break;
             }
          }
          screen.jProgressBar1.setValue(value);
       }
    }

    /**
     * Releasing Enter on the focused Upgrade button clicks it, but only while the button is
     * enabled.
     */
    void jButton1_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if (jButton1.isEnabled())
            {
                jButton1.doClick();
            }
        }
    }

    /**
     * Releasing Enter on the focused Browse button clicks it, but only while the button is
     * enabled.
     */
    void jButton2_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if (jButton2.isEnabled())
            {
                jButton2.doClick();
            }
        }
    }

    /**
     * Releasing Enter on the focused Change button clicks it, but only while the button is
     * enabled.
     */
    void jButton4_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if (jButton4.isEnabled())
            {
                jButton4.doClick();
            }
        }
    }

    /**
     * Releasing Enter on the focused OK button clicks it, but only while the button is enabled.
     */
    void jButton5_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if (jButton5.isEnabled())
            {
                jButton5.doClick();
            }
        }
    }

    /**
     * Releasing Enter on the focused Cancel button clicks it, but only while the button is
     * enabled.
     */
    void jButton6_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if (jButton6.isEnabled())
            {
                jButton6.doClick();
            }
        }
    }


    /**
     * Chooser filter that accepts an entry only when its name ends with vxWorks.Z, for example
     * app.vxWorks.Z.
     */
    static class FirmwareManagementFWFileFilter extends FileFilter
    {
       private final NEFirmwareUpdate2_Screen screen;

       FirmwareManagementFWFileFilter(NEFirmwareUpdate2_Screen s )
       {
           screen = s;
       }

       public boolean accept(File f)
       {
           String name = f.getName();
           if (name.endsWith("vxWorks.Z"))
           {
               return true;
           }
           return false;
       }

       public String getDescription()
       {
           return "Management FW (vxWorks.Z)";
       }
    }

    /**
     * Chooser filter that accepts an entry only when its name ends with modem_tco.bin.
     */
    static class FirmwareADSLFWFileFilter extends FileFilter
    {
       private final NEFirmwareUpdate2_Screen screen;

       FirmwareADSLFWFileFilter(NEFirmwareUpdate2_Screen s )
       {
           screen = s;
       }

       public boolean accept(File f)
       {
           String name = f.getName();
           if (name.endsWith("modem_tco.bin"))
           {
               return true;
           }
           return false;
       }

       public String getDescription()
       {
           return "ADSL FW (modem_tco.bin)";
       }
    }


    /**
     * Reads two SNMP values in one query and shows them as partition names: 1 becomes OpCodeA, 2
     * becomes OpCodeB, and any other value becomes FTP. The first value fills the next-boot field
     * and the second fills the current-boot field.
     */
    static class QueryThread extends Thread {
       private final NEFirmwareUpdate2_Screen screen;

       QueryThread(NEFirmwareUpdate2_Screen s) {
           screen = s;
       }

       public void run() {
           String[] oids =
               new String[] {
               ".1.3.6.1.4.1.3646.1300.7.1.16.2.1.0",
               ".1.3.6.1.4.1.3646.1300.7.1.16.2.2.0"
           };

           try {

               Object result = screen.miniDslamUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);
               // A null or SnmpNull result means the query failed; the last error code decides
               // between the timeout text and the utility's own error string.
               if ((result == null) || (result instanceof SnmpNull))
               {
                   if (screen.miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                   {
                       SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                   }
                   else
                   {
                       SNMPUtil.showStatus(UIUtil.getWindow(screen.jPanel1), "Query Result", screen.miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                   }
                   return;
               }
               else
               {
                   SnmpVar[] varBinds = (SnmpVar[]) result;
                   // Each value is cast to SnmpInt, so a value of another type throws, and the
                   // catch below only prints it.
                   int intNextTimeBootPartition = ((SnmpInt) varBinds[0]).intValue();
                   int intCurBootPartition = ((SnmpInt) varBinds[1]).intValue();
                   System.out.println("curBootPartion:" + intCurBootPartition);
                   System.out.println("nextTimeBootPartion:" + intNextTimeBootPartition);
                   if (intCurBootPartition == 1)
                   {
                        screen.jTextField3.setText("OpCodeA");
                   }
                   else if (intCurBootPartition == 2)
                   {
                        screen.jTextField3.setText("OpCodeB");
                   }
                   else
                   {
                        screen.jTextField3.setText("FTP");
                   }

                   if (intNextTimeBootPartition == 1)
                   {
                        screen.jTextField4.setText("OpCodeA");
                   }
                   else if (intNextTimeBootPartition == 2)
                   {
                        screen.jTextField4.setText("OpCodeB");
                   }
                   else
                   {
                        screen.jTextField4.setText("FTP");
                   }
               }
           } catch (Exception ex) {
               ex.printStackTrace();
           }
       }
   }
}
