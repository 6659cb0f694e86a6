/*
 * Supplies the cell values for InfoSIPExtensionList, one row per ExtensionGroup.ExtensionEntry.
 * Case numbers match that list's column constants, from 0 (default number) to 8 (DTMF required). A
 * missing item or switch gives an empty string, while a column index outside 0 to 8 or an
 * exception gives null.
 */
package views;

import data.objects.ExtensionGroup;
import data.objects.Switch;

import prop.ViewsProp;

import views.util.SSATableModel;

final class InfoSIPExtensionListTableModel extends SSATableModel {
    // ---------------------------- Attributs ------------------------------

    static final private long serialVersionUID = -149665381391662612L;
    final InfoSIPExtensionList owner;

    // -------------------------- Constructeurs ----------------------------

    InfoSIPExtensionListTableModel(InfoSIPExtensionList owner, String[] columnNames, boolean sortable) {
        super(columnNames, sortable);
        this.owner = owner;
    }

    // --------------------------- Methodes --------------------------------

    protected Object getColValue(Object item, int columnIndex) {
        Object value = null;
        // The switch is only checked for null; the cell data comes from the entry itself.
        Switch sw = owner.mainPane.getSession().getSw();

        if (item != null && sw != null) {
            try {
                // Every item must be an ExtensionEntry; any other type throws, is logged, and
                // leaves the cell null.
                ExtensionGroup.ExtensionEntry extEntry =(ExtensionGroup.ExtensionEntry) item;
                switch (columnIndex) {
                    case 0:
                        //Extnr.
                        value = extEntry.getDefaultNumber();
                        break;
                    case 1:
                        //IP address of the phone
                        value = extEntry.getPhoneIPAddress();
                        break;
                    case 2:
                        //Private IP address of the phone if applicable
                        value = extEntry.getPrivateIPAddress();
                        break;
                    case 3:
                        //Phone type
                        value = extEntry.getSetType();
                        break;
                    case 4:
                        //Boolean value whether this SIP phone is registered with a secondary gatekeeper
                        if (extEntry.getSecondaryGatekeeper()) {
                            value = ViewsProp.getString("InfoExtensionList.9"); // secondary
                        } else {
                            value = ViewsProp.getString("InfoExtensionList.8"); // primary
                        }
                        break;
                    case 5:
                        //User agent field, should contain hardware and software information about the terminal
                        value = extEntry.getFirmwareVersion();
                        break;
                    case 6:
                        //Hardware Release
                        value = extEntry.getHardwareRelease();
                        break;
                    case 7:
                        value = extEntry.getTransportProtocol();
                        break;
                    case 8:
                        // Without a DTMF-required value the cell stays null; a stored value of 2
                        // shows the yes text and any other value the no text.
                        if ( extEntry.getDTMFRequired() != null )
                        {
	                        if ( extEntry.getDTMFRequired().getValue().getIntValue() == 2 ) {
	                            value = ViewsProp.getString("InfoExtensionState.40"); // yes
	                        } else {
	                            value = ViewsProp.getString("InfoExtensionState.41"); // no
	                        }
						}
                        break;
                }
            }
            catch (Exception exp) {
                InfoSIPExtensionList.logger.throwing(getClass().getName(), "getColValue", exp);
            }
            return value;
        } else
            return "";
    }
    public boolean updateChilds() {
        return(true);
    }
}
