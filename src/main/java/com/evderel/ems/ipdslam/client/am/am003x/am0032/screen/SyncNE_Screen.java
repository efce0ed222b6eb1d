/*
 * Shows a panel with a short description, a progress bar and a Sync NE button that asks
 * AMSDiscoveryAPI to rediscover the device named by the ManagedObjectName property, or that
 * device's parent when IS_REMOTE is "true". setProperties must supply those properties before the
 * button is pressed. A click starts two threads: a worker that runs the rediscovery and reports
 * success or failure in a dialog, and an animator that steps the progress bar until the shared end
 * flag is set. The button stays disabled while a sync runs.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMSDiscoveryAPI;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class SyncNE_Screen extends JPanel implements CustomInterface
{
    /**
     * Set by setProperties; the sync worker reads ManagedObjectName and IS_REMOTE from it, so a
     * sync started before setProperties throws a null-pointer exception that is caught and shown
     * as a failed sync.
     */
    Properties              props;
    /**
     * Receives the same properties in setProperties and is handed to miniDslamUtil in customInit.
     */
    ParameterObject         po = new ParameterObject( ) ;
    SNMPUtil                miniDslamUtil = new SNMPUtil( ) ;
    /**
     * Stored only by the one-argument constructor; null otherwise.
     */
    Applet applet = null;
    /**
     * Shared by the two threads a click starts: cleared at the start of a sync and set by the
     * worker when it finishes, whether it succeeded or failed, which ends the progress loop.
     */
    boolean                  end = false;

    JPanel jPanel1 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton syncBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JProgressBar jProgressBar1 = new JProgressBar();
    XYLayout xYLayout2 = new XYLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JEditorPane jEditorPane1 = new JEditorPane();
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(178, 178, 178));
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * If jbInit throws, the trace is printed and the panel keeps whatever layout was built up to
     * that point.
     */
    public SyncNE_Screen()
    {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the no-argument constructor, but keeps the applet reference first.
     */
    public SyncNE_Screen(Applet applet)
    {
        this.applet = applet;

        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * jPanel1 uses absolute XY positions: the description and progress area fills 346 by 230 at
     * the top, and the strip holding the Sync NE button starts at y 230 just below it. jPanel1
     * itself sits unstretched in the centre of this panel's single grid cell.
     */
    private void jbInit () throws Exception
    {
        this.setLayout(gridBagLayout1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(xYLayout2);
        jPanel3.setBorder(border1);
        jPanel2.setBorder(border1);
        jPanel2.setLayout(borderLayout2);
        syncBtn.setText("Sync NE");
        syncBtn.addActionListener(new SyncNE_Screen_syncBtn_actionAdapter(this));
        jPanel5.setBorder(border1);
        jPanel5.setLayout(borderLayout3);
        jPanel4.setLayout(gridBagLayout2);
        jEditorPane1.setBorder(border2);
        jEditorPane1.setToolTipText("");
        jEditorPane1.setEditable(false);
        jEditorPane1.setText("  This \"Sync NE\" button is used to sync the  alarms on the NE. This action will take several secs.");
        jPanel2.add(jPanel5, BorderLayout.SOUTH);
        jPanel5.add(jProgressBar1, BorderLayout.CENTER);
        jPanel2.add(jPanel4, BorderLayout.CENTER);
        jPanel1.add(jPanel3, new XYConstraints(0, 230, 346, -1));
        jPanel3.add(syncBtn);
        jPanel1.add(jPanel2, new XYConstraints(0, 0, 346, 230));
        this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(17, 28, 8, 22), 0, 0));
        // The large top and bottom insets (83 and 81) pad the read-only description inside its
        // area, and fill BOTH lets it take the space that remains.
        jPanel4.add(jEditorPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(83, 32, 81, 32), 0, 2));

        UIUtil.setAllComponentFont(this);
    }

    /**
     *  The 'main' method to run in standalone mode. Prepared for testing the panel alone.
     */
    public static void main( String[] args )
    {
        JFrame frame = new JFrame( );
        frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
        SyncNE_Screen obj = new SyncNE_Screen( );
        frame.getContentPane( ).add( obj, BorderLayout.CENTER );
        frame.pack( );
        frame.setSize( 400, 300 );
        frame.setVisible( true );

        SNMPUtil.initForTest( obj );
    }

    public void setProperties( Properties props )
    {
        this.props = props;
        po.setParameters( props );
    }

    public void customInit( Applet applet )
    {
        // Gives the read-only description pane the panel's own background colour.
        jEditorPane1.setBackground ( this.getBackground( ) );
        miniDslamUtil.setParameterObject ( po );
    }

    public void destroy ( )
    {
    }

    void showMesage ( )
    {
        // The bar stays at 100 while the modal dialog is open; the button is re-enabled and the
        // bar reset to 0 only after the user dismisses it.
        jProgressBar1.setValue ( 100 );
        JOptionPane.showMessageDialog ( this, "Sync NE finished!" );
        syncBtn.setEnabled ( true );
        jProgressBar1.setValue ( 0 );
    }

    public void setBusyCursor ( )
    {
        this.setCursor ( UIUtil.getBusyCursor( ) );
    }

    public void setNormalCursor ( )
    {
        this.setCursor ( UIUtil.getNormalCursor( ) );
    }

    /**
     * Disables the button to prevent overlapping syncs, then starts a progress animator and a
     * worker thread. If the worker throws, it reports the failure and restores the button and cursor.
     */
    public void syncBtn_actionPerformed(ActionEvent e)
    {
        // Must be cleared before the animator starts, or the true value left by the previous sync
        // would stop the new loop at once.
        end = false;
        setBusyCursor ( );
        syncBtn.setEnabled ( false );
        Thread thread = new Thread ( new Runnable( ) {
            public void run ( )
            {
                try
                {
                    AMSDiscoveryAPI amsDiscoveryAPI = ClientAPIUtil.getAMSDiscoveryAPI( );
                    TopoAPI topoAPI = ClientAPIUtil.getTopoAPI( );
                    // a remote unit is rediscovered through its parent device
                    if ( props.getProperty ( "IS_REMOTE" ).equals ( "true" ) )
                    {
                         // The parent key taken from the topology object is passed back to
                         // getByName, so it is used as the parent's name. If IS_REMOTE is absent,
                         // getProperty returns null, the equals check above throws, and the catch
                         // reports a failed sync.
                         String parent = topoAPI.getByName ( props.getProperty ( "ManagedObjectName" ) ).getParentKey ( );
                         // A result that is not an IPDSLAMDevice throws ClassCastException here,
                         // which also ends in the failure dialog.
                         amsDiscoveryAPI.rediscover ( ( IPDSLAMDevice )topoAPI.getByName ( parent ) );
                    }
                    else
                    {
                        amsDiscoveryAPI.rediscover ( ( IPDSLAMDevice )topoAPI.getByName ( props.getProperty ( "ManagedObjectName" ) ) );
                    }
                    // Set before the dialog, so the animator loop exits at its next check instead
                    // of running on while the dialog waits.
                    end = true;
                    setNormalCursor ( );
                    showMesage ( );
                }
                catch ( Exception e )
                {
                    e.printStackTrace ( );
                    // The failure path repeats the success clean-up by hand: it stops the
                    // animator, restores the cursor, resets the bar and re-enables the button.
                    end = true;
                    setNormalCursor ( );
                    jProgressBar1.setValue ( 0 );
                    JOptionPane.showMessageDialog ( SyncNE_Screen.this, "Sync NE failed!" );
                    syncBtn.setEnabled ( true );
                }
            }
        } );

        new Thread ( new Runnable( ) {
            public void run ( )
            {
                // Each pass shows v and then sleeps 500 ms. With no end signal the loop stops when
                // v reaches 98, so after about 49 s (98 × 0.5 s) the bar rests at 97 until the
                // worker finishes. An interrupted sleep is ignored and the loop carries on.
                int v = 0;
                while ( !end && v != 98 )
                {
                    jProgressBar1.setValue ( v );
                    v ++;
                    try
                    {
                        Thread.sleep ( 500L );
                    }
                    catch ( Exception e )
                    {
                    }
                }
            }
        } ).start ( );
        // The worker starts after the animator; the button stays disabled until the worker
        // re-enables it on either path.
        thread.start ( );

    }
}
