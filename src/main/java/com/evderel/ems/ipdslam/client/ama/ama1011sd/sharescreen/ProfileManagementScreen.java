/*
 * Builds a modal dialog that adds, modifies or shows one line profile, kept as AMAProfileTemplate
 * records in a user-storage table, and copies values between a template and the dialog's Swing
 * fields. A constructor lays out every component in jbInit and fetches the storage API.
 * screenCustomize then trims the dialog for the chosen mode and fills it with defaults or with a
 * template, and showScreen displays it and blocks. On Add or Modify, isLogic range-checks the name
 * and every numeric field before the fields are copied into a fresh template and written to the
 * store. On success the dialog hides and the caller's table loses its selection.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAProfileTemplate;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * The panel is itself the dialog's content. The screenType given to a constructor decides which
 * buttons stay and whether fields can be edited. The profiles list and selectedIndex pick the
 * template shown first, and the profile picker can later load any other template by name from the
 * store.
 */
public class ProfileManagementScreen extends JPanel
{
    /**
     * Mode codes for screenType, compared only in screenCustomize. A value other than these three
     * matches no branch there, so the form stays blank with all three buttons and the picker in
     * place.
     */
    public static final int ADD_SCREEN = 1;
    public static final int MODIFY_SCREEN = 2;
    public static final int DETAILS_SCREEN = 3;
    /**
     * Replaced in each constructor by a modal dialog owned by the parent frame. showScreen and the
     * Add, Modify and Cancel handlers all show or hide the window through this field.
     */
    private JDialog frame = new JDialog();
    /**
     * The caller's table. Only the table-taking constructor sets it, and it is read only after a
     * successful add or modify, to clear its selection and revalidate it.
     */
    private JTable profileTable;
    /**
     * Static, so all instances share one reference, and paraInit reassigns it on every
     * construction. setScreenValues(String), modifyBtn_actionPerformed and addBtn_actionPerformed
     * each check it for null and return early without touching the store.
     */
    private static UserStorageAPI userDbApi = null ;
    /**
     * The table name passed to every getObject and getObjects call on the storage API.
     */
    private String tableName = "AMAProfileTemplate";
    private int screenType;
    /**
     * Position in profiles of the template shown first, and also the picker index selected in
     * setProfileList. It is -1 until a constructor stores the caller's value.
     */
    private int selectedIndex = -1;
    /**
     * Elements are cast to AMAProfileTemplate wherever they are read. Only the modify and details
     * modes read the list, so the add mode works when it is null.
     */
    private Vector profiles;
    /**
     * Items for the Standard combo. The chosen text itself is saved into the template, so a stored
     * value missing from this list cannot be selected when loading. The Standard listener and
     * setScreenDefaultValues refer to entries by index, so reordering the array changes their
     * behaviour.
     */
    private String[] standardOption =
    {
        "adsl", "adsl2", "adsl2Plus", "readsl2", "adsl2Auto", "adsl2PlusAuto"
    };

    /**
     * One integer per entry of standardOption, matched by position. Both arrays hold six entries
     * and must stay in the same order.
     */
    private int[] standerdValue =
    {
        4, 26, 27, 28, 29, 30
    };
    /**
     * Items for the Line Type combo, whose text is what gets saved. setScreenDefaultValues selects
     * index 1.
     */
    String[] lineTypeOption =
    {
        "fastOnly", "interleavedOnly"
    };
    /**
     * Paired by position with lineTypeOption; both hold two entries.
     */
    int[] lineTypeValue =
    {
        2, 3
    };
    /**
     * Ten mask names for the PSD combo, saved as text. setScreenDefaultValues selects the last
     * one, index 9.
     */
    String[] psdMaskTypeOption =
    {
        "adsl", "hsadslM1", "hsadslM2", "msk2Rfi", "flatMskRfi", "cabMsk2Rfi", "coMsk2Rfi0", "adsl2NonovlpM1", "adsl2NonovlpM2", "adsl2NonovlpFlat"
    };

    /**
     * Ten integers paired by position with psdMaskTypeOption.
     */
    int[] padMaskTypeValue =
    {
        0, 3, 4, 32768, 32771, 32772, 49152, 275, 291, 259
    };

    /**
     * Rate-mode items, where index 0 is handled apart from the rest. The rate-mode listener hides
     * the min-rate widgets for it, and both save handlers then copy the max rate into the min
     * rate.
     */
    String[] atucConfRateModeOption =
    {
        "fixed", "adaptAtStartup", "adaptAtRuntime"
    };
    /**
     * Paired by position with atucConfRateModeOption.
     */
    int[] atucConfRateModeValue =
    {
        1, 2, 3
    };
    /**
     * Index 1 of this list is the value the Standard listener forces and locks for four of the six
     * standards.
     */
    String[] dmtConfModeOption =
    {
        "ecMode", "fdmMode"
    };
    /**
     * Paired by position with dmtConfModeOption.
     */
    int[] dmtConfModeValue =
    {
        1, 2
    };
    /**
     * Trellis choices, saved as text. setScreenDefaultValues picks index 0.
     */
    String[] dmtTrellisOption =
    {
        "on", "off"
    };
    /**
     * Paired by position with dmtTrellisOption.
     */
    int[] dmtTrellisValue =
    {
        1, 2
    };
    /**
     * For power management the combo index, not its text, decides which of four fixed strings is
     * saved and which index a loaded string selects. This order must match the if-chains in
     * setScreenValues and in both save handlers.
     */
    String[] pmStateOption =
    {
        "Disable", "L2 Enable", "L3 Enable", "L2&L3 Enable"
    };
    /**
     * Paired by position, so "L2 Enable" pairs with 2 and "L3 Enable" with 1, which differs from
     * the order of the options.
     */
    int[] pmStateValue =
    {
        0, 2, 1, 3
    };

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel btnPanel = new JPanel();
    JLabel jLabel1 = new JLabel();
    JComboBox profileCbx = new JComboBox();
    JButton modifyBtn = new JButton();
    /**
     * The etched borders below share one raised style. Each titled border wraps one of them and
     * labels a group of fields inside a tab.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JTextField profileNameTF = new JTextField();
    JTextField profileDescriptionTF = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    XYLayout xYLayout1 = new XYLayout();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();
    JPanel jPanel8 = new JPanel();
    Border border4 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JPanel jPanel9 = new JPanel();
    JPanel jPanel10 = new JPanel();
    JPanel jPanel11 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    Border border5 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border6 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border7 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border8 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border9 = new TitledBorder(border8,"hjgfjhg");
    Border border10 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border11 = new TitledBorder(border10,"SNR Margin(dB/10)");
    Border border12 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border13 = new TitledBorder(border12,"Minimum Time(sec)");
    Border border14 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border15 = new TitledBorder(border14,"Tx Rate(Kbps) and Delay(sec)");
    Border border16 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    Border border17 = new TitledBorder(border16,"TX Rate(Kbps) and Delay(ms)");
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JTextField aturTargetMarginTF = new JTextField();
    JTextField aturMaxMarginTF = new JTextField();
    JTextField aturMinMarginTF = new JTextField();
    JTextField aturDownMarginTF = new JTextField();
    JTextField aturUpMarginTF = new JTextField();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    JTextField aturUpShiftTimeTF = new JTextField();
    JTextField aturDownShiftTimeTF = new JTextField();
    JTextField aturMaxDelayTF = new JTextField();
    /**
     * The ATUR rate spinners start at 32 and step by 32 between 32 and 2784. For example, one
     * click up from 1056 gives 1088, the add-screen default for the max rate.
     */
    JSpinner aturMinRateSP = new JSpinner(new SpinnerNumberModel(32,32,2784,32));
    JSpinner aturMaxRateSP = new JSpinner(new SpinnerNumberModel(32,32,2784,32));
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    Border border18 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border19 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JLabel jLabel16 = new JLabel();
    JLabel jLabel17 = new JLabel();
    JLabel jLabel18 = new JLabel();
    JLabel jLabel19 = new JLabel();
    JComboBox standardCB = new JComboBox();
    JComboBox lineTypeCB = new JComboBox();
    JComboBox psdMaskTypeCB = new JComboBox();
    JComboBox rateModeCB = new JComboBox();
    JComboBox dmtCfgModeCB = new JComboBox();
    JComboBox dmtTrellisOpCB = new JComboBox();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    JPanel jPanel12 = new JPanel();
    JPanel jPanel13 = new JPanel();
    JPanel jPanel14 = new JPanel();
    GridLayout gridLayout2 = new GridLayout();
    Border border20 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border21 = new TitledBorder(border20,"SNR Margin(dB/10)");
    Border border22 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border23 = new TitledBorder(border22,"Minimum Time(sec)");
    Border border24 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border25 = new TitledBorder(border24,"TX Rate(Kbps) and Delay(ms)");
    JLabel jLabel20 = new JLabel();
    JLabel jLabel21 = new JLabel();
    JLabel jLabel22 = new JLabel();
    JLabel jLabel23 = new JLabel();
    JLabel jLabel24 = new JLabel();
    JLabel jLabel25 = new JLabel();
    JLabel jLabel26 = new JLabel();
    JLabel jLabel27 = new JLabel();
    JLabel jLabel28 = new JLabel();
    JLabel jLabel29 = new JLabel();
    JTextField atucTargetMarginTF = new JTextField();
    JTextField atucMaxMarginTF = new JTextField();
    JTextField atucMinMarginTF = new JTextField();
    JTextField atucDownMarginTF = new JTextField();
    JTextField atucUpMarginTF = new JTextField();
    JTextField atucMinUpShiftTimeTF = new JTextField();
    JTextField atucMinDownShiftTimeTF = new JTextField();
    JTextField atucMaxDelayTF = new JTextField();
    /**
     * The ATUC spinners use the same start and step with a ceiling of 28000. That ceiling is also
     * the add-screen default for the ATUC max rate.
     */
    JSpinner atucMinRateSP = new JSpinner(new SpinnerNumberModel(32,32,28000,32));
    JSpinner atucMaxRateSP = new JSpinner(new SpinnerNumberModel(32,32,28000,32));
    GridBagLayout gridBagLayout6 = new GridBagLayout();
    GridBagLayout gridBagLayout7 = new GridBagLayout();
    GridBagLayout gridBagLayout8 = new GridBagLayout();
    Border border26 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JLabel jLabel30 = new JLabel();
    JLabel jLabel31 = new JLabel();
    JLabel jLabel32 = new JLabel();
    JLabel jLabel33 = new JLabel();
    JLabel jLabel34 = new JLabel();
    JLabel jLabel35 = new JLabel();
    JLabel jLabel36 = new JLabel();
    JLabel jLabel37 = new JLabel();
    JTextField l0TimeTF = new JTextField();
    JTextField l2TimeTF = new JTextField();
    JTextField l2AtprTF = new JTextField();
    JTextField l2ExitThresholdRateTF = new JTextField();
    JTextField l2EntryThresholdRateTF = new JTextField();
    JTextField l2EntryRateMinTimeTF = new JTextField();
    JTextField l2MinRateTF = new JTextField();
    /**
     * Items come from pmStateOption in screenInit, so combo index i is array index i.
     */
    JComboBox pmStateCB = new JComboBox();
    GridBagLayout gridBagLayout9 = new GridBagLayout();
    Border border27 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border28 = new TitledBorder(border27,"SNR Margin(dB/10)");
    Border border29 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    Border border30 = new TitledBorder(border29,"TX Rate(Kbps) and Delay(ms)");
    JButton addBtn = new JButton();
    JButton cancelBtn = new JButton();

