/*
 * Shows an export dialog that writes a block of name/value header pairs and a table of rows to an
 * Excel workbook, a Word document, an HTML page or a tab-separated text file. Callers fill the
 * header through addExportHeader or setExportHeader and the rows through setExportData, then show
 * the dialog. The panel's OK action reaches ok(), which checks the target path and asks for
 * confirmation when the file exists and overwrite or append is checked. It then dispatches on the
 * selected filter. Office formats are built through JACOB COM automation: the table is laid out in
 * an Excel worksheet and either saved from Excel or copied into Word. Flags and the chosen filter
 * set in ok() are read later by the writer methods, so those methods depend on ok() running first.
 */
package com.evderel.ems.ipdslam.client.common.sharescreen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.nms.util.NmsClientUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;
import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.ComFailException;
import com.jacob.com.ComThread;
import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * <p>Description: 导出数据到文件的对话框</p>
 */
public class ExportDialog extends JDialog implements ExportEvent {

    /**
     * When true, the Office applications are made visible and left open after a successful export,
     * and the dialog does not close itself after ok().
     */
    private boolean debugFlag = false;
    /**
     * When true, writeOfficeFile looks for a header cell reading "Severity", shows each row's
     * severity as a label such as "Minor (3)" and colours the row by it.
     */
    private boolean severityFlag = false;
    /**
     * The next two flags are copied from the panel's two checkboxes at the start of each ok()
     * call.
     */
    private boolean overwriteFlag = false;
    private boolean appendFlag = false;
    /**
     * Set only when the target file already existed at the time of ok(); writeOfficeFile opens and
     * extends the existing file when this is true and overwrite is off.
     */
    private boolean fileExistedFlag = false;
    /**
     * Set when the target existed and cleared when a confirmation is declined; ok() disposes the
     * dialog in its finally block when this is true and debugFlag is false.
     */
    private boolean askFlag = false;
    /**
     * True only while exporting with the Word filter; makes writeOfficeFile also start Word and
     * paste the Excel range into a document.
     */
    private boolean wordFlag = false;
    Export exportPanel = new Export();
    /**
     * Row 0 is treated as the column-title row by both writers and by the severity lookup; the
     * remaining rows are data.
     */
    Object[][] data = null;

    /**
     * The filter chosen in ok(); writeOfficeFile compares it by reference against the panel's
     * filters to pick the SaveAs format, so it must be set before that method runs.
     */
    ExportFileFilter fileFilter = null;
    String filepath = null;

    BorderLayout borderLayout1 = new BorderLayout();

