import java.awt.Choice;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Wraps an AWT Choice with a parallel Vector of ChoiceEntry records, so each visible label maps to
 * an integer value. Every constructor except the one taking only a listener fills a fixed option
 * set and selects a default. None of them stores the Command argument. The selected value is found
 * by scanning the entries for the selected label.
 */
public class OptionChoice {

    public Vector entries;
    public Choice choice;

    public OptionChoice(ItemListener listener) {
        this.choice = new Choice();
        choice.addItemListener(listener);
        // Entries are appended in the same order as the Choice items, so the two stay parallel.
        entries = new Vector();
    }

    public OptionChoice(Command command, ItemListener listener) {
        this(listener);
        // Each value is the label times 1024. For example, 0.8125 × 1024 = 768 + 64 = 832, and 1.0
        // gives 1024, which is selected at the end.
        addOption("0.3", 384);
        addOption("0.4", 448);
        addOption("0.5", 512);
        addOption("0.55", 448 + 128);
        addOption("0.6", 512 + 128);
        addOption("0.65", 576 + 128);
        addOption("0.75", 768);
        addOption("0.8125", 768 + 64);
        addOption("0.875", 768 + 128);
        addOption("0.9375", 768 + 192);
        addOption("1.0", 1024);
        addOption("1.0625", 1024 + 64);
        addOption("1.125", 1024 + 128);
        addOption("1.1875", 1024 + 192);
        addOption("1.25", 1280);
        addOption("1.3125", 1280 + 64);
        addOption("1.375", 1280 + 128);
        addOption("1.4375", 1280 + 192);
        addOption("1.5", 1536);
        addOption("1.625", 1536 + (128));
        addOption("1.75", 1536 + (128 * 2));
        addOption("1.875", 1536 + (128 * 3));
        addOption("2.0", 2048);

        choice.select("1.0");
    }

    public OptionChoice(Command command, ItemListener listener, int type) {
        this(listener);
        // Both label sets are numbered from 0. An entry from labelSetB therefore shares its value
        // with the labelSetA entry at the same position.
        for (int a = 0; a < OptionLabels.labelSetA.length; a++) {
            addOption(OptionLabels.labelSetA[a], a);
        }
        for (int a = 0; a < OptionLabels.labelSetB.length; a++) {
            addOption(OptionLabels.labelSetB[a], a);
        }
        choice.select("lucky");
    }

    public final void addOption(String label, int value) {
        choice.addItem(label);
        entries.addElement(new ChoiceEntry(value, label));
    }

    /**
     * Scans the entries in insertion order and returns the value of the first one whose label is
     * == to the given one. Returns -99 when none matches.
     */
    public final int valueOfLabel(String label) {
        Enumeration ee = entries.elements();
        while (ee.hasMoreElements()) {
            ChoiceEntry ce = (ChoiceEntry) ee.nextElement();
            if (ce.getLabel() == label) {
                return ce.getValue();
            }
        }
        return -99;
    }

    public final Choice getChoice() {
        return choice;
    }

    public final int getSelectedIndex() {
        return valueOfLabel(getChoice().getSelectedItem());
    }

    public String getSelectedLabel() {
        return getChoice().getSelectedItem();
    }

    public final int getSelectedValue() {
        return valueOfLabel(getChoice().getSelectedItem());
    }

    public OptionChoice(Command command, ItemListener listener, int min, int max) {
        this(listener);
        addOption("0", 0);
        // Values step by 0x10 per digit, so label 3 maps to 0x30 = 48.
        addOption("1", 0x10);
        addOption("2", 0x20);
        addOption("3", 0x30);
        addOption("4", 0x40);
        addOption("5", 0x50);
        addOption("6", 0x60);
        addOption("7", 0x70);
        addOption("8", 0x80);
        addOption("9", 0x90);

        choice.select("0");
    }

    /**
     * Multiplies the selected value by 256. With the 0x10-step set, label 3 gives 48 × 256 =
     * 12288.
     */
    public final int getSelectedScaled() {
        return valueOfLabel(getChoice().getSelectedItem()) * 256;
    }

    public OptionChoice(Command command, ItemListener listener, int min, int max, int mode) {
        this(listener);
        // Here each value equals its digit, so getSelectedScaled returns digit × 256; for example,
        // 9 gives 2304.
        addOption("0", 0);
        addOption("1", 0x01);
        addOption("2", 0x02);
        addOption("3", 0x03);
        addOption("4", 0x04);
        addOption("5", 0x05);
        addOption("6", 0x06);
        addOption("7", 0x07);
        addOption("8", 0x08);
        addOption("9", 0x09);

        choice.select("0");
    }
}
