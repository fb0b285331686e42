/*
 * Decides which heartbeat kind is due for a target by asking a HeartBeatStore two questions and
 * mapping the pair of answers onto HeartBeatType. The store sits behind Lazy, so the Context-based
 * constructor defers HeartBeatStore.getInstance until the first getStatus call. component()
 * registers create as the factory for HeartBeatChecker and declares Context as a required direct
 * dependency, which create pulls from the container.
 */
package app.core;

import android.content.Context;

/**
 * Decides which heartbeat is due for an SDK, based on the stored heartbeat state.
 */
public class ConsentStatusProvider implements HeartBeatChecker {

    public Lazy<HeartBeatStore> storeProvider;
    public ConsentStatusProvider(Lazy<HeartBeatStore> storeProvider) {
        this.storeProvider = storeProvider;
    }
    public ConsentStatusProvider(Context context) {
         this(new LazyValue(() -> HeartBeatStore.getInstance(context)));
    }
    public static HeartBeatStore createStore(Context context){ return HeartBeatStore.getInstance(context);}
    public static ComponentBuilder<HeartBeatChecker> component(){
        return ComponentBuilder.builder(HeartBeatChecker.class)
                .add(Dependency.requiredDirect(Context.class))
                .factory(ConsentStatusProvider::create)
                .build();
    }

    public static HeartBeatChecker create(ComponentContainer container){
        return new ConsentStatusProvider(container.get(Context.class));
    }

    @Override
    public HeartBeatType getStatus(String target) {

        // One timestamp is read once and shared, so the SDK check and the global check judge the
        // same instant.
        long now = System.currentTimeMillis();

        boolean shouldSendSdkBeat = storeProvider.get().shouldSendHeartBeat(target, now);

        boolean shouldSendGlobalBeat = storeProvider.get().shouldSendGlobalHeartBeat(now);

        // Both due gives COMBINED, and that case is tested first; otherwise a global beat outranks
        // an SDK beat.
        if (shouldSendSdkBeat && shouldSendGlobalBeat) return HeartBeatType.COMBINED;
        if (shouldSendGlobalBeat) return HeartBeatType.GLOBAL;
        if (shouldSendSdkBeat) return HeartBeatType.SDK;
        return HeartBeatType.NONE;

    }

}
