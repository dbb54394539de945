package app.tracing;

public class TracerBase {

    public static final Tag ROOT_TAG = new Tag("", Long.MIN_VALUE);
    public static final Span NO_TAG = new Span(Long.MIN_VALUE);

    // Only the shared root tag is accepted.
    public TracerBase(Tag nope) {
        // Identity comparison, so an equal but separate Tag is still rejected.
        if (nope != ROOT_TAG) {
            throw new AssertionError("nope");
        }
    }
}
