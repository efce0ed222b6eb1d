package com.evderel.ems.ipdslam.client.common.sharescreen;

public interface ExportEvent {
    public void ok();
    public void cancel();
}
