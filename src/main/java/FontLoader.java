/** Loads a font. */
public class FontLoader {

	/** Loads a font from a given resource. */
	public static Contour loadFont(String resourceName) {
		byte bytecode[] = Asserts.readResource("font.zip", "fonts/", resourceName);
		return loadFont(bytecode, resourceName);
	}
	
	/** Loads a font from a binary data blob. */
	public static Contour loadFont(byte data[], String name) {
		// The read cursor is static and shared, so it is reset per font; glyphs for ' ' through
		// 127 are then read back to back from one buffer.
		readPos = 0;
		int minChar = ' ', maxChar = 128;
		Contour font = new Contour(name, minChar, maxChar);
		for (int c = minChar; c < maxChar; c++) {
			GlyphRenderer g = buildGlyph(font, data);
			font.getGlyphs().setGlyph(g, c);
		}
		return font;
	}
	
	/** Builds a glyph from binary data for a contour. */
	public static GlyphRenderer buildGlyph(Contour font, byte[] data) {
		GlyphRenderer symbol = new GlyphRenderer(font, -1);
		runningX = 0;
		runningY = 0;
		boolean end = false;
		do {
			// Op 6 ends the glyph but still falls through to the table lookup below, so it is
			// written like any other command.
			byte op = data[readPos++];
			
			if (op == 6)
				end = true;

			if (op == 1) {
				// skips one byte of data
				readPos++;
			}
			else if (op == 2) {
				// carries no data
			}
			else {
				PathCommand cmd = PathCommands.commandTable[op];
				symbol.getModel().write(op);
				for (int i = 0; i < cmd.getArgumentCount(); i++) {
					int arg = readValue(data);
					int coordinate;
					// Even arguments are X and odd ones Y; deltas are summed and wrapped to 16
					// bits, so absolute points are written, e.g. 0xFFF0 + 0x20 gives 0x0010.
					if ((i & 1) == 0) {
						runningX = (runningX + arg) & 0xFFFF;
						coordinate = runningX;
					}
					else {
						runningY = (runningY + arg) & 0xFFFF;
						coordinate = runningY;
					}
					symbol.getModel().write(coordinate);
				}
			}
		}
		while (!end);
		symbol.finishEdit();
		return symbol;

	}
	
	/** Reads a coordinate argument from the buffer and advances it. */
	public static int readValue(byte data[]) {
		// A byte other than 0x80 becomes the high byte (0x12 gives 0x1200); 0x80 then 0 gives
		// 0x8000; 0x80 then 34 12 gives 0x1234, low byte first.
		int arg = (data[readPos++] & 0xFF);
		if (arg != 0x80)
			return arg << 8;
		arg = data[readPos++] & 0xFF;
		if (arg == 0)
			return 0x8000;
		return ((data[readPos++] & 0xFF) << 8) | arg;
	}
	
	/**
	 * Static cursor state shared by every caller and reset per font or glyph.
	 */
	public static int readPos = 0;// Location in data buffer
	public static int runningX = 0;// Current markers
	public static int runningY = 0;// Current markers
}
