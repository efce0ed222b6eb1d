/*
 * A modal dialog that adds, renames or deletes a topology location together with its symbol in the
 * parent's map. init must run first: it reads action_type (default "add"), picks the parent (the
 * tree selection for add, the location's parent key otherwise) and, for modify and delete, fills
 * the fields from the MapLocation named by NAME. OK dispatches on action_type to addLocation,
 * modifyLocation or deleteLocation. Each one writes the topology object and the symbol in parentId
 * + ".netmap", and add and delete also update SecurityCVSLocationUtil, before the dialog is
 * disposed. Browse opens a second modal dialog whose OK copies the chosen image file name into the
 * icon field.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.mapdb.MapAPI;
import com.adventnet.nms.startclient.NmsFrame;
import com.adventnet.nms.topodb.ManagedObject;
import com.adventnet.nms.topodb.TopoAPI;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.nms.util.NmsUiAPI;
import com.adventnet.nms.util.XMLNode;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.SecurityCVSLocationUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.MapLocation;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Properties;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.tree.TreePath;

/**
 * Adds, modifies (renames) or deletes a location of the topology, as the action_type applet
 * parameter says ("add", "modify", "delete"). A new location goes under the location selected in
 * the NMS tree (the root location when none is); modify and delete act on the location the NAME
 * parameter names. A location's name is its full name ("Parent/Child"), its display name the name
 * typed; the location also gets a symbol in its parent's map, with the icon chosen by Browse.
 */
public class LocationOperationDialog extends JDialog implements NmsFrame
{
    /**
     * Set in init; any value other than "add" or "delete" is treated as modify by
     * jButton1_actionPerformed.
     */
    private String action_type = null;
    /**
     * Key of the parent location; its map is parentId + ".netmap". It stays "rootlocation" when no
     * location is found in the tree selection.
     */
    private String parentId = "rootlocation";
    /**
     * The location being modified or deleted; null for add, or when NAME names no MapLocation with
     * a parent key.
     */
    private MapLocation location = null;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel parentLabel = new JLabel();
    /**
     * Display name; pressing Enter moves focus through the contact fields in order.
     */
    JTextField jTextField1 = new JTextField();
    /**
     * Icon file name, filled only by Browse and not editable.
     */
    JTextField jTextField2 = new JTextField();
    JTextField jTextField3 = new JTextField();
    JTextField jTextField4 = new JTextField();
    JTextField jTextField5 = new JTextField();
    JTextField jTextField6 = new JTextField();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea jTextArea1 = new JTextArea();
    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();
    JButton jButton3 = new JButton();
    /**
     * Created on the first Browse and reused afterwards.
     */
    JDialog browserImageDlg = null;
    JFileChooser imageChooser = new JFileChooser();
    JButton BrowserImageOkBtn = new JButton();

    public LocationOperationDialog()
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

