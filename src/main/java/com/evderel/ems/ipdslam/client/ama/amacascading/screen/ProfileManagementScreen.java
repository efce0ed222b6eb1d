/*
 * Builds and runs a modal Swing dialog that adds, shows or modifies one named line profile on a
 * device over SNMP. A constructor lays out four tabs of combo boxes, text fields and spinners in
 * jbInit. Then screenCustomize trims the buttons for the chosen screen type and either fills
 * defaults or reads the profile's 21 table columns through getDataBySomeTimes. The Add and Modify
 * handlers check a few cross-field rules and write the columns back in the same order they were
 * read. They then hide the dialog and refresh the caller's profile table. Callers construct the
 * screen and then call showScreen, which blocks until a button hides the dialog.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomTextField;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.DataConverter;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * A panel that also serves as the content of its own dialog: the dialog held in frame shows this
 * panel once screenCustomize adds it. All input state lives in this panel's fields, so each
 * instance backs one dialog session.
 */
public class ProfileManagementScreen extends JPanel {

    /**
     * Used for every device read and write; only the full constructor sets it, so it stays null
     * after the no-argument constructor.
     */
    SNMPUtil                 snmpUtil         = null;
    /**
     * Screen types compared in screenCustomize; a value other than these three gets only the
     * common trimming and keeps both the Add and Modify buttons.
     */
    public static final int  ADD_SCREEN       = 1;
    public static final int  MODIFY_SCREEN    = 2;
    public static final int  DETAILS_SCREEN   = 3;
    /**
     * Starts as an ownerless dialog so the field is never null; the full constructor replaces it
     * with a modal dialog owned by the main frame, and every handler hides this same instance to
     * end the session.
     */
    private JDialog          frame            = new JDialog();
    /**
     * Name of the profile being shown or modified; its length and converted form build the OID
     * index for reads and for Modify, while Add builds its index from the typed name instead.
     */
    String                   profileName      = "";
    /**
     * Names already present, searched for an exact, case-sensitive match before Add writes; a null
     * vector makes that search throw into the Add catch block, which shows an input error.
     */
    Vector                   allprofileName   = new Vector();
    /**
     * Table refreshed after a successful Add or Modify; its model must be a
     * LocalProfileManagementScreen.ProfileTableModel because both handlers cast to that type
     * outside their try blocks.
     */
    private JTable           profileTable;
    private static UserStorageAPI userDbApi = null;
    private int              screenType;
    private int        selectedIndex = -1;

    /**
     * Each option array pairs by position with the value array below it: the combo shows option i
     * and the write handlers send value i. With these identity values, the number read from the
     * device is used directly as the combo index, and a write sends that index back unchanged.
     */
    private String[] standardOption = new String[] {
        "adsl", "adsl2", "adsl2Plus","Compatible mode"
    };
    private int[]  standerdValue = new int[] {
        0, 1, 2, 3
    };
    String[] lineTypeOption = new String[] {
        "interleave", "fast"
    };
    int[] lineTypeValue = new int[] {
        0,1
    };
    String[] annexMOption = new String[] {
        "off", "on"
    };
    int[] annexMValue = new int[] {
        0,1
    };
    /**
     * Option 0 is matched by its text in the rate-mode listener, so renaming "fixed" here also
     * changes which selection hides the minimum-rate rows.
     */
    String[] atucConfRateModeOption = new String[] {
        "fixed","adaptAtStartup","adaptAtRuntime"
    };
    int[] atucConfRateModeValue = new int[] {
        0,1,2
    };
    /**
     * setScreenDefaultValues selects index 3, the combined L2&L3 entry, which pmStateValue sends
     * as 3.
     */
    String[] pmStateOption = new String[]{
            "Disable","L2 Enable","L3 Enable", "L2&L3 Enable"
    };
    int[] pmStateValue = new int[]{
            0,1,2,3
    };
 
    BorderLayout             borderLayout1    = new BorderLayout();
    JPanel                   jPanel1          = new JPanel();
    JPanel                   jPanel2          = new JPanel();
    JPanel                   btnPanel     = new JPanel();
    JLabel                   jLabel1          = new JLabel();
    JComboBox                profileCbx       = new JComboBox();
    JButton                  modifyBtn        = new JButton();
    Border                   border1          = BorderFactory.createEtchedBorder(
                                                      EtchedBorder.RAISED,
                                                      Color.white,
                                                      new Color(148, 145, 140));
    BorderLayout             borderLayout2    = new BorderLayout();
    JPanel                   jPanel4          = new JPanel();
    JTabbedPane              jTabbedPane1     = new JTabbedPane();
    Border                   border2          = BorderFactory.createEtchedBorder(
                                                      EtchedBorder.RAISED,
                                                      Color.white,
                                                      new Color(148, 145, 140));
    Border                   border3          = BorderFactory.createEtchedBorder(
                                                      EtchedBorder.RAISED,
                                                      Color.white,
                                                      new Color(148, 145, 140));
    JLabel                   jLabel2          = new JLabel();
    JLabel                   jLabel3          = new JLabel();
    CustomTextField          profileNameTF    = new CustomTextField();
    CustomTextField          profileDescriptionTF = new CustomTextField();
    GridBagLayout            gridBagLayout1   = new GridBagLayout();
    XYLayout                 xYLayout1        = new XYLayout();
    JPanel                   jPanel5          = new JPanel();
    JPanel                   jPanel6          = new JPanel();
    JPanel                   jPanel7          = new JPanel();
    JPanel                   jPanel8          = new JPanel();
    
    Border                   border4          = BorderFactory.createEtchedBorder(
                                                      EtchedBorder.RAISED,
                                                      Color.white,
                                                      new Color(148, 145, 140));

