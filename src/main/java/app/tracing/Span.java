/*
 * Wraps a span id; only classes in app.tracing can create one.
 */
package app.tracing;

/**
 * A trace span by id; TracerBase.NO_TAG is the span when nothing is traced.
 */
public final class Span {
    final long spanId;

    Span(long spanId) {
        this.spanId = spanId;
    }
}
