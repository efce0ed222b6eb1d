/*
 * Provides the panel with the Commit button and its description, and runs a device commit through
 * CommitDialog. A mouse click or Enter on the enabled button calls commit(). Outside debug mode,
 * commit() refuses when the card from UIUtil.getDslamCard is off; otherwise it has
 * showCommitDialog build a fresh CommitDialog each time. customInit() subscribes once to the
 * card's "powerOn" property, and propertyChange() enables or disables the button as that property
 * flips. destroy() removes the power subscription and the ParameterObject listener.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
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

public class CommitScreen extends JPanel implements CustomInterface, ParameterChangeListener, PropertyChangeListener {
    /**
     * Starts non-null so that commit() can read ManagedObjectName even if setParameterObject was
     * never called; it is handed to every dialog opened from this panel.
     */
    private ParameterObject  po = new ParameterObject();      
    /**
     * Static, so it holds the dialog from the latest commit across all CommitScreen instances.
     */
    private static JDialog configDlg=null;
    private Applet applet=null;
    private boolean debug = false;
    /**
     * Tracks the "powerOn" subscription so that customInit() adds it only once and destroy()
     * removes it only once.
     */
    private boolean registered = false;
   JButton jButton1 =new JButton();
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
    TitledBorder title=new TitledBorder("");
   
    JPanel jPanel4 = new JPanel();
    Border border5 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
	
	
	 
	 /**
	 * Allows the panel to be instantiated by design tool.
	 */
	public CommitScreen()
	{
	    // Layout errors are printed and swallowed, so construction itself never fails; applet
	    // stays null here.
	    try
	        {    
	        jbInit();
	        }
	    catch(Exception ee)
	        {
	        ee.printStackTrace();
	        } 
	      
	}
    /**
    * This constructor takes an Applet as a parameter. This Applet is passed
    * on to the commit dialog.
    */
  
    public CommitScreen(Applet applet) {
        try
            {
            // Stored before jbInit() and later passed to each CommitDialog opened from this panel.
            this.applet = applet;  
            jbInit();
            }
        catch(Exception ee)
            {
            ee.printStackTrace();
            }      
		}
	
	
        
    /**
     * Nests the text panel (north), a 10 by 20 spacer (centre) and the button panel (south) inside
     * jPanel3, which goes into this panel's grid with 95 by 41 internal padding.
     */
    void jbInit() throws Exception {
    border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        this.setLayout(gridBagLayout1);
       
        jButton1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jButton1.setPreferredSize(new Dimension(79, 27));
        jButton1.setText("Commit");
        // The button is driven by these key and mouse adapters, and both paths end in commit().
        jButton1.addKeyListener(new Commit_Screen_jButton1_keyAdapter(this));
        jButton1.addMouseListener(new Commit_Screen_jButton1_mouseAdapter(this));
        jEditorPane1.setBackground(UIManager.getColor("Label.background"));
        jEditorPane1.setEnabled(true);
        jEditorPane1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jEditorPane1.setBorder(border5);
        jEditorPane1.setMinimumSize(new Dimension(310, 60));
        jEditorPane1.setPreferredSize(new Dimension(300, 60));
        jEditorPane1.setDisabledTextColor(new Color(212, 208, 200));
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
        jPanel3.add(jPanel1, BorderLayout.NORTH);
        jPanel3.add(jPanel4, BorderLayout.CENTER);
        jPanel3.add(jPanel2, BorderLayout.SOUTH);
        this.add(jPanel3, new GridBagConstraints(0, 0, 6, 1, 0.0, 0.0
		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(7, 0, 60, 21), 95, 41));
        jPanel1.add(jEditorPane1, new GridBagConstraints(0, 0, 7, 1, 0.0, 0.0
						,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 110, 0));
						
	// Runs last so that it reaches every child added above.
	UIUtil.setAllComponentFont(this);
	
    }
	
	public void setProperties( Properties props )
    {
        if( po != null)
            po.setParameters( props );
    }
    private void initializeParameters()
    {
        if( po != null)
            po.addParameterChangeListener( this );
    }
    /**
     * The subscription is removed only if customInit() made it, which never happens in debug mode.
     * If the card can no longer be found, registered is cleared anyway.
     */
    public void destroy()
    {
    		if(!debug && registered)
		{
			registered = false;
			if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).removePropertyChangeListener("powerOn", this);
		}
        if( po != null)
            po.removeParameterChangeListener( this );
    }

    /**
     * Unlike CommitDialog's version, this one also registers the panel as a listener on the new
     * object.
     */
    public void setParameterObject( ParameterObject po )
    {
        this.po = po;
	initializeParameters();
    }

    /**
     * Required by ParameterChangeListener; parameter changes are not acted on here.
     */
    public void parameterChanged( ParameterObject po )
    {
    }
	
    public void setDebug(boolean debug)
    {
	this.debug = debug;
    }

    /**
     * Stand-alone run in debug mode: the power check and the "powerOn" subscription are skipped,
     * and SNMPUtil.initForTest gets the panel before the frame is shown.
     */
    public static void main(String argv[])
    {
	CommitScreen f1 = new CommitScreen();

	f1.setDebug( true );
	
	SNMPUtil.initForTest(f1);
	
        JFrame frame = new JFrame();
	frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
	frame.getContentPane().add(f1, BorderLayout.CENTER);
	frame.pack();
	frame.setVisible(true);
    }

    public void setupDefaultValue() { }

    /**
     * Runs again on every "powerOn" true event. The registered flag keeps the subscription single,
     * while the button is re-enabled each time; in debug mode the button is only enabled.
     */
    public void customInit(Applet applet) 
    {
    	if(!debug && !registered)
	{
		registered = true;
		if (UIUtil.getDslamCard(this) != null) UIUtil.getDslamCard(this).addPropertyChangeListener("powerOn", this);
	}
    	jButton1.setEnabled(true);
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
     * Returns false without opening a dialog when the card is not powered on, unless debug is set
     * or no card is found (a debug start has no chassis).
     * The busy cursor is reset on both paths.
     */
    public boolean commit()
    {
	// The busy cursor covers the power check and the whole confirm-and-commit sequence, because
	// showCommitDialog returns only after the modal dialog closes.
	setBusyCursor();

	if(!debug && UIUtil.getDslamCard(this) != null)
	{
		if(!UIUtil.getDslamCard(this).isPowerOn())
		{
			SNMPUtil.showStatus(UIUtil.getWindow(this), po.getParameter("ManagedObjectName") + " is unreachable!");
			setNormalCursor();
			return false;
		}
	}

   	// The result is CommitDialog.commit()'s, which is true both after a commit and after the user
   	// answers No.
   	boolean commit = showCommitDialog(this, applet, po, debug);
	
	setNormalCursor();

	return commit;
    }
    
    /**
     * Builds a new dialog on each call, replacing configDlg, and uses parent to find its owning
     * frame. Debug and po must be set before commit(), because commit() passes them on to
     * SNMPUtil.
     */
    public static boolean showCommitDialog(JPanel parent, Applet applet, ParameterObject po, boolean debug)
    {
    	
	    configDlg = new CommitDialog(parent,applet);
	    configDlg.setResizable(false);
	    ((CommitDialog)configDlg).setDebug(debug);
	    ((CommitDialog)configDlg).setParameterObject(po);
	    
	    return ((CommitDialog)configDlg).commit();
    }
   
    /**
     * The enabled check stops a disabled button from starting a commit.
     */
    void jButton1_mouseClicked(MouseEvent e) {
	if (jButton1.isEnabled())
	    commit();
    }

    /**
     * Registered only for "powerOn". A true value re-enables the button through customInit(null)
     * and false disables it; a non-Boolean new value fails the cast.
     */
    public void propertyChange(PropertyChangeEvent e) {
	if( ((Boolean) e.getNewValue()).booleanValue())
	    customInit(null);
	else {
	    jButton1.setEnabled(false);
	}
    }

    /**
     * Enter starts a commit only when the button has focus and is enabled, matching the mouse
     * path.
     */
    public void jButton1_keyPressed(KeyEvent e) {
		if(e.getKeyCode()==KeyEvent.VK_ENTER && jButton1.hasFocus() && jButton1.isEnabled()) 
			commit();
    }
}
