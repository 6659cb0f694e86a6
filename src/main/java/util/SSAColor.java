package util;

import java.awt.Color;

/**
 * <b>Title</b>: SSAColor
 * <b>Description</b>: Color constants used by the application.
 *
 */
public final class SSAColor
{
  /**
   *WHITE is a static constant for the color white
   */
  public static final Color WHITE = new Color(255, 255, 255);

  /**
   *BLACK is a static constant for the color black
   */
  public static final Color BLACK = new Color(0, 0, 0);

  /**
   *RED is a static constant for the color red
   */
  public static final Color RED = new Color(255, 0, 0);

  /**
   *LIGHT_BLUE is a static constant for the color light blue
   */
  public static final Color LIGHT_BLUE = new Color(71, 153, 182);

  /**
   *HIGHLIGHT_LIGHT_BLUE is a static constant for the light shade of blue used to define the light blue
   * color bevel highlight
   */
  public static final Color HIGHLIGHT_LIGHT_BLUE = new Color(99, 212, 254);

  /**
   *SHADOW_LIGHT_BLUE is a static constant for the dark shade of blue used to define the light blue
   * color bevel shadow
   */
  public static final Color SHADOW_LIGHT_BLUE = new Color(50, 105, 128);

  /**
   *DARK_BLUE is a static constant for the color dark blue
   */
  public static final Color DARK_BLUE = new Color(51, 86, 135);

  /**
   *HIGHLIGHT_DARK_BLUE is a static constant for the light shade of blue used to define the dark blue
   * color bevel highlight
   */
  public static final Color HIGHLIGHT_DARK_BLUE = new Color(83, 177, 250);

  /**
   *SHADOW_DARK_BLUE is a static constant for the dark shade of blue used to define the dark blue
   * color bevel shadow
   */
  public static final Color SHADOW_DARK_BLUE = new Color(24, 47, 73);

  /**
   *GOLD is a static constant for the color light gold
   */
  public static final Color GOLD = new Color(214, 206, 73);

  /**
   *HIGHLIGHT_GOLD is a static constant for the light shade of yellow used to define the gold
   * color bevel highlight
   */
  public static final Color HIGHLIGHT_GOLD = new Color(253, 243, 86);

  /**
   *SHADOW_GOLD is a static constant for the dark shade of yellow used to define the light gold
   * color bevel shadow
   */
  public static final Color SHADOW_GOLD = new Color(154, 144, 49);

  /**
   *COOL_GRAY is a static constant for the color cool gray
   */
  public static final Color COOL_GRAY = new Color(216, 216, 216);

  /**
   *HIGHLIGHT_COOL_GRAY is a static constant for the light shade of gray used to define the cool gray
   * color bevel highlight
   */
  public static final Color HIGHLIGHT_COOL_GRAY = new Color(255, 255, 255);

  /**
   *SHADOW_COOL_GRAY is a static constant for the dark shade of gray used to define the cool gray
   * color bevel shadow
   */
  public static final Color SHADOW_COOL_GRAY = new Color(138, 138, 138);
}
