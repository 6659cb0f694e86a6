/*
 * Holds a virtual module type as a plain int, standing alone rather than extending SSIEnum, and
 * turns it into either a fixed English label or a text looked up in the "res.enums" resource
 * bundle. The class-wide logger and bundle are set up once in the static block; toString and
 * toLocalizedString both read the one mutable field, which the setter stores without rejecting bad
 * values. Valid types run from 0 to 2, and label and key indices are shifted by one so that index
 * 0 covers the invalid case.
 */
package data.enums;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import main.SSAViewer;

public class VirtualModuleTypeEnum implements Serializable {
    private static final long       serialVersionUID     = 1L;
    /**
     * Static, so shared by every instance; assigned in the static block below.
     */
    public static transient Logger  logger;                                                                                                                                      
    private static final String     BUNDLE_NAME          = "res.enums";                                                                                                                                        //$NON-NLS-1$
    /**
     * Loaded once at class initialisation; ResourceBundle.getBundle throws
     * MissingResourceException if "res.enums" cannot be found, which makes the class fail to
     * initialise.
     */
    private static final ResourceBundle RESOURCE_BUNDLE;
    public static final int         MODULE_TYPE_INVALID  = -1;
    public static final int         MODULE_TYPE_EXPANSION=0;
    public static final int         MODULE_TYPE_WAN3 = 1;
    public static final int         MODULE_TYPE_INTERNAL = 2;
    public static final int         MODULE_TYPE_MAX = 3;
    /**
     * Shifted by one against the constants: label index is type + 1, so MODULE_TYPE_INVALID (-1)
     * uses index 0 and MODULE_TYPE_INTERNAL (2) uses index 3.
     */
    private String[]                moduleTypes = {"Invalid", "Expansion", "WAN3", "Internal"};
    protected int                   virtualModuleType;
    
    /**
     * Holds the Class object once resolved, so the lookup by name runs only while it is still
     * null.
     */
    static Class cachedClass;

    static {
        Class cls = cachedClass;
        try {
            if (cls == null) {
                // A ClassNotFoundException is turned into NoClassDefFoundError because a checked
                // exception cannot escape a static initialiser.
                cls = Class.forName("data.enums.VirtualModuleTypeEnum");
                cachedClass = cls;
            }
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        logger = Logger.getLogger(cls.getName());
        RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
    }
    
    public VirtualModuleTypeEnum() {
        super();
        virtualModuleType = MODULE_TYPE_INVALID;
    }
    
    /**
     * Goes through the setter, so an out-of-range type is still stored but logged as a warning.
     */
    public VirtualModuleTypeEnum(int type) {
        this.setVirtualModuleType(type);
    }
    
    public int getVirtualModuleType() {
        return virtualModuleType;
    }

    /**
     * Keeps any int given; only 0, 1 and 2 pass silently, while -1, 3 or anything else is stored
     * and warned about. For example 5 is stored, logged, and later shown as "Invalid".
     */
    public void setVirtualModuleType(int virtualModuleType) {
        this.virtualModuleType = virtualModuleType;
        if (virtualModuleType <= MODULE_TYPE_INVALID ||
                virtualModuleType >= MODULE_TYPE_MAX) {
            logger.warning(new StringBuffer("Unknown virtual module type: ")
                    .append(virtualModuleType).toString());
        }
    }

    @Override
    public String toString() {
        // Any value outside 0 to 2 falls back to index 0, "Invalid", so the array is never indexed
        // out of bounds.
        if (virtualModuleType <= MODULE_TYPE_INVALID ||
                virtualModuleType >= MODULE_TYPE_MAX) {
            return moduleTypes[MODULE_TYPE_INVALID+1];
        } else {
            return moduleTypes[virtualModuleType + 1];
        }
    }
    
    public String toLocalizedString() {
        String text = this.toString();
        
        // Builds the bundle key from the runtime class name: "data.enums.VirtualModuleTypeEnum" is
        // cut after its last dot to "VirtualModuleTypeEnum", then "." and an index are appended.
        StringBuffer key = new StringBuffer(getClass().getName());
       
        int pos = key.lastIndexOf(".");
        // A name with no dot, or one ending in a dot, skips the lookup and returns the plain
        // label.
        if (pos > 0 && pos+1 < key.length()) {
            key.delete(0, pos+1);
            key.append('.');
            // The index is type + 1 as in toString, so MODULE_TYPE_WAN3 (1) gives key
            // "VirtualModuleTypeEnum.2"; a value failing this test gives
            // "VirtualModuleTypeEnum.0".
            if (virtualModuleType > MODULE_TYPE_INVALID &&
                    virtualModuleType <= MODULE_TYPE_MAX) {
                key.append(virtualModuleType+1);
            } else {
                key.append(0);
            }
            try {
                String retval = null;
                String skey = key.toString();
                if (skey.equals("ActiveStatusEnum.0")){//$NON-NLS-1$
                    // UTF-8 byte order mark as seen when read as ISO-8859-1
                    char[] prefix = {'\u00ef', '\u00bb', '\u00bf'};
                    skey = new StringBuffer().append(prefix).append(skey).toString();
                }
                
                // With transcoding on, the bundle text is turned back into ISO-8859-1 bytes and
                // decoded as UTF-8, recovering characters from a UTF-8 file read as Latin-1.
                if (SSAViewer.transcodeResourceStrings()) {
                    retval = new String(RESOURCE_BUNDLE.getString(skey).getBytes("ISO-8859-1"), "UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$

                } else {
                    retval = RESOURCE_BUNDLE.getString(skey);
                }
                return retval;
                
            } catch (UnsupportedEncodingException e) {
                // Falls back to the untranscoded lookup, using the key without any byte-order-mark
                // prefix.
                return RESOURCE_BUNDLE.getString(key.toString());
            } catch (MissingResourceException e) {

                // A missing key is logged only at FINE level, and the method then returns the
                // plain English label.
                logger.fine(new StringBuffer("Missing translation for ").append(key.toString()).toString());
            } catch (Exception e) {
                // Any other failure is logged and also ends with the plain label.
                logger.throwing(this.getClass().getName(),"toLocalizedString",e);
            }
        }
        return text;
    }
    
    /**
     * An overload, not an override of Object.equals, so equals(Object) and hash-based collections
     * still compare by identity; a null argument throws NullPointerException.
     */
    public boolean equals(VirtualModuleTypeEnum secondType) {
    	if (virtualModuleType == secondType.getVirtualModuleType()) {
    		return true;
    	} else {
    		return false;
    	}
    }
    
    /**
     * Compares the stored code with a raw constant, so equals(MODULE_TYPE_WAN3) is true only when
     * the type is 1.
     */
    public boolean equals(int secondType) {
    	if (virtualModuleType == secondType) {
    		return true;
    	} else {
    		return false;
    	}
    }
    

}