    /**
     * Layout errors from jbInit are only printed, so the dialog is still created, possibly without
     * its default path.
     */
    public ExportDialog(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            jbInit();
            pack();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public ExportDialog(JFrame frame) {
        this(frame, "Export Data To File", true);
    }

    public ExportDialog(Dialog dialog) {
        super(dialog, "Export Data To File", true);
        try {
            jbInit();
            pack();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public ExportDialog() {
        this(null, "Export Data To File", true);
    }

    /**
     * Picks the constructor that matches the owner's type: a JFrame owner uses the Frame
     * constructor, a JDialog owner uses the Dialog constructor, and any other window yields an
     * ownerless dialog. The result is centered, packed and then sized to 640x480.
     */
    public static ExportDialog getInstance(Window w) {
        ExportDialog exportDialog = null;
        if (w instanceof JFrame) {
            exportDialog = new ExportDialog((JFrame) w);
        }
        else if (w instanceof JDialog) {
            exportDialog = new ExportDialog((JDialog) w);
        }
        else {
            exportDialog = new ExportDialog();
        }
        UIUtil.centerWindow(exportDialog);
        exportDialog.pack();
        exportDialog.setSize(640, 480);
        return exportDialog;
    }

    /**
     * Standalone demo: eleven columns with "Severity" last and severity values 1 to 8. Values 6 to
     * 8 therefore render as "Unknown (n)". debugFlag keeps Office visible and the dialog open
     * after each export.
     */
    public static void main(String args[]) {
        ExportDialog export = new ExportDialog();
        export.data = new Object[][] {
            new String[] {"No.", "Slot-Port", "VPI", "VCI", "RFC2684 Mode", "VLAN / Next-hop Name",
             "IP Traffic Profile", "Service Type", "Base IP / Count", "Status", "Severity"},
            new String[] {"1", "LC3 - 1", "0", "32", "bridged", "1", "aaa", "Static IP", "203.0.113.1 / 1", "Enable", "1"},
            new String[] {"2", "LC3 - 1", "1", "32", "bridged", "1", "aaa", "Static IP", "203.0.113.2 / 1", "Enable", "2"},
            new String[] {"3", "LC3 - 1", "2", "32", "bridged", "1", "aaa", "Static IP", "203.0.113.3 / 1", "Enable", "3"},
            new String[] {"4", "LC3 - 1", "3", "32", "bridged", "1", "aaa", "Static IP", "203.0.113.4 / 1", "Enable", "4"},
            new String[] {"5", "LC3 - 1", "4", "32", "bridged", "1", "aaa", "Static IP", "203.0.113.5 / 1", "Enable", "5"},
            new String[] {"6", "LC3 - 1", "5", "32", "bridged", "1", "aaa", "Static IP", "203.0.113.6 / 1", "Enable", "6"},
            new String[] {"7", "LC3 - 1", "6", "32", "bridged", "1", "aaa", "Static IP", "203.0.113.7 / 1", "Enable", "7"},
            new String[] {"8", "LC3 - 1", "7", "32", "bridged", "1", "", "Static IP", "203.0.113.7 / 1", "Disable", "8"}
        };
        export.exportPanel.setExportData("Title", "VC to VLAN");
        export.exportPanel.setExportData("Location", "aaa");
        export.exportPanel.setExportData("NE", "203.0.113.53");
        export.exportPanel.setExportData("User", "root");

        export.debugFlag = true;
        export.setSeverityFlag(true);
        export.pack();
        export.setSize(640, 480);
        export.setVisible(true);
    }

    public void setSeverityFlag(boolean value) {
        this.severityFlag = value;
    }

    private void jbInit() throws Exception {
        // Registers this dialog as the panel's ExportEvent listener and sets the default target to
        // an "export_file" folder under the working directory.
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.setModal(true);
        this.getContentPane().add(exportPanel);
        exportPanel.setEventListener(this);
        // For a working directory such as /app/bin, the absolute path is "/app/bin/." and cutting
        // after the last separator gives "/app/bin/". The export folder is therefore
        // "/app/bin/export_file/".
        String absolutePath = new File(".").getAbsolutePath();
        String previousPath = absolutePath.substring(0, absolutePath.lastIndexOf(File.separatorChar) + 1);
        String exportpath = previousPath + "export_file" + File.separator;
        File exportdir = new File(exportpath);
        // The finally block points the panel at the parent folder if creation was attempted, but
        // the unconditional call below runs afterwards and sets the export folder as the final
        // default.
        if (!exportdir.exists()) {
            try {
                exportdir.mkdir();
                System.out.println("Create Directory: " + exportpath);
            }
            catch (Exception ex) {
                JOptionPane.showMessageDialog(this, "Fail to Create Directory (exportpath)!", "Export To File",
                                              JOptionPane.ERROR_MESSAGE);
            }
            finally {
                setExportPanelExt(previousPath, "NewFile" + exportPanel.excelFilter.getExtension(),
                                  exportPanel.excelFilter);
            }
        }
        setExportPanelExt(exportpath, "NewFile" + exportPanel.excelFilter.getExtension(), exportPanel.excelFilter);
    }

    /**
     * Pushes a directory, a file name and a preselected filter into the panel; jbInit uses it to
     * preset "NewFile" plus the Excel extension.
     */
    public void setExportPanelExt(String filePath, String fileName, ExportFileFilter defaultFilter) {
        this.exportPanel.setFileDirectory(filePath);
        this.exportPanel.setFileName(fileName);
        this.exportPanel.setDeaultFilter(defaultFilter);
    }

    /**
     * Runs one export. It locks the buttons and shows a busy cursor, validates or confirms the
     * target, writes it with the writer that matches the selected filter, and reports success or
     * failure. The finally block always restores the buttons and cursor, including after the early
     * returns.
     */
    public void ok() {
        try {
            exportPanel.setBusyCursor();
            exportPanel.setBtnState(false);
            overwriteFlag = exportPanel.jCheckBox1.isSelected();
            appendFlag = exportPanel.jCheckBox2.isSelected();
            // Reset on every run, because writeOfficeFile decides between opening the existing
            // file and creating a new one from this flag.
            fileExistedFlag = false;
            filepath = exportPanel.getFilePath();
            File file = new File(filepath);
            // For a new path, the file is created and deleted at once to test that the path and
            // name are usable. An IOException means they are not, and the method returns before
            // anything is written.
            if (!file.exists()) {
                try {
                    file.createNewFile();
                    file.delete();
                }
                catch (IOException ex) {
                    JOptionPane.showMessageDialog(ExportDialog.this,
                                                  "Fail to Create File! Invalid File Path or Name!",
                                                  "Export To File", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            else {
                fileExistedFlag = true;
                askFlag = true;
                if (overwriteFlag) {
                    int answer = JOptionPane.showConfirmDialog(ExportDialog.this,
                                                               "Are you sure to overwrite the existed file?\r\nFile: " +
                                                               filepath + ".", "Overwrite File",
                                                               JOptionPane.YES_NO_OPTION,
                                                               JOptionPane.QUESTION_MESSAGE, null);
                    // Any answer but Yes stops here, closing included. The early return still
                    // passes through the finally block, so the buttons and cursor are restored.
                    if (answer != JOptionPane.YES_OPTION) { // No or closed
                        askFlag = false;
                        return;
                    }
                }
                if (appendFlag) {
                    int answer = JOptionPane.showConfirmDialog(ExportDialog.this,
                            "Are you sure to append the export data to the existed file?\r\nFile: " +
                            filepath + ".", "Append File",
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.QUESTION_MESSAGE, null);
                    if (answer != JOptionPane.YES_OPTION) { // No or closed
                        askFlag = false;
                        return;
                    }
                }
            }
            System.out.println("Export File Absolute Path: " + filepath);
            // The filter checks below are separate ifs compared by reference. Excel and HTML both
            // use writeOfficeFile with wordFlag false, Word uses it with wordFlag true, and text
            // uses writeTxtFile. If no filter matches, exportSuccess stays false and the failure
            // message is shown.
            fileFilter = (ExportFileFilter) exportPanel.jComboBox1.getSelectedItem();
            System.out.println("Export File Extension: " + fileFilter.getDescription());
            boolean exportSuccess = false;
            if (fileFilter == exportPanel.excelFilter) {
                wordFlag = false;
                exportSuccess = this.writeOfficeFile(filepath);
            }
            // This else also runs for the Excel, HTML and text filters, so wordFlag is false for
            // every filter except Word.
            if (fileFilter == exportPanel.wordFilter) {
                wordFlag = true;
                exportSuccess = this.writeOfficeFile(filepath);
            }
            else {
                wordFlag = false;
            }
            if (fileFilter == exportPanel.htmlFilter) {
                exportSuccess = this.writeOfficeFile(filepath);
            }
            if (fileFilter == exportPanel.txtFilter) {
                exportSuccess = this.writeTxtFile(filepath);
            }
            if (exportSuccess) {
                // The file name shown is the part after the last separator. For
                // "C:\exp\NewFile.xls" it shows "NewFile.xls".
                JOptionPane.showMessageDialog(ExportDialog.this, "Success to export the data to the file!\r\n" +
                                              "File: " + filepath.substring(filepath.lastIndexOf(File.separator) + 1) +
                                              ".", "Export To File", JOptionPane.INFORMATION_MESSAGE);
            }
            else {
                JOptionPane.showMessageDialog(ExportDialog.this,
                                              "Fail to export the data to the file!\r\n" + "File: " +
                                              filepath.substring(filepath.lastIndexOf(File.separator) + 1) +
                                              ".", "Export To File", JOptionPane.ERROR_MESSAGE);

            }
        }
        catch (ComFailException ex) {
            System.out.println("ex.getMessage(): " + ex.getMessage());
            if (ex.getMessage().equals("Can't get object clsid from progid")) {
                JOptionPane.showMessageDialog(ExportDialog.this, "Catch an ComFailException: \r\n" +
                        "Microsoft Office COM Object can not be found.\r\n" +
                        "The export fuction shoulde be supported by the installed Office components.",
                                              "Export To File", JOptionPane.ERROR_MESSAGE);
            }
            else if (ex.getMessage().startsWith("Invoke of: SaveAs")) {
                JOptionPane.showMessageDialog(ExportDialog.this, "Catch an ComFailException: \r\n" +
                        "File (" + filepath + ") is ocicupied by another " +
                        "Microsoft Office Program at present.\r\n" +
                        "It should be closed before you save the file.",
                                              "Export To File", JOptionPane.ERROR_MESSAGE);
            }
            else {
                JOptionPane.showMessageDialog(ExportDialog.this, "Catch an ComFailException during daving the file!", "Export To File",
                                              JOptionPane.ERROR_MESSAGE);
                ex.printStackTrace();
            }
        }
        catch (Exception ex) {
            JOptionPane.showMessageDialog(ExportDialog.this, "Catch an Unknown Exception during saving the file!", "Export To File",
                                          JOptionPane.ERROR_MESSAGE);
            System.out.println(ex.getMessage());
            ex.printStackTrace();
        }
        finally {
            exportPanel.setBtnState(true);
            exportPanel.setNormalCursor();
            // The dialog stays open when askFlag is false, so after exporting to a file that did
            // not exist the user can export again from the same dialog.
            if (!this.debugFlag && this.askFlag) {
                this.dispose();
            }
        }
    }

    public void cancel() {
        this.dispose();
    }

    /**
     * Builds the export in Excel for the Excel, HTML and Word formats. The header pairs go in the
     * top rows, the data table starts three rows below them, and the sheet is saved as Excel or
     * HTML or copied into a Word document. COM failures are rethrown and other exceptions return
     * false; in both cases any open documents are closed unsaved and the applications are quit
     * first.
     */
    public boolean writeOfficeFile(String filePath) throws Exception {
        System.out.println("Write Office File: " + filePath);
        // COM calls need this thread initialised as a single-threaded apartment. Every exit path
        // calls ComThread.Release to balance it.
        ComThread.InitSTA();
        // Excel is started for every format, Word included, because the table is always laid out
        // in a worksheet first.
        ActiveXComponent ax = new ActiveXComponent("Excel.Application");
        Dispatch workbook = null;
        ActiveXComponent axw = null;
        Dispatch worddoc = null;
        if (wordFlag) {
            axw = new ActiveXComponent("Word.Application");
        }
        try {
            Dispatch rg = null;
            Dispatch doc = null;
            if (wordFlag) {
                doc = axw.getObject();
            }
            if (!debugFlag) {
                CustomExcelDispatch.setExcelVisible(ax, false);
                if (wordFlag) {
                    CustomWordDispatch.setExcelVisible(doc, false);
                }
            }
            else {
                CustomExcelDispatch.setExcelVisible(ax, true);
                if (wordFlag) {
                    CustomWordDispatch.setExcelVisible(doc, true);
                }
            }
            Dispatch workbooks = ax.getProperty("Workbooks").toDispatch();

            workbook = null;
            Dispatch worksheet = null;
            Dispatch exceloper = null;

            Dispatch wordinter = null;

            if (wordFlag) {
                wordinter = axw.getProperty("Documents").toDispatch();
            }
            worddoc = null;

            // For Word, an existing file is opened so the table is added to its end, while
            // overwrite or a new file starts a fresh document. Either way a scratch Excel workbook
            // is added to lay the table out.
            if (wordFlag) {
                if (fileExistedFlag && !overwriteFlag) {
                    worddoc = Dispatch.call(wordinter, "Open", filePath).toDispatch(); //Document
                    workbook = Dispatch.get(workbooks, "Add").toDispatch(); //Workbook
                    Dispatch.get(workbook, "Sheets").toDispatch();
                    worksheet = Dispatch.get(workbook, "ActiveSheet").toDispatch();
                }
                else {
                    worddoc = Dispatch.call(wordinter, "Add").toDispatch(); //Document
                    workbook = Dispatch.get(workbooks, "Add").toDispatch(); //Workbook
                    Dispatch.get(workbook, "Sheets").toDispatch();
                    worksheet = Dispatch.get(workbook, "ActiveSheet").toDispatch();
                }
            }
            else {
                // Appending to an existing workbook adds a new sheet named one past the current
                // sheet count. A workbook with 2 sheets gets a sheet named "3. Sheet".
                if (fileExistedFlag && !overwriteFlag) {
                    workbook = Dispatch.call(workbooks, "Open", filePath).toDispatch();
                    exceloper = Dispatch.get(workbook, "Sheets").toDispatch();
                    int sheetNo = CustomExcelDispatch.getSheetCount(workbook);
                    worksheet = Dispatch.get(exceloper, "Add").toDispatch();
                    sheetNo += 1;
                    Dispatch.put(worksheet, "Name", sheetNo + ". " + "Sheet");
                }
                else {
                    workbook = Dispatch.get(workbooks, "Add").toDispatch(); //Workbook
                    exceloper = Dispatch.get(workbook, "Sheets").toDispatch();
                    int sheetNo = CustomExcelDispatch.getSheetCount(workbook);
                    // Sheet 2 is deleted repeatedly because the later sheets shift down after each
                    // delete. With 3 sheets the loop runs for i=2 and 3, removing two sheets and
                    // leaving sheet 1.
                    if (sheetNo >= 2) { //leave sheet 1
                        for (int i = 2; i < sheetNo + 1; i++) {
                            Dispatch.call(CustomExcelDispatch.getSheet(workbook, 2), "Delete");
                        }
                    }
                    if (sheetNo == 0) {
                        worksheet = Dispatch.get(exceloper, "Add").toDispatch();
                    }
                    worksheet = CustomExcelDispatch.getSheet(workbook, 1);
                    Dispatch.put(worksheet, "Name", "1. Sheet");
                }
            }

            // Row and column indices passed to getCellIndex count from 0 here. Header pair i goes
            // in row i, and data row i goes in row i + topHeaderRowOffset + headerRowOffset, which
            // leaves three empty rows between the blocks.
            int topHeaderRowOffset = 0;
            int rowCount = 0;
            int colCount = 0;
            int headerRowOffset = 3;
            DefaultTableModel model = (DefaultTableModel) this.exportPanel.jTable1.getModel();
            int topSize = model.getRowCount();
            // The header block fills two columns: the names in the first column, shaded, and the
            // values in the second, with a border around both columns.
            if (topSize > 0) {
                topHeaderRowOffset = topSize;
                int colNo = 2;

                Dispatch activeCell = null;
                for (int i = 0; i < topSize; i++) {
                    activeCell = CustomExcelDispatch.getCellFromSheet(worksheet,
                            CustomExcelDispatch.getCellIndex(i, 0));
                    CustomExcelDispatch.setCellValue(activeCell, model.getValueAt(i, 0));
                    activeCell = CustomExcelDispatch.getCellFromSheet(worksheet,
                            CustomExcelDispatch.getCellIndex(i, 1));
                    CustomExcelDispatch.setCellValue(activeCell, model.getValueAt(i, 1));
                }
                rg = CustomExcelDispatch.getRangeFromSheet(worksheet,
                    CustomExcelDispatch.getCellIndex(0, 0) + ":" +
                    CustomExcelDispatch.getCellIndex(topHeaderRowOffset - 1, 0));
                CustomExcelDispatch.setRangeBGColor(rg, 15);
                rg = CustomExcelDispatch.getRangeFromSheet(worksheet,
                    CustomExcelDispatch.getCellIndex(0, 0) + ":" +
                    CustomExcelDispatch.getCellIndex(topHeaderRowOffset - 1, colNo - 1));
                CustomExcelDispatch.setRangeLineBorder(rg);
            }

            if (data != null && data.length > 0) {
                rowCount = data.length;
                // The width of the title row sets colCount, which bounds every shaded and bordered
                // range below. Longer later rows are still written, but fall outside those ranges.
                colCount = data[0].length;
                Dispatch activeCell = null;
                int[] rowBGColor = new int[1];
                // One colour per row: the title row gets the table-head colour and every other row
                // starts with no colour. A row's colour is replaced once its severity cell is
                // read.
                if (this.severityFlag) {
                    rowBGColor = new int[rowCount];
                    for (int i = 0; i < rowBGColor.length; i++) {
                        if (i == 0) {
                            rowBGColor[0] = CustomExcelDispatch.getTableHeadColor();
                        }
                        else {
                            rowBGColor[i] = CustomExcelDispatch.getNoneColor();
                        }
                    }
                }
                // The severity column is found in the title row before any data row is read,
                // because row 0 is processed first. If no title reads "Severity", column 0 is
                // parsed instead.
                int severityColIndex = 0;
                for (int i = 0; i < data.length; i++) {
                    for (int j = 0; j < data[i].length; j++) {
                        activeCell = CustomExcelDispatch.getCellFromSheet(worksheet,
                                CustomExcelDispatch.getCellIndex(i + topHeaderRowOffset + headerRowOffset, j));
                        CustomExcelDispatch.setCellValue(activeCell, data[i][j]);
                        if (this.severityFlag) {
                            if (i == 0 && data[i][j].toString().equals("Severity")) {
                                severityColIndex = j;
                            }
                            else {
                                if (i != 0) {
                                    if (j == severityColIndex) {
                                        // A severity cell that is not an integer throws here. That
                                        // exception is caught below, which closes Office and makes
                                        // the method return false.
                                        int severityValue = Integer.parseInt(data[i][j].toString());
                                        rowBGColor[i] = CustomExcelDispatch.getSeverityColor(severityValue);
                                        // Values 1 to 5 map to Critical, Major, Minor, Warning and
                                        // Clear, and anything else to Unknown. The raw number is
                                        // kept in brackets, so "2" becomes "Major (2)".
                                        if (severityValue == 1) {
                                            CustomExcelDispatch.setCellValue(activeCell, "Critical (" +
                                                data[i][j] + ")");
                                        }
                                        else if (severityValue == 2) {
                                            CustomExcelDispatch.setCellValue(activeCell, "Major (" +
                                                data[i][j] + ")");
                                        }
                                        else if (severityValue == 3) {
                                            CustomExcelDispatch.setCellValue(activeCell, "Minor (" +
                                                data[i][j] + ")");
                                        }
                                        else if (severityValue == 4) {
                                            CustomExcelDispatch.setCellValue(activeCell, "Warning (" +
                                                data[i][j] + ")");
                                        }
                                        else if (severityValue == 5) {
                                            CustomExcelDispatch.setCellValue(activeCell, "Clear (" +
                                                data[i][j] + ")");
                                        }
                                        else {
                                            CustomExcelDispatch.setCellValue(activeCell, "Unknown (" +
                                                data[i][j] + ")");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Without severity colouring only the title row is shaded; with it, each row i
                // gets rowBGColor[i].
                if (!this.severityFlag) {
                    rg = CustomExcelDispatch.getRangeFromSheet(worksheet,
                        CustomExcelDispatch.getCellIndex(topHeaderRowOffset + headerRowOffset, 0) + ":" +
                        CustomExcelDispatch.getCellIndex(topHeaderRowOffset + headerRowOffset, colCount - 1));
                    CustomExcelDispatch.setRangeBGColor(rg, CustomExcelDispatch.getTableHeadColor());
                }

                if (this.severityFlag) {
                    for (int i = 0; i < rowBGColor.length; i++) {
                        if (i == 0) {
                            rg = CustomExcelDispatch.getRangeFromSheet(worksheet,
                                CustomExcelDispatch.getCellIndex(topHeaderRowOffset + headerRowOffset, 0) + ":" +
                                CustomExcelDispatch.getCellIndex(topHeaderRowOffset + headerRowOffset, colCount - 1));
                            CustomExcelDispatch.setRangeBGColor(rg, rowBGColor[0]);
                        }
                        rg =
                                CustomExcelDispatch.getRangeFromSheet(worksheet,
                                                                      CustomExcelDispatch.getCellIndex(i +
                                topHeaderRowOffset + headerRowOffset, 0) + ":" +
                                CustomExcelDispatch.getCellIndex(i + topHeaderRowOffset + headerRowOffset,
                                                                 colCount - 1));
                        CustomExcelDispatch.setRangeBGColor(rg, rowBGColor[i]);
                    }
                }
                // The border spans from the title row to the last data row. With 4 header pairs
                // and 9 rows, that is row indices 7 to 15.
                rg = CustomExcelDispatch.getRangeFromSheet(worksheet,
                    CustomExcelDispatch.getCellIndex(topHeaderRowOffset + headerRowOffset, 0) + ":" +
                    CustomExcelDispatch.getCellIndex(rowCount + topHeaderRowOffset + headerRowOffset - 1,
                                                     colCount - 1));
                CustomExcelDispatch.setRangeLineBorder(rg);
            }
            CustomExcelDispatch.setColumnsAutoFit(Dispatch.get(worksheet, "Cells").toDispatch());

            // Turning off Excel alerts lets SaveAs replace an existing file without a prompt.
            Dispatch.put(ax, "DisplayAlerts", new Variant(false));
            if (this.fileFilter == exportPanel.excelFilter) {
                Dispatch.invoke(workbook, "SaveAs", Dispatch.Method,
                                new Object[] {filePath, new Variant(-4143)},
                                new int[1]);
                //xlWorkbookNormal:-4143
            }
            if (this.fileFilter == exportPanel.htmlFilter) {
                Dispatch.invoke(workbook, "SaveAs", Dispatch.Method,
                                new Object[] {filePath, new Variant(44)},
                                new int[1]);
                //xlHtml:44
            }
            if (wordFlag) {
                // Copies from the first cell through row index rowCount + topHeaderRowOffset + 5,
                // so the header block, the gap and every data row are included. It then pastes at
                // the end of the document and adds three paragraph breaks after the table.
                Dispatch.call(CustomExcelDispatch.getRangeFromSheet(worksheet,
                        CustomExcelDispatch.getCellIndex(0, 0) + ":" +
                        CustomExcelDispatch.getCellIndex(rowCount + topHeaderRowOffset + 6 - 1, colCount - 1)),
                        "Copy");
                Dispatch.put(Dispatch.get(Dispatch.get(axw, "ActiveWindow").toDispatch(), "View").toDispatch(),
                             "Type", new Variant(6)); //wdWeb
                Dispatch wordoper = Dispatch.get(axw, "Selection").toDispatch();
                Dispatch.call(wordoper, "EndKey", new Variant(6)); //void EndKey (const _variant_t & Unit, const _variant_t & Extend)
                Dispatch.invoke(wordoper, "PasteExcelTable", Dispatch.Method,
                                new Object[] {new Variant(false), new Variant(false), new Variant(false)},
                                new int[3]); //void PasteExcelTable (VARIANT_BOOL LinkedToExcel, VARIANT_BOOL WordFormatting, VARIANT_BOOL RTF)
                Dispatch.call(wordoper, "TypeParagraph");
                Dispatch.call(wordoper, "TypeParagraph");
                Dispatch.call(wordoper, "TypeParagraph");
                Dispatch.put(axw, "DisplayAlerts", new Variant(false)); //not shown Saved As.. window
                Dispatch.call(worddoc, "SaveAs", filePath);
            }
            if (this.fileFilter == exportPanel.txtFilter) {
            }
        }
        catch (ComFailException ex) {
            if (this.wordFlag) {
                if (worddoc != null) {
                    Dispatch.call(worddoc, "Close", new Variant(false));
                }
                axw.invoke("Quit", new Variant[] {});
            }
            if (workbook != null) {
                Dispatch.call(workbook, "Close", new Variant(false));
            }
            ax.invoke("Quit", new Variant[] {});
            ComThread.Release();
            throw ex;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            if (this.wordFlag) {
                if (worddoc != null) {
                    Dispatch.call(worddoc, "Close", new Variant(false));
                }
                axw.invoke("Quit", new Variant[] {});
            }
            if (workbook != null) {
                Dispatch.call(workbook, "Close", new Variant(false));
            }
            ax.invoke("Quit", new Variant[] {});
            ComThread.Release();
            return false;
        }
        // In debug mode the workbook and document are left open and the applications keep running,
        // so the result can be inspected.
        if (!this.debugFlag) {
            if (wordFlag) {
                if (worddoc != null) {
                    Dispatch.call(worddoc, "Close", new Variant(false));
                }
                axw.invoke("Quit", new Variant[] {});
            }

            if (workbook != null) {
                Dispatch.call(workbook, "Close", new Variant(false));
            }
            ax.invoke("Quit", new Variant[] {});
        }
        ComThread.Release();
        return true;
    }

    /**
     * Writes the header rows as name=value lines, then three blank lines, then the data rows as
     * tab-separated lines, all with CRLF endings. It writes to a new file, or to an existing one
     * only when overwrite or append is checked, and it returns true in every case where the file
     * could be created.
     */
    public boolean writeTxtFile(String filePath) throws Exception {
        System.out.println("Write Txt File: " + filePath);
        File file = new File(filePath);
        // The text writer records here whether the file was missing. Through ok() a new path was
        // already probed and deleted, so this is true for a new target and the file is written
        // fresh.
        boolean created = !file.exists();
        if (created) {
            try {
                file.createNewFile();
            }
            catch (IOException ex) {
                JOptionPane.showMessageDialog(ExportDialog.this,
                                              "Fail to Create File! Invalid File Path or Name!",
                                              "Export To File", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }
        DefaultTableModel model = (DefaultTableModel) this.exportPanel.jTable1.getModel();
        int topSize = model.getRowCount();
        // The leading line break keeps an appended block apart from the previous file content.
        // Each header pair becomes a line such as "Title=VC to VLAN".
        String str = "\r\n";
        if (topSize > 0) {
            for (int i = 0; i < topSize; i++) {
                str += model.getValueAt(i, 0) + "=" + model.getValueAt(i, 1) + "\r\n";
            }
        }
        str += "\r\n\r\n\r\n";
        if (this.data != null && data.length > 0) {
            for (int i = 0; i < data.length; i++) {
                for (int j = 0; j < data[i].length; j++) {
                    // Each cell, including the last in a row, is followed by a tab, and each row
                    // ends with CRLF. Null cells are written as "null".
                    str += data[i][j] + "\t";
                }
                str += "\r\n";
            }
        }
        FileWriter fileWriter;
        BufferedWriter writer;
        // Overwrite takes precedence over append when both are checked. If the file existed and
        // neither is checked, nothing is written.
        if (overwriteFlag || created) {
            fileWriter = new FileWriter(file);
            writer = new BufferedWriter(fileWriter);
            writer.write(str);
            writer.close();
        }
        else if (appendFlag) {
            fileWriter = new FileWriter(file, true);
            writer = new BufferedWriter(fileWriter);
            writer.write(str);
            writer.close();
        }
        return true;
    }

    /**
     * Each inner array is added as one row of the header table. Rows accumulate across calls and
     * are never cleared here.
     */
    public void setExportHeader(String[][] value) {
        for (int i = 0; i < value.length; i++) {
            ((DefaultTableModel) this.exportPanel.jTable1.getModel()).addRow(value[i]);
        }
    }

    /**
     * Each element must be a String[] or a Vector to become a header row; elements of any other
     * type are skipped.
     */
    public void setExportHeader(Vector value) {
        for (int i = 0; i < value.size(); i++) {
            DefaultTableModel model = (DefaultTableModel) this.exportPanel.jTable1.getModel();
            Object obj = value.get(i);
            if (obj instanceof String[]) {
                model.addRow((String[]) obj);
            }
            else if (obj instanceof Vector) {
                model.addRow((Vector) obj);
            }
        }
    }

    /**
     * Copies row by row into new arrays, so later changes to the caller's outer or row arrays do
     * not affect the export; the cell objects themselves are shared. Rows may differ in length.
     */
    public void setExportData(Object[][] value) {
        this.data = null;
        this.data = new Object[value.length][];
        for (int i = 0; i < value.length; i++) {
            data[i] = new Object[value[i].length];
            for (int j = 0; j < value[i].length; j++) {
                data[i][j] = value[i][j];
            }
        }
    }

    /**
     * Each element is printed to standard output before copying. An Object[] or Vector element
     * becomes one row. Any other element leaves that row null, which makes both writers fail when
     * they reach it.
     */
    public void setExportData(Vector value) {
        for (int i = 0; i < value.size(); i++) {
            System.out.println(value.get(i));
        }
        this.data = null;
        this.data = new Object[value.size()][];
        for (int i = 0; i < value.size(); i++) {
            Object obj = value.get(i);
            if (obj instanceof Object[]) {
                Object[] _str = (Object[]) obj;
                data[i] = new Object[_str.length];
                for (int j = 0; j < _str.length; j++) {
                    data[i][j] = _str[j];
                }
            }
            else if (obj instanceof Vector) {
                Vector _str = (Vector) obj;
                data[i] = new Object[_str.size()];
                for (int j = 0; j < _str.size(); j++) {
                    data[i][j] = _str.get(j);
                }
            }
        }
    }

    /**
     * Adds the Location, NE and User header pairs. The NE value comes from the "ManagedObjectName"
     * property, which is null when absent. User is left empty when IPDSLAMConstants.debug is set.
     */
    public void addDefaultExportHeader(Properties props) {
        addExportHeader("Location", props.getProperty("Location"));
        addExportHeader("NE", props.getProperty("ManagedObjectName"));
        if (!IPDSLAMConstants.debug) {
            addExportHeader("User", NmsClientUtil.getUserName());
        }
        else {
            addExportHeader("User", "");
        }
    }

    /**
     * Same three header pairs as the Properties overload, but read from a ParameterObject through
     * toString on each value.
     */
    public void addDefaultExportHeader(ParameterObject parameter) {
        addExportHeader("Location", parameter.getParameter("Location").toString());
        addExportHeader("NE", parameter.getParameter("ManagedObjectName").toString());
        if (!IPDSLAMConstants.debug) {
            addExportHeader("User", NmsClientUtil.getUserName());
        }
        else {
            addExportHeader("User", "");
        }
    }

    /**
     * Passes one name/value pair to the panel. The writers later read the header pairs from
     * columns 0 and 1 of the panel's jTable1 model.
     */
    public void addExportHeader(String name, String value) {
        this.exportPanel.setExportData(name, value);
    }
}
