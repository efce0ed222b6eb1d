/*
 * Swing panel that lists the SHDSL line profiles and PM threshold profiles held on a device,
 * reading them with SNMP table walks and creating, changing or deleting them with SNMP sets. Each
 * of the two tabs has its own table, edit dialog and column OID list, and the field panel records
 * which tab a reload acts on. startQueryThread runs run() on a fresh thread, which clears and
 * refills only that tab's table. Add, Modify and Delete send sets through miniDslamUtil, whose
 * outcome comes back to setResult; setResult re-enables the buttons, reports errors and starts
 * another reload. customInit must run after construction to create the edit dialogs and start the
 * first load, and destroy stops the thread and releases the SNMP helper.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.AdminStatusCellRenderer;
import com.evderel.ems.ipdslam.client.am.amcommon.util.RemoveListener;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTableModel;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.SHDSLLineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.SHDSLPMProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;

public class SHDSLProfileList_Screen extends JPanel implements CustomInterface, Runnable ,ConfigResultListener{

    /**
     * Properties last passed to setProperties; besides filling po, they supply the default header
     * lines that exportBtn_actionPerformed adds to an export.
     */
    Properties props = null;
    /**
     * User storage used only by the template methods: deleteOldTemplate0/1 remove stored templates
     * and addNewTemplate0/1 add one per device row, each keyed by its profile name.
     */
    private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
    /**
     * Filled from the properties in setProperties; this same instance is handed to the SNMP helper
     * in customInit and to the commit dialog in commitBtn_actionPerformed.
     */
    private ParameterObject po = new ParameterObject();

    private Applet applet = null;

    /**
     * SNMP helper created in jbInit with this panel registered as its ConfigResultListener; every
     * query and set in this class goes through it, and destroy releases it.
     */
    private SNMPUtil miniDslamUtil = null;

    /**
     * Thread running run() for the latest reload; startQueryThread replaces this reference without
     * stopping or waiting for an earlier thread.
     */
    private Thread queryThread = null;
    /**
     * Set by stopQueryThread and cleared by startQueryThread; run reads it only once, before the
     * query starts, so a query already under way still completes.
     */
    boolean isThreadStop = false;

    ImageIcon enable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Enable.png");
    ImageIcon disable = new ImageIcon(IPDSLAMConstants.dir + "/icons/Disable.png");

    /**
     * Values of actionType; the OK buttons of both edit dialogs dispatch on them to add0/add1 or
     * modify0/modify1.
     */
    public static final int ADD = 1;
    public static final int MODIFY = 2;

    /**
     * Set by addBtn_actionPerformed and modifyBtn_actionPerformed just before a dialog opens; the
     * Detail button leaves it unchanged but hides OK, so it is never read in that mode.
     */
    private int actionType = ADD;

    /**
     * Outcome flag for Save All as Template: cleared in templateBtn_actionPerformed, set by
     * addNewTemplate0/1 on a query error or any exception, then read to choose the final message.
     */
    private boolean templateSaveFailed = false;

    /**
     * Marks a pending delete: delete0 and delete1 set it to "DELETE PROFILE" just before their
     * set, and setResult clears it and shows the success message only for that result.
     */
    private String CONFIG_ACTION = "";

    /**
     * Tab a reload acts on, 0 for the Line tab and 1 for the PM Threshold tab; updated in
     * jTabbedPane1_stateChanged and read by clearScreen and run.
     */
    private int panel = 0;

    /**
     * Headers of the Line table; index 4 is the Status column that jbInit gives the admin status
     * renderer and refreshtable0 fills with Enable or Disable.
     */
    String columnName1[] = {"Profile Name", "Operation Mode", "MaxRate / MinRate", "Tx Mode","Status"};
    /**
     * Headers of the PM table; the fourth column packs five thresholds into one string that
     * refreshtable1 builds in the order the header names.
     */
    String columnName2[] = {"Profile Name", "CO Min SNR Margin", "CO Max Loop Attn","CO 15Min ES / SES / UAS / LOSWS / CRC", "Status"};

    /**
     * Modal edit dialogs created in customInit; they stay null until then, so Add, Modify and
     * Detail depend on customInit having run.
     */
    JDialog profileDlg0 = null;
    JDialog profileDlg1 = null;

    /**
     * One edit panel per tab, reused for add, modify and detail; every open calls initValue before
     * any field is filled.
     */
    SHDSLLineProfile profilePanel0 = new SHDSLLineProfile();
    SHDSLPMThresholdProfile profilePanel1 = new SHDSLPMThresholdProfile();

    /**
     * Holds the model created by the last initTable call, which in jbInit is the model of jTable2.
     */
    SortTableModel sortTableModel = null;

    /**
     * Column OIDs walked by refreshtable0; in each returned row, binding k belongs to the column
     * ending in k+2, so table[i][14] is the column ending in .16 and table[i][0] carries the
     * profile name in its index.
     */
    private String[] queryOIDList1 = {
      ".1.3.6.1.2.1.10.48.1.10.1.2",
      ".1.3.6.1.2.1.10.48.1.10.1.3",
      ".1.3.6.1.2.1.10.48.1.10.1.4",
      ".1.3.6.1.2.1.10.48.1.10.1.5",
      ".1.3.6.1.2.1.10.48.1.10.1.6",
      ".1.3.6.1.2.1.10.48.1.10.1.7",
      ".1.3.6.1.2.1.10.48.1.10.1.8",
      ".1.3.6.1.2.1.10.48.1.10.1.9",
      ".1.3.6.1.2.1.10.48.1.10.1.10",
      ".1.3.6.1.2.1.10.48.1.10.1.11",
      ".1.3.6.1.2.1.10.48.1.10.1.12",
      ".1.3.6.1.2.1.10.48.1.10.1.13",
      ".1.3.6.1.2.1.10.48.1.10.1.14",
      ".1.3.6.1.2.1.10.48.1.10.1.15",
      ".1.3.6.1.2.1.10.48.1.10.1.16"
    };

    /**
     * Column OIDs walked by refreshtable1, again with binding k belonging to the column ending in
     * k+2; the eight columns are the same eight that add1 and modify1 write.
     */
    private String[] queryOIDList2 = {
      ".1.3.6.1.2.1.10.48.1.11.1.2",
      ".1.3.6.1.2.1.10.48.1.11.1.3",
      ".1.3.6.1.2.1.10.48.1.11.1.4",
      ".1.3.6.1.2.1.10.48.1.11.1.5",
      ".1.3.6.1.2.1.10.48.1.11.1.6",
      ".1.3.6.1.2.1.10.48.1.11.1.7",
      ".1.3.6.1.2.1.10.48.1.11.1.8",
      ".1.3.6.1.2.1.10.48.1.11.1.9"
    };

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border2 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    JButton exportBtn = new JButton();
    JButton commitBtn = new JButton();
    JButton templateBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton detailBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton addBtn = new JButton();
    JButton refreshBtn = new JButton();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JScrollPane jScrollPane2 = new JScrollPane();
    /**
     * jTable1 shows Line profiles on the first tab and jTable2 PM Threshold profiles on the
     * second; both get read-only SHDSLProfileTableModel instances from initTable.
     */
    SortTable jTable1 = new SortTable();
    SortTable jTable2 = new SortTable();

    /**
     * Builds the whole UI through jbInit; an exception there is only printed. The applet may be
     * null, as the no-argument constructor passes.
     */
    public SHDSLProfileList_Screen(Applet applet){
        this.applet = applet;
        try{
            jbInit();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Delegates with a null applet; main uses this form.
     */
    public SHDSLProfileList_Screen(){
        this(null);
    }

    /**
     * Lays out the button bar and the two tabs, wires listeners, installs the table models and
     * renderers, and creates the SNMP helper last. The edit dialogs are not created here;
     * customInit does that.
     */
    private void jbInit() throws Exception{
        this.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        jPanel1.setBorder(border2);
        jPanel1.setLayout(borderLayout2);
        exportBtn.setText("Export");
        exportBtn.addActionListener(new SHDSLProfileList_Screen_exportBtn_actionAdapter(this));
        commitBtn.setText("Commit");
        commitBtn.addActionListener(new SHDSLProfileList_Screen_commitBtn_actionAdapter(this));
        templateBtn.setText("Save All as Template");
        templateBtn.addActionListener(new SHDSLProfileList_Screen_templateBtn_actionAdapter(this));
        deleteBtn.setText("Delete");
        deleteBtn.addKeyListener(new SHDSLProfileList_Screen_deleteBtn_keyAdapter(this));
        deleteBtn.addActionListener(new SHDSLProfileList_Screen_deleteBtn_actionAdapter(this));
        detailBtn.setText("Detail");
        detailBtn.addKeyListener(new SHDSLProfileList_Screen_detailBtn_keyAdapter(this));
        detailBtn.addActionListener(new SHDSLProfileList_Screen_detailBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new SHDSLProfileList_Screen_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new SHDSLProfileList_Screen_modifyBtn_actionAdapter(this));
        addBtn.setText("Add");
        addBtn.addKeyListener(new SHDSLProfileList_Screen_addBtn_keyAdapter(this));
        addBtn.addActionListener(new SHDSLProfileList_Screen_addBtn_actionAdapter(this));
        refreshBtn.setText("Rrefresh");
        refreshBtn.addKeyListener(new SHDSLProfileList_Screen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new SHDSLProfileList_Screen_refreshBtn_actionAdapter(this));
        jPanel3.setLayout(borderLayout3);
        jPanel4.setLayout(borderLayout4);
        jTable1.addMouseListener(new SHDSLProfileList_Screen_jTable1_mouseAdapter(this));
        jTable2.addMouseListener(new SHDSLProfileList_Screen_jTable2_mouseAdapter(this));
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(refreshBtn);
        jPanel2.add(addBtn);
        jPanel2.add(modifyBtn);
        jPanel2.add(deleteBtn);
        jPanel2.add(detailBtn);
        jPanel2.add(templateBtn);
        jPanel2.add(commitBtn);
        jPanel2.add(exportBtn);
        jPanel1.add(jTabbedPane1, BorderLayout.CENTER);
        jTabbedPane1.add(jPanel3, "Line");
        jTabbedPane1.add(jPanel4, "PM Threshold");
        jPanel4.add(jScrollPane2, BorderLayout.CENTER);
        jScrollPane2.getViewport().add(jTable2);
        jPanel3.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);

        // Both edit dialogs route OK through actionType, so one dialog serves both add and modify;
        // any other actionType value makes OK do nothing.
        profilePanel0.okBtn.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                if(actionType == ADD)
                    add0();
                else if(actionType == MODIFY)
                    modify0();
            }
        });

        profilePanel1.okBtn.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                if(actionType == ADD)
                    add1();
                else if(actionType == MODIFY)
                    modify1();
            }
        });

        // Cancel (or Close in detail mode) only hides the dialog; the panel keeps its values until
        // initValue runs on the next open.
        profilePanel0.cancelBtn.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                profileDlg0.setVisible(false);
            }
        });

        profilePanel1.cancelBtn.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                profileDlg1.setVisible(false);
            }
        });

        // initTable must run before the renderer loops below, since those loops take their bound
        // from the column count of the newly installed model.
        initTable(jTable1, columnName1);
        initTable(jTable2, columnName2);

        // Column 4 is Status in both tables; it gets AdminStatusCellRenderer and every other
        // column the multi-colour renderer.
        for(int i = 0; i < jTable1.getColumnCount(); i++){
            if (i==4)
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            else
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        }

        for(int i = 0; i < jTable2.getColumnCount(); i++){
            if (i==4)
                jTable2.getColumnModel().getColumn(i).setCellRenderer(new AdminStatusCellRenderer());
            else
                jTable2.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        }

        // Detail, Delete and Modify act on the selected row, so they start disabled and are
        // enabled by the table mouse handlers once a row is selected.
        detailBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);

        // A tab change reloads the newly selected table.
        jTabbedPane1.addChangeListener(new SHDSLProfileList_Screen_jTabbedPane1_changeAdapter(this));
        UIUtil.setAllComponentFont(this);
        // The helper is built last and this panel registered as its ConfigResultListener, so every
        // set made later reports back through setResult.
        miniDslamUtil = new SNMPUtil(applet);
        SNMPUtil.setDebug(IPDSLAMConstants.debug);
        miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Validates the Line dialog fields, builds eleven column values for the new profile and sends
     * them as one multi-value set indexed by the profile name. The dialog is hidden whether or not
     * the send throws; the outcome arrives later in setResult.
     */
    public void add0(){
        // At most 60 rows are allowed; the count is taken from the rows currently shown in
        // jTable1, so it reflects the last reload.
        if (jTable1.getRowCount() >= 60){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
                                          "Failed to add Line Profile. Maybe there are too many Line Profiles in system.",
                                          "SHDSL Profile", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }

        // Control xdsl profile name's length --begin--
        if (profilePanel0.jTextField1.getText().equals("")){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "Data is blank!", "SHDSL Profile",
                                          JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        if (profilePanel0.jTextField1.getText().length() > 32){
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "Line Profile name is too long! Its proper length must be no more than 32.",
                                          "Invalid Line Profile name",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        // Control xdsl profile name's length --end--

        // Control xdsl profile name --begin--
        if (jTable1.getRowCount()>0){
            // Compares the new name with exact, case-sensitive equality against column 0 of every
            // displayed row.
            for(int i = 0;i<jTable1.getRowCount();i++){
                if (profilePanel0.jTextField1.getText().equals(jTable1.getValueAt(i,0).toString())){
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel0), "The name has existed!", "SHDSL Profile",
                                                  JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
                    return;
                }
            }
        }
        // Control xdsl profile name --end--

        if(!profilePanel0.jCheckBox1.isSelected() && !profilePanel0.jCheckBox2.isSelected() && !profilePanel0.jCheckBox3.isSelected() &&  !profilePanel0.jCheckBox4.isSelected()){
            // With no SNR margin box ticked the used-margin bitmap would be 0, so the dialog jumps
            // to its second inner tab and the add is refused.
            profilePanel0.jTabbedPane1.setSelectedIndex(1);
            showMessage("At least one imte of SNR margins should be selected!");
            return;
        }

        // When jRadioButton2 is selected jSpinner2 must be strictly above jSpinner1, so 2048 and
        // 2048 are refused; with the other rate option the spinners are not compared.
        if(profilePanel0.jRadioButton2.isSelected() && Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) >= Integer.parseInt(profilePanel0.jSpinner2.getValue().toString())){
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            showMessage("Maximum value should be greater than Minimum value!");
            return;
        }

        // All buttons stay disabled until setResult or the next run re-enables them.
        this.setBusyCursor();
        this.setBtnState(false);
        String profileName = profilePanel0.jTextField1.getText();
        // Each OID is a column OID followed by the name converted by SNMPUtil.strToOid, so all
        // eleven values address the same row; oids[k] pairs with setSnmpVar[k] below, so both
        // orders must change together.
        String[] oids = new String[]{
                ".1.3.6.1.2.1.10.48.1.10.1.3." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.4." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.5." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.6." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.9." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.10." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.11." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.12." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.13." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.15." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.16." + SNMPUtil.strToOid(profileName)
        };

        // Only jRadioButton3 (1) or jRadioButton4 (2) change the mode; with neither selected it
        // stays 1. It is written to the column ending in .5, which refreshdlg0 reads back into
        // these buttons.
        int operationMode = 1;
        if(profilePanel0.jRadioButton3.isSelected())
            operationMode = 1;
        else if(profilePanel0.jRadioButton4.isSelected())
            operationMode = 2;

        // jRadioButton9 gives 1 and jRadioButton8 gives 2; the value goes to the column ending in
        // .15, the one refreshdlg0 reads back into these buttons.
        int rateMode = 1;
        if(profilePanel0.jRadioButton9.isSelected())
            rateMode = 1;
        else if(profilePanel0.jRadioButton8.isSelected())
            rateMode = 2;

        String transmissionMode ="";
        int usedMarginBits = 0;

        // The transmission mode is a hex byte with a trailing colon, the form ProfileListBitmap is
        // given here; with none of the three buttons selected it stays empty. The first bytes
        // 0x80, 0x40 and 0xC0 are what refreshtable0 and refreshdlg0 compare against.
        if(profilePanel0.jRadioButton5.isSelected())
            transmissionMode = "80:";
        else if(profilePanel0.jRadioButton6.isSelected())
            transmissionMode = "40:";
        else if(profilePanel0.jRadioButton7.isSelected())
            transmissionMode = "C0:";

        // Each ticked SNR margin box adds its own bit: jCheckBox1 32, jCheckBox2 16, jCheckBox3
        // 128, jCheckBox4 64. For example boxes 1 and 3 give 160, which toHexString turns into
        // "a0", sent as "a0:"; refreshdlg0 decodes the same weights.
        if(profilePanel0.jCheckBox1.isSelected())
            usedMarginBits = usedMarginBits+32;
        if(profilePanel0.jCheckBox2.isSelected())
            usedMarginBits = usedMarginBits+16;
        if(profilePanel0.jCheckBox3.isSelected())
            usedMarginBits = usedMarginBits+128;
        if(profilePanel0.jCheckBox4.isSelected())
            usedMarginBits = usedMarginBits+64;

        // The rates are multiplied by 1000 before sending, so a spinner value of 2048 is written
        // as 2048000; refreshtable0 and refreshdlg0 divide by 1000 again.
        SnmpVar[] setSnmpVar = new SnmpVar[11];
        setSnmpVar[0] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().toString())*1000);
        setSnmpVar[1] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner2.getValue().toString())*1000);
        setSnmpVar[2] = new SnmpInt(operationMode);
        setSnmpVar[3] = new ProfileListBitmap(transmissionMode);
        setSnmpVar[4] = new SnmpInt(Integer.parseInt(profilePanel0.jSpinner5.getValue().toString()));
        setSnmpVar[5] = new SnmpInt(Integer.parseInt(profilePanel0.jSpinner6.getValue().toString()));
        setSnmpVar[6] = new SnmpInt(Integer.parseInt(profilePanel0.jSpinner3.getValue().toString()));
        setSnmpVar[7] = new SnmpInt(Integer.parseInt(profilePanel0.jSpinner4.getValue().toString()));
        setSnmpVar[8] = new ProfileListBitmap(Integer.toHexString(usedMarginBits)+":");
        setSnmpVar[9] = new SnmpInt(rateMode);
        // The last value goes to the column ending in .16, which refreshtable0 shows as Enable
        // when it is 1 and delete0 later sets to 6.
        setSnmpVar[10] = new SnmpInt(1);

        // An exception here only restores the cursor; the buttons stay disabled until setResult or
        // the next run re-enables them.
        try{
        	miniDslamUtil.setValues(oids, setSnmpVar, SNMPUtil.SET_MULTIPLE_VALUE,"SHDSL Line Profile Add");
        }catch(Exception exp){
            setNormalCursor();
        }
        profileDlg0.setVisible(false);
    }

    /**
     * Same value building and set as add0 for an existing row. The row limit, blank, length and
     * duplicate name checks are left out because modifyBtn_actionPerformed makes the name field
     * read-only and refreshdlg0 fills it from the selected row; only the margin and rate checks
     * are repeated.
     */
    public void modify0(){
        if(!profilePanel0.jCheckBox1.isSelected() && !profilePanel0.jCheckBox2.isSelected() && !profilePanel0.jCheckBox3.isSelected() &&  !profilePanel0.jCheckBox4.isSelected()){
            profilePanel0.jTabbedPane1.setSelectedIndex(1);
            showMessage("At least one imte of SNR margins should be selected!");
            return;
        }

        if( profilePanel0.jRadioButton2.isSelected() && Integer.parseInt(profilePanel0.jSpinner1.getValue().toString()) >= Integer.parseInt(profilePanel0.jSpinner2.getValue().toString())){
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            showMessage("Maximum value should be greater than Minimum value!");
            return;
        }

        this.setBusyCursor();
        this.setBtnState(false);
        String profileName = profilePanel0.jTextField1.getText();
        // Same eleven column OIDs and value order as add0, so a change written here is read back
        // by refreshdlg0 at the same positions.
        String[] oids = new String[]{
                ".1.3.6.1.2.1.10.48.1.10.1.3." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.4." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.5." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.6." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.9." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.10." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.11." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.12." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.13." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.15." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.16." + SNMPUtil.strToOid(profileName)
        };

        int operationMode = 1;
        if(profilePanel0.jRadioButton3.isSelected())
            operationMode = 1;
        else if(profilePanel0.jRadioButton4.isSelected())
            operationMode = 2;

        int rateMode = 1;
        if(profilePanel0.jRadioButton9.isSelected())
            rateMode = 1;
        else if(profilePanel0.jRadioButton8.isSelected())
            rateMode = 2;

        String transmissionMode ="";
        int usedMarginBits = 0;

        if(profilePanel0.jRadioButton5.isSelected())
            transmissionMode = "80:";
        else if(profilePanel0.jRadioButton6.isSelected())
            transmissionMode = "40:";
        else if(profilePanel0.jRadioButton7.isSelected())
            transmissionMode = "C0:";

        if(profilePanel0.jCheckBox1.isSelected())
            usedMarginBits = usedMarginBits+32;
        if(profilePanel0.jCheckBox2.isSelected())
            usedMarginBits = usedMarginBits+16;
        if(profilePanel0.jCheckBox3.isSelected())
            usedMarginBits = usedMarginBits+128;
        if(profilePanel0.jCheckBox4.isSelected())
            usedMarginBits = usedMarginBits+64;

        SnmpVar[] setSnmpVar = new SnmpVar[11];
        setSnmpVar[0] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner1.getValue().toString())*1000);
        setSnmpVar[1] = new SnmpGauge(Integer.parseInt(profilePanel0.jSpinner2.getValue().toString())*1000);
        setSnmpVar[2] = new SnmpInt(operationMode);
        setSnmpVar[3] = new ProfileListBitmap(transmissionMode);
        setSnmpVar[4] = new SnmpInt(Integer.parseInt(profilePanel0.jSpinner5.getValue().toString()));
        setSnmpVar[5] = new SnmpInt(Integer.parseInt(profilePanel0.jSpinner6.getValue().toString()));
        setSnmpVar[6] = new SnmpInt(Integer.parseInt(profilePanel0.jSpinner3.getValue().toString()));
        setSnmpVar[7] = new SnmpInt(Integer.parseInt(profilePanel0.jSpinner4.getValue().toString()));
        setSnmpVar[8] = new ProfileListBitmap(Integer.toHexString(usedMarginBits)+":");
        setSnmpVar[9] = new SnmpInt(rateMode);
        // The column ending in .16 is written as 1 on modify as well as on add.
        setSnmpVar[10] = new SnmpInt(1);

        try{
        	miniDslamUtil.setValues(oids, setSnmpVar, SNMPUtil.SET_MULTIPLE_VALUE,"SHDSL Line Profile Modify");
        }catch(Exception exp){
            setNormalCursor();
        }
        profileDlg0.setVisible(false);
    }

    /**
     * Validates and creates a PM Threshold profile with one eight-value set indexed by the name.
     * Unlike add0 there are no cross-field checks; only row count, blank name, name length and
     * duplicate name are tested.
     */
    public void add1(){
        // Same 60-row cap as add0, here counted on jTable2.
        if (jTable2.getRowCount() >= 60){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(jPanel3),
                                          "Failed to add PM Profile. Maybe there are too many PM Profiles in system.",
                                          "SHDSL Profile", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }

        // Control xdsl PM Profile name's length --begin--
        if (profilePanel1.jTextField1.getText().equals("")){
            JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "Data is blank!", "SHDSL Profile",
                                          JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }
         if (profilePanel1.jTextField1.getText().length() > 32){
            JOptionPane.showConfirmDialog(UIUtil.getFrame(this),
                                          "PM Profile name is too long! Its proper length must be no more than 32.",
                                          "Invalid PM Profile name",JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
            return;
        }
        // Control xdsl PM Profile name's length --end--

        // Control xdsl profile name --begin--
        if (jTable2.getRowCount()>0){
            // Exact, case-sensitive comparison with the names in column 0 of jTable2.
            for(int i = 0;i<jTable2.getRowCount();i++){
                if (profilePanel1.jTextField1.getText().equals(jTable2.getValueAt(i,0).toString())){
                    JOptionPane.showConfirmDialog(UIUtil.getWindow(profilePanel1), "The name has existed!",
                                                  "SHDSL Profile", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
                    return;
                }
            }
        }
        // Control xdsl profile name --end--

        this.setBusyCursor();
        this.setBtnState(false);
        String profileName = profilePanel1.jTextField1.getText();
        // OIDs for the columns ending .2 to .9 of the PM table, each followed by the encoded name;
        // setSnmpVar[k] below goes to oids[k].
        String[] oids = new String[]{
                ".1.3.6.1.2.1.10.48.1.11.1.2." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.11.1.3." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.11.1.4." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.11.1.5." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.11.1.6." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.11.1.7." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.11.1.8." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.11.1.9." + SNMPUtil.strToOid(profileName)
        };

        // Only the column ending in .2 gets a substitute: with jCheckBox2 cleared it is written as
        // 127, the value refreshtable1 shows as "---" and refreshdlg1 treats as unset.
        SnmpVar snmpVar0=null;
        if(profilePanel1.jCheckBox2.isSelected())
            snmpVar0 = new SnmpInt(Integer.parseInt(profilePanel1.jSpinner2.getValue().toString()));
        else
            snmpVar0 = new SnmpInt(127);

        // Spinners go to columns as follows: jSpinner1 to .3, jSpinner3 to .4, jSpinner4 to .5,
        // jSpinner7 to .6, jSpinner6 to .7, jSpinner5 to .8. Their check boxes are not read here,
        // so each spinner is sent as it stands; refreshdlg1 reverses this mapping.
        SnmpVar[] setSnmpVar = new SnmpVar[8];
        setSnmpVar[0] = snmpVar0;
        setSnmpVar[1] = new SnmpInt(Integer.parseInt(profilePanel1.jSpinner1.getValue().toString()));
        setSnmpVar[2] = new SnmpGauge(Integer.parseInt(profilePanel1.jSpinner3.getValue().toString()));
        setSnmpVar[3] = new SnmpGauge(Integer.parseInt(profilePanel1.jSpinner4.getValue().toString()));
        setSnmpVar[4] = new SnmpInt(Integer.parseInt(profilePanel1.jSpinner7.getValue().toString()));
        setSnmpVar[5] = new SnmpGauge(Integer.parseInt(profilePanel1.jSpinner6.getValue().toString()));
        setSnmpVar[6] = new SnmpGauge(Integer.parseInt(profilePanel1.jSpinner5.getValue().toString()));
        // The column ending in .9 is written as 1, shown by refreshtable1 as Enable; delete1
        // writes 6 to the same column.
        setSnmpVar[7] = new SnmpInt(1);

        try{
        	miniDslamUtil.setValues(oids, setSnmpVar, SNMPUtil.SET_MULTIPLE_VALUE,"SHDSL PM Threshold Profile Add");
        }catch(Exception exp){
            setNormalCursor();
        }
        profileDlg1.setVisible(false);
    }

    /**
     * Sends the same eight values as add1 for the row named in the read-only name field, with no
     * validation at all, then hides the dialog.
     */
    public void modify1(){
        this.setBusyCursor();
        this.setBtnState(false);
        String profileName = profilePanel1.jTextField1.getText();
        String[] oids = new String[]{
                ".1.3.6.1.2.1.10.48.1.11.1.2." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.11.1.3." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.11.1.4." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.11.1.5." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.11.1.6." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.11.1.7." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.11.1.8." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.11.1.9." + SNMPUtil.strToOid(profileName)
        };

        SnmpVar snmpVar0=null;
        if(profilePanel1.jCheckBox2.isSelected())
            snmpVar0 = new SnmpInt(Integer.parseInt(profilePanel1.jSpinner2.getValue().toString()));
        else
            snmpVar0 = new SnmpInt(127);

        SnmpVar[] setSnmpVar = new SnmpVar[8];
        setSnmpVar[0] = snmpVar0;
        setSnmpVar[1] = new SnmpInt(Integer.parseInt(profilePanel1.jSpinner1.getValue().toString()));
        setSnmpVar[2] = new SnmpGauge(Integer.parseInt(profilePanel1.jSpinner3.getValue().toString()));
        setSnmpVar[3] = new SnmpGauge(Integer.parseInt(profilePanel1.jSpinner4.getValue().toString()));
        setSnmpVar[4] = new SnmpInt(Integer.parseInt(profilePanel1.jSpinner7.getValue().toString()));
        setSnmpVar[5] = new SnmpGauge(Integer.parseInt(profilePanel1.jSpinner6.getValue().toString()));
        setSnmpVar[6] = new SnmpGauge(Integer.parseInt(profilePanel1.jSpinner5.getValue().toString()));
        setSnmpVar[7] = new SnmpInt(1);

        try{
        	miniDslamUtil.setValues(oids, setSnmpVar, SNMPUtil.SET_MULTIPLE_VALUE,"SHDSL PM Threshold Profile Modify");
        }catch(Exception exp){
            setNormalCursor();
        }
        profileDlg1.setVisible(false);
    }

    /**
     * Warning box parented on this panel's frame; used for validation messages and the template
     * failure message.
     */
    public void showMessage(String message){
        JOptionPane.showConfirmDialog(UIUtil.getFrame(this), message, "SHDSL Profile", JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null);
    }

    /**
     * Puts the panel into a modal dialog; pack sizes it first, then the fixed 500 by 500 size
     * replaces that. Because the dialog is modal, setVisible(true) in the button handlers blocks
     * until it is hidden.
     */
    void initCfgDialog(JDialog dlg, JPanel panel){
        dlg.getContentPane().add(panel);
        dlg.setModal(true);
        dlg.pack();
        dlg.setSize(500,500);
    }

    /**
     * Gives the table a fresh read-only model with the given headers and no rows, registered both
     * as its sort model and as its data model; rows are added later by refreshtable0 or
     * refreshtable1.
     */
    void initTable(SortTable sortTable, String[] columnNames){
        sortTableModel = new SHDSLProfileTableModel(this, columnNames, 0);
        sortTable.setSortTableModel(sortTableModel);
        sortTable.setModel(sortTableModel);
    }

    /**
     * Empties only the table of the tab recorded in panel; any other panel value clears nothing.
     */
    public void clearScreen(){
        if(this.panel == 0)
            ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
        else if(this.panel == 1)
            ((DefaultTableModel)jTable2.getModel()).setRowCount(0);
    }

    /**
     * Keeps the properties for export headers and copies them into po as parameters.
     */
    public void setProperties( Properties p ){
        this.props = p;
        po.setParameters(p);
    }

    public void setBusyCursor(){
        this.setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor(){
        this.setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Switches all eight buttons together; the reload and result paths later re-enable only five
     * of them, leaving Detail, Delete and Modify for a row click.
     */
    public void setBtnState(boolean state){
        deleteBtn.setEnabled(state);
        detailBtn.setEnabled(state);
        modifyBtn.setEnabled(state);
        addBtn.setEnabled(state);
        refreshBtn.setEnabled(state);
        exportBtn.setEnabled(state);
        templateBtn.setEnabled(state);
        commitBtn.setEnabled(state);
    }

    /**
     * Second start-up step after construction: hands po to the SNMP helper, creates the two modal
     * edit dialogs on this panel's frame and puts the edit panels in them, then starts the first
     * reload of the current tab.
     */
    public void customInit(Applet applet){
        miniDslamUtil.setParameterObject(po);
        profileDlg0 = new JDialog(UIUtil.getFrame(this));
        profileDlg1 = new JDialog(UIUtil.getFrame(this));
        initCfgDialog(profileDlg0, profilePanel0);
        initCfgDialog(profileDlg1, profilePanel1);
        startQueryThread();
    }

    /**
     * Tear-down: removes listeners from this panel and from both edit panels, stops the reload
     * thread, then releases the SNMP helper.
     */
    public void destroy(){
        RemoveListener.removeAllListener(this);
        RemoveListener.removeAllListener(profilePanel0);
        RemoveListener.removeAllListener(profilePanel1);
        stopQueryThread();
        miniDslamUtil.releaseResources();
    }

    /**
     * Clears the stop flag and starts a new thread on run(); an earlier thread, if still running,
     * is neither stopped nor joined, and queryThread keeps only the newest.
     */
    public void startQueryThread(){
        isThreadStop = false;
        queryThread = null;
        queryThread = new Thread(this);
        queryThread.start();
    }

    /**
     * Sets the stop flag and interrupts the current thread; run checks the flag only before it
     * starts querying.
     */
    public void stopQueryThread(){
        isThreadStop = true;
        if (queryThread != null)
            queryThread.interrupt();
        queryThread = null;
    }

    /**
     * Walks the Line table columns in queryOIDList1 and appends one display row per device row to
     * jTable1, which run has already cleared. Each row is decoded into name, wire mode, rates
     * divided by 1000, transmission mode from the first character of the bitmap column, and status
     * from the last column.
     */
    public void refreshtable0(){
        boolean error = false;
        try{
            Object obj = miniDslamUtil.queryValues(queryOIDList1, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            // A null or SnmpNull result means the walk failed: a timeout gets its own message,
            // otherwise the helper's error string is shown. With an error string the method
            // returns at once; without one it goes on with a null table, which adds no rows.
            if (obj == null || obj instanceof SnmpNull){
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus( UIUtil.getFrame(this),
                                         "Query Result",
                                         "Time out. Maybe device is unreachable or SNMP community is read only.",
                                         JOptionPane.ERROR_MESSAGE);
                else if(miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus( UIUtil.getFrame(this),
                                         "Query Result",
                                         miniDslamUtil.getLastErrorString(),
                                         JOptionPane.ERROR_MESSAGE);
                this.refreshBtn.setEnabled(true);
                if (miniDslamUtil.getLastErrorString() != null)
                    return;
                error = true;
            }
            SnmpVarBind[][] table = (SnmpVarBind[][])obj;
            Object[][] modelRecord = null;
            if (table != null && table.length > 0){
                modelRecord = new Object[table.length][5];
                for (int i = 0; i < modelRecord.length; i++){
                    // table[i][14] is the column ending in .16; 1 shows Enable and any other value
                    // Disable.
                    if(table[i][14].getVariable().toString().equals("1"))
                        modelRecord[i][4] = "Enable";
                    else
                        modelRecord[i][4] = "Disable";
                    // the profile name is encoded in the OID index
                    int[] profileNameC1 = table[i][0].getObjectID().toIntArray();
                    String profileName1="";
                    // Positions 0 to 11 hold the column OID itself, so the loop starts at 12; each
                    // component is narrowed through byte to a char, so 65 becomes 'A'.
                    for(int k1=12;k1<profileNameC1.length;k1++){
                        profileName1=profileName1+String.valueOf((char)(byte)profileNameC1[k1]);
                    }
                    modelRecord[i][0]=profileName1;
                    // The column ending in .2 decides the wire label: 1 gives "2-wire", 2 gives
                    // "4-wire", and any other value leaves the cell null.
                    if(table[i][0].getVariable().toString().equals("1"))
                        modelRecord[i][1] = "2-wire";
                    else if(table[i][0].getVariable().toString().equals("2"))
                        modelRecord[i][1] = "4-wire";
                    // Shown as max / min in thousands: table[i][2] is the column written from
                    // jSpinner2 and table[i][1] the one from jSpinner1, so stored 4096000 and
                    // 2048000 display as "4096 / 2048".
                    modelRecord[i][2] = Integer.parseInt(table[i][2].getVariable().toString())/1000 + " / "+ Integer.parseInt(table[i][1].getVariable().toString())/1000;
                    // The first character of the transmission-mode value is compared with 0x40
                    // ('@'), 0x80 and 0xC0, the bytes add0 writes as "40:", "80:" and "C0:"; any
                    // other byte leaves the cell empty. An empty value makes charAt(0) throw,
                    // which the catch below absorbs, ending the loop.
                    if(table[i][4].getVariable().toString().charAt(0) == '@')
                        modelRecord[i][3] = "Annex B";
                    else if(table[i][4].getVariable().toString().charAt(0) == 128)
                        modelRecord[i][3] = "Annex A";
                    else if(table[i][4].getVariable().toString().charAt(0) == 192)
                        modelRecord[i][3] = "Annex A + B";
                    if(modelRecord != null)
                           ((DefaultTableModel)jTable1.getModel()).addRow(modelRecord[i]);
                }
            }
        }
        catch(Exception e){
            // Any exception, such as a parse failure in one row, stops adding rows but keeps the
            // rows already added.
            e.printStackTrace();
        }

        // With error set only Add and Refresh are re-enabled here; run re-enables Export, Template
        // and Commit right afterwards in every case.
        if(error){
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        } else{
            addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            templateBtn.setEnabled(true);
            commitBtn.setEnabled(true);
        }
    }

    /**
     * Walks the PM Threshold columns in queryOIDList2 and appends one row per profile to jTable2,
     * with the same failure handling as refreshtable0. Zero in a threshold column, and 127 in the
     * column ending in .2, are shown as "---", the same values refreshdlg1 treats as unset.
     */
    public void refreshtable1(){
        boolean error = false;
        try{
            Object obj = miniDslamUtil.queryValues(queryOIDList2, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (obj == null || obj instanceof SnmpNull){
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus( UIUtil.getFrame(this),
                                         "Query Result",
                                         "Time out. Maybe device is unreachable or SNMP community is read only.",
                                         JOptionPane.ERROR_MESSAGE);
                else if(miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus( UIUtil.getFrame(this),
                                         "Query Result",
                                         miniDslamUtil.getLastErrorString(),
                                         JOptionPane.ERROR_MESSAGE);
                this.refreshBtn.setEnabled(true);
                if (miniDslamUtil.getLastErrorString() != null)
                    return;
                error = true;
            }
            SnmpVarBind[][] table = (SnmpVarBind[][])obj;
            Object[][] modelRecord = null;
            if (table != null && table.length > 0){
                modelRecord = new Object[table.length][5];
                for (int i = 0; i < modelRecord.length; i++){
                    // table[i][7] is the column ending in .9, written as 1 by add1 and modify1.
                    if(table[i][7].getVariable().toString().equals("1"))
                        modelRecord[i][4] = "Enable";
                    else
                        modelRecord[i][4] = "Disable";
                    int[] profileNameC = table[i][0].getObjectID().toIntArray();
                    String profileName="";
                    for(int k=12;k<profileNameC.length;k++){
                        profileName=profileName+String.valueOf((char)(byte)profileNameC[k]);
                    }
                    modelRecord[i][0]=profileName;
                    // "CO Min SNR Margin" comes from the column ending in .3, which add1 fills
                    // from jSpinner1.
                    if(table[i][1].getVariable().toString().equals("0")){
                        modelRecord[i][1] = "---";
                    }
                    else {
                        modelRecord[i][1]=table[i][1].getVariable().toString();
                    }
                    // "CO Max Loop Attn" comes from the column ending in .2, whose unset value is
                    // 127 rather than 0.
                    if(table[i][0].getVariable().toString().equals("127")){
                        modelRecord[i][2] = "---";
                    }
                    else {
                        modelRecord[i][2]=table[i][0].getVariable().toString();
                    }

                    // The five thresholds are taken in display order ES, SES, UAS, LOSWS, CRC from
                    // bindings 2, 3, 6, 5 and 4, which add1 filled from jSpinner3, jSpinner4,
                    // jSpinner5, jSpinner6 and jSpinner7.
                    String es = table[i][2].getVariable().toString();
                    if (table[i][2].getVariable().toString().equals("0")){
                        es = "---";
                    }

                    String ses = table[i][3].getVariable().toString();
                    if (table[i][3].getVariable().toString().equals("0")){
                        ses = "---";
                    }

                    String uas = table[i][6].getVariable().toString();
                    if (table[i][6].getVariable().toString().equals("0")){
                        uas = "---";
                    }

                    String losws = table[i][5].getVariable().toString();
                    if (table[i][5].getVariable().toString().equals("0")){
                        losws = "---";
                    }

                    String crc = table[i][4].getVariable().toString();
                    if (table[i][4].getVariable().toString().equals("0")){
                        crc = "---";
                    }

                    // For example values 10, 0, 5, 0 and 3 give "10 / --- / 5 / --- / 3".
                    modelRecord[i][3] = es+" / "+ses+" / "+uas+" / "+losws+" / "+crc;
                    if(modelRecord != null)
                           ((DefaultTableModel)jTable2.getModel()).addRow(modelRecord[i]);
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }

        if(error){
            refreshBtn.setEnabled(true);
            addBtn.setEnabled(true);
        } else{
            addBtn.setEnabled(true);
            refreshBtn.setEnabled(true);
            exportBtn.setEnabled(true);
            templateBtn.setEnabled(true);
            commitBtn.setEnabled(true);
        }
    }

    /**
     * Body of every reload thread: disables the buttons and the tab pane, clears the current
     * table, fills it through refreshtable0 or refreshtable1 according to panel, then restores the
     * buttons, tab pane and cursor. These Swing calls run on this background thread rather than
     * the event thread.
     */
    public void run(){
        setBusyCursor();
        setBtnState(false);
        // The tab pane is disabled during the query so the user cannot switch tabs while a table
        // is being filled.
        jTabbedPane1.setEnabled(false);
        clearScreen();
        try{
            // A stop requested before this point returns at once, leaving the buttons and tab pane
            // disabled as set above.
            if(isThreadStop)
                return;
            if(this.panel == 1)
                refreshtable1();
            else if(this.panel == 0)
                refreshtable0();
        }
        catch(Exception e){
            e.printStackTrace();
        }
        // Restored whatever refreshtable0 or refreshtable1 decided; Detail, Delete and Modify stay
        // off until a row is clicked.
        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        templateBtn.setEnabled(true);
        commitBtn.setEnabled(true);
        jTabbedPane1.setEnabled(true);
        jTabbedPane1.requestFocus();
        setNormalCursor();
    }

    /**
     * Called by the SNMP helper when a set from add, modify or delete finishes. It re-enables the
     * buttons, announces success only for a pending delete, reports a timeout or the per-variable
     * errors for any failed set, then starts a reload so the table shows what the device now
     * holds.
     */
    public void setResult(ConfigResultEvent event){
        addBtn.setEnabled(true);
        refreshBtn.setEnabled(true);
        exportBtn.setEnabled(true);
        templateBtn.setEnabled(true);
        commitBtn.setEnabled(true);
        Vector result = SNMPUtil.getConfigResult(event);
        // The flag is cleared before the success check so a later add or modify result is not
        // reported as a delete.
        if(CONFIG_ACTION.equals("DELETE PROFILE") ){
            CONFIG_ACTION = "";
            if (SNMPUtil.isConfigSuccess(result))
                this.showMessage("Delete Profile Successed!");
        }

        // Failures are reported for every action, deletes included.
        if (!SNMPUtil.isConfigSuccess(result)){
            if(SNMPUtil.isTimeOut(result)){
                SNMPUtil.showStatus( UIUtil.getFrame(this),
                                     "Configuration Result",
                                     "Time out. Maybe device is unreachable or SNMP community is read only.",
                                     JOptionPane.ERROR_MESSAGE);
            }
            else{
                SNMPUtil.showSingleConfigResult(UIUtil.getWindow(this), result);
            }
        }
        // The reload runs after failures too, resetting the table to what the device reports.
        startQueryThread();
        setNormalCursor();
    }

    /**
     * Stand-alone test frame: builds the panel with no applet and hands it to
     * SNMPUtil.initForTest; customInit is not called here, so the edit dialogs are not created.
     */
    public static void main(String[] args){
        JFrame appFrame = new JFrame();
        appFrame.setTitle("xDSL Profile List Test");
        appFrame.setSize(600, 480);
    SHDSLProfileList_Screen rootPanel = new SHDSLProfileList_Screen();
        appFrame.getContentPane().add(rootPanel);
        appFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // Display the frame.
        appFrame.setVisible(true);
        appFrame.show();
        SNMPUtil.initForTest(rootPanel);
    }

    /**
     * The row buttons are turned off because any selection belongs to the other table; panel is
     * set to the new tab and a reload starts, even when the index did not change.
     */
    public void jTabbedPane1_stateChanged(ChangeEvent e){
        detailBtn.setEnabled(false);
        deleteBtn.setEnabled(false);
        modifyBtn.setEnabled(false);
        if(jTabbedPane1.getSelectedIndex() == 0 && this.panel != 0)
            this.panel = 0;
        else if(jTabbedPane1.getSelectedIndex() == 1 && this.panel != 1)
            this.panel = 1;
        startQueryThread();
    }

    /**
     * Reloads only the current tab.
     */
    public void refreshBtn_actionPerformed(ActionEvent e){
        startQueryThread();
    }

    /**
     * Runs the confirmation and the SNMP calls on a new thread and disables the tab pane
     * meanwhile; which delete runs is decided from the tab selected when that thread starts.
     */
    public void deleteBtn_actionPerformed(ActionEvent e){
        jTabbedPane1.setEnabled(false);
        new Thread(new Runnable(){
            public void run(){
                if(jTabbedPane1.getSelectedIndex()==0)
                    delete0();
                else if(jTabbedPane1.getSelectedIndex()==1)
                    delete1();
            }
        }).start();
    }

    public void delete0(){
        if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
                       "Profile Information",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null)
           == JOptionPane.YES_OPTION ){
            this.setBusyCursor();
            this.setBtnState(false);

            // The row comes from the current selection; Delete is only enabled after a click that
            // left a row selected.
            int row = jTable1.getSelectedRow();

            String profileName = jTable1.getValueAt(row, 0).toString();
            SnmpVar[] setSnmpVar = new SnmpVar[1];
            // 6 is written to the column the code marks as RowStatus, the same column add0 writes
            // 1 to when creating the row.
            setSnmpVar[0] = new SnmpInt(6);
            String[] oids = new String[]{
                ".1.3.6.1.2.1.10.48.1.10.1.16." + SNMPUtil.strToOid(profileName)//RowStatus
            };

            try{
                // refuse deletion while a port still uses the profile
                Object obj = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.48.1.1.1.2", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if (obj != null && !(obj instanceof SnmpNull)){
                    SnmpVarBind[][] table = (SnmpVarBind[][])obj;
                    if (table != null && table.length > 0){
                        for(int i= 0;i<table.length ;i++){
                            // Only the first binding of each port row is compared, by exact string
                            // equality with the profile name.
                            if (table[i][0].getVariable().toString().equals(profileName)){
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on some ports.");
                                jTabbedPane1.setEnabled(true);
                                addBtn.setEnabled(true);
                                refreshBtn.setEnabled(true);
                                exportBtn.setEnabled(true);
                                templateBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                            }
                        }
                    }
                }
                else if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                    // A failed walk with a timeout or an error string aborts the delete; only
                    // Refresh is re-enabled on these paths.
                    SNMPUtil.showStatus( UIUtil.getFrame(this),
                                         "Query Result",
                                         "Time out. Maybe device is unreachable or SNMP community is read only.",
                                         JOptionPane.ERROR_MESSAGE);
                    this.refreshBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
                else if(miniDslamUtil.getLastErrorString() != null){
                    SNMPUtil.showStatus( UIUtil.getFrame(this),
                                         "Query Result",
                                         miniDslamUtil.getLastErrorString(),
                                         JOptionPane.ERROR_MESSAGE);
                    this.refreshBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }

                // A failed walk with neither a timeout nor an error string falls through to here,
                // so the delete is still sent. CONFIG_ACTION is set first so setResult treats this
                // result as a delete.
                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oids, setSnmpVar, SNMPUtil.SET_MULTIPLE_VALUE,"Profile Delete");
            }catch(Exception exp){
                setNormalCursor();
            }
        }
    }

    public void delete1(){
        if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to delete?",
                       "Profile Information",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null)
           == JOptionPane.YES_OPTION ){
            this.setBusyCursor();
            this.setBtnState(false);

            int row = jTable2.getSelectedRow();
            String profileName = jTable2.getValueAt(row, 0).toString();
            SnmpVar[] setSnmpVar = new SnmpVar[1];
            setSnmpVar[0] = new SnmpInt(6);
            String[] oids = new String[]{
                ".1.3.6.1.2.1.10.48.1.11.1.9." + SNMPUtil.strToOid(profileName)//RowStatus
            };

            try{
                // refuse deletion while a port still uses the profile
                Object obj = miniDslamUtil.queryValues(".1.3.6.1.2.1.10.48.1.1.1.3", SNMPUtil.QUERY_TYPE_MULTI_ROWS);
                if (obj != null && !(obj instanceof SnmpNull)){
                    SnmpVarBind[][] table = (SnmpVarBind[][])obj;
                    if (table != null && table.length > 0){
                        for(int i= 0;i<table.length ;i++){
                            if (table[i][0].getVariable().toString().equals(profileName)){
                                JOptionPane.showMessageDialog(UIUtil.getWindow(this), "Failed to delete data. It is still used on some ports.");
                                jTabbedPane1.setEnabled(true);
                                addBtn.setEnabled(true);
                                refreshBtn.setEnabled(true);
                                exportBtn.setEnabled(true);
                                templateBtn.setEnabled(true);
                                commitBtn.setEnabled(true);
                                setNormalCursor();
                                return;
                            }
                        }
                    }
                }
                else if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT){
                    SNMPUtil.showStatus( UIUtil.getFrame(this),
                                         "Query Result",
                                         "Time out. Maybe device is unreachable or SNMP community is read only.",
                                         JOptionPane.ERROR_MESSAGE);
                    refreshBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }
                else if(miniDslamUtil.getLastErrorString() != null){
                    SNMPUtil.showStatus( UIUtil.getFrame(this),
                                         "Query Result",
                                         miniDslamUtil.getLastErrorString(),
                                         JOptionPane.ERROR_MESSAGE);
                    refreshBtn.setEnabled(true);
                    setNormalCursor();
                    return;
                }

                CONFIG_ACTION = "DELETE PROFILE";
                miniDslamUtil.setValues(oids, setSnmpVar, SNMPUtil.SET_MULTIPLE_VALUE,"Profile Delete");
            }catch(Exception exp){
                setNormalCursor();
            }
        }
    }

    /**
     * Opens the current tab's edit dialog for a new profile: fields reset by initValue, name
     * editable, OK shown. setVisible blocks because the dialog is modal; the set itself happens
     * when OK calls add0 or add1.
     */
    public void addBtn_actionPerformed(ActionEvent e){
        actionType = ADD;
        if(jTabbedPane1.getSelectedIndex()==0){
            profilePanel0.initValue();
            profileDlg0.setTitle("SHDSL Line Profile");
            UIUtil.centerWindow(profileDlg0);
            profilePanel0.okBtn.setVisible(true);
            profilePanel0.cancelBtn.setText("Cancel");
            profilePanel0.jTextField1.setEditable(true);

            profileDlg0.setVisible(true);
        }
        else if(jTabbedPane1.getSelectedIndex()==1){
            profilePanel1.initValue();
            profileDlg1.setTitle("SHDSL PM Threshold Profile");
            UIUtil.centerWindow(profileDlg1);
            profilePanel1.okBtn.setVisible(true);
            profilePanel1.cancelBtn.setText("Cancel");
            profilePanel1.jTextField1.setEditable(true);
            profileDlg1.setVisible(true);
        }
    }

    /**
     * Fills the Line dialog from the device for the selected row: it reads fifteen columns of that
     * row in one query and sets the same controls add0 reads. It runs on its own thread, started
     * before the modal dialog is shown.
     */
    public void refreshdlg0(){
        int row = jTable1.getSelectedRow();
        profilePanel0.jTextField1.setText(jTable1.getValueAt(row, 0).toString());
        String profileName = jTable1.getValueAt(row, 0).toString();
        String[] oids = new String[]{
                ".1.3.6.1.2.1.10.48.1.10.1.2." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.3." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.4." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.5." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.6." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.7." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.8." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.9." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.10." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.11." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.12." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.13." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.14." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.15." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.10.1.16." + SNMPUtil.strToOid(profileName)
        };

        // res[k] belongs to the column ending in k+2, the same layout as oids above.
        SnmpVar[] res = (SnmpVar[])miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);


        // Equal stored min and max rates select jRadioButton1, otherwise jRadioButton2; the
        // button's action handler is called directly so the panel updates as if it had been
        // clicked.
        if(Integer.parseInt(res[1].toString()) == Integer.parseInt(res[2].toString())){
            profilePanel0.jRadioButton1.setSelected(true);
            profilePanel0.jRadioButton1_actionPerformed(null);
        }else{
            profilePanel0.jRadioButton2.setSelected(true);
            profilePanel0.jRadioButton2_actionPerformed(null);
        }
        // Rates are stored multiplied by 1000, so stored 2048000 sets the spinner to 2048.
        profilePanel0.jSpinner1.setValue(new Integer(Integer.parseInt(res[1].toString())/1000));
        profilePanel0.jSpinner2.setValue(new Integer(Integer.parseInt(res[2].toString())/1000));

        // Only the first character of the margin bitmap is used, with the same weights add0 adds:
        // 128 ticks jCheckBox3, 64 jCheckBox4, 32 jCheckBox1, 16 jCheckBox2, so 0xA0 ticks
        // jCheckBox3 and jCheckBox1. Boxes are only ticked here, never cleared, which relies on
        // initValue having run before the dialog opened.
        char usedMarginBits = res[11].toString().charAt(0);
        if( (usedMarginBits&128)/128 == 1){
            profilePanel0.jCheckBox3.setSelected(true);
            profilePanel0.jCheckBox3_actionPerformed(null);
        }
        if( (usedMarginBits&64)/64 == 1 ){
            profilePanel0.jCheckBox4.setSelected(true);
            profilePanel0.jCheckBox4_actionPerformed(null);
        }
        if( (usedMarginBits&32)/32 == 1 ){
            profilePanel0.jCheckBox1.setSelected(true);
            profilePanel0.jCheckBox1_actionPerformed(null);
        }
        if( (usedMarginBits&16)/16 == 1 ){
            profilePanel0.jCheckBox2.setSelected(true);
            profilePanel0.jCheckBox2_actionPerformed(null);
        }

        // Margin spinners are read back from the positions add0 wrote them to: res[9] and res[10]
        // into jSpinner3 and jSpinner4, res[7] and res[8] into jSpinner5 and jSpinner6.
        profilePanel0.jSpinner3.setValue(new Integer(res[9].toString()));
        profilePanel0.jSpinner4.setValue(new Integer(res[10].toString()));

        profilePanel0.jSpinner5.setValue(new Integer(res[7].toString()));
        profilePanel0.jSpinner6.setValue(new Integer(res[8].toString()));

        // The column ending in .5 holds the operation mode add0 wrote; 1 selects jRadioButton3 and
        // 2 jRadioButton4.
        if(res[3].toString().equals("1"))
            profilePanel0.jRadioButton3.setSelected(true);
        else if(res[3].toString().equals("2"))
            profilePanel0.jRadioButton4.setSelected(true);

        // The first byte of the transmission-mode column selects the button that writes it: 0x80
        // jRadioButton5, 0x40 ('@') jRadioButton6, 0xC0 jRadioButton7.
        if(res[4].toString().charAt(0)==128)
            profilePanel0.jRadioButton5.setSelected(true);
        else if(res[4].toString().charAt(0)=='@')
            profilePanel0.jRadioButton6.setSelected(true);
        else if(res[4].toString().charAt(0)==192)
            profilePanel0.jRadioButton7.setSelected(true);

        // The column ending in .15 holds the rate mode add0 took from jRadioButton9 (1) or
        // jRadioButton8 (2).
        if(res[13].toString().equals("1"))
            profilePanel0.jRadioButton9.setSelected(true);
        else if(res[13].toString().equals("2"))
            profilePanel0.jRadioButton8.setSelected(true);
    }

    /**
     * Fills the PM dialog for the selected row by reading its eight columns. Each threshold that
     * differs from its unset value, 127 for res[0] and 0 for the rest, ticks its check box, runs
     * that box's handler and sets its spinner, reversing the mapping in add1.
     */
    public void refreshdlg1(){
        int row = jTable2.getSelectedRow();
        profilePanel1.jTextField1.setText(jTable2.getValueAt(row, 0).toString());
        String profileName = jTable2.getValueAt(row, 0).toString();
        String[] oids = new String[]{
                ".1.3.6.1.2.1.10.48.1.11.1.2." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.11.1.3." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.11.1.4." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.11.1.5." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.11.1.6." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.11.1.7." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.11.1.8." + SNMPUtil.strToOid(profileName),
                ".1.3.6.1.2.1.10.48.1.11.1.9." + SNMPUtil.strToOid(profileName)
        };

        SnmpVar[] res = (SnmpVar[])miniDslamUtil.queryValues(oids,SNMPUtil.QUERY_TYPE_MULTI);


        // res[0] is the column ending in .2, written from jSpinner2 or as 127 when jCheckBox2 was
        // cleared.
        if(!res[0].toString().equals("127")){
            profilePanel1.jCheckBox2.setSelected(true);
            profilePanel1.jCheckBox2_actionPerformed(null);
            profilePanel1.jSpinner2.setValue(new Integer(res[0].toString()));
        }

        if(!res[1].toString().equals("0")){
            profilePanel1.jCheckBox1.setSelected(true);
            profilePanel1.jCheckBox1_actionPerformed(null);
            profilePanel1.jSpinner1.setValue(new Integer(res[1].toString()));
        }

        if(!res[2].toString().equals("0")){
            profilePanel1.jCheckBox3.setSelected(true);
            profilePanel1.jCheckBox3_actionPerformed(null);
            profilePanel1.jSpinner3.setValue(new Integer(res[2].toString()));
        }

        if(!res[3].toString().equals("0")){
            profilePanel1.jCheckBox4.setSelected(true);
            profilePanel1.jCheckBox4_actionPerformed(null);
            profilePanel1.jSpinner4.setValue(new Integer(res[3].toString()));
        }

        // res[4], res[5] and res[6] go to jSpinner7, jSpinner6 and jSpinner5 in that order,
        // matching how add1 wrote them.
        if(!res[4].toString().equals("0")){
            profilePanel1.jCheckBox7.setSelected(true);
            profilePanel1.jCheckBox7_actionPerformed(null);
            profilePanel1.jSpinner7.setValue(new Integer(res[4].toString()));
        }

        if(!res[5].toString().equals("0")){
            profilePanel1.jCheckBox6.setSelected(true);
            profilePanel1.jCheckBox6_actionPerformed(null);
            profilePanel1.jSpinner6.setValue(new Integer(res[5].toString()));
        }

        if(!res[6].toString().equals("0")){
            profilePanel1.jCheckBox5.setSelected(true);
            profilePanel1.jCheckBox5_actionPerformed(null);
            profilePanel1.jSpinner5.setValue(new Integer(res[6].toString()));
        }

    }

    /**
     * Opens the current tab's dialog read-only: name not editable, OK hidden and Cancel relabelled
     * Close. Only the Line path also resets the dialog's inner tab to the first one.
     */
    public void detailBtn_actionPerformed(ActionEvent e){
        if(jTabbedPane1.getSelectedIndex()==0){
            profilePanel0.initValue();
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            profilePanel0.jTextField1.setEditable(false);
            profilePanel0.okBtn.setVisible(false);
            profilePanel0.cancelBtn.setText("Close");
            profileDlg0.setTitle("SHDSL Line Profile");

            // The device query starts on its own thread before the modal setVisible, which blocks
            // until the dialog closes, so the fields fill in while the dialog is showing.
            new Thread(new Runnable(){
                public void run(){
                    refreshdlg0();
                }
            }).start();
            UIUtil.centerWindow(profileDlg0);
            profileDlg0.setVisible(true);
        }
        else if(jTabbedPane1.getSelectedIndex()==1){
            profilePanel1.initValue();
            profilePanel1.jTextField1.setEditable(false);
            profilePanel1.okBtn.setVisible(false);
            profilePanel1.cancelBtn.setText("Close");
            profileDlg1.setTitle("SHDSL PM Threshold Profile");

            new Thread(new Runnable(){
                public void run(){
                    refreshdlg1();
                }
            }).start();
            UIUtil.centerWindow(profileDlg1);
            profileDlg1.setVisible(true);
        }
    }

    /**
     * Like Detail but with OK shown and actionType set to MODIFY, so OK runs modify0 or modify1;
     * the name stays read-only, which is why those methods skip the name checks. A double click on
     * a table row also lands here.
     */
    public void modifyBtn_actionPerformed(ActionEvent e){
        actionType = MODIFY;
        if(jTabbedPane1.getSelectedIndex()==0){
            profilePanel0.initValue();
            profilePanel0.jTabbedPane1.setSelectedIndex(0);
            profilePanel0.okBtn.setVisible(true);
            profilePanel0.cancelBtn.setText("Cancel");
            profilePanel0.jTextField1.setEditable(false);
            profileDlg0.setTitle("SHDSL Line Profile");
            UIUtil.centerWindow(profileDlg0);
            new Thread(new Runnable(){
                public void run(){
                    refreshdlg0();
                }
            }).start();
            profileDlg0.setVisible(true);
        }
        else if(jTabbedPane1.getSelectedIndex()==1){
            profilePanel1.initValue();
            profilePanel1.okBtn.setVisible(true);
            profilePanel1.cancelBtn.setText("Cancel");
            profilePanel1.jTextField1.setEditable(false);
            profileDlg1.setTitle("SHDSL PM Threshold Profile");
            UIUtil.centerWindow(profileDlg1);
            new Thread(new Runnable(){
                public void run(){
                    refreshdlg1();
                }
            }).start();
            profileDlg1.setVisible(true);
        }
    }

    /**
     * Every click re-syncs the three row buttons with the selection; a double click opens Modify
     * for the selected row.
     */
    public void jTable1_mouseClicked(MouseEvent e){
        if(jTable1.getSelectedRow()!=-1){
            detailBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }else{
            detailBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }
        if(e.getClickCount()>=2)
            modifyBtn_actionPerformed(null);
    }

    /**
     * Same handling for the PM table; modifyBtn_actionPerformed picks the dialog from the selected
     * tab, which is this table's tab.
     */
    public void jTable2_mouseClicked(MouseEvent e){
        if(jTable2.getSelectedRow()!=-1){
            detailBtn.setEnabled(true);
            deleteBtn.setEnabled(true);
            modifyBtn.setEnabled(true);
        }else{
            detailBtn.setEnabled(false);
            deleteBtn.setEnabled(false);
            modifyBtn.setEnabled(false);
        }
        if(e.getClickCount()>=2)
            modifyBtn_actionPerformed(null);
    }

    /**
     * Runs a commit through a CommitDialog given this panel's frame, the applet and po, then
     * destroys the dialog; the three calls run one after another on the calling thread.
     */
    public void commitBtn_actionPerformed(ActionEvent e) {
        CommitDialog comdlg = new CommitDialog(UIUtil.getFrame(SHDSLProfileList_Screen.this), applet);
        comdlg.setParameterObject(po);
        comdlg.commit();
        comdlg.destroy();
    }

    /**
     * Builds the export data for the current tab as a Vector whose first element is the column
     * names and whose following elements are the table model's rows in model order, after adding a
     * title and the default headers from props, then shows the shared ExportDialog instance.
     */
    public void exportBtn_actionPerformed(ActionEvent e) {
        ExportDialog exportDlg = ExportDialog.getInstance(UIUtil.getWindow(this));

        Vector vTab = new Vector();
        Vector vCol = new Vector();

        if (jTabbedPane1.getSelectedIndex() == 0){
            exportDlg.addExportHeader("Title","SHDSL Line Profile List");
            exportDlg.addDefaultExportHeader(this.props);

            DefaultTableModel ind4Temp = (DefaultTableModel)jTable1.getModel();
            Vector vMainData = ind4Temp.getDataVector();
            for (int i = 0; i < ind4Temp.getColumnCount(); ++i){
              vCol.add(ind4Temp.getColumnName(i));
            }
            vTab.add(0,vCol);

            for (int i = 0; i < vMainData.size(); ++i){
                // vTab holds the model's own row Vectors, not copies of them.
                vTab.add(i + 1,vMainData.get(i));
            }
            exportDlg.setExportData(vTab);
        }
        else if (jTabbedPane1.getSelectedIndex() == 1){
            exportDlg.addExportHeader("Title","SHDSL PM Threshold Profile List");
            exportDlg.addDefaultExportHeader(this.props);
            
            DefaultTableModel ind4Temp = (DefaultTableModel)jTable2.getModel();
            Vector vMainData = ind4Temp.getDataVector();
            for (int i = 0; i < ind4Temp.getColumnCount(); ++i){
              vCol.add(ind4Temp.getColumnName(i));
            }
            vTab.add(0,vCol);

            for (int i = 0; i < vMainData.size(); ++i){
                vTab.add(i + 1,vMainData.get(i));
            }
            exportDlg.setExportData(vTab);
        }

        exportDlg.setVisible(true);
    }

    /**
     * Replaces the whole stored template set for the current tab: every old template is deleted
     * before the device rows are read. If reading or parsing the rows throws, no templates are
     * left and a failure message is shown instead of the success message.
     */
    public void templateBtn_actionPerformed(ActionEvent e){
        if (jTabbedPane1.getSelectedIndex() == 0){
            if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to save all Line profiles as template?\nAll of the Line profile template will be deleted!", "Profile Information",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION){
                this.setBusyCursor();
                // The flag is a field kept from earlier runs, so it is reset before each save;
                // only addNewTemplate0 and addNewTemplate1 set it.
                templateSaveFailed = false;
                // The old set is removed entirely before the new rows are stored, so templates for
                // profiles no longer on the device do not survive.
                deleteOldTemplate0();
                addNewTemplate0();
                this.setNormalCursor();
                if (templateSaveFailed)
                    showMessage("Save all as template failed!");
                else
                    JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
            }
        } else if (jTabbedPane1.getSelectedIndex() == 1){
            if(JOptionPane.showConfirmDialog(UIUtil.getFrame(this), "Are you sure to save all PM Threshold profiles as template?\nAll of the PM Threshold profile template will be deleted!", "Profile Information",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null) == JOptionPane.YES_OPTION){
                this.setBusyCursor();
                templateSaveFailed = false;
                deleteOldTemplate1();
                addNewTemplate1();
                this.setNormalCursor();
                if (templateSaveFailed)
                    showMessage("Save all as template failed!");
                else
                    JOptionPane.showMessageDialog(UIUtil.getFrame(this), "Save all as template succeed!");
            }
        }
    }

    /**
     * Fetches every stored Line template and deletes each under its profile name; a null or empty
     * result does nothing. Exceptions are printed without touching templateSaveFailed, so they do
     * not change the reported outcome.
     */
    public void deleteOldTemplate0(){
        try{
            Vector vResult = storageAPI.getObjects("SHDSLLineProfileTemplate",null);
            
            if (vResult == null || vResult.size() == 0){
                return;
            }
            SHDSLLineProfileTemplate itemTemp = null;
            for (Iterator iter = vResult.iterator(); iter.hasNext();){
                itemTemp = (SHDSLLineProfileTemplate) iter.next();
                storageAPI.deleteObject(itemTemp,itemTemp.getProfileName());
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as deleteOldTemplate0 for the PM Threshold template type.
     */
    public void deleteOldTemplate1(){
        try{
            Vector vResult = storageAPI.getObjects("SHDSLPMProfileTemplate",null);
            
            if (vResult == null || vResult.size() == 0){
                return;
            }
            SHDSLPMProfileTemplate itemTemp = null;
            for (Iterator iter = vResult.iterator(); iter.hasNext();){
                itemTemp = (SHDSLPMProfileTemplate) iter.next();
                storageAPI.deleteObject(itemTemp,itemTemp.getProfileName());
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Walks the Line table columns ending .2 to .15 and stores one SHDSLLineProfileTemplate per
     * row under its profile name; row[num][k] belongs to the column ending in k+2, as in
     * refreshtable0. The column ending in .16 is not read.
     */
    public void addNewTemplate0(){
        String[] ln0 = new String[]{
                ".1.3.6.1.2.1.10.48.1.10.1.2",
                ".1.3.6.1.2.1.10.48.1.10.1.3",
                ".1.3.6.1.2.1.10.48.1.10.1.4",
                ".1.3.6.1.2.1.10.48.1.10.1.5",
                ".1.3.6.1.2.1.10.48.1.10.1.6",
                ".1.3.6.1.2.1.10.48.1.10.1.7",
                ".1.3.6.1.2.1.10.48.1.10.1.8",
                ".1.3.6.1.2.1.10.48.1.10.1.9",
                ".1.3.6.1.2.1.10.48.1.10.1.10",
                ".1.3.6.1.2.1.10.48.1.10.1.11",
                ".1.3.6.1.2.1.10.48.1.10.1.12",
                ".1.3.6.1.2.1.10.48.1.10.1.13",
                ".1.3.6.1.2.1.10.48.1.10.1.14",
                ".1.3.6.1.2.1.10.48.1.10.1.15"
        };

        try{
            Object obj = miniDslamUtil.queryValues(ln0, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (obj == null || obj instanceof SnmpNull){
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                else if(miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                // Unlike the refresh methods, this returns only when there is no error string.
                // When there is one, the save is marked failed, obj is null and the code falls
                // through, yielding no rows.
                if (miniDslamUtil.getLastErrorString() == null){
                    return;
                }
                templateSaveFailed = true;
            }

            int[] oidTemp;
            String nameTemp;
            SnmpVarBind[][] row = (SnmpVarBind[][])obj;
            if (row != null && row.length > 0){
                for (int num = 0; num < row.length; num++){
                    // Profile name decoded from the OID index exactly as in refreshtable0,
                    // starting at position 12.
                    oidTemp = row[num][0].getObjectID().toIntArray();
                    nameTemp = "";
                    for(int i = 12; i < oidTemp.length;i++){
                        nameTemp = nameTemp + String.valueOf((char)(byte)oidTemp[i]);
                    }
                    SHDSLLineProfileTemplate template = new SHDSLLineProfileTemplate();
                    template.setProfileName(nameTemp);
                    // Rate mode 1 when stored min and max are equal, otherwise 2; the rates
                    // themselves are stored as the device holds them, for example 2048000, without
                    // dividing by 1000.
                    if(Integer.parseInt(row[num][1].getVariable().toString()) == Integer.parseInt(row[num][2].getVariable().toString())){
                        template.setRateMode(1);
                    }else{
                        template.setRateMode(2);
                    }

                    template.setMinRate(Integer.parseInt(row[num][1].getVariable().toString()));
                    template.setMaxRate(Integer.parseInt(row[num][2].getVariable().toString()));

                    // last two hex digits of the first byte, padded with '0'
                    byte[] b = row[num][11].getVariable().toBytes();
                    // toHexString of a negative byte gives eight digits, so 0xA0 (byte -96) yields
                    // "ffffffa0" and its last two give "a0"; 0x05 yields "5", so the check below
                    // supplies the leading '0' to make "05".
                    char marginLowDigit = Integer.toHexString(b[0]).charAt(Integer.toHexString(b[0]).length()-1);

                    char marginHighDigit;
                    if ((Integer.toHexString(b[0]).length()-2) < 0){
                        marginHighDigit = '0';
                    }
                    else{
                        marginHighDigit = Integer.toHexString(b[0]).charAt(Integer.toHexString(b[0]).length()-2);
                    }

                    // Same "hh:" form that add0 sends, for example "a0:".
                    String bitstr = "" + marginHighDigit + marginLowDigit + ":";

                    template.setUsedTargetMargins(bitstr);
                    // Margin columns are copied by position: bindings 9 and 10 (columns .11 and
                    // .12) and 7 and 8 (columns .9 and .10), then binding 3 (column .5) and,
                    // further down, binding 13 (column .15).
                    template.setCurrentTargetMarginUp(Integer.parseInt(row[num][9].getVariable().toString()));
                    template.setWorstTargetMarinUp(Integer.parseInt(row[num][10].getVariable().toString()));
                    template.setCurrentTargetMarginDown(Integer.parseInt(row[num][7].getVariable().toString()));
                    template.setWorstTargetMarinDown(Integer.parseInt(row[num][8].getVariable().toString()));
                    template.setPSDMask(Integer.parseInt(row[num][3].getVariable().toString()));

                    // The transmission-mode byte is turned into "hh:" the same way, so 0xC0 gives
                    // "c0:" in lower case where add0 sends "C0:".
                    byte[] c = row[num][4].getVariable().toBytes();
                    char txModeLowDigit = Integer.toHexString(c[0]).charAt(Integer.toHexString(c[0]).length()-1);

                    char txModeHighDigit;
                    if ((Integer.toHexString(c[0]).length()-2) < 0){
                        txModeHighDigit = '0';
                    }
                    else{
                        txModeHighDigit = Integer.toHexString(c[0]).charAt(Integer.toHexString(c[0]).length()-2);
                    }

                    String bitstr1 = "" + txModeHighDigit + txModeLowDigit + ":";
                    template.setTxMode(bitstr1);
                    template.setLineProbe(Integer.parseInt(row[num][13].getVariable().toString()));
                    // Stored with the decoded profile name as key, the same key deleteOldTemplate0
                    // passes when deleting.
                    storageAPI.addObject(template,nameTemp);
                }
            }
        }
        catch(Exception ex){
            // Any exception, including a parse failure in one row, marks the save failed;
            // templates already added in this run stay stored.
            templateSaveFailed = true;
            ex.printStackTrace();
        }
    }

    /**
     * Walks the PM Threshold columns and stores one SHDSLPMProfileTemplate per row under its name,
     * with the same error handling as addNewTemplate0.
     */
    public void addNewTemplate1(){
        String[] ln1 = new String[]{
                ".1.3.6.1.2.1.10.48.1.11.1.2",
                ".1.3.6.1.2.1.10.48.1.11.1.3",
                ".1.3.6.1.2.1.10.48.1.11.1.4",
                ".1.3.6.1.2.1.10.48.1.11.1.5",
                ".1.3.6.1.2.1.10.48.1.11.1.6",
                ".1.3.6.1.2.1.10.48.1.11.1.7",
                ".1.3.6.1.2.1.10.48.1.11.1.8",
                ".1.3.6.1.2.1.10.48.1.11.1.9"
        };

        try{
            Object obj = miniDslamUtil.queryValues(ln1, null, SNMPUtil.QUERY_TYPE_MULTI_ROWS);
            if (obj == null || obj instanceof SnmpNull){
                if(miniDslamUtil.getLastErrorCode() == SNMPUtil.TIMEOUT)
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", "Time out. Maybe device is unreachable or SNMP community is read only.", JOptionPane.ERROR_MESSAGE);
                else if(miniDslamUtil.getLastErrorString() != null)
                    SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result", miniDslamUtil.getLastErrorString(), JOptionPane.ERROR_MESSAGE);
                // Same fall-through with a null result as in addNewTemplate0 when an error string
                // exists.
                if (miniDslamUtil.getLastErrorString() == null){
                    return;
                }
                templateSaveFailed = true;
            }

            int[] oidTemp;
            String nameTemp;
            SnmpVarBind[][] row = (SnmpVarBind[][])obj;
            if (row != null && row.length > 0){
                for (int num = 0; num < row.length; num++){
                    oidTemp = row[num][0].getObjectID().toIntArray();
                    nameTemp = "";
                    for(int i = 12; i < oidTemp.length;i++){
                        nameTemp = nameTemp + String.valueOf((char)(byte)oidTemp[i]);
                    }
                    SHDSLPMProfileTemplate template = new SHDSLPMProfileTemplate();
                    template.setProfileName(nameTemp);
                    // Values are stored raw, including the 127 and 0 that the list shows as "---";
                    // binding k is the column ending in k+2, so ES, SES, UAS, LOSWS and CRC come
                    // from bindings 2, 3, 6, 5 and 4.
                    template.setMinSNRMargin(Integer.parseInt(row[num][1].getVariable().toString()));
                    template.setMaxLoopAttenuation(Integer.parseInt(row[num][0].getVariable().toString()));
                    template.setES(Integer.parseInt(row[num][2].getVariable().toString()));
                    template.setSES(Integer.parseInt(row[num][3].getVariable().toString()));
                    template.setUAS(Integer.parseInt(row[num][6].getVariable().toString()));
                    template.setLOSWS(Integer.parseInt(row[num][5].getVariable().toString()));
                    template.setCRC(Integer.parseInt(row[num][4].getVariable().toString()));
                    storageAPI.addObject(template,nameTemp);
                }
            }
        }
        catch(Exception ex){
            templateSaveFailed = true;
            ex.printStackTrace();
        }
    }

    /**
     * Enter released on a focused button clicks it only while it is enabled, so a disabled button
     * ignores Enter just as it ignores the mouse.
     */
    void refreshBtn_keyReleased(KeyEvent e){
        if (e.getKeyCode() == KeyEvent.VK_ENTER && refreshBtn.isEnabled()){
            refreshBtn.doClick();
        }
    }

    /**
     * Same Enter handling for Add.
     */
    void addBtn_keyReleased(KeyEvent e){
        if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled()){
            addBtn.doClick();
        }
    }

    /**
     * Same Enter handling for Modify.
     */
    void modifyBtn_keyReleased(KeyEvent e){
        if (e.getKeyCode() == KeyEvent.VK_ENTER && modifyBtn.isEnabled()){
            modifyBtn.doClick();
        }
    }

    /**
     * Same Enter handling for Delete, which then starts the delete thread.
     */
    void deleteBtn_keyReleased(KeyEvent e){
        if (e.getKeyCode() == KeyEvent.VK_ENTER && deleteBtn.isEnabled()){
            deleteBtn.doClick();
        }
    }

    /**
     * Same Enter handling for Detail.
     */
    void detailBtn_keyReleased(KeyEvent e){
        if (e.getKeyCode() == KeyEvent.VK_ENTER && detailBtn.isEnabled()){
            detailBtn.doClick();
        }
    }
    
} // End of Class
