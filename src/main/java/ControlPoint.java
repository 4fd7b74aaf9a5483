public class ControlPoint {

    public int coordinate;

    // The flag is not stored.
    public final void initFlag(boolean flag) {
    }

    public final void setCoordinate(int value) {
        coordinate = value;
    }

    // The spacing is not stored.
    public final void initSpacing(int spacing) {
    }

    /**
     * Only the coordinate survives construction, because spacing and flag are dropped.
     */
    public ControlPoint(int spacing, int coordinate, boolean flag) {
        initSpacing(spacing);
        setCoordinate(coordinate);
        initFlag(flag);
    }

    public final int getCoordinate() {
        return coordinate;
    }
}
