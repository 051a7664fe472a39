/*
 * Shared parser that reads a PointF from JSON by delegating to JsonUtils.jsonToPoint with the
 * given scale.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class PointFTypeAdapter implements ValueParser<PointF> {
  public static final PointFTypeAdapter INSTANCE = new PointFTypeAdapter();

  @Override public PointF parse(JsonReader reader, float scale)
      throws IOException {
    return JsonUtils.jsonToPoint(reader, scale);
  }
}
