/*
 * Sends each mouse click to SNMPProxyMgmt.table_mouseClicked without filtering;
 * MouseEvent.getClickCount lets that method tell single clicks from double clicks.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SNMPProxyMgmt_table_mouseAdapter  extends MouseAdapter
{
  private SNMPProxyMgmt adaptee;
  SNMPProxyMgmt_table_mouseAdapter(SNMPProxyMgmt _adaptee)
  {
    this.adaptee = _adaptee;
  }

  public void mouseClicked(MouseEvent e)
  {
    adaptee.table_mouseClicked(e);
  }
}
