/*
 * Builds a Swing panel that pings a network element by running the local operating system's ping
 * command and streaming its output into a result text area. The Ping button starts a new thread.
 * That thread's run method reads the address from the IP field and calls ping. ping builds the
 * command from the five spinners and the Don't Fragment box, starts it through the shared Runtime,
 * and appends each output line while thinning out runs of blank lines. A custom scroll bar model
 * keeps the view on the newest output. setProperties must come before customInit, which copies
 * HOST into the IP field; the IP field's octet text fields get listeners that select their text on
 * focus or double click.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.beans.text.IpAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeListener;

/**
 * UI class of ping NE from client
 * 
 */
public class PingNEFromClient_Screen
    extends JPanel
    implements CustomInterface, Runnable, ParameterChangeListener
{

    /**
     * Text fields found inside ipAddressField4 by getIPAddressField, in component order; each
     * octet listener keeps its own index into this shared vector.
     */
    private Vector ipAddressFieldVec = new Vector();
    /**
     * Properties passed to setProperties; it stays null until then, so calling customInit first
     * throws a NullPointerException.
     */
    Properties props = null;
    private static String osname = System.getProperty("os.name");
    private static String PING_CMD = "ping ";
    /**
     * Shared Runtime that ping uses to start the external ping process.
     */
    private static Runtime rt = Runtime.getRuntime();
    private Applet applet;
    /**
     * Starts as an empty ParameterObject, so setProperties can hand properties to it even before
     * setParameterObject replaces it.
     */
    private ParameterObject po = new ParameterObject();
    /**
     * The most recent ping thread; each Ping click overwrites it with a new thread.
     */
    private Thread thread;
    /**
     * Last HOST value delivered through parameterChanged; ping itself reads the IP field, not this
     * value.
     */
    private String host;
    /**
     * The read loop in ping checks this before each line and stops reading once it is true.
     */
    private boolean stop = false;

    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JButton jButton2 = new JButton();
    JButton jButton3 = new JButton();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    /**
     * Spinner-to-flag mapping in ping: jSpinner1 gives -n, jSpinner2 -l, jSpinner3 -w (times
     * 1000), jSpinner4 -v and jSpinner5 -i, matching the Count, Size, Wait, ToS and TTL labels.
     */
    JSpinner jSpinner1 = new NumberJSpinner(1, 1, 100, 1, "Count");
    JSpinner jSpinner2 = new NumberJSpinner(0, 0, 65500, 1, "Size");
    JSpinner jSpinner3 = new NumberJSpinner(1, 1, 30, 1, "Wait");
    JSpinner jSpinner4 = new NumberJSpinner(0, 0, 255, 1, "ToS");
    JSpinner jSpinner5 = new NumberJSpinner(1, 1, 255, 1, "TTL");
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea jTextArea1 = new JTextArea();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    IpAddressField ipAddressField4 = new IpAddressField();
    JCheckBox jCheckBox1 = new JCheckBox();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    /**
     * The three titled sections are IP (jPanel5), Ping Parameters (jPanel4) and Result (jPanel3),
     * each with the same raised etched frame.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
        Color.white, new Color(148, 145, 140));
    Border border2 = new TitledBorder(border1, "IP");
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
        Color.white, new Color(148, 145, 140));
    Border border4 = new TitledBorder(border3, "Ping Parameters");

    Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
        Color.white, new Color(148, 145, 140));
    Border border6 = new TitledBorder(border5, "Result");
    BorderLayout borderLayout1 = new BorderLayout();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * Builds the UI with no applet; an exception from jbInit is only printed, so a failure can
     * leave the panel partly built.
     */
    public PingNEFromClient_Screen()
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
     * Same as the no-argument constructor, but also keeps the applet reference.
     */
    public PingNEFromClient_Screen(Applet applet)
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
     * jPanel1 in the centre stacks the IP section in row 0, the parameter grid in row 1 and the
     * result area in row 2, with the Ping and Clear buttons in jPanel2 below; octet listener
     * wiring runs after ipAddressField4 is in place.
     */
    private void jbInit()
        throws Exception
    {

        this.setLayout(borderLayout1);

        jButton2.setText("Clear");
        jButton2.addActionListener(new
            PingNEFromClient_Screen_jButton2_actionAdapter(this));
        jButton3.setText("Ping");
        jButton3.addActionListener(new
            PingNEFromClient_Screen_jButton3_actionAdapter(this));
        jPanel5.setLayout(gridBagLayout1);
        jLabel3.setText("IP: ");

        jPanel4.setLayout(gridBagLayout2);
        jLabel4.setText("Count: ");

        jLabel5.setText("Wait (sec): ");

        jLabel6.setText("Size (byte): ");
        jLabel7.setText("TTL: ");
        jLabel8.setText("ToS: ");
        jPanel3.setBorder(border6);
        jPanel3.setPreferredSize(new Dimension(378, 200));
        jPanel3.setLayout(gridBagLayout3);
        jPanel4.setPreferredSize(new Dimension(378, 120));
        jPanel4.setBorder(border4);
        jPanel1.setLayout(gridBagLayout4);
        jPanel2.setBorder(null);
        jCheckBox1.setText("Don't Fragment");
        jPanel5.setBorder(border2);

        jSpinner3.setMinimumSize(new Dimension(60, 22));
        jSpinner3.setPreferredSize(new Dimension(30, 22));
        jSpinner1.setMinimumSize(new Dimension(50, 22));
        jSpinner1.setPreferredSize(new Dimension(30, 22));
        jSpinner2.setMinimumSize(new Dimension(60, 22));
        jSpinner2.setPreferredSize(new Dimension(30, 22));
        jSpinner4.setMinimumSize(new Dimension(60, 22));
        jSpinner5.setMinimumSize(new Dimension(60, 22));
        ipAddressField4.setMinimumSize(new Dimension(60, 24));
        jPanel2.add(jButton3, null);
        jPanel2.add(jButton2, null);
        jPanel3.add(jScrollPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new
            Insets(0, 0, 0, 0), 366, 155));
        jScrollPane1.getViewport().add(jTextArea1, null);
        this.add(jPanel1, java.awt.BorderLayout.CENTER);
        this.add(jPanel2, java.awt.BorderLayout.SOUTH);
        jPanel4.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.EAST, GridBagConstraints.NONE, new
            Insets(1, 21, 0, 23), 0, -2));
        jPanel4.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.EAST, GridBagConstraints.NONE, new
            Insets(24, 21, 0, 0), 0, -2));
        jPanel4.add(jLabel6, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.EAST, GridBagConstraints.NONE, new
            Insets(26, 21, 20, 0), 0, -2));

        jPanel4.add(jLabel8, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.EAST, GridBagConstraints.NONE, new
            Insets(1, 12, 0, 0), 0, 0));
        jPanel4.add(jLabel7, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.EAST, GridBagConstraints.NONE, new
            Insets(24, 12, 0, 0), 0, -2));
        jPanel4.add(jCheckBox1, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new
            Insets(20, 5, 19, 6), 22, -5));
        jPanel1.add(jPanel4, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new
            Insets(0, 0, 0, 0), 10, 39));
        jPanel1.add(jPanel5, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new
            Insets(0, 0, 0, 0), 0, 20));

        jPanel4.add(jSpinner4, new GridBagConstraints(3, 0, 1, 1, 1.0, 1.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new
            Insets(1, 11, 0, 12), 92, 0));
        jPanel4.add(jSpinner5, new GridBagConstraints(3, 1, 1, 1, 1.0, 1.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new
            Insets(19, 11, 0, 12), 92, 0));
        jPanel4.add(jSpinner1, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new
            Insets(1, 14, 0, 0), 90, 0));
        jPanel4.add(jSpinner3, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new
            Insets(19, 14, 0, 0), 90, 0));
        jPanel4.add(jSpinner2, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new
            Insets(20, 14, 20, 0), 90, 0));
        jPanel5.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new
            Insets(15, 28, 25, 0), 0, 0));

        jPanel5.add(ipAddressField4, new GridBagConstraints(1, 0, 1, 1, 1.0
            , 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new
            Insets(15, 49, 25, 169), -147, -25));
        jPanel1.add(jPanel3, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new
            Insets(0, 0, 35, 0), 10, 0));

        // Only ping writes here, by appending; users cannot edit the results.
        this.jTextArea1.setEditable(false);
        // Replaces the vertical scroll bar's model, so when appended text grows the range, the
        // scroll value jumps to the new maximum.
        jScrollPane1.getVerticalScrollBar().setModel(new
            MyBoundedRangeModel(this));

        // Collects the octet text fields of ipAddressField4, which is walked as a JPanel whose
        // children include JTextFields.
        getIPAddressField(this.ipAddressField4, this.ipAddressFieldVec);
        for (int i = 0; i < ipAddressFieldVec.size(); i++)
        {
            JTextField jTxtField = (JTextField) ipAddressFieldVec.get(i);
            // Each field gets its own listener that knows its index; the listener is registered
            // for mouse and focus events only.
            IPAddressField_IPAddressField_conn tmpL = new
                IPAddressField_IPAddressField_conn(this, jTxtField,
                ipAddressFieldVec, i);
            jTxtField.addMouseListener(tmpL);
            jTxtField.addFocusListener(tmpL);
        }

        UIUtil.setAllComponentFont(this);
    }

    /**
     * Depth-first walk: JTextFields are appended in component order, nested JPanels are searched
     * recursively and other components are ignored. The given vector is never cleared, so a second
     * call on the same panel adds duplicate entries.
     */
    public void getIPAddressField(JPanel ipPanelObj, Vector ipAddressFieldVec)
    {
        for (int i = 0; i < ipPanelObj.getComponentCount(); i++)
        {
            Component comp1 = ipPanelObj.getComponent(i);
            if (comp1 instanceof JTextField)
            {
                ipAddressFieldVec.add((JTextField) comp1);
            }
            else if (comp1 instanceof JPanel)
            {
                getIPAddressField((JPanel) comp1, ipAddressFieldVec);
            }
        }
    }

    /**
     * Stand-alone launcher that shows the panel in a 500 by 500 frame, which exits the JVM when
     * closed.
     */
    public static void main(String[] args)
    {
        JFrame jframe = new JFrame();
        jframe.setTitle("Ping NE from Client");
        jframe.setSize(500, 500);
        PingNEFromClient_Screen pingNEFromClient = new
            PingNEFromClient_Screen();
        jframe.getContentPane().add(pingNEFromClient);
        jframe.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        SNMPUtil.initForTest(pingNEFromClient);
        jframe.setVisible(true);
        jframe.show();
    }

    /**
     * Builds a Windows-style ping command line, runs it and copies its output into jTextArea1; it
     * runs on the thread that the Ping button starts.
     */
    public void ping(String ip)
    {
        // PING_CMD is static and shared by all instances, so it is reset to the bare prefix before
        // each command is built. Each spinner value becomes text through hashCode, which for an
        // Integer is the number itself. The wait is multiplied by 1000, so Wait 2 becomes -w 2000
        // milliseconds.
        PING_CMD = "ping ";

        // ping ip -n count -l size -i ttl -v tos -w waittime
        String cmd = new String(PING_CMD + ip + " -n " +
            jSpinner1.getValue().hashCode() + " -l " +
            jSpinner2.getValue().hashCode() + " -i " +
            jSpinner5.getValue().hashCode() + " -v " +
            jSpinner4.getValue().hashCode() + " -w " +
            jSpinner3.getValue().hashCode() * 1000);

        // -f is added only when Don't Fragment is checked, giving for example "ping <ip> -n 4 -l
        // 32 -i 64 -v 0 -w 1000 -f".
        if (jCheckBox1.isSelected())
        {
            cmd = cmd + " -f";
        }

        Process p1 = null;
        try
        {
            // Only standard output is read; the process is destroyed once the loop ends, whether
            // at end of stream or because stop was set.
            p1 = rt.exec(cmd);
            BufferedReader in = new BufferedReader(new
                InputStreamReader(p1.getInputStream()));
            String str = null;
            boolean isEmptyLine = false;
            boolean lastEmptyLine = false;
            int pingCount = 0;

            /*
             * An empty line is skipped unless the line before it was an empty
             * line that was skipped.
             */
            while (!stop && (str = in.readLine()) != null)
            {
                // Trace for three blank lines in a row: the first is skipped and sets
                // lastEmptyLine, the second is printed and clears it, and the third is skipped
                // again, so one of the three appears.
                isEmptyLine = (str.trim().length() == 0 ? true : false);
                if (isEmptyLine)
                {
                    isEmptyLine = ((lastEmptyLine) ? false : true);
                }
                lastEmptyLine = isEmptyLine;
                if (!isEmptyLine)
                {
                    // The newline is added back because readLine strips it.
                    jTextArea1.append(str + "\n");
                    ((MyBoundedRangeModel) jScrollPane1.getVerticalScrollBar().
                        getModel()).fireStateChanged();
                    // After the scroll bar's listeners are notified, moving the value to the
                    // maximum keeps the newest line visible.
                    jScrollPane1.getVerticalScrollBar().setValue(jScrollPane1.
                        getVerticalScrollBar().getMaximum());
                }
            }
            p1.destroy();
        }
        catch (java.io.IOException ex)
        {
            // A failure to start or read the process is reported once as "Ping failed!" on the
            // enclosing frame; lines already appended stay in the area.
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Ping failed!");
        }
    }

    /**
     * Thread body started by the Ping button; it pings whatever text the IP field holds at that
     * moment.
     */
    public void run()
    {
        ping(ipAddressField4.getText().toString());
    }

    /**
     * Print a status message to standard output.
     * 
     * @param p_message -
     *            the error message
     */
    public void showStatus(String p_message)
    {
        System.out.println("Internal Error :" + p_message);
    }

    /**
     * Print an error message to standard output and the stack trace of the
     * exception.
     * 
     * @param p_Message -
     *            the error message
     * @param p_Exception -
     *            the exception whose stack trace is printed
     */
    public void showStatus(String p_Message, Exception p_Exception)
    {
        System.out.println("Internal Error :" + p_Message);
        p_Exception.printStackTrace();
    }

    /**
     * Set the screen parameters.
     * 
     * @param p_props -
     *            the screen parameters
     */
    public void setProperties(Properties p_props)
    {
        // po starts non-null, so properties reach it unless setParameterObject was given null.
        if (po != null)
        {
            po.setParameters(p_props);
        }
        props = p_props;
    }

    /**
     * Initialize the screen values according to the properties set by the
     * setProperties method.
     * 
     * @param applet -
     *            the applet object
     */
    public void customInit(Applet applet)
    {
        // Needs setProperties first; if HOST is absent, getProperty returns null and that null is
        // passed to setText.
        ipAddressField4.setText(props.getProperty("HOST"));

    }

    /**
     * Release the resources allocated by the screen.
     */
    public void destroy()
    {
        if (po != null)
        {}
    }

    /**
     * Called by the ParameterObject this screen registered with in initializeParameters; it only
     * stores HOST in host.
     */
    public void parameterChanged(ParameterObject paramobj)
    {
        host = (String) paramobj.getParameter("HOST");

    }

    /**
     * Replaces po and registers this screen for its changes; properties already given to the
     * previous object are not copied over.
     */
    public void setParameterObject(ParameterObject paramobj)
    {
        po = paramobj;
        initializeParameters();
    }

    private void initializeParameters()
    {
        if (po != null)
        {
            po.addParameterChangeListener(this);
        }
    }

    // jButton3, Ping
    public void jButton3_actionPerformed(ActionEvent e)
    {
        System.out.println("ping button action performed");
        // Each click starts a separate thread; a ping that is still running is not stopped and
        // keeps appending to the same result area.
        thread = new Thread(this);
        thread.start();
    }

    // jButton2, Clear
    public void jButton2_actionPerformed(ActionEvent e)
    {
        // Clears only the output; a ping that is still running goes on appending after this.
        jTextArea1.setText("");
    }

    /**
     * Per-octet listener; order is this field's index in the shared vector.
     */
    static class IPAddressField_IPAddressField_conn
        extends MouseAdapter
        implements FocusListener,
        Serializable,
        KeyListener
    {

        private JTextField textField = null;
        private Vector ipAddressFieldVec = null;
        private boolean isSelectAll = true;
        private int order = 0;

        public IPAddressField_IPAddressField_conn(PingNEFromClient_Screen screen,
            JTextField jTxtField, Vector ipAddressFieldVector, int i)
        {

            this.textField = jTxtField;
            ipAddressFieldVec = ipAddressFieldVector;
            order = i;
        }

        public void focusLost(FocusEvent e)
        {

        }

        /**
         * Selecting everything on focus lets typing replace the whole octet.
         */
        public void focusGained(FocusEvent e)
        {
            textField.selectAll();
        }

        public void mousePressed(MouseEvent e)
        {

        }

        public void mouseClicked(MouseEvent e)
        {
            // A double click or more also selects the whole octet.
            if (e.getClickCount() >= 2)
            {
                textField.selectAll();
            }
        }

        public void mouseExited(MouseEvent e)
        {

        }

        public void keyPressed(KeyEvent e)
        {

        }

        /**
         * A period on either the main keyboard or the keypad moves focus to the next field while
         * this one has focus. Index 3 is excluded, so with four octet fields the last one never
         * tries to reach a fifth.
         */
        public void keyReleased(KeyEvent keyevent)
        {
            if ( (keyevent.getKeyCode() == java.awt.event.KeyEvent.VK_PERIOD ||
                keyevent.getKeyCode() == java.awt.event.KeyEvent.VK_DECIMAL)
                && ( (JTextField) ipAddressFieldVec.get(order)).hasFocus() &&
                order != 3)
            {
                ( (JTextField) ipAddressFieldVec.get(order + 1)).requestFocus();
            }
        }

        public void keyTyped(KeyEvent e)
        {

        }

    }

    /**
     * Scroll bar model installed in jbInit; the adaptee argument is not kept.
     */
    static class MyBoundedRangeModel
        extends DefaultBoundedRangeModel
    {
        MyBoundedRangeModel(PingNEFromClient_Screen adaptee)
        {
        }

        // Scroll to the new maximum whenever the range grows
        public void setRangeProperties(int value, int extent, int min, int max,
            boolean adjusting)
        {
            // Example: appended text raises the maximum from 200 to 240, so 240 is passed on as
            // the value before the superclass applies its own range adjustment; if the maximum
            // does not grow, the requested value is used as given.
            if (max > getMaximum())
            {
                value = max;
            }
            super.setRangeProperties(value, extent, min, max, adjusting);
        }

        /**
         * This and the remaining overrides only call the superclass and change no behaviour.
         */
        public java.util.EventListener[] getListeners(Class listenerType)
        {
            return super.getListeners(listenerType);
        }

        public void addChangeListener(ChangeListener x)
        {
            super.addChangeListener(x);
        }

        protected void fireStateChanged()
        {
            super.fireStateChanged();
        }

        public void setMaximum(int n)
        {
            super.setMaximum(n);
        }

        public void setExtent(int n)
        {
            super.setExtent(n);
        }

        public void setValue(int n)
        {
            super.setValue(n);
        }

        public int getValue()
        {
            return super.getValue();
        }

    }

}
