/*
 * Declares a carousel subclass of StateHolder that adds no members.
 */
package carousel;

import state.StateHolder;

public final class CarouselStateHolder extends StateHolder {
}
