package app.core;

public class DefaultRouteFactory extends ThrowableSuppressionStrategy {

    /**
     * Returns a default implementation of the class.
     * @return - The default implementation of the class - Not null.
     */
    @Override
    public kotlin.random.Random defaultPlatformRandom() {
        // Each call returns a new RandomSource instance.
        return new RandomSource();
    }

}
