package app.ui.base;

/**
 * Base class that implements the Model inteface.
 *
 */
public class ModelBase<M> implements Model<M> {}
