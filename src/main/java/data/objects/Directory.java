/*
 * Decodes directory data from SSI message fields into a tree of objects. Directory.decodeFields
 * switches on the incoming field number, stores simple values directly, and hands nested objects
 * and lists to DataObject helpers along with the nested class's name. Each list class decodes its
 * elements by index, and each element class decodes its own numbered fields the same way, so data
 * flows from Directory to a list, to an info wrapper, to an entry or source. Decoding the sources
 * list or the platform maximum recomputes a total source record kept under key 4. Malformed values
 * become SSACommException code 13 and object-creation failures code 2.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.Identifier;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.basictypes.GUID;
import data.basictypes.IPAddress;
import data.basictypes.KeypadSequence;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.basictypes.SwitchTime;
import data.enums.DirectoryEntryQueueModeEnum;
import data.enums.DirectoryEntryServiceModeEnum;
import data.enums.DirectoryEntryTypeEnum;
import data.enums.DirectorySourceTypeEnum;
import data.enums.DirectorySourceUpdateStatusEnum;
import data.enums.SSIMessagesEnum;

import java.util.logging.Logger;

/**
 * Table contains a list of entries, some of which may be local and others may be remote. Entries can
 * represent users, groups, schedules, etc.
 * 
 * @see data.DataObject
 */
public class Directory extends DataObject
{
	private static final long serialVersionUID = 1L;

	/**
	 * Shared by every Directory instance; toString writes each rendering it builds to this logger
	 * at fine level before returning it.
	 */
	public static transient Logger logger = Logger.getLogger(Directory.class.getName());
	
	//The following constants identify the fields of the SSI message.
	public static final int ID_LDAP_SERVER_ADDRESS = 0;
	/**
	 * These numbers, together with ID_LDAP_SERVER_ADDRESS, are the field identifiers that
	 * decodeFields switches on; each value from 0 to 12 selects one member to fill, and any other
	 * number is rejected as an unknown field.
	 */
	public static final int ID_LAST_LDAP_POLL_TIME = 1;
	public static final int ID_LDAP_LINK_INFO = 2;
	public static final int ID_DIRECTORY_ENTRIES = 3;
	public static final int ID_DISCOVERED_SCN_PEERS = 4;
	public static final int ID_CONFLICTING_DIALPLAN_ALARM = 5;
	public static final int ID_PING_SERVER = 6;
	public static final int ID_DIRECTORY_SOURCES = 7;
	public static final int ID_PLATFORM_MAXIMUM = 8;
	public static final int ID_CONTACTS_MAXIMUM = 9;
	public static final int ID_CONTACTS_IN_USE = 10;
	public static final int ID_UNLISTED_REMOTE_USERS = 11;
	public static final int ID_UNLISTED_REMOTE_GROUPS = 12;


	/**
	 * Constructor for the Directory object.
	 */
	public Directory()
	{
		super();
		// These explicit nulls only restate the Java default, because the two unlisted-remote
		// counters have no initializer of their own; they stay null until their fields are
		// decoded.
		unlistedRemoteUsers = null;
		unlistedRemoteGroups = null;
	}

	/**
	 * Constructor for the Directory object.
	 */
	public Directory(int index)
	{
		// The index is passed to DataObject and comes back through getIndex, which every toString
		// in this class prints first.
		super(index);
		unlistedRemoteUsers = null;
		unlistedRemoteGroups = null;
	}

	/**
	 * @return  Alarm alerts SCN Administrator to Duplicate Entries.
	 */
	public Alarm.DuplicateEntries getConflictingDialplanAlarm()
	{
		// Stays null until the conflicting-dialplan field has been decoded in a non-reference
		// message; callers must handle null.
		return conflictingDialplanAlarm;
	}

	public DirectoryEntriesList getDirectoryEntries()
	{
		// Null until the entries list field arrives; getFilteredEntryCount treats a null list as
		// having no entries and returns 0.
		return directoryEntries;
	}

	public DiscoveredSCNPeersList getDiscoveredSCNPeers()
	{
		return discoveredSCNPeers;
	}

	public SwitchTime getLastLDAPPollTime()
	{
		return lastLDAPPollTime;
	}

	public UpdownHistory getLDAPLinkInfo()
	{
		return lDAPLinkInfo;
	}

	public IPAddress getLDAPServerAddress()
	{
		return lDAPServerAddress;
	}

	public boolean isPingServer()
	{
		return pingServer;
	}

	public DirectorySourcesList getDirectorySources()
	{
		// After a non-reference decode of the sources field, this list also holds the synthetic
		// total record under key 4 that updateAndAddTotal creates or refreshes.
		return directorySources;
	}

	public Cardinal getPlatformMaximum()
	{
		// The same Cardinal object is also stored as the maximum of the total source record
		// whenever updateAndAddTotal runs, so the two always refer to one value.
		return platformMaximum;
	}

	public Cardinal getUnlistedRemoteUsers()
	{
		return unlistedRemoteUsers;
	}
	
	public Cardinal getUnlistedRemoteGroups()
	{
		return unlistedRemoteGroups;
	}

	public Cardinal getContactsMaximum()
	{
		return contactsMaximum;
	}
	
	public Cardinal getContactsInUse()
	{
		return contactsInUse;
	}	
	
	/**
	 * Counts the entries matching the given local and user flags.
	 * @return the number of matching entries.
	 */
	public int getFilteredEntryCount(boolean local, boolean user) {
		// Counts entries where both classifications match the arguments. An entry is a user only
		// if its type equals 1 and local only if it has no SCN owner. Example: a local user (type
		// 1, no owner), a remote user (type 1, owner set) and a local non-user (type 2, no owner)
		// give 1 for (true,true), 1 for (false,true), 1 for (true,false) and 0 for (false,false).
		// Null wrappers and wrappers without entry data are skipped and never counted.
		int retval = 0;
		if (directoryEntries != null)
		{
		// traverse directory entries 
			Object [] array = directoryEntries.values().toArray();
			// The loop walks an array snapshot of the list's values, so it reads every element
			// once regardless of the list's internal ordering.
			for (int i=0; i < array.length; ++i)
			{
				DirectoryEntryInfo dei = (DirectoryEntryInfo)array[i];
				if (dei!=null) {
					DirectoryEntry de = dei.getEntryInfo();
					if (de!=null) {
						boolean isUser = false;
						boolean isLocal = false;
						// The type is compared to 1 through the enum's own equals; a missing type
						// makes the entry a non-user, so such entries only count when user is
						// false.
						if (de.entryType!=null && de.entryType.equals(1))
							isUser = true; // entry type 1 is a user
						// The owner field is read directly rather than through getSCNOwner; a null
						// owner is the sole test for a local entry.
						if (de.scnOwner==null)
							isLocal = true; // local if scnOwner not set
						// Both flags must agree with the request; there is no "either" mode, so
						// counting all local entries takes two calls, one with user true and one
						// with user false.
						if (local==isLocal && user == isUser)
							retval++;
					}
				}
			}
		}
		return retval;
	}
    
	/**
	 * This method computes the total based on the running field of the source list, updates the maximum field
	 * and adds the total record (source type 4) if it is missing.
	 */
	private void updateAndAddTotal() {
		// Nothing happens while the sources list is still null, so decoding the platform maximum
		// first does no work here; the total is then built when the sources list arrives and reads
		// the current platform maximum. Records of type 4 are left out of the sum, which keeps
		// repeated calls from adding the previous total into the new one.
		if (directorySources != null)
		{
			int runningTotal = 0;
			boolean hasTotal = false;
			// traverse source list 
			Object [] array = directorySources.values().toArray();
			// Each non-total record with a running count adds its value. Example: type 1 running
			// 10 and type 2 running 5 give a running total of 15; records with a null source type
			// or a null running count add nothing.
			for (int i=0; i < array.length; ++i)
			{
				DirectorySourceInfo dsi = (DirectorySourceInfo)array[i];
				if (dsi!=null) {
					DirectorySource ds = dsi.getSourceInfo();
					if (ds!=null && ds.getSourceType()!=null) {
						// if the source type is a total then set the flag for total found
						if (ds.getSourceType().equals(4)) {
							hasTotal = true;
						} else {
							// if not a total record accumulate the running total
							if (ds.getRunning()!=null)
								runningTotal += ds.getRunning().getIntValue();
						}
					}
				}
			}
			// if the source record was found update it else create one with the running total
			DirectorySourceInfo dsi = null;
			// With no total present, a new wrapper is built at index 4 with a fresh
			// DirectorySource whose type is set to 4, matching the key it is stored under below.
			if (!hasTotal) {
				dsi = new DirectorySourceInfo(4);
				dsi.sourceInfo = new DirectorySource();
				dsi.sourceInfo.sourceType = new DirectorySourceTypeEnum();
				dsi.sourceInfo.sourceType.setValue(4);
			} else {
				// An existing total is fetched by key 4, the same key under which the created
				// record is put.
				dsi = directorySources.getElement(4);
			}
			// Both values are overwritten on every call: running gets a new Cardinal with the sum,
			// such as 15 in the example above, and maximum becomes the platform maximum reference,
			// which is still null if that field has not been decoded yet.
			dsi.sourceInfo.running = new Cardinal(runningTotal);
			dsi.sourceInfo.maximum = getPlatformMaximum();
			// if create then add the source record
			if (!hasTotal)
				directorySources.put(4, dsi);
		}
	}	
	
