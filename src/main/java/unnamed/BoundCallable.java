/*
 * Wraps a Subject as a no-argument function, so the call to evaluate with that subject is put off
 * until invoke runs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class BoundCallable implements Function0 {
    public final BuilderHost.Subject subject;

    public BoundCallable(BuilderHost.Subject subject) {
        this.subject = subject;
    }

    @Override
    public Object invoke() {
        return ((BuilderHost.Subject) null).evaluate(this.subject);
    }
}
