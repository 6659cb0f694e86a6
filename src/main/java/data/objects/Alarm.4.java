package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.Identifier;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.basictypes.IPAddress;
import data.basictypes.MessageFormatException;
import data.enums.DirectoryEntryTypeEnum;
import data.enums.SSIMessagesEnum;
import java.util.Iterator;
import java.util.logging.Logger;
import prop.ViewsProp;

/**
 * The <code>Alarm</code> class represents the base class for all abstract alarm
 * objects. Only specialized subclasses of this class are instantiated, that is
 * the abstract <code>Alarm</code> class itself cannot be instantiated.
 *
 */
public abstract class Alarm extends DataObject {
  protected GenericAlarmInfo genericInfo;

  //  Alarm specific subclasses

  /**
   * The <code>DuplicateEntries</code> class represents an alarm informing about
   * duplicate device entries.
   * 
   */
  public static class DuplicateEntries extends Alarm {
    private static final long serialVersionUID = 1L;

    public static transient Logger logger = Logger.getLogger(DuplicateEntries.class.getName());
    /** this alarm's fields' identifiers */
    public static final int ID_ENTRIES = 1;
    public static final int ID_SOURCES = 2;
    /** fields information */
    protected DuplicateEntriesList entries;
    protected DuplicateSourceList sources;

    /**
     * Constructs a <code>DuplicateEntries</code> alarm.
     */
    public DuplicateEntries() {
      super();
      clearAllFields();
    }
    /**
     * Constructs a <code>DuplicateEntries</code> alarm with the specified index.
     * @param id an alarm index.
     */
    public DuplicateEntries(int id) {
      super(id);
      clearAllFields();
    }

    /**
     * Returns a list of duplicate entries.
     * @return a list of information objects about duplicate device entries.
     */
    public DuplicateEntriesList getEntries() {
      return entries;
    }

    /**
     * Returns a list of addresses of devices which already were registered in
     * the directory service with conflicting data.
     * @return a list of objects that contain source switch (device) addresses.
     */
    public DuplicateSourceList getSources() {
      return sources;
    }

    // internal data handling
    protected void clearAllFields() {
      entries = null;
      sources = null;
    }
    public String getDescriptionText() {
      StringBuffer sb = new StringBuffer();
      sb.append(ViewsProp.getString("Alarm.83")); //$NON-NLS-1$
      if (sources != null) {
        sb.append(' ');
        Iterator iter;
        int count = 0;
        for (iter = sources.values().iterator(); iter.hasNext();) {
          DuplicateSource source = (DuplicateSource) iter.next();
          if ((source != null) && (source.getSwitchAddress() != null)) {
            if (count > 0) {
              sb.append(", ");
            }
            sb.append(source.getSwitchAddress());
            count++;
          }
        }
      }

      if (genericInfo != null && genericInfo.isCurrent()) {
        sb.append("\n"); //$NON-NLS-1$
        sb.append(ViewsProp.getString("Alarm.86")); //$NON-NLS-1$
      }
      return sb.toString();
    }

    public String toString() {
      String s = super.toString();
      if (entries != null) {
        s = s + ", Entries: (" + entries.toString() + ")\n";
      }
      if (sources != null) {
        s = s + ", Sources: (" + sources.toString() + ")";
      }
      logger.fine(s);
      return s;
    }

