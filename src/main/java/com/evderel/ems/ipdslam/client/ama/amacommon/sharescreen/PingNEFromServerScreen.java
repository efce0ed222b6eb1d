/*
 * Builds a Swing panel that pings a network element's host through a remote server call and shows
 * the reply. The IP field and the ping both read the "HOST" entry of the Properties passed to
 * setProperties, so that call must come before customInit or any ping. Ping starts a ServerPing
 * thread, which disables both buttons and shows the busy cursor, fetches the remote interface,
 * pings, and writes any non-null reply into the read-only result area. Clear empties that area.
 * Key adapters route Enter on a focused, enabled button to the same handlers as a mouse click.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.AMARemoteBackRestoreInterface;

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

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class PingNEFromServerScreen
        extends JPanel implements CustomInterface
{
    /**
     * Stays null until setProperties runs; customInit and ServerPing both dereference it without a
     * check.
     */
    Properties props = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();

    JButton jButton2 = new JButton();
    JButton jButton3 = new JButton();
    TitledBorder titledBorder1 = new TitledBorder("NE");
    TitledBorder titledBorder2 = new TitledBorder("Result");
    JLabel jLabel3 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea jTextArea1 = new JTextArea();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    Border border1 =
        BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
                                         Color.white,
                                         new Color(148, 145, 140));
    Border border2 = new TitledBorder(border1, "NE");
    Border border3 =
        BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
                                         Color.white,
                                         new Color(148, 145, 140));
    Border border4 = new TitledBorder(border3, "Result");
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    
    /**
     * Exceptions from jbInit are only printed, so construction never fails, but the panel may be
     * left partly built.
     */
    public PingNEFromServerScreen()
    {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Standalone harness that shows the panel in a 400x500 frame; the process exits when the frame
     * is closed.
     */
    public static void main(String[] args) {

        PingNEFromServerScreen panel = new PingNEFromServerScreen();
        JFrame frame = new JFrame() ;
        frame.setTitle("Ping NE from Server") ;
        frame.setSize(400,500) ;
        frame.getContentPane().add( panel ) ;
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE) ;
        SNMPUtil.initForTest(panel);
        frame.setVisible( true ) ;
        frame.show();
    }
    
    /**
     * Builds the same layout as the no-argument constructor; the applet is not kept.
     */
    public PingNEFromServerScreen(Applet applet)
    {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setProperties(Properties props) {
        this.props = props;
    }

    /**
     * Shows the host the ping will target; relies on setProperties having run first.
     */
    public void customInit(Applet applet)
    {
        
        jTextField1.setText(props.getProperty("HOST")) ;
    }

    public void destroy()
    { }

     /**
      * The button row goes SOUTH, the NE panel NORTH and the result panel CENTER, so the result
      * area takes any extra height.
      */
     private void jbInit() throws Exception
    {
        setLayout(borderLayout1);


        jButton2.setText("Clear");
        jButton2.addKeyListener(new PingNEFromServerScreen_jButton2_keyAdapter(this));
        jButton2.addActionListener(new PingNEFromServer_Screen_jButton2_actionAdapter(this));

        jButton3.setText("Ping");
        jButton3.addKeyListener(new PingNEFromServerScreen_jButton3_keyAdapter(this));
        jButton3.addActionListener(new PingNEFromServer_Screen_jButton3_actionAdapter(this));

        jPanel3.setBorder(border2);

        jPanel3.setMinimumSize(new Dimension(411, 100));
        jPanel3.setPreferredSize(new Dimension(411, 100));
        jPanel3.setLayout(gridBagLayout1);

        jPanel2.setBorder(border4);

        jPanel2.setLayout(gridBagLayout2);

        jLabel3.setText("IP");

        add(jPanel1, java.awt.BorderLayout.SOUTH);

        jPanel1.add(jButton3, null);
        jPanel1.add(jButton2, null);
        add(jPanel3, java.awt.BorderLayout.NORTH);
        add(jPanel2, java.awt.BorderLayout.CENTER);

        jScrollPane1.getViewport().add(jTextArea1, null);

        // Weights 1,1 with fill BOTH let the scroll pane take all spare space in the result panel,
        // and the 388x146 internal padding enlarges its minimum size.
        jPanel2.add(jScrollPane1, new GridBagConstraints(0,0,1,1,1,1,GridBagConstraints.CENTER,GridBagConstraints.BOTH, new Insets(0,0,0,0), 388,146));

        jPanel3.add(jLabel3, new GridBagConstraints(1,0,1,1,0,0,GridBagConstraints.EAST,GridBagConstraints.NONE,new Insets(11,21,11,0),0,0));
        // Weightx 1 gives column 2 the spare width, but fill NONE keeps the field at its preferred
        // width (plus 92 px padding), anchored to the left of that column.
        jPanel3.add(jTextField1, new GridBagConstraints(2,0,1,1,1,0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(11,38,5,29),92,0));
        jTextArea1.setEditable(false);
        // Read-only, so the shown host can only come from the properties and always matches what
        // ServerPing sends.
        jTextField1.setEditable(false);
        UIUtil.setAllComponentFont(this);
    }

    /**
     * Disabling both buttons stops a second Ping or a Clear while a remote call is running.
     */
    private void setBusyCursor() {
        jButton3.setEnabled(false);
        jButton2.setEnabled(false);
        setCursor(UIUtil.getBusyCursor());
        jTextArea1.setCursor(UIUtil.getBusyCursor());
    }

    /**
     * Reverses setBusyCursor; ServerPing calls it on both the success path and the exception path.
     */
    private void setNormalCursor() {
        jButton3.setEnabled(true);
        jButton2.setEnabled(true);
        jTextArea1.setCursor(UIUtil.getNormalCursor());
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Runs the remote ping on a new thread rather than in the listener, so the window keeps
     * repainting while it waits.
     */
    void jButton3_actionPerformed(ActionEvent e) {

        new ServerPing(this).start();

    }

    void jButton2_actionPerformed(ActionEvent e) {
        jTextArea1.setText("");
    }

    /**
     * Enter fires Ping only when this button has focus and is enabled; the null event is fine
     * because the action handler ignores its argument.
     */
    public void jButton3_keyPressed(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if (jButton3.hasFocus())
                if (jButton3.isEnabled())
                    jButton3_actionPerformed(null);
        }
    }

    /**
     * Same Enter handling as for Ping, applied to Clear.
     */
    public void jButton2_keyPressed(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if (jButton2.hasFocus())
                if (jButton2.isEnabled())
                    jButton2_actionPerformed(null);
        }
    }

    /**
     * Static nested class, so it reaches the panel only through owner, including its
     * package-visible props and jTextArea1.
     */
    static class ServerPing extends Thread {
        private final PingNEFromServerScreen owner;

        ServerPing(PingNEFromServerScreen owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            try
            {
                owner.setBusyCursor() ;
                AMARemoteBackRestoreInterface stub = ClientAPIUtil.getBackRestoreInterface();
                // Reads the host again from props at ping time rather than from the text field.
                String host = owner.props.getProperty("HOST") ;
                System.out.println("IP Host: "+host) ;
                String result = stub.ping(host,3) ;
                // A null reply leaves whatever text the area already holds.
                if(result != null) {
                    owner.jTextArea1.setText(result) ;
                }
                owner.setNormalCursor() ;
            }
            catch(Exception ex)
            {
                // Restores the buttons and cursor even when the lookup or ping throws; the error
                // is only printed.
                owner.setNormalCursor() ;
                ex.printStackTrace() ;
            }
        }
    }


}
