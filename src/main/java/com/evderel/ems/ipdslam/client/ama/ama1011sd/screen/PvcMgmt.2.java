package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import com.adventnet.apiutils.ParameterChangeListener;
import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.MacAddressField;
import com.evderel.ems.ipdslam.client.common.checktree.ConfigResultPanel;
import com.evderel.ems.ipdslam.client.common.swingutil.CustomIPAddressField;
import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionListener;

// PVC management panel. jbInit lays out the screen, its add/batch dialogs
// and attaches the listeners.
public final class PvcMgmt extends JPanel  implements
    CustomInterface,
    ListSelectionListener,
    ParameterChangeListener,PropertyChangeListener,ConfigResultListener {
    /**
     * Stays null until the end of jbInit.
     */
    private UserStorageAPI userStorageAPI = null;
JLabel confPanelEncapLbl = new JLabel();
  JPanel setPPPOAMACPanel = new JPanel();
    FlowLayout flowLayout3 = new FlowLayout();
    BorderLayout borderLayout8 = new BorderLayout();
    JTextField setPPPOAMACText = new JTextField();
     JPanel JPanel1 = new JPanel();
     JTable JTable1 = new JTable();
    JPanel JPanel2 = new JPanel();
    JButton addBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton delBtn = new JButton();
    JButton commitBtn = new JButton();
    JPanel addPanel = new JPanel();
    JPanel JPanel4 = new JPanel();
    JComboBox confPanelPortCmb = new JComboBox();
    JTextField vpiText = new JTextField();
    JLabel confPanelPortLbl = new JLabel();
    JLabel confPanelVpiLbl = new JLabel();
    JTextField vciText = new JTextField();
    JLabel confPanelVciLbl = new JLabel();
    JPanel JPanel5 = new JPanel();
    JButton confPanelOkBtn = new JButton();
    JButton confPanelCancelBtn = new JButton();
    JButton confPanelBatchBtn = new JButton();
    JPanel multiAddPanel = new JPanel();
    JPanel JPanel6 = new JPanel();
    JLabel batchPanelFromLbl = new JLabel();
    JComboBox batchPanelFromCmb = new JComboBox();
    JLabel batchPanelToLbl = new JLabel();
    JComboBox batchPanelToCmb = new JComboBox();
    JLabel batchPanelVpiLbl = new JLabel();
    JTextField batchPanelVpiFld = new JTextField();
    JComboBox batchPanelVpiCmb = new JComboBox();
    JLabel batchPanelVciLbl = new JLabel();
    JTextField batchPanelVciFld = new JTextField();
    JComboBox batchPanelVciCmb = new JComboBox();
    JPanel JPanel7 = new JPanel();
    JButton batchPanelOkBtn = new JButton();
    JButton batchPanelCancelBtn = new JButton();
    JButton batchPanelReturnBtn = new JButton();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JComboBox batchPanelPvcCmb = new JComboBox();
    JPanel jPanel1 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout3 = new BorderLayout();
    JTable confPanelPvcTable = new JTable();
    JLabel jLabel1 = new JLabel();
    JScrollPane JScrollPane1 = new JScrollPane();
    BorderLayout borderLayout4 = new BorderLayout();
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel confPanelPvcLbl = new JLabel();
    JComboBox confPanelVpiCmb = new JComboBox();
    JComboBox confPanelVciCmb = new JComboBox();
    JComboBox confPanelPvcCmb = new JComboBox();
    JComboBox eoaMUXCB = new JComboBox();
    JLabel batchPanelPvcLbl = new JLabel();
    BorderLayout borderLayout5 = new BorderLayout();
    /**
     * Created lazily at the start of jbInit when still null.
     */
    private ParameterObject po = null;
    /**
     * Both dialogs are null until jbInit builds them.
     */
    private JDialog configDlg = null;
    private JDialog actionDlg = null;
    Border border1;
    private ConfigResultPanel resultPanel;
    BorderLayout borderLayout6 = new BorderLayout();
    /**
     * The bar's range runs from 1, not 0, up to BAR_MAX_VALUE.
     */
    JProgressBar statusProgressBar = new JProgressBar(1, BAR_MAX_VALUE);
    JLabel batchPanelEncapLbl = new JLabel();
    JComboBox batMuxCB = new JComboBox();

    /**
     * The cVLAN and sVLAN spinners are bounded to 1..4095. The priority spinner below uses 0..7,
     * and the MAC limit spinner uses 0..16.
     */
    NumberJSpinner cvlanSP = new NumberJSpinner(1, 1, 4095, 1, "");
    JLabel jLabel2 = new JLabel();
    NumberJSpinner svlanSP = new NumberJSpinner(1, 1, 4095, 1, "");
    JLabel jLabel3 = new JLabel();
    NumberJSpinner prioritySP = new NumberJSpinner(0, 0, 7, 1, "");
    JLabel jLabel4 = new JLabel();
    NumberJSpinner eoaMACLSP = new NumberJSpinner(0, 0, 16, 1, "");
    JRadioButton eoaRB = new JRadioButton();
    JRadioButton ipoaRB = new JRadioButton();
    JRadioButton pppoaRB = new JRadioButton();
    JLabel jLabel5 = new JLabel();
    ButtonGroup bg = new ButtonGroup();
    CustomIPAddressField ipoaIPText = new CustomIPAddressField();
    JLabel jLabel6 = new JLabel();
    JTextField pppoaMACText = new JTextField();
    JLabel jLabel7 = new JLabel();
    MacAddressField ipoaMACText = new MacAddressField();
    JLabel jLabel8 = new JLabel();
    JComboBox vlanTagCB = new JComboBox();
    JLabel jLabel9 = new JLabel();
    /**
     * Builds the main panel, the single-add and batch-add panels and the PPPOA MAC panel, then
     * wires the listeners. Each add*Listener call registers one more listener, so running this
     * twice would fire every handler twice. The dialogs and the layout containers would also be
     * built again.
     */
    public void jbInit() {
        batEOARB.addActionListener(new PvcMgmt_batEOARB_actionAdapter(this));
        batIPOARB.addActionListener(new PvcMgmt_batIPOARB_actionAdapter(this));
        batPPPOARB.addActionListener(new PvcMgmt_batPPPOARB_actionAdapter(this));
        pppoaMACBtn.setText("Set PPPOA MAC");
        pppoaMACBtn.addActionListener(new PvcMgmt_pppoaMACBtn_actionAdapter(this));
        // The PPPOA MAC panel uses a BorderLayout: its field area goes in the centre and its
        // buttons go to the south.
        setPPPOAMACPanel.setLayout(borderLayout7);
        jPanel3.setPreferredSize(new Dimension(10, 49));
        OK_PPPOAMAC.setText("OK");
        OK_PPPOAMAC.addActionListener(new
                                      PvcMgmt_OK_PPPOAMAC_actionAdapter(this));
        Cancel_PPPOAMAC.setText("Cancel");
        Cancel_PPPOAMAC.addActionListener(new
                                          PvcMgmt_Cancel_PPPOAMAC_actionAdapter(this));
        // jPanel2 uses absolute positioning, so only the bounds set on setPPPOAMACText and
        // jLabel17 place them. A child with no bounds would have zero size and not show.
        jPanel2.setLayout(null);
        setPPPOAMACText.setBounds(new Rectangle(205, 100, 152, 24));
        jLabel17.setText("PPPOA MAC:");
        jLabel17.setBounds(new Rectangle(90, 104, 101, 17));
batBG.add(batEOARB);
        batBG.add(batIPOARB);
        batBG.add(batPPPOARB);
        bg.add(eoaRB);
        bg.add(ipoaRB);
        bg.add(pppoaRB);
        // A ParameterObject is created only when none exists, so one set before jbInit runs is
        // kept and not replaced.
        if (po == null) {
            po = new ParameterObject();
        }

	  // One bevel border instance is shared by jPanel2 and jPanel3. Swing borders can be shared
	  // between components.
	  border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(103, 101, 98),new Color(148, 145, 140));

      this.setLayout(borderLayout2);
        // Default values are applied before the VLAN tag combos get their items.
        setupDefaultValue();
       // JComboBox selects the first item added, so "True" is the starting VLAN tag value in both
       // the single and batch panels.
       vlanTagCB.addItem("True");
       vlanTagCB.setFont(new java.awt.Font("SansSerif", 0, 12));
       vlanTagCB.addItem("False");
       batVLANTagCB.addItem("True");
       batVLANTagCB.addItem("False");
       batVLANTagCB.setFont(new java.awt.Font("SansSerif", 0, 12));
       // The radio buttons were put in their ButtonGroups just above, so each doClick selects one
       // and clears the others. eoaRB gets its action listener only further down, so this click
       // changes only the selection. batEOARB's adapter was attached at the top of jbInit and runs
       // here.
       eoaRB.doClick();
       batEOARB.doClick();
       // The IPOA IP and MAC fields here and in the batch panel start read-only. The EOA option is
       // the one selected above.
       ipoaIPText.setEditable(false);
        ipoaMACText.setEditable(false);
        batIPOAIPText.setEditable(false);
        batIPOAMACText.setEditable(false);
        batchPanelVciFld.setBounds(new Rectangle(127, 157, 145, 28));
        batchPanelVciLbl.setBounds(new Rectangle(25, 163, 60, 16));
        batchPanelVpiFld.setBounds(new Rectangle(127, 116, 145, 28));
        batchPanelVpiLbl.setBounds(new Rectangle(25, 122, 60, 16));
        batMuxCB.setBounds(new Rectangle(166, 281, 106, 28));
        batchPanelEncapLbl.setBounds(new Rectangle(127, 287, 36, 16));
        batchPanelPvcCmb.setBounds(new Rectangle(127, 75, 145, 28));
        batchPanelPvcLbl.setBounds(new Rectangle(25, 81, 85, 16));
        batchPanelFromLbl.setBounds(new Rectangle(25, 40, 87, 16));
        batchPanelToLbl.setBounds(new Rectangle(312, 40, 35, 16));
        jLabel9.setText("Priority:");
        jLabel9.setBounds(new Rectangle(312, 246, 69, 16));
        batPrioritySP.setBounds(new Rectangle(387, 240, 145, 28));
        jLabel10.setText("cVLAN ID:");
        jLabel10.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel12.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel9.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel10.setBounds(new Rectangle(25, 205, 87, 16));
        jLabel11.setText("sVLAN ID:");
        jLabel11.setBounds(new Rectangle(312, 205, 67, 16));
        batCVLANSP.setBounds(new Rectangle(127, 199, 145, 28));
        batSVLANSP.setBounds(new Rectangle(387, 199, 145, 28));
        jLabel12.setText("VLAN tag:");
        jLabel12.setBounds(new Rectangle(25, 246, 81, 16));
        batVLANTagCB.setBounds(new Rectangle(127, 240, 145, 28));
        batEOARB.setText("EOA");
        batEOARB.setBounds(new Rectangle(25, 287, 93, 16));
        batIPOARB.setText("IPOA");
        batIPOARB.setFont(new java.awt.Font("SansSerif", 0, 12));
        batEOARB.setFont(new java.awt.Font("SansSerif", 0, 12));
        batIPOARB.setBounds(new Rectangle(25, 328, 91, 16));
        batPPPOARB.setText("PPPOA");
        batPPPOARB.setFont(new java.awt.Font("SansSerif", 0, 12));
        batPPPOARB.setBounds(new Rectangle(25, 369, 73, 16));
        jLabel13.setText("MAC Limit:");
        jLabel13.setBounds(new Rectangle(312, 287, 59, 16));
        batEOAMACLSP.setBounds(new Rectangle(387, 281, 145, 28));
        jLabel14.setText("IP:");
        jLabel14.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel13.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel15.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel14.setBounds(new Rectangle(127, 328, 29, 16));
        batIPOAIPText.setText("");
        batIPOAIPText.setBounds(new Rectangle(166, 322, 106, 28));
        jLabel15.setText("MAC:");
        jLabel15.setBounds(new Rectangle(312, 328, 40, 16));
        batIPOAMACText.setText("");
        batIPOAMACText.setFont(new java.awt.Font("SansSerif", 0, 12));
        batIPOAMACText.setBounds(new Rectangle(387, 322, 145, 28));
        // The PPPOA MAC fields are also read-only. Their text is not typed in either panel.
        batPPPOAMACText.setEditable(false);
        batPPPOAMACText.setText("");
        batPPPOAMACText.setFont(new java.awt.Font("SansSerif", 0, 12));
        batPPPOAMACText.setBounds(new Rectangle(166, 363, 106, 28));
        jLabel16.setText("MAC:");
        jLabel16.setBounds(new Rectangle(127, 369, 31, 16));
        jLabel16.setFont(new java.awt.Font("SansSerif", 0, 12));
        JTable1.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
jLabel5.setText("MAC limit:");
        jLabel5.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel5.setBounds(new Rectangle(299, 218, 57, 18));
        ipoaIPText.setText("");
        ipoaIPText.setFont(new java.awt.Font("SansSerif", 0, 12));
        ipoaIPText.setBounds(new Rectangle(154, 255, 109, 25));
        jLabel6.setText("IP:");
        jLabel6.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel6.setBounds(new Rectangle(117, 259, 34, 16));
        pppoaMACText.setEditable(false);
        pppoaMACText.setText("");
        pppoaMACText.setBounds(new Rectangle(154, 294, 109, 25));
        jLabel7.setText("MAC:");
        jLabel7.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel8.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel7.setBounds(new Rectangle(299, 259, 34, 16));
        ipoaMACText.setBounds(new Rectangle(360, 255, 166, 25));
        ipoaMACText.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel8.setText("MAC:");
        jLabel8.setBounds(new Rectangle(117, 298, 34, 16));
        svlanSP.setBounds(new Rectangle(360, 139, 166, 25));
        svlanSP.setFont(new java.awt.Font("SansSerif", 0, 12));
        vlanTagCB.setBounds(new Rectangle(97, 177, 166, 25));
        vlanTagCB.setFont(new java.awt.Font("SansSerif", 0, 12));
        eoaRB.addActionListener(new PvcMgmt_eoaRB_actionAdapter(this));
        eoaRB.setFont(new java.awt.Font("SansSerif", 0, 12));
        ipoaRB.addActionListener(new PvcMgmt_ipoaRB_actionAdapter(this));
        ipoaRB.setFont(new java.awt.Font("SansSerif", 0, 12));
        pppoaRB.addActionListener(new PvcMgmt_pppoaRB_actionAdapter(this));
        pppoaRB.setFont(new java.awt.Font("SansSerif", 0, 12));
        addBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        addBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        addBtn.setText("Add");
        addBtn.addKeyListener(new AMAPVCCfgScreen_addBtn_keyAdapter(this));
        addBtn.addActionListener(new AMAPVCCfgScreen_addBtn_actionAdapter(this));
        refreshBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        refreshBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new AMAPVCCfgScreen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new AMAPVCCfgScreen_refreshBtn_actionAdapter(this));
        delBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        delBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        delBtn.setText("Delete");
        delBtn.addKeyListener(new AMAPVCCfgScreen_delBtn_keyAdapter(this));
        delBtn.addActionListener(new AMAPVCCfgScreen_delBtn_actionAdapter(this));
        // Delete starts disabled because nothing is selected in the table yet. This class is a
        // ListSelectionListener, so selection handling decides when it is enabled.
        delBtn.setEnabled(false);
        commitBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        commitBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new AMAPVCCfgScreen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new AMAPVCCfgScreen_commitBtn_actionAdapter(this));
        addPanel.setMinimumSize(new Dimension(400, 300));
        addPanel.setPreferredSize(new Dimension(400, 300));
        confPanelPortCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelPortCmb.setBounds(new Rectangle(97, 21, 166, 25));
        confPanelPortCmb.addItemListener(new
            AMAPVCCfgScreen_confPanelPortCmb_itemAdapter(this));
        vpiText.setHorizontalAlignment(SwingConstants.LEFT);
        vpiText.setBounds(new Rectangle(97, 60, 166, 25));
        vpiText.addKeyListener(new PvcMgmt_confPanelVpiFld_keyAdapter(this));
        // VPI is checked both by the key adapter and when focus leaves the field. This catches a
        // value left by pasting or tabbing away without a key event that would trigger the check.
        vpiText.addFocusListener(new FocusListener(){
                public void focusLost(FocusEvent e){
                    confPanelVpiFld_focusLost(e);
                }
                public void focusGained(FocusEvent e){
                }
        });
        vpiText.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The tooltip shows the accepted VPI range, 0 to 255. The matching batch field uses the
        // same text.
        vpiText.setToolTipText("0..255");
        confPanelPortLbl.setHorizontalAlignment(SwingConstants.LEFT);
        confPanelPortLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelPortLbl.setForeground(Color.black);
        confPanelPortLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelPortLbl.setText("Port: ");
        confPanelPortLbl.setBounds(new Rectangle(29, 24, 62, 18));
        confPanelVpiLbl.setHorizontalAlignment(SwingConstants.LEFT);
        confPanelVpiLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelVpiLbl.setForeground(Color.black);
        confPanelVpiLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelVpiLbl.setText("VPI: ");
        confPanelVpiLbl.setBounds(new Rectangle(29, 63, 62, 18));
        vciText.setHorizontalAlignment(SwingConstants.LEFT);
        vciText.setBounds(new Rectangle(97, 100, 166, 25));
        vciText.addKeyListener(new PvcMgmt_confPanelVciFld_keyAdapter(this));
        // VCI gets the same pair of key and focus-loss checks as VPI.
        vciText.addFocusListener(new FocusListener(){
                public void focusLost(FocusEvent e){
                    confPanelVciFld_focusLost(e);
                }
                public void focusGained(FocusEvent e){
                }
        });
        vciText.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The VCI range starts at 1, not 0, unlike VPI.
        vciText.setToolTipText("1..65535");

        confPanelVciLbl.setHorizontalAlignment(SwingConstants.LEFT);
        confPanelVciLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        pppoaMACBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        OK_PPPOAMAC.setFont(new java.awt.Font("SansSerif", 0, 12));
        Cancel_PPPOAMAC.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelVciLbl.setForeground(Color.black);
        confPanelVciLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelVciLbl.setText("VCI: ");
        confPanelVciLbl.setBounds(new Rectangle(29, 103, 62, 18));
        confPanelEncapLbl.setHorizontalAlignment(SwingConstants.LEFT);
        confPanelEncapLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelEncapLbl.setForeground(Color.black);
        confPanelEncapLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelEncapLbl.setText("Mux:");
        confPanelEncapLbl.setBounds(new Rectangle(117, 218, 35, 18));
        confPanelOkBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelOkBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelOkBtn.setText("OK");
        confPanelOkBtn.addKeyListener(new
                                      AMAPVCCfgScreen_confPanelOkBtn_keyAdapter(this));
        confPanelOkBtn.addActionListener(new
                                         AMAPVCCfgScreen_confPanelOkBtn_actionAdapter(this));
        confPanelCancelBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelCancelBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelCancelBtn.setText("Cancel");
        confPanelCancelBtn.addKeyListener(new AMAPVCCfgScreen_confPanelCancelBtn_keyAdapter(this));
        confPanelCancelBtn.addActionListener(new AMAPVCCfgScreen_confPanelCancelBtn_actionAdapter(this));
        confPanelBatchBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelBatchBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        // ">>>" switches from single add to the batch panel. "<<<" on the batch panel goes back.
        confPanelBatchBtn.setText(">>>");
        confPanelBatchBtn.addKeyListener(new AMAPVCCfgScreen_confPanelBatchBtn_keyAdapter(this));
        confPanelBatchBtn.addActionListener(new AMAPVCCfgScreen_confPanelBatchBtn_actionAdapter(this));
        // The batch panel's preferred and maximum sizes are both 335x220, so layouts that respect
        // maximum size do not grow it.
        multiAddPanel.setMaximumSize(new Dimension(335, 220));
        multiAddPanel.setPreferredSize(new Dimension(335, 220));
        batchPanelFromLbl.setHorizontalAlignment(SwingConstants.LEFT);
        batchPanelFromLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelFromLbl.setForeground(Color.black);
        batchPanelFromLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        // The extra spaces in the label text help space "From:" away from "Port" on screen.
        batchPanelFromLbl.setText("Port    From:");
        batchPanelFromCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
        batMuxCB.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelEncapLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelToLbl.setHorizontalAlignment(SwingConstants.LEFT);
        batchPanelToLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelToLbl.setForeground(Color.black);
        batchPanelToLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelToLbl.setText("To:");
        batchPanelToCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelVpiLbl.setHorizontalAlignment(SwingConstants.LEFT);
        batchPanelVpiLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelVpiLbl.setForeground(Color.black);
        batchPanelVpiLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelVpiLbl.setText("VPI: ");
        batchPanelVpiFld.setHorizontalAlignment(SwingConstants.LEFT);
        batchPanelVpiFld.addKeyListener(new PvcMgmt_batchPanelVpiFld_keyAdapter(this));
