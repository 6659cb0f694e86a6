/*
 * Wraps the given rows and column names in a table model whose cells can never be edited, and
 * keeps a reference to the owning card list.
 */
package views;

import javax.swing.table.DefaultTableModel;

/**
 * Read-only table model for the apps card list
 * */
final class InfoAppsCardListClosure extends DefaultTableModel {
    private static final long serialVersionUID = -8600302252023681005L;
    final InfoAppsCardList list;

    InfoAppsCardListClosure(InfoAppsCardList list, Object[][] args0, Object[] args1) {
        super(args0, args1);
        this.list = list;
    }

    public boolean isCellEditable(int rowIndex, int mColIndex) {
        return false;
    }
}
