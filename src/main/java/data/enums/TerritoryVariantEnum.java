package data.enums;

import data.basictypes.Cardinal;

import java.io.Serializable;
import java.util.logging.Logger;

/**
 * Variant of territory for a line.
 * 
 */
public class TerritoryVariantEnum implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * One logger is shared by all instances. It reports out-of-range variants given to the
     * setters.
     */
    public static transient Logger logger;

    static
    {
        logger = Logger.getLogger( TerritoryVariantEnum.class.getName() );
    }

    /**
     * Invalid or unknown type
     */
    public static final int UNKNWON = 0;

    /**
     * Rest of World
     */
    public final static int ROW = 1;

    /**
     * Code for US territory
     */
    public final static int US = 2;

    /**
     * Maximum value for enumeration. This is needed for the logger.
     */
    public static final int MAX = 3;

    /**
     * Entry i names value i. MAX has no entry because it is one past US.
     */
    private String[] territoryVariants =
    {"Invalid",
     "ROW",
     "US",
    };

    
    /**
     * This holds a raw value. Values outside 1 to 2 are kept but print as "Invalid".
     */
    protected Cardinal territoryVariant;


    /**
     * Default constructor to make it
     * consistent with Cardinal.
     */
    public TerritoryVariantEnum(){

        // Zero is UNKNWON, so a default-built object prints as "Invalid" and logs no warning.
        territoryVariant = new Cardinal( 0L );

    } // TerritoryVariantEnum()


    /**
     * Constructor with new Cardinal object.
     * @param variant Variant to set
     */
    public TerritoryVariantEnum(Cardinal variant){

        // The value is assigned directly, so unlike the setters no warning is logged for an
        // out-of-range value.
        territoryVariant = variant;

    } // TerritoryVariantEnum(Cardinal variant)


    /**
     * Gets territory variant from enumerator
     * @return Cardinal territory
     */
    public Cardinal getTerritoryVariant(){

        return territoryVariant;

    } // getTerritoryVairant()

    /**
     * Sets territory variant
     * 
     * @param territoryVariant Territory to set
     */
    public void setTerritoryVariant(Cardinal territoryVariant){

        // The value is stored even when it is out of range. The check only logs a warning.
        this.territoryVariant = territoryVariant;

        if ( territoryVariant.getIntValue() <= UNKNWON ||
             territoryVariant.getIntValue() >= MAX ){

            logger.warning( "Unknown territory variant: " + territoryVariant.getIntValue() );

        }

    } // setTerritoryVariant()


    /**
     * Sets territory variant
     * 
     * @param territoryVariant Territory to set
     */
    public void setTerritoryVariant(int territoryVariant){

        // The int is wrapped in a new Cardinal. The check below uses the int itself.
        this.territoryVariant = new Cardinal( territoryVariant );

        if ( territoryVariant <= UNKNWON ||
             territoryVariant >= MAX ){

            logger.warning( "Unknown territory variant: " + territoryVariant );

        }

    } // setTerritoryVariant()


    /**
     * Gets a String for this parameter.
     * This is used when logging and in
     * debugger tooltips.
     * @return Parameter as a string
     */
    public String toString(){

        int value = territoryVariant.getIntValue();

        // Only ROW (1) and US (2) index the array. For example, 0 or 3 give "Invalid" instead of
        // reading past the end.
        if (value <= UNKNWON || value >= MAX){

            return territoryVariants[0];

        }
        else {

            return territoryVariants[(value)];

        }

    } // toString()


} // TerritoryVariantEnum
