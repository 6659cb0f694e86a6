/*
 * Lists hardware module types as codes 0 to 47 and gives each a label held at the same position in
 * a private array, so code 13 (WAN3) reads as "WAN3". SSIEnum keeps the value and relies on the
 * two overridden hooks: getLastValue supplies the upper bound (IP500L, 47) and
 * getStringRepresentations supplies the label table. A new module type needs a constant after
 * IP500L, its label appended at that index, and getLastValue moved to it.
 */
package data.enums;

import data.basictypes.Cardinal;

/**
 * ModuleType enum.
*/
public class ModuleTypeEnum extends SSIEnum
{
   /**
    * Fixed serialization version; leave it as is unless the serialized fields change.
    */
   private static final long serialVersionUID = 1L;
   /**
    * Codes start at 0 ("Invalid") and rise by one with no gaps; the label lookup by index relies
    * on this.
    */
   public static final int TYPE_INVALID = 0;
   public static final int DS30V1 = 1;
   public static final int DS30V2 = 2;
   public static final int DS16V1 = 3;
   public static final int DS16V2 = 4;
   public static final int DT30 = 5;
   public static final int DT16 = 6;
   public static final int PHONE30V1 = 7;
   public static final int PHONE16V1 = 8;
   public static final int PHONE8V1 = 9;
   public static final int ATM16 = 10;
   /**
    * Code 11 reads as "So8", the label at index 11, not as the constant's spelling.
    */
   public static final int S08 = 11;
   public static final int IP412 = 12;
   public static final int WAN3 = 13;
   public static final int IP406V1 = 14;
   public static final int IP403DS = 15;
   public static final int IP403DT = 16;
   public static final int SoE2T4A = 17; // Small Office Edition
   public static final int SoE4T8A = 18; // Small Office Edition
   public static final int SoE4T4A8DT3VCM = 19;
   public static final int SoE4T4A8DS3VCM = 20;
   public static final int SoE4T4A8DT16VCM = 21;
   public static final int SoE4T4A8DS16VCM = 22;
   public static final int IP406V2DS = 23;
   public static final int IP406V2DT = 24;
   public static final int IP406V2DS16M = 25;
   public static final int IP406V2DT16M = 26;
   public static final int SAMBA = 27; // Branch Office Edition.
   public static final int NAPHONE30 = 28;
   public static final int NAPHONE16 = 29;
   /**
    * Code 30 reads as "NAPhone8", the label at index 30; the shown text comes only from the array.
    */
   public static final int NAPHONE6 = 30;
   public static final int PHONE30V2 = 31;
   public static final int PHONE16V2 = 32;
   public static final int PHONE8V2 = 33;
   public static final int SAMBAV2 = 34; // Branch Office Edition V2.
   public static final int ISADemoPC = 35;
   public static final int ISALinuxPC = 36;
   public static final int ISAHPProCurve = 37;
   /**
    * Labels for codes 38 to 41 drop the underscores, so DS16B_RJ45 reads as "DS16BRJ45".
    */
   public static final int DS16B_RJ45 = 38;
   public static final int DS30B_RJ45 = 39;
   public static final int DS16A_RJ21 = 40;
   public static final int DS30A_RJ21 = 41;
   public static final int B5800 = 42;
   public static final int B5800L = 43;

   public static final int IPOUCM = 44;

   public static final int DS16B_RJ45_TCM = 45;
   public static final int DS30B_RJ45_TCM = 46;

   /**
    * Last code; "IP500L" is the final array entry at index 47, and getLastValue returns this
    * constant, so the bound and the table stay in step.
    */
   public static final int IP500L = 47;
   /**
    * String representation of module type.
    */
   private static final String[] stringRepresentation =
   {
      "Invalid",
      "DS30V1",
      "DS30V2",
      "DS16V1",
      "DS16V2",
      "DT30",
      "DT16",
      "Phone30V1",
      "Phone16V1",
      "Phone8V1",
      "ATM16",
      "So8",
      "IP412",
      "WAN3",
      "IP406V1",
      "IP403DS",
      "IP403DT",
      "SoE2T4A",
      "SoE4T8A",
      "SoE4T4A8DT3VCM",
      "SoE4T4A8DS3VCM",
      "SoE4T4A8DT16VCM",
      "SoE4T4A8DS16VCM",
      "IP406V2DS",
      "IP406V2DT",
      "IP406V2DS16M",
      "IP406V2DT16M",
      "Samba",
      "NAPhone30",
      "NAPhone16",
      "NAPhone8",
      "Phone30V2",
      "Phone16V2",
      "Phone8V2",
      "SambaV2",
      "ISADemoPC",
      "ISALinuxPC",
      "ISAHPProCurve",
      "DS16BRJ45",
      "DS30BRJ45",
      "DS16ARJ21",
      "DS30ARJ21",
      "B5800",
      "B5800L",
      "IPOUCM",
      "DS16BRJ45TCM",
      "DS30BRJ45TCM",
      "IP500L"
   };

   public ModuleTypeEnum() {
   }

   /**
    * @param value to set the enum to.
    */
   public ModuleTypeEnum(Cardinal value) {
      super(value);
   }

   /**
    * Get the last value allowed by the enum class.
    *
    * @return last value
    */
   protected int getLastValue()
   {
      return IP500L;
   }

   /**
    * Gets the string representation values.
    *
    * @return The string representation values.
    */
   protected String[] getStringRepresentations()
   {
      // Returns the single static table itself, so a write into it changes labels for every
      // instance.
      return stringRepresentation;
   }
}
