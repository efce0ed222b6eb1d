/*
 * Shows the stored profile templates of table AMAProfileTemplate in a two-column table of names
 * and descriptions. Buttons let the user refresh the list and add, delete, modify or view a
 * profile. customInit must run first: it fetches the shared storage API, seeds a default template
 * when the table is empty, and starts a load; until then every storage step returns early and the
 * table stays empty. ProfileTableModel reloads on a background thread and posts each result to the
 * Swing event thread. The loaded template list is kept in profiles and passed, with the selected
 * row index, to ProfileManagementScreen, and the first row can be viewed but never modified or
 * deleted.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import com.adventnet.nms.store.UserStorageAPI;
import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.ama.common.userstoragedb.AMAProfileTemplate;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.table.AbstractTableModel;

public class LocalProfileManagementScreen extends JPanel implements CustomInterface {

    private boolean isDebug = false;
    /**
     * Static, so it is shared by every panel and by the nested model; it stays null until
     * customInit, and each storage step returns early while it is null.
     */
    private static UserStorageAPI userDbApi = null;
    /**
     * Storage table name used for every read, lookup and delete in this panel.
     */
    private String tableName = "AMAProfileTemplate";
    private ProfileTableModel tableModel = null;
    /**
     * Holds the most recently opened profile dialog; each button or double-click replaces it with
     * a new one.
     */
    private ProfileManagementScreen profileScreen = null;
    /**
     * Template list from the newest load that returned rows, set by the loader thread; element i
     * matches table row i because both follow the same read order, and it stays null until such a
     * load.
     */
    private Vector profiles = null;

    //profile
    private String[] standardOption = {"adsl", "adsl2", "adsl2Plus",
            "readsl2", "adsl2Auto", "adsl2PlusAuto"};
    /**
     * Each *Value array pairs by index with the option array just before it, for example
     * standardOption[5] with 30.
     */
    private int[] standerdValue = {4, 26, 27, 28, 29, 30};
    String[] lineTypeOption = {"fastOnly", "interleavedOnly"};
    int[] lineTypeValue = {2, 3};
    /**
     * addDefaultProfile picks index 9 here, so reordering this array changes the seeded default.
     */
    String[] psdMaskTypeOption = //getmask
            {"adsl", "hsadslM1", "hsadslM2", "msk2Rfi", "flatMskRfi",
            "cabMsk2Rfi", "coMsk2Rfi0", "adsl2NonovlpM1", "adsl2NonovlpM2",
            "adsl2NonovlpFlat",};
    /**
     * Ten entries, one per psdMaskTypeOption entry in the same order, as the trailing comments
     * mark.
     */
    int[] padMaskTypeValue = //mask value
            {0, //"adsl"
                3, //"hsadslM1"
                4, //"hsadslM2"
                32768, //"msk2Rfi"
                32771, //"flatMskRfi"
                32772, //"cabMsk2Rfi"
                49152, //"coMsk2Rfi0"
                275, //"adsl2NonovlpM1"
                291, //"adsl2NonovlpM2"
                259 //"adsl2NonovlpFlat"
            };
    /**
     * The arrays below also pair by index, and addDefaultProfile reads the option arrays by fixed
     * position, so their order must be kept.
     */
    String[] atucConfRateModeOption = //atuc rate mode
            {"fixed", "adaptAtStartup", "adaptAtRuntime"};
    int[] atucConfRateModeValue = //atuc rate mode value
            {1, 2, 3};
    String[] dmtConfModeOption = //dmt mode
            {"ecMode", "fdmMode"};
    int[] dmtConfModeValue = //dmt mode value
            {1, 2};
    String[] dmtTrellisOption = //dmt Trellis mode
            {"on", "off"};
    int[] dmtTrellisValue = //dmt Trellis mode value
            {1, 2};

    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(165, 163, 151));
    JButton detailBtn = new JButton();
    JButton modifyBtn = new JButton();
    JButton deleteBtn = new JButton();
    JButton addBtn = new JButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * This first table is replaced in parameterInit by one bound to ProfileTableModel, which then
     * becomes the viewport's view.
     */
    JTable profileTable = new JTable();
    JButton refreshBtn = new JButton();

    /**
     * Construct the panel
     */
    public LocalProfileManagementScreen() {
        // A failure in jbInit is only printed, so the panel can still be constructed with a partly
        // built layout.
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the same panel as the no-argument constructor; the applet argument is not stored.
     */
    public LocalProfileManagementScreen(Applet applet) {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Component initialization
     *
     * @throws java.lang.Exception
     */
    private void jbInit() throws Exception {

        this.setLayout(borderLayout1);
        this.setPreferredSize(new Dimension(800, 460));
        detailBtn.setText("Details");
        // Each button gets a key adapter, so Enter on the focused button runs the same handler as
        // a click, plus an action adapter for clicks.
        detailBtn.addKeyListener(new LocalProfileManagementScreen_detailBtn_keyAdapter(this));
        detailBtn.addActionListener(new LocalProfileManagementScreen_detailBtn_actionAdapter(this));
        modifyBtn.setText("Modify");
        modifyBtn.addKeyListener(new LocalProfileManagementScreen_modifyBtn_keyAdapter(this));
        modifyBtn.addActionListener(new LocalProfileManagementScreen_modifyBtn_actionAdapter(this));
        deleteBtn.setText("Delete");
        deleteBtn.addKeyListener(new LocalProfileManagementScreen_deleteBtn_keyAdapter(this));
        deleteBtn.addActionListener(new LocalProfileManagementScreen_deleteBtn_actionAdapter(this));
        addBtn.setText("Add");
        addBtn.addKeyListener(new LocalProfileManagementScreen_addBtn_keyAdapter(this));
        addBtn.addActionListener(new LocalProfileManagementScreen_addBtn_actionAdapter(this));
        refreshBtn.setText("Refresh");
        refreshBtn.addKeyListener(new LocalProfileManagementScreen_refreshBtn_keyAdapter(this));
        refreshBtn.addActionListener(new LocalProfileManagementScreen_refreshBtn_actionAdapter(this));
        // The buttons are added left to right in this order to the bottom panel.
        jPanel2.add(refreshBtn);
        jPanel2.add(addBtn);
        jPanel2.add(deleteBtn);
        jPanel2.add(modifyBtn);
        jPanel2.add(detailBtn);
        this.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(profileTable);
        this.add(jPanel2, BorderLayout.SOUTH);
        // Must run after the components above exist, because it rebuilds the table and swaps it
        // into the scroll pane.
        parameterInit();
    }

    /**
     * Creates the empty model and the real table; rows appear only after a refresh, and the row
     * buttons start disabled because nothing is selected yet.
     */
    private void parameterInit() {

        setBtnEnabled(false);
        UIUtil.setAllComponentFont(this);  //set the font of all components in this panel

        tableModel = new ProfileTableModel(this);
        profileTable = new JTable(tableModel);
        for (int i = 0; i < profileTable.getColumnCount(); i++) {
            profileTable.getColumnModel().getColumn(i).setCellRenderer(new MultiColorTableCellRenderer());
        }
        // With single selection, getSelectedRow names exactly one profile for each handler.
        profileTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        profileTable.addMouseListener(new ProfileTable_mouseAdapter(this));
        // A viewport shows one child, so this add replaces the table placed there in jbInit.
        jScrollPane1.getViewport().add(profileTable);
    }

    private void setDebug(boolean bool) {
        isDebug = bool;
    }

    /**
     * Also called from the loader thread in ProfileTableModel.run, not only from the event thread.
     */
    private void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    private void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    /**
     * Toggles only the three row-dependent buttons; Add and Refresh stay enabled at all times.
     */
    private void setBtnEnabled(boolean bool) {
        modifyBtn.setEnabled(bool);
        detailBtn.setEnabled(bool);
        deleteBtn.setEnabled(bool);
    }

    /**
     * Updates the buttons on every click; for example, a double-click on row 2 enables all three
     * and opens the dialog in mode 3 for index 2, while row 0 enables only Details.
     */
    public void mouseClickedProfileTable(MouseEvent e) {
        int i = profileTable.getSelectedRow();
        if (i >= 0) {
            if (i == 0) {
                detailBtn.setEnabled(true);
                deleteBtn.setEnabled(false);
                modifyBtn.setEnabled(false);
            } else {
                setBtnEnabled(true);
            }
            if (e.getClickCount() >= 2) {
                // The row index is valid for profiles because the loader fills the rows in the
                // same order as that list.
                profileScreen = new ProfileManagementScreen(3, profileTable, profiles, i, UIUtil.getFrame(this));
                profileScreen.showScreen();
            }
        } else {
            setBtnEnabled(false);
        }
    }

    /**
     * main: for debug only
     *
     * @param args
     */
    public static void main(String[] args) {
        // Standalone launcher that shows the panel in a frame which ends the program when closed.
        LocalProfileManagementScreen ps = new LocalProfileManagementScreen();

        JFrame frame = new JFrame();
        ps.setDebug(true);
        SNMPUtil.initForTest(ps);

        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(ps, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);

    }

    /**
     * No-op; this panel reads no properties.
     */
    public void setProperties(Properties props) {
    }

    /**
     * Order matters: the API must be set before addDefaultProfile and refresh, which both return
     * early without it, and the seeding runs on this thread before the load so a new default row
     * shows in the first load.
     */
    public void customInit(Applet applet) {
        this.profileTable.revalidate();
        userDbApi = ClientAPIUtil.getUserStorageAPI();
        this.tableModel.addDefaultProfile();
        this.tableModel.refresh();
    }

    public void destroy() {
    }

    /**
     * Opens the dialog in mode 3 for any selected row, including the first one; with no selection
     * it does nothing.
     */
    public void detailBtn_actionPerformed(ActionEvent e) {
        int i = profileTable.getSelectedRow();
        if (i < 0) {
            return;
        }
        profileScreen = new ProfileManagementScreen(3, profileTable, profiles, i, UIUtil.getFrame(this));
        profileScreen.showScreen();
    }

    public void modifyBtn_actionPerformed(ActionEvent e) {
        int i = profileTable.getSelectedRow();
        if (i < 0) {
            return;
        }
        // Row 0 is rejected with an error dialog, so only rows 1 and later reach mode 2.
        if (i == 0) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Error", "Default profile cann't be modified!", "");
            setNormalCursor();
            return;
        }
        profileScreen = new ProfileManagementScreen(2, profileTable, profiles, i, UIUtil.getFrame(this));
        profileScreen.showScreen();
    }

    /**
     * Deletes the selected profile and reloads the table; each early return restores the cursor
     * set on entry.
     */
    public void deleteBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        int i = profileTable.getSelectedRow();
        if (i < 0) {
            setNormalCursor();
            return;
        }
        if (i == 0) {
            SNMPUtil.showStatus(UIUtil.getWindow(this), "Error", "Default profile cann't be deleted!", "");
            setNormalCursor();
            return;
        }
        try {
            if (userDbApi == null) {
                setNormalCursor();
                return;
            }
            // The name in column 0 is used as the lookup key in the storage table.
            AMAProfileTemplate vo = (AMAProfileTemplate) userDbApi.getObject(profileTable.getValueAt(i, 0).toString(), this.tableName);
            // When no stored object matches the name, nothing is deleted, but the table is still
            // cleared and reloaded below.
            if (vo != null) {
                userDbApi.deleteObject(vo, vo.getKey());
            }
        } catch (Exception ex) {
            setNormalCursor();
            ex.printStackTrace();
        }
        // Selection is cleared before the reload so no stale row index stays selected while rows
        // shift.
        profileTable.clearSelection();
        tableModel.refresh();
        profileTable.revalidate();
        setNormalCursor();
    }

    /**
     * Opens the dialog in mode 1 with row index 0, whatever row is selected.
     */
    public void addBtn_actionPerformed(ActionEvent e) {
        profileScreen = new ProfileManagementScreen(1, profileTable, profiles, 0, UIUtil.getFrame(this));
        profileScreen.showScreen();
    }

    /**
     * The busy cursor is not reset here; the newest loader thread's final event-thread task
     * restores it, even when the storage API is null.
     */
    public void refreshBtn_actionPerformed(ActionEvent e) {
        setBusyCursor();
        profileTable.clearSelection();
        tableModel.refresh();
        profileTable.revalidate();
    }

    /**
     * Enter triggers the refresh only when this button has focus and is enabled, and the null
     * event is passed on because the handler never reads it.
     */
    public void refreshBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (refreshBtn.hasFocus() && refreshBtn.isEnabled()) {
                this.refreshBtn_actionPerformed(null);
            }
        }
    }

    /**
     * Same Enter rule for Add: focused and enabled, then the click handler runs.
     */
    public void addBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (addBtn.hasFocus() && addBtn.isEnabled()) {
                this.addBtn_actionPerformed(null);
            }
        }
    }

    /**
     * Enter on the focused, enabled Delete button removes the selected profile just as a click
     * does.
     */
    public void deleteBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (deleteBtn.hasFocus() && deleteBtn.isEnabled()) {
                this.deleteBtn_actionPerformed(null);
            }
        }
    }

    /**
     * Enter on Modify follows the same rule, so row 0 is still rejected by the handler.
     */
    public void modifyBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (modifyBtn.hasFocus() && modifyBtn.isEnabled()) {
                this.modifyBtn_actionPerformed(null);
            }
        }
    }

    /**
     * Enter on Details opens the dialog for the selected row, as a click does.
     */
    public void detailBtn_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (detailBtn.hasFocus() && detailBtn.isEnabled()) {
                this.detailBtn_actionPerformed(null);
            }
        }
    }

    /**
     * Holds one two-element Vector (name, description) per row in db; reads and reloads lock on
     * db, and each refresh starts a new loader thread whose results count only while it is the
     * newest.
     */
    static class ProfileTableModel extends AbstractTableModel implements Runnable {

        private String[] columnName;
        private Vector db;
        /**
         * Names the newest loader; volatile so a running loader sees a replacement at once when it
         * compares this field with itself.
         */
        private volatile Thread thisThread;
        private final LocalProfileManagementScreen owner;

        public ProfileTableModel(LocalProfileManagementScreen owner) {
            this.owner = owner;
            columnName = new String[]{"Profile Name", "Profile Description"};
            db = new Vector();
            thisThread = null;
        }

        public int getRowCount() {
            int size;
            // Locked so the count cannot change while a loader is clearing or filling the rows.
            synchronized (db) {
                size = db.size();
            }
            return size;
        }

        public int getColumnCount() {
            return columnName.length;
        }

        /**
         * Column 0 is the profile name and column 1 the description, as built in getDataFromDB.
         */
        public Object getValueAt(int i, int j) {
            synchronized (db) {
                return ((Vector) db.get(i)).get(j);
            }
        }

        public void setValueAt(Object value, int i, int j) {
            ((Vector) db.get(i)).set(j, value);
        }

        /**
         * The column names are Strings, so String.class is reported for both columns.
         */
        public Class getColumnClass(int i) {
            return columnName[i].getClass();
        }

        public String getColumnName(int i) {
            return columnName[i];
        }

        /**
         * Clears the rows, queues an empty-table event so the view drops the old rows, then starts
         * a loader; the loader blocks on db until this lock is released.
         */
        public void refresh() {
            synchronized (db) {
                db.clear();
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        fireTableDataChanged();
                    }
                });
                start();
            }
        }

        public void start() {
            // Only the newest loader thread adds rows; an older one still running finishes and its
            // rows are discarded, so quick repeated refreshes do not add rows twice.
            thisThread = null;
            // The new thread is stored before it starts, so its own check in run and getDataFromDB
            // sees itself as the newest.
            thisThread = new Thread(this);
            thisThread.start();
        }

        /**
         * Runs off the event thread; a superseded loader returns without touching the UI, and only
         * the newest one fires the change, disables the row buttons and restores the cursor.
         */
        public void run() {
            owner.setBusyCursor();
            getDataFromDB();
            if (thisThread != Thread.currentThread()) {
                return;
            }
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    fireTableDataChanged();
                    owner.profileTable.revalidate();
                    owner.setBtnEnabled(false);
                    owner.setNormalCursor();
                }
            });
        }

        /**
         * Returns false when the API is null, the read is empty or it throws, and true when rows
         * are added or this loader was superseded; an empty read leaves db empty and profiles
         * unchanged.
         */
        public boolean getDataFromDB() {
            if (userDbApi == null) {
                return false;
            }
            Vector v = new Vector();
            try {
                v = userDbApi.getObjects(owner.tableName, new Properties());
                if (v == null || v.size() == 0) {
                    return false;
                }

                Vector profileInfo = null;
                // The newest-loader check and the row fill share the lock that refresh holds when
                // it replaces the loader, so an older loader cannot add rows after a newer clear.
                synchronized (db) {
                if (thisThread != Thread.currentThread()) {
                    return true;
                }
                // The shared profile list is replaced only when the newest read returns at least
                // one row.
                owner.profiles = v;
                // Rows are appended in the iteration order of v, which keeps row i aligned with
                // element i of profiles.
                for (Iterator it = v.iterator(); it.hasNext();) {
                    profileInfo = new Vector();
                    AMAProfileTemplate ptp = (AMAProfileTemplate) it.next();
                    // Prints each loaded profile name to standard output.
                    System.out.println(ptp.getProfileName());
                    profileInfo.addElement(ptp.getProfileName());
                    profileInfo.addElement(ptp.getProfileDescription());
                    db.addElement(profileInfo);
                }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        /**
         * Runs on the calling thread and writes a template only when the read returns null or no
         * rows; a failure is only printed.
         */
        public void addDefaultProfile() {
            try {
                if (userDbApi == null) {
                    return;
                }
                Vector v = new Vector();
                v = userDbApi.getObjects(owner.tableName, new Properties());
                if (v == null || v.size() == 0) {
                    AMAProfileTemplate ptp = new AMAProfileTemplate();
                    ptp.setProfileName("default");
                    ptp.setProfileDescription("default profile");

                    // By index these pick adsl2PlusAuto, interleavedOnly, adsl2NonovlpFlat,
                    // adaptAtStartup, fdmMode and on.
                    ptp.setStandard(owner.standardOption[5]);
                    ptp.setLineType(owner.lineTypeOption[1]);
                    ptp.setPsdMaskType(owner.psdMaskTypeOption[9]);
                    ptp.setRateMode(owner.atucConfRateModeOption[1]);
                    ptp.setDmtCfgMode(owner.dmtConfModeOption[1]);
                    ptp.setDmtTrellisOp(owner.dmtTrellisOption[0]);

                    ptp.setAtucTargetMargin(60);
                    ptp.setAtucMaxMargin(310);
                    ptp.setAtucMinMargin(0);
                    ptp.setAtucDownMargin(0);
                    ptp.setAtucUpMargin(120);
                    ptp.setAtucUpTime(0L);
                    ptp.setAtucDownTime(0L);
                    ptp.setAtucMinTXRate(32L);
                    ptp.setAtucMaxTXRate(28000L);
                    ptp.setAtucMaxDelay(16);

                    ptp.setAturTargetMargin(60);
                    ptp.setAturMaxMargin(310);
                    ptp.setAturMinMargin(310);
                    ptp.setAturDownMargin(30);
                    ptp.setAturUpMargin(90);
                    ptp.setAturUpTime(30L);
                    ptp.setAturDownTime(30L);
                    ptp.setAturMinTXRate(32L);
                    ptp.setAturMaxTXRate(1088L);
                    ptp.setAturMaxDelay(16);

                    ptp.setPmState("00:00:00:00:");
                    ptp.setL0Time(180);
                    ptp.setL2Time(60);
                    ptp.setL2ATPR(30);
                    ptp.setL2MinRate(1024L);
                    ptp.setL2ExitThresholdRate(512L);
                    ptp.setL2EntryThresholdRate(256L);
                    ptp.setL2EntryRateMinTime(1800L);

                    // Stored under the template's own key; in customInit the refresh that follows
                    // loads it as a row.
                    userDbApi.addObject(ptp, ptp.getKey());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
