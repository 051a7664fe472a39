package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TextParser {
    public static final JsonReader.Options SHAPES_NAMES = JsonReader.Options.of("shapes");
    public static final JsonReader.Options TEXT_NAMES = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");

    public static TextData parse(JsonReader reader, CompositionContext composition) throws IOException {
        List<GlyphShape> shapes = new ArrayList<>();

        char c = '\u0000';
        double fontSize = 0;
        double width = 0;
        String style = null;
        String fontFamily = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(TEXT_NAMES)) {
                case 0:
                    c = reader.nextString().charAt(0);
                    break;
                case 1:
                    fontSize = reader.nextDouble();
                    break;
                case 2:
                    width = reader.nextDouble();
                    break;
                case 3:
                    style = reader.nextString();
                    break;
                case 4:
                    fontFamily = reader.nextString();
                    break;
                case 5:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(SHAPES_NAMES)) {
                            case 0:
                                reader.beginArray();
                                while (reader.hasNext()) {
                                    shapes.add((GlyphShape) ValueParser.parse(reader, composition));
                                }
                                reader.endArray();
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                default:
                    // Skip keys that are not read here.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        return new TextData(shapes, c, fontSize, width, style, fontFamily);
    }
}