// The batch VPI and VCI fields repeat the single-add checks: a key adapter plus a focus-loss
// handler.
batchPanelVpiFld.addFocusListener(new FocusListener(){
                public void focusLost(FocusEvent e){
                    batchPanelVpiFld_focusLost(e);
                }
                public void focusGained(FocusEvent e){
                }
        });

        batchPanelVpiFld.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelVpiFld.setToolTipText("0..255");
        batchPanelVpiCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelVciLbl.setHorizontalAlignment(SwingConstants.LEFT);
        batchPanelVciLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelVciLbl.setForeground(Color.black);
        batchPanelVciLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelVciLbl.setText("VCI: ");
        batchPanelVciFld.setHorizontalAlignment(SwingConstants.LEFT);
        batchPanelVciFld.addKeyListener(new PvcMgmt_batchPanelVciFld_keyAdapter(this));
batchPanelVciFld.addFocusListener(new FocusListener(){
                public void focusLost(FocusEvent e){
                    batchPanelVciFld_focusLost(e);
                }
                public void focusGained(FocusEvent e){
                }
        });

        batchPanelVciFld.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelVciFld.setToolTipText("1..65535");
        batchPanelVciCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelOkBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The OK button's preferred width of 73 is larger than its maximum of 51. FlowLayout uses
        // the preferred size, so 73x27 is what shows.
        batchPanelOkBtn.setMaximumSize(new Dimension(51, 25));
        batchPanelOkBtn.setMinimumSize(new Dimension(51, 25));
        batchPanelOkBtn.setPreferredSize(new Dimension(73, 27));
        batchPanelOkBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelOkBtn.setText("OK");
        batchPanelOkBtn.addKeyListener(new AMAPVCCfgScreen_batchPanelOkBtn_keyAdapter(this));
        batchPanelOkBtn.addActionListener(new AMAPVCCfgScreen_batchPanelOkBtn_actionAdapter(this));
        batchPanelCancelBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelCancelBtn.setMaximumSize(new Dimension(73, 25));
        batchPanelCancelBtn.setMinimumSize(new Dimension(73, 25));
        batchPanelCancelBtn.setPreferredSize(new Dimension(73, 27));
        batchPanelCancelBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelCancelBtn.setText("Cancel");
        batchPanelCancelBtn.addKeyListener(new AMAPVCCfgScreen_batchPanelCancelBtn_keyAdapter(this));
        batchPanelCancelBtn.addActionListener(new AMAPVCCfgScreen_batchPanelCancelBtn_actionAdapter(this));
        batchPanelReturnBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelReturnBtn.setMaximumSize(new Dimension(73, 25));
        batchPanelReturnBtn.setMinimumSize(new Dimension(73, 25));
        batchPanelReturnBtn.setPreferredSize(new Dimension(73, 27));
        batchPanelReturnBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelReturnBtn.setText("<<<");
        batchPanelReturnBtn.addKeyListener(new AMAPVCCfgScreen_batchPanelReturnBtn_keyAdapter(this));
        batchPanelReturnBtn.addActionListener(new AMAPVCCfgScreen_batchPanelReturnBtn_actionAdapter(this));

        JPanel1.setLayout(borderLayout1);
        batchPanelPvcLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchPanelPvcLbl.setText("PVC Number:");
        batchPanelPvcCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
        jPanel1.setLayout(borderLayout3);
        confPanelPvcLbl.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelPvcLbl.setText("Number:");
        confPanelPvcLbl.setBounds(new Rectangle(299, 24, 66, 18));
        confPanelVpiCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelVpiCmb.setBounds(new Rectangle(360, 60, 166, 25));
        confPanelVciCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelVciCmb.setBounds(new Rectangle(360, 100, 166, 25));
        eoaMUXCB.setFont(new java.awt.Font("SansSerif", 0, 12));
        eoaMUXCB.setBounds(new Rectangle(154, 215, 109, 25));
        confPanelPvcCmb.setFont(new java.awt.Font("SansSerif", 0, 12));
        confPanelPvcCmb.setBounds(new Rectangle(360, 21, 166, 25));
        this.setFont(new java.awt.Font("SansSerif", 0, 12));
        // FlowLayout centres the action buttons with 5-pixel gaps. Their order follows the add
        // calls: Refresh, Add, Delete, Commit, Set PPPOA MAC.
        JPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        batchPanelEncapLbl.setText("Mux: ");
        JPanel4.setPreferredSize(new Dimension(434, 330));
        jLabel1.setText("cVLAN ID:");
        jLabel1.setBounds(new Rectangle(29, 142, 62, 18));
        cvlanSP.setBounds(new Rectangle(97, 139, 166, 25));
        jLabel2.setText("sVLAN ID:");
        jLabel2.setBounds(new Rectangle(299, 142, 64, 18));
        jLabel3.setText("VLAN tag:");
        jLabel3.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel3.setBounds(new Rectangle(29, 181, 62, 16));
        prioritySP.setBounds(new Rectangle(360, 177, 166, 25));
        jLabel4.setText("Priority:");
        jLabel4.setFont(new java.awt.Font("SansSerif", 0, 12));
        setPPPOAMACText.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel17.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel2.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel11.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel1.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel4.setBounds(new Rectangle(299, 180, 58, 18));
        eoaMACLSP.setBounds(new Rectangle(360, 215, 166, 25));
        eoaRB.setText("EOA");
        eoaRB.setBounds(new Rectangle(29, 218, 62, 18));
        ipoaRB.setText("IPOA");
        ipoaRB.setBounds(new Rectangle(29, 258, 62, 18));
        pppoaRB.setText("PPPOA");
        pppoaRB.setBounds(new Rectangle(29, 297, 79, 18));
        JPanel2.add(refreshBtn);
        JPanel2.add(addBtn);
        JPanel2.add(delBtn);
        JPanel2.add(commitBtn);
        JPanel2.add(pppoaMACBtn);

        // The table area fills the centre of this panel, and the button row sits along the bottom.
        this.add(JPanel1, BorderLayout.CENTER);
        this.add(JPanel2, BorderLayout.SOUTH);

        addPanel.setLayout(borderLayout5);
        // JPanel4 has no layout manager, so the setBounds calls made earlier decide where its
        // children appear. The order of setBounds and add does not matter here.
        JPanel4.setLayout(null);
        // In the add panel the PVC table goes in the centre, the input fields above it and the
        // buttons below it.
        addPanel.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        // Adding to the viewport makes the table the scroll pane's view.
        jScrollPane1.getViewport().add(confPanelPvcTable);
        // The PVC table in the add dialog is disabled, so it only displays rows and the user
        // cannot edit or select them.
        confPanelPvcTable.setEnabled(false);
        addPanel.add(JPanel5, BorderLayout.SOUTH);
        addPanel.add(JPanel4, BorderLayout.NORTH);
        JPanel5.setLayout(flowLayout1);
        JPanel5.add(confPanelOkBtn);
        JPanel5.add(confPanelCancelBtn);
        JPanel5.add(confPanelBatchBtn);

        multiAddPanel.setLayout(borderLayout8);
        multiAddPanel.add(JPanel6, BorderLayout.CENTER);
        // JPanel6, the batch panel body, is also absolutely positioned. Every field added to it
        // needs explicit bounds.
        JPanel6.setLayout(null);
        batchPanelFromCmb.setBounds(new Rectangle(127, 34, 145, 28));
        batchPanelToCmb.setBounds(new Rectangle(387, 34, 145, 28));
        batchPanelVpiCmb.setBounds(new Rectangle(387, 116, 145, 28));
        batchPanelVciCmb.setBounds(new Rectangle(387, 157, 145, 28));
        multiAddPanel.add(JPanel7, BorderLayout.SOUTH);
        JPanel7.add(batchPanelOkBtn, null);
        JPanel7.add(batchPanelCancelBtn, null);
        JPanel7.add(batchPanelReturnBtn, null);
        // The layout is replaced after the buttons are added. Components already added stay in
        // place, and FlowLayout lays them out on the next validation.
        JPanel7.setLayout(flowLayout3);
        new JFrame("PVC Configuration").setIconImage(UIUtil.getFrameIcon());
        // configDlg is modal and has the frame found from this panel as its owner. Showing it
        // blocks input to that frame until it closes. The add panel is its only content.
        configDlg = new JDialog(UIUtil.getFrame(this), "", true);
        configDlg.setModal(true);
        configDlg.getContentPane().setLayout(borderLayout4);
        configDlg.getContentPane().add(addPanel, BorderLayout.CENTER);
        // actionDlg is not given a modality flag, so it is modeless. It holds the
        // ConfigResultPanel that receives configuration results.
        actionDlg = new JDialog(UIUtil.getFrame(this));
        actionDlg.getContentPane().setLayout(borderLayout6);
        resultPanel = new ConfigResultPanel();
        actionDlg.getContentPane().add(resultPanel, BorderLayout.CENTER);
        // The progress bar sits below the main table in JPanel1.
        JPanel1.add(statusProgressBar,BorderLayout.SOUTH);
        JPanel1.add(JScrollPane1, BorderLayout.CENTER);
        JScrollPane1.getViewport().add(JTable1);
        JPanel4.add(confPanelVpiLbl, null);
        JPanel4.add(confPanelVpiCmb, null);
        JPanel4.add(confPanelVciCmb, null);
        JPanel4.add(confPanelVciLbl, null);
        JPanel4.add(confPanelPvcLbl, null);
        JPanel4.add(confPanelPvcCmb, null);
        JPanel4.add(jLabel1);
        JPanel4.add(svlanSP);
        JPanel4.add(confPanelPortLbl, null);
        JPanel4.add(confPanelPortCmb, null);
        JPanel4.add(vpiText, null);
        JPanel4.add(cvlanSP);
        JPanel4.add(jLabel2);
        JPanel4.add(jLabel3);
        JPanel4.add(jLabel4);
        JPanel4.add(eoaRB);
        JPanel4.add(ipoaRB);
        JPanel4.add(pppoaRB);
        JPanel4.add(jLabel6);
        JPanel4.add(jLabel7);
        JPanel4.add(ipoaMACText);
        JPanel4.add(jLabel8);
        JPanel4.add(pppoaMACText);
        JPanel4.add(ipoaIPText);
        JPanel4.add(prioritySP);
        JPanel4.add(vciText, null);
        JPanel4.add(vlanTagCB);
        JPanel4.add(confPanelEncapLbl, null);
        JPanel4.add(eoaMACLSP);
        JPanel4.add(jLabel5);
        JPanel4.add(eoaMUXCB, null);
        JPanel6.add(batchPanelFromCmb, null);
        JPanel6.add(batchPanelFromLbl, null);
        JPanel6.add(batchPanelVpiLbl, null);
        JPanel6.add(batchPanelVciLbl, null);
        JPanel6.add(batchPanelVciCmb, null);
        JPanel6.add(batchPanelVpiCmb, null);
        JPanel6.add(batchPanelVciFld, null);
        JPanel6.add(batchPanelVpiFld, null);
        JPanel6.add(batchPanelPvcCmb, null);
        JPanel6.add(batchPanelToCmb, null);
        JPanel6.add(batchPanelToLbl, null);
        JPanel6.add(jLabel11);
        JPanel6.add(batCVLANSP);
        JPanel6.add(batSVLANSP);
        JPanel6.add(jLabel10);
        JPanel6.add(batPrioritySP);
        JPanel6.add(jLabel9);
        JPanel6.add(jLabel12);
        JPanel6.add(batVLANTagCB);
        JPanel6.add(batPPPOARB);
        JPanel6.add(batchPanelEncapLbl, null);
        JPanel6.add(batMuxCB, null);
        JPanel6.add(jLabel13);
        JPanel6.add(batEOAMACLSP);
        JPanel6.add(jLabel14);
        JPanel6.add(jLabel15);
        JPanel6.add(batIPOAMACText);
        JPanel6.add(batIPOAIPText);
        JPanel6.add(batPPPOAMACText);
        JPanel6.add(jLabel16);
        JPanel6.add(batIPOARB);
        JPanel6.add(batEOARB);
        JPanel6.add(batchPanelPvcLbl, null);
       // The PPPOA MAC panel is assembled here from jPanel2 (the text field and label) and jPanel3
       // (OK and Cancel). It is not added to this panel or to either dialog in this method.
       setPPPOAMACPanel.add(jPanel2, BorderLayout.CENTER);
       jPanel2.add(setPPPOAMACText);
       jPanel2.add(jLabel17);
       setPPPOAMACPanel.add(jPanel3, BorderLayout.SOUTH);
       jPanel3.add(OK_PPPOAMAC);
       jPanel3.add(Cancel_PPPOAMAC);
       // pack sizes actionDlg from its content before centerWindow runs, so centering uses the
       // real size. configDlg is not packed here.
       actionDlg.pack();
       UIUtil.centerWindow(actionDlg);
       jPanel2.setBorder(border1);
       jPanel3.setBorder(border1);
       // Parameters are initialized only after every component and dialog exists, so this step can
       // read and fill them.
       initializeParameters();
// The user storage API is fetched last. Until then the field stays null, as it was declared.
userStorageAPI = ClientAPIUtil.getUserStorageAPI();
}
}
