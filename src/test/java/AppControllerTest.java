/*
 * Opens the real demo window once for the whole class through Run.main, then drives the shared
 * AppController through its own AWT components. Before each test every control is set back to its
 * default label, because all tests share the one panel and its glyph key. Each test paints the
 * panel into an offscreen white image on the event thread. It then checks the box and count of
 * dark pixels, or the key values the commands leave behind.
 */
import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The demo window as Run.main opens it, its controls driven through their AWT components. */
public class AppControllerTest {
  static Frame frame;
  static AppController app;

  @BeforeClass
  public static void open() {
    Run.main(new String[0]);
    for (Frame f : Frame.getFrames()) {
      // If no showing frame has this title, frame stays null and the first test fails on it.
      if ("FE".equals(f.getTitle()) && f.isShowing()) {
        frame = f;
      }
    }
    app = ((DemoApplet) AppletFrame.applet).panel;
  }

  @AfterClass
  public static void close() {
    frame.dispose();
  }

  @Before
  public void defaults() {
    // Restores every setting a test may have changed, since state persists between tests.
    choose(app.texts, "lucky");
    choose(app.widths, "1.0");
    choose(app.slants, "0");
    choose(app.penWidths, "0");
    choose(app.penShapes, "Round");
  }

  /** Glyph programs share static state, so everything runs on the event thread, as in the window. */
  static void onEventThread(Runnable r) {
    try {
      EventQueue.invokeAndWait(r);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  static void choose(OptionChoice option, String label) {
    onEventThread(() -> {
      // Choice.select fires no ItemEvent, so the event is dispatched by hand, reaching the panel's
      // itemStateChanged just as a user's choice would.
      option.getChoice().select(label);
      option.getChoice().dispatchEvent(new ItemEvent(option.getChoice(), ItemEvent.ITEM_STATE_CHANGED, label, ItemEvent.SELECTED));
    });
  }

  static BufferedImage paint() {
    // The panel must already be laid out, or its size gives an empty image. The white fill makes
    // every dark pixel ink.
    BufferedImage image = new BufferedImage(app.getSize().width, app.getSize().height, BufferedImage.TYPE_INT_RGB);
    java.awt.Graphics g = image.getGraphics();
    g.setColor(java.awt.Color.white);
    g.fillRect(0, 0, image.getWidth(), image.getHeight());
    // invokeAndWait returns only after paint has finished, so the image is complete when returned.
    onEventThread(() -> app.paint(g));
    return image;
  }

  /** Left, top, right, bottom of the dark pixels, and their count. */
  static int[] ink(BufferedImage image) {
    // The box starts inverted and the count at zero, so an image with no ink leaves it that way.
    int[] r = {Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1, 0};
    for (int y = 0; y < image.getHeight(); y++) {
      for (int x = 0; x < image.getWidth(); x++) {
        // The text is black on white, so the blue channel alone tells dark from light.
        if ((image.getRGB(x, y) & 255) < 128) {
          r[0] = Math.min(r[0], x);
          r[1] = Math.min(r[1], y);
          r[2] = Math.max(r[2], x);
          r[3] = Math.max(r[3], y);
          r[4]++;
        }
      }
    }
    return r;
  }

  @Test
  public void runMainOpensTheWindowThatExitsOnClose() {
    assertNotNull(frame);
    assertEquals(500, frame.getSize().width);
    assertEquals(500, frame.getSize().height);
    // The first listener registered on the frame has to be the one that exits.
    assertTrue(frame.getWindowListeners()[0] instanceof ExitWindowListener);
    assertTrue(app.isShowing());
  }

  @Test
  public void runAsAppletNestsTheDemo() {
    Run run = new Run();
    // init runs on the event thread as well; the applet then holds the demo as its first
    // component.
    onEventThread(run::init);
    assertTrue(((DemoApplet) run.getComponent(0)).panel instanceof AppController);
  }

  @Test
  public void showsLuckyInTheFontBelowTheControls() {
    assertEquals("lucky", app.field.getText());
    int[] ink = ink(paint());
    assertTrue(ink[4] > 200);
    assertTrue(ink[1] > app.controls.getBounds().height);
    // "lucky" at the default size spans between 60 and 150 pixels of ink.
    assertTrue(ink[2] - ink[0] > 60 && ink[2] - ink[0] < 150);
  }

  @Test
  public void longSampleWrapsInsideThePanel() {
    choose(app.texts, OptionLabels.labelSetA[2]);
    assertEquals(OptionLabels.labelSetA[2], app.field.getText());
    int[] ink = ink(paint());
    java.awt.FontMetrics fm = app.layout.getFontMetrics(app.font, app.glyphKey);
    // Ink taller than two ascents shows the sample was split over more than one line.
    assertTrue(ink[3] - ink[1] > 2 * fm.getAscent());
    assertTrue(ink[2] < app.getSize().width - AppController.MARGIN);
  }

  @Test
  public void typingShowsTheTypedTextAndPrintsKeys() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream old = ConsolePrinter.out;
    // ConsolePrinter.out is swapped so the key listener's line can be captured, and the finally
    // block restores it even if dispatch throws.
    ConsolePrinter.out = new PrintStream(out, true);
    try {
      onEventThread(() -> {
        app.field.setText("l");
        app.field.dispatchEvent(new KeyEvent(app.field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_L, 'l'));
      });
    } finally {
      ConsolePrinter.out = old;
    }
    assertEquals("Key:l", out.toString().trim());
    int[] ink = ink(paint());
    // A single 'l' leaves less than 10 pixels of ink width.
    assertTrue(ink[2] - ink[0] < 10);
  }

  @Test
  public void widthNarrowsTheText() {
    int wide = ink(paint())[2];
    choose(app.widths, "0.5");
    // 512 is half of the 1024 that stands for width 1.0.
    assertEquals(512, app.glyphKey.getScale());
    int[] ink = ink(paint());
    // Both widths are measured from the narrowed text's left edge, and narrowing has to remove
    // over a quarter of the span.
    assertTrue(ink[2] - ink[0] < (wide - ink[0]) * 3 / 4);
  }

  @Test
  public void slantLeansTheText() {
    int[] upright = ink(paint());
    choose(app.slants, "5");
    assertEquals(5 * 16 * 256, app.glyphKey.getBaseOffset());
    int[] slanted = ink(paint());
    assertTrue(slanted[2] > upright[2] + 10);
  }

  @Test
  public void penWidthAndShapeStrokeTheOutlines() {
    int[] plain = ink(paint());
    choose(app.penWidths, "9");
    assertEquals(9 * 256, app.glyphKey.getPen().getWidth());
    BufferedImage round = paint();
    // A 9-unit round pen adds more than 10% ink over the zero-width pen.
    assertTrue(ink(round)[4] > plain[4] * 11 / 10);
    choose(app.penShapes, "Square");
    assertTrue(app.glyphKey.getPen() instanceof OutlinePen);
    assertEquals(9 * 256, app.glyphKey.getPen().getWidth());
    int square = ink(paint())[4];
    choose(app.penShapes, "Uneven");
    assertTrue(app.glyphKey.getPen() instanceof HatchPen);
    int uneven = ink(paint())[4];
    // At the same width the square nib inks more than the round one, and the slanted nib less than
    // the square.
    assertTrue(square > ink(round)[4] && uneven < square);
  }

  @Test
  public void enterRedrawsFromTheFont() {
    TextLayout before = app.layout;
    onEventThread(() -> app.field.dispatchEvent(new ActionEvent(app.field, ActionEvent.ACTION_PERFORMED, "lucky")));
    // Enter has to replace the layout object, not just repaint with the old one.
    assertNotSame(before, app.layout);
    assertTrue(ink(paint())[4] > 200);
  }
}
