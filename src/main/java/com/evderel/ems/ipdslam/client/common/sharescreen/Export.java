package com.evderel.ems.ipdslam.client.common.sharescreen;

import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class Export extends JPanel {
    ExportEvent event = null;
    boolean hasContent = false;
    JScrollPane jScrollPane1 = new JScrollPane();
    JPanel jPanel1 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JTable jTable1 = new JTable();
    JLabel jLabel1 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JLabel jLabel2 = new JLabel();
    JTextField jTextField2 = new JTextField();
    JLabel jLabel3 = new JLabel();
    JComboBox jComboBox1 = new JComboBox();
    JButton jButton1 = new JButton();
    JPanel jPanel2 = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JCheckBox jCheckBox1 = new JCheckBox();
    JCheckBox jCheckBox2 = new JCheckBox();
    JPanel jPanel3 = new JPanel();
    JButton jButton2 = new JButton();
    JButton jButton3 = new JButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    ExportFileFilter excelFilter = new ExportFileFilter(ExportFileFilter.excelExt, ExportFileFilter.excelDes);
    ExportFileFilter wordFilter = new ExportFileFilter(ExportFileFilter.wordExt, ExportFileFilter.wordDes);
    ExportFileFilter htmlFilter = new ExportFileFilter(ExportFileFilter.htmlExt, ExportFileFilter.htmlDes);
    ExportFileFilter txtFilter = new ExportFileFilter(ExportFileFilter.txtExt, ExportFileFilter.txtDes);
    ExportFileFilter deaultFilter = excelFilter;
    ExportFileFilter lastFilter = excelFilter;

    public Export() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Export(boolean hasContent) {
        this.hasContent = hasContent;
        jScrollPane1.setVisible(hasContent);
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void jbInit() throws Exception {
        jTable1.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        this.setLayout(gridBagLayout1);
        jLabel1.setText("File Directory: ");
        jButton1.setText("Browse");
        jButton1.addActionListener(new Export_jButton1_actionAdapter(this));
        jTextField1.setText("");
        jPanel2.setDebugGraphicsOptions(0);
        jPanel2.setLayout(gridBagLayout2);
        jPanel1.setLayout(gridBagLayout3);
        jCheckBox1.setText("Overwrite");
        jCheckBox2.setText("Append");

        jButton2.setMaximumSize(new Dimension(67, 25));
        jButton2.setText("Cancel");
        jButton2.addActionListener(new Export_jButton2_actionAdapter(this));
        jButton3.setMaximumSize(new Dimension(67, 25));
        jButton3.setMinimumSize(new Dimension(67, 25));
        jButton3.setPreferredSize(new Dimension(67, 25));
        jButton3.setText("OK");
        jButton3.addActionListener(new Export_jButton3_actionAdapter(this));
        jLabel2.setText("File Name: ");
        jLabel3.setText("File Format: ");
        jComboBox1.addActionListener(new Export_jComboBox1_actionAdapter(this));
        this.add(jScrollPane1,
                 new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                                        GridBagConstraints.BOTH,
                                        new Insets(0, 0, 0, 0), 0, 0));
        jScrollPane1.getViewport().add(jTable1, null);
        this.add(jPanel1, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                                 GridBagConstraints.HORIZONTAL,
                                                 new Insets(10, 0, 10, 0), 0, 0));
        this.jPanel1.add(jPanel2,
                         new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                                GridBagConstraints.HORIZONTAL,
                                                new Insets(0, 0, 0, 0), 0, 0));
        this.add(jPanel3, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                                 GridBagConstraints.NONE,
                                                 new Insets(0, 0, 0, 0), 0, 0));
        this.jPanel2.add(jButton1,
                         new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 0, 0, 10), 0, 0));
        this.jPanel2.add(jTextField1,
                         new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                                GridBagConstraints.HORIZONTAL,
                                                new Insets(0, 10, 0, 10), 0, 0));
        this.jPanel2.add(jTextField2,
                         new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                                GridBagConstraints.HORIZONTAL,
                                                new Insets(0, 10, 0, 10), 0, 0));
        this.jPanel2.add(jLabel1,
                         new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 10, 0, 0), 0, 0));
        this.jPanel2.add(jLabel2,
                         new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 10, 0, 0), 0, 0));
        this.jPanel2.add(jLabel3,
                         new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 10, 0, 0), 0, 0));
        this.jPanel2.add(jCheckBox2,
                         new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 10, 0, 0), 0, 0));
        this.jPanel2.add(jCheckBox1,
                         new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 10, 0, 0), 0, 0));
        this.jPanel2.add(jComboBox1, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0,
                                                            GridBagConstraints.CENTER,
                                                            GridBagConstraints.HORIZONTAL,
                                                            new Insets(0, 10, 0, 10), 0, 0));
        jPanel3.add(jButton3, null);
        jPanel3.add(jButton2, null);
        buttonGroup1.add(jCheckBox2);
        buttonGroup1.add(jCheckBox1);
        jCheckBox2.setSelected(true);
        jComboBox1.addItem(excelFilter);
        jComboBox1.addItem(wordFilter);
        jComboBox1.addItem(htmlFilter);
        jComboBox1.addItem(txtFilter);

        initTableHeader();
        UIUtil.setAllComponentFont(this);
    }

    public void setBusyCursor() {
        setCursor(UIUtil.getBusyCursor());
    }

    public void setNormalCursor() {
        setCursor(UIUtil.getNormalCursor());
    }

    public void setBtnState(boolean flag) {
        jButton1.setEnabled(flag);
        jButton2.setEnabled(flag);
        jButton3.setEnabled(flag);
    }

    void initTableHeader() {
        DefaultTableModel tm = (DefaultTableModel) jTable1.getModel();
        tm.addColumn("Item");
        tm.addColumn("Value");
    }

    public void setEventListener(ExportEvent event) {
        this.event = event;
    }

    public void setExportData(String[][] data) {
        DefaultTableModel tm = (DefaultTableModel) jTable1.getModel();
        for (int i = 0; i < data.length; i++) {
            tm.addRow(data[i]);
        }
    }

    public void setExportData(Vector data) {
        DefaultTableModel tm = (DefaultTableModel) jTable1.getModel();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof Vector) {
                tm.addRow((Vector) data.get(i));
            }
        }
    }

    public void setExportData(String name, String value) {
        DefaultTableModel tm = (DefaultTableModel) jTable1.getModel();
        tm.addRow(new String[] {
                  name, value
        });
    }

    public TableModel getExportData() {
        return jTable1.getModel();
    }

    void jButton3_actionPerformed(ActionEvent e) {
        if (event != null) {
            event.ok();
        }
    }

    void jButton2_actionPerformed(ActionEvent e) {
        if (event != null) {
            event.cancel();
        }
    }

    void jButton1_actionPerformed(ActionEvent e) {
        DefaultTableModel tm = (DefaultTableModel) jTable1.getModel();
        JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        if (new File(jTextField1.getText()).exists()) {
            fc.setCurrentDirectory(new File(jTextField1.getText()));
        }
        else {
            fc.setCurrentDirectory(new File("."));
        }

        fc.setAcceptAllFileFilterUsed(false);
        fc.addChoosableFileFilter(excelFilter);
        fc.addChoosableFileFilter(wordFilter);
        fc.addChoosableFileFilter(htmlFilter);
        fc.addChoosableFileFilter(txtFilter);
        fc.setFileFilter(deaultFilter);
        int returnVal = fc.showSaveDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            setDeaultFilter((ExportFileFilter) fc.getFileFilter());
            deaultFilter.getExtension();
            File file = fc.getSelectedFile();
            String dir = file.getParent();
            String fileName = file.getName();
            if (dir.endsWith(File.separator)) {
                setFileDirectory(file.getParent());
            }
            else {
                setFileDirectory(file.getParent() + File.separator);
            }
            if (fileName.endsWith(deaultFilter.getExtension())) {
                setFileName(fileName);
            }
            else {
                setFileName(fileName + deaultFilter.getExtension());
            }
        }
    }

    public void setFileDirectory(String path) {
        jTextField1.setText(path);
    }

    public void setFileName(String fileName) {
        jTextField2.setText(fileName);
    }

    public void setDeaultFilter(ExportFileFilter filter) {
        deaultFilter = filter;
        jComboBox1.setSelectedItem(filter);
    }

    public String getFilePath() {
        String filePath = "";
        if (jTextField1.getText().endsWith(File.separator)) {
            filePath += jTextField1.getText();
        }
        else {
            filePath += (jTextField1.getText() + File.separator);
        }
        if (jTextField2.getText().endsWith(deaultFilter.getExtension())) {
            filePath += jTextField2.getText();
        }
        else {
            filePath += (jTextField2.getText() + deaultFilter.getExtension());
        }
        return filePath;
    }

    public void jComboBox1_actionPerformed(ActionEvent e) {
        lastFilter = deaultFilter;
        deaultFilter = (ExportFileFilter) jComboBox1.getSelectedItem();
        if (deaultFilter != lastFilter) {
            if (jTextField2.getText().endsWith(lastFilter.getExtension())) {
                int idx = jTextField2.getText().lastIndexOf(lastFilter.getExtension());
                jTextField2.setText(jTextField2.getText().substring(0, idx) +
                                    deaultFilter.getExtension());
            }
            else {
                jTextField2.setText(jTextField2.getText() + deaultFilter.getExtension());
            }
        }
    }
}
