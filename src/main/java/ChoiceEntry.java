/**
 * Pairs an integer value with its shown label; OptionChoice looks values up by label.
 */
public class ChoiceEntry {

    public int value;
    public String label;

    public ChoiceEntry(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public final int getValue() {
        return value;
    }

    public final String getLabel() {
        return label;
    }
}
