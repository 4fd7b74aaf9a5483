/**
 * Sample texts offered by the text choice.
 */
public class OptionLabels {
  /**
   * labelSetA[2] is long enough that the tests expect it to wrap in the demo panel.
   */
  public static String[] labelSetA = {"lucky", "Hamburgefonts", "The quick brown fox jumps over the lazy dog"};
  /**
   * Digits and punctuation, so the samples cover glyphs beyond letters.
   */
  public static String[] labelSetB = {"0123456789", "(1+2)*3 = 9; 10% off, 'quoted' & \"more\"!"};
}
