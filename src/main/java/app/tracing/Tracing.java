/*
 * Picks the process-wide tracer once, during class initialization. It looks up an implementation
 * class by name, builds it reflectively with the shared root tag, and otherwise falls back to a
 * plain TracerBase, so instance is set before current() can run.
 */
package app.tracing;

import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Tracing {

    public static TracerBase instance;

    static {
        Level level = Level.WARNING;
        Class<?> tracerClass = null;
        Throwable optionalError = null;
        try {
            tracerClass = Class.forName("io.perfmark.impl.SecretPerfMarkImpl$PerfMarkImpl");
        } catch (ClassNotFoundException t) {
            level = Level.FINE;
            optionalError = t;
        } catch (Throwable t) {
            optionalError = t;
        }
        TracerBase impl = null;
        if (tracerClass != null) {
            try {
                // asSubclass fails if the loaded class does not extend TracerBase; that, a missing
                // Tag constructor, or a throwing constructor is caught below and leaves impl null.
                // The argument must be ROOT_TAG itself, because TracerBase's constructor rejects
                // any other Tag by identity.
                impl = tracerClass.asSubclass(TracerBase.class)
                        .getConstructor(Tag.class)
                        .newInstance(TracerBase.ROOT_TAG);
            } catch (Throwable t) {
                optionalError = t;
            }
        }
        if (impl != null) {
            instance = impl;
        } else {
            instance = new TracerBase(TracerBase.ROOT_TAG);
        }
        if (optionalError != null) {
            // A missing implementation class is logged only to FINE; any other
            // failure is logged as a warning.
            Logger.getLogger(Tracing.class.getName()).log(level, "Error during PerfMark.<clinit>", optionalError);
        }
    }

    public static Span current() {
        // NO_TAG is static, so reading it through instance only checks that instance is non-null
        // and returns the same shared Span for every tracer.
        return Objects.requireNonNull(instance).NO_TAG;
    }
}
