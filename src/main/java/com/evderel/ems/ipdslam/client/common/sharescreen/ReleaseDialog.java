/*
 * Shows a fixed-size, non-resizable dialog with the release version as title and heading, a
 * read-only table of per-model card firmware, hardware, boot loader and LCT versions, and the
 * release date beside an OK button. Both constructors run jbInit, which builds the whole component
 * tree; any exception it throws is only printed, so a failure leaves a partly built dialog that
 * can still be shown. The dialog closes three ways: Escape anywhere in the focused window through
 * EscListener, an OK click through the action adapter, or Enter on the focused OK button through
 * the key adapter. Each way ends in dispose.
 */
package com.evderel.ems.ipdslam.client.common.sharescreen;

import com.adventnet.nms.startclient.NmsFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.Serializable;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

public class ReleaseDialog extends JDialog implements NmsFrame{
	private static final String RELEASE_VERSION="IP DSLAM Manager Release Version 1.2.1 Beta2";
	private static final String RELEASE_DATE="IP DSLAM Manager Release Date 2008/12/05";
	
	/**
	 * Disposes the window; EscListener reaches this when Escape is pressed.
	 */
	public void close() {
	    dispose();
	}
	
	/**
	 * Does nothing; all setup is done in the constructors through jbInit, so the applet argument
	 * has no effect.
	 */
	public void init(javax.swing.JApplet applet) {
	}
	
	// Closes the dialog when Escape is pressed
	class EscListener implements ActionListener, Serializable{
	    /**
	     * The command string must equal the "Cancel" command passed to registerKeyboardAction in
	     * jbInit, or Escape does nothing.
	     */
	    public void actionPerformed(ActionEvent e) {
	    	if (e.getActionCommand().equals("Cancel")) {
	    		close();
	    	}
	    
	}
  }