    JPanel                   jPanel9          = new JPanel();
    JPanel                   jPanel11         = new JPanel();
    GridLayout               gridLayout1      = new GridLayout();
    Border                   border5          = BorderFactory.createEtchedBorder(
            EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    Border                   border6          = BorderFactory.createEtchedBorder(
            EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    Border                   border7          = BorderFactory.createEtchedBorder(
            EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    Border                   border8          = BorderFactory.createEtchedBorder(
            EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    Border                   border9         = new TitledBorder(border8, "hjgfjhg");
    Border                   border10         = BorderFactory.createEtchedBorder(
            Color.white, new Color(148, 145, 140));
    Border                   border11         = new TitledBorder(border10, "SNR Margin(dB/10)");
    Border                   border12        = BorderFactory.createEtchedBorder(
                    EtchedBorder.RAISED,
                    Color.white,
                    new Color(148, 145, 140));
    Border                   border13          = new TitledBorder(border12, "Minimum Time(sec)");
    Border                   border14        = BorderFactory.createEtchedBorder(
        EtchedBorder.RAISED,
        Color.white,
        new Color(148, 145, 140));
    Border                   border15        = new TitledBorder(border14, "Tx Rate(Kbps) and Delay(sec)");
    Border                   border16        = BorderFactory.createEtchedBorder(
                            Color.white, new Color(148, 145, 140));
    Border                   border17        = new TitledBorder(border16, "TX Rate(Kbps) and Delay(ms)");
    
    JLabel                   jLabel4          = new JLabel();
    JLabel                   jLabel5          = new JLabel();
    JLabel                   jLabel6          = new JLabel();
    /**
     * Margin values are in tenths of a dB, as the panel titles say, so the default target of 60
     * means 6.0 dB and the upper bound 310 means 31.0 dB.
     */
    CustomTextField          aturTargetMarginTF     = new CustomTextField(3);
    CustomTextField          aturMaxMarginTF     = new CustomTextField(3);
    CustomTextField          aturMinMarginTF     = new CustomTextField(3);
    CustomTextField          aturUpMarginTF     = new CustomTextField(3);
    JLabel                   jLabel11         = new JLabel();
    JLabel                   jLabel12         = new JLabel();
    JLabel                   jLabel13         = new JLabel();
    CustomTextField          aturDownShiftTimeTF = new CustomTextField(3);
    /**
     * The max interleave delay bounds differ between the two sides: 1 to 16 for this ATUR field
     * and 1 to 64 for the ATUC field, as passed to their focus adapters.
     */
    CustomTextField          aturMaxDelayTF = new CustomTextField(2);
    /**
     * ATUR minimum and maximum TX rate spinners; the rate-mode listener takes the minimum one out
     * of jPanel11 while the fixed mode is selected and puts it back otherwise.
     */
    NumberJSpinner          aturMinRateSP      = new NumberJSpinner(64, 64, 28000, 32, "");
    NumberJSpinner          aturMaxRateSP      = new NumberJSpinner(64, 64, 28000, 32, "");
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    Border border18 = BorderFactory.createEtchedBorder(
            EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    Border border19 = BorderFactory.createEtchedBorder(
            EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JLabel jLabel16 = new JLabel();
    JLabel jLabel17 = new JLabel();
    JComboBox standardCB = new JComboBox();
    JComboBox lineTypeCB = new JComboBox();
    JComboBox annexMCB = new JComboBox();
    JComboBox rateModeCB = new JComboBox();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    JPanel jPanel12 = new JPanel();
    JPanel jPanel14 = new JPanel();
    GridLayout gridLayout2 = new GridLayout();
    Border border20 = BorderFactory.createEtchedBorder(
            EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    /**
     * Titled borders that jbInit attaches to the ATUC margin and rate panels; border28 and
     * border30 further down frame the matching ATUR panels.
     */
    Border border21         = new TitledBorder(border20, "SNR Margin(dB/10)");
    Border border22        = BorderFactory.createEtchedBorder(
            EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    Border border23          = new TitledBorder(border22, "Minimum Time(sec)");
    Border border24        = BorderFactory.createEtchedBorder(
        EtchedBorder.RAISED,
        Color.white,
        new Color(148, 145, 140));
    Border border25        = new TitledBorder(border24, "TX Rate(Kbps) and Delay(ms)");
    
    JLabel jLabel20 = new JLabel();
    JLabel jLabel21 = new JLabel();
    JLabel jLabel22 = new JLabel();
    JLabel jLabel27 = new JLabel();
    JLabel jLabel28 = new JLabel();
    JLabel jLabel29 = new JLabel();
    CustomTextField atucTargetMarginTF     = new CustomTextField(3);
    CustomTextField atucMaxMarginTF     = new CustomTextField(3);
    CustomTextField atucMinMarginTF     = new CustomTextField(3);
    CustomTextField atucUpMarginTF     = new CustomTextField(3);
    CustomTextField atucMaxDelayTF     = new CustomTextField(2);
    /**
     * ATUC counterparts of the ATUR rate spinners, removed from and restored to jPanel12 by the
     * same rate-mode listener.
     */
    NumberJSpinner          atucMinRateSP      = new NumberJSpinner(64, 64, 28000, 32, "");
    NumberJSpinner          atucMaxRateSP      = new NumberJSpinner(64, 64, 28000, 32, "");
    GridBagLayout gridBagLayout6 = new GridBagLayout();
    GridBagLayout gridBagLayout8 = new GridBagLayout();
    Border border26 = BorderFactory.createEtchedBorder(
            EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    JLabel jLabel30 = new JLabel();
    JLabel jLabel34 = new JLabel();
    JLabel jLabel35 = new JLabel();
    JLabel jLabel36 = new JLabel();
    JLabel jLabel37 = new JLabel();
    /**
     * Power-management inputs; each gets a key adapter and a focus adapter in jbInit, with focus
     * bounds equal to the range in its tooltip.
     */
    CustomTextField l0TimeTF     = new CustomTextField(3);
    CustomTextField l2AtprTF     = new CustomTextField(3);
    CustomTextField l2ExitThresholdRateTF     = new CustomTextField(4);
    CustomTextField l2EntryThresholdRateTF     = new CustomTextField(4);
    CustomTextField l2EntryRateMinTimeTF     = new CustomTextField(5);
    CustomTextField l2MinRateTF     = new CustomTextField(4);
    JComboBox pmStateCB = new JComboBox();
    GridBagLayout gridBagLayout9 = new GridBagLayout();
    Border border27         = BorderFactory.createEtchedBorder(
            EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    Border border28         = new TitledBorder(border27, "SNR Margin(dB/10)");
    Border border29         = BorderFactory.createEtchedBorder(
            EtchedBorder.RAISED,
            Color.white,
            new Color(148, 145, 140));
    Border border30       = new TitledBorder(border29, "TX Rate(Kbps) and Delay(ms)");
    /**
     * Add, Modify and Cancel share btnPanel; screenCustomize removes the buttons that do not
     * apply, and Cancel is kept for every screen type.
     */
    JButton addBtn = new JButton();
    JButton cancelBtn = new JButton();

 
    /**
     * Builds the components only: no dialog owner, no SNMP helper and screen type 0.
     * screenCustomize is not run, so the panel is never placed in a dialog.
     */
    public ProfileManagementScreen() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    

    //Builds the modal dialog for the given screen type
    public ProfileManagementScreen(int screenType,
                                          String profileName,
                                          SNMPUtil snmpUtil,
                                          JFrame mainframe,
                                          Vector allprofileName,JTable profileTable) {
        try {
             // The dialog must exist before screenCustomize, which sets its title and adds this
             // panel to its content pane.
             frame = new JDialog(mainframe);
             frame.setModal(true);
             // jbInit clears this text again; the DETAILS and MODIFY screens refill it from
             // profileName when they read the device, and ADD leaves it empty for the user to
             // type.
             profileNameTF.setText(profileName);
             jbInit();
             // Collaborators and the screen type are stored before screenCustomize because that
             // step branches on screenType and, for DETAILS and MODIFY, queries the device through
             // snmpUtil using profileName.
             this.profileTable=profileTable;
             this.snmpUtil = snmpUtil;
             this.profileName=profileName;
             this.allprofileName=allprofileName;
             this.screenType = screenType;
            
             screenCustomize();
         

        }
        catch (Exception e) {
            // Failures are only printed, so the caller can receive a partly built screen whose
            // dialog may lack this panel if the exception came before screenCustomize finished.
            e.printStackTrace();
        }
    }

    /**
     * Shapes the shared layout for one screen type. The description row and the profile selector
     * are removed for every type. ADD then fills defaults, DETAILS locks the inputs and loads
     * values, and MODIFY loads values with the inputs left editable.
     */
    private void screenCustomize() {
        jLabel3.setVisible(false);
        profileDescriptionTF.setVisible(false);
        jPanel1.remove(profileCbx);       
        jPanel1.remove(jLabel1);

       // ADD starts from the default set rather than the blanks left by clearScreen, and those
       // defaults pass the Add handler's cross-field checks.
       if(screenType == ADD_SCREEN) {
            // Only ADD lets the name be typed; jbInit made the field read-only, so in MODIFY the
            // name shown stays equal to profileName, which Modify uses to build its OID index.
            profileNameTF.setEditable(true);
           setScreenDefaultValues();
            btnPanel.remove(modifyBtn);
            frame.setTitle("Add Profile");
        }
        else if(screenType == DETAILS_SCREEN) {
            // DETAILS removes both write buttons and leaves only Cancel, so nothing on this screen
            // can send a set request.
            setScreenEditable(false);
           
            btnPanel.remove(modifyBtn);
            btnPanel.remove(addBtn);
            frame.setTitle("Profile Details");
            getValueFromDevice();
        }
        else if(screenType == MODIFY_SCREEN) {
           
            btnPanel.remove(addBtn);
            frame.setTitle("Modify Profile");
            
            // Loads the current values; when the read returns nothing, the fields keep the blanks
            // that clearScreen set.
            getValueFromDevice();
        }
        // The panel is added after all type-specific removals; showScreen then packs, sizes and
        // shows the dialog.
        frame.getContentPane().add(this, BorderLayout.CENTER);        
    }

    //Component initialization
    private void jbInit() throws Exception {
        // Lays out every component for all screen types, and screenCustomize later removes what a
        // given type does not use. The method ends by filling the combos through screenInit and
        // only then attaches the per-field key and focus listeners.
        this.setLayout(borderLayout1);
    

        jLabel1.setText("Select a profile: ");
        modifyBtn.setText("Modify");
        // Each button gets a key adapter as well as an action adapter, so pressing Enter on a
        // focused button reaches the matching keyPressed method below.
        modifyBtn.addKeyListener(new ProfileManagementScreen_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new ProfileManagementScreen_modifyBtn_actionAdapter(this));
        jPanel2.setBorder(border1);
        jPanel2.setLayout(borderLayout2);
        jPanel4.setBorder(border2);
        jPanel4.setLayout(gridBagLayout1);
        jTabbedPane1.setBorder(border3);
        jLabel2.setText("Profile Name: ");
        jLabel3.setText("Profile Description: ");

        // Read-only by default; only the ADD screen turns editing back on.
        profileNameTF.setEditable(false);
        profileNameTF.setText("");
        profileDescriptionTF.setText("");
        jPanel1.setLayout(xYLayout1);
        jPanel5.setBorder(border4);
        jPanel5.setLayout(gridLayout1);
        jPanel9.setBorder(border28);
        jPanel9.setLayout(gridBagLayout2);
        jPanel11.setBorder(border30);
        jPanel11.setLayout(gridBagLayout4);
        jLabel4.setText("Target SNR Margin: ");
        jLabel5.setText("Max SNR Margin: ");
        jLabel6.setText("Min SNR Margin: ");
        jLabel11.setText("Min TX Rate: ");
        jLabel12.setText("Max TX Rate: ");
        jLabel13.setText("Max Interleave Delay: ");
        jPanel6.setBorder(border18);
        jPanel6.setLayout(gridLayout2);
        jPanel7.setBorder(border19);
        jPanel7.setLayout(gridBagLayout5);
        jLabel14.setText("Standard: ");
        jLabel15.setText("Line Type: ");
        jLabel16.setText("AnnexM: ");
        jLabel17.setText("Rate Mode: ");
  
        jPanel14.setBorder(border21);
        jPanel14.setLayout(gridBagLayout6);
        jPanel12.setBorder(border25);
        jPanel12.setLayout(gridBagLayout8);
        jLabel20.setText("Target SNR Margin: ");
        jLabel21.setText("Max SNR Margin: ");
        jLabel22.setText("Min SNR Margin: ");
        jLabel27.setText("Min TX Rate: ");
        jLabel28.setText("Max TX Rate: ");
        jLabel29.setText("Max Interleave Delay: ");
        jPanel8.setBorder(border26);
        jPanel8.setLayout(gridBagLayout9);
        jLabel30.setText("PM State: ");
        jLabel34.setText("L2 Min Rate(Kbit/s): ");
        jLabel35.setText("L2 Exit Threshold Rate(Kbit/s): ");
        jLabel36.setText("L2 Entry Threshold Rate(Kbit/s): ");
        jLabel37.setText("L2 Entry Rate Min Time(sec): ");
       
        addBtn.setText("Add");
        addBtn.addKeyListener(new ProfileManagementScreen_addBtn_keyAdapter(this));
        addBtn.addActionListener(new ProfileManagementScreen_addBtn_actionAdapter(this));
        cancelBtn.setText("Cancel");
        cancelBtn.addKeyListener(new ProfileManagementScreen_cancelBtn_keyAdapter(this));
        cancelBtn.addActionListener(new ProfileManagementScreen_cancelBtn_actionAdapter(this));
   
        
        // North holds the profile selector, the center holds the name row above the tab set, and
        // the south holds the buttons.
        add(jPanel1, BorderLayout.NORTH);
        add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jPanel4, BorderLayout.NORTH);
        add(btnPanel,BorderLayout.SOUTH);
        btnPanel.add(addBtn);
        btnPanel.add(modifyBtn);
        btnPanel.add(cancelBtn);        
        jPanel2.add(jTabbedPane1, BorderLayout.CENTER);        
        jPanel4.add(jLabel2,      new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        jPanel4.add(jLabel3,      new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        jPanel4.add(profileDescriptionTF,   new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 5), 455, 0));
        jPanel4.add(profileNameTF,     new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 367), 20, 0));
        jPanel1.add(jLabel1, new XYConstraints(12, 6, -1, -1));
        jPanel1.add(profileCbx, new XYConstraints(127, 3, 99, -1));


        // Tab order is line interface, ATUC, ATUR, then power management; each tab panel uses its
        // own layout taken from the field list.
        jTabbedPane1.add(jPanel7, "Line Interface");
        jTabbedPane1.add(jPanel6, "ATUC");
        jTabbedPane1.add(jPanel5, "ATUR");
        jTabbedPane1.add(jPanel8, "Power Management Mode");
        
        // jPanel5 uses a default GridLayout, which has one row, so the ATUR margin panel and rate
        // panel sit side by side with equal widths.
        jPanel5.add(jPanel9, null);
        jPanel5.add(jPanel11, null);
        jPanel9.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(jLabel6, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(jLabel11, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        // The max-rate label spans two grid rows, so the max-delay row is placed at gridy 3.
        jPanel11.add(jLabel12, new GridBagConstraints(0, 1, 1, 2, 0.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(jLabel13, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

        jPanel9.add(aturTargetMarginTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                  , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(aturMaxMarginTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                                  , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(aturMinMarginTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                                  , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
       
        jPanel11.add(aturMinRateSP, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                  , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(aturMaxRateSP, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                                  , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(aturMaxDelayTF, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                                                  , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0)); 

        jPanel7.add(jLabel14, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(jLabel15, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(jLabel17, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                                   , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(standardCB, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                  , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(lineTypeCB, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                                  , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(rateModeCB, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0)); 

        // The ATUC tab mirrors the ATUR tab: a one-row GridLayout holding its margin panel and its
        // rate panel.
        jPanel6.add(jPanel14, null);
        jPanel6.add(jPanel12, null);
        jPanel14.add(jLabel20, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(jLabel21, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(jLabel22, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(atucTargetMarginTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(atucMaxMarginTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(atucMinMarginTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
     
        jPanel12.add(jLabel27, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel12.add(jLabel28, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel12.add(jLabel29, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel12.add(atucMaxDelayTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel12.add(atucMinRateSP, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        jPanel12.add(atucMaxRateSP, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        // The power-management tab uses four columns, with labels in columns 0 and 2 and their
        // fields in columns 1 and 3.
        jPanel8.add(jLabel30, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
       
        jPanel8.add(l2ExitThresholdRateTF, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
                                                  , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(pmStateCB, new GridBagConstraints(1, 0, 1, 1, 0.5, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(jLabel35, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        // AnnexM sits in the second label-and-field pair of the line-interface tab, beside Line
        // Type and under Rate Mode.
        jPanel7.add(jLabel16, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(annexMCB, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
      
              
        jPanel8.add(jLabel34, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(l2MinRateTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                                  , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(l2EntryThresholdRateTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                                  , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(l2EntryRateMinTimeTF, new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
                                                  , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0)); 
        jPanel8.add(jLabel37, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0)); 
        jPanel8.add(jLabel36, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                  , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        
        
        // The tooltips state the same ranges that are passed to the focus adapters further down,
        // so a changed limit needs updating in both places.
        aturMaxRateSP.setToolTipText("64~28000, multiple of 32");
        aturMinRateSP.setToolTipText("64~28000, multiple of 32");

        aturTargetMarginTF.setToolTipText("0..310");

        aturMaxMarginTF.setToolTipText("0..310");

        aturMinMarginTF.setToolTipText("0..310");

        aturUpMarginTF.setToolTipText("0..310");

        aturDownShiftTimeTF.setToolTipText("0 .. 16383");
        
        aturMaxDelayTF.setToolTipText("1 .. 16");
            
        atucMaxRateSP.setToolTipText("64~28000, multiple of 32");
        atucMinRateSP.setToolTipText("64~28000, multiple of 32");
        atucTargetMarginTF.setToolTipText("0..310");
        atucMaxMarginTF.setToolTipText("0..310");
        atucMinMarginTF.setToolTipText("0..310");        
        atucUpMarginTF.setToolTipText("0..310");
        atucMaxDelayTF.setToolTipText("1 .. 64");
        //pm
        l0TimeTF.setToolTipText("0 .. 255");        
        l2AtprTF.setToolTipText("0 .. 310");
        l2ExitThresholdRateTF.setToolTipText("32 .. 1024");
        l2EntryThresholdRateTF.setToolTipText("0 .. 1024");
        l2EntryRateMinTimeTF.setToolTipText("900 .. 65535");
        l2MinRateTF.setToolTipText("32 .. 1024");
        
        // screenInit runs before the listeners are attached. It fills the combos and calls
        // clearScreen, which empties every field. It also applies the common font to all
        // components added so far.
        screenInit();
        aturTargetMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        aturMaxMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        aturMinMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        aturUpMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        aturDownShiftTimeTF.addKeyListener(new JTextField_keyAdapter(this));
        aturMaxDelayTF.addKeyListener(new JTextField_keyAdapter(this));
        //atuc
        atucTargetMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        atucMaxMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        atucMinMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        atucUpMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        atucMaxDelayTF.addKeyListener(new JTextField_keyAdapter(this));
        //pm
        l0TimeTF.addKeyListener(new JTextField_keyAdapter(this));
        l2AtprTF.addKeyListener(new JTextField_keyAdapter(this));
        l2ExitThresholdRateTF.addKeyListener(new JTextField_keyAdapter(this));
        l2EntryThresholdRateTF.addKeyListener(new JTextField_keyAdapter(this));
        l2EntryRateMinTimeTF.addKeyListener(new JTextField_keyAdapter(this));
        l2MinRateTF.addKeyListener(new JTextField_keyAdapter(this));
        
        // Each focus adapter receives its field and a lower and upper bound, for example 0 and 310
        // for the SNR margins and 900 and 65535 for the L2 entry minimum time.
        aturTargetMarginTF.addFocusListener(new JTextField_focusAdapter(aturTargetMarginTF, 0, 310));
        aturMaxMarginTF.addFocusListener(new JTextField_focusAdapter(aturMaxMarginTF, 0, 310));
        aturMinMarginTF.addFocusListener(new JTextField_focusAdapter(aturMinMarginTF, 0, 310));
        aturUpMarginTF.addFocusListener(new JTextField_focusAdapter(aturUpMarginTF, 0, 310));
        aturDownShiftTimeTF.addFocusListener(new JTextField_focusAdapter(aturDownShiftTimeTF, 0, 16383));
        aturMaxDelayTF.addFocusListener(new JTextField_focusAdapter(aturMaxDelayTF, 1, 16));
        //atuc
        atucTargetMarginTF.addFocusListener(new JTextField_focusAdapter(atucTargetMarginTF, 0, 310));
        atucMaxMarginTF.addFocusListener(new JTextField_focusAdapter(atucMaxMarginTF, 0, 310));
        atucMinMarginTF.addFocusListener(new JTextField_focusAdapter(atucMinMarginTF, 0, 310));
        atucUpMarginTF.addFocusListener(new JTextField_focusAdapter(atucUpMarginTF, 0, 310));
        atucMaxDelayTF.addFocusListener(new JTextField_focusAdapter(atucMaxDelayTF, 1, 64));
        //pm
        l0TimeTF.addFocusListener(new JTextField_focusAdapter(l0TimeTF, 0, 255));
        l2AtprTF.addFocusListener(new JTextField_focusAdapter(l2AtprTF, 0, 310));
        l2ExitThresholdRateTF.addFocusListener(new JTextField_focusAdapter(l2ExitThresholdRateTF, 32, 1024));
        l2EntryThresholdRateTF.addFocusListener(new JTextField_focusAdapter(l2EntryThresholdRateTF, 0, 1024));
        l2EntryRateMinTimeTF.addFocusListener(new JTextField_focusAdapter(l2EntryRateMinTimeTF, 900, 65535));
        l2MinRateTF.addFocusListener(new JTextField_focusAdapter(l2MinRateTF, 32, 1024));        
    }
    /**
     * Fills each combo from its option array in array order, so combo index i lines up with entry
     * i of the value array that the write handlers use.
     */
    private void screenInit() {
        for (int chNo=0 ; chNo < standardOption.length; chNo++) {
            standardCB.addItem(standardOption[chNo]);
        }
        for (int chNo=0 ; chNo < lineTypeOption.length; chNo++) {
            lineTypeCB.addItem(lineTypeOption[chNo]);
        }
        for (int chNo=0 ; chNo < annexMOption.length; chNo++) {
            annexMCB.addItem(annexMOption[chNo]);
        }
        for (int chNo=0 ; chNo < atucConfRateModeOption.length; chNo++) {
            rateModeCB.addItem(atucConfRateModeOption[chNo]);
        }

        for (int chNo=0 ; chNo < pmStateOption.length; chNo++) {
            pmStateCB.addItem(pmStateOption[chNo]);
        }
                
       // In fixed rate mode only a single TX rate is shown, so the min rate fields are hidden
       rateModeCB.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent e) {
               // Deselection by clearScreen fires this listener with index -1; returning early
               // avoids calling toString on a null selection.
               if(rateModeCB.getSelectedIndex() < 0)
                  return;
               // The fixed mode is recognised by its text, not its index. The minimum-rate label
               // and spinner are removed from both the ATUR and ATUC rate panels, and both maximum
               // labels are renamed to plain TX Rate.
               if(rateModeCB.getSelectedItem().toString().equals(atucConfRateModeOption[0])) {
                   jPanel11.remove(jLabel11);
                   jLabel12.setText("TX Rate: ");
                   jPanel11.remove(aturMinRateSP);
                   jPanel12.remove(jLabel27);
                   jLabel28.setText("TX Rate: ");
                   jPanel12.remove(atucMinRateSP);
               }
               else {
                   // Container.add first detaches a component that already has a parent, so
                   // re-adding on every non-fixed selection never duplicates the minimum-rate
                   // rows.
                   jPanel11.add(jLabel11, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                           , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
                   jLabel12.setText("Max TX Rate: ");
                   jPanel11.add(aturMinRateSP, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                           , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
                   jPanel12.add(jLabel27, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                           , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
                   jLabel28.setText("Max TX Rate: ");
                   jPanel12.add(atucMinRateSP, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                           , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
               }
               // Refreshes both rate panels so the added or removed rows and the renamed labels
               // show at once.
               jPanel11.updateUI();
               jPanel12.updateUI();
           }
       });
       // Runs after the listener is attached, so clearing rateModeCB reaches the early return
       // above instead of changing the layout.
       clearScreen();
       UIUtil.setAllComponentFont(this);
    }

    /**
     * Busy and normal cursors apply to this panel and are switched around the SNMP writes in the
     * Add and Modify handlers.
     */
    private void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    private void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }
    
    /**
     * Locks or unlocks every profile input: text fields stay focusable but read-only, while combos
     * and spinners are disabled. The name field is not touched here, because screenCustomize and
     * jbInit control it.
     */
    public void setScreenEditable(boolean flag) {
        profileDescriptionTF.setEditable(flag);
        standardCB.setEnabled(flag);
        lineTypeCB.setEnabled(flag);
        annexMCB.setEnabled(flag);
        rateModeCB.setEnabled(flag);
        aturMaxRateSP.setEnabled(flag);
        aturMinRateSP.setEnabled(flag);
        aturTargetMarginTF.setEditable(flag);
        aturMaxMarginTF.setEditable(flag);
        aturMinMarginTF.setEditable(flag);
        aturUpMarginTF.setEditable(flag);
        aturDownShiftTimeTF.setEditable(flag);
        aturMaxDelayTF.setEditable(flag);
        //atuc
        atucMaxRateSP.setEnabled(flag);
        atucMinRateSP.setEnabled(flag);
        atucTargetMarginTF.setEditable(flag);
        atucMaxMarginTF.setEditable(flag);
        atucMinMarginTF.setEditable(flag);
        atucUpMarginTF.setEditable(flag);
        atucMaxDelayTF.setEditable(flag);
        //pm
        pmStateCB.setEnabled(flag);
        l0TimeTF.setEditable(flag);
        l2AtprTF.setEditable(flag);
        l2ExitThresholdRateTF.setEditable(flag);
        l2EntryThresholdRateTF.setEditable(flag);
        l2EntryRateMinTimeTF.setEditable(flag);
        l2MinRateTF.setEditable(flag);
    }
    
    /**
     * Blanks every input: combos lose their selection, spinners are set to 0 and text fields
     * become empty. screenInit calls it once, before any defaults or device values are loaded.
     */
    private void clearScreen() {
        standardCB.setSelectedIndex(-1);
        lineTypeCB.setSelectedIndex(-1);
        annexMCB.setSelectedIndex(-1);
        rateModeCB.setSelectedIndex(-1);
        aturMaxRateSP.setValue(new Integer(0));
        aturMinRateSP.setValue(new Integer(0));
        aturTargetMarginTF.setText("");
        aturMaxMarginTF.setText("");
        aturMinMarginTF.setText("");
        aturUpMarginTF.setText("");
        aturDownShiftTimeTF.setText("");
        aturMaxDelayTF.setText("");
        
        atucMaxRateSP.setValue(new Integer(0));
        atucMinRateSP.setValue(new Integer(0));
        atucTargetMarginTF.setText("");
        atucMaxMarginTF.setText("");
        atucMinMarginTF.setText("");
        atucUpMarginTF.setText("");
        atucMaxDelayTF.setText("");
        
        pmStateCB.setSelectedIndex(-1);
        l0TimeTF.setText("");
        l2AtprTF.setText("");
        l2ExitThresholdRateTF.setText("");
        l2EntryThresholdRateTF.setText("");
        l2EntryRateMinTimeTF.setText("");
        l2MinRateTF.setText("");

    }
  
    // Queries the 21 profile columns in three requests of seven values each
    public SnmpVar[] getDataBySomeTimes() {
    	SnmpVar[] resultVars = new SnmpVar[21];
    	try {
    		// The index is the name's length followed by the converted name, so reads, Modify and
    		// Add all address one profile through the same suffix.
    		String index = "." + profileName.length() + DataConverter.convertStringIndexToOid(profileName);    		
    		String[] oids = new String[7];
    		for(int en = 0;en < 3;en++)
    		{	
    			// Batch en covers columns en*7+2 through en*7+8. For example, en=1 and chNo=3 give
    			// column 12, stored at resultVars[10]; the three batches together reach columns 2
    			// through 22, with slot i holding column i+2.
    			for(int chNo = 0 ; chNo < 7; chNo++) {
    				oids[chNo] = ".1.3.6.1.4.1.3646.1300.8.2.7.1.1." + (en*7+chNo+2) + index;
    			}
    			// oids is reused across batches and overwritten in full before each query. If a
    			// batch yields fewer than seven entries or no array, or the query throws, the
    			// catch returns null for the whole read.
    			SnmpVar[] resultTempVars = (SnmpVar[]) snmpUtil.queryValues(oids, SNMPUtil.QUERY_TYPE_MULTI);	
    			for(int i = 0;i < 7;i++){
    				resultVars[en*7+i] = resultTempVars[i];
    			}
    		}
    		return resultVars;
    	} catch (Exception e) {
            e.printStackTrace();
            return null;
        }    	
    }
    /**
     * Refills every input from the device. Result slots map in the same order that the write
     * handlers use: line settings in 0 to 3, ATUC margins, rates and delay in 4 to 9, the same
     * ATUR values in 10 to 15, and power management in 16 to 20.
     */
    public void getValueFromDevice() {
        try {            
            profileNameTF.setText(profileName);            
            String index = "." + profileName.length() + DataConverter.convertStringIndexToOid(profileName);
            String[] oids = new String[21];
            for(int chNo = 2 ; chNo <= 22; chNo++) {                
                oids[chNo - 2]= ".1.3.6.1.4.1.3646.1300.8.2.7.1.1." + chNo + index;
            }
            SnmpVar[] downShiftSnrMarginResults = getDataBySomeTimes();
            // A null result means some batch failed; only then are the helper's last error and
            // exception codes checked.
            if (downShiftSnrMarginResults != null && downShiftSnrMarginResults.length > 0) {            	
            	// Each slot is cast to SnmpInt and combo values are used directly as indexes. A
            	// non-integer answer, or a value outside the combo's range, throws, and the empty
            	// catch below stops filling the remaining fields. Setting rateModeCB also fires
            	// its listener, so the minimum-rate rows follow the device's mode.
            	standardCB.setSelectedIndex(((SnmpInt)downShiftSnrMarginResults[0]).intValue());
                annexMCB.setSelectedIndex(((SnmpInt)downShiftSnrMarginResults[1]).intValue());
                rateModeCB.setSelectedIndex(((SnmpInt)downShiftSnrMarginResults[2]).intValue());
                lineTypeCB.setSelectedIndex(((SnmpInt)downShiftSnrMarginResults[3]).intValue());
                atucTargetMarginTF.setText(((SnmpInt)downShiftSnrMarginResults[4]).intValue() + "");
                atucMinMarginTF.setText(((SnmpInt)downShiftSnrMarginResults[5]).intValue() + "");
                atucMaxMarginTF.setText(((SnmpInt)downShiftSnrMarginResults[6]).intValue() + "");
                atucMinRateSP.setValue(new Integer(((SnmpInt)downShiftSnrMarginResults[7]).intValue()));
                atucMaxRateSP.setValue(new Integer(((SnmpInt)downShiftSnrMarginResults[8]).intValue()));
                atucMaxDelayTF.setText(((SnmpInt)downShiftSnrMarginResults[9]).intValue() + "");
                aturTargetMarginTF.setText(((SnmpInt)downShiftSnrMarginResults[10]).intValue() + "");
                aturMinMarginTF.setText(((SnmpInt)downShiftSnrMarginResults[11]).intValue() + "");
                aturMaxMarginTF.setText(((SnmpInt)downShiftSnrMarginResults[12]).intValue() + "");
                aturMinRateSP.setValue(new Integer(((SnmpInt)downShiftSnrMarginResults[13]).intValue()));
                aturMaxRateSP.setValue(new Integer(((SnmpInt)downShiftSnrMarginResults[14]).intValue()));
                aturMaxDelayTF.setText(((SnmpInt)downShiftSnrMarginResults[15]).intValue() + "");
                pmStateCB.setSelectedIndex(((SnmpInt)downShiftSnrMarginResults[16]).intValue());
                l2EntryThresholdRateTF.setText(((SnmpInt)downShiftSnrMarginResults[17]).intValue() + "");
                l2EntryRateMinTimeTF.setText(((SnmpInt)downShiftSnrMarginResults[18]).intValue() + "");
                l2ExitThresholdRateTF.setText(((SnmpInt)downShiftSnrMarginResults[19]).intValue() + "");
                l2MinRateTF.setText(((SnmpInt)downShiftSnrMarginResults[20]).intValue() + "");
            }
            else if (snmpUtil.getLastErrorCode() != 0
                    || snmpUtil.getLastExceptionCode() != 0) {
                // Add is disabled and the helper's error text is shown when the read failed with a
                // recorded error or exception code; a null result with both codes at zero leaves
                // the blanks with no message.
                addBtn.setEnabled(false);             
                SNMPUtil.showStatus(
                UIUtil.getWindow(this),      
                "Query Result",
                snmpUtil.getLastErrorString(), 0);
            }
        } catch (Exception e) {
            
        }
    }

    /**
     * pack lays the dialog out, then the fixed 660 by 440 size replaces the packed size and the
     * dialog is centered: on a 1920 by 1080 screen it lands at 630, 320. With the modal dialog
     * from the full constructor, setVisible blocks until a handler hides it.
     */
    public void showScreen() {
        frame.pack();
        frame.setSize(660, 440);
        java.awt.Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        frame.setLocation(new java.awt.Point(screenSize.width /2 - frame.getSize().width /2, screenSize.height / 2 - frame.getSize().height /2 ));
        frame.setVisible(true);
    }
    
    /**
     * Fills the ADD screen with adsl2Plus, fast, AnnexM on, adaptAtStartup and the combined L2&L3
     * state. Its numbers pass the Add handler's checks, for example an L2 min rate of 1024 above
     * an exit rate of 512 and an ATUC max of 28000 above 64.
     */
    public void setScreenDefaultValues() {
        standardCB.setSelectedItem(standardOption[2]);
        lineTypeCB.setSelectedItem(lineTypeOption[1]);
        annexMCB.setSelectedItem(annexMOption[1]);
        // Choosing adaptAtStartup runs the rate-mode listener, which keeps the minimum-rate rows
        // visible.
        rateModeCB.setSelectedItem(atucConfRateModeOption[1]);
        aturMaxRateSP.setValue(new Integer(1088));
        aturMinRateSP.setValue(new Integer(64));
        aturTargetMarginTF.setText("60");
        aturMaxMarginTF.setText("310");
        aturMinMarginTF.setText("0");
        aturUpMarginTF.setText("90");
        aturDownShiftTimeTF.setText("30");
        aturMaxDelayTF.setText("16");
        atucMaxRateSP.setValue(new Integer(28000));
        atucMinRateSP.setValue(new Integer(64));
        atucTargetMarginTF.setText("60");
        atucMaxMarginTF.setText("310");
        atucMinMarginTF.setText("0");
        atucUpMarginTF.setText("120");
        atucMaxDelayTF.setText("16");
        pmStateCB.setSelectedIndex(3);
        l0TimeTF.setText("180");
        l2AtprTF.setText("30");
        l2ExitThresholdRateTF.setText("512");
        l2EntryThresholdRateTF.setText("256");
        l2EntryRateMinTimeTF.setText("1800");
        l2MinRateTF.setText("1024");

    }

    /**
     * Opens a standalone ADD dialog with null collaborators; showScreen returns once the dialog is
     * hidden.
     */
    public static void main(String[] args) {
        new ProfileManagementScreen(ADD_SCREEN,
                                  "",null,  new JFrame(),  null,null).showScreen();
        
    }

    /**
     * Checks the name and each numeric input against fixed bounds and collects the names of
     * failing fields into one comma-separated message. It returns true only if every value parses
     * and lies in its range, and it shows the message itself before returning false.
     */
    public boolean isLogic() {
        boolean isValid=true;
        String pMax;
        String invalidEntry = "";
        try{            
            if (profileNameTF.getText().trim().equals("")) {
                isValid = false;
                invalidEntry += "ProfileName, ";
            }

            int chNo = 0;
            // Spinner values are read through toString and parsed, so a value object that does not
            // print as an integer makes parseInt throw into the catch.
            pMax = aturMaxRateSP.getValue().toString();
            chNo = Integer.parseInt(pMax);
            if ((chNo < 32) || (chNo > 2784)) {
                isValid = false;
                invalidEntry += "aturMaxRate, ";
            }
            
            pMax = aturMinRateSP.getValue().toString();
            chNo = Integer.parseInt(pMax);
            if ((chNo < 32) || (chNo > 2784)) {
                isValid = false;
                invalidEntry += "aturMinRate, ";
            }
            
            pMax = aturTargetMarginTF.getText().trim();
            chNo = Integer.parseInt(pMax);
            if ((chNo < 0) || (chNo > 310)) { 
                isValid = false;
                invalidEntry += "aturTargetMargin, ";
            }

            pMax = aturMaxMarginTF.getText().trim();
            chNo = Integer.parseInt(pMax);
            if ((chNo < 0) || (chNo > 310)) { 
                isValid = false;
                invalidEntry += "aturMaxMargin, ";
            }

            pMax = aturMinMarginTF.getText().trim();
            chNo = Integer.parseInt(pMax);
            if ((chNo < 0) || (chNo > 310)) { 
                isValid = false;
                invalidEntry += "aturMinMargin, ";
            }

            pMax = aturTargetMarginTF.getText().trim();
            chNo = Integer.parseInt(pMax);
            if ((chNo < 0) || (chNo > 310)) { 
                isValid = false;
                invalidEntry += "aturTargetMargin, ";
            }
            
            pMax = aturUpMarginTF.getText().trim();
            chNo = Integer.parseInt(pMax);
            if ((chNo < 0) || (chNo > 310)) { 
                isValid = false;
                invalidEntry += "aturUpMargin, ";
            }
            
            pMax = aturMaxDelayTF.getText().trim();
            chNo = Integer.parseInt(pMax);
            if ((chNo < 0) || (chNo > 255)) { 
                isValid = false;
                invalidEntry += "aturMaxDelay, ";
            }
            
            pMax = atucMaxRateSP.getValue().toString();
            chNo = Integer.parseInt(pMax);
            if ((chNo < 0) || (chNo > 28000)) { 
                isValid = false;
                invalidEntry += "atucMaxRate, ";
            }
            
            pMax = atucMinRateSP.getValue().toString();
            chNo = Integer.parseInt(pMax);
            if ((chNo < 0) || (chNo > 28000)) { 
                isValid = false;
                invalidEntry += "atucMinRate, ";
            }
            
            pMax = atucTargetMarginTF.getText().trim();
            chNo = Integer.parseInt(pMax);
            if ((chNo < 0) || (chNo > 310)) { 
                isValid = false;
                invalidEntry += "atucTargetMargin, ";
            }

            pMax = atucMaxMarginTF.getText().trim();
            chNo = Integer.parseInt(pMax);
            if ((chNo < 0) || (chNo > 310)) { 
                isValid = false;
                invalidEntry += "atucMaxMargin, ";
            }

            pMax = atucMinMarginTF.getText().trim();
            chNo = Integer.parseInt(pMax);
            if ((chNo < 0) || (chNo > 310)) { 
                isValid = false;
                invalidEntry += "atucMinMargin, ";
            }
            
            pMax = atucUpMarginTF.getText().trim();
            chNo = Integer.parseInt(pMax);
            if ((chNo < 0) || (chNo > 310)) { 
                isValid = false;
                invalidEntry += "atucUpMargin, ";
            }
            
            pMax = atucMaxDelayTF.getText().trim();
            chNo = Integer.parseInt(pMax);
            if ((chNo < 0) || (chNo > 255)) { 
                isValid = false;
                invalidEntry += "atucMaxDelay, ";
            }

            pMax = l0TimeTF.getText().trim();
            chNo = Integer.parseInt(pMax);
            if ((chNo < 0) || (chNo > 255)) { 
                isValid = false;
                invalidEntry += "l0Time, ";
            }
                        
            pMax = l2AtprTF.getText().trim();
            chNo = Integer.parseInt(pMax);
            if ((chNo < 0) || (chNo > 310)) { 
                isValid = false;
                invalidEntry += "l2Atpr, ";
            }
            
            pMax = l2ExitThresholdRateTF.getText().trim();
            chNo = Integer.parseInt(pMax);
            if ((chNo < 0) || (chNo > 30000)) { 
                isValid = false;
                invalidEntry += "l2ExitThresholdRate, ";
            }
            
            pMax = l2EntryThresholdRateTF.getText().trim();
            chNo = Integer.parseInt(pMax);
            if ((chNo < 0) || (chNo > 30000)) { 
                isValid = false;
                invalidEntry += "l2EntryThresholdRate, ";
            }
            
            pMax = l2EntryRateMinTimeTF.getText().trim();
            chNo = Integer.parseInt(pMax);
            if ((chNo < 900) || (chNo > 65535)) { 
                isValid = false;
                invalidEntry += "l2EntryRateMinTime, ";
            }
            
            pMax = l2MinRateTF.getText().trim();
            chNo = Integer.parseInt(pMax);
            if ((chNo < 8) || (chNo > 1024)) { 
                isValid = false;
                invalidEntry += "l2MinRate, ";
            }
                       
            // Drops the trailing comma and space, so "aturMaxRate, l0Time, " becomes "aturMaxRate,
            // l0Time".
            if (invalidEntry.length() > 0) {
                invalidEntry = invalidEntry.substring(0, invalidEntry.length() - 2);
            }
            
        } catch(Exception e) {
            // A field that does not parse ends the checks early, so the message lists only
            // failures found before it and keeps its trailing comma. For example, an empty
            // aturTargetMarginTF reports at most the name and the two ATUR rate spinners.
            setNormalCursor();
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error", "Please check input", invalidEntry); 
            return false;
        }
        if (!isValid) {        
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Input Error", "Please check input", invalidEntry); 
        }
        return isValid;
    }
    /**
     * Writes all 21 columns of the existing profile in one set request after three cross-field
     * checks. The OID index comes from profileName, so the row that was read is the row written.
     */
    public void modifyBtn_actionPerformed(ActionEvent e) {
        try {
        	// Empty or non-numeric text here throws NumberFormatException into the catch block.
        	// That block reports the error and keeps the dialog open.
        	if(Integer.parseInt(l2MinRateTF.getText()) <= Integer.parseInt(l2ExitThresholdRateTF.getText()))
        	{
        		// These early returns happen before the busy cursor is set, so they need no cursor
        		// reset.
        		SNMPUtil.showStatus(UIUtil.getWindow(this),"Input Error","Please check input", "L2 Min Rate must bigger than L2 Exit Rate");
        		return;
        	}
        	// Unlike the strict L2 comparison above, equal maximum and minimum rates pass: 64 and
        	// 64 are accepted, while a max of 64 with a min of 96 is rejected.
        	if(Integer.parseInt(atucMaxRateSP.getValue() + "") < Integer.parseInt(atucMinRateSP.getValue() + ""))
        	{
        		SNMPUtil.showStatus(UIUtil.getWindow(this),"Input Error","Please check input", "ATUC Max Rate must bigger than Min Rate");
        		return;
        	}
        	if(Integer.parseInt(aturMaxRateSP.getValue() + "") < Integer.parseInt(aturMinRateSP.getValue() + ""))
        	{
        		SNMPUtil.showStatus(UIUtil.getWindow(this),"Input Error","Please check input", "ATUR Max Rate must bigger than Min Rate");
        		return;
        	}
            setBusyCursor();
            // Uses the same index form as the read path, so the columns 2 through 22 written here
            // are the ones getDataBySomeTimes read.
            String index = "." + profileName.length() + DataConverter.convertStringIndexToOid(profileName);
            
            SnmpOID[] oids = new SnmpOID[21];
            // oids[i] targets column i+2 and carries vars[i]; vars[9], for instance, goes to
            // column 11, which is the ATUC max delay read from result slot 9.
            for(int chNo = 2 ; chNo <= 22; chNo++) {
                oids[chNo - 2]= new SnmpOID(".1.3.6.1.4.1.3646.1300.8.2.7.1.1." + chNo + index);
            }
            SnmpVar[] vars = new SnmpVar[21];
            // A combo with no selection gives index -1. This throws before any set request is
            // sent, and the dialog stays open without writing.
            vars[0] = new SnmpInt(standerdValue[standardCB.getSelectedIndex()]);
            vars[1] = new SnmpInt(annexMValue[annexMCB.getSelectedIndex()]);
            vars[2] = new SnmpInt(atucConfRateModeValue[rateModeCB.getSelectedIndex()]);
            vars[3] = new SnmpInt(lineTypeValue[lineTypeCB.getSelectedIndex()]);          
            // Text fields are parsed without trimming, so any surrounding space makes parseInt
            // throw into the catch before the request is sent.
            vars[4] = new SnmpInt(Integer.parseInt(atucTargetMarginTF.getText()));
            vars[5] = new SnmpInt(Integer.parseInt(atucMinMarginTF.getText()));
            vars[6] = new SnmpInt(Integer.parseInt(atucMaxMarginTF.getText()));
            vars[7] = new SnmpInt(Integer.parseInt(atucMinRateSP.getValue() + ""));
			vars[8] = new SnmpInt(Integer.parseInt(atucMaxRateSP.getValue() + ""));
            vars[9] = new SnmpInt(Integer.parseInt(atucMaxDelayTF.getText()));
            vars[10] = new SnmpInt(Integer.parseInt(aturTargetMarginTF.getText()));
            vars[11] = new SnmpInt(Integer.parseInt(aturMinMarginTF.getText()));
            vars[12] = new SnmpInt(Integer.parseInt(aturMaxMarginTF.getText()));
            vars[13] = new SnmpInt(Integer.parseInt(aturMinRateSP.getValue() + ""));
            vars[14] = new SnmpInt(Integer.parseInt(aturMaxRateSP.getValue() + ""));
            vars[15] = new SnmpInt(Integer.parseInt(aturMaxDelayTF.getText()));
            vars[16] = new SnmpInt(pmStateValue[pmStateCB.getSelectedIndex()]);
            vars[17] = new SnmpInt(Integer.parseInt(l2EntryThresholdRateTF.getText()));
            vars[18] = new SnmpInt(Integer.parseInt(l2EntryRateMinTimeTF.getText()));
            vars[19] = new SnmpInt(Integer.parseInt(l2ExitThresholdRateTF.getText()));
            vars[20] = new SnmpInt(Integer.parseInt(l2MinRateTF.getText()));
                        
            // Sends all 21 variables as one multi-value set with a label for the operation; the
            // catch below handles only exceptions raised up to and including this call.
            snmpUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "Modify Line Profile");            

        } catch(Exception ex) {
            // Restores the cursor and shows a generic input error with no detail; the dialog stays
            // open so the user can correct and retry.
            ex.printStackTrace();
            setNormalCursor();
            SNMPUtil.showStatus(UIUtil.getWindow(this),"Input Error","Please check input", "");
            return;
        }
        // Runs only when no exception occurred; the dialog then closes and the table is
        // re-read from its model.
        frame.setVisible(false);
        // Clears the selection, refreshes the model and revalidates, so the caller's table shows
        // the written values once the modal dialog returns.
        profileTable.clearSelection();
        ((LocalProfileManagementScreen.ProfileTableModel)profileTable.getModel()).refresh();
        profileTable.revalidate();
        // The cursor stays busy until the table has been refreshed.
        setNormalCursor();
    }

    /**
     * Creates a new profile row. It rejects reserved and duplicate names, applies the same three
     * cross-field checks as Modify, then writes 22 columns indexed by the typed name.
     */
    public void addBtn_actionPerformed(ActionEvent e) {
        try {
                        
            int count = 0;
            
            String newProfileName = profileNameTF.getText().trim();         
            
            // The first test covers three spellings; the lowercase test below also rejects any
            // other mix such as dElT, so a name equal to delt ignoring case is not written to the
            // device.
            if(newProfileName.equals("DELT")||newProfileName.equals("Delt")||newProfileName.equals("delt")){
            	SNMPUtil.showStatus(UIUtil.getWindow(this), "Error","The profile name is Reserved, please change to another name.","");
                return ;
            }
            if(newProfileName.toLowerCase().equals("delt")){
            	SNMPUtil.showStatus(UIUtil.getWindow(this), "Error","The profile name is Reserved, please change to another name.","");
                return ;
            }
            
            // Exact, case-sensitive comparison against each existing name, so Test and test count
            // as different; the typed name was trimmed above, so trailing spaces do not hide a
            // duplicate.
            while (count < allprofileName.size()) {
                if (newProfileName.equals(allprofileName.get(count))) {                    
                    SNMPUtil.showStatus(UIUtil.getWindow(this), "Error","The profile has existed, please change to another name.","");

                    return ;
                }
                count ++;
            }
            // Same rules as Modify: the L2 min rate must be strictly above the exit rate, and each
            // max rate must be at least its min rate.
            if(Integer.parseInt(l2MinRateTF.getText()) <= Integer.parseInt(l2ExitThresholdRateTF.getText()))
        	{
        		SNMPUtil.showStatus(UIUtil.getWindow(this),"Input Error","Please check input", "L2 Min Rate must bigger than L2 Exit Rate");
        		return;
        	}
        	if(Integer.parseInt(atucMaxRateSP.getValue() + "") < Integer.parseInt(atucMinRateSP.getValue() + ""))
        	{
        		SNMPUtil.showStatus(UIUtil.getWindow(this),"Input Error","Please check input", "ATUC Max Rate must bigger than Min Rate");
        		return;
        	}
        	if(Integer.parseInt(aturMaxRateSP.getValue() + "") < Integer.parseInt(aturMinRateSP.getValue() + ""))
        	{
        		SNMPUtil.showStatus(UIUtil.getWindow(this),"Input Error","Please check input", "ATUR Max Rate must bigger than Min Rate");
        		return;
        	}
            setBusyCursor();          
            
            // The index comes from the trimmed typed name, so "abc " with a trailing space creates
            // the row for abc.
            String index = "." + newProfileName.length() + DataConverter.convertStringIndexToOid(newProfileName);
            
            // The 22 OIDs cover columns 2 through 23; slots 0 to 20 carry the same values in the
            // same order as Modify.
            SnmpOID[] oids = new SnmpOID[22];
            for(int chNo = 2 ; chNo <= 23; chNo++) {
                oids[chNo - 2]= new SnmpOID(".1.3.6.1.4.1.3646.1300.8.2.7.1.1." + chNo + index);
            }
            
            SnmpVar[] vars = new SnmpVar[22];
            vars[0] = new SnmpInt(standerdValue[standardCB.getSelectedIndex()]);
            vars[1] = new SnmpInt(annexMValue[annexMCB.getSelectedIndex()]);
            vars[2] = new SnmpInt(atucConfRateModeValue[rateModeCB.getSelectedIndex()]);
            vars[3] = new SnmpInt(lineTypeValue[lineTypeCB.getSelectedIndex()]);          
            vars[4] = new SnmpInt(Integer.parseInt(atucTargetMarginTF.getText()));
            vars[5] = new SnmpInt(Integer.parseInt(atucMinMarginTF.getText()));
            vars[6] = new SnmpInt(Integer.parseInt(atucMaxMarginTF.getText()));
            vars[7] = new SnmpInt(Integer.parseInt(atucMinRateSP.getValue() + ""));
			vars[8] = new SnmpInt(Integer.parseInt(atucMaxRateSP.getValue() + ""));
            vars[9] = new SnmpInt(Integer.parseInt(atucMaxDelayTF.getText()));
            vars[10] = new SnmpInt(Integer.parseInt(aturTargetMarginTF.getText()));
            vars[11] = new SnmpInt(Integer.parseInt(aturMinMarginTF.getText()));
            vars[12] = new SnmpInt(Integer.parseInt(aturMaxMarginTF.getText()));
            vars[13] = new SnmpInt(Integer.parseInt(aturMinRateSP.getValue() + ""));
            vars[14] = new SnmpInt(Integer.parseInt(aturMaxRateSP.getValue() + ""));
            vars[15] = new SnmpInt(Integer.parseInt(aturMaxDelayTF.getText()));
            vars[16] = new SnmpInt(pmStateValue[pmStateCB.getSelectedIndex()]);
            vars[17] = new SnmpInt(Integer.parseInt(l2EntryThresholdRateTF.getText()));
            vars[18] = new SnmpInt(Integer.parseInt(l2EntryRateMinTimeTF.getText()));
            vars[19] = new SnmpInt(Integer.parseInt(l2ExitThresholdRateTF.getText()));
            vars[20] = new SnmpInt(Integer.parseInt(l2MinRateTF.getText()));                      
            // Column 23 receives the constant 4; it is written only here and is never read by this
            // screen.
            vars[21] = new SnmpInt(4);                      
            snmpUtil.setValues(oids, vars, SNMPUtil.SET_MULTIPLE_VALUE, "ADD ADSL Line Profile");
            
            setBusyCursor();
        } catch(Exception ex) {
        	ex.printStackTrace();
            setNormalCursor();
            SNMPUtil.showStatus(UIUtil.getWindow(this),"Input Error","Please check input", "");
            return;
        }
        // Runs only after success. Validation failures and exceptions return earlier and keep
        // the dialog open.
        frame.setVisible(false);
        // Clearing the selection, refreshing the model and revalidating make the new profile
        // appear in the caller's table after the dialog closes.
        profileTable.clearSelection();
        ((LocalProfileManagementScreen.ProfileTableModel)profileTable.getModel()).refresh();
        profileTable.revalidate();
    }

    /**
     * Hides the dialog without writing anything, which lets showScreen return to its caller.
     */
    public void cancelBtn_actionPerformed(ActionEvent e) {
        frame.setVisible(false);
    }

    /**
     * Enter on a focused, enabled Add button runs the same handler as a click; the handler never
     * reads its event, so null is passed.
     */
    public void addBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.hasFocus()
            && addBtn.isEnabled()) {
            addBtn_actionPerformed(null);
        }        
    }
   
    /**
     * Same Enter handling for Modify; the enabled and focus checks keep a removed or disabled
     * button from triggering a write.
     */
    public void modifyBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.hasFocus()
            && modifyBtn.isEnabled()) {
            modifyBtn_actionPerformed(null);
        }
    }

    /**
     * Enter on a focused Cancel button hides the dialog just like a click.
     */
    public void cancelBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.hasFocus()
            && cancelBtn.isEnabled()) {
            cancelBtn_actionPerformed(null);
        }
    }

 
}
