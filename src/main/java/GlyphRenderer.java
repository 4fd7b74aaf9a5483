import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/** A single glyph of a vector font and its rendering. */
public class GlyphRenderer {

	/** Creates a glyph for the given font. */
	public GlyphRenderer(Contour f, int fontSize) {
		model = new BytecodeVm();
		font = f;
		selectionActive = false;
		selStart = new Vertex(0, 0);
		selEnd = new Vertex(0, 0);
	}


	/** Renders the glyph. */
	public final void paint(Graphics g, GlyphKey key, InputStateProbe stats) {
		g.setColor(Color.white);
		// Covers any realistic view size, so the whole area is cleared.
		g.fillRect(0, 0, 9999, 9999);
		if (key.isExtended())
			paintGrid(g, key);
		g.setColor(Color.black);

		if (key.isCondensed())
			Asserts.drawLine(g, new Vertex(0, 0), new Vertex(32768, 65535), 224, key.getMetrics());
		// Dropping the cached view forces ensureView to rebuild on every paint; later lookups in
		// this call find it current and skip the rebuild.
		invalidateView();
		ensureView(key);
		
		if (key.isInverted()) {
			overlay.drawHorizontal(g, key.getMetrics());
			overlay.drawVertical(g, key.getMetrics());
		}

		g.setColor(Color.black);
		OutlineList outlines = getOutlines(key);
		for (int i = 0; i < outlines.size(); i++) {
			outlines.get(i).paint(g, key, model.getPoints(), stats, i);
		}

		g.setColor(Color.red);
		if (isSelectionActive()) {
			Asserts.drawLine(g, selStart, selEnd, 384, key.getMetrics());
		}
	}
	private final void paintGrid(Graphics g, GlyphKey key) {
		int c1 = 64, c2 = 64;
		// Horizontal coordinates span 0 to 32767 and vertical ones 0 to 65535. With an hBase of 8,
		// lines fall every 4095 units. Both bases must be nonzero and no larger than the span, or
		// the step is zero and the loop never ends.
		int w = 32767 / key.getMetrics().getHBase();
		int h = 65535 / key.getMetrics().getVBase();
		g.setColor(Color.lightGray);
		for (int x = 0; x <= 32767; x += w)
			Asserts.drawLine(g, new Vertex(x, 0), new Vertex(x, 65535), c2, key.getMetrics());
		for (int y = 0; y <= 65535; y += h)
			Asserts.drawLine(g, new Vertex(0, y), new Vertex(32767, y), c1, key.getMetrics());
	}
	
	/** Finishes editing updates. */
	public final void finishEdit() {
		model.setVerbose(true);
	}
	public final void invalidateView() {
		lastView = null;
	}
	public final void refresh(GlyphKey key) {
		// The point and outline lists are reset and the overlay dropped before the model runs, so
		// metrics, layout and checks all see fresh output. Verbose mode from finishEdit lasts for one
		// refresh only, and the overlay is rebuilt last from the finished state.
		model.initLists();
		overlay = null;
		model.run(false);
		updateMetrics(key);
		updateLayout(key);
		updateChecks(key);
		model.setVerbose(false);
		getOverlay();
	}
	private final void updateChecks(GlyphKey key) {
		Holder holder = new Holder(getOutlines(key), getPoints(key));
		holder.getValue();
		GlyphHinter.hintGlyph(this, key);
	}

	private final void updateLayout(GlyphKey key) {
		Asserts.computeLayout(this, key);
	}

	/** Computes metrics for the view glyph. */
	private final void updateMetrics(GlyphKey key) {
		Asserts.computeMetrics(this, key);
	}

	public final void translateBy(int x, int y, GlyphKey key) {
		OutlineTranslator translator = new OutlineTranslator(0);
		getOutlines(key).applyTo(translator, new Point(x, y));
	}
	public final void mirrorStretchY(int from, int to, int target, GlyphKey key) {
		VertexList tr = getPoints(key);
		tr.mirrorStretchY(from, to, target);
	}
	public final void stretchY(int from, int to, int target, GlyphKey key) {
		VertexList tr = getPoints(key);
		tr.stretchY(from, to, target);
	}
	public final void stretchX(int from, int to, int target, GlyphKey key) {
		VertexList tr = getPoints(key);
		tr.stretchX(from, to, target);
	}
	public final void mirrorStretchX(int from, int to, int target, GlyphKey key) {
		VertexList tr = getPoints(key);
		tr.mirrorStretchX(from, to, target);
	}

	// Returns the overlay, creating it when missing
	public final EdgeMap getOverlay() {
		// The overlay is created lazily and dropped on each refresh.
		return overlay == null ? createOverlay() : overlay;
	}
	public final EdgeMap createOverlay() {
		overlay = new EdgeMap(this);
		return overlay;
	}

	public final int getPointCount(GlyphKey key) {return getPoints(key).size();}
	public final int getMaxY(GlyphKey key) {return getPoints(key).getMaxY();}
	public final int getMaxX(GlyphKey key) {return getPoints(key).getMaxX();}
	public final int getMinY(GlyphKey key) {return getPoints(key).getMinY();}

	/** Finds the outlines for the editable glyph. */
	public final OutlineList getOutlines(GlyphKey key) {
		ensureView(key);
		return model.getOutlines();
	}

	/** Finds the points of the editable glyph. */
	public final VertexList getPoints(GlyphKey key) {
		ensureView(key);
		return model.getPoints();
	}

	/** Rebuilds the glyph when the view has changed. */
	public final void ensureView(GlyphKey key) {
		// A null lastView never equals the key, so invalidateView forces a rebuild here.
		if (!key.equals(lastView)) {
			try {
				// A clone is kept, so later changes to the caller's key are seen as a new view.
				lastView = (GlyphKey)key.clone();
			}
			catch (CloneNotSupportedException e) {
				// If cloning fails, the old view stays recorded but the glyph is still rebuilt.
				Asserts.handleError(e);
			}
			refresh(key);
		}
	}

	// Accessors
	public final BytecodeVm getModel() {return model;}
	public final void setModel(BytecodeVm m) {model = m;}
	public final boolean isSelectionActive() {return selectionActive;}
	public final Contour getFont() {return font;}

	public Vertex selStart, selEnd;// Contains selection points
	public boolean selectionActive;// If selection is being made
	public GlyphKey lastView;// The view the glyph was last built for
	public EdgeMap overlay;
	public Contour font;// The font this glyph is for
	public BytecodeVm model;// The model for points
}