    /**
     * The table sits directly in a panel rather than in a scroll pane, so JTable draws no header
     * for these names; row 0 of the data repeats them as a visible first row.
     */
    String[] colName ={"Model Name", "Card Type", "F/W Version", "H/W Version", "Boot Loader", "LCT Version" };
    /**
     * Each inner array is one row of six cells in colName order. An empty first cell continues the
     * model in the row above it: rows 3 and 4 are further cards of the model in row 2. Leading
     * spaces only pad the cell text.
     */
    String[][] row = {
    				{"      Model Name", "     Card Type", "     F/W Version", "     H/W Version", "     Boot Loader", "     LCT Version"},
    				{" DAS-3248", "ADSL"   , "R2.42_4M"     , "c023b6d3", "R0.5n", "-"},
    				{" DAS-4672", "ADSL"   , "6.5.7_2.4.0", "2345","4.1.2"   , "4.6.0.8"},
        				{""      , "SHDSL" , "1.0M5.7.4"  , "?"        , "4.1.2"   , "4.6.0.8"},
        				{""      , "NC"    , "v2.5.1 build87", "23", "R46", "4.6.0.8"},
    				{" DAS-4192", "ADSL"   , "6.5.7_2.4.0", "MLA2021-V2","4.1.2"   , "4.6.0.8" },
        				{""      , "SHDSL" , "?"        , "?"        , "4.1.2"   , "4.6.0.8" },
        				{""      , "NC"    , "v2.5.1 build87","1", "R50", "4.6.0.8" }
        				};
    JTable table = new JTable();
    /**
     * Built at field initialization, before any constructor body runs, so jbInit can hand it
     * straight to the table.
     */
    DefaultTableModel tablemodel = new DefaultTableModel(row,colName);

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JTextField jTextField1 = new JTextField();
  JTextField jTextField2 = new JTextField();
  JTextField jTextField3 = new JTextField();
  JTextField jTextField4 = new JTextField();
  JTextField jTextField5 = new JTextField();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JLabel jLabel11 = new JLabel();
  JTextField jTextField6 = new JTextField();
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  JLabel jLabel14 = new JLabel();
  JLabel jLabel15 = new JLabel();
  JLabel jLabel16 = new JLabel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JLabel jLabel17 = new JLabel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  BorderLayout borderLayout5 = new BorderLayout();
  JPanel jPanel5 = new JPanel();
  JButton jButton1 = new JButton();
  JLabel jLabel18 = new JLabel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * No owner frame; main uses this form.
   */
  public ReleaseDialog() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * The given frame becomes the dialog's owner through JDialog's constructor.
   */
  public ReleaseDialog(JFrame frame) {
      super(frame);
      try {
        jbInit();
      }
      catch(Exception e) {
        e.printStackTrace();
      }
  }
  /**
   * Standalone launch: repeats the size, location and resizability that jbInit already sets, then
   * makes the dialog modal, so setVisible blocks until the dialog is disposed.
   */
  public static void main(String[] args) {
	  ReleaseDialog dialog =new ReleaseDialog();
	  dialog.setSize(660,328);
	  dialog.setLocation(220,240);
	  dialog.setResizable(false);
	  dialog.setModal(true);
	  dialog.setVisible(true);      
      
  }
  private void jbInit() throws Exception {
	  // Escape is bound on the root pane with WHEN_IN_FOCUSED_WINDOW, so it fires whichever child
	  // holds focus.
	  KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		getRootPane().registerKeyboardAction(new EscListener(), "Cancel",
				stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
	  this.setResizable(false);
	  this.setSize(660, 328);
		  this.setLocation(220, 240);
	    this.setTitle(RELEASE_VERSION);
	    this.getContentPane().setLayout( borderLayout5 );
	    // A disabled table takes no selection or edits, so the grid is display only.
	    table.setEnabled(false);
	    table.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
	    table.setModel(tablemodel);
	    table.setRowHeight(22);
	    table.setSelectionBackground(Color.black);
	    jTextField2.setBackground(new Color(212, 208, 200));
	    jTextField2.setBounds(new Rectangle(105, 212, 71, 22));
	    jTextField3.setBackground(new Color(212, 208, 200));
	    jTextField3.setBounds(new Rectangle(105, 244, 71, 22));
	    jTextField4.setBackground(new Color(212, 208, 200));
	    jTextField4.setBounds(new Rectangle(105, 276, 71, 22));
	    jTextField5.setBackground(new Color(212, 208, 200));
	    jTextField5.setBounds(new Rectangle(105, 308, 71, 22));
	    jTextField1.setBackground(new Color(212, 208, 200));
	    jTextField1.setBounds(new Rectangle(105, 179, 71, 22));
	    jLabel6.setFont(new Font("SansSerif", 1, 15));
	    jLabel6.setHorizontalAlignment( SwingConstants.CENTER );
	    jLabel6.setText(RELEASE_VERSION);
	    jLabel6.setBounds(new Rectangle(104, 19, 226, 31));
	    jLabel5.setBounds(new Rectangle(23, 277, 85, 21));
	    jLabel4.setBounds(new Rectangle(23, 180, 85, 21));
	    jLabel3.setBounds(new Rectangle(23, 148, 85, 21));
	    jLabel2.setBounds(new Rectangle(23, 116, 85, 21));
	    jLabel1.setBounds(new Rectangle(23, 84, 85, 21));
	    jLabel7.setText("Model Name");
	    jLabel7.setBounds(new Rectangle(23, 52, 85, 21));
	    jLabel8.setText("jLabel8");
	    jLabel8.setBounds(new Rectangle(23, 245, 85, 21));
	    jLabel9.setText("jLabel9");
	    jLabel9.setBounds(new Rectangle(23, 213, 85, 21));
	    jLabel10.setText("jLabel10");
	    jLabel10.setBounds(new Rectangle(23, 309, 85, 21));
	    jLabel11.setText("jLabel11");
	    jLabel11.setBounds(new Rectangle(23, 341, 85, 21));
	    jTextField6.setBackground(new Color(212, 208, 200));
	    jTextField6.setText("NC");
	    jTextField6.setBounds(new Rectangle(105, 340, 71, 22));
	    // Heading labels sit in a row at y 51 or 52, with x growing by about 78 pixels per column,
	    // for example 189, 266, 344, 422.
	    jLabel12.setHorizontalAlignment( SwingConstants.CENTER );
	    jLabel12.setText("Card Type");
	    jLabel12.setBounds(new Rectangle(102, 52, 77, 21));
	    jLabel13.setText("F/W Version");
	    jLabel13.setBounds(new Rectangle(189, 51, 78, 23));
	    jLabel14.setText("H/W Version");
	    jLabel14.setBounds(new Rectangle(266, 51, 78, 23));
	    jLabel15.setText("Boot Loader");
	    jLabel15.setBounds(new Rectangle(344, 51, 78, 23));
	    jLabel16.setText("LCT Version");
	    jLabel16.setBounds(new Rectangle(422, 51, 78, 23));
	    jLabel1.setText("AMA1011");
	    jLabel2.setText("DAS-3248");
	    jLabel3.setText("AMA1021SD");
	    jLabel4.setText("DAS-4192");
	    jLabel5.setText("DAS-4672");
	    jTextField1.setText("ADSL");
	    jTextField2.setText("SHDSL");
	    jTextField3.setText("NC");
	    jTextField4.setText("ADSL");
	    jTextField5.setText("SHDSL");
	    // Under the content pane's BorderLayout only preferred height counts for NORTH and SOUTH:
	    // 40 pixels each here, with CENTER taking what is left of the 328-pixel height.
	    jPanel3.setPreferredSize(new Dimension(10, 40));
	    jPanel2.setPreferredSize(new Dimension(10, 50));
	    jPanel2.setLayout( borderLayout2 );
	    jLabel17.setFont(new Font("Dialog", 1, 15));
	    jLabel17.setText(RELEASE_VERSION);
	    table.setBackground(new Color(210, 210, 210));
	    table.setPreferredSize(new Dimension(400, 300));
	    table.setGridColor(Color.black);
	    table.setSelectionForeground(Color.black);
	    jPanel4.setLayout( borderLayout4 );
	    jPanel5.setPreferredSize(new Dimension(10, 40));
	    jPanel5.setLayout( gridBagLayout1 );
	    jButton1.setText("OK");
	    // The key adapter lets Enter close the dialog while the button has focus; clicks and Space
	    // go through the action adapter.
	    jButton1.addKeyListener( new ReleaseDialog_jButton1_keyAdapter( this ) );
	    jButton1.addActionListener( new ReleaseDialog_jButton1_actionAdapter( this ) );
	    jLabel18.setText(RELEASE_DATE);
	    jPanel1.add(jLabel6, null);
	    jPanel1.add(jLabel4, null);
	    jPanel1.add(jLabel3, null);
	    jPanel1.add(jLabel2, null);
	    jPanel1.add(jLabel7);
	    jPanel1.add(jLabel1, null);
	    jPanel1.add(jLabel9);
	    jPanel1.add(jLabel8);
	    jPanel1.add(jLabel5, null);
	    jPanel1.add(jLabel10);
	    jPanel1.add(jLabel11);
	    jPanel1.add(jTextField3, null);
	    jPanel1.add(jTextField1, null);
	    jPanel1.add(jTextField2, null);
	    jPanel1.add(jTextField4, null);
	    jPanel1.add(jTextField5, null);
	    jPanel1.add(jTextField6);
	    jPanel1.add(jLabel12);
	    jPanel1.add(jLabel13);
	    jPanel1.add(jLabel14);
	    jPanel1.add(jLabel15);
	    jPanel1.add(jLabel16);
	    jPanel3.add(jLabel17);
	    // jPanel4 fills jPanel2's center and the table fills jPanel4's center, so the table
	    // stretches over the space between heading and button row, whatever its preferred size.
	    jPanel2.add(jPanel4, BorderLayout.CENTER);
	    jPanel4.add(table, BorderLayout.CENTER);
	    this.getContentPane().add(jPanel2,  BorderLayout.CENTER);
	    this.getContentPane().add(jPanel3,  BorderLayout.NORTH);
	    this.getContentPane().add(jPanel5,  BorderLayout.SOUTH);
	    // Button in column 1, anchored east after a 232-pixel left inset. Both cells have zero
	    // weights, so the pair keeps its packed width and GridBagLayout centers it in the row.
	    jPanel5.add(jButton1,        new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(5, 232, 8, 0), 0, 0));
	    // Date label in column 0, anchored west, widened by 80 pixels of internal padding and kept
	    // 28 pixels from the button.
	    jPanel5.add(jLabel18,        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
	            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 0, 8, 28), 80, 0));
	    // Set after the adds; with no layout manager, the panel's children keep the absolute
	    // bounds given above instead of being arranged by the default flow layout.
	    jPanel1.setLayout(null);
  }

  /**
   * Reached through ReleaseDialog_jButton1_actionAdapter; calls dispose directly, with the same
   * effect as close.
   */
  public void jButton1_actionPerformed(ActionEvent e) {
    dispose();
  }

  /**
   * Reached through ReleaseDialog_jButton1_keyAdapter for every key press; only Enter counts, and
   * only while the button holds focus and is enabled.
   */
  public void jButton1_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton1.hasFocus() && jButton1.isEnabled()){
      dispose();
    }
  }
}
