package com.evderel.ems.ipdslam.client.common.sharescreen;

import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.ComFailException;
import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

/**
 * The CustomExcelDispatch class encapsulates common utilities for operating
 * excel documents.
 */
public class CustomExcelDispatch
{

    public CustomExcelDispatch()
    {

    }

    /**
     * Excel document is between invisiable and visible.
     */
    public static void setExcelVisible(ActiveXComponent excel, boolean flag)
        throws Exception
    {
        // flag true shows the Excel window, false hides it.
        Dispatch.put(excel, "Visible", new Variant(flag));
    }

    /**
     * Return the Sheet,index form 1.
     */
    public static Dispatch getSheet(Dispatch excel, int index) throws Exception
    {
        // Holds one zero flag, passed as the per-argument error array to invoke.
        int noArgs[] = new int[1];
        // Uses the wFlags value 2, the standard COM DISPATCH_PROPERTYGET, to read Sheets(index);
        // index counts from 1.
        return Dispatch.invoke(excel, "Sheets", 2, new Object[] {
            new Variant(index)
        }, noArgs).toDispatch();
    }

    /**
     * Get the sheets count.
     */
    public static int getSheetCount(Dispatch excel) throws Exception
    {
        Dispatch sheets = Dispatch.get(excel, "Sheets").toDispatch();
        // Count is read as text and parsed; a non-numeric reply throws NumberFormatException.
        String count = Dispatch.get(sheets, "Count").toString();
        return Integer.parseInt(count);
    }

    /**
     * Get the string form in excel by cell's row and column.
     */
    public static String getCellIndex(int row, int column) throws Exception
    {
        // Two letters at most, so column is 0 to 701 (A to ZZ); row and column are 0-based.
        if (row < 0 || column < 0 || column >= 26 + 26 * 26)
        {
            throw new Exception("Invalid cell index " + "for the case: row >= 0 && column >= 0 && column<26+26*26");
        }

        // Last letter, e.g. column 27 gives 27 % 26 = 1, "B".
        String strColumn = String.valueOf((char) ('A' + column % 26));
        if (column >= 26)
        {
            // Leading letter, e.g. column 27 gives 27 / 26 - 1 = 0, "A", so "AB"; column 701 gives
            // "ZZ".
            strColumn = String.valueOf((char) ('A' + column / 26 - 1)) + strColumn;
        }
        // Excel rows start at 1, so row 0 becomes "1"; (0, 0) gives "A1".
        String strRow = String.valueOf(row + 1);

        return strColumn + strRow;
    }

    /**
     * Get the cell in sheet by cell's string index which can look by
     * getCellIndex method.
     */
    public static Dispatch getCellFromSheet(Dispatch sheet, String cellIndex) throws Exception
    {
        int noArgs[] = new int[1];
        // The same "Range" read as getRangeFromSheet; a single address like "B3" yields one cell.
        return Dispatch.invoke(sheet, "Range", 2, new Object[] {
            cellIndex
        }, noArgs).toDispatch();
    }

    /**
     * Set value for a cell.
     */
    public static void setCellValue(Dispatch cell, Object value) throws Exception
    {
        if (value == null)
        {
            // A null value clears the cell instead of throwing.
            value = "";
        }
        // Text starting with "=" is taken as an R1C1 formula, not a literal.
        Dispatch.put(cell, "FormulaR1C1", value.toString());
    }

    /**
     * Get a range of cells by setting the first and the last cell's string index
     * in parameter 'cellIndex'.
     */
    public static Dispatch getRangeFromSheet(Dispatch sheet, String cellIndex) throws Exception
    {
        int noArgs[] = new int[1];
        // cellIndex may be a span such as "A1:C5", e.g. built from two getCellIndex results.
        return Dispatch.invoke(sheet, "Range", 2, new Object[] {
            cellIndex
        }, noArgs).toDispatch();
    }

    /**
     * Let all columns in sheet fit for the value's length.
     */
    public static void setColumnsAutoFit(Dispatch sheet) throws Exception
    {
        Dispatch columns = Dispatch.get(sheet, "Columns").toDispatch();
        Dispatch.call(columns, "AutoFit");
    }

