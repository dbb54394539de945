/*
 * Pairs a tag name with its numeric id, and only the app.tracing package can construct one.
 */
package app.tracing;

/**
 * A named trace tag; TracerBase.ROOT_TAG is the one a tracer is made with.
 */
public final class Tag {
    final String tagName;
    final long tagId;

    Tag(String tagName, long tagId) {
        this.tagName = tagName;
        this.tagId = tagId;
    }
}
