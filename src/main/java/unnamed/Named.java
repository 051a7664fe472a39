/*
 * Pairs a Lottie animation content object with a name string.
 */
package unnamed;

import com.airbnb.lottie.animation.content.Content;

public interface Named {
    Content getContent();

    String getName();
}
