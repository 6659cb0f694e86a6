/*
 * Holds the port groups decoded from SSI messages in a sorted list and answers queries about them.
 * decodeFields either passes a GetRefObject message to decodeGetRefObjectMessage or lets
 * decodeListField decode PortGroup elements at the given index. Decode errors become
 * SSACommException code 13, and object creation errors become code 2. The finder methods each scan
 * an array snapshot of values(). They classify groups by their Module (virtual module type 0, 1 or
 * 2), BaseGroup extension type, VoIpGroup or trunk group. countOfControlUnitPorts adds up the
 * results of several of these finders, so its count follows their matching rules. Some counters
 * and getters are synchronized on the list and the other finders are not.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObjectInterface;
import data.SSIStream;
import data.SortedDataObjectList;
import data.basictypes.Cardinal;
import data.basictypes.IPAddress;
import data.basictypes.MessageFormatException;
import data.enums.CardTypeEnum;
import data.enums.InternalSlotEnum;
import data.enums.IpGroupTypeEnum;
import data.enums.SSIMessagesEnum;

import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Logger;

public class PortGroupList extends SortedDataObjectList {

	private static final long serialVersionUID = -316041375651266012L;

	public transient static Logger logger = Logger.getLogger(PortGroupList.class.getName());

	/**
	 * Puts a newline between each pair of group strings, with none after the last one. An empty
	 * list gives an empty string, and that empty string is still logged at FINER.
	 */
	public String toString() {

		StringBuffer textBuffer = new StringBuffer("");
		if (!isEmpty()) {
			Object[] groups = values().toArray();
			for (int i=0; i<groups.length; ++i) {				
				PortGroup grp = (PortGroup)groups[i];
				textBuffer.append(grp.toString());				

				// Three groups give two separators, so the text never ends in a newline.
				if (i < groups.length - 1) {
					textBuffer.append("\n");
				}
			}
		}

		logger.finer(textBuffer.toString());

		return textBuffer.toString();
	}

	/**
	 * Returns the result of decodeGetRefObjectMessage for GetRefObject messages and null in every
	 * other case. decodeListField is given the PortGroup class name and does the element decoding.
	 */
	public DataObjectInterface decodeFields(SSIStream stream, SSIMessagesEnum message, Cardinal index) throws SSACommException, InterruptedException {

		try {
			// Record element may be getRefObjected.
			if (message.isGetRefObject()) {
				return decodeGetRefObjectMessage(stream, index.getIntValue());
			}
	
			// class's decodeFields method handles elements.
			decodeListField(stream, message, "data.objects.PortGroup", index.getIntValue());
	
		} catch(MessageFormatException mfe) {
	
			logger.warning("Index: " + index.getIntValue() + " " + mfe.getMessage());
			// A malformed message is reported as code 13. A failure to create the element object
			// is reported as code 2 in the catch block below.
			throw new SSACommException(13);
	
		} catch(CreateObjectException coe) {
	
			logger.severe("Index: " + index.getIntValue() + " " + coe.getMessage());
			throw new SSACommException(2);
		}
	
		return null;
	}

