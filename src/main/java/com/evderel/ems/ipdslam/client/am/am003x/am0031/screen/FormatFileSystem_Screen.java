/*
 * Offers a panel that formats a device file system over SNMP, choosing among three grouped radio
 * buttons. Clicking Format turns the selection into an integer and sends it as one SNMP set
 * through the SNMPUtil helper. The result arrives later in setResult, which this panel receives as
 * the helper's config result listener. setResult re-enables the button, reports a timeout, a
 * failure or success, and restores the cursor. customInit must run first to hand over the
 * parameters and preselect a choice, and destroy stops any thread started by startQueryThread.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class FormatFileSystem_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
    boolean isThreadStop = false;
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    JPanel jPanel1 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    BorderLayout borderLayout1 = new BorderLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton formatBtn = new JButton();
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JRadioButton jRadioButton3 = new JRadioButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    public FormatFileSystem_Screen() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public FormatFileSystem_Screen(Applet applet) {
        try {
            // The applet is stored before jbInit so that the helper built there receives it; with
            // the no-argument constructor the helper is built with null.
            this.applet = applet;
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {

        this.setLayout(gridBagLayout1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(borderLayout1);
        jPanel3.setBorder(border1);
        jPanel2.setBorder(border1);
        jPanel2.setLayout(gridBagLayout2);
        formatBtn.setText("Format");
        formatBtn.addActionListener(new FormatFileSystem_Screen_formatBtn_actionAdapter(this));
        jRadioButton1.setText("opCodeA:");
        jRadioButton2.setText("opCodeB:");
        jRadioButton3.setText("cfg");

        this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(31, 34, 42, 39), 323, 223));
        jPanel1.add(jPanel2, BorderLayout.CENTER);
        jPanel1.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(formatBtn);
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        buttonGroup1.add(jRadioButton3);
        jPanel2.add(jRadioButton3, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(76, 33, 79, 41), 0, 0));
        jPanel2.add(jRadioButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(76, 24, 79, 0), 0, 0));
        jPanel2.add(jRadioButton2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(76, 34, 79, 0), 0, 0));

        miniDslamUtil = new SNMPUtil(applet);
        miniDslamUtil.setDebug(IPDSLAMConstants.debug);
        //设定本类对象取回 SNMP 查询结果。
        miniDslamUtil.setConfigResultListener(this);
        UIUtil.setAllComponentFont(this);
    }

    /**
     * 取 Cursor 到繁忙状态。
     */
    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    /**
     * 取回 Cursor 到正常状态。
     */
    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    public void setProperties(Properties uiDefaults) {
        po.setParameters(uiDefaults);
    }

    /**
     * Passes the parameters gathered by setProperties to the helper and preselects the first radio
     * button; without this call none is selected, and a Format click sends 3.
     */
    public void customInit(Applet applet) {
        miniDslamUtil.setParameterObject(po);
        jRadioButton1.setSelected(true);
    }

    public void destroy() {
        stopQueryThread();
    }

    public void startQueryThread() {
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Sets the stop flag, interrupts any thread started by startQueryThread and drops the
     * reference; when no thread exists, only the flag changes.
     */
    public void stopQueryThread() {
        isThreadStop = true;
        if (queryThread != null) {
            queryThread.interrupt();
        }
        queryThread = null;
    }

    public void run() {
    }

    public void setBtnState(boolean state) {
        formatBtn.setEnabled(state);
    }


    /**
     * Runs when the helper reports the set's outcome. A timeout gets a fixed message, other
     * failures go to SNMPUtil.showSingleConfigResult, and success shows a "Format Finished!" box.
     */
    public void setResult(ConfigResultEvent configResultEvent) {
        setBtnState(true);
        Vector result = SNMPUtil.getConfigResult(configResultEvent);
        boolean isSuccess = SNMPUtil.isConfigSuccess(result);
        if (!isSuccess) {
            if (SNMPUtil.isTimeOut(result)) {
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                        JOptionPane.ERROR_MESSAGE);
            } else {
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }
        } else {
            JOptionPane.showMessageDialog(this, "Format Finished!");
        }
        setNormalCursor();
    }

    /**
     * Test harness that shows the panel in an 800 by 600 frame which exits the JVM on close, then
     * passes the panel to SNMPUtil.initForTest.
     */
    public static void main(String[] args) {
        JFrame jFrame = new JFrame();
        jFrame.setSize(800, 600);
        FormatFileSystem_Screen formatFileSystem_screen = new FormatFileSystem_Screen();
        jFrame.getContentPane().add(formatFileSystem_screen);
        jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jFrame.setVisible(true);
        jFrame.show();
        SNMPUtil.initForTest(formatFileSystem_screen);
    }

    /**
     * The button stays disabled with a busy cursor until setResult or the catch below re-enables
     * it, so only one request is issued at a time. The first radio button gives 1, the second 2,
     * anything else 3, sent as a one-element SET_MULTIPLE_VALUE request.
     */
    public void formatBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        setBtnState(false);
        int value = 0;
        if (jRadioButton1.isSelected()) {
            value = 1;
        } else if (jRadioButton2.isSelected()) {
            value = 2;
        } else {
            value = 3;
        }
        String oid[] = {".1.3.6.1.4.1.3646.1300.6.1.16.6.1.0"};
        SnmpVar snmpVar[] = {new SnmpInt(value)};
        try {
            miniDslamUtil.setValues(oid, snmpVar, SNMPUtil.SET_MULTIPLE_VALUE, "Format File System");
        } catch (Exception ex) {
            setNormalCursor();
            setBtnState(true);
            SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result", ex.toString(), 0);
        }
    }

}
