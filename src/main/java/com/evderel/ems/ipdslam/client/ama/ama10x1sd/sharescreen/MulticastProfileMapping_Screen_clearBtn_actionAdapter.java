/*
 * Passes each Clear button action event straight to clearBtn_actionPerformed on the
 * MulticastProfileMapping_Screen given to the constructor, keeping all handling in the panel.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MulticastProfileMapping_Screen_clearBtn_actionAdapter implements ActionListener{
    private MulticastProfileMapping_Screen adaptee;
    MulticastProfileMapping_Screen_clearBtn_actionAdapter(MulticastProfileMapping_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.clearBtn_actionPerformed(e);
    }
}
