/*
 * Relays only the ancestor-added notification of a Swing component to jButton1_ancestorAdded on an
 * xDSLHistoryPerfChart_Screen instance.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

class xDSLHistoryPerfChart_Screen_jButton1_ancestorAdapter implements AncestorListener {
   xDSLHistoryPerfChart_Screen adaptee;
   xDSLHistoryPerfChart_Screen_jButton1_ancestorAdapter(xDSLHistoryPerfChart_Screen adaptee) {
     this.adaptee = adaptee;
   }
   /**
    * Moves and removals are deliberately ignored, since AncestorListener requires all three
    * methods to exist.
    */
   public void ancestorMoved(AncestorEvent event) {
   }
   public void ancestorRemoved(AncestorEvent event) {
   }
   /**
    * Called by Swing when the component or one of its ancestors is added to a visible hierarchy;
    * the event is passed through as is.
    */
   public void ancestorAdded(AncestorEvent event) {
     adaptee.jButton1_ancestorAdded(event);
   }
 }
