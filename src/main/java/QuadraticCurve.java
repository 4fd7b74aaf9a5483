/*
 * Reuses the cubic curve's point fields for a quadratic Bezier segment: the start, one control
 * point held in controlPoint1, and the end, with controlPoint2 left null. addCurvePoints and
 * flatten are overridden to sample the degree-two power form, still in 12-bit fixed point, with
 * the start point plus twelve samples. writePoints copies control1 and the end only.
 */
import java.awt.Polygon;

public class QuadraticCurve extends CubicCurve {

	//  Construct a path from specified coordinates.
    //  ----------------------------------  ----------------------------------
    public QuadraticCurve(final Vertex ctrl1, final Vertex ctrl2, final Vertex ctrl3)  {
		// With no explicit constructor call, the implicit super() runs CubicCurve() first;
		// controlPoint2 is never set here.
		setStartPoint(ctrl1);
		setControlPoint1(ctrl2);
		setEndPoint(ctrl3);
    }
    		
	//  NOTE:QuadraticCurve does NOT..
    //	 OVERRIDE getStartPoint()
	//	 OVERRIDE getEndPoint()
    //	 OVERRIDE getControlPoint1()
    //	 OVERRIDE getControlPoint2()

	//  Copy the points determining this path into the provided
    //  contour.
    //  ----------------------------------  ----------------------------------
    public final void writePoints(final VertexList contour) {
		contour.add(getControlPoint1());
		contour.add(getEndPoint());
    }

    //  Add the polygonal curve 
    //  ----------------------------------  ----------------------------------
    public final void addCurvePoints(final Polygon dest) {
        //  Number of segments
        final int  iStep   = 12;
        // --------------------- --------------------- ---------------------
        final int s_x = getStartPoint().getX();
        final int s_y = getStartPoint().getY();
        final int c_x = getControlPoint1().getX();
        final int c_y = getControlPoint1().getY();
        final int e_x = getEndPoint().getX();
        final int e_y = getEndPoint().getY();
        // --------------------- --------------------- ---------------------
        final int  ax   = s_x - 2 * c_x + e_x;
        // B(t) = (s-2c+e) t^2 + (-2s+2c) t + s, which is the power form of (1-t)^2 s + 2t(1-t) c +
        // t^2 e.
        final int  bx   = -2   * s_x + 2 * c_x;
        final int  gx   =  s_x;
        // --------------------- --------------------- ---------------------
        final int  ay   = s_y - 2 * c_y + e_y;
        final int  by   = -2   * s_y + 2 * c_y;
        final int  gy   =  s_y;
        // --------------------- --------------------- ---------------------
        //  Fixed-point parameter t in [0, 4096), 12 fractional bits
        final int  dt   = 4096 / iStep;
        // --------------------- --------------------- ---------------------
        dest.addPoint(s_x, s_y);
        // The loop uses the same 341-step sampling as the cubic version. Because * binds tighter
        // than >>, each Horner step multiplies first and then shifts. Example: s=0, c=2048 and
        // e=4096 give a=0, b=4096 and g=0, so each x equals ii; at ii=2046 that is 2046.
        for (int ii = dt; ii < 4096; ii += dt) {
			dest.addPoint(
				( (( ( ax * ii ) >>  12  ) + bx ) * ii >> 
				       12  ) + gx, 
                ( (( ( ay * ii ) >>  12  ) + by ) * ii >> 
                       12  ) + gy );        
        }
    }

    //  Flatten the path, adding a polygon (approximating
    //  the curve) to the destination.
    //  ----------------------------------  ----------------------------------
    public final void flatten(final Polygon dest)  {
        addCurvePoints(dest);
    }

    public final Vertex getStart()  { return getStartPoint();  }
    public final Vertex getEnd()  { return getEndPoint();  }
    public final Vertex getControl1()  { return getControlPoint1();  }
    /**
     * Returns controlPoint2, which this class leaves null.
     */
    public final Vertex getControl2()  { return getControlPoint2();  }
}
