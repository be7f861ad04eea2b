/*
 * Tracks whether an object has been released. newInstance returns the one implementation, whose
 * volatile flag is set by setRecycled and checked by throwIfRecycled, which throws
 * IllegalStateException once the flag is true.
 */
package app.trace;

public abstract class RecyclableState {
    public static RecyclableState newInstance() {
        return new RecyclableStateImpl();
    }

    /**
     * Private, so only the nested implementation can extend the class.
     */
    private RecyclableState() {
    }

    public abstract void throwIfRecycled();

    abstract void setRecycled(boolean isRecycled);

    private static class RecyclableStateImpl extends RecyclableState {
        private volatile boolean recycled;

        RecyclableStateImpl() {
            super();
        }

        @Override
        public void setRecycled(boolean isRecycled) {
            this.recycled = isRecycled;
        }

        @Override
        public void throwIfRecycled() {
            if (this.recycled) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
