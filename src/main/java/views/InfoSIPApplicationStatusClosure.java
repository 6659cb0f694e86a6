/*
 * Supplies the cell values of a table whose rows are ACCSInfo.Agent items. Each agent points
 * through an identifier to an Extension or a directory entry in the session's Switch. getColValue
 * resolves that identifier on every call and fills six columns: number, name, status text,
 * far-party text, direction text and end information. It takes call data from the owning
 * InfoSIPApplicationStatus through getActiveCallEnd and getApplicationCallEnd.
 * getAdditionalObjectToListen resolves the same identifier, but for an extension that references a
 * call it returns that call instead.
 */
package views;

import data.DataObject;
import data.DataObjectInterface;
import data.Identifier;
import data.basictypes.Cardinal;
import data.enums.IdleExtensionStateEnum;
import data.enums.SSIEnum;
import data.objects.ACCSInfo;
import data.objects.Call;
import data.objects.CallEnd;
import data.objects.Directory;
import data.objects.Extension;
import data.objects.Switch;

import java.util.Iterator;

import prop.ViewsProp;

import views.util.SSATableModel;

final class InfoSIPApplicationStatusClosure extends SSATableModel {
    // ---------------------------- Attributs ------------------------------

    static final private long serialVersionUID = 7935613971563260006L;
    /**
     * Owning view; gives access to mainPane, its session and progress bar, and to the call-end
     * lookups used for columns 2 to 5.
     */
    final InfoSIPApplicationStatus owner;

    // -------------------------- Constructeurs ----------------------------

    InfoSIPApplicationStatusClosure(InfoSIPApplicationStatus owner, String[] columnNames, boolean sortable) {
        super(columnNames, sortable);
        this.owner = owner;
    }

    // --------------------------- Methodes --------------------------------

