/*
 * PortGroup holds one decoded port group. It may carry a module, a base group, a VoIP group, an
 * analogue or VoIP trunk group, a list of digital trunk groups, an extension group, a
 * virtual-extension flag and module up/down history. decodeFields fills these one tagged field at
 * a time from an SSI stream, keyed by the ID constants. The isXxx queries classify the group by
 * which references are non-null, together with the analogue flag. The name and address builders
 * use that classification to choose localised DataProp labels, module data or VoIP address text.
 */
package data.objects;

import comm.SSACommException;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;

import java.util.logging.Logger;

import main.SSAViewer;

import prop.DataProp;

/** PortGroup GEM */
public class PortGroup extends DataObject
{
	private static final long serialVersionUID = 1L;
	/**
	 * Static and shared by every instance; toString logs at FINE and decodeFields logs warnings
	 * and severe errors through it.
	 */
	public static transient Logger logger = Logger.getLogger(PortGroup.class.getName());
	
	/**
	 * Field tags matched by decodeFields; tags 0, 1 and 2 all decode into the same module field,
	 * so whichever arrives last replaces the earlier one.
	 */
	public static final int ID_EXPANSION_MODULE = 0;
	public static final int ID_WAN3_MODULE = 1;
	public static final int ID_INTERNAL_MODULE = 2;
	public static final int ID_BASE_GROUP = 3;
	public static final int ID_VOIP_GROUP = 4;
	public static final int ID_ANALOGUE_TRUNK_GROUP = 5;
	public static final int ID_TRUNK_GROUP = 6;
	public static final int ID_DIGITAL_TRUNK_MODULE = 7;
	public static final int ID_EXTENSION_GROUP = 8;
	
	/**
	 * Tag 9 decodes a plain boolean and tag 10 an embedded history object; any tag outside 0..10
	 * reaches the default case and raises SSACommException(13).
	 */
	public static final int ID_VIRTUAL_EXTENSION_GROUP = 9;
	public static final int ID_MODULE_FAILURE_INFO = 10;
	
	/** Expansion, Wan3 or internal module. */
	protected Module  module;
	/** Base group. */
	protected BaseGroup baseGroup;
	
	/** VoIP group. */
	protected VoIpGroup voipGroup;

	/**
	 * true for an analogue trunk group,
	 * false for a pure VoIP trunk group
	 */
	protected boolean analogue;
	
	/**
	 * Trunk group for analogue or VoIP trunks,
	 * distinguished by the 'analogue' flag above
	 */
	protected TrunkGroup analogueVoipTrunkGroup;
	
	// Digital trunk groups
	protected TrunkGroupList digitalTrunkGroups;
	
	
	/** ExtensionGroup */
	protected ExtensionGroup extensionsGroup;
	
	// For VirtualExtensionGroup
	protected boolean virtualExtensionGroup;
	
	// Module failure (up/down) history
	protected UpdownHistory moduleFailureInfo;
	
	/**
	 * Every sub-object starts null and both flags false, so every isXxx query returns false until
	 * decodeFields supplies data.
	 */
	public PortGroup()
	{
		baseGroup = null;
		this.extensionsGroup = null;
		
		analogue = false;
		module = null;
		digitalTrunkGroups = null;
		voipGroup = null;
		analogueVoipTrunkGroup = null;
		virtualExtensionGroup = false;
		moduleFailureInfo = null;
	}
	
	/**
	 * Passes the index up to DataObject, otherwise leaving the same empty state as the no-argument
	 * constructor.
	 */
	public PortGroup(int index)
	{
		super(index);
		baseGroup = null;
		this.extensionsGroup = null;
		analogue = false;
		module = null;
		digitalTrunkGroups = null;
		voipGroup = null;
		analogueVoipTrunkGroup = null;
		virtualExtensionGroup = false;
		moduleFailureInfo = null;
	}
	
