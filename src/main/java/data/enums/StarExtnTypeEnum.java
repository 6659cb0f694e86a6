package data.enums;

import data.basictypes.Cardinal;

import java.io.Serializable;
import java.util.logging.Logger;

/**
 * Type of extension
 */
public class StarExtnTypeEnum implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * One logger is shared by all instances. It reports out-of-range types given to the setters.
     */
    public static transient Logger logger;
    static
    {
        logger = Logger.getLogger( StarExtnTypeEnum.class.getName() );
    }

    /**
     * Invalid or unknown type
     */
    public static final int UNKNWON_TYPE = 0;
    /**
     * Analogue phones
     */
    public final static int POTPHONES = 1;
    /**
     * Soft phones
     */
    public final static int DSPHONES = 2;
    /**
     * e.g. 46xx
     */
    public final static int DTPHONES = 3;

    /**
     * Maximum value of extension type
     */
    public static final int MAX_TYPE = 4;

    /**
     * Entry i names value i. MAX_TYPE has no entry because it is one past the last valid type.
     */
    private String[] extnTypes =
    {"Invalid",
     "POTPhones",
     "DSPhones",
     "DTPhones",
    };

    /**
     * Star extension type
     */
    protected Cardinal extnType;


    /**
     * Default constructor to make it
     * consistent with Cardinal.
     */
    public StarExtnTypeEnum(){

        // Zero is UNKNWON_TYPE, so a default-built object prints as "Invalid" and logs no warning.
        extnType = new Cardinal( 0L );

    } // StarExtnTypeEnum() {}

    /**
     * Constructor with new Cardinal object.
     * @param type Type to pass
     */
    public StarExtnTypeEnum(Cardinal type){

        // This goes through the setter, so an out-of-range value is logged here too.
        setExtnType( type );

    } // StarExtnTypeEnum(Cardinal type)



    /**
     * Gets type from enumerator
     * @return Cardinal Star extension type
     */
    public Cardinal getExtnType(){

        return extnType;

    } // getExtnType()


    /**
     * Gets a String for this parameter.
     * This is used when logging and in
     * debugger tooltips.
     * @return Parameter as a string
     */
    public String toString(){

        int value = extnType.getIntValue();

        // Only 1 to 3 index the array. For example, 0 or 4 both print "Invalid" instead of
        // indexing past the end.
        if (value <= UNKNWON_TYPE || value >= MAX_TYPE){

            return extnTypes[0];

        }
        else {

            return extnTypes[(value)];

        }

    } // toString()


    /**
     * Sets extension type
     * 
     * @param extnType Type to set
     */
    public void setExtnType(Cardinal extnType){

        // The value is stored even when it is out of range. The check below only logs a warning.
        this.extnType = extnType;

        if ( extnType.getIntValue() <= UNKNWON_TYPE ||
             extnType.getIntValue() >= MAX_TYPE ){

            logger.warning( "Unknown extension type: " + extnType.getIntValue() );

        }

    } // setExtnType()

    /**
     * Sets extension type
     * 
     * @param extnType Type to set
     */
    public void setExtnType(int extnType){

        // The int is wrapped in a new Cardinal, so later changes to the caller's variable have no
        // effect here.
        this.extnType = new Cardinal( extnType );

        if ( extnType <= UNKNWON_TYPE ||
             extnType >= MAX_TYPE ){

            logger.warning( "Unknown extension type: " + extnType );

        }

    } // setExtnType()

    /**
     * Checks if types are equal
     * @param secondType Second type to check against
     * @return True if types are the same
     */
    public boolean equals(int secondType){

        // This compares with a raw constant. For example, equals(DTPHONES) is true when the stored
        // value is 3.
        if ( extnType.getIntValue() == secondType )
            return true;
        else
            return false;

    } // equals( int secondType )

} // StarExtnTypeEnum
