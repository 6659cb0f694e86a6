package data.objects;

import data.CreateObjectException;
import data.DataObject;
import data.DataObjectInterface;
import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.basictypes.SSIString;
import data.enums.ModuleTypeEnum;
import data.enums.SSIMessagesEnum;

import java.util.logging.Logger;

import main.SSAViewer;

import prop.MainProp;

/**
 * Data object for a loadable module: module type, firmware version parts, hardware and flash type,
 * and PCB and chassis IDs, filled field by field from decoded messages.
 */
public class LoadableModule extends DataObject {

	private static final long serialVersionUID = 1L;
	public static transient Logger logger;
	/**
	 * Holds the Class looked up in the static block so the logger is named after this class; if
	 * the lookup fails, class loading stops with NoClassDefFoundError.
	 */
	static Class cachedClass;
	static {
		Class s_class;
		if(cachedClass == null) {
			try {
				s_class = cachedClass = Class.forName("data.objects.LoadableModule");
			} catch(ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		} else
			s_class = cachedClass;
		logger = Logger.getLogger(s_class.getName());
	}

	/**
	 * Field IDs matched against fid in decodeFields; each value must stay distinct, and 8 to 10 do
	 * not follow the order of the field declarations.
	 */
	public static final int ID_MODULE_TYPE = 0;
	public static final int ID_MODULE_FIRMWARE_MAJOR_VERSION = 1;
	public static final int ID_MODULE_FIRMWARE_MINOR_VERSION = 2;
	public static final int ID_MODULE_FIRMWARE_BUILD_VERSION = 3;
	public static final int ID_HW_TYPE = 4;
	public static final int ID_FLASH_TYPE = 5;
	public static final int ID_PCB_ID = 6;
	public static final int ID_CHASSIS_ID = 7;
	public static final int ID_FIRMWARE_MAINT_VERSION = 8;
	public static final int ID_FIRMWARE_SPECIALRLS_VERSION = 9;
	public static final int ID_FIRMWARE_FEATUREPACK_VERSION = 10;

	protected ModuleTypeEnum moduleType;

	protected Cardinal majorFirmwareVersion;
	protected Cardinal minorFirmwareVersion;
	protected Cardinal ftrpckFirmwareVersion;
	protected Cardinal maintFirmwareVersion;
	protected Cardinal specialrlsFirmwareVersion;
	protected Cardinal buildFirmwareVersion;
	protected Cardinal hwType;
	protected Cardinal flashType;
	protected SSIString pcbId;
	protected SSIString chassisId;

	/**
	 * The chained assignments leave every firmware version field null, along with type, hardware,
	 * flash and ID fields.
	 */
	public LoadableModule() {
		majorFirmwareVersion = minorFirmwareVersion = buildFirmwareVersion = null;
		majorFirmwareVersion = maintFirmwareVersion = minorFirmwareVersion = null;
		majorFirmwareVersion = ftrpckFirmwareVersion = minorFirmwareVersion = null;
		majorFirmwareVersion = specialrlsFirmwareVersion = minorFirmwareVersion = null;
		moduleType = null;
		hwType = null;
		flashType = null;
		pcbId = null;
		chassisId = null;
	}

	/**
	 * Standard constructor
	 * @param major Major firmware version
	 * @param minor Minor firmware version
	 * @param featurepack Feature pack firmware version
	 * @param maint Maintainance package firmware version
	 * @param specialrls Special Release firmware version
	 * @param build Build firmware version
	 * @param type Module type
	 */
	public LoadableModule(Cardinal major, Cardinal minor, Cardinal featurepack, Cardinal maint, Cardinal specialrls, Cardinal build, ModuleTypeEnum type) {
		buildFirmwareVersion = build;
		minorFirmwareVersion = minor;
		majorFirmwareVersion = major;
		ftrpckFirmwareVersion = featurepack;
		maintFirmwareVersion = maint;
		specialrlsFirmwareVersion = specialrls;
		moduleType = type;
		hwType = null;
		flashType = null;
		pcbId = null;
		chassisId = null;
	}

	/**
	 * Get build version
	 * @return build version
	 */
	public Cardinal getBuildFirmwareVersion() {
		return buildFirmwareVersion;
	}

	/**
	 * Set build firmware version
	 * @param build version
	 */
	public void setBuildFirmwareVersion(Cardinal build) {
		buildFirmwareVersion = build;
	}

	/**
	 * Get major firmware version
	 * @return major version
	 */
	public Cardinal getMajorFirmwareVersion() {
		return majorFirmwareVersion;
	}

	/**
	 * Set major firmware version
	 * @param major version
	 */
	public void setMajorFirmwareVersion(Cardinal major) {
		majorFirmwareVersion = major;
	}

	/**
	 * Get minor firmware version
	 * @return minor version
	 */
	public Cardinal getMinorFirmwareVersion() {
		return minorFirmwareVersion;
	}

	/**
	 * Set minor firmware version
	 * @param minor version
	 */
	public void setMinorFirmwareVersion(Cardinal minor) {
		minorFirmwareVersion = minor;
	}

	/**
	 * Get feature pack firmware version
	 * @return feature pack version
	 */
	public Cardinal getFeaturePackFirmwareVersion() {
		return ftrpckFirmwareVersion;
	}

	/**
	 * Set feature pack firmware version
	 * @param ftrpck version
	 */
	public void setFeaturePackFirmwareVersion(Cardinal ftrpck) {
		ftrpckFirmwareVersion = ftrpck;
	}

	/**
	 * Get maintainance package firmware version
	 * @return maint version
	 */
	public Cardinal getMaintFirmwareVersion() {
		return maintFirmwareVersion;
	}

	/**
	 * Set Maintainance package firmware version
	 * @param maint version
	 */
	public void setMaintFirmwareVersion(Cardinal maint) {
		maintFirmwareVersion = maint;
	}

	/**
	 * Get Special Release firmware version
	 * @return special rls version
	 */
	public Cardinal getSpecialrlsFirmwareVersion() {
		return specialrlsFirmwareVersion;
	}

	/**
	 * Set Special Release firmware version
	 * @param specialrls version
	 */
	public void setSpecialrlsFirmwareVersion(Cardinal specialrls) {
		specialrlsFirmwareVersion = specialrls;
	}

	/**
	 * String representation of the module type and firmware version
	 * @return Module type and firmware version as a String
	 */
	public String toString() {
		String ret;
		if(moduleType != null)
			ret = new StringBuffer().append(moduleType.toString()).append(SSAViewer.localiseConjunction(": ")).append(getFirmwareVersion()).toString();
		else
			ret = new StringBuffer().append(getFirmwareVersion()).toString();
		// Logs at FINE level every time the text is built.
		logger.fine(ret);
		return ret;
	}

	/**
	 * Firmware version text; the long form is used when a maintainance or special release version is present
	 * @return Firmware version as a String
	 */
	public String getFirmwareVersion() {
		String ret;
		if(majorFirmwareVersion != null) {
			ret = new StringBuffer().append(majorFirmwareVersion).toString();
		} else {
			ret = "0";
		}
		if(minorFirmwareVersion != null) {
			ret = new StringBuffer().append(ret).append(".").append(minorFirmwareVersion).toString();
		} else {
			ret = new StringBuffer().append(ret).append(".0").toString();
		}
		// Only the long form shows the feature pack, maint and special release parts; otherwise
		// they are not shown.
		if ((maintFirmwareVersion != null)||(specialrlsFirmwareVersion != null)){
			// No ".0" placeholder here, so the long form has four or five dotted parts depending
			// on the feature pack.
			if(ftrpckFirmwareVersion != null) {
				ret = new StringBuffer().append(ret).append(".").append(ftrpckFirmwareVersion).toString();				
			}
			if(maintFirmwareVersion != null) {
				ret = new StringBuffer().append(ret).append(".").append(maintFirmwareVersion).toString();
			} else {
				ret = new StringBuffer().append(ret).append(".0").toString();
			}
			if(specialrlsFirmwareVersion != null) {
				ret = new StringBuffer().append(ret).append(".").append(specialrlsFirmwareVersion).toString();
			} else {
				ret = new StringBuffer().append(ret).append(".0").toString();
			}
			ret = new StringBuffer().append(ret).append(" ").append(MainProp.getString("SSAViewer.44")).append(" ").toString();		
			if(buildFirmwareVersion != null) {
				ret = new StringBuffer().append(ret).append(buildFirmwareVersion).toString();
			} else {
				ret = new StringBuffer().append(ret).append('0').toString();
			}			
		} else {
			if(buildFirmwareVersion != null) {
				ret = new StringBuffer().append(ret).append(" (").append(buildFirmwareVersion).append(")").toString();
			} else {
				ret = new StringBuffer().append(ret).append(" (0)").toString();
			}
		}			
		return ret;
	}

	/**
	 * Get module type
	 * @return module type
	 */
	public ModuleTypeEnum getModuleType() {
		return moduleType;
	}

	/**
	 * Set module type
	 * @param mt module type
	 */
	public void setModuleType(ModuleTypeEnum mt) {
		moduleType = mt;
	}
	
	/**
	 * get hardware type
	 * @return hardware type
	 */
	public Cardinal getHwType(){
		return hwType;
	}
	
	/**
	 * get flash type
	 * @return flash type
	 */
	public Cardinal getFlashType(){
		return flashType;
	}
	
	/**
	 * get PCB ID
	 * @return PCB ID
	 */
	public SSIString getPCBId(){
		return pcbId;
	}
	
	/**
	 * get chassis ID
	 * @return chassis ID
	 */
	public SSIString getChassisId(){
		return chassisId;
	}
		
	/**
	 * Check if module is SOE
	 * @return Is module of SOE type
	 */
	public boolean isSOE() {
		// Null type or null type value counts as not SOE, rather than throwing.
		if((moduleType == null) || (moduleType.getValue() == null))
			return false;
		// Module type values 17 through 22 inclusive are the SOE types.
		switch(moduleType.getValue().getIntValue()) {
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
			return true;
		default:
			return false;
		}
	}
	
	/**
	 * Decodes one field, chosen by fid, from the stream into this object. fid must not be null.
	 * Unknown IDs and decode failures are logged and skipped. A failed decode leaves the field's
	 * earlier value in place. Always returns null.
	 */
	public DataObjectInterface decodeFields(SSIStream input, SSIMessagesEnum msgType, Cardinal fid) throws InterruptedException {
		try {
			switch(fid.getIntValue()) {
			case ID_MODULE_TYPE:
				moduleType = (ModuleTypeEnum)decodeEnumField(input, msgType, "data.enums.ModuleTypeEnum");
				// Only a module type update calls setUpdate(true); version, hardware and ID fields
				// change without it.
				setUpdate(true);
				break;
			case ID_MODULE_FIRMWARE_MAJOR_VERSION:
				majorFirmwareVersion = decodeCardinalField(input, msgType);
				break;
			case ID_MODULE_FIRMWARE_MINOR_VERSION:
				minorFirmwareVersion = decodeCardinalField(input, msgType);
				break;
			case ID_MODULE_FIRMWARE_BUILD_VERSION:
				buildFirmwareVersion = decodeCardinalField(input, msgType);
				break;
			case ID_HW_TYPE:
				hwType = decodeCardinalField(input, msgType);
				break;
			case ID_FLASH_TYPE:
				flashType = decodeCardinalField(input, msgType);
				break;
			case ID_PCB_ID:
				pcbId = decodeSSIStringField(input, msgType);
				break;
			case ID_CHASSIS_ID:
				chassisId = decodeSSIStringField(input, msgType);
				break;			
			case ID_FIRMWARE_MAINT_VERSION:
				maintFirmwareVersion = decodeCardinalField(input, msgType);
				break;
			case ID_FIRMWARE_SPECIALRLS_VERSION:
				specialrlsFirmwareVersion = decodeCardinalField(input, msgType);
				break;	
			case ID_FIRMWARE_FEATUREPACK_VERSION:
				ftrpckFirmwareVersion = decodeCardinalField(input, msgType);
				break;			
			default:
				logger.warning(new StringBuffer().append("Unknwon field: ").append(fid).toString());
				break;
			}
		} catch(MessageFormatException e) {
			logger.warning(new StringBuffer().append("Field: ").append(fid.getIntValue()).append(" ").append(e.getMessage()).toString());
		} catch(CreateObjectException e) {
			logger.severe(new StringBuffer().append("Field: ").append(fid.getIntValue()).append(" ").append(e.getMessage()).toString());
		}
		return null;
	}
}
