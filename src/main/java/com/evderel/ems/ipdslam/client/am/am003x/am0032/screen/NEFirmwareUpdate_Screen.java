/*
 * Shows a Swing panel that lists devices of one chosen model under a chosen map location and runs
 * a per-row firmware upgrade pass over the ticked rows. After setProperties, customInit reads the
 * topology through TopoAPI, fills the location combo with the location tree, preselects the
 * managed device's parent location and model, and fills the table. Changing either combo rebuilds
 * the table through insertDeviceUnderLocation. Upgrade starts run() on a new thread, which reads
 * the chosen source file and writes status and error text into each ticked row, while Stop sets a
 * flag that this thread checks before each row.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.adventnet.nms.topodb.TopoAPI;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FirmwareNoCellRenderer;
import com.evderel.ems.ipdslam.client.common.sharescreen.ExportDialog;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.MapLocation;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableModel;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

public class NEFirmwareUpdate_Screen extends JPanel implements CustomInterface, Runnable{
    /**
     * Applet properties from setProperties; customInit reads the ManagedObjectName entry from
     * them, so they must be set before it runs or the lookup throws and is only printed.
     */
    Properties props = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable jTable1 = new JTable();
    JButton jButton2 = new JButton();
    JButton jButton3 = new JButton();
    VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
    JButton jButton4 = new JButton();
    JButton jButton5 = new JButton();
    JButton jButton6 = new JButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    ExportDialog dlg = new ExportDialog();
    JComboBox jComboBox1 = new JComboBox();
    JComboBox jComboBox2 = new JComboBox();

    JTextField jTextField1 = new JTextField();
    JButton jButton8 = new JButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    Border border1 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148,145,140));
    Border border2 = new TitledBorder(border1, "Firmware Setting");
    Border border3 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148,145,140));
    Border border4 = BorderFactory.createEtchedBorder(0,Color.white,new Color(148,145,140));

    /**
     * Device type code that rows must match in insertDeviceUnderLocation; the model combo sets it
     * (index 0 gives 3, any other index gives 12), and customInit also sets it from the managed
     * device.
     */
    int deviceType;
    public NEFirmwareUpdate_Screen() {
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The applet argument is not used; both constructors only build the layout.
     */
    public NEFirmwareUpdate_Screen(Applet applet) {
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stand-alone test harness that shows the panel in an 800x600 frame which exits the program
     * when closed.
     */
    public static void main(String[] args) {
        // for testing
        NEFirmwareUpdate_Screen nes = new NEFirmwareUpdate_Screen();
        JFrame frame = new JFrame();
        frame.setTitle("NE Firmware Upgrade");
        frame.setSize(800,600);
        frame.getContentPane().add(nes);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        SNMPUtil.initForTest(nes);
        frame.setVisible(true);
        frame.show();
    }

    /**
     * Adds the twelve columns whose positions the rest of the class relies on: 0 is the checkbox,
     * 4 the IP address, 6 the status and 8 the error text, matching the twelve-slot rows built in
     * insertDeviceUnderLocation.
     */
    void initTableHeader(JTable table)
    {
        table.setRowHeight(24);
        DefaultTableModel model = (DefaultTableModel)table.getModel();
        model.addColumn("");
        model.addColumn("No.");
        model.addColumn("Name");
        model.addColumn("Location");
        model.addColumn("IP Address");
        model.addColumn("FW Version");
        model.addColumn("Status");
        model.addColumn("Progress");
        model.addColumn("Error Information");
        model.addColumn("Last Upgrage Time");
        model.addColumn("Last Upgrade File");
        model.addColumn("Last Result");
    }

    public void clearTable()
    {
        ((DefaultTableModel)jTable1.getModel()).setRowCount(0);
        jTable1.revalidate();
    }

    /** Set the properties given for the applet. */
    public void setProperties(Properties props)
    {
        this.props = props;
    }

    /** Custom init stuff done here. */
    public void customInit(Applet applet)
    {
        try
        {
            // Starts from an empty table so rows from an earlier fill are not kept.
            clearTable();

            TopoAPI topo = ClientAPIUtil.getTopoAPI();
            MapLocation location = (MapLocation)topo.getByName("rootlocation");
            // The root entry ALL carries the key rootlocation, so choosing it lists devices of the
            // whole tree; as the first item added, it also becomes the combo's selection.
            jComboBox1.addItem(new LocationItem("ALL", "rootlocation"));
            insertChildLocation(location,null);

            // Looks up the managed device by the name given in the properties; its parent key
            // decides which location is preselected.
            IPDSLAMDevice device = (IPDSLAMDevice)topo.getByName(props.getProperty("ManagedObjectName"));
            String parentID = device.getParentKey();
            if (parentID != null)
            {
                // Selects the combo entry whose key equals the device's parent key; if none
                // matches, ALL stays selected.
                for (int i=0;i<jComboBox1.getItemCount();i++)
                {
                    LocationItem item = (LocationItem)jComboBox1.getItemAt(i);
                    if (item.getID().equals(parentID))
                        jComboBox1.setSelectedItem(item);
                }
            }
            else
            {
                parentID = ((LocationItem)jComboBox1.getSelectedItem()).getID();
            }

            // Matches the model combo to the managed device's type; for any other type the combo
            // and deviceType keep their current values.
            if (device.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AMA1011)
            {
                jComboBox2.setSelectedIndex(0);
                deviceType = 3;
            }
            else if (device.getDeviceType() == IPDSLAMConstants.DeviceTypeConstants.AM0032)
            {
                jComboBox2.setSelectedIndex(1);
                deviceType = 12;
            }

            // Selecting an item in the combos above may already have filled the table through the
            // item listeners, so it is cleared before the rows are added.
            LocationItem item = ((LocationItem)jComboBox1.getSelectedItem());
            clearTable();
            // Fills the table for the selected location, using its label as the start of each
            // row's Location path.
            insertDeviceUnderLocation(item.getID(),item.toString());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Adds a row for each device directly under locationID whose type equals deviceType, then
     * recurses into each child location, so a location's own devices come before those of its
     * sublocations. The path grows by one display name per level: choosing ALL, with a child SiteA
     * that holds Rack1, gives ALL/SiteA/Rack1 for devices in Rack1. An exception is caught in the
     * call where it happens, so the parent level goes on with its remaining children.
     */
    public void insertDeviceUnderLocation(String locationID, String currentPath)
    {
        try
        {
            TopoAPI topo = ClientAPIUtil.getTopoAPI();
            Properties filter = new Properties();
            filter.setProperty("parentKey", locationID);
            Vector deviceVector = topo.getObjects("IPDSLAMDevice", filter);
            for (int i=0;i<deviceVector.size();i++)
            {
                IPDSLAMDevice device = (IPDSLAMDevice)deviceVector.get(i);
                if (device.getDeviceType() == deviceType)
                {
                    System.out.println(device.getName()+"; "+device.getDeviceType());
                    DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
                    // One slot per column from initTableHeader; only the checkbox, number, name,
                    // location path and IP address are filled, and the rest start empty for run()
                    // to write into.
                    Object[] tmpobj = new Object[12];
                    tmpobj[0] = new Boolean(false);
                    // The number is the device's position in this location's query result, so it
                    // restarts in each sublocation and skips positions held by devices of other
                    // types.
                    tmpobj[1] = ""+i;
                    tmpobj[2] = device.getDisplayName();
                    tmpobj[3] = currentPath;
                    tmpobj[4] = device.getIpAddress();
                    tmpobj[5] = "";
                    tmpobj[6] = "";
                    tmpobj[7] = "";
                    tmpobj[8] = "";
                    tmpobj[9] = "";
                    tmpobj[10] = "";
                    tmpobj[11] = "";
                    model.addRow(tmpobj);
                }
            }

            Properties filter2 = new Properties();
            filter2.setProperty("parentKey", locationID);
            Vector locationVector = topo.getObjects("MapLocation", filter2);
            for (int i=0;i<locationVector.size();i++)
            {
                MapLocation location = (MapLocation)locationVector.get(i);
                // Locations are keyed by getName, the same value used as parentKey in the queries
                // above.
                insertDeviceUnderLocation(location.getName(), currentPath+"/"+location.getDisplayName());
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Adds every child of location to the location combo before recursing into any of them, so
     * each level's siblings are listed together. Top-level entries use the bare display name, and
     * deeper ones the parent label joined with a slash: for root children A and B, where A holds
     * A1, the combo reads ALL, A, B, A/A1.
     */
    public void insertChildLocation(MapLocation location, String pre)
    {
        try
        {
            TopoAPI topo = ClientAPIUtil.getTopoAPI();
            Properties filter = new Properties();
            filter.setProperty("parentKey", location.getName());
            Vector vectr = topo.getObjects("MapLocation", filter);
            for (int i=0;i<vectr.size();i++)
            {
                MapLocation child = (MapLocation)vectr.get(i);
                if (pre == null)
                {
                    LocationItem item = new LocationItem(child.getDisplayName(), child.getName());
                    jComboBox1.addItem(item);
                }
                else
                {
                    jComboBox1.addItem(new LocationItem(pre+"/"+child.getDisplayName(), child.getName()));
                }
            }

            for (int i=0;i<vectr.size();i++)
            {
                MapLocation child = (MapLocation)vectr.get(i);
                if (pre == null)
                {
                    insertChildLocation(child,child.getDisplayName());
                }
                else
                {
                    insertChildLocation(child,pre+"/"+child.getDisplayName());
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void destroy()
    {
    }

    /**
     * Builds the fixed layout: the source file and combos in a titled panel on top, the device
     * table in the centre, the action buttons stacked on the right and Export at the bottom.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        jButton2.setText("Export");
        jButton3.setText("Stop");
        jButton3.addActionListener(new NEFirmwareUpdate_Screen_jButton3_actionAdapter(this));
        jPanel3.setLayout(verticalFlowLayout1);
        jButton4.setText("Deselect All");
        jButton4.addActionListener(new NEFirmwareUpdate_Screen_jButton4_actionAdapter(this));
        jButton5.setText("Select All");
        jButton5.addActionListener(new NEFirmwareUpdate_Screen_jButton5_actionAdapter(this));
        jButton6.setText("Upgrade");
        jButton6.addActionListener(new NEFirmwareUpdate_Screen_jButton6_actionAdapter(this));
        jPanel4.setLayout(gridBagLayout1);
        jLabel1.setText("Source File");
        jLabel2.setBorder(null);
        jLabel2.setText("Location");
        jLabel3.setText("NE Model");
        jButton8.setText("Browse");
        jButton8.addActionListener(new NEFirmwareUpdate_Screen_jButton8_actionAdapter(this));
        jButton2.addActionListener(new NEFirmwareUpdate_Screen_jButton2_actionAdapter(this));
        jScrollPane1.setBorder(null);
        jScrollPane1.setPreferredSize(new Dimension(200, 200));
        jTable1.addMouseListener(new NEFirmwareUpdate_Screen_jTable1_mouseAdapter(this));
        jPanel3.setBorder(border4);
        jPanel3.setPreferredSize(new Dimension(150, 218));
        jPanel4.setBorder(border2);
        jPanel4.setPreferredSize(new Dimension(527, 100));
        jPanel1.setBorder(border4);
        jTextField1.setEditable(false);
        this.add(jPanel1, BorderLayout.CENTER);
        this.add(jPanel2,  BorderLayout.SOUTH);
        jPanel2.add(jButton2);
        this.add(jPanel4, BorderLayout.NORTH);
        this.add(jPanel3,  BorderLayout.EAST);
        jPanel3.add(jButton6);
        jPanel3.add(jButton5);
        jPanel3.add(jButton4);
        jPanel3.add(jButton3);
        jTable1.setModel(new DefaultTableModel()
        {
            // Only column 0, the checkbox, can be edited; every other cell is written by code.
            public boolean isCellEditable(int row, int column)
            {
                if (column == 0)
                    return true;
                return false;
            }
        });
        // The header must be added after the model is set, because initTableHeader casts the
        // table's model to DefaultTableModel and the renderer loop below needs the columns to
        // exist.
        initTableHeader(jTable1);
        for (int i=0;i<jTable1.getColumnCount();i++)
        {
            if (i == 0)
            {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new CheckBoxRender(2));
                jTable1.getColumnModel().getColumn(i).setCellEditor(new CheckBoxCellEditor());
            }
            else
            {
                jTable1.getColumnModel().getColumn(i).setCellRenderer(new FirmwareNoCellRenderer());
            }
        }
        jScrollPane1.getViewport().add(jTable1);
        jComboBox1.addActionListener(new NEFirmwareUpdate_Screen_jComboBox1_actionAdapter(this));
        jComboBox2.addActionListener(new NEFirmwareUpdate_Screen_jComboBox2_actionAdapter(this));
        // The item listeners are attached before the model combo gets its entries, so adding its
        // first entry already fires a selection event.
        jComboBox1.addItemListener(new NEFirmwareUpdate_Screen_jComboBox1_itemAdapter(this));
        jComboBox2.addItemListener(new NEFirmwareUpdate_Screen_jComboBox2_itemAdapter(this));
        // Row 0 holds the source label, the path field spanning three columns and Browse; row 1
        // holds the location and model labels with their combos.
        jPanel4.add(jTextField1,  new GridBagConstraints(1, 0, 3, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 16, 0, 0), 285, 0));
        jPanel4.add(jLabel1,       new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 6, 0), 0, 0));
        jPanel4.add(jComboBox1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(7, 16, 0, 0), 75, 0));
        jPanel4.add(jLabel2,       new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(7, 15, 6, 13), 0, 0));
        jPanel4.add(jLabel3,       new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(7, 24, 6, 0), 0, 0));
        jPanel4.add(jComboBox2, new GridBagConstraints(3, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(7, 22, 0, 0), 75, 0));
        jPanel4.add(jButton8,  new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 21, 0, 17), 0, 0));
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
        jTable1.getColumnModel().getColumn(0).setPreferredWidth(20);
        jComboBox2.addItem("AMA1011");
        jComboBox2.addItem("AM0032");
        UIUtil.setAllComponentFont(this);
    }

    public void jButton2_actionPerformed(ActionEvent e) {
        // Shows the shared export dialog with a fixed title.
        dlg.setTitle("User Online List Export");
        dlg.show();
    }
    public void jTable1_mouseClicked(MouseEvent e) {
    }

    /**
     * Stop request shared between the Stop button handler and the worker thread; run() reads it
     * before each ticked row, and Upgrade resets it to false before starting a new thread.
     */
    boolean firmwareUpgradeStop;
    /**
     * Runs on the thread started by Upgrade. It returns at once when no source file is chosen,
     * reads the whole file into data as one character per byte in blocks of up to 1000, then walks
     * the table and writes results into the Status column (6) and the Error Information column (8)
     * of each ticked row. Any exception outside the per-row try, such as a missing file, ends the
     * whole pass and is only printed.
     */
    public void run()
    {
        try
        {
            DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
            int len;
            String data = "";
            byte[] byteData = new byte[1000];
            String fileName = jTextField1.getText();
            if ((fileName == null) || fileName.equals(""))
                return;
            File file = new File(fileName);
            FileInputStream fin = new FileInputStream(file);
            len = fin.read(byteData);
            if (len == 0)
                return;

            // Reads repeat while each one returns a full block; for example, reads of 1000, 1000
            // and 500 bytes append two whole blocks here and leave 500 for the loop below.
            while (len == 1000)
            {
                // Full blocks and the last partial block are turned into characters one per byte.
                data += new String(byteData, "ISO-8859-1");
                len = fin.read(byteData);
            }

            for (int i=0;i<len;i++)
            {
                // Masking with 0xff keeps bytes above 127 as chars 128 to 255, the same mapping
                // ISO-8859-1 gives the full blocks.
                data += (char)(byteData[i] & 0xff);
            }

            ClientAPIUtil.getRemoteAPIInterface();

            // Only rows whose checkbox is ticked are processed.
            for (int i=0;i<model.getRowCount();i++)
            {
                // Boolean.TRUE.equals also treats a null or non-Boolean cell as unticked.
                if (!Boolean.TRUE.equals(model.getValueAt(i, 0)))
                    continue;
                // The flag is checked per row, so Stop takes effect from the next ticked row; a
                // row already being handled finishes.
                if (!firmwareUpgradeStop)
                {
                    // no upgrade request is sent, so the result stays false
                    boolean flag = false;
                    model.setValueAt("Upgrading...", i, 6);
                    model.getValueAt(i,4).toString();
                    try
                    {
                        if (flag)
                        {
                            model.setValueAt("Upgrade Finish successfully", i, 6);
                        }
                        else
                        {
                            // A failure without an exception records Unknown as the error text.
                            model.setValueAt("Upgrade Fail", i, 6);
                            model.setValueAt("Unknown", i, 8);
                        }
                    }
                    catch (Exception ex)
                    {
                        // An exception marks only this row as failed, with its message, and the
                        // loop goes on with the next row.
                        model.setValueAt("Upgrade Fail", i, 6);
                        model.setValueAt(ex.getMessage(), i, 8);
                    }
                }
                else
                {
                    // Rows reached after Stop get a status and a cleared error cell, so a stopped
                    // run still touches every ticked row.
                    model.setValueAt("Upgrade is stopped", i, 6);
                    model.setValueAt("", i, 8);
                }
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Lets the user pick the source file, starting in the working directory; the chosen path goes
     * into the read-only field that run() reads, so this is the only way to set it.
     */
    void jButton8_actionPerformed(ActionEvent e) {
        JFileChooser filechooser = new JFileChooser();
        filechooser.setCurrentDirectory(new File("."));
        filechooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        filechooser.addChoosableFileFilter(new FirmwareManagementFWFileFilter(this));
        filechooser.addChoosableFileFilter(new FirmwareADSLFWFileFilter(this));
        int result = filechooser.showOpenDialog(this);
        if (result == JFileChooser.APPROVE_OPTION)
        {
            String filename = filechooser.getSelectedFile().getPath();
            jTextField1.setText(filename);
        }
    }

    /**
     * Chooser filter for file names ending in modem_tco.bin, compared case-sensitively.
     */
    static class FirmwareADSLFWFileFilter extends FileFilter
    {
        private final NEFirmwareUpdate_Screen screen;
        FirmwareADSLFWFileFilter(NEFirmwareUpdate_Screen screen)
        {
            this.screen = screen;
        }

        public boolean accept(File f) {
            if (f.getName().endsWith("modem_tco.bin"))
                return true;
            return false;
        }

        public String getDescription() {
            return "ADSL FW (modem_tco.bin)";
        }
    }

    /**
     * Chooser filter for file names ending in vxWorks.Z, compared case-sensitively.
     */
    static class FirmwareManagementFWFileFilter extends FileFilter
    {
        private final NEFirmwareUpdate_Screen screen;
        FirmwareManagementFWFileFilter(NEFirmwareUpdate_Screen screen)
        {
            this.screen = screen;
        }

        public boolean accept(File f) {
            if (f.getName().endsWith("vxWorks.Z"))
                return true;
            return false;
        }

        public String getDescription() {
            return "Management FW (vxWorks.Z)";
        }
    }

    void jComboBox1_actionPerformed(ActionEvent e) {

    }

    void jComboBox2_actionPerformed(ActionEvent e) {

    }

    /**
     * Select All ticks every row by storing Boolean.TRUE, the value run() checks for.
     */
    void jButton5_actionPerformed(ActionEvent e) {
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        for (int i=0;i<model.getRowCount();i++)
        {
            model.setValueAt(Boolean.TRUE, i, 0);
        }
    }

    /**
     * Deselect All stores Boolean.FALSE in every checkbox cell.
     */
    void jButton4_actionPerformed(ActionEvent e) {
        DefaultTableModel model = (DefaultTableModel)jTable1.getModel();
        for (int i=0;i<model.getRowCount();i++)
        {
            model.setValueAt(Boolean.FALSE, i, 0);
        }
    }

    /**
     * Clears any earlier Stop request, then runs the upgrade pass on a new thread so the interface
     * stays responsive.
     */
    void jButton6_actionPerformed(ActionEvent e) {
        firmwareUpgradeStop = false;
        new Thread(this).start();
    }

    /**
     * Only sets the flag; the worker sees it at its next ticked row and marks the rest as stopped.
     */
    void jButton3_actionPerformed(ActionEvent e) {
        firmwareUpgradeStop = true;
    }

    /**
     * Runs for both the deselect and the select event of one change and rebuilds the table each
     * time; clearing first keeps the rows from doubling.
     */
    void jComboBox1_itemStateChanged(ItemEvent e) {
        LocationItem item = (LocationItem)jComboBox1.getSelectedItem();
        clearTable();
        insertDeviceUnderLocation(item.getID(),item.toString());
    }

    /**
     * Maps the model choice to a device type code before refilling. Only the SELECTED event
     * refills, and the null check covers events that arrive while the location combo is still
     * empty, as during jbInit.
     */
    void jComboBox2_itemStateChanged(ItemEvent e) {
        if (jComboBox2.getSelectedIndex() == 0)
            deviceType = 3;
        else
            deviceType = 12;
        LocationItem item = (LocationItem)jComboBox1.getSelectedItem();
        if (e.getStateChange() == ItemEvent.SELECTED && item != null)
        {
            clearTable();
            insertDeviceUnderLocation(item.getID(),item.toString());
        }
    }

    /**
     * Location combo entry. toString gives the shown label, which also starts the Location path of
     * each row, and getID gives the key used as parentKey in topology queries.
     */
    class LocationItem
    {
        public LocationItem(String descr, String id)
        {
            this.descr = descr;
            this.locationID = id;
        }

        public String getID()
        {
            return locationID;
        }
        public String toString()
        {
            return descr;
        }

        String descr;
        String locationID;
    }
}
