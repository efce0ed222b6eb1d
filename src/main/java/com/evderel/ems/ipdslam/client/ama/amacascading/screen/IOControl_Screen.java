/*
 * Swing panel that reads and writes IO control settings on a device over SNMP through an SNMPUtil
 * helper. After setProperties and customInit, run executes on a background thread and performs a
 * multi-row query while the buttons are disabled and the cursor is busy. Submit calls configure,
 * which sends the output combo's selected index as a single integer SET; the helper reports back
 * through setResult, which re-queries on success or shows the error. Commit hands the same
 * parameters to a CommitDialog. Button state and cursor are changed from both the event thread and
 * the query thread.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen.CommitDialog;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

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
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class IOControl_Screen extends JPanel
implements CustomInterface,Runnable,ConfigResultListener  {

    /**
     * Filled from the Properties given to setProperties; customInit passes it to the SNMP helper
     * and Commit passes it to CommitDialog, so setProperties must be called first.
     */
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
    /**
     * Built in jbInit with this panel registered as its config-result listener; it stays null in
     * the int constructor, which skips jbInit.
     */
    private SNMPUtil miniDslamUtil = null;
    private Thread queryThread = null;
    /**
     * Set to true by stopQueryThread and to false by startQueryThread; the run method shown does
     * not read it.
     */
    private boolean isThreadStop=false;

    /**
     * The second entry is the same output OID that configure writes the selected index to.
     */
    private String[] queryOIDList = {
        ".1.3.6.1.4.1.3646.1300.8.2.2.1.1.0",             //IO Control Input
        ".1.3.6.1.4.1.3646.1300.8.2.2.1.2.0",             //IO Control Output
    };

    JPanel jPanel1 = new JPanel();
    /**
     * A single etched border instance is shared by jPanel1 and jPanel2.
     */
    Border border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JComboBox inputCB = new JComboBox();
    JComboBox outputCB = new JComboBox();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JPanel jPanel2 = new JPanel();
    JButton commitBtn = new JButton();
    JButton submitBtn = new JButton();
    JButton refreshBtn = new JButton();

    BorderLayout borderLayout1 = new BorderLayout();

    //constructor with int, just for test case
    public int a = 0;

    /**
     * Skips jbInit, so no components are laid out and miniDslamUtil stays null; customInit or
     * configure on such an instance throws NullPointerException.
     */
    public IOControl_Screen(int a){
        this.a = a;
    }

    public IOControl_Screen() {
        // Leaves applet null, so the SNMPUtil and any later CommitDialog receive a null applet; a
        // failure in jbInit is only printed, leaving the panel partly built.
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public IOControl_Screen(Applet applet) {
        this.applet = applet;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    //just only for test case, if normal instance, no necessary to use this method
    public void setA(int a) {
        this.a = a;
    }

    //just only for test case
    public String getA() {
        // Converts the int to its decimal text, so 5 becomes "5".
        return a+"";
    }

    //build the components, layout and SNMP helper
    private void jbInit() throws Exception {
        // The input combo is display only; configure sends only outputCB's selection.
        inputCB.setEnabled(false);
        // Four nested two-value loops add 16 items to each combo, IOControlGroup0000 through
        // IOControlGroup1111, so an item's index equals the binary value of its suffix:
        // IOControlGroup0101 has i=0, j=1, k=0, h=1 and index 0*8+1*4+0*2+1 = 5, which configure
        // sends as the integer.
        for(int i = 0 ; i < 2 ; i++) {
            for(int j = 0 ; j < 2 ; j++) {
                for(int k = 0 ; k < 2 ; k++) {
                    for(int h = 0 ; h < 2 ; h++) {
                        inputCB.addItem("IOControlGroup"+""+i+""+""+j+""+k+""+h);
                        outputCB.addItem("IOControlGroup"+""+i+""+""+j+""+k+""+h);
                    }
                }
            }
        }
        jPanel2.setBorder(border1);
        this.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        jPanel1.setLayout(gridBagLayout2);
        jLabel1.setText("IO Control input: ");
        jLabel2.setMaximumSize(new Dimension(121, 18));
        jLabel2.setMinimumSize(new Dimension(121, 18));
        jLabel2.setPreferredSize(new Dimension(121, 18));
        jLabel2.setText("IO Control output: ");
        commitBtn.setText("Commit");
        // Each button has both a key listener and an action listener; the commit key adapter calls
        // commitBtn_keyReleased, which turns an Enter release into a click.
        commitBtn.addKeyListener(new IOControl_Screen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new IOControl_Screen_commitBtn_actionAdapter(this));
        submitBtn.setText("Submit");
        submitBtn.addKeyListener(new IOControl_Screen_submitBtn_keyAdapter(this));
        submitBtn.addActionListener(new IOControl_Screen_submitBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new IOControl_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new IOControl_Screen_refreshBtn_actionAdapter(this));
        jPanel2.add(refreshBtn);
        jPanel2.add(submitBtn);
        jPanel2.add(commitBtn);
        jPanel1.add(jLabel1,     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 30), 0, 0));
        jPanel1.add(jLabel2,      new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
               ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 30), 0, 0));
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2,  BorderLayout.SOUTH);
        jPanel1.add(inputCB,       new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 80, 0));
        jPanel1.add(outputCB,     new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 80, 0));

        UIUtil.setAllComponentFont(this);

        // Registering this panel as the listener routes every SET outcome to setResult.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    public void setBusyCursor(){
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor(){
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Refresh, Submit and Commit are enabled or disabled together.
     */
    public void setBtnState(boolean state){
        refreshBtn.setEnabled(state);
        submitBtn.setEnabled(state);
        commitBtn.setEnabled(state);
    }

    /**
     * Standalone harness: the no-argument constructor leaves applet null, and SNMPUtil.initForTest
     * runs only after the frame is visible.
     */
    public static void main(String[] args) {
        JFrame ts = new JFrame();
        ts.setTitle("IO Control Test");
        ts.setSize(800, 600);

        IOControl_Screen jp = new IOControl_Screen();

        ts.getContentPane().add(jp);
        ts.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        ts.setVisible(true);
        ts.show();

        com.evderel.ems.ipdslam.client.common.util.SNMPUtil.initForTest(jp);
    }

    //implement CustomInterface
    public void setProperties(Properties props){
        po.setParameters(props);
    }

    public void customInit(Applet classApplet) {
        // The parameters must reach the helper before the first query starts, hence this order.
        miniDslamUtil.setParameterObject(po);
        startQueryThread();
    }

    //destroy method for destroying the Running thread.
    public void destroy() {
        stopQueryThread();
    }

    /**
     * Creates and starts a new thread running run(); it is used at init, on Refresh and after a
     * successful SET, and any earlier thread is not stopped here.
     */
    public void startQueryThread(){
        isThreadStop=false;
        queryThread=null;
        queryThread=new Thread(this);
        queryThread.start();
    }

    public void stopQueryThread(){
        isThreadStop=true;
        if(queryThread!=null){
            // Interrupts the current query thread if there is one, then drops the reference.
            queryThread.interrupt();
        }
        queryThread=null;
    }

    public void run() {
        // The buttons stay disabled and the cursor busy for the whole query; both are restored at
        // the end, including after an exception caught below.
        setBusyCursor();
        setBtnState(false);
        String[] allQueryOIDs = {
                                    ".1.3.6.1.4.1.3646.1300.8.1.3.9.1.2",
                                    ".1.3.6.1.4.1.3646.1300.8.1.3.9.1.3"
                                };
        try {
            // Multi-row query over both column OIDs; failure comes back as null or SnmpNull, and
            // the error code tells a timeout apart from other errors.
            Object obj = miniDslamUtil.queryValues(allQueryOIDs, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (obj == null || obj instanceof SnmpNull) {
                if (miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT) {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        "Time out. Maybe device is unreachable or SNMP community is read only.",
                                        JOptionPane.ERROR_MESSAGE);
                } else {
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                                        miniDslamUtil.getLastErrorString(),
                                        JOptionPane.ERROR_MESSAGE);
                }
                // On failure only Refresh is re-enabled before the early return; Submit and Commit
                // stay disabled until a later run reaches its end.
                refreshBtn.setEnabled(true);
                setNormalCursor();
                return;
            }
            // The cast matches the QUERY_TYPE_MULTI_ROWS request; any other result type throws
            // ClassCastException into the catch below.
            SnmpVarBind[][] var = (SnmpVarBind[][]) obj;
            System.out.println("var.length" + var.length);
            String ioControlIOIDX = "";
            String ioControlGroup = "";
            for (int k = 0; k < var.length; k++) {
                if(ioControlIOIDX.indexOf("385")>0 && ioControlGroup.indexOf("385")>0 ){
                   }
                if(ioControlIOIDX.indexOf("386")>0 && ioControlGroup.indexOf("386")>0){
                   }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setBtnState(true);
        setNormalCursor();
    }

    /**
     * Sends one SET of outputCB's index as an SnmpInt, so IOControlGroup0011 sends 3. The buttons
     * stay disabled until setResult runs; if setValues throws, only the cursor is restored.
     */
    public void configure(){
        setBusyCursor();
        setBtnState(false);
        String[] oids = {".1.3.6.1.4.1.3646.1300.8.2.2.1.2.0"};
        int[] ioControl = new int[1];
        ioControl[0] = outputCB.getSelectedIndex();
        SnmpVar[] values = {new SnmpInt(ioControl[0])};
        try{
            miniDslamUtil.setValues(oids, values, SNMPUtil.SET_MULTIPLE_VALUE, "IO control output setting");
        }catch(Exception e){
            setNormalCursor();
        }
    }
    public void setResult(ConfigResultEvent e) {
        // Re-enables the buttons first. On success it restarts the query thread, which keeps the
        // cursor busy until it finishes; on failure it shows the timeout message or the helper's
        // result dialog and then restores the cursor.
        setBtnState(true);
        Vector vec = SNMPUtil.getConfigResult(e);

        if(!SNMPUtil.isConfigSuccess(vec)){
            if(SNMPUtil.isTimeOut(vec)){
                SNMPUtil.showStatus(UIUtil.getFrame(this), "Configuration Result",
                                    "Time out. Maybe device is unreachable or SNMP community is read only.",
                                    JOptionPane.ERROR_MESSAGE);
                // After a timeout only Submit is disabled again, while Refresh and Commit stay
                // enabled.
                submitBtn.setEnabled(false);
            }else{
            SNMPUtil.showSingleConfigResult(UIUtil.getFrame(this), vec);
            }

            setNormalCursor();
        }else{
            startQueryThread();
        }
    }

    public void refreshBtn_actionPerformed(ActionEvent e) {
        startQueryThread();
    }

    public void submitBtn_actionPerformed(ActionEvent e) {
        configure();
    }

    public void commitBtn_actionPerformed(ActionEvent e) {
        // A new CommitDialog is built on each click and given the same parameters as the SNMP
        // helper.
        CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this),applet);
        commitDialog.setParameterObject(po);
        commitDialog.commit();
    }

    void refreshBtn_keyReleased(KeyEvent e) {
        // Only Enter on an enabled button calls doClick, which fires the button's action listener
        // the way a mouse click does.
        if ( e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled() ){
            refreshBtn.doClick();
        }
    }

    void submitBtn_keyReleased(KeyEvent e) {
        if ( e.getKeyCode() == KeyEvent.VK_ENTER && submitBtn.isEnabled() ){
            submitBtn.doClick();
        }
    }

    void commitBtn_keyReleased(KeyEvent e) {
        if ( e.getKeyCode() == KeyEvent.VK_ENTER && commitBtn.isEnabled() ){
            commitBtn.doClick();
        }
    }



}
