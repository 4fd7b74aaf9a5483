/*
 * Holds the four points of a cubic Bezier segment and turns it into straight lines in an AWT
 * Polygon. addCurvePoints reads the points through the getters, converts them to power-form
 * coefficients and evaluates them by Horner's rule in 12-bit fixed point, appending the start
 * point plus twelve samples. flatten only delegates to it. All four points must be set before
 * flattening, because each getter result is dereferenced. writePoints hands the points after the
 * start to a VertexList.
 */
import java.awt.Polygon;

/**
 * Cubic Bezier curve given by a start point, two control points
 * and an end point.
 */
public class CubicCurve {

	/**
	 * These are public and null until set; if any is still null, addCurvePoints throws
	 * NullPointerException when it reads that point's coordinates.
	 */
	public Vertex startPoint =  null;
    public Vertex controlPoint1 =  null;
    public Vertex controlPoint2 =  null;
    public Vertex endPoint =  null;

    public final void setStartPoint(final Vertex start)  {
        this.startPoint  = start;
    }
    public final Vertex getStartPoint()  { return startPoint;  }
    public final void setEndPoint(final Vertex end)  {
        this.endPoint  = end;
    }
    public final Vertex getEndPoint()  { return endPoint;  }

    public final void setControlPoint1(final Vertex control)  {
        this.controlPoint1  = control;
    }
    public final Vertex getControlPoint1()  { return controlPoint1;  }
    public final void setControlPoint2(final Vertex control)  {
        this.controlPoint2  = control;
    }
    public final Vertex getControlPoint2()  { return controlPoint2;  }

    public Vertex getEnd()  {
        return getEndPoint() ;
    }
    public Vertex getControl2()  {
        return getControlPoint2() ;
    }
    public Vertex getControl1()  {
        return getControlPoint1() ;
    }
    public Vertex getStart()  {
        return getStartPoint() ;
    }

	//  Add the flattened curve to the polygon provided.
    //  ----------------------------------  ----------------------------------
    public void flatten(final Polygon dest)  {
		// The call is dispatched dynamically, so a subclass that overrides addCurvePoints gets its
		// own sampling here.
		addCurvePoints(dest);
    }

    //  Add the polygonal curve 
    //  ----------------------------------  ----------------------------------
    public void addCurvePoints(final Polygon dest)  {
        //  Number of segments
        final int  iStep = 12  ;

        final int  s_x  = getStartPoint().getX() ;
        final int  s_y  = getStartPoint().getY() ;
        final int  c_x  = getControlPoint1().getX() ;
        final int  c_y  = getControlPoint1().getY() ;
        final int  q_x  = getControlPoint2().getX() ;
        final int  q_y  = getControlPoint2().getY() ;
        final int  e_x  = getEndPoint().getX() ;
        final int  e_y  = getEndPoint().getY() ;

        // Polynomial coefficients of the parametric equation
        //  ---------------------  ---------------------  ---------------------
        final int  ax  =    - s_x   +   3 *   c_x   -
                3 *   q_x   +      e_x ;
        // Together a t^3 + b t^2 + g t + e expands the Bezier blend (1-t)^3 s + 3t(1-t)^2 c +
        // 3t^2(1-t) q + t^3 e, with a, b, g and e built here per axis.
        final int  bx  =     3 * s_x -     6 * c_x +
                3 * q_x ;
        final int  gx  =   - 3 * s_x +   3 * c_x  ;
        final int  ex  =  s_x  ;

        //  ---------------------  ---------------------  ---------------------
        final int  ay  =    - s_y   +   3 *   c_y   -
                3 *   q_y   +      e_y ;
        final int  by  =     3 * s_y -     6 * c_y +
                3 * q_y ;
        final int  gy  =   - 3 * s_y +   3 * c_y  ;
        final int  ey  =  s_y  ;

        //  First point ---------------------  ---------------------  ---------------------
        dest.addPoint( s_x, s_y );

        //  Fixed-point parameter t in [0, 4096), 12 fractional bits
        final int  dt  =  4096 / iStep ;
        // dt = 4096 / 12 = 341, so i runs 341, 682, ... up to 4092, giving twelve samples, the
        // last at t = 4092/4096, just short of 1. Each Horner step multiplies and then shifts
        // right by 12, and >> floors negative values. Example: s=c=q=0 and e=4096 give a=4096 and
        // b=g=0; at i=2046 the steps yield 2046, 1022 and then 510, against an exact value of
        // about 510.5.
        for (int i = dt; i < 4096; i += dt)  {
            dest.addPoint(
                (( (( (( (( ax  *  i ) >> 12 ) + bx )  * i ) >> 12
                ) + gx )* i ) >> 12 ) + ex ,
                (( (( (( (( ay  *  i ) >> 12 ) + by )  * i ) >> 12
                ) + gy )* i ) >> 12 ) + ey );

        }
    }

    /**
     * Adds control1, control2 and end, in that order; the start point is not written.
     */
    public void writePoints(final VertexList dest)  {
		dest.add(getControlPoint1());
		dest.add(getControlPoint2());
		dest.add(getEndPoint());
    }

    /**
     * Constructor for CubicCurve.
     */
    public CubicCurve(final Vertex first, final Vertex control1,
                      final Vertex control2, final Vertex last)  {
        // this() runs the no-argument constructor first; the setters are final, so a subclass
        // cannot intercept these assignments.
        this();
        setStartPoint(first);
        setControlPoint1(control1);
        setControlPoint2(control2);
        setEndPoint(last);
    }

    /**
     * Leaves all four points null; they must be set through the setters before addCurvePoints or
     * flatten is called.
     */
    public CubicCurve()  {
        super();
    }
}