	/**
	 * Keeps the given module so getModuleSlotAddress and getModuleName can delegate to it before
	 * anything is decoded; every other part starts empty.
	 */
	public PortGroup(Module module)
	{
		this.module = module;
		baseGroup = null;
		this.extensionsGroup = null;
		analogue = false;
		digitalTrunkGroups = null;
		voipGroup = null;
		analogueVoipTrunkGroup = null;
		virtualExtensionGroup = false;
		moduleFailureInfo = null;
	}


	/**
	 * @return the baseGroup
	 */
	public BaseGroup getBaseGroup() {
		return baseGroup;
	}
	
	/**
	 * True as soon as a base group has been decoded; getModuleName tests this first, so base-group
	 * naming takes precedence over DECT, SIP-DECT and module naming.
	 */
	public boolean isBaseGroup(){
	     if(this.baseGroup != null){
	    	 return true;
	      }else{return false;}
	}


	/**
	 * @return the extensionsGroup
	 */
	public ExtensionGroup getExtensionsGroup() {
		return extensionsGroup;
	}


	/**
	 * @return the analogue flag
	 */
	public boolean isAnalogue() {
		return analogue;
	}


	/**
	 * @return the module
	 */
	public Module getModule() {
		return module;
	}

	
	/**
	 * @return the digitalTrunkGroups
	 */
	public TrunkGroupList getDigitalTrunkGroups() {
		return digitalTrunkGroups;
	}

	/**
	 * @return the voipGroup
	 */
	public VoIpGroup getVoipGroup() {
		return voipGroup;
	}


	/**
	 * @return the analogueVoipTrunkGroup
	 */
	public TrunkGroup getAnalogueVoipTrunkGroup() {
		return analogueVoipTrunkGroup;
	}


	/**
	 * @param analogueVoipTrunkGroup the analogueVoipTrunkGroup to set
	 */
	public void setAnalogueVoipTrunkGroup(TrunkGroup analogueVoipTrunkGroup)
	{
		this.analogueVoipTrunkGroup = analogueVoipTrunkGroup;
	}
	
	/** @return the slot address of this module, or the address of the VoIP group */
	public String getModuleSlotAddress()
	{
		// Precedence is module slot address, then the base-group label, then a VoIP address; with
		// none of the three set, the result is the empty string.
		String s = "";
		if(this.module != null)
		{
			s = this.module.getModuleSlotAddress();
		}
		else
			if (this.baseGroup != null)
			{
				s = DataProp.getString("PortGroup.1"); //$NON-NLS-1$
			}
			else
			{
				if(this.voipGroup != null)
				{
					if(this.voipGroup.isSIPFamilyTrunk() && !(this.voipGroup.getIpGroupType().equals(9))){
						if(this.voipGroup.getDomainName() != null){
							s = this.voipGroup.getDomainName().toString();
						}
					}else{
						
						if(this.voipGroup.getRemoteSystemName() != null)
						{
							s = this.voipGroup.getRemoteSystemName().toString();
						}else{
							if(this.voipGroup.getResolvedAddress() != null){
								s = this.voipGroup.getResolvedAddress().toString();
							}else{
								if(this.voipGroup.getIpAddress() != null){
									s = this.voipGroup.getIpAddress().toString();
									if(this.voipGroup.getIpPort() != null){
										s += ":";
										s += this.voipGroup.getIpPort().toString();
									}
								}
							}
						}
					}
				}
			}
		return s;
	}
	
