/*
 * Builds a panel that reads and writes link aggregation settings of a device over SNMP: an
 * aggregation type (LACP, Static or Disable), a system priority, activity and timeout for two
 * groups, and the group and port priority of ports GE1 and GE2. Refresh starts run() on a
 * background thread, which reads ten OIDs in one multi-value query and copies each reply into its
 * control. Submit first checks a trunk table and then lets config() write the same ten OIDs from
 * the controls, in the same order; the outcome comes back through setResult(). setState() enables
 * the LACP-only controls only while LACP is chosen. A host fills the parameters with
 * setProperties(), starts the first read with customInit(), and ends with destroy().
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.borland.jbcl.layout.VerticalFlowLayout;
import com.borland.jbcl.layout.XYConstraints;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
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
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.CommitDialog;

/**
 * Serves as the panel, as the Runnable body of the query thread, and as the ConfigResultListener
 * that the SNMP helper reports writes to.
 */
public class LACPSetting_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener
 {
    /**
     * Connection parameters filled by setProperties(). The same object goes to the SNMP helper in
     * customInit() and to CommitDialog on commit.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * Stays null when the no-argument constructor is used, as main() does, and is passed as is to
     * SNMPUtil and CommitDialog.
     */
    private Applet applet = null;

    /**
     * Created in jbInit(); every read and write of this screen goes through it, and it calls
     * setResult() on this panel after a write.
     */
    private SNMPUtil miniDslamUtil = null;

    /**
     * The thread running run(). It is replaced on each start, and stopQueryThread() clears it.
     */
    private Thread queryThread = null;
    /**
     * Checked by run() after the query returns, so a stopped read does not touch the controls.
     */
    private boolean isThreadStop = false;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton refreshBtn = new JButton();
    JButton okBtn = new JButton();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border3 = new TitledBorder(border2,"LACP Parameter");
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border5 = new TitledBorder(border4,"LACP Group Setting");
    Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border7 = new TitledBorder(border6,"LACP Link Setting");
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border9 = new TitledBorder(border8,"Group 1 Actor Admin State");
    Border border10 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border11 = new TitledBorder(border10,"Group 2 Actor Admin State");
    JPanel jPanel8 = new JPanel();
    JPanel jPanel9 = new JPanel();
    Border border12 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border13 = new TitledBorder(border12,"GE1");
    Border border14 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border15 = new TitledBorder(border14,"GE2");
    JLabel jLabel2 = new JLabel();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    NumberJSpinner jSpinner1 = new NumberJSpinner(0, 0, 65535, 1, "System Priority");
    ButtonGroup buttonGroup1 = new ButtonGroup();
    ButtonGroup buttonGroup2 = new ButtonGroup();
    ButtonGroup buttonGroup3 = new ButtonGroup();
    ButtonGroup buttonGroup4 = new ButtonGroup();
    ButtonGroup buttonGroup5 = new ButtonGroup();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JRadioButton jRadioButton3 = new JRadioButton();
    JRadioButton jRadioButton4 = new JRadioButton();
    JRadioButton jRadioButton5 = new JRadioButton();
    JRadioButton jRadioButton6 = new JRadioButton();
    JLabel jLabel5 = new JLabel();
    JRadioButton jRadioButton8 = new JRadioButton();
    JRadioButton jRadioButton10 = new JRadioButton();
    JRadioButton jRadioButton7 = new JRadioButton();
    JRadioButton jRadioButton9 = new JRadioButton();
    JLabel jLabel6 = new JLabel();
    JSpinner jSpinner2 = new NumberJSpinner(0, 0, 65535, 1, "LACP Group");
    JLabel jLabel9 = new JLabel();
    JComboBox jComboBox2 = new JComboBox();
    JLabel jLabel10 = new JLabel();
    JSpinner jSpinner3 = new NumberJSpinner(0, 0, 65535, 1, "LACP Group");
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    GridLayout gridLayout2 = new GridLayout();
    GridLayout gridLayout3 = new GridLayout();
    GridLayout gridLayout4 = new GridLayout();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JLabel jLabel14 = new JLabel();
    GridLayout gridLayout5 = new GridLayout();
    JLabel jLabel7 = new JLabel();
    JButton commitBtn = new JButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JRadioButton jRadioButton11 = new JRadioButton();
    JPanel jPanel10 = new JPanel();
    VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
    JPanel jPanel11 = new JPanel();
    JLabel jLabel8 = new JLabel();
    GridLayout gridLayout1 = new GridLayout();
    Border border16 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border17 = new TitledBorder(border16,"LACP Settings");
    Border border18 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border19 = new TitledBorder(border18,"Link Aggregation Type");
    GridLayout gridLayout6 = new GridLayout();

    /**
     * Used by main(); any exception from jbInit() is only printed, so the panel can end up partly
     * built.
     */
    public LACPSetting_Screen()
     {
        try
         {
            jbInit();

        }
        catch(Exception e)
         {
            e.printStackTrace();

        }

    }
    public LACPSetting_Screen(Applet applet)
     {
        this.applet = applet;
        try
         {
            jbInit();

        }
        catch( Exception e )
         {
            e.printStackTrace();
        }
    }
    /**
     * Lays out the controls, registers the event adapters, fills the group combo boxes and creates
     * the SNMP helper. The helper is created near the end, so an exception thrown earlier leaves
     * miniDslamUtil null for the later calls that use it.
     */
    private void jbInit() throws Exception
     {
        this.setLayout(borderLayout1);
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new LACPSetting_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new LACPSetting_Screen_refreshBtn_actionAdapter(this));
        okBtn.setText("Submit");
        okBtn.addKeyListener(new LACPSetting_Screen_okBtn_keyAdapter(this));
        okBtn.addActionListener(new LACPSetting_Screen_okBtn_actionAdapter(this));
        jPanel2.setBorder(border1);
        jPanel1.setLayout(verticalFlowLayout1);
        jPanel5.setBorder(border19);
        jPanel5.setLayout(gridLayout6);
        jPanel4.setBorder(border5);
        jPanel4.setMinimumSize(new Dimension(241, 225));
        jPanel4.setPreferredSize(new Dimension(390, 225));
        jPanel4.setLayout(gridBagLayout1);
        jPanel3.setBorder(border7);
        jPanel3.setMinimumSize(new Dimension(274, 220));
        jPanel3.setPreferredSize(new Dimension(390, 220));
        jPanel3.setLayout(gridBagLayout1);
        jPanel7.setBorder(border9);
        jPanel7.setLayout(gridLayout2);
        jPanel6.setBorder(border11);
        jPanel6.setLayout(gridLayout3);
        jPanel9.setBorder(border13);
        jPanel9.setLayout(gridLayout4);
        jPanel8.setBorder(border15);
        jPanel8.setLayout(gridLayout5);
        jLabel2.setText("System Priority: ");
        jRadioButton1.setText("LACP");
        jRadioButton1.addActionListener(new LACPSetting_Screen_jRadioButton1_actionAdapter(this));
        jRadioButton2.setText("Disable");
        jRadioButton2.addActionListener(new LACPSetting_Screen_jRadioButton2_actionAdapter(this));
        jLabel3.setText("  Activity: ");
        jLabel4.setText("  Timeout: ");
        jRadioButton3.setText("Active");
        jRadioButton4.setText("Passive");
        jRadioButton5.setText("Long");
        jRadioButton6.setText("Short");
        jLabel5.setText("  Timeout: ");
        jRadioButton8.setText("Passive");
        jRadioButton10.setText("Short");
        jRadioButton7.setText("Active");
        jRadioButton9.setText("Long");
        jLabel6.setText("  Activity: ");
        jLabel9.setText("  LACP Group: ");
        jLabel10.setText("  Port Priority: ");
        gridLayout2.setColumns(3);
        gridLayout2.setRows(2);
        gridLayout3.setColumns(3);
        gridLayout3.setRows(2);
        gridLayout4.setColumns(3);
        gridLayout4.setRows(2);
        jLabel11.setText("jLabel11");
        jLabel13.setText("  LACP Group: ");
        jLabel14.setText("  Port Priority: ");
        gridLayout5.setColumns(3);
        gridLayout5.setRows(2);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new LACPSetting_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new LACPSetting_Screen_commitBtn_actionAdapter(this));
        jRadioButton11.setText("Static");
        jRadioButton11.addActionListener(new LACPSetting_Screen_jRadioButton11_actionAdapter(this));
        jPanel10.setLayout(verticalFlowLayout2);
        jPanel11.setLayout(gridLayout1);
        jPanel11.setMinimumSize(new Dimension(261, 28));
        jPanel11.setPreferredSize(new Dimension(557, 28));
        jPanel10.setBorder(border17);
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jPanel5);
        jPanel1.add(jPanel10);
        jPanel10.add(jPanel11);
        jPanel10.add(jPanel3);
        jPanel10.add(jPanel4);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn);
        jPanel2.add(okBtn);
        jPanel2.add(commitBtn);
        // Each group lets at most one of its radio buttons be selected. Until a read selects one,
        // buttonGroup1 may have none selected, and config() treats that case separately.
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        buttonGroup1.add(jRadioButton11);
        buttonGroup2.add(jRadioButton3);
        buttonGroup2.add(jRadioButton4);
        buttonGroup3.add(jRadioButton5);
        buttonGroup3.add(jRadioButton6);
        buttonGroup4.add(jRadioButton7);
        buttonGroup4.add(jRadioButton8);
        buttonGroup5.add(jRadioButton9);
        buttonGroup5.add(jRadioButton10);
        jPanel8.add(jLabel9, new XYConstraints(15, 34, -1, -1));
        jPanel8.add(jComboBox2, new XYConstraints(177, 0, 93, -1));
        jPanel8.add(jLabel7);
        jPanel8.add(jLabel10, new XYConstraints(15, 0, 110, -1));
        jPanel8.add(jSpinner3, new XYConstraints(177, 33, 93, -1));
        jPanel7.add(jLabel3, null);
        jPanel7.add(jRadioButton3, null);
        jPanel7.add(jRadioButton4, null);
        jPanel7.add(jLabel4, null);
        jPanel7.add(jRadioButton5, null);
        jPanel7.add(jRadioButton6);
        jPanel4.add(jPanel6, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 13, 5), 149, 0));
        jPanel6.add(jLabel6, null);
        jPanel6.add(jRadioButton7, null);
        jPanel6.add(jRadioButton8);
        jPanel6.add(jLabel5, null);
        jPanel6.add(jRadioButton9, null);
        jPanel6.add(jRadioButton10);
        jPanel9.add(jLabel13);
        jPanel9.add(jComboBox1);
        jPanel9.add(jLabel12);
        jPanel9.add(jLabel14);
        jPanel9.add(jSpinner2, null);
        jPanel3.add(jPanel8, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 20, 5), 116, 0));
        jPanel3.add(jPanel9, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
        jSpinner2.add(jLabel11);
        jPanel4.add(jPanel7, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
        jPanel11.add(jLabel2, null);
        jPanel11.add(jSpinner1, null);
        jPanel11.add(jLabel8, null);
        jPanel5.add(jRadioButton1, null);
        jPanel5.add(jRadioButton11, null);
        jPanel5.add(jRadioButton2, null);
        // The item order matters. run() selects items by the text "Group" plus the device value,
        // and config() writes back the selected index plus one, so "Group1" must stay at index 0
        // and "Group2" at index 1.
        jComboBox1.addItem("Group1");
        jComboBox1.addItem("Group2");
        jComboBox2.addItem("Group1");
        jComboBox2.addItem("Group2");
        // Registering this panel as config result listener is what routes write outcomes to
        // setResult().
        miniDslamUtil = new SNMPUtil( applet );
        SNMPUtil.setDebug( IPDSLAMConstants.debug );
        miniDslamUtil.setConfigResultListener( this );

        UIUtil.setAllComponentFont( jPanel3 );
        UIUtil.setAllComponentFont( this );
    }
    public void setBusyCursor()
     {
        this.setCursor(UIUtil.getBusyCursor());

    }
    public void setNormalCursor()
     {
        this.setCursor(UIUtil.getNormalCursor());

    }
    public void setProperties( Properties props )
     {
        po.setParameters( props );

    }
    /**
     * Ignores its applet argument and keeps the one given to the constructor. It hands po to the
     * helper before the first read, so the query uses the parameters set by setProperties().
     */
    public void customInit( Applet applet )
     {
        miniDslamUtil.setParameterObject( po );
        startQueryThread();

    }
    /**
     * Listeners are removed and the thread stopped before the helper releases its resources, so a
     * read still in progress finds isThreadStop set and returns without using the controls.
     */
    public void destroy()
     {
        RemoveListener.removeAllListener( this );
        stopQueryThread();
        miniDslamUtil.releaseResources();

    }
    /**
     * The stop flag is cleared first; otherwise a new thread started after destroy() or
     * stopQueryThread() would return right after its query.
     */
    public void startQueryThread()
     {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread( this );
        queryThread.start();

    }
    /**
     * Interrupting does not cancel the query by itself. run() only notices the stop when the query
     * call returns and it checks isThreadStop.
     */
    public void stopQueryThread()
     {
        isThreadStop = true;

        if( queryThread != null )
         {
            queryThread.interrupt();

        }
        queryThread = null;

    }
    /**
     * Disables Submit and Refresh and shows the busy cursor during the read, which keeps a second
     * refresh from starting while this one runs. Both are restored at the end unless the query
     * fails or the thread is stopped.
     */
    public void run()
     {
        setBusyCursor();
        setBtnState( false );

        // The position of each OID fixes the index in elements that run() reads: 0 aggregation
        // type, 1 system priority, 2 and 3 group 1 activity and timeout, 4 and 5 group 2 activity
        // and timeout, 6 to 9 group and port priority of GE1 and GE2. config() uses the same list
        // in the same order.
        final String[] fixedOIDs = new String[]{
            ".1.3.6.1.4.1.3646.1300.6.13.3.0",
            ".1.3.6.1.4.1.3646.1300.6.13.4.0",
            ".1.3.6.1.4.1.3646.1300.6.13.1.1.2.1",
            ".1.3.6.1.4.1.3646.1300.6.13.1.1.3.1",
            ".1.3.6.1.4.1.3646.1300.6.13.1.1.2.2",
            ".1.3.6.1.4.1.3646.1300.6.13.1.1.3.2",
            ".1.3.6.1.4.1.3646.1300.6.13.2.1.2.1",
            ".1.3.6.1.4.1.3646.1300.6.13.2.1.3.1",
            ".1.3.6.1.4.1.3646.1300.6.13.2.1.2.2",
            ".1.3.6.1.4.1.3646.1300.6.13.2.1.3.2"
        };

        try
         {
            Object rs = miniDslamUtil.queryValues( fixedOIDs, SNMPUtil.QUERY_TYPE_MULTI );

            // Returning here also skips the final re-enable, so a stopped panel stays disabled.
            if( isThreadStop == true )
             {
                return;

            }
            // A null result or an SnmpNull means the multi-value query failed. A timeout gets its
            // own message; any other failure shows the helper's last error text.
            if( rs == null || rs instanceof SnmpNull )
             {
                if( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT )
                 {
                    SNMPUtil.showStatus( UIUtil.getFrame(this), "Query Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        0 );

                }
                 else
                 {
                    SNMPUtil.showStatus( UIUtil.getFrame(this), "Query Result",
                        miniDslamUtil.getLastErrorString(), 0 );

                }
                // Re-enabling Refresh lets the user retry the read. The return skips the common
                // re-enable at the end of the method.
                refreshBtn.setEnabled( true );
                return;
            }
            SnmpVar[] elements = ( (SnmpVar[]) rs );
            // Values 1, 3 and 2 select LACP, Static and Disable. setSelected() fires no
            // ActionEvent, so setState() is called here directly; only LACP enables the dependent
            // controls. Any other value leaves the previous selection.
            if( elements[0].toString().equals( "1" ) )
             {
                jRadioButton1.setSelected( true );
                setState( true );

            }
             else if( elements[0].toString().equals( "3" ) )
             {
                jRadioButton11.setSelected( true );
                setState( false );

            }
             else if( elements[0].toString().equals( "2" ) )
             {
                jRadioButton2.setSelected( true );
                setState( false );

            }
            // A reply that is not a decimal integer throws NumberFormatException. The catch below
            // prints it, and the controls after this one keep their old values.
            jSpinner1.setValue( new Integer( elements[1].toString() ) );
            // Activity values map 0 to Passive and 1 to Active. Timeout values map 0 to Long and 1
            // to Short. config() writes these codes back the same way.
            if( elements[2].toString().equals( "0" ) )
             {
                jRadioButton4.setSelected( true );

            }
             else if( elements[2].toString().equals( "1" ) )
             {
                jRadioButton3.setSelected( true );

            }
            if( elements[3].toString().equals( "0" ) )
             {
                jRadioButton5.setSelected( true );

            }
             else if( elements[3].toString().equals( "1" ) )
             {
                jRadioButton6.setSelected( true );

            }
            if( elements[4].toString().equals( "0" ) )
             {
                jRadioButton8.setSelected( true );

            }
             else if( elements[4].toString().equals( "1" ) )
             {
                jRadioButton7.setSelected( true );

            }
            if( elements[5].toString().equals( "0" ) )
             {
                jRadioButton9.setSelected( true );

            }
             else if( elements[5].toString().equals( "1" ) )
             {
                jRadioButton10.setSelected( true );

            }
            // A reply of 2 selects "Group2". A value matching no item leaves the current
            // selection, because the combo box is not editable.
            jComboBox1.setSelectedItem( "Group" + elements[6].toString() );
            jSpinner2.setValue( new Integer( elements[7].toString() ) );
            jComboBox2.setSelectedItem( "Group" + elements[8].toString() );
            jSpinner3.setValue( new Integer( elements[9].toString() ) );

        }
         catch( Exception e )
         {
            // Any failure while parsing, including a reply with fewer than ten elements or of
            // another type, lands here. The buttons and cursor are then still restored below.
            e.printStackTrace();

        }
        setBtnState( true );
        setNormalCursor();

    }
    /**
     * The Commit button is never disabled here and stays usable during reads and writes.
     */
    public void setBtnState( boolean enable )
     {
        okBtn.setEnabled( enable );
        refreshBtn.setEnabled( enable );

    }
    /**
     * Called back by the helper once the write from config() completes. Buttons come back on every
     * outcome; a message appears only when the write did not succeed, with a timeout reported
     * separately from the per-variable result.
     */
    public void setResult( ConfigResultEvent e )
     {
        setBtnState( true );
        Vector rs = SNMPUtil.getConfigResult( e );
        if( !SNMPUtil.isConfigSuccess( rs ) )
         {
            if( SNMPUtil.isTimeOut( rs ) )
                SNMPUtil.showStatus( UIUtil.getFrame(this), "Configuration Result",
                    "Time out. Maybe device is unreachable or SNMP community is read only.", 0 );
            else
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this),  rs );

        }
        setNormalCursor();

    }
    /**
     * Runs the screen in a plain frame with a null applet for manual testing;
     * SNMPUtil.initForTest() is called after the frame is shown.
     */
    public static void main( String args[] )
     {
        JFrame frame = new JFrame();
        frame.setTitle("LACP Setting");
        frame.setSize(800, 600);
        LACPSetting_Screen test = new LACPSetting_Screen();
        frame.getContentPane().add( test );
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
        SNMPUtil.initForTest( test );

    }
    /**
     * Choosing LACP enables the priority, activity, timeout and port controls.
     */
    public void jRadioButton1_actionPerformed( ActionEvent e )
     {
        setState( true );
    }
    /**
     * Sets the enabled state of every control that applies only to LACP. The aggregation-type
     * buttons and the action buttons are not affected.
     */
    public void setState( boolean flag )
     {
        jSpinner1.setEnabled( flag );
        jRadioButton3.setEnabled( flag );
        jRadioButton4.setEnabled( flag );
        jRadioButton5.setEnabled( flag );
        jRadioButton6.setEnabled( flag );
        jRadioButton8.setEnabled( flag );
        jRadioButton10.setEnabled( flag );
        jRadioButton7.setEnabled( flag );
        jRadioButton9.setEnabled( flag );
        jComboBox1.setEnabled( flag );
        jComboBox2.setEnabled( flag );
        jSpinner2.setEnabled( flag );
        jSpinner3.setEnabled( flag );
    }
    /**
     * Choosing Disable greys out the LACP-only controls; their values are still sent by config().
     */
    public void jRadioButton2_actionPerformed( ActionEvent e )
     {
        setState( false );
    }
    /**
     * Collects all ten values from the controls and writes them to the ten OIDs in one multi-value
     * set. The buttons stay disabled until setResult() runs, or until the catch below restores
     * them.
     */
    public void config()
     {
        setBusyCursor();
        setBtnState( false );
        // Stays -1 when no type button is selected, for example when no read has filled the panel
        // yet, and is sent as is.
        int i = -1;
        if( jRadioButton1.isSelected() )
         {
            i = 1;

        }
         else if( jRadioButton11.isSelected() )
         {
            i = 3;

        }
         else if( jRadioButton2.isSelected() )
         {
            i = 2;

        }
        // For an Integer spinner value, hashCode() equals the int itself, so 300 is written as
        // 300.
        int systempri = jSpinner1.getValue().hashCode();
        int ge1activity, ge1timeout, ge2activity, ge2timeout;
        // Mirrors the decoding in run(): Active writes 1 and Passive 0, Long writes 0 and Short 1.
        if( jRadioButton3.isSelected() )
         {
            ge1activity = 1;

        }
         else
         {
            ge1activity = 0;

        }
        if( jRadioButton5.isSelected() )
         {
            ge1timeout = 0;

        }
         else
         {
            ge1timeout = 1;

        }
        if( jRadioButton7.isSelected() )
         {
            ge2activity = 1;

        }
         else
         {
            ge2activity = 0;

        }
        if( jRadioButton9.isSelected() )
         {
            ge2timeout = 0;

        }
         else
         {
            ge2timeout = 1;

        }
        // The selected index plus one gives the group number: index 1 ("Group2") writes 2. An
        // index of -1 (no selection) would write 0.
        int ge1group = jComboBox1.getSelectedIndex() + 1;
        int ge1portprio = jSpinner2.getValue().hashCode();
        int ge2group = jComboBox2.getSelectedIndex() + 1;
        int ge2portprio = jSpinner3.getValue().hashCode();
        // The inputs must stay in the same order as fixedOIDs below, because each value is paired
        // with the OID at the same position.
        final SnmpVar[] inputs = new SnmpVar[]{
            new SnmpInt( i ),
            new SnmpInt( systempri ),
            new SnmpInt( ge1activity ),
            new SnmpInt( ge1timeout ),
            new SnmpInt( ge2activity ),
            new SnmpInt( ge2timeout ),
            new SnmpInt( ge1group ),
            new SnmpInt( ge1portprio ),
            new SnmpInt( ge2group ),
            new SnmpInt( ge2portprio )
        };

        final String[] fixedOIDs = new String[]{
            ".1.3.6.1.4.1.3646.1300.6.13.3.0",
            ".1.3.6.1.4.1.3646.1300.6.13.4.0",
            ".1.3.6.1.4.1.3646.1300.6.13.1.1.2.1",
            ".1.3.6.1.4.1.3646.1300.6.13.1.1.3.1",
            ".1.3.6.1.4.1.3646.1300.6.13.1.1.2.2",
            ".1.3.6.1.4.1.3646.1300.6.13.1.1.3.2",
            ".1.3.6.1.4.1.3646.1300.6.13.2.1.2.1",
            ".1.3.6.1.4.1.3646.1300.6.13.2.1.3.1",
            ".1.3.6.1.4.1.3646.1300.6.13.2.1.2.2",
            ".1.3.6.1.4.1.3646.1300.6.13.2.1.3.2"
        };

        try
         {
            // The outcome arrives through setResult(). A thrown exception shows an error and
            // restores the buttons and the cursor here.
            miniDslamUtil.setValues( fixedOIDs, inputs, SNMPUtil.SET_MULTIPLE_VALUE, "LACP Setting" );

        }
         catch( Exception e )
         {
            e.printStackTrace();
            setBtnState( true );
            setNormalCursor();
            SNMPUtil.showStatus( UIUtil.getFrame( this ), "Configuration Result",
                                 "Configuration failed: " + e,
                                 JOptionPane.ERROR_MESSAGE );

        }

    }

    /**
     * Reads the trunk table before any write. A failed read shows an error and writes nothing.
     * Otherwise config() runs only if neither of the first two rows reports 1, or if Disable is
     * selected.
     */
    public void okBtn_actionPerformed( ActionEvent e )
     {
        String[] fixOid = new String[]{
           ".1.3.6.1.4.1.3646.1300.6.1.23.4.1.1"
        };
        // Runs inside the click handler, before config() disables any button.
        Object rs = miniDslamUtil.queryValues( fixOid, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS );

        if( rs == null || rs instanceof SnmpNull )
         {
            if( miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT )
                 SNMPUtil.showStatus( UIUtil.getFrame(this), "Query Result",
                    "Time out. Maybe device is unreachable or SNMP community is read only.", 0 );
             else
                 SNMPUtil.showStatus( UIUtil.getFrame(this), "Query Result",
                    miniDslamUtil.getLastErrorString(), 0 );

            // Refresh is enabled here even though this handler did not disable it.
            refreshBtn.setEnabled( true );
            setNormalCursor();
            return;
        }
        // The first index selects the row and the second the column. The check needs at least two
        // rows in the reply.
        SnmpVarBind[][] result = (SnmpVarBind[][]) rs;

        // A subtending trunk port excludes link aggregation unless aggregation is being disabled
        if ( ( (result[0][0].getVariable().toString().equals("1"))
             || (result[1][0].getVariable().toString().equals("1")) )
             && (jRadioButton2.isSelected() != true) )
         {
            // After the warning, no write happens and the buttons keep their state.
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "'Subtending Trunk Port' and 'Link Aggregation' are exclusive!",
                "Link Aggregation", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,  null);
            setNormalCursor();
        }
         else
            config();


    }
    /**
     * Starts a new background read that overwrites the controls with the device values.
     */
    public void refreshBtn_actionPerformed( ActionEvent e )
     {
        startQueryThread();

    }
    /**
     * Builds a CommitDialog with the same parameters as this screen, runs commit() and then
     * destroy(); this panel does not check the outcome.
     */
    public void commitBtn_actionPerformed( ActionEvent e )
     {
        CommitDialog comDialog = new CommitDialog( UIUtil.getFrame(this), applet );

        comDialog.setParameterObject( po );

        comDialog.commit();
        comDialog.destroy();

    }
    /**
     * Pressing Enter on a focused button clicks it only while it is enabled. doClick() fires the
     * button's action listeners just like a mouse click.
     */
    void refreshBtn_keyReleased( KeyEvent e )
     {
        if( ( e.getKeyCode() == KeyEvent.VK_ENTER ) && refreshBtn.isEnabled() )
         {
            refreshBtn.doClick();

        }

    }
    void okBtn_keyReleased( KeyEvent e )
     {
        if( ( e.getKeyCode() == KeyEvent.VK_ENTER ) && okBtn.isEnabled() )
         {
            okBtn.doClick();

        }

    }
    void commitBtn_keyReleased( KeyEvent e )
     {
        if( ( e.getKeyCode() == KeyEvent.VK_ENTER ) && commitBtn.isEnabled() )
         {
            commitBtn.doClick();

        }

    }
    /**
     * Choosing Static disables the LACP-only controls, the same as Disable.
     */
    public void jRadioButton11_actionPerformed( ActionEvent e )
     {
        setState( false );
    }
}
