/*
 * Builds a panel with a read-only note and one Commit button, and runs a commit through
 * CommitDialog when the button is clicked or Enter is pressed on it. The button's mouse and key
 * adapters forward to jButton1_mouseClicked and jButton1_keyPressed. Both of these call commit(),
 * which shows a busy cursor, runs the static showCommitDialog and then restores the normal cursor.
 * The applet, the ParameterObject given to setParameterObject and the debug flag are handed to
 * each new dialog. A boolean property change enables or disables the button.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class CommitScreen extends JPanel implements CustomInterface, ParameterChangeListener ,PropertyChangeListener {
    private ParameterObject po = new ParameterObject();
    /**
     * Static, so every CommitScreen shares this one reference; each call to showCommitDialog
     * replaces it with a fresh dialog.
     */
    private static JDialog configDlg = null;
    /**
     * Stays null when the panel is built with the no-argument constructor, and is passed as is to
     * each CommitDialog.
     */
    private Applet applet = null;
    /**
     * Passed to each CommitDialog; main sets it to true.
     */
    private boolean debug = false;
    private boolean registered = false;
    JButton jButton1 = new JButton();
    Border border1;
    Border border2;
    JEditorPane jEditorPane1 = new JEditorPane();
    Border border3;
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    Border border4;
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    TitledBorder title = new TitledBorder("");
    JPanel jPanel4 = new JPanel();
    Border border5 = BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151));

    /**
     * Layout errors are printed and swallowed, so the panel is still created even if jbInit stops
     * partway.
     */
    public CommitScreen() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public CommitScreen(Applet applet) {
        try {
            this.applet = applet;
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }


    //Component initialization
    void jbInit() throws Exception {
        // border3 is set on both jPanel1 and jPanel3, and border4 on jPanel2.
        border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        this.setLayout(gridBagLayout1);
        jButton1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jButton1.setPreferredSize(new Dimension(79, 27));
        jButton1.setText("Commit");
        jButton1.addKeyListener(new Commit_Screen_jButton1_keyAdapter(this));
        jButton1.addMouseListener(new Commit_Screen_jButton1_mouseAdapter(this));
        jEditorPane1.setBackground(UIManager.getColor("Label.background"));
        jEditorPane1.setEnabled(true);
        jEditorPane1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jEditorPane1.setBorder(border5);
        jEditorPane1.setMinimumSize(new Dimension(310, 60));
        jEditorPane1.setPreferredSize(new Dimension(300, 60));
        jEditorPane1.setDisabledTextColor(new Color(212, 208, 200));
        // The pane is read-only, so its text only informs; it stays enabled and so keeps its
        // normal text color rather than the disabled color set above.
        jEditorPane1.setEditable(false);
        jEditorPane1.setSelectedTextColor(Color.white);
        jEditorPane1.setText("This Commit button is used to save configurations in the memory to flash in order not to lose them when device gets reboot. This action will take few minutes.");
        this.setFont(new java.awt.Font("SansSerif", 0, 12));
        this.setAlignmentY((float) 0.5);
        this.setMinimumSize(new Dimension(500, 143));
        this.setPreferredSize(new Dimension(500, 250));
        jPanel1.setLayout(gridBagLayout2);
        jPanel1.setFont(new java.awt.Font("Dialog", 0, 12));
        jPanel1.setMinimumSize(new Dimension(200, 100));
        jPanel1.setPreferredSize(new Dimension(200, 150));
        jPanel2.setBorder(border4);
        jPanel2.setMaximumSize(new Dimension(300, 32767));
        jPanel2.setMinimumSize(new Dimension(300, 39));
        jPanel2.setPreferredSize(new Dimension(300, 41));
        jPanel2.setLayout(gridBagLayout3);
        jPanel3.setLayout(borderLayout1);
        jPanel3.setBorder(border3);
        jPanel3.setPreferredSize(new Dimension(400, 250));
        jPanel1.setBorder(border3);
        jPanel4.setPreferredSize(new Dimension(10, 20));
        jPanel2.add(jButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                     ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // jPanel3 stacks the description panel at the top, a 20-pixel-high spacer in the middle
        // and the button strip at the bottom.
        jPanel3.add(jPanel1, BorderLayout.NORTH);
        jPanel3.add(jPanel4, BorderLayout.CENTER);
        jPanel3.add(jPanel2, BorderLayout.SOUTH);
        // Centered in one grid cell six columns wide with no stretch, inset 7 px at the top, 60 px
        // at the bottom and 21 px on the right. The internal padding adds 95 by 41 to jPanel3's
        // preferred 400 by 250, giving 495 by 291.
        this.add(jPanel3, new GridBagConstraints(0, 0, 6, 1, 0.0, 0.0
                                                 ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(7, 0, 60, 21), 95, 41));
        // The internal padding adds 110 px to the editor pane's preferred width of 300, giving
        // 410.
        jPanel1.add(jEditorPane1, new GridBagConstraints(0, 0, 7, 1, 0.0, 0.0
                                                         ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 110, 0));
        // Called last, once every child has been added.
        UIUtil.setAllComponentFont(this);
    }

    /**
     * Does nothing while po is null.
     */
    public void setProperties(Properties prop) {
        if (po!=null)
            po.setParameters(prop);
    }

    //Adding Listener
    private void initializeParameters() {
        if (po!=null)
            po.addParameterChangeListener(this);
    }



    /**
     * Unregisters this panel from the current po; it undoes the registration made by
     * setParameterObject.
     */
    public void destroy() {
        if (po!=null)
            po.removeParameterChangeListener(this);
    }

    /**
     * Replaces po and registers this panel as its change listener; a null argument leaves no
     * listener registered.
     */
    public void setParameterObject(ParameterObject po) {
        this.po = po;
        initializeParameters();
    }


    /**
     * Parameter changes are delivered here but ignored.
     */
    public void parameterChanged(ParameterObject po1) {
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    //Main method
    public static void main(String[] args) {
        // Stand-alone test run: calls SNMPUtil.initForTest on a debug panel, then shows the panel
        // in a frame that exits the JVM when closed.
        CommitScreen Commit_Screen = new CommitScreen();
        Commit_Screen.setDebug(true);
        SNMPUtil.initForTest(Commit_Screen);
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(Commit_Screen, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);
    }

    public void setupDefaultValue() {
    }

    /**
     * The applet argument is ignored; propertyChange calls this with null to re-enable the button.
     */
    public void customInit(Applet applet) {
        jButton1.setEnabled(true);
    }


    public void setBusyCursor() {
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Returns whatever CommitDialog.commit() returns, with the busy cursor shown for the length of
     * that call.
     */
    public boolean commit() {
        setBusyCursor();
        boolean b = showCommitDialog(this, applet, po, debug);
        setNormalCursor();
        return b;
    }

    /**
     * Static, so it can commit without a panel instance. It builds a new non-resizable dialog each
     * time and sets debug and po on it before calling commit().
     */
    public static boolean showCommitDialog(JPanel parentComp, Applet applet, ParameterObject po, boolean debug) {
        configDlg = new CommitDialog(parentComp, applet);
        configDlg.setResizable(false);
        ((CommitDialog)configDlg).setDebug(debug);
        ((CommitDialog)configDlg).setParameterObject(po);
        return ((CommitDialog)configDlg).commit();
    }

    /**
     * Only an enabled button starts a commit from a click.
     */
    void jButton1_mouseClicked(MouseEvent e) {
        if (jButton1.isEnabled())
            commit();
    }

/**Invoked when a property value changes.*/
    public void propertyChange(java.beans.PropertyChangeEvent e){

    	 // The event's new value must be a Boolean: true re-enables the button through customInit,
    	 // and false disables it.
    	 if  ( (( Boolean )e.getNewValue()).booleanValue()){
    		  customInit(null);
    	 }else{
    		 jButton1.setEnabled(false);
    	 }

    }
    public void jButton1_keyPressed(KeyEvent e) {
        // Enter starts a commit only while the button is both focused and enabled.
        if (e.getKeyCode()==e.VK_ENTER && jButton1.hasFocus() &&  jButton1.isEnabled()) {
            commit();
        }
    }
}