    public LocationOperationDialog(JFrame frame)
    {
        super(frame, true);
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Lays out a seven-row form plus the comment area, with OK and Cancel below, and wires every
     * field and button to its adapter; Browse's chooser is set up here but shown only by
     * jButton3_actionPerformed.
     */
    void jbInit() throws Exception
    {
        this.getContentPane().setLayout(borderLayout1);
        jPanel1.setLayout(gridBagLayout1);
        jPanel1.setPreferredSize(new Dimension(400, 360));
        jLabel8.setText("Parent Location:");
        jLabel1.setText("Location Name:");
        jLabel2.setText("Icon:");
        jLabel3.setText("Contact Person:");
        jLabel4.setText("Telephone:");
        jLabel5.setText("Mobile:");
        jLabel6.setText("E-mail:");
        jLabel7.setText("Comment:");
        jTextField2.setEditable(false);
        jTextArea1.setLineWrap(true);
        jTextField1.addActionListener(new LocationOperationFrame_jTextField1_actionAdapter(this));
        jTextField3.addActionListener(new LocationOperationFrame_jTextField3_actionAdapter(this));
        jTextField4.addActionListener(new LocationOperationFrame_jTextField4_actionAdapter(this));
        jTextField5.addActionListener(new LocationOperationFrame_jTextField5_actionAdapter(this));
        jTextField6.addActionListener(new LocationOperationFrame_jTextField6_actionAdapter(this));
        jTextArea1.addKeyListener(new LocationOperationFrame_jTextArea1_keyAdapter(this));
        jButton1.setText("OK");
        jButton1.addActionListener(new LocationOperationFrame_jButton1_actionAdapter(this));
        jButton1.addKeyListener(new LocationOperationDialog_jButton1_keyAdapter(this));
        jButton2.setText("Cancel");
        jButton2.addActionListener(new LocationOperationFrame_jButton2_actionAdapter(this));
        jButton2.addKeyListener(new LocationOperationFrame_jButton2_keyAdapter(this));
        jButton3.setText("Browse...");
        jButton3.addActionListener(new LocationOperationDialog_jButton3_actionAdapter(this));
        jButton3.addKeyListener(new LocationOperationDialog_jButton3_keyAdapter(this));
        BrowserImageOkBtn.setText("OK");
        BrowserImageOkBtn.addActionListener(new LocationOperationDialog_BrowserImageOkBtn_actionAdapter(this));
        BrowserImageOkBtn.addKeyListener(new LocationOperationDialog_BrowserImageOkBtn_keyAdapter(this));
        // The chooser's own buttons are hidden; BrowserImageOkBtn in the surrounding dialog takes
        // the selection instead.
        imageChooser.setControlButtonsAreShown(false);
        // Only png, gif and jpg files are listed in the chooser.
        imageChooser.setFileFilter(new FileNameExtensionFilter("Images", new String[] {"png", "gif", "jpg"}));
        this.getContentPane().add(jPanel1, BorderLayout.CENTER);
        this.getContentPane().add(jPanel2, BorderLayout.SOUTH);
        addRow(0, jLabel8, parentLabel);
        addRow(1, jLabel1, jTextField1);
        addRow(2, jLabel2, jTextField2);
        // The Browse button sits in column 2 of the icon row, which is why addRow gives row 2 a
        // one-column field.
        jPanel1.add(jButton3, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
        addRow(3, jLabel3, jTextField3);
        addRow(4, jLabel4, jTextField4);
        addRow(5, jLabel5, jTextField5);
        addRow(6, jLabel6, jTextField6);
        // The comment label is anchored NORTHWEST so it lines up with the top of the text area.
        jPanel1.add(jLabel7, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 5, 10, 0), 0, 0));
        // The comment area spans columns 1 and 2 and takes all extra space (both weights 1.0) when
        // the dialog grows.
        jPanel1.add(jScrollPane1, new GridBagConstraints(1, 7, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 10, 10), 0, 0));
        jScrollPane1.getViewport().add(jTextArea1, null);
        jPanel2.add(jButton1, null);
        jPanel2.add(jButton2, null);
        UIUtil.setAllComponentFont(jPanel1);
        UIUtil.setAllComponentFont(jPanel2);
    }

    /**
     * Places the label in column 0 and the field in column 1. The field spans two columns, except
     * in row 2 (the icon row), where column 2 holds the Browse button.
     */
    private void addRow(int row, JLabel label, java.awt.Component field)
    {
        jPanel1.add(label, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 10, 0), 0, 0));
        jPanel1.add(field, new GridBagConstraints(1, row, row == 2 ? 1 : 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));
    }

    /**
     * Reads action_type and, for modify and delete, the location named by NAME; delete shows the
     * location read-only.
     */
    public void init(JApplet jApplet)
    {
        // Closing the window disposes it, as OK and Cancel do.
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        action_type = jApplet.getParameter("action_type");
        // A missing action_type means add.
        action_type = action_type == null ? "add" : action_type.trim();
        try
        {
            TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
            if (action_type.equals("add"))
            {
                this.setTitle("Add Location");
                // A new location goes under the tree selection's location, or under the root.
                parentId = getSelectedLocationId();
            }
            else
            {
                this.setTitle(action_type.equals("delete") ? "Delete Location" : "Modify Location");
                String name = jApplet.getParameter("NAME");
                // A NAME that is missing, unknown, not a MapLocation, or has no parent key leaves
                // location null; OK then shows a warning instead of acting.
                ManagedObject mo = name == null ? null : topoAPI.getByName(name);
                if (mo instanceof MapLocation && mo.getParentKey() != null)
                {
                    location = (MapLocation) mo;
                    parentId = location.getParentKey();
                    jTextField1.setText(location.getDisplayName());
                    jTextField3.setText(location.getContactPersonName());
                    jTextField4.setText(location.getContactPersonTelephone());
                    jTextField5.setText(location.getContactPersonMobile());
                    jTextField6.setText(location.getContactPersonEmail());
                    jTextArea1.setText(location.getComment());
                    // The icon is read from the location's symbol in its parent's map; a symbol
                    // without iconName leaves the field empty.
                    jTextField2.setText(ClientAPIUtil.getMapAPI().getSymbolProperties(parentId + ".netmap", location.getName()).getProperty("iconName", ""));
                }
                // Delete disables editing and Browse, so the fields only show the location about
                // to be removed.
                if (action_type.equals("delete"))
                {
                    jTextField1.setEditable(false);
                    jTextField3.setEditable(false);
                    jTextField4.setEditable(false);
                    jTextField5.setEditable(false);
                    jTextField6.setEditable(false);
                    jTextArea1.setEditable(false);
                    jButton3.setEnabled(false);
                }
            }
            // Shows the parent's display name, or its key when no object is found under that key.
            ManagedObject parent = topoAPI.getByName(parentId);
            parentLabel.setText(parent == null ? parentId : parent.getDisplayName());
        }
        catch (Exception ex)
        {
            // A lookup failure is only printed, and the dialog still opens with whatever was
            // already filled in.
            ex.printStackTrace();
        }
        this.pack();
        UIUtil.centerWindow(this);
    }

    /**
     * The location of the node selected in the NMS tree, or of its nearest location ancestor; the
     * root location when nothing is selected.
     */
    String getSelectedLocationId()
    {
        // With no selection, path is null, the loop below is skipped and the root location is
        // returned.
        TreePath path = NmsUiAPI.getNmsTree().getSelectionPath();
        XMLNode node = path == null ? null : (XMLNode) path.getLastPathComponent();
        // Walks up from the selected node to the first ancestor whose ID ends in ".netmap"; for
        // example, an ID of "A.netmap" gives "A".
        while (node != null)
        {
            String id = String.valueOf(node.getAttribute("ID"));
            if (id.endsWith(".netmap"))
            {
                return id.substring(0, id.indexOf(".netmap"));
            }
            node = node.getParentNode();
        }
        return "rootlocation";
    }

    void jButton1_actionPerformed(ActionEvent e)
    {
        this.setCursor(UIUtil.getBusyCursor());
        try
        {
            // For add, location is not needed; the other actions first require that init found
            // one.
            if (action_type.equals("add"))
            {
                addLocation();
            }
            else if (location == null)
            {
                JOptionPane.showMessageDialog(this, "No location is selected! Please select a location!", getTitle(), JOptionPane.WARNING_MESSAGE);
            }
            else if (action_type.equals("delete"))
            {
                deleteLocation();
            }
            else
            {
                modifyLocation();
            }
        }
        catch (Exception ex)
        {
            // A failure in any topology or map call keeps the dialog open and shows the
            // exception's message.
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "Operation failed: " + ex.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
        }
        this.setCursor(UIUtil.getNormalCursor());
    }

    private void addLocation() throws Exception
    {
        // Only the trimmed name is checked; a blank or whitespace-only name is rejected before any
        // topology call.
        String displayName = jTextField1.getText().trim();
        if (displayName.equals(""))
        {
            JOptionPane.showMessageDialog(this, "Location Name is empty! Please input Location Name!", "Add Location", JOptionPane.WARNING_MESSAGE);
            return;
        }
        TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
        ManagedObject parent = topoAPI.getByName(parentId);
        // The full name is the parent's full name + "/" + the typed name; for example, parent "A"
        // and typed "B" give "A/B". Under the root location, or when the parent is not a
        // MapLocation, the typed name is used alone.
        String name = (parent instanceof MapLocation && !parentId.equals("rootlocation"))
                ? ((MapLocation) parent).getFullLocationName() + "/" + displayName : displayName;
        // The name is the object's key, so an existing object with the same full name blocks the
        // add.
        if (topoAPI.isManagedObjectPresent(name))
        {
            JOptionPane.showMessageDialog(this, "This location has already existed, please input another name.", "Add Location", JOptionPane.WARNING_MESSAGE);
            return;
        }
        MapLocation newLocation = new MapLocation();
        newLocation.setName(name);
        newLocation.setDisplayName(displayName);
        newLocation.setType("MapLocation");
        newLocation.setParentKey(parentId);
        newLocation.setFullLocationName(name);
        newLocation.setManaged(true);
        newLocation.setStatus(5);
        setContactFields(newLocation);
        // The topology object is added first, then its symbol in the parent's map, which refers to
        // it through objName.
        topoAPI.addObject(newLocation, true, true);
        Properties props = new Properties();
        props.setProperty("name", name);
        props.setProperty("objName", name);
        props.setProperty("label", displayName);
        props.setProperty("type", "MapLocation");
        // iconName is sent only when Browse chose a file.
        if (!jTextField2.getText().equals(""))
        {
            props.setProperty("iconName", jTextField2.getText());
        }
        ClientAPIUtil.getMapAPI().addSymbol(parentId + ".netmap", props);
        SecurityCVSLocationUtil.addCVSForMapLocation(name, parentId, NmsClientUtil.getUserName());
        // Reached only after every step above succeeds; an exception leaves the dialog open.
        dispose();
    }

    /**
     * Changes only the display name, the contact fields and the icon. The name and parent key stay
     * the same, so the map symbol is still found by the location's existing name.
     */
    private void modifyLocation() throws Exception
    {
        String displayName = jTextField1.getText().trim();
        if (displayName.equals(""))
        {
            JOptionPane.showMessageDialog(this, "Location Name is empty! Please input Location Name!", "Modify Location", JOptionPane.WARNING_MESSAGE);
            return;
        }
        TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
        location.setDisplayName(displayName);
        setContactFields(location);
        // updateObject writes the object returned by lock, which replaces the location field.
        location = (MapLocation) topoAPI.lock(location, 3, 10);
        topoAPI.updateObject(location, true, true);
        Properties props = new Properties();
        props.setProperty("name", location.getName());
        props.setProperty("label", displayName);
        // An empty icon field sends no iconName, so the symbol's icon is not changed by this
        // update.
        if (!jTextField2.getText().equals(""))
        {
            props.setProperty("iconName", jTextField2.getText());
        }
        // Updates the location's symbol in its parent's map to the new label and icon.
        ClientAPIUtil.getMapAPI().updateSymbol(parentId + ".netmap", props);
        dispose();
    }

    /**
     * Only an empty location is deleted: its NEs and sub-locations must be moved or deleted first.
     */
    private void deleteLocation() throws Exception
    {
        TopoAPI topoAPI = ClientAPIUtil.getTopoAPI();
        Properties criteria = new Properties();
        // Children are found by a parentKey equal to this location's name; any match blocks the
        // delete.
        criteria.setProperty("parentKey", location.getName());
        if (!topoAPI.getObjectNamesWithProps(criteria).isEmpty())
        {
            JOptionPane.showMessageDialog(this, "Location " + location.getDisplayName() + " is not empty! Please move or delete its NEs and locations first.", "Delete Location", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // Any answer other than Yes, including closing the confirmation, cancels the delete.
        if (JOptionPane.showConfirmDialog(this, "Are you sure to delete location " + location.getDisplayName() + "?", "Delete Location",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION)
        {
            return;
        }
        // Removes the security entry first, then the object and its sub-elements, then the symbol
        // in the parent's map.
        SecurityCVSLocationUtil.deleteCVSForMapLocation(location.getName(), NmsClientUtil.getUserName());
        topoAPI.deleteObjectAndSubElements(location.getName());
        MapAPI mapAPI = ClientAPIUtil.getMapAPI();
        mapAPI.deleteSymbol(parentId + ".netmap", location.getName());
        dispose();
    }

    /**
     * Copies the trimmed contact fields; the comment is copied as typed, without trimming.
     */
    private void setContactFields(MapLocation mapLocation)
    {
        mapLocation.setContactPersonName(jTextField3.getText().trim());
        mapLocation.setContactPersonTelephone(jTextField4.getText().trim());
        mapLocation.setContactPersonMobile(jTextField5.getText().trim());
        mapLocation.setContactPersonEmail(jTextField6.getText().trim());
        mapLocation.setComment(jTextArea1.getText());
    }

    /**
     * Cancel discards all edits; nothing is written before OK.
     */
    void jButton2_actionPerformed(ActionEvent e)
    {
        dispose();
    }

    /**
     * Browse: chooses the icon among the client's images.
     */
    void jButton3_actionPerformed(ActionEvent e)
    {
        // The icon dialog is built once and reused by later Browse clicks.
        if (browserImageDlg == null)
        {
            browserImageDlg = new JDialog(this, "Select Icon", true);
            // Opens in the relative "images" directory of the client's working directory.
            imageChooser.setCurrentDirectory(new File("images"));
            JPanel okPanel = new JPanel();
            okPanel.add(BrowserImageOkBtn);
            browserImageDlg.getContentPane().add(imageChooser, BorderLayout.CENTER);
            browserImageDlg.getContentPane().add(okPanel, BorderLayout.SOUTH);
            browserImageDlg.pack();
        }
        UIUtil.centerWindow(browserImageDlg);
        browserImageDlg.setVisible(true);
    }

    void BrowserImageOkBtn_actionPerformed(ActionEvent e)
    {
        // Keeps only the file name, not its path; OK with no file selected leaves the icon field
        // as it was.
        File file = imageChooser.getSelectedFile();
        if (file != null)
        {
            jTextField2.setText(file.getName());
        }
        browserImageDlg.setVisible(false);
    }

    /**
     * Enter in each field moves focus to the next one: name, contact person, telephone, mobile,
     * e-mail, then comment.
     */
    void jTextField1_actionPerformed(ActionEvent e)
    {
        jTextField3.requestFocus();
    }

    void jTextField3_actionPerformed(ActionEvent e)
    {
        jTextField4.requestFocus();
    }

    void jTextField4_actionPerformed(ActionEvent e)
    {
        jTextField5.requestFocus();
    }

    void jTextField5_actionPerformed(ActionEvent e)
    {
        jTextField6.requestFocus();
    }

    void jTextField6_actionPerformed(ActionEvent e)
    {
        jTextArea1.requestFocus();
    }

    /**
     * Tab leaves the comment area for the OK button instead of being typed into it.
     */
    void jTextArea1_keyPressed(KeyEvent e)
    {
        // Tab is consumed so it is not typed into the comment, and focus moves to OK.
        if (e.getKeyCode() == KeyEvent.VK_TAB)
        {
            e.consume();
            jButton1.requestFocus();
        }
    }

    /**
     * Releasing Enter on the enabled OK button clicks it; doClick runs the action listeners just
     * as a mouse click would.
     */
    void jButton1_keyReleased(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton1.isEnabled())
        {
            jButton1.doClick();
        }
    }

    void jButton2_keyTyped(KeyEvent e)
    {
    }

    void jButton2_keyReleased(KeyEvent e)
    {
        // Releasing Enter on the enabled Cancel button clicks it, which closes the dialog.
        if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton2.isEnabled())
        {
            jButton2.doClick();
        }
    }

    void jButton3_keyReleased(KeyEvent e)
    {
        // Releasing Enter on the enabled Browse button opens the icon chooser; the button is
        // disabled for delete.
        if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton3.isEnabled())
        {
            jButton3.doClick();
        }
    }

    void BrowserImageOkBtn_keyReleased(KeyEvent e)
    {
        // Releasing Enter on the icon dialog's OK button takes the selection as a click would.
        if (e.getKeyCode() == KeyEvent.VK_ENTER && BrowserImageOkBtn.isEnabled())
        {
            BrowserImageOkBtn.doClick();
        }
    }
}
