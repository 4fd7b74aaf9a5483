/**
 * Default execute casts its argument to Outline and invalidates it.
 */
public class Command {
  public Command() {
  }

  public void execute(Object arg) {
    Outline outline = (Outline)arg;
    outline.invalidate();
  }

  public Command(int value) {
    this();
  }
}