	/** @return a name of this module. */
	public String getModuleName()
	{
		// Builds the label from the first matching case: base group, DECT IP group, SIP-DECT IP
		// group, then module; if none matches, "" is returned.
		String s = "";
		if (isBaseGroup())
		{
			StringBuffer buf = new StringBuffer(DataProp.getString("PortGroup.51")); //$NON-NLS-1$
			Switch sw = getSw();
			// The " - " separator and the type code are added only when the switch has base module
			// info. The space and the PortGroup.0 label are appended in every base-group case.
			if ((sw != null) && (sw.getBaseModuleInfo() != null))
			{
				buf.append(" - ");//$NON-NLS-1$
				if ((this.getBaseGroup() != null) && (this.getBaseGroup().getExtType() != null)
						&& (this.getBaseGroup().getExtType().getExtnType() != null))
				{
					// Extension type 1 adds a localised label, 2 adds "DS" and 3 adds "DT". Any
					// other value leaves the text ending in " - " before the trailing label.
					switch (this.getBaseGroup().getExtType().getExtnType().getIntValue())
					{
					case 1:
						buf.append(DataProp.getString("PortGroup.52")); //$NON-NLS-1$
						break;
					case 2:
						buf.append("DS");//$NON-NLS-1$
						break;
					case 3:
						buf.append("DT");//$NON-NLS-1$
						break;
					default:
						break;
					}
				}
			}
			
			buf.append(' ');
			buf.append(DataProp.getString("PortGroup.0")); //$NON-NLS-1$
			s = buf.toString();
		}
		else 
			if (isDECTIPGroup())
			{
				s = DataProp.getString("PortGroup.9"); //$NON-NLS-1$
			}
			else if (isSIPDECTIPGroup())
			{
				// A SIP-DECT group gets ": name" appended only when its extension group and
				// SIP-DECT info are both present.
				s = DataProp.getString("PortGroup.53");
				if (getExtensionsGroup() != null && getExtensionsGroup().getSipDectInfo() != null)
				{
					s += SSAViewer.localiseConjunction(": ");
					s += getExtensionsGroup().getSipDectInfo().getName();
				}
			}
			else
				if(module != null)
				s = module.getModuleName();
		return s;
	}
	
	/** @return analogue trunk group ? */
	public boolean isAnalogTrunkGroup(){
		 // Needs no VoIP group, a trunk group, no digital list and the analogue flag set. Because
		 // the flag and the null checks differ, at most one of the analogue, VoIP and digital
		 // checks can be true for the same object.
		 if(this.voipGroup == null &&
			 this.analogueVoipTrunkGroup != null &&
			 this.digitalTrunkGroups == null&&
			 this.analogue){
			 return true;
		    }else{
			 return false;
		    }
	}
	
	/** @return VoIP trunk group ? */
	public boolean isVoipTrunkGroup(){
		 // A VoIP trunk needs both the VoIP group and the trunk group, the VoIP group must report
		 // itself as a trunk, and the analogue flag must be false.
		 if(this.voipGroup != null &&
			 this.analogueVoipTrunkGroup != null &&
			 this.digitalTrunkGroups == null&&
			 this.voipGroup.isTrunk() && !this.analogue){
			 return true;
		    }else{
			 return false;
		    }
	}
	
	/** @return digital trunk group ? */
	public boolean isDigitalTrunkGroup(){
		 // Digital means only the digital list is set, with the analogue flag false.
		 if(this.voipGroup == null &&
			 this.analogueVoipTrunkGroup == null &&
			 this.digitalTrunkGroups != null&&
			 !this.analogue){
			 return true;
		    }else{
			 return false;
		    }
	}
	
	/** @return any trunk group ? */
	public boolean isTrunkGroup(){
		 // True when any of the three trunk references is set. This includes a VoIP group with no
		 // trunk group, so it can be true while all three specific checks are false.
		 if(this.voipGroup == null &&
			 this.analogueVoipTrunkGroup == null &&
			 this.digitalTrunkGroups == null){
			 return false;
		    }else{
			 return true;
		    }
	}
	
	/** @return extensions group ? */
	public boolean isExtensionGroup(){
	     if(this.extensionsGroup != null){
	    	 return true;
	      }else{return false;}
	}

	/**
	 * @return the virtualExtensionGroup
	 */
	public boolean isVirtualExtensionGroup()
	{
		return virtualExtensionGroup;
	}

	/**
	 * @return the moduleFailureInfo
	 */
	public UpdownHistory getModuleFailureInfo()
	{
		return moduleFailureInfo;
	}
	