/*
 * 
 * Module identification functions 
 * 
 */
	public PortGroup getInternalModule(InternalSlotEnum slotType) {
		// Returns the first group, in values() order, whose module is virtual type 2 and whose
		// internal slot equals slotType. Returns null if no group matches, and groups without a
		// module or an internal slot never match.
		Object[] pgList = this.values().toArray();
		PortGroup pGroup = null;
		for (int i = 0; i < pgList.length; i++) {
			pGroup = (PortGroup) pgList[i];
			Module module = pGroup.getModule();
			if (module != null) {
				// virtual module type 2: internal module
				if (module.getVirtualModuleType().equals(2)) {
					InternalSlotEnum internalSlot = module.getInternalSlot();
					if (internalSlot != null) {
						if (internalSlot.equals(slotType)) {
							return pGroup;
						}
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Collects the type 2 modules whose internal slot number equals slotNumber. A group whose
	 * channel count is higher than every count seen so far is inserted at the front, and every
	 * other group is appended. For example, counts 4, 8, 2 give 8, 4, 2, but counts 2, 8, 4 give
	 * 8, 2, 4. Only the first element is sure to have the highest count.
	 */
	public Vector getInternalModules(int slotNumber) {
	    
	    Object [] pgList = this.values().toArray();
	    PortGroup pGroup = null;
	    Vector intModules = new Vector();
	    int portCountMax = 0;
	    
	    for (int i=0; i<pgList.length; i++) {
	        
	        pGroup = (PortGroup) pgList[i];
	        Module module = pGroup.getModule();
	        
	        // Skip empty slots
	        if (module == null) {
	            continue;
	        }
	        
	        // Skip non-internal modules
	        if (!module.getVirtualModuleType().equals(2)) {
	            continue;
	        }

	        // Skip parts with unset slot
	        Cardinal internalSlot = module.getInternalSlotNumber();
	        if (internalSlot == null) {
	            continue;
	        }
	        
	        // We have a valid internal module. If it is in the requested slot,
	        // a group with more ports than any found before is put first,
	        // all others are appended.
	        if (internalSlot.getIntValue() == slotNumber) {

	            int portCount = 0;
	            // A missing channel count leaves portCount at 0. Because portCountMax also starts
	            // at 0, such a group is always appended and never moved to the front.
	            if (module.getNumberOfChannels() != null) {
	                
	                portCount = module.getNumberOfChannels().getIntValue();
	            }
	            
	            if (portCount > portCountMax) {
	                // remember the highest port count and put this group first
	                portCountMax = portCount;
	                intModules.add(0, pGroup);
	            } else {
	                intModules.add(pGroup);
	            }
	        }
	    }
	    
	    return intModules;
	}
	
	/**
	 * Works like the InternalSlotEnum lookup, but matches on internal slot number and internal
	 * card type. Returns the first match in values() order, or null.
	 */
	public PortGroup getInternalModule(int slotNumber, CardTypeEnum type) {
		Object[] pgList = this.values().toArray();
		PortGroup pGroup = null;
		for (int i = 0; i < pgList.length; i++) {
			pGroup = (PortGroup) pgList[i];
			Module module = pGroup.getModule();
			if (module != null) {
				if (module.getVirtualModuleType().equals(2)) {
					Cardinal internalSlot = module.getInternalSlotNumber();
					if (internalSlot != null && internalSlot.getIntValue() == slotNumber) {
						CardTypeEnum cardType = module.getInternalCardType();
						if (cardType != null) {
							if (cardType.equals(type)) {
								return pGroup;
							}
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Collects groups with type 0 modules in values() order. When connected is true, only modules
	 * that have loadable module info are included; when it is false, every type 0 group is
	 * included.
	 */
	public Vector getExpansionModules(boolean connected) {
		Object[] pgList = this.values().toArray();
		Vector expModules = new Vector();
		for (int i = 0; i < pgList.length; i++) {
			PortGroup pGroup = (PortGroup) pgList[i];
			Module module = pGroup.getModule();
			if (module != null) {
				// virtual module type 0: expansion module
				if (module.getVirtualModuleType().equals(0)) {				    
				    if (connected) {				        
				        LoadableModule lMod = module.getLoadableModuleInfo();
				        if (lMod != null) {				            
				            expModules.add(pGroup);
				        }
				    }
				    else {				        
				        expModules.add(pGroup);
				    }
				}
			}
		}		
		return expModules;
	}

	/**
	 * Follows the same pattern as getExpansionModules, but for type 1 modules. Here connected
	 * means that the module has an IP address.
	 */
	public Vector getWANModules(boolean connected) {
		Object[] pgList = this.values().toArray();
		Vector wanModules = new Vector();
		for (int i = 0; i < pgList.length; i++) {
			PortGroup pGroup = (PortGroup) pgList[i];
			Module module = pGroup.getModule();
			if (module != null) {
				// virtual module type 1: WAN module
				if (module.getVirtualModuleType().equals(1)) {
					if (connected) {
						IPAddress ipa = module.getIpAddress();
						if (ipa != null) {
							wanModules.add(pGroup);
						}
					} else {
						wanModules.add(pGroup);
					}
				}
			}
		}
		return wanModules;
	}

/*
 * 
 * Specific group finder functions
 * 
 */

	public PortGroup getBaseGroup(int extGroupType) {
		// Returns the first group whose BaseGroup extension type equals extGroupType, or null if
		// none does. Groups with no base group or no extension type never match.
		Object[] pgList = this.values().toArray();
		PortGroup pGroup = null;
		for (int i = 0; i < pgList.length; i++) {
			pGroup = (PortGroup) pgList[i];
			BaseGroup bGroup = pGroup.getBaseGroup();
			if (bGroup != null) {				
   				if (bGroup.getExtType() != null) {
					if (bGroup.getExtType().equals(extGroupType)) {
						return pGroup;
					}
				}
			}
		}
		return null;
	}

	public PortGroup getAnalogTrunkBaseGroup() {

		// Returns the first analogue group whose base group has no extension type. This is exactly
		// the case that getBaseGroup skips.
		Object[] pgList = this.values().toArray();
		PortGroup pGroup = null;

		for (int i = 0; i < pgList.length; i++) {
			pGroup = (PortGroup) pgList[i];
			if (pGroup.isAnalogue()) {
				BaseGroup bGroup = pGroup.getBaseGroup();
				if (bGroup != null) {
					if (bGroup.getExtType() == null) {
						return pGroup;
					}
				}
			}
		}

		return null;
	}

	/**
	 * Builds a new PortGroupList keyed by trunk group number. It holds the non-analogue groups
	 * whose VoIP group is a trunk, and two groups with the same trunk number share the same key.
	 */
	public SortedDataObjectList getVoipTrunkGroups() {
		Object[] pgList = this.values().toArray();
		PortGroupList voipTrunkGroups = new PortGroupList();
		PortGroup pGroup = null;
		for (int i = 0; i < pgList.length; i++) {
			pGroup = (PortGroup) pgList[i];
			VoIpGroup vGroup = pGroup.getVoipGroup();
			if (vGroup != null) {
				if (vGroup.isTrunk()) {
					TrunkGroup trunkGroup = pGroup.getAnalogueVoipTrunkGroup();
					if (trunkGroup != null) {
						// Analogue groups, and trunk groups that have no number, are left out
						// because the number serves as the key.
						if (!pGroup.isAnalogue() && trunkGroup.getNumber() != null) {
							voipTrunkGroups.put(trunkGroup.getNumber().getIntValue(), pGroup);
						}
					}
				}
			}
		}
		return voipTrunkGroups;
	}

	/**
	 * count all voip extension groups except those of IP group type 7 and 8
	 * */
	public synchronized int countOfVoipExtGroups() {
		// countOfSIPExtGroups counts exactly the extension groups of types 7 and 8. Together the
		// two counts therefore cover every extension group once.
		int count = 0;
		Iterator iter = this.values().iterator();
		while (iter.hasNext()) {
			PortGroup pg = (PortGroup) iter.next();
			if (pg != null && pg.getVoipGroup() != null && pg.getVoipGroup().
				isExtension()) {
				int grpType = pg.getVoipGroup().getIpGroupType().getValue().
					getIntValue();
				if ( (grpType != 7) && (grpType != 8)) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * getter method looks for voip extension groups in group table, depending on
	 * type parameter or returns all voip ext groups: if type==null returns all
	 */
	public synchronized PortGroup[] getVoipExtGroups(IpGroupTypeEnum type) {
		// With a null type, every extension group matches. With a non-null type, any VoIP group of
		// that IP group type matches, whether or not it is an extension. When nothing matches, the
		// result is an empty array, not null.
		Vector list = new Vector();

		Iterator iter = this.values().iterator();
		while (iter.hasNext()) {
			PortGroup pg = (PortGroup) iter.next();
			if (pg != null && pg.getVoipGroup() != null) {
				VoIpGroup vGroup = pg.getVoipGroup();
				if ( (type == null && vGroup.isExtension()) ||
					(type != null && type.equals(vGroup.getIpGroupType()))) {
					list.add(pg);
				}
			}
		}
		return (PortGroup[]) list.toArray(new PortGroup[list.size()]);
	}

	/**
	 * counts the voip extension groups of IP group type 7 and 8
	 */
	public synchronized int countOfSIPExtGroups() {
		int count = 0;
		Iterator iter = this.values().iterator();
		while (iter.hasNext()) {
			PortGroup pg = (PortGroup) iter.next();
			if (pg != null && pg.getVoipGroup() != null && pg.getVoipGroup().
				isExtension()) {
				int grpType = pg.getVoipGroup().getIpGroupType().getValue().
					getIntValue();
				if ( (grpType == 7) ||
					(grpType == 8)) {

					count++;
				}
			}
		}
		return count;
	}

	/**
	 * counts the voip extension groups of IP group type 10
	 */
	public synchronized int countOfSIPDectExtGroups() {
		// countOfVoipExtGroups excludes only types 7 and 8, so the type 10 groups counted here are
		// counted there as well.
		int count = 0;
		Iterator iter = this.values().iterator();
		while (iter.hasNext()) {
			PortGroup pg = (PortGroup) iter.next();
			if (pg != null && pg.getVoipGroup() != null && pg.getVoipGroup().
				isExtension()) {
				int grpType = pg.getVoipGroup().getIpGroupType().getValue().
					getIntValue();
				if (grpType == 10) {
					count++;
				}
			}
		}
		return count;
	}
	/**
	 * Returns a list of trunk groups sorted by trunk line ID
	 * 
	 * @return SortedDataObjectList
	 */
	public SortedDataObjectList getTrunkGroupsSortedByLineID() {
		// Keys trunk groups into a new TrunkGroupList. An analogue trunk is keyed by the number of
		// its lowest channel, and a non-analogue trunk from getAnalogueVoipTrunkGroup is keyed by
		// its trunk number. Groups without such a trunk add each numbered entry of their digital
		// trunk groups, keyed by trunk number.
		Object [] pgList = this.values().toArray();
		TrunkGroupList tgList = new TrunkGroupList();
		PortGroup pGroup = null;
		
		for (int i=0; i<pgList.length; i++) {
			
			pGroup = (PortGroup) pgList[i];	
			TrunkGroup trunkGroup = pGroup.getAnalogueVoipTrunkGroup();
				
			if (trunkGroup != null) {
				if (pGroup.isAnalogue()) {

					TrunkChannel tChannel = trunkGroup.getLowestChannel();
					if (tChannel != null) {		
						// An analogue trunk with no lowest channel is skipped.
						tgList.put(tChannel.getNumber().getIntValue(), trunkGroup);		
					}		
				}
				else {
					if (trunkGroup.getNumber() != null) {
						tgList.put(trunkGroup.getNumber().getIntValue(),trunkGroup);
					}
				}
			}
			else {
			    // The digital trunk groups are only examined when getAnalogueVoipTrunkGroup
			    // returned null.
			    if (pGroup.getDigitalTrunkGroups() != null) {
			        
			        Object [] trunkGroupList = pGroup.getDigitalTrunkGroups().values().toArray();
			        for (int j=0; j<trunkGroupList.length; j++) {
			            // The digital list holds TrunkGroupEntry wrappers, so each entry is cast
			            // to that type and unwrapped.
			            trunkGroup = 
			                ((TrunkGroupList.TrunkGroupEntry)trunkGroupList[j]).getTrunkGroup();
			            if (trunkGroup != null && trunkGroup.getNumber() != null) {
			                tgList.put(trunkGroup.getNumber().getIntValue(), trunkGroup); 
			            }
			        }
			    }
			}
		}
		return tgList;
	}

	/**
	* Returns the number of ports in use of the control unit
	*/

    public synchronized int countOfControlUnitPorts() {

        // Adds at most one for each of these single lookups: base groups with extension types 2, 3
        // and 1, the analogue trunk base group, and the internal modules in InternalSlotEnum 1 and
        // 2. This holds even when several groups match a lookup.
        int count = 0;
        
		PortGroup pGroup = getBaseGroup(2);
        
		if (pGroup != null) {
			count++;
		}
		pGroup = getBaseGroup(3);
		if (pGroup != null) {
			count++;
		}
		pGroup = getBaseGroup(1);
		if (pGroup != null) {
			count++;
		}
		pGroup = getAnalogTrunkBaseGroup();
		if (pGroup != null) {
			count++;
		}
		pGroup = getInternalModule(new InternalSlotEnum(1));
		if (pGroup != null) {
			count++;
		}
		pGroup = getInternalModule(new InternalSlotEnum(2));
		if (pGroup != null) {
			count++;
		}
        
        // Internal slot numbers 1 to 4 inclusive. Each slot adds every matching group that
        // getInternalModules returns, not just one.
        for (int slot = 1; 
             slot <= 4; 
             slot++) {
            
            Vector mod = getInternalModules(slot);
            count += mod.size();
        }
        
		return count;

	}

    /**
     * getter method looks for virtual extension groups
     * @returns array of PortGroup (maybe with ZERO elements)
     * */
    public synchronized PortGroup[] getVirtualExtGroups() {

        // Collects the groups that report isVirtualExtensionGroup, in values() order. The result
        // is an empty array when there are none.
        Vector list = new Vector();    
        Iterator iter = this.values().iterator();
        while (iter.hasNext()) {

            PortGroup pg = (PortGroup)iter.next();
            if (pg != null && pg.isVirtualExtensionGroup()) {
                list.add(pg);                    
            }
        }
        return (PortGroup[]) list.toArray(new PortGroup[list.size()]);
    }
}
