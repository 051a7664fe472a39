/*
 * Callback contract that reports either a non-null exception or plain success.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Callback2 {
    void onError(@NonNull Exception e);

    void onSuccess();
}
