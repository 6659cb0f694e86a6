package views.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.util.Locale;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import util.SSAColor;

/**
 * The SSAHeaderRenderer class extends JPanel and provides custom renderer for table
 * header. 
 */
public class SSAHeaderRenderer extends JPanel implements
		TableCellRenderer {

	private static final long serialVersionUID = -7438962679242162348L;
	private static Logger logger = Logger.getLogger(SSAHeaderRenderer.class
			.getName());
	private JTextArea jTextArea = null;
	private JLabel jIcon = null;
	private boolean addEllipsis = true;

	/**
	 * This is the default constructor
	 */
	public SSAHeaderRenderer() {
		super();
		initialize();
	}

	/**
	 * Creates a SSAHeaderRenderer with the specified number of rows.
	 * @param rows the number of rows the header will display
	 */
	public SSAHeaderRenderer(int rows) {
		super();
		initialize();
		jTextArea.setRows(rows);
	}

	/**
	 * Creates a SSAHeaderRenderer with the specified number of rows and line wrapping.
	 * @param rows the number of rows the header will display
	 * @param lineWrap if enable or disable line wrapping.
	 */
	public SSAHeaderRenderer(int rows, boolean lineWrap) {
		super();
		initialize();
		// This runs after initialize, so it overrides the default of 2 rows.
		jTextArea.setRows(rows);
		jTextArea.setLineWrap(lineWrap);
	}

	/**
	 * Creates a SSAHeaderRenderer with the specified number of rows and line wrapping 
	 * and ellipsis.
	 * @param rows the number of rows the header will display
	 * @param lineWrap if enable or disable line wrapping.
	 * @param ellipsis if enable or disable ending ellipsis.
	 */
	public SSAHeaderRenderer(int rows, boolean lineWrap, boolean ellipsis) {
		super();
		initialize();
		jTextArea.setRows(rows);
		jTextArea.setLineWrap(lineWrap);
		addEllipsis = ellipsis;
	}

	/**
	 * This method initializes this panel.
	 */
	private void initialize() {
		this.setBackground(SSAColor.DARK_BLUE);
		this.setForeground(SSAColor.WHITE);
		this.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		this.setOpaque(true);
		jIcon = new JLabel();
		jIcon.setName("jIcon");
		jIcon.setBackground(SSAColor.DARK_BLUE);
		jIcon.setForeground(SSAColor.WHITE);
		jIcon.setIconTextGap(0);
		jIcon.setOpaque(true);
		BorderLayout borderLayout2 = new BorderLayout();
		this.setLayout(borderLayout2);
		this.add(getJTextArea(), BorderLayout.CENTER);
		this.add(jIcon, BorderLayout.EAST);
	}

	/**
	 * This method initializes jTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			try {
				jTextArea = new JTextArea();
				jTextArea.setName("jTextArea");
				jTextArea.setMargin(new Insets(0, 0, 0, 0));
				jTextArea.setLineWrap(false);
				jTextArea.setWrapStyleWord(true);
				jTextArea.setOpaque(true);
				jTextArea.setEditable(false);
				jTextArea.setRows(2);
				// for Chinese, get JTable Font
				if (Locale.getDefault().getLanguage() == "zh") {
					DefaultTableCellRenderer render = new DefaultTableCellRenderer();
					jTextArea.setFont(render.getFont());
				} else {
					Font systemHeaderFont = UIManager
							.getFont("TableHeader.font");
					Font jTextAreaFont = new Font(systemHeaderFont
							.getFontName(), systemHeaderFont.getStyle(),
							systemHeaderFont.getSize());
					jTextArea.setFont(jTextAreaFont);
				}
				jTextArea.setBackground(SSAColor.DARK_BLUE);
				jTextArea.setForeground(SSAColor.WHITE);
			} catch (Throwable e) {
				logger.warning(e.toString());
				logger.throwing(this.getClass().getName(), "getJTextArea", e);
			}
		}
		return jTextArea;
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		if (!addEllipsis) {
			jTextArea.setText(value == null ? "" : value.toString());
			return this;
		}
		// With ellipsis enabled, this overrides the lineWrap given to the constructor.
		jTextArea.setLineWrap(true);
		FontMetrics fm = getFontMetrics(jTextArea.getFont());
		String[] rows = modelRows(table, value, column);
		String dots = "";
		int width = fm.stringWidth(rows[0]) + 2;
		// The multi-row path is taken when the first row already ends with "...", fits the column,
		// or holds more than one word. Otherwise the value is one word too wide, and it is cut on
		// a single line.
		if (rows[0].endsWith("...")
				|| table.getColumnModel().getColumn(column).getWidth() >= width || rows[0]
				.split(" ").length != 1) {
			// The last row is truncated, or the one before it when the last row is empty.
			int iLastRow = jTextArea.getRows() - 1;
			if (iLastRow > 0 && (rows[iLastRow] == null || rows[iLastRow].equals(""))) {
				iLastRow = jTextArea.getRows() - 2;
			}

			for (int i = 0; i < rows.length; i++) {
				if (rows[i] != null) {
					dots = dots + rows[i];
				}
			}

			StringBuffer remove3 = new StringBuffer(rows[iLastRow]);
			width = fm.stringWidth(rows[iLastRow]) + 4;
			// This appends "..." once, then removes the character just before it until the row
			// fits, e.g. "Duration..." then "Duratio...". It stops at one character plus the dots.
			while (width >= table.getColumnModel().getColumn(column).getWidth()) {
				if (remove3.toString().endsWith("...") == false) {
					remove3.append("...");
				}
				if (remove3.length() <= 4)
					break;

				remove3 = remove3.deleteCharAt(remove3.length() - 3 - 1);
				rows[iLastRow] = remove3.toString();
				width = fm.stringWidth(rows[iLastRow]) + 4;
			}
		} else {
			for (int i = 1; i < rows.length; i++) {
				rows[i] = "";
			}

			StringBuffer remove3 = new StringBuffer(rows[0]);
			while (width >= table.getColumnModel().getColumn(column).getWidth()) {
				if (remove3.toString().endsWith("...") == false) {
					remove3.append("...");
				}
				if (remove3.length() <= 4)
					break;

				remove3 = remove3.deleteCharAt(remove3.length() - 3 - 1);
				rows[0] = remove3.toString();
				width = fm.stringWidth(rows[0]) + 2;
			}
			jTextArea.setLineWrap(false);
		}

		dots = "";
		// With wrapping off, rows are joined by newlines. With wrapping on, they are concatenated
		// and the text area wraps them, relying on the trailing space each non-final word carries.
		for (int i = 0; i < rows.length; i++) {
			if (rows[i] != null) {
				dots = dots + rows[i];
				if (jTextArea.getLineWrap() == false
						&& i < (rows.length - 1)) {
					dots += "\n";
				}
			}
		}

		jTextArea.setText(dots);

		return this;
	}

	private String[] modelRows(JTable table, Object value, int column) {
		// There is one entry per text-area row, each starting empty so concatenation never
		// produces "null".
		String[] rows = new String[jTextArea.getRows()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = "";
		}

		if (value == null || value.toString().equals("")) {
			return rows;
		}
		// Line breaks are normalized before rewrapping. A break before a space is dropped, and a
		// break next to a hyphen joins the words, so "Call-\nTime" becomes "Call-Time". Remaining
		// breaks become spaces.
		String sValue = value.toString().replaceAll("\n ", "\n");
		sValue = sValue.replaceAll("-\n", "-");
		sValue = sValue.replaceAll("\n-", "-");
		sValue = sValue.toString().replace('\n', ' ');
		String[] words = sValue.split(" ");

		// A value made only of spaces splits into an empty array.
		if (words.length <= 0) {
			return rows;
		}

		FontMetrics fm = getFontMetrics(jTextArea.getFont());

		int iRowPos = 0;
		int iWord = 0;

		if (words.length > 1) {
			while ((iRowPos < rows.length) && (iWord < words.length)) {
				int width = fm.stringWidth(rows[iRowPos] + words[iWord]) + 4;
				// The first word is always placed, even if too wide. On the last row all remaining
				// words are appended regardless of width, and the ellipsis loop in the caller
				// handles the overflow.
				if (width >= table.getColumnModel().getColumn(column)
						.getWidth()
						&& (iRowPos != rows.length)
						&& (iWord != 0)) {
					if ((iRowPos + 1) >= rows.length) {
						while (iWord < words.length) {
							rows[iRowPos] += words[iWord++];
							if (iWord < words.length) {
								rows[iRowPos] += " ";
							}
						}

						return rows;
					} else {
						iRowPos++;
					}
				} else {
					rows[iRowPos] += words[iWord++];
					if (iWord < words.length) {
						rows[iRowPos] += " ";
					}
				}
			}
		} else {
			rows[0] = words[0];
		}

		return rows;
	}

	/**
	 * Sets the icon as the icon of this component renders.
	 * @param icon Icon Image as the icon of this component renders.
	 */
	public void setIcon(Icon icon) {
		jIcon.setIcon(icon);
		((BorderLayout) getLayout()).setHgap(icon == null ? 0 : 4);
		jIcon.setIconTextGap(0);
	}
}