    /**
     * Builds the whole UI before storing the arguments, then calls screenCustomize, which reads
     * screenType, selectedIndex and profiles. Those assignments must stay between the two calls.
     * Any exception is printed and leaves a partly prepared panel, for example a non-template
     * element in profiles or an out-of-range selectedIndex. This variant leaves profileTable null.
     */
    public ProfileManagementScreen( int screenType, Vector profiles,int selectedIndex,JFrame parent)
    {
        try
        {
            // The dialog from the field initializer is dropped. The new one is owned by parent and
            // is modal, so showScreen blocks its caller until the dialog is hidden.
            frame = new JDialog(parent);
            frame.setModal(true);
            jbInit();

            this.screenType = screenType;
            this.selectedIndex = selectedIndex;
            this.profiles = profiles;
            screenCustomize();

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Same steps as the other constructor, but it also keeps the table whose selection is cleared
     * after a successful add or modify.
     */
    public ProfileManagementScreen( int screenType, JTable table, Vector list,int selectedIndex,JFrame parent)
    {
        try
        {
            // Modal and owned by parent, as in the first constructor.
            frame = new JDialog(parent);
            frame.setModal(true);
            jbInit();

            this.screenType = screenType;
            this.selectedIndex = selectedIndex;
            this.profiles = list;
            this.profileTable = table;
            screenCustomize();

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Removes the widgets the mode does not use, then fills the form. Add drops the picker and the
     * Modify button and loads defaults. Details drops both action buttons, locks the fields and
     * loads the selected template. Modify keeps only Modify and Cancel and loads the template with
     * the fields left editable.
     */
    private void screenCustomize()
    {
        if (screenType == ADD_SCREEN)
        {
            // There is no existing profile to pick when adding, so the picker and its label go.
            // The name field, made read-only in jbInit, becomes editable only in this mode.
            jPanel1.remove(profileCbx);
            jPanel1.remove(jLabel1);
            profileNameTF.setEditable(true);
            this.setScreenDefaultValues();
            btnPanel.remove(modifyBtn);
            frame.setTitle("Add Profile");
        }


        else if (screenType == DETAILS_SCREEN)
        {
            // setScreenEditable(false) runs before setScreenValues. Selecting the stored standard
            // inside setScreenValues then fires the Standard listener, which sets the enabled
            // state of dmtCfgModeCB by itself.
            setProfileList();
            setScreenEditable(false);
            btnPanel.remove(modifyBtn);
            btnPanel.remove(addBtn);
            frame.setTitle("Profile Details");
            setScreenValues();
        }
        else if (screenType == MODIFY_SCREEN)
        {
            // The name field stays read-only here, because the update in modifyBtn_actionPerformed
            // is keyed by the name shown.
            setProfileList();
            btnPanel.remove(addBtn);
            frame.setTitle("Modify Profile");
            setScreenValues();
        }

        // Only now does the dialog's content pane receive this panel. Nothing appears on screen
        // until showScreen packs, sizes and shows the dialog.
        frame.getContentPane().add(this,BorderLayout.CENTER);
    }

    /**
     * Fills the picker with each profile name in list order, so combo index i matches profiles
     * index i and selectedIndex can be used directly. setSelectedIndex throws for an index below
     * -1 or beyond the list, and the constructor's catch prints that exception.
     */
    private void setProfileList()
    {
        for (int i=0; i<profiles.size(); i++)
        {
            profileCbx.addItem(((AMAProfileTemplate) profiles.get(i)).getProfileName());
        }
        profileCbx.setSelectedIndex(selectedIndex);
        // This listener is added after the initial selection so that setting it does not trigger a
        // reload. Later picks clear the form and fetch the named profile from the store instead of
        // from profiles.
        profileCbx.addActionListener(new ActionListener()
        {
            
            public void actionPerformed(ActionEvent e)
            {
                // clearScreen runs first so that fields the fetched template cannot fill end up
                // blank rather than keeping the previous profile's values. The busy cursor covers
                // the store read.
                setBusyCursor();
                clearScreen();
                setScreenValues( profileCbx.getSelectedItem().toString() );
                setNormalCursor();
            }
        });
    }
    /**
     * Sets texts, borders and layouts and places every component. It then fills the combos in
     * screenInit, fetches the storage API in paraInit, and attaches key and focus listeners to
     * every numeric text field. It runs before the mode is known, so it always builds the full
     * form with all three buttons.
     */
    private void jbInit() throws Exception
    {
        this.setLayout(borderLayout1);
        jLabel1.setText("Select a profile: ");
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new ProfileManagementScreen_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new ProfileManagementScreen_modifyBtn_actionAdapter(this));
        jPanel2.setBorder(border1);
        jPanel2.setLayout(borderLayout2);
        jPanel4.setBorder(border2);
        jPanel4.setLayout(gridBagLayout1);
        jTabbedPane1.setBorder(border3);
        jLabel2.setText("Profile Name: ");
        jLabel3.setText("Profile Description: ");
        // Read-only by default; screenCustomize makes it editable in add mode only, and
        // setScreenEditable never changes it.
        profileNameTF.setEditable(false);
        profileNameTF.setText("");
        profileDescriptionTF.setText("");
        jPanel1.setLayout(xYLayout1);
        jPanel5.setBorder(border4);
        jPanel5.setLayout(gridLayout1);
        jPanel9.setBorder(border28);
        jPanel9.setLayout(gridBagLayout2);
        jPanel10.setBorder(border13);
        jPanel10.setLayout(gridBagLayout3);
        jPanel11.setBorder(border30);
        jPanel11.setLayout(gridBagLayout4);
        jLabel4.setText("Target SNR Margin: ");
        jLabel5.setText("Max SNR Margin: ");
        jLabel6.setText("Min SNR Margin: ");
        jLabel7.setText("DnShift SNR Margin: ");
        jLabel8.setText("UpShift SNR Margin: ");
        jLabel9.setText("Min UpShift Time: ");
        jLabel10.setText("Min DnShift Time: ");
        jLabel11.setText("Min TX Rate: ");
        jLabel12.setText("Max TX Rate: ");
        jLabel13.setText("Max Interleave Delay: ");
        jPanel6.setBorder(border18);
        jPanel6.setLayout(gridLayout2);
        jPanel7.setBorder(border19);
        jPanel7.setLayout(gridBagLayout5);
        jLabel14.setText("Standard: ");
        jLabel15.setText("Line Type: ");
        jLabel16.setText("Psd Mask Type: ");
        jLabel17.setText("Rate Mode: ");
        jLabel18.setText("Dmt Configure Mode: ");
        jLabel19.setText("Dmt Trellis Operation: ");
        jPanel14.setBorder(border21);
        jPanel14.setLayout(gridBagLayout6);
        jPanel13.setBorder(border23);
        jPanel13.setLayout(gridBagLayout7);
        jPanel12.setBorder(border25);
        jPanel12.setLayout(gridBagLayout8);
        jLabel20.setText("Target SNR Margin: ");
        jLabel21.setText("Max SNR Margin: ");
        jLabel22.setText("Min SNR Margin: ");
        jLabel23.setText("DnShift SNR Margin: ");
        jLabel24.setText("UpShift SNR Margin: ");
        jLabel25.setText("Min UpShift Time: ");
        jLabel26.setText("Min DnShift Time: ");
        jLabel27.setText("Min TX Rate: ");
        jLabel28.setText("Max TX Rate: ");
        jLabel29.setText("Max Interleave Delay: ");
        jPanel8.setBorder(border26);
        jPanel8.setLayout(gridBagLayout9);
        jLabel30.setText("PM State: ");
        jLabel31.setText("L0 Time(sec): ");
        jLabel32.setText("L2 Time(sec): ");
        jLabel33.setText("L2 ATPR(dB/10): ");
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
        // The picker goes at the top, name, description and tabs in the centre, and the buttons at
        // the bottom. screenCustomize later removes pieces from the top panel and the button panel
        // according to the mode.
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jPanel4, BorderLayout.NORTH);
        this.add(btnPanel, BorderLayout.SOUTH);
        btnPanel.add(addBtn,null);
        btnPanel.add(modifyBtn, null);
        btnPanel.add(cancelBtn, null);
        jPanel2.add(jTabbedPane1, BorderLayout.CENTER);
        // Name and description sit in a two-by-two grid. The labels take no extra width and the
        // fields stretch horizontally.
        jPanel4.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        jPanel4.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        jPanel4.add(profileDescriptionTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 5), 455, 0));
        // The name field's 367-pixel right inset keeps it shorter than the description field in
        // the same column. The description field instead gets 455 pixels of extra internal width.
        jPanel4.add(profileNameTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 367), 20, 0));
        // XYLayout places the picker label and combo at fixed pixel positions. Both are removed in
        // add mode.
        jPanel1.add(jLabel1, new XYConstraints(12, 6, -1, -1));
        jPanel1.add(profileCbx, new XYConstraints(127, 3, 99, -1));
        // Tab order is line settings, then ATUC, ATUR and power management. Each tab's panel is
        // filled further down.
        jTabbedPane1.add(jPanel7, "Line Interface");
        jTabbedPane1.add(jPanel6, "ATUC");
        jTabbedPane1.add(jPanel5, "ATUR");
        jTabbedPane1.add(jPanel8, "Power Management Mode");
        // gridLayout1 keeps its default settings, so the three ATUR groups sit side by side in one
        // row: margins, shift times, and rates with delay.
        jPanel5.add(jPanel9, null);
        jPanel5.add(jPanel10, null);
        jPanel5.add(jPanel11, null);
        jPanel9.add(jLabel4, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(jLabel5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(jLabel6, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(jLabel7, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(jLabel8, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel10.add(jLabel9, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel10.add(jLabel10, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(jLabel11, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        // In the rate group the max-rate label spans rows 1 and 2 and the delay is on row 3. The
        // rate-mode listener removes and re-adds the row-0 min-rate widgets.
        jPanel11.add(jLabel12, new GridBagConstraints(0, 1, 1, 2, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(jLabel13, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(aturTargetMarginTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(aturMaxMarginTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(aturMinMarginTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(aturDownMarginTF, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel9.add(aturUpMarginTF, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel10.add(aturUpShiftTimeTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel10.add(aturDownShiftTimeTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(aturMinRateSP, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(aturMaxRateSP, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel11.add(aturMaxDelayTF, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        // The Line Interface tab holds two label and combo column pairs. Columns 0 and 1 hold
        // standard, line type and mask; columns 2 and 3 hold rate mode, DMT mode and trellis.
        jPanel7.add(jLabel14, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(jLabel15, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(jLabel16, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(jLabel17, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(jLabel18, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(jLabel19, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(standardCB, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(lineTypeCB, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(psdMaskTypeCB, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(rateModeCB, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(dmtCfgModeCB, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel7.add(dmtTrellisOpCB, new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        // The ATUC tab mirrors the ATUR tab, three groups in one row on a default GridLayout, each
        // with its own titled border.
        jPanel6.add(jPanel14, null);
        jPanel6.add(jPanel13, null);
        jPanel6.add(jPanel12, null);
        jPanel14.add(jLabel20, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(jLabel21, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(jLabel22, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(jLabel23, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(jLabel24, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(atucTargetMarginTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(atucMaxMarginTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(atucMinMarginTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(atucDownMarginTF, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel14.add(atucUpMarginTF, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel13.add(jLabel25, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel13.add(jLabel26, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel13.add(atucMinUpShiftTimeTF, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel13.add(atucMinDownShiftTimeTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel12.add(jLabel27, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel12.add(jLabel28, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel12.add(jLabel29, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel12.add(atucMaxDelayTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        // The ATUC spinners fill in both directions, while the ATUR spinners fill only
        // horizontally.
        jPanel12.add(atucMinRateSP, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        jPanel12.add(atucMaxRateSP, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        // The power-management tab is two label and field column pairs of four rows. Components
        // are added out of order, but the constraints fix each one's cell.
        jPanel8.add(jLabel30, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(jLabel31, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(jLabel32, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(jLabel33, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(jLabel37, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(jLabel36, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(l2TimeTF, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(l0TimeTF, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(l2AtprTF, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(l2EntryRateMinTimeTF, new GridBagConstraints(3, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(l2MinRateTF, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(l2ExitThresholdRateTF, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(pmStateCB, new GridBagConstraints(1, 0, 1, 1, 0.5, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(l2EntryThresholdRateTF, new GridBagConstraints(3, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(jLabel34, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPanel8.add(jLabel35, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

        // For the text fields, each tooltip range matches the bounds given to its focus adapter
        // below and the bounds isLogic checks. Keep all three in step when a range changes.
        aturMaxRateSP.setToolTipText("32~2784, multiple of 32");
        aturMinRateSP.setToolTipText("32~2784, multiple of 32");
        aturTargetMarginTF.setToolTipText("0..310");
        aturMaxMarginTF.setToolTipText("0..310");
        aturMinMarginTF.setToolTipText("0..310");
        aturDownMarginTF.setToolTipText("0..310");
        aturUpMarginTF.setToolTipText("0..310");
        aturUpShiftTimeTF.setToolTipText("0 .. 16383");
        aturDownShiftTimeTF.setToolTipText("0 .. 16383");
        aturMaxDelayTF.setToolTipText("0 .. 255");

        atucMaxRateSP.setToolTipText("32~28000, multiple of 32");
        atucMinRateSP.setToolTipText("32~28000, multiple of 32");
        atucTargetMarginTF.setToolTipText("0..310");
        atucMaxMarginTF.setToolTipText("0..310");
        atucMinMarginTF.setToolTipText("0..310");
        atucDownMarginTF.setToolTipText("0..310");
        atucUpMarginTF.setToolTipText("0..310");
        atucMinUpShiftTimeTF.setToolTipText("0 .. 16383");
        atucMinDownShiftTimeTF.setToolTipText("0 .. 16383");
        atucMaxDelayTF.setToolTipText("0 .. 255");

        // The L2 entry minimum time is the only field here whose lower bound is above zero (900),
        // and the L2 min rate starts at 8.
        l0TimeTF.setToolTipText("0 .. 255");
        l2TimeTF.setToolTipText("0 .. 255");
        l2AtprTF.setToolTipText("0 .. 310");
        l2ExitThresholdRateTF.setToolTipText("0 .. 30000");
        l2EntryThresholdRateTF.setToolTipText("0 .. 30000");
        l2EntryRateMinTimeTF.setToolTipText("900 .. 65535");
        l2MinRateTF.setToolTipText("8 .. 1024");

        // These run only after every component exists, since clearScreen inside screenInit and the
        // font pass touch every field.
        screenInit();
        paraInit();

        // Every numeric text field gets a key adapter built with this panel. The spinners and
        // combos get none.
        aturTargetMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        aturMaxMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        aturMinMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        aturDownMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        aturUpMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        aturUpShiftTimeTF.addKeyListener(new JTextField_keyAdapter(this));
        aturDownShiftTimeTF.addKeyListener(new JTextField_keyAdapter(this));
        aturMaxDelayTF.addKeyListener(new JTextField_keyAdapter(this));

        atucTargetMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        atucMaxMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        atucMinMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        atucDownMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        atucUpMarginTF.addKeyListener(new JTextField_keyAdapter(this));
        atucMinUpShiftTimeTF.addKeyListener(new JTextField_keyAdapter(this));
        atucMinDownShiftTimeTF.addKeyListener(new JTextField_keyAdapter(this));
        atucMaxDelayTF.addKeyListener(new JTextField_keyAdapter(this));

        l0TimeTF.addKeyListener(new JTextField_keyAdapter(this));
        l2TimeTF.addKeyListener(new JTextField_keyAdapter(this));
        l2AtprTF.addKeyListener(new JTextField_keyAdapter(this));
        l2ExitThresholdRateTF.addKeyListener(new JTextField_keyAdapter(this));
        l2EntryThresholdRateTF.addKeyListener(new JTextField_keyAdapter(this));
        l2EntryRateMinTimeTF.addKeyListener(new JTextField_keyAdapter(this));
        l2MinRateTF.addKeyListener(new JTextField_keyAdapter(this));

        // Each focus adapter receives its field and the same inclusive bounds as its tooltip, for
        // example 900 and 65535 for the L2 entry minimum time.
        aturTargetMarginTF.addFocusListener(new JTextField_focusAdapter(aturTargetMarginTF,0,310));
        aturMaxMarginTF.addFocusListener(new JTextField_focusAdapter(aturMaxMarginTF,0,310));
        aturMinMarginTF.addFocusListener(new JTextField_focusAdapter(aturMinMarginTF,0,310));
        aturDownMarginTF.addFocusListener(new JTextField_focusAdapter(aturDownMarginTF,0,310));
        aturUpMarginTF.addFocusListener(new JTextField_focusAdapter(aturUpMarginTF,0,310));
        aturUpShiftTimeTF.addFocusListener(new JTextField_focusAdapter(aturUpShiftTimeTF,0,16383));
        aturDownShiftTimeTF.addFocusListener(new JTextField_focusAdapter(aturDownShiftTimeTF,0,16383));
        aturMaxDelayTF.addFocusListener(new JTextField_focusAdapter(aturMaxDelayTF,0,255));

        atucTargetMarginTF.addFocusListener(new JTextField_focusAdapter(atucTargetMarginTF,0,310));
        atucMaxMarginTF.addFocusListener(new JTextField_focusAdapter(atucMaxMarginTF,0,310));
        atucMinMarginTF.addFocusListener(new JTextField_focusAdapter(atucMinMarginTF,0,310));
        atucDownMarginTF.addFocusListener(new JTextField_focusAdapter(atucDownMarginTF,0,310));
        atucUpMarginTF.addFocusListener(new JTextField_focusAdapter(atucUpMarginTF,0,310));
        atucMinUpShiftTimeTF.addFocusListener(new JTextField_focusAdapter(atucMinUpShiftTimeTF,0,16383));
        atucMinDownShiftTimeTF.addFocusListener(new JTextField_focusAdapter(atucMinDownShiftTimeTF,0,16383));
        atucMaxDelayTF.addFocusListener(new JTextField_focusAdapter(atucMaxDelayTF,0,255));

        l0TimeTF.addFocusListener(new JTextField_focusAdapter(l0TimeTF,0,255));
        l2TimeTF.addFocusListener(new JTextField_focusAdapter(l2TimeTF,0,255));
        l2AtprTF.addFocusListener(new JTextField_focusAdapter(l2AtprTF,0,310));
        l2ExitThresholdRateTF.addFocusListener(new JTextField_focusAdapter(l2ExitThresholdRateTF,0,30000));
        l2EntryThresholdRateTF.addFocusListener(new JTextField_focusAdapter(l2EntryThresholdRateTF,0,30000));
        l2EntryRateMinTimeTF.addFocusListener(new JTextField_focusAdapter(l2EntryRateMinTimeTF,900,65535));
        l2MinRateTF.addFocusListener(new JTextField_focusAdapter(l2MinRateTF,8,1024));
    }


    /**
     * Loads each combo from its option array in order, so combo index equals array index. The
     * listeners, setScreenDefaultValues and the pm-state chains all depend on that. It then
     * attaches two listeners, blanks every field and applies the shared font to the panel.
     */
    private void screenInit()
    {
        for (int i = 0; i < standardOption.length; i++)
        {
            standardCB.addItem(standardOption[i]);
        }
        for (int i = 0; i < lineTypeOption.length; i++)
        {
            lineTypeCB.addItem(lineTypeOption[i]);
        }
        for (int i = 0; i < psdMaskTypeOption.length; i++)
        {
            psdMaskTypeCB.addItem(psdMaskTypeOption[i]);
        }
        for (int i = 0; i < atucConfRateModeOption.length; i++)
        {
            rateModeCB.addItem(atucConfRateModeOption[i]);
        }
        for (int i = 0; i < dmtConfModeOption.length; i++)
        {
            dmtCfgModeCB.addItem(dmtConfModeOption[i]);
        }
        for (int i = 0; i < dmtTrellisOption.length; i++)
        {
            dmtTrellisOpCB.addItem(dmtTrellisOption[i]);
        }
        for (int i = 0; i < pmStateOption.length; i++)
        {
            pmStateCB.addItem(pmStateOption[i]);
        }

        // Keeps DMT mode consistent with the standard on every selection, whether the user picks
        // one or setSelectedItem picks one while loading.
        standardCB.addActionListener(new ActionListener()
        {
            
            public void actionPerformed(ActionEvent e)
            {
                // clearScreen sets index -1, which fires this listener. This guard stops
                // getSelectedItem from returning null on the next line.
                if (standardCB.getSelectedIndex()<0) return;
                String str = standardCB.getSelectedItem().toString();
                // adsl2, readsl2, adsl2Auto and adsl2PlusAuto (indexes 1, 3, 4 and 5) force DMT
                // mode to index 1 and lock it. adsl and adsl2Plus unlock it but keep whatever it
                // held. For example, choosing adsl2 selects fdmMode and greys out the combo.
                if (str.equals(standardOption[1]) || str.equals(standardOption[3]) ||
                    str.equals(standardOption[4]) || str.equals(standardOption[5]))
                {
                    dmtCfgModeCB.setSelectedIndex(1);
                    dmtCfgModeCB.setEnabled(false);
                }
                else
                {
                    dmtCfgModeCB.setEnabled(true);
                }
            }
        });

        // a fixed rate mode has a single TX rate, so the min rate fields are hidden
        rateModeCB.addActionListener(new ActionListener()
        {
            
            public void actionPerformed(ActionEvent e)
            {
                // The same guard as in the Standard listener, for the -1 that clearScreen sets.
                if (rateModeCB.getSelectedIndex()<0) return;
                if (rateModeCB.getSelectedItem().toString().equals(atucConfRateModeOption[0]))
                {
                    // Both tabs lose their min-rate row, and the max label is renamed. The hidden
                    // spinners keep their values, but both save handlers ignore them in this mode
                    // and store the max value as the min.
                    jPanel11.remove(jLabel11);
                    jLabel12.setText("TX Rate: ");
                    jPanel11.remove(aturMinRateSP);
                    jPanel12.remove(jLabel27);
                    jLabel28.setText("TX Rate: ");
                    jPanel12.remove(atucMinRateSP);

                }
                else
                {
                    // Re-adding is harmless when the components are already shown, because
                    // Container.add first detaches a component from its current parent. Repeated
                    // non-fixed selections therefore never duplicate them.
                    jPanel11.add(jLabel11, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
                    jLabel12.setText("Max TX Rate: ");
                    jPanel11.add(aturMinRateSP, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

                    jPanel12.add(jLabel27, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
                    jLabel28.setText("Max TX Rate: ");
                    jPanel12.add(atucMinRateSP, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
                }
                // updateUI refreshes both rate panels after components were removed or added.
                jPanel11.updateUI();
                jPanel12.updateUI();
            }
        });
        

        // Starts with every combo unselected and every field blank. The mode-specific fill happens
        // later, in screenCustomize.
        clearScreen();

        UIUtil.setAllComponentFont(this);
    }

    /**
     * Runs on every construction, so the static field holds the most recently fetched API.
     */
    private void paraInit()
    {
        userDbApi = ClientAPIUtil.getUserStorageAPI();
    }

    /**
     * This cursor and the normal cursor below apply to this panel and bracket the store calls made
     * by the picker and the save handlers.
     */
    private void setBusyCursor()
    {
        this.setCursor(UIUtil.getBusyCursor());
    }

    private void setNormalCursor()
    {
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Turns input on or off for every form field except the profile name, whose editability only
     * screenCustomize sets. Combos and spinners are disabled, while text fields are only made
     * read-only, so their text can still be selected.
     */
    public void setScreenEditable(boolean flag)
    {
        profileDescriptionTF.setEditable(flag);
        standardCB.setEnabled(flag);
        lineTypeCB.setEnabled(flag);
        psdMaskTypeCB.setEnabled(flag);
        rateModeCB.setEnabled(flag);
        dmtCfgModeCB.setEnabled(flag);
        dmtTrellisOpCB.setEnabled(flag);

        aturMaxRateSP.setEnabled(flag);
        aturMinRateSP.setEnabled(flag);
        aturTargetMarginTF.setEditable(flag);
        aturMaxMarginTF.setEditable(flag);
        aturMinMarginTF.setEditable(flag);
        aturDownMarginTF.setEditable(flag);
        aturUpMarginTF.setEditable(flag);
        aturUpShiftTimeTF.setEditable(flag);
        aturDownShiftTimeTF.setEditable(flag);
        aturMaxDelayTF.setEditable(flag);

        atucMaxRateSP.setEnabled(flag);
        atucMinRateSP.setEnabled(flag);
        atucTargetMarginTF.setEditable(flag);
        atucMaxMarginTF.setEditable(flag);
        atucMinMarginTF.setEditable(flag);
        atucDownMarginTF.setEditable(flag);
        atucUpMarginTF.setEditable(flag);
        atucMinUpShiftTimeTF.setEditable(flag);
        atucMinDownShiftTimeTF.setEditable(flag);
        atucMaxDelayTF.setEditable(flag);

        pmStateCB.setEnabled(flag);
        l0TimeTF.setEditable(flag);
        l2TimeTF.setEditable(flag);
        l2AtprTF.setEditable(flag);
        l2ExitThresholdRateTF.setEditable(flag);
        l2EntryThresholdRateTF.setEditable(flag);
        l2EntryRateMinTimeTF.setEditable(flag);
        l2MinRateTF.setEditable(flag);
    }

    /**
     * Resets combos to no selection, spinners to 0 and text fields to empty. Name and description
     * are not touched; the next load overwrites them.
     */
    private void clearScreen()
    {
        standardCB.setSelectedIndex(-1);
        lineTypeCB.setSelectedIndex(-1);
        psdMaskTypeCB.setSelectedIndex(-1);
        rateModeCB.setSelectedIndex(-1);
        dmtCfgModeCB.setSelectedIndex(-1);
        dmtTrellisOpCB.setSelectedIndex(-1);

        aturMaxRateSP.setValue(new Integer(0));
        aturMinRateSP.setValue(new Integer(0));
        aturTargetMarginTF.setText("");
        aturMaxMarginTF.setText("");
        aturMinMarginTF.setText("");
        aturDownMarginTF.setText("");
        aturUpMarginTF.setText("");
        aturUpShiftTimeTF.setText("");
        aturDownShiftTimeTF.setText("");
        aturMaxDelayTF.setText("");

        atucMaxRateSP.setValue(new Integer(0));
        atucMinRateSP.setValue(new Integer(0));
        atucTargetMarginTF.setText("");
        atucMaxMarginTF.setText("");
        atucMinMarginTF.setText("");
        atucDownMarginTF.setText("");
        atucUpMarginTF.setText("");
        atucMinUpShiftTimeTF.setText("");
        atucMinDownShiftTimeTF.setText("");
        atucMaxDelayTF.setText("");

        pmStateCB.setSelectedIndex(-1);
        l0TimeTF.setText("");
        l2TimeTF.setText("");
        l2AtprTF.setText("");
        l2ExitThresholdRateTF.setText("");
        l2EntryThresholdRateTF.setText("");
        l2EntryRateMinTimeTF.setText("");
        l2MinRateTF.setText("");
    }

    /**
     * Fills the form from the in-memory template at selectedIndex, not from the store. An
     * out-of-range index or a null list throws inside the try, is printed and leaves the form
     * unchanged. A null element also returns before any field is set.
     */
    public void setScreenValues()
    {
        AMAProfileTemplate template=null;
        try
        {
            template = (AMAProfileTemplate)profiles.get(selectedIndex);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return;
        }
        if (template==null)
        {
            return;
        }

        profileNameTF.setText(template.getProfileName());
        profileDescriptionTF.setText(template.getProfileDescription());
        // Combos are selected by the stored string. A string missing from the option list leaves
        // the combo as it was, which after clearScreen means unselected. Standard is set before
        // DMT mode, so the template's own DMT value replaces the one the Standard listener may
        // force.
        standardCB.setSelectedItem(template.getStandard());
        lineTypeCB.setSelectedItem(template.getLineType());
        psdMaskTypeCB.setSelectedItem(template.getPsdMaskType());
        rateModeCB.setSelectedItem(template.getRateMode());
        dmtCfgModeCB.setSelectedItem(template.getDmtCfgMode());
        dmtTrellisOpCB.setSelectedItem(template.getDmtTrellisOp());

        // Rates are cast to int before boxing, so each spinner holds an Integer. isLogic and the
        // save handlers parse it back through toString.
        aturMaxRateSP.setValue(new Integer((int) template.getAturMaxTXRate()));
        aturMinRateSP.setValue(new Integer((int) template.getAturMinTXRate()));
        aturTargetMarginTF.setText(String.valueOf(template.getAturTargetMargin()));
        aturMaxMarginTF.setText(String.valueOf(template.getAturMaxMargin()));
        aturMinMarginTF.setText(String.valueOf(template.getAturMinMargin()));
        aturDownMarginTF.setText(String.valueOf(template.getAturDownMargin()));
        aturUpMarginTF.setText(String.valueOf(template.getAturUpMargin()));
        aturUpShiftTimeTF.setText(String.valueOf(template.getAturUpTime()));
        aturDownShiftTimeTF.setText(String.valueOf(template.getAturDownTime()));
        aturMaxDelayTF.setText(String.valueOf(template.getAturMaxDelay()));

        atucMaxRateSP.setValue(new Integer((int) template.getAtucMaxTXRate()));
        atucMinRateSP.setValue(new Integer((int) template.getAtucMinTXRate()));
        atucTargetMarginTF.setText(String.valueOf(template.getAtucTargetMargin()));
        atucMaxMarginTF.setText(String.valueOf(template.getAtucMaxMargin()));
        atucMinMarginTF.setText(String.valueOf(template.getAtucMinMargin()));
        atucDownMarginTF.setText(String.valueOf(template.getAtucDownMargin()));
        atucUpMarginTF.setText(String.valueOf(template.getAtucUpMargin()));
        atucMinUpShiftTimeTF.setText(String.valueOf(template.getAtucUpTime()));
        atucMinDownShiftTimeTF.setText(String.valueOf(template.getAtucDownTime()));
        atucMaxDelayTF.setText(String.valueOf(template.getAtucMaxDelay()));

        // Each of the four fixed strings maps to one combo index. Any other string leaves the
        // previous selection, which is none after clearScreen. The strings must match the ones the
        // save handlers write, character for character, including the trailing colon.
        if(template.getPmState().equals("00:00:00:00:"))
        {
            pmStateCB.setSelectedIndex(0);
        }
        else if(template.getPmState().equals("40:00:00:00:"))
        {
            pmStateCB.setSelectedIndex(1);
        }
        else if(template.getPmState().equals("80:00:00:00:"))
        {
            pmStateCB.setSelectedIndex(2);
        }
        else if(template.getPmState().equals("C0:00:00:00:"))
        {
            pmStateCB.setSelectedIndex(3);
        }
        l0TimeTF.setText(String.valueOf(template.getL0Time()));
        l2TimeTF.setText(String.valueOf(template.getL2Time()));
        l2AtprTF.setText(String.valueOf(template.getL2ATPR()));
        l2ExitThresholdRateTF.setText(String.valueOf(template.getL2ExitThresholdRate()));
        l2EntryThresholdRateTF.setText(String.valueOf(template.getL2EntryThresholdRate()));
        l2EntryRateMinTimeTF.setText(String.valueOf(template.getL2EntryRateMinTime()));
        l2MinRateTF.setText(String.valueOf(template.getL2MinRate()));
    }


    /**
     * Fills the form from the store, looked up by profile name in tableName; the picker uses this
     * when its choice changes. It also resets editability: details stays read-only, a profile
     * named "default" is read-only in every mode, and every other profile becomes editable.
     */
    public void setScreenValues(String profileName)
    {
        if (userDbApi == null) return;
        AMAProfileTemplate template=null;
        try
        {
            // A null result returns before editability or any field changes, leaving the form as
            // clearScreen left it.
            template = (AMAProfileTemplate)userDbApi.getObject(profileName, tableName) ;
            if (template == null) return;
        }
        catch (Exception ex) { ex.printStackTrace();}

        if (screenType==DETAILS_SCREEN)
        {
            setScreenEditable(false);
        }
        else if (profileName.equals("default"))
        {
            setScreenEditable(false);
        }
        else
        {
            setScreenEditable(true);
        }
        // From here on the same field-by-field copy as setScreenValues() runs, including the
        // Standard-before-DMT order and the pm-state string chain.
        profileNameTF.setText(template.getProfileName());
        profileDescriptionTF.setText(template.getProfileDescription());
        standardCB.setSelectedItem(template.getStandard());
        lineTypeCB.setSelectedItem(template.getLineType());
        psdMaskTypeCB.setSelectedItem(template.getPsdMaskType());
        rateModeCB.setSelectedItem(template.getRateMode());
        dmtCfgModeCB.setSelectedItem(template.getDmtCfgMode());
        dmtTrellisOpCB.setSelectedItem(template.getDmtTrellisOp());

        aturMaxRateSP.setValue(new Integer((int) template.getAturMaxTXRate()));
        aturMinRateSP.setValue(new Integer((int) template.getAturMinTXRate()));
        aturTargetMarginTF.setText(String.valueOf(template.getAturTargetMargin()));
        aturMaxMarginTF.setText(String.valueOf(template.getAturMaxMargin()));
        aturMinMarginTF.setText(String.valueOf(template.getAturMinMargin()));
        aturDownMarginTF.setText(String.valueOf(template.getAturDownMargin()));
        aturUpMarginTF.setText(String.valueOf(template.getAturUpMargin()));
        aturUpShiftTimeTF.setText(String.valueOf(template.getAturUpTime()));
        aturDownShiftTimeTF.setText(String.valueOf(template.getAturDownTime()));
        aturMaxDelayTF.setText(String.valueOf(template.getAturMaxDelay()));

        atucMaxRateSP.setValue(new Integer((int) template.getAtucMaxTXRate()));
        atucMinRateSP.setValue(new Integer((int) template.getAtucMinTXRate()));
        atucTargetMarginTF.setText(String.valueOf(template.getAtucTargetMargin()));
        atucMaxMarginTF.setText(String.valueOf(template.getAtucMaxMargin()));
        atucMinMarginTF.setText(String.valueOf(template.getAtucMinMargin()));
        atucDownMarginTF.setText(String.valueOf(template.getAtucDownMargin()));
        atucUpMarginTF.setText(String.valueOf(template.getAtucUpMargin()));
        atucMinUpShiftTimeTF.setText(String.valueOf(template.getAtucUpTime()));
        atucMinDownShiftTimeTF.setText(String.valueOf(template.getAtucDownTime()));
        atucMaxDelayTF.setText(String.valueOf(template.getAtucMaxDelay()));

        if(template.getPmState().equals("00:00:00:00:"))
        {
            pmStateCB.setSelectedIndex(0);
        }
        else if(template.getPmState().equals("40:00:00:00:"))
        {
            pmStateCB.setSelectedIndex(1);
        }
        else if(template.getPmState().equals("80:00:00:00:"))
        {
            pmStateCB.setSelectedIndex(2);
        }
        else if(template.getPmState().equals("C0:00:00:00:"))
        {
            pmStateCB.setSelectedIndex(3);
        }
        l0TimeTF.setText(String.valueOf(template.getL0Time()));
        l2TimeTF.setText(String.valueOf(template.getL2Time()));
        l2AtprTF.setText(String.valueOf(template.getL2ATPR()));
        l2ExitThresholdRateTF.setText(String.valueOf(template.getL2ExitThresholdRate()));
        l2EntryThresholdRateTF.setText(String.valueOf(template.getL2EntryThresholdRate()));
        l2EntryRateMinTimeTF.setText(String.valueOf(template.getL2EntryRateMinTime()));
        l2MinRateTF.setText(String.valueOf(template.getL2MinRate()));
    }

    /**
     * pack lays out the children, then the fixed 660 by 440 size replaces the packed size. The
     * window is then centred: on a 1920 by 1080 screen it lands at (960 - 330, 540 - 220) = (630,
     * 320). Because the dialog is modal, setVisible blocks until Cancel or a successful add or
     * modify hides it.
     */
    public void showScreen()
    {
        frame.pack();
        frame.setSize(660, 440);
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        frame.setLocation(new Point(d.width / 2 - frame.getSize().width / 2, d.height / 2 - frame.getSize().height / 2));
        frame.setVisible(true);
    }

    /**
     * Loads starting values for a new profile. Every number lies inside its isLogic range, for
     * example 1800 within 900..65535 and 1024 at the top of 8..1024. An untouched form therefore
     * passes validation once a name is typed.
     */
    public void setScreenDefaultValues()
    {
        // Choosing adsl2PlusAuto fires the Standard listener, which locks DMT mode at index 1. The
        // fdmMode choice four lines down is that same entry. The adaptAtStartup rate mode keeps
        // the min-rate widgets shown.
        standardCB.setSelectedItem(standardOption[5]);
        lineTypeCB.setSelectedItem(lineTypeOption[1]);
        psdMaskTypeCB.setSelectedItem(psdMaskTypeOption[9]);
        rateModeCB.setSelectedItem(atucConfRateModeOption[1]);
        dmtCfgModeCB.setSelectedItem(dmtConfModeOption[1]);
        dmtTrellisOpCB.setSelectedItem(dmtTrellisOption[0]);

        aturMaxRateSP.setValue(new Integer(1088));
        aturMinRateSP.setValue(new Integer(32));
        aturTargetMarginTF.setText("60");
        aturMaxMarginTF.setText("310");
        aturMinMarginTF.setText("0");
        aturDownMarginTF.setText("30");
        aturUpMarginTF.setText("90");
        aturUpShiftTimeTF.setText("30");
        aturDownShiftTimeTF.setText("30");
        aturMaxDelayTF.setText("16");

        atucMaxRateSP.setValue(new Integer(28000));
        atucMinRateSP.setValue(new Integer(32));
        atucTargetMarginTF.setText("60");
        atucMaxMarginTF.setText("310");
        atucMinMarginTF.setText("0");
        atucDownMarginTF.setText("0");
        atucUpMarginTF.setText("120");
        atucMinUpShiftTimeTF.setText("0");
        atucMinDownShiftTimeTF.setText("0");
        atucMaxDelayTF.setText("16");

        // Selected by item text. "Disable" is index 0, which the save handlers turn into the first
        // pm-state string.
        pmStateCB.setSelectedItem("Disable");
        l0TimeTF.setText("180");
        l2TimeTF.setText("60");
        l2AtprTF.setText("30");
        l2ExitThresholdRateTF.setText("512");
        l2EntryThresholdRateTF.setText("256");
        l2EntryRateMinTimeTF.setText("1800");
        l2MinRateTF.setText("1024");
    }

    /**
     * Opens an add screen with no profile list, which add mode never reads. This constructor takes
     * no table.
     */
    public static void main(String[] args)
    {
        new ProfileManagementScreen(1,null,0, new JFrame()).showScreen();
    }

    /**
     * Checks the name and every numeric field against inclusive bounds. It gathers the names of
     * failing fields into one comma-separated message, shows it in a status dialog and returns
     * true only when every check passes. Empty or non-numeric text makes parseInt throw. The catch
     * then shows the names gathered so far and returns false. Combo selections are not checked
     * here.
     */
    public boolean isLogic()
    {
        boolean result = true;
        String inputError = "";
        try
        {
            int timeValue=0;
            int marginValue=0;
            int rateValue=0;
            // Because of the trim, a name made only of spaces counts as empty.
            if (profileNameTF.getText().trim().equals("")) { result = false; inputError += "ProfileName, ";}
            // Spinner values are parsed from their toString, so each spinner must hold a whole
            // number.
            rateValue = Integer.parseInt(aturMaxRateSP.getValue().toString());
            if (rateValue < 32 || rateValue > 2784)
            {
                result = false; inputError += "aturMaxRate, ";
            }
            rateValue = Integer.parseInt(aturMinRateSP.getValue().toString());
            if (rateValue < 32 || rateValue > 2784)
            {
                result = false; inputError += "aturMinRate, ";
            }
            marginValue = Integer.parseInt(aturTargetMarginTF.getText().trim());
            if (marginValue < 0 || marginValue > 310) {result = false; inputError += "aturTargetMargin, ";}
            marginValue = Integer.parseInt(aturMaxMarginTF.getText().trim());
            if (marginValue < 0 || marginValue > 310) {result = false; inputError += "aturMaxMargin, ";}
            marginValue = Integer.parseInt(aturMinMarginTF.getText().trim());
            if (marginValue < 0 || marginValue > 310) {result = false; inputError += "aturMinMargin, ";}
            marginValue = Integer.parseInt(aturDownMarginTF.getText().trim());
            if (marginValue < 0 || marginValue > 310) {result = false; inputError += "aturDownMargin, ";}
            marginValue = Integer.parseInt(aturUpMarginTF.getText().trim());
            if (marginValue < 0 || marginValue > 310) {result = false; inputError += "aturUpMargin, ";}


            timeValue = Integer.parseInt(aturUpShiftTimeTF.getText().trim());
            if (timeValue < 0 || timeValue > 16383) {result = false; inputError += "aturUpShiftTime, ";}
            timeValue = Integer.parseInt(aturDownShiftTimeTF.getText().trim());
            if (timeValue < 0 || timeValue > 16383) {result = false; inputError += "aturDownShiftTime, ";}

            timeValue = Integer.parseInt(aturMaxDelayTF.getText().trim());
            if (timeValue < 0 || timeValue > 255) {result = false; inputError += "aturMaxDelay, ";}

            rateValue = Integer.parseInt(atucMaxRateSP.getValue().toString());
            if (rateValue < 0 || rateValue > 28000) { result = false; inputError += "atucMaxRate, ";}
            rateValue = Integer.parseInt(atucMinRateSP.getValue().toString());
            if (rateValue < 0 || rateValue > 28000) { result = false; inputError += "atucMinRate, ";}

            marginValue = Integer.parseInt(atucTargetMarginTF.getText().trim());
            if (marginValue < 0 || marginValue > 310) {result = false; inputError += "atucTargetMargin, ";}
            marginValue = Integer.parseInt(atucMaxMarginTF.getText().trim());
            if (marginValue < 0 || marginValue > 310) {result = false; inputError += "atucMaxMargin, ";}
            marginValue = Integer.parseInt(atucMinMarginTF.getText().trim());
            if (marginValue < 0 || marginValue > 310) {result = false; inputError += "atucMinMargin, ";}
            marginValue = Integer.parseInt(atucDownMarginTF.getText().trim());
            if (marginValue < 0 || marginValue > 310) {result = false; inputError += "atucDownMargin, ";}
            marginValue = Integer.parseInt(atucUpMarginTF.getText().trim());
            if (marginValue < 0 || marginValue > 310) {result = false; inputError += "atucUpMargin, ";}
            timeValue = Integer.parseInt(atucMinUpShiftTimeTF.getText().trim());
            if (timeValue < 0 || timeValue > 16383) {result = false; inputError += "atucMinUpShiftTime, ";}
            timeValue = Integer.parseInt(atucMinDownShiftTimeTF.getText().trim());
            if (timeValue < 0 || timeValue > 16383) {result = false; inputError += "atucMinDownShiftTime, ";}
            timeValue = Integer.parseInt(atucMaxDelayTF.getText().trim());
            if (timeValue < 0 || timeValue > 255) {result = false; inputError += "atucMaxDelay, ";}

            timeValue = Integer.parseInt(l0TimeTF.getText().trim());
            if (timeValue < 0 || timeValue > 255) {result = false; inputError += "l0Time, ";}
            timeValue = Integer.parseInt(l2TimeTF.getText().trim());
            if (timeValue < 0 || timeValue > 255) {result = false; inputError += "l2Time, ";}
            marginValue = Integer.parseInt(l2AtprTF.getText().trim());
            if (marginValue < 0 || marginValue > 310) {result = false; inputError += "l2Atpr, ";}
            rateValue = Integer.parseInt(l2ExitThresholdRateTF.getText().trim());
            if (rateValue < 0 || rateValue > 30000) {result = false; inputError += "l2ExitThresholdRate, ";}
            rateValue = Integer.parseInt(l2EntryThresholdRateTF.getText().trim());
            if (rateValue < 0 || rateValue > 30000) {result = false; inputError += "l2EntryThresholdRate, ";}
            rateValue = Integer.parseInt(l2EntryRateMinTimeTF.getText().trim());
            // The lower bound here is 900, not 0; a value of 600, for example, adds
            // l2EntryRateMinTime to the message.
            if (rateValue < 900 || rateValue > 65535) {result = false; inputError += "l2EntryRateMinTime, ";}
            rateValue = Integer.parseInt(l2MinRateTF.getText().trim());
            if (rateValue < 8 || rateValue > 1024) {result = false; inputError += "l2MinRate, ";}

            // Drops the final comma and space, so "aturMaxMargin, l2Time, " becomes
            // "aturMaxMargin, l2Time".
            if (inputError.length()>0)
                inputError = inputError.substring(0,inputError.length()-2);
        }
        catch(Exception e)
        {
            // The catch path resets the cursor before showing the message; the normal failure path
            // below leaves the cursor unchanged.
            setNormalCursor();
            SNMPUtil.showStatus(UIUtil.getWindow(this),"Input Error","Please check input",inputError);
            return false;
        }

        if (!result)
        {
            SNMPUtil.showStatus(UIUtil.getWindow(this),"Input Error","Please check input",inputError);
            
        }
        return result;
    }

    /**
     * Needs the store and valid input. It then builds a fresh template from every form field and
     * writes it with updateObject under the profile name, so the read-only name field chooses
     * which stored record is replaced. Any exception prints, shows an error and keeps the dialog
     * open.
     */
    public void modifyBtn_actionPerformed(ActionEvent e)
    {
        try
        {
            if (userDbApi == null) { setNormalCursor(); return; }
            if (!isLogic()) { setNormalCursor(); return; }

            setBusyCursor();
            AMAProfileTemplate template = new AMAProfileTemplate();
            template.setProfileName(profileNameTF.getText().trim());
            template.setProfileDescription(profileDescriptionTF.getText().trim());
            // A combo with no selection makes getSelectedItem return null, and toString then
            // throws into the catch, which shows the modify error.
            template.setStandard(standardCB.getSelectedItem().toString());
            template.setLineType(lineTypeCB.getSelectedItem().toString());
            template.setPsdMaskType(psdMaskTypeCB.getSelectedItem().toString());
            template.setRateMode(rateModeCB.getSelectedItem().toString());
            template.setDmtCfgMode(dmtCfgModeCB.getSelectedItem().toString());
            template.setDmtTrellisOp(dmtTrellisOpCB.getSelectedItem().toString());

            template.setAtucTargetMargin(Integer.parseInt(atucTargetMarginTF.getText().trim()));
            template.setAtucMaxMargin(Integer.parseInt(atucMaxMarginTF.getText().trim()));
            template.setAtucMinMargin(Integer.parseInt(atucMinMarginTF.getText().trim()));
            template.setAtucDownMargin(Integer.parseInt(atucDownMarginTF.getText().trim()));
            template.setAtucUpMargin(Integer.parseInt(atucUpMarginTF.getText().trim()));
            template.setAtucUpTime(Integer.parseInt(atucMinUpShiftTimeTF.getText().trim()));
            template.setAtucDownTime(Integer.parseInt(atucMinDownShiftTimeTF.getText().trim()));
            // The fixed rate mode (index 0) hides the min-rate spinner, so the max rate is saved
            // as both min and max. For example, with the ATUC max at 28000, both ATUC rates are
            // saved as 28000.
            if (rateModeCB.getSelectedIndex()==0)
            {
                template.setAtucMinTXRate(Integer.parseInt(atucMaxRateSP.getValue().toString()));
            }
            else
            {
                template.setAtucMinTXRate(Integer.parseInt(atucMinRateSP.getValue().toString()));
            }
            template.setAtucMaxTXRate(Integer.parseInt(atucMaxRateSP.getValue().toString()));
            template.setAtucMaxDelay(Integer.parseInt(atucMaxDelayTF.getText().trim()));

            template.setAturTargetMargin(Integer.parseInt(aturTargetMarginTF.getText().trim()));
            template.setAturMaxMargin(Integer.parseInt(aturMaxMarginTF.getText().trim()));
            template.setAturMinMargin(Integer.parseInt(aturMinMarginTF.getText().trim()));
            template.setAturDownMargin(Integer.parseInt(aturDownMarginTF.getText().trim()));
            template.setAturUpMargin(Integer.parseInt(aturUpMarginTF.getText().trim()));
            template.setAturUpTime(Integer.parseInt(aturUpShiftTimeTF.getText().trim()));
            template.setAturDownTime(Integer.parseInt(aturDownShiftTimeTF.getText().trim()));
            if (rateModeCB.getSelectedIndex()==0)
            {
                template.setAturMinTXRate(Integer.parseInt(aturMaxRateSP.getValue().toString()));
            }
            else
            {
                template.setAturMinTXRate(Integer.parseInt(aturMinRateSP.getValue().toString()));
            }
            template.setAturMaxTXRate(Integer.parseInt(aturMaxRateSP.getValue().toString()));
            template.setAturMaxDelay(Integer.parseInt(aturMaxDelayTF.getText().trim()));
            // This index-to-string mapping mirrors the chains in setScreenValues. With no
            // selection no branch runs, and the template keeps the pm state it was created with.
            if (pmStateCB.getSelectedIndex()==0)
            {
                template.setPmState("00:00:00:00:");
            }
            else if (pmStateCB.getSelectedIndex()==1)
            {
                template.setPmState("40:00:00:00:");
            }
            else if (pmStateCB.getSelectedIndex()==2)
            {
                template.setPmState("80:00:00:00:");
            }
            else if (pmStateCB.getSelectedIndex()==3)
            {
                template.setPmState("C0:00:00:00:");
            }
            template.setL0Time(Integer.parseInt(l0TimeTF.getText().trim()));
            template.setL2Time(Integer.parseInt(l2TimeTF.getText().trim()));
            template.setL2ATPR(Integer.parseInt(l2AtprTF.getText().trim()));
            template.setL2MinRate(Integer.parseInt(l2MinRateTF.getText().trim()));
            template.setL2ExitThresholdRate(Integer.parseInt(l2ExitThresholdRateTF.getText().trim()));
            template.setL2EntryThresholdRate(Integer.parseInt(l2EntryThresholdRateTF.getText().trim()));
            template.setL2EntryRateMinTime(Integer.parseInt(l2EntryRateMinTimeTF.getText().trim()));
            // The update is keyed by the trimmed profile name, while addBtn_actionPerformed stores
            // with template.getKey().
            userDbApi.updateObject(template,template.getProfileName()) ;
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            setNormalCursor();
            SNMPUtil.showStatus(UIUtil.getWindow(this),"Error","The profile could not be modified.","");
            return;
        }
        // These steps run only when the store call succeeded. When isLogic fails or the store
        // call throws, the method returns earlier and the dialog stays open for correction.
        frame.setVisible(false);
        // Needs the table-taking constructor, because profileTable is read here without a check.
        profileTable.clearSelection();
        profileTable.revalidate();
        setNormalCursor();
    }

    /**
     * Runs its checks in order: the store is present, the input is valid, the name is free, and no
     * stored profile already has the same configuration. Only then is the template added. The
     * dialog closes only after addObject returns without an exception.
     */
    public void addBtn_actionPerformed(ActionEvent e)
    {
        try
        {
            if (userDbApi == null) return;
            if (!isLogic()) return;

            setBusyCursor();
            // Name check: getObjects with a single profileName property returns the records that
            // have that name, and any non-empty result stops the add.
            Vector list = new Vector();
            Properties p= new Properties();
            p.setProperty("profileName",profileNameTF.getText().trim());
            list = userDbApi.getObjects(tableName,p);
            if (list != null && list.size()!=0)
            {
                SNMPUtil.showStatus(UIUtil.getWindow(this),"Error","The profile has existed, please change to another name.","");
                setNormalCursor();
                return;
            }
            // The template is built exactly as in modify, including the fixed-mode copy of max
            // into min and the pm-state mapping.
            AMAProfileTemplate template = new AMAProfileTemplate();
            template.setProfileName(profileNameTF.getText().trim());
            template.setProfileDescription(profileDescriptionTF.getText().trim());
            template.setStandard(standardCB.getSelectedItem().toString());
            template.setLineType(lineTypeCB.getSelectedItem().toString());
            template.setPsdMaskType(psdMaskTypeCB.getSelectedItem().toString());
            template.setRateMode(rateModeCB.getSelectedItem().toString());
            template.setDmtCfgMode(dmtCfgModeCB.getSelectedItem().toString());
            template.setDmtTrellisOp(dmtTrellisOpCB.getSelectedItem().toString());

            template.setAtucTargetMargin(Integer.parseInt(atucTargetMarginTF.getText().trim()));
            template.setAtucMaxMargin(Integer.parseInt(atucMaxMarginTF.getText().trim()));
            template.setAtucMinMargin(Integer.parseInt(atucMinMarginTF.getText().trim()));
            template.setAtucDownMargin(Integer.parseInt(atucDownMarginTF.getText().trim()));
            template.setAtucUpMargin(Integer.parseInt(atucUpMarginTF.getText().trim()));
            template.setAtucUpTime(Integer.parseInt(atucMinUpShiftTimeTF.getText().trim()));
            template.setAtucDownTime(Integer.parseInt(atucMinDownShiftTimeTF.getText().trim()));
            // In the fixed rate mode the hidden min spinner is ignored and the max value is stored
            // twice, so the configuration check below compares equal min and max rates.
            if (rateModeCB.getSelectedIndex()==0)
            {
                template.setAtucMinTXRate(Integer.parseInt(atucMaxRateSP.getValue().toString()));
            }
            else
            {
                template.setAtucMinTXRate(Integer.parseInt(atucMinRateSP.getValue().toString()));
            }
            template.setAtucMaxTXRate(Integer.parseInt(atucMaxRateSP.getValue().toString()));
            template.setAtucMaxDelay(Integer.parseInt(atucMaxDelayTF.getText().trim()));

            template.setAturTargetMargin(Integer.parseInt(aturTargetMarginTF.getText().trim()));
            template.setAturMaxMargin(Integer.parseInt(aturMaxMarginTF.getText().trim()));
            template.setAturMinMargin(Integer.parseInt(aturMinMarginTF.getText().trim()));
            template.setAturDownMargin(Integer.parseInt(aturDownMarginTF.getText().trim()));
            template.setAturUpMargin(Integer.parseInt(aturUpMarginTF.getText().trim()));
            template.setAturUpTime(Integer.parseInt(aturUpShiftTimeTF.getText().trim()));
            template.setAturDownTime(Integer.parseInt(aturDownShiftTimeTF.getText().trim()));
            if (rateModeCB.getSelectedIndex()==0)
            {
                template.setAturMinTXRate(Integer.parseInt(aturMaxRateSP.getValue().toString()));
            }
            else
            {
                template.setAturMinTXRate(Integer.parseInt(aturMinRateSP.getValue().toString()));
            }
            template.setAturMaxTXRate(Integer.parseInt(aturMaxRateSP.getValue().toString()));
            template.setAturMaxDelay(Integer.parseInt(aturMaxDelayTF.getText().trim()));

            if (pmStateCB.getSelectedIndex()==0)
            {
                template.setPmState("00:00:00:00:");
            }
            else if (pmStateCB.getSelectedIndex()==1)
            {
                template.setPmState("40:00:00:00:");
            }
            else if (pmStateCB.getSelectedIndex()==2)
            {
                template.setPmState("80:00:00:00:");
            }
            else if (pmStateCB.getSelectedIndex()==3)
            {
                template.setPmState("C0:00:00:00:");
            }
            template.setL0Time(Integer.parseInt(l0TimeTF.getText().trim()));
            template.setL2Time(Integer.parseInt(l2TimeTF.getText().trim()));
            template.setL2ATPR(Integer.parseInt(l2AtprTF.getText().trim()));
            template.setL2MinRate(Integer.parseInt(l2MinRateTF.getText().trim()));
            template.setL2ExitThresholdRate(Integer.parseInt(l2ExitThresholdRateTF.getText().trim()));
            template.setL2EntryThresholdRate(Integer.parseInt(l2EntryThresholdRateTF.getText().trim()));
            template.setL2EntryRateMinTime(Integer.parseInt(l2EntryRateMinTimeTF.getText().trim()));

            // look for an existing profile with exactly the same configuration
            p.clear();
            // Every setting except name and description goes into the filter. Values become
            // strings by concatenation, so a null getter result becomes the text "null".
            p.setProperty("standard",""+template.getStandard());
            p.setProperty("lineType",""+template.getLineType());
            p.setProperty("psdMaskType",""+template.getPsdMaskType());
            p.setProperty("rateMode",""+template.getRateMode());
            p.setProperty("dmtCfgMode",""+template.getDmtCfgMode());
            p.setProperty("dmtTrellisOp",""+template.getDmtTrellisOp());
            p.setProperty("atucTargetMargin",""+template.getAtucTargetMargin());
            p.setProperty("atucMaxMargin",""+template.getAtucMaxMargin());
            p.setProperty("atucMinMargin",""+template.getAtucMinMargin());
            p.setProperty("atucDownMargin",""+template.getAtucDownMargin());
            p.setProperty("atucUpMargin",""+template.getAtucUpMargin());
            p.setProperty("atucUpTime",""+template.getAtucUpTime());
            p.setProperty("atucDownTime",""+template.getAtucDownTime());
            p.setProperty("atucMinTXRate",""+template.getAtucMinTXRate());
            p.setProperty("atucMaxTXRate",""+template.getAtucMaxTXRate());
            p.setProperty("atucMaxDelay",""+template.getAtucMaxDelay());
            p.setProperty("aturTargetMargin",""+template.getAturTargetMargin());
            p.setProperty("aturMaxMargin",""+template.getAturMaxMargin());
            p.setProperty("aturMinMargin",""+template.getAturMinMargin());
            p.setProperty("aturDownMargin",""+template.getAturDownMargin());
            p.setProperty("aturUpMargin",""+template.getAturUpMargin());
            p.setProperty("aturUpTime",""+template.getAturUpTime());
            p.setProperty("aturDownTime",""+template.getAturDownTime());
            p.setProperty("aturMinTXRate",""+template.getAturMinTXRate());
            p.setProperty("aturMaxTXRate",""+template.getAturMaxTXRate());
            p.setProperty("aturMaxDelay",""+template.getAturMaxDelay());
            p.setProperty("pmState",""+template.getPmState());
            p.setProperty("l0Time",""+template.getL0Time());
            p.setProperty("l2Time",""+template.getL2Time());
            p.setProperty("l2ATPR",""+template.getL2ATPR());
            p.setProperty("l2MinRate",""+template.getL2MinRate());
            p.setProperty("l2ExitThresholdRate",""+template.getL2ExitThresholdRate());
            p.setProperty("l2EntryThresholdRate",""+template.getL2EntryThresholdRate());
            p.setProperty("l2EntryRateMinTime",""+template.getL2EntryRateMinTime());
            Object obj = null;
            // If any stored profile matches every setting, the first match's name is reported and
            // nothing is added. For example, a copy of the defaults under a new name is rejected
            // if some profile already holds the defaults.
            list = userDbApi.getObjects(tableName,p);
            if (list != null && list.size()!=0)
            {
                SNMPUtil.showStatus(UIUtil.getWindow(this),"Error","The configuration is existed in "+((AMAProfileTemplate)list.get(0)).getProfileName()+"!","");
                setNormalCursor();
                return;
            }
            // Added under template.getKey(), only after both duplicate checks have found no match.
            userDbApi.addObject(template,template.getKey()) ;
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            setNormalCursor();
            SNMPUtil.showStatus(UIUtil.getWindow(this),"Error","The profile could not be added.","");
            return;
        }
        // As in modify, an exception in the try block keeps the dialog open, as do the early
        // returns (no store, invalid input, duplicate name or configuration).
        frame.setVisible(false);
        profileTable.clearSelection();
        profileTable.revalidate();
        setNormalCursor();
    }

    /**
     * Only hides the dialog: nothing is written and the table is not touched. The modal showScreen
     * call then returns.
     */
    public void cancelBtn_actionPerformed(ActionEvent e)
    {
        frame.setVisible(false);
    }

    /**
     * Enter on the focused, enabled Add button runs the click handler with a null event, which
     * that handler never reads.
     */
    public void addBtn_keyPressed(KeyEvent e)
    {
        if(e.getKeyCode()== KeyEvent.VK_ENTER && addBtn.hasFocus() && addBtn.isEnabled())
            addBtn_actionPerformed(null);
    }

    /**
     * The same Enter handling for Modify; modifyBtn_actionPerformed does not read its event
     * either.
     */
    public void modifyBtn_keyPressed(KeyEvent e)
    {
        if(e.getKeyCode()== KeyEvent.VK_ENTER && modifyBtn.hasFocus() && modifyBtn.isEnabled())
            modifyBtn_actionPerformed(null);
    }

    /**
     * The same Enter handling for Cancel, which only hides the dialog.
     */
    public void cancelBtn_keyPressed(KeyEvent e)
    {
        if(e.getKeyCode()== KeyEvent.VK_ENTER && cancelBtn.hasFocus() && cancelBtn.isEnabled())
            cancelBtn_actionPerformed(null);
    }
}
