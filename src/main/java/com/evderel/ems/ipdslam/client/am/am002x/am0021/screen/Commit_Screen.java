/*
 * Panel with a read-only explanation and Commit and Erase buttons for saving or erasing the
 * device's flash configuration. Properties arrive through setProperties into a ParameterObject,
 * and the same object is handed to each CommitDialog or EraseDialog the buttons create. Commit
 * opens a modal CommitDialog, waits for commit() to return, then destroys the dialog; Erase does
 * the same with EraseDialog.erase(). Key and action adapters route button events back into the
 * handler methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class Commit_Screen
    extends JPanel implements CustomInterface
{
    /**
     * Filled by setProperties and passed by reference to each dialog, so they see the same
     * parameters.
     */
    ParameterObject po = new ParameterObject();
    /**
     * Built without an applet; on this screen it only receives the parameter object in customInit.
     */
    SNMPUtil miniDslamUtil = new SNMPUtil();
    Applet applet = null;
    JButton jButton1 = new JButton();
    Border border1;
    Border border2;
    JEditorPane jEditorPane1 = new JEditorPane();
    Border border3;
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    Border border4;
    JPanel jPanel3 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    Border border5 = BorderFactory.createEtchedBorder(0
        , Color.white
        , new Color(148, 145, 140));
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    FlowLayout flowLayout1 = new FlowLayout();
    JButton jButton2 = new JButton();
    
    public Commit_Screen()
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
     * The applet is kept only to pass on to the CommitDialog and EraseDialog constructors.
     */
    public Commit_Screen(Applet obj)
    {
		applet = obj;
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
			e.printStackTrace();
        }
    }
    
	public static void main(String[] args)
	{
		JFrame frm = new JFrame();
		frm.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		Commit_Screen cmt = new Commit_Screen();
		frm.getContentPane().add(cmt, "Center");
		frm.pack();
		frm.setSize(400, 300);
		frm.setVisible(true);
		SNMPUtil.initForTest(cmt);
	}    
    
    //Component initialization
    private void jbInit() throws Exception
    {
        border1 = new EtchedBorder(0, Color.white, new Color(165, 163, 151));
        border2 = new EtchedBorder(0, Color.white, new Color(178, 178, 178));
        border3 = BorderFactory.createEtchedBorder(Color.white,new Color(178, 178, 178));
        border4 = BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142));
        this.setLayout(gridBagLayout4);
        jButton1.setPreferredSize(new Dimension(79, 27));
        jButton1.setText("Commit");
        jButton1.addKeyListener(new Commit_Screen_jButton1_keyAdapter(this));
        jButton1.addActionListener(new Commit_Screen_jButton1_actionAdapter(this));
        jEditorPane1.setEnabled(true);
        jEditorPane1.setFont(new Font("SansSerif", 0, 12));
        jEditorPane1.setBorder(border3);
        jEditorPane1.setMinimumSize(new Dimension(300, 60));
        jEditorPane1.setPreferredSize(new Dimension(300, 60));
        jEditorPane1.setEditable(false);
        jEditorPane1.setText("  This \"Commit\" button is used to save configurations \n"
        												   + "in the memory to flash in order not to lose them when \n"
        												   + "device gets reboot. \n"
        												   + "  This \"Erase\" button is used to erase configurations \n"
        												   + "from flash. ");
        this.setFont(new Font("SansSerif", 0, 12));
        this.setAlignmentY((float) 0.5);
        this.setMinimumSize(new Dimension(500, 143));
        this.setPreferredSize(new Dimension(500, 143));
        jPanel1.setLayout(gridBagLayout2);
        jPanel1.setFont(new Font("Dialog", 0, 12));
        jPanel1.setMinimumSize(new Dimension(200, 100));
        jPanel1.setPreferredSize(new Dimension(200, 100));
        jPanel2.setBorder(border4);
        jPanel2.setMaximumSize(new Dimension(300, 32767));
        jPanel2.setMinimumSize(new Dimension(300, 39));
        jPanel2.setPreferredSize(new Dimension(300, 41));
        jPanel2.setLayout(flowLayout1);
        jPanel3.setLayout(gridBagLayout1);
        jPanel3.setBorder(border5);
        jPanel3.setMinimumSize(new Dimension(400, 300));
        jPanel3.setPreferredSize(new Dimension(400, 300));
        jButton2.setText("Erase");
        jButton2.addActionListener(new Commit_Screen_jButton2_actionAdapter(this));
        jPanel3.add(jPanel1,   new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jPanel3,	 new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(jPanel2,	  new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jButton1, null);
        jPanel2.add(jButton2);
        // With ipady 34 the editor asks for 60 + 34 = 94 pixels of height inside jPanel1.
        jPanel1.add(jEditorPane1,   new GridBagConstraints(0, 0, 1, 3, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 34));
        UIUtil.setAllComponentFont(this);
    }
    
    public void setProperties(Properties prop)
    {
        po.setParameters(prop);
    }
    
    /**
     * Giving the read-only editor the panel's background makes the help text look like part of the
     * panel.
     */
    public void customInit(Applet applet)
    {
        jEditorPane1.setBackground(this.getBackground());
        miniDslamUtil.setParameterObject(po);
    }
    
    /**
     * Releases nothing; each CommitDialog frees its own SNMPUtil in its destroy().
     */
    public void destroy()
    {

    }

    /**
     * Disables Commit until the dialog is done, so a second click cannot start another commit
     * meanwhile.
     */
    public void jButton1_actionPerformed(ActionEvent e)
    {
        jButton1.setEnabled(false);
		CommitDialog commitDialog = new CommitDialog(UIUtil.getFrame(this),
			applet);
        
		commitDialog.setParameterObject(po);
		// Blocks while the modal dialog is shown; it returns once the result hides the dialog, OK
		// disposes it, or the user declines.
		commitDialog.commit();
		// Frees the dialog's SNMPUtil and disposes the window after each attempt.
		commitDialog.destroy();		
		jButton1.setEnabled(true);		
    }
    
    void jButton1_keyReleased(KeyEvent e)
    {
        // Enter clicks the button only when it is enabled, so it cannot restart a commit that is
        // running.
        if(e.getKeyCode() == KeyEvent.VK_ENTER 
        	&& jButton1.isEnabled())
        {
            jButton1.doClick();
        }
    }    


    public void jButton2_actionPerformed(ActionEvent e)
    {
        // Only the Commit button is disabled here; the Erase button stays enabled during erase().
        jButton1.setEnabled(false);
			EraseDialog eraseDialog = new EraseDialog(UIUtil.getFrame(this),
			applet);
			eraseDialog.setParameterObject(po);
			eraseDialog.erase();
			
        jButton1.setEnabled(true);		
    }
}
