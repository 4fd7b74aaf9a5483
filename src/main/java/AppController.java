/*
 * Shows a line of sample text rendered by the engine's own vector font, below a grid of six
 * controls that change the text, glyph width, slant, pen width and pen shape. Each choice change
 * reaches itemStateChanged, which finds the source Choice by identity and passes its selection to
 * the matching Command. Each command is built with this panel and works on the shared public
 * state: glyphKey, font, layout and the text field. Both paint and drawLine read that state afresh
 * every time, so a changed key shows once refresh replaces the layout and repaints.
 */
import java.awt.BorderLayout;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The demo's panel: a row of controls above the current text, which paint draws in the vector
 * font. Each control runs its command, which sets the key and refreshes.
 */
public class AppController extends Panel implements ItemListener, ActionListener {

  /**
   * Passed to GlyphKey.create as the glyph key's first argument.
   */
  public static final int SIZE = 36;
  /**
   * Pixels of inset: the gap below the controls, the left start of every line, and both sides when
   * paint works out the wrap width.
   */
  public static final int MARGIN = 8;

  /**
   * Read afresh by every paint and every new pen, so changes the commands make to it take effect
   * at the next refresh.
   */
  public GlyphKey glyphKey = GlyphKey.create(SIZE, 4, 4, new LinePen(0), true);
  public Contour font = FontLoader.loadFont("sans");
  /**
   * Replaced as a whole by refresh, so no glyph rendered under an earlier key is reused.
   */
  public TextLayout layout = new TextLayout(this);

  public Command textCommand = new StringInputCommand(this);
  public Command enterCommand = new RepaintOnEvent(this);
  public Command widthCommand = new IntOptionListenerA(this);
  public Command slantCommand = new IntOptionListenerB(this);
  public Command penWidthCommand = new IntegerInputCommand(this);
  public Command penShapeCommand = new ModelUpdater(this);

  /**
   * Field initializers run in declaration order, so texts has to exist before field reads its
   * selected label as the starting text.
   */
  public OptionChoice texts = new OptionChoice(textCommand, this, 0);
  public TextField field = new TextField(texts.getSelectedLabel(), 16);
  public OptionChoice widths = new OptionChoice(widthCommand, this);
  /**
   * The tests select label "5" here and expect a base offset of 5 * 16 * 256 = 20480.
   */
  public OptionChoice slants = new OptionChoice(slantCommand, this, 0, 9);
  /**
   * The tests select label "9" here and expect a pen width of 9 * 256 = 2304.
   */
  public OptionChoice penWidths = new OptionChoice(penWidthCommand, this, 0, 9, 0);
  public ShapeChoice penShapes = new ShapeChoice(penShapeCommand, this);
  /**
   * Two rows of three cells, one cell for each of the six components added in the constructor.
   */
  public Panel controls = new Panel(new GridLayout(2, 3));

  public AppController() {
    setLayout(new BorderLayout());
    // Redraws after each released key, while Enter reaches actionPerformed through the action
    // listener.
    field.addKeyListener(new KeyReleaseRepainter(this));
    field.addActionListener(this);
    controls.add(texts.getChoice());
    controls.add(field);
    controls.add(widths.getChoice());
    controls.add(slants.getChoice());
    controls.add(penWidths.getChoice());
    controls.add(penShapes.getChoice());
    // Placed at the top, which is why paint starts the text at the bottom edge of the controls
    // plus MARGIN.
    add(controls, "North");
  }

  public final void itemStateChanged(ItemEvent e) {
    Object source = e.getSource();
    // Events from any other source match no branch and are ignored.
    if (source == texts.getChoice()) {
      textCommand.execute(texts.getSelectedLabel());
    } else if (source == widths.getChoice()) {
      // Widths passes its selected value, while slants and pen widths pass their scaled value.
      widthCommand.execute(String.valueOf(widths.getSelectedValue()));
    } else if (source == slants.getChoice()) {
      slantCommand.execute(String.valueOf(slants.getSelectedScaled()));
    } else if (source == penWidths.getChoice()) {
      penWidthCommand.execute(String.valueOf(penWidths.getSelectedScaled()));
    } else if (source == penShapes.getChoice()) {
      // The new pen keeps the current width, so changing the shape never resets the width set
      // earlier.
      int width = glyphKey.getPen().getWidth();
      // The index order must match penShapes: the tests expect "Square" to give an OutlinePen and
      // "Uneven" a HatchPen.
      Pen[] pens = {new LinePen(width), new OutlinePen(width), new HatchPen(width)};
      penShapeCommand.execute(pens[penShapes.getSelectedValue()]);
    }
  }

  /** Enter in the text field. */
  public final void actionPerformed(ActionEvent e) {
    enterCommand.execute(e);
  }

  public final void setText(String text) {
    field.setText(text);
  }

  /** Drops the rendered glyphs, so the text is drawn anew with the key as it now is. */
  public final void refresh() {
    layout = new TextLayout(this);
    repaint();
  }

  /**
   * Draws the text field's text below the controls, wrapped at spaces to the panel's width.
   */
  public void paint(Graphics g) {
    // One line's height is ascent plus descent plus leading from the engine's own metrics.
    FontMetrics metrics = layout.getFontMetrics(font, glyphKey);
    int lineHeight = metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
    int top = controls.getBounds().height + MARGIN;
    String text = field.getText();
    // Text that still remains once top passes the panel's bottom edge is not drawn.
    while (text.length() > 0 && top < getSize().height) {
      // n is how many leading characters fit in the width left after both margins.
      int n = layout.fitPrefixLength(font, glyphKey, text, getSize().width - 2 * MARGIN);
      // A cut that falls inside a word moves back to the last space; a cut that lands on a space
      // is kept. For "jumps over" with 8 characters fitting, 'e' sits at index 8, so n becomes 5.
      if (n < text.length() && text.charAt(n) != ' ') {
        n = TextLayout.lastSpaceBefore(text, n);
      }
      // Taking at least one character makes the loop advance even when the first glyph is wider
      // than the line.
      n = Math.max(n, 1);
      drawLine(g, text.substring(0, n), top);
      // Trimming drops the space at the break, so the next line starts at a word. In the example,
      // " over" becomes "over".
      text = text.substring(n).trim();
      top += lineHeight;
    }
  }

  /** Advances as GlyphFontMetrics.charsWidth measures, from a '|' at the margin. */
  private final void drawLine(Graphics g, String line, int top) {
    int x = MARGIN;
    // The first glyph is spaced against a bar, so every line starts the same distance from the
    // margin.
    char last = '|';
    for (int i = 0; i < line.length(); i++) {
      char c = line.charAt(i);
      // x moves forward before each glyph is drawn, so the first glyph sits at MARGIN plus its
      // spacing from '|'.
      x += layout.pairSpacing(last, font, glyphKey, c, font, glyphKey) + (glyphKey.getMetrics().getVBase() >> 3);
      GlyphInfo glyph = layout.getGlyph(c, font, glyphKey);
      // Adding the glyph's offset to top places each image at its own height on the shared line.
      g.drawImage(glyph.getAltRaster().getImage(), x, top + glyph.getOffset(), this);
      last = c;
    }
  }
}
