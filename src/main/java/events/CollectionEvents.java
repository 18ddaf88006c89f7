package events;

/** Intents of the Collections tab. */
public abstract class CollectionEvents {
    private CollectionEvents() {
    }

    /** Start showing the saved collection. */
    public static final class LoadCollections extends CollectionEvents {
        public static final LoadCollections INSTANCE = new LoadCollections();

        private LoadCollections() {
        }
    }
}
