/*
 * Listens only for resizes, forwarding each to cfgDlg_componentResized on the SysTrapMgmt; moves,
 * shows and hides keep the empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SysTrapCfgNew_cfgDlg_componentAdapter extends ComponentAdapter
{
    SysTrapMgmt adaptee;
    SysTrapCfgNew_cfgDlg_componentAdapter(SysTrapMgmt adaptee)
    {
         this.adaptee = adaptee;
     }
    public void componentResized(ComponentEvent e) { adaptee.cfgDlg_componentResized(e);
    }
}
