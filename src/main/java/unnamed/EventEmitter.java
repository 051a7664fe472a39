/*
 * Marker interface that adds nothing to the data-binding Observable contract.
 */
package unnamed;

import androidx.databinding.Observable;

public interface EventEmitter extends Observable {
}
