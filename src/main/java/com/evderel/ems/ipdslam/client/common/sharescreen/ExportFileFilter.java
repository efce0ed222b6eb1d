package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class ExportFileFilter extends FileFilter {
    public final static String excelExt = ".xls";
    public final static String excelDes = "Microsoft Excel File (*.xls)";
    public final static String wordExt = ".doc";
    public final static String wordDes = "Microsoft Word File (*.doc)";
    public final static String htmlExt = ".html";
    public final static String htmlDes = "HTML File (*.html)";
    public final static String txtExt = ".txt";
    public final static String txtDes = "Text File (*.txt)";
    private String extension;
    private String description;

    ExportFileFilter(String extension, String description) {
        this.extension = extension;
        this.description = description;
    }

    public String getExtension() {
        return extension;
    }

    public boolean accept(File file) {
        if (file.isDirectory())
            return true;
        if (file.getName().endsWith(extension))
            return true;
        else
            return false;
    }

    public String getDescription() {
        return description;
    }

    public String toString() {
        return description;
    }
}
