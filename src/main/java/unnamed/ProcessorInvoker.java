package unnamed;

public class ProcessorInvoker implements Function1 {
    public final KeyProcessor processor;

    public ProcessorInvoker(KeyProcessor processor) {
        this.processor = processor;
    }

    // Hands the argument to the processor as a resolver key
    @Override
    public Object invoke(Object o) {
        // An argument that is not a ResolverKey fails with ClassCastException.
        return KeyProcessor.process(processor, (ResolverKey) o);
    }
}
