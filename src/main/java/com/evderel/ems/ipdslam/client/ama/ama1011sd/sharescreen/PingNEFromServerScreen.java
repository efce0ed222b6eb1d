/*
 * Swing panel that asks the server to ping the NE host and shows the reply. The host comes only
 * from the HOST entry of the props passed to setProperties; customInit copies it into a read-only
 * field, and each ping rereads it. Ping starts a ServerPing thread that disables both buttons,
 * calls ping on the remote back/restore interface and writes any non-null reply to the result
 * area. Clear empties that area, and the key adapters let Enter trigger the focused button.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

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

public class PingNEFromServerScreen extends JPanel implements CustomInterface{

	/**
	 * Null until setProperties runs; customInit then throws NullPointerException, and a ping fails
	 * inside ServerPing's catch.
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
	Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border2 = new TitledBorder(border1,"NE");
	Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
	Border border4 = new TitledBorder(border3,"Result");
	GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * Layout exceptions from jbInit are only printed, leaving a partly built panel.
   */
  public PingNEFromServerScreen() {
	try {
	  jbInit();
	}
	catch(Exception e) {
	  e.printStackTrace();
	}
  }

	/**
	 * Builds the same layout as the no-argument constructor.
	 */
	public PingNEFromServerScreen(Applet applet) {
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Shows the screen standalone in a 400 by 500 frame after SNMPUtil.initForTest, without
	 * calling setProperties.
	 */
	public static void main(String[] args) {
		PingNEFromServerScreen s = new PingNEFromServerScreen();
        JFrame f = new JFrame();
        f.setTitle("Ping NE from Server");
        f.setSize(400,500);
        f.getContentPane().add(s);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);        
        SNMPUtil.initForTest(s);
        f.setVisible(true);
        f.show();
	}
	
    public void setProperties(Properties props) {
		this.props =  props;
	}
	/**
	 * Fills the IP field from HOST, so setProperties must have been called first.
	 */
	public void customInit(Applet applet) {
	   jTextField1.setText(props.getProperty("HOST"));
	}
	
	public void destroy() {	
	}

  /**
   * Buttons go south, the NE panel with the IP label and field north, and the scrolling result
   * area fills the centre. Both text components are read-only, so the host cannot be edited here.
   * Fonts are applied last, after every child is added.
   */
  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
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
    this.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(jButton3);
    jPanel1.add(jButton2);
    this.add(jPanel3, BorderLayout.NORTH);
    this.add(jPanel2, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTextArea1);
    jPanel2.add(jScrollPane1,  new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 388, 146));
    jPanel3.add(jLabel3, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(11, 21, 11, 0), 0, 0));
    jPanel3.add(jTextField1, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 38, 5, 29), 92, 0));
    jTextArea1.setEditable(false);
    jTextField1.setEditable(false);
    UIUtil.setAllComponentFont(this);
  }
  /**
   * Disabling the buttons also stops the Enter handlers from starting a second ping, because they
   * check isEnabled.
   */
  private void setBusyCursor(){    
	  jButton3.setEnabled(false);
	  jButton2.setEnabled(false);
	  this.setCursor(UIUtil.getBusyCursor());
	  this.jTextArea1.setCursor(UIUtil.getBusyCursor());
  }
  /**
   * ServerPing calls this on both the success and the exception path, so the buttons come back
   * after a failure.
   */
  private void setNormalCursor() {
	  jButton3.setEnabled(true);
	  jButton2.setEnabled(true);
	  this.jTextArea1.setCursor(UIUtil.getNormalCursor());
	  this.setCursor(UIUtil.getNormalCursor());
  }
  	
    /**
     * The remote ping runs on its own thread rather than on the event thread.
     */
    void jButton3_actionPerformed(ActionEvent e) {
        ServerPing pinger = new ServerPing(this);
        pinger.start();
    }
    /**
     * Reads props, the text area and the cursor helpers directly from the screen it was created
     * for.
     */
    static class ServerPing extends Thread{
    	private final PingNEFromServerScreen parent;
    	ServerPing(PingNEFromServerScreen parent){
    		this.parent = parent;
    	}
    	public void run(){
    		try{
    			parent.setBusyCursor();    			
    			AMARemoteBackRestoreInterface rbri = ClientAPIUtil.getBackRestoreInterface();			
    			String host = parent.props.getProperty("HOST");
    			System.out.println("IP Host: "+host);
    			// A null reply leaves the previous result text in place.
    			String tmp = rbri.ping(host,3);
    			if(tmp!=null)
    				parent.jTextArea1.setText(tmp);
    			parent.setNormalCursor();
    		} catch (Exception e){
    			parent.setNormalCursor();    	
    			e.printStackTrace();
    		}
    	}
    }    

    void jButton2_actionPerformed(ActionEvent e) {
    	jTextArea1.setText("");
    }

    public void jButton3_keyPressed (KeyEvent e){
    	// Key code 10 is KeyEvent.VK_ENTER. The focus and enabled checks keep Enter from pinging
    	// while another control has focus or a ping is running. Null is passed because the handler
    	// never reads its event.
    	if(e.getKeyCode()==10 && jButton3.hasFocus() && jButton3.isEnabled() ){
    		jButton3_actionPerformed(null);
    	}
    }

    public void jButton2_keyPressed (KeyEvent e){
    	// The same Enter handling for the Clear button.
    	if(e.getKeyCode()==10 && jButton2.hasFocus() && jButton2.isEnabled() ){
    		jButton2_actionPerformed(null);
    	}
    } 
}
