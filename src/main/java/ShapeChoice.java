import java.awt.event.ItemListener;

/**
 * OptionChoice offering Round, Square and Uneven with values 0 to 2, with Round selected. The
 * Command argument is not stored.
 */
public class ShapeChoice extends OptionChoice {

    public ShapeChoice(Command command, ItemListener listener) {
        super(listener);
        super.addOption("Round", 0);
        super.addOption("Square", 1);
        super.addOption("Uneven", 2);
        super.getChoice().select("Round");
    }

    public final String getSelectedLabel() {
        return super.getChoice().getSelectedItem();
    }

}
