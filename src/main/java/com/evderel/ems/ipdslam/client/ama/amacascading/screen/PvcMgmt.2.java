package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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

/**
 * Swing panel for managing PVCs. It hosts a table of existing entries, buttons to refresh, add,
 * delete and commit, a modal dialog for adding one PVC with a batch form behind ">>>", and a
 * dialog that shows configuration results.
 */
public final class PvcMgmt extends JPanel implements CustomInterface , 
                                                     ListSelectionListener ,  
                                                     ParameterChangeListener,
                                                     PropertyChangeListener, ConfigResultListener
{
    private UserStorageAPI userStorageAPI = null;
    JPanel setPPPOAMACPanel = new JPanel();
    JPanel JPanel1 = new JPanel();
    JScrollPane JScrollPane1 = new JScrollPane();
    JTable JTable1 = new JTable();
    JPanel JPanel2 = new JPanel();
    JButton addBtn = new JButton();
    JButton refreshBtn = new JButton();
    JButton delBtn = new JButton();
    JButton commitBtn = new JButton();
    JPanel addPanel = new JPanel();
    JPanel JPanel4 = new JPanel();
    JComboBox confPanelPortCmb = new JComboBox<>();
    JTextField vpiText = new JTextField();
    JLabel confPanelPortLbl = new JLabel();
    JLabel confPanelVpiLbl = new JLabel();
    JTextField vciText = new JTextField();
    JLabel confPanelVciLbl = new JLabel();
    JLabel confPanelEncapLbl = new JLabel();
    JPanel JPanel5 = new JPanel();
    JButton confPanelOkBtn = new JButton();
    JButton confPanelCancelBtn = new JButton();
    JButton confPanelBatchBtn = new JButton();
    JPanel multiAddPanel = new JPanel();
    JPanel JPanel6 = new JPanel();
    JLabel batchPanelFromLbl = new JLabel();
    JComboBox batchPanelFromCmb = new JComboBox<>();
    JLabel batchPanelToLbl = new JLabel();
    JComboBox batchPanelToCmb = new JComboBox<>();
    JLabel batchPanelVpiLbl = new JLabel();
    JTextField batchPanelVpiFld = new JTextField();
    JComboBox batchPanelVpiCmb = new JComboBox<>();
    JLabel batchPanelVciLbl = new JLabel();
    JTextField batchPanelVciFld = new JTextField();
    JComboBox batchPanelVciCmb = new JComboBox<>();
    JPanel JPanel7 = new JPanel();
    JButton batchPanelOkBtn = new JButton();
    JButton batchPanelCancelBtn = new JButton();
    JButton batchPanelReturnBtn = new JButton();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JComboBox batchPanelPvcCmb = new JComboBox<>();
    JPanel jPanel1 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout3 = new BorderLayout();
    JTable confPanelPvcTable = new JTable();
    BorderLayout borderLayout4 = new BorderLayout();
    FlowLayout flowLayout1 = new FlowLayout();
    JLabel confPanelPvcLbl = new JLabel();
    JComboBox confPanelVpiCmb = new JComboBox<>();
    JComboBox confPanelVciCmb = new JComboBox<>();
    JComboBox confPanelPvcCmb = new JComboBox<>();
    JComboBox eoaMUXCB = new JComboBox<>();
    JLabel batchPanelPvcLbl = new JLabel();
    BorderLayout borderLayout5 = new BorderLayout();
    private ParameterObject po = null;
    private JDialog configDlg = null;
    private JDialog actionDlg = null;
    FlowLayout flowLayout3 = new FlowLayout();
    BorderLayout borderLayout8 = new BorderLayout();
    Border border1;
    private ConfigResultPanel resultPanel;
    BorderLayout borderLayout6 = new BorderLayout();
    /**
     * Vertical bar whose maximum is BAR_MAX_VALUE. Progress values fed to it must be scaled to
     * that maximum.
     */
    JProgressBar statusProgressBar = 
                new JProgressBar(JProgressBar.VERTICAL, BAR_MAX_VALUE);
    JLabel batchPanelEncapLbl = new JLabel();
    JComboBox batMuxCB = new JComboBox<>();
    JLabel jLabel1 = new JLabel();
    /**
     * The cVLAN spinner starts at 1 and is limited to 1..4095 in steps of 1, so 0 cannot be
     * entered here.
     */
    NumberJSpinner cvlanSP = new NumberJSpinner(1, 1, 4095, 1, "");
    JLabel jLabel2 = new JLabel();
    /**
     * The sVLAN spinner uses the same 1..4095 range as the cVLAN spinner.
     */
    NumberJSpinner svlanSP = new NumberJSpinner(1, 1, 4095, 1, "");
    JLabel jLabel3 = new JLabel();
    /**
     * Priority is limited to 0..7.
     */
    NumberJSpinner prioritySP = new NumberJSpinner(0, 0, 7, 1, "");
    JLabel jLabel4 = new JLabel();
    /**
     * The EOA MAC limit is limited to 0..16 and starts at 0.
     */
    NumberJSpinner eoaMACLSP = new NumberJSpinner(0, 0, 16, 1, "");
    JRadioButton eoaRB = new JRadioButton();
    JRadioButton ipoaRB = new JRadioButton();
    JRadioButton pppoaRB = new JRadioButton();
    ButtonGroup bg = new ButtonGroup();
    JLabel jLabel5 = new JLabel();
    CustomIPAddressField ipoaIPText = new CustomIPAddressField();
    JLabel jLabel6 = new JLabel();
    JTextField pppoaMACText = new JTextField();
    JLabel jLabel7 = new JLabel();
    MacAddressField ipoaMACText = new MacAddressField();
    JTextField setPPPOAMACText = new JTextField();
    JLabel jLabel8 = new JLabel();
    JComboBox vlanTagCB = new JComboBox<>();
    JLabel jLabel9 = new JLabel();

    // Wires the listeners, fonts, bounds and panel layout of the PVC management screen
    // and creates its dialogs.
    public void jbInit() 
    {       
        // This adapter is attached before batEOARB.doClick() further down, so that click runs the
        // batch EOA handler.
        batEOARB.addActionListener(new PvcMgmt_batEOARB_actionAdapter(this));
        
        batIPOARB.addActionListener(new PvcMgmt_batIPOARB_actionAdapter(this));
        
        batPPPOARB.addActionListener(new PvcMgmt_batPPPOARB_actionAdapter(this));	
        
        pppoaMACBtn.setText("Set PPPOA MAC");
        
        pppoaMACBtn.addActionListener(new PvcMgmt_pppoaMACBtn_actionAdapter(this));
        setPPPOAMACPanel.setLayout(borderLayout7);
        
        jPanel3.setPreferredSize(new Dimension(10, 49));
        OK_PPPOAMAC.setText("OK");
        
        OK_PPPOAMAC.addActionListener(new PvcMgmt_OK_PPPOAMAC_actionAdapter(this));
        Cancel_PPPOAMAC.setText("Cancel");
        
        Cancel_PPPOAMAC.addActionListener(new PvcMgmt_Cancel_PPPOAMAC_actionAdapter(this));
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
        
        // Keeps a ParameterObject that is already set and creates one only when none exists.
        // Calling this method a second time therefore does not drop earlier parameters.
        if(po == null)
            po = new ParameterObject();
        
        border1 = 
BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(103, 101, 98),new Color(148, 145, 140));
        this.setLayout(borderLayout2);
        
        // Runs before the VLAN tag items are added below. Anything it does to those combo boxes
        // happens while they are still empty.
        setupDefaultValue();  
        
        // "True" is added first. An empty JComboBox selects its first added item, so "True"
        // becomes the default VLAN tag and "False" must come second to keep that default.
        vlanTagCB.addItem("True");
        
        vlanTagCB.setFont(new Font("SansSerif", 0, 12));
        vlanTagCB.addItem("False");
        // The batch VLAN tag combo gets the same order, so it also defaults to "True".
        batVLANTagCB.addItem("True");
        batVLANTagCB.addItem("False");
        batVLANTagCB.setFont(new Font("SansSerif", 0, 12));
        
        // eoaRB's action adapter is attached only further down, so this click just selects EOA in
        // its button group and runs no handler. If the listener is moved above this line, the EOA
        // handler will run during initialisation.
        this.eoaRB.doClick();
        
        // batEOARB's adapter is already attached, so this click selects batch EOA and also runs
        // its handler.
        this.batEOARB.doClick();
        
        // These four lines run after the clicks above, so the IPOA IP and MAC fields end up
        // read-only whatever the click handlers set.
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
        jLabel10.setFont(new Font("SansSerif", 0, 12));
        jLabel12.setFont(new Font("SansSerif", 0, 12));
        jLabel9.setFont(new Font("SansSerif", 0, 12));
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
        batIPOARB.setFont(new Font("SansSerif", 0, 12));
        batEOARB.setFont(new Font("SansSerif", 0, 12));
        batIPOARB.setBounds(new Rectangle(25, 328, 91, 16));
        
        batPPPOARB.setText("PPPOA");
        batPPPOARB.setFont(new Font("SansSerif", 0, 12));
        batPPPOARB.setBounds(new Rectangle(25, 369, 73, 16));
        jLabel13.setText("MAC Limit:");
        jLabel13.setBounds(new Rectangle(312, 287, 59, 16));
        
        batEOAMACLSP.setBounds(new Rectangle(387, 281, 145, 28));
        
        jLabel14.setText("IP:");
        jLabel14.setFont(new Font("SansSerif", 0, 12));
        jLabel13.setFont(new Font("SansSerif", 0, 12));
        jLabel15.setFont(new Font("SansSerif", 0, 12));
        jLabel14.setBounds(new Rectangle(127, 328, 29, 16));
        
        batIPOAIPText.setText("");
        batIPOAIPText.setBounds(new Rectangle(166, 322, 106, 28));
        
        jLabel15.setText("MAC:");
        jLabel15.setBounds(new Rectangle(312, 328, 40, 16));
        
        batIPOAMACText.setText("");
        batIPOAMACText.setFont(new Font("SansSerif", 0, 12));
        batIPOAMACText.setBounds(new Rectangle(387, 322, 145, 28));
        
        batPPPOAMACText.setEditable(false);
        batPPPOAMACText.setText("");
        batPPPOAMACText.setFont(new Font("SansSerif", 0, 12));
        batPPPOAMACText.setBounds(new Rectangle(166, 363, 106, 28));
        
        jLabel16.setText("MAC:");
        jLabel16.setBounds(new Rectangle(127, 369, 31, 16));
        
        jLabel16.setFont(new Font("SansSerif", 0, 12));
        
        // When a column is resized, only the columns to its right shrink or grow to absorb the
        // change, so the table keeps its width.
        this.JTable1.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        jLabel5.setText("MAC limit:");
        jLabel5.setFont(new Font("SansSerif", 0, 12));
        jLabel5.setBounds(new Rectangle(299, 218, 57, 18));
        
        ipoaIPText.setText("");
        ipoaIPText.setFont(new Font("SansSerif", 0, 12));
        ipoaIPText.setBounds(new Rectangle(154, 255, 109, 25));
        
        jLabel6.setText("IP:");
        jLabel6.setFont(new Font("SansSerif", 0, 12));
        jLabel6.setBounds(new Rectangle(117, 259, 34, 16));
        
        pppoaMACText.setEditable(false);
        pppoaMACText.setText("");
        pppoaMACText.setBounds(new Rectangle(154, 294, 109, 25));
        jLabel7.setText("MAC:");
        jLabel7.setFont(new Font("SansSerif", 0, 12));
        jLabel8.setFont(new Font("SansSerif", 0, 12));
        
        jLabel7.setBounds(new Rectangle(299, 259, 34, 16));        
        
        ipoaMACText.setBounds(new Rectangle(360, 255, 166, 25));
        ipoaMACText.setFont(new Font("SansSerif", 0, 12));
        
        jLabel8.setText("MAC:");
        jLabel8.setBounds(new Rectangle(117, 298, 34, 16));
        
        svlanSP.setBounds(new Rectangle(360, 139, 166, 25));
        svlanSP.setFont(new Font("SansSerif", 0, 12));
        
        vlanTagCB.setBounds(new Rectangle(97, 177, 166, 25));
        vlanTagCB.setFont(new Font("SansSerif", 0, 12));
        
        eoaRB.addActionListener(new PvcMgmt_eoaRB_actionAdapter(this));
        eoaRB.setFont(new Font("SansSerif", 0, 12));
        
        ipoaRB.addActionListener(new PvcMgmt_ipoaRB_actionAdapter(this));
        ipoaRB.setFont(new Font("SansSerif", 0, 12));
        
        pppoaRB.addActionListener(new PvcMgmt_pppoaRB_actionAdapter(this));
        pppoaRB.setFont(new Font("SansSerif", 0, 12));
        addBtn.setFont(new Font("SansSerif", 0, 12));
        addBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        addBtn.setText("Add");
        addBtn.addKeyListener(new AMAPVCCfgScreen_addBtn_keyAdapter(this));
        addBtn.addActionListener(new AMAPVCCfgScreen_addBtn_actionAdapter(this));
        refreshBtn.setFont(new Font("SansSerif", 0, 12));
        refreshBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new AMAPVCCfgScreen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new AMAPVCCfgScreen_refreshBtn_actionAdapter(this));
        delBtn.setFont(new Font("SansSerif", 0, 12));
        delBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        delBtn.setText("Delete");
        delBtn.addKeyListener(new AMAPVCCfgScreen_delBtn_keyAdapter(this));
        delBtn.addActionListener(new AMAPVCCfgScreen_delBtn_actionAdapter(this));
        // Delete starts disabled, and nothing in this method enables it.
        delBtn.setEnabled(false);
        commitBtn.setFont(new Font("SansSerif", 0, 12));
        commitBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        commitBtn.setText("Commit");
        commitBtn.addKeyListener(new AMAPVCCfgScreen_commitBtn_keyAdapter(this));
        commitBtn.addActionListener(new AMAPVCCfgScreen_commitBtn_actionAdapter(this));
        addPanel.setMinimumSize(new Dimension(400,300));
        addPanel.setPreferredSize(new Dimension(400,300));
        confPanelPortCmb.setFont(new Font("SansSerif", 0, 12));
        confPanelPortCmb.setBounds(new Rectangle(97, 21, 166, 25));
        // The port combo's item listener also fires when its selection is changed in code, for
        // example when the first item is added to an empty combo. Any handler logic must tolerate
        // being called while the combo is being filled.
        confPanelPortCmb.addItemListener(new AMAPVCCfgScreen_confPanelPortCmb_itemAdapter(this));
        vpiText.setHorizontalAlignment(SwingConstants.LEFT);
        vpiText.setBounds(new Rectangle(97, 60, 166, 25));
        vpiText.addKeyListener(new PvcMgmt_confPanelVpiFld_keyAdapter(this));
        // Switches between typing a VPI and choosing one from confPanelVpiCmb. The two controls
        // share a position, so only one is visible and enabled at a time.
        vpiText.addFocusListener(new FocusListener() 
        {

            public void focusLost(FocusEvent e) 
            {
                // Only non-empty text makes the text field the active control. Leaving the field
                // empty keeps whichever control was visible before.
                if(vpiText.getText()!=null && !vpiText.getText().equals(""))        
                {
                    confPanelVpiCmb.setVisible(false);
                    confPanelVpiCmb.setEnabled(false);
                    vpiText.setVisible(true);
                    vpiText.setEnabled(true);                  
                }
            }

            public void focusGained(FocusEvent e) 
            {
                // While the batch button reads ">>>", entering the field wipes the old value and
                // brings the text field to the front. The label is used here as the mode flag, so
                // changing the button text breaks this check.
                if(confPanelBatchBtn.getLabel().equals(">>>"))
                {
                    // Passing null to setText leaves the field empty. It does not store a null
                    // value.
                    vpiText.setText(null);
                    vpiText.setVisible(true);
                    vpiText.setEnabled(true);
                    confPanelVpiCmb.setVisible(false);
                    confPanelVpiCmb.setEnabled(false);
                }
            }
        }
        );		
        vpiText.setFont(new Font("SansSerif", 0, 12));
        // The tooltip only shows the range; this code does not enforce it.
        vpiText.setToolTipText("0..255");		
        confPanelPortLbl.setHorizontalAlignment(SwingConstants.LEFT);
        confPanelPortLbl.setFont(new Font("SansSerif", 0, 12));
        confPanelPortLbl.setForeground(new Color(0, 0, 0));
        confPanelPortLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelPortLbl.setText("Port: ");
        confPanelPortLbl.setBounds(new Rectangle(29, 24, 62, 18));
        confPanelVpiLbl.setHorizontalAlignment(SwingConstants.LEFT);
        confPanelVpiLbl.setFont(new Font("SansSerif", 0, 12));
        confPanelVpiLbl.setForeground(new Color(0, 0, 0));
        confPanelVpiLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelVpiLbl.setText("VPI: ");
        confPanelVpiLbl.setBounds(new Rectangle(29, 63, 62, 18));
        vciText.setHorizontalAlignment(SwingConstants.LEFT);
        vciText.setBounds(new Rectangle(97, 100, 166, 25));
        vciText.addKeyListener(new PvcMgmt_confPanelVciFld_keyAdapter(this));
        // VCI version of the VPI focus logic above, switching between vciText and confPanelVciCmb.
        vciText.addFocusListener(new FocusListener() 
        {
            public void focusLost(FocusEvent e) 
            {
                if(vciText.getText()!=null && !vciText.getText().equals(""))        
                {
                    confPanelVciCmb.setVisible(false);
                    confPanelVciCmb.setEnabled(false);
                    vciText.setVisible(true);
                    vciText.setEnabled(true);    
                }
            }
            public void focusGained(FocusEvent e) 
            {
                // Uses the same ">>>" label test as the VPI field, so both fields clear together
                // in that mode.
                if(confPanelBatchBtn.getLabel().equals(">>>"))
                {
                    vciText.setText(null);
                    vciText.setVisible(true);
                    vciText.setEnabled(true);
                    confPanelVciCmb.setVisible(false);
                    confPanelVciCmb.setEnabled(false);
                }
            }	
        }
        );		
        vciText.setFont(new Font("SansSerif", 0, 12));
        
        // The range 1..65535 is advisory only; no check is made here.
        vciText.setToolTipText("1..65535");		
        confPanelVciLbl.setHorizontalAlignment(SwingConstants.LEFT);
        confPanelVciLbl.setFont(new Font("SansSerif", 0, 12));
        
        pppoaMACBtn.setFont(new Font("SansSerif", 0, 12));
        
        OK_PPPOAMAC.setFont(new Font("SansSerif", 0, 12));
        Cancel_PPPOAMAC.setFont(new Font("SansSerif", 0, 12));
        confPanelVciLbl.setForeground(new Color(0, 0, 0));
        confPanelVciLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelVciLbl.setText("VCI: ");
        confPanelVciLbl.setBounds(new Rectangle(29, 103, 62, 18));
        confPanelEncapLbl.setHorizontalAlignment(SwingConstants.LEFT);
        confPanelEncapLbl.setFont(new Font("SansSerif", 0, 12));
        confPanelEncapLbl.setForeground(new Color(0, 0, 0));
        confPanelEncapLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelEncapLbl.setText("Mux:");
        confPanelEncapLbl.setBounds(new Rectangle(117, 218, 35, 18));
        confPanelOkBtn.setFont(new Font("SansSerif", 0, 12));
        confPanelOkBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelOkBtn.setText("OK");
        confPanelOkBtn.addKeyListener(new AMAPVCCfgScreen_confPanelOkBtn_keyAdapter(this));
        confPanelOkBtn.addActionListener(new AMAPVCCfgScreen_confPanelOkBtn_actionAdapter(this));
        confPanelCancelBtn.setFont(new Font("SansSerif", 0, 12));
        confPanelCancelBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        confPanelCancelBtn.setText("Cancel");
        confPanelCancelBtn.addKeyListener(new AMAPVCCfgScreen_confPanelCancelBtn_keyAdapter(this));
        confPanelCancelBtn.addActionListener(new AMAPVCCfgScreen_confPanelCancelBtn_actionAdapter(this));
        confPanelBatchBtn.setFont(new Font("SansSerif", 0, 12));
        confPanelBatchBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        // This initial text is what the focus listeners compare against. Other code that relabels
        // this button changes how those listeners behave.
        confPanelBatchBtn.setText(">>>");
        confPanelBatchBtn.addKeyListener(new AMAPVCCfgScreen_confPanelBatchBtn_keyAdapter(this));
        confPanelBatchBtn.addActionListener(new AMAPVCCfgScreen_confPanelBatchBtn_actionAdapter(this));
        multiAddPanel.setMaximumSize(new Dimension(335,220));
        multiAddPanel.setPreferredSize(new Dimension(335,220));
        
        batchPanelFromLbl.setHorizontalAlignment(SwingConstants.LEFT);
        batchPanelFromLbl.setFont(new Font("SansSerif", 0, 12));
        batchPanelFromLbl.setForeground(new Color(0, 0, 0));
        batchPanelFromLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelFromLbl.setText("Port    From:");
        
        batchPanelFromCmb.setFont(new Font("SansSerif", 0, 12));
        
        batMuxCB.setFont(new Font("SansSerif", 0, 12));
        
        batchPanelEncapLbl.setFont(new Font("SansSerif", 0, 12));
        
        batchPanelToLbl.setHorizontalAlignment(SwingConstants.LEFT);
        batchPanelToLbl.setFont(new Font("SansSerif", 0, 12));
        batchPanelToLbl.setForeground(new Color(0, 0, 0));
        batchPanelToLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelToLbl.setText("To:");
        batchPanelToCmb.setFont(new Font("SansSerif", 0, 12));
        batchPanelVpiLbl.setHorizontalAlignment(SwingConstants.LEFT);
        batchPanelVpiLbl.setFont(new Font("SansSerif", 0, 12));
        batchPanelVpiLbl.setForeground(new Color(0, 0, 0));
        batchPanelVpiLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelVpiLbl.setText("VPI: ");
        batchPanelVpiFld.setHorizontalAlignment(SwingConstants.LEFT);
        batchPanelVpiFld.addKeyListener(new PvcMgmt_batchPanelVpiFld_keyAdapter(this));
        // Batch form counterpart of the VPI focus logic. It still tests confPanelBatchBtn's label,
        // not a control inside the batch panel.
        batchPanelVpiFld.addFocusListener(new FocusListener() 
        {
            public void focusLost(FocusEvent e) 
            {
                // Empty text leaves batchPanelVpiCmb in whatever state it had before.
                if(batchPanelVpiFld.getText()!=null && !batchPanelVpiFld.getText().equals(""))        
                {
                    batchPanelVpiCmb.setVisible(false);
                    batchPanelVpiCmb.setEnabled(false);
                    batchPanelVpiFld.setVisible(true);
                    batchPanelVpiFld.setEnabled(true);                  
                }
            }

            public void focusGained(FocusEvent e) 
            {
                if(confPanelBatchBtn.getLabel().equals(">>>"))
                {
                    batchPanelVpiFld.setText(null);
                    batchPanelVpiFld.setVisible(true);
                    batchPanelVpiFld.setEnabled(true);
                    batchPanelVpiCmb.setVisible(false);
                    batchPanelVpiCmb.setEnabled(false);
                }
            }

	
        }
        );	
        
        batchPanelVpiFld.setFont(new Font("SansSerif", 0, 12));
        batchPanelVpiFld.setToolTipText("0..255");		
        batchPanelVpiCmb.setFont(new Font("SansSerif", 0, 12));
        batchPanelVciLbl.setHorizontalAlignment(SwingConstants.LEFT);
        batchPanelVciLbl.setFont(new Font("SansSerif", 0, 12));
        batchPanelVciLbl.setForeground(new Color(0, 0, 0));
        batchPanelVciLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelVciLbl.setText("VCI: ");
        batchPanelVciFld.setHorizontalAlignment(SwingConstants.LEFT);
        
        batchPanelVciFld.addKeyListener(new PvcMgmt_batchPanelVciFld_keyAdapter(this));
        // Batch VCI counterpart of the same logic, keyed to the same ">>>" label.
        batchPanelVciFld.addFocusListener(new FocusListener() 
        {	
            public void focusLost(FocusEvent e) 
            {
                if(batchPanelVciFld.getText()!=null && !batchPanelVciFld.getText().equals(""))        
                {
                    batchPanelVciCmb.setVisible(false);
                    batchPanelVciCmb.setEnabled(false);
                    batchPanelVciFld.setVisible(true);
                    batchPanelVciFld.setEnabled(true);    
                }
            }

            public void focusGained(FocusEvent e) 
            {
            if(confPanelBatchBtn.getLabel().equals(">>>"))
            {
                batchPanelVciFld.setText(null);
                batchPanelVciFld.setVisible(true);
                batchPanelVciFld.setEnabled(true);
                batchPanelVciCmb.setVisible(false);
                batchPanelVciCmb.setEnabled(false);
            }
            }
	
	
        }
        );	
        
        batchPanelVciFld.setFont(new Font("SansSerif", 0, 12));
        batchPanelVciFld.setToolTipText("1..65535");			
        batchPanelVciCmb.setFont(new Font("SansSerif", 0, 12));
        batchPanelOkBtn.setFont(new Font("SansSerif", 0, 12));
        batchPanelOkBtn.setMaximumSize(new Dimension(51, 25));
        batchPanelOkBtn.setMinimumSize(new Dimension(51, 25));
        batchPanelOkBtn.setPreferredSize(new Dimension(73, 27));
        batchPanelOkBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelOkBtn.setText("OK");
        batchPanelOkBtn.addKeyListener(new AMAPVCCfgScreen_batchPanelOkBtn_keyAdapter(this));
        batchPanelOkBtn.addActionListener(new AMAPVCCfgScreen_batchPanelOkBtn_actionAdapter(this));
        batchPanelCancelBtn.setFont(new Font("SansSerif", 0, 12));
        batchPanelCancelBtn.setMaximumSize(new Dimension(73, 25));
        batchPanelCancelBtn.setMinimumSize(new Dimension(73, 25));
        batchPanelCancelBtn.setPreferredSize(new Dimension(73, 27));
        batchPanelCancelBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelCancelBtn.setText("Cancel");
        batchPanelCancelBtn.addKeyListener(new AMAPVCCfgScreen_batchPanelCancelBtn_keyAdapter(this));
        batchPanelCancelBtn.addActionListener(new AMAPVCCfgScreen_batchPanelCancelBtn_actionAdapter(this));
        batchPanelReturnBtn.setFont(new Font("SansSerif", 0, 12));
        batchPanelReturnBtn.setMaximumSize(new Dimension(73, 25));
        batchPanelReturnBtn.setMinimumSize(new Dimension(73, 25));
        batchPanelReturnBtn.setPreferredSize(new Dimension(73, 27));
        batchPanelReturnBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
        batchPanelReturnBtn.setText("<<<");
        batchPanelReturnBtn.addKeyListener(new AMAPVCCfgScreen_batchPanelReturnBtn_keyAdapter(this));
        batchPanelReturnBtn.addActionListener(new AMAPVCCfgScreen_batchPanelReturnBtn_actionAdapter(this));
        JPanel1.setLayout(borderLayout1);
        
        batchPanelPvcLbl.setFont(new Font("SansSerif", 0, 12));
        batchPanelPvcLbl.setText("PVC Number:");
        
        batchPanelPvcCmb.setFont(new Font("SansSerif", 0, 12));
        
        jPanel1.setLayout(borderLayout3);
        
        confPanelPvcLbl.setFont(new Font("SansSerif", 0, 12));
        confPanelPvcLbl.setText("Number:");
        confPanelPvcLbl.setBounds(new Rectangle(299, 24, 66, 18));
        
        confPanelVpiCmb.setFont(new Font("SansSerif", 0, 12));
        confPanelVpiCmb.setBounds(new Rectangle(360, 60, 166, 25));
        
        confPanelVciCmb.setFont(new Font("SansSerif", 0, 12));
        confPanelVciCmb.setBounds(new Rectangle(360, 100, 166, 25));
        
        eoaMUXCB.setFont(new Font("SansSerif", 0, 12));
        eoaMUXCB.setBounds(new Rectangle(154, 215, 109, 25));
        confPanelPvcCmb.setFont(new Font("SansSerif", 0, 12));
        confPanelPvcCmb.setBounds(new Rectangle(360, 21, 166, 25));
        this.setFont(new Font("SansSerif", 0, 12));
        // Centred flow with 5-pixel gaps. Buttons appear in the order they are added further down.
        this.JPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        batchPanelEncapLbl.setText("Mux: ");
        JPanel4.setPreferredSize(new Dimension(434, 330));
        jLabel1.setText("cVLAN ID:");
        jLabel1.setBounds(new Rectangle(29, 142, 62, 18));
        
        cvlanSP.setBounds(new Rectangle(97, 139, 166, 25));
        
        jLabel2.setText("sVLAN ID:");
        jLabel2.setBounds(new Rectangle(299, 142, 64, 18));
        jLabel3.setText("VLAN tag:");
        jLabel3.setFont(new Font("SansSerif", 0, 12));
        jLabel3.setBounds(new Rectangle(29, 181, 62, 16));
        
        prioritySP.setBounds(new Rectangle(360, 177, 166, 25));
        
        jLabel4.setText("Priority:");
        jLabel4.setFont(new Font("SansSerif", 0, 12));
        setPPPOAMACText.setFont(new Font("SansSerif", 0, 12));
        jLabel17.setFont(new Font("SansSerif", 0, 12));
        jLabel2.setFont(new Font("SansSerif", 0, 12));
        jLabel11.setFont(new Font("SansSerif", 0, 12));
        jLabel1.setFont(new Font("SansSerif", 0, 12));
        jLabel4.setBounds(new Rectangle(299, 180, 58, 18));
        
        eoaMACLSP.setBounds(new Rectangle(360, 215, 166, 25));
        
        eoaRB.setText("EOA");
        eoaRB.setBounds(new Rectangle(29, 218, 62, 18));
        ipoaRB.setText("IPOA");
        ipoaRB.setBounds(new Rectangle(29, 258, 62, 18));
        pppoaRB.setText("PPPOA");
        pppoaRB.setBounds(new Rectangle(29, 297, 79, 18));
        // The order of these adds fixes the left-to-right button order: Refresh, Add, Delete,
        // Commit, Set PPPOA MAC.
        this.JPanel2.add(this.refreshBtn);
        this.JPanel2.add(this.addBtn);
        this.JPanel2.add(this.delBtn);
        this.JPanel2.add(this.commitBtn);
        this.JPanel2.add(this.pppoaMACBtn);
        this.add(this.JPanel1, BorderLayout.CENTER);
        this.add(this.JPanel2, BorderLayout.SOUTH);
        addPanel.setLayout(borderLayout5);
        // With a null layout, each child is drawn only at its explicit bounds. Every component
        // added to JPanel4 needs setBounds, otherwise it has zero size and does not appear.
        JPanel4.setLayout(null);
        addPanel.add(jPanel1,  "Center");
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(confPanelPvcTable);
        // The table inside the add dialog is disabled, so it only displays entries and cannot be
        // edited or selected.
        confPanelPvcTable.setEnabled(false);
        addPanel.add(JPanel5, BorderLayout.SOUTH);
        addPanel.add(JPanel4,  "North");
        JPanel5.setLayout(flowLayout1);
        JPanel5.add(confPanelOkBtn);
        JPanel5.add(confPanelCancelBtn);
        JPanel5.add(confPanelBatchBtn);
        multiAddPanel.setLayout(borderLayout8);
        multiAddPanel.add(JPanel6,  "Center");
        // JPanel6 also uses absolute positioning. The batch combos get their bounds here because
        // they have none earlier.
        JPanel6.setLayout(null);
        batchPanelFromCmb.setBounds(new Rectangle(127, 34, 145, 28));
        batchPanelToCmb.setBounds(new Rectangle(387, 34, 145, 28));
        batchPanelVpiCmb.setBounds(new Rectangle(387, 116, 145, 28));
        batchPanelVciCmb.setBounds(new Rectangle(387, 157, 145, 28));
        multiAddPanel.add(JPanel7,  "South");
        JPanel7.add(batchPanelOkBtn, null);
        JPanel7.add(batchPanelCancelBtn, null);
        JPanel7.add(batchPanelReturnBtn, null);
        // The layout is set after the buttons are added. FlowLayout keeps no constraints, so the
        // buttons are still laid out.
        JPanel7.setLayout(flowLayout3);
        
        JFrame configFrame = new JFrame("PVC Configuration");
        configFrame.setIconImage(UIUtil.getFrameIcon());		
        // Modal dialog owned by the frame that contains this panel. Making it visible blocks the
        // caller until it is closed.
        configDlg  = new JDialog(UIUtil.getFrame(this), "",true);
        // The dialog is already modal from its constructor; this line repeats that setting.
        configDlg.setModal(true);
        configDlg.getContentPane().setLayout(borderLayout4);
        // addPanel goes into the dialog's content pane here. It is not part of this panel's own
        // layout.
        configDlg.getContentPane().add(addPanel,  "Center");
        
        // Non-modal dialog for configuration results, so the main screen stays usable while
        // results arrive.
        actionDlg  = new JDialog(UIUtil.getFrame(this));
        actionDlg.getContentPane().setLayout(borderLayout6);
        resultPanel = new ConfigResultPanel();
        actionDlg.getContentPane().add(resultPanel,  "Center");
        // The progress bar sits at the bottom of JPanel1, under the main table.
        this.JPanel1.add(statusProgressBar, BorderLayout.SOUTH);	
        this.JPanel1.add(JScrollPane1, BorderLayout.CENTER);
        // The table is added to the scroll pane's viewport so it scrolls and shows its header.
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
        // The Set PPPOA MAC form gets the same centre/south split: a null-layout field area above
        // an OK/Cancel row.
        setPPPOAMACPanel.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(setPPPOAMACText);
        jPanel2.add(jLabel17);
        setPPPOAMACPanel.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(OK_PPPOAMAC);
        jPanel3.add(Cancel_PPPOAMAC);
        // pack must run before centerWindow, because centring uses the packed size. Centring an
        // unpacked dialog places it by a zero size.
        this.actionDlg.pack();
 UIUtil.centerWindow(this.actionDlg);

        // jPanel2 and jPanel3 share the same border1 instance, so border1 has to be created before
        // this point.
        this.jPanel2.setBorder(this.border1);
        this.jPanel3.setBorder(this.border1);
        // Runs after every widget exists and is laid out, so parameter setup can read or fill any
        // of them.
        initializeParameters();
        // The user storage API is fetched last. Code that runs during initialisation will still
        // see it as null.
        userStorageAPI = ClientAPIUtil.getUserStorageAPI();	
    }
}
