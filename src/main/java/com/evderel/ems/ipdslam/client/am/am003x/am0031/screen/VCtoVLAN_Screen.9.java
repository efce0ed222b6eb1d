package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Panel for the VC-to-VLAN screen. It also implements Runnable and ConfigResultListener, so work
 * may run off the Swing thread and results may come back through listener callbacks. Any UI
 * changes made from those paths need to happen on the event dispatch thread.
 */
public class VCtoVLAN_Screen extends javax.swing.JPanel 
    implements CustomInterface, Runnable, ConfigResultListener
{

	/**
	 * Inner (non-static) adapter: each instance also keeps an implicit reference to the enclosing
	 * screen, besides the explicit adaptee.
	 */
	class VCtoVLAN_Screen_refreshBtn_actionAdapter implements ActionListener {
		VCtoVLAN_Screen adaptee;

		VCtoVLAN_Screen_refreshBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.refreshBtn_actionPerformed(e);
		}
	}
	
	/**
	 * The VCtoVLANCfg_Screen prefix is only part of the adapter name. The adaptee is still a
	 * VCtoVLAN_Screen.
	 */
	class VCtoVLANCfg_Screen_modifyBtn_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLANCfg_Screen_modifyBtn_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.modifyBtn_actionPerformed(e);
        }
    }

    class VCtoVLANCfg_Screen_addBtn_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLANCfg_Screen_addBtn_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.addBtn_actionPerformed(e);
        }
    }

    class VCtoVLANCfg_Screen_showBtn_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLANCfg_Screen_showBtn_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.showBtn_actionPerformed(e);
        }
    }

    
    class VCtoVLAN_Screen_testBtn_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_testBtn_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.testBtn_actionPerformed(e);
        }
    }

    
    
    class VCtoVLAN_Screen_aclBtn_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_aclBtn_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.aclBtn_actionPerformed(e);
        }
    }

    
    
    
    class VCtoVLAN_Screen_commitBtn_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_commitBtn_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.commitBtn_actionPerformed(e);
        }
    }

    
    class VCtoVLAN_Screen_deleteBtn_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_deleteBtn_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.deleteBtn_actionPerformed(e);
        }
    }

    
    /**
     * Static adapter that forwards table clicks to the screen passed as adaptee. Because it is
     * static it holds no hidden outer reference, so the two constructor arguments decide which
     * screen receives the event.
     */
    static class VCtoVLAN_Screen_jTable1_mouseAdapter extends MouseAdapter
    {
        private VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen screen;

        VCtoVLAN_Screen_jTable1_mouseAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.screen = screen;
            this.adaptee = adaptee;
        }

        public void mouseClicked(MouseEvent e)
        {
            // Forwards every click, single or double. Any click-count or row filtering is left to
            // the handler.
            adaptee.jTable1_mouseClicked(e);
        }
    }

    static class VCtoVLAN_Screen_jTable2_mouseAdapter extends MouseAdapter
    {
        private VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen screen;

        VCtoVLAN_Screen_jTable2_mouseAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.screen = screen;
            this.adaptee = adaptee;
        }

        public void mouseClicked(MouseEvent e)
        {
            adaptee.jTable2_mouseClicked(e);
        }
    }

    /**
     * Forwards only focusGained. Focus loss on the table reaches no handler through this adapter.
     */
    static class VCtoVLAN_Screen_jTable1_focusAdapter extends FocusAdapter
    {
        private VCtoVLAN_Screen adaptee;
        private final VCtoVLAN_Screen screen;

        VCtoVLAN_Screen_jTable1_focusAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee)
        {
            this.screen = screen;
            this.adaptee = adaptee;
        }

        public void focusGained(FocusEvent e)
        {
            adaptee.jTable1_focusGained(e);
        }
    }

    
    
    class VCtoVLAN_Screen_oamTestBtn_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_oamTestBtn_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.oamTestBtn_actionPerformed(e);
        }
    }

    /**
     * Action adapters for generically named buttons; each forwards to the handler with the
     * matching name.
     */
    class VCtoVLAN_Screen_jButton4_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_jButton4_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jButton4_actionPerformed(e);
        }
    }

    class VCtoVLAN_Screen_jButton3_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_jButton3_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jButton3_actionPerformed(e);
        }
    }

    class VCtoVLAN_Screen_jButton6_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_jButton6_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jButton6_actionPerformed(e);
        }
    }

    class VCtoVLAN_Screen_jButton1_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_jButton1_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jButton1_actionPerformed(e);
        }
    }

    class VCtoVLAN_Screen_jButton5_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_jButton5_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jButton5_actionPerformed(e);
        }
    }

    /**
     * Combo box action events fire on selection changes, and some JComboBox methods can also
     * trigger them when the selection is set from code. The handler may therefore run while the
     * screen is filling the box.
     */
    class VCtoVLAN_Screen_jComboBox2_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_jComboBox2_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jComboBox2_actionPerformed(e);
        }
    }

    
    
    
    class VCtoVLAN_Screen_jComboBox3_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_jComboBox3_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jComboBox3_actionPerformed(e);
        }
    }

    
    class VCtoVLAN_Screen_jComboBox4_actionAdapter implements java.awt.event.ActionListener
    {
        private VCtoVLAN_Screen adaptee;

        VCtoVLAN_Screen_jComboBox4_actionAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            adaptee.jComboBox4_actionPerformed(e);
        }
    }

	/**
	 * ItemListener is called once for the item being deselected and once for the item being
	 * selected. The handler therefore receives two events per change and must check the event
	 * state if it should act only once.
	 */
	class VCtoVLAN_Screen_rfc2684modeCb_itemAdapter implements java.awt.event.ItemListener
    {
        private VCtoVLAN_Screen adaptee;
        VCtoVLAN_Screen_rfc2684modeCb_itemAdapter(VCtoVLAN_Screen adaptee)
        {
            this.adaptee = adaptee;
        }

        public void itemStateChanged(ItemEvent e)
        {
           // Forwards both SELECTED and DESELECTED events unchanged.
           adaptee.rfc2684modeCb_itemStateChanged(e);
        }
    }
    
   
    /**
     * Forwards the OK press of the configuration part of the screen to the screen.
     */
    class VCtoVLAN_Screen_okCfgBtn_actionAdapter implements java.awt.event.ActionListener{
        private VCtoVLAN_Screen adaptee;
        
        VCtoVLAN_Screen_okCfgBtn_actionAdapter(VCtoVLAN_Screen adaptee) {

            this.adaptee=adaptee;
        }

        public void actionPerformed(ActionEvent e) {

            adaptee.okCfgBtn_actionPerformed(e);
        }

    }
    
	/**
	 * Key adapters forward only keyReleased, so holding a key down calls the handler once, when
	 * the key comes up, and not once per auto-repeat press.
	 */
	static class VCtoVLAN_Screen_deleteBtn_keyAdapter extends java.awt.event.KeyAdapter {
		VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen screen;

		VCtoVLAN_Screen_deleteBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			this.screen = screen;
			this.adaptee = adaptee;
		}

		public void keyReleased(KeyEvent e) {
			adaptee.deleteBtn_keyReleased(e);
		}
	}
	static class VCtoVLAN_Screen_modifyBtn_keyAdapter extends java.awt.event.KeyAdapter {
		VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen screen;

		VCtoVLAN_Screen_modifyBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			this.screen = screen;
			this.adaptee = adaptee;
		}

		public void keyReleased(KeyEvent e) {
			adaptee.modifyBtn_keyReleased(e);
		}
	}

	static class VCtoVLAN_Screen_addBtn_keyAdapter extends java.awt.event.KeyAdapter {
		VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen screen;

		VCtoVLAN_Screen_addBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			this.screen = screen;
			this.adaptee = adaptee;
		}

		public void keyReleased(KeyEvent e) {
			adaptee.addBtn_keyReleased(e);
		}
	}
	
	static class VCtoVLAN_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
		VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen screen;

		VCtoVLAN_Screen_refreshBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			this.screen = screen;
			this.adaptee = adaptee;
		}

		public void keyReleased(KeyEvent e) {
			adaptee.refreshBtn_keyReleased(e);
		}
	}
	static class VCtoVLAN_Screen_showBtn_keyAdapter extends java.awt.event.KeyAdapter {
		VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen screen;

		VCtoVLAN_Screen_showBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			this.screen = screen;
			this.adaptee = adaptee;
		}

		public void keyReleased(KeyEvent e) {
			adaptee.showBtn_keyReleased(e);
		}
	}


    /**
     * Forwards the export button press to the screen.
     */
    class VCtoVLAN_Screen_exportBtn_actionAdapter implements java.awt.event.ActionListener{
      private VCtoVLAN_Screen adaptee;
      
      VCtoVLAN_Screen_exportBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
        this.adaptee=adaptee;
      }
      public void actionPerformed(ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
      }
        }
    
    
    /**
     * Forwards the close press of the configuration part of the screen to the screen.
     */
    class VCtoVLANCfg_Screen_closeCfgBtn_actionAdapter implements java.awt.event.ActionListener{
        private VCtoVLAN_Screen adaptee;
        
        VCtoVLANCfg_Screen_closeCfgBtn_actionAdapter(VCtoVLAN_Screen adaptee) {

            this.adaptee=adaptee;
        }

        public void actionPerformed(ActionEvent e) {

            adaptee.closeCfgBtn_actionPerformed(e);
        }

    }
   
}
