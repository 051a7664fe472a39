/*
 * Extends StateProvider with one accessor that exposes a SharedState.
 */
package unnamed;

public interface ComponentProvider extends StateProvider {

    SharedState getSharedState();

}
