/*
 * Screen with two tabs over records kept in user storage: cards planned or assigned per NE slot
 * (In Service) and spare cards (In Storage). init fetches the storage API and calls refresh, which
 * reloads both tables and the vector of stored cards. Add, Delete and Assign act on that storage
 * and then call refresh again. Assign opens a modal dialog with a tree of supported NEs and their
 * slots, built from the topology database. Confirming writes or updates the slot record under the
 * key "NE name_slot" and then deletes the card from storage. The add-card panel and the assign
 * panel are built once in jbInit and reused each time.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.evderel.ems.ipdslam.client.common.swingutil.InventoryInserviceTableCellRenderer;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.IPDSLAMDevice;
import com.evderel.ems.ipdslam.clientserver.common.userstoragedb.InventoryInserviceManagement;
import com.evderel.ems.ipdslam.clientserver.common.userstoragedb.InventoryInstorageManagement;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants.ModuleConstants;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

/**
 * Inventory management: the spare cards in storage (InventoryInstorageManagement, keyed by serial
 * number) and the cards planned for the slots of the NEs (InventoryInserviceManagement, keyed by
 * "NE name_slot"), both kept in the server's user storage. A card in storage is added, deleted, or
 * assigned to a slot of an AM0021/AM0022/AM0031/AM0032 NE, which moves it out of storage.
 */
public class Inventory_Screen extends JPanel
{
    /**
     * The board modules a card in storage can be, shown by their module names.
     */
    static final int[] cardTypes = {
        ModuleConstants.am0021CpuModule, ModuleConstants.am0021AdslModule, ModuleConstants.am0021Adsl_AnnexB_Module,
        ModuleConstants.am0021ShdslModule, ModuleConstants.am0022CpuModuleX4GE, ModuleConstants.am0022AdslModule,
        ModuleConstants.am0022ShdslModule, ModuleConstants.am0031CpuModule, ModuleConstants.am0031AdslModule,
        ModuleConstants.am0031Adsl_AnnexB_Module, ModuleConstants.am0031ShdslModule, ModuleConstants.am0032CpuModuleX4GE,
        ModuleConstants.am0032AdslModule, ModuleConstants.am0032ShdslModule };
    /**
     * The Slot column holds a Properties with the slot number and the device type rather than a
     * plain number, and Status holds an Integer; both are set in refresh.
     */
    static final String[] inserviceColumns = {"Location", "NE Name", "NE IP", "Slot", "Plan Card Type", "Assigned Card No",
        "Online Card No", "Status"};
    static final String[] instorageColumns = {"Card Serial No", "Card Type", "Location"};

    /**
     * Stays null until init runs; any button used before that fails inside its try block, or when
     * Assign is confirmed, and does nothing useful.
     */
    private UserStorageAPI storageAPI = null;
    /**
     * Kept in the same order as the rows of instorageModel, so a selected row index of
     * instorageTable picks its card directly; this holds because the table has no sorter.
     */
    private Vector instorageCards = new Vector();

