/*
 * Builds a dialog form for a user's details: an information grid (ID, password and verification,
 * full name, telephone, division, address), a role section with a location combo box and three
 * role radio buttons beside icons, a comment area, and OK and Cancel buttons. The constructor sets
 * dispose-on-close, calls jbInit to create and place every component, then calls pack to size the
 * window. All components are package-visible fields created with the object, so classes in this
 * package can read or fill them once construction returns.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class UserDataSetting extends JDialog
{
    /**
     * These icons load from files resolved against the process's working directory, not the
     * classpath; ImageIcon does not throw when a file is missing, so the label then simply shows
     * no image.
     */
    ImageIcon adminIcon   = new ImageIcon("../webnms/icons/AccAdmin.png");
    ImageIcon managerIcon = new ImageIcon("../webnms/icons/AccManager.png");
    ImageIcon userIcon    = new ImageIcon("../webnms/icons/AccOperator.png");
    /**
     * Root panel: the button row goes to its SOUTH, the stacked sections to its CENTER, and the
     * panel itself fills the content pane's centre.
     */
    JPanel    panel1      = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JPanel jPanel3 = new JPanel();
    /**
     * Each titled section gets its own etched border instance with the same raised style, white
     * highlight and grey shadow.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border2 = new TitledBorder(border1,"User Information");
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    /**
     * Name (ID) field; it is made read-only at the end of jbInit, so its text can change only from
     * code.
     */
    JTextField jTextField1 = new JTextField();
    JTextField jTextField4 = new JTextField();
    JTextField jTextField5 = new JTextField();
    JTextField jTextField6 = new JTextField();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea jTextArea1 = new JTextArea();
    JPasswordField jPasswordField1 = new JPasswordField();
    JPasswordField jPasswordField2 = new JPasswordField();
    JPanel jPanel4 = new JPanel();
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border4 = new TitledBorder(border3,"User Role");
    VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JLabel jLabel8 = new JLabel();
    /**
     * No items are added here, so the location list starts empty until other code fills it.
     */
    JComboBox jComboBox1 = new JComboBox();
    Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border6 = new TitledBorder(border5,"Role");
    /**
     * The three role buttons are joined in buttonGroup1 at the end of jbInit, so choosing one
     * clears the others; none is selected at first.
     */
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JRadioButton jRadioButton3 = new JRadioButton();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    JPanel jPanel7 = new JPanel();
    Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border8 = new TitledBorder(border7, "Comment");
    JScrollPane jScrollPane2 = new JScrollPane();
    JTextArea jTextArea2 = new JTextArea();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    /**
     * jbInit must add every component before pack computes the window size from their preferred
     * sizes; if jbInit throws, the exception is printed, pack is skipped, and the constructor
     * still returns.
     */
    public UserDataSetting(Frame frame, String title, boolean modal)
    {
        super(frame, title, modal);
        try
        {
            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            jbInit();
            pack();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Owner is a fresh Frame that this code never makes visible; the dialog is non-modal.
     */
    public UserDataSetting()
    {
        this(new Frame(), "UserDataSetting", false);
    }

    /**
     * Sets texts, borders and layouts first, then builds the containment tree, then places the
     * grid cells; any exception propagates to the constructor.
     */
    private void jbInit() throws Exception
    {

        panel1.setLayout(borderLayout1);
        jButton1.setText("Cancel");
        jButton2.setText("OK");
        jPanel1.setLayout(verticalFlowLayout1);
        jPanel3.setBorder(border2);
        jPanel3.setLayout(gridBagLayout1);
        jLabel1.setText("Name (ID)");
        jLabel2.setText("Password");
        jLabel3.setText("Verification");
        jLabel4.setText("Full Name");
        jLabel5.setText("Telephone");
        jLabel6.setText("Division");
        jLabel7.setText("Address");
        jTextField1.setText("");
        jTextField4.setText("");
        jTextField5.setText("");
        jTextField6.setText("");
        jPanel4.setBorder(border4);
        jPanel4.setLayout(verticalFlowLayout2);
        jLabel8.setText("Location");
        jPanel6.setLayout(gridBagLayout2);
        jPanel5.setBorder(border6);
        jRadioButton1.setText("Administrator");
        jRadioButton2.setText("Manager");
        jRadioButton3.setToolTipText("");
        jRadioButton3.setText("User");
        jLabel9.setIcon(adminIcon);
        jLabel10.setIcon(managerIcon);
        jLabel11.setIcon(userIcon);
        jPanel7.setBorder(border8);
        jPanel7.setLayout(gridBagLayout3);
        // jPanel2 keeps JPanel's default FlowLayout, so OK, added first, sits to the left of
        // Cancel.
        panel1.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(jButton2);
        jPanel2.add(jButton1);
        panel1.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jPanel3);
        jPanel1.add(jPanel4);
        jPanel1.add(jPanel7);
        jPanel4.add(jPanel6);
        jPanel4.add(jPanel5);
        // Each icon label is added just before its radio button, so jPanel5's default FlowLayout
        // shows icon and button pairs left to right.
        jPanel5.add(jLabel9);
        jPanel5.add(jRadioButton1);
        jPanel5.add(jLabel10);
        jPanel5.add(jRadioButton2);
        jPanel5.add(jLabel11);
        jPanel5.add(jRadioButton3);
        getContentPane().add(panel1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTextArea1);
        jScrollPane2.getViewport().add(jTextArea2);
        // Address area at cell (1,5) spans three columns with weightx and weighty 1.0 and fill
        // BOTH, so it takes spare width and all spare height in jPanel3; ipadx 267 and ipady 25
        // add that many pixels to its base size.
        jPanel3.add(jScrollPane1, new GridBagConstraints(1, 5, 3, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 16, 0, 15), 267, 25));
        jPanel3.add(jLabel7, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 21, 25, 13), 0, 0));
        // Rows 2 to 4 use gridwidth 3, so each field spans columns 1 to 3, the same width as
        // password field, verification label and verification field on row 1.
        jPanel3.add(jTextField6, new GridBagConstraints(1, 4, 3, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 16, 0, 15), 261, 0));
        jPanel3.add(jLabel6, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 21, 6, 15), 0, 0));
        jPanel3.add(jTextField5, new GridBagConstraints(1, 3, 3, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 16, 0, 15), 261, 0));
        jPanel3.add(jLabel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 21, 6, 0), 0, 0));
        jPanel3.add(jTextField4, new GridBagConstraints(1, 2, 3, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 16, 0, 15), 261, 0));
        jPanel3.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 21, 6, 0), 0, 0));
        // Row 1 uses four cells: password label (0), password field (1), verification label (2),
        // verification field (3); both fields have weightx 1.0, so both columns can grow.
        jPanel3.add(jPasswordField2, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(11, 14, 0, 15), 79, 0));
        jPanel3.add(jPasswordField1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(11, 16, 0, 0), 78, 0));
        jPanel3.add(jLabel3, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 24, 7, 0), 0, 0));
        jPanel3.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 21, 7, 0), 0, 0));
        jPanel3.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 16, 0, 0), 78, 0));
        jPanel3.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 21, 6, 0), 0, 0));
        jPanel6.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 21, 0, 0), 0, 0));
        // The combo box fills horizontally with weightx 1.0 and stretches across jPanel6, while
        // the Location label keeps its natural size.
        jPanel6.add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 28, 0, 5), 238, 0));
        // Comment area is jPanel7's single cell and fills both directions; the 96-pixel left inset
        // indents it.
        jPanel7.add(jScrollPane2, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 96, 0, 15), 267, 30));
        jTextField1.setEditable(false);
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        buttonGroup1.add(jRadioButton3);
        
        // Called last, after every component has been added under panel1, so the finished tree is
        // what gets passed in.
        UIUtil.setAllComponentFont(panel1);
    }

}
