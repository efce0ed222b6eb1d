package com.evderel.ems.ipdslam.client.am.amcommon.swingutil;

import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTableCellRenderer;

/**
 * Text columns of the NE firmware update list: banded like every other list table.
 */
public class FirmwareNoCellRenderer extends MultiColorTableCellRenderer {
}
