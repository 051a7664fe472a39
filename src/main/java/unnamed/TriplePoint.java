/*
 * Holds a start point and two control points. The fields are final, but each PointF is mutable and
 * the setters update it in place, so points passed to the three-argument constructor stay shared
 * with the caller. The empty constructor starts all three points at the origin.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TriplePoint {

	public final PointF start;
	public final PointF control1;
	public final PointF control2;

	public TriplePoint() {
		start = new PointF();
		control1 = new PointF();
		control2 = new PointF();
	}

	public TriplePoint(PointF start, PointF control1, PointF control2) {
		this.start = start;
		this.control1 = control1;
		this.control2 = control2;
	}

	public PointF getStart() {
		return start;
	}

	public PointF getControl1() {
		return control1;
	}

	public PointF getControl2() {
		return control2;
	}

	public void setStart(float x, float y) {
		start.set(x, y);
	}

	public void setControl1(float x, float y) {
		control1.set(x, y);
	}

	public void setControl2(float x, float y) {
		control2.set(x, y);
	}
}