    BorderLayout borderLayout1 = new BorderLayout();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JScrollPane inserviceScrollPane = new JScrollPane();
    JScrollPane instorageScrollPane = new JScrollPane();
    /**
     * Neither table can be edited in place; all changes go through the buttons and storage.
     */
    DefaultTableModel inserviceModel = new DefaultTableModel(inserviceColumns, 0) {
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    DefaultTableModel instorageModel = new DefaultTableModel(instorageColumns, 0) {
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    JTable inserviceTable = new JTable(inserviceModel);
    JTable instorageTable = new JTable(instorageModel);
    JPanel buttonPanel = new JPanel();
    JButton addBtn = new JButton();
    JButton delBtn = new JButton();
    JButton assignBtn = new JButton();
    JButton cancelBtn = new JButton();

    JPanel addCardInstoragePanel = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel serialNoLbl = new JLabel();
    JLabel cardTypeLbl = new JLabel();
    JLabel locationLbl = new JLabel();
    JTextField serialNoField = new JTextField();
    JComboBox cardTypeCB = new JComboBox();
    JTextField locationField = new JTextField();

    /**
     * Created on the first Assign and reused afterwards, with assignPanel as its content.
     */
    JDialog assignDlg = null;
    JPanel assignPanel = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane assignScrollPane = new JScrollPane();
    /**
     * This placeholder root is replaced by a freshly built model on each Assign.
     */
    JTree assignTree = new JTree(new DefaultMutableTreeNode("IP DSLAM Devices"));
    JPanel assignButtonPanel = new JPanel();
    JButton assignOkBtn = new JButton();
    JButton assginCancelBtn = new JButton();

    public Inventory_Screen()
    {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    void jbInit() throws Exception
    {
        this.setLayout(borderLayout1);
        addBtn.setText("Add");
        addBtn.addActionListener(new Inventory_Screen_addBtn_actionAdapter(this));
        addBtn.addKeyListener(new Inventory_Screen_addBtn_keyAdapter(this));
        delBtn.setText("Delete");
        delBtn.addActionListener(new Inventory_Screen_delBtn_actionAdapter(this));
        assignBtn.setText("Assign");
        assignBtn.addActionListener(new Inventory_Screen_assignBtn_actionAdapter(this));
        assignBtn.addKeyListener(new Inventory_Screen_assignBtn_keyAdapter(this));
        cancelBtn.setText("Close");
        cancelBtn.addActionListener(new Inventory_Screen_cancelBtn_actionAdapter(this));
        cancelBtn.addKeyListener(new Inventory_Screen_cancelBtn_keyAdapter(this));
        // One renderer instance serves every In Service column.
        InventoryInserviceTableCellRenderer renderer = new InventoryInserviceTableCellRenderer();
        for (int i = 0; i < inserviceColumns.length; i++)
        {
            inserviceTable.getColumnModel().getColumn(i).setCellRenderer(renderer);
        }
        inserviceScrollPane.getViewport().add(inserviceTable, null);
        instorageScrollPane.getViewport().add(instorageTable, null);
        jTabbedPane1.add(inserviceScrollPane, "In Service");
        jTabbedPane1.add(instorageScrollPane, "In Storage");
        this.add(jTabbedPane1, BorderLayout.CENTER);
        this.add(buttonPanel, BorderLayout.SOUTH);
        buttonPanel.add(addBtn, null);
        buttonPanel.add(delBtn, null);
        buttonPanel.add(assignBtn, null);
        buttonPanel.add(cancelBtn, null);

        serialNoLbl.setText("Card Serial No:");
        cardTypeLbl.setText("Card Type:");
        locationLbl.setText("Location:");
        serialNoField.setPreferredSize(new Dimension(200, 22));
        // The combo items follow the order of cardTypes, so the selected index maps straight back
        // to a module value when a card is added.
        for (int i = 0; i < cardTypes.length; i++)
        {
            cardTypeCB.addItem(ModuleConstants.moduleToString(cardTypes[i]));
        }
        addCardInstoragePanel.setLayout(gridBagLayout1);
        addCardInstoragePanel.addKeyListener(new Inventory_Screen_addCardInstoragePanel_keyAdapter(this));
        addCardInstoragePanel.add(serialNoLbl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        addCardInstoragePanel.add(serialNoField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        addCardInstoragePanel.add(cardTypeLbl, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        addCardInstoragePanel.add(cardTypeCB, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        addCardInstoragePanel.add(locationLbl, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        addCardInstoragePanel.add(locationField, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

        assignOkBtn.setText("OK");
        assignOkBtn.addActionListener(new Inventory_Screen_assignOkBtn_actionAdapter(this));
        assignOkBtn.addKeyListener(new Inventory_Screen_assignOkBtn_keyAdapter(this));
        assginCancelBtn.setText("Cancel");
        assginCancelBtn.addActionListener(new Inventory_Screen_assginCancelBtn_actionAdapter(this));
        assginCancelBtn.addKeyListener(new Inventory_Screen_assginCancelBtn_keyAdapter(this));
        assignTree.addMouseListener(new Inventory_Screen_assignTree_mouseAdapter(this));
        assignPanel.setLayout(borderLayout2);
        assignPanel.setPreferredSize(new Dimension(300, 350));
        assignPanel.addKeyListener(new Inventory_Screen_assignPanel_keyAdapter(this));
        assignScrollPane.getViewport().add(assignTree, null);
        assignPanel.add(assignScrollPane, BorderLayout.CENTER);
        assignPanel.add(assignButtonPanel, BorderLayout.SOUTH);
        assignButtonPanel.add(assignOkBtn, null);
        assignButtonPanel.add(assginCancelBtn, null);
        UIUtil.setAllComponentFont(this);
        UIUtil.setAllComponentFont(addCardInstoragePanel);
        UIUtil.setAllComponentFont(assignPanel);
    }

    /**
     * Must run before any button is used, since every storage call goes through storageAPI.
     */
    public void init(JApplet applet)
    {
        storageAPI = ClientAPIUtil.getUserStorageAPI();
        refresh();
    }

    /**
     * Reloads both tables from the user storage.
     */
    void refresh()
    {
        // Both tables are emptied first, so a failure part way through leaves only the rows read
        // before it.
        inserviceModel.setRowCount(0);
        instorageModel.setRowCount(0);
        try
        {
            Vector inservice = storageAPI.getObjects("InventoryInserviceManagement", null);
            for (int i = 0; i < inservice.size(); i++)
            {
                InventoryInserviceManagement card = (InventoryInserviceManagement) inservice.get(i);
                Properties slot = new Properties();
                slot.setProperty("Slot", "" + card.getSlot());
                slot.setProperty("DeviceType", "" + card.getDeviceType());
                inserviceModel.addRow(new Object[] {card.getLocation(), card.getNEName(), card.getNEIP(), slot,
                    ModuleConstants.moduleToString(card.getPlanCardType()), card.getAssignCardNo(),
                    card.getOnlineCardNo(), new Integer(card.getStatus())});
            }
            // The vector is replaced wholesale, which keeps it aligned with the rows added just
            // below.
            instorageCards = storageAPI.getObjects("InventoryInstorageManagement", null);
            for (int i = 0; i < instorageCards.size(); i++)
            {
                InventoryInstorageManagement card = (InventoryInstorageManagement) instorageCards.get(i);
                instorageModel.addRow(new Object[] {card.getSerialNo(), ModuleConstants.moduleToString(card.getCardType()),
                    card.getLocation()});
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The card in storage selected in the In Storage table, or null after a warning.
     */
    private InventoryInstorageManagement getSelectedCard(String title)
    {
        int row = instorageTable.getSelectedRow();
        // A row selected while the In Service tab is showing does not count; the In Storage tab
        // must be the visible one.
        if (jTabbedPane1.getSelectedComponent() != instorageScrollPane || row < 0)
        {
            JOptionPane.showMessageDialog(this, "Please select a card in storage!", title, JOptionPane.WARNING_MESSAGE);
            return null;
        }
        return (InventoryInstorageManagement) instorageCards.get(row);
    }

    void addBtn_actionPerformed(ActionEvent e)
    {
        // Serial and location are cleared on each Add, while the card type combo keeps the last
        // choice.
        serialNoField.setText("");
        locationField.setText("");
        if (JOptionPane.showConfirmDialog(this, addCardInstoragePanel, "Add Card In Storage", JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
        {
            return;
        }
        String serialNo = serialNoField.getText().trim();
        // Only the serial number is required, and surrounding spaces are trimmed; an empty
        // location is stored as an empty string.
        if (serialNo.equals(""))
        {
            JOptionPane.showMessageDialog(this, "Card Serial No is empty! Please input Card Serial No!", "Add Card In Storage", JOptionPane.WARNING_MESSAGE);
            return;
        }
        try
        {
            InventoryInstorageManagement card = new InventoryInstorageManagement();
            card.setSerialNo(serialNo);
            card.setCardType(cardTypes[cardTypeCB.getSelectedIndex()]);
            card.setLocation(locationField.getText().trim());
            // The serial number is the storage key, so addObject returning false means a card with
            // that serial already exists; the method then returns without refreshing.
            if (!storageAPI.addObject(card, serialNo))
            {
                JOptionPane.showMessageDialog(this, "Card " + serialNo + " has already existed, please input another Card Serial No.", "Add Card In Storage", JOptionPane.WARNING_MESSAGE);
                return;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // The refresh still runs after an exception, so the table shows what storage actually
        // holds.
        refresh();
        jTabbedPane1.setSelectedComponent(instorageScrollPane);
    }

    void delBtn_actionPerformed(ActionEvent e)
    {
        InventoryInstorageManagement card = getSelectedCard("Delete Card");
        if (card == null || JOptionPane.showConfirmDialog(this, "Are you sure to delete card " + card.getSerialNo() + "?",
                "Delete Card", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION)
        {
            return;
        }
        try
        {
            // Deleted by its serial number key, the same key used when it was added.
            storageAPI.deleteObject(card, card.getSerialNo());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        refresh();
    }

    /**
     * Shows the NEs by location with their slots, to choose the slot for the selected card.
     */
    void assignBtn_actionPerformed(ActionEvent e)
    {
        // The selection is checked first, so the dialog never opens without a card to assign.
        if (getSelectedCard("Assign Card") == null)
        {
            return;
        }
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("IP DSLAM Devices");
        try
        {
            TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
            Vector devices = topoAPI.getObjects("IPDSLAMDevice", null);
            for (int i = 0; i < devices.size(); i++)
            {
                IPDSLAMDevice device = (IPDSLAMDevice) devices.get(i);
                int type = device.getDeviceType();
                // Only the four listed device types are offered; every other device is left out of
                // the tree.
                if (type != IPDSLAMConstants.DeviceTypeConstants.AM0021 && type != IPDSLAMConstants.DeviceTypeConstants.AM0031 && type != IPDSLAMConstants.DeviceTypeConstants.AM0022 && type != IPDSLAMConstants.DeviceTypeConstants.AM0032)
                {
                    continue;
                }
                DefaultMutableTreeNode deviceNode = new DefaultMutableTreeNode(device);
                // AM0021 and AM0022 get line slots 1 to 14 plus network slots 21 and 22, which
                // makes 16 nodes; AM0031 and AM0032 get line slots 1 to 4 plus network slot 5,
                // which makes 5 nodes.
                int lineSlots = (type == IPDSLAMConstants.DeviceTypeConstants.AM0021 || type == IPDSLAMConstants.DeviceTypeConstants.AM0022) ? 14 : 4;
                for (int slot = 1; slot <= lineSlots; slot++)
                {
                    deviceNode.add(new DefaultMutableTreeNode(new SlotItem(slot, "Line Slot " + slot)));
                }
                if (type == IPDSLAMConstants.DeviceTypeConstants.AM0021 || type == IPDSLAMConstants.DeviceTypeConstants.AM0022)
                {
                    deviceNode.add(new DefaultMutableTreeNode(new SlotItem(21, "Network Slot 1")));
                    deviceNode.add(new DefaultMutableTreeNode(new SlotItem(22, "Network Slot 2")));
                }
                else
                {
                    deviceNode.add(new DefaultMutableTreeNode(new SlotItem(5, "Network Slot")));
                }
                root.add(deviceNode);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // A new model on every Assign keeps the tree in line with the current topology and drops
        // any earlier selection.
        assignTree.setModel(new DefaultTreeModel(root));
        if (assignDlg == null)
        {
            // The dialog is modal, so setVisible(true) below blocks until OK or Cancel hides it,
            // and the In Storage selection cannot change meanwhile.
            assignDlg = new JDialog(UIUtil.getWindow(this), "Assign Card", JDialog.DEFAULT_MODALITY_TYPE);
            assignDlg.getContentPane().add(assignPanel, BorderLayout.CENTER);
            assignDlg.pack();
        }
        UIUtil.centerWindow(assignDlg);
        assignDlg.setVisible(true);
    }

    /**
     * Assigns the selected card to the selected slot: the slot's record takes the card and the card
     * leaves storage. A slot that already has an assigned card is refused.
     */
    void assignOkBtn_actionPerformed(ActionEvent e)
    {
        // A device node or the root is refused; only a slot node, whose parent is always a device
        // node, gets past this check.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) assignTree.getLastSelectedPathComponent();
        if (node == null || !(node.getUserObject() instanceof SlotItem))
        {
            JOptionPane.showMessageDialog(assignPanel, "Please select a slot!", "Assign Card", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Uses the In Storage row that was selected when Assign was pressed; the modal dialog
        // keeps that selection fixed.
        InventoryInstorageManagement card = (InventoryInstorageManagement) instorageCards.get(instorageTable.getSelectedRow());
        IPDSLAMDevice device = (IPDSLAMDevice) ((DefaultMutableTreeNode) node.getParent()).getUserObject();
        int slot = ((SlotItem) node.getUserObject()).slot;
        // The slot record key is the device name, an underscore and the slot number; for example,
        // device "ne1" with Network Slot 1 gives "ne1_21".
        String key = device.getName() + "_" + slot;
        try
        {
            InventoryInserviceManagement inservice = (InventoryInserviceManagement) storageAPI.getObject(key, "InventoryInserviceManagement");
            boolean isNew = inservice == null;
            if (isNew)
            {
                inservice = new InventoryInserviceManagement();
            }
            else if (inservice.getAssignCardNo() != null && !inservice.getAssignCardNo().equals(""))
            {
                JOptionPane.showMessageDialog(assignPanel, "Card " + inservice.getAssignCardNo() + " is already assigned to this slot!", "Assign Card", JOptionPane.WARNING_MESSAGE);
                return;
            }
            // If the device's parent key does not resolve to a topology object, the raw parent key
            // is stored as the location.
            ManagedObject location = ClientAPIUtil.getTopoAPI().getByName(device.getParentKey());
            inservice.setLocation(location == null ? device.getParentKey() : location.getDisplayName());
            inservice.setNEName(device.getDisplayName());
            inservice.setNEIP(device.getIpAddress());
            inservice.setSlot(slot);
            inservice.setDeviceType(device.getDeviceType());
            inservice.setAssignCardNo(card.getSerialNo());
            inservice.setAssginCardType(card.getCardType());
            // The plan card type is overwritten with the assigned card's type, so any earlier plan
            // for the slot is replaced.
            inservice.setPlanCardType(card.getCardType());
            inservice.setAssginFrom(card.getLocation());
            // Status is 0 when the assigned serial equals the online card number already recorded
            // for the slot, and 1 otherwise; for example, online "A1" with assigned "A1" gives 0,
            // and online null gives 1.
            inservice.setStatus(card.getSerialNo().equals(inservice.getOnlineCardNo()) ? 0 : 1);
            if (isNew)
            {
                storageAPI.addObject(inservice, key);
            }
            else
            {
                storageAPI.updateObject(inservice, key);
            }
            // The card leaves storage only after the slot record has been saved; an exception in
            // saving skips this delete, so the card is not lost from both places.
            storageAPI.deleteObject(card, card.getSerialNo());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // The dialog is hidden and both tables reloaded even after an exception, then the In
        // Service tab is shown.
        assignDlg.setVisible(false);
        refresh();
        jTabbedPane1.setSelectedComponent(inserviceScrollPane);
    }

    void assginCancelBtn_actionPerformed(ActionEvent e)
    {
        assignDlg.setVisible(false);
    }

    void cancelBtn_actionPerformed(ActionEvent e)
    {
        // Hides whatever window holds this screen.
        UIUtil.getWindow(this).setVisible(false);
    }

    /**
     * A double click on a slot assigns the card to it.
     */
    void assignTree_mouseClicked(MouseEvent e)
    {
        if (e.getClickCount() >= 2)
        {
            // Goes through the OK button, so a double click gets the same slot check as clicking
            // OK.
            assignOkBtn.doClick();
        }
    }

    void addBtn_keyReleased(KeyEvent e)
    {
        // Enter on a focused button clicks it, but only while the button is enabled.
        if (e.getKeyCode() == KeyEvent.VK_ENTER && addBtn.isEnabled())
        {
            addBtn.doClick();
        }
    }

    void assignBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && assignBtn.isEnabled())
        {
            assignBtn.doClick();
        }
    }

    void assignOkBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && assignOkBtn.isEnabled())
        {
            assignOkBtn.doClick();
        }
    }

    void assginCancelBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && assginCancelBtn.isEnabled())
        {
            assginCancelBtn.doClick();
        }
    }

    void cancelBtn_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && cancelBtn.isEnabled())
        {
            cancelBtn.doClick();
        }
    }

    /**
     * Escape closes the assign panel as its Cancel button does.
     */
    void assignPanel_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
        {
            assginCancelBtn.doClick();
        }
    }

    /**
     * Escape closes the add-card panel without adding.
     */
    void addCardInstoragePanel_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
        {
            // The window found here is the dialog that showConfirmDialog built around this panel,
            // so hiding it ends that dialog without an OK result.
            UIUtil.getWindow(addCardInstoragePanel).setVisible(false);
        }
    }

    /**
     * A slot of an NE in the assign tree: its number and its name.
     */
    static class SlotItem
    {
        /**
         * The slot number that goes into the storage key: 1 to 14 or 1 to 4 for line slots, and
         * 21, 22 or 5 for network slots.
         */
        int slot;
        String name;

        SlotItem(int slot, String name)
        {
            this.slot = slot;
            this.name = name;
        }

        /**
         * Gives the label shown in the assign tree.
         */
        public String toString()
        {
            return name;
        }
    }
}
