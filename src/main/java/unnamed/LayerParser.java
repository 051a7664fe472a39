/*
 * Reads a layer's name, index, transform and hidden flag from Lottie JSON into a LayerData,
 * passing the composition context on to TransformParser.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class LayerParser {
    public static JsonReader.Options NAMES;

    static {
        // selectName returns indices 0 to 3 in this key order, so the switch cases must follow any
        // change to it.
        NAMES = JsonReader.Options.of("nm", "ind", "ks", "hd");
    }

    /**
     * Loops until hasNext is false without opening or closing an object, so the caller must
     * already be inside the object and must end it.
     */
    public static LayerData parse(JsonReader reader, CompositionContext composition) throws IOException {
        String layerName = null;
        int layerIndex = 0;
        TransformValue transform = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    layerName = reader.nextString();
                    break;
                case 1:
                    layerIndex = reader.nextInt();
                    break;
                case 2:
                    transform = TransformParser.parse(reader, composition);
                    break;
                case 3:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // Skip values of keys that are not read here.
                    reader.skipValue();
            }
        }

        // Keys that are absent keep their defaults: a null name, index 0, a null transform and
        // hidden set to false.
        return new LayerData(layerName, layerIndex, transform, hidden);
    }
}