	/**
	 * Standard output of class data.
	 */
	public String toString()
	{
		// Builds a single-line summary that starts with the index and then appends each non-null
		// member in field order. Nested objects and lists are wrapped in parentheses and followed
		// by a newline.
		String text = "Index: " + getIndex();
		
		if (lDAPServerAddress != null) text += ", LDAPServerAddress: " + lDAPServerAddress.toString();
		
		if (lastLDAPPollTime != null) text += ", LastLDAPPollTime: " + lastLDAPPollTime.toString();
		
		if (lDAPLinkInfo != null) text += ", LDAPLinkInfo: (" + lDAPLinkInfo.toString() + ")\n";
		
		if (directoryEntries != null) text += ", DirectoryEntries: (" + directoryEntries.toString() + ")\n";
		
		if (discoveredSCNPeers != null) text += ", DiscoveredSCNPeers: (" + discoveredSCNPeers.toString() + ")\n";
		
		if (conflictingDialplanAlarm != null) text += ", ConflictingDialplanAlarm: (" + conflictingDialplanAlarm.toString() + ")\n";
		
		// pingServer is a primitive, so it is always printed, as false if the field was never
		// decoded.
		text += ", PingServer: " + Boolean.toString(pingServer);
		
		if (directorySources != null) text += ", DirectorySources: (" + directorySources.toString() + ")\n";
		
		if (platformMaximum != null) text += ", PlatformMaximum: " + platformMaximum.toString() + "\n";
		
		if (contactsMaximum != null) text += ", ContactsMaximum: " + contactsMaximum.toString() + "\n";
		
		if (contactsInUse != null) text += ", ContactsInUse: " + contactsInUse.toString() + "\n";
		
		if (unlistedRemoteUsers != null) text += ", UnlistedRemoteUsers: " + unlistedRemoteUsers.toString() + "\n";
		
		if (unlistedRemoteGroups != null) text += ", UnlistedRemoteGroups: " + unlistedRemoteGroups.toString() + "\n";
		
		logger.fine(text);
		return text;
	}

	/**
	 * These static fields cache Class objects resolved by name for the decodeFields branches
	 * below. They start null, are filled on first use, and are shared by all Directory instances.
	 */
	static Class updownHistoryClass;
	static Class directoryEntriesListClass;
	static Class discoveredSCNPeersListClass;
	static Class duplicateEntriesClass;
	static Class directorySourcesListClass;
	