	public String getLineName(Cardinal lineNumber)
	{
	    // Every result starts with the line label and number, for example "<label>: 4  ". Trunk
	    // details are added only when a trunk group or a digital list exists.
	    String s = DataProp.getString("PortGroup.10") + SSAViewer.localiseConjunction(": ") + lineNumber.toString() + "  "; //$NON-NLS-1$
	    if(this.analogueVoipTrunkGroup != null){
	    	// A set trunk group that fails the analogue check is handled as a VoIP trunk, even if
	    	// no VoIP group was decoded; it then shows the default description and value labels.
	    	if(isAnalogTrunkGroup()){
	    		s += getModuleSlotAddress() + "  ";
	    		// Looks the channel up by line number. A missing channel shows the PortGroup.16
	    		// label instead of a channel index.
	    		TrunkChannel channel = this.analogueVoipTrunkGroup.getChannel(lineNumber);
	    		s += DataProp.getString("PortGroup.14") + SSAViewer.localiseConjunction(": "); //$NON-NLS-1$
	    		if(channel != null){
	    			s += channel.getIndex();
	    		}else{
	    			s += DataProp.getString("PortGroup.16");
	    		}
	       	}else{
	        	if(this.voipGroup != null){
	        		s += this.voipGroup.getTrunkTypeText() + "  ";//$NON-NLS-1$
	        	}
	    		//VoIP board trunk group
	        	String ipPortStringDescription = DataProp.getString("PortGroup.21") + SSAViewer.localiseConjunction(": "); //Assume ip address as default//$NON-NLS-1$ 
	        	// Both defaults are kept unless an address is found; finding one blanks the
	        	// description. Unlike getModuleSlotAddress, this never uses the remote system name
	        	// or appends the port.
	        	String ipPortValue = DataProp.getString("PortGroup.23"); //Assume ip address not defined yet//$NON-NLS-1$
	        	if(this.voipGroup != null){
	        		if(this.voipGroup.isSIPFamilyTrunk() && !this.voipGroup.getIpGroupType().equals(9)){
	        			if(this.voipGroup.getDomainName() != null){
	        				ipPortStringDescription = "";
	        				ipPortValue = this.voipGroup.getDomainName().toString();
	        			}
	        		}else{
	        			if(this.voipGroup.getResolvedAddress() != null){
	        				ipPortStringDescription = "";
	        				ipPortValue = this.voipGroup.getResolvedAddress().toString();
	        			}else{
	        				if(this.voipGroup.getIpAddress() != null){
	        					ipPortStringDescription = "";
	        					ipPortValue = this.voipGroup.getIpAddress().toString();
	        				}
	        			}
	        		}
	        	}
	        	s += ipPortStringDescription + ipPortValue;
	        }
	    }else if(this.digitalTrunkGroups != null){
	    	s += getModuleSlotAddress() + "  ";//$NON-NLS-1$
	    	TrunkGroupList.TrunkGroupEntry [] groupEntries = (TrunkGroupList.TrunkGroupEntry [])
	    			this.digitalTrunkGroups.values().toArray(new TrunkGroupList.TrunkGroupEntry[0]);

	    	// Scans every digital entry and appends a label for each trunk group whose number
	    	// equals lineNumber. Several matches add several labels, and no match leaves only the
	    	// prefix and slot address.
	    	for(int i = 0; i < groupEntries.length; i ++){
	    		TrunkGroup tGroup = groupEntries[i].getTrunkGroup();
	    		if(tGroup != null){
	    			Cardinal number = tGroup.getNumber();
	    			if((number != null) && number.equals(lineNumber)){
	    				s += DataProp.getString("PortGroup.27") + SSAViewer.localiseConjunction(": "); //$NON-NLS-1$
	    				s += tGroup.getIndex();
	    			}
	    		}
	    	}
	    }
	    return s;
	}
	