    protected Object getColValue(Object item, int columnIndex) {
        // Stays null unless a column branch assigns it; if an exception interrupts a branch,
        // whatever was set so far is returned after logging.
        Object value = null;
        // The Switch is fetched on every cell request, and a session without one yields an empty
        // string rather than an exception.
        Switch sw = owner.mainPane.getSession().getSw();

        if (item != null && sw != null) {
            try {
                // The item must be an ACCSInfo.Agent; its agent-info identifier is resolved
                // through the switch to an Extension or, otherwise, a directory entry.
                Identifier id = ((ACCSInfo.Agent)item).getAgentInfo();
                Object obj = sw.getReferencedObject(id);

                switch (columnIndex) {
                    case 0: // number
                    if (obj instanceof Extension) {
                        Extension extnInfo = (Extension)obj;
                        value = extnInfo.getUserNumber();
                    } else {
                        // Any object that is not an Extension is treated as a directory entry; a
                        // null or other type ends in an exception that is caught below, leaving
                        // the cell null.
                        Directory.DirectoryEntry dir = (Directory.DirectoryEntry)obj;
                        value = dir.getNumber();
                    }
                    break;
                    case 1: // name
                    if (obj instanceof Extension) {
                        Extension extnInfo = (Extension)obj;
                        value = extnInfo.getUserName();
                    } else {
                        Directory.DirectoryEntry dir = (Directory.DirectoryEntry)obj;
                        value = dir.getName();
                    }
                    break;
                    case 2: // status text
                    // first check if the extension is busy
                    if (obj instanceof Extension) {
                        Extension extnInfo = (Extension)obj;
                        // An extension with an active call end shows that end's state text; only
                        // when none is found does the idle state decide the text.
                        CallEnd ce = owner.getActiveCallEnd(extnInfo, true);
                        if (ce != null) {
                            value = ce.getEndStateText();
                        } else {
                            IdleExtensionStateEnum state = extnInfo.getIdleExtensionState();

                            if (state == null) {
                                // fall back to state value 1 if none is set
                                state = new IdleExtensionStateEnum(new Cardinal(1L));
                            }
                            value =  SSIEnum.toLocalizedString(state);
                        }
                        // An empty status text triggers a second lookup through the extension's
                        // call references, taking the application call end's state text if there
                        // is one.
                        if (value.toString().length() == 0 && extnInfo.getAppearanceAndOrCallList() != null) {
                            // lookup up call (if any) referenced by the extension
                            Iterator iter = extnInfo.getAppearanceAndOrCallList().values().iterator();
                            while (iter.hasNext()) {
                                Extension.AppearanceAndOrCall aoc = (Extension.AppearanceAndOrCall)iter.next();
                                if (aoc != null && aoc.getCall() != null) {
                                    // Loads the referenced call from the connection, with the
                                    // status progress bar, before resolving it, so
                                    // getReferencedObject below works on current data.
                                    owner.mainPane.getSession().retrieveData(new Identifier[] {aoc.getCall()}, owner.mainPane.getStatusProgressBar(), 100);
                                    // get the call
                                    Call call = (Call)owner.mainPane.getSession().getSw().getReferencedObject(aoc.getCall());
                                    // check if call is a application call
                                    ce = owner.getApplicationCallEnd(call, false);
                                    // If the call has no application call end, the empty text from
                                    // above remains.
                                    if (ce != null) {
                                        value = ce.getEndStateText();
                                    }
                                    break; // only the first referenced call is used
                                }
                            }
                        }
                    } else {
                        // Rows that are not extensions show text 16 by default; directory entries
                        // with an SCN owner or location show text 17 instead.
                        value = ViewsProp.getString("InfoSIPApplicationStatus.16");
                        if (obj instanceof Directory.DirectoryEntry) {
                            // this is a directory entry
                            Directory.DirectoryEntry dir = (Directory.DirectoryEntry)obj;
                            if (dir.getSCNOwner() != null || dir.getSCNLocation() != null) {
                                value = ViewsProp.getString("InfoSIPApplicationStatus.17");
                            }
                        }
                    }
                    break;
                    case 3:
                    if (obj instanceof Extension) {
                        Extension extnInfo = (Extension)obj;
                        CallEnd ce = owner.getActiveCallEnd(extnInfo, true);
                        if (ce != null) {
                            // The call end's parent is the Call; when the extension holds the
                            // call's I-end the column shows the digits to CO or requested name,
                            // otherwise the caller text.
                            Call call = (Call)ce.getParent();

                            if (ce == call.getIEnd())
                                value = call.getDigitsToCOOrRequestedName();
                            else
                                value = call.getCallerText();
                        }
                    }
                    break;
                    case 4:
                    if (obj instanceof Extension) {
                        Extension extnInfo = (Extension)obj;
                        CallEnd ce = owner.getActiveCallEnd(extnInfo, true);
                        if (ce != null) {
                            // Same I-end test as column 3, choosing between texts
                            // InfoExtensionState.10 and .11.
                            Call call = (Call)ce.getParent();

                            if (ce == call.getIEnd())
                                value = ViewsProp.getString("InfoExtensionState.10");
                            else
                                value = ViewsProp.getString("InfoExtensionState.11");
                        }
                    }
                    break;
                    case 5:
                    if (obj instanceof Extension) {
                        Extension extnInfo = (Extension)obj;
                        // Unlike columns 2 to 4, this lookup passes false as the second argument
                        // to getActiveCallEnd.
                        CallEnd ce = owner.getActiveCallEnd(extnInfo, false);
                        if (ce != null) {
                            Call call = (Call)ce.getParent();

                            // The flag tells getEndInformations whether the extension's end is the
                            // call's I-end.
                            value = call.getEndInformations(sw, ce == call.getIEnd());
                        }
                    }
                    break;
                    default:
                    // Any column index beyond 5 gets an empty string.
                    value = "";
                    break;
                }
            }
            catch (Exception e) {
                // Exceptions from casts, lookups or retrieval are only logged, so one bad row does
                // not stop the table from rendering.
                InfoSIPApplicationStatus.logger.throwing(getClass().getName(), "getColValue", e);
            }
            return value;
        } else
            return "";
    }

    public boolean updateChilds() {
        return true;
    }

    /**
     * gets an additional object to listen
     */
    protected DataObjectInterface getAdditionalObjectToListen(DataObject item) {
        // Null when the item or its agent-info identifier is null; otherwise the resolved object,
        // possibly replaced by a call below.
        DataObjectInterface obj = null;

        if (item != null) {
            Identifier id = ((ACCSInfo.Agent)item).getAgentInfo();
            if (id != null) {
                // Unlike getColValue, nothing is retrieved from the connection here; only objects
                // already held by the switch can be returned.
                obj = (DataObjectInterface)owner.mainPane.getSession().getSw().getReferencedObject(id);
                if (obj instanceof Extension) {
                    Extension extnInfo = (Extension)obj;
                    if (extnInfo.getAppearanceAndOrCallList() != null) {
                        Iterator iter = extnInfo.getAppearanceAndOrCallList().values().iterator();
                        while (iter.hasNext()) {
                            Extension.AppearanceAndOrCall aoc = (Extension.AppearanceAndOrCall)iter.next();
                            if (aoc != null && aoc.getCall() != null) {
                                // The extension is replaced by its first referenced call, so the
                                // caller receives the call whenever one exists.
                                obj = (DataObjectInterface)owner.mainPane.getSession().getSw().getReferencedObject(aoc.getCall());
                                break; // only the first referenced call is used
                            }
                        }
                    }
                }
            }
        }
        return obj;
    }
}
