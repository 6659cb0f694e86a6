/*
 * Adds a right-click edit menu with cut, copy, paste and delete to text fields. One shared mouse
 * listener is attached to each edit component. When a mouse event is the platform's popup trigger
 * and comes from a JTextField, it enables items from the current selection, whether the field is a
 * password field, and whether the system clipboard holds non-empty text, then shows the menu at
 * the click point. A chosen item reaches actionPerformed, which acts on the field that invoked the
 * menu.
 */
package util;

import java.awt.Component;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import prop.UtilProp;

public class EditPopupMenu extends JPopupMenu implements ActionListener, ItemListener
{
	private static final long serialVersionUID = -9178832428342416124L;

	/**
	 * This single listener is shared by every component registered through the constructor or
	 * addMouseListener(JComponent).
	 */
	private MouseListener popupListener = new PopupListener(this, this);

	private JMenuItem menuItemCut, menuItemCopy, menuItemPaste, menuItemDelete;


	static class PopupListener extends MouseAdapter
	{
		EditPopupMenu popup;
		final EditPopupMenu owner;


		/**
		 * Both arguments are this same menu when built from the field initializer: owner supplies
		 * the items to enable and popup is the menu shown.
		 */
		PopupListener(EditPopupMenu menu, EditPopupMenu popupMenu)
		{
			owner = menu;
			popup = popupMenu;
		}


		/**
		 * Both press and release are checked because isPopupTrigger reports true on press on some
		 * platforms and on release on others.
		 */
		public void mousePressed(MouseEvent e)
		{
			maybeShowPopup(e);
		}


		public void mouseReleased(MouseEvent e)
		{
			maybeShowPopup(e);
		}


		private void maybeShowPopup(MouseEvent e)
		{
			JTextField textField = null;
			if (e.isPopupTrigger())
			{
				if (e.getComponent() instanceof JTextField)
				{
					textField = (JTextField) e.getComponent();
				}
				if (textField != null)
				{
					// A non-empty selection enables Delete, while Cut and Copy stay disabled for
					// password fields.
					if (textField.getSelectionEnd() - textField.getSelectionStart() > 0)
					{
						if (!(e.getComponent() instanceof JPasswordField))
						{
							owner.menuItemCut.setEnabled(true);
							owner.menuItemCopy.setEnabled(true);
						}
						else
						{
							owner.menuItemCut.setEnabled(false);
							owner.menuItemCopy.setEnabled(false);
						}
						owner.menuItemDelete.setEnabled(true);
					}
					else
					{
						owner.menuItemCut.setEnabled(false);
						owner.menuItemCopy.setEnabled(false);
						owner.menuItemDelete.setEnabled(false);
					}
					Clipboard sysClip = Toolkit.getDefaultToolkit().getSystemClipboard();
					Transferable transfer = sysClip.getContents(null);
					String data = null;
					try
					{
						// If the clipboard has no string flavor, the exception leaves data null
						// and Paste is disabled below.
						data = (String) transfer.getTransferData(DataFlavor.stringFlavor);
					}
					catch (UnsupportedFlavorException | IOException e1)
					{
						// no text on the clipboard, data stays null
					}
					if ((data != null) && data.length() > 0)
					{
						owner.menuItemPaste.setEnabled(true);
					}
					else
					{
						owner.menuItemPaste.setEnabled(false);
					}
					// Showing the menu with the field as invoker is what lets actionPerformed find
					// the target field through getInvoker.
					popup.show(e.getComponent(), e.getX(), e.getY());
				}
			}
		}
	}// ende interne Klasse PopupListener


	public EditPopupMenu()
	{
		createMenu();
	}


	public EditPopupMenu(JComponent editBox) throws HeadlessException
	{
		createMenu();
		editBox.addMouseListener(popupListener);
	}


	private void createMenu()
	{

		menuItemCut = new JMenuItem(UtilProp.getString("EditPopupMenu.0"));
		menuItemCut.setName("menuItemCut"); //$NON-NLS-1$
		menuItemCut.addActionListener(this);
		add(menuItemCut);

		menuItemCopy = new JMenuItem(UtilProp.getString("EditPopupMenu.1"));
		menuItemCopy.setName("menuItemCopy"); //$NON-NLS-1$
		menuItemCopy.addActionListener(this);
		add(menuItemCopy);

		menuItemPaste = new JMenuItem(UtilProp.getString("EditPopupMenu.2"));
		menuItemPaste.setName("menuItemPaste"); //$NON-NLS-1$
		menuItemPaste.addActionListener(this);
		add(menuItemPaste);

		menuItemDelete = new JMenuItem(UtilProp.getString("EditPopupMenu.3"));
		menuItemDelete.setName("menuItemDelete"); //$NON-NLS-1$
		menuItemDelete.addActionListener(this);
		add(menuItemDelete);
	}


	/**
	 * This takes a JComponent, so it overloads rather than overrides Component.addMouseListener.
	 * It registers the popup listener on the given component, not on the menu.
	 */
	public void addMouseListener(JComponent editBox)
	{
		editBox.addMouseListener(popupListener);
	}


	public void actionPerformed(ActionEvent e)
	{
		EditPopupMenu pop;
		// This cast requires the item to sit directly inside an EditPopupMenu.
		pop = (EditPopupMenu) ((JMenuItem) e.getSource()).getParent();
		Component comp = pop.getInvoker();
		JTextField textField = null;
		if (comp instanceof JTextField)
		{
			textField = (JTextField) comp;
		}
		if (textField != null)
		{
			if (e.getSource().equals(menuItemCopy))
			{
				textField.copy();
			}
			if (e.getSource().equals(menuItemCut))
			{
				textField.cut();
			}
			if (e.getSource().equals(menuItemPaste))
			{
				textField.paste();
			}
			if (e.getSource().equals(menuItemDelete))
			{
				// Replacing the selection with an empty string removes it without changing the
				// clipboard.
				textField.replaceSelection("");
			}
		}
	}


	/**
	 * This is required by ItemListener and does nothing.
	 */
	public void itemStateChanged(ItemEvent e)
	{

	}
}
