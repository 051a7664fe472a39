package unnamed;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

public final class InspectorUtils {

    // Sets the flag on the given sequence and returns the inspector's own properties
    public static ValueElementSequence addBooleanProperty(
            boolean value,
            ValueElementSequence properties,
            String name,
            InspectorInfo info
    ){
        properties.set(name, value);
        return info.getProperties();
    }
}