	public String getLineName(int index)
	{
		// Builds the label for a channel or trunk position given by index, rather than by line
		// number as in the Cardinal overload.
		String s = DataProp.getString("PortGroup.29") + SSAViewer.localiseConjunction(": "); //$NON-NLS-1$
	    
	    if(this.analogueVoipTrunkGroup != null){
	    	// Only a confirmed VoIP trunk takes the address path; an analogue trunk group, or any
	    	// trunk group failing the VoIP check, is described by channel, slot and index.
	    	if(!isAnalogue() && isVoipTrunkGroup()){
	    		if(this.analogueVoipTrunkGroup.getNumber() != null){
	    			s += this.analogueVoipTrunkGroup.getNumber() + "  ";//$NON-NLS-1$
	    		}else{
	    			s += DataProp.getString("PortGroup.38") + "  "; //$NON-NLS-1$
	    		}
	    		if(this.voipGroup != null){
	    			s += this.voipGroup.getTrunkTypeText() + "  ";//$NON-NLS-1$
	    		}
	    		//VoIP board trunk group
	    		String ipPortStringDescription = DataProp.getString("PortGroup.44") + SSAViewer.localiseConjunction(": "); //Assume ip address as default//$NON-NLS-1$ 
		    	String ipPortValue = DataProp.getString("PortGroup.46"); //Assume ip address not defined yet//$NON-NLS-1$
		    	if(this.voipGroup != null){
		    		if(this.voipGroup.isSIPFamilyTrunk() && !this.voipGroup.getIpGroupType().equals(9)){
		    			if(this.voipGroup.getDomainName() != null){
		    				ipPortStringDescription = "";
		    				ipPortValue = this.voipGroup.getDomainName().toString();
		    			}
		    		}else{
		    			ipPortStringDescription = "";
		    			if(this.voipGroup.getResolvedAddress() != null){
		    				ipPortValue = this.voipGroup.getResolvedAddress().toString();
		    			}else{
		    				if(this.voipGroup.getIpAddress() != null){
		    					ipPortValue = this.voipGroup.getIpAddress().toString();
		    					if(this.voipGroup.getIpPort() != null){
		    						ipPortValue += ":";
		    						ipPortValue += this.voipGroup.getIpPort().toString();
		    					}
		    				}
		    			}
		    		}
		    	}
		        s += ipPortStringDescription + ipPortValue;
	    	}else{
	    		// Channel looked up by position. If it is missing, the number part is skipped, but
	    		// the slot address and index are still appended.
	    		TrunkChannel channel = this.analogueVoipTrunkGroup.getChannel(index);
	    		if(channel != null){
	    			if(channel.getNumber() != null){
	    				s += channel.getNumber() + "  ";//$NON-NLS-1$
	    			}else{
	    				s += DataProp.getString("PortGroup.32") + "  "; //$NON-NLS-1$
	    			}
	    		}
	    		s += getModuleSlotAddress() + "  ";//$NON-NLS-1$
	    		s+= DataProp.getString("PortGroup.35") + SSAViewer.localiseConjunction(": "); //$NON-NLS-1$
	    		s+= index;
	    	}
	    }else if(this.digitalTrunkGroups != null){
	    	// Digital groups are looked up by position. A missing group or number only drops the
	    	// number; the slot address and index always follow.
	    	TrunkGroup tGroup = this.digitalTrunkGroups.getTrunkGroup(index);
	    	if(tGroup != null){
	    		if(tGroup.getNumber() != null){
	    			s += tGroup.getNumber() + "  ";//$NON-NLS-1$
	    		}
	    	}
	    	s += getModuleSlotAddress() + "  ";//$NON-NLS-1$
	    	s += DataProp.getString("PortGroup.50") + SSAViewer.localiseConjunction(": "); //$NON-NLS-1$
	    	s += index;
	    }
	    return s;
	}
	
