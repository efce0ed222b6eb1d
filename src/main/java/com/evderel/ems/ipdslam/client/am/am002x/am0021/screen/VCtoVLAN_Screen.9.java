package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JPanel;

/**
 * Swing panel for this screen; each nested adapter below only forwards one UI event to the
 * matching handler method on this panel, so all event logic lives in those handlers and an adapter
 * holds no state of its own.
 */
public class VCtoVLAN_Screen extends JPanel implements CustomInterface,Runnable, ConfigResultListener {

	/**
	 * Holds its target screen for the lifetime of the listener; the reference is set once and
	 * never changed.
	 */
	class VCtoVLAN_Screen_deleteBtn_actionAdapter implements ActionListener {
		private VCtoVLAN_Screen adaptee;
		
		VCtoVLAN_Screen_deleteBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.deleteBtn_actionPerformed(e);
		}
	}
	
	/**
	 * Name carries a Cfg prefix unlike its neighbours, but it targets this same screen class.
	 */
	class VCtoVLANCfg_Screen_showBtn_actionAdapter implements ActionListener {
		private VCtoVLAN_Screen adaptee;
		
		VCtoVLANCfg_Screen_showBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.showBtn_actionPerformed(e);
		}
	}
	
	class VCtoVLANCfg_Screen_modifyBtn_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		
		VCtoVLANCfg_Screen_modifyBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.modifyBtn_actionPerformed(e);
		}
	}
	
	class VCtoVLANCfg_Screen_addBtn_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		
		VCtoVLANCfg_Screen_addBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.addBtn_actionPerformed(e);
		}
	}
	
	class VCtoVLANCfg_Screen_closeCfgBtn_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		
		VCtoVLANCfg_Screen_closeCfgBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.closeCfgBtn_actionPerformed(e);
		}
	}
	
	
	class VCtoVLAN_Screen_exportBtn_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		
		VCtoVLAN_Screen_exportBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.exportBtn_actionPerformed(e);
		}
	}
	
	class VCtoVLAN_Screen_okCfgBtn_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		
		VCtoVLAN_Screen_okCfgBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.okCfgBtn_actionPerformed(e);
		}
	}
	
	/**
	 * ItemListener is called for both the deselect and the select event on a combo box change, so
	 * the handler sees two events per change unless it checks the state change.
	 */
	class VCtoVLAN_Screen_rfc2684modeCb_itemAdapter implements ItemListener {
		
		private VCtoVLAN_Screen adaptee;
		
		VCtoVLAN_Screen_rfc2684modeCb_itemAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void itemStateChanged(ItemEvent e) {
			adaptee.rfc2684modeCb_itemStateChanged(e);
		}
	}
	
	/**
	 * An action listener on a combo box also fires when the selection is changed in code, not only
	 * by the user.
	 */
	class VCtoVLAN_Screen_jComboBox3_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_jComboBox3_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.jComboBox3_actionPerformed(e);
		}
	}
	
	class VCtoVLAN_Screen_jComboBox2_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_jComboBox2_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.jComboBox2_actionPerformed(e);
		}
	}
	
	class VCtoVLAN_Screen_jButton1_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_jButton1_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.jButton1_actionPerformed(e);
		}
	}
	
	class VCtoVLAN_Screen_jButton3_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_jButton3_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.jButton3_actionPerformed(e);
		}
	}
	
	class VCtoVLAN_Screen_jButton4_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_jButton4_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.jButton4_actionPerformed(e);
		}
	}
	
	/**
	 * Unlike the inner adapters, this one is static and takes the screen twice: outer is stored
	 * but never read here, and every event goes to adaptee, so passing a different adaptee sends
	 * focus events to that screen.
	 */
	static class VCtoVLAN_Screen_jTable1_focusAdapter extends FocusAdapter {
		
		
		private VCtoVLAN_Screen adaptee;
		/**
		 * Assigned once in the constructor and never read in this class.
		 */
		private final VCtoVLAN_Screen outer;
		VCtoVLAN_Screen_jTable1_focusAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			outer = screen;
			this.adaptee = adaptee;
		}
		
		/**
		 * Fires on every focus gain, including when focus returns from another window, so the
		 * handler may run more than once per user action.
		 */
		public void focusGained(FocusEvent e) {
			adaptee.jTable1_focusGained(e);
		}
	}
	
	class VCtoVLAN_Screen_oamTestBtn_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_oamTestBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.oamTestBtn_actionPerformed(e);
		}
	}
	
	class VCtoVLAN_Screen_jButton6_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_jButton6_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.jButton6_actionPerformed(e);
		}
	}
	
	class VCtoVLAN_Screen_testBtn_actionAdapter implements ActionListener {
		
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_testBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.testBtn_actionPerformed(e);
		}
	}
	
	/**
	 * Static, with the same two-screen constructor; clicks go to adaptee, and outer is kept but
	 * not used.
	 */
	static class VCtoVLAN_Screen_jTable2_mouseAdapter extends MouseAdapter {
		
		private VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen outer;
		VCtoVLAN_Screen_jTable2_mouseAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			outer = screen;
			this.adaptee = adaptee;
		}
		
		/**
		 * mouseClicked fires only after press and release on the same spot, so a drag over the
		 * table does not reach the handler.
		 */
		public void mouseClicked(MouseEvent e) {
			adaptee.jTable2_mouseClicked(e);
		}
	}
	
	/**
	 * Same shape as the other table mouse adapter; only adaptee receives the click.
	 */
	static class VCtoVLAN_Screen_jTable1_mouseAdapter extends MouseAdapter {
		
		private VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen outer;
		VCtoVLAN_Screen_jTable1_mouseAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			outer = screen;
			this.adaptee = adaptee;
		}
		
		public void mouseClicked(MouseEvent e) {
			adaptee.jTable1_mouseClicked(e);
		}
	}
	
	class VCtoVLAN_Screen_aclBtn_actionAdapter implements ActionListener {
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_aclBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.aclBtn_actionPerformed(e);
		}
	}
	
	class VCtoVLAN_Screen_commitBtn_actionAdapter implements ActionListener {
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_commitBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.commitBtn_actionPerformed(e);
		}
	}
	
	class VCtoVLAN_Screen_jComboBox4_actionAdapter implements ActionListener {
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_jComboBox4_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.jComboBox4_actionPerformed(e);
		}
	}
	
	class VCtoVLAN_Screen_refreshBtn_actionAdapter implements ActionListener {
		/**
		 * Package-private, not private like most adapters here, so other classes in this package
		 * can read or replace the target.
		 */
		VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_refreshBtn_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.refreshBtn_actionPerformed(e);
		}
	}
	
	/**
	 * Static key adapter; the button handler is reached through adaptee, while outer is stored and
	 * never read.
	 */
	static class VCtoVLAN_Screen_refreshBtn_keyAdapter extends KeyAdapter {
		VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen outer;
		VCtoVLAN_Screen_refreshBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			outer = screen;
			this.adaptee = adaptee;
		}
		
		/**
		 * Reacts on key release rather than press, so holding a key down calls the handler once,
		 * when the key is let go.
		 */
		public void keyReleased(KeyEvent e) {
			adaptee.refreshBtn_keyReleased(e);
		}
	}
	
	/**
	 * Same pattern as the refresh key adapter, forwarding released keys to the add handler.
	 */
	static class VCtoVLAN_Screen_addBtn_keyAdapter extends KeyAdapter {
		VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen outer;
		VCtoVLAN_Screen_addBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			outer = screen;
			this.adaptee = adaptee;
		}
		
		public void keyReleased(KeyEvent e) {
			adaptee.addBtn_keyReleased(e);
		}
	}
	
	/**
	 * Same pattern, forwarding released keys to the modify handler.
	 */
	static class VCtoVLAN_Screen_modifyBtn_keyAdapter extends KeyAdapter {
		VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen outer;
		VCtoVLAN_Screen_modifyBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			outer = screen;
			this.adaptee = adaptee;
		}
		
		public void keyReleased(KeyEvent e) {
			adaptee.modifyBtn_keyReleased(e);
		}
	}
	
	/**
	 * Same pattern, forwarding released keys to the delete handler.
	 */
	static class VCtoVLAN_Screen_deleteBtn_keyAdapter extends KeyAdapter {
		VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen outer;
		VCtoVLAN_Screen_deleteBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			outer = screen;
			this.adaptee = adaptee;
		}
		
		public void keyReleased(KeyEvent e) {
			adaptee.deleteBtn_keyReleased(e);
		}
	}
	
	/**
	 * Same pattern, forwarding released keys to the show handler.
	 */
	static class VCtoVLAN_Screen_showBtn_keyAdapter extends KeyAdapter {
		VCtoVLAN_Screen adaptee;
		private final VCtoVLAN_Screen outer;
		VCtoVLAN_Screen_showBtn_keyAdapter(VCtoVLAN_Screen screen, VCtoVLAN_Screen adaptee) {
			outer = screen;
			this.adaptee = adaptee;
		}
		
		public void keyReleased(KeyEvent e) {
			adaptee.showBtn_keyReleased(e);
		}
	}
	
	class VCtoVLAN_Screen_jButton5_actionAdapter implements ActionListener {
		private VCtoVLAN_Screen adaptee;
		VCtoVLAN_Screen_jButton5_actionAdapter(VCtoVLAN_Screen adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
			adaptee.jButton5_actionPerformed(e);
		}
	}
	
}