	/* (non-Javadoc)
	 * @see data.DataObject#decodeFields(data.SSIStream, data.enums.SSIMessagesEnum, data.basictypes.Cardinal)
	 */
	public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal field)
			throws SSACommException, InterruptedException
	{
		// Stays null for every non-reference decode. Only the reference-object branches of nested
		// and list fields replace it with what decodeGetRefObjectMessage returns.
		DataObjectInterface retval = null ;
		try 
		{
			// The field number picks exactly one member. Each branch reads only the value for that
			// field from the stream, so one call decodes one field.
			switch (field.getIntValue())
			{
				case ID_LDAP_SERVER_ADDRESS: lDAPServerAddress = decodeIPAddressField(data, message); break;
				case ID_LAST_LDAP_POLL_TIME: lastLDAPPollTime = decodeSwitchTimeField(data, message); break;
				case ID_LDAP_LINK_INFO: {
					//Embedded object
					if (message.isGetRefObject())
						retval = decodeGetRefObjectMessage(data, lDAPLinkInfo);
					else
					{
						// On first use the class is looked up by name and cached. A failed lookup
						// is rethrown as NoClassDefFoundError, which is not caught by the handlers
						// at the end of this method.
						Class c = updownHistoryClass;
						if (c == null)
						{
							try { c = Class.forName("data.objects.UpdownHistory"); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
							updownHistoryClass = c;
						}
						// The current object is passed in together with the class name, and the
						// helper's result replaces the field. This is why the field may be
						// non-null before decoding and must be reassigned afterwards.
						lDAPLinkInfo = (UpdownHistory) decodeEmbeddedObjectField(data, message, lDAPLinkInfo, c.getName());
					}
					break;
				}
				case ID_DIRECTORY_ENTRIES: {
					//List field
					if (message.isGetRefObject())
						retval = decodeGetRefObjectMessage(data, directoryEntries);
					else
					{
						Class c = directoryEntriesListClass;
						if (c == null)
						{
							try { c = Class.forName("data.objects.Directory$DirectoryEntriesList"); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
							directoryEntriesListClass = c;
						}
						// The existing list is passed along with the class name of the list to
						// build, and the returned list becomes the new field value.
						directoryEntries = (DirectoryEntriesList) decodeListField(data, message, directoryEntries, c.getName());
					}
					break;
				}
				case ID_DISCOVERED_SCN_PEERS: {
					//List field
					if (message.isGetRefObject())
						retval = decodeGetRefObjectMessage(data, discoveredSCNPeers);
					else
					{
						Class c = discoveredSCNPeersListClass;
						if (c == null)
						{
							try { c = Class.forName("data.objects.Directory$DiscoveredSCNPeersList"); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
							discoveredSCNPeersListClass = c;
						}
						discoveredSCNPeers = (DiscoveredSCNPeersList) decodeListField(data, message, discoveredSCNPeers, c.getName());
					}
					break;
				}
				case ID_CONFLICTING_DIALPLAN_ALARM: {
					//Embedded object
					if (message.isGetRefObject())
						retval = decodeGetRefObjectMessage(data, conflictingDialplanAlarm);
					else
					{
						Class c = duplicateEntriesClass;
						if (c == null)
						{
							try { c = Class.forName("data.objects.Alarm$DuplicateEntries"); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
							duplicateEntriesClass = c;
						}
						conflictingDialplanAlarm = (Alarm.DuplicateEntries) decodeEmbeddedObjectField(data, message, conflictingDialplanAlarm, c.getName());
					}
					break;
				}
				case ID_PING_SERVER: pingServer = decodeBooleanField(data, message); break;
				case ID_DIRECTORY_SOURCES: {
					//List field
					if (message.isGetRefObject())
						retval = decodeGetRefObjectMessage(data, directorySources);
					else
					{
						Class c = directorySourcesListClass;
						if (c == null)
						{
							try { c = Class.forName("data.objects.Directory$DirectorySourcesList"); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
							directorySourcesListClass = c;
						}
						directorySources = (DirectorySourcesList) decodeListField(data, message, directorySources, c.getName());
						// Runs only on the non-reference path, right after the list has been
						// replaced, so the synthetic total is rebuilt against the freshly decoded
						// sources.
						updateAndAddTotal();	// compute / add total entry to directory source list
					}
					break;
				}
				// The total record is refreshed here too, so its maximum follows the newest
				// platform maximum no matter which of the two fields arrives last.
				case ID_PLATFORM_MAXIMUM: platformMaximum = decodeCardinalField(data, message); updateAndAddTotal(); break;

				case ID_CONTACTS_MAXIMUM: contactsMaximum = decodeCardinalField(data, message); break;
				case ID_CONTACTS_IN_USE: contactsInUse = decodeCardinalField(data, message); break;
				case ID_UNLISTED_REMOTE_USERS: unlistedRemoteUsers = decodeCardinalField(data, message); break;
				case ID_UNLISTED_REMOTE_GROUPS: unlistedRemoteGroups = decodeCardinalField(data, message); break;
				
				default:
				{
					// Numbers outside 0 to 12 are logged and rejected with code 13. This
					// SSACommException is not caught by the handlers below and passes straight to
					// the caller.
					logger.warning("Unknwon field: " +field);
					throw new SSACommException(13);
				}
			}
		}
		catch (MessageFormatException me) 
		{
			// A malformed value is logged together with the field's name from getFieldIDName and
			// converted to code 13, the same code used for unknown fields.
			logger.warning("Field: " + getFieldIDName(field.getIntValue())+" "+ me.getMessage());
			throw new SSACommException(13);
		}
		catch (CreateObjectException ce) 
		{
			logger.severe("Field: " + getFieldIDName(field.getIntValue())+" "+ ce.getMessage());
			// A failure to create a nested object is logged at severe level and reported as code
			// 2, which keeps creation errors apart from format errors.
			throw new SSACommException(2);
		}
		// Simple fields always reach this point with null; a non-null result comes only from
		// reference requests on the nested-object or list fields.
		return retval;
	}
	
	/**
	 * All object-valued members start null and are filled only by decodeFields; getters return
	 * them as they are, so null means the field has not been received.
	 */
	protected IPAddress lDAPServerAddress = null;
	protected SwitchTime lastLDAPPollTime = null;
	protected UpdownHistory lDAPLinkInfo = null;
	protected DirectoryEntriesList directoryEntries = null;
	protected DiscoveredSCNPeersList discoveredSCNPeers = null;
	protected Alarm.DuplicateEntries conflictingDialplanAlarm = null;
	/**
	 * Boolean members cannot be null, so an undecoded flag reads as false and looks the same as a
	 * decoded false.
	 */
	protected boolean pingServer = false;
	protected DirectorySourcesList directorySources = null;
	/**
	 * Read by updateAndAddTotal as the maximum of the total source record; it is null until its
	 * own field has been decoded.
	 */
	protected Cardinal platformMaximum = null;
	/**
	 * These two counters rely on Java's null default; both constructors also set them to null
	 * explicitly.
	 */
	protected Cardinal unlistedRemoteUsers;
	protected Cardinal unlistedRemoteGroups;
	protected Cardinal contactsMaximum = null;
	protected Cardinal contactsInUse = null;
	
	/**
	 * Table contains a list of entries, some of which may be local and others may be remote. Entries may represent
	 * users, groups, schedules, etc. 
	 * 
	 * @see data.SortedDataObjectList
	 *
	 */
	public static class DirectoryEntriesList extends SortedDataObjectList
	{
		private static final long serialVersionUID = 8081913856987233804L;

		public static transient Logger logger = Logger.getLogger(DirectoryEntriesList.class.getName());

		/**
		 * Returns a single, specific Entry.
		 * @see data.DataObjectList
		 * @return Returns element from DataObjectList at the specified index.
		 */
		public DirectoryEntryInfo getElement(int index)
		{
			// The element comes from the base list's get and is cast to DirectoryEntryInfo; any
			// other element type stored in this list would raise ClassCastException here.
			return (DirectoryEntryInfo) super.get(index);
		}

		/**
		 * Standard output of class data.
		 */
		public String toString()
		{
			// Joins the rendering of each element with newlines. An empty list gives an empty
			// string, and there is no trailing separator after the last element.
			StringBuffer textBuffer = new StringBuffer("");
			
			if (!isEmpty())
			{
				Object[] array = values().toArray();
				for (int i=0; i<array.length; i++)
				{
					DirectoryEntryInfo element = (DirectoryEntryInfo) array[i];
					
					textBuffer.append(element.toString());
					
					// The separator is added only between elements, so one element gives its text
					// with no newline at all.
					if (i<(array.length-1))
					{
						textBuffer.append("\n");
					}
				}
			}

			logger.fine(textBuffer.toString());
			return textBuffer.toString();
		}

		static Class directoryEntryInfoClass;

		/* (non-Javadoc)
		 * @see data.DataObject#decodeFields(data.SSIStream, data.enums.SSIMessagesEnum, data.basictypes.Cardinal)
		 */
		public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal index)
				throws SSACommException, InterruptedException
		{
			try 
			{
				// The Cardinal passed here is the element index, not a field number. Reference
				// requests return the element found at that index, and every other message decodes
				// the element and returns null.
				if (message.isGetRefObject())
				{
					return decodeGetRefObjectMessage(data, index.getIntValue());
				}
				else
				{
					Class c = directoryEntryInfoClass;
					if (c == null)
					{
						try { c = Class.forName("data.objects.Directory$DirectoryEntryInfo"); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
						directoryEntryInfoClass = c;
					}
					// The element class name and the index go to the base list helper, which fills
					// the slot for that index; this method keeps no result of its own.
					decodeListField(data, message, c.getName(), index.getIntValue());
				}
			}
			catch (MessageFormatException me) 
			{
				logger.warning("Index: " + index.getIntValue()+" "+ me.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException ce) 
			{
				logger.severe("Index: " + index.getIntValue()+" "+ ce.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}		
	}
	
	/**
	 * DirectoryEntryInfo contains a single entry of the Directory.
	 * 
	 * @see data.DataObject
	 *
	 */
	public static class DirectoryEntryInfo extends DataObject
	{
		private static final long serialVersionUID = 1L;

		public static transient Logger logger = Logger.getLogger(DirectoryEntryInfo.class.getName());

		public static final int ID_ENTRY_INFO = 0;
		
		/**
		 * Constructor for the DirectoryEntryInfo object.
		 */
		public DirectoryEntryInfo()
		{
			super();
		}

		/**
		 * Constructor for the DirectoryEntryInfo object.
		 */
		public DirectoryEntryInfo(int index)
		{
			super(index);
		}

		
		/**
		 * @return summary information for an entry in the Directory.
		 */
		public DirectoryEntry getEntryInfo()
		{
			// Null until the entry-info field has been decoded; getFilteredEntryCount skips
			// wrappers whose entry is null.
			return entryInfo;
		}
		
		
		/**
		 * Standard output of class data.
		 */
		public String toString()
		{
			String text = "Index: " + getIndex();
			
			if (entryInfo != null) text += ", EntryInfo: (" + entryInfo.toString() + ")";
			
			logger.fine(text);
			return text;
		}

		static Class directoryEntryClass; 

		/*
		 * (non-Javadoc)
		 * @see data.SSIStreamable#decodeFields(data.SSIStream, data.enums.SSIMessagesEnum, data.basictypes.Cardinal)
		 */
		public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal field)
				throws SSACommException, InterruptedException
		{
			DataObjectInterface retval = null ;
			try 
			{
				switch (field.getIntValue())
				{
					case ID_ENTRY_INFO: {
						//Embedded object
						if (message.isGetRefObject())
							retval = decodeGetRefObjectMessage(data, entryInfo);
						else
						{
							Class c = directoryEntryClass;
							if (c == null)
							{
								try { c = Class.forName("data.objects.Directory$DirectoryEntry"); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
								directoryEntryClass = c;
							}
							// As in the other embedded branches, the existing entry and the class
							// name are handed over, and the result replaces entryInfo.
							entryInfo = (DirectoryEntry) decodeEmbeddedObjectField(data, message, entryInfo, c.getName());
						}
						break;
					}
					default:
					{
						logger.warning("Unknwon field: " +field);
						throw new SSACommException(13);
					}
				}
			}
			catch (MessageFormatException me) 
			{
				logger.warning("Field: " + getFieldIDName(field.getIntValue())+" "+ me.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException ce) 
			{
				logger.severe("Field: " + getFieldIDName(field.getIntValue())+" "+ ce.getMessage());
				throw new SSACommException(2);
			}
			return retval;
		}
		
		/**
		 * The only member of this wrapper; all entry details live in the DirectoryEntry it refers
		 * to.
		 */
		protected DirectoryEntry entryInfo = null;
	}
	
	/**
	 * DirectoryEntry contains a single entry of the Directory.
	 * 
	 * @see data.DataObject
	 *
	 */
	public static class DirectoryEntry extends DataObject
	{
		private static final long serialVersionUID = 1L;

		public static transient Logger logger = Logger.getLogger(DirectoryEntry.class.getName());

		/**
		 * Field numbers for one directory entry, each selecting one branch of the entry's
		 * decodeFields; any number outside 0 to 12 is rejected with code 13.
		 */
		public static final int ID_NUMBER = 0;
		public static final int ID_NAME = 1;
		public static final int ID_ENTRY_TYPE = 2;
		public static final int ID_SCN_OWNER = 3;
		public static final int ID_GUID = 4;
		public static final int ID_GROUP_MEMBERS = 5;
		public static final int ID_FORCE_LOGIN = 6;
		public static final int ID_LOGIN_CODE = 7;
		public static final int ID_SCN_LOCATION = 8;
		public static final int ID_CSR = 9;
		public static final int ID_SERVICE_MODE = 10;
		public static final int ID_QUEUE_MODE = 11;
		public static final int ID_AGENT_ALARM = 12;

		/**
		 * Constructor for the DirectoryEntry object.
		 */
		public DirectoryEntry()
		{
			super();
		}

		/**
		 * Constructor for the DirectoryEntry object.
		 */
		public DirectoryEntry(int index)
		{
			super(index);
		}

		
		/**
		 * @return A list of possible entry types supported by the directory.
		 */
		public DirectoryEntryTypeEnum getEntryType()
		{
			return entryType;
		}

		
		/**
		 * @return Specifies whether to force an automatic login of the device when no one is logged onto the device.
		 */
		public boolean isForceLogin()
		{
			return forceLogin;
		}

		
		/**
		 * Identifies a phone that is a reception point for queues.
		 */
		public boolean isCSR()
		{
			return csr;
		}

		
		/**
		 * A list of members for a group.
		 */
		public GroupMembership getGroupMembers()
		{
			return groupMembers;
		}

		/**
		 * Global Unique Identifier for this entry across all SCN peers.
		 */
		public GUID getGUID()
		{
			return gUID;
		}

		
		/**
		 * @return Used to log in a Global User on a remote telephone.
		 */
		public KeypadSequence getLoginCode()
		{
			return loginCode;
		}

		/**
		 * @return Name of this Directory entry. Provides a human-readable name.
		 */
		public SSIString getName()
		{
			return name;
		}

		/**
		 * @return Keypad Sequence for the entry.
		 */
		public KeypadSequence getNumber()
		{
			return number;
		}

		/**
		 * Owning SCN Peer of this entry. If empty, an entry is local. If this is set,
		 * the entry is remote.
		 */
		public Identifier getSCNOwner()
		{
			return scnOwner;
		}
		
		/**
		 * Location associated with an Entry. 
		 */
		public Identifier getSCNLocation()
		{
			return scnLocation;
		}

		/**
		 * State of a user's Contact Center Enterprise service.
		 */
		public DirectoryEntryServiceModeEnum getServiceMode()
		{
			return serviceMode;
		}

		/**
		 * Call Center Queue members selected for using queue management.
		 */
		public DirectoryEntryQueueModeEnum getQueueMode()
		{
			return queueMode;
		}

		/**
		 * Holds the values of the Agent Alarm.
		 */
		public Alarm.AgentAlarm getAgentAlarm()
		{
			return agentAlarm;
		}

		/**
		 * This method generates a standard entry for a directory.
		 * E.g. "User 1022", or the number followed by ", " and the name.
		 * @return A text, containing number and name. The name isn't included, if its empty.
		 */
		public String getEntryText()
		{
			// The number comes first, then the name joined by ", " only if the name's text is not
			// empty. Example: number 1022 and name Reception give "1022, Reception"; a null number
			// with name Lobby gives "Lobby"; an empty name with number 1022 gives "1022"; both
			// missing give an empty string.
			StringBuffer sb = new StringBuffer();
			if ((number != null))
			{
				sb.append(number);
			}
			// The name is tested by the length of its toString, so a non-null but empty name is
			// left out just like a null one.
			if ((name != null) && (name.toString().length() > 0))
			{
				// The comma is written only when something is already in the buffer, so a
				// name-only entry never starts with ", ".
				if (sb.length() > 0)
				{
					sb.append(", ");
				}
				sb.append(name);
			}
			return sb.toString();
		}
		
		/**
		 * Standard output of class data.
		 */
		public String toString()
		{
			String text = "Index: " + getIndex();
			
			if (number != null) text += ", Number: " + number.toString();
			
			if (name != null) text += ", Name: " + name.toString();
			
			if (entryType != null) text += ", EntryType: " + entryType.toString();
			
			if (scnOwner != null) text += ", SCNOwner: " + scnOwner.toString();
			
			if (gUID != null) text += ", GUID: " + gUID.toString();
			
			if (groupMembers != null) text += ", GroupMembers: (" + groupMembers.toString() + ")\n";
			
			// forceLogin and csr are primitives, so they are always shown, as false when never
			// decoded.
			text += ", ForceLogin: " + Boolean.toString(forceLogin);
			
			if (loginCode != null) text += ", LoginCode: " + loginCode.toString();
			
			if (scnLocation != null) text += ", SCNLocation: " + scnLocation.toString();
			
			text += ", CSR: " + Boolean.toString(csr);
			
			if (serviceMode != null) text += ", ServiceMode: " + serviceMode.toString();
			
			if (queueMode != null) text += ", QueueMode: " + queueMode.toString();
			
			if (agentAlarm != null) text += ", AgentAlarm: " + agentAlarm.toString();
			
			logger.fine(text);
			return text;
		}

		static Class directoryEntryTypeEnumClass;
		static Class groupMembershipClass;
		static Class directoryEntryServiceModeEnumClass;
		static Class directoryEntryQueueModeEnumClass;
		static Class agentAlarmClass;
		
		/*
		 * (non-Javadoc)
		 * @see data.SSIStreamable#decodeFields(data.SSIStream, data.enums.SSIMessagesEnum, data.basictypes.Cardinal)
		 */
		public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal field)
				throws SSACommException, InterruptedException
		{
			DataObjectInterface retval = null ;
			try 
			{
				switch (field.getIntValue())
				{
					// One field per call. Scalars are stored directly, enumerations are decoded
					// through the enum's class name, and nested objects go through the
					// embedded-object helper.
					case ID_NUMBER: number = decodeKeypadSequenceField(data, message); break;
					case ID_NAME: name = decodeSSIStringField(data, message); break;
					case ID_ENTRY_TYPE: {
						// Enumerated field
						Class c = directoryEntryTypeEnumClass;
						if (c == null)
						{
							try { c = Class.forName("data.enums.DirectoryEntryTypeEnum"); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
							directoryEntryTypeEnumClass = c;
						}
						// Enumerated fields have no reference-object branch; they are always
						// decoded through the enum class name resolved and cached on first use.
						entryType = (DirectoryEntryTypeEnum) decodeEnumField(data, message, c.getName());
						break;
					}
					// Both reference fields are decoded as Identifiers; a null owner is what marks
					// an entry as local in getFilteredEntryCount.
					case ID_SCN_OWNER: scnOwner = decodeRefField(data, message); break;
					case ID_GUID: gUID = decodeGUIDField(data, message); break;
					case ID_GROUP_MEMBERS: {
						//Embedded object
						if (message.isGetRefObject())
							retval = decodeGetRefObjectMessage(data, groupMembers);
						else
						{
							Class c = groupMembershipClass;
							if (c == null)
							{
								try { c = Class.forName("data.objects.Directory$GroupMembership"); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
								groupMembershipClass = c;
							}
							// Group membership follows the embedded pattern: the current object
							// and the class name go in, and the result replaces groupMembers.
							groupMembers = (GroupMembership) decodeEmbeddedObjectField(data, message, groupMembers, c.getName());
						}
						break;
					}
					case ID_FORCE_LOGIN: forceLogin = decodeBooleanField(data, message); break;
					case ID_LOGIN_CODE: loginCode = decodeKeypadSequenceField(data, message); break;
					case ID_SCN_LOCATION: scnLocation = decodeRefField(data, message); break;
					case ID_CSR: csr = decodeBooleanField(data, message); break;
					case ID_SERVICE_MODE: {
						// Enumerated field
						Class c = directoryEntryServiceModeEnumClass;
						if (c == null)
						{
							try { c = Class.forName("data.enums.DirectoryEntryServiceModeEnum"); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
							directoryEntryServiceModeEnumClass = c;
						}
						serviceMode = (DirectoryEntryServiceModeEnum) decodeEnumField(data, message, c.getName());
						break;
					}
					case ID_QUEUE_MODE: {
						// Enumerated field
						Class c = directoryEntryQueueModeEnumClass;
						if (c == null)
						{
							try { c = Class.forName("data.enums.DirectoryEntryQueueModeEnum"); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
							directoryEntryQueueModeEnumClass = c;
						}
						queueMode = (DirectoryEntryQueueModeEnum) decodeEnumField(data, message, c.getName());
						break;
					}
					case ID_AGENT_ALARM: {
						//Embedded object
						if (message.isGetRefObject())
							retval = decodeGetRefObjectMessage(data, agentAlarm);
						else
						{
							Class c = agentAlarmClass;
							if (c == null)
							{
								try { c = Class.forName("data.objects.Alarm$AgentAlarm"); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
								agentAlarmClass = c;
							}
							agentAlarm = (Alarm.AgentAlarm) decodeEmbeddedObjectField(data, message, agentAlarm, c.getName());
						}
						break;
					}
					default:
					{
						logger.warning("Unknwon field: " +field);
						throw new SSACommException(13);
					}
				}
			}
			catch (MessageFormatException me) 
			{
				logger.warning("Field: " + getFieldIDName(field.getIntValue())+" "+ me.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException ce) 
			{
				logger.severe("Field: " + getFieldIDName(field.getIntValue())+" "+ ce.getMessage());
				throw new SSACommException(2);
			}
			return retval;
		}
		
		/**
		 * All object members start null and primitives start false; only decodeFields assigns
		 * them.
		 */
		protected KeypadSequence number = null;
		protected SSIString name = null;
		protected DirectoryEntryTypeEnum entryType = null;
		/**
		 * Null means the entry is local and non-null means it is remote; the directory's filtered
		 * count relies on this rule.
		 */
		protected Identifier scnOwner = null;
		protected GUID gUID = null;
		protected GroupMembership groupMembers = null;
		protected boolean forceLogin = false;
		protected KeypadSequence loginCode = null;
		protected Identifier scnLocation = null;
		protected boolean csr = false;
		protected DirectoryEntryServiceModeEnum serviceMode = null;
		protected DirectoryEntryQueueModeEnum queueMode = null;
		protected Alarm.AgentAlarm agentAlarm = null;
	}
	
	/**
	 * GroupMembers contains information about group membership.
	 * 
	 * @see data.DataObject
	 *
	 */
	public static class GroupMembership extends DataObject
	{
		private static final long serialVersionUID = 1L;

		public static transient Logger logger = Logger.getLogger(GroupMembership.class.getName());

		public static final int ID_MEMBERS = 0;
		public static final int ID_REMOTES = 1;
		public static final int ID_TOGGLE_ACTIVE = 2;
		
		/**
		 * Constructor for the GroupMembership object.
		 */
		public GroupMembership()
		{
			super();
		}

		/**
		 * Constructor for the GroupMembership object.
		 */
		public GroupMembership(int index)
		{
			super(index);
		}

		public MembersList getMembers()
		{
			// Null until the members list field has been decoded in a non-reference message.
			return members;
		}

		
		/**
		 * @return List of SCN members of other nodes.
		 */
		public RemotesList getRemotes()
		{
			return remotes;
		}

		
		/**
		 * @return The group's active/inactive status.
		 */
		public StringCommand getToggleActive()
		{
			return toggleActive;
		}

		
		/**
		 * Standard output of class data.
		 */
		public String toString()
		{
			String text = "Index: " + getIndex();
			
			if (members != null) text += ", Members: (" + members.toString() + ")";
			
			if (remotes != null) text += ", Remotes: (" + remotes.toString() + ")";
			
			if (toggleActive != null) text += ", ToggleActive: (" + toggleActive.toString() + ")";
			
			logger.fine(text);
			return text;
		}

		static Class membersListClass;
		static Class remotesListClass;
		static Class stringCommandClass;

		/*
		 * (non-Javadoc)
		 * @see data.SSIStreamable#decodeFields(data.SSIStream, data.enums.SSIMessagesEnum, data.basictypes.Cardinal)
		 */
		public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal field)
				throws SSACommException, InterruptedException
		{
			DataObjectInterface retval = null ;
			try 
			{
				switch (field.getIntValue())
				{
					case ID_MEMBERS: {
						//List field
						if (message.isGetRefObject())
							retval = decodeGetRefObjectMessage(data, members);
						else
						{
							Class c = membersListClass;
							if (c == null)
							{
								try { c = Class.forName("data.objects.Directory$MembersList"); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
								membersListClass = c;
							}
							// The existing list and the class name are handed to the list helper,
							// and the returned list replaces members.
							members = (MembersList) decodeListField(data, message, members, c.getName());
						}
						break;
					}
					case ID_REMOTES: {
						//List field
						if (message.isGetRefObject())
							retval = decodeGetRefObjectMessage(data, remotes);
						else
						{
							Class c = remotesListClass;
							if (c == null)
							{
								try { c = Class.forName("data.objects.Directory$RemotesList"); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
								remotesListClass = c;
							}
							remotes = (RemotesList) decodeListField(data, message, remotes, c.getName());
						}
						break;
					}
					case ID_TOGGLE_ACTIVE: {
						//Command
						if (message.isGetRefObject())
							retval = decodeGetRefObjectMessage(data, toggleActive);
						else
						{
							Class c = stringCommandClass;
							if (c == null)
							{
								try { c = Class.forName("data.objects.StringCommand"); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
								stringCommandClass = c;
							}
							// The toggle command is decoded as a StringCommand through the command
							// helper, which also takes the existing command, the class name and
							// two flags, both passed as false here.
							toggleActive = (StringCommand) decodeCommandField(data, message, toggleActive, c.getName(), false, false);
						}
						break;
					}
					default:
					{
						logger.warning("Unknwon field: " +field);
						throw new SSACommException(13);
					}
				}
			}
			catch (MessageFormatException me) 
			{
				logger.warning("Field: " + getFieldIDName(field.getIntValue())+" "+ me.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException ce) 
			{
				logger.severe("Field: " + getFieldIDName(field.getIntValue())+" "+ ce.getMessage());
				throw new SSACommException(2);
			}
			return retval;
		}
		
		protected MembersList members = null;
		protected RemotesList remotes = null;
		protected StringCommand toggleActive = null;
	}
	
	/**
	 * Table contains a list of entrie members of a group.
	 * 
	 * @see data.DataObjectList
	 *
	 */
	public static class MembersList extends SortedDataObjectList
	{
		private static final long serialVersionUID = 4098057323514812218L;

		public static transient Logger logger = Logger.getLogger(MembersList.class.getName());

		/**
		 * Returns a single, specific Entry.
		 * @see data.DataObjectList
		 */
		public Member getElement(int index)
		{
			// Looks up the element through the base list's get and casts it to Member; a stored
			// element of another type would raise ClassCastException.
			return (Member) super.get(index);
		}

		/**
		 * Standard output of class data.
		 */
		public String toString()
		{
			StringBuffer textBuffer = new StringBuffer("");
			
			if (!isEmpty())
			{
				Object[] array = values().toArray();
				for (int i=0; i<array.length; i++)
				{
					Member element = (Member) array[i];
					
					textBuffer.append(element.toString());
					
					// Newlines go between elements only, as in every list renderer in this class.
					if (i<(array.length-1))
					{
						textBuffer.append("\n");
					}
				}
			}

			logger.fine(textBuffer.toString());
			return textBuffer.toString();
		}

		static Class memberClass;
		
		/* (non-Javadoc)
		 * @see data.DataObject#decodeFields(data.SSIStream, data.enums.SSIMessagesEnum, data.basictypes.Cardinal)
		 */
		public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal index)
				throws SSACommException, InterruptedException
		{
			try 
			{
				if (message.isGetRefObject())
				{
					// Here the Cardinal is an element index; reference requests return the element
					// at that index, and other messages fill it and return null.
					return decodeGetRefObjectMessage(data, index.getIntValue());
				}
				else
				{
					Class c = memberClass;
					if (c == null)
					{
						try { c = Class.forName("data.objects.Directory$Member"); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
						memberClass = c;
					}
					// The Member class name and the index go to the base list helper, which fills
					// the element at that index.
					decodeListField(data, message, c.getName(), index.getIntValue());
				}
			}
			catch (MessageFormatException me) 
			{
				logger.warning("Index: " + index.getIntValue()+" "+ me.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException ce) 
			{
				logger.severe("Index: " + index.getIntValue()+" "+ ce.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}		
	}
	
	/**
	 * Member is an entry of GroupMembers.
	 * 
	 * @see data.DataObject
	 *
	 */
	public static class Member extends DataObject
	{
		private static final long serialVersionUID = 1L;

		public static transient Logger logger = Logger.getLogger(Member.class.getName());

		public static final int ID_MEMBER_INFO = 0;
		public static final int ID_ACTIVE = 1;
		public static final int ID_TOGGLE_ACTIVE = 2;

		/**
		 * Constructor for the Member object.
		 */
		public Member()
		{
			super();
			// Only the no-argument constructor assigns toggleActive explicitly; the field has no
			// initializer, so it is null after either constructor.
			toggleActive = null;
		}

		/**
		 * Constructor for the Member object.
		 */
		public Member(int index)
		{
			super(index);
		}

		public boolean isActive()
		{
			return active;
		}

		
		/**
		 * @return Index of the entry in the Directory.
		 */
		public Identifier getMemberInfo()
		{
			return memberInfo;
		}

		
		/**
		 * @return The command sent to the group to toggle a member's active/inactive status in the group.
		 */
		public Command getToggleActive()
		{
			return toggleActive;
		}

		
		/**
		 * Standard output of class data.
		 */
		public String toString()
		{
			String text = "Index: " + getIndex();
			
			if (memberInfo != null) text += ", MemberInfo: " + memberInfo.toString();
			
			text += ", Active: " + Boolean.toString(active);
			
			if (toggleActive != null) text += ", ToggleActive: (" + toggleActive.toString() + ")\n";
			
			logger.fine(text);
			return text;
		}

		static Class commandClass;
		
		/*
		 * (non-Javadoc)
		 * @see data.SSIStreamable#decodeFields(data.SSIStream, data.enums.SSIMessagesEnum, data.basictypes.Cardinal)
		 */
		public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal field)
				throws SSACommException, InterruptedException
		{
			DataObjectInterface retval = null ;
			try 
			{
				switch (field.getIntValue())
				{
					// The member's directory entry is decoded as an Identifier reference, and its
					// active flag as a boolean that stays false until decoded.
					case ID_MEMBER_INFO: memberInfo = decodeRefField(data, message); break;
					case ID_ACTIVE: active = decodeBooleanField(data, message); break;
					case ID_TOGGLE_ACTIVE: {
						//Command
						if (message.isGetRefObject())
							retval = decodeGetRefObjectMessage(data, toggleActive);
						else
						{
							Class c = commandClass;
							if (c == null)
							{
								try { c = Class.forName("data.objects.Command"); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
								commandClass = c;
							}
							// The result of the command helper is assigned as a plain Command
							// without a cast; the class name resolved here is that of Command.
							toggleActive = decodeCommandField(data, message, toggleActive, c.getName(), false, false);
						}
						break;
					}
					default:
					{
						logger.warning("Unknwon field: " +field);
						throw new SSACommException(13);
					}
				}
			}
			catch (MessageFormatException me) 
			{
				logger.warning("Field: " + getFieldIDName(field.getIntValue())+" "+ me.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException ce) 
			{
				logger.severe("Field: " + getFieldIDName(field.getIntValue())+" "+ ce.getMessage());
				throw new SSACommException(2);
			}
			return retval;
		}
		
		protected Identifier memberInfo = null;
		protected boolean active = false;
		protected Command toggleActive;
	}
	
	/**
	 * A list of remote SCN peers which host members of this group.
	 * 
	 * @see data.DataObjectList
	 *
	 */
	public static class RemotesList extends SortedDataObjectList
	{
		private static final long serialVersionUID = 4098057323514812218L;

		public static transient Logger logger = Logger.getLogger(RemotesList.class.getName());

		/**
		 * Returns a single, specific Entry.
		 * @see data.DataObjectList
		 */
		public Remote getElement(int index)
		{
			// Looks up the element through the base list's get and casts it to Remote; a stored
			// element of another type would raise ClassCastException.
			return (Remote) super.get(index);
		}

		/**
		 * Standard output of class data.
		 */
		public String toString()
		{
			StringBuffer textBuffer = new StringBuffer("");
			
			if (!isEmpty())
			{
				Object[] array = values().toArray();
				for (int i=0; i<array.length; i++)
				{
					Remote element = (Remote) array[i];
					
					textBuffer.append(element.toString());
					
					if (i<(array.length-1))
					{
						textBuffer.append("\n");
					}
				}
			}

			logger.fine(textBuffer.toString());
			return textBuffer.toString();
		}

		static Class remoteClass;
		
		/* (non-Javadoc)
		 * @see data.DataObject#decodeFields(data.SSIStream, data.enums.SSIMessagesEnum, data.basictypes.Cardinal)
		 */
		public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal index)
				throws SSACommException, InterruptedException
		{
			try 
			{
				if (message.isGetRefObject())
				{
					return decodeGetRefObjectMessage(data, index.getIntValue());
				}
				else
				{
					Class c = remoteClass;
					if (c == null)
					{
						try { c = Class.forName("data.objects.Directory$Remote"); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
						remoteClass = c;
					}
					// The Remote class name and the index go to the base list helper, which fills
					// the element at that index.
					decodeListField(data, message, c.getName(), index.getIntValue());
				}
			}
			catch (MessageFormatException me) 
			{
				logger.warning("Index: " + index.getIntValue()+" "+ me.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException ce) 
			{
				logger.severe("Index: " + index.getIntValue()+" "+ ce.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}		
	}
	
	/**
	 * Remote is an entry of RemotesList.
	 * 
	 * @see data.DataObject
	 *
	 */
	public static class Remote extends DataObject
	{
		private static final long serialVersionUID = 1L;

		public static transient Logger logger = Logger.getLogger(Remote.class.getName());

		public static final int ID_SCN_PEER = 0;
		public static final int ID_MEMBER_COUNT = 1;

		/**
		 * Constructor for the Remote object.
		 */
		public Remote()
		{
			super();
		}

		/**
		 * Constructor for the Remote object.
		 */
		public Remote(int index)
		{
			super(index);
		}

		
		/**
		 * @return The Switch node hosting a member of this group.
		 */
		public Identifier getSCNPeer()
		{
			return scnPeer;
		}

		
		/**
		 * @return The member count for a remote peer.
		 */
		public Cardinal getMemberCount()
		{
			return memberCount;
		}

		
		/**
		 * Standard output of class data.
		 */
		public String toString()
		{
			String text = "Index: " + getIndex();
			
			if (scnPeer != null) text += ", SCNPeer: " + scnPeer.toString();
			
			if (memberCount != null) text += ", MemberCount: (" + memberCount.toString() + ")\n";
			
			logger.fine(text);
			return text;
		}

		/*
		 * (non-Javadoc)
		 * @see data.SSIStreamable#decodeFields(data.SSIStream, data.enums.SSIMessagesEnum, data.basictypes.Cardinal)
		 */
		public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal field)
				throws SSACommException, InterruptedException
		{
			try 
			{
				// A remote entry holds only a peer reference and a count, so nothing is created
				// here and only format errors are caught.
				switch (field.getIntValue())
				{
					case ID_SCN_PEER: scnPeer = decodeRefField(data, message); break;
					case ID_MEMBER_COUNT: memberCount = decodeCardinalField(data, message); break;
					default:
					{
						logger.warning("Unknwon field: " +field);
						throw new SSACommException(13);
					}
				}
			}
			catch (MessageFormatException me) 
			{
				logger.warning("Field: " + getFieldIDName(field.getIntValue())+" "+ me.getMessage());
				throw new SSACommException(13);
			}
			// Returns null for every field, because this class has no reference-object branch.
			return null;
		}
		
		protected Identifier scnPeer = null;
		protected Cardinal memberCount = null;
	}
	
	/**
	 * The Discovered SCN Peers table contains a list of remote systems discovered by a Switch Node.
	 * 
	 * @see data.SortedDataObjectList
	 *
	 */
	public static class DiscoveredSCNPeersList extends SortedDataObjectList
	{
		private static final long serialVersionUID = -8404422835643699579L;

		public static transient Logger logger = Logger.getLogger(DiscoveredSCNPeersList.class.getName());

		/**
		 * Returns a single, specific Entry.
		 * @see data.DataObjectList
		 */
		public DiscoveredSCNPeer getElement(int index)
		{
			// Looks up the element through the base list's get and casts it to DiscoveredSCNPeer;
			// a stored element of another type would raise ClassCastException.
			return (DiscoveredSCNPeer) super.get(index);
		}

		/**
		 * Standard output of class data.
		 */
		public String toString()
		{
			StringBuffer textBuffer = new StringBuffer("");
			
			if (!isEmpty())
			{
				Object[] array = values().toArray();
				for (int i=0; i<array.length; i++)
				{
					DiscoveredSCNPeer element = (DiscoveredSCNPeer) array[i];
					
					textBuffer.append(element.toString());
					
					if (i<(array.length-1))
					{
						textBuffer.append("\n");
					}
				}
			}

			logger.fine(textBuffer.toString());
			return textBuffer.toString();
		}

		static Class discoveredSCNPeerClass;
		
		/* (non-Javadoc)
		 * @see data.DataObject#decodeFields(data.SSIStream, data.enums.SSIMessagesEnum, data.basictypes.Cardinal)
		 */
		public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal index)
				throws SSACommException, InterruptedException
		{
			try 
			{
				if (message.isGetRefObject())
				{
					return decodeGetRefObjectMessage(data, index.getIntValue());
				}
				else
				{
					Class c = discoveredSCNPeerClass;
					if (c == null)
					{
						try { c = Class.forName("data.objects.Directory$DiscoveredSCNPeer"); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
						discoveredSCNPeerClass = c;
					}
					// The peer class name and the index go to the base list helper, which fills
					// the element at that index.
					decodeListField(data, message, c.getName(), index.getIntValue());
				}
			}
			catch (MessageFormatException me) 
			{
				logger.warning("Index: " + index.getIntValue()+" "+ me.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException ce) 
			{
				logger.severe("Index: " + index.getIntValue()+" "+ ce.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}		
	}
	
	/**
	 * Summary information for SCN peers discovered by this system.
	 * 
	 * @see data.DataObject
	 *
	 */
	public static class DiscoveredSCNPeer extends DataObject
	{
		private static final long serialVersionUID = 1L;

		public static transient Logger logger = Logger.getLogger(DiscoveredSCNPeer.class.getName());

		public static final int ID_IP_ADDRESS = 0;
		public static final int ID_SYSTEM_NAME = 1;
		public static final int ID_ACCESSIBLE = 2;

		/**
		 * Constructor for the DiscoveredSCNPeer object.
		 */
		public DiscoveredSCNPeer()
		{
			super();
		}

		/**
		 * Constructor for the DiscoveredSCNPeer object.
		 */
		public DiscoveredSCNPeer(int index)
		{
			super(index);
		}

		public IPAddress getIPAddress()
		{
			return iPAddress;
		}

		public SSIString getSystemName()
		{
			return systemName;
		}

		public boolean isAccessible()
		{
			return accessible;
		}

		
		/**
		 * Standard output of class data.
		 */
		public String toString()
		{
			String text = "Index: " + getIndex();
			
			if (iPAddress != null) text += ", IPAddress: " + iPAddress.toString();
			
			if (systemName != null) text += ", SystemName: " + systemName.toString();
			
			text += ", Accessible: " + Boolean.toString(accessible);
			
			logger.fine(text);
			return text;
		}

		/*
		 * (non-Javadoc)
		 * @see data.SSIStreamable#decodeFields(data.SSIStream, data.enums.SSIMessagesEnum, data.basictypes.Cardinal)
		 */
		public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal field)
				throws SSACommException, InterruptedException
		{
			try 
			{
				switch (field.getIntValue())
				{
					// All three fields are simple values decoded directly, so, as in Remote, only
					// format errors are mapped, to code 13.
					case ID_IP_ADDRESS: iPAddress = decodeIPAddressField(data, message); break;
					case ID_SYSTEM_NAME: systemName = decodeSSIStringField(data, message); break;
					case ID_ACCESSIBLE: accessible = decodeBooleanField(data, message); break;
					default:
					{
						logger.warning("Unknwon field: " +field);
						throw new SSACommException(13);
					}
				}
			}
			catch (MessageFormatException me) 
			{
				logger.warning("Field: " + getFieldIDName(field.getIntValue())+" "+ me.getMessage());
				throw new SSACommException(13);
			}
			// Returns null for every field, because nothing here answers a reference-object
			// request.
			return null;
		}
		
		protected IPAddress iPAddress = null;
		protected SSIString systemName = null;
		protected boolean accessible = false;
	}

	/**
	 * Table contains a list of sources in the Directory. 
	 * 
	 * @see data.DataObjectList
	 *
	 */
	public static class DirectorySourcesList extends SortedDataObjectList
	{
		private static final long serialVersionUID = 8081913856987233804L;

		public static transient Logger logger = Logger.getLogger(DirectorySourcesList.class.getName());

		/**
		 * Returns a single, specific Entry.
		 * @see data.DataObjectList
		 */
		public DirectorySourceInfo getElement(int index)
		{
			// Looks up the element through the base list's get and casts it to
			// DirectorySourceInfo. The total record that updateAndAddTotal inserts is of this
			// type, so it is returned as well.
			return (DirectorySourceInfo) super.get(index);
		}

		/**
		 * Standard output of class data.
		 */
		public String toString()
		{
			StringBuffer textBuffer = new StringBuffer("");
			
			if (!isEmpty())
			{
				Object[] array = values().toArray();
				for (int i=0; i<array.length; i++)
				{
					DirectorySourceInfo element = (DirectorySourceInfo) array[i];
					
					textBuffer.append(element.toString());
					
					if (i<(array.length-1))
					{
						textBuffer.append("\n");
					}
				}
			}

			logger.fine(textBuffer.toString());
			return textBuffer.toString();
		}
		
		static Class directorySourceInfoClass;

		/* (non-Javadoc)
		 * @see data.DataObject#decodeFields(data.SSIStream, data.enums.SSIMessagesEnum, data.basictypes.Cardinal)
		 */
		public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal index)
				throws SSACommException, InterruptedException
		{
			try 
			{
				if (message.isGetRefObject())
				{
					return decodeGetRefObjectMessage(data, index.getIntValue());
				}
				else
				{
					Class c = directorySourceInfoClass;
					if (c == null)
					{
						try { c = Class.forName("data.objects.Directory$DirectorySourceInfo"); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
						directorySourceInfoClass = c;
					}
					// The source-info class name and the index go to the base list helper; records
					// decoded this way sit beside the synthetic total under key 4.
					decodeListField(data, message, c.getName(), index.getIntValue());
				}
			}
			catch (MessageFormatException me) 
			{
				logger.warning("Index: " + index.getIntValue()+" "+ me.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException ce) 
			{
				logger.severe("Index: " + index.getIntValue()+" "+ ce.getMessage());
				throw new SSACommException(2);
			}
			return null;
		}		
	}
	
	/**
	 * DirectorySourceInfo contains a single entry of the Directory Sources.
	 * 
	 * @see data.DataObject
	 *
	 */
	public static class DirectorySourceInfo extends DataObject
	{
		private static final long serialVersionUID = 1L;

		/**
		 * This logger is registered under DirectoryEntryInfo's class name, so source-info
		 * renderings show up in that logger's output.
		 */
		public static transient Logger logger = Logger.getLogger(DirectoryEntryInfo.class.getName());

		public static final int ID_SOURCE_INFO = 0;
		
		/**
		 * Constructor for the DirectorySourceInfo object.
		 */
		public DirectorySourceInfo()
		{
			super();
		}

		/**
		 * Constructor for the DirectorySourceInfo object.
		 */
		public DirectorySourceInfo(int index)
		{
			super(index);
		}

		
		/**
		 * @return summary information for a source of the Directory.
		 */
		public DirectorySource getSourceInfo()
		{
			// Null for a decoded record whose embedded source has not arrived yet;
			// updateAndAddTotal skips such wrappers when summing.
			return sourceInfo;
		}
		
		
		/**
		 * Standard output of class data.
		 */
		public String toString()
		{
			String text = "Index: " + getIndex();
			
			if (sourceInfo != null) text += ", SourceInfo: (" + sourceInfo.toString() + ")";
			
			logger.fine(text);
			return text;
		}

		static Class directorySourceClass;
		
		/*
		 * (non-Javadoc)
		 * @see data.SSIStreamable#decodeFields(data.SSIStream, data.enums.SSIMessagesEnum, data.basictypes.Cardinal)
		 */
		public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal field)
				throws SSACommException, InterruptedException
		{
			DataObjectInterface retval = null ;
			try 
			{
				switch (field.getIntValue())
				{
					case ID_SOURCE_INFO: {
						//Embedded object
						if (message.isGetRefObject())
							retval = decodeGetRefObjectMessage(data, sourceInfo);
						else
						{
							Class c = directorySourceClass;
							if (c == null)
							{
								try { c = Class.forName("data.objects.Directory$DirectorySource"); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
								directorySourceClass = c;
							}
							// The existing source and the class name are handed over, and the
							// result replaces sourceInfo; the synthetic total gets its
							// DirectorySource assigned directly instead.
							sourceInfo = (DirectorySource) decodeEmbeddedObjectField(data, message, sourceInfo, c.getName());
						}
						break;
					}
					default:
					{
						logger.warning("Unknwon field: " +field);
						throw new SSACommException(13);
					}
				}
			}
			catch (MessageFormatException me) 
			{
				logger.warning("Field: " + getFieldIDName(field.getIntValue())+" "+ me.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException ce) 
			{
				logger.severe("Field: " + getFieldIDName(field.getIntValue())+" "+ ce.getMessage());
				throw new SSACommException(2);
			}
			return retval;
		}
		
		protected DirectorySource sourceInfo = null;
	}
	
	/**
	 * DirectorySource contains a single entry of the Directory Sources.
	 * 
	 * @see data.DataObject
	 *
	 */
	public static class DirectorySource extends DataObject
	{
		private static final long serialVersionUID = 1L;

		/**
		 * Registered under DirectoryEntry's class name, so source renderings are logged there.
		 */
		public static transient Logger logger = Logger.getLogger(DirectoryEntry.class.getName());

		public static final int ID_SOURCE_TYPE = 0;
		public static final int ID_RUNNING = 1;
		public static final int ID_MAXIMUM = 2;
		public static final int ID_LAST_SERVER_UPDATE = 3;
		public static final int ID_UPDATE_STATUS = 4;
		public static final int ID_IMPORTED = 5;
		public static final int ID_DISCARDED = 6;

		/**
		 * Constructor for the Directory Source object.
		 */
		public DirectorySource()
		{
			super();
		}

		/**
		 * Constructor for the Directory Source object.
		 */
		public DirectorySource(int index)
		{
			super(index);
		}

		public DirectorySourceTypeEnum getSourceType()
		{
			// A value of 4 marks the total record, which updateAndAddTotal excludes from the sum
			// and rebuilds.
			return sourceType;
		}

		public Cardinal getRunning()
		{
			// For ordinary sources this is the decoded running count that is summed; for the total
			// record it is replaced with the new sum on each recomputation.
			return running;
		}

		public Cardinal getMaximum()
		{
			// For the total record this is the platform maximum reference set by
			// updateAndAddTotal, not a decoded value.
			return maximum;
		}

		
		/**
		 * @return The last time the directory was updated from this source.
		 */
		public SwitchTime getLastUpdateTime()
		{
			return lastUpdate;
		}

		public DirectorySourceUpdateStatusEnum getUpdateStatus()
		{
			return updateStatus;
		}

		
		/**
		 * @return The imported count of this source.
		 */
		public Cardinal getImported()
		{
			return imported;
		}

		public Cardinal getDiscarded()
		{
			return discarded;
		}

		
		/**
		 * Standard output of class data.
		 */
		public String toString()
		{
			String text = "Index: " + getIndex();
			
			if (sourceType != null) text += ", SourceType: " + sourceType.toString();
			
			if (running != null) text += ", Running: " + running.toString();
			
			if (maximum != null) text += ", Maximum: " + maximum.toString();
			
			if (lastUpdate != null) text += ", LastUpdate: " + lastUpdate.toString();
			
			if (updateStatus != null) text += ", UpdateStatus: " + updateStatus.toString();
			
			if (imported != null) text += ", Imported: (" + imported.toString() + ")\n";
			
			if (discarded != null) text += ", Discarded: " + discarded.toString();
			
			logger.fine(text);
			return text;
		}

		static Class directorySourceTypeEnumClass;
		static Class directorySourceUpdateStatusEnumClass;

		/*
		 * (non-Javadoc)
		 * @see data.SSIStreamable#decodeFields(data.SSIStream, data.enums.SSIMessagesEnum, data.basictypes.Cardinal)
		 */
		public DataObjectInterface decodeFields(SSIStream data, SSIMessagesEnum message, Cardinal field)
				throws SSACommException, InterruptedException
		{
			try 
			{
				// One field per call. The type and update status are enumerations decoded by class
				// name; the counts and the time are decoded directly.
				switch (field.getIntValue())
				{
					case ID_SOURCE_TYPE: {
						// Enumerated field
						Class c = directorySourceTypeEnumClass;
						if (c == null)
						{
							try { c = Class.forName("data.enums.DirectorySourceTypeEnum"); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
							directorySourceTypeEnumClass = c;
						}
						// The decoded type decides whether updateAndAddTotal treats this source as
						// the total or adds its running count to the sum.
						sourceType = (DirectorySourceTypeEnum) decodeEnumField(data, message, c.getName());
						break;
					}
					case ID_RUNNING: running = decodeCardinalField(data, message); break;
					case ID_MAXIMUM: maximum = decodeCardinalField(data, message); break;
					case ID_LAST_SERVER_UPDATE: lastUpdate = decodeSwitchTimeField(data, message); break;
					case ID_UPDATE_STATUS: {
						// Enumerated field
						Class c = directorySourceUpdateStatusEnumClass;
						if (c == null)
						{
							try { c = Class.forName("data.enums.DirectorySourceUpdateStatusEnum"); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage());}
							directorySourceUpdateStatusEnumClass = c;
						}
						updateStatus = (DirectorySourceUpdateStatusEnum) decodeEnumField(data, message, c.getName());
						break;
					}
					case ID_IMPORTED: imported = decodeCardinalField(data, message); break;
					case ID_DISCARDED: discarded = decodeCardinalField(data, message); break;
					default:
					{
						logger.warning("Unknwon field: " +field);
						throw new SSACommException(13);
					}
				}
			}
			catch (MessageFormatException me) 
			{
				logger.warning("Field: " + getFieldIDName(field.getIntValue())+" "+ me.getMessage());
				throw new SSACommException(13);
			}
			catch (CreateObjectException ce) 
			{
				logger.severe("Field: " + getFieldIDName(field.getIntValue())+" "+ ce.getMessage());
				throw new SSACommException(2);
			}
			// Returns null for every field, because this class has no reference-object branches.
			return null;
		}
		
		/**
		 * All members start null and are filled by decodeFields, except on the total record, where
		 * updateAndAddTotal sets the type, running and maximum directly.
		 */
		protected DirectorySourceTypeEnum sourceType = null;
		protected Cardinal running = null;
		protected Cardinal maximum = null;
		protected SwitchTime lastUpdate = null;
		protected DirectorySourceUpdateStatusEnum updateStatus = null;
		protected Cardinal imported = null;
		protected Cardinal discarded = null;
	}
}
