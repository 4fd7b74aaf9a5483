/**
 * Holds global path-decoding state: the debug and trace switches, the last point that each drawing
 * command chains its segment from, and a command table indexed by opcode.
 */
public abstract class PathCommands {

    public static boolean debugOn = false;
    public static boolean traceOn = false;
    /**
     * Starts at (-1, -1) and moves to each drawing command's end point, so a segment's start
     * depends on the previously executed command.
     */
    public static Vertex lastPoint = new Vertex(-1, -1);

    /**
     * Slots 10 and 11 are never filled, so they stay null.
     */
    public static PathCommand[] commandTable = new PathCommand[12];

    static {
        commandTable[0] = new PathCommand(0, "Error", 0);
        // Opcodes 0 to 2 share one error command instance.
        commandTable[1] = commandTable[0];
        commandTable[2] = commandTable[0];
        commandTable[3] = new StraightLineOp(3, "StraightLine");
        commandTable[4] = new QuadraticBezierOp(
                4, "QuadraticBezier");
        commandTable[5] = new CubicBezierOp(5, "CubicBezier");
        commandTable[9] = new ShapeTool(
                9, "OpenPath");
        commandTable[8] = new OpRotate(
                6, "ClosePath");
        commandTable[6] = new OpHaltB(
                6, "EndGlyph");
        commandTable[7] = new OpHaltA(
                7, "EndFont");
    }
}
