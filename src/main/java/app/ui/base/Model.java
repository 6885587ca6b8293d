package app.ui.base;

/**
 * Interface for model.
 *
 */
public interface Model<M> {}