	public boolean isDECTIPGroup()
	{
		// A DECT IP group has IP group type value 3 or 13. Each link in the chain is null-checked,
		// so a missing VoIP group or type yields false.
		if(getVoipGroup() !=null && getVoipGroup().getIpGroupType() != null
				&& getVoipGroup().getIpGroupType().getValue() != null 
				&& (getVoipGroup().getIpGroupType().getValue().getIntValue() == 3
						||getVoipGroup().getIpGroupType().getValue().getIntValue() == 13)) {
			return true;
		}
		return false;
	}
	
	public boolean isSIPDECTIPGroup()
	{
		// SIP-DECT is type value 10, which does not overlap DECT's 3 and 13, so at most one of
		// these two checks is true.
		if(getVoipGroup() !=null && getVoipGroup().getIpGroupType() != null
				&& getVoipGroup().getIpGroupType().getValue() != null 
				&& getVoipGroup().getIpGroupType().getValue().getIntValue() == 10) {
			return true;
		}
		return false;
	}
	
	public boolean isSIPFamilyTrunkGroup()
	{
		boolean retVal = false;
		if(getVoipGroup() !=null && getVoipGroup().getIpGroupType() != null
				&& getVoipGroup().getIpGroupType().getValue() != null) {
		int val = getVoipGroup().getIpGroupType().getValue().getIntValue();
		// Type values 5, 6 and 9 count as SIP family here. The address builders use
		// VoIpGroup.isSIPFamilyTrunk instead of this method.
		if ((val == 5)
				|| (val == 6)
				|| (val == 9))
			retVal = true;
		}
		return retVal;
	}
	
	/** @return String representation of this object */
	@Override
	public String toString()
	{
		// Each present sub-object adds its own section, and the module, base and VoIP sections end
		// with a newline. The flags are always printed.
		String str = "Index: " + getIndex();//$NON-NLS-1$
		if (module != null)
			str += ", Module: (" + module.toString() + ")\n";//$NON-NLS-1$//$NON-NLS-2$
		if (baseGroup != null)
			str += ", Base group: (" + baseGroup.toString() + ")\n";//$NON-NLS-1$//$NON-NLS-2$
		if (voipGroup != null)
			str += ", Voip group: (" + voipGroup.toString() + ")\n";	//$NON-NLS-1$//$NON-NLS-2$
		str +=  ", Analogue: " + analogue;//$NON-NLS-1$
		if(analogueVoipTrunkGroup != null)
			str += ", Analogue or voip trunk group: (" + analogueVoipTrunkGroup + ")";//$NON-NLS-1$//$NON-NLS-2$
		if(digitalTrunkGroups != null)
			str +=  ", Digital trunk groups: (" + digitalTrunkGroups + ")";//$NON-NLS-1$//$NON-NLS-2$
		if(extensionsGroup != null)
			str +=  ", Extensions group: " + extensionsGroup;//$NON-NLS-1$
		str +=  ", VirtualExtensionGroup: " + virtualExtensionGroup;//$NON-NLS-1$
		if(moduleFailureInfo != null)
			str +=  ", Module failure info: (" + moduleFailureInfo + ")";//$NON-NLS-1$//$NON-NLS-2$
		// Every call also writes the full text to the logger at FINE level.
		logger.fine(str);
		return str;
	}
	
