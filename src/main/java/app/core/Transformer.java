package app.core;

public interface Transformer<I, O> {

    /**
     * Maps one input to one output. No null handling is declared here.
     */
    public abstract O transform(I input);
}
