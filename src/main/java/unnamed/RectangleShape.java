/*
 * Describes a rectangle shape by a name, a position and a size held as ig values of PointF, a uf
 * corner radius and a hidden flag. All five are fixed in the constructor and exposed through
 * getters. Its a method builds an x76 from the given drawable and layer together with this shape.
 */
package unnamed;

import android.graphics.PointF;

public class RectangleShape implements np0 {
  public final String name;
  public final ig<PointF, PointF> position;
  public final ig<PointF, PointF> size;
  public final uf cornerRadius;
  public final boolean hidden;

  public RectangleShape(String name, ig<PointF, PointF> position,
                        ig<PointF, PointF> size, uf cornerRadius,
                        boolean hidden) {
    this.name = name;
    this.position = position;
    this.size = size;
    this.cornerRadius = cornerRadius;
    this.hidden = hidden;
  }

  public String getName() {
    return name;
  }

  public ig<PointF, PointF> getPosition() {
    return position;
  }

  public ig<PointF, PointF> getSize() {
    return size;
  }

  public uf getCornerRadius() {
    return cornerRadius;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override
  public to0 a(u64 drawable, or layer) {
    return new x76(drawable, layer, this);
  }

  @Override public String toString() {
    // Only position and size appear here; name, corner radius and the hidden flag are left out.
    return "RectangleShape{" +
        "position=" + position +
        ", size=" + size +
        '}';
  }
}