	/**
	 * A factory method to decode the fields of the object according to the field tag (index)
	 * @param in Input stream to read the field from
	 * @param field field tag (index)
	 * @param message SSI message packet	
	 * @return sub-objects instance
	 * @throws SSACommException
	 */
	@Override
	public DataObjectInterface decodeFields(SSIStream in, 
											SSIMessagesEnum message,
									        Cardinal field)
									throws SSACommException, InterruptedException
	{
		try{
			// For a get-ref-object message, each object-valued tag returns the current sub-object
			// through decodeGetRefObjectMessage without changing it. Otherwise the field is
			// decoded into place, passing its current value to the decoder.
			switch (field.getIntValue())
			{
				case ID_EXPANSION_MODULE :
				case ID_WAN3_MODULE :
				case ID_INTERNAL_MODULE :
					if(message.isGetRefObject()){
						return decodeGetRefObjectMessage(in, this.module);
					}
					// Only the module case passes the field tag and "VirtualModuleType" to the
					// decoder, since three tags share this one field.
					this.module = (Module) decodeEmbeddedObjectField(in,
																	 message,
																	 this.module,
																	 Module.class.getName(),
																	 field.getIntValue(), "VirtualModuleType");
					break;
				case ID_BASE_GROUP :
					if(message.isGetRefObject()){
						return decodeGetRefObjectMessage(in, this.baseGroup);
					}
					this.baseGroup = (BaseGroup) decodeEmbeddedObjectField(in,
																	 	   message,
																	 	   this.baseGroup,
																	 	   BaseGroup.class.getName());
					break;
				case ID_VOIP_GROUP :
					if(message.isGetRefObject()){
						return decodeGetRefObjectMessage(in, this.voipGroup);
					}
					this.voipGroup = (VoIpGroup) decodeEmbeddedObjectField(in,
																	 	   message,
																	 	   this.voipGroup,
																	 	   VoIpGroup.class.getName());
					break;
				case ID_ANALOGUE_TRUNK_GROUP :
					// Boolean tags decode their value even in get-ref-object messages, because
					// they have no sub-object to return.
					analogue = decodeBooleanField(in, message);
					break;
				case ID_TRUNK_GROUP :
					if(message.isGetRefObject()){
						return decodeGetRefObjectMessage(in, this.analogueVoipTrunkGroup);
					}
					this.analogueVoipTrunkGroup = (TrunkGroup) decodeEmbeddedObjectField(in,
																						 message,
																						 this.analogueVoipTrunkGroup,
																						 TrunkGroup.class.getName());
					break;
				case ID_DIGITAL_TRUNK_MODULE :
					if(message.isGetRefObject()){
						return decodeGetRefObjectMessage(in, this.digitalTrunkGroups);
					}
					// Digital trunk groups arrive as a list and use decodeListField, unlike the
					// embedded-object decoding of the other reference tags.
					this.digitalTrunkGroups = (TrunkGroupList) decodeListField(in,
																			   message,
																			   this.digitalTrunkGroups,
																		 	   TrunkGroupList.class.getName());
					break;
				case ID_EXTENSION_GROUP :
					if(message.isGetRefObject()){
						return decodeGetRefObjectMessage(in, this.extensionsGroup);
					}
					this.extensionsGroup = (ExtensionGroup) decodeEmbeddedObjectField(in,
																	 	   message,
																	 	   this.extensionsGroup,
																	 	   ExtensionGroup.class.getName());
					break;
				case ID_VIRTUAL_EXTENSION_GROUP:
					virtualExtensionGroup = decodeBooleanField(in, message);
					break;
				case ID_MODULE_FAILURE_INFO:
					if(message.isGetRefObject()){
						return decodeGetRefObjectMessage(in, this.moduleFailureInfo);
					}
					this.moduleFailureInfo = (UpdownHistory) decodeEmbeddedObjectField(in,
																	 	   message,
																	 	   this.moduleFailureInfo,
																	 	   UpdownHistory.class.getName());
					break;
				default:
					// Unknown tags are logged and rejected with error code 13, the same code used
					// for malformed message data.
					logger.warning("Unknwon field: " + field);//$NON-NLS-1$
					throw new SSACommException(13);
			}
		}
		catch(MessageFormatException e){
			logger.warning("Field: " + getFieldIDName(field.getIntValue()) + " " + e.getMessage());//$NON-NLS-1$//$NON-NLS-2$
			throw new SSACommException(13);
		}
		catch(CreateObjectException e){
			logger.severe("Field: " + getFieldIDName(field.getIntValue()) + " " + e.getMessage());//$NON-NLS-1$//$NON-NLS-2$
			throw new SSACommException(2);
		}

		// Reached after any field decoded in place; only get-ref-object messages return a
		// sub-object.
		return null;
	}
}