    public DataObjectInterface decodeFields(SSIStream msg, SSIMessagesEnum msgType, Cardinal fieldID) throws SSACommException, InterruptedException {
      try {
        switch(fieldID.getIntValue()) {
          case 0:
          // generic alarm information
          if (msgType.isGetRefObject()) {
            return decodeGetRefObjectMessage(msg, genericInfo);
          } else {
            genericInfo = (GenericAlarmInfo) decodeEmbeddedObjectField(msg, msgType, genericInfo, GenericAlarmInfo.class.getName());
          }
          break;
          case ID_ENTRIES:
          if (msgType.isGetRefObject()) {
            return decodeGetRefObjectMessage(msg, entries);
          } else {
            entries = (DuplicateEntriesList) decodeListField(msg, msgType, entries, DuplicateEntriesList.class.getName());
          }
          break;

          case ID_SOURCES:
          if (msgType.isGetRefObject()) {
            return decodeGetRefObjectMessage(msg, sources);
          } else {
            sources = (DuplicateSourceList) decodeListField(msg, msgType, sources, DuplicateSourceList.class.getName());
          }
          break;

          default:
          // unknown field
          logger.warning("Unknwon field: " + fieldID);
          throw new SSACommException(13);
        }
      } catch (MessageFormatException mfe) {
        logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + mfe.getMessage());
        throw new SSACommException(13);
      } catch (CreateObjectException coe) {
        logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + coe.getMessage());
        throw new SSACommException(2);
      }
      return null;
    }

    /**
     * The <code>DuplicateEntriesList</code> class represents a sorted list
     * of device entries. Subclass of {@link SortedDataObjectList}.
     *
     */
    public static class DuplicateEntriesList extends SortedDataObjectList {
      private static final long serialVersionUID = 3492825287202537631L;

      public static transient Logger logger = Logger.getLogger(DuplicateEntriesList.class.getName());

      /**
       * Returns the <code>DuplicateEntryInfo</code> element in this <code>DuplicateEntriesList</code> on the given
       * list index.
       * @param index a list index.
       * @return the duplicate entry information object.
       */
      public DuplicateEntryInfo getElement(int index) {
        return (DuplicateEntryInfo) super.get(index);
      }

      /**
       * Returns a representation of this list of duplicate entries.
       * @return  a string representation of this list of duplicate entries.
       */
      public String toString() {
        StringBuffer tempStringBuffer = new StringBuffer("");
        if (!isEmpty()) {
          Object elements[] = values().toArray();
          for (int i = 0; i < elements.length; i++) {
            DuplicateEntryInfo element = (DuplicateEntryInfo) elements[i];
            tempStringBuffer.append(element.toString());
            if (i < (elements.length - 1)) {
              tempStringBuffer.append("\n");
            }
          }
        }
        logger.fine( tempStringBuffer.toString());
        return tempStringBuffer.toString();
      }
      public DataObjectInterface decodeFields(SSIStream msg, SSIMessagesEnum msgType, Cardinal index) throws SSACommException, InterruptedException {
        try {
          if (msgType.isGetRefObject()) {
            return decodeGetRefObjectMessage(msg, index.getIntValue());
          } else {
            decodeListField(msg, msgType, DuplicateEntryInfo.class.getName(), index.getIntValue());
          }
        } catch (MessageFormatException mfe) {
          logger.warning("Index: " + index.getIntValue() + " " + mfe.getMessage());
          throw new SSACommException(13);
        } catch (CreateObjectException coe) {
          logger.severe("Index: " + index.getIntValue() + " " + coe.getMessage());
          throw new SSACommException(2);
        }
        return null;
      }
    }

    /**
     * The <code>DuplicateEntryInfo</code> class contains information about set
     * of informations about device entries causing an alarm.
     * 
     */
    public static class DuplicateEntryInfo extends DataObject {
      private static final long serialVersionUID = 1L;

      public static transient Logger logger = Logger.getLogger(DuplicateEntryInfo.class.getName());
      /** this object's fields' identifiers */
      public static final int ID_ENTRY_INFO = 0;
      /** fields information */
      protected DuplicateEntry entryInfo = null;

      /**
       * Constructs a <code>DuplicateEntryInfo</code> object.
       */
      public DuplicateEntryInfo() {
        super();
      }

      /**
       * Constructs a <code>DuplicateEntryInfo</code> object with the specified index.
       * @param id an object index.
       */
      public DuplicateEntryInfo(int id) {
        super(id);
      }

      /**
       * Returns informations about one group of device entries.
       * @return a duplicate entry information object.
       */
      public DuplicateEntry getEntryInfo() {
        return entryInfo;
      }

      /**
       * Returns a representation of information about duplicate device entries.
       * @return a string representation of this duplicate entry information
       * object.
       */
      public String toString() {
        String s = "Index: " + getIndex();
        if (entryInfo != null) {
          s = s + ", EntryInfo: (" + entryInfo.toString() + ")";
        }
        logger.fine( s);
        return s;
      }
      public DataObjectInterface decodeFields(SSIStream msg, SSIMessagesEnum msgType, Cardinal fieldID) throws SSACommException, InterruptedException {
        try {
          switch(fieldID.getIntValue()) {
            case ID_ENTRY_INFO:
            if (msgType.isGetRefObject()) {
              return decodeGetRefObjectMessage(msg, entryInfo);
            } else {
              entryInfo = (DuplicateEntry) decodeEmbeddedObjectField(msg, msgType, entryInfo, DuplicateEntry.class.getName());
            }
            break;


            default:
            // unknown field
            logger.warning("Unknwon field: " + fieldID);
            throw new SSACommException(13);
          }
        } catch (MessageFormatException mfe) {
          logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + mfe.getMessage());
          throw new SSACommException(13);
        } catch (CreateObjectException coe) {
          logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + coe.getMessage());
          throw new SSACommException(2);
        }
        return null;
      }
    }

    /**
     * The <code>DuplicateEntry</code> class represents type of duplicate device
     * entry.
     * 
     */
    public static class DuplicateEntry extends DataObject {
      private static final long serialVersionUID = 1L;

      public static transient Logger logger = Logger.getLogger(DuplicateEntry.class.getName());
      /** this object's fields' identifiers */
      public static final int ID_PREVAILING_ENTRY = 0;
      public static final int ID_CONFLICTING_ENTRY_SOURCE = 1;
      public static final int ID_CONFLICTING_ENTRY_TYPE = 2;
      /** fields information */
      protected Identifier prevailingEntry = null;
      protected Identifier conflictingEntrySource = null;
      protected DirectoryEntryTypeEnum conflictingEntryType = null;

      /**
       * Constructs a <code>DuplicateEntry</code> object.
       */
      public DuplicateEntry() {
        super();
      }

      /**
       * Constructs a <code>DuplicateEntry</code> object with the specified index.
       * @param id an object index.
       */
      public DuplicateEntry(int id) {
        super(id);
      }
      
      
      /**
       * Returns the identifier of the device trying to register in the directory
       * service with the same name, but other type of entry than the entry
       * included in the alarm.
       * @return an identifier of the device trying to register in the directory
       * service with the same name, but other type of entry than the entry included
       * in the alarm.
       */
      public Identifier getConflictingEntrySource() {
        return conflictingEntrySource;
      }

      /**
       * Returns the type of the entry that tryied to register with the same name,
       * but as different entry type.
       * @return an alarm type of an entry that tryied to register in the directory
       * service with the same name, but other type of entry than the entry included
       * in the alarm.
       */
      public DirectoryEntryTypeEnum getConflictingEntryType() {
        return conflictingEntryType;
      }

      /**
       * Returns the identifier of device entries previously registered in the
       * directory service, which are in conflict with the other entries.
       * @return an identifier of device entries previously registered in the
       * directory service, which are in conflict with the other entries.
       */
      public Identifier getPrevailingEntry() {
        return prevailingEntry;
      }

      /**
       * Returns a representation of informations about type of duplicate device
       * entry.
       * @return a string representation of this duplicate entry object.
       */
      public String toString() {
        String s = "Index: " + getIndex();
        if (prevailingEntry != null) {
          s = s + ", PrevailingEntry: " + prevailingEntry.toString();
        }
        if (conflictingEntrySource != null) {
          s = s + ", ConflictingEntrySource: " + conflictingEntrySource.toString();
        }
        if (conflictingEntryType != null) {
          s = s + ", ConflictingEntryType: " + conflictingEntryType.toString();
        }
        logger.fine( s);
        return s;
      }
      public DataObjectInterface decodeFields(SSIStream msg, SSIMessagesEnum msgType, Cardinal fieldID) throws SSACommException, InterruptedException {
        try {
          switch(fieldID.getIntValue()) {
        	  
            case ID_PREVAILING_ENTRY:
              prevailingEntry = decodeRefField(msg, msgType);
            break;

            case ID_CONFLICTING_ENTRY_SOURCE:
              conflictingEntrySource = decodeRefField(msg, msgType);
            break;

            case ID_CONFLICTING_ENTRY_TYPE:
              conflictingEntryType = (DirectoryEntryTypeEnum) decodeEnumField(msg, msgType, DirectoryEntryTypeEnum.class.getName());
            break;
            
            default:
            // unknown field
            logger.warning("Unknwon field: " + fieldID);
            throw new SSACommException(13);
          }
        } catch (MessageFormatException mfe) {
          logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + mfe.getMessage());
          throw new SSACommException(13);
        } catch (CreateObjectException coe) {
          logger.severe("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + coe.getMessage());
          throw new SSACommException(2);
        }
        return null;
      }
    }
    
    /**
     * The <code>DuplicateSourceList</code> class represents sorted list of alarm
     * source objects. Subclass of {@link SortedDataObjectList}.
     * 
     */
    public static class DuplicateSourceList extends SortedDataObjectList {
      private static final long serialVersionUID = 1L;

      public static transient Logger logger = Logger.getLogger(DuplicateSourceList.class.getName());

      /**
       * Returns duplicate source of given list index.
       * @param index a list index.
       * @return duplicate source object with the index specified.
       */
      public DuplicateSource getElement(int index) {
        return (DuplicateSource) super.get(index);
      }

      /**
       * Returns a representation of the content of this list.
       * @return a string representation of the list of duplicate sources (ie. a
       * list of device entries that caused this <code>DuplicateEntries</code>
       * alarm.)
       */
      public String toString() {
        StringBuffer tempStringBuffer = new StringBuffer("");
        if (!isEmpty()) {
          Object elements[] = values().toArray();
          for (int i = 0; i < elements.length; i++) {
            DuplicateSource element = (DuplicateSource) elements[i];
            tempStringBuffer.append(element.toString());
            if (i < (elements.length - 1)) {
              tempStringBuffer.append("\n");
            }
          }
        }
        logger.fine( tempStringBuffer.toString());
        return tempStringBuffer.toString();
      }
      public DataObjectInterface decodeFields(SSIStream msg, SSIMessagesEnum msgType, Cardinal index) throws SSACommException, InterruptedException {
        try {
          if (msgType.isGetRefObject()) {
            return decodeGetRefObjectMessage(msg, index.getIntValue());
          } else {
            decodeListField(msg, msgType, DuplicateSource.class.getName(), index.getIntValue());
          }
        } catch (MessageFormatException mfe) {
          logger.warning("Index: " + index.getIntValue() + " " + mfe.getMessage());
          throw new SSACommException(13);
        } catch (CreateObjectException coe) {
          logger.severe("Index: " + index.getIntValue() + " " + coe.getMessage());
          throw new SSACommException(2);
        }
        return null;
      }
    }

    /**
     * The <code>DuplicateSource</code> class contains information about device
     * entries that caused this <code>DuplicateEntries</code> alarm.
     * 
     */
    public static class DuplicateSource extends DataObject {
      private static final long serialVersionUID = 1L;

      public static transient Logger logger = Logger.getLogger(DuplicateSource.class.getName());
      /** this object's fields' identifiers */
      public static final int ID_SWITCH_ADDRESS = 0;
      /** fields information */
      protected IPAddress switchAddress = null;

      /**
       * Constructs a <code>DuplicateSource</code> object.
       */
      public DuplicateSource() {
        super();
      }
      /**
       * Constructs a <code>DuplicateSource</code> object with the specified index.
       * @param id an object index.
       */
      public DuplicateSource(int id) {
        super(id);
      }
      /**
       * Returns a source (device) address.
       * @return a source (device) address.
       */
      public IPAddress getSwitchAddress() {
        return switchAddress;
      }

      /**
       * Returns a representation of an entry that caused an <code>DuplicateEntries</code> 
       * alarm.
       *
       * @return  a string representation of this duplicate source object.
       */
      public String toString() {
        String s = "Index: " + getIndex();
        if (switchAddress != null) {
          s = s + ", SwitchAddress: " + switchAddress.toString();
        }
        logger.fine( s);
        return s;
      }
      public DataObjectInterface decodeFields(SSIStream msg, SSIMessagesEnum msgType, Cardinal fieldID) throws SSACommException, InterruptedException {
        try {
          switch(fieldID.getIntValue()) {
            case ID_SWITCH_ADDRESS:
            switchAddress = decodeIPAddressField(msg, msgType);
            break;

            default:
            // unknown field
            logger.warning("Unknwon field: " + fieldID);
            throw new SSACommException(13);
          }
        } catch (MessageFormatException mfe) {
          logger.warning("Field: " + getFieldIDName(fieldID.getIntValue()) + " " + mfe.getMessage());
          throw new SSACommException(13);
        }
        return null;
        }
    }
  }
  
  public static class ValidLicenceAlarm extends Alarm {
    private static final long serialVersionUID = 1L;

    public static transient Logger logger = Logger.getLogger(ValidLicenceAlarm.class.getName());

    /**
     * Constructs a <code>ValidLicenceAlarm</code> object.
     */
    public ValidLicenceAlarm() {
      super();

    }

    /**
     * Constructs a <code>ValidLicenceAlarm</code> object with the specified index.
     * @param id an alarm index.
     */
    public ValidLicenceAlarm(int id) {
      super(id);
    }

    // internal data handling
    protected void clearAllFields() {
    }
    
    public String getDescriptionText() {
      String sDescription = ViewsProp.getString("InfoAlarmService.67"); //$NON-NLS-1$
      if (getParent() != null && getParent() instanceof LicenceInfo.InstalledLicence) {
        LicenceInfo.InstalledLicence licence = (LicenceInfo.InstalledLicence) getParent();
        sDescription += "\n" + ViewsProp.getString("InfoAlarmService.69") + " " +  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                               licence.getType().toLocalizedString();
      }
      return sDescription;
    }
    
  }

}