    /**
     * Set the cells background color for a cells range.
     */
    public static void setRangeBGColor(Dispatch range, int colorIndex) throws Exception
    {
        Dispatch interior = Dispatch.get(range, "Interior").toDispatch();
        Dispatch.put(interior, "ColorIndex", new Variant(colorIndex));
        // Pattern 1 gives a solid fill so the ColorIndex shows.
        Dispatch.put(interior, "Pattern", new Variant(1));
    }

    /**
     * Set the borders line style for a cells range.
     */
    public static void setRangeLineBorder(Dispatch range) throws Exception
    {
        try
        {
            int noArgs[] = new int[1];
            // The Borders item 5 and 6 settings below get -4142, the same value getNoneColor
            // returns for none; items 7 to 12 get LineStyle 1, Weight 2 and ColorIndex -4105.
            Dispatch borders = Dispatch.invoke(range, "Borders", 2, new Object[] {
                new Variant(5)
            }, noArgs).toDispatch();
            Dispatch.put(borders, "LineStyle", new Variant(-4142));
            borders = Dispatch.invoke(range, "Borders", 2, new Object[] {
                new Variant(6)
            }, noArgs).toDispatch();
            Dispatch.put(borders, "LineStyle", new Variant(-4142));
            borders = Dispatch.invoke(range, "Borders", 2, new Object[] {
                new Variant(7)
            }, noArgs).toDispatch();
            Dispatch.put(borders, "LineStyle", new Variant(1));
            Dispatch.put(borders, "Weight", new Variant(2));
            Dispatch.put(borders, "ColorIndex", new Variant(-4105));
            borders = Dispatch.invoke(range, "Borders", 2, new Object[] {
                new Variant(8)
            }, noArgs).toDispatch();
            Dispatch.put(borders, "LineStyle", new Variant(1));
            Dispatch.put(borders, "Weight", new Variant(2));
            Dispatch.put(borders, "ColorIndex", new Variant(-4105));
            borders = Dispatch.invoke(range, "Borders", 2, new Object[] {
                new Variant(9)
            }, noArgs).toDispatch();
            Dispatch.put(borders, "LineStyle", new Variant(1));
            Dispatch.put(borders, "Weight", new Variant(2));
            Dispatch.put(borders, "ColorIndex", new Variant(-4105));
            borders = Dispatch.invoke(range, "Borders", 2, new Object[] {
                new Variant(10)
            }, noArgs).toDispatch();
            Dispatch.put(borders, "LineStyle", new Variant(1));
            Dispatch.put(borders, "Weight", new Variant(2));
            Dispatch.put(borders, "ColorIndex", new Variant(-4105));
            borders = Dispatch.invoke(range, "Borders", 2, new Object[] {
                new Variant(11)
            }, noArgs).toDispatch();
            Dispatch.put(borders, "LineStyle", new Variant(1));
            Dispatch.put(borders, "Weight", new Variant(2));
            Dispatch.put(borders, "ColorIndex", new Variant(-4105));
            borders = Dispatch.invoke(range, "Borders", 2, new Object[] {
                new Variant(12)
            }, noArgs).toDispatch();
            Dispatch.put(borders, "LineStyle", new Variant(1));
            Dispatch.put(borders, "Weight", new Variant(2));
            Dispatch.put(borders, "ColorIndex", new Variant(-4105));
        }
        catch (ComFailException ex)
        {
            String temp = "Invoke of: LineStyle";
            if (!ex.getMessage().startsWith(temp))
                throw ex;
        }
        catch (Exception ex)
        {
            throw ex;
        }
    }

    /**
     * Return the table Header background color.
     */
    public static int getTableHeadColor() throws Exception
    {
        return 15;
    }

    /**
     * Return the none style color, including noneColor border and no
     * background color.
     */
    public static int getNoneColor() throws Exception
    {
        // Used both as "no border" and "no fill", matching the values in setRangeLineBorder and
        // getSeverityColor.
        return -4142;
    }

    /**
     * Return the alert color according to the severity level.
     */
    public static int getSeverityColor(int severityLevel) throws Exception
    {
        if (severityLevel == 1)          //Critical
            return 3;
        if (severityLevel == 2)          //Major
            return 44;
        if (severityLevel == 3)         //Minor
            return 6;
        if (severityLevel == 4)         //Warning
            return 8;
        if (severityLevel == 5)      //Clear
            return 4;
        else
            //Info、Unknown
            return -4142;
    }
}
