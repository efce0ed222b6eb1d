/*
 * Builds a Swing panel that asks the server, through the remote API, to ping the network element
 * named by the HOST property and shows the text it returns. customInit copies HOST into a
 * read-only IP field, but the Ping handler reads HOST from props directly, so setProperties must
 * run before either. The ping runs synchronously inside the button handler. Clear empties the
 * result area, and any failure is only printed as a stack trace.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.remoteobject.RemoteAPIInterface;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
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

/**
 * UI class of ping NE from Server
 *
 **/

public class PingNEFromServer_Screen
    extends JPanel
    implements CustomInterface
{
    /**
     * Set by setProperties and null until then; in that case customInit throws, and the Ping
     * handler's NullPointerException is caught and printed.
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
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border2 = new TitledBorder(border1, "NE");
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border4 = new TitledBorder(border3, "Result");
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public PingNEFromServer_Screen()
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
     * The applet argument is not stored, so this behaves like the no-argument constructor.
     */
    public PingNEFromServer_Screen(Applet applet)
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
     * Stand-alone launcher in a 400 by 500 frame that exits the JVM when closed.
     */
    public static void main(String[] args)
    {
        PingNEFromServer_Screen ping = new PingNEFromServer_Screen();
        JFrame f = new JFrame();
        f.setTitle("Ping NE from Server");
        f.setSize(400, 500);
        f.getContentPane().add(ping);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        SNMPUtil.initForTest(ping);
        f.setVisible(true);
        f.show();
    }

    /**
     * Set the screen parameters.
     * @param p_props - the screen parameters
     */
    public void setProperties(Properties p_props)
    {
        props = p_props;
    }


    /**
     * Initialize the screen values according to the properties
     * set by the setProperties method.
     * @param applet - the applet object
     */
    public void customInit(Applet applet)
    {
        // For display only: the field is read-only, and Ping does not read it.
        jTextField1.setText(props.getProperty("HOST"));
    }


    /**
     * Release the resources allocated by the screen.
     */
    public void destroy() {}



    /**
     * Places the NE section (jPanel3) at the top, the result area (jPanel2) in the centre and the
     * Ping and Clear buttons (jPanel1) at the bottom.
     */
    private void jbInit() throws Exception
    {
            this.setLayout(borderLayout1);

            jButton2.setText("Clear");
            jButton2.addActionListener(new PingNEFromServer_Screen_jButton2_actionAdapter(this));
            jButton3.setText("Ping");
            jButton3.addActionListener(new PingNEFromServer_Screen_jButton3_actionAdapter(this));
            jPanel3.setBorder(border2);
            jPanel3.setMinimumSize(new Dimension(411, 100));
            jPanel3.setPreferredSize(new Dimension(411, 100));
            jPanel3.setLayout(gridBagLayout1);
            jPanel2.setBorder(border4);
            jPanel2.setLayout(gridBagLayout2);
            jLabel3.setText("IP");

            this.add(jPanel1, BorderLayout.SOUTH);
            jPanel1.add(jButton3, null);
            jPanel1.add(jButton2, null);
            this.add(jPanel3, BorderLayout.NORTH);
            this.add(jPanel2, BorderLayout.CENTER);
            jScrollPane1.getViewport().add(jTextArea1, null);
            jPanel2.add(jScrollPane1,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                                      ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 388, 146));
            jPanel3.add(jLabel3,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                                      ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(11, 21, 11, 0), 0, 0));
            jPanel3.add(jTextField1,
                new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
                                                      ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 38, 5, 29), 92, 0));

            this.jTextArea1.setEditable(false);
            // The IP is shown but not editable, because Ping uses HOST from props rather than this
            // text.
            this.jTextField1.setEditable(false);

            UIUtil.setAllComponentFont(this);
    }



    // jButton3, Ping
    void jButton3_actionPerformed(ActionEvent e)
    {
        try
        {
            // The remote API interface
            RemoteAPIInterface clientAPIHandler =
                ClientAPIUtil.getRemoteAPIInterface();

            Properties p_prop = new Properties();
            // The address comes from props, not from jTextField1; if HOST is missing,
            // Properties.setProperty throws a NullPointerException, which the catch below prints.
            p_prop.setProperty("IP", props.getProperty("HOST"));
            // Print result
            String result = clientAPIHandler.ping(p_prop, 3);
            // A null reply leaves the previous output in place; otherwise the whole area is
            // replaced, not appended to.
            if (result != null)
            {
                jTextArea1.setText(result);
            }
        }
        catch (Exception ex)
        {
            // Remote lookup errors, missing properties and ping failures all end here and are only
            // printed, so the screen shows no change.
            ex.printStackTrace();
        }
    }

    // jButton2, Clear
    void jButton2_actionPerformed(ActionEvent e)
    {
        jTextArea1.setText("");
    }
}
